/*
 * Maps a layer 3 access flow: the access flow fields plus address family, primary and secondary
 * network and mask, loopback address, a ce_based_qos flag, domain_id, mdtdata and rp. All values
 * except the flag are kept as strings, so no address or mask is parsed or checked here. The
 * finders delegate to the inherited generic methods with L3AccessFlow.class, and SearchBean
 * exposes all ten columns as match criteria.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A layer 3 access flow. */
public class L3AccessFlow extends AccessFlow {
	public static final String ORIGINAL_TABLE = "V_L3ACCESSFLOW";

	protected String addressfamily;
	protected String ipnet;
	protected String netmask;
	protected String secondaryipnet;
	protected String secondarynetmask;
	protected String loopaddr;
	/**
	 * Primitive, so it defaults to false and holds no null state.
	 */
	protected boolean ce_based_qos;
	protected String domain_id;
	protected String mdtdata;
	protected String rp;

	public void setAddressfamily(String addressfamily) { this.addressfamily = addressfamily; }
	public String getAddressfamily() { return addressfamily; }

	public void setIpnet(String ipnet) { this.ipnet = ipnet; }
	public String getIpnet() { return ipnet; }

	public void setNetmask(String netmask) { this.netmask = netmask; }
	public String getNetmask() { return netmask; }

	public void setSecondaryipnet(String secondaryipnet) { this.secondaryipnet = secondaryipnet; }
	public String getSecondaryipnet() { return secondaryipnet; }

	public void setSecondarynetmask(String secondarynetmask) { this.secondarynetmask = secondarynetmask; }
	public String getSecondarynetmask() { return secondarynetmask; }

	public void setLoopaddr(String loopaddr) { this.loopaddr = loopaddr; }
	public String getLoopaddr() { return loopaddr; }

	public void setCe_based_qos(boolean ce_based_qos) { this.ce_based_qos = ce_based_qos; }
	/**
	 * A null Boolean gives false, so null and an explicit false look the same afterwards.
	 */
	public void setCe_based_qos(Boolean ce_based_qos) { this.ce_based_qos = ce_based_qos != null && ce_based_qos.booleanValue(); }
	public boolean getCe_based_qos() { return ce_based_qos; }

	public void setDomain_id(String domain_id) { this.domain_id = domain_id; }
	public String getDomain_id() { return domain_id; }

	public void setMdtdata(String mdtdata) { this.mdtdata = mdtdata; }
	public String getMdtdata() { return mdtdata; }

	public void setRp(String rp) { this.rp = rp; }
	public String getRp() { return rp; }

	/**
	 * The class literal tells the inherited generic finder what to build, so this returns an
	 * L3AccessFlow with no cast.
	 */
	public static L3AccessFlow findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, L3AccessFlow.class, pk);
	}

	public static L3AccessFlow[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, L3AccessFlow.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, L3AccessFlow.class, criteria);
	}

	/**
	 * All ten columns can be matched, each with the String given; ce_based_qos too is matched from
	 * its text rather than as a boolean. Being inner and non-static, it is built as new
	 * L3AccessFlow().new SearchBean().
	 */
	public class SearchBean extends AccessFlow.SearchBean {
		public void setAddressfamily(String addressfamily) { match("addressfamily", addressfamily); }
		public void setCe_based_qos(String ce_based_qos) { match("ce_based_qos", ce_based_qos); }
		public void setDomain_id(String domain_id) { match("domain_id", domain_id); }
		public void setIpnet(String ipnet) { match("ipnet", ipnet); }
		public void setLoopaddr(String loopaddr) { match("loopaddr", loopaddr); }
		public void setMdtdata(String mdtdata) { match("mdtdata", mdtdata); }
		public void setNetmask(String netmask) { match("netmask", netmask); }
		public void setRp(String rp) { match("rp", rp); }
		public void setSecondaryipnet(String secondaryipnet) { match("secondaryipnet", secondaryipnet); }
		public void setSecondarynetmask(String secondarynetmask) { match("secondarynetmask", secondarynetmask); }
	}
}
