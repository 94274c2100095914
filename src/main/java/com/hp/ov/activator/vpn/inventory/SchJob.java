/*
 * Maps rows of the V_SCHJOB view to beans keyed by router id. Its static lookups and searches all
 * hand the work to the inherited InventoryBean helpers, passing SchJob.class so those helpers
 * build beans of this type.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A router whose scheduled backup job is to be removed. */
public class SchJob extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_SCHJOB";
	public static final String PRIMARY_KEY = "routerid";

	protected String routerid;

	public void setRouterid(String routerid) { this.routerid = routerid; }
	public String getRouterid() { return routerid; }

	public static SchJob findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, SchJob.class, pk);
	}

	/** The job of that router, or null. */
	public static SchJob findByRouterid(Connection con, String routerid) throws SQLException {
		// The column is prefixed with the view name, and routerid is passed separately to fill the
		// ? placeholder rather than being pasted into the clause.
		return findOne(con, SchJob.class, ORIGINAL_TABLE + ".routerid = ?", routerid);
	}

	public static SchJob[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, SchJob.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, SchJob.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setRouterid(String routerid) { match("routerid", routerid); }
	}
}
