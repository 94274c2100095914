/*
 * Links an action on a named service to the workflow that carries it out, along with an autoundo
 * flag kept as text. There is one row of V_SERVICEMAPPING per action and service pair. Lookups and
 * searches delegate to the inherited InventoryBean helpers with ServiceMapping.class.
 */
package com.hp.ov.activator.vpn.inventory;

import com.hp.ov.activator.cr.inventory.InventoryBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** The workflow that runs an action on a service, and whether it undoes itself. */
public class ServiceMapping extends InventoryBean {
	public static final String ORIGINAL_TABLE = "V_SERVICEMAPPING";
	/**
	 * The key names two columns, so one action may map to a different workflow for each service,
	 * and the single pk String given to findByPrimaryKey has to identify both.
	 */
	public static final String PRIMARY_KEY = "actionname,service_name";

	protected String actionname;
	protected String service_name;
	protected String workflow_name;
	protected String autoundo;

	public void setActionname(String actionname) { this.actionname = actionname; }
	public String getActionname() { return actionname; }

	public void setService_name(String service_name) { this.service_name = service_name; }
	public String getService_name() { return service_name; }

	public void setWorkflow_name(String workflow_name) { this.workflow_name = workflow_name; }
	public String getWorkflow_name() { return workflow_name; }

	public void setAutoundo(String autoundo) { this.autoundo = autoundo; }
	public String getAutoundo() { return autoundo; }

	public static ServiceMapping findByPrimaryKey(Connection con, String pk) throws SQLException {
		return findByPrimaryKey(con, ServiceMapping.class, pk);
	}

	public static ServiceMapping[] search(Connection con, SearchBean criteria, Map parameters) throws SQLException {
		return search(con, ServiceMapping.class, criteria, parameters);
	}

	public static int searchCount(Connection con, SearchBean criteria) throws SQLException {
		return searchCount(con, ServiceMapping.class, criteria);
	}

	/**
	 * Any mix of the four setters narrows the search, each by an equality match on its column.
	 */
	public class SearchBean extends Criteria {
		public void setActionname(String actionname) { match("actionname", actionname); }
		public void setAutoundo(String autoundo) { match("autoundo", autoundo); }
		public void setService_name(String service_name) { match("service_name", service_name); }
		public void setWorkflow_name(String workflow_name) { match("workflow_name", workflow_name); }
	}
}
