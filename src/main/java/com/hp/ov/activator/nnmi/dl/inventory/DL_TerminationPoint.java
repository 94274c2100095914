/*
 * Maps rows of DL_TERMINATIONPOINT to a bean: its id, name, owning element id, a further id, and
 * two state fields. Lookup, search and count go to the generic InventoryBean methods with
 * DL_TerminationPoint.class, and the inner SearchBean filters on every column.
 */
package com.hp.ov.activator.nnmi.dl.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A termination point of a network element found by the NNMi discovery load. */
public class DL_TerminationPoint extends InventoryBean {
	public static final String ORIGINAL_TABLE = "DL_TERMINATIONPOINT";
	/**
	 * The key is nnmi_id, so findByPrimaryKey takes a termination point's nnmi_id value.
	 */
	public static final String PRIMARY_KEY = "nnmi_id";

	protected String nnmi_id;
	protected String name;
	/**
	 * A plain string; nothing in this class checks it against DL_NETWORKELEMENT.
	 */
	protected String ne_nnmi_id;
	protected String ec_nnmi_id;
	/**
	 * The state and statename fields are independent columns; setting one leaves the other as it
	 * was, and each has its own filter.
	 */
	protected String state;
	protected String statename;

	public void setNnmi_id(String nnmi_id) { this.nnmi_id = nnmi_id; }
	public String getNnmi_id() { return nnmi_id; }

	public void setName(String name) { this.name = name; }
	public String getName() { return name; }

	public void setNe_nnmi_id(String ne_nnmi_id) { this.ne_nnmi_id = ne_nnmi_id; }
	public String getNe_nnmi_id() { return ne_nnmi_id; }

	public void setEc_nnmi_id(String ec_nnmi_id) { this.ec_nnmi_id = ec_nnmi_id; }
	public String getEc_nnmi_id() { return ec_nnmi_id; }

	public void setState(String state) { this.state = state; }
	public String getState() { return state; }

	public void setStatename(String statename) { this.statename = statename; }
	public String getStatename() { return statename; }

	/**
	 * Looks up one row by nnmi_id; the class argument tells the inherited finder which bean type
	 * to build.
	 */
	public static DL_TerminationPoint findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, DL_TerminationPoint.class, pk);
	}

	/**
	 * Filters come from criteria, and parameters is passed to the inherited search unchanged.
	 */
	public static DL_TerminationPoint[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, DL_TerminationPoint.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, DL_TerminationPoint.class, criteria);
	}

	/**
	 * Not static, so it is created from a DL_TerminationPoint instance; each setter hands its
	 * value to match under its column name.
	 */
	public class SearchBean extends Criteria {
		public void setNnmi_id(String nnmi_id) { match("nnmi_id", nnmi_id); }
		public void setName(String name) { match("name", name); }
		public void setNe_nnmi_id(String ne_nnmi_id) { match("ne_nnmi_id", ne_nnmi_id); }
		public void setEc_nnmi_id(String ec_nnmi_id) { match("ec_nnmi_id", ec_nnmi_id); }
		public void setState(String state) { match("state", state); }
		public void setStatename(String statename) { match("statename", statename); }
	}
}
