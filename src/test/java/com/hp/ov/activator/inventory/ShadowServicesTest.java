/*
 * Runs the shadow service screen sets end to end and then through the checks their actions make: a
 * duplicate key, a stale update form, keys that match nothing, missing required fields and
 * malformed numbers or booleans. An Item carries the screen path template, the views the item
 * spans, its key fields and an ordered map of field values. The test helpers post that map through
 * Item.parameters and query the views through Item.rows. Tests change the map as they go, so later
 * requests and queries see the new values; the primary key, the where clause and the posted
 * parameters are all rebuilt from it on every call.
 */
package com.hp.ov.activator.inventory;

import static org.junit.Assert.assertEquals;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The shadow copies of services (SAVPN Sh_ screens): each screen set end to end, then the checks
 * that its actions and form make.
 */
public class ShadowServicesTest extends WebTestCase {

	/** One screen set and one item of it: its tables (the one holding field first), key fields and values. */
	private class Item {
		/**
		 * Holds "/SAVPN/%s" plus the screen plus ".do", so path can insert the action name.
		 */
		final String screen;
		/**
		 * The first view holds the tested field; the last is where duplicates and incomplete
		 * creations are counted, and a delete must empty every one.
		 */
		final String[] tables;
		final String[] keys;
		final String field;
		/**
		 * Insertion order is kept, so parameters are posted in the order the constructor received
		 * them.
		 */
		final Map<String, String> values = new LinkedHashMap<String, String>();

		/**
		 * values alternate name and value; an odd count makes values[i + 1] throw, and a null id
		 * (as in service(null)) is stored as a null value.
		 */
		Item(String screen, String tables, String keys, String field, String... values) {
			this.screen = "/SAVPN/%s" + screen + ".do";
			this.tables = tables.split(",");
			this.keys = keys.split(",");
			this.field = field;
			for (int i = 0; i < values.length; i += 2) {
				this.values.put(values[i], values[i + 1]);
			}
		}

		String path(String action) {
			// For Sh_VPN, path("ViewForm") gives "/SAVPN/ViewFormSh_VPN.do".
			return String.format(screen, action);
		}

		String pk() {
			// Keys vpnid,siteid with values shs-vpn and shs-site-1 give "shs-vpn||shs-site-1".
			return String.join("||", keyValues());
		}

		String[] keyValues() {
			String[] keyValues = new String[keys.length];
			for (int i = 0; i < keys.length; i++) {
				// Values are read from the map at call time, so changing a key value in the map
				// changes the pk and the queries.
				keyValues[i] = values.get(keys[i]);
			}
			return keyValues;
		}

		/** datasource, then the given pairs, then the item's key (all = false) or all its values. */
		String[] parameters(boolean all, String... pairs) {
			List<String> parameters = new ArrayList<String>(Arrays.asList("datasource", "inventory"));
			parameters.addAll(Arrays.asList(pairs));
			for (Map.Entry<String, String> value : values.entrySet()) {
				if (all || Arrays.asList(keys).contains(value.getKey())) {
					parameters.add(value.getKey());
					parameters.add(value.getValue());
				}
			}
			return parameters.toArray(new String[0]);
		}

		List<List<String>> rows(String table, String column) throws Exception {
			// Keys vpnid,siteid give "vpnid = ? and siteid = ?"; the cast passes the key values as
			// the varargs array itself, one per placeholder.
			return ShadowServicesTest.rows("select " + column + " from " + table + " where " + String.join(" = ? and ", keys)
					+ " = ?", (Object[]) keyValues());
		}

		String field() throws Exception {
			// Reads the first row's only column of the first view; with no matching row get(0)
			// throws.
			return rows(tables[0], field).get(0).get(0);
		}
	}

