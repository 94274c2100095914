/*
 * Holds one link row of V_MCASTPROFILEMEMBERSHIP that ties a multicast profile id to an attachment
 * id, and reads such rows by key, by criteria or as a count through the inventory base class.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import com.hp.ov.activator.cr.inventory.InventoryBean;

/** A site attachment that uses a multicast profile. */
public class MCASTProfileMembership extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_MCASTPROFILEMEMBERSHIP";
	/**
	 * Only the pair is unique: one attachment may use several profiles, and one profile may serve
	 * several attachments.
	 */
	public static final String PRIMARY_KEY = "mcastprofileid,attachmentid";

	protected String mcastprofileid;
	protected String attachmentid;

	public void setMcastprofileid(String mcastprofileid) { this.mcastprofileid = mcastprofileid; }
	public String getMcastprofileid() { return mcastprofileid; }

	public void setAttachmentid(String attachmentid) { this.attachmentid = attachmentid; }
	public String getAttachmentid() { return attachmentid; }

	public static MCASTProfileMembership findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, MCASTProfileMembership.class, pk);
	}

	public static MCASTProfileMembership[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, MCASTProfileMembership.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, MCASTProfileMembership.class, criteria);
	}

	/**
	 * Inner class, created from an existing bean; each setter passes its column name and raw value
	 * to match, so those names must stay equal to the view's columns.
	 */
	public class SearchBean extends Criteria {
		public void setAttachmentid(String attachmentid) { match("attachmentid", attachmentid); }
		public void setMcastprofileid(String mcastprofileid) { match("mcastprofileid", mcastprofileid); }
	}
}
