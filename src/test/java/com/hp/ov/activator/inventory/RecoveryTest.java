/*
 * Drives the router, interface and controller recovery wizards with HTTP requests against
 * inventory rows written straight into the database, then checks each page and the job that each
 * commit starts. Most tests first build their own region, network, routers, interfaces and
 * services with routers, iface and service, under a prefix of their own, so that rows and logged
 * jobs of one test do not match another's. Jobs are seen only through the log records of the
 * WFManager logger, which a handler copies into JOBS. job polls that list, because the commit may
 * log from another thread. The wizard pages are posted step by step, and each post resends every
 * earlier choice.
 */
package com.hp.ov.activator.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.ov.activator.mwfm.WFManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

/** The recovery wizards of a router, an interface and a controller: their steps and the jobs they start. */
public class RecoveryTest extends WebTestCase {

	/**
	 * Name of the datasource that every request passes; the pages render it back in their links,
	 * as in datasource=inventory.
	 */
	private static final String DS = "inventory";
	/** The jobs that the workflow stand-in was asked to run, as it logs them. */
	private static final List<String> JOBS = Collections.synchronizedList(new ArrayList<String>());
	/**
	 * Kept in a static field so that the logger, and the handler added to it below, stay
	 * reachable; java.util.logging holds loggers only weakly.
	 */
	private static final Logger WORKFLOW = Logger.getLogger(WFManager.class.getName());

