/*
 * Maps an interface as a termination point plus the columns of CR_INTERFACE. Interfaces are
 * reached by key, by termination point id, by network element or by a free where clause, each
 * through the generic finders given this class. The list-of-values methods offer a parent
 * interface on the same element and the state strings already in use for a given activation and
 * usage state. preDeleteCall and postDeleteCall bracket a delete. The first refuses while
 * sub-interfaces remain, and the second marks the parent Available once its last sub-interface is
 * gone. SearchBean adds the interface columns to the termination point criteria.
 */
package com.hp.ov.activator.cr.inventory;

import com.hp.ov.activator.mwfm.WFManager;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * An interface of the common resource model: a termination point with its own columns in
 * CR_INTERFACE, joined on terminationpointid. A sub-interface names its parent in parentif; the
 * parent's usage state is then SubIfPresent.
 */
public class Interface extends TerminationPoint {
	/**
	 * Hides the parent's ORIGINAL_TABLE. The termination point table is reached as
	 * TerminationPoint.ORIGINAL_TABLE, which the where clauses below use for the shared columns.
	 */
	public static final String ORIGINAL_TABLE = "CR_INTERFACE";

	protected String type;
	protected String parentif;
	protected String ipaddr;
	protected String subtype;
	protected String encapsulation;
	protected String description;
	protected String ifindex;
	protected String activationstate;
	protected String originalactivationstate;
	/**
	 * Besides the values it holds otherwise, SubIfPresent marks a parent that has sub-interfaces,
	 * and postDeleteCall sets it back to Available.
	 */
	protected String usagestate;
	protected String vlanid;
	protected String vlanmode;
	protected String dlci;
	protected String timeslots;
	protected String numberofslots;
	protected String bandwidth;
	protected String lmitype;
	protected String intftype;
	protected String bundlekey;
	protected String bundleid;
	protected String nnmi_uuid;
	protected String nnmi_id;
	protected Date nnmi_lastupdate;
	protected String states;

	public void setType(String type) { this.type = type; }
	public String getType() { return type; }

	public void setParentif(String parentif) { this.parentif = parentif; }
	public String getParentif() { return parentif; }

	public void setIpaddr(String ipaddr) { this.ipaddr = ipaddr; }
	public String getIpaddr() { return ipaddr; }

	public void setSubtype(String subtype) { this.subtype = subtype; }
	public String getSubtype() { return subtype; }

	public void setEncapsulation(String encapsulation) { this.encapsulation = encapsulation; }
	public String getEncapsulation() { return encapsulation; }

	public void setDescription(String description) { this.description = description; }
	public String getDescription() { return description; }

	public void setIfindex(String ifindex) { this.ifindex = ifindex; }
	public String getIfindex() { return ifindex; }

	public void setActivationstate(String activationstate) { this.activationstate = activationstate; }
	public String getActivationstate() { return activationstate; }

	public void setOriginalactivationstate(String originalactivationstate) { this.originalactivationstate = originalactivationstate; }
	public String getOriginalactivationstate() { return originalactivationstate; }

	public void setUsagestate(String usagestate) { this.usagestate = usagestate; }
	public String getUsagestate() { return usagestate; }

	public void setVlanid(String vlanid) { this.vlanid = vlanid; }
	public String getVlanid() { return vlanid; }

	public void setVlanmode(String vlanmode) { this.vlanmode = vlanmode; }
	public String getVlanmode() { return vlanmode; }

	public void setDlci(String dlci) { this.dlci = dlci; }
	public String getDlci() { return dlci; }

	public void setTimeslots(String timeslots) { this.timeslots = timeslots; }
	public String getTimeslots() { return timeslots; }

	public void setNumberofslots(String numberofslots) { this.numberofslots = numberofslots; }
	public String getNumberofslots() { return numberofslots; }

	public void setBandwidth(String bandwidth) { this.bandwidth = bandwidth; }
	public String getBandwidth() { return bandwidth; }

	public void setLmitype(String lmitype) { this.lmitype = lmitype; }
	public String getLmitype() { return lmitype; }

