/*
 * Maps a row of the table named by ORIGINAL_TABLE to a bean with a path id and two
 * termination-point ids. The static lookups find a row by key, find rows by criteria, or count
 * them. Each one hands Path.class to an inherited InventoryBean helper so the helper knows which
 * type to build. Criteria are gathered in the inner SearchBean, whose setters each add a match on
 * the column of the same name.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import com.hp.ov.activator.cr.inventory.InventoryBean;

/** A path between two termination points. */
public class Path extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_PATH";
	public static final String PRIMARY_KEY = "pathid";

	protected String pathid;
	protected String tporigin;
	protected String tpdestination;

	public void setPathid(String pathid) { this.pathid = pathid; }
	public String getPathid() { return pathid; }

	public void setTporigin(String tporigin) { this.tporigin = tporigin; }
	public String getTporigin() { return tporigin; }

	public void setTpdestination(String tpdestination) { this.tpdestination = tpdestination; }
	public String getTpdestination() { return tpdestination; }

	public static Path findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Path.class, pk);
	}

	public static Path[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Path.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Path.class, criteria);
	}

	/**
	 * Inner and not static, so a SearchBean can only be created from a Path instance, as in new
	 * Path().new SearchBean().
	 */
	public class SearchBean extends Criteria {
		public void setPathid(String pathid) { match("pathid", pathid); }
		public void setTpdestination(String tpdestination) { match("tpdestination", tpdestination); }
		public void setTporigin(String tporigin) { match("tporigin", tporigin); }
	}
}
