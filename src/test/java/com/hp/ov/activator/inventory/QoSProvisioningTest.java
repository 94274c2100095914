package com.hp.ov.activator.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The SAVPN screens of QoS and provisioning settings: policies, mappings, queues, work orders, IP pools and nets. */
public class QoSProvisioningTest extends WebTestCase {

	private static String[] with(String[] fields, String... more) {
		List<String> all = new ArrayList<String>(Arrays.asList(more));
		all.addAll(Arrays.asList(fields));
		return all.toArray(new String[0]);
	}

	/** The fields with one of them set to another value. */
	private static String[] changed(String[] fields, String name, String value) {
		String[] copy = fields.clone();
		for (int i = 0; i + 1 < copy.length; i += 2) {
			copy[i + 1] = copy[i].equals(name) ? value : copy[i + 1];
		}
		return copy;
	}

	/**
	 * Creates an item (its view opens), finds it by its first field, updates one field (when the
	 * module can) and deletes it, checking the table row by row.
	 */
	private void createSearchViewUpdateDelete(String screen, String table, String where, String pk, String[] fields,
			String column, String value) throws Exception {
		Object[] key = pk.split("\\|\\|");
		String view = post("/SAVPN/CreationCommit" + screen + ".do", with(fields, "datasource", "inventory"));
		assertContains(view, "<td>" + fields[1] + "</td>", "DeleteCommit" + screen + ".do");
		assertEquals(1, rows("select * from " + table + " where " + where, key).size());

		String list = post("/SAVPN/SearchCommit" + screen + ".do", "datasource", "inventory", "tab_name", "qp" + screen,
				fields[0], fields[1]);
		assertContains(list, "One item found.", "ViewForm" + screen + ".do?datasource=inventory&amp;_pk_=");

		if (column != null) {
			String form = get("/SAVPN/UpdateForm" + screen + ".do", "datasource", "inventory", "_pk_", pk);
			String updated = post("/SAVPN/UpdateCommit" + screen + ".do", with(changed(fields, column, value), "datasource",
					"inventory", "_pk_", pk, "__HASH_CODE", input(form, "__HASH_CODE")));
			assertContains(updated, "<td>" + value + "</td>");
			assertTrue(value.equalsIgnoreCase(rows("select " + column + " from " + table + " where " + where, key).get(0).get(0)));
		}

		assertContains(get("/SAVPN/DeleteCommit" + screen + ".do", "datasource", "inventory", "_pk_", pk), "The item was deleted.");
		assertEquals(Collections.emptyList(), rows("select * from " + table + " where " + where, key));
	}

	@Test
	public void activePolicies() throws Exception {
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
		String page = post("/SAVPN/CreationCommitDelayedActivation.do", "datasource", "inventory", "daname", "",
				"numberofretries", "3", "days", "one", "hours", "2", "minutes", "0");
		assertContains(page, "Daname is required.", "Days must be a number.", "action=\"/SAVPN/CreationCommitDelayedActivation.do\"");
		assertEquals(Collections.emptyList(), rows("select daname from V_DELAYEDACTIVATION where days is null"));
	}

	@Test
	public void l2InterfaceTypes() throws Exception {
		createSearchViewUpdateDelete("L2InterfaceTypes", "V_L2INTERFACETYPES", "type = ?", "qp-l2", new String[] { "type",
				"qp-l2", "description", "Ethernet" }, "description", "Frame relay");
	}

	@Test
	public void aKeyThatAlreadyExistsIsNotStoredTwice() throws Exception {
		post("/SAVPN/CreationCommitL2InterfaceTypes.do", "datasource", "inventory", "type", "qp-twice", "description", "first");
		String page = post("/SAVPN/CreationCommitL2InterfaceTypes.do", "datasource", "inventory", "type", "qp-twice",
				"description", "second");
		assertContains(page, "The item could not be stored.");
		assertEquals(Arrays.asList(Arrays.asList("first")), rows("select description from V_L2INTERFACETYPES where type = 'qp-twice'"));
	}

	@Test
	public void anItemThatIsNotThereIsNotFound() throws Exception {
		assertContains(get("/SAVPN/ViewFormL2InterfaceTypes.do", "datasource", "inventory", "type", "qp-none"), "The item was not found.");
	}

