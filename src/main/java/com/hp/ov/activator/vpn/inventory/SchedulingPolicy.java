/*
 * Holds one backup scheduling policy from V_SCHEDULINGPOLICY, keyed by its name, and converts its
 * starting time between a Date and text. Lookups, listing and searches are static and pass
 * SchedulingPolicy.class to the inherited InventoryBean helpers. SearchBean lets callers bound the
 * time and the three counts by ranges instead of exact matches.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.Map;

/** When the routers' configurations are backed up: a start, a period and how many backups are kept. */
public class SchedulingPolicy extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_SCHEDULINGPOLICY";
	public static final String PRIMARY_KEY = "schedulingpolicyname";

	protected String schedulingpolicyname;
	/**
	 * Kept as a Date; the String overloads below convert through the inherited parseDate and
	 * formatDate, so the text form follows whatever format those helpers use.
	 */
	protected Date startingtime;
	protected int periodicity;
	protected int refreshinterval;
	protected int backupsnumber;

	public void setSchedulingpolicyname(String schedulingpolicyname) { this.schedulingpolicyname = schedulingpolicyname; }
	public String getSchedulingpolicyname() { return schedulingpolicyname; }

	public void setStartingtime(Date startingtime) { this.startingtime = startingtime; }
	/**
	 * The two setters differ only by argument type, so a bare null literal matches both and does
	 * not compile; cast it to Date or String.
	 */
	public void setStartingtime(String startingtime) { this.startingtime = parseDate(startingtime); }
	public String getStartingtime() { return formatDate(startingtime); }
	/**
	 * Returns the stored Date itself, for callers that need comparison or arithmetic rather than
	 * text.
	 */
	public Date getStartingtime_as_date() { return startingtime; }

	public void setPeriodicity(int periodicity) { this.periodicity = periodicity; }
	public int getPeriodicity() { return periodicity; }

	public void setRefreshinterval(int refreshinterval) { this.refreshinterval = refreshinterval; }
	public int getRefreshinterval() { return refreshinterval; }

	public void setBackupsnumber(int backupsnumber) { this.backupsnumber = backupsnumber; }
	public int getBackupsnumber() { return backupsnumber; }

	public static SchedulingPolicy findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, SchedulingPolicy.class, pk);
	}

	public static SchedulingPolicy[] findAll(Connection con) throws SQLException {
		// Passes null for both the where clause and its argument, unlike
		// findBySchedulingpolicyname, which restricts by name.
		return find(con, SchedulingPolicy.class, null, null);
	}

	/** The policy of that name, or null. */
	public static SchedulingPolicy findBySchedulingpolicyname(Connection con, String schedulingpolicyname) throws SQLException {
		return findOne(con, SchedulingPolicy.class, ORIGINAL_TABLE + ".schedulingpolicyname = ?", schedulingpolicyname);
	}

	public static SchedulingPolicy[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, SchedulingPolicy.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, SchedulingPolicy.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setSchedulingpolicyname(String schedulingpolicyname) { match("schedulingpolicyname", schedulingpolicyname); }
		/**
		 * Range criteria take a first and a last bound as text, even for the int and Date columns.
		 */
		public void setStartingtime(String first, String last) { range("startingtime", first, last); }
		public void setPeriodicity(String first, String last) { range("periodicity", first, last); }
		public void setRefreshinterval(String first, String last) { range("refreshinterval", first, last); }
		public void setBackupsnumber(String first, String last) { range("backupsnumber", first, last); }
	}
}
