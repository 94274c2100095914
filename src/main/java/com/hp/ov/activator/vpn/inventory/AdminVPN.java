/*
 * Holds the VRF settings of the administration VPN, keyed by vrfid, with its name, route
 * distinguisher and import and export route targets, all as strings. Static lookups pass
 * AdminVPN.class to the inherited generic methods, so results come back typed. The inner
 * SearchBean can match on all five fields, and it has to be created from an AdminVPN instance.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The administration VPN's VRF: its name, route distinguisher and route targets. */
public class AdminVPN extends com.hp.ov.activator.cr.inventory.InventoryBean {
	public static final String ORIGINAL_TABLE = "V_ADMINVPN";
	public static final String PRIMARY_KEY = "vrfid";

	protected String vrfid;
	protected String adminvrfname;
	/**
	 * rd, rtimport and rtexport are stored exactly as given, and nothing in this class checks
	 * their format.
	 */
	protected String rd;
	protected String rtimport;
	protected String rtexport;

	public void setVrfid(String vrfid) { this.vrfid = vrfid; }
	public String getVrfid() { return vrfid; }

	public void setAdminvrfname(String adminvrfname) { this.adminvrfname = adminvrfname; }
	public String getAdminvrfname() { return adminvrfname; }

	public void setRd(String rd) { this.rd = rd; }
	public String getRd() { return rd; }

	public void setRtimport(String rtimport) { this.rtimport = rtimport; }
	public String getRtimport() { return rtimport; }

	public void setRtexport(String rtexport) { this.rtexport = rtexport; }
	public String getRtexport() { return rtexport; }

	public static AdminVPN findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, AdminVPN.class, pk);
	}

	public static AdminVPN[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, AdminVPN.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, AdminVPN.class, criteria);
	}

	/**
	 * Every field has a match setter here, including the key vrfid, so a search can narrow on any
	 * of them.
	 */
	public class SearchBean extends Criteria {
		public void setAdminvrfname(String adminvrfname) { match("adminvrfname", adminvrfname); }
		public void setRd(String rd) { match("rd", rd); }
		public void setRtexport(String rtexport) { match("rtexport", rtexport); }
		public void setRtimport(String rtimport) { match("rtimport", rtimport); }
		public void setVrfid(String vrfid) { match("vrfid", vrfid); }
	}
}
