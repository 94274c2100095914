/*
 * Drives the inventory screens for networks, network elements, PE and CE routers, switches,
 * interfaces, access networks and links, recovered interfaces, and VLAN and DLCI ranges. Each test
 * sends HTTP requests to the screens, then checks HTML fragments in the returned page and the
 * stored rows read back by SQL. Each test seeds its own data under its own id prefix, partly
 * through the creation screens and partly through direct inserts. Every update follows the same
 * order: fetch the update form, read its __HASH_CODE input, and post that value back with the
 * commit. The private helpers build shared fixtures and parameter arrays.
 */
package com.hp.ov.activator.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.hp.ov.activator.util.EncryptDecryptCore;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;

/** The VPN equipment screens: networks, elements, routers, switches, interfaces, access networks and links, ranges. */
public class EquipmentTest extends WebTestCase {
	/** The jobs that the screens start (the PE router's sync). */
	@Rule
	public final Jobs jobs = new Jobs();

	/**
	 * Sent as the datasource parameter on every request and used in the expected view links, which
	 * all read datasource=inventory.
	 */
	private static final String DS = "inventory";

	/** A region, a VPN network of it and a location. */
	private void topology(String prefix) throws Exception {
		// The region is created first because the network and the location both refer to it by
		// name. Callers then place elements in prefix-net at prefix-site.
		post("/SAVPN/CreationCommitRegion.do", "datasource", DS, "name", prefix + "-region");
		post("/SAVPN/CreationCommitNetwork.do", "datasource", DS, "networkid", prefix + "-net", "name", prefix + " net",
				"type", "Network", "region", prefix + "-region");
		post("/CRModel/CreationCommitLocation.do", "datasource", DS, "name", prefix + "-site", "region", prefix + "-region");
	}

	/** The parameters of a new element of that id in the topology of that prefix; the first value given for a field wins. */
	private static String[] element(String prefix, String id, String... more) {
		// These are the defaults, 20 entries or 10 name/value pairs. They go after the caller's
		// pairs, so an override such as networkid is posted before the default of the same name.
		// The varargs must have an even length, or every pair after them is misaligned.
		String[] parameters = { "datasource", DS, "networkelementid", id, "networkid", prefix + "-net", "name", id,
				"location", prefix + "-site", "username", "admin", "password", "secret", "enablepassword", "enable",
				"management_ip", "10.0.0.1", "nnmi_lastupdate", "" };
		// copyOf keeps the caller's pairs at the front and pads the array with nulls up to the
		// full length. For example, element("vne", "vne-1", "regionne", "vne-region") gives 2 + 20
		// = 22 slots, with slots 2 to 21 still null.
		String[] all = Arrays.copyOf(more, parameters.length + more.length);
		// This fills the null tail with the defaults, starting right after the caller's entries.
		System.arraycopy(parameters, 0, all, more.length, parameters.length);
		return all;
	}

	/**
	 * Name and asn are stored in CR_NETWORK, while isservice and asnc are stored in V_NETWORK. The
	 * later assertions therefore join the two tables on networkid.
	 */
	@Test
	public void network() throws Exception {
		post("/SAVPN/CreationCommitRegion.do", "datasource", DS, "name", "eq-east");
		String created = post("/SAVPN/CreationCommitNetwork.do", "datasource", DS, "networkid", "eq-core", "name", "Core",
				"type", "Network", "asn", "65000", "region", "eq-east", "isservice", "true", "asnc", "65000");
		assertContains(created, "<td>eq-core</td>", "UpdateFormNetwork.do");
		// The creation form lists the new region as an option and the new Core network by its
		// name, which makes Core selectable as a parent.
		assertContains(get("/SAVPN/CreationFormNetwork.do", "datasource", DS), "<option value=\"eq-east\"", ">Core</option>");
		// eq-edge is a child of eq-core, so the region now holds two networks for the search
		// below.
		post("/SAVPN/CreationCommitNetwork.do", "datasource", DS, "networkid", "eq-edge", "name", "Edge", "type", "Network",
				"region", "eq-east", "parentnetworkid", "eq-core");
		// The posted "true" reads back as "TRUE", which shows how the boolean column is stored.
		assertEquals(Arrays.asList(Arrays.asList("Core", "65000", "TRUE", "65000")), rows("select c.name, c.asn, v.isservice, "
				+ "v.asnc from CR_NETWORK c, V_NETWORK v where c.networkid = v.networkid and c.networkid = ?", "eq-core"));

		// The search filters by region, so both networks count. The link to eq-edge shows that the
		// results page builds view links from the primary key.
		assertContains(post("/SAVPN/SearchCommitNetwork.do", "datasource", DS, "tab_name", "networks", "region", "eq-east"),
				"2 items found", "ViewFormNetwork.do?datasource=inventory&amp;_pk_=eq-edge");
		// The view of the child shows its parent by name (Core), not by id.
		assertContains(get("/SAVPN/ViewFormNetwork.do", "datasource", DS, "networkid", "eq-edge"), "<td>Core</td>");

		// This form is fetched only for its __HASH_CODE value, which the commit below must echo
		// back.
		String form = get("/SAVPN/UpdateFormNetwork.do", "datasource", DS, "_pk_", "eq-core");
		// The name, the asn and isservice all change in one commit. The response renders the new
		// name.
		assertContains(post("/SAVPN/UpdateCommitNetwork.do", "datasource", DS, "_pk_", "eq-core", "__HASH_CODE",
				input(form, "__HASH_CODE"), "networkid", "eq-core", "name", "Core 2", "type", "Network", "asn", "65001",
				"region", "eq-east", "isservice", "false"), "<td>Core 2</td>");
		// isservice posted as "false" reads back as "FALSE", and asn moves from 65000 to 65001.
		assertEquals(Arrays.asList(Arrays.asList("65001", "FALSE")), rows("select c.asn, v.isservice from CR_NETWORK c, "
				+ "V_NETWORK v where c.networkid = v.networkid and c.networkid = ?", "eq-core"));

		// Delete is a plain GET on the commit action. The two queries below show that the rows are
		// gone from both V_NETWORK and CR_NETWORK.
		assertContains(get("/SAVPN/DeleteCommitNetwork.do", "datasource", DS, "_pk_", "eq-edge"), "The item was deleted.");
		assertEquals(Collections.emptyList(), rows("select networkid from V_NETWORK where networkid = ?", "eq-edge"));
		assertEquals(Collections.emptyList(), rows("select networkid from CR_NETWORK where networkid = ?", "eq-edge"));
	}

