/*
 * Holds the multicast settings of one attachment, a row of V_MULTICASTSITE with seven string
 * fields, and reads such rows by key, by criteria or as a count through the inventory base class.
 * The nested SearchBean turns each field into a match condition for search and searchCount.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import com.hp.ov.activator.cr.inventory.InventoryBean;

/** The multicast settings of a site attachment. */
public class MulticastSite extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_MULTICASTSITE";
	/**
	 * One row per attachment: the attachment id alone is the key, so a second settings row for the
	 * same attachment would be a duplicate key.
	 */
	public static final String PRIMARY_KEY = "attachmentid";

	protected String attachmentid;
	/**
	 * The mode and the address fields are held as plain strings and set as given; this bean makes
	 * no format check.
	 */
	protected String rpmode;
	protected String rpaddress;
	protected String multicastloopbackaddress;
	protected String msdplocaladdress;
	protected String msdppeeraddress;
	protected String virtualtunnelid;

	public void setAttachmentid(String attachmentid) { this.attachmentid = attachmentid; }
	public String getAttachmentid() { return attachmentid; }

	public void setRpmode(String rpmode) { this.rpmode = rpmode; }
	public String getRpmode() { return rpmode; }

	public void setRpaddress(String rpaddress) { this.rpaddress = rpaddress; }
	public String getRpaddress() { return rpaddress; }

	public void setMulticastloopbackaddress(String multicastloopbackaddress) { this.multicastloopbackaddress = multicastloopbackaddress; }
	public String getMulticastloopbackaddress() { return multicastloopbackaddress; }

	public void setMsdplocaladdress(String msdplocaladdress) { this.msdplocaladdress = msdplocaladdress; }
	public String getMsdplocaladdress() { return msdplocaladdress; }

	public void setMsdppeeraddress(String msdppeeraddress) { this.msdppeeraddress = msdppeeraddress; }
	public String getMsdppeeraddress() { return msdppeeraddress; }

	public void setVirtualtunnelid(String virtualtunnelid) { this.virtualtunnelid = virtualtunnelid; }
	public String getVirtualtunnelid() { return virtualtunnelid; }

	public static MulticastSite findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, MulticastSite.class, pk);
	}

	/**
	 * Passes the criteria and the parameters map on with this class, so the rows come back as
	 * MulticastSite beans.
	 */
	public static MulticastSite[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, MulticastSite.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, MulticastSite.class, criteria);
	}

	/**
	 * Inner class; its seven setters cover every field, and each passes its column name and value
	 * to match.
	 */
	public class SearchBean extends Criteria {
		public void setAttachmentid(String attachmentid) { match("attachmentid", attachmentid); }
		public void setMsdplocaladdress(String msdplocaladdress) { match("msdplocaladdress", msdplocaladdress); }
		public void setMsdppeeraddress(String msdppeeraddress) { match("msdppeeraddress", msdppeeraddress); }
		public void setMulticastloopbackaddress(String multicastloopbackaddress) { match("multicastloopbackaddress", multicastloopbackaddress); }
		public void setRpaddress(String rpaddress) { match("rpaddress", rpaddress); }
		public void setRpmode(String rpmode) { match("rpmode", rpmode); }
		public void setVirtualtunnelid(String virtualtunnelid) { match("virtualtunnelid", virtualtunnelid); }
	}
}
