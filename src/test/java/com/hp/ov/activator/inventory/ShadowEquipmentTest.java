/*
 * Drives the shadow equipment and policy screen sets through the SAVPN web actions against the
 * inventory datasource, checking both the returned page and the rows of the matching V_SH_ view.
 * cycle takes the key pairs, builds a parameterised where clause and a "||"-joined primary key
 * from them, then runs creation form, creation, search, view, update form, update and delete in
 * that order. The update must carry the __HASH_CODE read from the update form fetched just before
 * it. The other tests post creations that lack required fields and check the messages, and the
 * interface test covers numeric search ranges and number checks.
 */
package com.hp.ov.activator.inventory;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The SAVPN screens of the shadow copies of equipment and policies (the Sh_ beans). */
public class ShadowEquipmentTest extends WebTestCase {

	/** name, value, ... followed by more. */
	private static String[] join(String[] first, String... more) {
		// The pairs of first come before those of more, so join(ds, "tab_name", "x") gives
		// datasource, inventory, tab_name, x; nested calls such as join(join(ds, keys), fields)
		// keep that left-to-right order.
		List<String> all = new ArrayList<String>(Arrays.asList(first));
		all.addAll(Arrays.asList(more));
		return all.toArray(new String[0]);
	}

	/**
	 * Opens the creation form, creates an item of the screen set (its key parameters, the other
	 * fields and column = first), finds it, views it, updates column to second and deletes it,
	 * checking page and table.
	 */
	private void cycle(String screen, String table, String[] keys, String[] fields, String column, String first,
			String second) throws Exception {
		// Starting from "1 = 1" lets every key append " and name = ?" the same way; keys rcname,
		// vrfname, ne_id give "1 = 1 and rcname = ? and vrfname = ? and ne_id = ?".
		StringBuilder where = new StringBuilder("1 = 1");
		List<String> keyValues = new ArrayList<String>();
		// keys must alternate name and value; an odd length makes keys[i + 1] throw, and the
		// values are collected in the same order as the placeholders.
		for (int i = 0; i < keys.length; i += 2) {
			where.append(" and ").append(keys[i]).append(" = ?");
			keyValues.add(keys[i + 1]);
		}
		// The _pk_ parameter is the key values joined by "||", so the policy mapping keys give
		// "shpm-voice||shpm-gold".
		String pk = String.join("||", keyValues);
		String select = "select " + column + " from " + table + " where " + where;
		String[] ds = { "datasource", "inventory" };

		// The creation form must offer an input named after the first key field.
		assertContains(get("/SAVPN/CreationForm" + screen + ".do", ds), "name=\"" + keys[0] + "\"");
		// Parameters go as datasource, the key pairs, the other fields, then column set to first.
		String created = post("/SAVPN/CreationCommit" + screen + ".do", join(join(join(ds, keys), fields), column, first));
		assertContains(created, "<td>" + first + "</td>", "UpdateForm" + screen + ".do");
		// Exactly one row must match, with one column holding first.
		assertEquals(Arrays.asList(Arrays.asList(first)), rows(select, keyValues.toArray()));

		// The key pairs are the search criteria, which should narrow the result to the item just
		// created.
		String list = post("/SAVPN/SearchCommit" + screen + ".do", join(join(ds, keys), "tab_name", "sh_" + screen));
		// The result links to the view form with the first key in its query string, as
		// "&amp;customerid=shc-1" for the customer screen.
		assertContains(list, "One item found.", "ViewForm" + screen + ".do?datasource=inventory&amp;_pk_=",
				"&amp;" + keys[0] + "=" + keys[1]);
		assertContains(get("/SAVPN/ViewForm" + screen + ".do", join(ds, keys)), "<td>" + first + "</td>");

		// The update form is fetched only for its hidden __HASH_CODE, which the update commit
		// needs alongside _pk_.
		String form = get("/SAVPN/UpdateForm" + screen + ".do", join(ds, "_pk_", pk));
		String[] hash = join(ds, "_pk_", pk, "__HASH_CODE", input(form, "__HASH_CODE"));
		// The update repeats the keys and other fields with their creation values and changes only
		// column to second.
		String updated = post("/SAVPN/UpdateCommit" + screen + ".do", join(join(join(hash, keys), fields), column, second));
		assertContains(updated, "<td>" + second + "</td>");
		// The stored value must equal second exactly, not just ignoring case.
		assertEquals(second, rows(select, keyValues.toArray()).get(0).get(0));

		// After delete by _pk_ the same select must find no row.
		assertContains(get("/SAVPN/DeleteCommit" + screen + ".do", join(ds, "_pk_", pk)), "The item was deleted.");
		assertEquals(Collections.emptyList(), rows(select, keyValues.toArray()));
	}

	@Test
	public void customer() throws Exception {
		cycle("Sh_Customer", "V_SH_CUSTOMER", new String[] { "customerid", "shc-1" }, new String[] { "marker", "m" },
				"customername", "first", "second");
	}

