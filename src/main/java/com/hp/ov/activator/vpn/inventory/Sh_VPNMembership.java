/*
 * Holds one shadow row linking a site to a VPN, keyed by the pair vpnid and siteid. It also
 * carries the VPN and site names and bookkeeping fields. Key lookup, search and count each forward
 * to the inherited method with Sh_VPNMembership.class. The inner SearchBean filters on any of the
 * seven fields.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import com.hp.ov.activator.cr.inventory.InventoryBean;

/** The shadow copy of a site's membership of a VPN. */
public class Sh_VPNMembership extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_SH_VPNMEMBERSHIP";
	/**
	 * Only vpnid and siteid form the key; vpnname and sitename are ordinary fields.
	 */
	public static final String PRIMARY_KEY = "vpnid,siteid";

	protected String vpnid;
	protected String siteid;
	/**
	 * vpnname and sitename are held beside the ids. Nothing in this class keeps them in step with
	 * the Sh_VPN and Sh_Site rows those ids point to.
	 */
	protected String vpnname;
	protected String sitename;
	protected String marker;
	protected String uploadstatus;
	protected String dbprimarykey;

	public void setVpnid(String vpnid) { this.vpnid = vpnid; }
	public String getVpnid() { return vpnid; }

	public void setSiteid(String siteid) { this.siteid = siteid; }
	public String getSiteid() { return siteid; }

	public void setVpnname(String vpnname) { this.vpnname = vpnname; }
	public String getVpnname() { return vpnname; }

	public void setSitename(String sitename) { this.sitename = sitename; }
	public String getSitename() { return sitename; }

	public void setMarker(String marker) { this.marker = marker; }
	public String getMarker() { return marker; }

	public void setUploadstatus(String uploadstatus) { this.uploadstatus = uploadstatus; }
	public String getUploadstatus() { return uploadstatus; }

	public void setDbprimarykey(String dbprimarykey) { this.dbprimarykey = dbprimarykey; }
	public String getDbprimarykey() { return dbprimarykey; }

	/**
	 * pk is a single String even though the key lists two fields; it is forwarded unchanged.
	 */
	public static Sh_VPNMembership findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Sh_VPNMembership.class, pk);
	}

	public static Sh_VPNMembership[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Sh_VPNMembership.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Sh_VPNMembership.class, criteria);
	}

	/**
	 * SearchBean is an inner class needing an Sh_VPNMembership instance. It covers all seven
	 * fields, including the names, so rows can be filtered by name as well as by id.
	 */
	public class SearchBean extends Criteria {
		public void setVpnid(String vpnid) { match("vpnid", vpnid); }
		public void setSiteid(String siteid) { match("siteid", siteid); }
		public void setVpnname(String vpnname) { match("vpnname", vpnname); }
		public void setSitename(String sitename) { match("sitename", sitename); }
		public void setMarker(String marker) { match("marker", marker); }
		public void setUploadstatus(String uploadstatus) { match("uploadstatus", uploadstatus); }
		public void setDbprimarykey(String dbprimarykey) { match("dbprimarykey", dbprimarykey); }
	}
}
