/*
 * Maps one row of the element type table: a type name and the element type group it belongs to.
 * Static lookups pass this class to the finders inherited from InventoryBean. The list-of-values
 * pair offers groups from CR_ELEMENTTYPEGROUP, and SearchBean adds column matches for search and
 * searchCount. ElementComponent follows this link from an element's type to its group when it
 * lists component types.
 */
package com.hp.ov.activator.cr.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/** A type of network element and the element type group that it belongs to. */
public class ElementType extends InventoryBean {
	public static final String ORIGINAL_TABLE = "CR_ELEMENTTYPE";
	/**
	 * The type name alone is the key, so each type has one row and one group. Because of this,
	 * ElementComponent's join from element to type reaches a single group.
	 */
	public static final String PRIMARY_KEY = "type";

	protected String type;
	protected String elementtypegroupname;

	public void setType(String type) { this.type = type; }
	public String getType() { return type; }

	public void setElementtypegroupname(String elementtypegroupname) { this.elementtypegroupname = elementtypegroupname; }
	public String getElementtypegroupname() { return elementtypegroupname; }

	public static ElementType findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, ElementType.class, pk);
	}

	/** The element type groups to choose from. */
	public static HashMap<String, Object> elementtypegroupnameListOfValues(Connection con, String current) throws SQLException {
		return listOfValues(con, current, "select name from CR_ELEMENTTYPEGROUP order by name");
	}

	public static HashMap<String, Object> elementtypegroupnameListOfValuesByPrimaryKey(Connection con, String key) throws SQLException {
		return listOfValuesByPrimaryKey(con, key, "select name from CR_ELEMENTTYPEGROUP where name = ?");
	}

	public static ElementType[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, ElementType.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, ElementType.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setType(String type) { match("type", type); }
		public void setElementtypegroupname(String elementtypegroupname) { match("elementtypegroupname", elementtypegroupname); }
	}
}
