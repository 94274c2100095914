/*
 * Tests the discovery-load and integration-setting screens of the resource model web application
 * by sending creation, search, update and delete requests and checking both the pages and the
 * table rows. send adds the datasource pair to each call. update rebuilds a whole form from the
 * update page's inputs and selected options, overrides the named fields and posts it back, so
 * every field not named keeps the value the page showed. assertFound ties the search list's view
 * link to a key, and assertDeleted ties the delete page to the table. one, rows and execute read
 * or write the database directly; execute inserts the configuration rows those tests start from.
 */
package com.hp.ov.activator.inventory;

import static org.junit.Assert.assertEquals;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.EncryptDecryptCore;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The CRModel screens of the NNMi discovery load (DL_...) and of the integration settings
 * (NNMiConfiguration, NAConfiguration, IfaceUploadConfiguration).
 */
public class DiscoveryTest extends WebTestCase {
	/**
	 * Both documents carry an inline DTD for their root element and a single text body. The scope
	 * and enrichment tests use them as contents the screens accept.
	 */
	private static final String SCOPE_XML = "<!DOCTYPE scope [<!ELEMENT scope (#PCDATA)>]><scope>all</scope>";
	private static final String ENRICHMENT_XML = "<!DOCTYPE enrichment [<!ELEMENT enrichment (#PCDATA)>]><enrichment>x</enrichment>";

	/**
	 * The first pairs stay in front and the extra ones follow. Here send puts datasource,
	 * inventory ahead of the caller's parameters.
	 */
	private static String[] with(String[] first, String... more) {
		List<String> all = new ArrayList<String>(Arrays.asList(first));
		all.addAll(Arrays.asList(more));
		return all.toArray(new String[0]);
	}

	/** POST name=value... to /CRModel/<action><screen>.do with the datasource. */
	private String send(String action, String screen, String... parameters) throws Exception {
		return post("/CRModel/" + action + screen + ".do", with(new String[] { "datasource", "inventory" }, parameters));
	}

	/** The update form of that key sent back with the given changes: the page it gives. */
	private String update(String screen, String pk, String... changes) throws Exception {
		return update(screen, new String[] { "_pk_", pk }, changes);
	}

	/** The same for an update form that takes its key as the view page's link gives it. */
	private String update(String screen, String[] key, String... changes) throws Exception {
		// The update form is fetched with the datasource first and then the given key pairs. A
		// one-value key is sent as _pk_, while the configuration screens also send their id.
		String form = get("/CRModel/UpdateForm" + screen + ".do", with(new String[] { "datasource", "inventory" }, key));
		Map<String, String> fields = new LinkedHashMap<String, String>();
		// Text and hidden inputs are collected in page order. The pattern expects an optional
		// hidden type, then name, then value, so an input written in another order is not
		// collected.
		Matcher m = Pattern.compile("<input (?:type=\"hidden\" )?name=\"([^\"]*)\" value=\"([^\"]*)\"").matcher(form);
		while (m.find()) {
			// Entities are decoded with &amp; last, so &amp;lt; becomes the text &lt; and not a
			// bracket.
			fields.put(m.group(1), m.group(2).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&"));
		}
		// For each select, the lazy .*? stops at the first selected option or at the closing tag,
		// whichever comes first. DOTALL lets the match cross line breaks. A select without a
		// selected option leaves group 2 null, and that is stored as an empty value.
		m = Pattern.compile("<select name=\"([^\"]*)\">.*?(?:<option value=\"([^\"]*)\" selected>|</select>)", Pattern.DOTALL).matcher(form);
		while (m.find()) {
			fields.put(m.group(1), m.group(2) == null ? "" : m.group(2));
		}
		// Changes are read as name, value pairs, and a trailing name without a value is ignored.
		// put on the LinkedHashMap replaces a value in place, so a known field keeps its page
		// position and a new one goes last.
		for (int i = 0; i + 1 < changes.length; i += 2) {
			fields.put(changes[i], changes[i + 1]);
		}
		List<String> parameters = new ArrayList<String>();
		for (Map.Entry<String, String> field : fields.entrySet()) {
			parameters.add(field.getKey());
			parameters.add(field.getValue());
		}
		return post("/CRModel/UpdateCommit" + screen + ".do", parameters.toArray(new String[0]));
	}

	private void assertFound(String screen, String pk, String... criteria) throws Exception {
		// The search tab name is the screen name plus s.
		String list = send("SearchCommit", screen, with(new String[] { "tab_name", screen + "s" }, criteria));
		// The list must report exactly one item and hold a view link whose _pk_ appears as written
		// in the href. A key with special characters must therefore be passed URL-encoded, as
		// dna-ne%7C%7Cdna-net is for dna-ne||dna-net.
		assertContains(list, "One item found.", "ViewForm" + screen + ".do?datasource=inventory&amp;_pk_=" + pk);
	}

	private void assertDeleted(String screen, String pk, String table, String where) throws Exception {
		// The delete is a GET with _pk_, as the view page links to it.
		assertContains(get("/CRModel/DeleteCommit" + screen + ".do", "datasource", "inventory", "_pk_", pk), "The item was deleted.");
		// The where text must hold exactly one placeholder, which is bound to the same key; no
		// rows may remain.
		assertEquals(Collections.emptyList(), rows("select * from " + table + " where " + where, pk));
	}

	private static String one(String sql, Object... values) throws Exception {
		// Returns the first column of the first row. An empty result throws
		// IndexOutOfBoundsException, so it is used only where a row must exist.
		return rows(sql, values).get(0).get(0);
	}

	private static void execute(String sql, Object... values) throws Exception {
		// Uses the inventory datasource, the same one every request names, so the web screens see
		// what is written here. try-with-resources closes the statement and the connection even
		// when the update fails.
		try (Connection con = InventoryTreeServlet.getDatasource("inventory").getConnection();
				PreparedStatement statement = con.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				// JDBC parameters are numbered from 1, hence i + 1.
				statement.setObject(i + 1, values[i]);
			}
			statement.executeUpdate();
		}
	}

