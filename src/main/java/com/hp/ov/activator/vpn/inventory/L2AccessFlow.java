/*
 * Maps a layer 2 access flow, adding an interface type and a VLAN mapping flag to the inherited
 * access flow fields. Each static finder passes L2AccessFlow.class to the inherited generic
 * lookup, so the result is typed without a cast. The inner SearchBean adds both columns as match
 * criteria for search and searchCount.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A layer 2 access flow. */
public class L2AccessFlow extends AccessFlow {
	public static final String ORIGINAL_TABLE = "V_L2ACCESSFLOW";

	protected String interfacetype;
	protected boolean vlanmapping;

	public void setInterfacetype(String interfacetype) { this.interfacetype = interfacetype; }
	public String getInterfacetype() { return interfacetype; }

	public void setVlanmapping(boolean vlanmapping) { this.vlanmapping = vlanmapping; }
	/**
	 * A null Boolean leaves the flag false instead of failing on unboxing, so null and false can't
	 * be told apart afterwards.
	 */
	public void setVlanmapping(Boolean vlanmapping) { this.vlanmapping = vlanmapping != null && vlanmapping.booleanValue(); }
	public boolean getVlanmapping() { return vlanmapping; }

	public static L2AccessFlow findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, L2AccessFlow.class, pk);
	}

	public static L2AccessFlow[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, L2AccessFlow.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, L2AccessFlow.class, criteria);
	}

	/**
	 * As a non-static inner class it needs an enclosing instance, for example new
	 * L2AccessFlow().new SearchBean().
	 */
	public class SearchBean extends AccessFlow.SearchBean {
		public void setInterfacetype(String interfacetype) { match("interfacetype", interfacetype); }
		/**
		 * The flag is matched from its text form, not as a boolean.
		 */
		public void setVlanmapping(String vlanmapping) { match("vlanmapping", vlanmapping); }
	}
}
