/*
 * Maps rows of DL_STATE, each a state name and its description, and forwards lookup, search and
 * count to the generic InventoryBean methods with DL_State.class.
 */
package com.hp.ov.activator.nnmi.dl.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A state of a discovered item in the NNMi discovery load: its name and description. */
public class DL_State extends InventoryBean {
	public static final String ORIGINAL_TABLE = "DL_STATE";
	/**
	 * The key is statename; DL_Link, DL_Network, DL_NetworkElement and DL_TerminationPoint each
	 * carry a statename field, but nothing here ties their values to rows of this table.
	 */
	public static final String PRIMARY_KEY = "statename";

	protected String statename;
	protected String statedescription;

	public void setStatename(String statename) { this.statename = statename; }
	public String getStatename() { return statename; }

	public void setStatedescription(String statedescription) { this.statedescription = statedescription; }
	public String getStatedescription() { return statedescription; }

	public static DL_State findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, DL_State.class, pk);
	}

	public static DL_State[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, DL_State.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, DL_State.class, criteria);
	}

	/**
	 * Not static, so it is created from a DL_State instance; it can filter by name, by
	 * description, or by both.
	 */
	public class SearchBean extends Criteria {
		public void setStatename(String statename) { match("statename", statename); }
		public void setStatedescription(String statedescription) { match("statedescription", statedescription); }
	}
}
