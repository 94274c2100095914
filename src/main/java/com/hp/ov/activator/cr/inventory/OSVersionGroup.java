/*
 * Maps one row of the CR_OSVERSIONGROUP table, keyed by osversiongroupname, to a bean with a
 * vendor and a description. Its static finders hand OSVersionGroup.class to the inherited generic
 * lookup, search and count code. Two list-of-values queries read vendor names from CR_VENDOR so a
 * group's vendor can be chosen. Search filters are set through the inner SearchBean, whose setters
 * each record one column match.
 */
package com.hp.ov.activator.cr.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/** A group of operating system versions of one vendor. */
public class OSVersionGroup extends InventoryBean {
	public static final String ORIGINAL_TABLE = "CR_OSVERSIONGROUP";
	public static final String PRIMARY_KEY = "osversiongroupname";

	protected String osversiongroupname;
	protected String vendor;
	protected String description;

	public void setOsversiongroupname(String osversiongroupname) { this.osversiongroupname = osversiongroupname; }
	public String getOsversiongroupname() { return osversiongroupname; }

	public void setVendor(String vendor) { this.vendor = vendor; }
	public String getVendor() { return vendor; }

	public void setDescription(String description) { this.description = description; }
	public String getDescription() { return description; }

	public static OSVersionGroup findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, OSVersionGroup.class, pk);
	}

	/** The vendors to choose from. */
	public static HashMap<String, Object> vendorListOfValues(Connection con, String current) throws SQLException {
		// Lists every vendor name in alphabetical order; current is passed on unchanged to the
		// inherited listOfValues.
		return listOfValues(con, current, "select vendorname from CR_VENDOR order by vendorname");
	}

	public static HashMap<String, Object> vendorListOfValuesByPrimaryKey(Connection con, String key) throws SQLException {
		// Restricts the query to the one vendor whose name equals key, bound to the single
		// placeholder.
		return listOfValuesByPrimaryKey(con, key, "select vendorname from CR_VENDOR where vendorname = ?");
	}

	public static OSVersionGroup[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, OSVersionGroup.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, OSVersionGroup.class, criteria);
	}

	/**
	 * Being an inner, non-static class, a SearchBean can only be created through an OSVersionGroup
	 * instance; search and searchCount take it as their filter.
	 */
	public class SearchBean extends Criteria {
		public void setOsversiongroupname(String osversiongroupname) { match("osversiongroupname", osversiongroupname); }
		public void setVendor(String vendor) { match("vendor", vendor); }
		public void setDescription(String description) { match("description", description); }
	}
}
