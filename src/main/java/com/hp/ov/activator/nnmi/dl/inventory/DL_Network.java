/*
 * Maps rows of DL_NETWORK to a bean with four text columns, and forwards lookups, searches and
 * counts to the generic InventoryBean methods along with DL_Network.class.
 */
package com.hp.ov.activator.nnmi.dl.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A network found by the NNMi discovery load: its id, the id it gets in the inventory, name and state. */
public class DL_Network extends InventoryBean {
	public static final String ORIGINAL_TABLE = "DL_NETWORK";
	/**
	 * Rows are found by id, not finalid; the network lists in DL_NetworkAttachment and
	 * DL_NetworkElement also key networks on id.
	 */
	public static final String PRIMARY_KEY = "id";

	protected String id;
	/**
	 * A separate column from id; setting it does not change the key that findByPrimaryKey uses.
	 */
	protected String finalid;
	protected String name;
	protected String statename;

	public void setId(String id) { this.id = id; }
	public String getId() { return id; }

	public void setFinalid(String finalid) { this.finalid = finalid; }
	public String getFinalid() { return finalid; }

	public void setName(String name) { this.name = name; }
	public String getName() { return name; }

	public void setStatename(String statename) { this.statename = statename; }
	public String getStatename() { return statename; }

	public static DL_Network findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, DL_Network.class, pk);
	}

	public static DL_Network[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, DL_Network.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, DL_Network.class, criteria);
	}

	/**
	 * A non-static inner class, created from a DL_Network instance; each setter hands its value to
	 * match under its own column name.
	 */
	public class SearchBean extends Criteria {
		public void setId(String id) { match("id", id); }
		public void setFinalid(String finalid) { match("finalid", finalid); }
		public void setName(String name) { match("name", name); }
		public void setStatename(String statename) { match("statename", statename); }
	}
}
