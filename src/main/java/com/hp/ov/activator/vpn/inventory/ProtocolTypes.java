/*
 * Wraps the single-column table V_PROTOCOLTYPES, whose only field, protocoltype, is also its key.
 * The static methods look a row up by that key, find rows by criteria, or count them, each handing
 * ProtocolTypes.class to an inherited helper.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A protocol type. */
public class ProtocolTypes extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_PROTOCOLTYPES";
	public static final String PRIMARY_KEY = "protocoltype";

	protected String protocoltype;

	public void setProtocoltype(String protocoltype) { this.protocoltype = protocoltype; }
	public String getProtocoltype() { return protocoltype; }

	public static ProtocolTypes findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, ProtocolTypes.class, pk);
	}

	public static ProtocolTypes[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, ProtocolTypes.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, ProtocolTypes.class, criteria);
	}

	public class SearchBean extends Criteria {
		/**
		 * The only criterion is the key column itself.
		 */
		public void setProtocoltype(String protocoltype) { match("protocoltype", protocoltype); }
	}
}
