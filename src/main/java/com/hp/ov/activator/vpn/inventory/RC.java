/*
 * Holds a row of V_RC keyed by rcname, with its VPN name, l3vpnid, ASN, export and import route
 * targets and a type, all as Strings. Static lookups find a row by key, find rows by SearchBean
 * criteria, or count them. Each passes RC.class to an inherited InventoryBean helper that builds
 * the beans. RCMembership rows carry an rcname column with the same name as this key.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import com.hp.ov.activator.cr.inventory.InventoryBean;

/** A route control: its name, the VPN it belongs to and the route targets it exports and imports. */
public class RC extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_RC";
	public static final String PRIMARY_KEY = "rcname";

	protected String rcname;
	protected String vpnname;
	protected String l3vpnid;
	/**
	 * Like every other field, asn is a String, so it is stored and matched as text rather than as
	 * a number.
	 */
	protected String asn;
	protected String rtexport;
	protected String rtimport;
	protected String type;

	public void setRcname(String rcname) { this.rcname = rcname; }
	public String getRcname() { return rcname; }

	public void setVpnname(String vpnname) { this.vpnname = vpnname; }
	public String getVpnname() { return vpnname; }

	public void setL3vpnid(String l3vpnid) { this.l3vpnid = l3vpnid; }
	public String getL3vpnid() { return l3vpnid; }

	public void setAsn(String asn) { this.asn = asn; }
	public String getAsn() { return asn; }

	public void setRtexport(String rtexport) { this.rtexport = rtexport; }
	public String getRtexport() { return rtexport; }

	public void setRtimport(String rtimport) { this.rtimport = rtimport; }
	public String getRtimport() { return rtimport; }

	public void setType(String type) { this.type = type; }
	public String getType() { return type; }

	public static RC findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, RC.class, pk);
	}

	public static RC[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, RC.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, RC.class, criteria);
	}

	/**
	 * Five columns are searchable; vpnname and asn have no setter here, so a search cannot narrow
	 * by them.
	 */
	public class SearchBean extends Criteria {
		public void setRcname(String rcname) { match("rcname", rcname); }
		public void setL3vpnid(String l3vpnid) { match("l3vpnid", l3vpnid); }
		public void setRtexport(String rtexport) { match("rtexport", rtexport); }
		public void setRtimport(String rtimport) { match("rtimport", rtimport); }
		public void setType(String type) { match("type", type); }
	}
}
