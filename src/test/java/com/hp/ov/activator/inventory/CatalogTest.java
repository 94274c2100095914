/*
 * Drives the catalog screens of the resource model web application with HTTP requests and checks
 * both the returned HTML and the database rows. Most tests call createSearchViewUpdateDelete. It
 * posts a creation form and searches for the item by its first key. It then follows links from the
 * list to the view, update and delete pages, and reads the table back after each step. The Rules
 * tests use requiredFieldLeftEmpty to show that a rejected form is shown again and stores no row.
 * Form fields travel as flat name, value arrays, which with, value and changed read or copy.
 * Requests reached through follow go where the page's own links point.
 */
package com.hp.ov.activator.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The catalog screens of the common resource model: vendors, element and component types,
 * interface and link types, OS versions, password policies, router templates and the discovery
 * mappings.
 */
public class CatalogTest extends WebTestCase {

	/** Follows the page's link to that action, as a user clicks it. */
	private String follow(String page, String action) throws Exception {
		// The pattern captures the action path in group 1 and the raw query string in group 2, and
		// only the first matching link in the page is used; the assertion message carries the
		// whole page so a failure shows what was returned.
		Matcher m = Pattern.compile("href=\"(/CRModel/" + action + "\\.do)\\?([^\"]*)\"").matcher(page);
		assertTrue("no link to " + action + " in " + page, m.find());
		List<String> parameters = new ArrayList<String>();
		// Links in HTML carry their ampersands as &amp;, so they are unescaped before splitting
		// into pairs. Each pair is split on its first '=' only, so a value holding '=' stays
		// whole, and a bare name gets an empty value. For example
		// ?datasource=inventory&amp;_pk_=a%7Cb yields datasource, inventory, _pk_, a|b after URL
		// decoding.
		for (String pair : m.group(2).replace("&amp;", "&").split("&")) {
			String[] nameValue = pair.split("=", 2);
			parameters.add(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8));
			parameters.add(URLDecoder.decode(nameValue.length > 1 ? nameValue[1] : "", StandardCharsets.UTF_8));
		}
		// The decoded pairs go to get as one flat name, value array, the same shape every other
		// request helper here takes.
		return get(m.group(1), parameters.toArray(new String[0]));
	}

	/**
	 * The extra pairs come first and the given fields after them, so with([name, x], datasource,
	 * inventory) gives datasource, inventory, name, x. A new array is built, and the caller's
	 * array is left as it was.
	 */
	private static String[] with(String[] fields, String... more) {
		List<String> all = new ArrayList<String>(Arrays.asList(more));
		all.addAll(Arrays.asList(fields));
		return all.toArray(new String[0]);
	}

	/**
	 * Only even positions are compared, so a value that happens to equal a field name is never
	 * taken for it. The first match wins, and an absent name gives null.
	 */
	private static String value(String[] fields, String name) {
		for (int i = 0; i < fields.length; i += 2) {
			if (fields[i].equals(name)) {
				return fields[i + 1];
			}
		}
		return null;
	}

	/**
	 * The slot after the name's first occurrence gets the new value, in a clone, so the caller's
	 * array is unchanged. For example changed([name, x, description, first], description, second)
	 * returns [name, x, description, second].
	 */
	private static String[] changed(String[] fields, String name, String value) {
		String[] copy = fields.clone();
		copy[Arrays.asList(fields).indexOf(name) + 1] = value;
		return copy;
	}

	/**
	 * Creates an item of the screen set with those form fields, finds it by its first key field,
	 * opens its view, updates the changed field (when the module has an update) and deletes it,
	 * checking the page and the table each time.
	 */
	private void createSearchViewUpdateDelete(String screen, String table, String[] keys, String[] fields, String field,
			String newValue) throws Exception {
		// Builds the where clause from every key column in order, with one placeholder each, and
		// binds the values the fields give those keys. With keys type, elementtypegroupname and
		// ectype it reads " where type = ? and elementtypegroupname = ? and ectype = ?". A key
		// missing from the fields binds null.
		StringBuilder where = new StringBuilder();
		Object[] keyValues = new Object[keys.length];
		for (int i = 0; i < keys.length; i++) {
			where.append(i == 0 ? " where " : " and ").append(keys[i]).append(" = ?");
			keyValues[i] = value(fields, keys[i]);
		}
		// The select reads only the checked field, so each result row is a one-element list; the
		// checks below therefore compare against nested single-value lists.
		String select = "select " + field + " from " + table + where;

		// The created page must show the field's value in a table cell, and exactly one row
		// matching all keys must hold that value.
		String created = post("/CRModel/CreationCommit" + screen + ".do", with(fields, "datasource", "inventory"));
		assertContains(created, "<td>" + value(fields, field) + "</td>");
		assertEquals(Arrays.asList(Arrays.asList(value(fields, field))), rows(select, keyValues));

		// Only the first key is sent as a search criterion, with the tab name built as the screen
		// name plus List. Since the list must report exactly one item, the first key alone has to
		// single out the created row.
		String list = post("/CRModel/SearchCommit" + screen + ".do", "datasource", "inventory", "tab_name", screen + "List",
				keys[0], value(fields, keys[0]));
		assertContains(list, "One item found.");
		// The view page is reached through the list's own link, so its key parameters are whatever
		// the list page encodes.
		String view = follow(list, "ViewForm" + screen);
		assertContains(view, "<td>" + value(fields, keys[0]) + "</td>");

		// A null newValue skips the update step, as the vendor and element component type tests
		// do.
		if (newValue != null) {
			String form = follow(view, "UpdateForm" + screen);
			// The update post sends the fields with the one value changed, plus the _pk_ and
			// __HASH_CODE inputs copied from the update form, the way a browser would submit that
			// form.
			String updated = post("/CRModel/UpdateCommit" + screen + ".do", with(changed(fields, field, newValue), "datasource",
					"inventory", "_pk_", input(form, "_pk_"), "__HASH_CODE", input(form, "__HASH_CODE")));
			assertContains(updated, "<td>" + newValue + "</td>");
			// The first column of the first row must now hold the new value; the keys did not
			// change, so the same select still finds the row.
			assertEquals(newValue, rows(select, keyValues).get(0).get(0));
		}

		// Deletion follows the view page's link rather than the update result, and afterwards the
		// keyed select must return no rows at all.
		assertContains(follow(view, "DeleteCommit" + screen), "The item was deleted.");
		assertEquals(Collections.emptyList(), rows(select, keyValues));
	}

	/** A required field left empty: the form comes back with its message and nothing is stored. */
	private void requiredFieldLeftEmpty(String screen, String table, String[] fields, String field, String message)
			throws Exception {
		// The creation is posted with the named field blanked. The reply must contain the message
		// and still carry the creation form's action, which shows the form came back instead of a
		// view page.
		String page = post("/CRModel/CreationCommit" + screen + ".do", with(changed(fields, field, ""), "datasource", "inventory"));
		assertContains(page, message, "action=\"/CRModel/CreationCommit" + screen + ".do\"");
		// The first name in the array is taken as the key column, so callers list their key field
		// first and give it a value no other test uses.
		String key = fields[0];
		assertEquals(Collections.emptyList(), rows("select " + key + " from " + table + " where " + key + " = ?", value(fields, key)));
	}

	@Test
	public void vendor() throws Exception {
		// No new value is given, so this check stops after the view and goes straight to the
		// delete.
		createSearchViewUpdateDelete("Vendor", "CR_VENDOR", new String[] { "vendorname" },
				new String[] { "vendorname", "cat-vendor" }, "vendorname", null);
	}

	@Test
	public void vendorRules() throws Exception {
		requiredFieldLeftEmpty("Vendor", "CR_VENDOR", new String[] { "vendorname", "cat-vendor-x" }, "vendorname",
				"Vendorname is required.");
		// The first post creates the name. The identical second post must fail with both the
		// screen's storing error and the database's unique-key message in the page.
		post("/CRModel/CreationCommitVendor.do", "datasource", "inventory", "vendorname", "cat-vendor-twice");
		assertContains(post("/CRModel/CreationCommitVendor.do", "datasource", "inventory", "vendorname", "cat-vendor-twice"),
				"The item could not be stored.", "Unique index or primary key violation");
	}

	@Test
	public void linkType() throws Exception {
		createSearchViewUpdateDelete("LinkType", "CR_LINKTYPE", new String[] { "name" },
				new String[] { "name", "cat-link", "description", "first" }, "description", "second");
	}

	@Test
	public void linkTypeRules() throws Exception {
		requiredFieldLeftEmpty("LinkType", "CR_LINKTYPE", new String[] { "name", "cat-link-x", "description", "first" },
				"description", "Description is required.");
	}

	@Test
	public void elementTypeGroup() throws Exception {
		createSearchViewUpdateDelete("ElementTypeGroup", "CR_ELEMENTTYPEGROUP", new String[] { "name" },
				new String[] { "name", "cat-group", "description", "first", "vendor", "cat-acme" }, "description", "second");
	}

	@Test
	public void elementTypeGroupRules() throws Exception {
		requiredFieldLeftEmpty("ElementTypeGroup", "CR_ELEMENTTYPEGROUP",
				new String[] { "name", "cat-group-x", "description", "first", "vendor", "cat-acme" }, "vendor", "Vendor is required.");
	}

	@Test
	public void elementType() throws Exception {
		createSearchViewUpdateDelete("ElementType", "CR_ELEMENTTYPE", new String[] { "type" },
				new String[] { "type", "cat-7200", "elementtypegroupname", "cat-group-1" }, "elementtypegroupname", "cat-group-2");
	}

	@Test
	public void elementTypeRules() throws Exception {
		// The group name is already empty in these fields, so blanking it again leaves the posted
		// form the same.
		requiredFieldLeftEmpty("ElementType", "CR_ELEMENTTYPE", new String[] { "type", "cat-7200-x", "elementtypegroupname", "" },
				"elementtypegroupname", "Elementtypegroupname is required.");
	}

	@Test
	public void elementCompType() throws Exception {
		createSearchViewUpdateDelete("ElementCompType", "CR_ELEMENTCOMPTYPE", new String[] { "type", "elementtypegroupname", "ectype" },
				new String[] { "type", "cat-card", "elementtypegroupname", "cat-group", "ectype", "Card" }, "ectype", null);
	}

	@Test
	public void elementCompTypeRules() throws Exception {
		requiredFieldLeftEmpty("ElementCompType", "CR_ELEMENTCOMPTYPE",
				new String[] { "type", "cat-card-x", "elementtypegroupname", "cat-group", "ectype", "Card" }, "ectype", "Ectype is required.");
	}

	@Test
	public void interfaceType() throws Exception {
		createSearchViewUpdateDelete("InterfaceType", "CR_INTERFACETYPE", new String[] { "interfacetypename" },
				new String[] { "interfacetypename", "cat-FastEthernet", "generictype", "Ethernet", "description", "first", "vendor", "" },
				"description", "second");
	}

	@Test
	public void interfaceTypeWithoutVendorKeepsItEmptyOnItsUpdate() throws Exception {
		// A vendor exists before the form is opened, so the vendor list is not empty. The
		// interface type is still created with an empty vendor.
		post("/CRModel/CreationCommitVendor.do", "datasource", "inventory", "vendorname", "cat-if-cisco");
		String view = post("/CRModel/CreationCommitInterfaceType.do", "datasource", "inventory", "interfacetypename", "cat-if-novendor",
				"generictype", "Ethernet", "vendor", "");
		// The update page's form for that action is read as it stands and posted back unchanged
		// apart from what the page itself holds.
		Form form = Form.of(follow(view, "UpdateFormInterfaceType"), "UpdateCommitInterfaceType");
		// The form must still show the vendor as empty rather than any listed vendor.
		assertEquals("", form.get("vendor"));
		assertContains(post(form.action, form.parameters()), "<td>cat-if-novendor</td>");
		// The cast makes Arrays.asList build a one-element list holding null instead of taking
		// null as the varargs array. The stored vendor is therefore SQL NULL, not an empty string.
		assertEquals(Arrays.asList(Arrays.asList((String) null)),
				rows("select vendor from CR_INTERFACETYPE where interfacetypename = ?", "cat-if-novendor"));
	}

	@Test
	public void interfaceTypeDeletedWhileItsUpdatePageIsOpenIsNotFound() throws Exception {
		String view = post("/CRModel/CreationCommitInterfaceType.do", "datasource", "inventory", "interfacetypename", "cat-if-gone",
				"generictype", "Ethernet", "vendor", "");
		// The update form is loaded before the delete, so its hidden key still names the row.
		// Posting it after the deletion must give the not-found message.
		Form form = Form.of(follow(view, "UpdateFormInterfaceType"), "UpdateCommitInterfaceType");
		assertContains(follow(view, "DeleteCommitInterfaceType"), "The item was deleted.");
		assertContains(post(form.action, form.parameters()), "The item was not found.");
	}

	@Test
	public void interfaceTypeRules() throws Exception {
		requiredFieldLeftEmpty("InterfaceType", "CR_INTERFACETYPE",
				new String[] { "interfacetypename", "cat-if-x", "generictype", "Ethernet", "description", "", "vendor", "" },
				"generictype", "Generictype is required.");
	}

	@Test
	public void osVersionGroup() throws Exception {
		createSearchViewUpdateDelete("OSVersionGroup", "CR_OSVERSIONGROUP", new String[] { "osversiongroupname" },
				new String[] { "osversiongroupname", "cat-ios", "vendor", "cat-acme", "description", "first" }, "description", "second");
	}

	@Test
	public void osVersionGroupRules() throws Exception {
		requiredFieldLeftEmpty("OSVersionGroup", "CR_OSVERSIONGROUP",
				new String[] { "osversiongroupname", "cat-ios-x", "vendor", "cat-acme", "description", "" }, "vendor", "Vendor is required.");
	}

	@Test
	public void osVersion() throws Exception {
		createSearchViewUpdateDelete("OSVersion", "CR_OSVERSION", new String[] { "osversionname" },
				new String[] { "osversionname", "cat-12.4", "osversiongroup", "cat-ios", "description", "first" }, "description", "second");
	}

	@Test
	public void osVersionRules() throws Exception {
		requiredFieldLeftEmpty("OSVersion", "CR_OSVERSION",
				new String[] { "osversionname", "cat-12.4-x", "osversiongroup", "cat-ios", "description", "" }, "osversiongroup",
				"Osversiongroup is required.");
	}

	@Test
	public void routerTemplate() throws Exception {
		// Router templates are keyed by three columns: element type group, OS version group and
		// name. The where clause built by the helper binds all three.
		createSearchViewUpdateDelete("RouterTemplate", "CR_ROUTERTEMPLATE", new String[] { "elementtypegroupname", "osversiongroup", "name" },
				new String[] { "elementtypegroupname", "cat-group", "osversiongroup", "cat-ios", "name", "cat-template", "parser", "first",
						"clitemplate", "show version" }, "parser", "second");
	}

	@Test
	public void routerTemplateRules() throws Exception {
		// The first field here is elementtypegroupname with a value unique to this test, so the
		// helper's one-column check looks for that group name.
		requiredFieldLeftEmpty("RouterTemplate", "CR_ROUTERTEMPLATE", new String[] { "elementtypegroupname", "cat-group-x", "osversiongroup",
				"cat-ios", "name", "cat-template", "parser", "first", "clitemplate", "show version" }, "parser", "Parser is required.");
	}

	@Test
	public void dlVendorMapping() throws Exception {
		createSearchViewUpdateDelete("DL_VendorMapping", "CR_DL_VENDORMAPPING", new String[] { "nnmi_vendor" },
				new String[] { "nnmi_vendor", "cat-ciscoSystems", "hpsa_vendor", "cat-acme" }, "hpsa_vendor", "cat-other");
	}

	@Test
	public void dlVendorMappingRules() throws Exception {
		requiredFieldLeftEmpty("DL_VendorMapping", "CR_DL_VENDORMAPPING",
				new String[] { "nnmi_vendor", "cat-nnmi-x", "hpsa_vendor", "cat-acme" }, "hpsa_vendor", "Hpsa vendor is required.");
	}

	@Test
	public void dlElementTypeMapping() throws Exception {
		createSearchViewUpdateDelete("DL_ElementTypeMapping", "CR_DL_ELEMENTTYPEMAPPING", new String[] { "id" },
				new String[] { "id", "cat-etm", "devicemodel", "cisco7206", "elementtypegroup", "cat-group", "elementtype", "cat-7200" },
				"devicemodel", "cisco7204");
	}

	@Test
	public void dlElementTypeMappingRules() throws Exception {
		requiredFieldLeftEmpty("DL_ElementTypeMapping", "CR_DL_ELEMENTTYPEMAPPING",
				new String[] { "id", "cat-etm-x", "devicemodel", "", "elementtypegroup", "cat-group", "elementtype", "cat-7200" },
				"devicemodel", "Devicemodel is required.");
	}

	@Test
	public void dlElementCompTypeMapping() throws Exception {
		createSearchViewUpdateDelete("DL_ElementCompTypeMapping", "CR_DL_ELEMENTCOMPTYPEMAPPING", new String[] { "id" },
				new String[] { "id", "cat-ectm", "cardtype", "PA-FE", "elementcomptype", "cat-card", "elementtypegroupname", "cat-group",
						"ectype", "Card" }, "cardtype", "PA-GE");
	}

	@Test
	public void dlElementCompTypeMappingRules() throws Exception {
		requiredFieldLeftEmpty("DL_ElementCompTypeMapping", "CR_DL_ELEMENTCOMPTYPEMAPPING", new String[] { "id", "cat-ectm-x",
				"cardtype", "", "elementcomptype", "cat-card", "elementtypegroupname", "cat-group", "ectype", "Card" }, "cardtype",
				"Cardtype is required.");
	}

	@Test
	public void dlInterfaceTypeMapping() throws Exception {
		// An interface type whose generic type is cat-POS is created first, because the mapping's
		// hpsatype has to name such a generic type, as dlInterfaceTypeMappingRules shows.
		post("/CRModel/CreationCommitInterfaceType.do", "datasource", "inventory", "interfacetypename", "cat-Pos", "generictype",
				"cat-POS");
		createSearchViewUpdateDelete("DL_InterfaceTypeMapping", "CR_DL_INTERFACETYPEMAPPING", new String[] { "id" },
				new String[] { "id", "cat-itm", "iftype", "171", "vendor", "cat-acme", "elementtype_regexp", ".*", "osversion_regexp", "",
						"ifdescr_regexp", "POS.*", "hpsatype", "cat-POS", "description", "first" }, "description", "second");
	}

	@Test
	public void dlInterfaceTypeMappingSearchTakesABackslashAsItself() throws Exception {
		post("/CRModel/CreationCommitInterfaceType.do", "datasource", "inventory", "interfacetypename", "cat-Pos", "generictype",
				"cat-POS");
		// In Java source the doubled backslash is one character, so the stored osversion_regexp is
		// 7, a backslash, a dot, and .*.
		post("/CRModel/CreationCommitDL_InterfaceTypeMapping.do", "datasource", "inventory", "id", "cat-itm-7", "iftype", "171",
				"vendor", "cat-acme", "osversion_regexp", "7\\..*", "ifdescr_regexp", "POS.*", "hpsatype", "cat-POS");
		// Searching with exactly that text must find just this mapping. This shows the search
		// matches the backslash as a literal character.
		assertContains(post("/CRModel/SearchCommitDL_InterfaceTypeMapping.do", "datasource", "inventory", "tab_name", "maps",
				"osversion_regexp", "7\\..*"), "One item found.", "cat-itm-7");
	}

	@Test
	public void dlInterfaceTypeMappingRules() throws Exception {
		// Here hpsatype names no interface type's generic type, and ifdescr_regexp is filled in.
		// The same array first serves the required-field check and then the type check.
		String[] fields = { "id", "cat-itm-x", "iftype", "171", "vendor", "cat-acme", "elementtype_regexp", "", "osversion_regexp", "",
				"ifdescr_regexp", "POS.*", "hpsatype", "cat-no-such-type", "description", "" };
		requiredFieldLeftEmpty("DL_InterfaceTypeMapping", "CR_DL_INTERFACETYPEMAPPING", fields, "ifdescr_regexp",
				"Ifdescr regexp is required.");
		// the HPSA type must be the generic type of an interface type
		assertContains(post("/CRModel/CreationCommitDL_InterfaceTypeMapping.do", with(fields, "datasource", "inventory")),
				"The type is not valid.", "action=\"/CRModel/CreationCommitDL_InterfaceTypeMapping.do\"");
		// Neither post may leave a row under this id.
		assertEquals(Collections.emptyList(), rows("select id from CR_DL_INTERFACETYPEMAPPING where id = ?", "cat-itm-x"));
	}

	@Test
	public void pwPolicy() throws Exception {
		// usernameenabled is sent as the text true. The page shows true while the column stores
		// TRUE, as the check below reads it.
		String created = post("/CRModel/CreationCommitPWPolicy.do", "datasource", "inventory", "pwpolicyid", "cat-policy", "name",
				"routers", "description", "first", "usernameenabled", "true", "username", "admin", "password", "secret",
				"enablepassword", "enable");
		assertContains(created, "<td>routers</td>", "<td>true</td>");
		// Password columns hold encrypted text, and decrypting them gives back the values that
		// were posted.
		List<String> stored = rows("select password, enablepassword, usernameenabled from CR_PWPOLICY where pwpolicyid = ?",
				"cat-policy").get(0);
		assertEquals("secret", com.hp.ov.activator.util.EncryptDecryptCore.decrypt(stored.get(0)));
		assertEquals("enable", com.hp.ov.activator.util.EncryptDecryptCore.decrypt(stored.get(1)));
		assertEquals("TRUE", stored.get(2));

		// The search combines the policy name with the boolean flag, so both criteria must match
		// the one stored row.
		String list = post("/CRModel/SearchCommitPWPolicy.do", "datasource", "inventory", "tab_name", "policies", "name", "routers",
				"usernameenabled", "true");
		assertContains(list, "One item found.");
		String view = follow(list, "ViewFormPWPolicy");
		assertContains(view, "<td>cat-policy</td>");

		// the update form masks the passwords; a mask left as it is keeps the stored password
		String form = follow(view, "UpdateFormPWPolicy");
		// The update form shows a fixed mask instead of the stored password.
		assertEquals("******", input(form, "password"));
		// The password goes back as the mask together with the form's passwordcurrent input, while
		// the enable password gets a new plain value next to its own current input.
		String updated = post("/CRModel/UpdateCommitPWPolicy.do", "datasource", "inventory", "_pk_", input(form, "_pk_"),
				"__HASH_CODE", input(form, "__HASH_CODE"), "pwpolicyid", "cat-policy", "name", "routers", "description", "second",
				"usernameenabled", "false", "username", "admin", "password", input(form, "password"), "passwordcurrent",
				input(form, "passwordcurrent"), "enablepassword", "changed", "enablepasswordcurrent", input(form, "enablepasswordcurrent"));
		assertContains(updated, "<td>second</td>");
		List<String> after = rows("select password, enablepassword, usernameenabled from CR_PWPOLICY where pwpolicyid = ?",
				"cat-policy").get(0);
		// The stored password must be the very same ciphertext as before, the enable password must
		// decrypt to the new value, and the flag sent as false is stored as FALSE.
		assertEquals(Arrays.asList(stored.get(0), "changed", "FALSE"),
				Arrays.asList(after.get(0), com.hp.ov.activator.util.EncryptDecryptCore.decrypt(after.get(1)), after.get(2)));

		assertContains(follow(view, "DeleteCommitPWPolicy"), "The item was deleted.");
		assertEquals(Collections.emptyList(), rows("select name from CR_PWPOLICY where pwpolicyid = ?", "cat-policy"));
	}

	@Test
	public void pwPolicyRules() throws Exception {
		requiredFieldLeftEmpty("PWPolicy", "CR_PWPOLICY", new String[] { "pwpolicyid", "cat-policy-x", "name", "routers", "description",
				"first" }, "description", "Description is required.");
		// A flag value other than true or false is rejected on the search screen with its own
		// message.
		assertContains(post("/CRModel/SearchCommitPWPolicy.do", "datasource", "inventory", "tab_name", "policies", "usernameenabled",
				"yes"), "Usernameenabled must be true or false.");
	}

	@Test
	public void listsOfValues() throws Exception {
		// Two vendors each get one OS version group, and one element type group belongs to the
		// first vendor. These rows feed the option lists checked below.
		post("/CRModel/CreationCommitVendor.do", "datasource", "inventory", "vendorname", "cat-lov-cisco");
		post("/CRModel/CreationCommitVendor.do", "datasource", "inventory", "vendorname", "cat-lov-juniper");
		post("/CRModel/CreationCommitElementTypeGroup.do", "datasource", "inventory", "name", "cat-lov-7200", "vendor", "cat-lov-cisco");
		post("/CRModel/CreationCommitOSVersionGroup.do", "datasource", "inventory", "osversiongroupname", "cat-lov-ios", "vendor",
				"cat-lov-cisco");
		post("/CRModel/CreationCommitOSVersionGroup.do", "datasource", "inventory", "osversiongroupname", "cat-lov-junos", "vendor",
				"cat-lov-juniper");

		// The OS version group form lists vendors in a select, including the second vendor.
		assertContains(get("/CRModel/CreationFormOSVersionGroup.do", "datasource", "inventory"), "<select name=\"vendor\">",
				"<option value=\"cat-lov-juniper\">cat-lov-juniper</option>");
		// a router template offers the OS version groups of its element type group's vendor
		String template = get("/CRModel/CreationFormRouterTemplate.do", "datasource", "inventory", "elementtypegroupname", "cat-lov-7200");
		// The template form preselects the element type group passed in and offers the first
		// vendor's OS version group.
		assertContains(template, "<option value=\"cat-lov-7200\" selected>", "<option value=\"cat-lov-ios\"");
		// The second vendor's OS version group must not appear, because the offered groups follow
		// the selected element type group's vendor.
		assertTrue(template, !template.contains("cat-lov-junos"));
		// The OS version form is not filtered by vendor, so the second vendor's group is offered
		// there.
		assertContains(get("/CRModel/CreationFormOSVersion.do", "datasource", "inventory"), "<option value=\"cat-lov-junos\"");
	}
}
