/*
 * Holds one row of V_MEMORYTYPES and reads such rows by key, by criteria or as a count through the
 * inventory base class. It also builds the choice list for the os field from CR_OSVERSIONGROUP,
 * either as the full sorted list or as a lookup of one group name.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/** A memory of a router operating system that a configuration can be read from or written to. */
public class MemoryTypes extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_MEMORYTYPES";
	/**
	 * Three columns make the key, so the same memory type may be stored once for each os and type
	 * pair; targettype is not part of the key.
	 */
	public static final String PRIMARY_KEY = "memorytype,os,type";

	protected String memorytype;
	protected String targettype;
	protected String os;
	protected String type;

	public void setMemorytype(String memorytype) { this.memorytype = memorytype; }
	public String getMemorytype() { return memorytype; }

	public void setTargettype(String targettype) { this.targettype = targettype; }
	public String getTargettype() { return targettype; }

	public void setOs(String os) { this.os = os; }
	public String getOs() { return os; }

	public void setType(String type) { this.type = type; }
	public String getType() { return type; }

	/** The memory type of that key, "memorytype||os||type". */
	public static MemoryTypes findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, MemoryTypes.class, pk);
	}

	/** The operating systems (OS version groups) to choose from; the type does not narrow them. */
	public static HashMap<String, Object> osListOfValues(Connection con, String current, String type) throws SQLException {
		// The group name is selected twice, once for each of the two columns the list method
		// reads, and the rows come sorted by name; current is handed on to the base method.
		return listOfValues(con, current, "select osversiongroupname, osversiongroupname from CR_OSVERSIONGROUP order by osversiongroupname");
	}

	public static HashMap<String, Object> osListOfValuesByPrimaryKey(Connection con, String key) throws SQLException {
		// Looks up one group by exact name, with the key bound to the placeholder; a name that is
		// not in CR_OSVERSIONGROUP matches no row.
		return listOfValuesByPrimaryKey(con, key,
				"select osversiongroupname, osversiongroupname from CR_OSVERSIONGROUP where osversiongroupname = ?");
	}

	public static MemoryTypes[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, MemoryTypes.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, MemoryTypes.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setMemorytype(String memorytype) { match("memorytype", memorytype); }
		public void setTargettype(String targettype) { match("targettype", targettype); }
		public void setOs(String os) { match("os", os); }
		public void setType(String type) { match("type", type); }
	}
}
