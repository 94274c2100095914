/*
 * Holds a row of V_RATELIMIT, keyed by ratelimitname, whose average bandwidth and two burst sizes
 * are longs and whose description and compliance flag are Strings. The static methods find one
 * limit by key, all limits meeting a caller-written condition, a set by SearchBean criteria, or a
 * count. Each passes RateLimit.class to an inherited InventoryBean helper that builds the beans.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A rate limit: its average bandwidth and its normal and maximum bursts. */
public class RateLimit extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_RATELIMIT";
	public static final String PRIMARY_KEY = "ratelimitname";

	protected String ratelimitname;
	protected String description;
	/**
	 * As longs these hold values beyond 2147483647, the int maximum; any that is never set reads
	 * 0.
	 */
	protected long averagebw;
	protected long burstnormal;
	protected long burstmaximum;
	protected String compliant;

	public void setRatelimitname(String ratelimitname) { this.ratelimitname = ratelimitname; }
	public String getRatelimitname() { return ratelimitname; }

	public void setDescription(String description) { this.description = description; }
	public String getDescription() { return description; }

	public void setAveragebw(long averagebw) { this.averagebw = averagebw; }
	public long getAveragebw() { return averagebw; }

	public void setBurstnormal(long burstnormal) { this.burstnormal = burstnormal; }
	public long getBurstnormal() { return burstnormal; }

	public void setBurstmaximum(long burstmaximum) { this.burstmaximum = burstmaximum; }
	public long getBurstmaximum() { return burstmaximum; }

	public void setCompliant(String compliant) { this.compliant = compliant; }
	public String getCompliant() { return compliant; }

	public static RateLimit findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, RateLimit.class, pk);
	}

	/**
	 * The where string goes to find as given with nothing bound, so the values it tests must be
	 * written into the string itself.
	 */
	public static RateLimit[] findAll(Connection con, String where) throws SQLException {
		return find(con, RateLimit.class, where, null);
	}

	public static RateLimit[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, RateLimit.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, RateLimit.class, criteria);
	}

	public class SearchBean extends Criteria {
		/**
		 * The three numeric columns are searched by ranges with string bounds;
		 * setAveragebw("1000", "5000"), for example, passes those two strings as the ends of the
		 * range on averagebw.
		 */
		public void setAveragebw(String first, String last) { range("averagebw", first, last); }
		public void setBurstmaximum(String first, String last) { range("burstmaximum", first, last); }
		public void setBurstnormal(String first, String last) { range("burstnormal", first, last); }
		public void setCompliant(String compliant) { match("compliant", compliant); }
		public void setDescription(String description) { match("description", description); }
		public void setRatelimitname(String ratelimitname) { match("ratelimitname", ratelimitname); }
	}
}
