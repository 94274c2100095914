/*
 * Holds one interface row, made of the fields inherited from DL_TerminationPoint plus the columns
 * of the table named by ORIGINAL_TABLE. Those columns cover the type, the parent interface, the
 * address, VLAN, DLCI, timeslot, bandwidth and bundle data, and a last-update time. The static
 * findByPrimaryKey, search and searchCount pass DL_Interface.class to the generic methods reached
 * through DL_TerminationPoint. Its SearchBean extends the parent's SearchBean, so one criteria
 * object offers the parent's filters plus the ones declared here. Every column declared here is a
 * String except nnmi_lastupdate, which is a Date converted by parseDate and formatDate.
 */
package com.hp.ov.activator.nnmi.dl.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.Map;

/** An interface found by the NNMi discovery load: the termination point and, in its own table, the interface's columns. */
public class DL_Interface extends DL_TerminationPoint {
	/**
	 * Read as DL_Interface.ORIGINAL_TABLE, this constant hides any field of the same name in
	 * DL_TerminationPoint. No PRIMARY_KEY is declared in this class.
	 */
	public static final String ORIGINAL_TABLE = "DL_INTERFACE";

	protected String type;
	protected String parentif;
	protected String ipaddr;
	protected String subtype;
	protected String encapsulation;
	protected String description;
	/**
	 * The ifindex, vlanid, dlci, numberofslots and bandwidth values are held as Strings and stored
	 * as given, with no parsing or range check, and the SearchBean filters them with match, not
	 * range.
	 */
	protected String ifindex;
	protected String activationstate;
	protected String usagestate;
	protected String vlanid;
	protected String vlanmode;
	protected String dlci;
	protected String timeslots;
	protected String numberofslots;
	protected String bandwidth;
	protected String lmitype;
	protected String intftype;
	protected String bundlekey;
	protected String bundleid;
	protected String nnmi_uuid;
	/**
	 * This stays null until one of its setters is called.
	 */
	protected Date nnmi_lastupdate;

	public void setType(String type) { this.type = type; }
	public String getType() { return type; }

	public void setParentif(String parentif) { this.parentif = parentif; }
	public String getParentif() { return parentif; }

	public void setIpaddr(String ipaddr) { this.ipaddr = ipaddr; }
	public String getIpaddr() { return ipaddr; }

	public void setSubtype(String subtype) { this.subtype = subtype; }
	public String getSubtype() { return subtype; }

	public void setEncapsulation(String encapsulation) { this.encapsulation = encapsulation; }
	public String getEncapsulation() { return encapsulation; }

	public void setDescription(String description) { this.description = description; }
	public String getDescription() { return description; }

	public void setIfindex(String ifindex) { this.ifindex = ifindex; }
	public String getIfindex() { return ifindex; }

	public void setActivationstate(String activationstate) { this.activationstate = activationstate; }
	public String getActivationstate() { return activationstate; }

	public void setUsagestate(String usagestate) { this.usagestate = usagestate; }
	public String getUsagestate() { return usagestate; }

	public void setVlanid(String vlanid) { this.vlanid = vlanid; }
	public String getVlanid() { return vlanid; }

	public void setVlanmode(String vlanmode) { this.vlanmode = vlanmode; }
	public String getVlanmode() { return vlanmode; }

	public void setDlci(String dlci) { this.dlci = dlci; }
	public String getDlci() { return dlci; }

	public void setTimeslots(String timeslots) { this.timeslots = timeslots; }
	public String getTimeslots() { return timeslots; }

	public void setNumberofslots(String numberofslots) { this.numberofslots = numberofslots; }
	public String getNumberofslots() { return numberofslots; }

	public void setBandwidth(String bandwidth) { this.bandwidth = bandwidth; }
	public String getBandwidth() { return bandwidth; }

	public void setLmitype(String lmitype) { this.lmitype = lmitype; }
	public String getLmitype() { return lmitype; }

