/*
 * Holds one network element row: identity, location, addresses, sign-in values, type and state,
 * the two community strings and upload bookkeeping, plus a transient count tied to no column. Rows
 * are fetched by networkelementid through findByPrimaryKey, or filtered through a SearchBean
 * passed to search or searchCount, and all three delegate to the inherited generic helpers with
 * this class as the row type. Every criterion is a single-value match, the boolean columns
 * included.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The shadow copy of a network element: where it is, how it is reached and signed in to, and what it is. */
public class Sh_NetworkElement extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_SH_NETWORKELEMENT";
	/**
	 * The key is the element id column, so findByPrimaryKey takes a networkelementid value.
	 */
	public static final String PRIMARY_KEY = "networkelementid";

	protected String networkelementid;
	protected String networkid;
	protected String name;
	protected String description;
	protected String location;
	protected String ip;
	/**
	 * ip and management_ip are separate fields with separate criteria, so a search on one never
	 * checks the other.
	 */
	protected String management_ip;
	protected String managementinterface;
	/**
	 * usernameenabled and backup are primitive booleans, so they read false until set and false
	 * again after a null Boolean.
	 */
	protected boolean usernameenabled;
	protected String username;
	protected String password;
	protected String enablepassword;
	protected String vendor;
	protected String osversion;
	protected String elementtype;
	protected String serialnumber;
	protected String role;
	protected String state;
	protected String lifecyclestate;
	protected boolean backup;
	protected String schpolicyname;
	protected String rocommunity;
	protected String rwcommunity;
	/**
	 * managed and present are strings, not booleans, so their values are whatever text the table
	 * stores.
	 */
	protected String managed;
	protected String present;
	protected String marker;
	protected String uploadstatus;
	protected String dbprimarykey;
	/** Not stored: a count the screens carry along. */
	protected transient int __count;

	public void setNetworkelementid(String networkelementid) { this.networkelementid = networkelementid; }
	public String getNetworkelementid() { return networkelementid; }

	public void setNetworkid(String networkid) { this.networkid = networkid; }
	public String getNetworkid() { return networkid; }

	public void setName(String name) { this.name = name; }
	public String getName() { return name; }

	public void setDescription(String description) { this.description = description; }
	public String getDescription() { return description; }

	public void setLocation(String location) { this.location = location; }
	public String getLocation() { return location; }

	public void setIp(String ip) { this.ip = ip; }
	public String getIp() { return ip; }

	public void setManagement_ip(String management_ip) { this.management_ip = management_ip; }
	public String getManagement_ip() { return management_ip; }

	public void setManagementinterface(String managementinterface) { this.managementinterface = managementinterface; }
	public String getManagementinterface() { return managementinterface; }

	public void setUsernameenabled(boolean usernameenabled) { this.usernameenabled = usernameenabled; }
	/**
	 * Unboxes only after the null check, so null stores false instead of throwing and Boolean.TRUE
	 * stores true; a literal true or false picks the primitive overload.
	 */
	public void setUsernameenabled(Boolean usernameenabled) { this.usernameenabled = usernameenabled != null && usernameenabled.booleanValue(); }
	public boolean getUsernameenabled() { return usernameenabled; }

	public void setUsername(String username) { this.username = username; }
	public String getUsername() { return username; }

	public void setPassword(String password) { this.password = password; }
	public String getPassword() { return password; }

	public void setEnablepassword(String enablepassword) { this.enablepassword = enablepassword; }
	public String getEnablepassword() { return enablepassword; }

	public void setVendor(String vendor) { this.vendor = vendor; }
	public String getVendor() { return vendor; }

	public void setOsversion(String osversion) { this.osversion = osversion; }
	public String getOsversion() { return osversion; }

	public void setElementtype(String elementtype) { this.elementtype = elementtype; }
	public String getElementtype() { return elementtype; }

	public void setSerialnumber(String serialnumber) { this.serialnumber = serialnumber; }
	public String getSerialnumber() { return serialnumber; }

	public void setRole(String role) { this.role = role; }
	public String getRole() { return role; }

	public void setState(String state) { this.state = state; }
	public String getState() { return state; }

	public void setLifecyclestate(String lifecyclestate) { this.lifecyclestate = lifecyclestate; }
	public String getLifecyclestate() { return lifecyclestate; }

	public void setBackup(boolean backup) { this.backup = backup; }
	/**
	 * Same null handling as setUsernameenabled: setBackup(null) leaves backup false.
	 */
	public void setBackup(Boolean backup) { this.backup = backup != null && backup.booleanValue(); }
	public boolean getBackup() { return backup; }

	public void setSchpolicyname(String schpolicyname) { this.schpolicyname = schpolicyname; }
	public String getSchpolicyname() { return schpolicyname; }

	public void setRocommunity(String rocommunity) { this.rocommunity = rocommunity; }
	public String getRocommunity() { return rocommunity; }

	public void setRwcommunity(String rwcommunity) { this.rwcommunity = rwcommunity; }
	public String getRwcommunity() { return rwcommunity; }

	public void setManaged(String managed) { this.managed = managed; }
	public String getManaged() { return managed; }

	public void setPresent(String present) { this.present = present; }
	public String getPresent() { return present; }

	public void setMarker(String marker) { this.marker = marker; }
	public String getMarker() { return marker; }

	public void setUploadstatus(String uploadstatus) { this.uploadstatus = uploadstatus; }
	public String getUploadstatus() { return uploadstatus; }

	public void setDbprimarykey(String dbprimarykey) { this.dbprimarykey = dbprimarykey; }
	public String getDbprimarykey() { return dbprimarykey; }

	/**
	 * The transient modifier keeps __count out of Java serialization, so a bean restored that way
	 * reads 0 here until this is called again.
	 */
	public void set__count(int __count) { this.__count = __count; }
	public int get__count() { return __count; }

	/**
	 * Calls the inherited three-argument overload with this class; the differing argument count
	 * keeps it from calling itself.
	 */
	public static Sh_NetworkElement findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Sh_NetworkElement.class, pk);
	}

	/**
	 * parameters is handed on unchanged; criteria must be this class's SearchBean, not another
	 * bean's.
	 */
	public static Sh_NetworkElement[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Sh_NetworkElement.class, criteria, parameters);
	}

	/**
	 * Takes the same criteria as search without the parameters map, so one SearchBean can serve
	 * both the count and the search.
	 */
	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Sh_NetworkElement.class, criteria);
	}

	/**
	 * Inner, not static, so create it as new Sh_NetworkElement().new SearchBean(); it extends the
	 * base Criteria directly, so only the columns set here and whatever Criteria itself offers can
	 * be filtered.
	 */
	public class SearchBean extends Criteria {
		/**
		 * backup and usernameenabled are matched as strings, so the caller passes the stored form
		 * rather than a Java boolean.
		 */
		public void setBackup(String backup) { match("backup", backup); }
		public void setDbprimarykey(String dbprimarykey) { match("dbprimarykey", dbprimarykey); }
		public void setDescription(String description) { match("description", description); }
		public void setElementtype(String elementtype) { match("elementtype", elementtype); }
		public void setIp(String ip) { match("ip", ip); }
		public void setLifecyclestate(String lifecyclestate) { match("lifecyclestate", lifecyclestate); }
		public void setLocation(String location) { match("location", location); }
		public void setManaged(String managed) { match("managed", managed); }
		public void setManagement_ip(String management_ip) { match("management_ip", management_ip); }
		public void setManagementinterface(String managementinterface) { match("managementinterface", managementinterface); }
		public void setMarker(String marker) { match("marker", marker); }
		public void setName(String name) { match("name", name); }
		public void setNetworkelementid(String networkelementid) { match("networkelementid", networkelementid); }
		public void setNetworkid(String networkid) { match("networkid", networkid); }
		public void setOsversion(String osversion) { match("osversion", osversion); }
		public void setPresent(String present) { match("present", present); }
		public void setRocommunity(String rocommunity) { match("rocommunity", rocommunity); }
		public void setRole(String role) { match("role", role); }
		public void setRwcommunity(String rwcommunity) { match("rwcommunity", rwcommunity); }
		public void setSchpolicyname(String schpolicyname) { match("schpolicyname", schpolicyname); }
		public void setSerialnumber(String serialnumber) { match("serialnumber", serialnumber); }
		public void setState(String state) { match("state", state); }
		public void setUploadstatus(String uploadstatus) { match("uploadstatus", uploadstatus); }
		/**
		 * Every field except password, enablepassword and __count has a match setter here.
		 */
		public void setUsername(String username) { match("username", username); }
		public void setUsernameenabled(String usernameenabled) { match("usernameenabled", usernameenabled); }
		public void setVendor(String vendor) { match("vendor", vendor); }
	}
}
