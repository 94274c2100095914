/*
 * Drives the SAVPN QoS and provisioning screens over HTTP against the inventory datasource, then
 * checks the returned pages and, through SQL on the V_ views, what was stored. Most tests hand one
 * screen's name, view, key clause, key value and field pairs to the inherited
 * createSearchViewUpdateDelete. The others post single forms and then query the view to show that
 * an invalid or duplicate entry left no row behind. Test keys mostly start with qp- so their rows
 * stand apart from other data. Jobs that the screens start are read back through jobs.started(),
 * and IP hosts are stored through the IPHost bean before their screens edit them.
 */
package com.hp.ov.activator.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;

/** The SAVPN screens of QoS and provisioning settings: policies, mappings, queues, work orders, IP pools and nets. */
public class QoSProvisioningTest extends SettingsTestCase {
	/** The jobs that the screens start (ASBRRateLimit). */
	@Rule
	public final Jobs jobs = new Jobs();

	@Test
	public void activePolicies() throws Exception {
		// Field pairs alternate name and value; the closing pair names retrievalpolicyname with
		// weekly, a value different from the daily it is created with.
		createSearchViewUpdateDelete("ActivePolicies", "V_ACTIVEPOLICIES", "id = ?", "qp-ap", new String[] { "id", "qp-ap",
				"schedulingpolicyname", "nightly", "retrievalpolicyname", "daily" }, "retrievalpolicyname", "weekly");
	}

	@Test
	public void adaptiveMode() throws Exception {
		createSearchViewUpdateDelete("AdaptiveMode", "V_ADAPTIVEMODE", "idname = ?", "qp-am", new String[] { "idname", "qp-am",
				"adaptivemodeenabled", "true", "dynamicmodeenabled", "false" }, "dynamicmodeenabled", "true");
	}

	@Test
	public void crmPortalParameters() throws Exception {
		createSearchViewUpdateDelete("CRMPortalParameters", "V_CRMPORTALPARAMETERS", "idname = ?", "qp-crm",
				new String[] { "idname", "qp-crm", "reusesitesdefault", "true" }, "reusesitesdefault", "false");
	}

	@Test
	public void deactivationMapping() throws Exception {
		// The key column is activationname, so the where clause and key value refer to it and not
		// to deactivationname, the field that changes.
		createSearchViewUpdateDelete("DeactivationMapping", "V_DEACTIVATIONMAPPING", "activationname = ?", "qp-act",
				new String[] { "activationname", "qp-act", "deactivationname", "qp-deact" }, "deactivationname", "qp-undo");
	}

	@Test
	public void delayedActivation() throws Exception {
		createSearchViewUpdateDelete("DelayedActivation", "V_DELAYEDACTIVATION", "daname = ?", "qp-da", new String[] { "daname",
				"qp-da", "numberofretries", "3", "days", "1", "hours", "2", "minutes", "30" }, "days", "4");
	}

	@Test
	public void delayedActivationNeedsANameAndWholeNumbers() throws Exception {
		// One post breaks two rules at once, an empty daname and a days value of one, to see that
		// both are reported together.
		String page = post("/SAVPN/CreationCommitDelayedActivation.do", "datasource", "inventory", "daname", "",
				"numberofretries", "3", "days", "one", "hours", "2", "minutes", "0");
		// Besides both messages, the page must still hold a form posting to the same commit
		// action, so the entry can be corrected and sent again.
		assertContains(page, "Daname is required.", "Days must be a number.", "action=\"/SAVPN/CreationCommitDelayedActivation.do\"");
		// The rejected post must not have left a row with no days value in the view.
		assertEquals(Collections.emptyList(), rows("select daname from V_DELAYEDACTIVATION where days is null"));
	}

	@Test
	public void l2InterfaceTypes() throws Exception {
		createSearchViewUpdateDelete("L2InterfaceTypes", "V_L2INTERFACETYPES", "type = ?", "qp-l2", new String[] { "type",
				"qp-l2", "description", "Ethernet" }, "description", "Frame relay");
	}

	@Test
	public void aKeyThatAlreadyExistsIsNotStoredTwice() throws Exception {
		// The first post stores qp-twice; the second reuses that key with a different description.
		post("/SAVPN/CreationCommitL2InterfaceTypes.do", "datasource", "inventory", "type", "qp-twice", "description", "first");
		String page = post("/SAVPN/CreationCommitL2InterfaceTypes.do", "datasource", "inventory", "type", "qp-twice",
				"description", "second");
		assertContains(page, "The item could not be stored.");
		// Only the first description survives, so the failed second store neither replaced nor
		// duplicated the row.
		assertEquals(Arrays.asList(Arrays.asList("first")), rows("select description from V_L2INTERFACETYPES where type = 'qp-twice'"));
	}

	@Test
	public void anItemThatIsNotThereIsNotFound() throws Exception {
		// Viewing a key that was never created gives the not-found message instead of an empty
		// view.
		assertContains(get("/SAVPN/ViewFormL2InterfaceTypes.do", "datasource", "inventory", "type", "qp-none"), "The item was not found.");
	}

