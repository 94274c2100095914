/*
 * Maps one named layer 3 setting with a description and an on/off value, keyed by name. Finders
 * and counts delegate to the inherited generic methods with L3Parameters.class, and SearchBean can
 * match on any of the three columns.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A named layer 3 setting, on or off. */
public class L3Parameters extends com.hp.ov.activator.cr.inventory.InventoryBean {
	public static final String ORIGINAL_TABLE = "V_L3PARAMETERS";
	/**
	 * The key column; it equals the name field, so findByPrimaryKey expects a setting name.
	 */
	public static final String PRIMARY_KEY = "name";

	protected String name;
	protected String description;
	protected boolean value;

	public void setName(String name) { this.name = name; }
	public String getName() { return name; }

	public void setDescription(String description) { this.description = description; }
	public String getDescription() { return description; }

	public void setValue(boolean value) { this.value = value; }
	/**
	 * A null Boolean gives false, so a setting without a value reads as off.
	 */
	public void setValue(Boolean value) { this.value = value != null && value.booleanValue(); }
	public boolean getValue() { return value; }

	public static L3Parameters findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, L3Parameters.class, pk);
	}

	public static L3Parameters[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, L3Parameters.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, L3Parameters.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setDescription(String description) { match("description", description); }
		public void setName(String name) { match("name", name); }
		/**
		 * value is matched from its text, not as a boolean.
		 */
		public void setValue(String value) { match("value", value); }
	}
}
