/*
 * Extends the shadow service bean with two QoS profile properties and a topology type. A VPN is
 * therefore keyed by the inherited serviceid. Its statics pass Sh_VPN.class to the same inherited
 * methods. Its SearchBean extends the service search bean.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The shadow copy of a VPN: a shadow service with its QoS profiles and topology. */
public class Sh_VPN extends Sh_Service {
	/**
	 * This constant hides Sh_Service.ORIGINAL_TABLE for code that reads Sh_VPN.ORIGINAL_TABLE.
	 */
	public static final String ORIGINAL_TABLE = "V_SH_VPN";

	protected String qosprofile_ce;
	protected String qosprofile_pe;
	protected String vpntopologytype;

	public void setQosprofile_ce(String qosprofile_ce) { this.qosprofile_ce = qosprofile_ce; }
	public String getQosprofile_ce() { return qosprofile_ce; }

	public void setQosprofile_pe(String qosprofile_pe) { this.qosprofile_pe = qosprofile_pe; }
	public String getQosprofile_pe() { return qosprofile_pe; }

	public void setVpntopologytype(String vpntopologytype) { this.vpntopologytype = vpntopologytype; }
	public String getVpntopologytype() { return vpntopologytype; }

	/**
	 * Hides Sh_Service.findByPrimaryKey, which has the same parameters, and returns Sh_VPN.
	 */
	public static Sh_VPN findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Sh_VPN.class, pk);
	}

	/**
	 * Takes Sh_VPN.SearchBean, so it overloads rather than hides Sh_Service.search. A plain
	 * service search bean resolves to the inherited version.
	 */
	public static Sh_VPN[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Sh_VPN.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Sh_VPN.class, criteria);
	}

	/**
	 * SearchBean adds three VPN setters to all thirteen service ones and needs an Sh_VPN instance
	 * to be created.
	 */
	public class SearchBean extends Sh_Service.SearchBean {
		public void setQosprofile_ce(String qosprofile_ce) { match("qosprofile_ce", qosprofile_ce); }
		public void setQosprofile_pe(String qosprofile_pe) { match("qosprofile_pe", qosprofile_pe); }
		public void setVpntopologytype(String vpntopologytype) { match("vpntopologytype", vpntopologytype); }
	}
}
