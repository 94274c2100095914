/*
 * Drives the SAVPN backup and scheduling screens through SettingsTestCase helpers. Most tests hand
 * createSearchViewUpdateDelete a screen name, its view, a where clause with placeholders, the key
 * value (parts joined by "||" in the order of the placeholders), the form fields as name-value
 * pairs, and one field with a new value, or null and null. The other tests post bad or clashing
 * forms and check the page text, then query the view to confirm that no row, or no second row, was
 * written. Tests that need referenced data first create it through the CRModel screens.
 */
package com.hp.ov.activator.inventory;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** The SAVPN screens of the provider, backup and scheduling settings: ISP, policies, jobs, templates, backups. */
public class BackupSchedulingTest extends SettingsTestCase {

	/**
	 * Alternating field names and values; changed() and with() derive variants from it, so the
	 * failing-form test reuses the same fields.
	 */
	private static final String[] ISP = { "idname", "bs-isp", "spname", "provider", "ip", "10.0.0.1", "asn", "65000",
			"adminvpnenabled", "true", "errorqueue", "err", "notificationqueue", "note", "confirmationqueue", "conf",
			"timedservicequeue", "timed", "timeout", "30", "version", "VPN 5", "demomode", "false" };

	@Test
	public void isp() throws Exception {
		// The key bs-isp matches the idname pair in ISP, and timeout goes from 30 to 45.
		createSearchViewUpdateDelete("ISP", "V_ISP", "idname = ?", "bs-isp", ISP, "timeout", "45");
	}

	@Test
	public void ispNeedsANameAndANumberForItsTimeout() throws Exception {
		// changed is applied twice, blanking idname and making timeout non-numeric, so both
		// messages must appear in one page; with appends the datasource pair.
		String page = post("/SAVPN/CreationCommitISP.do", with(changed(changed(ISP, "idname", ""), "timeout", "soon"),
				"datasource", "inventory"));
		// The form action in the page shows the creation form was sent back instead of a view.
		assertContains(page, "Idname is required.", "Timeout must be a number.", "action=\"/SAVPN/CreationCommitISP.do\"");
		// The check looks up spname because idname was blanked.
		assertEquals(Collections.emptyList(), rows("select * from V_ISP where spname = 'provider'"));
	}

	@Test
	public void schedulingPolicy() throws Exception {
		// startingtime uses the dd-MM-yyyy form, and backupsnumber changes from 3 to 5.
		createSearchViewUpdateDelete("SchedulingPolicy", "V_SCHEDULINGPOLICY", "schedulingpolicyname = ?", "bs-nightly",
				new String[] { "schedulingpolicyname", "bs-nightly", "startingtime", "01-02-2024", "periodicity", "24",
						"refreshinterval", "60", "backupsnumber", "3" }, "backupsnumber", "5");
	}

	@Test
	public void schedulingPolicyNeedsADateAndNumbers() throws Exception {
		// Both startingtime and periodicity are text, so both checks must fire on a single post.
		String page = post("/SAVPN/CreationCommitSchedulingPolicy.do", "datasource", "inventory", "schedulingpolicyname",
				"bs-bad", "startingtime", "tonight", "periodicity", "daily", "backupsnumber", "3");
		assertContains(page, "Startingtime must be a date", "Periodicity must be a number.");
		assertEquals(Collections.emptyList(), rows("select * from V_SCHEDULINGPOLICY where schedulingpolicyname = 'bs-bad'"));
	}

	@Test
	public void schedulingPolicyRefusesA32ndDay() throws Exception {
		// 32-01-2024 fits the dd-MM-yyyy shape, so refusing it shows that the day itself is
		// checked; a lenient parse would roll it over to 01-02-2024.
		assertContains(post("/SAVPN/CreationCommitSchedulingPolicy.do", "datasource", "inventory", "schedulingpolicyname",
				"bs-32nd", "startingtime", "32-01-2024", "periodicity", "24", "backupsnumber", "3"), "Startingtime must be a date");
		assertEquals(Collections.emptyList(), rows("select * from V_SCHEDULINGPOLICY where schedulingpolicyname = 'bs-32nd'"));
	}

	@Test
	public void schJob() throws Exception {
		// routerid alone is the key, and nothing is changed between create and delete.
		createSearchViewUpdateDelete("SchJob", "V_SCHJOB", "routerid = ?", "bs-router", new String[] { "routerid", "bs-router" },
				null, null);
	}

