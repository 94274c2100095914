package com.hp.ov.activator.inventory;

import static org.junit.Assert.assertTrue;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.Before;

/**
 * The web application in an embedded Jetty on a free port, on an in-memory H2 database, driven
 * over HTTP as a browser would: one server for all the tests, a new signed-in visitor per test.
 */
public abstract class WebTestCase {
	/** The in-memory database that the tests point the datasource "inventory" at. */
	public static final String DATABASE = "jdbc:h2:mem:inventory;MODE=Oracle;NON_KEYWORDS=KEY,VALUE;DB_CLOSE_DELAY=-1";
	private static String base;
	protected HttpClient browser;

	@Before
	public void signIn() throws Exception {
		start();
		browser = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
		post("/", "user", "tester");
	}

	private static synchronized void start() throws Exception {
		if (base != null) {
			return;
		}
		System.setProperty("datasource.inventory", DATABASE);
		Server server = new Server(0);
		WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
		webapp.setParentLoaderPriority(true);
		webapp.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/struts-taglib-[^/]*\\.jar$|.*/displaytag-[^/]*\\.jar$");
		webapp.setAttribute("org.eclipse.jetty.containerInitializers",
				Arrays.asList(new ContainerInitializer(new JettyJasperInitializer(), null)));
		webapp.addBean(new ServletContainerInitializersStarter(webapp), true);
		server.setHandler(webapp);
		server.start();
		base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	/** GET path?name=value&... : the page. */
	protected String get(String path, String... parameters) throws Exception {
		HttpRequest request = HttpRequest.newBuilder(URI.create(base + path + "?" + form(parameters))).build();
		return browser.send(request, HttpResponse.BodyHandlers.ofString()).body();
	}

	/** POST the form name=value&... to path: the page, redirects followed. */
	protected String post(String path, String... parameters) throws Exception {
		HttpRequest request = HttpRequest.newBuilder(URI.create(base + path))
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(form(parameters))).build();
		HttpResponse<String> response = browser.send(request, HttpResponse.BodyHandlers.ofString());
		if (response.statusCode() == 302) {
			return get(URI.create(response.headers().firstValue("Location").get()).getPath());
		}
		return response.body();
	}

	private static String form(String... parameters) {
		StringBuilder form = new StringBuilder();
		for (int i = 0; i + 1 < parameters.length; i += 2) {
			form.append(i == 0 ? "" : "&").append(URLEncoder.encode(parameters[i], StandardCharsets.UTF_8)).append('=')
					.append(URLEncoder.encode(parameters[i + 1], StandardCharsets.UTF_8));
		}
		return form.toString();
	}

	/**
	 * Follows the first link of the page to that action, as a visitor's click; "QueueForm?action=active"
	 * takes the first whose parameters hold that text.
	 */
	protected String open(String page, String link) throws Exception {
		String[] action = link.split("\\?", 2);
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("href=\"([^\"]*" + action[0] + "\\.do)\\?([^\"]*"
				+ java.util.regex.Pattern.quote(action.length > 1 ? action[1] : "") + "[^\"]*)\"").matcher(page);
		assertTrue("no link to " + link + " in " + page, m.find());
		List<String> parameters = new ArrayList<String>();
		for (String parameter : m.group(2).replace("&amp;", "&").split("&")) {
			String[] pair = parameter.split("=", 2);
			parameters.add(java.net.URLDecoder.decode(pair[0], "UTF-8"));
			parameters.add(java.net.URLDecoder.decode(pair.length > 1 ? pair[1] : "", "UTF-8"));
		}
		return get(m.group(1), parameters.toArray(new String[0]));
	}

	/** The value of the hidden or text input of that name on the page. */
	protected static String input(String page, String name) {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"" + name + "\" value=\"([^\"]*)\"").matcher(page);
		assertTrue("no input " + name + " in " + page, m.find());
		return m.group(1);
	}

	/** Runs statements of SQL on the test database (rows a test needs that no screen of its own makes). */
	protected static void sql(String... statements) throws Exception {
		try (Connection con = InventoryTreeServlet.getDatasource("inventory").getConnection();
				java.sql.Statement statement = con.createStatement()) {
			for (String sql : statements) {
				statement.execute(sql);
			}
		}
	}

	/** The rows of a query on the test database, each column as text. */
	protected static List<List<String>> rows(String sql, Object... values) throws Exception {
		List<List<String>> rows = new ArrayList<List<String>>();
		try (Connection con = InventoryTreeServlet.getDatasource("inventory").getConnection();
				PreparedStatement statement = con.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				statement.setObject(i + 1, values[i]);
			}
			try (ResultSet result = statement.executeQuery()) {
				while (result.next()) {
					List<String> row = new ArrayList<String>();
					for (int c = 1; c <= result.getMetaData().getColumnCount(); c++) {
						row.add(result.getString(c));
					}
					rows.add(row);
				}
			}
		}
		return rows;
	}

	protected static void assertContains(String page, String... texts) {
		for (String text : texts) {
			assertTrue("no \"" + text + "\" in " + page, page.contains(text));
		}
	}
}
