/*
 * Holds one row of the V_FLOWPOINT view, keyed by terminationpointid: the attachment, usage mode,
 * inbound and outbound QoS profiles and rate limits, and a QoS child flag. Every column is a
 * string except that flag, a primitive boolean with two setters so it can be filled from either a
 * boolean or a Boolean. Lookups go through the inherited finders with FlowPoint.class. search and
 * searchCount take an inner SearchBean, built from an instance, whose setters each add a column
 * match.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A flow point: the termination point where an access flow attaches. */
public class FlowPoint extends com.hp.ov.activator.cr.inventory.InventoryBean {
	public static final String ORIGINAL_TABLE = "V_FLOWPOINT";
	public static final String PRIMARY_KEY = "terminationpointid";

	protected String terminationpointid;
	protected String attachmentid;
	protected String usagemode;
	protected String qosprofile_in;
	protected String qosprofile_out;
	protected String ratelimit_in;
	protected String ratelimit_out;
	/**
	 * Primitive, so a new bean starts with false and the field can never hold null.
	 */
	protected boolean qoschildenabled;

	public void setTerminationpointid(String terminationpointid) { this.terminationpointid = terminationpointid; }
	public String getTerminationpointid() { return terminationpointid; }

	public void setAttachmentid(String attachmentid) { this.attachmentid = attachmentid; }
	public String getAttachmentid() { return attachmentid; }

	public void setUsagemode(String usagemode) { this.usagemode = usagemode; }
	public String getUsagemode() { return usagemode; }

	public void setQosprofile_in(String qosprofile_in) { this.qosprofile_in = qosprofile_in; }
	public String getQosprofile_in() { return qosprofile_in; }

	public void setQosprofile_out(String qosprofile_out) { this.qosprofile_out = qosprofile_out; }
	public String getQosprofile_out() { return qosprofile_out; }

	public void setRatelimit_in(String ratelimit_in) { this.ratelimit_in = ratelimit_in; }
	public String getRatelimit_in() { return ratelimit_in; }

	public void setRatelimit_out(String ratelimit_out) { this.ratelimit_out = ratelimit_out; }
	public String getRatelimit_out() { return ratelimit_out; }

	public void setQoschildenabled(boolean qoschildenabled) { this.qoschildenabled = qoschildenabled; }
	/**
	 * A null Boolean is stored as false, so a missing value reads back as getQoschildenabled() ==
	 * false.
	 */
	public void setQoschildenabled(Boolean qoschildenabled) { this.qoschildenabled = qoschildenabled != null && qoschildenabled.booleanValue(); }
	public boolean getQoschildenabled() { return qoschildenabled; }

	public static FlowPoint findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, FlowPoint.class, pk);
	}

	/** The flow point on that termination point, or null. */
	public static FlowPoint findByTerminationpointid(Connection con, String terminationpointid) throws SQLException {
		// Looks up by the same column as the key, but through findOne, with the column qualified
		// by the view name as V_FLOWPOINT.terminationpointid.
		return findOne(con, FlowPoint.class, ORIGINAL_TABLE + ".terminationpointid = ?", terminationpointid);
	}

	public static FlowPoint[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, FlowPoint.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, FlowPoint.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setAttachmentid(String attachmentid) { match("attachmentid", attachmentid); }
		/**
		 * The flag is matched through a String setter, so the caller passes its text form, unlike
		 * the boolean setters of the bean itself.
		 */
		public void setQoschildenabled(String qoschildenabled) { match("qoschildenabled", qoschildenabled); }
		public void setQosprofile_in(String qosprofile_in) { match("qosprofile_in", qosprofile_in); }
		public void setQosprofile_out(String qosprofile_out) { match("qosprofile_out", qosprofile_out); }
		public void setRatelimit_in(String ratelimit_in) { match("ratelimit_in", ratelimit_in); }
		public void setRatelimit_out(String ratelimit_out) { match("ratelimit_out", ratelimit_out); }
		public void setTerminationpointid(String terminationpointid) { match("terminationpointid", terminationpointid); }
		public void setUsagemode(String usagemode) { match("usagemode", usagemode); }
	}
}
