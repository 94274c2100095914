/*
 * Holds one named entry of the table named by ORIGINAL_TABLE, keyed by name, with an integer
 * precedence and a contents string. Static methods pass DL_Enrichment.class to the generic lookups
 * inherited from InventoryBean. The inner SearchBean filters by name or by a precedence range, but
 * not by contents.
 */
package com.hp.ov.activator.nnmi.dl.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** An enrichment of the NNMi discovery load: a name, its precedence and its XML contents. */
public class DL_Enrichment extends InventoryBean {
	public static final String ORIGINAL_TABLE = "DL_ENRICHMENT";
	public static final String PRIMARY_KEY = "name";

	protected String name;
	/**
	 * The precedence is a primitive int, so an entry whose precedence was never set reads 0.
	 */
	protected int precedence;
	protected String contents;

	public void setName(String name) { this.name = name; }
	public String getName() { return name; }

	public void setPrecedence(int precedence) { this.precedence = precedence; }
	public int getPrecedence() { return precedence; }

	public void setContents(String contents) { this.contents = contents; }
	public String getContents() { return contents; }

	/**
	 * The pk argument is the entry's name.
	 */
	public static DL_Enrichment findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, DL_Enrichment.class, pk);
	}

	public static DL_Enrichment[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, DL_Enrichment.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, DL_Enrichment.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setName(String name) { match("name", name); }
		/**
		 * For example, setPrecedence("1", "5") passes "precedence", "1" and "5" to range as
		 * strings.
		 */
		public void setPrecedence(String first, String last) { range("precedence", first, last); }
	}
}
