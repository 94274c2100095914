/*
 * Holds one row of the settings table named by ORIGINAL_TABLE as a bean with an id, a proxy block
 * (enable flag, host, port, user, password) and a command-line block (protocol flag, host, port,
 * user, password, enable flag). Reads go through three static methods that hand
 * NAConfiguration.class to the generic lookups inherited from InventoryBean, so this class holds
 * no query code of its own. A search is built by creating the inner SearchBean, calling its
 * setters for the columns to filter on, and passing it to search or searchCount. Each flag has a
 * boolean and a Boolean setter, so a flag can also be supplied as a null object.
 */
package com.hp.ov.activator.na.common;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The settings of the integration with Network Automation: its proxy and its command line access. */
public class NAConfiguration extends InventoryBean {
	public static final String ORIGINAL_TABLE = "NACONFIGURATION";
	/**
	 * PRIMARY_KEY is the name of the column that the id field below holds, so the two should be
	 * renamed together.
	 */
	public static final String PRIMARY_KEY = "id";

	protected String id;
	/**
	 * The flags are primitive booleans, so a bean whose flags were never set reads false rather
	 * than null.
	 */
	protected boolean enable_proxy;
	protected String proxy_hostname;
	protected String proxy_port;
	protected String proxy_username;
	protected String proxy_password;
	protected boolean cl_protocol;
	protected String cl_hostname;
	protected String cl_port;
	protected String cl_username;
	protected String cl_password;
	protected boolean enable_cl;

	public void setId(String id) { this.id = id; }
	public String getId() { return id; }

	public void setEnable_proxy(boolean enable_proxy) { this.enable_proxy = enable_proxy; }
	/**
	 * A null Boolean is stored as false: setEnable_proxy((Boolean) null) leaves enable_proxy
	 * false, and Boolean.TRUE sets it true; a plain true or false literal selects the boolean
	 * overload above instead.
	 */
	public void setEnable_proxy(Boolean enable_proxy) { this.enable_proxy = enable_proxy != null && enable_proxy.booleanValue(); }
	public boolean getEnable_proxy() { return enable_proxy; }

	public void setProxy_hostname(String proxy_hostname) { this.proxy_hostname = proxy_hostname; }
	public String getProxy_hostname() { return proxy_hostname; }

	public void setProxy_port(String proxy_port) { this.proxy_port = proxy_port; }
	public String getProxy_port() { return proxy_port; }

	public void setProxy_username(String proxy_username) { this.proxy_username = proxy_username; }
	public String getProxy_username() { return proxy_username; }

	public void setProxy_password(String proxy_password) { this.proxy_password = proxy_password; }
	public String getProxy_password() { return proxy_password; }

	public void setCl_protocol(boolean cl_protocol) { this.cl_protocol = cl_protocol; }
	public void setCl_protocol(Boolean cl_protocol) { this.cl_protocol = cl_protocol != null && cl_protocol.booleanValue(); }
	public boolean getCl_protocol() { return cl_protocol; }

	public void setCl_hostname(String cl_hostname) { this.cl_hostname = cl_hostname; }
	public String getCl_hostname() { return cl_hostname; }

	public void setCl_port(String cl_port) { this.cl_port = cl_port; }
	public String getCl_port() { return cl_port; }

	public void setCl_username(String cl_username) { this.cl_username = cl_username; }
	public String getCl_username() { return cl_username; }

	public void setCl_password(String cl_password) { this.cl_password = cl_password; }
	public String getCl_password() { return cl_password; }

	public void setEnable_cl(boolean enable_cl) { this.enable_cl = enable_cl; }
	public void setEnable_cl(Boolean enable_cl) { this.enable_cl = enable_cl != null && enable_cl.booleanValue(); }
	public boolean getEnable_cl() { return enable_cl; }

	/**
	 * Delegates to the inherited three-argument findByPrimaryKey with this class literal and the
	 * key value, and lets any SQLException from it reach the caller.
	 */
	public static NAConfiguration findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, NAConfiguration.class, pk);
	}

	/**
	 * The parameters map is passed through unchanged, so the keys it accepts are decided by the
	 * inherited search, not here.
	 */
	public static NAConfiguration[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, NAConfiguration.class, criteria, parameters);
	}

	/**
	 * Takes the same SearchBean as search but no parameters map, so one criteria object can serve
	 * both for counting and for fetching the rows.
	 */
	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, NAConfiguration.class, criteria);
	}

	/**
	 * SearchBean is an inner class, not a static one, so an instance can only be made through a
	 * NAConfiguration, as in new NAConfiguration().new SearchBean().
	 */
	public class SearchBean extends Criteria {
		public void setId(String id) { match("id", id); }
		/**
		 * Flags are passed to match as strings here, not as booleans, and there is no setter for
		 * proxy_password or cl_password, so those two columns cannot be filtered on through this
		 * bean.
		 */
		public void setEnable_proxy(String enable_proxy) { match("enable_proxy", enable_proxy); }
		public void setProxy_hostname(String proxy_hostname) { match("proxy_hostname", proxy_hostname); }
		public void setProxy_port(String proxy_port) { match("proxy_port", proxy_port); }
		public void setProxy_username(String proxy_username) { match("proxy_username", proxy_username); }
		public void setCl_protocol(String cl_protocol) { match("cl_protocol", cl_protocol); }
		public void setCl_hostname(String cl_hostname) { match("cl_hostname", cl_hostname); }
		public void setCl_port(String cl_port) { match("cl_port", cl_port); }
		public void setCl_username(String cl_username) { match("cl_username", cl_username); }
		public void setEnable_cl(String enable_cl) { match("enable_cl", enable_cl); }
	}
}
