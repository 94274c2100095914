/*
 * Holds one access flow row as a bean of eight string fields, each with a plain getter and setter,
 * and reaches the database only through three static methods that hand AccessFlow.class to the
 * generic lookups inherited from Service. findByPrimaryKey returns one typed AccessFlow, search
 * returns an array of them, and searchCount counts the rows for the same kind of criteria.
 * Criteria are built on the inner SearchBean, whose setters each pass a field name and its value
 * to the inherited match. SearchBean is not static, so it has to be created from an AccessFlow
 * instance, as in new AccessFlow().new SearchBean().
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** An access flow: the service that connects a site through its flow points. */
public class AccessFlow extends Service {
	public static final String ORIGINAL_TABLE = "V_ACCESSFLOW";

	protected String name;
	protected String siteid;
	protected String vpnname;
	protected String vlanid;
	/**
	 * The four status fields are free strings that are stored and returned exactly as set, with no
	 * check against a set of allowed values.
	 */
	protected String pe_status;
	protected String ce_status;
	protected String accessnw_status;
	protected String asbr_status;

	public void setName(String name) { this.name = name; }
	public String getName() { return name; }

	public void setSiteid(String siteid) { this.siteid = siteid; }
	public String getSiteid() { return siteid; }

	public void setVpnname(String vpnname) { this.vpnname = vpnname; }
	public String getVpnname() { return vpnname; }

	public void setVlanid(String vlanid) { this.vlanid = vlanid; }
	public String getVlanid() { return vlanid; }

	public void setPe_status(String pe_status) { this.pe_status = pe_status; }
	public String getPe_status() { return pe_status; }

	public void setCe_status(String ce_status) { this.ce_status = ce_status; }
	public String getCe_status() { return ce_status; }

	public void setAccessnw_status(String accessnw_status) { this.accessnw_status = accessnw_status; }
	public String getAccessnw_status() { return accessnw_status; }

	public void setAsbr_status(String asbr_status) { this.asbr_status = asbr_status; }
	public String getAsbr_status() { return asbr_status; }

	/**
	 * The class argument is what ties the shared Service lookup to this type, so the caller gets
	 * an AccessFlow back without a cast.
	 */
	public static AccessFlow findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, AccessFlow.class, pk);
	}

	public static AccessFlow[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, AccessFlow.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, AccessFlow.class, criteria);
	}

	/**
	 * Its setters cover siteid, vlanid and the four statuses; name and vpnname get no setter in
	 * this class.
	 */
	public class SearchBean extends Service.SearchBean {
		public void setAccessnw_status(String accessnw_status) { match("accessnw_status", accessnw_status); }
		public void setAsbr_status(String asbr_status) { match("asbr_status", asbr_status); }
		public void setCe_status(String ce_status) { match("ce_status", ce_status); }
		public void setPe_status(String pe_status) { match("pe_status", pe_status); }
		public void setSiteid(String siteid) { match("siteid", siteid); }
		public void setVlanid(String vlanid) { match("vlanid", vlanid); }
	}
}
