/*
 * Carries one shadow route-control row as plain string properties with getters and setters. Three
 * static methods look rows up by key, by criteria, or count them. Each one calls the inherited
 * method of the same name and passes Sh_RC.class, so callers get Sh_RC values back. Queries are
 * built on the inner SearchBean, whose setters each call match with a column name and a value.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The shadow copy of a route control: its name, its L3 VPN, the route targets it exports and imports, and its type. */
public class Sh_RC extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_SH_RC";
	/**
	 * The key is the rcname field alone, unlike the membership beans, whose keys list several
	 * fields.
	 */
	public static final String PRIMARY_KEY = "rcname";

	protected String rcname;
	protected String l3vpnid;
	protected String rtexport;
	protected String rtimport;
	protected String type;
	protected String marker;
	protected String uploadstatus;
	protected String dbprimarykey;

	public void setRcname(String rcname) { this.rcname = rcname; }
	public String getRcname() { return rcname; }

	public void setL3vpnid(String l3vpnid) { this.l3vpnid = l3vpnid; }
	public String getL3vpnid() { return l3vpnid; }

	public void setRtexport(String rtexport) { this.rtexport = rtexport; }
	public String getRtexport() { return rtexport; }

	public void setRtimport(String rtimport) { this.rtimport = rtimport; }
	public String getRtimport() { return rtimport; }

	public void setType(String type) { this.type = type; }
	public String getType() { return type; }

	public void setMarker(String marker) { this.marker = marker; }
	public String getMarker() { return marker; }

	public void setUploadstatus(String uploadstatus) { this.uploadstatus = uploadstatus; }
	public String getUploadstatus() { return uploadstatus; }

	public void setDbprimarykey(String dbprimarykey) { this.dbprimarykey = dbprimarykey; }
	public String getDbprimarykey() { return dbprimarykey; }

	/**
	 * pk is one String that is handed on unchanged with this class literal; what a miss returns is
	 * decided by the inherited overload.
	 */
	public static Sh_RC findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Sh_RC.class, pk);
	}

	/**
	 * criteria must be this class's own SearchBean, so a search bean from another shadow bean does
	 * not compile here; parameters is passed along untouched.
	 */
	public static Sh_RC[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Sh_RC.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Sh_RC.class, criteria);
	}

	/**
	 * SearchBean is an inner class, not a static one, so it needs an enclosing Sh_RC instance, as
	 * in bean.new SearchBean(). It has one setter for each of the eight fields, and each setter
	 * uses the field's own name as the column key.
	 */
	public class SearchBean extends Criteria {
		public void setDbprimarykey(String dbprimarykey) { match("dbprimarykey", dbprimarykey); }
		public void setL3vpnid(String l3vpnid) { match("l3vpnid", l3vpnid); }
		public void setMarker(String marker) { match("marker", marker); }
		public void setRcname(String rcname) { match("rcname", rcname); }
		public void setRtexport(String rtexport) { match("rtexport", rtexport); }
		public void setRtimport(String rtimport) { match("rtimport", rtimport); }
		public void setType(String type) { match("type", type); }
		public void setUploadstatus(String uploadstatus) { match("uploadstatus", uploadstatus); }
	}
}