	/**
	 * Without customerid the creation is refused with its message, and viewing an id never stored
	 * reports that nothing was found.
	 */
	@Test
	public void customerNeedsItsIdAndAnUnknownOneIsNotFound() throws Exception {
		assertContains(post("/SAVPN/CreationCommitSh_Customer.do", "datasource", "inventory", "customername", "x"),
				"Customerid is required.");
		assertContains(get("/SAVPN/ViewFormSh_Customer.do", "datasource", "inventory", "customerid", "shc-none"),
				"The item was not found.");
	}

	@Test
	public void customerMapping() throws Exception {
		cycle("Sh_CustomerMapping", "V_SH_CUSTOMERMAPPING", new String[] { "sh_customerid", "shcm-1" }, new String[0],
				"customerid", "c-1", "c-2");
	}

	@Test
	public void customerMappingNeedsBothIds() throws Exception {
		assertContains(post("/SAVPN/CreationCommitSh_CustomerMapping.do", "datasource", "inventory"),
				"Sh customerid is required.", "Customerid is required.");
	}

	@Test
	public void identifiers() throws Exception {
		cycle("Sh_Identifiers", "V_SH_IDENTIFIERS", new String[] { "max_serviceid", "shid-1" }, new String[0],
				"max_customerid", "10", "11");
	}

	@Test
	public void identifiersNeedBothMaxima() throws Exception {
		assertContains(post("/SAVPN/CreationCommitSh_Identifiers.do", "datasource", "inventory"),
				"Max serviceid is required.", "Max customerid is required.");
	}

	@Test
	public void routeControl() throws Exception {
		cycle("Sh_RC", "V_SH_RC", new String[] { "rcname", "shrc-1" },
				new String[] { "rtexport", "100:1", "rtimport", "100:2", "type", "hub" }, "l3vpnid", "vpn-1", "vpn-2");
	}

	@Test
	public void routeControlNeedsItsNameAndVpn() throws Exception {
		assertContains(post("/SAVPN/CreationCommitSh_RC.do", "datasource", "inventory", "rtexport", "1", "rtimport", "2",
				"type", "hub"), "Rcname is required.", "L3vpnid is required.");
	}

	@Test
	public void routeControlMembership() throws Exception {
		cycle("Sh_RCMembership", "V_SH_RCMEMBERSHIP",
				new String[] { "rcname", "shrcm-1", "vrfname", "vrf-1", "ne_id", "ne-1" }, new String[0], "marker", "a", "b");
	}

	@Test
	public void routeControlMembershipNeedsItsThreeKeys() throws Exception {
		assertContains(post("/SAVPN/CreationCommitSh_RCMembership.do", "datasource", "inventory"), "Rcname is required.",
				"Ne id is required.", "Vrfname is required.");
	}

	@Test
	public void qosProfile() throws Exception {
		cycle("Sh_QoSProfile", "V_SH_QOSPROFILE", new String[] { "qosprofilename", "shq-1" },
				new String[] { "compliant", "true", "layer", "layer3" }, "description", "gold", "silver");
	}

	@Test
	public void qosProfileNeedsItsNameAndCompliance() throws Exception {
		assertContains(post("/SAVPN/CreationCommitSh_QoSProfile.do", "datasource", "inventory", "layer", "layer3"),
				"Qosprofilename is required.", "Compliant is required.");
	}

	@Test
	public void policyMapping() throws Exception {
		// The only set with two key fields here, so its pk and where clause each hold two parts.
		cycle("Sh_PolicyMapping", "V_SH_POLICYMAPPING", new String[] { "tclassname", "shpm-voice", "profilename", "shpm-gold" },
				new String[] { "exp", "5", "position", "1", "plp", "0", "queuename", "q1", "cosname", "ef" }, "percentage", "30", "40");
	}

	@Test
	public void policyMappingNeedsItsKeysAndShares() throws Exception {
		assertContains(post("/SAVPN/CreationCommitSh_PolicyMapping.do", "datasource", "inventory", "exp", "5"),
				"Tclassname is required.", "Profilename is required.", "Percentage is required.");
	}

	@Test
	public void trafficClassifier() throws Exception {
		cycle("Sh_TrafficClassifier", "V_SH_TRAFFICCLASSIFIER", new String[] { "name", "shtc-1" },
				new String[] { "layer", "layer3", "compliant", "true" }, "dscps", "ef", "af41");
	}

	@Test
	public void trafficClassifierNeedsItsNameLayerAndCompliance() throws Exception {
		assertContains(post("/SAVPN/CreationCommitSh_TrafficClassifier.do", "datasource", "inventory", "dscps", "ef"),
				"Name is required.", "Layer is required.", "Compliant is required.");
	}

