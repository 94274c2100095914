/*
 * Maps one row of the component table: a chassis, slot, card or other part of a network element. A
 * component is tied to its element by ne_id and to an enclosing component by parentec_id, and it
 * carries the identifiers and last update time kept by discovery. Static finders pass this class
 * to the generic lookups inherited from InventoryBean, reaching components by key, by id or by
 * network element. The list-of-values methods offer the element, the parent and the type. The type
 * list depends on the element and the ectype, so those two must be chosen first. SearchBean builds
 * matches and ranges for search and searchCount.
 */
package com.hp.ov.activator.cr.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** A component of a network element (chassis, slot, card, ...), possibly inside a parent component. */
public class ElementComponent extends InventoryBean {
	public static final String ORIGINAL_TABLE = "CR_ELEMENTCOMPONENT";
	public static final String PRIMARY_KEY = "elementcomponentid";

	protected String elementcomponentid;
	protected String ne_id;
	protected String parentec_id;
	protected String name;
	protected String description;
	protected String state;
	protected String ectype;
	protected String type;
	protected String othertype;
	protected String componentnumber;
	/**
	 * A primitive int, so a new bean starts at 0 and has no null to mark a missing capacity.
	 */
	protected int capacity;
	protected String nnmi_uuid;
	protected String nnmi_id;
	protected Date nnmi_lastupdate;

	/** A count that the screens carry along. */
	protected transient int __count;

	public void setElementcomponentid(String elementcomponentid) { this.elementcomponentid = elementcomponentid; }
	public String getElementcomponentid() { return elementcomponentid; }

	public void setNe_id(String ne_id) { this.ne_id = ne_id; }
	public String getNe_id() { return ne_id; }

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

	public void setOthertype(String othertype) { this.othertype = othertype; }
	public String getOthertype() { return othertype; }

	public void setComponentnumber(String componentnumber) { this.componentnumber = componentnumber; }
	public String getComponentnumber() { return componentnumber; }

	public void setCapacity(int capacity) { this.capacity = capacity; }
	public int getCapacity() { return capacity; }

	public void setNnmi_uuid(String nnmi_uuid) { this.nnmi_uuid = nnmi_uuid; }
	public String getNnmi_uuid() { return nnmi_uuid; }

	public void setNnmi_id(String nnmi_id) { this.nnmi_id = nnmi_id; }
	public String getNnmi_id() { return nnmi_id; }

	public void setNnmi_lastupdate(Date nnmi_lastupdate) { this.nnmi_lastupdate = nnmi_lastupdate; }
	/**
	 * Text form, turned into a Date by the inherited parseDate, so the String setter and the Date
	 * setter fill the same field.
	 */
	public void setNnmi_lastupdate(String nnmi_lastupdate) { this.nnmi_lastupdate = parseDate(nnmi_lastupdate); }
	/**
	 * The plain getter returns text through formatDate. Code that needs the Date itself calls
	 * getNnmi_lastupdate_as_date instead.
	 */
	public String getNnmi_lastupdate() { return formatDate(nnmi_lastupdate); }
	public Date getNnmi_lastupdate_as_date() { return nnmi_lastupdate; }

	public void set__count(int __count) { this.__count = __count; }
	public int get__count() { return __count; }

