/*
 * Drives the SAVPN inventory screens for route control, paths, LSPs and multicast end to end: each
 * test posts or opens screen URLs through the WebTestCase helpers, checks the returned HTML, and
 * checks the outcome in the inventory tables through rows or in the jobs that the Jobs rule
 * records. Screens that store rows are checked against their tables. Screens that hand work to
 * workflows are checked against the recorded log messages, read by index, so jobs.started().get(0)
 * is the first job of that test. Rows the screens do not store are seeded first with insert or sql
 * merges, as storeLSPToUpdate does, and the plain table screens share the
 * createSearchViewUpdateDelete walk.
 */
package com.hp.ov.activator.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;

/** The SAVPN screens of LSPs, paths, multicast and route control. */
public class LSPMulticastTest extends WebTestCase {
	/** The jobs that the screens start (LSP and multicast profile create, update and delete). */
	@Rule
	public final Jobs jobs = new Jobs();


	/**
	 * Puts the datasource=inventory pair in front of the given pairs, so that each commit goes to
	 * the inventory data source; for example {"pathid", "p"} becomes {"datasource", "inventory",
	 * "pathid", "p"}. The copy into a new ArrayList is needed because the list from Arrays.asList
	 * has a fixed size and addAll on it would throw.
	 */
	private static String[] with(String[] fields) {
		List<String> all = new ArrayList<String>(Arrays.asList("datasource", "inventory"));
		all.addAll(Arrays.asList(fields));
		return all.toArray(new String[0]);
	}

	/**
	 * Creates an item from the fields (name, value, ...), finds it by its first field, views it,
	 * changes one field (none when changed is null) and deletes it, checking the table after each
	 * step; pk is the key as the screens pass it in _pk_.
	 */
	private void createSearchViewUpdateDelete(String screen, String table, String pk, String[] fields, String changed,
			String newValue) throws Exception {
		// The first name/value pair is the key for every row check, search and page check below,
		// so it must be a real column of the table and its value must be unique to this test.
		String keyColumn = fields[0];
		String key = fields[1];
		// Creation is expected to end on the new item's view, which shows the key and links to its
		// update form.
		String created = post("/SAVPN/CreationCommit" + screen + ".do", with(fields));
		assertContains(created, "<td>" + key + "</td>", "UpdateForm" + screen + ".do");
		assertEquals(1, rows("select * from " + table + " where " + keyColumn + " = ?", key).size());

		String list = post("/SAVPN/SearchCommit" + screen + ".do", "datasource", "inventory", "tab_name", screen, keyColumn, key);
		// The pk's "|" characters appear URL-encoded in the view link, and the & between
		// parameters is written &amp; in HTML; for example "lmt-rc||vrf-a||ne-a" must appear as
		// _pk_=lmt-rc%7C%7Cvrf-a%7C%7Cne-a.
		assertContains(list, "One item found.", "ViewForm" + screen + ".do?datasource=inventory&amp;_pk_=" + pk.replace("|", "%7C"));
		String view = open(list, "ViewForm" + screen);
		assertContains(view, "<td>" + key + "</td>");

		if (changed != null) {
			String form = open(view, "UpdateForm" + screen);
			// The update post carries the _pk_ and the __HASH_CODE that the update form holds;
			// without them the commit would not address the row that was just created.
			List<String> update = new ArrayList<String>(Arrays.asList("_pk_", pk, "__HASH_CODE", input(form, "__HASH_CODE")));
			// Every field is sent again in pairs, and only the value of the changed column is
			// replaced; in rc, for example, type goes from hub to spoke while rcname, vpnname and
			// the rest keep their created values.
			for (int i = 0; i < fields.length; i += 2) {
				update.add(fields[i]);
				update.add(fields[i].equals(changed) ? newValue : fields[i + 1]);
			}
			assertContains(post("/SAVPN/UpdateCommit" + screen + ".do", with(update.toArray(new String[0]))), "<td>" + newValue + "</td>");
			// Checking the key and the new value together shows that the same row was changed and
			// that no second row was added.
			assertEquals(1, rows("select * from " + table + " where " + keyColumn + " = ? and " + changed + " = ?", key, newValue).size());
		}

		// The delete link is opened from the view page that was loaded before the update, so the
		// link must stay valid after the update.
		assertContains(open(view, "DeleteCommit" + screen), "The item was deleted.");
		// Comparing with an empty list rather than a size makes a failure print the rows that were
		// left behind.
		assertEquals(Collections.emptyList(), rows("select * from " + table + " where " + keyColumn + " = ?", key));
	}

