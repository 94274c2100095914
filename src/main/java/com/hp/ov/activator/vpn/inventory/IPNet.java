/*
 * Holds one net row of the V_IPNET view, keyed by ipnetaddr: the net's address and masks, its PE
 * and CE addresses, its pool, and the parent net, start address and entry count it was generated
 * from, all as strings. IPNetExt.generateAndStoreIPNet fills and stores these beans one net at a
 * time. Lookups use the inherited finders with IPNet.class. SearchBean, an inner class built from
 * an instance, adds one column match per setter.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A net of an address pool: its address, masks and the PE and CE addresses in it, and how it was generated. */
public class IPNet extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_IPNET";
	public static final String PRIMARY_KEY = "ipnetaddr";

	protected String ipnetaddr;
	protected String pe1_ipaddr;
	protected String ce1_ipaddr;
	/**
	 * IPNetExt leaves the second PE and CE pair unset.
	 */
	protected String pe2_ipaddr;
	protected String ce2_ipaddr;
	protected String netmask;
	protected String hostmask;
	protected String poolname;
	protected String ipnetaddrstr;
	protected String parentipnetaddr;
	/**
	 * Copied unchanged from the create request onto each generated net, like parentipnetaddr and
	 * numberofentries.
	 */
	protected String startaddress;
	protected String numberofentries;
	protected String addressfamily;
	/**
	 * Transient like IPHost's, so serialization skips it.
	 */
	protected transient int __count;

	public void setIpnetaddr(String ipnetaddr) { this.ipnetaddr = ipnetaddr; }
	public String getIpnetaddr() { return ipnetaddr; }

	public void setPe1_ipaddr(String pe1_ipaddr) { this.pe1_ipaddr = pe1_ipaddr; }
	public String getPe1_ipaddr() { return pe1_ipaddr; }

	public void setCe1_ipaddr(String ce1_ipaddr) { this.ce1_ipaddr = ce1_ipaddr; }
	public String getCe1_ipaddr() { return ce1_ipaddr; }

	public void setPe2_ipaddr(String pe2_ipaddr) { this.pe2_ipaddr = pe2_ipaddr; }
	public String getPe2_ipaddr() { return pe2_ipaddr; }

	public void setCe2_ipaddr(String ce2_ipaddr) { this.ce2_ipaddr = ce2_ipaddr; }
	public String getCe2_ipaddr() { return ce2_ipaddr; }

	public void setNetmask(String netmask) { this.netmask = netmask; }
	public String getNetmask() { return netmask; }

	public void setHostmask(String hostmask) { this.hostmask = hostmask; }
	public String getHostmask() { return hostmask; }

	public void setPoolname(String poolname) { this.poolname = poolname; }
	public String getPoolname() { return poolname; }

	public void setIpnetaddrstr(String ipnetaddrstr) { this.ipnetaddrstr = ipnetaddrstr; }
	public String getIpnetaddrstr() { return ipnetaddrstr; }

	public void setParentipnetaddr(String parentipnetaddr) { this.parentipnetaddr = parentipnetaddr; }
	public String getParentipnetaddr() { return parentipnetaddr; }

	public void setStartaddress(String startaddress) { this.startaddress = startaddress; }
	public String getStartaddress() { return startaddress; }

	public void setNumberofentries(String numberofentries) { this.numberofentries = numberofentries; }
	public String getNumberofentries() { return numberofentries; }

	public void setAddressfamily(String addressfamily) { this.addressfamily = addressfamily; }
	public String getAddressfamily() { return addressfamily; }

	public void set__count(int __count) { this.__count = __count; }
	public int get__count() { return __count; }

	public static IPNet findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, IPNet.class, pk);
	}

	public static IPNet[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, IPNet.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, IPNet.class, criteria);
	}

	/**
	 * Only the address, mask, PE, CE and pool columns can be matched; the generation columns have
	 * no setters.
	 */
	public class SearchBean extends Criteria {
		public void setCe1_ipaddr(String ce1_ipaddr) { match("ce1_ipaddr", ce1_ipaddr); }
		public void setCe2_ipaddr(String ce2_ipaddr) { match("ce2_ipaddr", ce2_ipaddr); }
		public void setHostmask(String hostmask) { match("hostmask", hostmask); }
		public void setIpnetaddr(String ipnetaddr) { match("ipnetaddr", ipnetaddr); }
		public void setIpnetaddrstr(String ipnetaddrstr) { match("ipnetaddrstr", ipnetaddrstr); }
		public void setNetmask(String netmask) { match("netmask", netmask); }
		public void setPe1_ipaddr(String pe1_ipaddr) { match("pe1_ipaddr", pe1_ipaddr); }
		public void setPe2_ipaddr(String pe2_ipaddr) { match("pe2_ipaddr", pe2_ipaddr); }
		public void setPoolname(String poolname) { match("poolname", poolname); }
	}
}
