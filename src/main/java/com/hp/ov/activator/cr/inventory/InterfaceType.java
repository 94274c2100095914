/*
 * An inventory bean for the rows of CR_INTERFACETYPE, keyed by interfacetypename. InventoryBean
 * maps each non-static field to the column of the same name, so the four fields are the columns it
 * selects and stores. The static finders pass InterfaceType.class to InventoryBean's generic
 * finders so that each row comes back as an InterfaceType. The vendor helpers build form choices
 * from CR_VENDOR, and SearchBean gathers criteria that search and searchCount turn into a where
 * clause.
 */
package com.hp.ov.activator.cr.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/** A type of interface (GigabitEthernet, Serial, ...), its generic type, description and vendor. */
public class InterfaceType extends InventoryBean {
	/**
	 * InventoryBean reads this constant by reflection; a bean class with fields and no
	 * ORIGINAL_TABLE throws IllegalStateException.
	 */
	public static final String ORIGINAL_TABLE = "CR_INTERFACETYPE";
	public static final String PRIMARY_KEY = "interfacetypename";

	protected String interfacetypename;
	protected String generictype;
	protected String description;
	protected String vendor;

	public void setInterfacetypename(String interfacetypename) { this.interfacetypename = interfacetypename; }
	public String getInterfacetypename() { return interfacetypename; }

	public void setGenerictype(String generictype) { this.generictype = generictype; }
	public String getGenerictype() { return generictype; }

	public void setDescription(String description) { this.description = description; }
	public String getDescription() { return description; }

	public void setVendor(String vendor) { this.vendor = vendor; }
	public String getVendor() { return vendor; }

	public static InterfaceType findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, InterfaceType.class, pk);
	}

	/** The first interface type of that generic type, or null. */
	public static InterfaceType findByGenerictype(Connection con, String generictype) throws SQLException {
		// Results come back ordered by interfacetypename, so when several types share a generic
		// type, the one first in key order wins.
		return findOne(con, InterfaceType.class, ORIGINAL_TABLE + ".generictype = ?", generictype);
	}

	/** The vendors to choose from. */
	public static HashMap<String, Object> vendorListOfValues(Connection con, String current) throws SQLException {
		// The query has one column, which listOfValues takes as both value and label.
		return listOfValues(con, current, "select vendorname from CR_VENDOR order by vendorname");
	}

	public static HashMap<String, Object> vendorListOfValuesByPrimaryKey(Connection con, String key) throws SQLException {
		return listOfValuesByPrimaryKey(con, key, "select vendorname from CR_VENDOR where vendorname = ?");
	}

	public static InterfaceType[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, InterfaceType.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, InterfaceType.class, criteria);
	}

	/**
	 * An inner class, so it is created from an InterfaceType instance; a setter given null or
	 * empty text adds a match that the where clause skips.
	 */
	public class SearchBean extends Criteria {
		public void setInterfacetypename(String interfacetypename) { match("interfacetypename", interfacetypename); }
		public void setGenerictype(String generictype) { match("generictype", generictype); }
		public void setDescription(String description) { match("description", description); }
		public void setVendor(String vendor) { match("vendor", vendor); }
	}
}
