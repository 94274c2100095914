/*
 * An inventory bean for the rows of CR_LINK, keyed by linkid, joining termination point tp1 of
 * element ne1 to tp2 of ne2. Finders, counts and searches pass Link.class to InventoryBean's
 * generic SQL, which reads every non-static field from the column of the same name. The
 * list-of-values pairs feed form fields: the plain variant queries the choices, and the
 * ByPrimaryKey variant labels one stored value, falling back to the value itself. SearchBean
 * records matches and one date range that search and searchCount turn into a where clause.
 */
package com.hp.ov.activator.cr.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * A link of the common resource model: from termination point tp1 of element ne1 to tp2 of ne2,
 * of a link type, possibly attached to a network.
 */
public class Link extends InventoryBean {
	public static final String ORIGINAL_TABLE = "CR_LINK";
	public static final String PRIMARY_KEY = "linkid";

	protected String linkid;
	protected String name;
	protected String n1;
	protected String ne1;
	protected String tp1;
	protected String oldtype;
	protected String type;
	/**
	 * A primitive, so a null column leaves it false, since InventoryBean never writes null into a
	 * primitive; text reads as true only for "true" (any case) or "1".
	 */
	protected boolean attach;
	protected String network;
	protected String n2;
	protected String ne2;
	protected String tp2;
	protected String portmode;
	protected String roles;
	protected String nnmi_uuid;
	protected String nnmi_id;
	/**
	 * Set from the database as a new Date built from the column's milliseconds; the screens read
	 * and write it as text.
	 */
	protected Date nnmi_lastupdatedata;

	public void setLinkid(String linkid) { this.linkid = linkid; }
	public String getLinkid() { return linkid; }

	public void setName(String name) { this.name = name; }
	public String getName() { return name; }

	public void setN1(String n1) { this.n1 = n1; }
	public String getN1() { return n1; }

	public void setNe1(String ne1) { this.ne1 = ne1; }
	public String getNe1() { return ne1; }

	public void setTp1(String tp1) { this.tp1 = tp1; }
	public String getTp1() { return tp1; }

	public void setOldtype(String oldtype) { this.oldtype = oldtype; }
	public String getOldtype() { return oldtype; }

	public void setType(String type) { this.type = type; }
	public String getType() { return type; }

	public void setAttach(boolean attach) { this.attach = attach; }
	/**
	 * A null Boolean stores false.
	 */
	public void setAttach(Boolean attach) { this.attach = attach != null && attach.booleanValue(); }
	public boolean getAttach() { return attach; }

	public void setNetwork(String network) { this.network = network; }
	public String getNetwork() { return network; }

	public void setN2(String n2) { this.n2 = n2; }
	public String getN2() { return n2; }

	public void setNe2(String ne2) { this.ne2 = ne2; }
	public String getNe2() { return ne2; }

	public void setTp2(String tp2) { this.tp2 = tp2; }
	public String getTp2() { return tp2; }

	public void setPortmode(String portmode) { this.portmode = portmode; }
	public String getPortmode() { return portmode; }

	public void setRoles(String roles) { this.roles = roles; }
	public String getRoles() { return roles; }

	public void setNnmi_uuid(String nnmi_uuid) { this.nnmi_uuid = nnmi_uuid; }
	public String getNnmi_uuid() { return nnmi_uuid; }

	public void setNnmi_id(String nnmi_id) { this.nnmi_id = nnmi_id; }
	public String getNnmi_id() { return nnmi_id; }

	public void setNnmi_lastupdatedata(Date nnmi_lastupdatedata) { this.nnmi_lastupdatedata = nnmi_lastupdatedata; }
	/**
	 * Tries "dd-MM-yyyy HH:mm:ss" and then "dd-MM-yyyy" (the shorter gives midnight). Null or
	 * blank text stores null, and any other text that fits neither format throws
	 * IllegalArgumentException.
	 */
	public void setNnmi_lastupdatedata(String nnmi_lastupdatedata) { this.nnmi_lastupdatedata = parseDate(nnmi_lastupdatedata); }
	/**
	 * Formats with the first pattern and returns null when no date is set.
	 */
	public String getNnmi_lastupdatedata() { return formatDate(nnmi_lastupdatedata); }
	public Date getNnmi_lastupdatedata_as_date() { return nnmi_lastupdatedata; }

