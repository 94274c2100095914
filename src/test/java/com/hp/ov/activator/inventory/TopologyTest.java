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

	@Test
	public void network() throws Exception {
		post("/CRModel/CreationCommitRegion.do", "datasource", DS, "name", "topo-east");
		post("/CRModel/CreationCommitNetwork.do", "datasource", DS, "networkid", "topo-core", "name", "Core", "region", "topo-east");
		assertContains(get("/CRModel/CreationFormNetwork.do", "datasource", DS), "<option value=\"topo-core\"", ">Core</option>");
		String created = post("/CRModel/CreationCommitNetwork.do", "datasource", DS, "networkid", "topo-edge", "name", "Edge",
				"type", "Network", "asn", "65000", "region", "topo-east", "parentnetworkid", "topo-core");
		assertContains(created, "<td>topo-edge</td>", "<td>Core</td>", "UpdateFormNetwork.do");
		assertEquals(Arrays.asList(Arrays.asList("Edge", "Network", "65000", "topo-east", "topo-core")),
				rows("select name, type, asn, region, parentnetworkid from CR_NETWORK where networkid = ?", "topo-edge"));

		assertContains(post("/CRModel/SearchCommitNetwork.do", "datasource", DS, "tab_name", "networks", "region", "topo-east"),
				"2 items found", "ViewFormNetwork.do?datasource=inventory&amp;_pk_=topo-edge");

		String form = get("/CRModel/UpdateFormNetwork.do", "datasource", DS, "_pk_", "topo-edge");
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
}
