/*
 * Maps one row of the discovery table that ties a card type to an element component type within an
 * element type group, keyed by id. The lookups pass this class to the finders inherited from
 * InventoryBean. The two list-of-values methods feed the choice of element type group: the first
 * lists every group in name order, and the second fetches only the group whose name equals the
 * given key. SearchBean turns each column setter into a match criterion for search and
 * searchCount.
 */
package com.hp.ov.activator.cr.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/** Discovery: the element component type that a card type found by NNMi stands for. */
public class DL_ElementCompTypeMapping extends InventoryBean {
	public static final String ORIGINAL_TABLE = "CR_DL_ELEMENTCOMPTYPEMAPPING";
	public static final String PRIMARY_KEY = "id";

	protected String id;
	protected String cardtype;
	protected String elementcomptype;
	protected String elementtypegroupname;
	protected String ectype;

	public void setId(String id) { this.id = id; }
	public String getId() { return id; }

	public void setCardtype(String cardtype) { this.cardtype = cardtype; }
	public String getCardtype() { return cardtype; }

	public void setElementcomptype(String elementcomptype) { this.elementcomptype = elementcomptype; }
	public String getElementcomptype() { return elementcomptype; }

	public void setElementtypegroupname(String elementtypegroupname) { this.elementtypegroupname = elementtypegroupname; }
	public String getElementtypegroupname() { return elementtypegroupname; }

	public void setEctype(String ectype) { this.ectype = ectype; }
	public String getEctype() { return ectype; }

	public static DL_ElementCompTypeMapping findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, DL_ElementCompTypeMapping.class, pk);
	}

	/** The element type groups to choose from. */
	public static HashMap<String, Object> elementtypegroupnameListOfValues(Connection con, String current) throws SQLException {
		return listOfValues(con, current, "select name from CR_ELEMENTTYPEGROUP order by name");
	}

	public static HashMap<String, Object> elementtypegroupnameListOfValuesByPrimaryKey(Connection con, String key) throws SQLException {
		// Binds key to the single placeholder, so it yields at most that one group name, where the
		// method above lists them all.
		return listOfValuesByPrimaryKey(con, key, "select name from CR_ELEMENTTYPEGROUP where name = ?");
	}

	public static DL_ElementCompTypeMapping[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, DL_ElementCompTypeMapping.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, DL_ElementCompTypeMapping.class, criteria);
	}

	/**
	 * An inner, non-static class, so an instance needs an enclosing bean, as in new
	 * DL_ElementCompTypeMapping().new SearchBean(). Each setter adds a match on the column of the
	 * same name.
	 */
	public class SearchBean extends Criteria {
		public void setId(String id) { match("id", id); }
		public void setCardtype(String cardtype) { match("cardtype", cardtype); }
		public void setElementcomptype(String elementcomptype) { match("elementcomptype", elementcomptype); }
		public void setElementtypegroupname(String elementtypegroupname) { match("elementtypegroupname", elementtypegroupname); }
		public void setEctype(String ectype) { match("ectype", ectype); }
	}
}
