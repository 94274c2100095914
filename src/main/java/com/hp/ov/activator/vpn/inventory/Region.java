/*
 * Adds static lookups by key, over all rows, by criteria and by count to the common Region class
 * it extends. Each passes this subclass's class literal, so the inherited helpers build
 * vpn.inventory.Region objects.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A region of the VPN inventory: the common resource model's region, in its table. */
public class Region extends com.hp.ov.activator.cr.inventory.Region {

	public static Region findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, Region.class, pk);
	}

	public static Region[] findAll(Connection con) throws SQLException {
		// Passes null where other classes' findAll pass the caller's condition, so no condition
		// narrows the rows returned.
		return find(con, Region.class, null, null);
	}

	public static Region[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, Region.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, Region.class, criteria);
	}
}
