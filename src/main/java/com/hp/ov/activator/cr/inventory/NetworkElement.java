/*
 * Maps network elements, keyed by networkelementid, onto CR_NETWORKELEMENT: the element's network,
 * location, addresses, access settings, vendor data, states, community strings, nnmi fields and
 * region. Plain getters and setters carry the columns, with Boolean and String overloads that
 * convert screen input. The list-of-values methods supply choices for the foreign columns, and
 * three of them depend on an earlier choice: locations follow the chosen network's region, while
 * OS versions and element types follow the chosen vendor. Lookups and searches pass
 * NetworkElement.class to the inherited helpers.
 */
package com.hp.ov.activator.cr.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * A network element of the common resource model: a device in a network and a location, its
 * access (passwords stored encrypted, as the screens give them), vendor, OS version and type.
 */
public class NetworkElement extends InventoryBean {
	public static final String ORIGINAL_TABLE = "CR_NETWORKELEMENT";
	public static final String PRIMARY_KEY = "networkelementid";

	protected String networkelementid;
	/**
	 * Holds a CR_NETWORK networkid, as networkidListOfValues shows; locationListOfValues needs it
	 * to find the region.
	 */
	protected String networkid;
	protected String name;
	protected String description;
	/**
	 * Holds a CR_LOCATION name; locationListOfValues offers only locations in the region of
	 * networkid's network.
	 */
	protected String location;
	protected String ip;
	protected String management_ip;
	protected String managementinterface;
	protected boolean pwpolicyenabled;
	/**
	 * Holds a CR_PWPOLICY pwpolicyid, the key that pwpolicyListOfValues returns, not the policy
	 * name.
	 */
	protected String pwpolicy;
	protected boolean usernameenabled;
	protected String username;
	protected String password;
	protected String enablepassword;
	protected boolean effectiveusernameenabled;
	protected String effectiveusername;
	protected String effectivepassword;
	protected String effectiveenablepassword;
	/**
	 * Holds a CR_VENDOR vendorname and drives the OS version and element type lists; osversion and
	 * elementtype hold the names those lists return.
	 */
	protected String vendor;
	protected String osversion;
	protected String elementtype;
	protected String serialnumber;
	protected String role;
	protected String adminstate;
	protected String lifecyclestate;
	protected String rocommunity;
	protected String rwcommunity;
	protected String nnmi_uuid;
	protected String nnmi_id;
	/**
	 * Kept as a Date; the String accessors below convert through the inherited parseDate and
	 * formatDate.
	 */
	protected Date nnmi_lastupdate;
	/**
	 * Has no criterion in SearchBean, so searches cannot filter on region.
	 */
	protected String region;

	/** The stored (encrypted) passwords while an update screen shows them masked. */
	protected transient String passwordCurrent;
	/**
	 * Like passwordCurrent, this is transient, so default Java serialization leaves it out, and
	 * SearchBean has no criterion for it.
	 */
	protected transient String enablePasswordCurrent;
	/** A count that the screens carry along. */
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

	public void setPwpolicyenabled(boolean pwpolicyenabled) { this.pwpolicyenabled = pwpolicyenabled; }
	/**
	 * Null counts as false, so a null Boolean clears the flag rather than failing on unboxing;
	 * setPwpolicyenabled((Boolean) null) stores false.
	 */
	public void setPwpolicyenabled(Boolean pwpolicyenabled) { this.pwpolicyenabled = pwpolicyenabled != null && pwpolicyenabled.booleanValue(); }
	public boolean getPwpolicyenabled() { return pwpolicyenabled; }

	public void setPwpolicy(String pwpolicy) { this.pwpolicy = pwpolicy; }
	public String getPwpolicy() { return pwpolicy; }

	public void setUsernameenabled(boolean usernameenabled) { this.usernameenabled = usernameenabled; }
	/**
	 * Same null-as-false rule as the Boolean setter of pwpolicyenabled.
	 */
	public void setUsernameenabled(Boolean usernameenabled) { this.usernameenabled = usernameenabled != null && usernameenabled.booleanValue(); }
	public boolean getUsernameenabled() { return usernameenabled; }

	public void setUsername(String username) { this.username = username; }
	public String getUsername() { return username; }

	/**
	 * Stores the string as given, with no encryption or masking in this setter.
	 */
	public void setPassword(String password) { this.password = password; }
	public String getPassword() { return password; }

	public void setEnablepassword(String enablepassword) { this.enablepassword = enablepassword; }
	public String getEnablepassword() { return enablepassword; }

