/*
 * Holds a shadow termination point row. The row names the point, the element (ne_id) and component
 * (ec_id) that hold it, and its state, plus a transient count not tied to any column. Key lookup,
 * search and count each forward to the inherited method with Sh_TerminationPoint.class. The inner
 * SearchBean builds filters over the stored fields.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The shadow copy of a termination point: its name, the element and the equipment component that hold it, and its state. */
public class Sh_TerminationPoint extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_SH_TERMINATIONPOINT";
	/**
	 * The key is terminationpointid. name is a separate field and is not part of the key.
	 */
	public static final String PRIMARY_KEY = "terminationpointid";

	protected String terminationpointid;
	protected String name;
	/**
	 * ne_id and ec_id are plain Strings; this class does not check that the element or component
	 * exists.
	 */
	protected String ne_id;
	protected String ec_id;
	/**
	 * state is free text here, with no allowed values enforced by the bean.
	 */
	protected String state;
	protected String marker;
	protected String uploadstatus;
	protected String dbprimarykey;
	/** Not stored: a count the screens carry along. */
	protected transient int __count;

	public void setTerminationpointid(String terminationpointid) { this.terminationpointid = terminationpointid; }
	public String getTerminationpointid() { return terminationpointid; }

	public void setName(String name) { this.name = name; }
	public String getName() { return name; }

	public void setNe_id(String ne_id) { this.ne_id = ne_id; }
	public String getNe_id() { return ne_id; }

	public void setEc_id(String ec_id) { this.ec_id = ec_id; }
	public String getEc_id() { return ec_id; }

	public void setState(String state) { this.state = state; }
	public String getState() { return state; }

	public void setMarker(String marker) { this.marker = marker; }
	public String getMarker() { return marker; }

	public void setUploadstatus(String uploadstatus) { this.uploadstatus = uploadstatus; }
	public String getUploadstatus() { return uploadstatus; }

	public void setDbprimarykey(String dbprimarykey) { this.dbprimarykey = dbprimarykey; }
	public String getDbprimarykey() { return dbprimarykey; }

	/**
	 * Being transient, __count is skipped by Java serialization and reads 0 after deserializing.
	 * SearchBean has no setter for it, unlike every stored field.
	 */
	public void set__count(int __count) { this.__count = __count; }
	public int get__count() { return __count; }

	public static Sh_TerminationPoint findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Sh_TerminationPoint.class, pk);
	}

	/**
	 * The parameters map is passed through as given; this method adds nothing to it.
	 */
	public static Sh_TerminationPoint[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Sh_TerminationPoint.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Sh_TerminationPoint.class, criteria);
	}

	/**
	 * SearchBean is an inner class and needs an Sh_TerminationPoint instance to create it. It has
	 * setters for the eight stored fields and none for __count.
	 */
	public class SearchBean extends Criteria {
		public void setDbprimarykey(String dbprimarykey) { match("dbprimarykey", dbprimarykey); }
		public void setEc_id(String ec_id) { match("ec_id", ec_id); }
		public void setMarker(String marker) { match("marker", marker); }
		public void setName(String name) { match("name", name); }
		public void setNe_id(String ne_id) { match("ne_id", ne_id); }
		public void setState(String state) { match("state", state); }
		public void setTerminationpointid(String terminationpointid) { match("terminationpointid", terminationpointid); }
		public void setUploadstatus(String uploadstatus) { match("uploadstatus", uploadstatus); }
	}
}
