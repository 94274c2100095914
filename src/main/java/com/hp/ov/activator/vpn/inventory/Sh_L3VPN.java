/*
 * Adds multicast and parent id strings to the inherited VPN bean and reads rows through the
 * inherited generic helpers, typed as this class. Its SearchBean extends the VPN criteria with two
 * match conditions.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The shadow copy of a layer 3 VPN: a shadow VPN with its multicast setting and parent. */
public class Sh_L3VPN extends Sh_VPN {
	public static final String ORIGINAL_TABLE = "V_SH_L3VPN";

	protected String multicast;
	protected String parentid;

	public void setMulticast(String multicast) { this.multicast = multicast; }
	public String getMulticast() { return multicast; }

	public void setParentid(String parentid) { this.parentid = parentid; }
	public String getParentid() { return parentid; }

	/**
	 * The three-argument call resolves to the inherited overload with this class as the row type.
	 */
	public static Sh_L3VPN findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Sh_L3VPN.class, pk);
	}

	public static Sh_L3VPN[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Sh_L3VPN.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Sh_L3VPN.class, criteria);
	}

	/**
	 * Inner class: create it from an enclosing Sh_L3VPN, then pass it to search or searchCount.
	 */
	public class SearchBean extends Sh_VPN.SearchBean {
		public void setMulticast(String multicast) { match("multicast", multicast); }
		public void setParentid(String parentid) { match("parentid", parentid); }
	}
}
