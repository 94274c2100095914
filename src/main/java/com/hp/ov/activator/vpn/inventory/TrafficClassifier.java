/*
 * Holds one traffic classifier row, keyed by name alone, as a bean. The finders build a where
 * clause on layer, or on customer plus layer, and bind those values as parameters. A caller may
 * add an SQL fragment, which is joined on with "and" inside parentheses. The two-argument customer
 * finder delegates to the four-argument one with a null fragment. The search bean matches every
 * field.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A traffic class: the DSCPs, CoSs and filter that pick it out, for every customer or one, at a layer. */
public class TrafficClassifier extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_TRAFFICCLASSIFIER";
	/**
	 * A single column key, unlike the comma-joined keys of VRF, VlanRange and the membership
	 * beans.
	 */
	public static final String PRIMARY_KEY = "name";

	protected String name;
	protected String customerid;
	protected String layer;
	protected String dscps;
	protected String filter;
	protected String coss;
	/**
	 * Stored as text, not a boolean, so any value the column holds passes through unchanged.
	 */
	protected String compliant;
	protected String addressfamily;

	public void setName(String name) { this.name = name; }
	public String getName() { return name; }

	public void setCustomerid(String customerid) { this.customerid = customerid; }
	public String getCustomerid() { return customerid; }

	public void setLayer(String layer) { this.layer = layer; }
	public String getLayer() { return layer; }

	public void setDscps(String dscps) { this.dscps = dscps; }
	public String getDscps() { return dscps; }

	public void setFilter(String filter) { this.filter = filter; }
	public String getFilter() { return filter; }

	public void setCoss(String coss) { this.coss = coss; }
	public String getCoss() { return coss; }

	public void setCompliant(String compliant) { this.compliant = compliant; }
	public String getCompliant() { return compliant; }

	public void setAddressfamily(String addressfamily) { this.addressfamily = addressfamily; }
	public String getAddressfamily() { return addressfamily; }

	public static TrafficClassifier findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, TrafficClassifier.class, pk);
	}

	/** The classifiers of a layer that also match the where clause. */
	public static TrafficClassifier[] findByLayer(Connection con, String layer, String where) throws SQLException {
		// The parentheses keep an OR inside the fragment under the layer condition. With where
		// "dscps = 'EF' or coss = '5'" the clause is "layer = ? and (dscps = 'EF' or coss = '5')",
		// not one where the OR escapes. Only null skips the fragment; any other text is pasted
		// into the SQL as given, while layer is bound.
		return find(con, TrafficClassifier.class, "layer = ?" + (where == null ? "" : " and (" + where + ")"), null, layer);
	}

	/** The classifiers of a customer at a layer. */
	public static TrafficClassifier[] findByCustomeridlayer(Connection con, String customerid, String layer) throws SQLException {
		// A null where makes the four-argument finder add no extra condition.
		return findByCustomeridlayer(con, customerid, layer, null);
	}

	/** The classifiers of a customer at a layer that also match the where clause. */
	public static TrafficClassifier[] findByCustomeridlayer(Connection con, String customerid, String layer, String where)
			throws SQLException {
		// Values are bound in the order of the placeholders, customerid then layer; swapping the
		// two arguments would silently match the wrong columns.
		return find(con, TrafficClassifier.class, "customerid = ? and layer = ?" + (where == null ? "" : " and (" + where + ")"),
				null, customerid, layer);
	}

	public static TrafficClassifier[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, TrafficClassifier.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, TrafficClassifier.class, criteria);
	}

	/**
	 * Every field of the bean has a match setter here, the key name included.
	 */
	public class SearchBean extends Criteria {
		public void setAddressfamily(String addressfamily) { match("addressfamily", addressfamily); }
		public void setCompliant(String compliant) { match("compliant", compliant); }
		public void setCoss(String coss) { match("coss", coss); }
		public void setCustomerid(String customerid) { match("customerid", customerid); }
		public void setDscps(String dscps) { match("dscps", dscps); }
		public void setFilter(String filter) { match("filter", filter); }
		public void setLayer(String layer) { match("layer", layer); }
		public void setName(String name) { match("name", name); }
	}
}
