/*
 * Holds one host address row of the V_IPHOST view, keyed by ip. Alongside it are the pool, the
 * text form ipstr, and the parent net, start address and entry count the address was generated
 * from, all as strings. A transient __count field rides along with the columns. Lookups and
 * searches go through the inherited finders with IPHost.class and an inner SearchBean created from
 * an instance.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A host address of an address pool, and how it was generated. */
public class IPHost extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_IPHOST";
	public static final String PRIMARY_KEY = "ip";

	/**
	 * Key column, separate from ipstr; nothing in this class keeps the two in step.
	 */
	protected String ip;
	protected String poolname;
	protected String ipstr;
	protected String parentipnetaddr;
	protected String startaddress;
	protected String numberofentries;
	protected String addressfamily;
	/**
	 * Transient, so Java serialization skips it and it reads back as 0 after deserialization.
	 */
	protected transient int __count;

	public void setIp(String ip) { this.ip = ip; }
	public String getIp() { return ip; }

	public void setPoolname(String poolname) { this.poolname = poolname; }
	public String getPoolname() { return poolname; }

	public void setIpstr(String ipstr) { this.ipstr = ipstr; }
	public String getIpstr() { return ipstr; }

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

	public static IPHost findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, IPHost.class, pk);
	}

	public static IPHost[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, IPHost.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, IPHost.class, criteria);
	}

	/**
	 * Only ip, ipstr and poolname can be matched; the generation columns and the address family
	 * have no setters here.
	 */
	public class SearchBean extends Criteria {
		public void setIp(String ip) { match("ip", ip); }
		public void setIpstr(String ipstr) { match("ipstr", ipstr); }
		public void setPoolname(String poolname) { match("poolname", poolname); }
	}
}
