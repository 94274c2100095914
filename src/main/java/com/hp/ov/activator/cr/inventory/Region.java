/*
 * Represents a CR_REGION row keyed by name, with static finders that pass Region.class to
 * inherited generic queries. Besides lookup by key, search and count, it can list every region or
 * find the region reached from a termination point through its network element and that element's
 * location.
 */
package com.hp.ov.activator.cr.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A region of the common resource model: a name and its description. */
public class Region extends InventoryBean {
	public static final String ORIGINAL_TABLE = "CR_REGION";
	public static final String PRIMARY_KEY = "name";

	protected String name;
	protected String description;

	public void setName(String name) { this.name = name; }
	public String getName() { return name; }

	public void setDescription(String description) { this.description = description; }
	public String getDescription() { return description; }

	public static Region findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Region.class, pk);
	}

	public static Region[] findAll(Connection con) throws SQLException {
		// Passes null as both the condition and the following argument, unlike
		// findByTerminationpointid, which supplies a condition and a bound value.
		return find(con, Region.class, null, null);
	}

	/** The region of the location of the element that holds that termination point. */
	public static Region[] findByTerminationpointid(Connection con, String terminationpointid) throws SQLException {
		// The subquery walks from termination point to network element (ne_id = networkelementid),
		// then to location (location = name), and takes the location's region. For example, a
		// point on element N located at L in region R yields R. The outer column is qualified with
		// the table name, and the termination point id is bound to the single placeholder.
		return find(con, Region.class, ORIGINAL_TABLE + ".name in (select l.region from CR_TERMINATIONPOINT t, "
				+ "CR_NETWORKELEMENT n, CR_LOCATION l where t.ne_id = n.networkelementid and n.location = l.name "
				+ "and t.terminationpointid = ?)", null, terminationpointid);
	}

	public static Region[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Region.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Region.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setName(String name) { match("name", name); }
		public void setDescription(String description) { match("description", description); }
	}
}
