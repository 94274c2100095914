/*
 * Drives the CRModel web actions for locations, networks, network elements, attachments, load
 * states, termination points, interfaces, element components and links against the inventory
 * datasource, and checks both the rendered HTML and the stored rows. Most tests follow one path:
 * create through a CreationCommit action, search, post an update carrying the __HASH_CODE read
 * back from the update form, then delete and confirm the row is gone. The topology and element
 * helpers build the shared region, network, location and catalog rows. Every id carries a per-test
 * prefix, so tests that share one database do not meet on a primary key.
 */
package com.hp.ov.activator.inventory;

import static org.junit.Assert.assertEquals;

import com.hp.ov.activator.util.EncryptDecryptCore;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The topology screens of the common resource model: locations, networks, elements, their ports and links. */
public class TopologyTest extends WebTestCase {

	/**
	 * Sent as the datasource parameter of every request; it also appears in rendered links as
	 * datasource=inventory.
	 */
	private static final String DS = "inventory";

	/**
	 * A region, a network and a location, and the catalog rows an element's choices come from
	 * (with the catalog's tables, where the schema has not made them).
	 */
	private void topology(String prefix) throws Exception {
		// The IF NOT EXISTS guards let this run whether or not the schema already holds the
		// catalog tables. Each key is built from the prefix, so two tests that call this with
		// different prefixes insert distinct primary keys.
		sql("CREATE TABLE IF NOT EXISTS CR_VENDOR (vendorname VARCHAR(200) PRIMARY KEY)",
				"CREATE TABLE IF NOT EXISTS CR_OSVERSIONGROUP (osversiongroupname VARCHAR(200) PRIMARY KEY, vendor VARCHAR(200))",
				"CREATE TABLE IF NOT EXISTS CR_OSVERSION (osversionname VARCHAR(200) PRIMARY KEY, osversiongroup VARCHAR(200))",
				"CREATE TABLE IF NOT EXISTS CR_ELEMENTTYPEGROUP (name VARCHAR(200) PRIMARY KEY, vendor VARCHAR(200))",
				"CREATE TABLE IF NOT EXISTS CR_ELEMENTTYPE (type VARCHAR(200) PRIMARY KEY, elementtypegroupname VARCHAR(200))",
				"CREATE TABLE IF NOT EXISTS CR_PWPOLICY (pwpolicyid VARCHAR(200) PRIMARY KEY, name VARCHAR(200))",
				"CREATE TABLE IF NOT EXISTS CR_LINKTYPE (name VARCHAR(200) PRIMARY KEY, description VARCHAR(200))",
				"CREATE TABLE IF NOT EXISTS CR_ELEMENTCOMPTYPE (type VARCHAR(200) PRIMARY KEY, ectype VARCHAR(200), elementtypegroupname VARCHAR(200))",
				"insert into CR_VENDOR (vendorname) values ('" + prefix + "-vendor')",
				"insert into CR_OSVERSIONGROUP (osversiongroupname, vendor) values ('" + prefix + "-os', '" + prefix + "-vendor')",
				"insert into CR_OSVERSION (osversionname, osversiongroup) values ('" + prefix + "-12.4', '" + prefix + "-os')",
				"insert into CR_ELEMENTTYPEGROUP (name, vendor) values ('" + prefix + "-types', '" + prefix + "-vendor')",
				"insert into CR_ELEMENTTYPE (type, elementtypegroupname) values ('" + prefix + "-7200', '" + prefix + "-types')",
				"insert into CR_LINKTYPE (name) values ('" + prefix + "-trunk')",
				"insert into CR_ELEMENTCOMPTYPE (type, ectype, elementtypegroupname) values ('" + prefix + "-GE', 'Card', '" + prefix + "-types')",
				"insert into CR_PWPOLICY (pwpolicyid, name) values ('" + prefix + "-pw', 'Policy " + prefix + "')");
		// The region goes in first because the network and the location both name it, and a
		// network without a region is refused.
		post("/CRModel/CreationCommitRegion.do", "datasource", DS, "name", prefix + "-region");
		post("/CRModel/CreationCommitNetwork.do", "datasource", DS, "networkid", prefix + "-net", "name", prefix + " net",
				"region", prefix + "-region");
		post("/CRModel/CreationCommitLocation.do", "datasource", DS, "name", prefix + "-site", "region", prefix + "-region");
	}