	public void setIntftype(String intftype) { this.intftype = intftype; }
	public String getIntftype() { return intftype; }

	public void setBundlekey(String bundlekey) { this.bundlekey = bundlekey; }
	public String getBundlekey() { return bundlekey; }

	public void setBundleid(String bundleid) { this.bundleid = bundleid; }
	public String getBundleid() { return bundleid; }

	public void setNnmi_uuid(String nnmi_uuid) { this.nnmi_uuid = nnmi_uuid; }
	public String getNnmi_uuid() { return nnmi_uuid; }

	public void setNnmi_lastupdate(Date nnmi_lastupdate) { this.nnmi_lastupdate = nnmi_lastupdate; }
	/**
	 * The text is parsed by the inherited parseDate, so an unparseable value behaves however that
	 * method does.
	 */
	public void setNnmi_lastupdate(String nnmi_lastupdate) { this.nnmi_lastupdate = parseDate(nnmi_lastupdate); }
	/**
	 * Returns text for property readers; use getNnmi_lastupdate_as_date below when the Date itself
	 * is needed.
	 */
	public String getNnmi_lastupdate() { return formatDate(nnmi_lastupdate); }
	public Date getNnmi_lastupdate_as_date() { return nnmi_lastupdate; }

	/**
	 * Returns the subclass type, so callers get a DL_Interface without casting.
	 */
	public static DL_Interface findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, DL_Interface.class, pk);
	}

	/**
	 * The parameter is DL_Interface.SearchBean, so passing a plain DL_TerminationPoint.SearchBean
	 * is a compile error.
	 */
	public static DL_Interface[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, DL_Interface.class, criteria, parameters);
	}

	/**
	 * Counts with the same criteria object that search takes.
	 */
	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, DL_Interface.class, criteria);
	}

	/**
	 * This inner class is created through a DL_Interface instance. It inherits whatever setters
	 * the parent's SearchBean has and adds one per column declared here.
	 */
	public class SearchBean extends DL_TerminationPoint.SearchBean {
		public void setType(String type) { match("type", type); }
		public void setParentif(String parentif) { match("parentif", parentif); }
		public void setIpaddr(String ipaddr) { match("ipaddr", ipaddr); }
		public void setSubtype(String subtype) { match("subtype", subtype); }
		public void setEncapsulation(String encapsulation) { match("encapsulation", encapsulation); }
		public void setDescription(String description) { match("description", description); }
		/**
		 * ifindex is matched as a string, like the other numeric-looking columns here, not given a
		 * range.
		 */
		public void setIfindex(String ifindex) { match("ifindex", ifindex); }
		public void setActivationstate(String activationstate) { match("activationstate", activationstate); }
		public void setUsagestate(String usagestate) { match("usagestate", usagestate); }
		public void setVlanid(String vlanid) { match("vlanid", vlanid); }
		public void setVlanmode(String vlanmode) { match("vlanmode", vlanmode); }
		public void setDlci(String dlci) { match("dlci", dlci); }
		public void setTimeslots(String timeslots) { match("timeslots", timeslots); }
		public void setNumberofslots(String numberofslots) { match("numberofslots", numberofslots); }
		public void setBandwidth(String bandwidth) { match("bandwidth", bandwidth); }
		public void setLmitype(String lmitype) { match("lmitype", lmitype); }
		public void setIntftype(String intftype) { match("intftype", intftype); }
		public void setBundlekey(String bundlekey) { match("bundlekey", bundlekey); }
		public void setBundleid(String bundleid) { match("bundleid", bundleid); }
		public void setNnmi_uuid(String nnmi_uuid) { match("nnmi_uuid", nnmi_uuid); }
		/**
		 * Like the other range setters, this passes both bounds as raw strings to range.
		 */
		public void setNnmi_lastupdate(String first, String last) { range("nnmi_lastupdate", first, last); }
	}
}
