/*
 * Extends the shadow service bean with the columns of an access flow, read from V_SH_ACCESSFLOW:
 * its site, VLAN and three status strings. It declares no primary key of its own, so
 * Sh_AccessFlow.PRIMARY_KEY resolves to the one declared higher in the class chain.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The shadow copy of an access flow: a shadow service on a site, with its VLAN and statuses. */
public class Sh_AccessFlow extends Sh_Service {
	/**
	 * Static fields are not overridden: this constant and any same-named one in a superclass are
	 * separate values, chosen by the type named in the code.
	 */
	public static final String ORIGINAL_TABLE = "V_SH_ACCESSFLOW";

	protected String siteid;
	protected String vlanid;
	protected String pe_status;
	protected String ce_status;
	protected String accessnw_status;

	public void setSiteid(String siteid) { this.siteid = siteid; }
	public String getSiteid() { return siteid; }

	public void setVlanid(String vlanid) { this.vlanid = vlanid; }
	public String getVlanid() { return vlanid; }

	public void setPe_status(String pe_status) { this.pe_status = pe_status; }
	public String getPe_status() { return pe_status; }

	public void setCe_status(String ce_status) { this.ce_status = ce_status; }
	public String getCe_status() { return ce_status; }

	public void setAccessnw_status(String accessnw_status) { this.accessnw_status = accessnw_status; }
	public String getAccessnw_status() { return accessnw_status; }

	public static Sh_AccessFlow findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Sh_AccessFlow.class, pk);
	}

	public static Sh_AccessFlow[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Sh_AccessFlow.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Sh_AccessFlow.class, criteria);
	}

	/**
	 * Extends the parent's SearchBean, so one criteria object can match both the shadow service
	 * columns and the five access flow columns added here.
	 */
	public class SearchBean extends Sh_Service.SearchBean {
		public void setSiteid(String siteid) { match("siteid", siteid); }
		public void setVlanid(String vlanid) { match("vlanid", vlanid); }
		public void setPe_status(String pe_status) { match("pe_status", pe_status); }
		public void setCe_status(String ce_status) { match("ce_status", ce_status); }
		public void setAccessnw_status(String accessnw_status) { match("accessnw_status", accessnw_status); }
	}
}
