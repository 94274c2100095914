/*
 * Holds one row of V_SERVICE: a service's customer, contact, name, three dates, state, type and
 * comments, all kept as text. Static methods delegate to the inherited InventoryBean helpers with
 * Service.class, and findAll lets the caller supply a raw where clause. SearchBean turns each
 * setter call into an equality match on one column, so callers fill a criteria object and then
 * hand it to search or searchCount.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A service of the VPN inventory: what VPNs, sites and access flows share. */
public class Service extends com.hp.ov.activator.cr.inventory.InventoryBean {
	public static final String ORIGINAL_TABLE = "V_SERVICE";
	public static final String PRIMARY_KEY = "serviceid";

	protected String serviceid;
	protected String customerid;
	protected String customer;
	protected String contactperson;
	protected String servicename;
	/**
	 * The three dates are plain Strings here, with no parse or format step, unlike the Date fields
	 * of SchedulingPolicy and SetupCE_Workorder.
	 */
	protected String initiationdate;
	protected String activationdate;
	protected String modificationdate;
	protected String state;
	protected String type;
	protected String comments;
	/** A count that the screens may set: no column. */
	protected transient int __count;

	public void setServiceid(String serviceid) { this.serviceid = serviceid; }
	public String getServiceid() { return serviceid; }

	public void setCustomerid(String customerid) { this.customerid = customerid; }
	public String getCustomerid() { return customerid; }

	public void setCustomer(String customer) { this.customer = customer; }
	public String getCustomer() { return customer; }

	public void setContactperson(String contactperson) { this.contactperson = contactperson; }
	public String getContactperson() { return contactperson; }

	public void setServicename(String servicename) { this.servicename = servicename; }
	public String getServicename() { return servicename; }

	public void setInitiationdate(String initiationdate) { this.initiationdate = initiationdate; }
	public String getInitiationdate() { return initiationdate; }

	public void setActivationdate(String activationdate) { this.activationdate = activationdate; }
	public String getActivationdate() { return activationdate; }

	public void setModificationdate(String modificationdate) { this.modificationdate = modificationdate; }
	public String getModificationdate() { return modificationdate; }

	public void setState(String state) { this.state = state; }
	public String getState() { return state; }

	public void setType(String type) { this.type = type; }
	public String getType() { return type; }

	public void setComments(String comments) { this.comments = comments; }
	public String getComments() { return comments; }

	public void set__count(int __count) { this.__count = __count; }
	public int get__count() { return __count; }

	public static Service findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Service.class, pk);
	}

	/** The services that match the where clause. */
	public static Service[] findAll(Connection con, String where) throws SQLException {
		// The where text goes to find unchanged and with null as the bound argument, so any value
		// it needs must already be written into the clause.
		return find(con, Service.class, where, null);
	}

	public static Service[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		// The parameters map is handed to the inherited search unchanged; criteria must be a
		// Service.SearchBean, which ties this overload to this class.
		return search(con, Service.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		// Takes the same criteria object as search, but no parameters map.
		return searchCount(con, Service.class, criteria);
	}

	/**
	 * A non-static inner class, built as new Service().new SearchBean(). Each setter adds a match
	 * on its own column, and the setters are listed alphabetically rather than in field order.
	 */
	public class SearchBean extends Criteria {
		public void setActivationdate(String activationdate) { match("activationdate", activationdate); }
		public void setComments(String comments) { match("comments", comments); }
		public void setContactperson(String contactperson) { match("contactperson", contactperson); }
		public void setCustomerid(String customerid) { match("customerid", customerid); }
		public void setInitiationdate(String initiationdate) { match("initiationdate", initiationdate); }
		public void setModificationdate(String modificationdate) { match("modificationdate", modificationdate); }
		public void setServiceid(String serviceid) { match("serviceid", serviceid); }
		public void setServicename(String servicename) { match("servicename", servicename); }
		public void setState(String state) { match("state", state); }
		public void setType(String type) { match("type", type); }
	}
}
