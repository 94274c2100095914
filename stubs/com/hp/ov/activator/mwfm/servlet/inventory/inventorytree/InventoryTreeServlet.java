/*
 * Stand-in for the host platform's inventory tree servlet (not to be had here).
 * It owns the datasources: datasources.properties on the class path maps a name to an H2 URL
 * (a system property "datasource.<name>" points it elsewhere), and schema.sql runs on the
 * first use of each. As the start page it signs the visitor in (session "user" and
 * "mwfm_session") and lists a search and a create link per screen set of the Struts
 * configuration (an update link for a set that has neither), each carrying datasource=<name>;
 * a wizard opens from the view page that it starts from, not from here.
 */
package com.hp.ov.activator.mwfm.servlet.inventory.inventorytree;

import com.hp.ov.activator.mwfm.WFManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Properties;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;
import javax.xml.parsers.DocumentBuilderFactory;

import org.h2.jdbcx.JdbcDataSource;
import org.h2.tools.RunScript;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class InventoryTreeServlet extends HttpServlet {
	private static final String[] KINDS = { "SearchForm", "CreationForm" };
	private static final Map<String, DataSource> DATASOURCES = new ConcurrentHashMap<String, DataSource>();

	/** The datasource configured under that name, its schema created, or null for an unknown name. */
	public static DataSource getDatasource(String name) {
		return DATASOURCES.computeIfAbsent(name, InventoryTreeServlet::open);
	}

	private static DataSource open(String name) {
		Properties names = new Properties();
		try (InputStream in = InventoryTreeServlet.class.getResourceAsStream("/datasources.properties");
				InputStream schema = InventoryTreeServlet.class.getResourceAsStream("/schema.sql")) {
			names.load(in);
			String url = System.getProperty("datasource." + name, names.getProperty(name));
			if (url == null) {
				return null;
			}
			JdbcDataSource datasource = new JdbcDataSource();
			datasource.setURL(url);
			try (Connection con = datasource.getConnection()) {
				RunScript.execute(con, new InputStreamReader(schema, StandardCharsets.UTF_8));
			}
			return datasource;
		} catch (Exception e) {
			throw new IllegalStateException("datasource " + name + " cannot be opened", e);
		}
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String user = request.getParameter("user");
		if (user != null && !user.trim().isEmpty()) {
			HttpSession session = request.getSession();
			session.setAttribute("user", user.trim());
			session.setAttribute("mwfm_session", new WFManager());
		}
		response.sendRedirect(request.getContextPath() + "/");
	}

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		response.setContentType("text/html;charset=UTF-8");
		PrintWriter out = response.getWriter();
		HttpSession session = request.getSession(false);
		out.println("<html><head><title>Inventory</title></head><body>");
		if (session == null || session.getAttribute("user") == null) {
			out.println("<h1>Sign in</h1><form method=\"post\" action=\"" + request.getContextPath() + "/\">");
			out.println("User <input name=\"user\"/> <input type=\"submit\" value=\"Sign in\"/></form>");
		} else {
			String datasource = getInitParameter("datasource");
			out.println("<h1>Inventory</h1><p>Signed in as " + escape(session.getAttribute("user").toString()) + "</p>");
			Document config = strutsConfig();
			Set<String> wizards = wizards(config);
			for (Map.Entry<String, TreeSet<String>> module : screens(config).entrySet()) {
				out.println("<h2>" + module.getKey() + "</h2><ul>");
				for (String screen : module.getValue()) {
					StringBuilder links = new StringBuilder();
					for (String kind : KINDS) {
						if (exists(module.getKey(), kind + screen) && !wizards.contains("/" + module.getKey() + "/" + kind + screen)) {
							links.append(" <a href=\"" + request.getContextPath() + "/" + module.getKey() + "/" + kind + screen
									+ ".do?datasource=" + datasource + "\">" + (kind.startsWith("Search") ? "search" : "create") + "</a>");
						}
					}
					if (links.length() == 0 && exists(module.getKey(), "UpdateForm" + screen)) {
						links.append(" <a href=\"" + request.getContextPath() + "/" + module.getKey() + "/UpdateForm" + screen
								+ ".do?datasource=" + datasource + "\">update</a>");
					}
					if (links.length() > 0) {
						out.println("<li>" + screen + links + "</li>");
					}
				}
				out.println("</ul>");
			}
		}
		out.println("</body></html>");
	}

	private Document strutsConfig() throws ServletException {
		try (InputStream in = getServletContext().getResourceAsStream("/WEB-INF/struts-config.xml")) {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			return factory.newDocumentBuilder().parse(in);
		} catch (Exception e) {
			throw new ServletException(e);
		}
	}

	/** Screen sets per module: the form beans named "Module.ScreenForm" in struts-config.xml. */
	private static Map<String, TreeSet<String>> screens(Document config) {
		Map<String, TreeSet<String>> screens = new TreeMap<String, TreeSet<String>>();
		NodeList beans = config.getElementsByTagName("form-bean");
		for (int i = 0; i < beans.getLength(); i++) {
			String name = ((Element) beans.item(i)).getAttribute("name");
			int dot = name.indexOf('.');
			if (dot > 0 && name.endsWith("Form")) {
				screens.computeIfAbsent(name.substring(0, dot), m -> new TreeSet<String>()).add(name.substring(dot + 1, name.length() - 4));
			}
		}
		return screens;
	}

	/** The wizards: actions that start from an item's view page (property "from"), not from here. */
	private static Set<String> wizards(Document config) {
		Set<String> wizards = new HashSet<String>();
		NodeList properties = config.getElementsByTagName("set-property");
		for (int i = 0; i < properties.getLength(); i++) {
			Element property = (Element) properties.item(i);
			if (property.getAttribute("key").equals("from")) {
				wizards.add(((Element) property.getParentNode()).getAttribute("path"));
			}
		}
		return wizards;
	}

	private static boolean exists(String module, String action) {
		try {
			Class.forName("com.hp.ov.activator.inventory." + module + "." + action + "Action");
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
