/*
 * Holds a row of V_RETRIEVALPOLICY, keyed by its policy name, with three String fields named
 * first, second and third method. Static lookups find a row by key, find rows by SearchBean
 * criteria, or count them. Each passes RetrievalPolicy.class to an inherited InventoryBean helper,
 * which builds the beans.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The retrieval methods to try, in order, when a router's configuration is fetched. */
public class RetrievalPolicy extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_RETRIEVALPOLICY";
	public static final String PRIMARY_KEY = "retrievalpolicyname";

	protected String retrievalpolicyname;
	/**
	 * These are three fixed fields rather than a list, so a policy holds at most three methods,
	 * and nothing here requires any of them to be set.
	 */
	protected String firstmethod;
	protected String secondmethod;
	protected String thirdmethod;

	public void setRetrievalpolicyname(String retrievalpolicyname) { this.retrievalpolicyname = retrievalpolicyname; }
	public String getRetrievalpolicyname() { return retrievalpolicyname; }

	public void setFirstmethod(String firstmethod) { this.firstmethod = firstmethod; }
	public String getFirstmethod() { return firstmethod; }

	public void setSecondmethod(String secondmethod) { this.secondmethod = secondmethod; }
	public String getSecondmethod() { return secondmethod; }

	public void setThirdmethod(String thirdmethod) { this.thirdmethod = thirdmethod; }
	public String getThirdmethod() { return thirdmethod; }

	public static RetrievalPolicy findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, RetrievalPolicy.class, pk);
	}

	public static RetrievalPolicy[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, RetrievalPolicy.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, RetrievalPolicy.class, criteria);
	}

	/**
	 * Each setter matches only its own field, so a method name given to setFirstmethod will not
	 * find policies that list it second or third.
	 */
	public class SearchBean extends Criteria {
		public void setRetrievalpolicyname(String retrievalpolicyname) { match("retrievalpolicyname", retrievalpolicyname); }
		public void setFirstmethod(String firstmethod) { match("firstmethod", firstmethod); }
		public void setSecondmethod(String secondmethod) { match("secondmethod", secondmethod); }
		public void setThirdmethod(String thirdmethod) { match("thirdmethod", thirdmethod); }
	}
}