	// ---------------------------------------------------------------- discovery load settings

	@Test
	public void configuration() throws Exception {
		assertContains(send("CreationCommit", "DL_Configuration", "key", "dc-poll", "value", "60"), "<td>dc-poll</td>", "<td>60</td>");
		// The trailing star is a wildcard, so dc-p* must find dc-poll and nothing else.
		assertFound("DL_Configuration", "dc-poll", "key", "dc-p*");
		// The view page takes the configuration's key parameter directly rather than _pk_.
		assertContains(get("/CRModel/ViewFormDL_Configuration.do", "datasource", "inventory", "key", "dc-poll"), "<td>60</td>");
		assertContains(update("DL_Configuration", "dc-poll", "value", "90"), "<td>90</td>");
		assertEquals("90", one("select value from DL_CONFIGURATION where key = ?", "dc-poll"));
		assertDeleted("DL_Configuration", "dc-poll", "DL_CONFIGURATION", "key = ?");
	}

	@Test
	public void configurationNeedsAKeyThatIsNotTakenAndOneThatExistsToView() throws Exception {
		// An empty key is rejected first.
		assertContains(send("CreationCommit", "DL_Configuration", "key", "", "value", "1"), "Key is required.");
		send("CreationCommit", "DL_Configuration", "key", "dc-twice", "value", "1");
		// Creating the same key a second time must fail, and the first stored value 1 must stay in
		// place.
		assertContains(send("CreationCommit", "DL_Configuration", "key", "dc-twice", "value", "2"), "The item could not be stored.");
		assertEquals("1", one("select value from DL_CONFIGURATION where key = ?", "dc-twice"));
		// Viewing a key that was never created gives the not-found page.
		assertContains(get("/CRModel/ViewFormDL_Configuration.do", "datasource", "inventory", "key", "dc-none"), "The item was not found.");
	}