	/** Creates the item, finds it by its key, views it, sets its field to "changed" and deletes it. */
	private void createSearchViewUpdateDelete(Item item) throws Exception {
		// The field's value before any update, which the created and viewed pages must show.
		String value = item.values.get(item.field);
		assertContains(post(item.path("CreationCommit"), item.parameters(true)), "<td>" + value + "</td>", item.path("UpdateForm"));
		assertEquals(value, item.field());

		// Only the key is sent as search criteria, so one item should match.
		String list = post(item.path("SearchCommit"), item.parameters(false, "tab_name", "shadow"));
		assertContains(list, "One item found.",
				item.path("ViewForm") + "?datasource=inventory&amp;_pk_=" + URLEncoder.encode(item.pk(), StandardCharsets.UTF_8));
		assertContains(get(item.path("ViewForm"), item.parameters(false)), "<td>" + value + "</td>");

		// The form is read before the map changes; its __HASH_CODE must go back with the update.
		String form = get(item.path("UpdateForm"), "datasource", "inventory", "_pk_", item.pk());
		// Changing the map makes parameters(true) send the new field value.
		item.values.put(item.field, "changed");
		assertContains(post(item.path("UpdateCommit"), item.parameters(true, "_pk_", item.pk(), "__HASH_CODE", input(form, "__HASH_CODE"))),
				"<td>changed</td>");
		assertEquals("changed", item.field());

		assertContains(get(item.path("DeleteCommit"), "datasource", "inventory", "_pk_", item.pk()), "The item was deleted.");
		// Deleting through the screen must remove the item's row from every view it spans.
		for (String table : item.tables) {
			assertEquals(Collections.emptyList(), item.rows(table, "*"));
		}
	}

	/**
	 * What every action of a screen set checks: a key already stored is not stored again, a
	 * search, a view, an update form or a delete that finds nothing says so, and an update from a
	 * form that someone else's update made stale is refused.
	 */
	private void checks(Item item) throws Exception {
		// The first creation's page is not checked; only the second, with identical values, must
		// fail.
		post(item.path("CreationCommit"), item.parameters(true));
		assertContains(post(item.path("CreationCommit"), item.parameters(true)), "The item could not be stored.");
		// The refused creation must not add a second row.
		assertEquals(1, item.rows(item.tables[item.tables.length - 1], "*").size());

		// One hash is read and used for two updates: the first succeeds and stores "by another",
		// the second, sent with the original value, must be refused as stale.
		String form = get(item.path("UpdateForm"), "datasource", "inventory", "_pk_", item.pk());
		String hash = input(form, "__HASH_CODE");
		String mine = item.values.get(item.field);
		item.values.put(item.field, "by another");
		post(item.path("UpdateCommit"), item.parameters(true, "_pk_", item.pk(), "__HASH_CODE", hash));
		item.values.put(item.field, mine);
		assertContains(post(item.path("UpdateCommit"), item.parameters(true, "_pk_", item.pk(), "__HASH_CODE", hash)),
				"Someone else changed this item");
		// The refused update left the first update's value in place.
		assertEquals("by another", item.field());

		// Every key becomes shs-missing, so the search, view, update form and delete all target an
		// item that does not exist.
		for (String key : item.keys) {
			item.values.put(key, "shs-missing");
		}
		assertContains(post(item.path("SearchCommit"), item.parameters(false, "tab_name", "shadow")), "No item matches the search.");
		assertContains(get(item.path("ViewForm"), item.parameters(false)), "The item was not found.");
		assertContains(get(item.path("UpdateForm"), "datasource", "inventory", "_pk_", item.pk()), "The item was not found.");
		assertContains(get(item.path("DeleteCommit"), "datasource", "inventory", "_pk_", item.pk()), "The item was not found.");
	}

	/** A creation without the required fields shows the form again with their messages and stores nothing. */
	private void requires(Item item, String... messages) throws Exception {
		// Only datasource and a marker are posted, never the item's values, so a null id from the
		// factories is harmless here.
		String page = post(item.path("CreationCommit"), "datasource", "inventory", "marker", "shs-incomplete");
		assertContains(page, messages);
		// The page still posts to the creation action, showing the form is offered again.
		assertContains(page, "action=\"" + item.path("CreationCommit") + "\"");
		// No row carrying the marker may reach the last view.
		assertEquals(Collections.emptyList(), rows("select marker from " + item.tables[item.tables.length - 1] + " where marker = ?", "shs-incomplete"));
	}

