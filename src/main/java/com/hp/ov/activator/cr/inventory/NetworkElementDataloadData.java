/*
 * Keeps a data-load state name for network elements in CR_NETWORKELEMENTDATALOADDATA, keyed by
 * ne_id, which holds a CR_NETWORKELEMENT networkelementid as the list methods show. The ne_id
 * lists read the element table so an id can be chosen or labelled by element name. Lookups and
 * searches go through the inherited helpers.
 */
package com.hp.ov.activator.cr.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/** The discovery (data load) state of a network element. */
public class NetworkElementDataloadData extends InventoryBean {
	public static final String ORIGINAL_TABLE = "CR_NETWORKELEMENTDATALOADDATA";
	public static final String PRIMARY_KEY = "ne_id";

	protected String ne_id;
	protected String statename;

	public void setNe_id(String ne_id) { this.ne_id = ne_id; }
	public String getNe_id() { return ne_id; }

	/**
	 * statename is free text here; no list of values restricts it.
	 */
	public void setStatename(String statename) { this.statename = statename; }
	public String getStatename() { return statename; }

	public static NetworkElementDataloadData findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, NetworkElementDataloadData.class, pk);
	}

	/** The network elements, shown by name. */
	public static HashMap ne_idListOfValues(Connection con, String current) throws SQLException {
		return listOfValues(con, current, "select networkelementid, name from CR_NETWORKELEMENT order by name");
	}

	public static HashMap ne_idListOfValuesByPrimaryKey(Connection con, String ne_id) throws SQLException {
		// Narrowed to one networkelementid of the element table, not to one row of this table.
		return listOfValuesByPrimaryKey(con, ne_id, "select networkelementid, name from CR_NETWORKELEMENT where networkelementid = ?");
	}

	public static NetworkElementDataloadData[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, NetworkElementDataloadData.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, NetworkElementDataloadData.class, criteria);
	}

	/**
	 * Inner class; both columns can be matched, ne_id against an element id.
	 */
	public class SearchBean extends Criteria {
		public void setNe_id(String ne_id) { match("ne_id", ne_id); }
		public void setStatename(String statename) { match("statename", statename); }
	}
}
