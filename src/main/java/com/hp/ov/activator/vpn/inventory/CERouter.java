/*
 * Adds CE router fields to the inherited NetworkElement bean: a region, backup and activation
 * flags with companion strings, a scheduling policy name, a loopback pool and a dynamic flag. Each
 * boolean field has a Boolean setter that maps null to false. Static lookups pass CERouter.class
 * to the inherited generic methods. The list-of-values pair runs the inherited SCHEDULING_POLICIES
 * and SCHEDULING_POLICY queries to supply choices for schpolicyname. The inner SearchBean adds
 * criteria for five of the nine fields and has to be created from a CERouter instance.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * A CE router: a VPN network element at a customer site, managed or not, with its loopback pool,
 * backup and scheduling policy, in V_CEROUTER joined on networkelementid.
 */
public class CERouter extends NetworkElement {
	public static final String ORIGINAL_TABLE = "V_CEROUTER";

	protected String regionce;
	protected boolean backup;
	protected String backupc;
	protected String schpolicyname;
	protected boolean skipactivation;
	/**
	 * managed is a string, while backup and skipactivation are booleans. backupc and managedc are
	 * separate strings with their own setters, and nothing here keeps them in step with backup or
	 * managed.
	 */
	protected String managed;
	protected String managedc;
	protected String ce_loopbackpool;
	protected boolean isdynamic;

	public void setRegionce(String regionce) { this.regionce = regionce; }
	public String getRegionce() { return regionce; }

	public void setBackup(boolean backup) { this.backup = backup; }
	/**
	 * null maps to false, for example after setBackup((Boolean) null), getBackup() returns false.
	 * The skipactivation and isdynamic overloads below follow the same rule.
	 */
	public void setBackup(Boolean backup) { this.backup = backup != null && backup.booleanValue(); }
	public boolean getBackup() { return backup; }

	public void setBackupc(String backupc) { this.backupc = backupc; }
	public String getBackupc() { return backupc; }

	public void setSchpolicyname(String schpolicyname) { this.schpolicyname = schpolicyname; }
	public String getSchpolicyname() { return schpolicyname; }

	public void setSkipactivation(boolean skipactivation) { this.skipactivation = skipactivation; }
	public void setSkipactivation(Boolean skipactivation) { this.skipactivation = skipactivation != null && skipactivation.booleanValue(); }
	public boolean getSkipactivation() { return skipactivation; }

	public void setManaged(String managed) { this.managed = managed; }
	public String getManaged() { return managed; }

	public void setManagedc(String managedc) { this.managedc = managedc; }
	public String getManagedc() { return managedc; }

	public void setCe_loopbackpool(String ce_loopbackpool) { this.ce_loopbackpool = ce_loopbackpool; }
	public String getCe_loopbackpool() { return ce_loopbackpool; }

	public void setIsdynamic(boolean isdynamic) { this.isdynamic = isdynamic; }
	public void setIsdynamic(Boolean isdynamic) { this.isdynamic = isdynamic != null && isdynamic.booleanValue(); }
	public boolean getIsdynamic() { return isdynamic; }

	public static CERouter findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, CERouter.class, pk);
	}

	/** The scheduling policies, and -none- for no scheduled backup. */
	public static HashMap schpolicynameListOfValues(Connection con, String current) throws SQLException {
		// Returns a raw HashMap from the inherited listOfValues over SCHEDULING_POLICIES, with
		// current passed through unchanged.
		return listOfValues(con, current, SCHEDULING_POLICIES);
	}

	public static HashMap schpolicynameListOfValuesByPrimaryKey(Connection con, String schpolicyname) throws SQLException {
		// Narrows to the one policy named by schpolicyname, through the SCHEDULING_POLICY query.
		return listOfValuesByPrimaryKey(con, schpolicyname, SCHEDULING_POLICY);
	}

	public static CERouter[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, CERouter.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, CERouter.class, criteria);
	}

	/**
	 * regionce, backupc, managedc and isdynamic get no setter here, and the boolean fields are
	 * matched through strings.
	 */
	public class SearchBean extends NetworkElement.SearchBean {
		public void setBackup(String backup) { match("backup", backup); }
		public void setSchpolicyname(String schpolicyname) { match("schpolicyname", schpolicyname); }
		public void setSkipactivation(String skipactivation) { match("skipactivation", skipactivation); }
		public void setManaged(String managed) { match("managed", managed); }
		public void setCe_loopbackpool(String ce_loopbackpool) { match("ce_loopbackpool", ce_loopbackpool); }
	}
}