	@Test
	public void priorityMap() throws Exception {
		createSearchViewUpdateDelete("PriorityMap", "V_PRIORITYMAP", "priorityname = ?", "qp-gold", new String[] {
				"priorityname", "qp-gold", "priority", "5" }, "priority", "9");
	}

	@Test
	public void priorityMapNeedsANumber() throws Exception {
		// The text high in a numeric field is rejected with the field's name in the message.
		assertContains(post("/SAVPN/CreationCommitPriorityMap.do", "datasource", "inventory", "priorityname", "qp-x", "priority",
				"high"), "Priority must be a number.");
		assertEquals(Collections.emptyList(), rows("select * from V_PRIORITYMAP where priorityname = 'qp-x'"));
	}

	@Test
	public void protocolTypes() throws Exception {
		// ProtocolTypes has just one field, its key, and the last two arguments are null.
		createSearchViewUpdateDelete("ProtocolTypes", "V_PROTOCOLTYPES", "protocoltype = ?", "qp-ospf", new String[] {
				"protocoltype", "qp-ospf" }, null, null);
	}

	@Test
	public void woDist() throws Exception {
		createSearchViewUpdateDelete("Wo_Dist", "V_WO_DIST", "manual = ?", "qp-manual", new String[] { "manual", "qp-manual",
				"email", "ops@example.com", "webserver", "wo.example.com" }, "email", "noc@example.com");
	}

	@Test
	public void workorderURL() throws Exception {
		// The key is numeric but, like every form value here, is sent as a string.
		createSearchViewUpdateDelete("WorkorderURL", "V_WORKORDERURL", "wodistributionid = ?", "7001", new String[] {
				"wodistributionid", "7001", "webserver", "wo.example.com", "email", "ops@example.com", "location", "Paris",
				"region", "qp-west" }, "region", "qp-east");
	}

	@Test
	public void serviceMapping() throws Exception {
		// Two key columns: the key value joins qp-add and qp-l3vpn with ||, in the order of the
		// two placeholders in the where clause.
		createSearchViewUpdateDelete("ServiceMapping", "V_SERVICEMAPPING", "actionname = ? and service_name = ?",
				"qp-add||qp-l3vpn", new String[] { "actionname", "qp-add", "service_name", "qp-l3vpn", "workflow_name",
						"AddSite", "autoundo", "yes" }, "workflow_name", "AddSiteV2");
	}

	@Test
	public void serviceParameter() throws Exception {
		// Same composite-key form as serviceMapping: serviceid and attribute joined by ||.
		createSearchViewUpdateDelete("ServiceParameter", "V_SERVICEPARAMETER", "serviceid = ? and attribute = ?",
				"qp-svc||mtu", new String[] { "serviceid", "qp-svc", "attribute", "mtu", "value", "1500" }, "value", "9000");
	}

	@Test
	public void setupCEWorkorder() throws Exception {
		// creationtime is given as a dashed date string; setupCEWorkorderNeedsADate shows that
		// text that is not a date is refused.
		createSearchViewUpdateDelete("SetupCE_Workorder", "V_SETUPCE_WORKORDER", "serviceid = ?", "qp-svc", new String[] {
				"serviceid", "qp-svc", "woname", "qp-wo", "wo_content", "interface up", "creationtime", "01-02-2024" },
				"woname", "qp-wo2");
	}

	@Test
	public void setupCEWorkorderNeedsADate() throws Exception {
		// A word in place of a date gives the date error, and the query after it shows no row was
		// stored for qp-nodate.
		assertContains(post("/SAVPN/CreationCommitSetupCE_Workorder.do", "datasource", "inventory", "serviceid", "qp-nodate",
				"woname", "wo", "creationtime", "yesterday"), "Creationtime must be a date");
		assertEquals(Collections.emptyList(), rows("select * from V_SETUPCE_WORKORDER where serviceid = 'qp-nodate'"));
	}

	@Test
	public void queue() throws Exception {
		createSearchViewUpdateDelete("Queue", "V_QUEUE", "name = ?", "qp-q", new String[] { "name", "qp-q", "type", "email",
				"state", "inactive", "emailserver", "mail.example.com", "nb_service", "crm", "sleeptime", "10" }, "sleeptime", "20");
	}

	@Test
	public void queueNeedsANumberForItsSleepTime() throws Exception {
		// sleeptime is the numeric field here; soon triggers the number error.
		assertContains(post("/SAVPN/CreationCommitQueue.do", "datasource", "inventory", "name", "qp-qx", "type", "email",
				"emailserver", "mail", "sleeptime", "soon"), "Sleeptime must be a number.");
		assertEquals(Collections.emptyList(), rows("select * from V_QUEUE where name = 'qp-qx'"));
	}

