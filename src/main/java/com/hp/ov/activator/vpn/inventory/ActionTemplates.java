/*
 * Holds one CLI template row keyed by four fields, with lookups by key and by criteria, and
 * list-of-values queries that supply the choices for the element type and OS version fields.
 * Element type choices are read from CR_ELEMENTTYPE. OS version choices are narrowed by the
 * element type bound as a query parameter, so that list depends on an element type being chosen
 * first. Each ByPrimaryKey variant runs a one-key query that matches only rows whose key equals
 * the given one.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/** The command-line template of an activation for an element type, OS version and role. */
public class ActionTemplates extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_ACTIONTEMPLATES";
	/**
	 * The fields are listed in the same order as the parts of the key string that the comment on
	 * findByPrimaryKey describes.
	 */
	public static final String PRIMARY_KEY = "elementtype,osversion,role,activationname";

	protected String elementtype;
	protected String osversion;
	protected String role;
	protected String activationname;
	protected String clitemplate;

	public void setElementtype(String elementtype) { this.elementtype = elementtype; }
	public String getElementtype() { return elementtype; }

	public void setOsversion(String osversion) { this.osversion = osversion; }
	public String getOsversion() { return osversion; }

	public void setRole(String role) { this.role = role; }
	public String getRole() { return role; }

	public void setActivationname(String activationname) { this.activationname = activationname; }
	public String getActivationname() { return activationname; }

	public void setClitemplate(String clitemplate) { this.clitemplate = clitemplate; }
	public String getClitemplate() { return clitemplate; }

	/** The template of that key, "elementtype||osversion||role||activationname". */
	public static ActionTemplates findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, ActionTemplates.class, pk);
	}

	public static HashMap<String, Object> elementtypeListOfValues(Connection con, String current) throws SQLException {
		// The query selects type twice, so both returned columns hold the same text, and the rows
		// are in type order.
		return listOfValues(con, current, "select type, type from CR_ELEMENTTYPE order by type");
	}

	public static HashMap<String, Object> elementtypeListOfValuesByPrimaryKey(Connection con, String key) throws SQLException {
		return listOfValuesByPrimaryKey(con, key, "select type, type from CR_ELEMENTTYPE where type = ?");
	}

	/** The OS versions of the element type's vendor. */
	public static HashMap<String, Object> osversionListOfValues(Connection con, String current, String elementtype)
			throws SQLException {
		// The join runs from an OS version to its version group, requires that group's vendor to
		// equal the vendor of an element type group, and requires that group to be the one named
		// by the element type bound to the ?. For example, with element type T in group G whose
		// vendor is V, the list holds the OS version names of every group whose vendor is V.
		return listOfValues(con, current, "select o.osversionname, o.osversionname from CR_OSVERSION o, CR_OSVERSIONGROUP g, "
				+ "CR_ELEMENTTYPEGROUP e, CR_ELEMENTTYPE t where o.osversiongroup = g.osversiongroupname and g.vendor = e.vendor "
				+ "and e.name = t.elementtypegroupname and t.type = ? order by o.osversionname", elementtype);
	}

	public static HashMap<String, Object> osversionListOfValuesByPrimaryKey(Connection con, String key) throws SQLException {
		// This lookup has no element type condition, so a stored OS version name is still found
		// even when it does not belong to the vendor of the template's element type.
		return listOfValuesByPrimaryKey(con, key, "select osversionname, osversionname from CR_OSVERSION where osversionname = ?");
	}

	public static ActionTemplates[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, ActionTemplates.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, ActionTemplates.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setElementtype(String elementtype) { match("elementtype", elementtype); }
		public void setOsversion(String osversion) { match("osversion", osversion); }
		public void setRole(String role) { match("role", role); }
		public void setActivationname(String activationname) { match("activationname", activationname); }
		public void setClitemplate(String clitemplate) { match("clitemplate", clitemplate); }
	}
}