	@Test
	public void aNetworkDeletedWhileItsUpdatePageIsOpenIsNotFound() throws Exception {
		topology("gone");
		// The form is captured with all its inputs, hash included, before the network is deleted.
		Form update = Form.of(get("/SAVPN/UpdateFormNetwork.do", "datasource", DS, "_pk_", "gone-net"), "UpdateCommitNetwork");
		assertContains(get("/SAVPN/DeleteCommitNetwork.do", "datasource", DS, "_pk_", "gone-net"), "The item was deleted.");
		// Posting the stale form after the delete gives "not found" rather than recreating the
		// network.
		assertContains(post(update.action, update.parameters()), "The item was not found.");
	}

	/**
	 * The element's interface is a flow point of a VPN membership, so the network counts as
	 * carrying a service. Its asn then cannot be changed.
	 */
	@Test
	public void theAsnOfANetworkWhoseElementsCarryServicesStays() throws Exception {
		topology("asn");
		post("/SAVPN/CreationCommitNetworkElement.do", element("asn", "asn-pe"));
		// These rows are inserted directly because no screen in this test creates the interface or
		// the membership. The interface's ne_id ties it to asn-pe, and so to asn-net.
		sql("insert into CR_TERMINATIONPOINT (terminationpointid, name, ne_id) values ('asn-if', 'Gi0', 'asn-pe')",
				"insert into V_VPNFPMEMBERSHIP (vpnid, flowpointid) values ('asn-vpn', 'asn-if')");
		String form = get("/SAVPN/UpdateFormNetwork.do", "datasource", DS, "_pk_", "asn-net");
		// The refusal is reported on the page instead of the updated network.
		assertContains(post("/SAVPN/UpdateCommitNetwork.do", "datasource", DS, "_pk_", "asn-net", "__HASH_CODE",
				input(form, "__HASH_CODE"), "networkid", "asn-net", "name", "asn net", "type", "Network", "asn", "64999",
				"region", "asn-region"), "The item is used by a service in the network.");
		// The asn stays null, because topology created the network without one and the refused
		// update stored nothing.
		assertEquals(null, rows("select asn from CR_NETWORK where networkid = ?", "asn-net").get(0).get(0));
	}

	@Test
	public void networkElement() throws Exception {
		topology("vne");
		// The creation form for that network preselects vne-site, the location created by
		// topology.
		assertContains(get("/SAVPN/CreationFormNetworkElement.do", "datasource", DS, "networkid", "vne-net"),
				"<option value=\"vne-site\" selected>");
		// regionne and usernameenabledc go before element's defaults. The page shows the network
		// by name and the region as posted.
		assertContains(post("/SAVPN/CreationCommitNetworkElement.do", element("vne", "vne-1", "regionne", "vne-region",
				"usernameenabledc", "on")), "<td>vne-1</td>", "<td>vne net</td>", "<td>vne-region</td>");
		// The second element exists only so that the search below finds two items.
		post("/SAVPN/CreationCommitNetworkElement.do", element("vne", "vne-2"));
		assertEquals(Arrays.asList(Arrays.asList("vne-region", "on")),
				rows("select regionne, usernameenabledc from V_NETWORKELEMENT where networkelementid = ?", "vne-1"));

		assertContains(post("/SAVPN/SearchCommitNetworkElement.do", "datasource", DS, "tab_name", "elements", "networkid", "vne-net"),
				"2 items found", "ViewFormNetworkElement.do?datasource=inventory&amp;_pk_=vne-2");

		String update = get("/SAVPN/UpdateFormNetworkElement.do", "datasource", DS, "_pk_", "vne-1");
		// The update form masks the stored password as six asterisks instead of sending it.
		assertContains(update, "name=\"password\" value=\"******\"");
		// The password is posted back as the same mask along with passwordcurrent, while
		// enablepassword gets a new value. The decrypts below check that the mask kept the old
		// password and that the new value replaced the old enable password.
		assertContains(post("/SAVPN/UpdateCommitNetworkElement.do", element("vne", "vne-1", "_pk_", "vne-1", "__HASH_CODE",
				input(update, "__HASH_CODE"), "description", "edge router", "password", "******", "passwordcurrent",
				input(update, "passwordcurrent"), "enablepassword", "changed", "enablepasswordcurrent",
				input(update, "enablepasswordcurrent"))), "<td>edge router</td>");
		// The values are stored encrypted, so they are read raw here and decrypted with the same
		// library to compare with the plain text.
		List<String> stored = rows("select password, enablepassword from CR_NETWORKELEMENT where networkelementid = ?", "vne-1").get(0);
		assertEquals("secret", EncryptDecryptCore.decrypt(stored.get(0)));
		assertEquals("changed", EncryptDecryptCore.decrypt(stored.get(1)));

		assertContains(get("/SAVPN/DeleteCommitNetworkElement.do", "datasource", DS, "_pk_", "vne-2"), "The item was deleted.");
		// After the delete, no V_NETWORKELEMENT row is left for vne-2.
		assertEquals(Collections.emptyList(), rows("select regionne from V_NETWORKELEMENT where networkelementid = ?", "vne-2"));
	}

	@Test
	public void networkInterface() throws Exception {
		topology("vif");
		post("/SAVPN/CreationCommitNetworkElement.do", element("vif", "vif-pe"));
		// The interface creation form lists the new element as an option for the owning element.
		assertContains(get("/SAVPN/CreationFormInterface.do", "datasource", DS), ">vif-pe</option>");
		// ne_id is the owning element's id and ne is posted alongside it. usagestate and vlanid
		// are the values rendered back on the page.
		String created = post("/SAVPN/CreationCommitInterface.do", "datasource", DS, "terminationpointid", "vif-1", "name", "Gi0/1",
				"ne_id", "vif-pe", "ne", "vif-pe", "usagestate", "Available", "vlanid", "10", "nnmi_lastupdate", "");
		assertContains(created, "<td>Gi0/1</td>", "<td>Available</td>");
		// vif-2 names vif-1 as its parent twice: by id in parentif and by name in parentifc.
		post("/SAVPN/CreationCommitInterface.do", "datasource", DS, "terminationpointid", "vif-2", "name", "Gi0/2",
				"ne_id", "vif-pe", "parentif", "vif-1", "parentifc", "Gi0/1", "nnmi_lastupdate", "");
		// The parent id is stored in CR_INTERFACE and the parent name in V_INTERFACE. All three
		// tables are joined on terminationpointid to check both.
		assertEquals(Arrays.asList(Arrays.asList("Gi0/2", "vif-1", "Gi0/1")), rows("select t.name, i.parentif, v.parentifc "
				+ "from CR_TERMINATIONPOINT t, CR_INTERFACE i, V_INTERFACE v where t.terminationpointid = i.terminationpointid "
				+ "and t.terminationpointid = v.terminationpointid and t.terminationpointid = ?", "vif-2"));

		// The search filters by owning element, so both interfaces count.
		assertContains(post("/SAVPN/SearchCommitInterface.do", "datasource", DS, "tab_name", "interfaces", "ne_id", "vif-pe"),
				"2 items found", "ViewFormInterface.do?datasource=inventory&amp;_pk_=vif-2");

		String form = get("/SAVPN/UpdateFormInterface.do", "datasource", DS, "_pk_", "vif-1");
		// The whole interface is reposted with only description added. The page shows the new
		// description.
		assertContains(post("/SAVPN/UpdateCommitInterface.do", "datasource", DS, "_pk_", "vif-1", "__HASH_CODE",
				input(form, "__HASH_CODE"), "terminationpointid", "vif-1", "name", "Gi0/1", "ne_id", "vif-pe", "ne", "vif-pe",
				"usagestate", "Available", "vlanid", "10", "description", "uplink", "nnmi_lastupdate", ""), "<td>uplink</td>");

		assertContains(get("/SAVPN/DeleteCommitInterface.do", "datasource", DS, "_pk_", "vif-2"), "The item was deleted.");
		// Once vif-2 is deleted, no V_INTERFACE row is left for it.
		assertEquals(Collections.emptyList(), rows("select ne from V_INTERFACE where terminationpointid = ?", "vif-2"));
	}

