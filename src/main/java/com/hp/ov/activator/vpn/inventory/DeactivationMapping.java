/*
 * Maps an activation name to the name of the deactivation that undoes it, both as plain strings.
 * Static lookups pass DeactivationMapping.class to the inherited generic methods, so results come
 * back typed. The inner SearchBean, created from an instance, matches on either name.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The deactivation that undoes an activation. */
public class DeactivationMapping extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_DEACTIVATIONMAPPING";
	/**
	 * The key is activationname alone, so each activation has one mapping row, while several
	 * activations may name the same deactivation.
	 */
	public static final String PRIMARY_KEY = "activationname";

	protected String activationname;
	protected String deactivationname;

	public void setActivationname(String activationname) { this.activationname = activationname; }
	public String getActivationname() { return activationname; }

	public void setDeactivationname(String deactivationname) { this.deactivationname = deactivationname; }
	public String getDeactivationname() { return deactivationname; }

	public static DeactivationMapping findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, DeactivationMapping.class, pk);
	}

	public static DeactivationMapping[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, DeactivationMapping.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, DeactivationMapping.class, criteria);
	}

	/**
	 * A search on deactivationname finds every activation that maps to that deactivation.
	 */
	public class SearchBean extends Criteria {
		public void setActivationname(String activationname) { match("activationname", activationname); }
		public void setDeactivationname(String deactivationname) { match("deactivationname", deactivationname); }
	}
}
