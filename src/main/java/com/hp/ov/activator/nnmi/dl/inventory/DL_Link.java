/*
 * Maps rows of the DL_LINK table to a bean: each column has a protected field with a getter and
 * setter, and the static finders pass DL_Link.class to the generic finders inherited from
 * InventoryBean. The inner SearchBean gathers filter values column by column for search and
 * searchCount. To query, a caller creates a SearchBean from a DL_Link instance, sets only the
 * filters it needs, and then passes it to search or searchCount with an open connection.
 */
package com.hp.ov.activator.nnmi.dl.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.Map;

/** A link between two termination points found by the NNMi discovery load. */
public class DL_Link extends InventoryBean {
	/**
	 * Name of the table whose rows this bean holds; the field names below match the column names
	 * used by the SearchBean filters.
	 */
	public static final String ORIGINAL_TABLE = "DL_LINK";
	/**
	 * The single key column; findByPrimaryKey takes a value of this column as its pk string.
	 */
	public static final String PRIMARY_KEY = "nnmi_id";

	protected String nnmi_id;
	protected String name;
	/**
	 * The ne1/tp1 and ne2/tp2 fields are plain identifier strings, and nothing in this class
	 * checks that they point at existing rows.
	 */
	protected String ne1_nnmi_id;
	protected String tp1_nnmi_id;
	protected String ne2_nnmi_id;
	protected String tp2_nnmi_id;
	protected String type;
	protected String nnmi_uuid;
	protected Date nnmi_lastupdatedata;
	protected String statename;

	public void setNnmi_id(String nnmi_id) { this.nnmi_id = nnmi_id; }
	public String getNnmi_id() { return nnmi_id; }

	public void setName(String name) { this.name = name; }
	public String getName() { return name; }

	public void setNe1_nnmi_id(String ne1_nnmi_id) { this.ne1_nnmi_id = ne1_nnmi_id; }
	public String getNe1_nnmi_id() { return ne1_nnmi_id; }

	public void setTp1_nnmi_id(String tp1_nnmi_id) { this.tp1_nnmi_id = tp1_nnmi_id; }
	public String getTp1_nnmi_id() { return tp1_nnmi_id; }

	public void setNe2_nnmi_id(String ne2_nnmi_id) { this.ne2_nnmi_id = ne2_nnmi_id; }
	public String getNe2_nnmi_id() { return ne2_nnmi_id; }

	public void setTp2_nnmi_id(String tp2_nnmi_id) { this.tp2_nnmi_id = tp2_nnmi_id; }
	public String getTp2_nnmi_id() { return tp2_nnmi_id; }

	public void setType(String type) { this.type = type; }
	public String getType() { return type; }

	public void setNnmi_uuid(String nnmi_uuid) { this.nnmi_uuid = nnmi_uuid; }
	public String getNnmi_uuid() { return nnmi_uuid; }

	public void setNnmi_lastupdatedata(Date nnmi_lastupdatedata) { this.nnmi_lastupdatedata = nnmi_lastupdatedata; }
	/**
	 * Text overload that converts through the inherited parseDate, so a caller that has only a
	 * string can still fill the Date field.
	 */
	public void setNnmi_lastupdatedata(String nnmi_lastupdatedata) { this.nnmi_lastupdatedata = parseDate(nnmi_lastupdatedata); }
	/**
	 * The text form goes through formatDate; the Date itself is read through
	 * getNnmi_lastupdatedata_as_date because this getter name already returns a String.
	 */
	public String getNnmi_lastupdatedata() { return formatDate(nnmi_lastupdatedata); }
	public Date getNnmi_lastupdatedata_as_date() { return nnmi_lastupdatedata; }

	public void setStatename(String statename) { this.statename = statename; }
	public String getStatename() { return statename; }

	/**
	 * Looks up one row by its nnmi_id value; the class argument tells the inherited finder which
	 * bean type to build.
	 */
	public static DL_Link findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, DL_Link.class, pk);
	}

	/**
	 * Runs the filters held in criteria; the parameters map is handed to the inherited search
	 * without change.
	 */
	public static DL_Link[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, DL_Link.class, criteria, parameters);
	}

	/**
	 * Counts rows for the same criteria and takes no parameters map.
	 */
	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, DL_Link.class, criteria);
	}

	/**
	 * Not a static class, so it needs an enclosing instance, as in new DL_Link().new SearchBean();
	 * each setter hands its value to match under the column of the same name.
	 */
	public class SearchBean extends Criteria {
		public void setNnmi_id(String nnmi_id) { match("nnmi_id", nnmi_id); }
		public void setName(String name) { match("name", name); }
		public void setNe1_nnmi_id(String ne1_nnmi_id) { match("ne1_nnmi_id", ne1_nnmi_id); }
		public void setTp1_nnmi_id(String tp1_nnmi_id) { match("tp1_nnmi_id", tp1_nnmi_id); }
		public void setNe2_nnmi_id(String ne2_nnmi_id) { match("ne2_nnmi_id", ne2_nnmi_id); }
		public void setTp2_nnmi_id(String tp2_nnmi_id) { match("tp2_nnmi_id", tp2_nnmi_id); }
		public void setType(String type) { match("type", type); }
		public void setNnmi_uuid(String nnmi_uuid) { match("nnmi_uuid", nnmi_uuid); }
		/**
		 * The date filter takes a first and a last bound and gives both to range, so it selects a
		 * span rather than a single value.
		 */
		public void setNnmi_lastupdatedata(String first, String last) { range("nnmi_lastupdatedata", first, last); }
		public void setStatename(String statename) { match("statename", statename); }
	}
}
