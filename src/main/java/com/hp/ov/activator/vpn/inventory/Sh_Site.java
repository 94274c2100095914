/*
 * Extends the shadow service bean with six site properties. A site is therefore looked up and
 * searched through the inherited serviceid key and service columns as well as its own. Its statics
 * pass Sh_Site.class to the same inherited methods. Its SearchBean adds site filters on top of the
 * service search bean.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The shadow copy of a site: a shadow service with its AS number, OSPF area and address. */
public class Sh_Site extends Sh_Service {
	/**
	 * This constant hides Sh_Service.ORIGINAL_TABLE. Sh_Site.ORIGINAL_TABLE reads this value,
	 * while code written against Sh_Service reads the service one.
	 */
	public static final String ORIGINAL_TABLE = "V_SH_SITE";

	protected String remoteasn;
	protected String ospf_area;
	protected String siteoforigin;
	/**
	 * managed is the only primitive field in the shadow beans here, so an unset value is false,
	 * not null.
	 */
	protected boolean managed;
	protected String multicast;
	protected String postaladdress;

	public void setRemoteasn(String remoteasn) { this.remoteasn = remoteasn; }
	public String getRemoteasn() { return remoteasn; }

	public void setOspf_area(String ospf_area) { this.ospf_area = ospf_area; }
	public String getOspf_area() { return ospf_area; }

	public void setSiteoforigin(String siteoforigin) { this.siteoforigin = siteoforigin; }
	public String getSiteoforigin() { return siteoforigin; }

	public void setManaged(boolean managed) { this.managed = managed; }
	/**
	 * This overload maps null to false through Boolean.TRUE.equals. For example, null gives false,
	 * Boolean.FALSE gives false and Boolean.TRUE gives true.
	 */
	public void setManaged(Boolean managed) { this.managed = Boolean.TRUE.equals(managed); }
	public boolean getManaged() { return managed; }

	public void setMulticast(String multicast) { this.multicast = multicast; }
	public String getMulticast() { return multicast; }

	public void setPostaladdress(String postaladdress) { this.postaladdress = postaladdress; }
	public String getPostaladdress() { return postaladdress; }

	public static Sh_Site findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Sh_Site.class, pk);
	}

	/**
	 * criteria here is Sh_Site.SearchBean. A call given a bare Sh_Service.SearchBean resolves to
	 * the inherited search instead, which returns Sh_Service[].
	 */
	public static Sh_Site[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Sh_Site.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Sh_Site.class, criteria);
	}

	/**
	 * The outer Sh_Site instance is used to create it with new SearchBean() from this class.
	 */
	public class SearchBean extends Sh_Service.SearchBean {
		public void setRemoteasn(String remoteasn) { match("remoteasn", remoteasn); }
		public void setOspf_area(String ospf_area) { match("ospf_area", ospf_area); }
		public void setSiteoforigin(String siteoforigin) { match("siteoforigin", siteoforigin); }
		/**
		 * The managed filter takes a String, while the bean's own setters take boolean or Boolean,
		 * so callers pass the value as text.
		 */
		public void setManaged(String managed) { match("managed", managed); }
		public void setMulticast(String multicast) { match("multicast", multicast); }
		public void setPostaladdress(String postaladdress) { match("postaladdress", postaladdress); }
	}
}
