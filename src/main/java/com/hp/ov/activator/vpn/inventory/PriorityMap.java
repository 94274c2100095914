/*
 * Pairs a priority name, the key of V_PRIORITYMAP, with an int priority. Static key, criteria and
 * count lookups pass PriorityMap.class to inherited InventoryBean helpers, which build the beans.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A priority name and its number. */
public class PriorityMap extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_PRIORITYMAP";
	public static final String PRIMARY_KEY = "priorityname";

	protected String priorityname;
	/**
	 * An int, so a bean whose setter was never called reads 0.
	 */
	protected int priority;

	public void setPriorityname(String priorityname) { this.priorityname = priorityname; }
	public String getPriorityname() { return priorityname; }

	public void setPriority(int priority) { this.priority = priority; }
	public int getPriority() { return priority; }

	public static PriorityMap findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, PriorityMap.class, pk);
	}

	public static PriorityMap[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, PriorityMap.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, PriorityMap.class, criteria);
	}

	public class SearchBean extends Criteria {
		/**
		 * The int column is filtered by a range whose two bounds are given as strings, while the
		 * name is matched.
		 */
		public void setPriority(String first, String last) { range("priority", first, last); }
		public void setPriorityname(String priorityname) { match("priorityname", priorityname); }
	}
}
