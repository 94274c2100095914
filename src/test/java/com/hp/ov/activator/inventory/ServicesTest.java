/*
 * Runs the VPN service screens of the SAVPN module through create, search, view, update and delete
 * over HTTP, and reads the tables behind them after each step. createSearchViewUpdateDelete
 * performs the whole cycle from one list of name/value pairs. with adds or replaces pairs in such
 * a list, so the same data serves every request. Further tests cover the checks that the screens
 * share: required fields, number and truth parsing, ranged search, duplicate keys and missing
 * items. Two tests also call finder methods of the inventory classes, on a connection from the
 * inventory datasource, after the screens have stored the rows.
 */
package com.hp.ov.activator.inventory;

import static org.junit.Assert.assertEquals;

import com.hp.ov.activator.cr.inventory.Region;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ASBRFlowPoint;
import com.hp.ov.activator.vpn.inventory.FlowPoint;
import com.hp.ov.activator.vpn.inventory.L2FlowPoint;
import com.hp.ov.activator.vpn.inventory.L2VPN;
import com.hp.ov.activator.vpn.inventory.L3FlowPoint;
import com.hp.ov.activator.vpn.inventory.L3VPNMembership;
import com.hp.ov.activator.vpn.inventory.VPNMembership;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;

/** The screens of the VPN services: services, VPNs, sites, access flows, flow points, memberships, customers, VRFs. */
public class ServicesTest extends WebTestCase {
	/** The jobs that the screens start (the L3 access flow's sync). */
	@Rule
	public final Jobs jobs = new Jobs();

	/**
	 * Creates an item from the name/value pairs, finds it by its first pair, views it, sets field
	 * to value (a column of table) and deletes it; pk is the item's key as the screens pass it.
	 */
	private void createSearchViewUpdateDelete(String screen, String table, String pk, String field, String value,
			String... values) throws Exception {
		String path = "/SAVPN/";
		// The first pair names the key column and its value, so values[1] is the key. values[3],
		// the second pair's value, is what the view page must show.
		String keyColumn = values[0];
		String created = post(path + "CreationCommit" + screen + ".do", with(values, "datasource", "inventory"));
		assertContains(created, "<h1>" + screen + "</h1>", "<td>" + values[1] + "</td>", "DeleteCommit" + screen + ".do");
		// Exactly one row with that key shows that the create reached the table.
		assertEquals(1, rows("select " + keyColumn + " from " + table + " where " + keyColumn + " = ?", values[1]).size());

		String list = post(path + "SearchCommit" + screen + ".do", "datasource", "inventory", "tab_name", "svc", keyColumn, values[1]);
		assertContains(list, "One item found.", "ViewForm" + screen + ".do?datasource=inventory&amp;_pk_=");
		// The view is asked with all the pairs, not with _pk_.
		assertContains(get(path + "ViewForm" + screen + ".do", with(values, "datasource", "inventory")), "<td>" + values[3] + "</td>");

		// A null field skips the update step, as for VPNFPMembership.
		if (field != null) {
			String form = get(path + "UpdateForm" + screen + ".do", "datasource", "inventory", "_pk_", pk);
			// The field is set in the pairs, or added to them; then datasource, _pk_ and the
			// form's hash are added. For adminVpn, for example, the rd pair already present gets
			// 65002:1 in place of 65002:9.
			String updated = post(path + "UpdateCommit" + screen + ".do", with(with(values, field, value), "datasource", "inventory",
					"_pk_", pk, "__HASH_CODE", input(form, "__HASH_CODE")));
			assertContains(updated, "<td>" + value + "</td>");
			String stored = rows("select " + field + " from " + table + " where " + keyColumn + " = ?", values[1]).get(0).get(0);
			// A stored truth value may read back in another case, so only "false" is compared
			// lowercased; every other value must match exactly.
			assertEquals(value, value.equals("false") ? stored.toLowerCase() : stored);
		}

		// Delete goes by pk, which for composite keys joins both parts with ||.
		assertContains(get(path + "DeleteCommit" + screen + ".do", "datasource", "inventory", "_pk_", pk), "The item was deleted.");
		assertEquals(Collections.emptyList(), rows("select " + keyColumn + " from " + table + " where " + keyColumn + " = ?", values[1]));
	}

