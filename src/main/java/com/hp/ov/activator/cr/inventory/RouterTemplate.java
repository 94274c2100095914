/*
 * Represents a router configuration template row of CR_ROUTERTEMPLATE, identified by element type
 * group, OS version group and name together, and holding a parser name and the CLI template text.
 * Static finders pass RouterTemplate.class to the inherited lookup, search and count code. Its
 * list-of-values queries supply choices for the two group columns. The OS version group list
 * narrows to the vendor of the selected element type group, so its choices depend on the element
 * type group given.
 */
package com.hp.ov.activator.cr.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/** A configuration template for routers of an element type group and an OS version group, with its parser. */
public class RouterTemplate extends InventoryBean {
	public static final String ORIGINAL_TABLE = "CR_ROUTERTEMPLATE";
	/**
	 * The key spans three columns, listed in the same order that the findByPrimaryKey key string
	 * joins them.
	 */
	public static final String PRIMARY_KEY = "elementtypegroupname,osversiongroup,name";

	protected String elementtypegroupname;
	protected String osversiongroup;
	protected String name;
	protected String parser;
	protected String clitemplate;

	public void setElementtypegroupname(String elementtypegroupname) { this.elementtypegroupname = elementtypegroupname; }
	public String getElementtypegroupname() { return elementtypegroupname; }

	public void setOsversiongroup(String osversiongroup) { this.osversiongroup = osversiongroup; }
	public String getOsversiongroup() { return osversiongroup; }

	public void setName(String name) { this.name = name; }
	public String getName() { return name; }

	public void setParser(String parser) { this.parser = parser; }
	public String getParser() { return parser; }

	public void setClitemplate(String clitemplate) { this.clitemplate = clitemplate; }
	public String getClitemplate() { return clitemplate; }

	/** The template of that key, "elementtypegroupname||osversiongroup||name". */
	public static RouterTemplate findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, RouterTemplate.class, pk);
	}

	/** The element type groups to choose from. */
	public static HashMap<String, Object> elementtypegroupnameListOfValues(Connection con, String current) throws SQLException {
		// Lists every element type group name in sorted order; current is handed on to
		// listOfValues as is.
		return listOfValues(con, current, "select name from CR_ELEMENTTYPEGROUP order by name");
	}

	public static HashMap<String, Object> elementtypegroupnameListOfValuesByPrimaryKey(Connection con, String key) throws SQLException {
		return listOfValuesByPrimaryKey(con, key, "select name from CR_ELEMENTTYPEGROUP where name = ?");
	}

	/** The OS version groups to choose from: those of the element type group's vendor, when a group is given. */
	public static HashMap<String, Object> osversiongroupListOfValues(Connection con, String current, String elementtypegroupname)
			throws SQLException {
		// When no element type group is given (null or empty), every OS version group is offered,
		// sorted by name.
		if (elementtypegroupname == null || elementtypegroupname.equals("")) {
			return listOfValues(con, current, "select osversiongroupname from CR_OSVERSIONGROUP order by osversiongroupname");
		}
		// Otherwise only groups whose vendor equals that element type group's vendor remain. For
		// example, if group G belongs to vendor V, the OS version groups of all other vendors are
		// left out. The element type group name is bound to the single placeholder.
		return listOfValues(con, current, "select o.osversiongroupname from CR_OSVERSIONGROUP o, CR_ELEMENTTYPEGROUP e "
				+ "where o.vendor = e.vendor and e.name = ? order by o.osversiongroupname", elementtypegroupname);
	}

	public static HashMap<String, Object> osversiongroupListOfValuesByPrimaryKey(Connection con, String key) throws SQLException {
		// Restricts the query to the one OS version group named key.
		return listOfValuesByPrimaryKey(con, key, "select osversiongroupname from CR_OSVERSIONGROUP where osversiongroupname = ?");
	}

	public static RouterTemplate[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, RouterTemplate.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, RouterTemplate.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setElementtypegroupname(String elementtypegroupname) { match("elementtypegroupname", elementtypegroupname); }
		public void setOsversiongroup(String osversiongroup) { match("osversiongroup", osversiongroup); }
		public void setName(String name) { match("name", name); }
		public void setParser(String parser) { match("parser", parser); }
		public void setClitemplate(String clitemplate) { match("clitemplate", clitemplate); }
	}
}
