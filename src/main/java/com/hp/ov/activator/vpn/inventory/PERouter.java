/*
 * Holds a router row of V_PEROUTER on top of the fields inherited from the VPN NetworkElement, and
 * reads such rows by key, by network, by criteria or as a count through the inventory base class.
 * It also builds two choice lists for its screens: scheduling policies, from the query strings
 * inherited from NetworkElement, and candidate next-tier routers, from V_PEROUTER joined with
 * CR_NETWORKELEMENT for their names.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * A PE (or P) router: a VPN network element with its tier, BGP discovery, backup and scheduling
 * policy, in V_PEROUTER joined on networkelementid.
 */
public class PERouter extends NetworkElement {
	public static final String ORIGINAL_TABLE = "V_PEROUTER";

	protected String regionpe;
	protected boolean bgpdiscovery;
	/**
	 * bgpdiscovery and bgpdiscoveryc are separate fields that are set independently, as are backup
	 * and backupc; changing one field of a pair leaves the other unchanged.
	 */
	protected String bgpdiscoveryc;
	protected String tier;
	protected boolean backup;
	protected String backupc;
	protected String schpolicyname;
	protected boolean skipactivation;
	protected boolean isdynamic;

	/** A count that the screens carry along. */
	protected transient String count;

	public void setRegionpe(String regionpe) { this.regionpe = regionpe; }
	public String getRegionpe() { return regionpe; }

	public void setBgpdiscovery(boolean bgpdiscovery) { this.bgpdiscovery = bgpdiscovery; }
	/**
	 * A null Boolean sets false; the same holds for the boxed backup, skipactivation and isdynamic
	 * setters.
	 */
	public void setBgpdiscovery(Boolean bgpdiscovery) { this.bgpdiscovery = bgpdiscovery != null && bgpdiscovery.booleanValue(); }
	public boolean getBgpdiscovery() { return bgpdiscovery; }

	public void setBgpdiscoveryc(String bgpdiscoveryc) { this.bgpdiscoveryc = bgpdiscoveryc; }
	public String getBgpdiscoveryc() { return bgpdiscoveryc; }

	public void setTier(String tier) { this.tier = tier; }
	public String getTier() { return tier; }

	public void setBackup(boolean backup) { this.backup = backup; }
	public void setBackup(Boolean backup) { this.backup = backup != null && backup.booleanValue(); }
	public boolean getBackup() { return backup; }

	public void setBackupc(String backupc) { this.backupc = backupc; }
	public String getBackupc() { return backupc; }

	public void setSchpolicyname(String schpolicyname) { this.schpolicyname = schpolicyname; }
	public String getSchpolicyname() { return schpolicyname; }

	public void setSkipactivation(boolean skipactivation) { this.skipactivation = skipactivation; }
	public void setSkipactivation(Boolean skipactivation) { this.skipactivation = skipactivation != null && skipactivation.booleanValue(); }
	public boolean getSkipactivation() { return skipactivation; }

	public void setIsdynamic(boolean isdynamic) { this.isdynamic = isdynamic; }
	public void setIsdynamic(Boolean isdynamic) { this.isdynamic = isdynamic != null && isdynamic.booleanValue(); }
	public boolean getIsdynamic() { return isdynamic; }

	public void setCount(String count) { this.count = count; }
	public String getCount() { return count; }

	public static PERouter findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, PERouter.class, pk);
	}

	/** The routers of a network. */
	public static PERouter[] findByNetworkid(Connection con, String networkid) throws SQLException {
		// A two-argument overload beside the inherited three-argument findByNetworkid: it takes no
		// extra where clause, and it returns find's result as is, without the null-for-empty step
		// that the inherited one adds.
		return find(con, PERouter.class, "SAVPN#PERouter.networkid = ?", null, networkid);
	}

	/** The scheduling policies, and -none- for no scheduled backup. */
	public static HashMap schpolicynameListOfValues(Connection con, String current) throws SQLException {
		// Uses SCHEDULING_POLICIES, a package-private constant of NetworkElement that is reachable
		// here through inheritance; the current value is handed on to the base method.
		return listOfValues(con, current, SCHEDULING_POLICIES);
	}

	/** The other routers, of which a router's next tier is chosen (every router for one not stored yet). */
	public static HashMap nexttieridListOfValues(Connection con, String networkelementid) throws SQLException {
		// The id is bound twice, once per placeholder, so both arguments must stay. With a stored
		// id such as R1 the condition reads false or id <> R1 and drops that router; with null it
		// reads true. Names come from CR_NETWORKELEMENT, and null is passed where the other lists
		// pass a current value.
		return listOfValues(con, null, "select V_PEROUTER.networkelementid, name from V_PEROUTER, CR_NETWORKELEMENT"
				+ " where V_PEROUTER.networkelementid = CR_NETWORKELEMENT.networkelementid"
				+ " and (? is null or V_PEROUTER.networkelementid <> ?) order by name", networkelementid, networkelementid);
	}

	public static HashMap schpolicynameListOfValuesByPrimaryKey(Connection con, String schpolicyname) throws SQLException {
		// SCHEDULING_POLICY looks only in V_SCHEDULINGPOLICY, so the key -none- that the full list
		// offers finds no row unless a policy has that name.
		return listOfValuesByPrimaryKey(con, schpolicyname, SCHEDULING_POLICY);
	}

	public static PERouter[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, PERouter.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, PERouter.class, criteria);
	}

	/**
	 * Extends the inherited criteria, so the NetworkElement conditions still apply; the boolean
	 * columns are matched from strings, like the rest.
	 */
	public class SearchBean extends NetworkElement.SearchBean {
		public void setBgpdiscovery(String bgpdiscovery) { match("bgpdiscovery", bgpdiscovery); }
		public void setTier(String tier) { match("tier", tier); }
		public void setBackup(String backup) { match("backup", backup); }
		public void setSchpolicyname(String schpolicyname) { match("schpolicyname", schpolicyname); }
		public void setSkipactivation(String skipactivation) { match("skipactivation", skipactivation); }
	}
}
