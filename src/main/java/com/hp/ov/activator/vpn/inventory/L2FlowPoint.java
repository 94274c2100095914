/*
 * Maps a layer 2 flow point, adding connection id, facing and service type to the inherited flow
 * point fields. Besides key lookup, search and count, it finds the flow points attached to one
 * site's access flows through a subquery. Every finder passes L2FlowPoint.class so its results
 * come back typed.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A layer 2 flow point. */
public class L2FlowPoint extends FlowPoint {
	public static final String ORIGINAL_TABLE = "V_L2FLOWPOINT";

	protected String connectionid;
	protected String facing;
	protected String servicetype;

	public void setConnectionid(String connectionid) { this.connectionid = connectionid; }
	public String getConnectionid() { return connectionid; }

	public void setFacing(String facing) { this.facing = facing; }
	public String getFacing() { return facing; }

	public void setServicetype(String servicetype) { this.servicetype = servicetype; }
	public String getServicetype() { return servicetype; }

	public static L2FlowPoint findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, L2FlowPoint.class, pk);
	}

	/** The layer 2 flow points of the access flows of that site. */
	public static L2FlowPoint[] findBySiteid(Connection con, String siteid) throws SQLException {
		// FlowPoint.ORIGINAL_TABLE qualifies the column because ORIGINAL_TABLE alone, inside this
		// class, would mean its own view. Example: if site S has access flows with service ids A
		// and B, flow points whose attachmentid is A or B are returned; siteid fills the single
		// placeholder.
		return find(con, L2FlowPoint.class, FlowPoint.ORIGINAL_TABLE + ".attachmentid in (select serviceid from V_ACCESSFLOW where siteid = ?)", null, siteid);
	}

	public static L2FlowPoint[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, L2FlowPoint.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, L2FlowPoint.class, criteria);
	}

	/**
	 * Beyond the inherited criteria only connectionid and facing can be matched; servicetype has
	 * no setter here.
	 */
	public class SearchBean extends FlowPoint.SearchBean {
		public void setConnectionid(String connectionid) { match("connectionid", connectionid); }
		public void setFacing(String facing) { match("facing", facing); }
	}
}
