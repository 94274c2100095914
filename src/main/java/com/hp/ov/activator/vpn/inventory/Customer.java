/*
 * Holds one customer row keyed by customerid, with a name, a contact, an email and a
 * customernameid, all as strings. Static lookups pass Customer.class to the inherited generic
 * methods, so results come back as Customer objects. The inner SearchBean, created from a Customer
 * instance, adds match criteria for four of the five fields.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A customer of the VPN services. */
public class Customer extends com.hp.ov.activator.cr.inventory.InventoryBean {
	public static final String ORIGINAL_TABLE = "V_CUSTOMER";
	public static final String PRIMARY_KEY = "customerid";

	protected String customerid;
	protected String customername;
	protected String customercontact;
	protected String customeremail;
	/**
	 * customernameid has a getter and setter but no criteria setter in SearchBean.
	 */
	protected String customernameid;

	/**
	 * The key is stored as given; this class does not assign or generate it.
	 */
	public void setCustomerid(String customerid) { this.customerid = customerid; }
	public String getCustomerid() { return customerid; }

	public void setCustomername(String customername) { this.customername = customername; }
	public String getCustomername() { return customername; }

	public void setCustomercontact(String customercontact) { this.customercontact = customercontact; }
	public String getCustomercontact() { return customercontact; }

	public void setCustomeremail(String customeremail) { this.customeremail = customeremail; }
	public String getCustomeremail() { return customeremail; }

	public void setCustomernameid(String customernameid) { this.customernameid = customernameid; }
	public String getCustomernameid() { return customernameid; }

	public static Customer findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Customer.class, pk);
	}

	public static Customer[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Customer.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Customer.class, criteria);
	}

	/**
	 * These setters cover the id, name, contact and email, so a search cannot narrow on
	 * customernameid through this class.
	 */
	public class SearchBean extends Criteria {
		public void setCustomercontact(String customercontact) { match("customercontact", customercontact); }
		public void setCustomeremail(String customeremail) { match("customeremail", customeremail); }
		public void setCustomerid(String customerid) { match("customerid", customerid); }
		public void setCustomername(String customername) { match("customername", customername); }
	}
}
