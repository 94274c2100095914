/*
 * Holds one row of the V_INTERFACERECOVERED view, keyed by sourcetpid: the source and target
 * termination points of a recovery, with its total, success and failed counts as ints. Lookups use
 * the inherited finders with this class. findAllCount counts by a raw where clause. The inner
 * SearchBean matches the two ids and takes ranges on the three counts.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The outcome of an interface recovery: from which termination point to which, how many services moved and failed. */
public class InterfaceRecovered extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_INTERFACERECOVERED";
	public static final String PRIMARY_KEY = "sourcetpid";

	protected String sourcetpid;
	protected String targettpid;
	/**
	 * Primitive ints, so a new bean starts with 0 in all three counts.
	 */
	protected int total;
	protected int success;
	protected int failed;

	public void setSourcetpid(String sourcetpid) { this.sourcetpid = sourcetpid; }
	public String getSourcetpid() { return sourcetpid; }

	public void setTargettpid(String targettpid) { this.targettpid = targettpid; }
	public String getTargettpid() { return targettpid; }

	public void setTotal(int total) { this.total = total; }
	public int getTotal() { return total; }

	public void setSuccess(int success) { this.success = success; }
	public int getSuccess() { return success; }

	public void setFailed(int failed) { this.failed = failed; }
	public int getFailed() { return failed; }

	public static InterfaceRecovered findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, InterfaceRecovered.class, pk);
	}

	/** How many recoveries match the where clause, all of them when it is empty. */
	public static int findAllCount(Connection con, String where) throws SQLException {
		// A null or blank clause is passed as null: "  " trims to "" and becomes null. Any other
		// text is passed unchanged, untrimmed.
		return count(con, InterfaceRecovered.class, where == null || where.trim().isEmpty() ? null : where);
	}

	public static InterfaceRecovered[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, InterfaceRecovered.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, InterfaceRecovered.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setSourcetpid(String sourcetpid) { match("sourcetpid", sourcetpid); }
		public void setTargettpid(String targettpid) { match("targettpid", targettpid); }
		/**
		 * Each count takes a first and a last value as strings for range, e.g. "1" and "5".
		 */
		public void setTotal(String first, String last) { range("total", first, last); }
		public void setSuccess(String first, String last) { range("success", first, last); }
		public void setFailed(String first, String last) { range("failed", first, last); }
	}
}
