/*
 * Holds one row of V_MULTICASTPROFILE and reads such rows by key, by criteria or as a count
 * through the inventory base class. It also builds the choice list for the bandwidth field from
 * the rate limit names in V_RATELIMIT, either all of them sorted or only the one given.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import com.hp.ov.activator.cr.inventory.InventoryBean;

/** A multicast profile of a VPN: group, source, class of service and bandwidth. */
public class MulticastProfile extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_MULTICASTPROFILE";
	/**
	 * The key is vpnid, multicastsource and multicastgroup in that order, with source before group
	 * even though the fields list group first; mcastprofileid is not part of the key.
	 */
	public static final String PRIMARY_KEY = "vpnid,multicastsource,multicastgroup";

	protected String mcastprofileid;
	protected String vpnid;
	protected String multicastgroup;
	protected String multicastsource;
	protected String cos;
	/**
	 * The bandwidth list below offers rate limit names for this field, which is why it is kept as
	 * a string.
	 */
	protected String bandwidth;

	public void setMcastprofileid(String mcastprofileid) { this.mcastprofileid = mcastprofileid; }
	public String getMcastprofileid() { return mcastprofileid; }

	public void setVpnid(String vpnid) { this.vpnid = vpnid; }
	public String getVpnid() { return vpnid; }

	public void setMulticastgroup(String multicastgroup) { this.multicastgroup = multicastgroup; }
	public String getMulticastgroup() { return multicastgroup; }

	public void setMulticastsource(String multicastsource) { this.multicastsource = multicastsource; }
	public String getMulticastsource() { return multicastsource; }

	public void setCos(String cos) { this.cos = cos; }
	public String getCos() { return cos; }

	public void setBandwidth(String bandwidth) { this.bandwidth = bandwidth; }
	public String getBandwidth() { return bandwidth; }

	public static MulticastProfile findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, MulticastProfile.class, pk);
	}

	/** The bandwidths a multicast profile may take: the rate limits' names, the current one chosen. */
	public static HashMap<String, Object> bandwidthListOfValues(Connection con, String current) throws SQLException {
		// Rate limit names are selected twice, once for each column of the list, and sorted by
		// name; current is handed on to the base method.
		return listOfValues(con, current, "select ratelimitname, ratelimitname from V_RATELIMIT order by ratelimitname");
	}

	public static HashMap<String, Object> bandwidthListOfValuesByPrimaryKey(Connection con, String key) throws SQLException {
		// Looks up one name, with the key bound to the placeholder; a name that is not in
		// V_RATELIMIT matches no row.
		return listOfValuesByPrimaryKey(con, key, "select ratelimitname, ratelimitname from V_RATELIMIT where ratelimitname = ?");
	}

	public static MulticastProfile[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, MulticastProfile.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, MulticastProfile.class, criteria);
	}

	/**
	 * Inner class tied to an enclosing bean; it has one match setter per column, including
	 * mcastprofileid, although that column is outside the key.
	 */
	public class SearchBean extends Criteria {
		public void setBandwidth(String bandwidth) { match("bandwidth", bandwidth); }
		public void setCos(String cos) { match("cos", cos); }
		public void setMcastprofileid(String mcastprofileid) { match("mcastprofileid", mcastprofileid); }
		public void setMulticastgroup(String multicastgroup) { match("multicastgroup", multicastgroup); }
		public void setMulticastsource(String multicastsource) { match("multicastsource", multicastsource); }
		public void setVpnid(String vpnid) { match("vpnid", vpnid); }
	}
}
