/*
 * Maps rows of DL_NETWORKATTACHMENT, each pairing a network element id with a network id, and
 * supplies the choice lists for both values. The two list pairs query DL_NETWORKELEMENT and
 * DL_NETWORK directly. As a result, the keys they offer are those tables' nnmi_id and id columns,
 * and their labels are the name column.
 */
package com.hp.ov.activator.nnmi.dl.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/** A discovered network element's membership of a discovered network. */
public class DL_NetworkAttachment extends InventoryBean {
	public static final String ORIGINAL_TABLE = "DL_NETWORKATTACHMENT";
	/**
	 * A composite key written as two comma-separated column names, so a row is identified by the
	 * element and the network together, and one element can have one row per network.
	 */
	public static final String PRIMARY_KEY = "ne_nnmi_id,network";

	protected String ne_nnmi_id;
	protected String network;

	public void setNe_nnmi_id(String ne_nnmi_id) { this.ne_nnmi_id = ne_nnmi_id; }
	public String getNe_nnmi_id() { return ne_nnmi_id; }

	public void setNetwork(String network) { this.network = network; }
	public String getNetwork() { return network; }

	/**
	 * The key arrives as one string even though it spans two columns; this method only hands it to
	 * the inherited finder.
	 */
	public static DL_NetworkAttachment findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, DL_NetworkAttachment.class, pk);
	}

	/** The discovered network elements, by name. */
	public static HashMap ne_nnmi_idListOfValues(Connection con, String current) throws SQLException {
		// Selects every element's nnmi_id and name in name order; current is passed through to
		// listOfValues unchanged.
		return listOfValues(con, current, "select nnmi_id, name from DL_NETWORKELEMENT order by name");
	}

	public static HashMap ne_nnmi_idListOfValuesByPrimaryKey(Connection con, String key) throws SQLException {
		// Binds key to the single ? placeholder; nnmi_id is DL_NETWORKELEMENT's key column, so at
		// most one element is read.
		return listOfValuesByPrimaryKey(con, key, "select nnmi_id, name from DL_NETWORKELEMENT where nnmi_id = ?");
	}

	/** The discovered networks, by name. */
	public static HashMap networkListOfValues(Connection con, String current) throws SQLException {
		// Selects every network's id and name in name order, which makes DL_NETWORK.id the value
		// stored in the network column.
		return listOfValues(con, current, "select id, name from DL_NETWORK order by name");
	}

	public static HashMap networkListOfValuesByPrimaryKey(Connection con, String key) throws SQLException {
		// Binds key to the one placeholder, so at most the network with that id is read.
		return listOfValuesByPrimaryKey(con, key, "select id, name from DL_NETWORK where id = ?");
	}

	public static DL_NetworkAttachment[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, DL_NetworkAttachment.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, DL_NetworkAttachment.class, criteria);
	}

	/**
	 * Not static, so it is created from a DL_NetworkAttachment instance; it filters on either
	 * column or on both.
	 */
	public class SearchBean extends Criteria {
		public void setNe_nnmi_id(String ne_nnmi_id) { match("ne_nnmi_id", ne_nnmi_id); }
		public void setNetwork(String network) { match("network", network); }
	}
}