	/** The name/value pairs with these set: replaced where the name is there, else added. */
	private static String[] with(String[] values, String... set) {
		List<String> all = new ArrayList<String>(Arrays.asList(values));
		// The condition i + 1 < set.length drops a last name that has no value.
		for (int i = 0; i + 1 < set.length; i += 2) {
			// indexOf gives the first match, and an even index is a name, so the value at the next
			// index is replaced. A missing name gives -1, and -1 % 2 is -1 in Java, so the pair is
			// appended. The same happens to a name first found at an odd index, that is, as a
			// value. Example: with({name, x}, datasource, inventory) yields name, x, datasource,
			// inventory.
			int at = all.indexOf(set[i]);
			if (at % 2 == 0) {
				all.set(at + 1, set[i + 1]);
			} else {
				all.add(set[i]);
				all.add(set[i + 1]);
			}
		}
		return all.toArray(new String[0]);
	}

	@Test
	public void service() throws Exception {
		createSearchViewUpdateDelete("Service", "V_SERVICE", "svc-s1", "state", "Active",
				"serviceid", "svc-s1", "customerid", "svc-c1", "servicename", "first service");
	}

	@Test
	public void vpn() throws Exception {
		createSearchViewUpdateDelete("VPN", "V_VPN", "svc-v1", "vpntopologytype", "Hub",
				"serviceid", "svc-v1", "customerid", "svc-c1", "name", "vpn one");
	}

	@Test
	public void l3Vpn() throws Exception {
		createSearchViewUpdateDelete("L3VPN", "V_L3VPN", "svc-l3v1", "rtexport", "65000:1",
				"serviceid", "svc-l3v1", "customerid", "svc-c1", "addressfamily", "IPv4");
	}

	@Test
	public void l2Vpn() throws Exception {
		createSearchViewUpdateDelete("L2VPN", "V_L2VPN", "svc-l2v1", "vlanid", "20",
				"serviceid", "svc-l2v1", "customerid", "svc-c1", "interfacetype", "Ethernet", "fixed", "true");
	}

	@Test
	public void site() throws Exception {
		// The site's customer is created first; a site whose customer is missing cannot open its
		// update form, as anItemThatIsNotThereIsReportedNotFound shows.
		post("/SAVPN/CreationCommitCustomer.do", "datasource", "inventory", "customerid", "svc-c2");
		createSearchViewUpdateDelete("Site", "V_SITE", "svc-site1", "postaladdress", "1 Main Street",
				"serviceid", "svc-site1", "customerid", "svc-c2", "sitename", "head office", "managed", "true");
	}

	@Test
	public void theUpdateFormOfASiteWithAFlowPointOpens() throws Exception {
		// Region, location, network element and termination point, each row naming the one before
		// it.
		sql("insert into CR_REGION (name) values ('svc-u-region')",
				"insert into CR_LOCATION (name, region) values ('svc-u-loc', 'svc-u-region')",
				"insert into CR_NETWORKELEMENT (networkelementid, name, location) values ('svc-u-ne', 'svc-u-ne', 'svc-u-loc')",
				"insert into CR_TERMINATIONPOINT (terminationpointid, name, ne_id) values ('svc-u-tp', 'svc-u-tp', 'svc-u-ne')");
		// Each creation names the item made before it: the site its customer, the access flow its
		// site, and the flow point its access flow and the termination point inserted above.
		String[][] creations = { { "Customer", "customerid", "svc-u-c" },
				{ "Site", "serviceid", "svc-u-site", "customerid", "svc-u-c", "sitename", "branch" },
				{ "L3AccessFlow", "serviceid", "svc-u-af", "customerid", "svc-u-c", "siteid", "svc-u-site" },
				{ "L3FlowPoint", "terminationpointid", "svc-u-tp", "attachmentid", "svc-u-af" } };
		for (String[] creation : creations) {
			// The screen name is dropped, and the datasource is added to the remaining pairs.
			post("/SAVPN/CreationCommit" + creation[0] + ".do", with(Arrays.copyOfRange(creation, 1, creation.length),
					"datasource", "inventory"));
		}
		String form = get("/SAVPN/UpdateFormSite.do", "datasource", "inventory", "_pk_", "svc-u-site");
		assertContains(form, "action=\"/SAVPN/UpdateCommitSite.do\"", "value=\"branch\"");
		// The region is found from the termination point alone; the only chain from that point to
		// a region is the element, location and region rows inserted above.
		try (Connection con = InventoryTreeServlet.getDatasource("inventory").getConnection()) {
			assertEquals("svc-u-region", Region.findByTerminationpointid(con, "svc-u-tp")[0].getName());
		}
	}

