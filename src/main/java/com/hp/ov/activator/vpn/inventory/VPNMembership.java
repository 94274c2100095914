/*
 * Holds one site's membership of a VPN, keyed by the VPN and site ids and carrying both names plus
 * two name-id fields. findBySiteid lists every membership of one site by binding the id against
 * the view-qualified column. The search bean matches on the ids and the names.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A site's membership of a VPN. */
public class VPNMembership extends com.hp.ov.activator.cr.inventory.InventoryBean {
	public static final String ORIGINAL_TABLE = "V_VPNMEMBERSHIP";
	public static final String PRIMARY_KEY = "vpnid,siteid";

	protected String vpnid;
	protected String siteid;
	protected String vpnname;
	protected String sitename;
	/**
	 * vpnnameid and sitenameid are plain fields; nothing in this class derives them from the names
	 * or the ids.
	 */
	protected String vpnnameid;
	protected String sitenameid;

	public void setVpnid(String vpnid) { this.vpnid = vpnid; }
	public String getVpnid() { return vpnid; }

	public void setSiteid(String siteid) { this.siteid = siteid; }
	public String getSiteid() { return siteid; }

	public void setVpnname(String vpnname) { this.vpnname = vpnname; }
	public String getVpnname() { return vpnname; }

	public void setSitename(String sitename) { this.sitename = sitename; }
	public String getSitename() { return sitename; }

	public void setVpnnameid(String vpnnameid) { this.vpnnameid = vpnnameid; }
	public String getVpnnameid() { return vpnnameid; }

	public void setSitenameid(String sitenameid) { this.sitenameid = sitenameid; }
	public String getSitenameid() { return sitenameid; }

	public static VPNMembership findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, VPNMembership.class, pk);
	}

	/** The memberships of that site. */
	public static VPNMembership[] findBySiteid(Connection con, String siteid) throws SQLException {
		// Gives "V_VPNMEMBERSHIP.siteid = ?", which keeps the column unambiguous if the inherited
		// query joins other views with a siteid column. The site id is bound, not pasted into the
		// SQL.
		return find(con, VPNMembership.class, ORIGINAL_TABLE + ".siteid = ?", null, siteid);
	}

	public static VPNMembership[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, VPNMembership.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, VPNMembership.class, criteria);
	}

	/**
	 * vpnnameid and sitenameid have no setter here, so a search on them goes through other means.
	 */
	public class SearchBean extends Criteria {
		public void setSiteid(String siteid) { match("siteid", siteid); }
		public void setSitename(String sitename) { match("sitename", sitename); }
		public void setVpnid(String vpnid) { match("vpnid", vpnid); }
		public void setVpnname(String vpnname) { match("vpnname", vpnname); }
	}
}
