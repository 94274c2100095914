/*
 * Adds layer 3 addressing and multicast fields to the inherited access-flow bean and fetches rows
 * of that table through the inherited generic helpers, typed as this class. Its SearchBean builds
 * on the access-flow criteria, so inherited and layer 3 columns can be filtered together.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The shadow copy of a layer 3 access flow: a shadow access flow with its addressing and multicast data. */
public class Sh_L3AccessFlow extends Sh_AccessFlow {
	public static final String ORIGINAL_TABLE = "V_SH_L3ACCESSFLOW";

	protected String ipnet;
	protected String netmask;
	protected String loopaddr;
	protected String addressfamily;
	/**
	 * A primitive boolean, so it is false until set and cannot hold an unknown value.
	 */
	protected boolean ce_based_qos;
	protected String domain_id;
	protected String rp;
	protected String mdtdata;

	public void setIpnet(String ipnet) { this.ipnet = ipnet; }
	public String getIpnet() { return ipnet; }

	public void setNetmask(String netmask) { this.netmask = netmask; }
	public String getNetmask() { return netmask; }

	public void setLoopaddr(String loopaddr) { this.loopaddr = loopaddr; }
	public String getLoopaddr() { return loopaddr; }

	public void setAddressfamily(String addressfamily) { this.addressfamily = addressfamily; }
	public String getAddressfamily() { return addressfamily; }

	public void setCe_based_qos(boolean ce_based_qos) { this.ce_based_qos = ce_based_qos; }
	/**
	 * Boolean.TRUE.equals maps a null argument to false instead of throwing on unboxing; only
	 * Boolean.TRUE gives true. A literal true or false picks the primitive overload.
	 */
	public void setCe_based_qos(Boolean ce_based_qos) { this.ce_based_qos = Boolean.TRUE.equals(ce_based_qos); }
	public boolean getCe_based_qos() { return ce_based_qos; }

	public void setDomain_id(String domain_id) { this.domain_id = domain_id; }
	public String getDomain_id() { return domain_id; }

	public void setRp(String rp) { this.rp = rp; }
	public String getRp() { return rp; }

	public void setMdtdata(String mdtdata) { this.mdtdata = mdtdata; }
	public String getMdtdata() { return mdtdata; }

	/**
	 * Dispatches to the inherited three-argument overload with this class, so the bean comes back
	 * as Sh_L3AccessFlow.
	 */
	public static Sh_L3AccessFlow findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Sh_L3AccessFlow.class, pk);
	}

	public static Sh_L3AccessFlow[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Sh_L3AccessFlow.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Sh_L3AccessFlow.class, criteria);
	}

	/**
	 * Inner class, so it is created through an enclosing bean; ce_based_qos is matched as a string
	 * here, so the caller supplies the column's stored form rather than a Java boolean.
	 */
	public class SearchBean extends Sh_AccessFlow.SearchBean {
		public void setIpnet(String ipnet) { match("ipnet", ipnet); }
		public void setNetmask(String netmask) { match("netmask", netmask); }
		public void setLoopaddr(String loopaddr) { match("loopaddr", loopaddr); }
		public void setAddressfamily(String addressfamily) { match("addressfamily", addressfamily); }
		public void setCe_based_qos(String ce_based_qos) { match("ce_based_qos", ce_based_qos); }
		public void setDomain_id(String domain_id) { match("domain_id", domain_id); }
		public void setRp(String rp) { match("rp", rp); }
		public void setMdtdata(String mdtdata) { match("mdtdata", mdtdata); }
	}
}
