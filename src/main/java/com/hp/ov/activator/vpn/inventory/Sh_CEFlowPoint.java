/*
 * Adds a network element id to the shadow flow point, read from V_SH_CEFLOWPOINT. Its static
 * lookup and search hand Sh_CEFlowPoint.class to the inherited helpers.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The shadow copy of a CE flow point: a shadow flow point on a network element. */
public class Sh_CEFlowPoint extends Sh_FlowPoint {
	/**
	 * Only the table name is redeclared; PRIMARY_KEY is inherited from Sh_FlowPoint, so it is
	 * still terminationpointid.
	 */
	public static final String ORIGINAL_TABLE = "V_SH_CEFLOWPOINT";

	protected String ne_id;

	public void setNe_id(String ne_id) { this.ne_id = ne_id; }
	public String getNe_id() { return ne_id; }

	public static Sh_CEFlowPoint findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Sh_CEFlowPoint.class, pk);
	}

	public static Sh_CEFlowPoint[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Sh_CEFlowPoint.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Sh_CEFlowPoint.class, criteria);
	}

	/**
	 * Inherits all nine Sh_FlowPoint criteria and adds ne_id.
	 */
	public class SearchBean extends Sh_FlowPoint.SearchBean {
		public void setNe_id(String ne_id) { match("ne_id", ne_id); }
	}
}
