package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/**
 * A network element of the VPN inventory: the common resource model's element, with its region
 * and the password policy and user name flags as the screens show them, in V_NETWORKELEMENT
 * joined on networkelementid.
 */
public class NetworkElement extends com.hp.ov.activator.cr.inventory.NetworkElement {
	public static final String ORIGINAL_TABLE = "V_NETWORKELEMENT";

	/** The scheduling policies a router may follow: -none- first, then those of V_SCHEDULINGPOLICY by name. */
	static final String SCHEDULING_POLICIES = "select '-none-', '-none-' from dual union "
			+ "select schedulingpolicyname, schedulingpolicyname from V_SCHEDULINGPOLICY order by 1";
	static final String SCHEDULING_POLICY = "select schedulingpolicyname, schedulingpolicyname from V_SCHEDULINGPOLICY "
			+ "where schedulingpolicyname = ?";

	protected String regionne;
	protected String pwpolicyenabledc;
	protected String usernameenabledc;

	public void setRegionne(String regionne) { this.regionne = regionne; }
	public String getRegionne() { return regionne; }

	public void setPwpolicyenabledc(String pwpolicyenabledc) { this.pwpolicyenabledc = pwpolicyenabledc; }
	public String getPwpolicyenabledc() { return pwpolicyenabledc; }

	public void setUsernameenabledc(String usernameenabledc) { this.usernameenabledc = usernameenabledc; }
	public String getUsernameenabledc() { return usernameenabledc; }

	public static NetworkElement findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, NetworkElement.class, pk);
	}

	/**
	 * The elements of a network that also match the where clause, if one is given; null when
	 * there is none (the network screen refuses an AS number change only when some are found).
	 */
	public static NetworkElement[] findByNetworkid(Connection con, String networkid, String where) throws SQLException {
		NetworkElement[] found = find(con, NetworkElement.class, "SAVPN#NetworkElement.networkid = ?"
				+ (where == null || where.trim().isEmpty() ? "" : " and (" + where + ")"), null, networkid);
		return found.length == 0 ? null : found;
	}

	public static NetworkElement[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, NetworkElement.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, NetworkElement.class, criteria);
	}

	public class SearchBean extends com.hp.ov.activator.cr.inventory.NetworkElement.SearchBean {
	}
}
