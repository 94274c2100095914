/*
 * Maps one row of the discovery table that assigns an interface type, held in hpsatype, to
 * discovered interfaces; rows are keyed by id. A row is picked out by its iftype and vendor,
 * together with three regular-expression columns over element type, OS version and ifDescr. Those
 * patterns are stored here as plain strings, and nothing in this class compiles or applies them.
 * The lookups pass this class to the inherited finders, the vendor list of values reads CR_VENDOR,
 * and SearchBean builds the per-column criteria for search and searchCount.
 */
package com.hp.ov.activator.cr.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * Discovery: the interface type that an interface found by NNMi stands for, chosen by its ifType,
 * vendor and patterns on its element type, OS version and ifDescr.
 */
public class DL_InterfaceTypeMapping extends InventoryBean {
	public static final String ORIGINAL_TABLE = "CR_DL_INTERFACETYPEMAPPING";
	public static final String PRIMARY_KEY = "id";

	protected String id;
	protected String iftype;
	protected String vendor;
	/**
	 * Holds a pattern, not a value. A search on this column compares against the stored pattern
	 * text, not against the element types the pattern would accept.
	 */
	protected String elementtype_regexp;
	protected String osversion_regexp;
	protected String ifdescr_regexp;
	protected String hpsatype;
	protected String description;

	public void setId(String id) { this.id = id; }
	public String getId() { return id; }

	public void setIftype(String iftype) { this.iftype = iftype; }
	public String getIftype() { return iftype; }

	public void setVendor(String vendor) { this.vendor = vendor; }
	public String getVendor() { return vendor; }

	public void setElementtype_regexp(String elementtype_regexp) { this.elementtype_regexp = elementtype_regexp; }
	public String getElementtype_regexp() { return elementtype_regexp; }

	public void setOsversion_regexp(String osversion_regexp) { this.osversion_regexp = osversion_regexp; }
	public String getOsversion_regexp() { return osversion_regexp; }

	public void setIfdescr_regexp(String ifdescr_regexp) { this.ifdescr_regexp = ifdescr_regexp; }
	public String getIfdescr_regexp() { return ifdescr_regexp; }

	public void setHpsatype(String hpsatype) { this.hpsatype = hpsatype; }
	public String getHpsatype() { return hpsatype; }

	public void setDescription(String description) { this.description = description; }
	public String getDescription() { return description; }

	public static DL_InterfaceTypeMapping findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, DL_InterfaceTypeMapping.class, pk);
	}

	/** The vendors to choose from. */
	public static HashMap<String, Object> vendorListOfValues(Connection con, String current) throws SQLException {
		// Lists every vendor in CR_VENDOR sorted by vendor name, with the current value handed on
		// to listOfValues.
		return listOfValues(con, current, "select vendorname from CR_VENDOR order by vendorname");
	}

	public static HashMap<String, Object> vendorListOfValuesByPrimaryKey(Connection con, String key) throws SQLException {
		// Looks up only the vendor whose name equals key, so an unknown name finds no row instead
		// of the full list.
		return listOfValuesByPrimaryKey(con, key, "select vendorname from CR_VENDOR where vendorname = ?");
	}

	public static DL_InterfaceTypeMapping[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, DL_InterfaceTypeMapping.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, DL_InterfaceTypeMapping.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setId(String id) { match("id", id); }
		public void setIftype(String iftype) { match("iftype", iftype); }
		public void setVendor(String vendor) { match("vendor", vendor); }
		public void setElementtype_regexp(String elementtype_regexp) { match("elementtype_regexp", elementtype_regexp); }
		public void setOsversion_regexp(String osversion_regexp) { match("osversion_regexp", osversion_regexp); }
		public void setIfdescr_regexp(String ifdescr_regexp) { match("ifdescr_regexp", ifdescr_regexp); }
		public void setHpsatype(String hpsatype) { match("hpsatype", hpsatype); }
		public void setDescription(String description) { match("description", description); }
	}
}