	@Test
	public void accessNetwork() throws Exception {
		topology("an");
		// managementvlans is posted as a comma list and rendered back unchanged.
		String created = post("/SAVPN/CreationCommitAccessNetwork.do", "datasource", DS, "networkid", "an-metro", "name", "Metro",
				"type", "Access", "region", "an-region", "state", "Up", "managementvlans", "10,20");
		assertContains(created, "<td>Metro</td>", "<td>10,20</td>");
		// The second access network has only the required fields, and it is the one deleted at the
		// end.
		post("/SAVPN/CreationCommitAccessNetwork.do", "datasource", DS, "networkid", "an-ring", "name", "Ring",
				"region", "an-region");
		assertContains(post("/SAVPN/SearchCommitAccessNetwork.do", "datasource", DS, "tab_name", "access", "region", "an-region"),
				"2 items found", "ViewFormAccessNetwork.do?datasource=inventory&amp;_pk_=an-ring");

		// a switch of the access network and a network under it take its new region
		post("/SAVPN/CreationCommitRegion.do", "datasource", DS, "name", "an-south");
		// an-child is a plain network whose parent is the access network. Its region should follow
		// the access network's region.
		post("/SAVPN/CreationCommitNetwork.do", "datasource", DS, "networkid", "an-child", "name", "Child", "region", "an-region",
				"parentnetworkid", "an-metro");
		// The switch is inserted directly into all three tables that make up a switch, with the
		// old region an-region.
		sql("insert into CR_NETWORKELEMENT (networkelementid, networkid, name, region) values ('an-sw', 'an-metro', 'sw', 'an-region')",
				"insert into V_NETWORKELEMENT (networkelementid) values ('an-sw')",
				"insert into V_SWITCH (networkelementid) values ('an-sw')");
		String form = get("/SAVPN/UpdateFormAccessNetwork.do", "datasource", DS, "_pk_", "an-metro");
		// Moving the access network to an-south also changes its state to Down. The page shows the
		// new state, and the two queries below check the cascade.
		assertContains(post("/SAVPN/UpdateCommitAccessNetwork.do", "datasource", DS, "_pk_", "an-metro", "__HASH_CODE",
				input(form, "__HASH_CODE"), "networkid", "an-metro", "name", "Metro", "type", "Access", "region", "an-south",
				"state", "Down", "managementvlans", "10,20"), "<td>Down</td>");
		// Only the update above could have changed this region, since the switch was inserted with
		// an-region.
		assertEquals("an-south", rows("select region from CR_NETWORKELEMENT where networkelementid = ?", "an-sw").get(0).get(0));
		assertEquals("an-south", rows("select region from CR_NETWORK where networkid = ?", "an-child").get(0).get(0));

		// an-ring is deleted, not an-metro, so the cascade checks above are not disturbed by the
		// delete.
		assertContains(get("/SAVPN/DeleteCommitAccessNetwork.do", "datasource", DS, "_pk_", "an-ring"), "The item was deleted.");
		assertEquals(Collections.emptyList(), rows("select state from V_ACCESSNETWORK where networkid = ?", "an-ring"));
	}

	@Test
	public void accessLink() throws Exception {
		topology("al");
		post("/SAVPN/CreationCommitNetworkElement.do", element("al", "al-pe"));
		post("/SAVPN/CreationCommitNetworkElement.do", element("al", "al-sw"));
		// A termination point is added on each end element so the link can name one on each side.
		sql("insert into CR_TERMINATIONPOINT (terminationpointid, name, ne_id) values ('al-tp1', 'Gi1', 'al-pe')",
				"insert into CR_TERMINATIONPOINT (terminationpointid, name, ne_id) values ('al-tp2', 'Gi2', 'al-sw')");
		// tp1 and tp2 are termination point ids. The page renders tp1 by its name Gi1.
		String created = post("/SAVPN/CreationCommitAccessLink.do", "datasource", DS, "linkid", "al-1", "name", "uplink",
				"ne1", "al-pe", "tp1", "al-tp1", "ne2", "al-sw", "tp2", "al-tp2", "attachmentid", "att-1", "nnmi_lastupdatedata", "");
		assertContains(created, "<td>uplink</td>", "<td>Gi1</td>", "<td>att-1</td>");
		// The second link has no termination points, which shows that a link without them is
		// accepted.
		post("/SAVPN/CreationCommitAccessLink.do", "datasource", DS, "linkid", "al-2", "name", "backup", "ne1", "al-pe",
				"ne2", "al-sw", "attachmentid", "att-2", "nnmi_lastupdatedata", "");
		// The search by ne1 matches both links, since both start at al-pe.
		assertContains(post("/SAVPN/SearchCommitAccessLink.do", "datasource", DS, "tab_name", "links", "ne1", "al-pe"),
				"2 items found", "ViewFormAccessLink.do?datasource=inventory&amp;_pk_=al-2");

		String form = get("/SAVPN/UpdateFormAccessLink.do", "datasource", DS, "_pk_", "al-1");
		// Only attachmentid changes, and the page shows the new value.
		assertContains(post("/SAVPN/UpdateCommitAccessLink.do", "datasource", DS, "_pk_", "al-1", "__HASH_CODE",
				input(form, "__HASH_CODE"), "linkid", "al-1", "name", "uplink", "ne1", "al-pe", "tp1", "al-tp1", "ne2", "al-sw",
				"tp2", "al-tp2", "attachmentid", "att-9", "nnmi_lastupdatedata", ""), "<td>att-9</td>");
		// The attachment is stored in V_ACCESSLINK, while the delete below is checked in CR_LINK.
		assertEquals("att-9", rows("select attachmentid from V_ACCESSLINK where linkid = ?", "al-1").get(0).get(0));

		assertContains(get("/SAVPN/DeleteCommitAccessLink.do", "datasource", DS, "_pk_", "al-2"), "The item was deleted.");
		assertEquals(Collections.emptyList(), rows("select linkid from CR_LINK where linkid = ?", "al-2"));
	}

