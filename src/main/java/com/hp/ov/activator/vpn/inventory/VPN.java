/*
 * Holds one VPN row as a bean: name, CE and PE QoS profile names, and topology type. The static
 * finders pass VPN.class to the inherited lookups. The inner search bean adds matches on the two
 * profiles and the topology type to those of Service's search bean.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A VPN: a service that sites join. */
public class VPN extends Service {
	public static final String ORIGINAL_TABLE = "V_VPN";

	/**
	 * Has no match setter in this class's search bean.
	 */
	protected String name;
	protected String qosprofile_ce;
	protected String qosprofile_pe;
	protected String vpntopologytype;

	public void setName(String name) { this.name = name; }
	public String getName() { return name; }

	public void setQosprofile_ce(String qosprofile_ce) { this.qosprofile_ce = qosprofile_ce; }
	public String getQosprofile_ce() { return qosprofile_ce; }

	public void setQosprofile_pe(String qosprofile_pe) { this.qosprofile_pe = qosprofile_pe; }
	public String getQosprofile_pe() { return qosprofile_pe; }

	public void setVpntopologytype(String vpntopologytype) { this.vpntopologytype = vpntopologytype; }
	public String getVpntopologytype() { return vpntopologytype; }

	public static VPN findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, VPN.class, pk);
	}

	public static VPN[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, VPN.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, VPN.class, criteria);
	}

	/**
	 * An inner class, so it is created through a VPN instance, as in new VPN().new SearchBean().
	 */
	public class SearchBean extends Service.SearchBean {
		public void setQosprofile_ce(String qosprofile_ce) { match("qosprofile_ce", qosprofile_ce); }
		public void setQosprofile_pe(String qosprofile_pe) { match("qosprofile_pe", qosprofile_pe); }
		public void setVpntopologytype(String vpntopologytype) { match("vpntopologytype", vpntopologytype); }
	}
}
