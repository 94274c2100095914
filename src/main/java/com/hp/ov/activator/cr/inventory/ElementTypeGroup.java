/*
 * Maps one row of the element type group table: a group name, its description and the vendor it
 * belongs to. Static lookups pass this class to the finders inherited from InventoryBean, the
 * vendor list of values reads CR_VENDOR, and SearchBean adds column matches for search and
 * searchCount. The group name is the value that ElementType, ElementCompType and
 * DL_ElementCompTypeMapping offer when a group is chosen.
 */
package com.hp.ov.activator.cr.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/** A group of element types of one vendor: a name, its description and the vendor. */
public class ElementTypeGroup extends InventoryBean {
	public static final String ORIGINAL_TABLE = "CR_ELEMENTTYPEGROUP";
	/**
	 * The name is both the key and the value that the other beans' group lists return. Rows of
	 * those beans hold it as plain text, so renaming a group leaves their stored names unchanged.
	 */
	public static final String PRIMARY_KEY = "name";

	protected String name;
	protected String description;
	protected String vendor;

	public void setName(String name) { this.name = name; }
	public String getName() { return name; }

	public void setDescription(String description) { this.description = description; }
	public String getDescription() { return description; }

	public void setVendor(String vendor) { this.vendor = vendor; }
	public String getVendor() { return vendor; }

	public static ElementTypeGroup findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, ElementTypeGroup.class, pk);
	}

	/** The vendors to choose from. */
	public static HashMap<String, Object> vendorListOfValues(Connection con, String current) throws SQLException {
		// Vendors come back sorted by name. The ByPrimaryKey form below runs the select for one
		// vendor name only.
		return listOfValues(con, current, "select vendorname from CR_VENDOR order by vendorname");
	}

	public static HashMap<String, Object> vendorListOfValuesByPrimaryKey(Connection con, String key) throws SQLException {
		return listOfValuesByPrimaryKey(con, key, "select vendorname from CR_VENDOR where vendorname = ?");
	}

	public static ElementTypeGroup[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, ElementTypeGroup.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, ElementTypeGroup.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setName(String name) { match("name", name); }
		public void setDescription(String description) { match("description", description); }
		public void setVendor(String vendor) { match("vendor", vendor); }
	}
}