	@Test
	public void aQueueIsActivatedAndEmptiedThroughItsForm() throws Exception {
		// The create commit returns the view page of the new, inactive queue; the later actions
		// are opened from that page.
		String view = post("/SAVPN/CreationCommitQueue.do", "datasource", "inventory", "name", "qp-q2", "type", "email", "state",
				"inactive", "emailserver", "mail", "sleeptime", "10");
		// A message is attached to qp-q2 so that deleteMessages has something to remove.
		post("/SAVPN/CreationCommitQueue_Message.do", "datasource", "inventory", "messageid", "qp-m2", "queuename", "qp-q2",
				"messagestate", "new", "messagename", "order");
		// view is replaced by the page after activation, and the next actions are opened from it.
		view = open(view, "QueueForm?action=active");
		assertContains(view, "<td>active</td>");
		// Activating starts exactly one job, DequeueVPNInfo, and hands it the queue name.
		assertEquals(Arrays.asList("startJob DequeueVPNInfo {queueName=qp-q2}"), jobs.started());
		// Setting the queue back to inactive shows the state change without any further check of
		// the jobs list.
		assertContains(open(view, "QueueForm?action=inactive"), "<td>inactive</td>");
		open(view, "QueueForm?action=deleteMessages");
		// Only this queue's messages are checked, so messages of other queues are out of scope for
		// this assertion.
		assertEquals(Collections.emptyList(), rows("select * from V_QUEUE_MESSAGE where queuename = 'qp-q2'"));
	}

	@Test
	public void queueMessage() throws Exception {
		createSearchViewUpdateDelete("Queue_Message", "V_QUEUE_MESSAGE", "messageid = ?", "qp-m", new String[] { "messageid",
				"qp-m", "queuename", "qp-q", "messagestate", "new", "destination", "crm", "messagename", "order", "message",
				"<order/>" }, "messagestate", "sent");
	}

	@Test
	public void trafficClassifier() throws Exception {
		// The classifier's change is made to dscps, from ef to af41.
		createSearchViewUpdateDelete("TrafficClassifier", "V_TRAFFICCLASSIFIER", "name = ?", "qp-voice", new String[] { "name",
				"qp-voice", "layer", "layer 3", "dscps", "ef", "filter", "udp", "coss", "5", "compliant", "compliant",
				"addressfamily", "IPv4" }, "dscps", "af41");
	}

	@Test
	public void rateLimit() throws Exception {
		createSearchViewUpdateDelete("RateLimit", "V_RATELIMIT", "ratelimitname = ?", "qp-10m", new String[] { "ratelimitname",
				"qp-10m", "description", "ten", "averagebw", "10000", "burstnormal", "100", "burstmaximum", "200", "compliant",
				"compliant" }, "averagebw", "20000");
	}

	@Test
	public void rateLimitNeedsNumbers() throws Exception {
		// averagebw given as fast is refused, and the next line confirms no qp-rlx row exists.
		assertContains(post("/SAVPN/CreationCommitRateLimit.do", "datasource", "inventory", "ratelimitname", "qp-rlx", "averagebw",
				"fast", "compliant", "compliant"), "Averagebw must be a number.");
		assertEquals(Collections.emptyList(), rows("select * from V_RATELIMIT where ratelimitname = 'qp-rlx'"));
	}

	@Test
	public void expMapping() throws Exception {
		// The key clause uses position, not classname, and the last two arguments are null; the
		// following test shows this screen's update form covers the whole table.
		createSearchViewUpdateDelete("EXPMapping", "V_EXPMAPPING", "position = ?", "qp-7", new String[] { "classname", "qp-gold",
				"position", "qp-7", "expvalue", "5", "dscpvalue", "ef", "plp", "0", "queuename", "q1" }, null, null);
	}

	@Test
	public void expMappingsAreUpdatedAsOneTable() throws Exception {
		// A row at position 0 with class qp-old is created first so that the table-wide update
		// form has a filled slot to show.
		post("/SAVPN/CreationCommitEXPMapping.do", "datasource", "inventory", "position", "0", "classname", "qp-old", "expvalue", "1",
				"dscpvalue", "af11");
		// Form.of reads the update page's form whose action is UpdateCommitEXPMapping.
		Form form = Form.of(get("/SAVPN/UpdateFormEXPMapping.do", "datasource", "inventory"), "UpdateCommitEXPMapping");
		// The form offers eight class slots, and slot 0 shows the row created above, including its
		// dscp value.
		assertEquals("8", form.get("classCount"));
		assertEquals("qp-old", form.get("class0"));
		assertEquals("af11", form.get("class0dscp"));
		// Slot 0 is blanked and slot 1 is filled, so one save both removes and adds a row.
		form.set("class0", "").set("class1", "qp-new").set("class1exp", "3").set("class1dscp", "af31").set("class1plp", "1")
				.set("class1queueName", "q3");
		post(form.action, form.parameters());
		// Only position 1 comes back: blanking a slot's class removed position 0, and the filled
		// slot was stored at its own index as position 1.
		assertEquals(Arrays.asList(Arrays.asList("1", "qp-new", "3", "af31")),
				rows("select position, classname, expvalue, dscpvalue from V_EXPMAPPING where position in ('0', '1')"));
		get("/SAVPN/DeleteCommitEXPMapping.do", "datasource", "inventory", "_pk_", "1");
	}