	@Test
	public void accessFlow() throws Exception {
		createSearchViewUpdateDelete("AccessFlow", "V_ACCESSFLOW", "svc-af1", "vlanid", "7",
				"serviceid", "svc-af1", "customerid", "svc-c1", "siteid", "svc-site1");
	}

	@Test
	public void l3AccessFlow() throws Exception {
		createSearchViewUpdateDelete("L3AccessFlow", "V_L3ACCESSFLOW", "svc-l3af1", "netmask", "255.255.255.0",
				"serviceid", "svc-l3af1", "customerid", "svc-c1", "siteid", "svc-site1", "ipnet", "10.1.1.0");
	}

	@Test
	public void l2AccessFlow() throws Exception {
		createSearchViewUpdateDelete("L2AccessFlow", "V_L2ACCESSFLOW", "svc-l2af1", "interfacetype", "Ethernet",
				"serviceid", "svc-l2af1", "customerid", "svc-c1", "siteid", "svc-site1", "vlanmapping", "true");
	}

	@Test
	public void flowPoint() throws Exception {
		createSearchViewUpdateDelete("FlowPoint", "V_FLOWPOINT", "svc-tp1", "usagemode", "Shared",
				"terminationpointid", "svc-tp1", "attachmentid", "svc-af1");
	}

	@Test
	public void l3FlowPoint() throws Exception {
		createSearchViewUpdateDelete("L3FlowPoint", "V_L3FLOWPOINT", "svc-tp2", "protocol", "BGP",
				"terminationpointid", "svc-tp2", "attachmentid", "svc-af1", "maximum_prefix", "100");
	}

	@Test
	public void l2FlowPoint() throws Exception {
		createSearchViewUpdateDelete("L2FlowPoint", "V_L2FLOWPOINT", "svc-tp3", "facing", "CE",
				"terminationpointid", "svc-tp3", "attachmentid", "svc-af1");
	}

	@Test
	public void vpnMembership() throws Exception {
		// A membership's pk joins its VPN id and site id with ||.
		createSearchViewUpdateDelete("VPNMembership", "V_VPNMEMBERSHIP", "svc-v1||svc-site1", "sitename", "head office",
				"vpnid", "svc-v1", "siteid", "svc-site1");
	}

	@Test
	public void l3VpnMembership() throws Exception {
		createSearchViewUpdateDelete("L3VPNMembership", "V_L3VPNMEMBERSHIP", "svc-v2||svc-site1", "connectivitytype", "Spoke",
				"vpnid", "svc-v2", "siteid", "svc-site1", "joindate", "01-02-2024");
	}

	@Test
	public void customer() throws Exception {
		createSearchViewUpdateDelete("Customer", "V_CUSTOMER", "svc-c9", "customeremail", "ops@example.com",
				"customerid", "svc-c9", "customername", "Example Ltd");
	}

	@Test
	public void vrf() throws Exception {
		createSearchViewUpdateDelete("VRF", "V_VRF", "svc-vrf1||svc-ne1", "rd_asn", "65001",
				"vrfname", "svc-vrf1", "ne_id", "svc-ne1", "rd", "65001:10");
	}

	@Test
	public void asbrFlowPoint() throws Exception {
		createSearchViewUpdateDelete("ASBRFlowPoint", "V_ASBRFLOWPOINT", "svc-tp4", "vrfname", "svc-vrf1",
				"terminationpointid", "svc-tp4", "asbrserviceid", "svc-asbr1");
	}

	@Test
	public void adminVpn() throws Exception {
		createSearchViewUpdateDelete("AdminVPN", "V_ADMINVPN", "svc-vr1", "rd", "65002:1",
				"vrfid", "svc-vr1", "adminvrfname", "admin", "rd", "65002:9", "rtexport", "65002:2", "rtimport", "65002:3");
	}

	@Test
	public void vpnFlowPointMembership() throws Exception {
		createSearchViewUpdateDelete("VPNFPMembership", "V_VPNFPMEMBERSHIP", "svc-v1||svc-tp1", null, null,
				"vpnid", "svc-v1", "flowpointid", "svc-tp1");
	}

	@Test
	public void l3Vrrp() throws Exception {
		// Stored true is set to false, the one update that goes through the lowercase comparison.
		createSearchViewUpdateDelete("L3VRRP", "V_L3VRRP", "svc-vrrp", "vrrp", "false", "idname", "svc-vrrp", "vrrp", "true");
	}