	@Test
	public void anAccessLinkWithoutAnAttachmentIsRefused() throws Exception {
		// The link has neither a topology nor elements, yet the refusal comes from the missing
		// attachmentid alone.
		assertContains(post("/SAVPN/CreationCommitAccessLink.do", "datasource", DS, "linkid", "al-none", "name", "none",
				"nnmi_lastupdatedata", ""), "Attachmentid is required.");
		// A refused creation stores no CR_LINK row.
		assertEquals(Collections.emptyList(), rows("select linkid from CR_LINK where linkid = ?", "al-none"));
	}

	@Test
	public void interfaceRecovered() throws Exception {
		// Recovered interfaces need no topology. sourcetpid is the primary key, as the _pk_ values
		// below show.
		String created = post("/SAVPN/CreationCommitInterfaceRecovered.do", "datasource", DS, "sourcetpid", "rec-a",
				"targettpid", "rec-b", "total", "3", "success", "2", "failed", "1");
		assertContains(created, "<td>rec-b</td>", "<td>3</td>");
		post("/SAVPN/CreationCommitInterfaceRecovered.do", "datasource", DS, "sourcetpid", "rec-c", "targettpid", "rec-d",
				"total", "5", "success", "5", "failed", "0");
		// total and total___ give the lower and upper bounds of one criterion. Totals 3 and 5 both
		// fall in 3..5, so rec-a and rec-c are both found.
		assertContains(post("/SAVPN/SearchCommitInterfaceRecovered.do", "datasource", DS, "tab_name", "recovered", "total", "3",
				"total___", "5"), "ViewFormInterfaceRecovered.do?datasource=inventory&amp;_pk_=rec-c", "rec-a");

		String form = get("/SAVPN/UpdateFormInterfaceRecovered.do", "datasource", DS, "_pk_", "rec-a");
		// success and failed change from 2/1 to 3/0, and the page shows the new failed count.
		assertContains(post("/SAVPN/UpdateCommitInterfaceRecovered.do", "datasource", DS, "_pk_", "rec-a", "__HASH_CODE",
				input(form, "__HASH_CODE"), "sourcetpid", "rec-a", "targettpid", "rec-b", "total", "3", "success", "3",
				"failed", "0"), "<td>0</td>");
		// The counts read back as the strings "3" and "0".
		assertEquals(Arrays.asList(Arrays.asList("3", "0")),
				rows("select success, failed from V_INTERFACERECOVERED where sourcetpid = ?", "rec-a"));

		assertContains(get("/SAVPN/DeleteCommitInterfaceRecovered.do", "datasource", DS, "_pk_", "rec-c"), "The item was deleted.");
		assertEquals(Collections.emptyList(), rows("select total from V_INTERFACERECOVERED where sourcetpid = ?", "rec-c"));
	}

	@Test
	public void aRecoveryWithoutATargetOrWithACountThatIsNoNumberIsRefused() throws Exception {
		// A blank target and a total that is not a number are both reported on the same page.
		assertContains(post("/SAVPN/CreationCommitInterfaceRecovered.do", "datasource", DS, "sourcetpid", "rec-x",
				"targettpid", "", "total", "many", "success", "1", "failed", "0"), "Targettpid is required.", "Total must be a number.");
		// A refused creation stores no row for rec-x.
		assertEquals(Collections.emptyList(), rows("select total from V_INTERFACERECOVERED where sourcetpid = ?", "rec-x"));
	}

	@Test
	public void vlanRange() throws Exception {
		post("/SAVPN/CreationCommitRegion.do", "datasource", DS, "name", "vlan-region");
		// The range is 100 to 199, and the page renders the end value.
		String created = post("/SAVPN/CreationCommitVlanRange.do", "datasource", DS, "vlanrangeid", "vlan-1", "usage", "Service",
				"allocation", "Auto", "startvalue", "100", "endvalue", "199", "region", "vlan-region");
		assertContains(created, "<td>vlan-1</td>", "<td>199</td>");
		post("/SAVPN/CreationCommitVlanRange.do", "datasource", DS, "vlanrangeid", "vlan-2", "usage", "Management",
				"allocation", "Manual", "startvalue", "300", "endvalue", "399", "region", "vlan-region");
		// startvalue 200 with a blank upper bound matches only starts from 200 upward. vlan-1
		// starts at 100 and is left out, while vlan-2 starts at 300 and is found. In the link,
		// each "|" of the composite key is encoded as %7C.
		assertContains(post("/SAVPN/SearchCommitVlanRange.do", "datasource", DS, "tab_name", "vlans", "region", "vlan-region",
				"startvalue", "200", "startvalue___", ""), "One item found.",
				"ViewFormVlanRange.do?datasource=inventory&amp;_pk_=vlan-2%7C%7CManagement%7C%7CManual%7C%7Cvlan-region");

		// A range's key joins its id, usage, allocation and region with "||".
		String pk = "vlan-1||Service||Auto||vlan-region";
		String form = get("/SAVPN/UpdateFormVlanRange.do", "datasource", DS, "_pk_", pk);
		// The end grows from 199 to 249 and a description is added. No VLAN is in use here, so no
		// range rule stops the change.
		assertContains(post("/SAVPN/UpdateCommitVlanRange.do", "datasource", DS, "_pk_", pk, "__HASH_CODE",
				input(form, "__HASH_CODE"), "vlanrangeid", "vlan-1", "usage", "Service", "allocation", "Auto", "startvalue", "100",
				"endvalue", "249", "description", "grown", "region", "vlan-region"), "<td>grown</td>");
		assertEquals("249", rows("select endvalue from V_VLANRANGE where vlanrangeid = ?", "vlan-1").get(0).get(0));

		// The delete takes the same composite key, written in plain "|" characters.
		assertContains(get("/SAVPN/DeleteCommitVlanRange.do", "datasource", DS, "_pk_", "vlan-2||Management||Manual||vlan-region"),
				"The item was deleted.");
		assertEquals(Collections.emptyList(), rows("select usage from V_VLANRANGE where vlanrangeid = ?", "vlan-2"));
	}