	public void setEffectiveusernameenabled(boolean effectiveusernameenabled) { this.effectiveusernameenabled = effectiveusernameenabled; }
	/**
	 * Same null-as-false rule as the Boolean setter of pwpolicyenabled.
	 */
	public void setEffectiveusernameenabled(Boolean effectiveusernameenabled) { this.effectiveusernameenabled = effectiveusernameenabled != null && effectiveusernameenabled.booleanValue(); }
	public boolean getEffectiveusernameenabled() { return effectiveusernameenabled; }

	public void setEffectiveusername(String effectiveusername) { this.effectiveusername = effectiveusername; }
	public String getEffectiveusername() { return effectiveusername; }

	public void setEffectivepassword(String effectivepassword) { this.effectivepassword = effectivepassword; }
	public String getEffectivepassword() { return effectivepassword; }

	public void setEffectiveenablepassword(String effectiveenablepassword) { this.effectiveenablepassword = effectiveenablepassword; }
	public String getEffectiveenablepassword() { return effectiveenablepassword; }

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

	public void setNnmi_id(String nnmi_id) { this.nnmi_id = nnmi_id; }
	public String getNnmi_id() { return nnmi_id; }

	public void setNnmi_lastupdate(Date nnmi_lastupdate) { this.nnmi_lastupdate = nnmi_lastupdate; }
	/**
	 * Parses the text with the inherited parseDate; the getter below returns formatDate's text, so
	 * the bean property reads and writes text while getNnmi_lastupdate_as_date gives the Date
	 * itself.
	 */
	public void setNnmi_lastupdate(String nnmi_lastupdate) { this.nnmi_lastupdate = parseDate(nnmi_lastupdate); }
	public String getNnmi_lastupdate() { return formatDate(nnmi_lastupdate); }
	public Date getNnmi_lastupdate_as_date() { return nnmi_lastupdate; }

	public void setRegion(String region) { this.region = region; }
	public String getRegion() { return region; }

	/**
	 * Kept apart from password and enablepassword; nothing in this class copies values between
	 * them.
	 */
	public void setPasswordCurrent(String passwordCurrent) { this.passwordCurrent = passwordCurrent; }
	public String getPasswordCurrent() { return passwordCurrent; }

	public void setEnablePasswordCurrent(String enablePasswordCurrent) { this.enablePasswordCurrent = enablePasswordCurrent; }
	public String getEnablePasswordCurrent() { return enablePasswordCurrent; }

	public void set__count(int __count) { this.__count = __count; }
	public int get__count() { return __count; }