	@Test
	public void policyMapping() throws Exception {
		createSearchViewUpdateDelete("PolicyMapping", "V_POLICYMAPPING", "tclassname = ? and profilename = ?", "qp-voice||qp-p",
				new String[] { "tclassname", "qp-voice", "profilename", "qp-p", "exp", "5", "dscp", "ef", "percentage", "30",
						"position", "1", "plp", "0", "queuename", "q1", "cosname", "gold" }, "percentage", "40");
	}

	@Test
	public void qosProfile() throws Exception {
		createSearchViewUpdateDelete("QoSProfile", "V_QOSPROFILE", "qosprofilename = ?", "qp-gold", new String[] {
				"qosprofilename", "qp-gold", "prefix", "GOLD", "layer", "layer 2", "profilename_in", "qp-in", "profilename_out",
				"qp-out", "description", "gold", "compliant", "compliant", "addressfamily", "IPv4" }, "description", "golden");
	}

	@Test
	public void qosProfileCreatedFromItsPageStoresItsClassesAndItsPEProfile() throws Exception {
		// The creation page's form is filled field by field; set returns the form, so calls chain.
		Form form = Form.of(get("/SAVPN/CreationFormQoSProfile.do", "datasource", "inventory"), "CreationCommitQoSProfile")
				.set("qosprofilename", "qp-plat").set("prefix", "PLAT").set("layer", "layer 3").set("profilename_in", "qp-plat-in")
				.set("profilename_out", "qp-plat-out").set("compliant", "compliant").set("addressfamily", "IPv4");
		// The page offers three class slots.
		assertEquals("3", form.get("classNumber"));
		// Slot 0 gets every class field, while slot 1 gets only a name and a percentage of 0.
		form.set("class0", "qp-voice").set("class0Percent", "60").set("class0Position", "1").set("class0Exp", "5").set("class0Dscp", "ef")
				.set("class0Plp", "0").set("class0queuenum", "q1").set("class0Cosname", "gold").set("class1", "qp-data")
				.set("class1Percent", "0");
		assertContains(post(form.action, form.parameters()), "<td>qp-plat</td>");
		// Only qp-voice is stored as a policy mapping, so the class with 0 percent was left out.
		assertEquals(Arrays.asList(Arrays.asList("qp-voice", "60", "gold")),
				rows("select tclassname, percentage, cosname from V_POLICYMAPPING where profilename = 'qp-plat'"));
		// Saving also stores a second profile named qp-plat_PE, whose in and out names are built
		// from qp-plat plus _PE_in_<RL> and _PE_out_<RL>.
		assertEquals(Arrays.asList(Arrays.asList("qp-plat_PE_in_<RL>", "qp-plat_PE_out_<RL>")),
				rows("select profilename_in, profilename_out from V_QOSPROFILE where qosprofilename = 'qp-plat_PE'"));
		// The stored mapping is reachable through its own view screen by both key columns and
		// shows the 60 percent.
		assertContains(get("/SAVPN/ViewFormPolicyMapping.do", "datasource", "inventory", "tclassname", "qp-voice", "profilename",
				"qp-plat"), "<td>60</td>");
	}

	@Test
	public void qosProfileChecksItsNameItsProfileNamesAndItsPrefix() throws Exception {
		// Base values for a valid profile; each later post swaps one or two of them through
		// changed.
		String[] profile = { "datasource", "inventory", "qosprofilename", "qp-silver", "prefix", "SILVER", "layer", "layer 2",
				"profilename_in", "qp-s-in", "profilename_out", "qp-s-out", "compliant", "compliant" };
		// This first post stores qp-silver, and the posts after it each break one rule against it.
		post("/SAVPN/CreationCommitQoSProfile.do", profile);
		// Same name with a different in-profile: refused because the name already exists.
		assertContains(post("/SAVPN/CreationCommitQoSProfile.do", changed(profile, "profilename_in", "qp-other")),
				"qp-silver&amp;acute; already exist!");
		// New name with the same in and out profile names: refused because those names are taken.
		assertContains(post("/SAVPN/CreationCommitQoSProfile.do", changed(profile, "qosprofilename", "qp-bronze")),
				"In and Out profilenames  are are already used in other profiles!");
		// New name and a prefix with a space: refused by the prefix character rule.
		assertContains(post("/SAVPN/CreationCommitQoSProfile.do", changed(changed(profile, "qosprofilename", "qp-bronze"),
				"prefix", "BRONZE 1")), "Prefix can contain only literals, numbers and underscores");
		assertContains(post("/SAVPN/CreationCommitQoSProfile.do", changed(profile, "qosprofilename", "")), "Qosprofilename is required.");
		// After all the refused posts only qp-silver exists, so none of the qp-bronze attempts was
		// stored.
		assertEquals(Arrays.asList(Arrays.asList("qp-silver")), rows("select qosprofilename from V_QOSPROFILE where qosprofilename like 'qp-silver%' or qosprofilename like 'qp-bronze%'"));
	}

