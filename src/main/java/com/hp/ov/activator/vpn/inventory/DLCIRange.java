/*
 * Holds one DLCI range: a start and an end value, a usage, an allocation, a region and a
 * description. Besides the usual typed lookups by key and by criteria, findByRegion builds a
 * region filter and can append a where clause given by the caller. The inner SearchBean matches
 * the text fields and takes ranges for the two bounds, and it has to be created from a DLCIRange
 * instance.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A range of frame relay DLCIs of a region, for one usage and allocation. */
public class DLCIRange extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_DLCIRANGE";
	/**
	 * The key has four parts, so one dlcirangeid can appear on several rows that differ in usage,
	 * allocation or region.
	 */
	public static final String PRIMARY_KEY = "dlcirangeid,usage,allocation,region";

	protected String dlcirangeid;
	protected String usage;
	protected String allocation;
	/**
	 * Both bounds are stored as given, and nothing here checks that startvalue is no greater than
	 * endvalue.
	 */
	protected int startvalue;
	protected int endvalue;
	protected String description;
	protected String region;

	public void setDlcirangeid(String dlcirangeid) { this.dlcirangeid = dlcirangeid; }
	public String getDlcirangeid() { return dlcirangeid; }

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

	public static DLCIRange findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, DLCIRange.class, pk);
	}

	/** The ranges of a region that also match the where clause, if one is given. */
	public static DLCIRange[] findByRegion(Connection con, Object region, String where) throws SQLException {
		// The region is bound to the ?, and a where that is null or blank adds nothing. Any other
		// where is wrapped in parentheses so that an or inside it stays under the region test. For
		// example, where "a or b" gives "V_DLCIRANGE.region = ? and (a or b)"; without the
		// parentheses, rows matching b from any region would be returned.
		return find(con, DLCIRange.class, ORIGINAL_TABLE + ".region = ?"
				+ (where == null || where.trim().isEmpty() ? "" : " and (" + where + ")"), null, region);
	}

	public static DLCIRange[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, DLCIRange.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, DLCIRange.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setDlcirangeid(String dlcirangeid) { match("dlcirangeid", dlcirangeid); }
		public void setUsage(String usage) { match("usage", usage); }
		public void setAllocation(String allocation) { match("allocation", allocation); }
		/**
		 * The bounds are searched as ranges, with first and last passed as strings to the
		 * inherited range.
		 */
		public void setStartvalue(String first, String last) { range("startvalue", first, last); }
		public void setEndvalue(String first, String last) { range("endvalue", first, last); }
		public void setDescription(String description) { match("description", description); }
		public void setRegion(String region) { match("region", region); }
	}
}
