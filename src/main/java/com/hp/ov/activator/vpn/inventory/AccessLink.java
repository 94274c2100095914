/*
 * Adds an attachment id to the inherited link bean and reaches the database through three static
 * methods that pass AccessLink.class to the generic lookups of the base Link class, so results
 * come back typed as AccessLink. Its SearchBean extends the link criteria with one setter that
 * hands attachmentid to the inherited match. Because it is an inner class, it can only be created
 * from an AccessLink instance.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** An access link: a common resource model link with its attachment, in V_ACCESSLINK joined on linkid. */
public class AccessLink extends com.hp.ov.activator.cr.inventory.Link {
	public static final String ORIGINAL_TABLE = "V_ACCESSLINK";

	protected String attachmentid;

	public void setAttachmentid(String attachmentid) { this.attachmentid = attachmentid; }
	public String getAttachmentid() { return attachmentid; }

	public static AccessLink findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, AccessLink.class, pk);
	}

	public static AccessLink[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, AccessLink.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, AccessLink.class, criteria);
	}

	public class SearchBean extends com.hp.ov.activator.cr.inventory.Link.SearchBean {
		public void setAttachmentid(String attachmentid) { match("attachmentid", attachmentid); }
	}
}