	@Test
	public void serviceMultiplexOffersTheCatalogsVendorsAndTheirCardTypes() throws Exception {
		// Connection and statement are closed by try-with-resources before any screen is called.
		try (java.sql.Connection con = com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet
				.getDatasource("inventory").getConnection(); java.sql.Statement sql = con.createStatement()) {
			// the catalog's tables (common resource model), as its schema creates them
			sql.execute("CREATE TABLE IF NOT EXISTS CR_VENDOR (vendorname VARCHAR(200) PRIMARY KEY)");
			// CREATE TABLE IF NOT EXISTS lets the test run whether or not these catalog tables are
			// already present.
			sql.execute("CREATE TABLE IF NOT EXISTS CR_ELEMENTTYPEGROUP (name VARCHAR(200) PRIMARY KEY, description VARCHAR(200), vendor VARCHAR(200))");
			sql.execute("CREATE TABLE IF NOT EXISTS CR_ELEMENTCOMPTYPE (type VARCHAR(200), elementtypegroupname VARCHAR(200), "
					+ "ectype VARCHAR(200), PRIMARY KEY (type, elementtypegroupname, ectype))");
			// Two vendors, each with one element type group holding one card type, give the form a
			// choice in which only one card belongs to each vendor.
			sql.execute("insert into CR_VENDOR values ('qp-Cisco'), ('qp-Juniper')");
			sql.execute("insert into CR_ELEMENTTYPEGROUP (name, vendor) values ('qp-7600', 'qp-Cisco'), ('qp-MX', 'qp-Juniper')");
			sql.execute("insert into CR_ELEMENTCOMPTYPE values ('qp-SIP-400', 'qp-7600', 'Card'), ('qp-MPC', 'qp-MX', 'Card')");
		}
		// Asking for the form with vendor qp-Juniper selects that vendor.
		String form = get("/SAVPN/CreationFormServiceMultiplex.do", "datasource", "inventory", "vendor", "qp-Juniper");
		// Both vendors are offered, Juniper is selected, and its card qp-MPC is preselected.
		assertContains(form, "<option value=\"qp-Cisco\">", "<option value=\"qp-Juniper\" selected>", "<option value=\"qp-MPC\" selected>");
		// The Cisco card does not appear, so the card list follows the chosen vendor.
		assertTrue(!form.contains("qp-SIP-400"));
		createSearchViewUpdateDelete("ServiceMultiplex", "V_SERVICEMULTIPLEX", "servicemultiplexid = ?", "qp-sm", new String[] {
				"servicemultiplexid", "qp-sm", "vendor", "qp-Cisco", "cardtype", "qp-SIP-400", "existingservicetype", "L3VPN",
				"requestedservicetype", "L2VPN" }, "requestedservicetype", "VPLS");
	}

	@Test
	public void ipAddrPoolKeepsItsNetAndMaskApart() throws Exception {
		// ipnet and mask are sent as -, while ipnetaddress carries the net and its prefix
		// together.
		createSearchViewUpdateDelete("IPAddrPool", "V_IPADDRPOOL", "name = ?", "qp-pool", new String[] { "name", "qp-pool",
				"ipnetaddress", "10.9.0.0/24", "ipnet", "-", "mask", "-", "type", "IPNet", "addressfamily", "IPv4", "isdynamic",
				"false" }, "type", "IPHost");
		// An IPv6 net written with leading zeros and a zero group, with isdynamic set to true.
		post("/SAVPN/CreationCommitIPAddrPool.do", "datasource", "inventory", "name", "qp-pool6", "ipnetaddress",
				"2001:0db8:0000::/48", "ipnet", "-", "mask", "-", "type", "IPNet", "addressfamily", "IPv6", "isdynamic", "true");
		// The net is stored in compressed form, 2001:db8::, apart from its prefix length 48, and
		// isdynamic is stored as TRUE.
		assertEquals(Arrays.asList(Arrays.asList("2001:db8::", "48", "TRUE")),
				rows("select ipnet, mask, isdynamic from V_IPADDRPOOL where name = 'qp-pool6'"));
	}

	@Test
	public void ipAddrPoolNeedsANetAndItsMask() throws Exception {
		// An address without a /prefix is rejected, and no row is stored.
		assertContains(post("/SAVPN/CreationCommitIPAddrPool.do", "datasource", "inventory", "name", "qp-nomask", "ipnetaddress",
				"10.9.0.0", "ipnet", "-", "mask", "-", "type", "IPNet", "addressfamily", "IPv4"), "The IP net address has the wrong format.");
		assertEquals(Collections.emptyList(), rows("select * from V_IPADDRPOOL where name = 'qp-nomask'"));
	}

