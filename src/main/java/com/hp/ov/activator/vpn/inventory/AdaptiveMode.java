/*
 * Holds two feature flags, adaptive mode and dynamic mode, stored under an idname key. Each flag
 * has a primitive setter, a Boolean setter and a boolean getter. Static lookups pass
 * AdaptiveMode.class to the inherited generic methods, and the inner SearchBean, created from an
 * AdaptiveMode instance, matches on all three fields.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** Whether adaptive and dynamic mode are enabled, under a name. */
public class AdaptiveMode extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_ADAPTIVEMODE";
	public static final String PRIMARY_KEY = "idname";

	protected String idname;
	protected boolean adaptivemodeenabled;
	protected boolean dynamicmodeenabled;

	public void setIdname(String idname) { this.idname = idname; }
	public String getIdname() { return idname; }

	public void setAdaptivemodeenabled(boolean adaptivemodeenabled) { this.adaptivemodeenabled = adaptivemodeenabled; }
	/**
	 * The Boolean overload maps null to false, so a missing value reads back as disabled: after
	 * setAdaptivemodeenabled((Boolean) null), getAdaptivemodeenabled() returns false. A bare null
	 * argument resolves to this overload, because the primitive one cannot accept null.
	 */
	public void setAdaptivemodeenabled(Boolean adaptivemodeenabled) { this.adaptivemodeenabled = adaptivemodeenabled != null && adaptivemodeenabled.booleanValue(); }
	public boolean getAdaptivemodeenabled() { return adaptivemodeenabled; }

	public void setDynamicmodeenabled(boolean dynamicmodeenabled) { this.dynamicmodeenabled = dynamicmodeenabled; }
	/**
	 * The same rule applies here: null means dynamic mode is off.
	 */
	public void setDynamicmodeenabled(Boolean dynamicmodeenabled) { this.dynamicmodeenabled = dynamicmodeenabled != null && dynamicmodeenabled.booleanValue(); }
	public boolean getDynamicmodeenabled() { return dynamicmodeenabled; }

	public static AdaptiveMode findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, AdaptiveMode.class, pk);
	}

	public static AdaptiveMode[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, AdaptiveMode.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, AdaptiveMode.class, criteria);
	}

	public class SearchBean extends Criteria {
		/**
		 * The criteria take the flags as strings rather than booleans, so the caller supplies the
		 * text form that the match compares.
		 */
		public void setAdaptivemodeenabled(String adaptivemodeenabled) { match("adaptivemodeenabled", adaptivemodeenabled); }
		public void setDynamicmodeenabled(String dynamicmodeenabled) { match("dynamicmodeenabled", dynamicmodeenabled); }
		public void setIdname(String idname) { match("idname", idname); }
	}
}