	@Test
	public void rc() throws Exception {
		// asn is sent blank, so this test also shows that creating an RC accepts an empty asn.
		createSearchViewUpdateDelete("RC", "V_RC", "lmt-rc", new String[] { "rcname", "lmt-rc", "vpnname", "vpn-a", "l3vpnid", "l3-a",
				"asn", "", "rtexport", "1", "rtimport", "2", "type", "hub" }, "type", "spoke");
	}

	@Test
	public void rcRequiresItsRouteTargets() throws Exception {
		// rtexport and rtimport are left out, so the page must name both as required, offer the
		// creation form again and store no row.
		String page = post("/SAVPN/CreationCommitRC.do", "datasource", "inventory", "rcname", "lmt-rc-empty", "l3vpnid", "l3-a",
				"type", "hub");
		assertContains(page, "Rtexport is required.", "Rtimport is required.", "action=\"/SAVPN/CreationCommitRC.do\"");
		assertEquals(Collections.emptyList(), rows("select rcname from V_RC where rcname = ?", "lmt-rc-empty"));
	}

	@Test
	public void rcMembership() throws Exception {
		// The key joins rcname, vrfname and ne_id with "||" in that order, which is not the order
		// of the fields; changed is null, so the update step is skipped.
		createSearchViewUpdateDelete("RCMembership", "V_RCMEMBERSHIP", "lmt-rc||vrf-a||ne-a",
				new String[] { "rcname", "lmt-rc", "ne_id", "ne-a", "vrfname", "vrf-a" }, null, null);
	}

	@Test
	public void rcMembershipKeyThatExistsIsNotStoredTwice() throws Exception {
		// The same pairs are posted twice; the second create must be refused and only one row must
		// remain.
		String[] fields = { "datasource", "inventory", "rcname", "lmt-rc-twice", "ne_id", "ne-a", "vrfname", "vrf-a" };
		post("/SAVPN/CreationCommitRCMembership.do", fields);
		assertContains(post("/SAVPN/CreationCommitRCMembership.do", fields), "The item could not be stored.");
		assertEquals(1, rows("select rcname from V_RCMEMBERSHIP where rcname = ?", "lmt-rc-twice").size());
	}

	@Test
	public void path() throws Exception {
		createSearchViewUpdateDelete("Path", "V_PATH", "lmt-path",
				new String[] { "pathid", "lmt-path", "tporigin", "tp-1", "tpdestination", "tp-2" }, "tpdestination", "tp-3");
	}

	@Test
	public void pathConnection() throws Exception {
		// Here the pk is the ordernumber value, not the connectionid, while the row checks and the
		// search still use connectionid.
		createSearchViewUpdateDelete("PathConnection", "V_PATHCONNECTION", "701",
				new String[] { "connectionid", "lmt-conn", "pathid", "lmt-path", "ordernumber", "701" }, "pathid", "lmt-path-2");
	}