	@Test
	public void executionState() throws Exception {
		send("CreationCommit", "DL_ExecutionState", "statename", "des-running", "statedescription", "first");
		assertFound("DL_ExecutionState", "des-running", "statename", "des-run*");
		assertContains(update("DL_ExecutionState", "des-running", "statedescription", "second"), "<td>second</td>");
		assertEquals("second", one("select statedescription from DL_EXECUTIONSTATE where statename = ?", "des-running"));
		// renamed on its update page, the state keeps its row under the new name; a name already taken stays as it is
		send("CreationCommit", "DL_ExecutionState", "statename", "des-other", "statedescription", "other");
		// Renaming onto a name that is already taken must leave the other state's description as
		// it was.
		update("DL_ExecutionState", "des-running", "statename", "des-other", "statedescription", "third");
		assertEquals("other", one("select statedescription from DL_EXECUTIONSTATE where statename = ?", "des-other"));
		// Only the name changes here, and the description posted back is the one the form shows.
		// The old name must disappear and the new name must carry that description.
		update("DL_ExecutionState", "des-running", "statename", "des-stopped");
		assertEquals(Collections.emptyList(), rows("select * from DL_EXECUTIONSTATE where statename = ?", "des-running"));
		assertEquals("second", one("select statedescription from DL_EXECUTIONSTATE where statename = ?", "des-stopped"));
		assertDeleted("DL_ExecutionState", "des-stopped", "DL_EXECUTIONSTATE", "statename = ?");
		assertDeleted("DL_ExecutionState", "des-other", "DL_EXECUTIONSTATE", "statename = ?");
	}

	@Test
	public void state() throws Exception {
		send("CreationCommit", "DL_State", "statename", "ds-new", "statedescription", "first");
		assertFound("DL_State", "ds-new", "statedescription", "first", "statename", "ds-*");
		assertContains(update("DL_State", "ds-new", "statedescription", "second"), "<td>second</td>");
		assertEquals("second", one("select statedescription from DL_STATE where statename = ?", "ds-new"));
		assertDeleted("DL_State", "ds-new", "DL_STATE", "statename = ?");
	}

	@Test
	public void scope() throws Exception {
		assertContains(send("CreationCommit", "DL_Scope", "name", "dsc-all", "contents", SCOPE_XML), "<td>dsc-all</td>");
		assertFound("DL_Scope", "dsc-all", "name", "dsc-all");
		// Changes the body text all into core, so the stored contents must equal the new document
		// exactly.
		String other = SCOPE_XML.replace("all</", "core</");
		update("DL_Scope", "dsc-all", "contents", other);
		assertEquals(other, one("select contents from DL_SCOPE where name = ?", "dsc-all"));
		assertDeleted("DL_Scope", "dsc-all", "DL_SCOPE", "name = ?");
	}

	@Test
	public void scopeContentsMustBeValidXml() throws Exception {
		// An unclosed root element is rejected as badly formed XML, and no row is stored.
		assertContains(send("CreationCommit", "DL_Scope", "name", "dsc-bad", "contents", "<scope>"), "The XML has the wrong format.");
		assertEquals(Collections.emptyList(), rows("select name from DL_SCOPE where name = ?", "dsc-bad"));
	}

	@Test
	public void enrichmentIsSearchedByItsPrecedenceRange() throws Exception {
		send("CreationCommit", "DL_Enrichment", "name", "den-low", "precedence", "3", "contents", ENRICHMENT_XML);
		send("CreationCommit", "DL_Enrichment", "name", "den-high", "precedence", "70", "contents", ENRICHMENT_XML);
		// precedence and precedence___ are the lower and upper ends of a range. From 1 to 5 finds
		// the row with precedence 3 but not the one with 70. From 50 with an empty upper end finds
		// only the row with 70.
		assertFound("DL_Enrichment", "den-low", "name", "den-*", "precedence", "1", "precedence___", "5");
		assertFound("DL_Enrichment", "den-high", "name", "den-*", "precedence", "50", "precedence___", "");
		assertContains(update("DL_Enrichment", "den-low", "precedence", "4"), "<td>4</td>");
		assertEquals("4", one("select precedence from DL_ENRICHMENT where name = ?", "den-low"));
		assertDeleted("DL_Enrichment", "den-low", "DL_ENRICHMENT", "name = ?");
	}

	@Test
	public void enrichmentPrecedenceMustBeANumber() throws Exception {
		// A non-numeric precedence is rejected, and nothing is stored.
		assertContains(send("CreationCommit", "DL_Enrichment", "name", "den-nan", "precedence", "many", "contents", ENRICHMENT_XML),
				"Precedence must be a number.");
		assertEquals(Collections.emptyList(), rows("select name from DL_ENRICHMENT where name = ?", "den-nan"));
	}

