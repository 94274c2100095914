/*
 * Holds one row of V_LSPPROFILE as eight string fields and reads such rows through the inventory
 * base class by key, by profile name, by criteria or as a count. The nested SearchBean collects
 * one match condition per column and feeds search and searchCount.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import com.hp.ov.activator.cr.inventory.InventoryBean;

/** A profile of LSPs: class of service, class type and how their bandwidth is allocated. */
public class LSPProfile extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_LSPPROFILE";
	/**
	 * The key is the profile name alone, so findByPrimaryKey and findByLspprofilename look up the
	 * same column.
	 */
	public static final String PRIMARY_KEY = "lspprofilename";

	protected String lspprofilename;
	protected String lspprofileversion;
	protected String type;
	protected String cos;
	protected String ct;
	protected String bwalgorithm;
	protected String bwallocation;
	protected String lspfilter;

	public void setLspprofilename(String lspprofilename) { this.lspprofilename = lspprofilename; }
	public String getLspprofilename() { return lspprofilename; }

	public void setLspprofileversion(String lspprofileversion) { this.lspprofileversion = lspprofileversion; }
	public String getLspprofileversion() { return lspprofileversion; }

	public void setType(String type) { this.type = type; }
	public String getType() { return type; }

	public void setCos(String cos) { this.cos = cos; }
	public String getCos() { return cos; }

	public void setCt(String ct) { this.ct = ct; }
	public String getCt() { return ct; }

	public void setBwalgorithm(String bwalgorithm) { this.bwalgorithm = bwalgorithm; }
	public String getBwalgorithm() { return bwalgorithm; }

	public void setBwallocation(String bwallocation) { this.bwallocation = bwallocation; }
	public String getBwallocation() { return bwallocation; }

	public void setLspfilter(String lspfilter) { this.lspfilter = lspfilter; }
	public String getLspfilter() { return lspfilter; }

	/**
	 * Delegates to the base lookup with this class, so the found row comes back typed as
	 * LSPProfile.
	 */
	public static LSPProfile findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, LSPProfile.class, pk);
	}

	/** The profile of that name, or null. */
	public static LSPProfile findByLspprofilename(Connection con, String lspprofilename) throws SQLException {
		// The condition is qualified by the table name, giving V_LSPPROFILE.lspprofilename = ?,
		// and the name is bound to the placeholder rather than spliced into the text.
		return findOne(con, LSPProfile.class, ORIGINAL_TABLE + ".lspprofilename = ?", lspprofilename);
	}

	public static LSPProfile[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, LSPProfile.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, LSPProfile.class, criteria);
	}

	/**
	 * Inner class, so an instance needs an enclosing LSPProfile; every field of the bean has a
	 * setter here, and each setter turns its value into a match on the column of the same name.
	 */
	public class SearchBean extends Criteria {
		public void setBwalgorithm(String bwalgorithm) { match("bwalgorithm", bwalgorithm); }
		public void setBwallocation(String bwallocation) { match("bwallocation", bwallocation); }
		public void setCos(String cos) { match("cos", cos); }
		public void setCt(String ct) { match("ct", ct); }
		public void setLspfilter(String lspfilter) { match("lspfilter", lspfilter); }
		public void setLspprofilename(String lspprofilename) { match("lspprofilename", lspprofilename); }
		public void setLspprofileversion(String lspprofileversion) { match("lspprofileversion", lspprofileversion); }
		public void setType(String type) { match("type", type); }
	}
}