	/** An element of that id in the topology of that prefix; the first value given for a field wins. */
	private String element(String prefix, String id, String... more) throws Exception {
		// The defaults name the rows that topology(prefix) inserts, so topology must already have
		// run with the same prefix. An empty nnmi_lastupdate is stored as null, as the update-form
		// test shows.
		String[] parameters = { "datasource", DS, "networkelementid", id, "networkid", prefix + "-net", "name", id,
				"location", prefix + "-site", "vendor", prefix + "-vendor", "osversion", prefix + "-12.4", "elementtype",
				prefix + "-7200", "pwpolicy", prefix + "-pw", "username", "admin", "password", "secret", "enablepassword",
				"enable", "nnmi_lastupdate", "" };
		// copyOf puts the caller's extra pairs at the front and pads with nulls, which the
		// defaults then overwrite. With more = {"location", ""}, all has 2 + 26 = 28 entries: the
		// override sits at 0-1 and the defaults at 2-27, so the override comes before the default
		// location.
		String[] all = Arrays.copyOf(more, parameters.length + more.length);
		System.arraycopy(parameters, 0, all, more.length, parameters.length);
		return post("/CRModel/CreationCommitNetworkElement.do", all);
	}

	@Test
	public void location() throws Exception {
		post("/CRModel/CreationCommitRegion.do", "datasource", DS, "name", "topo-west");
		// The creation form must offer the region just committed as a choice.
		assertContains(get("/CRModel/CreationFormLocation.do", "datasource", DS), "<option value=\"topo-west\"");
		String created = post("/CRModel/CreationCommitLocation.do", "datasource", DS, "name", "topo-lyon",
				"description", "first", "region", "topo-west");
		// The page returned by the create is the item's detail view, with a link to delete it.
		assertContains(created, "<td>topo-lyon</td>", "<td>topo-west</td>", "DeleteCommitLocation.do");
		// rows gives one list of column strings per matching row, so a single stored row is a list
		// holding one list.
		assertEquals(Arrays.asList(Arrays.asList("first", "topo-west")),
				rows("select description, region from CR_LOCATION where name = ?", "topo-lyon"));

		// The search result links to the item's view, with the ampersand escaped as &amp; in the
		// HTML.
		assertContains(post("/CRModel/SearchCommitLocation.do", "datasource", DS, "tab_name", "locations", "region", "topo-west"),
				"One item found.", "ViewFormLocation.do?datasource=inventory&amp;_pk_=topo-lyon");

		// Only the description is changed, so every other field of the update form, its hash code
		// included, is posted back as rendered.
		Form update = Form.of(open(created, "UpdateFormLocation"), "UpdateCommitLocation").set("description", "second");
		assertContains(post(update.action, update.parameters()), "<td>second</td>");

		// Deletion goes through a GET that carries the key as _pk_.
		assertContains(get("/CRModel/DeleteCommitLocation.do", "datasource", DS, "_pk_", "topo-lyon"), "The item was deleted.");
		assertEquals(Collections.emptyList(), rows("select name from CR_LOCATION where name = ?", "topo-lyon"));
	}

	@Test
	public void aLocationWithoutANameOrWithAKeyThatExistsIsRefused() throws Exception {
		// An empty name fails validation, and the same creation form comes back rather than a
		// detail page.
		assertContains(post("/CRModel/CreationCommitLocation.do", "datasource", DS, "name", "", "description", "none"),
				"Name is required.", "action=\"/CRModel/CreationCommitLocation.do\"");
		post("/CRModel/CreationCommitLocation.do", "datasource", DS, "name", "topo-twice");
		// A second create with the same key is refused, and the count below proves no second row
		// was written.
		assertContains(post("/CRModel/CreationCommitLocation.do", "datasource", DS, "name", "topo-twice"),
				"The item could not be stored.");
		assertEquals(1, rows("select name from CR_LOCATION where name = ?", "topo-twice").size());
	}

	@Test
	public void aLocationDeletedWhileItsUpdateFormIsOpenIsReportedNotFound() throws Exception {
		String created = post("/CRModel/CreationCommitLocation.do", "datasource", DS, "name", "topo-gone", "description", "first");
		// The form is read before the delete, so the update goes out for a row that no longer
		// exists.
		Form update = Form.of(open(created, "UpdateFormLocation"), "UpdateCommitLocation").set("description", "second");
		get("/CRModel/DeleteCommitLocation.do", "datasource", DS, "_pk_", "topo-gone");
		assertContains(post(update.action, update.parameters()), "The item was not found.");
	}

