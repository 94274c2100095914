/*
 * Maps rows of V_ASBRFLOWPOINT, each keyed by a termination point id and tied to an access flow
 * through asbrserviceid. Each row also holds a VRF name, PE and CE interface addresses, a
 * protocol, and inbound and outbound QoS profiles and rate limits. Besides the generic lookup,
 * search and count, findByAsbrserviceid lists every point of one flow with a single bound
 * condition.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A flow point of an AS border router access flow. */
public class ASBRFlowPoint extends com.hp.ov.activator.cr.inventory.InventoryBean {
	public static final String ORIGINAL_TABLE = "V_ASBRFLOWPOINT";
	/**
	 * Keyed by terminationpointid, so a termination point has at most one flow point row.
	 */
	public static final String PRIMARY_KEY = "terminationpointid";

	protected String terminationpointid;
	/**
	 * Holds a value of ASBRAccessFlow's key column; findByAsbrserviceid selects on it.
	 */
	protected String asbrserviceid;
	protected String vrfname;
	protected String pe_interfaceip;
	protected String ce_interfaceip;
	protected String protocol;
	/**
	 * The in and out QoS profiles and rate limits are stored as strings; nothing here converts
	 * them to numbers or checks them.
	 */
	protected String qosprofile_in;
	protected String qosprofile_out;
	protected String ratelimit_in;
	protected String ratelimit_out;

	public void setTerminationpointid(String terminationpointid) { this.terminationpointid = terminationpointid; }
	public String getTerminationpointid() { return terminationpointid; }

	public void setAsbrserviceid(String asbrserviceid) { this.asbrserviceid = asbrserviceid; }
	public String getAsbrserviceid() { return asbrserviceid; }

	public void setVrfname(String vrfname) { this.vrfname = vrfname; }
	public String getVrfname() { return vrfname; }

	public void setPe_interfaceip(String pe_interfaceip) { this.pe_interfaceip = pe_interfaceip; }
	public String getPe_interfaceip() { return pe_interfaceip; }

	public void setCe_interfaceip(String ce_interfaceip) { this.ce_interfaceip = ce_interfaceip; }
	public String getCe_interfaceip() { return ce_interfaceip; }

	public void setProtocol(String protocol) { this.protocol = protocol; }
	public String getProtocol() { return protocol; }

	public void setQosprofile_in(String qosprofile_in) { this.qosprofile_in = qosprofile_in; }
	public String getQosprofile_in() { return qosprofile_in; }

	public void setQosprofile_out(String qosprofile_out) { this.qosprofile_out = qosprofile_out; }
	public String getQosprofile_out() { return qosprofile_out; }

	public void setRatelimit_in(String ratelimit_in) { this.ratelimit_in = ratelimit_in; }
	public String getRatelimit_in() { return ratelimit_in; }

	public void setRatelimit_out(String ratelimit_out) { this.ratelimit_out = ratelimit_out; }
	public String getRatelimit_out() { return ratelimit_out; }

	/**
	 * Looks up one flow point by terminationpointid through the inherited finder.
	 */
	public static ASBRFlowPoint findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, ASBRFlowPoint.class, pk);
	}

	/** The flow points of that AS border router access flow. */
	public static ASBRFlowPoint[] findByAsbrserviceid(Connection con, String asbrserviceid) throws SQLException {
		// The condition is qualified with ORIGINAL_TABLE, giving V_ASBRFLOWPOINT.asbrserviceid =
		// ?, and asbrserviceid is bound to that placeholder; for example, the value S1 selects
		// every point whose asbrserviceid is S1. A flow with no points gives whatever the
		// inherited find returns for no rows.
		return find(con, ASBRFlowPoint.class, ORIGINAL_TABLE + ".asbrserviceid = ?", null, asbrserviceid);
	}

	/**
	 * Filters come from criteria, and parameters is passed to the inherited search unchanged.
	 */
	public static ASBRFlowPoint[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, ASBRFlowPoint.class, criteria, parameters);
	}

	/**
	 * Counts rows for the same criteria, without the parameters map.
	 */
	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, ASBRFlowPoint.class, criteria);
	}

	/**
	 * Not static, so it is created from an ASBRFlowPoint instance; each setter hands its raw
	 * string to match under the column of the same name.
	 */
	public class SearchBean extends Criteria {
		public void setAsbrserviceid(String asbrserviceid) { match("asbrserviceid", asbrserviceid); }
		public void setCe_interfaceip(String ce_interfaceip) { match("ce_interfaceip", ce_interfaceip); }
		public void setPe_interfaceip(String pe_interfaceip) { match("pe_interfaceip", pe_interfaceip); }
		public void setProtocol(String protocol) { match("protocol", protocol); }
		public void setQosprofile_in(String qosprofile_in) { match("qosprofile_in", qosprofile_in); }
		public void setQosprofile_out(String qosprofile_out) { match("qosprofile_out", qosprofile_out); }
		public void setRatelimit_in(String ratelimit_in) { match("ratelimit_in", ratelimit_in); }
		public void setRatelimit_out(String ratelimit_out) { match("ratelimit_out", ratelimit_out); }
		public void setTerminationpointid(String terminationpointid) { match("terminationpointid", terminationpointid); }
		public void setVrfname(String vrfname) { match("vrfname", vrfname); }
	}
}
