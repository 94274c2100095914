/*
 * Holds a row of V_RETRIEVALMETHOD: a name that serves as the key, plus a description. Static
 * lookups find a row by key, find rows by SearchBean criteria, or count them, each passing
 * RetrievalMethod.class to an inherited InventoryBean helper.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A way of retrieving a router's configuration: its name and description. */
public class RetrievalMethod extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_RETRIEVALMETHOD";
	public static final String PRIMARY_KEY = "retrievalname";

	protected String retrievalname;
	protected String description;

	public void setRetrievalname(String retrievalname) { this.retrievalname = retrievalname; }
	public String getRetrievalname() { return retrievalname; }

	public void setDescription(String description) { this.description = description; }
	public String getDescription() { return description; }

	public static RetrievalMethod findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, RetrievalMethod.class, pk);
	}

	public static RetrievalMethod[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, RetrievalMethod.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, RetrievalMethod.class, criteria);
	}

	/**
	 * Both columns can be matched, the key and the description.
	 */
	public class SearchBean extends Criteria {
		public void setRetrievalname(String retrievalname) { match("retrievalname", retrievalname); }
		public void setDescription(String description) { match("description", description); }
	}
}
