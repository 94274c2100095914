/*
 * Maps a label switched path: ids, head and tail PE with names and addresses, bandwidth,
 * termination point, states, dates, profile name and usage mode, all kept as strings. Lookups go
 * by key, by lspid, or by SearchBean criteria. Two helpers build bandwidth lists of values from
 * the rate limit view. Each method delegates to an inherited generic helper, passing either
 * LSP.class or an SQL query.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import com.hp.ov.activator.cr.inventory.InventoryBean;

/** A label switched path from a head PE to a tail PE, with its bandwidth and profile. */
public class LSP extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_LSP";
	/**
	 * The key column; it equals the lspid field, so findByPrimaryKey and findByLspid look up by
	 * the same column.
	 */
	public static final String PRIMARY_KEY = "lspid";

	protected String lspid;
	protected String tunnelid;
	protected String headpe;
	protected String headpename;
	protected String tailpe;
	protected String tailpename;
	protected String headip;
	protected String tailip;
	protected String headvpnip;
	protected String tailvpnip;
	/**
	 * A String; the values the list helpers offer for it are ratelimitname entries, so it is
	 * compared as a name, not as a number.
	 */
	protected String bandwidth;
	protected String terminationpointid;
	protected String activationstate;
	protected String adminstate;
	/**
	 * Both dates are Strings, so nothing here parses, compares or orders them as dates.
	 */
	protected String activationdate;
	protected String modificationdate;
	protected String lspprofilename;
	protected String usagemode;

	public void setLspid(String lspid) { this.lspid = lspid; }
	public String getLspid() { return lspid; }

	public void setTunnelid(String tunnelid) { this.tunnelid = tunnelid; }
	public String getTunnelid() { return tunnelid; }

	public void setHeadpe(String headpe) { this.headpe = headpe; }
	public String getHeadpe() { return headpe; }

	public void setHeadpename(String headpename) { this.headpename = headpename; }
	public String getHeadpename() { return headpename; }

	public void setTailpe(String tailpe) { this.tailpe = tailpe; }
	public String getTailpe() { return tailpe; }

	public void setTailpename(String tailpename) { this.tailpename = tailpename; }
	public String getTailpename() { return tailpename; }

	public void setHeadip(String headip) { this.headip = headip; }
	public String getHeadip() { return headip; }

	public void setTailip(String tailip) { this.tailip = tailip; }
	public String getTailip() { return tailip; }

	public void setHeadvpnip(String headvpnip) { this.headvpnip = headvpnip; }
	public String getHeadvpnip() { return headvpnip; }

	public void setTailvpnip(String tailvpnip) { this.tailvpnip = tailvpnip; }
	public String getTailvpnip() { return tailvpnip; }

	public void setBandwidth(String bandwidth) { this.bandwidth = bandwidth; }
	public String getBandwidth() { return bandwidth; }

	public void setTerminationpointid(String terminationpointid) { this.terminationpointid = terminationpointid; }
	public String getTerminationpointid() { return terminationpointid; }

	public void setActivationstate(String activationstate) { this.activationstate = activationstate; }
	public String getActivationstate() { return activationstate; }

	public void setAdminstate(String adminstate) { this.adminstate = adminstate; }
	public String getAdminstate() { return adminstate; }

	public void setActivationdate(String activationdate) { this.activationdate = activationdate; }
	public String getActivationdate() { return activationdate; }

	public void setModificationdate(String modificationdate) { this.modificationdate = modificationdate; }
	public String getModificationdate() { return modificationdate; }

	public void setLspprofilename(String lspprofilename) { this.lspprofilename = lspprofilename; }
	public String getLspprofilename() { return lspprofilename; }

	public void setUsagemode(String usagemode) { this.usagemode = usagemode; }
	public String getUsagemode() { return usagemode; }

	public static LSP findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, LSP.class, pk);
	}

	/** The LSP of that id, or null. */
	public static LSP findByLspid(Connection con, String lspid) throws SQLException {
		// lspid is qualified with this class's own view, V_LSP. Since lspid is also PRIMARY_KEY,
		// this reaches the same row as findByPrimaryKey, but through findOne with a where clause
		// and one placeholder.
		return findOne(con, LSP.class, ORIGINAL_TABLE + ".lspid = ?", lspid);
	}

	/** The bandwidths an LSP may take: the rate limits' names, the current one chosen. */
	public static HashMap<String, Object> bandwidthListOfValues(Connection con, String current) throws SQLException {
		// Both selected columns are ratelimitname, so each entry's two parts come from the same
		// name, sorted by name. current is handed on unchanged to listOfValues.
		return listOfValues(con, current, "select ratelimitname, ratelimitname from V_RATELIMIT order by ratelimitname");
	}

	public static HashMap<String, Object> bandwidthListOfValuesByPrimaryKey(Connection con, String key) throws SQLException {
		// Same two-column shape as bandwidthListOfValues, but the placeholder restricts it to the
		// rate limit named key, so no ordering is needed.
		return listOfValuesByPrimaryKey(con, key, "select ratelimitname, ratelimitname from V_RATELIMIT where ratelimitname = ?");
	}

	public static LSP[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, LSP.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, LSP.class, criteria);
	}

	/**
	 * Sixteen columns can be matched, each as text; headpename and tailpename are not among them,
	 * so searches go by PE ids, never PE names.
	 */
	public class SearchBean extends Criteria {
		/**
		 * Dates are matched as the given text, not as a range like the integer criteria in
		 * L3FlowPoint.
		 */
		public void setActivationdate(String activationdate) { match("activationdate", activationdate); }
		public void setActivationstate(String activationstate) { match("activationstate", activationstate); }
		public void setAdminstate(String adminstate) { match("adminstate", adminstate); }
		public void setBandwidth(String bandwidth) { match("bandwidth", bandwidth); }
		public void setHeadip(String headip) { match("headip", headip); }
		public void setHeadpe(String headpe) { match("headpe", headpe); }
		public void setHeadvpnip(String headvpnip) { match("headvpnip", headvpnip); }
		public void setLspid(String lspid) { match("lspid", lspid); }
		public void setLspprofilename(String lspprofilename) { match("lspprofilename", lspprofilename); }
		public void setModificationdate(String modificationdate) { match("modificationdate", modificationdate); }
		public void setTailip(String tailip) { match("tailip", tailip); }
		public void setTailpe(String tailpe) { match("tailpe", tailpe); }
		public void setTailvpnip(String tailvpnip) { match("tailvpnip", tailvpnip); }
		public void setTerminationpointid(String terminationpointid) { match("terminationpointid", terminationpointid); }
		public void setTunnelid(String tunnelid) { match("tunnelid", tunnelid); }
		public void setUsagemode(String usagemode) { match("usagemode", usagemode); }
	}
}
