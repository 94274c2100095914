/*
 * Holds a row of V_RCMEMBERSHIP naming a route control, a VRF and a router id. Static lookups find
 * a row by key, find rows by SearchBean criteria, or count them, each passing RCMembership.class
 * to an inherited InventoryBean helper.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import com.hp.ov.activator.cr.inventory.InventoryBean;

/** A router of a route control: the route control, the router (ne_id) and its VRF. */
public class RCMembership extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_RCMEMBERSHIP";
	/**
	 * All three columns together form the key, so one router can appear in several route controls,
	 * or in one route control with several VRFs.
	 */
	public static final String PRIMARY_KEY = "rcname,vrfname,ne_id";

	protected String rcname;
	protected String vrfname;
	protected String ne_id;

	public void setRcname(String rcname) { this.rcname = rcname; }
	public String getRcname() { return rcname; }

	public void setVrfname(String vrfname) { this.vrfname = vrfname; }
	public String getVrfname() { return vrfname; }

	public void setNe_id(String ne_id) { this.ne_id = ne_id; }
	public String getNe_id() { return ne_id; }

	public static RCMembership findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, RCMembership.class, pk);
	}

	public static RCMembership[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, RCMembership.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, RCMembership.class, criteria);
	}

	/**
	 * Each of the three key columns can be matched on its own, for example ne_id alone to list
	 * every membership of one router.
	 */
	public class SearchBean extends Criteria {
		public void setNe_id(String ne_id) { match("ne_id", ne_id); }
		public void setRcname(String rcname) { match("rcname", rcname); }
		public void setVrfname(String vrfname) { match("vrfname", vrfname); }
	}
}
