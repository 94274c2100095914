/*
 * Stores rules, one per row of V_SERVICEMULTIPLEX, that pair a vendor and card type with an
 * existing and a requested service type. Besides the static lookup and search, it builds lists
 * from the catalog tables: all vendors, all card types, or only the card types of one vendor. Each
 * list comes from the inherited listOfValues and is returned as a HashMap.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/** Whether a requested service type may share a card of a vendor's card type with an existing one. */
public class ServiceMultiplex extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_SERVICEMULTIPLEX";
	public static final String PRIMARY_KEY = "servicemultiplexid";

	protected String servicemultiplexid;
	protected String vendor;
	protected String cardtype;
	protected String existingservicetype;
	protected String requestedservicetype;

	public void setServicemultiplexid(String servicemultiplexid) { this.servicemultiplexid = servicemultiplexid; }
	public String getServicemultiplexid() { return servicemultiplexid; }

	public void setVendor(String vendor) { this.vendor = vendor; }
	public String getVendor() { return vendor; }

	public void setCardtype(String cardtype) { this.cardtype = cardtype; }
	public String getCardtype() { return cardtype; }

	public void setExistingservicetype(String existingservicetype) { this.existingservicetype = existingservicetype; }
	public String getExistingservicetype() { return existingservicetype; }

	public void setRequestedservicetype(String requestedservicetype) { this.requestedservicetype = requestedservicetype; }
	public String getRequestedservicetype() { return requestedservicetype; }

	public static ServiceMultiplex findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, ServiceMultiplex.class, pk);
	}

	/** The vendors of the catalog. */
	public static HashMap vendorListOfValues(Connection con, String vendor) throws SQLException {
		// The query selects vendorname in both columns and sorts by name; the vendor argument goes
		// to listOfValues but takes no part in the SQL.
		return listOfValues(con, vendor, "select vendorname, vendorname from CR_VENDOR order by vendorname");
	}

	/** Every card type of the catalog: the element component types. */
	public static HashMap cardtypeListOfValues(Connection con, String cardtype) throws SQLException {
		// distinct keeps each type once, since the component type table carries an element type
		// group name and the same type can appear under several groups.
		return listOfValues(con, cardtype, "select distinct type, type from CR_ELEMENTCOMPTYPE order by type");
	}

	/** The card types of a vendor: the component types of the vendor's element type groups. */
	public static HashMap cardtypeListOfValues(Connection con, String cardtype, String vendor) throws SQLException {
		// Two steps run in one query: the subquery collects the names of the vendor's element type
		// groups, with vendor bound through ?, and the outer query keeps the component types in
		// those groups. For example, if the vendor owns groups A and B and both contain type X,
		// distinct makes X appear once.
		return listOfValues(con, cardtype, "select distinct type, type from CR_ELEMENTCOMPTYPE where elementtypegroupname in "
				+ "(select name from CR_ELEMENTTYPEGROUP where vendor = ?) order by type", vendor);
	}

	public static ServiceMultiplex[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, ServiceMultiplex.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, ServiceMultiplex.class, criteria);
	}

	public class SearchBean extends Criteria {
		public void setCardtype(String cardtype) { match("cardtype", cardtype); }
		public void setExistingservicetype(String existingservicetype) { match("existingservicetype", existingservicetype); }
		public void setRequestedservicetype(String requestedservicetype) { match("requestedservicetype", requestedservicetype); }
		public void setServicemultiplexid(String servicemultiplexid) { match("servicemultiplexid", servicemultiplexid); }
		public void setVendor(String vendor) { match("vendor", vendor); }
	}
}
