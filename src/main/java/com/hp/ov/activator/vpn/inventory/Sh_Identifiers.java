/*
 * Holds one row of identifier counters as two string fields and reaches stored rows only through
 * the inherited lookup, search and count helpers, each called with this class as the row type. A
 * caller builds a SearchBean, sets the columns to match, and passes it to search or searchCount,
 * while findByPrimaryKey takes the max_serviceid value directly.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The shadow copy of the identifier counters: the highest service id and customer id handed out. */
public class Sh_Identifiers extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_SH_IDENTIFIERS";
	/**
	 * The key is the service counter column, so findByPrimaryKey expects a max_serviceid value,
	 * not a customer one.
	 */
	public static final String PRIMARY_KEY = "max_serviceid";

	protected String max_serviceid;
	protected String max_customerid;

	public void setMax_serviceid(String max_serviceid) { this.max_serviceid = max_serviceid; }
	public String getMax_serviceid() { return max_serviceid; }

	public void setMax_customerid(String max_customerid) { this.max_customerid = max_customerid; }
	public String getMax_customerid() { return max_customerid; }

	public static Sh_Identifiers findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Sh_Identifiers.class, pk);
	}

	public static Sh_Identifiers[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Sh_Identifiers.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Sh_Identifiers.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setMax_customerid(String max_customerid) { match("max_customerid", max_customerid); }
		public void setMax_serviceid(String max_serviceid) { match("max_serviceid", max_serviceid); }
	}
}
