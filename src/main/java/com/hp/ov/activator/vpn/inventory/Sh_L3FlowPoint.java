/*
 * Extends the flow-point bean with VRF name, interface addresses, routing protocol ids, static
 * routes and a prefix limit, and loads rows through the inherited generic lookup, search and count
 * helpers typed as this class. A caller sets values on a SearchBean, which adds match or range
 * conditions to the flow-point criteria it extends, then passes it to search or searchCount.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The shadow copy of a layer 3 flow point: a shadow flow point with its VRF, addresses and routing. */
public class Sh_L3FlowPoint extends Sh_FlowPoint {
	public static final String ORIGINAL_TABLE = "V_SH_L3FLOWPOINT";

	protected String vrfname;
	protected String pe_interfaceip;
	protected String ce_interfaceip;
	protected String protocol;
	protected String ospf_id;
	protected String rip_id;
	protected String staticroutes;
	/**
	 * Primitive int, so an unset limit reads as 0.
	 */
	protected int maximum_prefix;
	/**
	 * Primitive, so false both when unset and when set from a null Boolean.
	 */
	protected boolean soo_configured;
	protected String loopbackid;
	protected String mcar;
	protected String mcos;

	public void setVrfname(String vrfname) { this.vrfname = vrfname; }
	public String getVrfname() { return vrfname; }

	public void setPe_interfaceip(String pe_interfaceip) { this.pe_interfaceip = pe_interfaceip; }
	public String getPe_interfaceip() { return pe_interfaceip; }

	public void setCe_interfaceip(String ce_interfaceip) { this.ce_interfaceip = ce_interfaceip; }
	public String getCe_interfaceip() { return ce_interfaceip; }

	public void setProtocol(String protocol) { this.protocol = protocol; }
	public String getProtocol() { return protocol; }

	public void setOspf_id(String ospf_id) { this.ospf_id = ospf_id; }
	public String getOspf_id() { return ospf_id; }

	public void setRip_id(String rip_id) { this.rip_id = rip_id; }
	public String getRip_id() { return rip_id; }

	public void setStaticroutes(String staticroutes) { this.staticroutes = staticroutes; }
	public String getStaticroutes() { return staticroutes; }

	public void setMaximum_prefix(int maximum_prefix) { this.maximum_prefix = maximum_prefix; }
	public int getMaximum_prefix() { return maximum_prefix; }

	public void setSoo_configured(boolean soo_configured) { this.soo_configured = soo_configured; }
	/**
	 * Boolean.TRUE.equals turns null into false, so setSoo_configured(null) stores false and
	 * Boolean.TRUE stores true; a literal true or false picks the primitive overload instead.
	 */
	public void setSoo_configured(Boolean soo_configured) { this.soo_configured = Boolean.TRUE.equals(soo_configured); }
	public boolean getSoo_configured() { return soo_configured; }

	public void setLoopbackid(String loopbackid) { this.loopbackid = loopbackid; }
	public String getLoopbackid() { return loopbackid; }

	public void setMcar(String mcar) { this.mcar = mcar; }
	public String getMcar() { return mcar; }

	public void setMcos(String mcos) { this.mcos = mcos; }
	public String getMcos() { return mcos; }

	/**
	 * Overload resolution sends the three-argument call to the inherited helper, not back into
	 * this method.
	 */
	public static Sh_L3FlowPoint findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Sh_L3FlowPoint.class, pk);
	}

	public static Sh_L3FlowPoint[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Sh_L3FlowPoint.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Sh_L3FlowPoint.class, criteria);
	}

	/**
	 * Inner class needing an enclosing instance; its setters record conditions instead of storing
	 * values.
	 */
	public class SearchBean extends Sh_FlowPoint.SearchBean {
		public void setVrfname(String vrfname) { match("vrfname", vrfname); }
		public void setPe_interfaceip(String pe_interfaceip) { match("pe_interfaceip", pe_interfaceip); }
		public void setCe_interfaceip(String ce_interfaceip) { match("ce_interfaceip", ce_interfaceip); }
		public void setProtocol(String protocol) { match("protocol", protocol); }
		public void setOspf_id(String ospf_id) { match("ospf_id", ospf_id); }
		public void setRip_id(String rip_id) { match("rip_id", rip_id); }
		public void setStaticroutes(String staticroutes) { match("staticroutes", staticroutes); }
		/**
		 * A range on the int column from two string bounds, so ("100", "500") asks for limits
		 * between 100 and 500; every other setter here is a single-value match.
		 */
		public void setMaximum_prefix(String first, String last) { range("maximum_prefix", first, last); }
		/**
		 * The boolean column is matched through its string form, which the caller must supply as
		 * the column holds it.
		 */
		public void setSoo_configured(String soo_configured) { match("soo_configured", soo_configured); }
		public void setLoopbackid(String loopbackid) { match("loopbackid", loopbackid); }
		public void setMcar(String mcar) { match("mcar", mcar); }
		public void setMcos(String mcos) { match("mcos", mcos); }
	}
}
