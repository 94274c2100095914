/*
 * Holds one component row from the table named by ORIGINAL_TABLE, keyed by ec_id, with the id
 * columns nnmi_id, ne_nnmi_id and parentec_id, several descriptive strings, a numeric capacity and
 * a last-update time. The static findByPrimaryKey, search and searchCount hand
 * DL_ElementComponent.class to the generic methods inherited from InventoryBean. The inner
 * SearchBean filters most columns by a single value, and filters capacity and nnmi_lastupdate by a
 * first/last pair. The date is held as a Date and turned to and from text by the inherited
 * parseDate and formatDate.
 */
package com.hp.ov.activator.nnmi.dl.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.Map;

/** A component (card, port holder, ...) of a network element found by the NNMi discovery load. */
public class DL_ElementComponent extends InventoryBean {
	public static final String ORIGINAL_TABLE = "DL_ELEMENTCOMPONENT";
	public static final String PRIMARY_KEY = "ec_id";

	protected String ec_id;
	protected String nnmi_id;
	protected String ne_nnmi_id;
	protected String parentec_id;
	protected String name;
	protected String description;
	protected String state;
	protected String ectype;
	protected String type;
	protected String componentnumber;
	/**
	 * Capacity is a primitive int, so it reads 0 both when it was never set and when it was set to
	 * 0.
	 */
	protected int capacity;
	protected String nnmi_uuid;
	/**
	 * This stays null until one of the two setters below is called.
	 */
	protected Date nnmi_lastupdate;
	protected String statename;

	public void setEc_id(String ec_id) { this.ec_id = ec_id; }
	public String getEc_id() { return ec_id; }

	public void setNnmi_id(String nnmi_id) { this.nnmi_id = nnmi_id; }
	public String getNnmi_id() { return nnmi_id; }

	public void setNe_nnmi_id(String ne_nnmi_id) { this.ne_nnmi_id = ne_nnmi_id; }
	public String getNe_nnmi_id() { return ne_nnmi_id; }

	public void setParentec_id(String parentec_id) { this.parentec_id = parentec_id; }
	public String getParentec_id() { return parentec_id; }

	public void setName(String name) { this.name = name; }
	public String getName() { return name; }

	public void setDescription(String description) { this.description = description; }
	public String getDescription() { return description; }

	public void setState(String state) { this.state = state; }
	public String getState() { return state; }

	public void setEctype(String ectype) { this.ectype = ectype; }
	public String getEctype() { return ectype; }

	public void setType(String type) { this.type = type; }
	public String getType() { return type; }

	public void setComponentnumber(String componentnumber) { this.componentnumber = componentnumber; }
	public String getComponentnumber() { return componentnumber; }

	public void setCapacity(int capacity) { this.capacity = capacity; }
	public int getCapacity() { return capacity; }

	public void setNnmi_uuid(String nnmi_uuid) { this.nnmi_uuid = nnmi_uuid; }
	public String getNnmi_uuid() { return nnmi_uuid; }

	public void setNnmi_lastupdate(Date nnmi_lastupdate) { this.nnmi_lastupdate = nnmi_lastupdate; }
	/**
	 * The text goes through the inherited parseDate, so the formats it accepts are decided there,
	 * not here.
	 */
	public void setNnmi_lastupdate(String nnmi_lastupdate) { this.nnmi_lastupdate = parseDate(nnmi_lastupdate); }
	/**
	 * The property getter returns the text from formatDate, while getNnmi_lastupdate_as_date
	 * returns the Date held; code that compares or sorts times should use the latter.
	 */
	public String getNnmi_lastupdate() { return formatDate(nnmi_lastupdate); }
	public Date getNnmi_lastupdate_as_date() { return nnmi_lastupdate; }

	public void setStatename(String statename) { this.statename = statename; }
	public String getStatename() { return statename; }

	/**
	 * The pk argument is an ec_id value; the lookup and any SQLException come from the inherited
	 * generic method.
	 */
	public static DL_ElementComponent findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, DL_ElementComponent.class, pk);
	}

	public static DL_ElementComponent[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, DL_ElementComponent.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, DL_ElementComponent.class, criteria);
	}

	/**
	 * This is an inner class, so it is created through a DL_ElementComponent instance.
	 */
	public class SearchBean extends Criteria {
		public void setEc_id(String ec_id) { match("ec_id", ec_id); }
		public void setNnmi_id(String nnmi_id) { match("nnmi_id", nnmi_id); }
		public void setNe_nnmi_id(String ne_nnmi_id) { match("ne_nnmi_id", ne_nnmi_id); }
		public void setParentec_id(String parentec_id) { match("parentec_id", parentec_id); }
		public void setName(String name) { match("name", name); }
		public void setDescription(String description) { match("description", description); }
		public void setState(String state) { match("state", state); }
		public void setEctype(String ectype) { match("ectype", ectype); }
		public void setType(String type) { match("type", type); }
		public void setComponentnumber(String componentnumber) { match("componentnumber", componentnumber); }
		/**
		 * Bounds are passed to range as strings: for example, setCapacity("10", "20") passes
		 * "capacity", "10" and "20" unchanged.
		 */
		public void setCapacity(String first, String last) { range("capacity", first, last); }
		public void setNnmi_uuid(String nnmi_uuid) { match("nnmi_uuid", nnmi_uuid); }
		/**
		 * The date bounds are passed as raw strings, not through parseDate, so their format is
		 * handled by range.
		 */
		public void setNnmi_lastupdate(String first, String last) { range("nnmi_lastupdate", first, last); }
		public void setStatename(String statename) { match("statename", statename); }
	}
}