	@Test
	public void pathConnectionOrderNumberIsANumberAndItsSearchRangeInOrder() throws Exception {
		// A non-numeric ordernumber must be rejected before anything is stored.
		assertContains(post("/SAVPN/CreationCommitPathConnection.do", "datasource", "inventory", "connectionid", "lmt-conn-nan",
				"pathid", "lmt-path", "ordernumber", "first"), "Ordernumber must be a number.");
		assertEquals(Collections.emptyList(), rows("select * from V_PATHCONNECTION where connectionid = ?", "lmt-conn-nan"));

		post("/SAVPN/CreationCommitPathConnection.do", "datasource", "inventory", "connectionid", "lmt-conn-range", "pathid", "lmt-path",
				"ordernumber", "711");
		// ordernumber and ordernumber___ give the two ends of a range: 710 to 712 finds the stored
		// 711, a reversed range is refused, and an end without a start is refused.
		assertContains(post("/SAVPN/SearchCommitPathConnection.do", "datasource", "inventory", "tab_name", "orders", "ordernumber", "710",
				"ordernumber___", "712"), "One item found.", "lmt-conn-range");
		assertContains(post("/SAVPN/SearchCommitPathConnection.do", "datasource", "inventory", "tab_name", "orders", "ordernumber", "712",
				"ordernumber___", "710"), "Ordernumber is out of its allowed range.");
		assertContains(post("/SAVPN/SearchCommitPathConnection.do", "datasource", "inventory", "tab_name", "orders",
				"ordernumber___", "712"), "Ordernumber: a range needs its first value too.");
	}

	@Test
	public void lspParameters() throws Exception {
		// The boolean columns are sent and compared as the strings "true" and "false".
		createSearchViewUpdateDelete("LSPParameters", "V_LSPPARAMETERS", "lmt-lsp", new String[] { "idname", "lmt-lsp", "lspenabled", "true",
				"lsptierenabled", "false", "multicastlspenabled", "true", "aggregatelspenabled", "false", "aggregatelsptierenabled", "true" },
				"lspenabled", "false");
	}

	@Test
	public void multicastParameters() throws Exception {
		createSearchViewUpdateDelete("MulticastParameters", "V_MULTICASTPARAMETERS", "lmt-mcast",
				new String[] { "idname", "lmt-mcast", "advancedjunipermulticast", "false" }, "advancedjunipermulticast", "true");
	}

	@Test
	public void mcastMigrationParam() throws Exception {
		createSearchViewUpdateDelete("MCASTMigrationParam", "V_MCASTMIGRATIONPARAM", "lmt-migration",
				new String[] { "idname", "lmt-migration", "maxmigrationjobs", "4" }, "maxmigrationjobs", "8");
	}

	@Test
	public void mcastProfileMembership() throws Exception {
		createSearchViewUpdateDelete("MCASTProfileMembership", "V_MCASTPROFILEMEMBERSHIP", "lmt-profile||att-1",
				new String[] { "mcastprofileid", "lmt-profile", "attachmentid", "att-1" }, null, null);
	}

	@Test
	public void lspVpnMembership() throws Exception {
		createSearchViewUpdateDelete("LSPVPNMembership", "V_LSPVPNMEMBERSHIP", "lmt-vpn||lsp-1",
				new String[] { "vpnid", "lmt-vpn", "lspid", "lsp-1" }, null, null);
	}

	@Test
	public void lspProfile() throws Exception {
		createSearchViewUpdateDelete("LSPProfile", "V_LSPPROFILE", "lmt-gold", new String[] { "lspprofilename", "lmt-gold",
				"lspprofileversion", "1", "type", "TE", "cos", "gold", "ct", "ct0", "bwalgorithm", "fixed", "bwallocation", "auto",
				"lspfilter", "none" }, "bwallocation", "manual");
	}

	@Test
	public void multicastSite() throws Exception {
		// With changed null, this walk covers only create, search, view and delete;
		// multicastSiteUpdateStartsTheSiteJobs checks the site's update through its jobs.
		createSearchViewUpdateDelete("MulticastSite", "V_MULTICASTSITE", "lmt-att", new String[] { "attachmentid", "lmt-att",
				"multicastloopbackaddress", "10.0.0.1", "virtualtunnelid", "7", "rpmode", "static", "rpaddress", "10.0.0.2",
				"msdplocaladdress", "10.0.0.3", "msdppeeraddress", "10.0.0.4" }, null, null);
	}