	/** Updates that range of the region vlan-rule to those bounds: the page. */
	private String updateVlanRange(String id, String usage, String start, String end) throws Exception {
		// The allocation is fixed to Auto and the region to vlan-rule, so this only fits ranges
		// created with those values.
		String pk = id + "||" + usage + "||Auto||vlan-rule";
		String form = get("/SAVPN/UpdateFormVlanRange.do", "datasource", DS, "_pk_", pk);
		// The hash from the fetched form is posted with the new bounds. No description is sent,
		// and the response page is returned for the caller to inspect.
		return post("/SAVPN/UpdateCommitVlanRange.do", "datasource", DS, "_pk_", pk, "__HASH_CODE", input(form, "__HASH_CODE"),
				"vlanrangeid", id, "usage", usage, "allocation", "Auto", "startvalue", start, "endvalue", end, "region", "vlan-rule");
	}

	@Test
	public void aVlanRangeThatLeavesOutUsedVlansOrOverlapsAnotherIsRefused() throws Exception {
		// rule-a covers 1000 to 1099 for Service and rule-b covers 1200 to 1299 for Trunk, both in
		// vlan-rule.
		for (String[] range : new String[][] { { "rule-a", "Service", "1000", "1099" }, { "rule-b", "Trunk", "1200", "1299" } }) {
			post("/SAVPN/CreationCommitVlanRange.do", "datasource", DS, "vlanrangeid", range[0], "usage", range[1],
					"allocation", "Auto", "startvalue", range[2], "endvalue", range[3], "region", "vlan-rule");
		}
		// An interface using VLAN 1050 marks that value inside rule-a as in use.
		sql("insert into CR_TERMINATIONPOINT (terminationpointid, name) values ('rule-if', 'Gi9')",
				"insert into CR_INTERFACE (terminationpointid, vlanid) values ('rule-if', '1050')");
		// A start of 1060 would leave the used 1050 outside the range, so the update is refused.
		assertContains(updateVlanRange("rule-a", "Service", "1060", "1099"), "The range cannot shrink at its start");
		// An end of 1040 would also leave 1050 outside, this time past the end.
		assertContains(updateVlanRange("rule-a", "Service", "1000", "1040"), "The range cannot shrink at its end");
		// An end of 1250 falls inside rule-b's 1200 to 1299. The message names the other range by
		// usage and bounds.
		assertContains(updateVlanRange("rule-a", "Service", "1000", "1250"), "The end value overlaps another range.",
				"Trunk VlanRange 1200-1299");
		// 900 to 1400 keeps 1050 but would hold all of rule-b, so the update is refused as
		// covering it.
		assertContains(updateVlanRange("rule-a", "Service", "900", "1400"), "The range covers another range.");
		// None of the four attempts changed the stored bounds.
		assertEquals(Arrays.asList(Arrays.asList("1000", "1099")),
				rows("select startvalue, endvalue from V_VLANRANGE where vlanrangeid = ?", "rule-a"));
	}

	@Test
	public void aVlanRangeMovedPastAUsedVlanIsRefused() throws Exception {
		// Even though the new range is longer than the old one, any move of the start past a used
		// VLAN is refused.
		post("/SAVPN/CreationCommitVlanRange.do", "datasource", DS, "vlanrangeid", "rule-c", "usage", "Service",
				"allocation", "Auto", "startvalue", "2000", "endvalue", "2099", "region", "vlan-rule");
		// VLAN 2050 is in use inside rule-c's 2000 to 2099.
		sql("insert into CR_TERMINATIONPOINT (terminationpointid, name) values ('move-if', 'Gi8')",
				"insert into CR_INTERFACE (terminationpointid, vlanid) values ('move-if', '2050')");
		// 2060 to 2150 is wider than before, but its start passes 2050, so the update is refused
		// at the start.
		assertContains(updateVlanRange("rule-c", "Service", "2060", "2150"), "The range cannot shrink at its start");
		assertEquals(Arrays.asList(Arrays.asList("2000", "2099")),
				rows("select startvalue, endvalue from V_VLANRANGE where vlanrangeid = ?", "rule-c"));
	}

	@Test
	public void aVlanRangeWithoutAUsageOrWithAStartThatIsNoNumberIsRefused() throws Exception {
		// A blank usage and a start of "low" are both reported on the same page.
		assertContains(post("/SAVPN/CreationCommitVlanRange.do", "datasource", DS, "vlanrangeid", "vlan-bad", "usage", "",
				"allocation", "Auto", "startvalue", "low", "endvalue", "10", "region", "vlan-region"), "Usage is required.",
				"Startvalue must be a number.");
		assertEquals(Collections.emptyList(), rows("select usage from V_VLANRANGE where vlanrangeid = ?", "vlan-bad"));
	}

	@Test
	public void dlciRange() throws Exception {
		// DLCI ranges follow the same screens and the same composite key as VLAN ranges.
		String created = post("/SAVPN/CreationCommitDLCIRange.do", "datasource", DS, "dlcirangeid", "dlci-1", "usage", "Service",
				"allocation", "Auto", "startvalue", "16", "endvalue", "99", "region", "dlci-region");
		assertContains(created, "<td>dlci-1</td>", "<td>99</td>");
		post("/SAVPN/CreationCommitDLCIRange.do", "datasource", DS, "dlcirangeid", "dlci-2", "usage", "Management",
				"allocation", "Auto", "startvalue", "200", "endvalue", "299", "region", "dlci-region");
		// Both ranges share dlci-region, so the region search finds two. The link encodes the
		// key's separators as %7C.
		assertContains(post("/SAVPN/SearchCommitDLCIRange.do", "datasource", DS, "tab_name", "dlcis", "region", "dlci-region"),
				"2 items found", "ViewFormDLCIRange.do?datasource=inventory&amp;_pk_=dlci-2%7C%7CManagement%7C%7CAuto%7C%7Cdlci-region");

		String pk = "dlci-1||Service||Auto||dlci-region";
		String form = get("/SAVPN/UpdateFormDLCIRange.do", "datasource", DS, "_pk_", pk);
		// The end grows from 99 to 120 with a description. No DLCI is in use, so the change is
		// accepted.
		assertContains(post("/SAVPN/UpdateCommitDLCIRange.do", "datasource", DS, "_pk_", pk, "__HASH_CODE",
				input(form, "__HASH_CODE"), "dlcirangeid", "dlci-1", "usage", "Service", "allocation", "Auto", "startvalue", "16",
				"endvalue", "120", "description", "grown", "region", "dlci-region"), "<td>grown</td>");
		assertEquals("120", rows("select endvalue from V_DLCIRANGE where dlcirangeid = ?", "dlci-1").get(0).get(0));

		assertContains(get("/SAVPN/DeleteCommitDLCIRange.do", "datasource", DS, "_pk_", "dlci-2||Management||Auto||dlci-region"),
				"The item was deleted.");
		assertEquals(Collections.emptyList(), rows("select usage from V_DLCIRANGE where dlcirangeid = ?", "dlci-2"));
	}