	@Test
	public void network() throws Exception {
		post("/CRModel/CreationCommitRegion.do", "datasource", DS, "name", "topo-east");
		post("/CRModel/CreationCommitNetwork.do", "datasource", DS, "networkid", "topo-core", "name", "Core", "region", "topo-east");
		// Existing networks appear as parent choices, labelled by name ("Core") and keyed by id.
		assertContains(get("/CRModel/CreationFormNetwork.do", "datasource", DS), "<option value=\"topo-core\"", ">Core</option>");
		String created = post("/CRModel/CreationCommitNetwork.do", "datasource", DS, "networkid", "topo-edge", "name", "Edge",
				"type", "Network", "asn", "65000", "region", "topo-east", "parentnetworkid", "topo-core");
		// The detail view shows the parent by its name, Core, not by its id.
		assertContains(created, "<td>topo-edge</td>", "<td>Core</td>", "UpdateFormNetwork.do");
		assertEquals(Arrays.asList(Arrays.asList("Edge", "Network", "65000", "topo-east", "topo-core")),
				rows("select name, type, asn, region, parentnetworkid from CR_NETWORK where networkid = ?", "topo-edge"));

		// Both topo-core and topo-edge are in region topo-east, so the search returns two hits.
		assertContains(post("/CRModel/SearchCommitNetwork.do", "datasource", DS, "tab_name", "networks", "region", "topo-east"),
				"2 items found", "ViewFormNetwork.do?datasource=inventory&amp;_pk_=topo-edge");

		String form = get("/CRModel/UpdateFormNetwork.do", "datasource", DS, "_pk_", "topo-edge");
		// The update re-sends every field with the __HASH_CODE copied from the update form; only
		// name and asn differ.
		assertContains(post("/CRModel/UpdateCommitNetwork.do", "datasource", DS, "_pk_", "topo-edge", "__HASH_CODE",
				input(form, "__HASH_CODE"), "networkid", "topo-edge", "name", "Edge 2", "type", "Network", "asn", "65001",
				"region", "topo-east", "parentnetworkid", "topo-core"), "<td>Edge 2</td>");
		assertEquals("65001", rows("select asn from CR_NETWORK where networkid = ?", "topo-edge").get(0).get(0));

		assertContains(get("/CRModel/DeleteCommitNetwork.do", "datasource", DS, "_pk_", "topo-edge"), "The item was deleted.");
		assertEquals(Collections.emptyList(), rows("select name from CR_NETWORK where networkid = ?", "topo-edge"));
	}

	@Test
	public void aNetworkWithoutARegionIsRefused() throws Exception {
		assertContains(post("/CRModel/CreationCommitNetwork.do", "datasource", DS, "networkid", "topo-none", "name", "None"),
				"Region is required.", "action=\"/CRModel/CreationCommitNetwork.do\"");
		assertEquals(Collections.emptyList(), rows("select name from CR_NETWORK where networkid = ?", "topo-none"));
	}

