/*
 * Holds one connection's place in a path: the connection id, the path id and an int order number.
 * Static lookups find a row by key, find rows by SearchBean criteria, or count them. Each passes
 * PathConnection.class to an inherited InventoryBean helper that builds the beans.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import com.hp.ov.activator.cr.inventory.InventoryBean;

/** A connection of a path, at its place in the path's order. */
public class PathConnection extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_PATHCONNECTION";
	/**
	 * The key column is ordernumber alone, and findByPrimaryKey below receives its value as a
	 * String.
	 */
	public static final String PRIMARY_KEY = "ordernumber";

	protected int ordernumber;
	protected String connectionid;
	protected String pathid;

	public void setOrdernumber(int ordernumber) { this.ordernumber = ordernumber; }
	public int getOrdernumber() { return ordernumber; }

	public void setConnectionid(String connectionid) { this.connectionid = connectionid; }
	public String getConnectionid() { return connectionid; }

	public void setPathid(String pathid) { this.pathid = pathid; }
	public String getPathid() { return pathid; }

	public static PathConnection findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, PathConnection.class, pk);
	}

	public static PathConnection[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, PathConnection.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, PathConnection.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setConnectionid(String connectionid) { match("connectionid", connectionid); }
		/**
		 * Unlike the match setters, this one takes a lower and an upper bound, both as strings,
		 * for the int column ordernumber.
		 */
		public void setOrdernumber(String first, String last) { range("ordernumber", first, last); }
		public void setPathid(String pathid) { match("pathid", pathid); }
	}
}