	@Test
	public void lspConnectionHasCreateViewUpdateFormAndDelete() throws Exception {
		// The create post has no single key pair, so the resulting view is checked for every
		// value, and the row is found by headpe and vpnid.
		String view = post("/SAVPN/CreationCommitLSPConnection.do", "datasource", "inventory", "headpe", "lmt-pe1", "tailpe", "lmt-pe2",
				"usagemode", "shared", "vpnid", "vpn-a");
		assertContains(view, "<td>lmt-pe1</td>", "<td>lmt-pe2</td>", "<td>shared</td>", "<td>vpn-a</td>");
		assertEquals(1, rows("select * from V_LSPCONNECTION where headpe = ? and vpnid = ?", "lmt-pe1", "vpn-a").size());
		// The update form must come prefilled, shown here by the tailpe input holding the stored
		// value.
		assertContains(open(view, "UpdateFormLSPConnection"), "name=\"tailpe\" value=\"lmt-pe2\"");
		assertContains(open(view, "DeleteCommitLSPConnection"), "The item was deleted.");
		assertEquals(Collections.emptyList(), rows("select * from V_LSPCONNECTION where headpe = ?", "lmt-pe1"));
	}

	@Test
	public void lspConnectionRequiresItsHeadPEAndVpn() throws Exception {
		// Only tailpe is sent, so both missing required fields must be reported and no row may
		// appear for that tailpe.
		assertContains(post("/SAVPN/CreationCommitLSPConnection.do", "datasource", "inventory", "tailpe", "lmt-pe-alone"),
				"Headpe is required.", "Vpnid is required.");
		assertEquals(Collections.emptyList(), rows("select * from V_LSPCONNECTION where tailpe = ?", "lmt-pe-alone"));
	}

	/** Stores a row as the workflows would (the screens leave storing to them). */
	private static void insert(String sql, Object... values) throws Exception {
		// The connection comes from the same "inventory" data source that the servlets use, so the
		// screens see the rows stored here; try-with-resources closes the statement and then the
		// connection, even when the update fails.
		try (java.sql.Connection con = com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet
				.getDatasource("inventory").getConnection(); java.sql.PreparedStatement statement = con.prepareStatement(sql)) {
			// JDBC parameters count from 1, so values[i] binds to placeholder i + 1, and the
			// number of values must match the number of ? marks.
			for (int i = 0; i < values.length; i++) {
				statement.setObject(i + 1, values[i]);
			}
			statement.executeUpdate();
		}
	}

	@Test
	public void lspSearch() throws Exception {
		// The LSP row is inserted directly because the LSP screens leave storing to the workflows;
		// only the search screen is under test here.
		insert("insert into V_LSP (lspid, headpe, tailpe, bandwidth, lspprofilename) values (?, ?, ?, ?, ?)", "lmt-lsp-1", "pe-1", "pe-2",
				"10M", "lmt-gold");
		assertContains(post("/SAVPN/SearchCommitLSP.do", "datasource", "inventory", "tab_name", "lsps", "lspid", "lmt-lsp-1"),
				"One item found.", "ViewFormLSP.do?datasource=inventory&amp;_pk_=lmt-lsp-1");
	}