	@Test
	public void networkElement() throws Exception {
		topology("ne");
		// Given the network and the vendor, the form preselects the single location, OS version
		// and element type of that topology, and it labels the password policy by its name.
		String form = get("/CRModel/CreationFormNetworkElement.do", "datasource", DS, "networkid", "ne-net", "vendor", "ne-vendor");
		assertContains(form, "<option value=\"ne-site\" selected>", "<option value=\"ne-12.4\" selected>",
				"<option value=\"ne-7200\" selected>", ">Policy ne</option>");
		// The date uses day-month-year order; usernameenabled "true" is stored as "TRUE", as
		// checked below.
		String created = element("ne", "ne-1", "usernameenabled", "true", "nnmi_lastupdate", "01-02-2024 10:30:00");
		assertContains(created, "<td>ne-1</td>", "<td>ne net</td>", "<td>Policy ne</td>", "<td>01-02-2024 10:30:00</td>");
		element("ne", "ne-2");
		List<String> stored = rows("select location, usernameenabled, password, enablepassword from CR_NETWORKELEMENT "
				+ "where networkelementid = ?", "ne-1").get(0);
		assertEquals(Arrays.asList("ne-site", "TRUE"), stored.subList(0, 2));
		assertEquals("secret", EncryptDecryptCore.decrypt(stored.get(2)));
		assertEquals("enable", EncryptDecryptCore.decrypt(stored.get(3)));

		// Both ne-1 and ne-2 are at ne-site, hence two hits.
		assertContains(post("/CRModel/SearchCommitNetworkElement.do", "datasource", DS, "tab_name", "elements", "location", "ne-site"),
				"2 items found", "ViewFormNetworkElement.do?datasource=inventory&amp;_pk_=ne-2");

		String update = get("/CRModel/UpdateFormNetworkElement.do", "datasource", DS, "_pk_", "ne-1");
		// The update form does not show the stored password, only the mask ******.
		assertContains(update, "name=\"password\" value=\"******\"");
		// Posting the mask "******" with passwordcurrent keeps the old password ("secret"), while
		// a new enablepassword value replaces it ("changed"). The assertions after the post check
		// both outcomes.
		String[] changes = { "datasource", DS, "_pk_", "ne-1", "__HASH_CODE", input(update, "__HASH_CODE"), "networkelementid", "ne-1",
				"networkid", "ne-net", "name", "ne-1", "location", "ne-site", "description", "edge router", "password", "******",
				"passwordcurrent", input(update, "passwordcurrent"), "enablepassword", "changed", "enablepasswordcurrent",
				input(update, "enablepasswordcurrent"), "nnmi_lastupdate", "" };
		assertContains(post("/CRModel/UpdateCommitNetworkElement.do", changes), "<td>edge router</td>");
		stored = rows("select password, enablepassword from CR_NETWORKELEMENT where networkelementid = ?", "ne-1").get(0);
		assertEquals("secret", EncryptDecryptCore.decrypt(stored.get(0)));
		assertEquals("changed", EncryptDecryptCore.decrypt(stored.get(1)));

		assertContains(get("/CRModel/DeleteCommitNetworkElement.do", "datasource", DS, "_pk_", "ne-2"), "The item was deleted.");
		assertEquals(Collections.emptyList(), rows("select name from CR_NETWORKELEMENT where networkelementid = ?", "ne-2"));
	}

	@Test
	public void anElementsUpdateFormShowsItsDateOrNoneAndSavedUnchangedKeepsIt() throws Exception {
		topology("keep");
		element("keep", "keep-1", "nnmi_lastupdate", "15-03-2024 10:20:30");
		element("keep", "keep-2");
		// keep-1 was created with a date and keep-2 without one, so the update form shows the date
		// or an empty field.
		for (String[] shown : new String[][] { { "keep-1", "15-03-2024 10:20:30" }, { "keep-2", "" } }) {
			Form form = Form.of(get("/CRModel/UpdateFormNetworkElement.do", "datasource", DS, "_pk_", shown[0]), "UpdateCommit");
			assertEquals(shown[1], form.get("nnmi_lastupdate"));
			// Saving with only the description changed must not alter the date: keep-1 stays
			// 15-03-2024 10:20:30, stored as 2024-03-15 10:20:30, and keep-2 stays null.
			assertContains(post(form.action, form.set("description", "kept").parameters()), "<td>kept</td>");
		}
		assertEquals(Arrays.asList(Arrays.asList("2024-03-15 10:20:30"), Arrays.asList((String) null)),
				rows("select nnmi_lastupdate from CR_NETWORKELEMENT where location = 'keep-site' order by networkelementid"));
	}

	@Test
	public void aNetworkElementWithoutALocationOrWithABadDateIsRefused() throws Exception {
		topology("bad");
		// The empty location override comes before the default location, so this request has no
		// location.
		assertContains(element("bad", "bad-1", "location", ""), "Location is required.");
		// The same id is reused because the first request stored nothing.
		assertContains(element("bad", "bad-1", "nnmi_lastupdate", "yesterday"), "Nnmi lastupdate must be a date");
		assertEquals(Collections.emptyList(), rows("select name from CR_NETWORKELEMENT where networkelementid = ?", "bad-1"));
	}

