/*
 * Maps rows of DL_SCOPE, each a name with its contents, and forwards lookup, search and count to
 * the generic InventoryBean methods with DL_Scope.class.
 */
package com.hp.ov.activator.nnmi.dl.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A scope of the NNMi discovery load: a name and its XML contents. */
public class DL_Scope extends InventoryBean {
	public static final String ORIGINAL_TABLE = "DL_SCOPE";
	/**
	 * The name is the key, so findByPrimaryKey takes a scope name, and a name identifies one row.
	 */
	public static final String PRIMARY_KEY = "name";

	protected String name;
	protected String contents;

	public void setName(String name) { this.name = name; }
	public String getName() { return name; }

	/**
	 * The contents are kept as one String; nothing in this class parses or checks them.
	 */
	public void setContents(String contents) { this.contents = contents; }
	public String getContents() { return contents; }

	public static DL_Scope findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, DL_Scope.class, pk);
	}

	public static DL_Scope[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, DL_Scope.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, DL_Scope.class, criteria);
	}

	/**
	 * Not static, so it is created from a DL_Scope instance; name is the one column it can filter
	 * on.
	 */
	public class SearchBean extends Criteria {
		public void setName(String name) { match("name", name); }
	}
}