	@Test
	public void l3Parameters() throws Exception {
		createSearchViewUpdateDelete("L3Parameters", "V_L3PARAMETERS", "svc-param", "description", "changed",
				"name", "svc-param", "description", "first", "value", "true");
	}

	@Test
	public void l2vc() throws Exception {
		createSearchViewUpdateDelete("L2VC", "V_L2VC", "svc-vc1", "bpdutunnel", "tunnel",
				"linkid", "svc-vc1", "name", "vc one", "l2vpn", "svc-l2v1", "nnmi_lastupdatedata", "");
		// Deleting the L2VC must leave no CR_LINK row with its link id either.
		assertEquals(Collections.emptyList(), rows("select linkid from CR_LINK where linkid = 'svc-vc1'"));
	}

	@Test
	public void asbrAccessFlow() throws Exception {
		// A network row for networkid1. This screen is checked step by step, without the shared
		// helper.
		sql("insert into CR_NETWORK (networkid, name) values ('svc-nw1', 'svc network')");
		assertContains(post("/SAVPN/CreationCommitASBRAccessFlow.do", "datasource", "inventory", "asbrserviceid", "svc-asbr1",
				"connectionid", "svc-conn", "vpnid", "svc-v1", "networkid1", "svc-nw1", "status", "Up"),
				"<h1>ASBRAccessFlow</h1>", "<td>svc-conn</td>", "<td>svc-nw1</td>", "DeleteCommitASBRAccessFlow.do");
		assertContains(get("/SAVPN/ViewFormASBRAccessFlow.do", "datasource", "inventory", "asbrserviceid", "svc-asbr1"),
				"<td>svc-conn</td>");
		assertContains(post("/SAVPN/SearchCommitASBRAccessFlow.do", "datasource", "inventory", "tab_name", "svc",
				"asbrserviceid", "svc-asbr1"), "One item found.", "svc-conn");
		assertContains(get("/SAVPN/DeleteCommitASBRAccessFlow.do", "datasource", "inventory", "_pk_", "svc-asbr1"),
				"The item was deleted.");
		assertEquals(Collections.emptyList(), rows("select asbrserviceid from V_ASBRACCESSFLOW where asbrserviceid = 'svc-asbr1'"));
	}

	@Test
	public void theSyncDeleteOfAnL3AccessFlowRunsItsJobAndKeepsTheFlow() throws Exception {
		// The sync link on the creation page runs the flow's SyncMulticastConfig job and returns
		// the flow's page. The flow itself stays stored.
		String synced = open(post("/SAVPN/CreationCommitL3AccessFlow.do", "datasource", "inventory", "serviceid", "svc-sync",
				"customerid", "svc-c1", "siteid", "svc-site1"), "DeleteCommitL3AccessFlow?issync=true");
		// Exactly one job is started, with the flow's id as attachment_id.
		assertEquals(Arrays.asList("startAndWaitForJob SyncMulticastConfig {attachment_id=svc-sync}"), jobs.started());
		assertContains(synced, "<h1>L3AccessFlow</h1>", "<td>svc-sync</td>", "DeleteCommitL3AccessFlow.do");
		assertEquals(1, rows("select serviceid from V_L3ACCESSFLOW where serviceid = 'svc-sync'").size());
		// The plain delete then removes the service row as well as the access flow.
		assertContains(get("/SAVPN/DeleteCommitL3AccessFlow.do", "datasource", "inventory", "_pk_", "svc-sync"), "The item was deleted.");
		assertEquals(Collections.emptyList(), rows("select serviceid from V_SERVICE where serviceid = 'svc-sync'"));
	}

	@Test
	public void aRequiredFieldLeftEmptyShowsTheFormAgainWithItsMessage() throws Exception {
		String[][] required = { { "Service", "Customerid is required." }, { "AccessFlow", "Siteid is required." },
				{ "L3AccessFlow", "Siteid is required." }, { "L2AccessFlow", "Siteid is required." },
				{ "FlowPoint", "Terminationpointid is required." }, { "VPNMembership", "Vpnid is required." },
				{ "L3VPNMembership", "Siteid is required." }, { "Customer", "Customerid is required." },
				{ "VRF", "Rd is required." }, { "ASBRAccessFlow", "Status is required." },
				{ "ASBRFlowPoint", "Asbrserviceid is required." }, { "AdminVPN", "Rtimport is required." },
				{ "VPNFPMembership", "Flowpointid is required." }, { "L3VRRP", "Idname is required." },
				{ "L3Parameters", "Description is required." }, { "L2VC", "L2vpn is required." } };
		// Posting only the datasource leaves every field empty. Each screen names a required field
		// and shows its form again, posting to its own creation action.
		for (String[] screen : required) {
			assertContains(post("/SAVPN/CreationCommit" + screen[0] + ".do", "datasource", "inventory"), screen[1],
					"action=\"/SAVPN/CreationCommit" + screen[0] + ".do\"");
		}
	}

