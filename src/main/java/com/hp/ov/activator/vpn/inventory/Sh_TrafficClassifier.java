/*
 * Holds a shadow traffic classifier row. The row is identified by name and carries customer, DSCP,
 * filter, class-of-service, layer and compliance values, all as Strings. Key lookup, search and
 * count forward to the inherited method with Sh_TrafficClassifier.class. The inner SearchBean
 * filters on any of the ten fields.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The shadow copy of a traffic classifier: the DSCPs, filter and classes of service that pick out a traffic class. */
public class Sh_TrafficClassifier extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_SH_TRAFFICCLASSIFIER";
	/**
	 * The key is name alone; customerid is an ordinary field and not part of the key.
	 */
	public static final String PRIMARY_KEY = "name";

	protected String name;
	protected String customerid;
	/**
	 * dscps and coss are each one String, even though their names are plural; nothing here splits,
	 * parses or validates their contents.
	 */
	protected String dscps;
	protected String filter;
	protected String coss;
	protected String layer;
	/**
	 * compliant is a String rather than a boolean, so the bean applies no true or false rule to
	 * it.
	 */
	protected String compliant;
	protected String marker;
	protected String uploadstatus;
	protected String dbprimarykey;

	public void setName(String name) { this.name = name; }
	public String getName() { return name; }

	public void setCustomerid(String customerid) { this.customerid = customerid; }
	public String getCustomerid() { return customerid; }

	public void setDscps(String dscps) { this.dscps = dscps; }
	public String getDscps() { return dscps; }

	public void setFilter(String filter) { this.filter = filter; }
	public String getFilter() { return filter; }

	public void setCoss(String coss) { this.coss = coss; }
	public String getCoss() { return coss; }

	public void setLayer(String layer) { this.layer = layer; }
	public String getLayer() { return layer; }

	public void setCompliant(String compliant) { this.compliant = compliant; }
	public String getCompliant() { return compliant; }

	public void setMarker(String marker) { this.marker = marker; }
	public String getMarker() { return marker; }

	public void setUploadstatus(String uploadstatus) { this.uploadstatus = uploadstatus; }
	public String getUploadstatus() { return uploadstatus; }

	public void setDbprimarykey(String dbprimarykey) { this.dbprimarykey = dbprimarykey; }
	public String getDbprimarykey() { return dbprimarykey; }

	/**
	 * pk is the classifier name, handed on unchanged together with this class literal.
	 */
	public static Sh_TrafficClassifier findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Sh_TrafficClassifier.class, pk);
	}

	public static Sh_TrafficClassifier[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Sh_TrafficClassifier.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Sh_TrafficClassifier.class, criteria);
	}

	/**
	 * SearchBean is an inner class, built from a bean instance. It has one setter for each field,
	 * in alphabetical order, and each setter uses the field's name as the column key.
	 */
	public class SearchBean extends Criteria {
		public void setCompliant(String compliant) { match("compliant", compliant); }
		public void setCoss(String coss) { match("coss", coss); }
		public void setCustomerid(String customerid) { match("customerid", customerid); }
		public void setDbprimarykey(String dbprimarykey) { match("dbprimarykey", dbprimarykey); }
		public void setDscps(String dscps) { match("dscps", dscps); }
		public void setFilter(String filter) { match("filter", filter); }
		public void setLayer(String layer) { match("layer", layer); }
		public void setMarker(String marker) { match("marker", marker); }
		public void setName(String name) { match("name", name); }
		public void setUploadstatus(String uploadstatus) { match("uploadstatus", uploadstatus); }
	}
}
