/*
 * Holds a shadow service row as string properties, and acts as the base class that Sh_Site and
 * Sh_VPN extend. Those subclasses inherit every field, the serviceid key and these accessors, and
 * add their own columns. Each static lookup passes Sh_Service.class to the inherited method of the
 * same name. The subclasses declare matching statics that pass their own class. The inner
 * SearchBean is also extended by both subclasses' search beans, so service columns can be filtered
 * on any of the three types.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import com.hp.ov.activator.cr.inventory.InventoryBean;

/** The shadow (pending) copy of a service: its customer, name, dates, state and upload status. */
public class Sh_Service extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_SH_SERVICE";
	/**
	 * Sh_Site and Sh_VPN declare no PRIMARY_KEY of their own, so for them this serviceid key is
	 * the one found by name.
	 */
	public static final String PRIMARY_KEY = "serviceid";

	protected String serviceid;
	protected String customerid;
	protected String servicename;
	/**
	 * All three dates are held as Strings; nothing in this class parses them, orders them or
	 * checks their format.
	 */
	protected String initiationdate;
	protected String activationdate;
	protected String modificationdate;
	/**
	 * state is a free String here; no set of allowed values is enforced by this bean.
	 */
	protected String state;
	protected String type;
	protected String contactperson;
	protected String comments;
	protected String marker;
	protected String uploadstatus;
	protected String dbprimarykey;

	/** The count the view screen reads and sets back; no column. */
	protected transient int __count;

	public void setServiceid(String serviceid) { this.serviceid = serviceid; }
	public String getServiceid() { return serviceid; }

	public void setCustomerid(String customerid) { this.customerid = customerid; }
	public String getCustomerid() { return customerid; }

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

	public void setContactperson(String contactperson) { this.contactperson = contactperson; }
	public String getContactperson() { return contactperson; }

	public void setComments(String comments) { this.comments = comments; }
	public String getComments() { return comments; }

	public void setMarker(String marker) { this.marker = marker; }
	public String getMarker() { return marker; }

	public void setUploadstatus(String uploadstatus) { this.uploadstatus = uploadstatus; }
	public String getUploadstatus() { return uploadstatus; }

	public void setDbprimarykey(String dbprimarykey) { this.dbprimarykey = dbprimarykey; }
	public String getDbprimarykey() { return dbprimarykey; }

	/**
	 * Because __count is transient, Java serialization skips it, and a deserialized bean reads 0.
	 * It is also the one property with no SearchBean setter.
	 */
	public void set__count(int __count) { this.__count = __count; }
	public int get__count() { return __count; }

	/**
	 * Sh_Site and Sh_VPN declare static methods with this exact signature and a narrower return
	 * type, which hides this one. The class named at the call site therefore decides which type
	 * comes back.
	 */
	public static Sh_Service findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Sh_Service.class, pk);
	}

	/**
	 * The subclasses' search methods take their own SearchBean types, so they overload this method
	 * rather than hide it. Passing a plain Sh_Service.SearchBean to Sh_Site.search still ends up
	 * here.
	 */
	public static Sh_Service[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Sh_Service.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Sh_Service.class, criteria);
	}

	/**
	 * This search bean has one setter for each of the thirteen stored fields. Sh_Site.SearchBean
	 * and Sh_VPN.SearchBean extend it, so their instances also accept every service column.
	 */
	public class SearchBean extends Criteria {
		public void setServiceid(String serviceid) { match("serviceid", serviceid); }
		public void setCustomerid(String customerid) { match("customerid", customerid); }
		public void setServicename(String servicename) { match("servicename", servicename); }
		public void setInitiationdate(String initiationdate) { match("initiationdate", initiationdate); }
		public void setActivationdate(String activationdate) { match("activationdate", activationdate); }
		public void setModificationdate(String modificationdate) { match("modificationdate", modificationdate); }
		public void setState(String state) { match("state", state); }
		public void setType(String type) { match("type", type); }
		public void setContactperson(String contactperson) { match("contactperson", contactperson); }
		public void setComments(String comments) { match("comments", comments); }
		public void setMarker(String marker) { match("marker", marker); }
		public void setUploadstatus(String uploadstatus) { match("uploadstatus", uploadstatus); }
		public void setDbprimarykey(String dbprimarykey) { match("dbprimarykey", dbprimarykey); }
	}
}
