/*
 * Extends the common resource model's link bean with the owning layer 2 VPN id and a BPDU tunnel
 * value, and reads them from its own view. Finders, search and count delegate to the inherited
 * generic methods with L2VC.class. SearchBean extends the link criteria with these two columns.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A layer 2 virtual circuit: a link of the common resource model that belongs to a layer 2 VPN. */
public class L2VC extends com.hp.ov.activator.cr.inventory.Link {
	public static final String ORIGINAL_TABLE = "V_L2VC";

	protected String l2vpn;
	protected String bpdutunnel;

	public void setL2vpn(String l2vpn) { this.l2vpn = l2vpn; }
	public String getL2vpn() { return l2vpn; }

	public void setBpdutunnel(String bpdutunnel) { this.bpdutunnel = bpdutunnel; }
	public String getBpdutunnel() { return bpdutunnel; }

	public static L2VC findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, L2VC.class, pk);
	}

	public static L2VC[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, L2VC.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, L2VC.class, criteria);
	}

	public class SearchBean extends com.hp.ov.activator.cr.inventory.Link.SearchBean {
		public void setL2vpn(String l2vpn) { match("l2vpn", l2vpn); }
		/**
		 * bpdutunnel is a String in both the field and the criterion, so it is matched by its
		 * text.
		 */
		public void setBpdutunnel(String bpdutunnel) { match("bpdutunnel", bpdutunnel); }
	}
}
