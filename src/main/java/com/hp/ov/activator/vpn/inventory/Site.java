/*
 * Holds one site row as a bean: protected fields with plain setters and getters, and a managed
 * flag kept both as a boolean and as text. The static lookups pass Site.class to the inherited
 * finders, so rows come back typed as Site. The nested search bean adds column matches on top of
 * those Service's search bean offers, and search and searchCount take that bean to build their
 * query.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A customer site: a service whose access flows attach it to VPNs. */
public class Site extends Service {
	/**
	 * Names the view the site columns come from; other beans in this package put such a constant
	 * in front of a column name to qualify it, as VPNMembership.findBySiteid does.
	 */
	public static final String ORIGINAL_TABLE = "V_SITE";

	protected String sitename;
	protected String postaladdress;
	protected String region;
	protected String vpnname;
	protected boolean managed;
	/**
	 * Kept apart from managed: setting either one never updates the other, so a caller that needs
	 * both must set both.
	 */
	protected String managedstr;
	protected String remoteasn;
	protected String siteoforigin;
	protected String ospf_area;
	protected String protocol;
	protected String staticroutes;
	protected String multicast;
	protected String l3flowpointid;

	public void setSitename(String sitename) { this.sitename = sitename; }
	public String getSitename() { return sitename; }

	public void setPostaladdress(String postaladdress) { this.postaladdress = postaladdress; }
	public String getPostaladdress() { return postaladdress; }

	public void setRegion(String region) { this.region = region; }
	public String getRegion() { return region; }

	public void setVpnname(String vpnname) { this.vpnname = vpnname; }
	public String getVpnname() { return vpnname; }

	public void setManaged(boolean managed) { this.managed = managed; }
	/**
	 * A null Boolean is stored as false instead of failing with a NullPointerException on
	 * unboxing, so an absent value reads as not managed.
	 */
	public void setManaged(Boolean managed) { this.managed = managed != null && managed.booleanValue(); }
	public boolean getManaged() { return managed; }

	public void setManagedstr(String managedstr) { this.managedstr = managedstr; }
	public String getManagedstr() { return managedstr; }

	public void setRemoteasn(String remoteasn) { this.remoteasn = remoteasn; }
	public String getRemoteasn() { return remoteasn; }

	public void setSiteoforigin(String siteoforigin) { this.siteoforigin = siteoforigin; }
	public String getSiteoforigin() { return siteoforigin; }

	public void setOspf_area(String ospf_area) { this.ospf_area = ospf_area; }
	public String getOspf_area() { return ospf_area; }

	public void setProtocol(String protocol) { this.protocol = protocol; }
	public String getProtocol() { return protocol; }

	public void setStaticroutes(String staticroutes) { this.staticroutes = staticroutes; }
	public String getStaticroutes() { return staticroutes; }

	public void setMulticast(String multicast) { this.multicast = multicast; }
	public String getMulticast() { return multicast; }

	public void setL3flowpointid(String l3flowpointid) { this.l3flowpointid = l3flowpointid; }
	public String getL3flowpointid() { return l3flowpointid; }

	/**
	 * pk goes on unchanged; Site.class picks the bean type that the inherited lookup fills and
	 * returns.
	 */
	public static Site findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Site.class, pk);
	}

	/**
	 * criteria and parameters are handed on as given, with Site.class fixing the element type of
	 * the returned array.
	 */
	public static Site[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Site.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Site.class, criteria);
	}

	/**
	 * A non-static inner class, so an instance needs an enclosing Site, as in new Site().new
	 * SearchBean(). Each setter turns form text into a match on the column of the same name;
	 * sitename, vpnname, protocol, staticroutes and l3flowpointid get no setter in this class.
	 */
	public class SearchBean extends Service.SearchBean {
		public void setManaged(String managed) { match("managed", managed); }
		public void setMulticast(String multicast) { match("multicast", multicast); }
		public void setOspf_area(String ospf_area) { match("ospf_area", ospf_area); }
		public void setPostaladdress(String postaladdress) { match("postaladdress", postaladdress); }
		public void setRegion(String region) { match("region", region); }
		public void setRemoteasn(String remoteasn) { match("remoteasn", remoteasn); }
		public void setSiteoforigin(String siteoforigin) { match("siteoforigin", siteoforigin); }
	}
}
