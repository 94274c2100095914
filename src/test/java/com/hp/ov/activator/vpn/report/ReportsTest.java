/*
 * Builds a small inventory in a second in-memory H2 database, bound to the datasource "reports",
 * and checks the XML that XMLCreator.execute returns for the executive summary, services-per-PE
 * and bandwidth accounting reports. Each @Before deletes the rows this class owns, those with ids
 * starting 'rep-' or named 'rep-rl', then inserts them again. This is needed because
 * DB_CLOSE_DELAY=-1 keeps the database between connections and tests. Tests that need another
 * router add rows on top, and the deletes of the next @Before clear them. Assertions pull single
 * values out of the report with element, usually after cutting the XML at the section under test.
 */
package com.hp.ov.activator.vpn.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The XML reports, on a router, its interfaces and the services on them that the test makes. */
public class ReportsTest {
	private Connection con;

	/**
	 * Runs before every test, so each test starts from the same rows whatever earlier tests added.
	 */
	@Before
	public void inventory() throws Exception {
		// Set before connection() asks for the datasource; being its own database, it keeps report
		// rows apart from the "inventory" one the other tests use.
		System.setProperty("datasource.reports", "jdbc:h2:mem:reports;MODE=Oracle;NON_KEYWORDS=KEY,VALUE;DB_CLOSE_DELAY=-1");
		con = connection();
		// Dates are written as text in this pattern. The "today" rows fall inside any reporting
		// period, while '01-01-2000' rows fall outside a period of a few months.
		String today = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date());
		// The merge rows use a key, so re-running them leaves one row each instead of failing on a
		// duplicate. Deletes run before the inserts so a test that left extra 'rep-' rows, such as
		// rep-pe3, cannot block the next insert. rep-pe1 gets two FastEthernet interfaces of
		// 100000: rep-tp1 Activated/Available with an outbound rate limit of 64000, and rep-tp2
		// Ready/Reserved. rep-gone belongs to customer rep-c0, which has no V_CUSTOMER row.
		String[] rows = {
				"merge into V_ISP (idname, version) key (idname) values ('rep-isp', 'VPN 6.0')",
				"delete from CR_NETWORKELEMENT where networkelementid like 'rep-%'",
				"insert into CR_NETWORKELEMENT (networkelementid, name, management_ip) values ('rep-pe1', 'reppe1', '10.9.9.1')",
				"merge into CR_INTERFACETYPE (interfacetypename, generictype) key (interfacetypename) values ('FastEthernet', 'Ethernet')",
				"merge into CR_INTERFACETYPE (interfacetypename, generictype) key (interfacetypename) values ('GigabitEthernet', 'Ethernet')",
				"merge into CR_INTERFACETYPE (interfacetypename, generictype) key (interfacetypename) values ('Gigabit', 'Ethernet')",
				"merge into CR_INTERFACETYPE (interfacetypename, generictype) key (interfacetypename) values ('Serial', 'Serial')",
				"delete from CR_ELEMENTCOMPONENT where elementcomponentid like 'rep-%'",
				"insert into CR_ELEMENTCOMPONENT (elementcomponentid, ne_id, name, capacity) values ('rep-ec1', 'rep-pe1', 'FastEthernet0/1', 0)",
				"insert into CR_ELEMENTCOMPONENT (elementcomponentid, ne_id, name, capacity) values ('rep-ec2', 'rep-pe1', 'FastEthernet0/2', 0)",
				"delete from CR_TERMINATIONPOINT where terminationpointid like 'rep-%'",
				"insert into CR_TERMINATIONPOINT (terminationpointid, name, ne_id, ec_id) values ('rep-tp1', 'FastEthernet0/1', 'rep-pe1', 'rep-ec1')",
				"insert into CR_TERMINATIONPOINT (terminationpointid, name, ne_id, ec_id) values ('rep-tp2', 'FastEthernet0/2', 'rep-pe1', 'rep-ec2')",
				"delete from CR_INTERFACE where terminationpointid like 'rep-%'",
				"insert into CR_INTERFACE (terminationpointid, type, activationstate, usagestate, bandwidth) values ('rep-tp1', 'FastEthernet', 'Activated', 'Available', 100000)",
				"insert into CR_INTERFACE (terminationpointid, type, activationstate, usagestate, bandwidth) values ('rep-tp2', 'FastEthernet', 'Ready', 'Reserved', 100000)",
				"delete from V_RATELIMIT where ratelimitname = 'rep-rl'",
				"insert into V_RATELIMIT (ratelimitname, averagebw) values ('rep-rl', 64000)",
				"delete from V_SERVICE where serviceid like 'rep-%'",
				"delete from V_SITE where serviceid like 'rep-%'",
				"delete from V_ACCESSFLOW where serviceid like 'rep-%'",
				"delete from V_FLOWPOINT where terminationpointid like 'rep-%'",
				"delete from V_VPNMEMBERSHIP where siteid like 'rep-%'",
				"delete from V_CUSTOMER where customerid like 'rep-%'",
				"insert into V_CUSTOMER (customerid, customername, customercontact) values ('rep-c1', 'Acme', 'Ann')",
				"insert into V_SERVICE (serviceid, customerid, servicename, type, initiationdate, modificationdate) values ('rep-vpn', 'rep-c1', 'acme-vpn', 'L3VPN', '" + today + "', '" + today + "')",
				"insert into V_SERVICE (serviceid, customerid, servicename, type, initiationdate, modificationdate) values ('rep-site', 'rep-c1', 'acme-site', 'layer3-Site', '" + today + "', '" + today + "')",
				"insert into V_SITE (serviceid, sitename) values ('rep-site', 'acme-site')",
				"insert into V_SERVICE (serviceid, customerid, servicename, type, initiationdate) values ('rep-af', 'rep-c1', 'acme-af', 'layer3-Attachment', '01-01-2000')",
				"insert into V_ACCESSFLOW (serviceid, siteid) values ('rep-af', 'rep-site')",
				"insert into V_FLOWPOINT (terminationpointid, attachmentid, ratelimit_out) values ('rep-tp1', 'rep-af', 'rep-rl')",
				"insert into V_VPNMEMBERSHIP (vpnid, siteid, vpnname) values ('rep-vpn', 'rep-site', 'acme-vpn')",
				"insert into V_CUSTOMER (customerid, customername, customercontact) values ('rep-c2', 'Newco', 'Ned')",
				"insert into V_SERVICE (serviceid, customerid, servicename, type, initiationdate) values ('rep-l2vpn', 'rep-c2', 'newco-vpn', 'L2VPN', '" + today + "')",
				"insert into V_SERVICE (serviceid, customerid, servicename, type, initiationdate, modificationdate) values ('rep-site2', 'rep-c2', 'newco-site', 'layer2-Site', '" + today + "', '01-01-2000')",
				"insert into V_SITE (serviceid, sitename) values ('rep-site2', 'newco-site')",
				"insert into V_VPNMEMBERSHIP (vpnid, siteid, vpnname) values ('rep-l2vpn', 'rep-site2', 'newco-vpn')",
				"insert into V_SERVICE (serviceid, customerid, servicename, modificationdate) values ('rep-gone', 'rep-c0', 'old', '" + today + "')",
		};
		// Each statement runs through its own PreparedStatement, closed by try-with-resources
		// before the next one.
		execute(rows);
	}

	/** Runs each statement on the report's connection. */
	private void execute(String... statements) throws Exception {
		for (String statement : statements) {
			try (PreparedStatement prepared = con.prepareStatement(statement)) {
				prepared.executeUpdate();
			}
		}
	}

	/**
	 * Opens a new connection each call; the tests of the bandwidth classes hand one straight to
	 * each constructor.
	 */
	private static Connection connection() throws Exception {
		return InventoryTreeServlet.getDatasource("reports").getConnection();
	}

	@After
	public void close() throws Exception {
		con.close();
	}

	/**
	 * With (?s) the dots span newlines, and the lazy prefix finds the first element of that name.
	 * The whole text is replaced by that element's text, with leading whitespace dropped. For
	 * example, element("<a><n> 5</n></a>", "n") gives "5". If nothing matches, replaceAll returns
	 * the XML unchanged, so a failed assertion shows the whole report.
	 */
	private static String element(String xml, String name) {
		return xml.replaceAll("(?s).*?<" + name + ">\\s*([^<]*)</" + name + ">.*", "$1");
	}

	@Test
	public void theExecutiveSummaryCountsTheCustomersAndSitesOfThePeriod() throws Exception {
		// "3" is the period in months. It comes back as years 0 and months 3, as the last
		// assertion checks.
		String xml = XMLCreator.execute("executiveSummaryReport", "3", con);
		assertEquals("1", element(xml, "NumOfCustomersAdded"));
		assertEquals("1", element(xml, "NumOfCustomersDeleted"));
		assertEquals("2", element(xml, "TotalNumOfCustomersActive"));
		// Each cut starts the text at that service type's section, so element reads that section's
		// counts and not the first ones in the report. An indexOf of -1 would make substring throw
		// StringIndexOutOfBoundsException.
		String l3 = xml.substring(xml.indexOf("TypeOfService = \"L3Site\""));
		assertEquals("1", element(l3, "NumSitesAdded"));
		// rep-site was modified today and counts as modified. rep-site2's modification date of
		// 01-01-2000 is outside the three months, so the L2 section expects 0 while both sites
		// count as added.
		assertEquals("1", element(l3, "NumSitesModified"));
		assertEquals("1", element(l3, "NumSitesTotal"));
		String l2 = xml.substring(xml.indexOf("TypeOfService = \"L2Site\""));
		assertEquals("1", element(l2, "NumSitesAdded"));
		assertEquals("0", element(l2, "NumSitesModified"));
		assertEquals("1", element(l2, "NumSitesTotal"));
		assertTrue(xml, xml.contains("<years>0</years>\n<months>3</months>"));
	}

	@Test
	public void theServicesPerPEListTheCustomersAndSitesOnTheRouter() throws Exception {
		// The report is asked for by network element id, and it must also print the router's name
		// and management address.
		String xml = XMLCreator.execute("servicePerPEReport", "rep-pe1", con);
		assertTrue(xml, xml.contains("<peroutername>reppe1</peroutername>\n<networkelementid>rep-pe1</networkelementid>\n<managementip>10.9.9.1</managementip>"));
		assertTrue(xml, xml.contains("<customerId>rep-c1</customerId>\n<customerName>Acme</customerName>"));
		// The site appears as type L3Site, joined to rep-vpn through V_VPNMEMBERSHIP. The
		// attachment rep-af under it sits on rep-tp1 of this router.
		assertTrue(xml, xml.contains("<serviceId>rep-site</serviceId>\n<serviceName>acme-site</serviceName>\n<serviceType>L3Site</serviceType>\n<vpnId>rep-vpn</vpnId>"));
	}

	@Test
	public void theBandwidthAccountingCountsTheInterfacesAndTheirBandwidthInKilobits() throws Exception {
		String xml = XMLCreator.execute("bandwidthAccountingReport", "rep-pe1", con);
		String fast = xml.substring(xml.indexOf("<interfaceType>FastEthernet</interfaceType>"));
		// Both FastEthernet interfaces count in the total. The Activated one counts as provisioned
		// and the Reserved one as reserved.
		assertEquals("2", element(fast, "noOfInterfacesTotal"));
		assertEquals("1", element(fast, "noOfInterfacesProvisioned"));
		assertEquals("1", element(fast, "noOfInterfacesReserved"));
		// Bandwidths are reported in kilobits. The rate limit rep-rl of 64000 gives a committed
		// 64, and the physical 100000 gives 100 for the one customer-facing interface.
		assertEquals("64", element(fast, "totalCommittedBandwidth"));
		assertEquals("100", element(fast, "totalCustomerFacingPhysicalBandwidth"));
		// The router-wide total equals the FastEthernet one, since rep-tp1 carries the only
		// rate-limited flow point on rep-pe1.
		assertEquals("64", element(xml.substring(xml.indexOf("<PEDetails>")), "totalCommittedBandwidth"));
	}

	@Test
	public void theBandwidthAccountingCountsAnInterfaceWithABlankUsageStateAsAnyOtherState() throws Exception {
		// rep-pe3 gets one FastEthernet interface and two Serial channels, one under an E1
		// controller and one under a SONET controller, all with an empty usage state.
		execute("insert into CR_NETWORKELEMENT (networkelementid, name) values ('rep-pe3', 'reppe3')",
				"insert into CR_ELEMENTCOMPONENT (elementcomponentid, ne_id, name) values ('rep-ec4', 'rep-pe3', 'FastEthernet0/3')",
				"insert into CR_ELEMENTCOMPONENT (elementcomponentid, ne_id, name, ectype) values ('rep-ec5', 'rep-pe3', 'E1 0/0', 'Controller')",
				"insert into CR_ELEMENTCOMPONENT (elementcomponentid, ne_id, name, ectype) values ('rep-ec6', 'rep-pe3', 'SONET 1/0', 'Controller')",
				"insert into CR_TERMINATIONPOINT (terminationpointid, name, ne_id, ec_id) values ('rep-tp5', 'FastEthernet0/3', 'rep-pe3', 'rep-ec4')",
				"insert into CR_TERMINATIONPOINT (terminationpointid, name, ne_id, ec_id) values ('rep-tp6', 'Serial0/0:0', 'rep-pe3', 'rep-ec5')",
				"insert into CR_TERMINATIONPOINT (terminationpointid, name, ne_id, ec_id) values ('rep-tp7', 'Serial1/0:0', 'rep-pe3', 'rep-ec6')",
				"insert into CR_INTERFACE (terminationpointid, type, activationstate, usagestate, bandwidth) values ('rep-tp5', 'FastEthernet', 'Activated', '', 100000)",
				"insert into CR_INTERFACE (terminationpointid, type, activationstate, usagestate, bandwidth) values ('rep-tp6', 'Serial', 'Ready', '', 64000)",
				"insert into CR_INTERFACE (terminationpointid, type, activationstate, usagestate, bandwidth) values ('rep-tp7', 'Serial', 'Ready', '', 64000)");
		String xml = XMLCreator.execute("bandwidthAccountingReport", "rep-pe3", con);
		assertEquals("100", element(xml.substring(xml.indexOf("<interfaceType>FastEthernet</interfaceType>")), "totalCustomerFacingPhysicalBandwidth"));
		// The channels under the E1 and SONET controllers are reported under those controller
		// kinds, not as Serial. Their expected totals of 2048 and 129024 differ from the channels'
		// own 64000, so these totals are not the channel bandwidth scaled to kilobits.
		assertEquals("2048", element(xml.substring(xml.indexOf("<interfaceType>E1</interfaceType>")), "totalCustomerFacingPhysicalBandwidth"));
		assertEquals("129024", element(xml.substring(xml.indexOf("<interfaceType>SONET</interfaceType>")), "totalCustomerFacingPhysicalBandwidth"));
	}

	@Test
	public void theBandwidthAccountingRunsWhenNoInterfaceTypeIsNamedGigabitEthernet() throws Exception {
		// Only this test lacks the GigabitEthernet type; the next @Before merges it back.
		execute("delete from CR_INTERFACETYPE where interfacetypename = 'GigabitEthernet'");
		String xml = XMLCreator.execute("bandwidthAccountingReport", "rep-pe1", con);
		assertEquals("64", element(xml.substring(xml.indexOf("<interfaceType>FastEthernet</interfaceType>")), "totalCommittedBandwidth"));
		assertEquals("64", element(xml.substring(xml.indexOf("<PEDetails>")), "totalCommittedBandwidth"));
	}

	@Test
	public void theBandwidthAccountingGivesTheSpareBandwidthOfATenGigabitParentOfSubInterfaces() throws Exception {
		// rep-tp3 is a GigabitEthernet parent of 10000000000 marked SubIfPresent. rep-tp4 is a
		// sub-interface under it through parentif and carries the 64000 rate limit.
		String[] rows = {
				"insert into CR_NETWORKELEMENT (networkelementid, name) values ('rep-pe2', 'reppe2')",
				"insert into CR_ELEMENTCOMPONENT (elementcomponentid, ne_id, name) values ('rep-ec3', 'rep-pe2', 'GigabitEthernet1/0')",
				"insert into CR_TERMINATIONPOINT (terminationpointid, name, ne_id, ec_id) values ('rep-tp3', 'GigabitEthernet1/0', 'rep-pe2', 'rep-ec3')",
				"insert into CR_TERMINATIONPOINT (terminationpointid, name, ne_id, ec_id) values ('rep-tp4', 'GigabitEthernet1/0.100', 'rep-pe2', 'rep-ec3')",
				"insert into CR_INTERFACE (terminationpointid, type, activationstate, usagestate, bandwidth) values ('rep-tp3', 'GigabitEthernet', 'Ready', 'SubIfPresent', 10000000000)",
				"insert into CR_INTERFACE (terminationpointid, type, activationstate, usagestate, parentif) values ('rep-tp4', 'GigabitEthernet', 'Activated', 'Available', 'rep-tp3')",
				"insert into V_FLOWPOINT (terminationpointid, ratelimit_out) values ('rep-tp4', 'rep-rl')",
		};
		execute(rows);
		String xml = XMLCreator.execute("bandwidthAccountingReport", "rep-pe2", con);
		String ge = xml.substring(xml.indexOf("<interfaceType>GigabitEthernet</interfaceType>"));
		// The spare bandwidth is the parent's bandwidth less its sub-interfaces' rate limits, in
		// kilobits: 10000000 - 64 = 9999936.
		assertEquals("9999936", element(ge, "totalAvailablePhysicalBandwidth"));
		assertEquals("1", element(ge, "noOfInterfacesAvailable"));
	}

	@Test
	public void theBandwidthAccountingGivesNoSpareBandwidthForAChannelParentOfSubInterfacesAmongTheNativeSerials() throws Exception {
		// Serial0/0 is a native serial of 2048000 with sub-interface Serial0/0.1. Serial1/0:0 is a
		// 64000 channel on an E1 controller with sub-interface Serial1/0:0.1. Both sub-interfaces
		// use the 64000 rate limit.
		execute("insert into CR_NETWORKELEMENT (networkelementid, name) values ('rep-pe3', 'reppe3')",
				"insert into CR_ELEMENTCOMPONENT (elementcomponentid, ne_id, name) values ('rep-ec4', 'rep-pe3', 'Serial0/0')",
				"insert into CR_ELEMENTCOMPONENT (elementcomponentid, ne_id, name, ectype) values ('rep-ec5', 'rep-pe3', 'E1 1/0', 'Controller')",
				"insert into CR_TERMINATIONPOINT (terminationpointid, name, ne_id, ec_id) values ('rep-tp5', 'Serial0/0', 'rep-pe3', 'rep-ec4')",
				"insert into CR_TERMINATIONPOINT (terminationpointid, name, ne_id, ec_id) values ('rep-tp6', 'Serial0/0.1', 'rep-pe3', 'rep-ec4')",
				"insert into CR_TERMINATIONPOINT (terminationpointid, name, ne_id, ec_id) values ('rep-tp7', 'Serial1/0:0', 'rep-pe3', 'rep-ec5')",
				"insert into CR_TERMINATIONPOINT (terminationpointid, name, ne_id, ec_id) values ('rep-tp8', 'Serial1/0:0.1', 'rep-pe3', 'rep-ec5')",
				"insert into CR_INTERFACE (terminationpointid, type, activationstate, usagestate, bandwidth) values ('rep-tp5', 'Serial', 'Ready', 'SubIfPresent', 2048000)",
				"insert into CR_INTERFACE (terminationpointid, type, activationstate, usagestate, parentif) values ('rep-tp6', 'Serial', 'Activated', 'Available', 'rep-tp5')",
				"insert into CR_INTERFACE (terminationpointid, type, activationstate, usagestate, bandwidth) values ('rep-tp7', 'Serial', 'Ready', 'SubIfPresent', 64000)",
				"insert into CR_INTERFACE (terminationpointid, type, activationstate, usagestate, parentif) values ('rep-tp8', 'Serial', 'Activated', 'Available', 'rep-tp7')",
				"insert into V_FLOWPOINT (terminationpointid, ratelimit_out) values ('rep-tp6', 'rep-rl')",
				"insert into V_FLOWPOINT (terminationpointid, ratelimit_out) values ('rep-tp8', 'rep-rl')");
		String serial = XMLCreator.execute("bandwidthAccountingReport", "rep-pe3", con);
		serial = serial.substring(serial.indexOf("<interfaceType>Serial</interfaceType>"));
		// Only the native serial adds spare bandwidth: 2048 - 64 = 1984. The channel parent on the
		// E1 controller adds none to the Serial section.
		assertEquals("1984", element(serial, "totalAvailablePhysicalBandwidth"));
		assertEquals("1", element(serial, "noOfInterfacesAvailable"));
	}

	@Test
	public void theBandwidthAccountingCountsEachE1ControllerByTheBandwidthUsedOnIt() throws Exception {
		// Two E1 controllers, of which only E1 0/0 has a channel, a 2048000 Serial0/0:0 that is
		// Ready and Available.
		execute("insert into CR_NETWORKELEMENT (networkelementid, name) values ('rep-pe3', 'reppe3')",
				"insert into CR_ELEMENTCOMPONENT (elementcomponentid, ne_id, name, ectype) values ('rep-ec5', 'rep-pe3', 'E1 0/0', 'Controller')",
				"insert into CR_ELEMENTCOMPONENT (elementcomponentid, ne_id, name, ectype) values ('rep-ec6', 'rep-pe3', 'E1 0/1', 'Controller')",
				"insert into CR_TERMINATIONPOINT (terminationpointid, name, ne_id, ec_id) values ('rep-tp6', 'Serial0/0:0', 'rep-pe3', 'rep-ec5')",
				"insert into CR_INTERFACE (terminationpointid, type, activationstate, usagestate, bandwidth) values ('rep-tp6', 'Serial', 'Ready', 'Available', 2048000)");
		String e1 = XMLCreator.execute("bandwidthAccountingReport", "rep-pe3", con);
		e1 = e1.substring(e1.indexOf("<interfaceType>E1</interfaceType>"));
		// The E1 section is expected to count one controller as provisioned and one as available.
		assertEquals("1", element(e1, "noOfInterfacesProvisioned"));
		assertEquals("1", element(e1, "noOfInterfacesAvailable"));
	}

	@Test
	public void theBandwidthAccountingTakesTheRateLimitsOfSubInterfacesOnAnE1ChannelAsUsed() throws Exception {
		// One E1 channel of 2048000 marked SubIfPresent, with a rate-limited sub-interface under
		// it.
		execute("insert into CR_NETWORKELEMENT (networkelementid, name) values ('rep-pe3', 'reppe3')",
				"insert into CR_ELEMENTCOMPONENT (elementcomponentid, ne_id, name, ectype) values ('rep-ec5', 'rep-pe3', 'E1 0/0', 'Controller')",
				"insert into CR_TERMINATIONPOINT (terminationpointid, name, ne_id, ec_id) values ('rep-tp6', 'Serial0/0:0', 'rep-pe3', 'rep-ec5')",
				"insert into CR_TERMINATIONPOINT (terminationpointid, name, ne_id, ec_id) values ('rep-tp7', 'Serial0/0:0.1', 'rep-pe3', 'rep-ec5')",
				"insert into CR_INTERFACE (terminationpointid, type, activationstate, usagestate, bandwidth) values ('rep-tp6', 'Serial', 'Ready', 'SubIfPresent', 2048000)",
				"insert into CR_INTERFACE (terminationpointid, type, activationstate, usagestate, parentif) values ('rep-tp7', 'Serial', 'Activated', 'Available', 'rep-tp6')",
				"insert into V_FLOWPOINT (terminationpointid, ratelimit_out) values ('rep-tp7', 'rep-rl')");
		String e1 = XMLCreator.execute("bandwidthAccountingReport", "rep-pe3", con);
		e1 = e1.substring(e1.indexOf("<interfaceType>E1</interfaceType>"));
		// The sub-interface's rate limit counts as used on the channel: 2048 - 64 = 1984 kilobits
		// spare.
		assertEquals("1984", element(e1, "totalAvailablePhysicalBandwidth"));
		assertEquals("1", element(e1, "noOfInterfacesProvisioned"));
	}

	@Test
	public void theTotalsOfARouterAreItsBandwidthPerInterfaceType() throws Exception {
		// These classes take the router's name, reppe1, not its id. They give values per interface
		// type in the stored units, 100000 rather than the report's 100. Physical bandwidth is
		// further split into Service and Uplink.
		assertEquals("{Service=100000, Uplink=0}", new TotalPhysicalBandwidth(connection()).findPhysicalBandwidthOnNE("reppe1").get("FastEthernet").toString());
		assertEquals("100000", new TotalAvailablePhysicalBandwidth(connection()).findAvailablePhysicalBandwidthOnNE("reppe1").get("FastEthernet"));
		assertEquals("64000", new TotalCommittedBandwidth(connection()).findCommittedBandwidthOnNE("reppe1").get("FastEthernet"));
	}

	@Test
	public void anUnknownReportOrAMonthCountThatIsNoNumberIsRefused() throws Exception {
		// An unknown report type returns a text instead of throwing. A month count that is not
		// numeric is expected to throw NumberFormatException.
		assertEquals("Invalid Report Type", XMLCreator.execute("noSuchReport", "1", con));
		try {
			XMLCreator.execute("executiveSummaryReport", "three", con);
			throw new AssertionError("no NumberFormatException");
		} catch (NumberFormatException expected) {
		}
	}
}
