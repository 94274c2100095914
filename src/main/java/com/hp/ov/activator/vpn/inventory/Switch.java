/*
 * Holds one switch row as a bean, with three boolean flags that each accept a primitive or a
 * nullable Boolean. Static finders pass Switch.class on to inherited lookups. The list-of-values
 * helpers feed choice lists: access networks come from a join of CR_NETWORK with V_ACCESSNETWORK,
 * and scheduling policies come through the SCHEDULING_POLICIES and SCHEDULING_POLICY queries,
 * which this class does not declare. The inner search bean narrows a search by backup, policy and
 * activation flag.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * A switch of an access network: a VPN network element with its backup and scheduling policy,
 * in V_SWITCH joined on networkelementid.
 */
public class Switch extends NetworkElement {
	public static final String ORIGINAL_TABLE = "V_SWITCH";

	protected String regionswitch;
	protected boolean backup;
	/**
	 * A separate text field: setBackup never touches it, and it never changes backup.
	 */
	protected String backupc;
	protected String schpolicyname;
	protected boolean skipactivation;
	protected boolean isdynamic;

	public void setRegionswitch(String regionswitch) { this.regionswitch = regionswitch; }
	public String getRegionswitch() { return regionswitch; }

	public void setBackup(boolean backup) { this.backup = backup; }
	/**
	 * A null Boolean becomes false, so a missing value reads as no backup instead of failing on
	 * unboxing.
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

	public void setIsdynamic(boolean isdynamic) { this.isdynamic = isdynamic; }
	public void setIsdynamic(Boolean isdynamic) { this.isdynamic = isdynamic != null && isdynamic.booleanValue(); }
	public boolean getIsdynamic() { return isdynamic; }

	public static Switch findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Switch.class, pk);
	}

	/** The switches of a network. */
	public static Switch[] findByNetworkid(Connection con, Object networkid) throws SQLException {
		// Qualifies the column with SAVPN#Switch rather than ORIGINAL_TABLE. The network id is
		// bound as the single parameter, so its value never enters the SQL text.
		return find(con, Switch.class, "SAVPN#Switch.networkid = ?", null, networkid);
	}

	/** The access networks a switch may belong to, shown by name. */
	public static HashMap networkidListOfValues(Connection con, String current, String role) throws SQLException {
		// The inner join keeps only networks that also have a V_ACCESSNETWORK row, so other
		// networks never appear; the rows come back sorted by network name.
		return listOfValues(con, current, "select n.networkid, n.name from CR_NETWORK n, V_ACCESSNETWORK a "
				+ "where n.networkid = a.networkid order by n.name");
	}

	/** The scheduling policies, and -none- for no scheduled backup. */
	public static HashMap schpolicynameListOfValues(Connection con, String current) throws SQLException {
		// SCHEDULING_POLICIES is inherited; current is passed on so the list can reflect the value
		// already chosen.
		return listOfValues(con, current, SCHEDULING_POLICIES);
	}

	public static HashMap schpolicynameListOfValuesByPrimaryKey(Connection con, String schpolicyname) throws SQLException {
		// Takes a policy name where the other helper takes the current selection, and uses the
		// separate SCHEDULING_POLICY query.
		return listOfValuesByPrimaryKey(con, schpolicyname, SCHEDULING_POLICY);
	}

	public static Switch[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Switch.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Switch.class, criteria);
	}

	/**
	 * Adds three matches to NetworkElement's search bean; regionswitch, backupc and isdynamic have
	 * no setter here.
	 */
	public class SearchBean extends NetworkElement.SearchBean {
		public void setBackup(String backup) { match("backup", backup); }
		public void setSchpolicyname(String schpolicyname) { match("schpolicyname", schpolicyname); }
		/**
		 * Takes text rather than a boolean, so the form value reaches match exactly as entered.
		 */
		public void setSkipactivation(String skipactivation) { match("skipactivation", skipactivation); }
	}
}