	static {
		// Added once, when the class loads. The raw message of each record, before any parameter
		// formatting, goes into JOBS, so job matches against that raw text. Nothing is buffered,
		// so flush and close have nothing to do.
		WORKFLOW.addHandler(new Handler() {
			public void publish(LogRecord record) {
				JOBS.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
	}

	/** The logged job that starts with that name and holds those parameters, waiting for the wizard's thread. */
	private static String job(String name, String... parameters) throws Exception {
		// Up to 50 passes with a 100 ms pause between them, about five seconds in all, before the
		// test fails.
		for (int i = 0; i < 50; i++) {
			// A synchronized list must be locked by hand while it is iterated. The lock is
			// released before the sleep, so the handler can add to the list meanwhile.
			synchronized (JOBS) {
				for (String job : JOBS) {
					// The space after the name stops a longer job name that begins with it, such
					// as RouterRecoveryX, from matching. Each parameter is then only a substring
					// test, so sourceIF=ir-if1 would also match sourceIF=ir-if10.
					boolean all = job.startsWith("startAndWaitForJob " + name + " ");
					for (String parameter : parameters) {
						all &= job.contains(parameter);
					}
					if (all) {
						return job;
					}
				}
			}
			Thread.sleep(100);
		}
		// The message lists everything logged so far, to show what was started instead.
		throw new AssertionError("no job " + name + " with " + String.join(", ", parameters) + " in " + JOBS);
	}

	/** A region, a VPN network of it, a location and PE routers there; the provider's address the jobs take. */
	private static void routers(String prefix, String... routers) throws Exception {
		// The region, site and network ids carry the prefix, so they are new in each test. The
		// V_ISP row is merged by idname, so a later call updates the one ISPID row instead of
		// adding another. The network's name is the prefix plus " net", the label that the network
		// option shows, as in rr net.
		sql("insert into CR_REGION (name) values ('" + prefix + "-region')",
				"insert into CR_LOCATION (name, region) values ('" + prefix + "-site', '" + prefix + "-region')",
				"insert into CR_NETWORK (networkid, name, type, region) values ('" + prefix + "-net', '" + prefix + " net', 'Network', '"
						+ prefix + "-region')",
				"insert into V_NETWORK (networkid) values ('" + prefix + "-net')",
				"merge into V_ISP (idname, ip) key (idname) values ('ISPID', '10.0.0.9')");
		for (String router : routers) {
			// Each router becomes a network element of the prefix network at the prefix site, with
			// a V_NETWORKELEMENT and a V_PEROUTER row; the wizards then offer it as a target
			// router of that network.
			sql("insert into CR_NETWORKELEMENT (networkelementid, networkid, name, location) values ('" + router + "', '" + prefix
					+ "-net', '" + router + "', '" + prefix + "-site')",
					"insert into V_NETWORKELEMENT (networkelementid) values ('" + router + "')",
					"insert into V_PEROUTER (networkelementid) values ('" + router + "')");
		}
	}

	/** A ready interface of a router (on an element component, or none) of that usage and bandwidth. */
	private static void iface(String id, String router, String ec, String usagestate, String bandwidth) throws Exception {
		// A null ec is written as the SQL literal null, not as the quoted text 'null'. Type and
		// activation state are fixed at Ethernet and Ready. The wizards compare bandwidth with a
		// service's rate: in routerRecoveryRules, 100000 is below 512000.
		sql("insert into CR_TERMINATIONPOINT (terminationpointid, name, ne_id, ec_id) values ('" + id + "', '" + id + "', '" + router
				+ "', " + (ec == null ? "null" : "'" + ec + "'") + ")",
				"insert into CR_INTERFACE (terminationpointid, type, activationstate, usagestate, bandwidth) values ('" + id
						+ "', 'Ethernet', 'Ready', '" + usagestate + "', '" + bandwidth + "')",
				"insert into V_INTERFACE (terminationpointid) values ('" + id + "')");
	}

	/** A site service whose flow point on that interface has that rate limit. */
	private static void service(String id, String tp, long rate) throws Exception {
		// Five rows link the pieces: the site service, named id plus " site" (the text the pages
		// show); an access flow service id-af on that site; the flow point of tp, attached to
		// id-af with input rate limit id-rl; and the rate limit whose averagebw is rate.
		sql("insert into V_SERVICE (serviceid, servicename) values ('" + id + "', '" + id + " site')",
				"insert into V_SERVICE (serviceid) values ('" + id + "-af')",
				"insert into V_ACCESSFLOW (serviceid, siteid) values ('" + id + "-af', '" + id + "')",
				"insert into V_FLOWPOINT (terminationpointid, attachmentid, ratelimit_in) values ('" + tp + "', '" + id + "-af', '" + id
						+ "-rl')",
				"insert into V_RATELIMIT (ratelimitname, averagebw) values ('" + id + "-rl', " + rate + ")");
	}

	@Test
	public void routerRecovery() throws Exception {
		// rr-pe1 carries one service of 512000 on a 1000000 interface, and rr-pe2 has one free
		// interface of 1000000, enough to take it. The router's view page must link to the wizard
		// for rr-pe1.
		routers("rr", "rr-pe1", "rr-pe2");
		iface("rr-if1", "rr-pe1", null, "Service", "1000000");
		iface("rr-if2", "rr-pe2", null, "Available", "1000000");
		service("rr-s1", "rr-if1", 512000);
		assertContains(get("/SAVPN/ViewFormPERouter.do", "datasource", DS, "networkelementid", "rr-pe1"),
				"/SAVPN/CreationFormRouterRecovery.do?datasource=inventory&amp;sourceneid=rr-pe1\">RouterRecovery</a>");

		// An empty targetNetwork or targetPE marks that step as still open, and the page answers
		// with the choices for the next open field.
		String step = "/SAVPN/CreationFormRouterRecovery.do";
		assertContains(get(step, "datasource", DS, "sourceneid", "rr-pe1"), "<td>rr-pe1</td>", "<td>rr-s1 site</td>",
				"<td>rr-region</td>", "name=\"sourceneid\" value=\"rr-pe1\"", "<option value=\"rr-region\">");
		assertContains(post(step, "datasource", DS, "sourceneid", "rr-pe1", "targetRegion", "rr-region", "targetNetwork", "",
				"targetPE", ""), "<option value=\"rr-net\">rr net</option>");
		assertContains(post(step, "datasource", DS, "sourceneid", "rr-pe1", "targetRegion", "rr-region", "targetNetwork", "rr-net",
				"targetPE", ""), "<option value=\"rr-pe2\">rr-pe2</option>");
		String page = post(step, "datasource", DS, "sourceneid", "rr-pe1", "targetRegion", "rr-region", "targetNetwork", "rr-net",
				"targetPE", "rr-pe2");
		// Once the target router is chosen, the page counts one source interface with a service
		// (interfacesnum 1) and offers its select. No target select is offered until a source is
		// picked.
		assertContains(page, "name=\"interfacesnum\" value=\"1\"", "<select name=\"sourceInterface0\">",
				"<option value=\"rr-if1\">rr-if1</option>");
		assertFalse(page.contains("targetInterface0"));
		page = post(step, "datasource", DS, "sourceneid", "rr-pe1", "targetRegion", "rr-region", "targetNetwork", "rr-net",
				"targetPE", "rr-pe2", "interfacesnum", "1", "sourceInterface0", "rr-if1");
		// Once slot 0 has its source, its target select lists the free interfaces of rr-pe2 and
		// the commit button appears.
		assertContains(page, "<option value=\"rr-if1\" selected>", "<select name=\"targetInterface0\">",
				"<option value=\"rr-if2\">rr-if2</option>", "formaction=\"/SAVPN/CreationCommitRouterRecovery.do\"");

		// The commit is sent only the two routers and the numbered slots; region and network are
		// not needed for it.
		assertContains(post("/SAVPN/CreationCommitRouterRecovery.do", "datasource", DS, "sourceneid", "rr-pe1", "targetPE", "rr-pe2",
				"interfacesnum", "1", "sourceInterface0", "rr-if1", "targetInterface0", "rr-if2"), "The recovery job was started.",
				"<td>rr-s1 site</td>", "<td>rr-pe2</td>");
		// The job gets the slots' interfaces as lists, both routers, the ISP address that routers
		// merged in, and the signed-in user, tester.
		job("RouterRecovery", "sourceIFList=rr-if1", "targetIFList=rr-if2", "sourceNEId=rr-pe1", "targetNEId=rr-pe2",
				"hpip_hostname=10.0.0.9", "created_by=tester");
		// the job moves the services (here the stand-in does nothing): the inventory stays as it was
		assertEquals(Collections.singletonList(Collections.singletonList("rr-if1")),
				rows("select terminationpointid from V_FLOWPOINT where attachmentid = 'rr-s1-af'"));
	}

	@Test
	public void routerRecoveryRules() throws Exception {
		// rq-small's only interface has 100000, below the 512000 that the service needs.
		routers("rq", "rq-pe1", "rq-small", "rq-pe3");
		iface("rq-if1", "rq-pe1", null, "Service", "1000000");
		iface("rq-if2", "rq-small", null, "Available", "100000");
		iface("rq-if3", "rq-pe3", null, "Available", "1000000");
		service("rq-s1", "rq-if1", 512000);
		String[] step = { "datasource", DS, "sourceneid", "rq-pe1", "targetRegion", "rq-region", "targetNetwork", "rq-net" };
		// Choosing rq-small stops the wizard before any interface slot is shown.
		String page = post("/SAVPN/CreationFormRouterRecovery.do", parameters(step, "targetPE", "rq-small"));
		assertContains(page, "Not enough bandwidth for the recovery.");
		assertFalse(page.contains("sourceInterface0"));

		// rq-pe3 has room, but an interfacesnum of "two" does not parse, and the page answers that
		// no target interface can take the recovery, again without slots.
		page = post("/SAVPN/CreationFormRouterRecovery.do", parameters(step, "targetPE", "rq-pe3", "interfacesnum", "two"));
		assertContains(page, "No interface of the target router can take the recovery.");
		assertFalse(page.contains("sourceInterface0"));

		// A recovery record of rq-if1 with one failed entry brings a warning with the count 1, yet
		// the slot is still shown, so the warning does not block the wizard.
		sql("insert into V_INTERFACERECOVERED (sourcetpid, targettpid, total, success, failed) values ('rq-if1', 'rq-if3', 1, 0, 1)");
		assertContains(post("/SAVPN/CreationFormRouterRecovery.do", parameters(step, "targetPE", "rq-pe3")),
				"An earlier recovery of this interface did not finish (1 records).", "<select name=\"sourceInterface0\">");
	}

	@Test
	public void routerRecoveryOfARouterWithoutServices() throws Exception {
		// rn-if1 has no flow point, so the router has nothing to recover and the wizard shows only
		// the message.
		routers("rn", "rn-pe1");
		iface("rn-if1", "rn-pe1", null, "Available", "1000000");
		assertContains(get("/SAVPN/CreationFormRouterRecovery.do", "datasource", DS, "sourceneid", "rn-pe1"), "No services available");
	}

	@Test
	public void routerRecoveryOffersATargetInOneSlotOnly() throws Exception {
		// Two sources of 512000 each and two free targets of 1000000; in the post below, slot 0
		// has already taken rd-if3.
		routers("rd", "rd-pe1", "rd-pe2");
		iface("rd-if1", "rd-pe1", null, "Service", "1000000");
		iface("rd-if2", "rd-pe1", null, "Service", "1000000");
		iface("rd-if3", "rd-pe2", null, "Available", "1000000");
		iface("rd-if4", "rd-pe2", null, "Available", "1000000");
		service("rd-s1", "rd-if1", 512000);
		service("rd-s2", "rd-if2", 512000);
		String page = post("/SAVPN/CreationFormRouterRecovery.do", "datasource", DS, "sourceneid", "rd-pe1", "targetRegion", "rd-region",
				"targetNetwork", "rd-net", "targetPE", "rd-pe2", "interfacesnum", "2", "sourceInterface0", "rd-if1", "targetInterface0",
				"rd-if3", "sourceInterface1", "rd-if2");
		// Only the text from the slot-1 select to its first closing tag is checked, so options of
		// slot 0 cannot make the asserts pass.
		String slot1 = page.substring(page.indexOf("<select name=\"targetInterface1\">"));
		slot1 = slot1.substring(0, slot1.indexOf("</select>"));
		// the target chosen in the first slot is no choice of the second
		assertContains(slot1, "<option value=\"rd-if4\">rd-if4</option>");
		assertFalse(slot1.contains("rd-if3"));
	}

	@Test
	public void routerRecoveryOffersEveryTargetInTheSecondSlot() throws Exception {
		// Slot 0 is left empty and only slot 1 has a source, so no target is taken yet, and slot 1
		// must list both free interfaces of rs-pe2.
		routers("rs", "rs-pe1", "rs-pe2");
		iface("rs-if1", "rs-pe1", null, "Service", "1000000");
		iface("rs-if2", "rs-pe2", null, "Available", "1000000");
		iface("rs-if3", "rs-pe2", null, "Available", "1000000");
		service("rs-s1", "rs-if1", 512000);
		String page = post("/SAVPN/CreationFormRouterRecovery.do", "datasource", DS, "sourceneid", "rs-pe1", "targetRegion", "rs-region",
				"targetNetwork", "rs-net", "targetPE", "rs-pe2", "interfacesnum", "2", "sourceInterface1", "rs-if1");
		String slot1 = page.substring(page.indexOf("<select name=\"targetInterface1\">"));
		assertContains(slot1.substring(0, slot1.indexOf("</select>")), "<option value=\"rs-if2\">rs-if2</option>",
				"<option value=\"rs-if3\">rs-if3</option>");
	}

	/**
	 * Joins the two arrays into one name/value list. List.of rejects null elements, so neither
	 * array may hold a null.
	 */
	private static String[] parameters(String[] first, String... more) {
		List<String> all = new ArrayList<String>(List.of(first));
		all.addAll(List.of(more));
		return all.toArray(new String[0]);
	}

	@Test
	public void interfaceRecovery() throws Exception {
		// The same data as in routerRecovery under the ir prefix. This wizard starts from one
		// interface, so it has no numbered slots, only a single target interface select.
		routers("ir", "ir-pe1", "ir-pe2");
		iface("ir-if1", "ir-pe1", null, "Service", "1000000");
		iface("ir-if2", "ir-pe2", null, "Available", "1000000");
		service("ir-s1", "ir-if1", 512000);
		assertContains(get("/SAVPN/ViewFormInterface.do", "datasource", DS, "terminationpointid", "ir-if1"),
				"/SAVPN/CreationFormInterfaceRecovery.do?datasource=inventory&amp;terminationpointid=ir-if1\">InterfaceRecovery</a>");

		String step = "/SAVPN/CreationFormInterfaceRecovery.do";
		assertContains(get(step, "datasource", DS, "terminationpointid", "ir-if1"), "<td>ir-if1</td>", "<td>ir-s1 site</td>",
				"<option value=\"ir-region\">");
		assertContains(post(step, "datasource", DS, "terminationpointid", "ir-if1", "targetRegion", "ir-region"),
				"<option value=\"ir-net\">ir net</option>");
		assertContains(post(step, "datasource", DS, "terminationpointid", "ir-if1", "targetRegion", "ir-region", "targetNetwork",
				"ir-net"), "<option value=\"ir-pe2\">ir-pe2</option>");
		String page = post(step, "datasource", DS, "terminationpointid", "ir-if1", "targetRegion", "ir-region", "targetNetwork",
				"ir-net", "targetPE", "ir-pe2");
		// The last step carries the source router and interface as the hidden fields neId and
		// terminationId, which the commit below sends back along with sourceinterface.
		assertContains(page, "<select name=\"targetInterface\">", "<option value=\"ir-if2\">ir-if2</option>",
				"name=\"neId\" value=\"ir-pe1\"", "name=\"terminationId\" value=\"ir-if1\"",
				"formaction=\"/SAVPN/CreationCommitInterfaceRecovery.do\"");

		assertContains(post("/SAVPN/CreationCommitInterfaceRecovery.do", "datasource", DS, "neId", "ir-pe1", "terminationId", "ir-if1",
				"sourceinterface", "ir-if1", "targetPE", "ir-pe2", "targetInterface", "ir-if2"), "The recovery job was started.",
				"<td>ir-s1 site</td>", "<td>ir-if2</td>");
		// This job takes single interface ids (sourceIF, targetIF), where the router job took
		// lists.
		job("InterfaceRecovery", "sourceIF=ir-if1", "targetIF=ir-if2", "sourceNEId=ir-pe1", "targetNEId=ir-pe2");
		assertEquals(Collections.singletonList(Collections.singletonList("ir-if1")),
				rows("select terminationpointid from V_FLOWPOINT where attachmentid = 'ir-s1-af'"));
	}

	@Test
	public void interfaceRecoveryRules() throws Exception {
		routers("iq", "iq-pe1", "iq-pe2");
		iface("iq-if1", "iq-pe1", null, "Service", "1000000");
		iface("iq-bare", "iq-pe1", null, "Service", "1000000");
		iface("iq-if2", "iq-pe2", null, "Available", "100000");
		service("iq-s1", "iq-if1", 512000);
		String step = "/SAVPN/CreationFormInterfaceRecovery.do";
		// An id with no row gives this message, with the id appended to RouterInterface without a
		// space.
		assertContains(get(step, "datasource", DS, "terminationpointid", "iq-none"), "Unable to process IR for: RouterInterfaceiq-none");
		// iq-bare is in service but has no flow point.
		assertContains(get(step, "datasource", DS, "terminationpointid", "iq-bare"), "No services available");
		// iq-if2's 100000 is below the 512000 rate, so no target select is offered.
		String page = post(step, "datasource", DS, "terminationpointid", "iq-if1", "targetRegion", "iq-region", "targetNetwork",
				"iq-net", "targetPE", "iq-pe2");
		assertContains(page, "Not enough bandwidth for the recovery.");
		assertFalse(page.contains("targetInterface"));
	}

	@Test
	public void controllerRecovery() throws Exception {
		routers("ctl", "ctl-pe1", "ctl-pe2");
		// Each router has a port with controllers under it, linked by parentec_id: ctl-c1 on
		// ctl-pe1, and ctl-c2 and ctl-c3 on ctl-pe2.
		sql("insert into CR_ELEMENTCOMPONENT (elementcomponentid, ne_id, parentec_id, name, ectype) values "
				+ "('ctl-port1', 'ctl-pe1', null, 'SONET 0/1', 'Port'), ('ctl-c1', 'ctl-pe1', 'ctl-port1', 'cau4-0/1/0', 'Controller'), "
				+ "('ctl-port2', 'ctl-pe2', null, 'SONET 1/1', 'Port'), ('ctl-c2', 'ctl-pe2', 'ctl-port2', 'cau4-1/1/0', 'Controller'), "
				+ "('ctl-c3', 'ctl-pe2', 'ctl-port2', 'cau4-1/1/1', 'Controller')");
		iface("ctl-if1", "ctl-pe1", "ctl-c1", "Service", "2048000");
		// ctl-if3 puts ctl-c3 in use, leaving ctl-c2 as the only free controller of ctl-pe2.
		iface("ctl-if3", "ctl-pe2", "ctl-c3", "Service", "2048000");
		service("ctl-s1", "ctl-if1", 1024000);
		// The link from the element component's view asks for loadControllers=true.
		assertContains(get("/CRModel/ViewFormElementComponent.do", "datasource", DS, "elementcomponentid", "ctl-c1"),
				"/SAVPN/CreationFormControllerRecovery.do?datasource=inventory&amp;elementcomponentid=ctl-c1&amp;loadControllers=true\">");

		String step = "/SAVPN/CreationFormControllerRecovery.do";
		assertContains(get(step, "datasource", DS, "elementcomponentid", "ctl-c1", "loadControllers", "true"), "<td>cau4-0/1/0</td>",
				"<td>ctl-pe1</td>", "<option value=\"ctl-region\">", "name=\"sourceEC\" value=\"ctl-c1\"");
		// Opening the wizard with loadControllers=true starts an upload job for the source router.
		job("SAVPN_RouterUpload", "neId=ctl-pe1");
		String[] chosen = { "datasource", DS, "elementcomponentid", "ctl-c1", "targetRegion", "ctl-region", "targetNetwork", "ctl-net",
				"targetPE", "ctl-pe2" };
		String page = post(step, chosen);
		assertContains(page, "<option value=\"ctl-c2\">cau4-1/1/0</option>", "formaction=\"/SAVPN/CreationCommitControllerRecovery.do\"");
		// a controller that carries an interface already is no target
		assertFalse(page.contains("ctl-c3"));

		// The commit resends the chosen region, network and router, along with the source and
		// target controllers.
		assertContains(post("/SAVPN/CreationCommitControllerRecovery.do", parameters(chosen, "sourceEC", "ctl-c1", "targetEC", "ctl-c2")),
				"The recovery job was started.", "<td>ctl-s1 site</td>", "<td>ctl-c2</td>");
		job("ControllerMigrationController", "ec_id_origin=ctl-c1", "ec_id_final=ctl-c2", "e1_params_list=[]");
		assertEquals(Collections.singletonList(Collections.singletonList("ctl-if1")),
				rows("select terminationpointid from V_FLOWPOINT where attachmentid = 'ctl-s1-af'"));
		// No termination point appears on ctl-c2 either: the commit itself writes no interface
		// onto the target.
		assertTrue(rows("select * from CR_TERMINATIONPOINT where ec_id = 'ctl-c2'").isEmpty());
	}

	@Test
	public void controllerRecoveryOfAnUnknownController() throws Exception {
		// A controller id with no row fails with this message.
		assertContains(get("/SAVPN/CreationFormControllerRecovery.do", "datasource", DS, "elementcomponentid", "ctl-none"),
				"No source interface for elementComponentId: ctl-none");
	}
}
