/*
 * Holds one row of V_MCASTMIGRATIONPARAM, a name and a job limit, and reads such rows by key, by
 * criteria or as a count through the inventory base class.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import com.hp.ov.activator.cr.inventory.InventoryBean;

/** The multicast migration settings: how many migration jobs may run. */
public class MCASTMigrationParam extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_MCASTMIGRATIONPARAM";
	public static final String PRIMARY_KEY = "idname";

	protected String idname;
	/**
	 * A primitive int, so a bean whose limit was never set reads 0 rather than null.
	 */
	protected int maxmigrationjobs;

	public void setIdname(String idname) { this.idname = idname; }
	public String getIdname() { return idname; }

	public void setMaxmigrationjobs(int maxmigrationjobs) { this.maxmigrationjobs = maxmigrationjobs; }
	public int getMaxmigrationjobs() { return maxmigrationjobs; }

	public static MCASTMigrationParam findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, MCASTMigrationParam.class, pk);
	}

	public static MCASTMigrationParam[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, MCASTMigrationParam.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, MCASTMigrationParam.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setIdname(String idname) { match("idname", idname); }
		/**
		 * The job limit is searched by a span rather than an exact value: both bounds go to range
		 * as strings, such as "1" and "5".
		 */
		public void setMaxmigrationjobs(String first, String last) { range("maxmigrationjobs", first, last); }
	}
}
