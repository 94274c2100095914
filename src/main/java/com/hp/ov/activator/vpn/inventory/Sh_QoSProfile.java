/*
 * Holds one QoS profile row as strings: its name, owning customer, prefix, layer, description, the
 * PE profile it points to, an in and an out profile, plus the marker, upload status and compliant
 * columns. Rows are reached through the inherited generic lookup, search and count helpers with
 * this class as the row type, and are keyed by qosprofilename. SearchBean extends the base
 * Criteria with one match setter per field, so every column can be filtered but none by range.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The shadow copy of a QoS profile: its name, customer, layer, the PE profile and the in and out profiles it uses. */
public class Sh_QoSProfile extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_SH_QOSPROFILE";
	/**
	 * A single-column key, so findByPrimaryKey takes a QoS profile name value.
	 */
	public static final String PRIMARY_KEY = "qosprofilename";

	protected String qosprofilename;
	protected String customerid;
	protected String prefix;
	protected String layer;
	protected String description;
	/**
	 * peqosprofilename, profilename_in and profilename_out hold names as plain strings; nothing
	 * here loads or checks the rows they name.
	 */
	protected String peqosprofilename;
	protected String profilename_in;
	protected String profilename_out;
	protected String uploadstatus;
	protected String dbprimarykey;
	protected String marker;
	/**
	 * compliant is a string, not a boolean, so callers compare text rather than a flag.
	 */
	protected String compliant;

	public void setQosprofilename(String qosprofilename) { this.qosprofilename = qosprofilename; }
	public String getQosprofilename() { return qosprofilename; }

	public void setCustomerid(String customerid) { this.customerid = customerid; }
	public String getCustomerid() { return customerid; }

	public void setPrefix(String prefix) { this.prefix = prefix; }
	public String getPrefix() { return prefix; }

	public void setLayer(String layer) { this.layer = layer; }
	public String getLayer() { return layer; }

	public void setDescription(String description) { this.description = description; }
	public String getDescription() { return description; }

	public void setPeqosprofilename(String peqosprofilename) { this.peqosprofilename = peqosprofilename; }
	public String getPeqosprofilename() { return peqosprofilename; }

	public void setProfilename_in(String profilename_in) { this.profilename_in = profilename_in; }
	public String getProfilename_in() { return profilename_in; }

	public void setProfilename_out(String profilename_out) { this.profilename_out = profilename_out; }
	public String getProfilename_out() { return profilename_out; }

	public void setUploadstatus(String uploadstatus) { this.uploadstatus = uploadstatus; }
	public String getUploadstatus() { return uploadstatus; }

	public void setDbprimarykey(String dbprimarykey) { this.dbprimarykey = dbprimarykey; }
	public String getDbprimarykey() { return dbprimarykey; }

	public void setMarker(String marker) { this.marker = marker; }
	public String getMarker() { return marker; }

	public void setCompliant(String compliant) { this.compliant = compliant; }
	public String getCompliant() { return compliant; }

	/**
	 * The argument count sends this to the inherited overload rather than back to itself.
	 */
	public static Sh_QoSProfile findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Sh_QoSProfile.class, pk);
	}

	public static Sh_QoSProfile[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Sh_QoSProfile.class, criteria, parameters);
	}

	/**
	 * Counts with the same SearchBean that search takes, minus the parameters map.
	 */
	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Sh_QoSProfile.class, criteria);
	}

	/**
	 * Inner, not static: build it as new Sh_QoSProfile().new SearchBean() and pass it to search or
	 * searchCount.
	 */
	public class SearchBean extends Criteria {
		public void setCompliant(String compliant) { match("compliant", compliant); }
		public void setCustomerid(String customerid) { match("customerid", customerid); }
		public void setDbprimarykey(String dbprimarykey) { match("dbprimarykey", dbprimarykey); }
		public void setDescription(String description) { match("description", description); }
		public void setLayer(String layer) { match("layer", layer); }
		public void setMarker(String marker) { match("marker", marker); }
		public void setPeqosprofilename(String peqosprofilename) { match("peqosprofilename", peqosprofilename); }
		public void setPrefix(String prefix) { match("prefix", prefix); }
		/**
		 * The in and out profile names are separate columns with separate setters, so a value set
		 * on one does not filter the other.
		 */
		public void setProfilename_in(String profilename_in) { match("profilename_in", profilename_in); }
		public void setProfilename_out(String profilename_out) { match("profilename_out", profilename_out); }
		public void setQosprofilename(String qosprofilename) { match("qosprofilename", qosprofilename); }
		public void setUploadstatus(String uploadstatus) { match("uploadstatus", uploadstatus); }
	}
}
