/*
 * Holds one row of V_POLICYMAPPING, a traffic class's settings within a named profile, with every
 * column kept as a String. It has the same static key, criteria and count lookups as the other
 * inventory beans, plus two finders that each use one half of the composite key. Every static
 * method passes PolicyMapping.class to an inherited helper, which is how the helper knows which
 * type to build. The nine-argument constructor fills every field at once; the no-argument one
 * leaves them null so setters can fill them one by one.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The share of a QoS profile that one traffic class gets: its queue, position, EXP, DSCP and PLP marks. */
public class PolicyMapping extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_POLICYMAPPING";
	/**
	 * Two columns form the key, written as one comma-separated string; tclassname and profilename
	 * together name a row, so either one alone can match several rows.
	 */
	public static final String PRIMARY_KEY = "tclassname,profilename";

	protected String tclassname;
	protected String profilename;
	protected String exp;
	protected String dscp;
	/**
	 * Percentage and position are Strings rather than numbers, so SearchBean filters them with
	 * match, not with range.
	 */
	protected String percentage;
	protected String position;
	protected String plp;
	protected String queuename;
	protected String cosname;

	public PolicyMapping() {
	}

	/**
	 * Argument order must follow the parameter list exactly, because all nine are Strings and a
	 * swap (exp and dscp sit side by side, for instance) still compiles.
	 */
	public PolicyMapping(String tclassname, String profilename, String exp, String dscp, String percentage, String position, String plp, String queuename, String cosname) {
		this.tclassname = tclassname;
		this.profilename = profilename;
		this.exp = exp;
		this.dscp = dscp;
		this.percentage = percentage;
		this.position = position;
		this.plp = plp;
		this.queuename = queuename;
		this.cosname = cosname;
	}

	public void setTclassname(String tclassname) { this.tclassname = tclassname; }
	public String getTclassname() { return tclassname; }

	public void setProfilename(String profilename) { this.profilename = profilename; }
	public String getProfilename() { return profilename; }

	public void setExp(String exp) { this.exp = exp; }
	public String getExp() { return exp; }

	public void setDscp(String dscp) { this.dscp = dscp; }
	public String getDscp() { return dscp; }

	public void setPercentage(String percentage) { this.percentage = percentage; }
	public String getPercentage() { return percentage; }

	public void setPosition(String position) { this.position = position; }
	public String getPosition() { return position; }

	public void setPlp(String plp) { this.plp = plp; }
	public String getPlp() { return plp; }

	public void setQueuename(String queuename) { this.queuename = queuename; }
	public String getQueuename() { return queuename; }

	public void setCosname(String cosname) { this.cosname = cosname; }
	public String getCosname() { return cosname; }

	public static PolicyMapping findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, PolicyMapping.class, pk);
	}

	/** The mappings of a QoS profile. */
	public static PolicyMapping[] findByProfilename(Connection con, String profilename) throws SQLException {
		// Binds profilename to the ? placeholder rather than pasting it into the condition, and
		// returns an array because one profile holds a mapping for each traffic class.
		return find(con, PolicyMapping.class, "profilename = ?", null, profilename);
	}

	/** The mappings of a traffic class. */
	public static PolicyMapping[] findByTclassname(Connection con, String tclassname) throws SQLException {
		// Same shape as findByProfilename, applied to the other key column; one traffic class can
		// appear in many profiles, hence the array.
		return find(con, PolicyMapping.class, "tclassname = ?", null, tclassname);
	}

	public static PolicyMapping[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, PolicyMapping.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, PolicyMapping.class, criteria);
	}

	/**
	 * Every column has a match setter here, including both key columns.
	 */
	public class SearchBean extends Criteria {
		public void setCosname(String cosname) { match("cosname", cosname); }
		public void setDscp(String dscp) { match("dscp", dscp); }
		public void setExp(String exp) { match("exp", exp); }
		public void setPercentage(String percentage) { match("percentage", percentage); }
		public void setPlp(String plp) { match("plp", plp); }
		public void setPosition(String position) { match("position", position); }
		public void setProfilename(String profilename) { match("profilename", profilename); }
		public void setQueuename(String queuename) { match("queuename", queuename); }
		public void setTclassname(String tclassname) { match("tclassname", tclassname); }
	}
}
