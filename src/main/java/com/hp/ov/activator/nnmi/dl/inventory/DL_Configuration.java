/*
 * Holds one key/value setting from the table named by ORIGINAL_TABLE, with the key column as the
 * primary key. Lookups go through static methods that pass DL_Configuration.class to the generic
 * ones inherited from InventoryBean. The inner SearchBean can filter on the key only, not on the
 * value.
 */
package com.hp.ov.activator.nnmi.dl.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** One setting of the NNMi discovery load: a key and its value. */
public class DL_Configuration extends InventoryBean {
	public static final String ORIGINAL_TABLE = "DL_CONFIGURATION";
	public static final String PRIMARY_KEY = "key";

	protected String key;
	protected String value;

	public void setKey(String key) { this.key = key; }
	public String getKey() { return key; }

	public void setValue(String value) { this.value = value; }
	public String getValue() { return value; }

	/**
	 * The pk argument is the key string itself, so this fetches one setting by its key.
	 */
	public static DL_Configuration findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, DL_Configuration.class, pk);
	}

	public static DL_Configuration[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, DL_Configuration.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, DL_Configuration.class, criteria);
	}

	public class SearchBean extends Criteria {
		/**
		 * The value column has no setter here, so settings cannot be searched by value.
		 */
		public void setKey(String key) { match("key", key); }
	}
}