	@Test
	public void aDlciRangeThatLeavesOutUsedDlcisOrOverlapsAnotherIsRefused() throws Exception {
		// rule-d covers 500 to 599. rule-e, created next, covers 700 to 799 in the same region.
		post("/SAVPN/CreationCommitDLCIRange.do", "datasource", DS, "dlcirangeid", "rule-d", "usage", "Service",
				"allocation", "Auto", "startvalue", "500", "endvalue", "599", "region", "dlci-rule");
		post("/SAVPN/CreationCommitDLCIRange.do", "datasource", DS, "dlcirangeid", "rule-e", "usage", "Trunk",
				"allocation", "Auto", "startvalue", "700", "endvalue", "799", "region", "dlci-rule");
		// DLCI 550 is marked in use by an interface, inside rule-d.
		sql("insert into CR_TERMINATIONPOINT (terminationpointid, name) values ('rule-fr', 'Se0')",
				"insert into CR_INTERFACE (terminationpointid, dlci) values ('rule-fr', '550')");
		String pk = "rule-d||Service||Auto||dlci-rule";
		String form = get("/SAVPN/UpdateFormDLCIRange.do", "datasource", DS, "_pk_", pk);
		// This is the update without bounds. Each attempt below adds its own startvalue and
		// endvalue through with, so both reuse one form hash.
		String[] update = { "datasource", DS, "_pk_", pk, "__HASH_CODE", input(form, "__HASH_CODE"), "dlcirangeid", "rule-d",
				"usage", "Service", "allocation", "Auto", "region", "dlci-rule" };
		// A start of 560 leaves the used 550 outside the range, so the update is refused.
		assertContains(post("/SAVPN/UpdateCommitDLCIRange.do", with(update, "startvalue", "560", "endvalue", "599")),
				"The range cannot shrink at its start");
		// An end of 720 reaches into rule-e's 700 to 799, so the update is refused.
		assertContains(post("/SAVPN/UpdateCommitDLCIRange.do", with(update, "startvalue", "500", "endvalue", "720")),
				"The end value overlaps another range.");
		// rule-d keeps 500 to 599 after both refusals.
		assertEquals(Arrays.asList(Arrays.asList("500", "599")),
				rows("select startvalue, endvalue from V_DLCIRANGE where dlcirangeid = ?", "rule-d"));
	}

	/** Three scheduled backups of that router, a day apart, each with its own configuration; the last is the newest. */
	private static void backups(String router) throws Exception {
		// The day goes into a timestamp literal after a fixed "0", so the literal is valid only
		// for days 1 to 9. All three days are within that.
		for (int day = 1; day <= 3; day++) {
			String time = "TIMESTAMP '2024-01-0" + day + " 10:00:00'";
			// A scheduled backup reference and a configuration are inserted with the same time,
			// and the version v1, v2 or v3 follows the day. This lets the checks tell which pair
			// is left.
			sql("insert into V_BACKUPREF (eqid, creationtime, configtime, retrievalname) values ('" + router + "', " + time
					+ ", " + time + ", 'SCHEDULED_BACKUP')",
					"insert into EQUIPMENTCONFIGURATION (equipmentid, timestamp, version) values ('" + router + "', " + time
							+ ", 'v" + day + "')");
		}
	}

	/** What dropping a policy that keeps one backup leaves: a job to drop the schedule, the newest backup and its configuration. */
	private static void assertScheduleDropped(String router) throws Exception {
		// Exactly one scheduling job row must exist for this router.
		assertEquals(1, rows("select routerid from V_SCHJOB where routerid = ?", router).size());
		// This query reads reload and delete over all settings, not per router, and both must be
		// "true".
		assertEquals(Arrays.asList(Arrays.asList("true"), Arrays.asList("true")),
				rows("select value from V_SCHSETTINGS where key in ('reload', 'delete')"));
		// Only the third day's backup remains, which is the newest, matching a policy that keeps
		// one backup.
		assertEquals(Arrays.asList(Arrays.asList("2024-01-03 10:00:00")),
				rows("select to_char(creationtime, 'YYYY-MM-DD HH24:MI:SS') from V_BACKUPREF where eqid = ?", router));
		// The configuration kept is the one paired with that newest backup.
		assertEquals(Arrays.asList(Arrays.asList("v3")), rows("select version from EQUIPMENTCONFIGURATION where equipmentid = ?", router));
	}

