package com.hp.ov.activator.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The SAVPN screens of the provider, backup and scheduling settings: ISP, policies, jobs, templates, backups. */
public class BackupSchedulingTest extends WebTestCase {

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

		String list = post("/SAVPN/SearchCommit" + screen + ".do", "datasource", "inventory", "tab_name", "bs" + screen,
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

	private static final String[] ISP = { "idname", "bs-isp", "spname", "provider", "ip", "10.0.0.1", "asn", "65000",
			"adminvpnenabled", "true", "errorqueue", "err", "notificationqueue", "note", "confirmationqueue", "conf",
			"timedservicequeue", "timed", "timeout", "30", "version", "VPN 5", "demomode", "false" };

	@Test
	public void isp() throws Exception {
		createSearchViewUpdateDelete("ISP", "V_ISP", "idname = ?", "bs-isp", ISP, "timeout", "45");
	}

	@Test
	public void ispNeedsANameAndANumberForItsTimeout() throws Exception {
		String page = post("/SAVPN/CreationCommitISP.do", with(changed(changed(ISP, "idname", ""), "timeout", "soon"),
				"datasource", "inventory"));
		assertContains(page, "Idname is required.", "Timeout must be a number.", "action=\"/SAVPN/CreationCommitISP.do\"");
		assertEquals(Collections.emptyList(), rows("select * from V_ISP where spname = 'provider'"));
	}
}