	@Test
	public void multicastProfileUpdateAndDeleteStartTheProfileJob() throws Exception {
		// merge ... key makes the rate limits safe to seed again on later runs, and both are
		// needed because Form.set asserts that lmt-20M is an option of the rate-limit select.
		sql("merge into V_RATELIMIT (ratelimitname) key (ratelimitname) values ('lmt-10M')",
				"merge into V_RATELIMIT (ratelimitname) key (ratelimitname) values ('lmt-20M')");
		insert("insert into V_MULTICASTPROFILE (mcastprofileid, vpnid, multicastsource, multicastgroup, bandwidth, cos) values (?, ?, ?, ?, ?, ?)",
				"lmt-mp-1", "lmt-vpn-m", "10.9.0.1", "239.1.1.1", "lmt-10M", "gold");
		String list = post("/SAVPN/SearchCommitMulticastProfile.do", "datasource", "inventory", "tab_name", "profiles", "vpnid", "lmt-vpn-m");
		// The multicast profile's pk is vpnid||multicastsource||multicastgroup, with each "|"
		// URL-encoded.
		assertContains(list, "One item found.", "ViewFormMulticastProfile.do?datasource=inventory&amp;_pk_=lmt-vpn-m%7C%7C10.9.0.1%7C%7C239.1.1.1");
		String view = open(list, "ViewFormMulticastProfile");
		assertContains(view, "<td>lmt-mp-1</td>", "<td>gold</td>");

		Form form = Form.of(open(view, "UpdateFormMulticastProfile"), "UpdateCommitMulticastProfile");
		// The update form must preselect the stored bandwidth and cos, which Form.get reads from
		// the selected options.
		assertEquals("lmt-10M", form.get("cmbSelectRateLimit"));
		assertEquals("gold", form.get("cmbSelectQoSClass"));
		// the job's result holds the key it was started with: the update ends on the profile's view
		assertContains(post(form.action, form.set("cmbSelectRateLimit", "lmt-20M").set("cmbSelectQoSClass", "silver").parameters()),
				"<td>lmt-mp-1</td>");
		// get(0) is the modify job from the update above, and it must carry the new rate limit and
		// QoS class together with the profile's key fields.
		assertContains(jobs.started().get(0), "startAndWaitForJob MulticastProfileHandler", "action=modify", "vpn_id=lmt-vpn-m",
				"source_ip=10.9.0.1", "group_ip=239.1.1.1", "bandwidth=lmt-20M", "cos=silver");

		assertContains(open(view, "DeleteCommitMulticastProfile"), "The item was deleted.");
		// get(1) is the second job of the test, the delete, and it identifies the profile by the
		// same vpn, source and group.
		assertContains(jobs.started().get(1), "startAndWaitForJob MulticastProfileHandler", "action=delete", "vpn_id=lmt-vpn-m",
				"source_ip=10.9.0.1", "group_ip=239.1.1.1");
	}

	@Test
	public void multicastProfileCreateStartsTheProfileJob() throws Exception {
		sql("merge into V_RATELIMIT (ratelimitname) key (ratelimitname) values ('lmt-10M')");
		// Every select value set here must be one of the page's options, because Form.set asserts
		// it; lmt-10M is merged first for that reason.
		Form form = Form.of(get("/SAVPN/CreationFormMulticastProfile.do", "datasource", "inventory"), "CreationCommitMulticastProfile")
				.set("vpnid", "lmt-vpn-c").set("multicastsource", "10.9.0.2").set("multicastgroup", "239.1.1.2").set("bandwidth", "lmt-10M")
				.set("cos", "gold").set("cmbSelectSourceIP", "10.9.0.2").set("cmbSelectGroupIPPool", "lmt-groups")
				.set("cmbSelectRateLimit", "lmt-10M").set("cmbSelectQoSClass", "gold");
		post(form.action, form.parameters());
		assertEquals(1, jobs.started().size());
		// Exactly one create job is expected; it must carry source_ip_pool and group_ip as "empty"
		// while the chosen group pool goes in group_ip_pool.
		assertContains(jobs.started().get(0), "startAndWaitForJob MulticastProfileHandler", "action=create", "vpn_id=lmt-vpn-c",
				"source_ip=10.9.0.2", "source_ip_pool=empty", "group_ip=empty", "group_ip_pool=lmt-groups", "bandwidth=lmt-10M", "cos=gold");
	}

	@Test
	public void multicastProfileRequiresItsSourceGroupBandwidthAndCos() throws Exception {
		assertContains(post("/SAVPN/CreationCommitMulticastProfile.do", "datasource", "inventory", "vpnid", "lmt-vpn-r"),
				"Multicastsource is required.", "Multicastgroup is required.", "Bandwidth is required.", "Cos is required.");
		// A create that fails validation must start no job at all.
		assertEquals(Collections.emptyList(), jobs.started());
	}

