/*
 * Maps the links between networks and network elements in CR_NETWORKATTACHMENT, keyed on both ids
 * together. The bean holds only the two ids. The list-of-values methods read CR_NETWORKELEMENT and
 * CR_NETWORK so each id can be picked or shown by name, and search works through the same
 * inherited helpers as the other inventory beans.
 */
package com.hp.ov.activator.cr.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/** The attachment of a network element to a network: its key is the network id, then the element id. */
public class NetworkAttachment extends InventoryBean {
	public static final String ORIGINAL_TABLE = "CR_NETWORKATTACHMENT";
	/**
	 * Names two columns, network id first, the same order as the composite key that
	 * findByPrimaryKey takes.
	 */
	public static final String PRIMARY_KEY = "networkid,networkelementid";

	protected String networkelementid;
	protected String networkid;

	public void setNetworkelementid(String networkelementid) { this.networkelementid = networkelementid; }
	public String getNetworkelementid() { return networkelementid; }

	public void setNetworkid(String networkid) { this.networkid = networkid; }
	public String getNetworkid() { return networkid; }

	/** The attachment of key "networkid||networkelementid", or null. */
	public static NetworkAttachment findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, NetworkAttachment.class, pk);
	}

	/** The network elements, shown by name. */
	public static HashMap networkelementidListOfValues(Connection con, String current) throws SQLException {
		// Lists every element of CR_NETWORKELEMENT, whatever network it is already attached to,
		// with the id as key and the name as label.
		return listOfValues(con, current, "select networkelementid, name from CR_NETWORKELEMENT order by name");
	}

	public static HashMap networkelementidListOfValuesByPrimaryKey(Connection con, String networkelementid) throws SQLException {
		return listOfValuesByPrimaryKey(con, networkelementid,
				"select networkelementid, name from CR_NETWORKELEMENT where networkelementid = ?");
	}

	/** The networks, shown by name. */
	public static HashMap networkidListOfValues(Connection con, String current) throws SQLException {
		return listOfValues(con, current, "select networkid, name from CR_NETWORK order by name");
	}

	public static HashMap networkidListOfValuesByPrimaryKey(Connection con, String networkid) throws SQLException {
		return listOfValuesByPrimaryKey(con, networkid, "select networkid, name from CR_NETWORK where networkid = ?");
	}

	public static NetworkAttachment[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, NetworkAttachment.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, NetworkAttachment.class, criteria);
	}

	/**
	 * Either id can be set alone, for instance to find all attachments of one network.
	 */
	public class SearchBean extends Criteria {
		public void setNetworkelementid(String networkelementid) { match("networkelementid", networkelementid); }
		public void setNetworkid(String networkid) { match("networkid", networkid); }
	}
}