	// ---------------------------------------------------------------- discovered topology

	@Test
	public void network() throws Exception {
		// The final id starts empty and is set through the update.
		send("CreationCommit", "DL_Network", "id", "dn-1", "finalid", "", "name", "dn-core", "statename", "new");
		assertFound("DL_Network", "dn-1", "name", "dn-core");
		assertContains(update("DL_Network", "dn-1", "finalid", "core-1"), "<td>core-1</td>");
		assertEquals("core-1", one("select finalid from DL_NETWORK where id = ?", "dn-1"));
		assertDeleted("DL_Network", "dn-1", "DL_NETWORK", "id = ?");
	}

	@Test
	public void networkElementKeepsItsPasswordsEncrypted() throws Exception {
		send("CreationCommit", "DL_Network", "id", "dne-net", "name", "dne-network", "statename", "new");
		// The network just created must be offered in the element form's network list.
		assertContains(get("/CRModel/CreationFormDL_NetworkElement.do", "datasource", "inventory"), "<option value=\"dne-net\"");
		String view = send("CreationCommit", "DL_NetworkElement", "nnmi_id", "dne-1", "network", "dne-net", "name", "dne-router",
				"password", "secret", "enablepassword", "enable", "nnmi_uuid", "u-1", "nnmi_lastupdate", "01-02-2024 10:00:00",
				"statename", "new");
		assertContains(view, "<td>dne-router</td>", "<td>dne-network</td>");
		// The column holds encrypted text that decrypts to the value that was sent.
		String password = one("select password from DL_NETWORKELEMENT where nnmi_id = ?", "dne-1");
		assertEquals("secret", EncryptDecryptCore.decrypt(password));
		assertFound("DL_NetworkElement", "dne-1", "name", "dne-r*");

		// The update page masks the stored password.
		assertContains(get("/CRModel/UpdateFormDL_NetworkElement.do", "datasource", "inventory", "_pk_", "dne-1"),
				"name=\"password\" value=\"******\"");
		// the masked password stays as it was, a new enable password is encrypted
		assertContains(update("DL_NetworkElement", "dne-1", "name", "dne-router2", "enablepassword", "other",
				"nnmi_lastupdate", "02-02-2024 10:00:00"), "<td>dne-router2</td>");
		// The unchanged mask leaves exactly the same ciphertext stored.
		assertEquals(password, one("select password from DL_NETWORKELEMENT where nnmi_id = ?", "dne-1"));
		assertEquals("other", EncryptDecryptCore.decrypt(one("select enablepassword from DL_NETWORKELEMENT where nnmi_id = ?", "dne-1")));
		assertDeleted("DL_NetworkElement", "dne-1", "DL_NETWORKELEMENT", "nnmi_id = ?");
	}

	@Test
	public void networkAttachmentOffersTheElementsAndNetworks() throws Exception {
		send("CreationCommit", "DL_Network", "id", "dna-net", "name", "dna-network", "statename", "new");
		send("CreationCommit", "DL_NetworkElement", "nnmi_id", "dna-ne", "network", "dna-net", "name", "dna-router",
				"nnmi_uuid", "u-2", "nnmi_lastupdate", "01-02-2024 10:00:00", "statename", "new");
		String form = get("/CRModel/CreationFormDL_NetworkAttachment.do", "datasource", "inventory");
		// Each option's value is the key and its label is the name, for both elements and
		// networks.
		assertContains(form, "<option value=\"dna-ne\"", ">dna-router</option>", "<option value=\"dna-net\"", ">dna-network</option>");
		String view = send("CreationCommit", "DL_NetworkAttachment", "ne_nnmi_id", "dna-ne", "network", "dna-net");
		assertContains(view, "<td>dna-router</td>", "<td>dna-network</td>");
		// The attachment's key joins both ids with ||, which the list link carries URL-encoded as
		// %7C%7C.
		assertFound("DL_NetworkAttachment", "dna-ne%7C%7Cdna-net", "network", "dna-net");
		// The view page takes the two key columns as separate parameters.
		assertContains(get("/CRModel/ViewFormDL_NetworkAttachment.do", "datasource", "inventory", "ne_nnmi_id", "dna-ne",
				"network", "dna-net"), "<td>dna-network</td>");
		// The delete sends the joined key unencoded. The where clause joins the two columns the
		// same way so that the key matches.
		assertDeleted("DL_NetworkAttachment", "dna-ne||dna-net", "DL_NETWORKATTACHMENT", "ne_nnmi_id || '||' || network = ?");
	}