	@Test
	public void multicastSiteUpdateStartsTheSiteJobs() throws Exception {
		// The site is created with rpmode Disabled so that the update page starts from that mode.
		post("/SAVPN/CreationCommitMulticastSite.do", "datasource", "inventory", "attachmentid", "lmt-att-u", "multicastloopbackaddress",
				"10.0.0.1", "virtualtunnelid", "7", "rpmode", "Disabled");
		String page = open(get("/SAVPN/ViewFormMulticastSite.do", "datasource", "inventory", "attachmentid", "lmt-att-u"),
				"UpdateFormMulticastSite");
		// The update page holds two forms that post to UpdateCommitMulticastSite: index 0 edits
		// the RP settings and index 1 assigns a multicast profile.
		Form local = Form.of(page, "UpdateCommitMulticastSite", 0);
		assertEquals("lmt-att-u", local.get("AttachmentId"));
		assertEquals("Disabled", local.get("cmbRPMode"));
		local.set("cmbRPMode", "Local").set("cmbLocalRPPool", "lmt-rp-pool").set("selectRPIPLocalManual", "10.0.0.9");
		assertContains(post(local.action, local.parameters()), "<td>lmt-att-u</td>");
		// msdp_mode is expected empty because no MSDP value was chosen in the local form.
		assertContains(jobs.started().get(0), "startAndWaitForJob ModifyMulticastSiteHandler", "attachment_id=lmt-att-u", "rp_mode=Local",
				"rp_pool=lmt-rp-pool", "rp_address=10.0.0.9", "msdp_mode=");

		// The assign form is taken from the same page, so the values filled into the first form do
		// not reach it.
		Form assign = Form.of(page, "UpdateCommitMulticastSite", 1).set("vpn_id", "lmt-vpn-s").set("mcastprofileid", "lmt-mp-a");
		post(assign.action, assign.parameters());
		assertContains(jobs.started().get(1), "startAndWaitForJob MulticastProfileAssignHandler", "new_profiles=[lmt-mp-a]",
				"is_assign=true", "vpn_id=lmt-vpn-s", "attachment_id=lmt-att-u");
	}

	@Test
	public void multicastSiteUpdateRequiresItsLoopbackTunnelAndRPMode() throws Exception {
		// The pk and attachment id are present but the required site fields are missing, so the
		// update must be refused and start no job.
		assertContains(post("/SAVPN/UpdateCommitMulticastSite.do", "datasource", "inventory", "_pk_", "lmt-att-r", "attachmentid",
				"lmt-att-r", "AttachmentId", "lmt-att-r"), "Multicastloopbackaddress is required.", "Virtualtunnelid is required.",
				"Rpmode is required.");
		assertEquals(Collections.emptyList(), jobs.started());
	}

	/** The LSP create page with its head PE and addresses filled in, in its manual (0) or aggregated (1) form. */
	private Form lspCreateForm(int way) throws Exception {
		// The merge makes lmt-10M available where the form offers rate limits; way picks the n-th
		// CreationCommitLSP form of the page, 0 or 1, and both forms get the same head PE and
		// addresses.
		sql("merge into V_RATELIMIT (ratelimitname) key (ratelimitname) values ('lmt-10M')");
		return Form.of(get("/SAVPN/CreationFormLSP.do", "datasource", "inventory"), "CreationCommitLSP", way).set("headpe", "lmt-pe-1")
				.set("headip", "10.0.0.1").set("headvpnip", "10.1.0.1");
	}

	@Test
	public void lspCreateStartsTheLSPJob() throws Exception {
		Form form = lspCreateForm(0).set("vpnid", "lmt-vpn-l").set("headpeid", "lmt-pe-1").set("tailpebox", "lmt-pe-2")
				.set("cosbox", "gold").set("bandwidth", "lmt-10M");
		assertContains(post(form.action, form.parameters()), "<h1>LSP</h1>", "The LSP creation request was handed on to the workflow.");
		assertEquals(1, jobs.started().size());
		assertContains(jobs.started().get(0), "startAndWaitForJob LSP_ProccessInvDrivenRequest", "mode=Manual", "vpnid=lmt-vpn-l",
				"headpeid=lmt-pe-1", "tailpeid=lmt-pe-2", "selectedcos=gold", "selectedbw=lmt-10M", "inv_action=true");
	}

