/*
 * Stores the attribute and value pairs of services in V_SERVICEPARAMETER, one row per attribute of
 * a service. Its static lookup and search delegate to the inherited InventoryBean helpers using
 * ServiceParameter.class.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** One attribute of a service and its value. */
public class ServiceParameter extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_SERVICEPARAMETER";
	/**
	 * A composite key over two columns: a service holds each attribute at most once, while many
	 * services can share attribute names.
	 */
	public static final String PRIMARY_KEY = "serviceid,attribute";

	protected String serviceid;
	protected String attribute;
	protected String value;

	public void setServiceid(String serviceid) { this.serviceid = serviceid; }
	public String getServiceid() { return serviceid; }

	public void setAttribute(String attribute) { this.attribute = attribute; }
	public String getAttribute() { return attribute; }

	public void setValue(String value) { this.value = value; }
	public String getValue() { return value; }

	public static ServiceParameter findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, ServiceParameter.class, pk);
	}

	public static ServiceParameter[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, ServiceParameter.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, ServiceParameter.class, criteria);
	}

	/**
	 * Setting only serviceid yields every attribute of that service; adding attribute narrows the
	 * result to one row.
	 */
	public class SearchBean extends Criteria {
		public void setAttribute(String attribute) { match("attribute", attribute); }
		public void setServiceid(String serviceid) { match("serviceid", serviceid); }
		public void setValue(String value) { match("value", value); }
	}
}
