/*
 * Prepares a router template for a view form, including the drop-down data for two of its fields.
 * With a "user" in the session and a named DataSource, it builds a composite key from three parts,
 * loads the template, then asks RouterTemplate for list-of-values maps for the element type group
 * and the OS version group. Each map's "value" is written to both the template and the form, and
 * its "label" and "listOfValues" become request attributes the view reads. The template is stored
 * as "RouterTemplate". Errors are signalled by forward name plus "ERROR_ACTION"/"ERROR_MESSAGE"
 * attributes, and the finally block closes the connection.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.RouterTemplate;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ViewFormRouterTemplateAction extends Action implements RouterTemplateConstants {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {

		// getSession() never returns null here, since it creates a session on demand, so only the
		// "user" attribute decides the "nullSession" forward.
		if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null)) {
			String forward = "failure";
			Connection conn = null;
			DataSource dataSource = null;
			try {
				RouterTemplateForm fForm = (RouterTemplateForm) form;

				getResources(request);
				String datasourceName = request.getParameter("datasource");
				// An empty or absent parameter returns "failure" at once. The connection was never
				// opened, so the finally block has nothing to close.
				if (datasourceName != null && !datasourceName.equals("")) {
					dataSource = InventoryTreeServlet.getDatasource(datasourceName);
				} else {
					forward = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					return mapping.findForward("failure");
				}
				if (dataSource != null) {
					conn = dataSource.getConnection();
					// Composite primary key parts from request attributes, else from form
					String idPart1 = "";
					idPart1 = (String) request.getAttribute("ElementTypeGroupName");
					// For each key part, a non-empty request attribute wins over the form field.
					// The three parts are resolved independently, so they can come from different
					// sources.
					if ((idPart1 == null || idPart1.equals(""))) {
						idPart1 = fForm.getElementtypegroupname();
					}
					String idPart2 = "";
					idPart2 = (String) request.getAttribute("OSVersionGroup");
					if ((idPart2 == null || idPart2.equals(""))) {
						idPart2 = fForm.getOsversiongroup();
					}
					String idPart3 = "";
					idPart3 = (String) request.getAttribute("Name");
					if ((idPart3 == null || idPart3.equals(""))) {
						idPart3 = fForm.getName();
					}
					// The parts are joined with "||", e.g. "G1", "V2" and "T" give "G1||V2||T". A
					// part that is still null is concatenated as the text "null".
					String id = idPart1 + "||" + idPart2 + "||" + idPart3;
					// Do database query
					RouterTemplate routerTemplate = RouterTemplate.findByPrimaryKey(conn, id);
					if (routerTemplate == null) {
						// forward to not-found if query returned null
						forward = "not-found";
						request.setAttribute("ERROR_ACTION", request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");

					} else {
						String newelementtypegroupname = routerTemplate.getElementtypegroupname();
						String newosversiongroup = routerTemplate.getOsversiongroup();
						String newname = routerTemplate.getName();
						String newparser = routerTemplate.getParser();
						String newclitemplate = routerTemplate.getClitemplate();
						// Fill list and show value for ElementTypeGroupName
						HashMap elementtypegroupname_map = RouterTemplate.elementtypegroupnameListOfValuesByPrimaryKey(conn,
								newelementtypegroupname);
						// The map is read by the keys "value", "label" and "listOfValues". A
						// missing key yields null, which is then stored as is.
						String elementtypegroupname_value = (String) elementtypegroupname_map.get("value");
						String elementtypegroupname_label = (String) elementtypegroupname_map.get("label");
						ArrayList elementtypegroupname_arrayList = (ArrayList) elementtypegroupname_map.get("listOfValues");
						// The entity and the form both get the resolved value, so the view's
						// selection matches the item shown.
						routerTemplate.setElementtypegroupname(elementtypegroupname_value);
						fForm.setElementtypegroupname(elementtypegroupname_value);
						request.setAttribute("ElementTypeGroupNameShowValue", elementtypegroupname_label);
						request.setAttribute("ElementTypeGroupNameListOfValues", elementtypegroupname_arrayList);
						// Fill list and show value for OSVersionGroup
						HashMap osversiongroup_map = RouterTemplate.osversiongroupListOfValuesByPrimaryKey(conn, newosversiongroup);
						String osversiongroup_value = (String) osversiongroup_map.get("value");
						String osversiongroup_label = (String) osversiongroup_map.get("label");
						ArrayList osversiongroup_arrayList = (ArrayList) osversiongroup_map.get("listOfValues");
						// This is the same value-then-attributes sequence as for the element type
						// group, under the "OSVersionGroup" attribute prefix.
						routerTemplate.setOsversiongroup(osversiongroup_value);
						fForm.setOsversiongroup(osversiongroup_value);
						request.setAttribute("OSVersionGroupShowValue", osversiongroup_label);
						request.setAttribute("OSVersionGroupListOfValues", osversiongroup_arrayList);
						// The remaining fields are set back to the values read before the list
						// lookups.
						routerTemplate.setName(newname);
						routerTemplate.setParser(newparser);
						routerTemplate.setClitemplate(newclitemplate);
						request.setAttribute("RouterTemplate", routerTemplate);
						forward = "success";
					}
				} else {
					forward = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				}
			} catch (SQLException sqle) {
				// SQL failures from the query or either list lookup all land here. The message is
				// flattened to one line, and a null message is stored as "null".
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
			} finally {
				try {
					// Errors on close are discarded so the forward chosen above is still returned.
					if (conn != null)
						conn.close();
				} catch (Exception e) {
				}
			}
			return mapping.findForward(forward);
		} else {
			return mapping.findForward("nullSession");
		}
	}
}
