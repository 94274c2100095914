/*
 * Holds one origin-to-next-tier pair of element ids, a row of V_NEXTTIER, and reads such pairs by
 * their two-column key, from either end, by criteria or as a count through the inventory base
 * class. With the two one-sided finders a caller can walk the pairs forward from an origin or back
 * from a next-tier element.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A network element and the element of the next tier that it reaches. */
public class NextTier extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_NEXTTIER";
	public static final String PRIMARY_KEY = "originnetworkelementid,nexttiernetworkelementid";

	protected String originnetworkelementid;
	protected String nexttiernetworkelementid;

	/**
	 * Leaves both ids null until the setters fill them.
	 */
	public NextTier() {
	}

	/**
	 * Builds a pair in one step; the origin id comes first and the next-tier id second, in the
	 * same order as the key's columns.
	 */
	public NextTier(String originnetworkelementid, String nexttiernetworkelementid) {
		this.originnetworkelementid = originnetworkelementid;
		this.nexttiernetworkelementid = nexttiernetworkelementid;
	}

	public void setOriginnetworkelementid(String originnetworkelementid) { this.originnetworkelementid = originnetworkelementid; }
	public String getOriginnetworkelementid() { return originnetworkelementid; }

	public void setNexttiernetworkelementid(String nexttiernetworkelementid) { this.nexttiernetworkelementid = nexttiernetworkelementid; }
	public String getNexttiernetworkelementid() { return nexttiernetworkelementid; }

	/** The pair of that key, "originnetworkelementid||nexttiernetworkelementid". */
	public static NextTier findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, NextTier.class, pk);
	}

	public static NextTier[] findByOriginnetworkelementid(Connection con, String originnetworkelementid) throws SQLException {
		// The condition is qualified with the view name, giving V_NEXTTIER.originnetworkelementid
		// = ?, and it may return several pairs because the id is only half of the key.
		return find(con, NextTier.class, ORIGINAL_TABLE + ".originnetworkelementid = ?", null, originnetworkelementid);
	}

	public static NextTier[] findByNexttiernetworkelementid(Connection con, String nexttiernetworkelementid) throws SQLException {
		// Follows the same pattern from the other end and returns every pair whose next-tier
		// element is the given id.
		return find(con, NextTier.class, ORIGINAL_TABLE + ".nexttiernetworkelementid = ?", null, nexttiernetworkelementid);
	}

	public static NextTier[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, NextTier.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, NextTier.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setOriginnetworkelementid(String originnetworkelementid) { match("originnetworkelementid", originnetworkelementid); }
		public void setNexttiernetworkelementid(String nexttiernetworkelementid) { match("nexttiernetworkelementid", nexttiernetworkelementid); }
	}
}
