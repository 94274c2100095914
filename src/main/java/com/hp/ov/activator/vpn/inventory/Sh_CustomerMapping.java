/*
 * Pairs a shadow customer id with a customer id, one row of V_SH_CUSTOMERMAPPING per shadow id.
 * Its static lookup and search pass Sh_CustomerMapping.class to the inherited helpers.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The shadow copy of a customer mapping: a shadow customer's id and the customer id it stands for. */
public class Sh_CustomerMapping extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_SH_CUSTOMERMAPPING";
	/**
	 * Keyed by the shadow id alone, so each shadow customer maps to at most one customer id, while
	 * one customer id may appear in several rows.
	 */
	public static final String PRIMARY_KEY = "sh_customerid";

	protected String sh_customerid;
	protected String customerid;

	public void setSh_customerid(String sh_customerid) { this.sh_customerid = sh_customerid; }
	public String getSh_customerid() { return sh_customerid; }

	public void setCustomerid(String customerid) { this.customerid = customerid; }
	public String getCustomerid() { return customerid; }

	public static Sh_CustomerMapping findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Sh_CustomerMapping.class, pk);
	}

	public static Sh_CustomerMapping[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Sh_CustomerMapping.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Sh_CustomerMapping.class, criteria);
	}

	/**
	 * Searching by customerid goes the other way, from a customer to its shadow ids.
	 */
	public class SearchBean extends Criteria {
		public void setCustomerid(String customerid) { match("customerid", customerid); }
		public void setSh_customerid(String sh_customerid) { match("sh_customerid", sh_customerid); }
	}
}