	public static ElementComponent findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, ElementComponent.class, pk);
	}

	public static ElementComponent findByElementcomponentid(Connection con, String elementcomponentid) throws SQLException {
		// Qualifies the column with the table name and returns a single bean, while findByNe_id
		// below returns an array.
		return findOne(con, ElementComponent.class, ORIGINAL_TABLE + ".elementcomponentid = ?", elementcomponentid);
	}

	public static ElementComponent[] findByNe_id(Connection con, String ne_id) throws SQLException {
		// Returns every component of the element, nested ones included, because only ne_id is
		// matched and parentec_id is not.
		return find(con, ElementComponent.class, ORIGINAL_TABLE + ".ne_id = ?", null, ne_id);
	}

	/** The network elements, shown by name. */
	public static HashMap ne_idListOfValues(Connection con, String current) throws SQLException {
		// The first column, networkelementid, is the value that ne_id holds, and the second is the
		// name. The ByPrimaryKey form below runs the same select for a single id.
		return listOfValues(con, current, "select networkelementid, name from CR_NETWORKELEMENT order by name");
	}

	public static HashMap ne_idListOfValuesByPrimaryKey(Connection con, String ne_id) throws SQLException {
		return listOfValuesByPrimaryKey(con, ne_id, "select networkelementid, name from CR_NETWORKELEMENT where networkelementid = ?");
	}

	/** The components that may hold this one, shown by name. */
	public static HashMap parentec_idListOfValues(Connection con, String current) throws SQLException {
		// The query has no where clause, so it lists components of every network element.
		return listOfValues(con, current, "select elementcomponentid, name from CR_ELEMENTCOMPONENT order by name");
	}

	public static HashMap parentec_idListOfValuesByPrimaryKey(Connection con, String parentec_id) throws SQLException {
		return listOfValuesByPrimaryKey(con, parentec_id, "select elementcomponentid, name from CR_ELEMENTCOMPONENT where elementcomponentid = ?");
	}

	/** The component types of that kind (ectype) in the element type group of the element's type. */
	public static HashMap typeListOfValues(Connection con, String current, String ne_id, String ectype) throws SQLException {
		// Joins the element to its element type and that type to its group, then keeps the
		// component types of that group with the given ectype. The arguments bind in order: ne_id
		// to the first ? and ectype to the second. For example, for an element whose type is in
		// group G, an ectype of card yields the card types of G. The type is selected twice, so
		// the stored value and the shown label are the same.
		return listOfValues(con, current, "select c.type, c.type from CR_ELEMENTCOMPTYPE c, CR_ELEMENTTYPE t, CR_NETWORKELEMENT n "
				+ "where n.networkelementid = ? and t.type = n.elementtype and c.elementtypegroupname = t.elementtypegroupname "
				+ "and c.ectype = ? order by c.type", ne_id, ectype);
	}

	public static HashMap typeListOfValuesByPrimaryKey(Connection con, String type) throws SQLException {
		// Looks up by type alone, so every component type row of that name matches, whatever its
		// group or ectype.
		return listOfValuesByPrimaryKey(con, type, "select type, type from CR_ELEMENTCOMPTYPE where type = ?");
	}

	public static ElementComponent[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, ElementComponent.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, ElementComponent.class, criteria);
	}

	/**
	 * An inner class, created through an ElementComponent instance. Each setter records one
	 * criterion, and the capacity and date setters take ranges.
	 */
	public class SearchBean extends Criteria {
		public void setElementcomponentid(String elementcomponentid) { match("elementcomponentid", elementcomponentid); }
		public void setNe_id(String ne_id) { match("ne_id", ne_id); }
		public void setParentec_id(String parentec_id) { match("parentec_id", parentec_id); }
		public void setName(String name) { match("name", name); }
		public void setDescription(String description) { match("description", description); }
		public void setState(String state) { match("state", state); }
		public void setEctype(String ectype) { match("ectype", ectype); }
		public void setType(String type) { match("type", type); }
		public void setComponentnumber(String componentnumber) { match("componentnumber", componentnumber); }
		/**
		 * Takes two bounds, first and last, as text, and sets a range on capacity instead of an
		 * exact match.
		 */
		public void setCapacity(String first, String last) { range("capacity", first, last); }
		public void setNnmi_uuid(String nnmi_uuid) { match("nnmi_uuid", nnmi_uuid); }
		public void setNnmi_id(String nnmi_id) { match("nnmi_id", nnmi_id); }
		/**
		 * The same two-bound range, here over the last update time.
		 */
		public void setNnmi_lastupdate(String first, String last) { range("nnmi_lastupdate", first, last); }
	}
}