	@Test
	public void ipNetsAreGeneratedFromTheStartAddress() throws Exception {
		String page = get("/SAVPN/CreationFormIPNet.do", "datasource", "inventory");
		// The creation page has a Save button.
		assertContains(page, "<input type=\"submit\" value=\"Save\"/>");
		Form create = Form.of(page, "CreationCommitIPNet").set("poolname", "qp-nets").set("parentipnetaddr", "10.7.0.0/24")
				.set("startaddress", "10.7.0.6/30").set("numberofentries", "2").set("addressfamily", "IPv4");
		assertContains(post(create.action, create.parameters()), "<td>10.7.0.4</td>", "<td>255.255.255.252</td>", "<td>0.0.0.3</td>");
		assertEquals(Arrays.asList(Arrays.asList("10.7.0.4", "10.7.0.5", "10.7.0.6", "10.7.0.4/30"),
				Arrays.asList("10.7.0.8", "10.7.0.9", "10.7.0.10", "10.7.0.8/30")),
				rows("select ipnetaddr, pe1_ipaddr, ce1_ipaddr, ipnetaddrstr from V_IPNET where poolname = 'qp-nets' order by ipnetaddr"));
		// A search by pool finds both nets, and the result links to the second by its address.
		assertContains(post("/SAVPN/SearchCommitIPNet.do", "datasource", "inventory", "tab_name", "qpNets", "poolname", "qp-nets"),
				"2 items found", "_pk_=10.7.0.8");

		// The update form is fetched first, and its __HASH_CODE value is sent back with the
		// update.
		String form = get("/SAVPN/UpdateFormIPNet.do", "datasource", "inventory", "_pk_", "10.7.0.8");
		String[] update = { "datasource", "inventory", "_pk_", "10.7.0.8", "__HASH_CODE", input(form, "__HASH_CODE"), "ipnetaddr",
				"10.7.0.8", "pe1_ipaddr", "10.7.0.9", "ce1_ipaddr", "10.7.0.10", "pe2_ipaddr", "10.7.0.11", "poolname", "qp-nets",
				"parentipnetaddr", "10.7.0.0/24", "startaddress", "10.7.0.6/30", "numberofentries", "2", "addressfamily", "IPv4" };
		assertContains(post("/SAVPN/UpdateCommitIPNet.do", update), "<td>10.7.0.11</td>");
		assertContains(get("/SAVPN/DeleteCommitIPNet.do", "datasource", "inventory", "_pk_", "10.7.0.8"), "The item was deleted.");
		assertEquals(Arrays.asList(Arrays.asList("10.7.0.4")), rows("select ipnetaddr from V_IPNET where poolname = 'qp-nets'"));

		// IPv6 works the same way: 2001:db8:7::/126 gives net ::, PE ::1 and a mask whose last
		// group is fffc.
		assertContains(post("/SAVPN/CreationCommitIPNet.do", "datasource", "inventory", "poolname", "qp-nets6", "parentipnetaddr",
				"2001:db8:7::/48", "startaddress", "2001:db8:7::/126", "numberofentries", "1", "addressfamily", "IPv6"),
				"<td>2001:db8:7::</td>", "<td>2001:db8:7::1</td>", "<td>ffff:ffff:ffff:ffff:ffff:ffff:ffff:fffc</td>");
	}

	@Test
	public void ipNetChecksItsAddressesMasksAndNumber() throws Exception {
		String[] fields = { "datasource", "inventory", "poolname", "qp-bad", "parentipnetaddr", "10.8.0.0/24", "startaddress",
				"10.8.0.0/30", "numberofentries", "1", "addressfamily", "IPv4" };
		// An octet of 300 is not a valid IPv4 address.
		assertContains(post("/SAVPN/CreationCommitIPNet.do", changed(fields, "startaddress", "10.8.0.300/30")),
				"Startaddress must be an IPv4 address.");
		// A /31 start is refused by the IPv4 mask range check.
		assertContains(post("/SAVPN/CreationCommitIPNet.do", changed(fields, "startaddress", "10.8.0.0/31")),
				"Ipnetaddripv4mask is out of range.");
		// A /16 start, wider than the /24 parent, fails a different range check.
		assertContains(post("/SAVPN/CreationCommitIPNet.do", changed(fields, "startaddress", "10.8.0.0/16")),
				"Global.masks is out of range.");
		// A parent without a /prefix is refused.
		assertContains(post("/SAVPN/CreationCommitIPNet.do", changed(fields, "parentipnetaddr", "10.8.0.0")),
				"Parentipnetaddr has the wrong format.");
		assertContains(post("/SAVPN/CreationCommitIPNet.do", changed(fields, "numberofentries", "many")),
				"The number of entries must be a whole number.");
		// IPv6 as family with an IPv4 start address is refused.
		assertContains(post("/SAVPN/CreationCommitIPNet.do", changed(fields, "addressfamily", "IPv6")),
				"Startaddress must be an IPv6 address.");
		String outside = post("/SAVPN/CreationCommitIPNet.do", changed(changed(fields, "startaddress", "10.8.0.248/30"),
				"numberofentries", "3"));
		// The message names the first net outside the parent.
		assertContains(outside, "The item could not be stored.", "The net 10.8.1.0/30 is not in the parent net 10.8.0.0/24.");
		// Every refusal above left no qp-bad rows, including the partly valid three-entry run.
		assertEquals(Collections.emptyList(), rows("select * from V_IPNET where poolname = 'qp-bad'"));
	}

