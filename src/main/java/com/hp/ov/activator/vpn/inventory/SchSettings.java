/*
 * Reads the scheduler's key and value pairs from V_SCHSETTINGS, one bean per key. Its static
 * methods delegate to the inherited InventoryBean helpers with SchSettings.class as the bean type.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A setting of the backup scheduler ("reload", "delete"): a key and its value. */
public class SchSettings extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_SCHSETTINGS";
	public static final String PRIMARY_KEY = "key";

	protected String key;
	protected String value;

	public void setKey(String key) { this.key = key; }
	public String getKey() { return key; }

	public void setValue(String value) { this.value = value; }
	public String getValue() { return value; }

	public static SchSettings findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, SchSettings.class, pk);
	}

	/** The setting of that key, or null. */
	public static SchSettings findByKey(Connection con, String key) throws SQLException {
		// The key travels as the bound value of the ? placeholder, and the column is qualified
		// with the view name.
		return findOne(con, SchSettings.class, ORIGINAL_TABLE + ".key = ?", key);
	}

	public static SchSettings[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, SchSettings.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, SchSettings.class, criteria);
	}

	/**
	 * An inner, non-static class, so it is created through an instance, as new SchSettings().new
	 * SearchBean(). Each setter then adds an equality match on its column.
	 */
	public class SearchBean extends Criteria {
		public void setKey(String key) { match("key", key); }
		public void setValue(String value) { match("value", value); }
	}
}