	@Test
	public void aNumberOrTruthValueThatDoesNotParseIsRefused() throws Exception {
		// A number that does not parse stops the create, so no row reaches V_FLOWPOINT, the table
		// where the helper finds flow points.
		assertContains(post("/SAVPN/CreationCommitL3FlowPoint.do", "datasource", "inventory", "terminationpointid", "svc-bad",
				"maximum_prefix", "many"), "Maximum prefix must be a number.");
		assertEquals(Collections.emptyList(), rows("select terminationpointid from V_FLOWPOINT where terminationpointid = 'svc-bad'"));
		// Search forms check numbers as well.
		assertContains(post("/SAVPN/SearchCommitL3FlowPoint.do", "datasource", "inventory", "tab_name", "svc", "priority", "high"),
				"Priority must be a number.");
		// Each row holds a screen, a field and that field's label as the messages show it: first
		// letter raised and underscores as spaces, so ce_based_qos gives Ce based qos.
		String[][] truths = { { "L2VPN", "fixed", "Fixed" }, { "Site", "managed", "Managed" },
				{ "L3AccessFlow", "ce_based_qos", "Ce based qos" }, { "L2AccessFlow", "vlanmapping", "Vlanmapping" },
				{ "FlowPoint", "qoschildenabled", "Qoschildenabled" }, { "L3VRRP", "vrrp", "Vrrp" },
				{ "L3Parameters", "value", "Value" } };
		for (String[] truth : truths) {
			assertContains(post("/SAVPN/SearchCommit" + truth[0] + ".do", "datasource", "inventory", "tab_name", "svc", truth[1],
					"maybe"), truth[2] + " must be true or false.");
		}
	}

	@Test
	public void flowPointsAreFoundByARangeOfTheirMaximumPrefix() throws Exception {
		for (String prefix : new String[] { "50", "150" }) {
			post("/SAVPN/CreationCommitL3FlowPoint.do", "datasource", "inventory", "terminationpointid", "svc-range" + prefix,
					"maximum_prefix", prefix);
		}
		// maximum_prefix and maximum_prefix___ give the low and high ends of the range; 40 to 100
		// takes 50 but not 150.
		String found = post("/SAVPN/SearchCommitL3FlowPoint.do", "datasource", "inventory", "tab_name", "svc",
				"terminationpointid", "svc-range*", "maximum_prefix", "40", "maximum_prefix___", "100");
		assertContains(found, "One item found.", "svc-range50");
		// Ends given high first are refused, and so is a high end given alone.
		assertContains(post("/SAVPN/SearchCommitL3FlowPoint.do", "datasource", "inventory", "tab_name", "svc", "maximum_prefix",
				"100", "maximum_prefix___", "40"), "Maximum prefix is out of its allowed range.");
		assertContains(post("/SAVPN/SearchCommitL3FlowPoint.do", "datasource", "inventory", "tab_name", "svc",
				"maximum_prefix___", "40"), "Maximum prefix: a range needs its first value too.");
	}

	@Test
	public void aKeyThatAlreadyExistsIsNotStoredTwice() throws Exception {
		// An L3VPN with the serviceid of an existing service is refused, and no V_L3VPN row
		// appears.
		post("/SAVPN/CreationCommitService.do", "datasource", "inventory", "serviceid", "svc-twice", "customerid", "svc-c1");
		assertContains(post("/SAVPN/CreationCommitL3VPN.do", "datasource", "inventory", "serviceid", "svc-twice", "customerid",
				"svc-c1"), "The item could not be stored.");
		assertEquals(Collections.emptyList(), rows("select serviceid from V_L3VPN where serviceid = 'svc-twice'"));
		// A second VRF with the same vrfname and ne_id is refused, and the first one's rd stays.
		post("/SAVPN/CreationCommitVRF.do", "datasource", "inventory", "vrfname", "svc-vrf2", "ne_id", "svc-ne1", "rd", "1:1");
		assertContains(post("/SAVPN/CreationCommitVRF.do", "datasource", "inventory", "vrfname", "svc-vrf2", "ne_id", "svc-ne1",
				"rd", "2:2"), "The item could not be stored.");
		assertEquals("1:1", rows("select rd from V_VRF where vrfname = 'svc-vrf2'").get(0).get(0));
	}