	@Test
	public void ipNet() throws Exception {
		cycle("Sh_IPNet", "V_SH_IPNET", new String[] { "ipnetaddr", "10.12.0.0" }, new String[] { "pe1_ipaddr", "10.12.0.1",
				"ce1_ipaddr", "10.12.0.2", "netmask", "255.255.255.252", "hostmask", "0.0.0.3" }, "poolname", "pool-a", "pool-b");
	}

	@Test
	public void ipNetNeedsItsAddressesMasksAndPool() throws Exception {
		assertContains(post("/SAVPN/CreationCommitSh_IPNet.do", "datasource", "inventory", "ipnetaddr", "10.12.1.0"),
				"Pe1 ipaddr is required.", "Ce1 ipaddr is required.", "Netmask is required.", "Poolname is required.");
	}

	@Test
	public void networkElement() throws Exception {
		cycle("Sh_NetworkElement", "V_SH_NETWORKELEMENT", new String[] { "networkelementid", "shne-1" },
				new String[] { "name", "pe-a", "location", "lab", "backup", "true" }, "description", "first", "second");
	}

	@Test
	public void networkElementNeedsItsIdNameAndLocation() throws Exception {
		assertContains(post("/SAVPN/CreationCommitSh_NetworkElement.do", "datasource", "inventory", "description", "x"),
				"Networkelementid is required.", "Name is required.", "Location is required.");
	}

	@Test
	public void ceRouter() throws Exception {
		cycle("Sh_CERouter", "V_SH_CEROUTER", new String[] { "networkelementid", "shce-1" },
				new String[] { "name", "ce-a", "location", "lab" }, "ce_loopbackpool", "pool-a", "pool-b");
		// Creating, updating and deleting the CE router under id shce-1 leaves no network element
		// row with that id.
		assertEquals(Collections.emptyList(), rows("select name from V_SH_NETWORKELEMENT where networkelementid = 'shce-1'"));
	}

	@Test
	public void ceRouterNeedsItsIdNameAndLocation() throws Exception {
		assertContains(post("/SAVPN/CreationCommitSh_CERouter.do", "datasource", "inventory", "ce_loopbackpool", "p"),
				"Networkelementid is required.", "Name is required.", "Location is required.");
	}

	@Test
	public void terminationPoint() throws Exception {
		cycle("Sh_TerminationPoint", "V_SH_TERMINATIONPOINT", new String[] { "terminationpointid", "shtp-1" },
				new String[] { "ne_id", "ne-1" }, "name", "tp-a", "tp-b");
	}

	@Test
	public void terminationPointNeedsItsId() throws Exception {
		assertContains(post("/SAVPN/CreationCommitSh_TerminationPoint.do", "datasource", "inventory", "name", "x"),
				"Terminationpointid is required.");
	}

	@Test
	public void networkInterface() throws Exception {
		cycle("Sh_Interface", "V_SH_INTERFACE", new String[] { "terminationpointid", "shif-1" },
				new String[] { "name", "ge-0/0/1", "dlci", "100", "bandwidth", "2048" }, "type", "ethernet", "pos");
		// Likewise the interface cycle leaves no termination point row with id shif-1.
		assertEquals(Collections.emptyList(), rows("select name from V_SH_TERMINATIONPOINT where terminationpointid = 'shif-1'"));
	}

	@Test
	public void interfaceSearchTakesANumberRangeAndChecksItsNumbers() throws Exception {
		// Only terminationpointid and bandwidth are posted; the following select confirms the item
		// was stored with bandwidth 64.
		post("/SAVPN/CreationCommitSh_Interface.do", "datasource", "inventory", "terminationpointid", "shif-2", "bandwidth", "64");
		assertEquals("64", rows("select bandwidth from V_SH_INTERFACE where terminationpointid = 'shif-2'").get(0).get(0));
		String[] search = { "datasource", "inventory", "tab_name", "shif", "terminationpointid", "shif-2" };
		// bandwidth and bandwidth___ are the lower and upper bounds; 10 to 100 includes 64, so the
		// item is found.
		assertContains(post("/SAVPN/SearchCommitSh_Interface.do", join(search, "bandwidth", "10", "bandwidth___", "100")),
				"One item found.");
		// 100 to 200 excludes 64, so the search finds nothing.
		assertContains(post("/SAVPN/SearchCommitSh_Interface.do", join(search, "bandwidth", "100", "bandwidth___", "200")),
				"No item matches the search.");

		// A non-numeric dlci is refused at creation.
		assertContains(post("/SAVPN/CreationCommitSh_Interface.do", "datasource", "inventory", "terminationpointid", "shif-3",
				"dlci", "abc"), "Dlci must be a number.");
		// An upper bound with no lower bound is refused.
		assertContains(post("/SAVPN/SearchCommitSh_Interface.do", join(search, "dlci___", "5")),
				"Dlci: a range needs its first value too.");
		// A lower bound of 5 above an upper bound of 3 is refused as out of range.
		assertContains(post("/SAVPN/SearchCommitSh_Interface.do", join(search, "dlci", "5", "dlci___", "3")),
				"Dlci is out of its allowed range.");
	}
}
