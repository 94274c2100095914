/*
 * Maps rows of DL_NETWORKELEMENT to a bean with one field per column, covering identity,
 * addressing, credentials, SNMP communities, vendor and OS details, lifecycle state and the last
 * update date. Boolean columns accept either a primitive or a boxed value, and the date column can
 * be set from a Date or from text. Two transient fields hold a second copy of each password
 * outside the column set. Lookups, searches and counts go to the generic InventoryBean methods
 * with DL_NetworkElement.class, and networkListOfValues offers the DL_NETWORK ids for the network
 * column.
 */
package com.hp.ov.activator.nnmi.dl.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** A network element found by the NNMi discovery load, its passwords stored encrypted. */
public class DL_NetworkElement extends InventoryBean {
	public static final String ORIGINAL_TABLE = "DL_NETWORKELEMENT";
	/**
	 * The single key column; the element lists in DL_NetworkAttachment also key elements on
	 * nnmi_id.
	 */
	public static final String PRIMARY_KEY = "nnmi_id";

	protected String nnmi_id;
	/**
	 * The value offered for this column by networkListOfValues is DL_NETWORK.id, not finalid.
	 */
	protected String network;
	protected String name;
	protected String description;
	protected String location;
	protected String ip;
	protected String management_ip;
	protected String managementinterface;
	/**
	 * A primitive boolean, so a new bean starts with false until a setter runs; usernameenabled
	 * behaves the same way.
	 */
	protected boolean pwpolicyenabled;
	protected String pwpolicy;
	protected boolean usernameenabled;
	protected String username;
	/**
	 * Set and returned unchanged, because no encoding or decoding happens in this class; the same
	 * holds for enablepassword.
	 */
	protected String password;
	protected String enablepassword;
	protected String vendor;
	protected String osversiongroup;
	protected String osversion;
	protected String elementtypegroup;
	protected String elementtype;
	protected String serialnumber;
	protected String role;
	protected String adminstate;
	protected String lifecyclestate;
	/**
	 * The read-only and read-write community strings are stored as plain text and can each be
	 * filtered through SearchBean.
	 */
	protected String rocommunity;
	protected String rwcommunity;
	protected String nnmi_uuid;
	/**
	 * Held as a Date; text access goes through parseDate and formatDate, as with the other date
	 * column in this package.
	 */
	protected Date nnmi_lastupdate;
	protected String statename;

	/** The stored (encrypted) passwords, kept by the update screen while it shows them masked. */
	protected transient String passwordCurrent;
	/**
	 * Being transient, both current-password fields are skipped by Java serialization and come
	 * back null after a bean is serialized and read back.
	 */
	protected transient String enablePasswordCurrent;

	public void setNnmi_id(String nnmi_id) { this.nnmi_id = nnmi_id; }
	public String getNnmi_id() { return nnmi_id; }

	public void setNetwork(String network) { this.network = network; }
	public String getNetwork() { return network; }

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

	public void setPwpolicyenabled(boolean pwpolicyenabled) { this.pwpolicyenabled = pwpolicyenabled; }
	/**
	 * Null counts as false: Boolean.TRUE gives true, while Boolean.FALSE and null both give false,
	 * so a missing value never throws here.
	 */
	public void setPwpolicyenabled(Boolean pwpolicyenabled) { this.pwpolicyenabled = pwpolicyenabled != null && pwpolicyenabled.booleanValue(); }
	/**
	 * Named get rather than is, which keeps it in line with the other getters in this bean.
	 */
	public boolean getPwpolicyenabled() { return pwpolicyenabled; }

	public void setPwpolicy(String pwpolicy) { this.pwpolicy = pwpolicy; }
	public String getPwpolicy() { return pwpolicy; }

	public void setUsernameenabled(boolean usernameenabled) { this.usernameenabled = usernameenabled; }
	/**
	 * Same null handling as setPwpolicyenabled: a null Boolean leaves usernameenabled false.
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

	public void setOsversiongroup(String osversiongroup) { this.osversiongroup = osversiongroup; }
	public String getOsversiongroup() { return osversiongroup; }

	public void setOsversion(String osversion) { this.osversion = osversion; }
	public String getOsversion() { return osversion; }

	public void setElementtypegroup(String elementtypegroup) { this.elementtypegroup = elementtypegroup; }
	public String getElementtypegroup() { return elementtypegroup; }

	public void setElementtype(String elementtype) { this.elementtype = elementtype; }
	public String getElementtype() { return elementtype; }

	public void setSerialnumber(String serialnumber) { this.serialnumber = serialnumber; }
	public String getSerialnumber() { return serialnumber; }

	public void setRole(String role) { this.role = role; }
	public String getRole() { return role; }

	public void setAdminstate(String adminstate) { this.adminstate = adminstate; }
	public String getAdminstate() { return adminstate; }

	public void setLifecyclestate(String lifecyclestate) { this.lifecyclestate = lifecyclestate; }
	public String getLifecyclestate() { return lifecyclestate; }

	public void setRocommunity(String rocommunity) { this.rocommunity = rocommunity; }
	public String getRocommunity() { return rocommunity; }

	public void setRwcommunity(String rwcommunity) { this.rwcommunity = rwcommunity; }
	public String getRwcommunity() { return rwcommunity; }

	public void setNnmi_uuid(String nnmi_uuid) { this.nnmi_uuid = nnmi_uuid; }
	public String getNnmi_uuid() { return nnmi_uuid; }

	public void setNnmi_lastupdate(Date nnmi_lastupdate) { this.nnmi_lastupdate = nnmi_lastupdate; }
	/**
	 * Text overload that converts through the inherited parseDate into the Date field.
	 */
	public void setNnmi_lastupdate(String nnmi_lastupdate) { this.nnmi_lastupdate = parseDate(nnmi_lastupdate); }
	/**
	 * Returns the text form; getNnmi_lastupdate_as_date returns the Date itself.
	 */
	public String getNnmi_lastupdate() { return formatDate(nnmi_lastupdate); }
	public Date getNnmi_lastupdate_as_date() { return nnmi_lastupdate; }

