/*
 * Adds the CE loopback pool to the shadow network element bean, mapping rows of V_SH_CEROUTER. Its
 * static lookup and search pass Sh_CERouter.class to the inherited helpers.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The shadow copy of a CE router: a shadow network element and the pool of its loopback addresses. */
public class Sh_CERouter extends Sh_NetworkElement {
	public static final String ORIGINAL_TABLE = "V_SH_CEROUTER";

	protected String ce_loopbackpool;

	public void setCe_loopbackpool(String ce_loopbackpool) { this.ce_loopbackpool = ce_loopbackpool; }
	public String getCe_loopbackpool() { return ce_loopbackpool; }

	public static Sh_CERouter findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Sh_CERouter.class, pk);
	}

	public static Sh_CERouter[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Sh_CERouter.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Sh_CERouter.class, criteria);
	}

	/**
	 * Subclasses the parent's SearchBean, so criteria on the network element columns and on
	 * ce_loopbackpool can be combined in one object.
	 */
	public class SearchBean extends Sh_NetworkElement.SearchBean {
		public void setCe_loopbackpool(String ce_loopbackpool) { match("ce_loopbackpool", ce_loopbackpool); }
	}
}
