/*
 * Maps one row of the interface upload settings table, keyed by id, to a bean with getters and
 * setters. Its static lookups hand their own class to the generic finders inherited from
 * InventoryBean. SearchBean collects one match criterion per column for search and searchCount.
 */
package com.hp.ov.activator.cr.common.ifaceupload;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The settings of the interface upload: its message queue and whether it runs in demo mode. */
public class IfaceUploadConfiguration extends InventoryBean {
	public static final String ORIGINAL_TABLE = "IFACEUPLOADCONFIGURATION";
	public static final String PRIMARY_KEY = "id";

	protected String id;
	protected boolean demo_mode;
	protected String message_queue;

	public void setId(String id) { this.id = id; }
	public String getId() { return id; }

	public void setDemo_mode(boolean demo_mode) { this.demo_mode = demo_mode; }
	/**
	 * Boxed form for callers that hold a Boolean. A null counts as false, so
	 * setDemo_mode((Boolean) null) leaves demo_mode false instead of failing on unboxing.
	 */
	public void setDemo_mode(Boolean demo_mode) { this.demo_mode = demo_mode != null && demo_mode.booleanValue(); }
	public boolean getDemo_mode() { return demo_mode; }

	public void setMessage_queue(String message_queue) { this.message_queue = message_queue; }
	public String getMessage_queue() { return message_queue; }

	public static IfaceUploadConfiguration findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, IfaceUploadConfiguration.class, pk);
	}

	public static IfaceUploadConfiguration[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, IfaceUploadConfiguration.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, IfaceUploadConfiguration.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setId(String id) { match("id", id); }
		/**
		 * Takes the flag as text, as a search form sends it, unlike the bean's own boolean setter.
		 */
		public void setDemo_mode(String demo_mode) { match("demo_mode", demo_mode); }
		public void setMessage_queue(String message_queue) { match("message_queue", message_queue); }
	}
}
