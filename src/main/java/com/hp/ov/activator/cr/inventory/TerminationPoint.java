/*
 * Represents a CR_TERMINATIONPOINT row keyed by terminationpointid, linking a port name and state
 * to a network element (ne_id) and an element component (ec_id). Static finders pass
 * TerminationPoint.class to inherited generic code. Its list-of-values queries return identifier
 * and name pairs. The component list is filtered by the network element, so the ec_id choices
 * depend on the ne_id chosen.
 */
package com.hp.ov.activator.cr.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/** A termination point of the common resource model: a port of a network element, on one of its components. */
public class TerminationPoint extends InventoryBean {
	public static final String ORIGINAL_TABLE = "CR_TERMINATIONPOINT";
	public static final String PRIMARY_KEY = "terminationpointid";

	protected String terminationpointid;
	protected String name;
	protected String ne_id;
	protected String ec_id;
	protected String state;

	/** A count that the screens carry along. */
	protected transient int __count;

	public void setTerminationpointid(String terminationpointid) { this.terminationpointid = terminationpointid; }
	public String getTerminationpointid() { return terminationpointid; }

	public void setName(String name) { this.name = name; }
	public String getName() { return name; }

	public void setNe_id(String ne_id) { this.ne_id = ne_id; }
	public String getNe_id() { return ne_id; }

	public void setEc_id(String ec_id) { this.ec_id = ec_id; }
	public String getEc_id() { return ec_id; }

	public void setState(String state) { this.state = state; }
	public String getState() { return state; }

	/**
	 * __count is transient, so Java serialization skips it; nothing in this class reads it apart
	 * from these accessors.
	 */
	public void set__count(int __count) { this.__count = __count; }
	public int get__count() { return __count; }

	public static TerminationPoint findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, TerminationPoint.class, pk);
	}

	/** The network elements, shown by name. */
	public static HashMap ne_idListOfValues(Connection con, String current) throws SQLException {
		// Selects the identifier and name of every network element, sorted by name rather than by
		// identifier.
		return listOfValues(con, current, "select networkelementid, name from CR_NETWORKELEMENT order by name");
	}

	public static HashMap ne_idListOfValuesByPrimaryKey(Connection con, String ne_id) throws SQLException {
		// Selects the identifier and name of the one element whose networkelementid equals the
		// argument.
		return listOfValuesByPrimaryKey(con, ne_id, "select networkelementid, name from CR_NETWORKELEMENT where networkelementid = ?");
	}

	/** The components of that network element, shown by name. */
	public static HashMap ec_idListOfValues(Connection con, String current, String ne_id) throws SQLException {
		// Only components whose ne_id equals the given element are listed; for an element that has
		// no components, the query matches no rows.
		return listOfValues(con, current, "select elementcomponentid, name from CR_ELEMENTCOMPONENT where ne_id = ? order by name", ne_id);
	}

	public static HashMap ec_idListOfValuesByPrimaryKey(Connection con, String ec_id) throws SQLException {
		// Selects the identifier and name of the one component whose elementcomponentid equals the
		// argument.
		return listOfValuesByPrimaryKey(con, ec_id, "select elementcomponentid, name from CR_ELEMENTCOMPONENT where elementcomponentid = ?");
	}

	public static TerminationPoint[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, TerminationPoint.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, TerminationPoint.class, criteria);
	}

	/**
	 * Each setter records one column match; as an inner class, a SearchBean is created through a
	 * TerminationPoint instance.
	 */
	public class SearchBean extends Criteria {
		public void setTerminationpointid(String terminationpointid) { match("terminationpointid", terminationpointid); }
		public void setName(String name) { match("name", name); }
		public void setNe_id(String ne_id) { match("ne_id", ne_id); }
		public void setEc_id(String ec_id) { match("ec_id", ec_id); }
		public void setState(String state) { match("state", state); }
	}
}