	public static NetworkElement findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, NetworkElement.class, pk);
	}

	/**
	 * Reaches the same row as findByPrimaryKey, but through findOne with a condition on
	 * networkelementid qualified by the table name.
	 */
	public static NetworkElement findByNetworkelementid(Connection con, String networkelementid) throws SQLException {
		return findOne(con, NetworkElement.class, ORIGINAL_TABLE + ".networkelementid = ?", networkelementid);
	}

	/** The networks an element may belong to, shown by name. */
	public static HashMap networkidListOfValues(Connection con, String current) throws SQLException {
		return listOfValues(con, current, "select networkid, name from CR_NETWORK order by name");
	}

	public static HashMap networkidListOfValuesByPrimaryKey(Connection con, String networkid) throws SQLException {
		return listOfValuesByPrimaryKey(con, networkid, "select networkid, name from CR_NETWORK where networkid = ?");
	}

	/** The locations of the region of the element's network. */
	public static HashMap locationListOfValues(Connection con, String current, String networkid) throws SQLException {
		// Joins CR_LOCATION to CR_NETWORK on region and keeps only the network given, so for
		// network N1 in region East every East location is offered, ordered by name. The network
		// must be known before this list is requested.
		return listOfValues(con, current, "select l.name, l.name from CR_LOCATION l, CR_NETWORK n "
				+ "where l.region = n.region and n.networkid = ? order by l.name", networkid);
	}

	public static HashMap locationListOfValuesByPrimaryKey(Connection con, String location) throws SQLException {
		// Looks up the location by name alone, without the region join, so a stored location still
		// gets its label even when it lies outside the network's region.
		return listOfValuesByPrimaryKey(con, location, "select name, name from CR_LOCATION where name = ?");
	}

	/** The password policies, shown by name. */
	public static HashMap pwpolicyListOfValues(Connection con, String current) throws SQLException {
		return listOfValues(con, current, "select pwpolicyid, name from CR_PWPOLICY order by name");
	}

	public static HashMap pwpolicyListOfValuesByPrimaryKey(Connection con, String pwpolicy) throws SQLException {
		return listOfValuesByPrimaryKey(con, pwpolicy, "select pwpolicyid, name from CR_PWPOLICY where pwpolicyid = ?");
	}

	public static HashMap vendorListOfValues(Connection con, String current) throws SQLException {
		// The vendor name serves as both key and label.
		return listOfValues(con, current, "select vendorname, vendorname from CR_VENDOR order by vendorname");
	}

	public static HashMap vendorListOfValuesByPrimaryKey(Connection con, String vendor) throws SQLException {
		return listOfValuesByPrimaryKey(con, vendor, "select vendorname, vendorname from CR_VENDOR where vendorname = ?");
	}

	/** The OS versions of the vendor's OS version groups. */
	public static HashMap osversionListOfValues(Connection con, String current, String vendor) throws SQLException {
		// Goes from each version to its group through CR_OSVERSION.osversiongroup and keeps groups
		// whose vendor is the one given. Because the join is inner, a vendor with no groups yields
		// no versions; the vendor must be chosen first.
		return listOfValues(con, current, "select o.osversionname, o.osversionname from CR_OSVERSION o, CR_OSVERSIONGROUP g "
				+ "where o.osversiongroup = g.osversiongroupname and g.vendor = ? order by o.osversionname", vendor);
	}

	/**
	 * Reads CR_OSVERSION by name alone, without the vendor join.
	 */
	public static HashMap osversionListOfValuesByPrimaryKey(Connection con, String osversion) throws SQLException {
		return listOfValuesByPrimaryKey(con, osversion,
				"select osversionname, osversionname from CR_OSVERSION where osversionname = ?");
	}

	/** The element types of the vendor's element type groups. */
	public static HashMap elementtypeListOfValues(Connection con, String current, String vendor) throws SQLException {
		// Same pattern through CR_ELEMENTTYPEGROUP: a type is offered only when its group's vendor
		// matches, ordered by type.
		return listOfValues(con, current, "select t.type, t.type from CR_ELEMENTTYPE t, CR_ELEMENTTYPEGROUP g "
				+ "where t.elementtypegroupname = g.name and g.vendor = ? order by t.type", vendor);
	}

	public static HashMap elementtypeListOfValuesByPrimaryKey(Connection con, String elementtype) throws SQLException {
		return listOfValuesByPrimaryKey(con, elementtype, "select type, type from CR_ELEMENTTYPE where type = ?");
	}

	public static NetworkElement[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, NetworkElement.class, criteria, parameters);
	}

	/**
	 * Takes criteria but no parameters map, unlike search.
	 */
	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, NetworkElement.class, criteria);
	}

	/**
	 * The two flags are matched here as strings, unlike the boolean bean fields. The password,
	 * effective access and region fields have no setters, so they cannot be search criteria.
	 */
	public class SearchBean extends Criteria {
		public void setNetworkelementid(String networkelementid) { match("networkelementid", networkelementid); }
		public void setNetworkid(String networkid) { match("networkid", networkid); }
		public void setName(String name) { match("name", name); }
		public void setDescription(String description) { match("description", description); }
		public void setLocation(String location) { match("location", location); }
		public void setIp(String ip) { match("ip", ip); }
		public void setManagement_ip(String management_ip) { match("management_ip", management_ip); }
		public void setManagementinterface(String managementinterface) { match("managementinterface", managementinterface); }
		public void setPwpolicyenabled(String pwpolicyenabled) { match("pwpolicyenabled", pwpolicyenabled); }
		public void setPwpolicy(String pwpolicy) { match("pwpolicy", pwpolicy); }
		public void setUsernameenabled(String usernameenabled) { match("usernameenabled", usernameenabled); }
		public void setUsername(String username) { match("username", username); }
		public void setVendor(String vendor) { match("vendor", vendor); }
		public void setOsversion(String osversion) { match("osversion", osversion); }
		public void setElementtype(String elementtype) { match("elementtype", elementtype); }
		public void setSerialnumber(String serialnumber) { match("serialnumber", serialnumber); }
		public void setRole(String role) { match("role", role); }
		public void setAdminstate(String adminstate) { match("adminstate", adminstate); }
		public void setLifecyclestate(String lifecyclestate) { match("lifecyclestate", lifecyclestate); }
		public void setRocommunity(String rocommunity) { match("rocommunity", rocommunity); }
		public void setRwcommunity(String rwcommunity) { match("rwcommunity", rwcommunity); }
		public void setNnmi_uuid(String nnmi_uuid) { match("nnmi_uuid", nnmi_uuid); }
		public void setNnmi_id(String nnmi_id) { match("nnmi_id", nnmi_id); }
		/**
		 * The only range criterion: range receives a first and a last bound for nnmi_lastupdate
		 * instead of one value.
		 */
		public void setNnmi_lastupdate(String first, String last) { range("nnmi_lastupdate", first, last); }
	}
}
