/*
 * Holds one row of the V_EXPMAPPING view, keyed by position: a class name with its EXP, DSCP and
 * PLP marks and its queue, all kept as strings. Static lookups pass EXPMapping.class to the
 * inherited InventoryBean finders. SearchBean is an inner, non-static class, so it has to be
 * created from an EXPMapping instance. Each of its setters adds a match on one column, and the
 * filled bean then goes to search or searchCount.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The EXP, DSCP and PLP marks and the queue of a class of service, at its position. */
public class EXPMapping extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_EXPMAPPING";
	/**
	 * Key column: the pk given to findByPrimaryKey is a position value.
	 */
	public static final String PRIMARY_KEY = "position";

	protected String position;
	protected String classname;
	protected String expvalue;
	protected String dscpvalue;
	protected String plp;
	protected String queuename;

	public EXPMapping() {
	}

	/**
	 * Stores the six values as given, nulls included; nothing is checked or converted.
	 */
	public EXPMapping(String position, String classname, String expvalue, String dscpvalue, String plp, String queuename) {
		this.position = position;
		this.classname = classname;
		this.expvalue = expvalue;
		this.dscpvalue = dscpvalue;
		this.plp = plp;
		this.queuename = queuename;
	}

	public void setPosition(String position) { this.position = position; }
	public String getPosition() { return position; }

	public void setClassname(String classname) { this.classname = classname; }
	public String getClassname() { return classname; }

	public void setExpvalue(String expvalue) { this.expvalue = expvalue; }
	public String getExpvalue() { return expvalue; }

	public void setDscpvalue(String dscpvalue) { this.dscpvalue = dscpvalue; }
	public String getDscpvalue() { return dscpvalue; }

	public void setPlp(String plp) { this.plp = plp; }
	public String getPlp() { return plp; }

	public void setQueuename(String queuename) { this.queuename = queuename; }
	public String getQueuename() { return queuename; }

	public static EXPMapping findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, EXPMapping.class, pk);
	}

	public static EXPMapping[] findAll(Connection con) throws SQLException {
		// Passes no where clause and no second argument, so this method adds no filter of its own.
		return find(con, EXPMapping.class, null, null);
	}

	/** The mapping of that class name, or null. */
	public static EXPMapping findByClassname(Connection con, String classname) throws SQLException {
		// The column is written unqualified, and the class name is bound as the single parameter.
		return findOne(con, EXPMapping.class, "classname = ?", classname);
	}

	public static EXPMapping[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, EXPMapping.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, EXPMapping.class, criteria);
	}

	public class SearchBean extends Criteria {
		/**
		 * Position has no setter here, so a search can filter on every column except the key.
		 */
		public void setClassname(String classname) { match("classname", classname); }
		public void setDscpvalue(String dscpvalue) { match("dscpvalue", dscpvalue); }
		public void setExpvalue(String expvalue) { match("expvalue", expvalue); }
		public void setPlp(String plp) { match("plp", plp); }
		public void setQueuename(String queuename) { match("queuename", queuename); }
	}
}