	@Test
	public void networkAttachment() throws Exception {
		topology("na");
		element("na", "na-1");
		// The attachment form lists elements and networks by name.
		assertContains(get("/CRModel/CreationFormNetworkAttachment.do", "datasource", DS), ">na-1</option>", ">na net</option>");
		String created = post("/CRModel/CreationCommitNetworkAttachment.do", "datasource", DS, "networkelementid", "na-1",
				"networkid", "na-net");
		// The attachment's key joins networkid and element id with "||". In the link each "|" is
		// URL-encoded as %7C, so na-net||na-1 becomes na-net%7C%7Cna-1; the delete below sends it
		// raw.
		assertContains(created, "<td>na-1</td>", "<td>na net</td>", "_pk_=na-net%7C%7Cna-1");
		assertContains(post("/CRModel/SearchCommitNetworkAttachment.do", "datasource", DS, "tab_name", "attachments",
				"networkelementid", "na-1"), "One item found.");
		assertContains(get("/CRModel/DeleteCommitNetworkAttachment.do", "datasource", DS, "_pk_", "na-net||na-1"), "The item was deleted.");
		assertEquals(Collections.emptyList(), rows("select networkid from CR_NETWORKATTACHMENT where networkelementid = ?", "na-1"));
	}

	@Test
	public void anAttachmentWithoutANetworkOrTwiceIsRefused() throws Exception {
		// No topology is set up here: the first create lacks a networkid, the second one is
		// stored, and the third repeats the second.
		assertContains(post("/CRModel/CreationCommitNetworkAttachment.do", "datasource", DS, "networkelementid", "na-x"),
				"Networkid is required.");
		post("/CRModel/CreationCommitNetworkAttachment.do", "datasource", DS, "networkelementid", "na-x", "networkid", "na-y");
		assertContains(post("/CRModel/CreationCommitNetworkAttachment.do", "datasource", DS, "networkelementid", "na-x",
				"networkid", "na-y"), "The item could not be stored.");
	}

	@Test
	public void networkElementDataloadData() throws Exception {
		topology("dd");
		element("dd", "dd-1");
		// The load-state form offers the element's id as the ne_id choice.
		assertContains(get("/CRModel/CreationFormNetworkElementDataloadData.do", "datasource", DS), ">dd-1</option>");
		assertContains(post("/CRModel/CreationCommitNetworkElementDataloadData.do", "datasource", DS, "ne_id", "dd-1",
				"statename", "Loaded"), "<td>dd-1</td>", "<td>Loaded</td>");
		assertContains(post("/CRModel/SearchCommitNetworkElementDataloadData.do", "datasource", DS, "tab_name", "loads",
				"statename", "Loaded"), "One item found.", "_pk_=dd-1");

		String form = get("/CRModel/UpdateFormNetworkElementDataloadData.do", "datasource", DS, "_pk_", "dd-1");
		assertContains(post("/CRModel/UpdateCommitNetworkElementDataloadData.do", "datasource", DS, "_pk_", "dd-1",
				"__HASH_CODE", input(form, "__HASH_CODE"), "ne_id", "dd-1", "statename", "Failed"), "<td>Failed</td>");
		assertEquals("Failed", rows("select statename from CR_NETWORKELEMENTDATALOADDATA where ne_id = ?", "dd-1").get(0).get(0));

		assertContains(get("/CRModel/DeleteCommitNetworkElementDataloadData.do", "datasource", DS, "_pk_", "dd-1"), "The item was deleted.");
		// With the row deleted, a new create without statename is refused, so the table has no row
		// for dd-1.
		assertContains(post("/CRModel/CreationCommitNetworkElementDataloadData.do", "datasource", DS, "ne_id", "dd-1"),
				"Statename is required.");
		assertEquals(Collections.emptyList(), rows("select ne_id from CR_NETWORKELEMENTDATALOADDATA where ne_id = ?", "dd-1"));
	}

