/*
 * Prepares a termination point record and the selection lists for its NE and EC references for a
 * Struts view form. The request must carry a session "user" and a "datasource" name; the record is
 * then found by id and stored in the request as "TerminationPoint". For NE_Id and EC_Id, a
 * list-of-values map is fetched by the record's current value, and each map supplies the value
 * written to both the record and the form, a display label and the list of choices, all placed in
 * the request. Errors are reported through forward names and the "ERROR_ACTION"/"ERROR_MESSAGE"
 * attributes. The finally block closes the connection on every path that opened one.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.TerminationPoint;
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

public class ViewFormTerminationPointAction extends Action implements TerminationPointConstants{

    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws
        IOException, ServletException {

        // A session is always available from getSession(), so in effect this tests for the "user"
        // attribute. Without it, the result is the "nullSession" forward.
        if ( (request.getSession() != null) &&
            (request.getSession().getAttribute("user") != null)) {
            // Starts as "failure". The branches that follow set "not-found" or "success" where
            // they apply.
            String forward = "failure";
            Connection conn = null;
            DataSource dataSource = null;
            try {
                TerminationPointForm fForm = (TerminationPointForm) form;

                getResources(request);
                String datasourceName = request.getParameter("datasource");
                // No name at all means no connection is attempted. The early return still runs the
                // finally block, which finds conn null.
                if (datasourceName!=null && !datasourceName.equals("") ) {
                    dataSource = InventoryTreeServlet.getDatasource( datasourceName );
                } else {
                    forward = "failure";
                    request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                    request.setAttribute( "ERROR_MESSAGE",
                    "datasource.empty.errorMessage" );
                    return mapping.findForward( "failure" );
                }
                // A name that resolves to no DataSource is reported with the not-found-in-session
                // message key.
                if (dataSource != null) {
                    conn = dataSource.getConnection();
                    // Primary key from request attribute, else from form
                    String id = (String) request.getAttribute("TerminationPointId");
                    // A non-empty "TerminationPointId" request attribute overrides the id carried
                    // in the form.
                    if (id == null || id.equals("")) {
						id = fForm.getTerminationpointid();
					}
                    // Do database query
                    TerminationPoint terminationPoint = TerminationPoint.findByPrimaryKey(conn, id);
                    // No matching row gives "not-found" with the notfound message key. The record
                    // attribute is not set in that case.
                    if (terminationPoint == null) {
                        // forward to not-found if query returned null
                        forward = "not-found";
                        request.setAttribute("ERROR_ACTION",
                                             request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE",
                                             "jsp.sql.notfound.error");

                    } else {
                      String newterminationpointid = terminationPoint.getTerminationpointid();
                      String newname = terminationPoint.getName();
                      String newne_id = terminationPoint.getNe_id();
                      String newec_id = terminationPoint.getEc_id();
                      String newstate = terminationPoint.getState();
                      // The update count is read as an int alongside the string fields and is
                      // written back unchanged further down.
                      int newUpdate_Count = terminationPoint.get__count();
                    terminationPoint.setTerminationpointid(newterminationpointid);
                    terminationPoint.setName(newname);
                    // Fill list and show value for NE_Id
                    HashMap ne_id_map = TerminationPoint.ne_idListOfValuesByPrimaryKey(conn, newne_id);
                    String ne_id_value = (String)ne_id_map.get("value");
                    String ne_id_label = (String)ne_id_map.get("label");
                    // A key missing from the map gives null for that entry. That null is stored on
                    // the record, form or request as it stands.
                    ArrayList ne_id_arrayList = (ArrayList)ne_id_map.get("listOfValues");
                    terminationPoint.setNe_id(ne_id_value);
                    fForm.setNe_id(ne_id_value);
                    request.setAttribute("NE_IdShowValue", ne_id_label);
                    request.setAttribute("NE_IdListOfValues", ne_id_arrayList );
                    // Fill list and show value for EC_Id
                    HashMap ec_id_map = TerminationPoint.ec_idListOfValuesByPrimaryKey(conn, newec_id);
                    String ec_id_value = (String)ec_id_map.get("value");
                    String ec_id_label = (String)ec_id_map.get("label");
                    ArrayList ec_id_arrayList = (ArrayList)ec_id_map.get("listOfValues");
                    terminationPoint.setEc_id(ec_id_value);
                    fForm.setEc_id(ec_id_value);
                    request.setAttribute("EC_IdShowValue", ec_id_label);
                    request.setAttribute("EC_IdListOfValues", ec_id_arrayList );
                    // State and update count are restored to what was read before the list lookups
                    // ran.
                    terminationPoint.setState(newstate);
                    terminationPoint.set__count(newUpdate_Count);
                      request.setAttribute("TerminationPoint", terminationPoint);
                        forward = "success";
                    }
                } else {
                    forward = "failure";
                    request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                    request.setAttribute( "ERROR_MESSAGE",
                       "datasource.not_found_in_session.errorMessage" );
    }
            } catch (SQLException sqle) {
                // This covers SQLException from getConnection, findByPrimaryKey and both list
                // lookups. The message is kept on a single line, and a null message is stored as
                // "null".
                forward = "failure";
                request.setAttribute("ERROR_ACTION",
                                     request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE",
                                     "jsp.sql.query.error");
                request.setAttribute("EXCEPTION_MESSAGE",
                                     String.valueOf(sqle.getMessage()).replace('\n', ' '));
            } finally {
                try {
                    // A failure while closing is discarded, leaving the chosen forward unchanged.
                    if (conn != null)
                        conn.close();
            } catch (Exception e) {
            }
            }
          return mapping.findForward(forward);
        } else {
            return mapping.findForward( "nullSession" );
        }
    }
}
