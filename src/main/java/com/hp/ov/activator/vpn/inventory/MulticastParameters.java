/*
 * Holds one row of V_MULTICASTPARAMETERS, a name and one flag, and reads such rows by key, by
 * criteria or as a count through the inventory base class.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import com.hp.ov.activator.cr.inventory.InventoryBean;

/** The multicast settings of the inventory. */
public class MulticastParameters extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_MULTICASTPARAMETERS";
	public static final String PRIMARY_KEY = "idname";

	protected String idname;
	protected boolean advancedjunipermulticast;

	public void setIdname(String idname) { this.idname = idname; }
	public String getIdname() { return idname; }

	public void setAdvancedjunipermulticast(boolean advancedjunipermulticast) { this.advancedjunipermulticast = advancedjunipermulticast; }
	/**
	 * The boxed setter turns null into false, so a missing value switches the flag off, while
	 * Boolean.TRUE switches it on.
	 */
	public void setAdvancedjunipermulticast(Boolean advancedjunipermulticast) { this.advancedjunipermulticast = advancedjunipermulticast != null && advancedjunipermulticast; }
	public boolean getAdvancedjunipermulticast() { return advancedjunipermulticast; }

	public static MulticastParameters findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, MulticastParameters.class, pk);
	}

	public static MulticastParameters[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, MulticastParameters.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, MulticastParameters.class, criteria);
	}

	public class SearchBean extends Criteria {
		/**
		 * The flag is matched as a string, like every other criterion; the value goes to match as
		 * given, with no conversion here.
		 */
		public void setAdvancedjunipermulticast(String advancedjunipermulticast) { match("advancedjunipermulticast", advancedjunipermulticast); }
		public void setIdname(String idname) { match("idname", idname); }
	}
}
