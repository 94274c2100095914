/*
 * Maps one row of the discovery table that translates a discovered vendor name into a vendor of
 * the resource model, held in hpsa_vendor. The static lookups hand this class to the finders
 * inherited from InventoryBean. The list-of-values pair reads CR_VENDOR to offer the target
 * vendor, and SearchBean adds column matches for search and searchCount.
 */
package com.hp.ov.activator.cr.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/** Discovery: the vendor that a vendor name found by NNMi stands for. */
public class DL_VendorMapping extends InventoryBean {
	public static final String ORIGINAL_TABLE = "CR_DL_VENDORMAPPING";
	/**
	 * The discovered name is itself the key. Each such name therefore has at most one row, and
	 * findByPrimaryKey takes that name directly.
	 */
	public static final String PRIMARY_KEY = "nnmi_vendor";

	protected String nnmi_vendor;
	protected String hpsa_vendor;

	public void setNnmi_vendor(String nnmi_vendor) { this.nnmi_vendor = nnmi_vendor; }
	public String getNnmi_vendor() { return nnmi_vendor; }

	public void setHpsa_vendor(String hpsa_vendor) { this.hpsa_vendor = hpsa_vendor; }
	public String getHpsa_vendor() { return hpsa_vendor; }

	public static DL_VendorMapping findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, DL_VendorMapping.class, pk);
	}

	/** The vendors to choose from. */
	public static HashMap<String, Object> hpsa_vendorListOfValues(Connection con, String current) throws SQLException {
		return listOfValues(con, current, "select vendorname from CR_VENDOR order by vendorname");
	}

	public static HashMap<String, Object> hpsa_vendorListOfValuesByPrimaryKey(Connection con, String key) throws SQLException {
		return listOfValuesByPrimaryKey(con, key, "select vendorname from CR_VENDOR where vendorname = ?");
	}

	public static DL_VendorMapping[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, DL_VendorMapping.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, DL_VendorMapping.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setNnmi_vendor(String nnmi_vendor) { match("nnmi_vendor", nnmi_vendor); }
		public void setHpsa_vendor(String hpsa_vendor) { match("hpsa_vendor", hpsa_vendor); }
	}
}