	@Test
	public void terminationPoint() throws Exception {
		send("CreationCommit", "DL_TerminationPoint", "nnmi_id", "dtp-1", "name", "dtp-port", "ne_nnmi_id", "ne-1",
				"ec_nnmi_id", "ec-1", "state", "up", "statename", "new");
		assertFound("DL_TerminationPoint", "dtp-1", "name", "dtp-port", "ne_nnmi_id", "ne-1");
		assertContains(update("DL_TerminationPoint", "dtp-1", "state", "down"), "<td>down</td>");
		assertEquals("down", one("select state from DL_TERMINATIONPOINT where nnmi_id = ?", "dtp-1"));
		assertDeleted("DL_TerminationPoint", "dtp-1", "DL_TERMINATIONPOINT", "nnmi_id = ?");
	}

	@Test
	public void interfaceIsATerminationPointWithItsOwnTable() throws Exception {
		String view = send("CreationCommit", "DL_Interface", "nnmi_id", "dif-1", "name", "dif-eth0", "ne_nnmi_id", "ne-1",
				"statename", "new", "type", "ethernet", "ipaddr", "10.0.0.1", "nnmi_uuid", "u-3", "nnmi_lastupdate", "01-02-2024 10:00:00");
		assertContains(view, "<td>dif-eth0</td>", "<td>10.0.0.1</td>", "<td>01-02-2024 10:00:00</td>");
		// The join shows one row spread over both tables: the name in the termination point table
		// and the type in the interface table.
		assertEquals(Arrays.asList(Arrays.asList("dif-eth0", "ethernet")), rows("select t.name, i.type from DL_TERMINATIONPOINT t, "
				+ "DL_INTERFACE i where t.nnmi_id = i.nnmi_id and t.nnmi_id = ?", "dif-1"));
		assertFound("DL_Interface", "dif-1", "name", "dif-*", "ipaddr", "10.0.0.1");
		// The interface is also found through the termination point search, since its termination
		// point row is searched there.
		assertFound("DL_TerminationPoint", "dif-1", "name", "dif-eth0");
		assertContains(update("DL_Interface", "dif-1", "name", "dif-eth1", "vlanid", "12", "nnmi_lastupdate", "03-02-2024 10:00:00"),
				"<td>dif-eth1</td>", "<td>12</td>");
		assertEquals("12", one("select vlanid from DL_INTERFACE where nnmi_id = ?", "dif-1"));
		// Deleting through the interface screen removes the termination point row, and the next
		// check shows the interface row is gone too.
		assertDeleted("DL_Interface", "dif-1", "DL_TERMINATIONPOINT", "nnmi_id = ?");
		assertEquals(Collections.emptyList(), rows("select nnmi_id from DL_INTERFACE where nnmi_id = ?", "dif-1"));
	}

	@Test
	public void interfaceDatesMustParse() throws Exception {
		// A lastupdate that is not a date is rejected at creation.
		assertContains(send("CreationCommit", "DL_Interface", "nnmi_id", "dif-bad", "ne_nnmi_id", "ne-1", "statename", "new",
				"nnmi_uuid", "u", "nnmi_lastupdate", "yesterday"), "Nnmi lastupdate must be a date");
		// A range with only its upper end filled is rejected on search. The last check confirms
		// the rejected creation stored nothing.
		assertContains(send("SearchCommit", "DL_Interface", "tab_name", "ifs", "nnmi_lastupdate", "", "nnmi_lastupdate___", "01-01-2024"),
				"Nnmi lastupdate: a range needs its first value too.");
		assertEquals(Collections.emptyList(), rows("select nnmi_id from DL_TERMINATIONPOINT where nnmi_id = ?", "dif-bad"));
	}

