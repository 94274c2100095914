/*
 * Holds one VRF of a network element, keyed by the VRF name together with the element id, with its
 * route distinguisher and an ASN field. The finders pass VRF.class to the inherited lookups. The
 * search bean matches on name, element and distinguisher.
 */
package com.hp.ov.activator.vpn.inventory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** A VRF of a network element. */
public class VRF extends com.hp.ov.activator.cr.inventory.InventoryBean {
	public static final String ORIGINAL_TABLE = "V_VRF";
	/**
	 * A two-column key, so the same VRF name can occur once on each of several elements.
	 */
	public static final String PRIMARY_KEY = "vrfname,ne_id";

	protected String vrfname;
	protected String ne_id;
	protected String rd;
	protected String rd_asn;

	public void setVrfname(String vrfname) { this.vrfname = vrfname; }
	public String getVrfname() { return vrfname; }

	public void setNe_id(String ne_id) { this.ne_id = ne_id; }
	public String getNe_id() { return ne_id; }

	public void setRd(String rd) { this.rd = rd; }
	public String getRd() { return rd; }

	public void setRd_asn(String rd_asn) { this.rd_asn = rd_asn; }
	public String getRd_asn() { return rd_asn; }

	public static VRF findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, VRF.class, pk);
	}

	public static VRF[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, VRF.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, VRF.class, criteria);
	}

	/**
	 * rd_asn has no setter, so this bean does not narrow a search by it.
	 */
	public class SearchBean extends Criteria {
		public void setNe_id(String ne_id) { match("ne_id", ne_id); }
		public void setRd(String rd) { match("rd", rd); }
		public void setVrfname(String vrfname) { match("vrfname", vrfname); }
	}
}
