/*
 * Holds one link row of V_LSPVPNMEMBERSHIP, a VPN id and an LSP id, and reads such rows by their
 * two-column key, by criteria or as a count through the inventory base class.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import com.hp.ov.activator.cr.inventory.InventoryBean;

/** A VPN that an LSP carries. */
public class LSPVPNMembership extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_LSPVPNMEMBERSHIP";
	/**
	 * Neither id alone is a key: one LSP may appear with several VPNs and one VPN with several
	 * LSPs, but each pair only once.
	 */
	public static final String PRIMARY_KEY = "vpnid,lspid";

	protected String vpnid;
	protected String lspid;

	public void setVpnid(String vpnid) { this.vpnid = vpnid; }
	public String getVpnid() { return vpnid; }

	public void setLspid(String lspid) { this.lspid = lspid; }
	public String getLspid() { return lspid; }

	public static LSPVPNMembership findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, LSPVPNMembership.class, pk);
	}

	public static LSPVPNMembership[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, LSPVPNMembership.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, LSPVPNMembership.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setLspid(String lspid) { match("lspid", lspid); }
		public void setVpnid(String vpnid) { match("vpnid", vpnid); }
	}
}