	@Test
	public void schSettings() throws Exception {
		createSearchViewUpdateDelete("SchSettings", "V_SCHSETTINGS", "key = ?", "bs-setting", new String[] { "key", "bs-setting",
				"value", "false" }, "value", "true");
	}

	@Test
	public void theSchedulerSettingsThatTheRoutersSetAreThere() throws Exception {
		// rows gives one list of column values per row; ordering by key puts delete before reload.
		// The test creates neither row, so both must already be in the data.
		assertEquals(Arrays.asList(Arrays.asList("delete"), Arrays.asList("reload")),
				rows("select key from V_SCHSETTINGS where key in ('reload', 'delete') order by key"));
	}

	@Test
	public void retrievalMethod() throws Exception {
		createSearchViewUpdateDelete("RetrievalMethod", "V_RETRIEVALMETHOD", "retrievalname = ?", "bs-tftp", new String[] {
				"retrievalname", "bs-tftp", "description", "over TFTP" }, "description", "over SCP");
	}

	@Test
	public void retrievalPolicy() throws Exception {
		createSearchViewUpdateDelete("RetrievalPolicy", "V_RETRIEVALPOLICY", "retrievalpolicyname = ?", "bs-policy",
				new String[] { "retrievalpolicyname", "bs-policy", "firstmethod", "tftp", "secondmethod", "scp", "thirdmethod",
						"telnet" }, "thirdmethod", "ssh");
	}

	@Test
	public void memoryTypes() throws Exception {
		// The vendor must exist before an OS version group can name it, and the group must exist
		// for the form to offer it.
		post("/CRModel/CreationCommitVendor.do", "datasource", "inventory", "vendorname", "bs-cisco");
		post("/CRModel/CreationCommitOSVersionGroup.do", "datasource", "inventory", "osversiongroupname", "bs-ios", "vendor",
				"bs-cisco");
		assertContains(get("/SAVPN/CreationFormMemoryTypes.do", "datasource", "inventory"), "<option value=\"bs-ios\"");
		// The key parts follow the placeholders: memorytype, os, type.
		createSearchViewUpdateDelete("MemoryTypes", "V_MEMORYTYPES", "memorytype = ? and os = ? and type = ?",
				"bs-flash||bs-ios||startup", new String[] { "memorytype", "bs-flash", "os", "bs-ios", "type", "startup",
						"targettype", "file" }, "targettype", "nvram");
	}

	@Test
	public void actionTemplates() throws Exception {
		// Builds two chains in reference order, vendor then element type group then element type,
		// and vendor then OS version group then OS version, so the form has both to offer.
		post("/CRModel/CreationCommitVendor.do", "datasource", "inventory", "vendorname", "bs-juniper");
		post("/CRModel/CreationCommitElementTypeGroup.do", "datasource", "inventory", "name", "bs-mx", "vendor", "bs-juniper");
		post("/CRModel/CreationCommitElementType.do", "datasource", "inventory", "type", "bs-mx480", "elementtypegroupname", "bs-mx");
		post("/CRModel/CreationCommitOSVersionGroup.do", "datasource", "inventory", "osversiongroupname", "bs-junos", "vendor",
				"bs-juniper");
		post("/CRModel/CreationCommitOSVersion.do", "datasource", "inventory", "osversionname", "bs-junos-21", "osversiongroup",
				"bs-junos");
		// Passing elementtype in the request must preselect that type in the form.
		assertContains(get("/SAVPN/CreationFormActionTemplates.do", "datasource", "inventory", "elementtype", "bs-mx480"),
				"<option value=\"bs-mx480\" selected>", "<option value=\"bs-junos-21\"");
		// The key follows the where clause, elementtype, osversion, role, activationname, not the
		// order of the form fields.
		createSearchViewUpdateDelete("ActionTemplates", "V_ACTIONTEMPLATES",
				"elementtype = ? and osversion = ? and role = ? and activationname = ?", "bs-mx480||bs-junos-21||PE||bs-addvrf",
				new String[] { "activationname", "bs-addvrf", "elementtype", "bs-mx480", "osversion", "bs-junos-21", "role", "PE",
						"clitemplate", "set routing-instances" }, "clitemplate", "delete routing-instances");
	}

	@Test
	public void equipmentConfiguration() throws Exception {
		// This view has no V_ prefix, and the timestamp key uses the yyyy-MM-dd HH:mm:ss form.
		createSearchViewUpdateDelete("EquipmentConfiguration", "EQUIPMENTCONFIGURATION", "equipmentid = ? and timestamp = ?",
				"bs-pe1||2024-02-01 10:00:00", new String[] { "equipmentid", "bs-pe1", "timestamp", "2024-02-01 10:00:00",
						"version", "1", "data", "hostname pe1", "memorytype", "flash", "createdby", "tester" }, "version", "2");
	}

