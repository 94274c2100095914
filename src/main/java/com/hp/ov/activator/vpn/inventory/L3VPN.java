/*
 * Maps a layer 3 VPN, adding address family, multicast, parentid, rcflag, rtexport and rtimport,
 * all as strings, to the inherited VPN fields. Key lookup, search and count delegate to the
 * inherited generic methods with L3VPN.class so results are typed. SearchBean extends the VPN
 * criteria with three of these columns.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A layer 3 VPN. */
public class L3VPN extends VPN {
	public static final String ORIGINAL_TABLE = "V_L3VPN";

	protected String addressfamily;
	protected String multicast;
	protected String parentid;
	/**
	 * A String, not a boolean, so whatever flag value the row holds is kept as text.
	 */
	protected String rcflag;
	protected String rtexport;
	protected String rtimport;

	public void setAddressfamily(String addressfamily) { this.addressfamily = addressfamily; }
	public String getAddressfamily() { return addressfamily; }

	public void setMulticast(String multicast) { this.multicast = multicast; }
	public String getMulticast() { return multicast; }

	public void setParentid(String parentid) { this.parentid = parentid; }
	public String getParentid() { return parentid; }

	public void setRcflag(String rcflag) { this.rcflag = rcflag; }
	public String getRcflag() { return rcflag; }

	public void setRtexport(String rtexport) { this.rtexport = rtexport; }
	public String getRtexport() { return rtexport; }

	public void setRtimport(String rtimport) { this.rtimport = rtimport; }
	public String getRtimport() { return rtimport; }

	public static L3VPN findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, L3VPN.class, pk);
	}

	public static L3VPN[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, L3VPN.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, L3VPN.class, criteria);
	}

	/**
	 * Only addressfamily, multicast and parentid can be matched here; rcflag, rtexport and
	 * rtimport have no criteria setter.
	 */
	public class SearchBean extends VPN.SearchBean {
		public void setAddressfamily(String addressfamily) { match("addressfamily", addressfamily); }
		public void setMulticast(String multicast) { match("multicast", multicast); }
		public void setParentid(String parentid) { match("parentid", parentid); }
	}
}
