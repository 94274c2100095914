/*
 * Holds one shadow row linking a flow point to a VPN, keyed by both ids. The static key lookup,
 * search and count forward to the inherited method with Sh_VPNFPMembership.class. The inner
 * SearchBean filters on each of the five fields.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import com.hp.ov.activator.cr.inventory.InventoryBean;

/** The shadow copy of a flow point's membership of a VPN. */
public class Sh_VPNFPMembership extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_SH_VPNFPMEMBERSHIP";
	/**
	 * The two-field key means one VPN can list many flow points, each pairing stored as its own
	 * row.
	 */
	public static final String PRIMARY_KEY = "vpnid,flowpointid";

	/**
	 * vpnid holds the same kind of value as Sh_Service's serviceid, which keys Sh_VPN, but nothing
	 * here checks that the VPN exists.
	 */
	protected String vpnid;
	protected String flowpointid;
	protected String marker;
	protected String uploadstatus;
	protected String dbprimarykey;

	public void setVpnid(String vpnid) { this.vpnid = vpnid; }
	public String getVpnid() { return vpnid; }

	public void setFlowpointid(String flowpointid) { this.flowpointid = flowpointid; }
	public String getFlowpointid() { return flowpointid; }

	public void setMarker(String marker) { this.marker = marker; }
	public String getMarker() { return marker; }

	public void setUploadstatus(String uploadstatus) { this.uploadstatus = uploadstatus; }
	public String getUploadstatus() { return uploadstatus; }

	public void setDbprimarykey(String dbprimarykey) { this.dbprimarykey = dbprimarykey; }
	public String getDbprimarykey() { return dbprimarykey; }

	/**
	 * One String pk is forwarded as given, although the key lists two fields.
	 */
	public static Sh_VPNFPMembership findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Sh_VPNFPMembership.class, pk);
	}

	public static Sh_VPNFPMembership[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Sh_VPNFPMembership.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Sh_VPNFPMembership.class, criteria);
	}

	/**
	 * SearchBean is an inner class built from a bean instance. It has one setter for each field,
	 * so rows can be filtered by vpnid alone to list a VPN's flow points.
	 */
	public class SearchBean extends Criteria {
		public void setVpnid(String vpnid) { match("vpnid", vpnid); }
		public void setFlowpointid(String flowpointid) { match("flowpointid", flowpointid); }
		public void setMarker(String marker) { match("marker", marker); }
		public void setUploadstatus(String uploadstatus) { match("uploadstatus", uploadstatus); }
		public void setDbprimarykey(String dbprimarykey) { match("dbprimarykey", dbprimarykey); }
	}
}
