/*
 * Keeps, for each service id, the work order that sets up its CE, read from V_SETUPCE_WORKORDER.
 * Static lookups and searches delegate to the inherited InventoryBean helpers. The creation time
 * is stored as a Date but can also be read and written as text.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.Map;

/** The work order that sets up the CE of a service: its name, content and creation time. */
public class SetupCE_Workorder extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_SETUPCE_WORKORDER";
	/**
	 * The service id is the whole key, so each service has at most one work order here.
	 */
	public static final String PRIMARY_KEY = "serviceid";

	protected String serviceid;
	protected String woname;
	protected Date creationtime;
	protected String wo_content;

	public void setServiceid(String serviceid) { this.serviceid = serviceid; }
	public String getServiceid() { return serviceid; }

	public void setWoname(String woname) { this.woname = woname; }
	public String getWoname() { return woname; }

	public void setCreationtime(Date creationtime) { this.creationtime = creationtime; }
	/**
	 * Text goes through the inherited parseDate; getCreationtime formats it back with formatDate,
	 * while getCreationtime_as_date returns the stored Date.
	 */
	public void setCreationtime(String creationtime) { this.creationtime = parseDate(creationtime); }
	public String getCreationtime() { return formatDate(creationtime); }
	public Date getCreationtime_as_date() { return creationtime; }

	public void setWo_content(String wo_content) { this.wo_content = wo_content; }
	public String getWo_content() { return wo_content; }

	public static SetupCE_Workorder findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, SetupCE_Workorder.class, pk);
	}

	public static SetupCE_Workorder[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, SetupCE_Workorder.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, SetupCE_Workorder.class, criteria);
	}

	public class SearchBean extends Criteria {
		/**
		 * creationtime is searched between two text bounds, and the other two columns by match.
		 */
		public void setCreationtime(String first, String last) { range("creationtime", first, last); }
		public void setServiceid(String serviceid) { match("serviceid", serviceid); }
		public void setWoname(String woname) { match("woname", woname); }
	}
}
