/*
 * Maps a site's membership of a layer 3 VPN, adding customer name, connectivity type and join date
 * to the inherited membership fields. A site's memberships come from findBySiteid, others by key
 * or SearchBean criteria. Each goes through the inherited generic finders with this class.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A site's membership of a layer 3 VPN. */
public class L3VPNMembership extends VPNMembership {
	public static final String ORIGINAL_TABLE = "V_L3VPNMEMBERSHIP";

	protected String customername;
	protected String connectivitytype;
	/**
	 * Kept as a String, so no date parsing or ordering happens here.
	 */
	protected String joindate;

	public void setCustomername(String customername) { this.customername = customername; }
	public String getCustomername() { return customername; }

	public void setConnectivitytype(String connectivitytype) { this.connectivitytype = connectivitytype; }
	public String getConnectivitytype() { return connectivitytype; }

	public void setJoindate(String joindate) { this.joindate = joindate; }
	public String getJoindate() { return joindate; }

	public static L3VPNMembership findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, L3VPNMembership.class, pk);
	}

	/** The layer 3 memberships of that site. */
	public static L3VPNMembership[] findBySiteid(Connection con, String siteid) throws SQLException {
		// siteid is qualified by VPNMembership's view, because ORIGINAL_TABLE alone here would
		// mean V_L3VPNMEMBERSHIP; the siteid fills the one placeholder.
		return find(con, L3VPNMembership.class, VPNMembership.ORIGINAL_TABLE + ".siteid = ?", null, siteid);
	}

	public static L3VPNMembership[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, L3VPNMembership.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, L3VPNMembership.class, criteria);
	}

	/**
	 * connectivitytype has no criteria setter; joindate is matched as the text given.
	 */
	public class SearchBean extends VPNMembership.SearchBean {
		public void setCustomername(String customername) { match("customername", customername); }
		public void setJoindate(String joindate) { match("joindate", joindate); }
	}
}