	@Test
	public void priorityMap() throws Exception {
		createSearchViewUpdateDelete("PriorityMap", "V_PRIORITYMAP", "priorityname = ?", "qp-gold", new String[] {
				"priorityname", "qp-gold", "priority", "5" }, "priority", "9");
	}

	@Test
	public void priorityMapNeedsANumber() throws Exception {
		assertContains(post("/SAVPN/CreationCommitPriorityMap.do", "datasource", "inventory", "priorityname", "qp-x", "priority",
				"high"), "Priority must be a number.");
		assertEquals(Collections.emptyList(), rows("select * from V_PRIORITYMAP where priorityname = 'qp-x'"));
	}

	@Test
	public void protocolTypes() throws Exception {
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
		createSearchViewUpdateDelete("WorkorderURL", "V_WORKORDERURL", "wodistributionid = ?", "7001", new String[] {
				"wodistributionid", "7001", "webserver", "wo.example.com", "email", "ops@example.com", "location", "Paris",
				"region", "qp-west" }, "region", "qp-east");
	}

	@Test
	public void serviceMapping() throws Exception {
		createSearchViewUpdateDelete("ServiceMapping", "V_SERVICEMAPPING", "actionname = ? and service_name = ?",
				"qp-add||qp-l3vpn", new String[] { "actionname", "qp-add", "service_name", "qp-l3vpn", "workflow_name",
						"AddSite", "autoundo", "yes" }, "workflow_name", "AddSiteV2");
	}

	@Test
	public void serviceParameter() throws Exception {
		createSearchViewUpdateDelete("ServiceParameter", "V_SERVICEPARAMETER", "serviceid = ? and attribute = ?",
				"qp-svc||mtu", new String[] { "serviceid", "qp-svc", "attribute", "mtu", "value", "1500" }, "value", "9000");
	}

	@Test
	public void setupCEWorkorder() throws Exception {
		createSearchViewUpdateDelete("SetupCE_Workorder", "V_SETUPCE_WORKORDER", "serviceid = ?", "qp-svc", new String[] {
				"serviceid", "qp-svc", "woname", "qp-wo", "wo_content", "interface up", "creationtime", "01-02-2024" },
				"woname", "qp-wo2");
	}

	@Test
	public void setupCEWorkorderNeedsADate() throws Exception {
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
		assertContains(post("/SAVPN/CreationCommitQueue.do", "datasource", "inventory", "name", "qp-qx", "type", "email",
				"emailserver", "mail", "sleeptime", "soon"), "Sleeptime must be a number.");
		assertEquals(Collections.emptyList(), rows("select * from V_QUEUE where name = 'qp-qx'"));
	}

	@Test
	public void aQueueIsActivatedAndEmptiedThroughItsForm() throws Exception {
		post("/SAVPN/CreationCommitQueue.do", "datasource", "inventory", "name", "qp-q2", "type", "email", "state", "inactive",
				"emailserver", "mail", "sleeptime", "10");
		post("/SAVPN/CreationCommitQueue_Message.do", "datasource", "inventory", "messageid", "qp-m2", "queuename", "qp-q2",
				"messagestate", "new", "messagename", "order");
		assertContains(get("/SAVPN/QueueForm.do", "datasource", "inventory", "_pk_", "qp-q2", "action", "active"), "<td>active</td>");
		assertEquals("active", rows("select state from V_QUEUE where name = 'qp-q2'").get(0).get(0));
		get("/SAVPN/QueueForm.do", "datasource", "inventory", "_pk_", "qp-q2", "action", "deleteMessages");
		assertEquals(Collections.emptyList(), rows("select * from V_QUEUE_MESSAGE where queuename = 'qp-q2'"));
	}

	@Test
	public void queueMessage() throws Exception {
		createSearchViewUpdateDelete("Queue_Message", "V_QUEUE_MESSAGE", "messageid = ?", "qp-m", new String[] { "messageid",
				"qp-m", "queuename", "qp-q", "messagestate", "new", "destination", "crm", "messagename", "order", "message",
				"<order/>" }, "messagestate", "sent");
	}
}
