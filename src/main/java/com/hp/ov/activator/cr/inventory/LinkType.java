/*
 * Maps link types, each a name that keys the row plus a free-text description, onto the
 * CR_LINKTYPE table through the inherited lookup and search helpers, with every finder passing
 * LinkType.class so results come back typed.
 */
package com.hp.ov.activator.cr.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A type of link between network elements: a name and its description. */
public class LinkType extends InventoryBean {
	public static final String ORIGINAL_TABLE = "CR_LINKTYPE";
	public static final String PRIMARY_KEY = "name";

	protected String name;
	protected String description;

	public void setName(String name) { this.name = name; }
	public String getName() { return name; }

	public void setDescription(String description) { this.description = description; }
	public String getDescription() { return description; }

	public static LinkType findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, LinkType.class, pk);
	}

	public static LinkType[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, LinkType.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, LinkType.class, criteria);
	}

	/**
	 * Inner rather than static, so a SearchBean needs an enclosing LinkType instance; each setter
	 * adds a match on the column of the same name.
	 */
	public class SearchBean extends Criteria {
		public void setName(String name) { match("name", name); }
		public void setDescription(String description) { match("description", description); }
	}
}
