/*
 * Holds one row of V_LSPPARAMETERS, a name and five on/off flags, and reads such rows through the
 * inventory base class by key, by criteria or as a count. Each flag has a primitive setter and a
 * boxed setter, and the boxed one turns null into false. The nested SearchBean gathers string
 * conditions on columns and is handed to search or searchCount.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import com.hp.ov.activator.cr.inventory.InventoryBean;

/** The LSP settings of the inventory: which kinds of LSP are enabled. */
public class LSPParameters extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_LSPPARAMETERS";
	public static final String PRIMARY_KEY = "idname";

	protected String idname;
	protected boolean lspenabled;
	protected boolean lsptierenabled;
	protected boolean multicastlspenabled;
	protected boolean aggregatelspenabled;
	protected boolean aggregatelsptierenabled;

	public void setIdname(String idname) { this.idname = idname; }
	public String getIdname() { return idname; }

	public void setLspenabled(boolean lspenabled) { this.lspenabled = lspenabled; }
	/**
	 * The boxed overload maps null to false: setLspenabled((Boolean) null) leaves lspenabled
	 * false, and Boolean.TRUE sets it true; the same rule holds for the other four boxed setters.
	 */
	public void setLspenabled(Boolean lspenabled) { this.lspenabled = lspenabled != null && lspenabled; }
	public boolean getLspenabled() { return lspenabled; }

	public void setLsptierenabled(boolean lsptierenabled) { this.lsptierenabled = lsptierenabled; }
	public void setLsptierenabled(Boolean lsptierenabled) { this.lsptierenabled = lsptierenabled != null && lsptierenabled; }
	public boolean getLsptierenabled() { return lsptierenabled; }

	public void setMulticastlspenabled(boolean multicastlspenabled) { this.multicastlspenabled = multicastlspenabled; }
	public void setMulticastlspenabled(Boolean multicastlspenabled) { this.multicastlspenabled = multicastlspenabled != null && multicastlspenabled; }
	public boolean getMulticastlspenabled() { return multicastlspenabled; }

	public void setAggregatelspenabled(boolean aggregatelspenabled) { this.aggregatelspenabled = aggregatelspenabled; }
	public void setAggregatelspenabled(Boolean aggregatelspenabled) { this.aggregatelspenabled = aggregatelspenabled != null && aggregatelspenabled; }
	public boolean getAggregatelspenabled() { return aggregatelspenabled; }

	public void setAggregatelsptierenabled(boolean aggregatelsptierenabled) { this.aggregatelsptierenabled = aggregatelsptierenabled; }
	public void setAggregatelsptierenabled(Boolean aggregatelsptierenabled) { this.aggregatelsptierenabled = aggregatelsptierenabled != null && aggregatelsptierenabled; }
	public boolean getAggregatelsptierenabled() { return aggregatelsptierenabled; }

	public static LSPParameters findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, LSPParameters.class, pk);
	}

	/**
	 * The criteria object and the raw parameters map are passed on unchanged, together with this
	 * class.
	 */
	public static LSPParameters[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, LSPParameters.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, LSPParameters.class, criteria);
	}

	/**
	 * An inner, non-static class, so an instance can only be made from an existing LSPParameters,
	 * as in params.new SearchBean(); each setter records a condition under the column name it
	 * passes to match, with the value as a string even for the boolean columns.
	 */
	public class SearchBean extends Criteria {
		public void setAggregatelspenabled(String aggregatelspenabled) { match("aggregatelspenabled", aggregatelspenabled); }
		public void setIdname(String idname) { match("idname", idname); }
		public void setLspenabled(String lspenabled) { match("lspenabled", lspenabled); }
		public void setLsptierenabled(String lsptierenabled) { match("lsptierenabled", lsptierenabled); }
		public void setMulticastlspenabled(String multicastlspenabled) { match("multicastlspenabled", multicastlspenabled); }
	}
}
