/*
 * Maps a layer 2 VPN, adding a fixed flag, an interface type and a VLAN id to the inherited VPN
 * fields. Lookups go by primary key, by service id, or by SearchBean criteria. Each delegates to
 * an inherited generic finder with L2VPN.class so the result is typed.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A layer 2 VPN. */
public class L2VPN extends VPN {
	public static final String ORIGINAL_TABLE = "V_L2VPN";

	protected boolean fixed;
	protected String interfacetype;
	protected String vlanid;

	public void setFixed(boolean fixed) { this.fixed = fixed; }
	/**
	 * A null Boolean gives false rather than an unboxing failure.
	 */
	public void setFixed(Boolean fixed) { this.fixed = fixed != null && fixed.booleanValue(); }
	public boolean getFixed() { return fixed; }

	public void setInterfacetype(String interfacetype) { this.interfacetype = interfacetype; }
	public String getInterfacetype() { return interfacetype; }

	public void setVlanid(String vlanid) { this.vlanid = vlanid; }
	public String getVlanid() { return vlanid; }

	public static L2VPN findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, L2VPN.class, pk);
	}

	/** The layer 2 VPN of that service id, or null. */
	public static L2VPN findByServiceid(Connection con, String serviceid) throws SQLException {
		// serviceid is qualified with Service's view name rather than this class's or VPN's; the
		// single placeholder takes serviceid.
		return findOne(con, L2VPN.class, Service.ORIGINAL_TABLE + ".serviceid = ?", serviceid);
	}

	public static L2VPN[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, L2VPN.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, L2VPN.class, criteria);
	}

	public class SearchBean extends VPN.SearchBean {
		/**
		 * fixed is matched from its text, as the other boolean criteria are.
		 */
		public void setFixed(String fixed) { match("fixed", fixed); }
		public void setInterfacetype(String interfacetype) { match("interfacetype", interfacetype); }
		public void setVlanid(String vlanid) { match("vlanid", vlanid); }
	}
}
