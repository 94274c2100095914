/*
 * Maps networks, keyed by networkid, onto CR_NETWORK, where each network may name a parent through
 * parentnetworkid and lies in a region from CR_REGION. The finders build a condition on CR_NETWORK
 * columns and let the inherited find and findOne run it; findAll and findByRegion also take a raw
 * where clause from the caller. The list-of-values methods feed choices for region and parent,
 * each paired with a ByPrimaryKey variant that reads a single key.
 */
package com.hp.ov.activator.cr.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/** A network of the common resource model: an id, a name, its type, AS number, region and parent network. */
public class Network extends InventoryBean {
	public static final String ORIGINAL_TABLE = "CR_NETWORK";
	public static final String PRIMARY_KEY = "networkid";

	protected String networkid;
	protected String name;
	protected String type;
	protected String asn;
	protected String region;
	protected String parentnetworkid;

	public void setNetworkid(String networkid) { this.networkid = networkid; }
	public String getNetworkid() { return networkid; }

	public void setName(String name) { this.name = name; }
	public String getName() { return name; }

	public void setType(String type) { this.type = type; }
	public String getType() { return type; }

	public void setAsn(String asn) { this.asn = asn; }
	public String getAsn() { return asn; }

	public void setRegion(String region) { this.region = region; }
	public String getRegion() { return region; }

	public void setParentnetworkid(String parentnetworkid) { this.parentnetworkid = parentnetworkid; }
	public String getParentnetworkid() { return parentnetworkid; }

	public static Network findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Network.class, pk);
	}

	/** The networks that match the where clause, all of them when it is empty. */
	public static Network[] findAll(Connection con, String where) throws SQLException {
		// A blank clause such as "   " becomes null, so find gets no condition at all rather than
		// an empty one.
		return find(con, Network.class, where == null || where.trim().isEmpty() ? null : where, null);
	}

	public static Network findByNetworkid(Connection con, Object networkid) throws SQLException {
		return findOne(con, Network.class, ORIGINAL_TABLE + ".networkid = ?", networkid);
	}

	/** The networks of a region that also match the where clause, if one is given. */
	public static Network[] findByRegion(Connection con, String region, String where) throws SQLException {
		// The caller's clause is wrapped in parentheses so an or inside it cannot escape the
		// region test: with where "type = 'A' or type = 'B'" the condition becomes
		// CR_NETWORK.region = ? and (type = 'A' or type = 'B'), not region = ? and type = 'A' or
		// type = 'B'.
		return find(con, Network.class, ORIGINAL_TABLE + ".region = ?"
				+ (where == null || where.trim().isEmpty() ? "" : " and (" + where + ")"), null, region);
	}

	public static Network[] findByType(Connection con, String type) throws SQLException {
		return find(con, Network.class, ORIGINAL_TABLE + ".type = ?", null, type);
	}

	/** The regions a network may belong to. */
	public static HashMap regionListOfValues(Connection con, String current) throws SQLException {
		return listOfValues(con, current, "select name, name from CR_REGION order by name");
	}

	public static HashMap regionListOfValuesByPrimaryKey(Connection con, String region) throws SQLException {
		return listOfValuesByPrimaryKey(con, region, "select name, name from CR_REGION where name = ?");
	}

	/** The networks that may be a network's parent, shown by name. */
	public static HashMap parentnetworkidListOfValues(Connection con, String current) throws SQLException {
		// Offers every row of CR_NETWORK, keyed by networkid and labelled by name, so the parent
		// is stored as an id while its name is shown.
		return listOfValues(con, current, "select networkid, name from CR_NETWORK order by name");
	}

	public static HashMap parentnetworkidListOfValuesByPrimaryKey(Connection con, String networkid) throws SQLException {
		return listOfValuesByPrimaryKey(con, networkid, "select networkid, name from CR_NETWORK where networkid = ?");
	}

	public static Network[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Network.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Network.class, criteria);
	}

	/**
	 * Inner class needing a Network instance; every column of the bean has a matching setter here.
	 */
	public class SearchBean extends Criteria {
		public void setNetworkid(String networkid) { match("networkid", networkid); }
		public void setName(String name) { match("name", name); }
		public void setType(String type) { match("type", type); }
		public void setAsn(String asn) { match("asn", asn); }
		public void setRegion(String region) { match("region", region); }
		public void setParentnetworkid(String parentnetworkid) { match("parentnetworkid", parentnetworkid); }
	}
}