	@Test
	public void anItemThatIsNotThereIsReportedNotFound() throws Exception {
		String[] screens = { "Service", "VPN", "L3VPN", "L2VPN", "Site", "AccessFlow", "L3AccessFlow", "L2AccessFlow", "FlowPoint",
				"L3FlowPoint", "L2FlowPoint", "VPNMembership", "L3VPNMembership", "Customer", "VRF", "ASBRAccessFlow",
				"ASBRFlowPoint", "AdminVPN", "VPNFPMembership", "L3VRRP", "L3Parameters", "L2VC" };
		// 22 screens, each asked for UpdateForm and DeleteCommit of a key that does not exist: 44
		// requests.
		for (String screen : screens) {
			for (String action : new String[] { "UpdateForm", "DeleteCommit" }) {
				assertContains(get("/SAVPN/" + action + screen + ".do", "datasource", "inventory", "_pk_", "svc-none"),
						"The item was not found.");
			}
		}
		// A site whose customer is gone cannot be updated either.
		post("/SAVPN/CreationCommitSite.do", "datasource", "inventory", "serviceid", "svc-orphan", "customerid", "svc-gone");
		assertContains(get("/SAVPN/UpdateFormSite.do", "datasource", "inventory", "_pk_", "svc-orphan"), "The item was not found.");
	}

	@Test
	public void theFindersOfOtherScreensFindBySiteServiceTerminationPointAndAsbrService() throws Exception {
		// Two access flows on one site, with a flow point each; an L2VPN; and memberships of the
		// site in an L3VPN and in that L2VPN.
		String[][] creations = { { "CreationCommitL3AccessFlow", "serviceid", "svc-f-af3", "customerid", "svc-c1", "siteid", "svc-f-site" },
				{ "CreationCommitL2AccessFlow", "serviceid", "svc-f-af2", "customerid", "svc-c1", "siteid", "svc-f-site" },
				{ "CreationCommitL3FlowPoint", "terminationpointid", "svc-f-tp3", "attachmentid", "svc-f-af3" },
				{ "CreationCommitL2FlowPoint", "terminationpointid", "svc-f-tp2", "attachmentid", "svc-f-af2" },
				{ "CreationCommitL2VPN", "serviceid", "svc-f-l2vpn", "customerid", "svc-c1" },
				{ "CreationCommitL3VPNMembership", "vpnid", "svc-f-l3vpn", "siteid", "svc-f-site" },
				{ "CreationCommitVPNMembership", "vpnid", "svc-f-l2vpn", "siteid", "svc-f-site" },
				{ "CreationCommitASBRFlowPoint", "terminationpointid", "svc-f-tp4", "asbrserviceid", "svc-f-asbr" } };
		for (String[] creation : creations) {
			post("/SAVPN/" + creation[0] + ".do", with(Arrays.copyOfRange(creation, 1, creation.length), "datasource", "inventory"));
		}
		try (Connection con = InventoryTreeServlet.getDatasource("inventory").getConnection()) {
			assertEquals("svc-f-tp3", L3FlowPoint.findBySiteid(con, "svc-f-site")[0].getTerminationpointid());
			assertEquals("svc-f-tp2", L2FlowPoint.findBySiteid(con, "svc-f-site")[0].getTerminationpointid());
			// The VPNMembership finder counts both memberships, the L3VPN one included.
			assertEquals(2, VPNMembership.findBySiteid(con, "svc-f-site").length);
			assertEquals("svc-f-l3vpn", L3VPNMembership.findBySiteid(con, "svc-f-site")[0].getVpnid());
			assertEquals("svc-f-l2vpn", L2VPN.findByServiceid(con, "svc-f-l2vpn").getServiceid());
			assertEquals("svc-f-af3", FlowPoint.findByTerminationpointid(con, "svc-f-tp3").getAttachmentid());
			// A termination point without a flow point gives null rather than an exception.
			assertEquals(null, FlowPoint.findByTerminationpointid(con, "svc-f-none"));
			assertEquals("svc-f-tp4", ASBRFlowPoint.findByAsbrserviceid(con, "svc-f-asbr")[0].getTerminationpointid());
		}
	}
}