	/**
	 * Stores a host directly through the IPHost bean on its own connection, always in pool
	 * qp-hosts with four entries, so the screens have a row to find.
	 */
	private static void storeIPHost(String ip, String family, String parent, String start) throws Exception {
		try (java.sql.Connection con = com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet
				.getDatasource("inventory").getConnection()) {
			com.hp.ov.activator.vpn.inventory.IPHost host = new com.hp.ov.activator.vpn.inventory.IPHost();
			host.setIp(ip);
			host.setIpstr(ip);
			host.setPoolname("qp-hosts");
			host.setParentipnetaddr(parent);
			host.setStartaddress(start);
			host.setNumberofentries("4");
			host.setAddressfamily(family);
			host.store(con);
		}
	}

	/**
	 * Fetches the update form for its __HASH_CODE, then posts the caller's fields with the key,
	 * pool and entry count, returning the page from the commit.
	 */
	private String updateIPHost(String ip, String... fields) throws Exception {
		String form = get("/SAVPN/UpdateFormIPHost.do", "datasource", "inventory", "_pk_", ip);
		return post("/SAVPN/UpdateCommitIPHost.do", with(fields, "datasource", "inventory", "_pk_", ip, "__HASH_CODE",
				input(form, "__HASH_CODE"), "ip", ip, "poolname", "qp-hosts", "numberofentries", "4"));
	}

	@Test
	public void ipHost() throws Exception {
		// The host is stored outside the screens, and the rest of the test goes through them.
		storeIPHost("10.6.0.1", "IPv4", "10.6.0.0/24", "10.6.0.1");
		assertContains(post("/SAVPN/SearchCommitIPHost.do", "datasource", "inventory", "tab_name", "qpHosts", "poolname", "qp-hosts"),
				"One item found.", "_pk_=10.6.0.1");
		assertContains(get("/SAVPN/ViewFormIPHost.do", "datasource", "inventory", "ip", "10.6.0.1"), "<td>10.6.0.0/24</td>");
		// ipstr is changed to free text and shown on the returned page.
		assertContains(updateIPHost("10.6.0.1", "ipstr", "router loopback", "parentipnetaddr", "10.6.0.0/24", "startaddress",
				"10.6.0.1", "addressfamily", "IPv4"), "<td>router loopback</td>");
		// The new ipstr is also in the view, not only on the page.
		assertEquals("router loopback", rows("select ipstr from V_IPHOST where ip = '10.6.0.1'").get(0).get(0));
		assertContains(get("/SAVPN/DeleteCommitIPHost.do", "datasource", "inventory", "_pk_", "10.6.0.1"), "The item was deleted.");
		assertEquals(Collections.emptyList(), rows("select * from V_IPHOST where ip = '10.6.0.1'"));
	}

	@Test
	public void ipHostChecksItsIPv4AndIPv6Addresses() throws Exception {
		storeIPHost("10.6.1.1", "IPv4", "10.6.1.0/24", "10.6.1.1");
		// 256 is outside an IPv4 octet, so the start address is refused.
		assertContains(updateIPHost("10.6.1.1", "parentipnetaddr", "10.6.1.0/24", "startaddress", "10.6.1.256", "addressfamily",
				"IPv4"), "Startaddress must be an IPv4 address.");
		// A /31 parent is out of range for IPv4.
		assertContains(updateIPHost("10.6.1.1", "parentipnetaddr", "10.6.1.0/31", "startaddress", "10.6.1.1", "addressfamily",
				"IPv4"), "Parentipnetaddripv4mask is out of range.");
		storeIPHost("2001:db8:6::1", "IPv6", "2001:db8:6::/64", "2001:db8:6::1");
		// An IPv4 start address on an IPv6 host is refused.
		assertContains(updateIPHost("2001:db8:6::1", "parentipnetaddr", "2001:db8:6::/64", "startaddress", "10.6.1.1",
				"addressfamily", "IPv6"), "Startaddress must be an IPv6 address.");
		// A /127 parent is out of range for IPv6.
		assertContains(updateIPHost("2001:db8:6::1", "parentipnetaddr", "2001:db8:6::/127", "startaddress", "2001:db8:6::1",
				"addressfamily", "IPv6"), "Parentipnetaddripv6mask is out of range.");
		// Both hosts keep their original parents, so none of the four refused updates was stored;
		// ordered by ip, the IPv4 host sorts first.
		assertEquals(Arrays.asList(Arrays.asList("10.6.1.0/24"), Arrays.asList("2001:db8:6::/64")),
				rows("select parentipnetaddr from V_IPHOST where poolname = 'qp-hosts' order by ip"));
	}

