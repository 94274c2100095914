/*
 * Maps a VRRP flag per idname, keyed by idname, to a bean read through the inherited generic
 * finders with L3VRRP.class. SearchBean can match on either column.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** Whether VRRP is used, by name. */
public class L3VRRP extends com.hp.ov.activator.cr.inventory.InventoryBean {
	public static final String ORIGINAL_TABLE = "V_L3VRRP";
	/**
	 * The key column; it equals the idname field, so findByPrimaryKey expects an idname.
	 */
	public static final String PRIMARY_KEY = "idname";

	protected String idname;
	protected boolean vrrp;

	public void setIdname(String idname) { this.idname = idname; }
	public String getIdname() { return idname; }

	public void setVrrp(boolean vrrp) { this.vrrp = vrrp; }
	/**
	 * A null Boolean gives false, which reads as no VRRP.
	 */
	public void setVrrp(Boolean vrrp) { this.vrrp = vrrp != null && vrrp.booleanValue(); }
	public boolean getVrrp() { return vrrp; }

	public static L3VRRP findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, L3VRRP.class, pk);
	}

	public static L3VRRP[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, L3VRRP.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, L3VRRP.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setIdname(String idname) { match("idname", idname); }
		/**
		 * vrrp is matched from its text, not as a boolean.
		 */
		public void setVrrp(String vrrp) { match("vrrp", vrrp); }
	}
}
