/*
 * Prepares the create form for a location. For a logged-in session it resolves the datasource
 * request parameter to a DataSource, opens a connection and builds a Location from the submitted
 * LocationForm. Name and description are copied as they are. Region goes through
 * Location.regionListOfValues, whose map supplies the stored value together with a label and a
 * list of choices, which are set as request attributes for the page. The Location is stored in the
 * request and the session under "Location"; the failure and nullSession forwards cover a missing
 * data source, an SQLException and a session without a user.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Location;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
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

public class CreationFormLocationAction extends Action implements LocationConstants {
	public CreationFormLocationAction() {
	}

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException, ParseException {
		// Only sessions with a logged-in user may proceed
		if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null)) {
			String forward = "failure";
			// to call the right struts-config.xml in result processing
			Connection con = null;

			try {
				LocationForm locationForm = (LocationForm) form;
				if (locationForm == null) {
					locationForm = new LocationForm();
				}

				getResources(request);

				String sDataSource = request.getParameter("datasource");
				// An empty or absent datasource ends the request before any connection is opened,
				// with the error key and the request URI left in the request.
				if ((sDataSource == null) || sDataSource.equals("")) {
					forward = "failure";

					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					ActionForward returned;
					returned = mapping.findForward(forward);
					return returned;
				}

				DataSource dataSource;
				dataSource = InventoryTreeServlet.getDatasource(sDataSource);
				if (dataSource != null) {
					con = dataSource.getConnection();

					String OldName = locationForm.getName();
					String OldDescription = locationForm.getDescription();
					String OldRegion = locationForm.getRegion();

					Location location = new Location();
					location.setName(OldName);
					location.setDescription(OldDescription);

					// regionListOfValues is called on the class with the submitted region. Its
					// value entry replaces the region on both the Location and the form, so the
					// form shows the resolved choice rather than the raw input.
					HashMap regionHashMap = Location.regionListOfValues(con, OldRegion);
					String regionShowValue = (String) (regionHashMap.get("value"));
					String regionLabelToDisplay = (String) (regionHashMap.get("label"));
					ArrayList regionTreeMap = (ArrayList) (regionHashMap.get("listOfValues"));
					location.setRegion(regionShowValue);
					locationForm.setRegion(regionShowValue);
					request.setAttribute("RegionShowValue", regionLabelToDisplay);
					request.setAttribute("RegionListOfValues", regionTreeMap);

					request.setAttribute("Location", location);
					request.getSession().setAttribute("Location", location);
					forward = "success";
				} else {
					forward = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				}
			} catch (SQLException ex) {
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n', ' '));
			} finally {
				// Runs on every exit, including the early return above; errors from close are
				// ignored.
				try {
					if (con != null)
						con.close();
				} catch (Exception exc) {
				}
			}
			ActionForward returned;
			returned = mapping.findForward(forward);
			return returned;
		}
		return mapping.findForward("nullSession");
	}
}