	public void setIntftype(String intftype) { this.intftype = intftype; }
	public String getIntftype() { return intftype; }

	public void setBundlekey(String bundlekey) { this.bundlekey = bundlekey; }
	public String getBundlekey() { return bundlekey; }

	public void setBundleid(String bundleid) { this.bundleid = bundleid; }
	public String getBundleid() { return bundleid; }

	public void setNnmi_uuid(String nnmi_uuid) { this.nnmi_uuid = nnmi_uuid; }
	public String getNnmi_uuid() { return nnmi_uuid; }

	public void setNnmi_id(String nnmi_id) { this.nnmi_id = nnmi_id; }
	public String getNnmi_id() { return nnmi_id; }

	public void setNnmi_lastupdate(Date nnmi_lastupdate) { this.nnmi_lastupdate = nnmi_lastupdate; }
	public void setNnmi_lastupdate(String nnmi_lastupdate) { this.nnmi_lastupdate = parseDate(nnmi_lastupdate); }
	public String getNnmi_lastupdate() { return formatDate(nnmi_lastupdate); }
	public Date getNnmi_lastupdate_as_date() { return nnmi_lastupdate; }

	public void setStates(String states) { this.states = states; }
	public String getStates() { return states; }

	public static Interface findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Interface.class, pk);
	}

	public static Interface findByTerminationpointid(Connection con, String terminationpointid) throws SQLException {
		// Qualified with the termination point table because terminationpointid is the join column
		// present in both tables; left bare, it would be ambiguous.
		return findOne(con, Interface.class, TerminationPoint.ORIGINAL_TABLE + ".terminationpointid = ?", terminationpointid);
	}

	/**
	 * The interfaces that match the where clause, all of them when it is empty; null when none
	 * does (the VLAN and DLCI range screens read the first one found unless it is null).
	 */
	public static Interface[] findAll(Connection con, String where) throws SQLException {
		// A null, empty or blank where clause, such as "  ", is passed on as null, so no condition
		// is added.
		Interface[] found = find(con, Interface.class, where == null || where.trim().isEmpty() ? null : where, null);
		// An empty result becomes null, so callers must test for null rather than for length zero.
		return found.length == 0 ? null : found;
	}

	/** The interfaces of a network element that also match the where clause, if one is given. */
	public static Interface[] findByNe_id(Connection con, String ne_id, String where) throws SQLException {
		// The caller's clause is wrapped in parentheses. With where "a or b", the query reads
		// ne_id = ? and (a or b). Without the parentheses, the or would let rows of other elements
		// through.
		return find(con, Interface.class, TerminationPoint.ORIGINAL_TABLE + ".ne_id = ?"
				+ (where == null || where.trim().isEmpty() ? "" : " and (" + where + ")"), null, ne_id);
	}

	/** The other interfaces of the same network element, that may be this one's parent, shown by name. */
	public static HashMap parentifListOfValues(Connection con, String current, String ne_id, String terminationpointid)
			throws SQLException {
		String sql = "select i.terminationpointid, t.name from CR_INTERFACE i, CR_TERMINATIONPOINT t "
				+ "where i.terminationpointid = t.terminationpointid and t.ne_id = ?";
		// With no id given, every interface of the element is offered. Binding a null id to <> ?
		// would match no row, since an SQL comparison with null is never true.
		if (terminationpointid == null || terminationpointid.isEmpty()) {
			return listOfValues(con, current, sql + " order by t.name", ne_id);
		}
		// Otherwise the interface itself is left out, so it can't be picked as its own parent.
		// ne_id binds first and terminationpointid second.
		return listOfValues(con, current, sql + " and t.terminationpointid <> ? order by t.name", ne_id, terminationpointid);
	}

	public static HashMap parentifListOfValuesByPrimaryKey(Connection con, String parentif) throws SQLException {
		return listOfValuesByPrimaryKey(con, parentif, "select terminationpointid, name from CR_TERMINATIONPOINT where terminationpointid = ?");
	}

	/** The states that interfaces in that activation state and usage state hold. */
	public static HashMap statesListOfValues(Connection con, String current, String activationstate, String usagestate)
			throws SQLException {
		// Distinct, with states selected twice so the value and label match. Rows without states
		// are skipped, and the arguments bind in the order activationstate, then usagestate.
		return listOfValues(con, current, "select distinct states, states from CR_INTERFACE where activationstate = ? "
				+ "and usagestate = ? and states is not null order by states", activationstate, usagestate);
	}

	public static HashMap statesListOfValuesByPrimaryKey(Connection con, String states) throws SQLException {
		// Also distinct, so a states value shared by many interfaces comes back once.
		return listOfValuesByPrimaryKey(con, states, "select distinct states, states from CR_INTERFACE where states = ?");
	}

	/** Before an interface is deleted: one that still has sub-interfaces stays. */
	public static void preDeleteCall(Connection con, Interface bean, WFManager wfm, String user, String address)
			throws SQLException {
		// Counts the interfaces whose parentif is this interface's id; one or more means
		// sub-interfaces remain.
		if (count(con, Interface.class, "CRModel#Interface.parentif = ?", bean.getTerminationpointid()) > 0) {
			// The exception is the refusal. Nothing is deleted here, and the name in the message
			// shows which interface blocks.
			throw new SQLException("Interface " + bean.getName() + " still has sub-interfaces.");
		}
	}

	/** After a sub-interface is deleted: a parent left without sub-interfaces is Available again. */
	public static void postDeleteCall(Connection con, Interface bean, WFManager wfm, String user, String address)
			throws SQLException {
		// Runs only for a sub-interface, one with a parentif. For a parent P with sub-interfaces A
		// and B, deleting A leaves a count of 1 and P is untouched; deleting B leaves 0, and P is
		// updated.
		if (bean.getParentif() != null && count(con, Interface.class, "CRModel#Interface.parentif = ?", bean.getParentif()) == 0) {
			// The usagestate = 'SubIfPresent' condition leaves a parent in any other usage state
			// as it is.
			execute(con, "update CR_INTERFACE set usagestate = 'Available' where terminationpointid = ? and usagestate = 'SubIfPresent'",
					bean.getParentif());
		}
	}

	public static Interface[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Interface.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Interface.class, criteria);
	}

	/**
	 * Extends the termination point criteria, so one SearchBean can match both inherited and
	 * interface columns. The last update time takes a range of two bounds.
	 */
	public class SearchBean extends TerminationPoint.SearchBean {
		public void setType(String type) { match("type", type); }
		public void setParentif(String parentif) { match("parentif", parentif); }
		public void setIpaddr(String ipaddr) { match("ipaddr", ipaddr); }
		public void setSubtype(String subtype) { match("subtype", subtype); }
		public void setEncapsulation(String encapsulation) { match("encapsulation", encapsulation); }
		public void setDescription(String description) { match("description", description); }
		public void setIfindex(String ifindex) { match("ifindex", ifindex); }
		public void setActivationstate(String activationstate) { match("activationstate", activationstate); }
		public void setUsagestate(String usagestate) { match("usagestate", usagestate); }
		public void setVlanid(String vlanid) { match("vlanid", vlanid); }
		public void setVlanmode(String vlanmode) { match("vlanmode", vlanmode); }
		public void setDlci(String dlci) { match("dlci", dlci); }
		public void setTimeslots(String timeslots) { match("timeslots", timeslots); }
		public void setNumberofslots(String numberofslots) { match("numberofslots", numberofslots); }
		public void setBandwidth(String bandwidth) { match("bandwidth", bandwidth); }
		public void setLmitype(String lmitype) { match("lmitype", lmitype); }
		public void setIntftype(String intftype) { match("intftype", intftype); }
		public void setBundlekey(String bundlekey) { match("bundlekey", bundlekey); }
		public void setBundleid(String bundleid) { match("bundleid", bundleid); }
		public void setNnmi_uuid(String nnmi_uuid) { match("nnmi_uuid", nnmi_uuid); }
		public void setNnmi_id(String nnmi_id) { match("nnmi_id", nnmi_id); }
		public void setNnmi_lastupdate(String first, String last) { range("nnmi_lastupdate", first, last); }
	}
}
