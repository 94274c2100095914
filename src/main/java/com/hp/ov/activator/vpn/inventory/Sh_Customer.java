/*
 * Maps V_SH_CUSTOMER rows, keyed by customerid, to beans that carry the customer's name and three
 * text columns, marker, uploadstatus and dbprimarykey, which other shadow beans in this package
 * also hold. Lookup and search delegate to the inherited InventoryBean helpers with
 * Sh_Customer.class.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The shadow copy of a customer: its id and name, with the marks of its upload. */
public class Sh_Customer extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_SH_CUSTOMER";
	/**
	 * The key is customerid, not dbprimarykey; dbprimarykey is an ordinary column here and is
	 * searched only by match.
	 */
	public static final String PRIMARY_KEY = "customerid";

	protected String customerid;
	protected String customername;
	protected String marker;
	protected String uploadstatus;
	/**
	 * Every field is a String, so any typing or formatting is left to the code that sets them.
	 */
	protected String dbprimarykey;

	public void setCustomerid(String customerid) { this.customerid = customerid; }
	public String getCustomerid() { return customerid; }

	public void setCustomername(String customername) { this.customername = customername; }
	public String getCustomername() { return customername; }

	public void setMarker(String marker) { this.marker = marker; }
	public String getMarker() { return marker; }

	public void setUploadstatus(String uploadstatus) { this.uploadstatus = uploadstatus; }
	public String getUploadstatus() { return uploadstatus; }

	public void setDbprimarykey(String dbprimarykey) { this.dbprimarykey = dbprimarykey; }
	public String getDbprimarykey() { return dbprimarykey; }

	public static Sh_Customer findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Sh_Customer.class, pk);
	}

	public static Sh_Customer[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Sh_Customer.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Sh_Customer.class, criteria);
	}

	/**
	 * An inner, non-static class, created with new Sh_Customer().new SearchBean(); each of the
	 * five setters adds an equality match.
	 */
	public class SearchBean extends Criteria {
		public void setCustomerid(String customerid) { match("customerid", customerid); }
		public void setCustomername(String customername) { match("customername", customername); }
		public void setMarker(String marker) { match("marker", marker); }
		public void setUploadstatus(String uploadstatus) { match("uploadstatus", uploadstatus); }
		public void setDbprimarykey(String dbprimarykey) { match("dbprimarykey", dbprimarykey); }
	}
}
