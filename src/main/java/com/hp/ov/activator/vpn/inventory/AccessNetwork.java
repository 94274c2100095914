/*
 * Extends the inherited network bean with a state and a management VLAN string, and reaches the
 * database through three static methods that pass AccessNetwork.class to the base Network lookups,
 * so that results come back typed as AccessNetwork. The inner SearchBean adds match criteria for
 * both new fields on top of the network ones, and it can only be created from an AccessNetwork
 * instance.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/**
 * An access network: a common resource model network of switches, with its state and management
 * VLANs, in V_ACCESSNETWORK joined on networkid.
 */
public class AccessNetwork extends com.hp.ov.activator.cr.inventory.Network {
	public static final String ORIGINAL_TABLE = "V_ACCESSNETWORK";

	/**
	 * state and managementvlans are stored as raw strings, and the getters return exactly what was
	 * set, so the VLAN list is never parsed or checked here.
	 */
	protected String state;
	protected String managementvlans;

	public void setState(String state) { this.state = state; }
	public String getState() { return state; }

	public void setManagementvlans(String managementvlans) { this.managementvlans = managementvlans; }
	public String getManagementvlans() { return managementvlans; }

	public static AccessNetwork findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, AccessNetwork.class, pk);
	}

	public static AccessNetwork[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, AccessNetwork.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, AccessNetwork.class, criteria);
	}

	public class SearchBean extends com.hp.ov.activator.cr.inventory.Network.SearchBean {
		public void setState(String state) { match("state", state); }
		public void setManagementvlans(String managementvlans) { match("managementvlans", managementvlans); }
	}
}