	public void setStatename(String statename) { this.statename = statename; }
	public String getStatename() { return statename; }

	/**
	 * These accessors touch only the transient copies, never the password and enablepassword
	 * columns.
	 */
	public void setPasswordCurrent(String passwordCurrent) { this.passwordCurrent = passwordCurrent; }
	public String getPasswordCurrent() { return passwordCurrent; }

	public void setEnablePasswordCurrent(String enablePasswordCurrent) { this.enablePasswordCurrent = enablePasswordCurrent; }
	public String getEnablePasswordCurrent() { return enablePasswordCurrent; }

	/**
	 * Looks up one element by nnmi_id through the inherited finder, which builds a
	 * DL_NetworkElement.
	 */
	public static DL_NetworkElement findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, DL_NetworkElement.class, pk);
	}

	/** The discovered networks, by name. */
	public static HashMap networkListOfValues(Connection con, String current) throws SQLException {
		// Uses the same query as DL_NetworkAttachment.networkListOfValues: every network's id and
		// name, ordered by name.
		return listOfValues(con, current, "select id, name from DL_NETWORK order by name");
	}

	public static HashMap networkListOfValuesByPrimaryKey(Connection con, String key) throws SQLException {
		// Binds key to the one placeholder, so at most the network with that id is read.
		return listOfValuesByPrimaryKey(con, key, "select id, name from DL_NETWORK where id = ?");
	}

	public static DL_NetworkElement[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		// Filters come from criteria; parameters is passed to the inherited search unchanged.
		return search(con, DL_NetworkElement.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, DL_NetworkElement.class, criteria);
	}

	/**
	 * Not static, so it is created from a DL_NetworkElement instance; each setter hands its value
	 * to match under its column name.
	 */
	public class SearchBean extends Criteria {
		public void setNnmi_id(String nnmi_id) { match("nnmi_id", nnmi_id); }
		public void setNetwork(String network) { match("network", network); }
		public void setName(String name) { match("name", name); }
		public void setDescription(String description) { match("description", description); }
		public void setLocation(String location) { match("location", location); }
		public void setIp(String ip) { match("ip", ip); }
		public void setManagement_ip(String management_ip) { match("management_ip", management_ip); }
		public void setManagementinterface(String managementinterface) { match("managementinterface", managementinterface); }
		/**
		 * The filter takes the flag as a String even though the field is a boolean, so the caller
		 * supplies its textual form, which goes straight to match; the same applies to
		 * usernameenabled.
		 */
		public void setPwpolicyenabled(String pwpolicyenabled) { match("pwpolicyenabled", pwpolicyenabled); }
		public void setPwpolicy(String pwpolicy) { match("pwpolicy", pwpolicy); }
		public void setUsernameenabled(String usernameenabled) { match("usernameenabled", usernameenabled); }
		public void setUsername(String username) { match("username", username); }
		public void setVendor(String vendor) { match("vendor", vendor); }
		public void setOsversiongroup(String osversiongroup) { match("osversiongroup", osversiongroup); }
		public void setOsversion(String osversion) { match("osversion", osversion); }
		public void setElementtypegroup(String elementtypegroup) { match("elementtypegroup", elementtypegroup); }
		public void setElementtype(String elementtype) { match("elementtype", elementtype); }
		public void setSerialnumber(String serialnumber) { match("serialnumber", serialnumber); }
		public void setRole(String role) { match("role", role); }
		public void setAdminstate(String adminstate) { match("adminstate", adminstate); }
		public void setLifecyclestate(String lifecyclestate) { match("lifecyclestate", lifecyclestate); }
		public void setRocommunity(String rocommunity) { match("rocommunity", rocommunity); }
		public void setRwcommunity(String rwcommunity) { match("rwcommunity", rwcommunity); }
		public void setNnmi_uuid(String nnmi_uuid) { match("nnmi_uuid", nnmi_uuid); }
		/**
		 * Takes a first and a last bound and hands both to range, so it selects elements whose
		 * last update falls within a span.
		 */
		public void setNnmi_lastupdate(String first, String last) { range("nnmi_lastupdate", first, last); }
		public void setStatename(String statename) { match("statename", statename); }
	}
}