	@Test
	public void peRouter() throws Exception {
		topology("pe");
		// pe-daily keeps a single backup, which is what assertScheduleDropped expects to remain.
		sql("insert into V_SCHEDULINGPOLICY (schedulingpolicyname, backupsnumber) values ('pe-daily', 1)");
		// pe-core is tier 1 with no policy. It is the next-tier candidate for pe-edge.
		post("/SAVPN/CreationCommitPERouter.do", element("pe", "pe-core", "tier", "1", "schpolicyname", "-none-"));
		// The form preselects -none-, lists the policy, and offers existing routers such as
		// pe-core in a multiple select of next tiers.
		assertContains(get("/SAVPN/CreationFormPERouter.do", "datasource", DS, "networkid", "pe-net"), "<option value=\"-none-\" selected>",
				"<option value=\"pe-daily\">", "<select name=\"nexttierid\" multiple>", "<option value=\"pe-core\">");
		// pe-edge is tier 2 under pe-daily, with pe-core as its next tier.
		String created = post("/SAVPN/CreationCommitPERouter.do", element("pe", "pe-edge", "tier", "2", "regionpe", "pe-region",
				"schpolicyname", "pe-daily", "nexttierid", "pe-core"));
		assertContains(created, "<td>pe-edge</td>", "<td>pe-daily</td>", "<td>pe-region</td>");
		// The next tier is stored as an origin/next pair in V_NEXTTIER.
		assertEquals(Arrays.asList(Arrays.asList("pe-core")),
				rows("select nexttiernetworkelementid from V_NEXTTIER where originnetworkelementid = ?", "pe-edge"));

		assertContains(post("/SAVPN/SearchCommitPERouter.do", "datasource", DS, "tab_name", "routers", "networkid", "pe-net"),
				"2 items found", "ViewFormPERouter.do?datasource=inventory&amp;_pk_=pe-edge");
		// The view page of pe-core is kept, because the sync request below is opened from it.
		String core = get("/SAVPN/ViewFormPERouter.do", "datasource", DS, "networkelementid", "pe-core");
		assertContains(core, "<td>-none-</td>");

		// dropping the scheduling policy keeps the backups that the policy kept, and no other
		backups("pe-edge");
		String form = get("/SAVPN/UpdateFormPERouter.do", "datasource", DS, "_pk_", "pe-edge");
		// The form carries the policy in force as originalSchPolName, so the commit receives the
		// old policy along with the new one.
		assertContains(form, "name=\"originalSchPolName\" value=\"pe-daily\"");
		// Form.set replaces only these two fields. Every other input, including the masked
		// password, is posted as the page filled it.
		Form update = Form.of(form, "UpdateCommitPERouter").set("schpolicyname", "-none-").set("description", "edge");
		assertContains(post(update.action, update.parameters()), "<td>edge</td>");
		assertScheduleDropped("pe-edge");
		// the page offers the router's next tier as it is, so the update keeps it
		assertEquals(Arrays.asList(Arrays.asList("pe-core")),
				rows("select nexttiernetworkelementid from V_NEXTTIER where originnetworkelementid = ?", "pe-edge"));
		// Posting the page's own password value left the stored password decrypting to its first
		// value.
		assertEquals("secret", EncryptDecryptCore.decrypt(
				rows("select password from CR_NETWORKELEMENT where networkelementid = ?", "pe-edge").get(0).get(0)));

		// with issync the router's configuration is synchronised (SyncRouterConfig) and it stays
		assertContains(open(core, "DeleteCommitPERouter?issync=true"), "<td>pe-core</td>");
		// The last job started must be SyncRouterConfig for pe-core. The Jobs rule records each
		// start as text.
		assertEquals("startAndWaitForJob SyncRouterConfig {peid=pe-core}", jobs.started().get(jobs.started().size() - 1));
		// The sync left the router row in place.
		assertEquals(1, rows("select tier from V_PEROUTER where networkelementid = ?", "pe-core").size());
		// A real delete removes the router row and also every V_NEXTTIER row that names pe-core as
		// a next tier.
		assertContains(get("/SAVPN/DeleteCommitPERouter.do", "datasource", DS, "_pk_", "pe-core"), "The item was deleted.");
		assertEquals(Collections.emptyList(), rows("select tier from V_PEROUTER where networkelementid = ?", "pe-core"));
		assertEquals(Collections.emptyList(), rows("select originnetworkelementid from V_NEXTTIER where "
				+ "nexttiernetworkelementid = ?", "pe-core"));
	}

	@Test
	public void aPeRouterWhoseNextTierCannotBeStoredIsNotCreated() throws Exception {
		topology("pt");
		post("/SAVPN/CreationCommitPERouter.do", element("pt", "pt-core", "tier", "1", "schpolicyname", "-none-"));
		// pt-edge is created with pt-core as its next tier, so a V_NEXTTIER row pairs them.
		post("/SAVPN/CreationCommitPERouter.do", element("pt", "pt-edge", "tier", "2", "schpolicyname", "-none-", "nexttierid", "pt-core"));
		// deleted as a plain network element, the router leaves its next-tier row behind
		assertContains(get("/CRModel/DeleteCommitNetworkElement.do", "datasource", DS, "_pk_", "pt-edge"), "The item was deleted.");
		// Recreating pt-edge with the same next tier clashes with the row left behind. The whole
		// creation is then undone, and the query below finds no element row.
		post("/SAVPN/CreationCommitPERouter.do", element("pt", "pt-edge", "tier", "2", "schpolicyname", "-none-", "nexttierid", "pt-core"));
		assertEquals(Collections.emptyList(), rows("select name from CR_NETWORKELEMENT where networkelementid = ?", "pt-edge"));
	}

	@Test
	public void ceRouter() throws Exception {
		topology("ce");
		// The reload setting is cleared first, so the check below shows that creating a router
		// with a policy sets it again.
		sql("insert into V_SCHEDULINGPOLICY (schedulingpolicyname, backupsnumber) values ('ce-weekly', 1)",
				"update V_SCHSETTINGS set value = 'false'");
		assertContains(get("/SAVPN/CreationFormCERouter.do", "datasource", DS, "networkid", "ce-net"),
				"<option value=\"-none-\" selected>", "<option value=\"ce-weekly\">");
		// managed, ce_loopbackpool and lifecyclestate are CE-only fields. The page shows the pool
		// and the policy.
		String created = post("/SAVPN/CreationCommitCERouter.do", element("ce", "ce-1", "schpolicyname", "ce-weekly",
				"managed", "true", "ce_loopbackpool", "ce-pool", "lifecyclestate", "Ready"));
		assertContains(created, "<td>ce-1</td>", "<td>ce-pool</td>", "<td>ce-weekly</td>");
		// Assigning a policy on creation switched reload back to "true".
		assertEquals("true", rows("select value from V_SCHSETTINGS where key = 'reload'").get(0).get(0));
		// The second router has no policy, and it is the one deleted at the end.
		post("/SAVPN/CreationCommitCERouter.do", element("ce", "ce-2", "schpolicyname", "-none-"));

		assertContains(post("/SAVPN/SearchCommitCERouter.do", "datasource", DS, "tab_name", "ces", "networkid", "ce-net"),
				"2 items found", "ViewFormCERouter.do?datasource=inventory&amp;_pk_=ce-2");

		backups("ce-1");
		String form = get("/SAVPN/UpdateFormCERouter.do", "datasource", DS, "_pk_", "ce-1");
		// Unlike the PE update, the original policy and lifecycle state are copied from the form
		// by hand, and the new policy is -none-.
		assertContains(post("/SAVPN/UpdateCommitCERouter.do", element("ce", "ce-1", "_pk_", "ce-1", "__HASH_CODE",
				input(form, "__HASH_CODE"), "originalSchPolName", input(form, "originalSchPolName"), "originalLifecyclestate",
				input(form, "originalLifecyclestate"), "lifecyclestate", "Ready",
				"schpolicyname", "-none-", "description", "branch", "password", "******", "passwordcurrent",
				input(form, "passwordcurrent"), "enablepassword", "***", "enablepasswordcurrent",
				input(form, "enablepasswordcurrent"))), "<td>branch</td>");
		// Dropping the one-backup policy leaves the same state as for the PE router.
		assertScheduleDropped("ce-1");

		assertContains(get("/SAVPN/DeleteCommitCERouter.do", "datasource", DS, "_pk_", "ce-2"), "The item was deleted.");
		assertEquals(Collections.emptyList(), rows("select managed from V_CEROUTER where networkelementid = ?", "ce-2"));
	}