	@Test
	public void terminationPoint() throws Exception {
		topology("tp");
		element("tp", "tp-ne");
		// The component is inserted directly in SQL to give the termination point a component to
		// select.
		sql("insert into CR_ELEMENTCOMPONENT (elementcomponentid, ne_id, name) values ('tp-slot', 'tp-ne', 'Slot 0')");
		// With ne_id given, the form preselects that element and its single component, labelled
		// "Slot 0".
		assertContains(get("/CRModel/CreationFormTerminationPoint.do", "datasource", DS, "ne_id", "tp-ne"),
				"<option value=\"tp-ne\" selected>", "<option value=\"tp-slot\" selected>Slot 0</option>");
		assertContains(post("/CRModel/CreationCommitTerminationPoint.do", "datasource", DS, "terminationpointid", "tp-1",
				"name", "Port 1", "ne_id", "tp-ne", "ec_id", "tp-slot", "state", "Up"), "<td>Port 1</td>", "<td>Slot 0</td>");
		assertContains(post("/CRModel/SearchCommitTerminationPoint.do", "datasource", DS, "tab_name", "tps", "ne_id", "tp-ne"),
				"One item found.", "_pk_=tp-1");

		String form = get("/CRModel/UpdateFormTerminationPoint.do", "datasource", DS, "_pk_", "tp-1");
		assertContains(post("/CRModel/UpdateCommitTerminationPoint.do", "datasource", DS, "_pk_", "tp-1", "__HASH_CODE",
				input(form, "__HASH_CODE"), "terminationpointid", "tp-1", "name", "Port 1", "ne_id", "tp-ne", "ec_id", "tp-slot",
				"state", "Down"), "<td>Down</td>");
		assertEquals("Down", rows("select state from CR_TERMINATIONPOINT where terminationpointid = ?", "tp-1").get(0).get(0));

		assertContains(get("/CRModel/DeleteCommitTerminationPoint.do", "datasource", DS, "_pk_", "tp-1"), "The item was deleted.");
		// A termination point without ne_id is refused. The like query then confirms that neither
		// tp-1, deleted, nor tp-2, refused, is stored.
		assertContains(post("/CRModel/CreationCommitTerminationPoint.do", "datasource", DS, "terminationpointid", "tp-2",
				"name", "Port 2"), "Ne id is required.");
		assertEquals(Collections.emptyList(), rows("select name from CR_TERMINATIONPOINT where terminationpointid like 'tp-%'"));
	}

	/**
	 * Uses the same override-first layout as element, with 18 default entries. ne_id is fixed to
	 * "if-ne", so that element must exist before this is called.
	 */
	private String createInterface(String id, String... more) throws Exception {
		String[] parameters = { "datasource", DS, "terminationpointid", id, "name", id, "ne_id", "if-ne", "type", "Ethernet",
				"activationstate", "Ready", "usagestate", "Available", "vlanid", "", "nnmi_lastupdate", "" };
		String[] all = Arrays.copyOf(more, parameters.length + more.length);
		System.arraycopy(parameters, 0, all, more.length, parameters.length);
		return post("/CRModel/CreationCommitInterface.do", all);
	}

	@Test
	public void interfaces() throws Exception {
		topology("if");
		element("if", "if-ne");
		// The parent interface starts with usagestate SubIfPresent, which the later delete checks
		// against.
		assertContains(createInterface("if-eth0", "usagestate", "SubIfPresent"), "<td>if-eth0</td>", "<td>Ethernet</td>");
		// Once created, if-eth0 is offered as a parent choice for interfaces on if-ne.
		assertContains(get("/CRModel/CreationFormInterface.do", "datasource", DS, "ne_id", "if-ne"), ">if-eth0</option>");
		assertContains(createInterface("if-eth0.100", "parentif", "if-eth0", "vlanid", "100", "states", "tagged"),
				"<td>100</td>", "<td>if-eth0</td>");
		// The join shows that an interface row shares its key with a termination point row, and
		// that ne_id is kept on the termination point.
		assertEquals(Arrays.asList(Arrays.asList("Ethernet", "if-eth0", "100", "if-ne")), rows("select i.type, i.parentif, "
				+ "i.vlanid, t.ne_id from CR_INTERFACE i, CR_TERMINATIONPOINT t where i.terminationpointid = t.terminationpointid "
				+ "and t.terminationpointid = ?", "if-eth0.100"));

		// Searching by ne_id finds the parent and the sub-interface; searching by parentif finds
		// only if-eth0.100.
		assertContains(post("/CRModel/SearchCommitInterface.do", "datasource", DS, "tab_name", "ifs", "ne_id", "if-ne"),
				"2 items found");
		assertContains(post("/CRModel/SearchCommitInterface.do", "datasource", DS, "tab_name", "ifs", "parentif", "if-eth0"),
				"One item found.", "_pk_=if-eth0.100");

		String form = get("/CRModel/UpdateFormInterface.do", "datasource", DS, "_pk_", "if-eth0.100");
		assertContains(post("/CRModel/UpdateCommitInterface.do", "datasource", DS, "_pk_", "if-eth0.100", "__HASH_CODE",
				input(form, "__HASH_CODE"), "terminationpointid", "if-eth0.100", "name", "Sub 100", "ne_id", "if-ne",
				"parentif", "if-eth0", "vlanid", "101", "nnmi_lastupdate", ""), "<td>Sub 100</td>");

		// Deleting a parent that still has a sub-interface is refused.
		String refused = get("/CRModel/DeleteCommitInterface.do", "datasource", DS, "_pk_", "if-eth0");
		assertContains(refused, "still has sub-interfaces");
		assertContains(get("/CRModel/DeleteCommitInterface.do", "datasource", DS, "_pk_", "if-eth0.100"), "The item was deleted.");
		// After its sub-interface is deleted, the parent's usagestate reads Available, not the
		// SubIfPresent it was created with, and the sub-interface's termination point row is gone
		// too.
		assertEquals(Arrays.asList(Arrays.asList("Available")),
				rows("select usagestate from CR_INTERFACE where terminationpointid = ?", "if-eth0"));
		assertEquals(Collections.emptyList(), rows("select name from CR_TERMINATIONPOINT where terminationpointid = ?", "if-eth0.100"));
	}

