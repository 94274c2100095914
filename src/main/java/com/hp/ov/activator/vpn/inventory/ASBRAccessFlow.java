/*
 * Maps rows of V_ASBRACCESSFLOW to a bean holding a flow's service id, VPN and connection ids, and
 * the id, name and topology of each of its two networks. It also holds a VLAN id, an IP network
 * with its mask, and a status. The class extends InventoryBean by its full name rather than
 * through an import. Lookup, search and count go to the inherited generic methods with
 * ASBRAccessFlow.class, and ASBRFlowPoint rows refer back to a flow through the same asbrserviceid
 * column name.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** An access flow between two networks through their AS border routers. */
public class ASBRAccessFlow extends com.hp.ov.activator.cr.inventory.InventoryBean {
	public static final String ORIGINAL_TABLE = "V_ASBRACCESSFLOW";
	/**
	 * The key is asbrserviceid; ASBRFlowPoint.findByAsbrserviceid uses a value of this key to list
	 * a flow's points.
	 */
	public static final String PRIMARY_KEY = "asbrserviceid";

	protected String asbrserviceid;
	protected String vpnid;
	protected String connectionid;
	protected String networkid1;
	/**
	 * Each network's id and name are separate fields; setting networkid1 does not update
	 * network1name, and the same holds for network 2.
	 */
	protected String network1name;
	protected String networkid2;
	protected String network2name;
	protected String topology1;
	protected String topology2;
	/**
	 * The VLAN id, IP network and netmask are kept as strings, with no parsing or range check in
	 * this class.
	 */
	protected String vlanid;
	protected String ipnet;
	protected String netmask;
	/**
	 * The status is free text here; any allowed values are not checked by this bean.
	 */
	protected String status;

	public void setAsbrserviceid(String asbrserviceid) { this.asbrserviceid = asbrserviceid; }
	public String getAsbrserviceid() { return asbrserviceid; }

	public void setVpnid(String vpnid) { this.vpnid = vpnid; }
	public String getVpnid() { return vpnid; }

	public void setConnectionid(String connectionid) { this.connectionid = connectionid; }
	public String getConnectionid() { return connectionid; }

	public void setNetworkid1(String networkid1) { this.networkid1 = networkid1; }
	public String getNetworkid1() { return networkid1; }

	public void setNetwork1name(String network1name) { this.network1name = network1name; }
	public String getNetwork1name() { return network1name; }

	public void setNetworkid2(String networkid2) { this.networkid2 = networkid2; }
	public String getNetworkid2() { return networkid2; }

	public void setNetwork2name(String network2name) { this.network2name = network2name; }
	public String getNetwork2name() { return network2name; }

	public void setTopology1(String topology1) { this.topology1 = topology1; }
	public String getTopology1() { return topology1; }

	public void setTopology2(String topology2) { this.topology2 = topology2; }
	public String getTopology2() { return topology2; }

	public void setVlanid(String vlanid) { this.vlanid = vlanid; }
	public String getVlanid() { return vlanid; }

	public void setIpnet(String ipnet) { this.ipnet = ipnet; }
	public String getIpnet() { return ipnet; }

	public void setNetmask(String netmask) { this.netmask = netmask; }
	public String getNetmask() { return netmask; }

	public void setStatus(String status) { this.status = status; }
	public String getStatus() { return status; }

	/**
	 * Looks up one flow by its asbrserviceid through the inherited finder.
	 */
	public static ASBRAccessFlow findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, ASBRAccessFlow.class, pk);
	}

	/**
	 * Filters come from criteria, and parameters is passed to the inherited search unchanged.
	 */
	public static ASBRAccessFlow[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, ASBRAccessFlow.class, criteria, parameters);
	}

	/**
	 * Counts rows for the same criteria, without the parameters map.
	 */
	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, ASBRAccessFlow.class, criteria);
	}

	/**
	 * Not static, so it is created from an ASBRAccessFlow instance; each setter hands its raw
	 * string to match under the column of the same name.
	 */
	public class SearchBean extends Criteria {
		public void setAsbrserviceid(String asbrserviceid) { match("asbrserviceid", asbrserviceid); }
		public void setConnectionid(String connectionid) { match("connectionid", connectionid); }
		public void setIpnet(String ipnet) { match("ipnet", ipnet); }
		public void setNetmask(String netmask) { match("netmask", netmask); }
		public void setNetworkid1(String networkid1) { match("networkid1", networkid1); }
		public void setNetworkid2(String networkid2) { match("networkid2", networkid2); }
		public void setStatus(String status) { match("status", status); }
		public void setTopology1(String topology1) { match("topology1", topology1); }
		public void setTopology2(String topology2) { match("topology2", topology2); }
		public void setVlanid(String vlanid) { match("vlanid", vlanid); }
		public void setVpnid(String vpnid) { match("vpnid", vpnid); }
	}
}
