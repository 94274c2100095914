/*
 * Holds one shadow TMN connection row. The row describes two ends, each as an element, a
 * termination point and a network, in fields numbered 1 and 2, plus bookkeeping fields. The static
 * key lookup, search and count each forward to the inherited method with Sh_TMNConnection.class.
 * Filters are built on the inner SearchBean.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import com.hp.ov.activator.cr.inventory.InventoryBean;

/** The shadow copy of a TMN connection: the element, termination point and network of either end. */
public class Sh_TMNConnection extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_SH_TMNCONNECTION";
	/**
	 * The key is connectionid alone, so neither end's fields take part in identifying a row.
	 */
	public static final String PRIMARY_KEY = "connectionid";

	protected String connectionid;
	/**
	 * ne1, tp1 and networkid1 describe end 1, and the same three fields with suffix 2 describe end
	 * 2. This class sets no order between the ends, so which one is 1 is whatever the caller
	 * stored.
	 */
	protected String ne1;
	protected String tp1;
	protected String networkid1;
	protected String ne2;
	protected String tp2;
	protected String networkid2;
	protected String marker;
	protected String uploadstatus;
	protected String dbprimarykey;

	public void setConnectionid(String connectionid) { this.connectionid = connectionid; }
	public String getConnectionid() { return connectionid; }

	public void setNe1(String ne1) { this.ne1 = ne1; }
	public String getNe1() { return ne1; }

	/**
	 * tp1 and tp2 hold values in the same form as Sh_TerminationPoint's terminationpointid field,
	 * though nothing here checks that such a row exists.
	 */
	public void setTp1(String tp1) { this.tp1 = tp1; }
	public String getTp1() { return tp1; }

	public void setNetworkid1(String networkid1) { this.networkid1 = networkid1; }
	public String getNetworkid1() { return networkid1; }

	public void setNe2(String ne2) { this.ne2 = ne2; }
	public String getNe2() { return ne2; }

	public void setTp2(String tp2) { this.tp2 = tp2; }
	public String getTp2() { return tp2; }

	public void setNetworkid2(String networkid2) { this.networkid2 = networkid2; }
	public String getNetworkid2() { return networkid2; }

	public void setMarker(String marker) { this.marker = marker; }
	public String getMarker() { return marker; }

	public void setUploadstatus(String uploadstatus) { this.uploadstatus = uploadstatus; }
	public String getUploadstatus() { return uploadstatus; }

	public void setDbprimarykey(String dbprimarykey) { this.dbprimarykey = dbprimarykey; }
	public String getDbprimarykey() { return dbprimarykey; }

	/**
	 * pk is the connectionid value, forwarded unchanged with this class literal.
	 */
	public static Sh_TMNConnection findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Sh_TMNConnection.class, pk);
	}

	public static Sh_TMNConnection[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Sh_TMNConnection.class, criteria, parameters);
	}

	/**
	 * Uses the same SearchBean type as search, so the count and the result array can be taken from
	 * one criteria object.
	 */
	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Sh_TMNConnection.class, criteria);
	}

	/**
	 * SearchBean is an inner class, built from an Sh_TMNConnection instance. It has one setter for
	 * each of the ten fields. No single setter covers both ends, so matching an element on either
	 * side takes a filter on ne1 and a separate one on ne2.
	 */
	public class SearchBean extends Criteria {
		public void setConnectionid(String connectionid) { match("connectionid", connectionid); }
		public void setNe1(String ne1) { match("ne1", ne1); }
		public void setTp1(String tp1) { match("tp1", tp1); }
		public void setNetworkid1(String networkid1) { match("networkid1", networkid1); }
		public void setNe2(String ne2) { match("ne2", ne2); }
		public void setTp2(String tp2) { match("tp2", tp2); }
		public void setNetworkid2(String networkid2) { match("networkid2", networkid2); }
		public void setMarker(String marker) { match("marker", marker); }
		public void setUploadstatus(String uploadstatus) { match("uploadstatus", uploadstatus); }
		public void setDbprimarykey(String dbprimarykey) { match("dbprimarykey", dbprimarykey); }
	}
}
