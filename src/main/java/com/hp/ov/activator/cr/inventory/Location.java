/*
 * Maps locations, keyed by name and carrying a description and a region, onto CR_LOCATION. Finders
 * and searches hand Location.class and a SQL condition to inherited helpers. The region list
 * methods read CR_REGION to offer the values a location's region may take.
 */
package com.hp.ov.activator.cr.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/** A location of the common resource model: a site in a region where network elements stand. */
public class Location extends InventoryBean {
	public static final String ORIGINAL_TABLE = "CR_LOCATION";
	public static final String PRIMARY_KEY = "name";

	protected String name;
	protected String description;
	protected String region;

	public void setName(String name) { this.name = name; }
	public String getName() { return name; }

	public void setDescription(String description) { this.description = description; }
	public String getDescription() { return description; }

	public void setRegion(String region) { this.region = region; }
	public String getRegion() { return region; }

	public static Location findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Location.class, pk);
	}

	/**
	 * Filters on the name column qualified by the table name, the same key findByPrimaryKey uses,
	 * but accepts the name as any Object passed as the query parameter.
	 */
	public static Location findByName(Connection con, Object name) throws SQLException {
		return findOne(con, Location.class, ORIGINAL_TABLE + ".name = ?", name);
	}

	/**
	 * Returns every location whose region equals the given one, as an array rather than a single
	 * bean.
	 */
	public static Location[] findByRegion(Connection con, String region) throws SQLException {
		return find(con, Location.class, ORIGINAL_TABLE + ".region = ?", null, region);
	}

	/** The regions a location may lie in. */
	public static HashMap regionListOfValues(Connection con, String current) throws SQLException {
		return listOfValues(con, current, "select name, name from CR_REGION order by name");
	}

	/**
	 * Same source as regionListOfValues, but the where clause narrows it to the one region name
	 * given.
	 */
	public static HashMap regionListOfValuesByPrimaryKey(Connection con, String region) throws SQLException {
		return listOfValuesByPrimaryKey(con, region, "select name, name from CR_REGION where name = ?");
	}

	public static Location[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Location.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Location.class, criteria);
	}

	/**
	 * Each setter records a match on its own column; only these three fields can be search
	 * criteria.
	 */
	public class SearchBean extends Criteria {
		public void setName(String name) { match("name", name); }
		public void setDescription(String description) { match("description", description); }
		public void setRegion(String region) { match("region", region); }
	}
}
