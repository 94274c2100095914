/*
 * Holds one shadow route-control membership row, which ties a route control to a VRF on an
 * element. It offers the same pattern of key lookup, search and count, each forwarded to the
 * inherited method with Sh_RCMembership.class. Filters are set through the inner SearchBean, whose
 * setters pass column names spelled like the fields.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The shadow copy of a route control membership: a route control, the VRF and the element that take part in it. */
public class Sh_RCMembership extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_SH_RCMEMBERSHIP";
	/**
	 * The key lists three field names, rcname, vrfname and ne_id, all present below.
	 * findByPrimaryKey still takes a single String pk.
	 */
	public static final String PRIMARY_KEY = "rcname,vrfname,ne_id";

	/**
	 * rcname here holds the same value that keys an Sh_RC row, and vrfname with ne_id matches the
	 * two-part key of Sh_VRF.
	 */
	protected String rcname;
	protected String ne_id;
	protected String vrfname;
	protected String marker;
	protected String uploadstatus;
	protected String dbprimarykey;

	public void setRcname(String rcname) { this.rcname = rcname; }
	public String getRcname() { return rcname; }

	public void setNe_id(String ne_id) { this.ne_id = ne_id; }
	public String getNe_id() { return ne_id; }

	public void setVrfname(String vrfname) { this.vrfname = vrfname; }
	public String getVrfname() { return vrfname; }

	public void setMarker(String marker) { this.marker = marker; }
	public String getMarker() { return marker; }

	public void setUploadstatus(String uploadstatus) { this.uploadstatus = uploadstatus; }
	public String getUploadstatus() { return uploadstatus; }

	public void setDbprimarykey(String dbprimarykey) { this.dbprimarykey = dbprimarykey; }
	public String getDbprimarykey() { return dbprimarykey; }

	/**
	 * Forwards pk as given; the three-part key is not split or checked here.
	 */
	public static Sh_RCMembership findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Sh_RCMembership.class, pk);
	}

	public static Sh_RCMembership[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Sh_RCMembership.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Sh_RCMembership.class, criteria);
	}

	/**
	 * SearchBean is an inner class and needs an enclosing bean instance to build. It has a setter
	 * for each of the six fields, and any of them can be set alone, so a search can filter by
	 * rcname only.
	 */
	public class SearchBean extends Criteria {
		public void setDbprimarykey(String dbprimarykey) { match("dbprimarykey", dbprimarykey); }
		public void setMarker(String marker) { match("marker", marker); }
		public void setNe_id(String ne_id) { match("ne_id", ne_id); }
		public void setRcname(String rcname) { match("rcname", rcname); }
		public void setUploadstatus(String uploadstatus) { match("uploadstatus", uploadstatus); }
		public void setVrfname(String vrfname) { match("vrfname", vrfname); }
	}
}