	@Test
	public void linkIsSearchedByItsUpdateDateRange() throws Exception {
		send("CreationCommit", "DL_Link", "nnmi_id", "dl-old", "name", "dl-a", "ne1_nnmi_id", "ne-1", "tp1_nnmi_id", "tp-1",
				"ne2_nnmi_id", "ne-2", "tp2_nnmi_id", "tp-2", "type", "eth", "nnmi_uuid", "u-4",
				"nnmi_lastupdatedata", "01-01-2023 10:00:00", "statename", "new");
		send("CreationCommit", "DL_Link", "nnmi_id", "dl-new", "name", "dl-b", "ne1_nnmi_id", "ne-1", "tp1_nnmi_id", "tp-1",
				"ne2_nnmi_id", "ne-2", "tp2_nnmi_id", "tp-2", "type", "eth", "nnmi_uuid", "u-5",
				"nnmi_lastupdatedata", "01-06-2024 10:00:00", "statename", "new");
		// A lower bound with an empty upper end finds only the newer link.
		assertFound("DL_Link", "dl-new", "name", "dl-*", "nnmi_lastupdatedata", "01-01-2024 00:00:00", "nnmi_lastupdatedata___", "");
		// A closed range ending before the newer link finds only the older one.
		assertFound("DL_Link", "dl-old", "name", "dl-*", "nnmi_lastupdatedata", "01-01-2022 00:00:00",
				"nnmi_lastupdatedata___", "31-12-2023 00:00:00");
		assertContains(update("DL_Link", "dl-old", "type", "sonet", "nnmi_lastupdatedata", "02-01-2023 10:00:00"), "<td>sonet</td>");
		assertEquals("sonet", one("select type from DL_LINK where nnmi_id = ?", "dl-old"));
		assertDeleted("DL_Link", "dl-old", "DL_LINK", "nnmi_id = ?");
	}

	@Test
	public void anAfternoonTimeIsKeptAndALinkIsFoundByItsDay() throws Exception {
		String[] link = { "name", "day-link", "ne1_nnmi_id", "ne-1", "tp1_nnmi_id", "tp-1", "ne2_nnmi_id", "ne-2", "tp2_nnmi_id", "tp-2",
				"type", "eth", "nnmi_uuid", "u-8", "statename", "new" };
		// The two links share every field but id and timestamp, one in the morning and one in the
		// afternoon of the next day.
		send("CreationCommit", "DL_Link", with(link, "nnmi_id", "day-10th", "nnmi_lastupdatedata", "10-04-2024 07:20:00"));
		// The created page must show the afternoon time exactly as entered, seconds included, not
		// converted to a twelve-hour clock.
		assertContains(send("CreationCommit", "DL_Link", with(link, "nnmi_id", "day-11th", "nnmi_lastupdatedata", "11-04-2024 16:40:30")),
				"<td>11-04-2024 16:40:30</td>");
		// Each search spans one midnight to the next and must find exactly one link, so the next
		// day's afternoon link falls outside the first day's range.
		assertFound("DL_Link", "day-10th", "name", "day-link", "nnmi_lastupdatedata", "10-04-2024 00:00:00",
				"nnmi_lastupdatedata___", "11-04-2024 00:00:00");
		assertFound("DL_Link", "day-11th", "name", "day-link", "nnmi_lastupdatedata", "11-04-2024 00:00:00",
				"nnmi_lastupdatedata___", "12-04-2024 00:00:00");
		// An evening time set through the update is shown unchanged.
		assertContains(update("DL_Link", "day-11th", "nnmi_lastupdatedata", "12-04-2024 18:05:00"), "<td>12-04-2024 18:05:00</td>");
	}

