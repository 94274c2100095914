/*
 * Holds one row of the table named by ORIGINAL_TABLE, which has an id, the protocol, hostname and
 * port of a server, and four flags: rediscover_enable, customattributes_enable,
 * interfacegroup_enable and enable_cl. The static findByPrimaryKey, search and searchCount pass
 * NNMiConfiguration.class to the generic methods inherited from InventoryBean. Search filters come
 * from the inner SearchBean. Each flag has a boolean and a Boolean setter, and the Boolean setter
 * treats null as false.
 */
package com.hp.ov.activator.nnm.common;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The settings of the integration with an NNMi server: where it is and what the load takes from it. */
public class NNMiConfiguration extends InventoryBean {
	public static final String ORIGINAL_TABLE = "NNMICONFIGURATION";
	public static final String PRIMARY_KEY = "id";

	protected String id;
	protected String protocol;
	protected String hostname;
	/**
	 * The port is stored as a String exactly as given, so no numeric parsing or range check
	 * happens here.
	 */
	protected String port;
	/**
	 * The flags are primitives, so a fresh bean reads false for all four.
	 */
	protected boolean rediscover_enable;
	protected boolean customattributes_enable;
	protected boolean interfacegroup_enable;
	protected boolean enable_cl;

	public void setId(String id) { this.id = id; }
	public String getId() { return id; }

	public void setProtocol(String protocol) { this.protocol = protocol; }
	public String getProtocol() { return protocol; }

	public void setHostname(String hostname) { this.hostname = hostname; }
	public String getHostname() { return hostname; }

	public void setPort(String port) { this.port = port; }
	public String getPort() { return port; }

	public void setRediscover_enable(boolean rediscover_enable) { this.rediscover_enable = rediscover_enable; }
	/**
	 * Maps a null Boolean to false: passing null leaves rediscover_enable false, and Boolean.TRUE
	 * sets it true.
	 */
	public void setRediscover_enable(Boolean rediscover_enable) { this.rediscover_enable = rediscover_enable != null && rediscover_enable.booleanValue(); }
	public boolean getRediscover_enable() { return rediscover_enable; }

	public void setCustomattributes_enable(boolean customattributes_enable) { this.customattributes_enable = customattributes_enable; }
	public void setCustomattributes_enable(Boolean customattributes_enable) { this.customattributes_enable = customattributes_enable != null && customattributes_enable.booleanValue(); }
	public boolean getCustomattributes_enable() { return customattributes_enable; }

	public void setInterfacegroup_enable(boolean interfacegroup_enable) { this.interfacegroup_enable = interfacegroup_enable; }
	public void setInterfacegroup_enable(Boolean interfacegroup_enable) { this.interfacegroup_enable = interfacegroup_enable != null && interfacegroup_enable.booleanValue(); }
	public boolean getInterfacegroup_enable() { return interfacegroup_enable; }

	public void setEnable_cl(boolean enable_cl) { this.enable_cl = enable_cl; }
	public void setEnable_cl(Boolean enable_cl) { this.enable_cl = enable_cl != null && enable_cl.booleanValue(); }
	public boolean getEnable_cl() { return enable_cl; }

	/**
	 * Passes the class literal and the key value to the inherited generic lookup; an SQLException
	 * from it propagates to the caller.
	 */
	public static NNMiConfiguration findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, NNMiConfiguration.class, pk);
	}

	/**
	 * The parameters map goes to the inherited search untouched.
	 */
	public static NNMiConfiguration[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, NNMiConfiguration.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, NNMiConfiguration.class, criteria);
	}

	/**
	 * This is an inner class, so it needs an enclosing NNMiConfiguration instance to be created.
	 * Each setter passes its column name and its raw string to match, including the flags, so a
	 * flag filter is given as text such as "true".
	 */
	public class SearchBean extends Criteria {
		public void setId(String id) { match("id", id); }
		public void setProtocol(String protocol) { match("protocol", protocol); }
		public void setHostname(String hostname) { match("hostname", hostname); }
		public void setPort(String port) { match("port", port); }
		public void setRediscover_enable(String rediscover_enable) { match("rediscover_enable", rediscover_enable); }
		public void setCustomattributes_enable(String customattributes_enable) { match("customattributes_enable", customattributes_enable); }
		public void setInterfacegroup_enable(String interfacegroup_enable) { match("interfacegroup_enable", interfacegroup_enable); }
		public void setEnable_cl(String enable_cl) { match("enable_cl", enable_cl); }
	}
}