	@Test
	public void asbrRateLimitStartsTheLinkJob() throws Exception {
		// A flow point for qp-asbr with rate limit qp-10m and QoS qp-gold, plus the new rate limit
		// and a policy mapping for the new profile.
		sql("insert into V_ASBRFLOWPOINT (terminationpointid, asbrserviceid, qosprofile_in, ratelimit_in) values ('qp-asbr-tp', 'qp-asbr', 'qp-gold', 'qp-10m')",
				"insert into V_RATELIMIT (ratelimitname, compliant) values ('qp-asbr-20m', 'compliant')",
				"insert into V_POLICYMAPPING (tclassname, profilename) values ('asbr_any', 'qp-asbr-silver')");
		String form = get("/SAVPN/UpdateFormASBRRateLimit.do", "datasource", "inventory", "_pk_", "qp-asbr");
		// The form prefills the current rate limit and QoS from the flow point.
		assertContains(form, "name=\"ratelimit\" value=\"qp-10m\"", "name=\"oldqos\" value=\"qp-gold\"");
		// The old values are read back from the form's inputs and sent with the new ones.
		assertContains(post("/SAVPN/UpdateCommitASBRRateLimit.do", "datasource", "inventory", "asbrserviceid", "qp-asbr", "ratelimit",
				"qp-asbr-20m", "oldratelimit", input(form, "oldratelimit"), "qos", "qp-asbr-silver", "oldqos", input(form, "oldqos")),
				"The change was sent to the workflow.");
		// Exactly one job is started.
		assertEquals(1, jobs.started().size());
		// The job gets the service, new and old rate limits and new and old profile names.
		assertContains(jobs.started().get(0), "startAndWaitForJob ModifyASBRLinkRateLimit", "asbr_serviceId=qp-asbr", "new_ratelimit=qp-asbr-20m",
				"old_ratelimit=qp-10m", "ProfileName=qp-asbr-silver", "old_ProfileName=qp-gold");
	}

	@Test
	public void asbrRateLimitOfASharedVlanStartsTheInterfaceJob() throws Exception {
		// The interface description qp-5m_qp-bronze holds a rate limit and a QoS name joined by an
		// underscore.
		sql("insert into CR_TERMINATIONPOINT (terminationpointid, name) values ('qp-vlan-tp', 'ge-0/0/1.7')",
				"insert into CR_INTERFACE (terminationpointid, description) values ('qp-vlan-tp', 'qp-5m_qp-bronze')");
		String form = get("/SAVPN/UpdateFormASBRRateLimit.do", "datasource", "inventory", "_pk_", "qp-vlan-tp", "sharedvlan", "true");
		// With sharedvlan=true the form reads the rate limit and QoS from that description: qp-5m
		// and qp-bronze.
		assertContains(form, "name=\"ratelimit\" value=\"qp-5m\"", "name=\"oldqos\" value=\"qp-bronze\"");
		Form save = Form.of(form, "UpdateCommitASBRRateLimit").set("ratelimit", "qp-asbr-20m").set("qos", "qp-bronze");
		assertContains(post(save.action, save.parameters()), "The change was sent to the workflow.");
		// A shared VLAN starts the router interface job instead, with asbrflag false.
		assertContains(jobs.started().get(0), "startAndWaitForJob ModifyRouterInterfaceRateLimit", "TPIdSharedByFixedVPLS=qp-vlan-tp",
				"new_ratelimit=qp-asbr-20m", "asbrflag=false");
	}

	@Test
	public void asbrRateLimitOfASharedVlanWhoseDescriptionNamesNoQosOpens() throws Exception {
		// A description with no underscore, qp-5m, yields just a rate limit.
		sql("insert into CR_TERMINATIONPOINT (terminationpointid, name) values ('qp-plain-tp', 'ge-0/0/2.7')",
				"insert into CR_INTERFACE (terminationpointid, description) values ('qp-plain-tp', 'qp-5m')");
		// The form still opens, with the whole description as rate limit and an empty old QoS.
		assertContains(get("/SAVPN/UpdateFormASBRRateLimit.do", "datasource", "inventory", "_pk_", "qp-plain-tp", "sharedvlan", "true"),
				"name=\"ratelimit\" value=\"qp-5m\"", "name=\"oldqos\" value=\"\"");
	}

	@Test
	public void asbrRateLimitNeedsItsService() throws Exception {
		// Without asbrserviceid the commit is refused by the required-field check.
		assertContains(post("/SAVPN/UpdateCommitASBRRateLimit.do", "datasource", "inventory", "ratelimit", "qp-asbr-20m"),
				"Asbrserviceid is required.");
		// A refused commit starts no job.
		assertEquals(Collections.emptyList(), jobs.started());
	}
}