	@Test
	public void lspCreateOfAggregatedRowsTakesTheCompleteOnesAndNeedsTheirCount() throws Exception {
		// Row 1 is complete and row 2 has only its head and tail, so the job's aggregatedlsps must
		// list row 1 alone.
		Form form = lspCreateForm(1).set("headpebox1", "lmt-pe-1").set("tailpebox1", "lmt-pe-2").set("cosbox1", "gold")
				.set("bandwidth1", "10M").set("headpebox2", "lmt-pe-3").set("tailpebox2", "lmt-pe-4");
		// rowsuffix comes from the page, and the commit relies on it to know how many rows to
		// read.
		assertEquals("3", form.get("rowsuffix"));
		assertContains(post(form.action, form.parameters()), "The aggregated LSP creation request was handed on to the workflow.");
		assertContains(jobs.started().get(0), "startAndWaitForJob LSP_ProccessInvDrivenRequest", "mode=Aggregated",
				"aggregatedlsps=[lmt-pe-1,lmt-pe-2,gold,10M]");

		// With a blank rowsuffix the commit fails parsing it, and the page shows the
		// NumberFormatException text, quoted as &quot;; the job count staying at 1 shows that no
		// second job started.
		form = lspCreateForm(1).set("rowsuffix", "");
		assertContains(post(form.action, form.parameters()), "The item could not be stored.", "For input string: &quot;&quot;");
		assertEquals(1, jobs.started().size());
	}

	@Test
	public void lspCreateRequiresItsHeadPEAndAddresses() throws Exception {
		assertContains(post("/SAVPN/CreationCommitLSP.do", "datasource", "inventory", "vpnid", "lmt-vpn-l", "tailpe", "lmt-pe-2"),
				"Headpe is required.", "Headip is required.", "Headvpnip is required.");
		assertEquals(Collections.emptyList(), jobs.started());
	}

	/** An LSP from lmt-pe-u (of a network in region lmt-region) with its profile, as the LSP jobs store them. */
	private static void storeLSPToUpdate(String lspid) throws Exception {
		// Seeds the network with its region, the head PE inside it, a profile whose allocation is
		// auto and both rate limits; the merges let two LSPs share these rows and let the tests
		// run again.
		sql("merge into CR_NETWORK (networkid, region) key (networkid) values ('lmt-net-u', 'lmt-region')",
				"merge into V_NETWORK (networkid) key (networkid) values ('lmt-net-u')",
				"merge into CR_NETWORKELEMENT (networkelementid, networkid) key (networkelementid) values ('lmt-pe-u', 'lmt-net-u')",
				"merge into V_NETWORKELEMENT (networkelementid) key (networkelementid) values ('lmt-pe-u')",
				"merge into V_LSPPROFILE (lspprofilename, bwallocation) key (lspprofilename) values ('lmt-profile-u', 'auto')",
				"merge into V_RATELIMIT (ratelimitname) key (ratelimitname) values ('lmt-10M')",
				"merge into V_RATELIMIT (ratelimitname) key (ratelimitname) values ('lmt-20M')");
		insert("insert into V_LSP (lspid, headpe, tailpe, headip, headvpnip, bandwidth, lspprofilename) values (?, ?, ?, ?, ?, ?, ?)",
				lspid, "lmt-pe-u", "lmt-pe-2", "10.0.0.1", "10.1.0.1", "lmt-10M", "lmt-profile-u");
	}

	/** Saves the LSP's update page with another bandwidth and allocation. */
	private String updateLSP(String lspid, String bandwidth, String bwAllocation) throws Exception {
		String view = get("/SAVPN/ViewFormLSP.do", "datasource", "inventory", "lspid", lspid);
		Form form = Form.of(open(view, "UpdateFormLSP"), "UpdateCommitLSP");
		// The page must show the profile's stored allocation, auto, before it is changed; tests
		// that reuse lmt-profile-u depend on storeLSPToUpdate resetting it to auto.
		assertEquals("auto", form.get("bwAllocation"));
		form.set("bandwidth", bandwidth).set("bwAllocation", bwAllocation);
		return post(form.action, form.parameters());
	}

	@Test
	public void lspUpdateOfItsBandwidthStartsTheLSPJob() throws Exception {
		storeLSPToUpdate("lmt-lsp-u1");
		assertContains(updateLSP("lmt-lsp-u1", "lmt-20M", "manual"), "<td>lmt-lsp-u1</td>");
		// The region in the job comes from the network of the LSP's head PE, lmt-region, as seeded
		// by storeLSPToUpdate.
		assertContains(jobs.started().get(0), "startAndWaitForJob LSP_ProccessInvDrivenRequest", "key=2", "region=lmt-region",
				"inv_action=true");
	}

