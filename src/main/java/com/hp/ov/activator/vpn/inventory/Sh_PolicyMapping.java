/*
 * Holds one row tying a traffic class to a profile together with its marking, queue and share
 * values, all stored as strings. Rows are reached through the inherited generic lookup, search and
 * count helpers with this class as the row type, and SearchBean, built on the base Criteria, adds
 * one match condition per column. The key spans two columns, tclassname and profilename.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The shadow copy of a policy mapping: how a traffic class of a QoS profile is marked, queued and shared. */
public class Sh_PolicyMapping extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_SH_POLICYMAPPING";
	/**
	 * Lists two columns separated by a comma, yet findByPrimaryKey still takes one String; how
	 * that string carries both parts is left to the inherited helper.
	 */
	public static final String PRIMARY_KEY = "tclassname,profilename";

	protected String tclassname;
	protected String profilename;
	protected String exp;
	protected String dscp;
	/**
	 * percentage and position are kept as strings, so no numeric check applies here, and
	 * SearchBean filters them with match, not range.
	 */
	protected String percentage;
	protected String position;
	protected String plp;
	protected String queuename;
	protected String cosname;
	protected String marker;
	protected String uploadstatus;
	protected String dbprimarykey;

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

	public void setMarker(String marker) { this.marker = marker; }
	public String getMarker() { return marker; }

	public void setUploadstatus(String uploadstatus) { this.uploadstatus = uploadstatus; }
	public String getUploadstatus() { return uploadstatus; }

	public void setDbprimarykey(String dbprimarykey) { this.dbprimarykey = dbprimarykey; }
	public String getDbprimarykey() { return dbprimarykey; }

	/**
	 * Passes the single pk string unchanged, together with this class, to the inherited
	 * three-argument overload.
	 */
	public static Sh_PolicyMapping findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Sh_PolicyMapping.class, pk);
	}

	public static Sh_PolicyMapping[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Sh_PolicyMapping.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Sh_PolicyMapping.class, criteria);
	}

	/**
	 * Inner class needing an enclosing Sh_PolicyMapping instance; each setter adds a condition by
	 * column name.
	 */
	public class SearchBean extends Criteria {
		public void setCosname(String cosname) { match("cosname", cosname); }
		public void setDbprimarykey(String dbprimarykey) { match("dbprimarykey", dbprimarykey); }
		public void setDscp(String dscp) { match("dscp", dscp); }
		public void setExp(String exp) { match("exp", exp); }
		public void setMarker(String marker) { match("marker", marker); }
		public void setPercentage(String percentage) { match("percentage", percentage); }
		public void setPlp(String plp) { match("plp", plp); }
		public void setPosition(String position) { match("position", position); }
		public void setProfilename(String profilename) { match("profilename", profilename); }
		public void setQueuename(String queuename) { match("queuename", queuename); }
		/**
		 * The two key columns each have their own setter, so a search can filter on either part of
		 * the key alone.
		 */
		public void setTclassname(String tclassname) { match("tclassname", tclassname); }
		public void setUploadstatus(String uploadstatus) { match("uploadstatus", uploadstatus); }
	}
}
