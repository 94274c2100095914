/*
 * Maps OS versions, keyed by osversionname, onto CR_OSVERSION, each naming its group in
 * osversiongroup; NetworkElement reaches vendors through that group. The group list methods read
 * CR_OSVERSIONGROUP, and lookups and searches use the inherited helpers with OSVersion.class.
 */
package com.hp.ov.activator.cr.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/** An operating system version and the OS version group that it belongs to. */
public class OSVersion extends InventoryBean {
	public static final String ORIGINAL_TABLE = "CR_OSVERSION";
	public static final String PRIMARY_KEY = "osversionname";

	protected String osversionname;
	/**
	 * Holds a CR_OSVERSIONGROUP osversiongroupname; NetworkElement.osversionListOfValues joins on
	 * this column.
	 */
	protected String osversiongroup;
	protected String description;

	public void setOsversionname(String osversionname) { this.osversionname = osversionname; }
	public String getOsversionname() { return osversionname; }

	public void setOsversiongroup(String osversiongroup) { this.osversiongroup = osversiongroup; }
	public String getOsversiongroup() { return osversiongroup; }

	public void setDescription(String description) { this.description = description; }
	public String getDescription() { return description; }

	public static OSVersion findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, OSVersion.class, pk);
	}

	/** The OS version groups to choose from. */
	public static HashMap<String, Object> osversiongroupListOfValues(Connection con, String current) throws SQLException {
		// Unlike the two-column lists of the other beans, this query selects a single column, the
		// group name, and the result is typed HashMap<String, Object> rather than a raw HashMap.
		return listOfValues(con, current, "select osversiongroupname from CR_OSVERSIONGROUP order by osversiongroupname");
	}

	/**
	 * Same single-column query, narrowed to the one group name given.
	 */
	public static HashMap<String, Object> osversiongroupListOfValuesByPrimaryKey(Connection con, String key) throws SQLException {
		return listOfValuesByPrimaryKey(con, key, "select osversiongroupname from CR_OSVERSIONGROUP where osversiongroupname = ?");
	}

	public static OSVersion[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, OSVersion.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, OSVersion.class, criteria);
	}

	/**
	 * Each setter matches one column; osversiongroup is matched by group name.
	 */
	public class SearchBean extends Criteria {
		public void setOsversionname(String osversionname) { match("osversionname", osversionname); }
		public void setOsversiongroup(String osversiongroup) { match("osversiongroup", osversiongroup); }
		public void setDescription(String description) { match("description", description); }
	}
}