	@Test
	public void lspsOfAListAreUpdatedAndDeletedAtOnce() throws Exception {
		storeLSPToUpdate("lmt-lsp-m1");
		storeLSPToUpdate("lmt-lsp-m2");
		// The trailing * makes the search match both LSPs stored with head PE lmt-pe-u.
		Form search = Form.of(get("/SAVPN/SearchFormLSP.do", "datasource", "inventory"), "SearchCommitLSP").set("headpe", "lmt-pe-u*");
		String list = post(search.action, search.parameters());
		// The list page has one bandwidth input per LSP, named bandwidth followed by the lspid;
		// only m2 is changed, so the job must list m2 alone with its new rate limit.
		Form update = Form.of(list, "UpdateCommitLSP").set("bandwidthlmt-lsp-m2", "lmt-20M");
		assertEquals("lmt-pe-u", update.get("headpe"));
		assertEquals("lmt-10M", update.get("bandwidthlmt-lsp-m1"));
		assertContains(post(update.action, update.parameters()), "The change of the listed LSPs' bandwidths was handed on to the workflow.");
		assertContains(jobs.started().get(0), "startAndWaitForJob LSP_ProccessInvDrivenRequest", "mode=Aggregated", "aggregatedmodify=true",
				"aggregatedlsps=[lmt-lsp-m2,lmt-20M]");

		// check is called once for each value because every listed LSP has its own lspid checkbox,
		// and only checked boxes are posted.
		Form delete = Form.of(list, "DeleteCommitLSP").check("lspid", "lmt-lsp-m1").check("lspid", "lmt-lsp-m2").set("usagemode", "shared");
		assertContains(post(delete.action, delete.parameters()), "The item was deleted.");
		assertContains(jobs.started().get(1), "startAndWaitForJob LSP_ProccessInvDrivenRequest", "lspbean_array=[lmt-lsp-m1, lmt-lsp-m2]",
				"usage_mode=shared", "is_multi=true");
	}

	@Test
	public void lspUpdateOfTheSameBandwidthChangesOnlyItsProfilesAllocation() throws Exception {
		storeLSPToUpdate("lmt-lsp-u3");
		assertContains(updateLSP("lmt-lsp-u3", "lmt-10M", "manual"), "<td>lmt-lsp-u3</td>");
		// With the bandwidth unchanged, only the profile's allocation is written to the table, and
		// the last assertion of this test shows that no job started.
		assertEquals("manual", rows("select bwallocation from V_LSPPROFILE where lspprofilename = 'lmt-profile-u'").get(0).get(0));
		// saved unchanged, the page keeps the profile's allocation
		Form form = Form.of(get("/SAVPN/UpdateFormLSP.do", "datasource", "inventory", "_pk_", "lmt-lsp-u3"), "UpdateCommitLSP");
		assertEquals("manual", form.get("bwAllocation"));
		post(form.action, form.parameters());
		assertEquals("manual", rows("select bwallocation from V_LSPPROFILE where lspprofilename = 'lmt-profile-u'").get(0).get(0));
		assertEquals(Collections.emptyList(), jobs.started());
	}

	@Test
	public void lspDeleteStartsTheLSPJob() throws Exception {
		// This LSP has no profile row, unlike those stored by storeLSPToUpdate, and the delete
		// from its view must still start the job for it.
		insert("insert into V_LSP (lspid, headpe, tailpe, bandwidth) values (?, ?, ?, ?)", "lmt-lsp-del", "lmt-pe-1", "lmt-pe-2", "10M");
		String view = get("/SAVPN/ViewFormLSP.do", "datasource", "inventory", "lspid", "lmt-lsp-del");
		assertContains(open(view, "DeleteCommitLSP"), "The item was deleted.");
		assertContains(jobs.started().get(0), "startAndWaitForJob LSP_ProccessInvDrivenRequest", "lspbean_array=[lmt-lsp-del]", "key=0");
	}
}
