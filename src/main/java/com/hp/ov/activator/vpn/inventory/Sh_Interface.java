/*
 * Carries one interface row as plain fields on top of the termination-point fields it inherits,
 * and reads rows through the inherited generic lookup, search and count helpers with this class as
 * the row type. Its SearchBean extends the termination-point criteria, so one criteria object can
 * filter on both inherited and interface columns before it goes to search or searchCount. The
 * three int columns are filtered by range and the rest by match.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The shadow copy of an interface: a shadow termination point with its addressing, encapsulation, circuits and bundle. */
public class Sh_Interface extends Sh_TerminationPoint {
	/**
	 * Static, so the value used is picked by the class named at the use site, not by the runtime
	 * type of a bean.
	 */
	public static final String ORIGINAL_TABLE = "V_SH_INTERFACE";

	protected String type;
	protected String parentif;
	protected String ipaddr;
	protected String subtype;
	protected String encapsulation;
	protected String ifindex;
	protected String activestate;
	protected String usagestate;
	protected String vlanid;
	/**
	 * dlci, slotsnumber and bandwidth are primitive ints, so a bean whose setter was never called
	 * reports 0 rather than null, and that 0 cannot be told apart from a stored zero.
	 */
	protected int dlci;
	protected String timeslots;
	protected int slotsnumber;
	protected int bandwidth;
	protected String lmitype;
	protected String intftype;
	protected String bundlekey;
	protected String bundleid;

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

	public void setIfindex(String ifindex) { this.ifindex = ifindex; }
	public String getIfindex() { return ifindex; }

	public void setActivestate(String activestate) { this.activestate = activestate; }
	public String getActivestate() { return activestate; }

	public void setUsagestate(String usagestate) { this.usagestate = usagestate; }
	public String getUsagestate() { return usagestate; }

	public void setVlanid(String vlanid) { this.vlanid = vlanid; }
	public String getVlanid() { return vlanid; }

	public void setDlci(int dlci) { this.dlci = dlci; }
	public int getDlci() { return dlci; }

	public void setTimeslots(String timeslots) { this.timeslots = timeslots; }
	public String getTimeslots() { return timeslots; }

	public void setSlotsnumber(int slotsnumber) { this.slotsnumber = slotsnumber; }
	public int getSlotsnumber() { return slotsnumber; }

	public void setBandwidth(int bandwidth) { this.bandwidth = bandwidth; }
	public int getBandwidth() { return bandwidth; }

	public void setLmitype(String lmitype) { this.lmitype = lmitype; }
	public String getLmitype() { return lmitype; }

	public void setIntftype(String intftype) { this.intftype = intftype; }
	public String getIntftype() { return intftype; }

	public void setBundlekey(String bundlekey) { this.bundlekey = bundlekey; }
	public String getBundlekey() { return bundlekey; }

	public void setBundleid(String bundleid) { this.bundleid = bundleid; }
	public String getBundleid() { return bundleid; }

	/**
	 * The three-argument call goes to the inherited overload, not back here, because the argument
	 * count differs; the returned bean is typed as Sh_Interface.
	 */
	public static Sh_Interface findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Sh_Interface.class, pk);
	}

	/**
	 * Results come back typed as an Sh_Interface array, and parameters is handed on unchanged.
	 */
	public static Sh_Interface[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Sh_Interface.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Sh_Interface.class, criteria);
	}

	/**
	 * Inner, not static, so an instance needs an enclosing bean, for example new
	 * Sh_Interface().new SearchBean(); its setters add column conditions to the inherited criteria
	 * instead of storing values.
	 */
	public class SearchBean extends Sh_TerminationPoint.SearchBean {
		public void setActivestate(String activestate) { match("activestate", activestate); }
		/**
		 * Takes a first and a last bound as strings for a range on the int column, so
		 * setBandwidth("64", "2048") asks for bandwidths between 64 and 2048; how an absent bound
		 * is treated is left to range.
		 */
		public void setBandwidth(String first, String last) { range("bandwidth", first, last); }
		public void setBundleid(String bundleid) { match("bundleid", bundleid); }
		public void setBundlekey(String bundlekey) { match("bundlekey", bundlekey); }
		/**
		 * Same two-bound range form as bandwidth, applied to the dlci column.
		 */
		public void setDlci(String first, String last) { range("dlci", first, last); }
		public void setEncapsulation(String encapsulation) { match("encapsulation", encapsulation); }
		public void setIfindex(String ifindex) { match("ifindex", ifindex); }
		public void setIntftype(String intftype) { match("intftype", intftype); }
		public void setIpaddr(String ipaddr) { match("ipaddr", ipaddr); }
		public void setLmitype(String lmitype) { match("lmitype", lmitype); }
		public void setParentif(String parentif) { match("parentif", parentif); }
		public void setSlotsnumber(String first, String last) { range("slotsnumber", first, last); }
		public void setSubtype(String subtype) { match("subtype", subtype); }
		public void setTimeslots(String timeslots) { match("timeslots", timeslots); }
		public void setType(String type) { match("type", type); }
		public void setUsagestate(String usagestate) { match("usagestate", usagestate); }
		public void setVlanid(String vlanid) { match("vlanid", vlanid); }
	}
}
