/*
 * Serves as the base shadow flow point bean: one row of V_SH_FLOWPOINT per termination point id.
 * Each row holds an attachment, QoS profiles and rate limits in each direction, plus the marker,
 * upload status and database key columns. Sh_CEFlowPoint extends both this class and its
 * SearchBean, so fields, setters and criteria added here show up there too. Lookup and search pass
 * Sh_FlowPoint.class to the inherited InventoryBean helpers.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import com.hp.ov.activator.cr.inventory.InventoryBean;

/** The shadow copy of a flow point: a termination point's attachment, QoS profiles and rate limits. */
public class Sh_FlowPoint extends InventoryBean {
	/**
	 * A subclass that redeclares this constant hides it rather than overriding it, so the value
	 * read depends on the class named in the code.
	 */
	public static final String ORIGINAL_TABLE = "V_SH_FLOWPOINT";
	/**
	 * Sh_CEFlowPoint does not redeclare it, so this key applies there too.
	 */
	public static final String PRIMARY_KEY = "terminationpointid";

	protected String terminationpointid;
	protected String attachmentid;
	protected String qosprofile_in;
	protected String qosprofile_out;
	/**
	 * Rate limits are stored as text, with no parsing to a number in this class.
	 */
	protected String ratelimit_in;
	protected String ratelimit_out;
	protected String marker;
	protected String uploadstatus;
	protected String dbprimarykey;

	public void setTerminationpointid(String terminationpointid) { this.terminationpointid = terminationpointid; }
	public String getTerminationpointid() { return terminationpointid; }

	public void setAttachmentid(String attachmentid) { this.attachmentid = attachmentid; }
	public String getAttachmentid() { return attachmentid; }

	public void setQosprofile_in(String qosprofile_in) { this.qosprofile_in = qosprofile_in; }
	public String getQosprofile_in() { return qosprofile_in; }

	public void setQosprofile_out(String qosprofile_out) { this.qosprofile_out = qosprofile_out; }
	public String getQosprofile_out() { return qosprofile_out; }

	public void setRatelimit_in(String ratelimit_in) { this.ratelimit_in = ratelimit_in; }
	public String getRatelimit_in() { return ratelimit_in; }

	public void setRatelimit_out(String ratelimit_out) { this.ratelimit_out = ratelimit_out; }
	public String getRatelimit_out() { return ratelimit_out; }

	public void setMarker(String marker) { this.marker = marker; }
	public String getMarker() { return marker; }

	public void setUploadstatus(String uploadstatus) { this.uploadstatus = uploadstatus; }
	public String getUploadstatus() { return uploadstatus; }

	public void setDbprimarykey(String dbprimarykey) { this.dbprimarykey = dbprimarykey; }
	public String getDbprimarykey() { return dbprimarykey; }

	public static Sh_FlowPoint findByPrimaryKey(Connection con, String pk) throws SQLException {
		// Being static, this method is hidden, not overridden, by Sh_CEFlowPoint's method of the
		// same signature; calling it as Sh_FlowPoint.findByPrimaryKey builds Sh_FlowPoint beans.
		return findByPrimaryKey(con, Sh_FlowPoint.class, pk);
	}

	public static Sh_FlowPoint[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Sh_FlowPoint.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Sh_FlowPoint.class, criteria);
	}

	/**
	 * Each of the nine setters adds an equality match on its column, and subclasses' SearchBeans
	 * inherit them.
	 */
	public class SearchBean extends Criteria {
		public void setTerminationpointid(String terminationpointid) { match("terminationpointid", terminationpointid); }
		public void setAttachmentid(String attachmentid) { match("attachmentid", attachmentid); }
		public void setQosprofile_in(String qosprofile_in) { match("qosprofile_in", qosprofile_in); }
		public void setQosprofile_out(String qosprofile_out) { match("qosprofile_out", qosprofile_out); }
		public void setRatelimit_in(String ratelimit_in) { match("ratelimit_in", ratelimit_in); }
		public void setRatelimit_out(String ratelimit_out) { match("ratelimit_out", ratelimit_out); }
		public void setMarker(String marker) { match("marker", marker); }
		public void setUploadstatus(String uploadstatus) { match("uploadstatus", uploadstatus); }
		public void setDbprimarykey(String dbprimarykey) { match("dbprimarykey", dbprimarykey); }
	}
}