	public static Link findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Link.class, pk);
	}

	/** How many links start at that element. */
	public static int findByNe1Count(Connection con, String ne1) throws SQLException {
		// Runs select count(*) from CR_LINK where 1 = 1 and (CR_LINK.ne1 = ?); Link has one table,
		// so there is no join.
		return count(con, Link.class, ORIGINAL_TABLE + ".ne1 = ?", ne1);
	}

	/** How many links end at that element. */
	public static int findByNe2Count(Connection con, String ne2) throws SQLException {
		return count(con, Link.class, ORIGINAL_TABLE + ".ne2 = ?", ne2);
	}

	/** The network elements, shown by name. */
	public static HashMap ne1ListOfValues(Connection con, String current) throws SQLException {
		// listOfValues takes column 1 as the value and the last column as the label, so a form
		// shows the name and submits the id.
		return listOfValues(con, current, "select networkelementid, name from CR_NETWORKELEMENT order by name");
	}

	public static HashMap ne1ListOfValuesByPrimaryKey(Connection con, String ne1) throws SQLException {
		return listOfValuesByPrimaryKey(con, ne1, "select networkelementid, name from CR_NETWORKELEMENT where networkelementid = ?");
	}

	/** The network elements other than the first end (ne), shown by name. */
	public static HashMap ne2ListOfValues(Connection con, String current, String linkid, String ne, boolean attach, String type,
			String network, String ne2) throws SQLException {
		// Only ne is bound. coalesce matters when no first end is chosen: a comparison with null
		// is never true and would return no rows, whereas comparing with a space lists every
		// element.
		return listOfValues(con, current, "select networkelementid, name from CR_NETWORKELEMENT "
				+ "where networkelementid <> coalesce(?, ' ') order by name", ne);
	}

	public static HashMap ne2ListOfValuesByPrimaryKey(Connection con, String ne2) throws SQLException {
		// Both ends name network elements, so this reuses the ne1 lookup.
		return ne1ListOfValuesByPrimaryKey(con, ne2);
	}

	/** The termination points of element ne that no other link than linkid ends at, shown by name. */
	public static HashMap tp1ListOfValues(Connection con, String current, String linkid, String ne, boolean attach, String type,
			String network, String tp) throws SQLException {
		// Binds ne and then linkid, in placeholder order. The points already used by the link
		// being edited stay in the list. For a new link, linkid is null and coalesce compares with
		// a space, so every point used by a link whose id is not a single space is left out.
		return listOfValues(con, current, "select t.terminationpointid, t.name from CR_TERMINATIONPOINT t where t.ne_id = ? "
				+ "and not exists (select 1 from CR_LINK l where (l.tp1 = t.terminationpointid or l.tp2 = t.terminationpointid) "
				+ "and l.linkid <> coalesce(?, ' ')) order by t.name", ne, linkid);
	}

	public static HashMap tp1ListOfValuesByPrimaryKey(Connection con, String tp1) throws SQLException {
		return listOfValuesByPrimaryKey(con, tp1, "select terminationpointid, name from CR_TERMINATIONPOINT where terminationpointid = ?");
	}

	public static HashMap tp2ListOfValues(Connection con, String current, String linkid, String ne, boolean attach, String type,
			String network, String tp) throws SQLException {
		return tp1ListOfValues(con, current, linkid, ne, attach, type, network, tp);
	}

	public static HashMap tp2ListOfValuesByPrimaryKey(Connection con, String tp2) throws SQLException {
		return tp1ListOfValuesByPrimaryKey(con, tp2);
	}

	/** The link types. */
	public static HashMap typeListOfValues(Connection con, String current, String linkid, String ne, boolean attach, String type,
			String network, String ne2) throws SQLException {
		// The name is selected twice, so value and label are equal.
		return listOfValues(con, current, "select name, name from CR_LINKTYPE order by name");
	}

	public static HashMap typeListOfValuesByPrimaryKey(Connection con, String type) throws SQLException {
		return listOfValuesByPrimaryKey(con, type, "select name, name from CR_LINKTYPE where name = ?");
	}

	/** The networks a link may be attached to, shown by name. */
	public static HashMap networkListOfValues(Connection con, String current, String linkid, String ne, boolean attach,
			String type, String network, String ne2) throws SQLException {
		return listOfValues(con, current, "select networkid, name from CR_NETWORK order by name");
	}

	public static HashMap networkListOfValuesByPrimaryKey(Connection con, String network) throws SQLException {
		return listOfValuesByPrimaryKey(con, network, "select networkid, name from CR_NETWORK where networkid = ?");
	}

	/** The roles of a link between the two elements: the role of the first, a dash, the role of the second. */
	public static HashMap rolesListOfValues(Connection con, String current, String ne1, String ne2) throws SQLException {
		// A single concatenated column serves as both value and label. The query yields rows only
		// when both elements have a role; otherwise the list is empty and the value null.
		return listOfValues(con, current, "select n1.role || '-' || n2.role from CR_NETWORKELEMENT n1, CR_NETWORKELEMENT n2 "
				+ "where n1.networkelementid = ? and n2.networkelementid = ? and n1.role is not null and n2.role is not null",
				ne1, ne2);
	}

	public static HashMap rolesListOfValuesByPrimaryKey(Connection con, String roles) throws SQLException {
		// Looks the value up among roles already stored on links; if no link carries it, the
		// helper still returns roles as both value and label.
		return listOfValuesByPrimaryKey(con, roles, "select distinct roles from CR_LINK where roles = ?");
	}

	/**
	 * For example, starting.index "21" with max.number.results "10" appends offset 20 rows fetch
	 * next 10 rows only; wildcards apply only when parameters holds Boolean.TRUE under "advanced".
	 */
	public static Link[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Link.class, criteria, parameters);
	}

	/**
	 * Always builds the clause as an advanced search, so "*" and "%" act as wildcards in string
	 * matches whatever the search parameters say.
	 */
	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Link.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setLinkid(String linkid) { match("linkid", linkid); }
		public void setName(String name) { match("name", name); }
		public void setNe1(String ne1) { match("ne1", ne1); }
		public void setTp1(String tp1) { match("tp1", tp1); }
		public void setType(String type) { match("type", type); }
		public void setNe2(String ne2) { match("ne2", ne2); }
		public void setTp2(String tp2) { match("tp2", tp2); }
		public void setNnmi_uuid(String nnmi_uuid) { match("nnmi_uuid", nnmi_uuid); }
		public void setNnmi_id(String nnmi_id) { match("nnmi_id", nnmi_id); }
		/**
		 * Each non-empty end is parsed as a date by the screens' formats and bounds the column
		 * inclusively; an empty end adds no bound.
		 */
		public void setNnmi_lastupdatedata(String first, String last) { range("nnmi_lastupdatedata", first, last); }
	}
}
