/*
 * Holds a row of V_QUEUE_MESSAGE keyed by messageid, with the name of its queue, its state,
 * destination, name and body, all as Strings. The static methods find one message by key, find a
 * set by SearchBean criteria, or count a set. Each passes Queue_Message.class to an inherited
 * InventoryBean helper that builds the beans.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A message waiting in a queue. */
public class Queue_Message extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_QUEUE_MESSAGE";
	public static final String PRIMARY_KEY = "messageid";

	protected String messageid;
	protected String queuename;
	protected String messagestate;
	protected String destination;
	protected String messagename;
	/**
	 * The message body; it is the only column with no setter in SearchBean, so a search cannot
	 * filter on it.
	 */
	protected String message;

	public void setMessageid(String messageid) { this.messageid = messageid; }
	public String getMessageid() { return messageid; }

	public void setQueuename(String queuename) { this.queuename = queuename; }
	public String getQueuename() { return queuename; }

	public void setMessagestate(String messagestate) { this.messagestate = messagestate; }
	public String getMessagestate() { return messagestate; }

	public void setDestination(String destination) { this.destination = destination; }
	public String getDestination() { return destination; }

	public void setMessagename(String messagename) { this.messagename = messagename; }
	public String getMessagename() { return messagename; }

	public void setMessage(String message) { this.message = message; }
	public String getMessage() { return message; }

	public static Queue_Message findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Queue_Message.class, pk);
	}

	public static Queue_Message[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Queue_Message.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Queue_Message.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setDestination(String destination) { match("destination", destination); }
		public void setMessageid(String messageid) { match("messageid", messageid); }
		public void setMessagename(String messagename) { match("messagename", messagename); }
		public void setMessagestate(String messagestate) { match("messagestate", messagestate); }
		/**
		 * Matching queuename against a Queue's name gathers the messages kept under that queue
		 * name.
		 */
		public void setQueuename(String queuename) { match("queuename", queuename); }
	}
}
