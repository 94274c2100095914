/*
 * Maps one row of the discovery table that turns a device model into an element type group and an
 * element type, keyed by id. The static lookups hand this class to the finders inherited from
 * InventoryBean. Each SearchBean setter adds a match on one column for search and searchCount.
 * Unlike its sibling mapping beans, it offers no list of values, so the group and the type are
 * plain text here.
 */
package com.hp.ov.activator.cr.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** Discovery: the element type group and element type that a device model found by NNMi stands for. */
public class DL_ElementTypeMapping extends InventoryBean {
	public static final String ORIGINAL_TABLE = "CR_DL_ELEMENTTYPEMAPPING";
	public static final String PRIMARY_KEY = "id";

	protected String id;
	protected String devicemodel;
	protected String elementtypegroup;
	protected String elementtype;

	public void setId(String id) { this.id = id; }
	public String getId() { return id; }

	public void setDevicemodel(String devicemodel) { this.devicemodel = devicemodel; }
	public String getDevicemodel() { return devicemodel; }

	public void setElementtypegroup(String elementtypegroup) { this.elementtypegroup = elementtypegroup; }
	public String getElementtypegroup() { return elementtypegroup; }

	public void setElementtype(String elementtype) { this.elementtype = elementtype; }
	public String getElementtype() { return elementtype; }

	public static DL_ElementTypeMapping findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, DL_ElementTypeMapping.class, pk);
	}

	public static DL_ElementTypeMapping[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, DL_ElementTypeMapping.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, DL_ElementTypeMapping.class, criteria);
	}

	/**
	 * Each string passed to match is spelled exactly like the bean field it filters on. Keep the
	 * two alike when a column is renamed.
	 */
	public class SearchBean extends Criteria {
		public void setId(String id) { match("id", id); }
		public void setDevicemodel(String devicemodel) { match("devicemodel", devicemodel); }
		public void setElementtypegroup(String elementtypegroup) { match("elementtypegroup", elementtypegroup); }
		public void setElementtype(String elementtype) { match("elementtype", elementtype); }
	}
}