	@Test
	public void backupRef() throws Exception {
		// creationtime is compared through to_date, so the key part is given as dd-mm-yyyy text.
		createSearchViewUpdateDelete("BackupRef", "V_BACKUPREF", "eqid = ? and creationtime = to_date(?, 'dd-mm-yyyy')", "bs-pe2||01-02-2024",
				new String[] { "eqid", "bs-pe2", "creationtime", "01-02-2024", "createdby", "tester", "configtime", "31-01-2024",
						"retrievalname", "SCHEDULED_BACKUP", "comments", "nightly" }, "comments", "kept");
	}

	@Test
	public void theLinksOfABackupsViewCarryItsKeyAsTheScreensWriteIt() throws Exception {
		// The create commit answers with the view page.
		String view = post("/SAVPN/CreationCommitBackupRef.do", "datasource", "inventory", "eqid", "bs-pe4", "creationtime",
				"01-02-2024", "createdby", "tester", "configtime", "31-01-2024", "retrievalname", "MANUAL");
		// In the encoded key, %7C%7C is "||", + is a space and %3A a colon, so the stored date
		// comes back with 00:00:00 added.
		assertContains(view, "UpdateFormBackupRef.do?datasource=inventory&amp;_pk_=bs-pe4%7C%7C01-02-2024+00%3A00%3A00");
		// The decoded key with the time added must find the same row.
		assertContains(get("/SAVPN/UpdateFormBackupRef.do", "datasource", "inventory", "_pk_", "bs-pe4||01-02-2024 00:00:00"),
				"name=\"eqid\" value=\"bs-pe4\"");
	}

	@Test
	public void nextTier() throws Exception {
		// A two-column key, with nothing changed.
		createSearchViewUpdateDelete("NextTier", "V_NEXTTIER", "originnetworkelementid = ? and nexttiernetworkelementid = ?",
				"bs-pe3||bs-p1", new String[] { "originnetworkelementid", "bs-pe3", "nexttiernetworkelementid", "bs-p1" }, null, null);
	}

	@Test
	public void equipmentConfigurationNeedsItsAuthor() throws Exception {
		// An empty createdby must count as missing.
		String page = post("/SAVPN/CreationCommitEquipmentConfiguration.do", "datasource", "inventory", "equipmentid", "bs-pe9",
				"timestamp", "2024-02-01 10:00:00", "createdby", "");
		assertContains(page, "Createdby is required.", "action=\"/SAVPN/CreationCommitEquipmentConfiguration.do\"");
		assertEquals(Collections.emptyList(), rows("select * from EQUIPMENTCONFIGURATION where equipmentid = 'bs-pe9'"));
	}

	@Test
	public void backupRefNeedsDates() throws Exception {
		// Text that is not a date for creationtime must stop the insert.
		String page = post("/SAVPN/CreationCommitBackupRef.do", "datasource", "inventory", "eqid", "bs-pe9", "creationtime",
				"yesterday", "createdby", "tester", "configtime", "01-02-2024");
		assertContains(page, "Creationtime must be a date");
		assertEquals(Collections.emptyList(), rows("select * from V_BACKUPREF where eqid = 'bs-pe9'"));
	}

	@Test
	public void aKeyThatAlreadyExistsIsNotStoredTwice() throws Exception {
		// The first post stores the row; the second reuses the key and must leave the first
		// description in place.
		post("/SAVPN/CreationCommitRetrievalMethod.do", "datasource", "inventory", "retrievalname", "bs-twice", "description", "first");
		String page = post("/SAVPN/CreationCommitRetrievalMethod.do", "datasource", "inventory", "retrievalname", "bs-twice",
				"description", "second");
		assertContains(page, "The item could not be stored.");
		assertEquals(Arrays.asList(Arrays.asList("first")), rows("select description from V_RETRIEVALMETHOD where retrievalname = 'bs-twice'"));
	}

	@Test
	public void anItemThatIsNotThereIsNotFound() throws Exception {
		// The key is sent as separate fields rather than _pk_, and bs-none matches no row.
		assertContains(get("/SAVPN/ViewFormNextTier.do", "datasource", "inventory", "originnetworkelementid", "bs-none",
				"nexttiernetworkelementid", "bs-none"), "The item was not found.");
	}
}
