/*
 * Checks the Region screens over HTTP and reads CR_REGION directly to confirm that each step
 * reached the database. The same create, search, view, update and delete cycle runs once through
 * the CRModel module and once through SAVPN, and both write CR_REGION. The other tests cover what
 * all screens share: the signed-in start page, the redirection of a visitor without a session,
 * datasource errors, field length checks, the hash that guards updates, and the paging of search
 * results.
 */
package com.hp.ov.activator.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** The Region screens of both modules, the start page and the error paths that every screen shares. */
public class RegionTest extends WebTestCase {

	/**
	 * Update and delete address the row by _pk_, which for a region is its name, as the search
	 * link shows; view takes the name itself. The update must echo the __HASH_CODE of the form it
	 * read.
	 */
	private void createSearchViewUpdateDelete(String module, String name) throws Exception {
		String created = post("/" + module + "/CreationCommitRegion.do", "datasource", "inventory", "name", name,
				"description", "first");
		assertContains(created, "<td>" + name + "</td>", "<td>first</td>", "UpdateFormRegion.do");
		assertEquals(Arrays.asList(Arrays.asList(name, "first")), rows("select name, description from CR_REGION where name = ?", name));

		String list = post("/" + module + "/SearchCommitRegion.do", "datasource", "inventory", "tab_name", "regions",
				"name", name);
		assertContains(list, "One item found.", "ViewFormRegion.do?datasource=inventory&amp;_pk_=" + name);
		assertContains(get("/" + module + "/ViewFormRegion.do", "datasource", "inventory", "name", name), "<td>first</td>");

		String form = get("/" + module + "/UpdateFormRegion.do", "datasource", "inventory", "_pk_", name);
		String updated = post("/" + module + "/UpdateCommitRegion.do", "datasource", "inventory", "_pk_", name,
				"__HASH_CODE", input(form, "__HASH_CODE"), "name", name, "description", "second");
		assertContains(updated, "<td>second</td>");
		assertEquals("second", rows("select description from CR_REGION where name = ?", name).get(0).get(0));

		assertContains(get("/" + module + "/DeleteCommitRegion.do", "datasource", "inventory", "_pk_", name), "The item was deleted.");
		assertEquals(Collections.emptyList(), rows("select name from CR_REGION where name = ?", name));
	}

	@Test
	public void crModelRegion() throws Exception {
		createSearchViewUpdateDelete("CRModel", "cr-north");
	}

	@Test
	public void savpnRegion() throws Exception {
		createSearchViewUpdateDelete("SAVPN", "vpn-north");
	}

	@Test
	public void aKeyWithABarFindsItsItem() throws Exception {
		// The creation page shows the stored row for a key that holds a single bar. Composite keys
		// on other screens join their parts with two bars, as in svc-v1||svc-site1.
		assertContains(post("/CRModel/CreationCommitRegion.do", "datasource", "inventory", "name", "bar|north", "description",
				"barred"), "<td>bar|north</td>", "<td>barred</td>");
	}

	@Test
	public void startPageSignsInAndListsBothModules() throws Exception {
		String page = get("/");
		assertContains(page, "Signed in as tester", "<h2>CRModel</h2>", "<h2>SAVPN</h2>",
				"/CRModel/SearchFormRegion.do?datasource=inventory", "/SAVPN/CreationFormRegion.do?datasource=inventory");
	}

	@Test
	public void aVisitorNotSignedInIsSentToTheStartPage() throws Exception {
		// A fresh client with an empty cookie store carries no session. Redirects are followed, so
		// get returns the page reached at the end, the sign-in form.
		browser = java.net.http.HttpClient.newBuilder().cookieHandler(new java.net.CookieManager())
				.followRedirects(java.net.http.HttpClient.Redirect.NORMAL).build();
		assertContains(get("/CRModel/SearchFormRegion.do", "datasource", "inventory"), "<h1>Sign in</h1>");
	}

	@Test
	public void aMissingOrUnknownDatasourceFails() throws Exception {
		assertContains(get("/CRModel/CreationFormRegion.do"), "No datasource was given.");
		assertContains(post("/SAVPN/CreationCommitRegion.do", "datasource", "nowhere", "name", "x"), "The datasource is unknown.");
	}

	@Test
	public void aNameOver200BytesShowsTheFormAgainWithItsMessage() throws Exception {
		// 201 ASCII characters make 201 bytes, one over the limit.
		char[] name = new char[201];
		Arrays.fill(name, 'n');
		String page = post("/CRModel/CreationCommitRegion.do", "datasource", "inventory", "name", new String(name));
		assertContains(page, "Name is too long.", "action=\"/CRModel/CreationCommitRegion.do\"");
		assertEquals(Collections.emptyList(), rows("select name from CR_REGION where name = ?", new String(name)));
	}

	@Test
	public void anUpdateWithAStaleHashIsRefused() throws Exception {
		post("/CRModel/CreationCommitRegion.do", "datasource", "inventory", "name", "stale", "description", "old");
		// The form, and with it its hash, is read only once, before either update.
		String form = get("/CRModel/UpdateFormRegion.do", "datasource", "inventory", "_pk_", "stale");
		post("/CRModel/UpdateCommitRegion.do", "datasource", "inventory", "_pk_", "stale", "__HASH_CODE",
				input(form, "__HASH_CODE"), "name", "stale", "description", "changed by another");
		// The first update changed the row, so the old hash no longer matches it. The second
		// update is refused, and the first one's description stays.
		String refused = post("/CRModel/UpdateCommitRegion.do", "datasource", "inventory", "_pk_", "stale", "__HASH_CODE",
				input(form, "__HASH_CODE"), "name", "stale", "description", "mine");
		assertContains(refused, "Someone else changed this item");
		assertEquals("changed by another", rows("select description from CR_REGION where name = ?", "stale").get(0).get(0));
	}

	@Test
	public void theListPagesTenAtATime() throws Exception {
		// Twelve regions, page-10 to page-21; with two-digit numbers, text order and number order
		// agree.
		for (int i = 10; i < 22; i++) {
			post("/SAVPN/CreationCommitRegion.do", "datasource", "inventory", "name", "page-" + i);
		}
		// The trailing * matches any rest of the name. The first page holds ten regions, ending at
		// page-19.
		String first = post("/SAVPN/SearchCommitRegion.do", "datasource", "inventory", "tab_name", "pages", "name", "page-*");
		assertContains(first, "12 items found", "page-19", "title=\"Go to page 2\"");
		assertFalse(first.contains("page-20"));
		// Display tag encodes its page parameter with the table id, so the parameter name must be
		// built for elementSearch to reach page 2.
		String second = get("/SAVPN/SearchCommitRegion.do", "datasource", "inventory", "tab_name", "pages", "name", "page-*",
				new org.displaytag.util.ParamEncoder("elementSearch").encodeParameterName("p"), "2");
		assertTrue(second, second.contains("page-21") && !second.contains("page-19"));
	}
}
