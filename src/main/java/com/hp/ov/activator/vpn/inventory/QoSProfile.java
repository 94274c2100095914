/*
 * Holds a row of V_QOSPROFILE, keyed by qosprofilename, that ties a customer id to an inbound and
 * an outbound profile name, along with a PE profile name, layer, prefix, description and
 * compliance flag. Its static finders all hand QoSProfile.class to inherited InventoryBean
 * helpers. They look up by key, by name through findOne, by a caller-written condition through
 * findAll, and by SearchBean criteria or count. Every field is a String.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A QoS profile: the classes of service that a customer's (or every) traffic gets, in and out. */
public class QoSProfile extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_QOSPROFILE";
	public static final String PRIMARY_KEY = "qosprofilename";

	protected String qosprofilename;
	protected String customerid;
	protected String prefix;
	protected String layer;
	protected String peqosprofilename;
	protected String profilename_in;
	protected String profilename_out;
	protected String description;
	protected String compliant;
	/**
	 * Set only through its setter: the nine-argument constructor leaves it null, and SearchBean
	 * has no criterion for it.
	 */
	protected String addressfamily;

	public QoSProfile() {
	}

	/**
	 * Fills nine of the ten fields, so a caller who needs addressfamily must call setAddressfamily
	 * afterwards.
	 */
	public QoSProfile(String qosprofilename, String customerid, String prefix, String layer, String peqosprofilename, String profilename_in, String profilename_out, String description, String compliant) {
		this.qosprofilename = qosprofilename;
		this.customerid = customerid;
		this.prefix = prefix;
		this.layer = layer;
		this.peqosprofilename = peqosprofilename;
		this.profilename_in = profilename_in;
		this.profilename_out = profilename_out;
		this.description = description;
		this.compliant = compliant;
	}

	public void setQosprofilename(String qosprofilename) { this.qosprofilename = qosprofilename; }
	public String getQosprofilename() { return qosprofilename; }

	public void setCustomerid(String customerid) { this.customerid = customerid; }
	public String getCustomerid() { return customerid; }

	public void setPrefix(String prefix) { this.prefix = prefix; }
	public String getPrefix() { return prefix; }

	public void setLayer(String layer) { this.layer = layer; }
	public String getLayer() { return layer; }

	public void setPeqosprofilename(String peqosprofilename) { this.peqosprofilename = peqosprofilename; }
	public String getPeqosprofilename() { return peqosprofilename; }

	public void setProfilename_in(String profilename_in) { this.profilename_in = profilename_in; }
	public String getProfilename_in() { return profilename_in; }

	public void setProfilename_out(String profilename_out) { this.profilename_out = profilename_out; }
	public String getProfilename_out() { return profilename_out; }

	public void setDescription(String description) { this.description = description; }
	public String getDescription() { return description; }

	public void setCompliant(String compliant) { this.compliant = compliant; }
	public String getCompliant() { return compliant; }

	public void setAddressfamily(String addressfamily) { this.addressfamily = addressfamily; }
	public String getAddressfamily() { return addressfamily; }

	public static QoSProfile findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, QoSProfile.class, pk);
	}

	/** The profile of that name, or null. */
	public static QoSProfile findByQosprofilename(Connection con, String qosprofilename) throws SQLException {
		// Reads the same column as findByPrimaryKey, but goes through findOne with the name bound
		// to a ? placeholder.
		return findOne(con, QoSProfile.class, "qosprofilename = ?", qosprofilename);
	}

	public static QoSProfile[] findAll(Connection con, String where) throws SQLException {
		// The where string is handed to find as given, with no values bound to it, so any literal
		// it compares against has to be written into the string itself.
		return find(con, QoSProfile.class, where, null);
	}

	public static QoSProfile[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, QoSProfile.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, QoSProfile.class, criteria);
	}

	/**
	 * Nine of the ten columns can be matched; addressfamily is the exception.
	 */
	public class SearchBean extends Criteria {
		public void setCompliant(String compliant) { match("compliant", compliant); }
		public void setCustomerid(String customerid) { match("customerid", customerid); }
		public void setDescription(String description) { match("description", description); }
		public void setLayer(String layer) { match("layer", layer); }
		public void setPeqosprofilename(String peqosprofilename) { match("peqosprofilename", peqosprofilename); }
		public void setPrefix(String prefix) { match("prefix", prefix); }
		public void setProfilename_in(String profilename_in) { match("profilename_in", profilename_in); }
		public void setProfilename_out(String profilename_out) { match("profilename_out", profilename_out); }
		public void setQosprofilename(String qosprofilename) { match("qosprofilename", qosprofilename); }
	}
}
