/*
 * Holds one delayed activation under a daname key, with its delay split into days, hours and
 * minutes and a retry count, all as ints. Static lookups pass DelayedActivation.class to the
 * inherited generic methods. The inner SearchBean matches the name and takes ranges for the four
 * numbers, and it has to be created from a DelayedActivation instance.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A delayed activation: its delay in days, hours and minutes, and its number of retries. */
public class DelayedActivation extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_DELAYEDACTIVATION";
	public static final String PRIMARY_KEY = "daname";

	protected String daname;
	/**
	 * The three parts of the delay are stored exactly as given and never normalised, so minutes
	 * set to 90 stays 90 and is not carried into hours.
	 */
	protected int days;
	protected int hours;
	protected int minutes;
	/**
	 * The retry count is a plain int, and nothing here bounds it or rejects a negative value.
	 */
	protected int numberofretries;

	public void setDaname(String daname) { this.daname = daname; }
	public String getDaname() { return daname; }

	public void setDays(int days) { this.days = days; }
	public int getDays() { return days; }

	public void setHours(int hours) { this.hours = hours; }
	public int getHours() { return hours; }

	public void setMinutes(int minutes) { this.minutes = minutes; }
	public int getMinutes() { return minutes; }

	public void setNumberofretries(int numberofretries) { this.numberofretries = numberofretries; }
	public int getNumberofretries() { return numberofretries; }

	public static DelayedActivation findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, DelayedActivation.class, pk);
	}

	public static DelayedActivation[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, DelayedActivation.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, DelayedActivation.class, criteria);
	}

	/**
	 * The numeric fields are searched as ranges, with first and last passed as strings to the
	 * inherited range, while the name uses match.
	 */
	public class SearchBean extends Criteria {
		public void setDaname(String daname) { match("daname", daname); }
		public void setDays(String first, String last) { range("days", first, last); }
		public void setHours(String first, String last) { range("hours", first, last); }
		public void setMinutes(String first, String last) { range("minutes", first, last); }
		public void setNumberofretries(String first, String last) { range("numberofretries", first, last); }
	}
}
