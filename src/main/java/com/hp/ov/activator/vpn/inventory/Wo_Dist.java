/*
 * Holds one work-order distribution row with manual, email and web-server text, keyed by the
 * manual column. The finders pass Wo_Dist.class on to the inherited lookups, and the search bean
 * matches on all three columns.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** How work orders are distributed: manual, by email or on a web server. */
public class Wo_Dist extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_WO_DIST";
	/**
	 * The manual column alone is the key, so each manual value has one row, and findByPrimaryKey
	 * takes that text as pk.
	 */
	public static final String PRIMARY_KEY = "manual";

	protected String manual;
	protected String email;
	protected String webserver;

	public void setManual(String manual) { this.manual = manual; }
	public String getManual() { return manual; }

	public void setEmail(String email) { this.email = email; }
	public String getEmail() { return email; }

	public void setWebserver(String webserver) { this.webserver = webserver; }
	public String getWebserver() { return webserver; }

	public static Wo_Dist findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Wo_Dist.class, pk);
	}

	public static Wo_Dist[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Wo_Dist.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Wo_Dist.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setEmail(String email) { match("email", email); }
		public void setManual(String manual) { match("manual", manual); }
		public void setWebserver(String webserver) { match("webserver", webserver); }
	}
}
