/*
 * Holds one configuration backup record, keyed by equipment id and creation time, with the
 * creator, the configuration time, a retrieval name and comments. The two times are kept as Date
 * values. Their String setters and getters convert through the inherited parseDate and formatDate,
 * and the _as_date getters hand back the raw Date. Static lookups pass BackupRef.class to the
 * inherited generic methods. The inner SearchBean matches the text fields and takes ranges for the
 * two times.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.Map;

/** A backup of a router's configuration: when it was taken, of which configuration, and how. */
public class BackupRef extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_BACKUPREF";
	/**
	 * The key is composite, so the backups of one eqid are told apart only by their creation time.
	 */
	public static final String PRIMARY_KEY = "eqid,creationtime";

	protected String eqid;
	protected Date creationtime;
	protected String createdby;
	protected Date configtime;
	protected String retrievalname;
	protected String comments;

	public void setEqid(String eqid) { this.eqid = eqid; }
	public String getEqid() { return eqid; }

	public void setCreationtime(Date creationtime) { this.creationtime = creationtime; }
	/**
	 * The text setter goes through parseDate and the getter goes back through formatDate, so the
	 * bean property's public type is String. Callers who need the Date itself use
	 * getCreationtime_as_date.
	 */
	public void setCreationtime(String creationtime) { this.creationtime = parseDate(creationtime); }
	public String getCreationtime() { return formatDate(creationtime); }
	public Date getCreationtime_as_date() { return creationtime; }

	public void setCreatedby(String createdby) { this.createdby = createdby; }
	public String getCreatedby() { return createdby; }

	public void setConfigtime(Date configtime) { this.configtime = configtime; }
	/**
	 * configtime is kept apart from creationtime and follows the same conversion through parseDate
	 * and formatDate.
	 */
	public void setConfigtime(String configtime) { this.configtime = parseDate(configtime); }
	public String getConfigtime() { return formatDate(configtime); }
	public Date getConfigtime_as_date() { return configtime; }

	public void setRetrievalname(String retrievalname) { this.retrievalname = retrievalname; }
	public String getRetrievalname() { return retrievalname; }

	public void setComments(String comments) { this.comments = comments; }
	public String getComments() { return comments; }

	/** The backup of that key, "eqid||creationtime". */
	public static BackupRef findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, BackupRef.class, pk);
	}

	public static BackupRef[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, BackupRef.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, BackupRef.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setEqid(String eqid) { match("eqid", eqid); }
		/**
		 * The time criteria are ranges: first and last are handed as strings to the inherited
		 * range, while the text fields use match.
		 */
		public void setCreationtime(String first, String last) { range("creationtime", first, last); }
		public void setCreatedby(String createdby) { match("createdby", createdby); }
		public void setConfigtime(String first, String last) { range("configtime", first, last); }
		public void setRetrievalname(String retrievalname) { match("retrievalname", retrievalname); }
		public void setComments(String comments) { match("comments", comments); }
	}
}
