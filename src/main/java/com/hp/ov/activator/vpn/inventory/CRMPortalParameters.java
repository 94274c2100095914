/*
 * Holds one row of CRM portal settings under an idname key; its only setting is the
 * reusesitesdefault flag. Static lookups pass CRMPortalParameters.class to the inherited generic
 * methods, so results come back typed. The inner SearchBean, created from an instance, matches on
 * both fields.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The CRM portal's settings under a name: whether sites are reused by default. */
public class CRMPortalParameters extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_CRMPORTALPARAMETERS";
	public static final String PRIMARY_KEY = "idname";

	protected String idname;
	protected boolean reusesitesdefault;

	public void setIdname(String idname) { this.idname = idname; }
	public String getIdname() { return idname; }

	public void setReusesitesdefault(boolean reusesitesdefault) { this.reusesitesdefault = reusesitesdefault; }
	/**
	 * The Boolean overload treats null as false, so after setReusesitesdefault((Boolean) null),
	 * getReusesitesdefault() returns false. A bare null argument picks this overload.
	 */
	public void setReusesitesdefault(Boolean reusesitesdefault) { this.reusesitesdefault = reusesitesdefault != null && reusesitesdefault.booleanValue(); }
	public boolean getReusesitesdefault() { return reusesitesdefault; }

	public static CRMPortalParameters findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, CRMPortalParameters.class, pk);
	}

	public static CRMPortalParameters[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, CRMPortalParameters.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, CRMPortalParameters.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setIdname(String idname) { match("idname", idname); }
		/**
		 * The flag is matched as a string, so the caller supplies its text form.
		 */
		public void setReusesitesdefault(String reusesitesdefault) { match("reusesitesdefault", reusesitesdefault); }
	}
}
