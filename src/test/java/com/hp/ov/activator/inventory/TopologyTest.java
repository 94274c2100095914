package com.hp.ov.activator.inventory;

import static org.junit.Assert.assertEquals;

import com.hp.ov.activator.util.ActivatorUtils;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** The topology screens of the common resource model: locations, networks, elements, their ports and links. */
public class TopologyTest extends WebTestCase {

	private static final String DS = "inventory";

	@Test
	public void location() throws Exception {
		post("/CRModel/CreationCommitRegion.do", "datasource", DS, "name", "topo-west");
		assertContains(get("/CRModel/CreationFormLocation.do", "datasource", DS), "<option value=\"topo-west\"");
		String created = post("/CRModel/CreationCommitLocation.do", "datasource", DS, "name", "topo-lyon",
				"description", "first", "region", "topo-west");
		assertContains(created, "<td>topo-lyon</td>", "<td>topo-west</td>", "DeleteCommitLocation.do");
		assertEquals(Arrays.asList(Arrays.asList("first", "topo-west")),
				rows("select description, region from CR_LOCATION where name = ?", "topo-lyon"));

		assertContains(post("/CRModel/SearchCommitLocation.do", "datasource", DS, "tab_name", "locations", "region", "topo-west"),
				"One item found.", "ViewFormLocation.do?datasource=inventory&amp;_pk_=topo-lyon");

		com.hp.ov.activator.cr.inventory.Location stored = new com.hp.ov.activator.cr.inventory.Location();
		stored.setName("topo-lyon");
		stored.setDescription("first");
		stored.setRegion("topo-west");
		assertContains(post("/CRModel/UpdateCommitLocation.do", "datasource", DS, "_pk_", "topo-lyon", "__HASH_CODE",
				"" + ActivatorUtils.calculateHashValue(stored), "name", "topo-lyon", "description", "second", "region", "topo-west"),
				"<td>second</td>");

		assertContains(get("/CRModel/DeleteCommitLocation.do", "datasource", DS, "_pk_", "topo-lyon"), "The item was deleted.");
		assertEquals(Collections.emptyList(), rows("select name from CR_LOCATION where name = ?", "topo-lyon"));
	}

	@Test
	public void aLocationWithoutANameOrWithAKeyThatExistsIsRefused() throws Exception {
		assertContains(post("/CRModel/CreationCommitLocation.do", "datasource", DS, "name", "", "description", "none"),
				"Name is required.", "action=\"/CRModel/CreationCommitLocation.do\"");
		post("/CRModel/CreationCommitLocation.do", "datasource", DS, "name", "topo-twice");
		assertContains(post("/CRModel/CreationCommitLocation.do", "datasource", DS, "name", "topo-twice"),
				"The item could not be stored.");
		assertEquals(1, rows("select name from CR_LOCATION where name = ?", "topo-twice").size());
	}
}
