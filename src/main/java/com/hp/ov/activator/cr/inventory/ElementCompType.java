/*
 * Maps one row of the component type table, whose key combines type, element type group name and
 * ectype. The static lookups hand this class to the finders inherited from InventoryBean. The
 * list-of-values pair offers element type groups from CR_ELEMENTTYPEGROUP, and SearchBean turns
 * its setters into column matches for search and searchCount. ElementComponent reads this table
 * when it offers the types of a component.
 */
package com.hp.ov.activator.cr.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/** A type of element component (card, port, ...) in an element type group. */
public class ElementCompType extends InventoryBean {
	public static final String ORIGINAL_TABLE = "CR_ELEMENTCOMPTYPE";
	/**
	 * Three column names joined by commas, in the same order as the parts of the key string that
	 * findByPrimaryKey takes. Because type alone is not the key, the same type name may appear
	 * under several groups or ectypes.
	 */
	public static final String PRIMARY_KEY = "type,elementtypegroupname,ectype";

	protected String type;
	protected String elementtypegroupname;
	protected String ectype;

	public void setType(String type) { this.type = type; }
	public String getType() { return type; }

	public void setElementtypegroupname(String elementtypegroupname) { this.elementtypegroupname = elementtypegroupname; }
	public String getElementtypegroupname() { return elementtypegroupname; }

	public void setEctype(String ectype) { this.ectype = ectype; }
	public String getEctype() { return ectype; }

	/** The component type of that key, "type||elementtypegroupname||ectype". */
	public static ElementCompType findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, ElementCompType.class, pk);
	}

	/** The element type groups to choose from. */
	public static HashMap<String, Object> elementtypegroupnameListOfValues(Connection con, String current) throws SQLException {
		return listOfValues(con, current, "select name from CR_ELEMENTTYPEGROUP order by name");
	}

	public static HashMap<String, Object> elementtypegroupnameListOfValuesByPrimaryKey(Connection con, String key) throws SQLException {
		return listOfValuesByPrimaryKey(con, key, "select name from CR_ELEMENTTYPEGROUP where name = ?");
	}

	public static ElementCompType[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, ElementCompType.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, ElementCompType.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setType(String type) { match("type", type); }
		public void setElementtypegroupname(String elementtypegroupname) { match("elementtypegroupname", elementtypegroupname); }
		public void setEctype(String ectype) { match("ectype", ectype); }
	}
}
