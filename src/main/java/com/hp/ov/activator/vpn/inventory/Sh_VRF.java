/*
 * Holds a shadow VRF row, named per network element and carrying a route distinguisher. The static
 * key lookup, search and count forward to the inherited method with Sh_VRF.class. The inner
 * SearchBean builds filters over its six fields.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import com.hp.ov.activator.cr.inventory.InventoryBean;

/** The shadow copy of a VRF: its name on a network element and its route distinguisher. */
public class Sh_VRF extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_SH_VRF";
	/**
	 * The key pairs vrfname with ne_id, so the same VRF name can appear once for each element.
	 */
	public static final String PRIMARY_KEY = "vrfname,ne_id";

	protected String vrfname;
	protected String ne_id;
	/**
	 * rd is a single String; this bean does not parse it or check that it is unique.
	 */
	protected String rd;
	protected String marker;
	protected String uploadstatus;
	protected String dbprimarykey;

	public void setVrfname(String vrfname) { this.vrfname = vrfname; }
	public String getVrfname() { return vrfname; }

	public void setNe_id(String ne_id) { this.ne_id = ne_id; }
	public String getNe_id() { return ne_id; }

	public void setRd(String rd) { this.rd = rd; }
	public String getRd() { return rd; }

	public void setMarker(String marker) { this.marker = marker; }
	public String getMarker() { return marker; }

	public void setUploadstatus(String uploadstatus) { this.uploadstatus = uploadstatus; }
	public String getUploadstatus() { return uploadstatus; }

	public void setDbprimarykey(String dbprimarykey) { this.dbprimarykey = dbprimarykey; }
	public String getDbprimarykey() { return dbprimarykey; }

	/**
	 * One String pk is passed on unchanged even though the key has two fields.
	 */
	public static Sh_VRF findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Sh_VRF.class, pk);
	}

	public static Sh_VRF[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Sh_VRF.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Sh_VRF.class, criteria);
	}

	/**
	 * SearchBean is an inner class created from an Sh_VRF instance, with a setter for each of the
	 * six fields. Setting only ne_id filters rows by element.
	 */
	public class SearchBean extends Criteria {
		public void setVrfname(String vrfname) { match("vrfname", vrfname); }
		public void setNe_id(String ne_id) { match("ne_id", ne_id); }
		public void setRd(String rd) { match("rd", rd); }
		public void setMarker(String marker) { match("marker", marker); }
		public void setUploadstatus(String uploadstatus) { match("uploadstatus", uploadstatus); }
		public void setDbprimarykey(String dbprimarykey) { match("dbprimarykey", dbprimarykey); }
	}
}
