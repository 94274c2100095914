/*
 * Holds one row that pairs an id with a scheduling policy name and a retrieval policy name, all
 * three plain strings. Static lookups by key and by criteria pass ActivePolicies.class to the
 * inherited generic methods, so results come back typed. The inner SearchBean turns each of the
 * three fields into a match criterion, and it has to be created from an ActivePolicies instance.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The active scheduling and retrieval policies of one id. */
public class ActivePolicies extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_ACTIVEPOLICIES";
	public static final String PRIMARY_KEY = "id";

	/**
	 * The id alone is the key, so each id carries exactly one pair of policy names.
	 */
	protected String id;
	protected String schedulingpolicyname;
	protected String retrievalpolicyname;

	public void setId(String id) { this.id = id; }
	public String getId() { return id; }

	public void setSchedulingpolicyname(String schedulingpolicyname) { this.schedulingpolicyname = schedulingpolicyname; }
	public String getSchedulingpolicyname() { return schedulingpolicyname; }

	public void setRetrievalpolicyname(String retrievalpolicyname) { this.retrievalpolicyname = retrievalpolicyname; }
	public String getRetrievalpolicyname() { return retrievalpolicyname; }

	public static ActivePolicies findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, ActivePolicies.class, pk);
	}

	public static ActivePolicies[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, ActivePolicies.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, ActivePolicies.class, criteria);
	}

	/**
	 * The policy names are plain strings, and nothing here checks them against the defined
	 * policies.
	 */
	public class SearchBean extends Criteria {
		public void setId(String id) { match("id", id); }
		public void setRetrievalpolicyname(String retrievalpolicyname) { match("retrievalpolicyname", retrievalpolicyname); }
		public void setSchedulingpolicyname(String schedulingpolicyname) { match("schedulingpolicyname", schedulingpolicyname); }
	}
}