	/**
	 * The factories below fill the map in field order; the id argument becomes the key value.
	 */
	private Item service(String id) {
		return new Item("Sh_Service", "V_SH_SERVICE", "serviceid", "servicename", "serviceid", id, "customerid", "shs-customer",
				"servicename", "first", "state", "Pending");
	}

	private Item vpn(String id) {
		// A VPN spans its own view and the service view; vpntopologytype is read from V_SH_VPN.
		return new Item("Sh_VPN", "V_SH_VPN,V_SH_SERVICE", "serviceid", "vpntopologytype", "serviceid", id, "customerid",
				"shs-customer", "servicename", "vpn", "vpntopologytype", "full-mesh", "qosprofile_pe", "gold");
	}

	private Item l3vpn(String id) {
		return new Item("Sh_L3VPN", "V_SH_L3VPN,V_SH_VPN,V_SH_SERVICE", "serviceid", "parentid", "serviceid", id, "customerid",
				"shs-customer", "vpntopologytype", "hub-spoke", "multicast", "disabled", "parentid", "shs-parent");
	}

	private Item site(String id) {
		return new Item("Sh_Site", "V_SH_SITE,V_SH_SERVICE", "serviceid", "postaladdress", "serviceid", id, "customerid",
				"shs-customer", "remoteasn", "65001", "managed", "true", "postaladdress", "1 Main Street");
	}

	private Item accessFlow(String id) {
		return new Item("Sh_AccessFlow", "V_SH_ACCESSFLOW,V_SH_SERVICE", "serviceid", "vlanid", "serviceid", id, "customerid",
				"shs-customer", "siteid", "shs-site", "vlanid", "100", "pe_status", "Up");
	}

	private Item l3AccessFlow(String id) {
		return new Item("Sh_L3AccessFlow", "V_SH_L3ACCESSFLOW,V_SH_ACCESSFLOW,V_SH_SERVICE", "serviceid", "ipnet", "serviceid", id,
				"customerid", "shs-customer", "siteid", "shs-site", "ipnet", "10.1.0.0", "netmask", "255.255.0.0", "ce_based_qos", "true");
	}

	private Item flowPoint(String id) {
		return new Item("Sh_FlowPoint", "V_SH_FLOWPOINT", "terminationpointid", "ratelimit_in", "terminationpointid", id,
				"attachmentid", "shs-attachment", "ratelimit_in", "10M", "qosprofile_in", "silver");
	}

	private Item ceFlowPoint(String id) {
		return new Item("Sh_CEFlowPoint", "V_SH_CEFLOWPOINT,V_SH_FLOWPOINT", "terminationpointid", "ne_id", "terminationpointid", id,
				"attachmentid", "shs-attachment", "ne_id", "shs-ce");
	}

	private Item l3FlowPoint(String id) {
		return new Item("Sh_L3FlowPoint", "V_SH_L3FLOWPOINT,V_SH_FLOWPOINT", "terminationpointid", "vrfname", "terminationpointid", id,
				"attachmentid", "shs-attachment", "vrfname", "shs-vrf", "protocol", "OSPF", "maximum_prefix", "50",
				"soo_configured", "true");
	}

	private Item vpnMembership(String site) {
		// Membership items have a two-field key, so their pk holds two parts joined by "||".
		return new Item("Sh_VPNMembership", "V_SH_VPNMEMBERSHIP", "vpnid,siteid", "sitename", "vpnid", "shs-vpn", "siteid", site,
				"vpnname", "vpn", "sitename", "site");
	}

	private Item l3VpnMembership(String site) {
		return new Item("Sh_L3VPNMembership", "V_SH_L3VPNMEMBERSHIP,V_SH_VPNMEMBERSHIP", "vpnid,siteid", "customername", "vpnid",
				"shs-l3vpn", "siteid", site, "customername", "customer", "joindate", "01-02-2024");
	}

