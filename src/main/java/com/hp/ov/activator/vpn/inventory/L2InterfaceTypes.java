/*
 * Maps one layer 2 interface type, keyed by type, to a bean that also carries a description. It
 * reads through the inherited generic lookups with its own class, and its inner SearchBean can
 * match on either column.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A layer 2 interface type and its description. */
public class L2InterfaceTypes extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_L2INTERFACETYPES";
	/**
	 * Names the key column; it equals the type field, so findByPrimaryKey expects a type value.
	 */
	public static final String PRIMARY_KEY = "type";

	protected String type;
	protected String description;

	public void setType(String type) { this.type = type; }
	public String getType() { return type; }

	public void setDescription(String description) { this.description = description; }
	public String getDescription() { return description; }

	public static L2InterfaceTypes findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, L2InterfaceTypes.class, pk);
	}

	public static L2InterfaceTypes[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, L2InterfaceTypes.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, L2InterfaceTypes.class, criteria);
	}

	/**
	 * Extends the inherited Criteria directly, so only type and description can be matched; being
	 * inner and non-static, it is built from an instance.
	 */
	public class SearchBean extends Criteria {
		public void setDescription(String description) { match("description", description); }
		public void setType(String type) { match("type", type); }
	}
}
