package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/**
 * A network of the VPN inventory: the common resource model's network, with whether it is a
 * service network and the AS number as the screens show it, in V_NETWORK joined on networkid.
 */
public class Network extends com.hp.ov.activator.cr.inventory.Network {
	public static final String ORIGINAL_TABLE = "V_NETWORK";

	protected boolean isservice;
	protected String asnc;

	public void setIsservice(boolean isservice) { this.isservice = isservice; }
	public void setIsservice(Boolean isservice) { this.isservice = isservice != null && isservice.booleanValue(); }
	public boolean getIsservice() { return isservice; }

	public void setAsnc(String asnc) { this.asnc = asnc; }
	public String getAsnc() { return asnc; }

	public static Network findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Network.class, pk);
	}

	public static Network findByNetworkid(Connection con, Object networkid) throws SQLException {
		return findOne(con, Network.class, "SAVPN#Network.networkid = ?", networkid);
	}

	/** The networks whose parent is that network. */
	public static Network[] findByParentnetworkid(Connection con, Object parentnetworkid) throws SQLException {
		return find(con, Network.class, "SAVPN#Network.parentnetworkid = ?", null, parentnetworkid);
	}

	/** The networks of a region that also match the where clause, if one is given. */
	public static Network[] findByRegion(Connection con, String region, String where) throws SQLException {
		return find(con, Network.class, "SAVPN#Network.region = ?"
				+ (where == null || where.trim().isEmpty() ? "" : " and (" + where + ")"), null, region);
	}

	public static Network[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Network.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Network.class, criteria);
	}

	public class SearchBean extends com.hp.ov.activator.cr.inventory.Network.SearchBean {
	}
}