	private Item vpnFpMembership(String flowPoint) {
		return new Item("Sh_VPNFPMembership", "V_SH_VPNFPMEMBERSHIP", "vpnid,flowpointid", "marker", "vpnid", "shs-vpn",
				"flowpointid", flowPoint, "marker", "new");
	}

	private Item vrf(String name) {
		return new Item("Sh_VRF", "V_SH_VRF", "vrfname,ne_id", "rd", "vrfname", name, "ne_id", "shs-pe", "rd", "65000:1");
	}

	private Item tmnConnection(String id) {
		return new Item("Sh_TMNConnection", "V_SH_TMNCONNECTION", "connectionid", "tp2", "connectionid", id, "ne1", "shs-pe",
				"tp1", "ge-0/0/1", "networkid1", "net1", "ne2", "shs-ce", "tp2", "ge-0/0/2", "networkid2", "net2");
	}

	@Test
	public void shService() throws Exception {
		createSearchViewUpdateDelete(service("shs-svc-1"));
	}

	@Test
	public void shServiceChecks() throws Exception {
		requires(service(null), "Serviceid is required.", "Customerid is required.");
		checks(service("shs-svc-2"));
	}

	@Test
	public void shVpn() throws Exception {
		createSearchViewUpdateDelete(vpn("shs-vpn-1"));
	}

	@Test
	public void shVpnChecks() throws Exception {
		checks(vpn("shs-vpn-2"));
	}

	@Test
	public void shL3Vpn() throws Exception {
		createSearchViewUpdateDelete(l3vpn("shs-l3vpn-1"));
	}

	@Test
	public void shL3VpnChecks() throws Exception {
		checks(l3vpn("shs-l3vpn-2"));
	}

	@Test
	public void shSite() throws Exception {
		createSearchViewUpdateDelete(site("shs-site-1"));
	}

	@Test
	public void shSiteChecks() throws Exception {
		checks(site("shs-site-2"));
		assertContains(post("/SAVPN/SearchCommitSh_Site.do", "datasource", "inventory", "tab_name", "shadow", "managed", "maybe"),
				"Managed must be true or false.");
	}

	@Test
	public void shSiteDeletedFromTheServiceScreenCanBeCreatedAgain() throws Exception {
		Item site = site("shs-site-3");
		post(site.path("CreationCommit"), site.parameters(true));
		Item service = service("shs-site-3");
		assertContains(get(service.path("DeleteCommit"), "datasource", "inventory", "_pk_", service.pk()), "The item was deleted.");
		assertEquals(Collections.emptyList(), site.rows("V_SH_SITE", "*"));
		assertContains(post(site.path("CreationCommit"), site.parameters(true)), "<td>1 Main Street</td>");
	}

	@Test
	public void shAccessFlow() throws Exception {
		createSearchViewUpdateDelete(accessFlow("shs-af-1"));
	}

	@Test
	public void shAccessFlowChecks() throws Exception {
		requires(accessFlow(null), "Siteid is required.");
		checks(accessFlow("shs-af-2"));
	}

	@Test
	public void shL3AccessFlow() throws Exception {
		createSearchViewUpdateDelete(l3AccessFlow("shs-l3af-1"));
	}

	@Test
	public void shL3AccessFlowChecks() throws Exception {
		checks(l3AccessFlow("shs-l3af-2"));
		assertContains(post("/SAVPN/SearchCommitSh_L3AccessFlow.do", "datasource", "inventory", "tab_name", "shadow", "ce_based_qos",
				"maybe"), "Ce based qos must be true or false.");
	}

	@Test
	public void shFlowPoint() throws Exception {
		createSearchViewUpdateDelete(flowPoint("shs-fp-1"));
	}

	@Test
	public void shFlowPointChecks() throws Exception {
		requires(flowPoint(null), "Terminationpointid is required.");
		checks(flowPoint("shs-fp-2"));
	}

	@Test
	public void shCeFlowPoint() throws Exception {
		createSearchViewUpdateDelete(ceFlowPoint("shs-cefp-1"));
	}