	@Test
	public void elementComponent() throws Exception {
		topology("ec");
		element("ec", "ec-ne");
		// With ectype Card, the form preselects ec-GE, the component type whose ectype is Card in
		// the catalog.
		String form = get("/CRModel/CreationFormElementComponent.do", "datasource", DS, "ne_id", "ec-ne", "ectype", "Card");
		assertContains(form, "<option value=\"ec-ne\" selected>", "<option value=\"ec-GE\" selected>");
		assertContains(post("/CRModel/CreationCommitElementComponent.do", "datasource", DS, "elementcomponentid", "ec-slot",
				"ne_id", "ec-ne", "name", "Slot", "ectype", "Slot", "capacity", "", "nnmi_lastupdate", ""), "<td>Slot</td>");
		// A date given without a time is shown as midnight, 00:00:00. The othertype value ec-GE
		// ends up in the type column, as the query below shows.
		assertContains(post("/CRModel/CreationCommitElementComponent.do", "datasource", DS, "elementcomponentid", "ec-card",
				"ne_id", "ec-ne", "parentec_id", "ec-slot", "name", "Card 1", "ectype", "Card", "othertype", "ec-GE", "capacity", "4",
				"nnmi_lastupdate", "01-02-2024"), "<td>Card 1</td>", "<td>4</td>", "<td>01-02-2024 00:00:00</td>");
		assertEquals(Arrays.asList(Arrays.asList("ec-slot", "ec-GE", "4")),
				rows("select parentec_id, type, capacity from CR_ELEMENTCOMPONENT where elementcomponentid = ?", "ec-card"));

		// capacity and capacity___ bound a range: 2 to 8 includes ec-card's 4 and excludes
		// ec-slot, which has no capacity.
		assertContains(post("/CRModel/SearchCommitElementComponent.do", "datasource", DS, "tab_name", "ecs", "ne_id", "ec-ne",
				"capacity", "2", "capacity___", "8"), "One item found.", "_pk_=ec-card");

		String update = get("/CRModel/UpdateFormElementComponent.do", "datasource", DS, "_pk_", "ec-card");
		// The update sends the component type as "type" and raises the capacity from 4 to 8.
		assertContains(post("/CRModel/UpdateCommitElementComponent.do", "datasource", DS, "_pk_", "ec-card", "__HASH_CODE",
				input(update, "__HASH_CODE"), "elementcomponentid", "ec-card", "ne_id", "ec-ne", "parentec_id", "ec-slot",
				"name", "Card 1", "ectype", "Card", "type", "ec-GE", "capacity", "8", "nnmi_lastupdate", ""), "<td>8</td>");

		assertContains(get("/CRModel/DeleteCommitElementComponent.do", "datasource", DS, "_pk_", "ec-card"), "The item was deleted.");
		assertEquals(Collections.emptyList(), rows("select name from CR_ELEMENTCOMPONENT where elementcomponentid = ?", "ec-card"));
	}

	@Test
	public void aComponentWithoutAKindOrWithACapacityThatIsNoNumberIsRefused() throws Exception {
		String page = post("/CRModel/CreationCommitElementComponent.do", "datasource", DS, "elementcomponentid", "ec-bad",
				"ne_id", "ec-ne", "name", "Bad", "capacity", "many");
		// The missing ectype and the non-numeric capacity are both reported in one response.
		assertContains(page, "Ectype is required.", "Capacity must be a number.");
		// the capacity column holds a whole int: a fraction or a value past its range is no capacity
		for (String capacity : new String[] { "2.5", "3000000000" }) {
			// 3000000000 is greater than the int maximum of 2147483647, and 2.5 is not whole; both
			// get the same message.
			assertContains(post("/CRModel/CreationCommitElementComponent.do", "datasource", DS, "elementcomponentid", "ec-bad",
					"ne_id", "ec-ne", "name", "Bad", "ectype", "Card", "capacity", capacity, "nnmi_lastupdate", ""), "Capacity must be a number.");
		}
		assertEquals(Collections.emptyList(), rows("select name from CR_ELEMENTCOMPONENT where elementcomponentid = ?", "ec-bad"));
	}