	@Test
	public void elementComponentIsSearchedByItsCapacityRange() throws Exception {
		send("CreationCommit", "DL_ElementComponent", "ec_id", "dec-small", "nnmi_id", "n-1", "ne_nnmi_id", "ne-1", "name", "dec-card",
				"capacity", "4", "nnmi_uuid", "u-6", "nnmi_lastupdate", "01-02-2024", "statename", "new");
		send("CreationCommit", "DL_ElementComponent", "ec_id", "dec-big", "nnmi_id", "n-2", "ne_nnmi_id", "ne-1", "name", "dec-card",
				"capacity", "48", "nnmi_uuid", "u-7", "nnmi_lastupdate", "01-02-2024", "statename", "new");
		// Capacity 4 lies within 1 to 10 and 48 does not. From 20 with an empty upper end finds
		// only 48.
		assertFound("DL_ElementComponent", "dec-small", "name", "dec-card", "capacity", "1", "capacity___", "10");
		assertFound("DL_ElementComponent", "dec-big", "name", "dec-card", "capacity", "20", "capacity___", "");
		// The update changes the capacity to 8, and the check below reads it back from the table.
		assertContains(update("DL_ElementComponent", "dec-small", "capacity", "8", "nnmi_lastupdate", "02-02-2024"), "<td>8</td>");
		assertEquals("8", one("select capacity from DL_ELEMENTCOMPONENT where ec_id = ?", "dec-small"));
		assertDeleted("DL_ElementComponent", "dec-small", "DL_ELEMENTCOMPONENT", "ec_id = ?");
	}

	// ---------------------------------------------------------------- integration settings

	@Test
	public void nnmiConfiguration() throws Exception {
		// The row is inserted directly with all boolean columns set to false.
		execute("insert into NNMICONFIGURATION (id, protocol, hostname, port, rediscover_enable, customattributes_enable, "
				+ "interfacegroup_enable, enable_cl) values ('nnmi-test', 'http', 'nnmi-old', '80', false, false, false, false)");
		assertFound("NNMiConfiguration", "nnmi-test", "hostname", "nnmi-old");
		String view = get("/CRModel/ViewFormNNMiConfiguration.do", "datasource", "inventory", "id", "nnmi-test");
		assertContains(view, "<td>nnmi-old</td>", "UpdateFormNNMiConfiguration.do", "DeleteCommitNNMiConfiguration.do");
		// The update form gets both _pk_ and id, as the view page's link gives them. The flag sent
		// as true is read back as TRUE.
		assertContains(update("NNMiConfiguration", new String[] { "_pk_", "nnmi-test", "id", "nnmi-test" }, "hostname", "nnmi-new", "rediscover_enable", "true"), "<td>nnmi-new</td>");
		assertEquals(Arrays.asList(Arrays.asList("nnmi-new", "TRUE")),
				rows("select hostname, rediscover_enable from NNMICONFIGURATION where id = ?", "nnmi-test"));
		assertDeleted("NNMiConfiguration", "nnmi-test", "NNMICONFIGURATION", "id = ?");
	}

	@Test
	public void naConfiguration() throws Exception {
		// A row with id default must already exist, since exactly one item must be found.
		assertFound("NAConfiguration", "default", "id", "default");
		execute("insert into NACONFIGURATION (id, enable_proxy, cl_protocol, enable_cl) values ('na-test', false, false, false)");
		assertContains(get("/CRModel/ViewFormNAConfiguration.do", "datasource", "inventory", "id", "na-test"), "UpdateFormNAConfiguration.do");
		// The update turns enable_cl on and fills the host, port, user and password fields that go
		// with it.
		assertContains(update("NAConfiguration", new String[] { "_pk_", "na-test", "id", "na-test" }, "enable_cl", "true", "cl_hostname", "na-host", "cl_port", "22",
				"cl_username", "admin", "cl_password", "pw"), "<td>na-host</td>");
		assertEquals(Arrays.asList(Arrays.asList("na-host", "TRUE")),
				rows("select cl_hostname, enable_cl from NACONFIGURATION where id = ?", "na-test"));
	}

	@Test
	public void ifaceUploadConfiguration() throws Exception {
		// The row is inserted directly, and the update below changes both the queue and the demo
		// flag.
		execute("insert into IFACEUPLOADCONFIGURATION (id, demo_mode, message_queue) values ('iu-test', false, 'iu-q1')");
		assertFound("IfaceUploadConfiguration", "iu-test", "message_queue", "iu-q1");
		assertContains(update("IfaceUploadConfiguration", "iu-test", "message_queue", "iu-q2", "demo_mode", "true"), "<td>iu-q2</td>");
		assertEquals(Arrays.asList(Arrays.asList("iu-q2", "TRUE")),
				rows("select message_queue, demo_mode from IFACEUPLOADCONFIGURATION where id = ?", "iu-test"));
	}
}
