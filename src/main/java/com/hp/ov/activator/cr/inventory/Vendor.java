/*
 * Represents a CR_VENDOR row whose only column, vendorname, is also its key. Static lookup, search
 * and count methods pass Vendor.class to inherited generic code.
 */
package com.hp.ov.activator.cr.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A vendor of network equipment, known by its name. */
public class Vendor extends InventoryBean {
	public static final String ORIGINAL_TABLE = "CR_VENDOR";
	public static final String PRIMARY_KEY = "vendorname";

	protected String vendorname;

	public void setVendorname(String vendorname) { this.vendorname = vendorname; }
	public String getVendorname() { return vendorname; }

	public static Vendor findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Vendor.class, pk);
	}

	public static Vendor[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Vendor.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Vendor.class, criteria);
	}

	/**
	 * As an inner class, a SearchBean needs an enclosing Vendor; its single setter records a match
	 * on vendorname.
	 */
	public class SearchBean extends Criteria {
		public void setVendorname(String vendorname) { match("vendorname", vendorname); }
	}
}
