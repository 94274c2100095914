package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/**
 * An interface of the VPN inventory: the common resource model's interface, with the names of
 * its element, component and parent interface as the screens show them, in V_INTERFACE joined on
 * terminationpointid.
 */
public class Interface extends com.hp.ov.activator.cr.inventory.Interface {
	public static final String ORIGINAL_TABLE = "V_INTERFACE";

	protected String ne;
	protected String ec;
	protected String parentifc;

	public void setNe(String ne) { this.ne = ne; }
	public String getNe() { return ne; }

	public void setEc(String ec) { this.ec = ec; }
	public String getEc() { return ec; }

	public void setParentifc(String parentifc) { this.parentifc = parentifc; }
	public String getParentifc() { return parentifc; }

	public static Interface findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Interface.class, pk);
	}

	public static Interface[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Interface.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Interface.class, criteria);
	}

	public class SearchBean extends com.hp.ov.activator.cr.inventory.Interface.SearchBean {
	}
}
