/*
 * Checks that ErrorHandler and DatabaseMessage read activation details out of database_message
 * rows whose message column holds XML as bytes. Before each test, the datasource "inventory" is
 * pointed at the shared in-memory H2 database, earlier rows of module 'errortest' are removed, and
 * two rows for identifier site-7 are inserted. After each test the connection is closed. The tests
 * look rows up by message id, by identifier and module, and through the DatabaseMessage finders.
 */
package com.hp.ov.activator.vpn.errorhandler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.hp.ov.activator.inventory.WebTestCase;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Activation errors read from database_message rows whose message holds the activation XML. */
public class ErrorHandlerTest {
	private Connection con;

	@Before
	public void rows() throws Exception {
		// Set before getDatasource is called, as WebTestCase does, so both classes reach the same
		// in-memory database; DB_CLOSE_DELAY=-1 in that URL keeps it alive between connections.
		System.setProperty("datasource.inventory", WebTestCase.DATABASE);
		con = InventoryTreeServlet.getDatasource("inventory").getConnection();
		// Because the database outlives each test, rows left by an earlier run would otherwise
		// collide with message ids 901 and 902 on insert.
		con.createStatement().execute("delete from database_message where module_name = 'errortest'");
		// Row 901 carries every field the handler reads. Row 902 carries only a Host and a later
		// startTime, so the tests can check ordering and what a missing element gives.
		insert("901", "site-7", "<Error><Interaction startTime=\"2026-12-01 10:00:00\"><InputXml>show vrf</InputXml>"
				+ "<Protocol>telnet</Protocol><Port>23</Port><Host>pe1</Host></Interaction></Error>");
		insert("902", "site-7", "<Error><Interaction startTime=\"2026-12-02 11:00:00\"><Host>pe2</Host></Interaction></Error>");
	}

	private void insert(String id, String identifier, String xml) throws Exception {
		// Hostname, job_id and description are fixed values; only the id, the XML and the
		// identifier vary between rows.
		try (PreparedStatement insert = con.prepareStatement("insert into database_message (message_id, message, hostname, "
				+ "job_id, module_name, identifier, description) values (?, ?, 'host', 1, 'errortest', ?, 'failed')")) {
			insert.setString(1, id);
			// The XML goes into the message column as UTF-8 bytes, the same byte[] that
			// DatabaseMessage.getMessage later returns for comparison.
			insert.setBytes(2, xml.getBytes(StandardCharsets.UTF_8));
			insert.setString(3, identifier);
			insert.executeUpdate();
		}
	}

	@After
	public void close() throws Exception {
		con.close();
	}

	@Test
	public void theActivationOfOneMessageComesFromItsXml() throws Exception {
		// A lookup by message id expects each field taken from its element or attribute in the
		// stored XML, and the error dialog to be the whole XML text.
		ActivationInformation info = new ErrorHandler().getActivationInfo(con, "901");
		assertEquals("pe1", info.getHost());
		assertEquals("23", info.getPort());
		assertEquals("telnet", info.getProtocol());
		assertEquals("2026-12-01 10:00:00", info.getTime_stamp());
		assertEquals("show vrf", info.getActivation_dialog());
		assertEquals(true, info.getErrorDialog().startsWith("<Error><Interaction"));
	}

	@Test
	public void theMessagesOfAnIdentifierAndModuleComeNewestFirstWithEmptyTextForWhatTheyLack() throws Exception {
		// For site-7 the test expects 902 before 901, and an empty string rather than null for
		// 902's missing Port. An identifier with no rows gives an empty array, not null.
		ActivationInformation[] infos = new ErrorHandler().getActivationInfo(con, "site-7", "errortest");
		assertEquals(2, infos.length);
		assertEquals("pe2", infos[0].getHost());
		assertEquals("", infos[0].getPort());
		assertEquals("pe1", infos[1].getHost());
		assertEquals(0, new ErrorHandler().getActivationInfo(con, "site-8", "errortest").length);
	}

	@Test
	public void anUnknownIdGivesNullAndAnIdThatIsNoNumberFails() throws Exception {
		// An id with no row gives null, while an id that is not numeric is expected to throw
		// NumberFormatException rather than match nothing.
		assertNull(new ErrorHandler().getActivationInfo(con, "999"));
		try {
			new ErrorHandler().getActivationInfo(con, "abc");
			throw new AssertionError("no NumberFormatException");
		} catch (NumberFormatException expected) {
		}
	}

	@Test
	public void theDatabaseMessageFindersReadTheRows() throws Exception {
		// The finder is expected to return rows in the same order as ErrorHandler, 902 first, and
		// its count form to agree with the array's length.
		DatabaseMessage[] found = DatabaseMessage.findByIdentifiermodule_name(con, "site-7", "errortest");
		assertEquals(2, found.length);
		assertEquals("902", found[0].getMessage_id());
		DatabaseMessage one = DatabaseMessage.findByPrimaryKey(con, "901");
		assertEquals("site-7", one.getIdentifier());
		assertArrayEquals(one.getMessage(), found[1].getMessage());
		assertEquals(2, DatabaseMessage.findByIdentifiermodule_nameCount(con, "site-7", "errortest"));
	}
}
