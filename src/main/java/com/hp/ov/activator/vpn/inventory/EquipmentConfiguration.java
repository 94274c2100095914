/*
 * Holds one stored router configuration from the EQUIPMENTCONFIGURATION table, keyed by the pair
 * of element id and timestamp, with its text in data and its bookkeeping columns, all as strings.
 * findByPrimaryKey takes that pair as one string. search and searchCount take a SearchBean, an
 * inner class built from an instance, and each of its setters adds a match on one column. There is
 * no findAll, so rows come back only by key or by search.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/**
 * A stored configuration of a router: the element, the time it was taken, and its text. The table
 * is the one that the router update screens' SQL names.
 */
public class EquipmentConfiguration extends InventoryBean {
	public static final String ORIGINAL_TABLE = "EQUIPMENTCONFIGURATION";
	/**
	 * Two key columns, comma-separated; the lookup key joins their values, so both the element id
	 * and the exact timestamp text are needed to reach one row.
	 */
	public static final String PRIMARY_KEY = "equipmentid,timestamp";

	protected String equipmentid;
	protected String timestamp;
	protected String version;
	/**
	 * The configuration text; SearchBean has no setter for it, so searches can't match on content.
	 */
	protected String data;
	protected String lastaccesstime;
	protected String memorytype;
	protected String createdby;
	protected String modifiedby;
	/**
	 * A flag kept as a string, not a boolean, so it is set and matched by its text.
	 */
	protected String dirtyflag;

	public void setEquipmentid(String equipmentid) { this.equipmentid = equipmentid; }
	public String getEquipmentid() { return equipmentid; }

	public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
	public String getTimestamp() { return timestamp; }

	public void setVersion(String version) { this.version = version; }
	public String getVersion() { return version; }

	public void setData(String data) { this.data = data; }
	public String getData() { return data; }

	public void setLastaccesstime(String lastaccesstime) { this.lastaccesstime = lastaccesstime; }
	public String getLastaccesstime() { return lastaccesstime; }

	public void setMemorytype(String memorytype) { this.memorytype = memorytype; }
	public String getMemorytype() { return memorytype; }

	public void setCreatedby(String createdby) { this.createdby = createdby; }
	public String getCreatedby() { return createdby; }

	public void setModifiedby(String modifiedby) { this.modifiedby = modifiedby; }
	public String getModifiedby() { return modifiedby; }

	public void setDirtyflag(String dirtyflag) { this.dirtyflag = dirtyflag; }
	public String getDirtyflag() { return dirtyflag; }

	/** The configuration of that key, "equipmentid||timestamp". */
	public static EquipmentConfiguration findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, EquipmentConfiguration.class, pk);
	}

	public static EquipmentConfiguration[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, EquipmentConfiguration.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, EquipmentConfiguration.class, criteria);
	}

	/**
	 * Covers every column except data; each setter adds a match on the column of the same name.
	 */
	public class SearchBean extends Criteria {
		public void setEquipmentid(String equipmentid) { match("equipmentid", equipmentid); }
		public void setTimestamp(String timestamp) { match("timestamp", timestamp); }
		public void setVersion(String version) { match("version", version); }
		public void setLastaccesstime(String lastaccesstime) { match("lastaccesstime", lastaccesstime); }
		public void setMemorytype(String memorytype) { match("memorytype", memorytype); }
		public void setCreatedby(String createdby) { match("createdby", createdby); }
		public void setModifiedby(String modifiedby) { match("modifiedby", modifiedby); }
		public void setDirtyflag(String dirtyflag) { match("dirtyflag", dirtyflag); }
	}
}
