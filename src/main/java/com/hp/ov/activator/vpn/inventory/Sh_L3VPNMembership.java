/*
 * Adds a customer name and join date to the inherited VPN membership bean and reads rows through
 * the inherited generic helpers, typed as this class. Its SearchBean extends the membership
 * criteria with two match conditions.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The shadow copy of a site's membership of a layer 3 VPN: a shadow membership with its customer and join date. */
public class Sh_L3VPNMembership extends Sh_VPNMembership {
	public static final String ORIGINAL_TABLE = "V_SH_L3VPNMEMBERSHIP";

	protected String customername;
	/**
	 * Held as a string, so any date format or ordering is up to the code that reads and writes it.
	 */
	protected String joindate;

	public void setCustomername(String customername) { this.customername = customername; }
	public String getCustomername() { return customername; }

	public void setJoindate(String joindate) { this.joindate = joindate; }
	public String getJoindate() { return joindate; }

	public static Sh_L3VPNMembership findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Sh_L3VPNMembership.class, pk);
	}

	public static Sh_L3VPNMembership[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Sh_L3VPNMembership.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Sh_L3VPNMembership.class, criteria);
	}

	public class SearchBean extends Sh_VPNMembership.SearchBean {
		public void setCustomername(String customername) { match("customername", customername); }
		/**
		 * Added through match, the same single-value form as the other string columns; no range
		 * setter exists for it.
		 */
		public void setJoindate(String joindate) { match("joindate", joindate); }
	}
}
