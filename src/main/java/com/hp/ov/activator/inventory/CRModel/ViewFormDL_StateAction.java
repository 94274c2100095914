/*
 * Handles the Struts request that shows one state record in a view form. execute requires a user
 * in the session, resolves the datasource named by the datasource request parameter through
 * InventoryTreeServlet, and takes the state name from a request attribute or the form. It loads
 * the record with DL_State.findByPrimaryKey. A found record has its name and description written
 * back and is stored as the DL_State request attribute. Misses and SQL errors store an error
 * message key instead. The connection is closed in finally, and the outcome is returned as a named
 * forward.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_State;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action that loads a DL_State to support the JSP "Form-View" page
 *
 */
public class ViewFormDL_StateAction extends Action implements DL_StateConstants {

    /**
     * Returns one of the forwards success, not-found, failure or nullSession, and sets
     * ERROR_ACTION and ERROR_MESSAGE on the failure and not-found paths.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                 HttpServletResponse response) throws IOException, ServletException {

        // Stays null unless a datasource was found, which lets finally skip the close.
        Connection dsConn = null;

        String forward = "failure";

        HttpSession session = request.getSession();
        if (session != null) {
            Object user = session.getAttribute("user");
            // Only a session carrying a user attribute reaches the lookup; otherwise the forward
            // is nullSession.
            if (user != null) {
                try {
                    DL_StateForm myForm = (DL_StateForm) form;

                    getResources(request);

                    String dbName = request.getParameter("datasource");
                    // This return runs inside try, so finally still executes, but with no
                    // connection opened it has nothing to close.
                    if ((dbName == null) || (dbName.equals(""))) {
                        String error_message = "datasource.empty.errorMessage";
                        forward = "failure";
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", error_message);
                        return mapping.findForward(forward);
                    }
                    DataSource ds = InventoryTreeServlet.getDatasource(dbName);
                    if (ds != null) {
                        // Retrieve State
                        dsConn = ds.getConnection();
                        // The primary key is StateName
                        String StateName = (String) request.getAttribute("StateName");
                        // The key prefers the StateName request attribute and falls back to the
                        // form's statename field when the attribute is absent or empty.
                        if (StateName == null || StateName.equals(""))
                            StateName = myForm.getStatename();
                        String computeKey = StateName;
                        DL_State myState = DL_State.findByPrimaryKey(dsConn, computeKey);

                        // A missing row gets its own not-found forward rather than failure.
                        if (myState == null) {
                            String error_message = "jsp.sql.notfound.error"; // No entry
                            forward = "not-found";
                            request.setAttribute("ERROR_ACTION", request.getRequestURI());
                            request.setAttribute("ERROR_MESSAGE", error_message);
                        } else {
                            // Extract the State from the Object and dispatch to a JSP page
                            String set_statename = myState.getStatename();
                            String set_statedescription = myState.getStatedescription();
                            // Both values are written back from what was just read, so the stored
                            // object carries the loaded name and description unchanged.
                            myState.setStatename(set_statename);
                            myState.setStatedescription(set_statedescription);
                            request.setAttribute("DL_State", myState);

                            forward = "success";
                        }
                    } else {
                        String error_message = "datasource.not_found_in_session.errorMessage";
                        forward = "failure";
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", error_message);
                    }
                } catch (SQLException e) {
                    String error_message = "jsp.sql.query.error";
                    forward = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", error_message);
                    // String.valueOf turns a null exception message into the text null, and
                    // newlines become spaces so the message stays on one line.
                    request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
                } finally {
                    try {
                        // Any exception from close is discarded, so it cannot replace the forward
                        // already chosen.
                        if (dsConn != null) {
                            dsConn.close();
                        }
                    } catch (Exception ex) {}
                }
            } else forward = "nullSession";
        } else forward = "nullSession";

        // Route to the next JSP page for rendering
        return mapping.findForward(forward);
    }

}