	@Test
	public void aCeRouterWithItsIpLeftBlankTakesItsManagementIp() throws Exception {
		topology("cb");
		// The blank ip is placed before element's defaults, so management_ip keeps 10.0.0.1.
		post("/SAVPN/CreationCommitCERouter.do", element("cb", "cb-1", "ip", ""));
		assertEquals(Arrays.asList(Arrays.asList("10.0.0.1", "10.0.0.1")),
				rows("select ip, management_ip from CR_NETWORKELEMENT where networkelementid = ?", "cb-1"));
		// With both ip and management_ip blank there is nothing to copy, so creation is refused as
		// a missing mandatory parameter.
		assertContains(post("/SAVPN/CreationCommitCERouter.do", element("cb", "cb-2", "ip", "", "management_ip", "")),
				"Parameter [Management IP] is mandatory");
		// The refused router stores no element row.
		assertEquals(Collections.emptyList(), rows("select ip from CR_NETWORKELEMENT where networkelementid = ?", "cb-2"));
	}

	@Test
	public void networkSwitch() throws Exception {
		topology("sw");
		post("/SAVPN/CreationCommitAccessNetwork.do", "datasource", DS, "networkid", "sw-access", "name", "sw access",
				"region", "sw-region");
		// The switch creation form offers the access network as a network choice.
		assertContains(get("/SAVPN/CreationFormSwitch.do", "datasource", DS), "<option value=\"sw-access\"");
		// networkid is overridden to the access network. Because it comes first in element's
		// array, it wins over the topology's pe-style default.
		String created = post("/SAVPN/CreationCommitSwitch.do", element("sw", "sw-1", "networkid", "sw-access",
				"regionswitch", "sw-region", "schpolicyname", "-none-"));
		// The page shows the access network by name together with the posted switch region.
		assertContains(created, "<td>sw-1</td>", "<td>sw access</td>", "<td>sw-region</td>");
		post("/SAVPN/CreationCommitSwitch.do", element("sw", "sw-2", "networkid", "sw-access", "schpolicyname", "-none-"));

		// The search by access network finds both switches.
		assertContains(post("/SAVPN/SearchCommitSwitch.do", "datasource", DS, "tab_name", "switches", "networkid", "sw-access"),
				"2 items found", "ViewFormSwitch.do?datasource=inventory&amp;_pk_=sw-2");

		String form = get("/SAVPN/UpdateFormSwitch.do", "datasource", DS, "_pk_", "sw-1");
		// backup is set to "true" together with a description. The masked passwords are posted
		// back with their current values.
		assertContains(post("/SAVPN/UpdateCommitSwitch.do", element("sw", "sw-1", "_pk_", "sw-1", "__HASH_CODE",
				input(form, "__HASH_CODE"), "networkid", "sw-access", "schpolicyname", "-none-", "backup", "true",
				"description", "ring", "password", "******", "passwordcurrent", input(form, "passwordcurrent"), "enablepassword",
				"******", "enablepasswordcurrent", input(form, "enablepasswordcurrent"))), "<td>ring</td>");
		// The posted "true" reads back as "TRUE" in V_SWITCH.
		assertEquals("TRUE", rows("select backup from V_SWITCH where networkelementid = ?", "sw-1").get(0).get(0));

		assertContains(get("/SAVPN/DeleteCommitSwitch.do", "datasource", DS, "_pk_", "sw-2"), "The item was deleted.");
		assertEquals(Collections.emptyList(), rows("select backup from V_SWITCH where networkelementid = ?", "sw-2"));
	}

	@Test
	public void aSwitchDeletedWhileItsUpdatePageIsOpenIsNotFound() throws Exception {
		topology("swg");
		post("/SAVPN/CreationCommitAccessNetwork.do", "datasource", DS, "networkid", "swg-access", "name", "swg access",
				"region", "swg-region");
		post("/SAVPN/CreationCommitSwitch.do", element("swg", "swg-1", "networkid", "swg-access", "schpolicyname", "-none-"));
		// The update form is captured, hash included, before the switch is deleted.
		Form update = Form.of(get("/SAVPN/UpdateFormSwitch.do", "datasource", DS, "_pk_", "swg-1"), "UpdateCommitSwitch");
		assertContains(get("/SAVPN/DeleteCommitSwitch.do", "datasource", DS, "_pk_", "swg-1"), "The item was deleted.");
		// Committing the stale form after the delete reports "not found" instead of storing a
		// switch.
		assertContains(post(update.action, update.parameters()), "The item was not found.");
	}

	@Test
	public void searchPagesOfferOnlyTheCriteriaThatTheirSearchApplies() throws Exception {
		// the page, a criterion that its search applies (a range by both its bounds), one that it ignores
		String[][] pages = { { "/SAVPN/SearchFormPERouter.do", "nnmi_lastupdate___", "isdynamic" },
				{ "/SAVPN/SearchFormSite.do", "customerid", "sitename" }, { "/SAVPN/SearchFormQoSProfile.do", "qosprofilename", "addressfamily" },
				{ "/SAVPN/SearchFormRC.do", "rcname", "vpnname" }, { "/CRModel/SearchFormNetworkElement.do", "name", "password" } };
		// Each page must offer the applied criterion as a named input and must lack an input with
		// the ignored name.
		for (String[] page : pages) {
			String form = get(page[0], "datasource", DS);
			assertContains(form, "name=\"" + page[1] + "\"");
			// The failure message names the page and the field that should not be offered.
			assertFalse(page[0] + " offers " + page[2], form.contains("name=\"" + page[2] + "\""));
		}
	}

	/** The parameters followed by more. */
	private static String[] with(String[] parameters, String... more) {
		// Unlike element, the extra pairs come after the base parameters. The DLCI update base has
		// no bounds, so each added bound is the only value of its name.
		String[] all = Arrays.copyOf(parameters, parameters.length + more.length);
		// This copies the extra pairs into the null tail that copyOf left after the base
		// parameters.
		System.arraycopy(more, 0, all, parameters.length, more.length);
		return all;
	}
}
