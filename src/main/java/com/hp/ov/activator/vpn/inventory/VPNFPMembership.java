/*
 * Links one VPN to one flow point, both held as id text. The typed finders pass
 * VPNFPMembership.class on to the inherited lookups, and the search bean matches on either id.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A flow point's membership of a VPN. */
public class VPNFPMembership extends com.hp.ov.activator.cr.inventory.InventoryBean {
	public static final String ORIGINAL_TABLE = "V_VPNFPMEMBERSHIP";
	/**
	 * The key is two columns, so the single pk string given to findByPrimaryKey has to carry both
	 * the VPN id and the flow point id.
	 */
	public static final String PRIMARY_KEY = "vpnid,flowpointid";

	protected String vpnid;
	protected String flowpointid;

	public void setVpnid(String vpnid) { this.vpnid = vpnid; }
	public String getVpnid() { return vpnid; }

	public void setFlowpointid(String flowpointid) { this.flowpointid = flowpointid; }
	public String getFlowpointid() { return flowpointid; }

	public static VPNFPMembership findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, VPNFPMembership.class, pk);
	}

	public static VPNFPMembership[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, VPNFPMembership.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, VPNFPMembership.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setFlowpointid(String flowpointid) { match("flowpointid", flowpointid); }
		public void setVpnid(String vpnid) { match("vpnid", vpnid); }
	}
}
