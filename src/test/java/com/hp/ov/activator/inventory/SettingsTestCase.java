package com.hp.ov.activator.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The round trip that the SAVPN settings screens share: their fields as name/value pairs. */
public abstract class SettingsTestCase extends WebTestCase {

	protected static String[] with(String[] fields, String... more) {
		List<String> all = new ArrayList<String>(Arrays.asList(more));
		all.addAll(Arrays.asList(fields));
		return all.toArray(new String[0]);
	}

	/** The fields with one of them set to another value. */
	protected static String[] changed(String[] fields, String name, String value) {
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
	protected void createSearchViewUpdateDelete(String screen, String table, String where, String pk, String[] fields,
			String column, String value) throws Exception {
		Object[] key = pk.split("\\|\\|");
		String view = post("/SAVPN/CreationCommit" + screen + ".do", with(fields, "datasource", "inventory"));
		assertContains(view, "<td>" + fields[1] + "</td>", "DeleteCommit" + screen + ".do");
		assertEquals(1, rows("select * from " + table + " where " + where, key).size());

		String list = post("/SAVPN/SearchCommit" + screen + ".do", "datasource", "inventory", "tab_name", "list" + screen,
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
}
