/*
 * Holds a row of V_QUEUE keyed by the queue name, with its type, state, email server, nb_service
 * and an int sleep time. Static lookups find a row by key, find rows by SearchBean criteria, or
 * count them. Each passes Queue.class to an inherited InventoryBean helper, which builds the Queue
 * instances. Queue_Message has a queuename column that can be matched against the name here.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A message queue: its type, state, email server, northbound service and sleep time. */
public class Queue extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_QUEUE";
	public static final String PRIMARY_KEY = "name";

	protected String name;
	protected String type;
	protected String state;
	protected String emailserver;
	protected String nb_service;
	/**
	 * Defaults to 0 when never set, and is searched by range below, unlike the String columns.
	 */
	protected int sleeptime;

	public void setName(String name) { this.name = name; }
	public String getName() { return name; }

	public void setType(String type) { this.type = type; }
	public String getType() { return type; }

	public void setState(String state) { this.state = state; }
	public String getState() { return state; }

	public void setEmailserver(String emailserver) { this.emailserver = emailserver; }
	public String getEmailserver() { return emailserver; }

	public void setNb_service(String nb_service) { this.nb_service = nb_service; }
	public String getNb_service() { return nb_service; }

	public void setSleeptime(int sleeptime) { this.sleeptime = sleeptime; }
	public int getSleeptime() { return sleeptime; }

	public static Queue findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Queue.class, pk);
	}

	public static Queue[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Queue.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Queue.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setEmailserver(String emailserver) { match("emailserver", emailserver); }
		public void setName(String name) { match("name", name); }
		public void setNb_service(String nb_service) { match("nb_service", nb_service); }
		/**
		 * Bounds arrive as strings even though sleeptime is an int; setSleeptime("10", "60"), for
		 * example, passes "10" and "60" as the two ends of the range on sleeptime.
		 */
		public void setSleeptime(String first, String last) { range("sleeptime", first, last); }
		public void setState(String state) { match("state", state); }
		public void setType(String type) { match("type", type); }
	}
}
