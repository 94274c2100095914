/*
 * Holds one VLAN id range as a bean: int start and end values with usage, allocation, region and
 * description. findByRegion binds the region and may add a caller's SQL fragment. The search bean
 * matches the text columns, and the two int columns get range setters that take a first and a last
 * bound.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A range of VLAN ids of a region, for one usage and allocation. */
public class VlanRange extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_VLANRANGE";
	/**
	 * Four columns form the key, so one range id can recur under each distinct combination of
	 * usage, allocation and region.
	 */
	public static final String PRIMARY_KEY = "vlanrangeid,usage,allocation,region";

	protected String vlanrangeid;
	protected String usage;
	protected String allocation;
	/**
	 * Plain ints; nothing in this class checks that startvalue is at most endvalue.
	 */
	protected int startvalue;
	protected int endvalue;
	protected String description;
	protected String region;

	public void setVlanrangeid(String vlanrangeid) { this.vlanrangeid = vlanrangeid; }
	public String getVlanrangeid() { return vlanrangeid; }

	public void setUsage(String usage) { this.usage = usage; }
	public String getUsage() { return usage; }

	public void setAllocation(String allocation) { this.allocation = allocation; }
	public String getAllocation() { return allocation; }

	public void setStartvalue(int startvalue) { this.startvalue = startvalue; }
	public int getStartvalue() { return startvalue; }

	public void setEndvalue(int endvalue) { this.endvalue = endvalue; }
	public int getEndvalue() { return endvalue; }

	public void setDescription(String description) { this.description = description; }
	public String getDescription() { return description; }

	public void setRegion(String region) { this.region = region; }
	public String getRegion() { return region; }

	public static VlanRange findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, VlanRange.class, pk);
	}

	/** The ranges of a region that also match the where clause, if one is given. */
	public static VlanRange[] findByRegion(Connection con, Object region, String where) throws SQLException {
		// A null, empty or whitespace-only where is skipped. "  " gives just "V_VLANRANGE.region =
		// ?", while "usage = 'access'" gives "V_VLANRANGE.region = ? and (usage = 'access')". The
		// parentheses keep an OR in the fragment under the region condition. region is an Object,
		// bound as given.
		return find(con, VlanRange.class, ORIGINAL_TABLE + ".region = ?"
				+ (where == null || where.trim().isEmpty() ? "" : " and (" + where + ")"), null, region);
	}

	public static VlanRange[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, VlanRange.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, VlanRange.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setVlanrangeid(String vlanrangeid) { match("vlanrangeid", vlanrangeid); }
		public void setUsage(String usage) { match("usage", usage); }
		public void setAllocation(String allocation) { match("allocation", allocation); }
		/**
		 * Both bounds are passed to range as the text the form sent; the int field itself is not
		 * touched.
		 */
		public void setStartvalue(String first, String last) { range("startvalue", first, last); }
		public void setEndvalue(String first, String last) { range("endvalue", first, last); }
		public void setDescription(String description) { match("description", description); }
		public void setRegion(String region) { match("region", region); }
	}
}