	@Test
	public void shCeFlowPointChecks() throws Exception {
		checks(ceFlowPoint("shs-cefp-2"));
	}

	@Test
	public void shL3FlowPoint() throws Exception {
		createSearchViewUpdateDelete(l3FlowPoint("shs-l3fp-1"));
	}

	@Test
	public void shL3FlowPointChecks() throws Exception {
		checks(l3FlowPoint("shs-l3fp-2"));
		// maximum_prefix "many" is not a number, so creation is refused and nothing reaches
		// V_SH_FLOWPOINT.
		Item notANumber = l3FlowPoint("shs-l3fp-3");
		notANumber.values.put("maximum_prefix", "many");
		assertContains(post(notANumber.path("CreationCommit"), notANumber.parameters(true)), "Maximum prefix must be a number.");
		assertEquals(Collections.emptyList(), notANumber.rows("V_SH_FLOWPOINT", "*"));
	}

	@Test
	public void shL3FlowPointSearchesAMaximumPrefixRange() throws Exception {
		// The created item has maximum_prefix 50: the range 40 to 60 includes it, 51 to 60 does
		// not, 60 to 40 is refused as reversed, and an upper bound alone is refused.
		post("/SAVPN/CreationCommitSh_L3FlowPoint.do", l3FlowPoint("shs-l3fp-4").parameters(true));
		String search = "/SAVPN/SearchCommitSh_L3FlowPoint.do";
		assertContains(post(search, "datasource", "inventory", "tab_name", "shadow", "terminationpointid", "shs-l3fp-4",
				"maximum_prefix", "40", "maximum_prefix___", "60"), "One item found.");
		assertContains(post(search, "datasource", "inventory", "tab_name", "shadow", "terminationpointid", "shs-l3fp-4",
				"maximum_prefix", "51", "maximum_prefix___", "60"), "No item matches the search.");
		assertContains(post(search, "datasource", "inventory", "tab_name", "shadow", "maximum_prefix", "60", "maximum_prefix___", "40"),
				"Maximum prefix is out of its allowed range.");
		assertContains(post(search, "datasource", "inventory", "tab_name", "shadow", "maximum_prefix___", "40"),
				"Maximum prefix: a range needs its first value too.");
		assertContains(post(search, "datasource", "inventory", "tab_name", "shadow", "soo_configured", "maybe"),
				"Soo configured must be true or false.");
	}

	@Test
	public void shVpnMembership() throws Exception {
		createSearchViewUpdateDelete(vpnMembership("shs-site-1"));
	}

	@Test
	public void shVpnMembershipChecks() throws Exception {
		requires(vpnMembership(null), "Vpnid is required.", "Siteid is required.");
		checks(vpnMembership("shs-site-2"));
	}

	@Test
	public void shL3VpnMembership() throws Exception {
		createSearchViewUpdateDelete(l3VpnMembership("shs-site-1"));
	}

	@Test
	public void shL3VpnMembershipChecks() throws Exception {
		checks(l3VpnMembership("shs-site-2"));
	}

	@Test
	public void shVpnFpMembership() throws Exception {
		createSearchViewUpdateDelete(vpnFpMembership("shs-fp-1"));
	}

	@Test
	public void shVpnFpMembershipChecks() throws Exception {
		requires(vpnFpMembership(null), "Vpnid is required.", "Flowpointid is required.");
		checks(vpnFpMembership("shs-fp-2"));
	}

	@Test
	public void shVrf() throws Exception {
		createSearchViewUpdateDelete(vrf("shs-vrf-1"));
	}

	@Test
	public void shVrfChecks() throws Exception {
		requires(vrf(null), "Vrfname is required.", "Ne id is required.", "Rd is required.");
		checks(vrf("shs-vrf-2"));
	}

	@Test
	public void shTmnConnection() throws Exception {
		createSearchViewUpdateDelete(tmnConnection("shs-tmn-1"));
	}

	@Test
	public void shTmnConnectionChecks() throws Exception {
		requires(tmnConnection(null), "Connectionid is required.");
		checks(tmnConnection("shs-tmn-2"));
	}
}
