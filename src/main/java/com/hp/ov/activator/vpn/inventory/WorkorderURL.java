/*
 * Holds one row that maps a region and location to a web server and an email address for work
 * orders, keyed by a long distribution id. The finders pass WorkorderURL.class on to the inherited
 * lookups. The search bean matches the text columns and searches the id by range.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** Where the work orders of a region and location go: web server and email. */
public class WorkorderURL extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_WORKORDERURL";
	public static final String PRIMARY_KEY = "wodistributionid";

	/**
	 * Held as a long, though findByPrimaryKey still takes the key as a String.
	 */
	protected long wodistributionid;
	protected String webserver;
	protected String email;
	protected String location;
	protected String region;

	public void setWodistributionid(long wodistributionid) { this.wodistributionid = wodistributionid; }
	public long getWodistributionid() { return wodistributionid; }

	public void setWebserver(String webserver) { this.webserver = webserver; }
	public String getWebserver() { return webserver; }

	public void setEmail(String email) { this.email = email; }
	public String getEmail() { return email; }

	public void setLocation(String location) { this.location = location; }
	public String getLocation() { return location; }

	public void setRegion(String region) { this.region = region; }
	public String getRegion() { return region; }

	public static WorkorderURL findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, WorkorderURL.class, pk);
	}

	public static WorkorderURL[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, WorkorderURL.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, WorkorderURL.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setEmail(String email) { match("email", email); }
		public void setLocation(String location) { match("location", location); }
		public void setRegion(String region) { match("region", region); }
		public void setWebserver(String webserver) { match("webserver", webserver); }
		/**
		 * The id is searched between a first and a last bound, not by exact match, and both bounds
		 * arrive as text.
		 */
		public void setWodistributionid(String first, String last) { range("wodistributionid", first, last); }
	}
}