	@Test
	public void link() throws Exception {
		topology("ln");
		// The two roles, PE and CE, are what make the link form preselect the role pair "PE-CE".
		element("ln", "ln-a", "role", "PE");
		element("ln", "ln-b", "role", "CE");
		// The ports are inserted directly, one on each element, to give the link form choices for
		// tp1 and tp2.
		sql("insert into CR_TERMINATIONPOINT (terminationpointid, name, ne_id) values ('ln-a0', 'a0', 'ln-a'), ('ln-b0', 'b0', 'ln-b')");
		String form = get("/CRModel/CreationFormLink.do", "datasource", DS, "ne1", "ln-a", "ne2", "ln-b", "type", "ln-trunk");
		assertContains(form, "<option value=\"ln-a0\" selected>a0</option>", "<option value=\"ln-b0\" selected>b0</option>",
				"<option value=\"PE-CE\" selected>", "<option value=\"ln-trunk\" selected>");
		String[] link = { "datasource", DS, "linkid", "ln-1", "name", "a-b", "ne1", "ln-a", "tp1", "ln-a0", "type", "ln-trunk",
				"attach", "true", "network", "ln-net", "ne2", "ln-b", "tp2", "ln-b0", "roles", "PE-CE", "nnmi_lastupdatedata", "" };
		// The link's detail view shows both ports and the network by their names.
		assertContains(post("/CRModel/CreationCommitLink.do", link), "<td>a-b</td>", "<td>a0</td>", "<td>b0</td>", "<td>ln net</td>");
		assertEquals(Arrays.asList(Arrays.asList("ln-a0", "ln-b0", "TRUE", "PE-CE")),
				rows("select tp1, tp2, attach, roles from CR_LINK where linkid = ?", "ln-1"));
		// After the link exists, a form for ln-a alone offers only an empty tp1 choice, whereas
		// the form before the link listed ln-a0.
		assertContains(get("/CRModel/CreationFormLink.do", "datasource", DS, "ne1", "ln-a"), "<select name=\"tp1\"><option value=\"\"></option>\n</select>");

		assertContains(post("/CRModel/SearchCommitLink.do", "datasource", DS, "tab_name", "links", "ne2", "ln-b"), "One item found.", "_pk_=ln-1");

		String update = get("/CRModel/UpdateFormLink.do", "datasource", DS, "_pk_", "ln-1");
		// The update form still shows the link's own port as selected.
		assertContains(update, "<option value=\"ln-a0\" selected>a0</option>");
		// Index 5 is the value of the "name" pair (4 is "name"), so only the name changes.
		link[5] = "a-b renamed";
		// The four appended entries add the key and the form's hash code after the creation
		// fields, which makes the update request.
		String[] changes = Arrays.copyOf(link, link.length + 4);
		changes[link.length] = "_pk_";
		changes[link.length + 1] = "ln-1";
		changes[link.length + 2] = "__HASH_CODE";
		changes[link.length + 3] = input(update, "__HASH_CODE");
		assertContains(post("/CRModel/UpdateCommitLink.do", changes), "<td>a-b renamed</td>");

		assertContains(get("/CRModel/DeleteCommitLink.do", "datasource", DS, "_pk_", "ln-1"), "The item was deleted.");
		assertEquals(Collections.emptyList(), rows("select name from CR_LINK where linkid = ?", "ln-1"));
	}

	@Test
	public void aLinkWithoutANameOrWithABadDateIsRefused() throws Exception {
		// A missing name and an unparseable date are both reported at once, and nothing is stored.
		assertContains(post("/CRModel/CreationCommitLink.do", "datasource", DS, "linkid", "ln-bad", "nnmi_lastupdatedata", "soon"),
				"Name is required.", "Nnmi lastupdatedata must be a date");
		assertEquals(Collections.emptyList(), rows("select name from CR_LINK where linkid = ?", "ln-bad"));
	}
}
