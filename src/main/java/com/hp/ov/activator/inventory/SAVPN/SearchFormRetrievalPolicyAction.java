/*
 * Serves the Struts request behind the retrieval policy search form: a session with a "user"
 * attribute lets it resolve the datasource named by the "datasource" parameter, open a connection
 * and close it again in the finally block. The forward is "nullSession" without a user, "success"
 * after the connection is obtained, or "failure" with ERROR_ACTION holding the request URI and
 * ERROR_MESSAGE a message key.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.RetrievalPolicy;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * SearchFormRetrievalPolicyAction class
 */
public class SearchFormRetrievalPolicyAction extends Action implements RetrievalPolicyConstants {

    /**
     * Executor method
     */
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
            throws IOException, ServletException {
        // Becomes "success" only after getConnection returns, so each error inside the try keeps
        // this value.
        String forward = "failure";
        Connection connection = null;
        String datasourceName;
        DataSource datasource;
        if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null)) {

            try {
                RetrievalPolicyForm retrievalPolicyForm = (RetrievalPolicyForm) form;
                getResources(request);
                datasourceName = request.getParameter("datasource");
                if ((datasourceName == null) || (datasourceName.equals(""))) {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    // The finally block runs on this return too, but connection is still null, so
                    // nothing is closed.
                    return (mapping.findForward(forward));
                }
                datasource = InventoryTreeServlet.getDatasource(datasourceName);
                if (datasource != null) {
                    connection = datasource.getConnection();
                    RetrievalPolicy retrievalPolicy = new RetrievalPolicy();
                    forward = "success";
                } else {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                }
            }

            catch (SQLException exception) {
                // The SQL failure uses the same two attributes as the other errors, plus
                // EXCEPTION_MESSAGE with the exception text.
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                request.setAttribute("EXCEPTION_MESSAGE",
                    String.valueOf(exception.getMessage()).replace('\n',' '));
            } finally {
                // Any exception from close is ignored, so a close failure never changes the
                // forward already chosen.
                try {
                    if (connection != null) {
                        connection.close();
                    }
                }
                catch (Exception e) {}
            }
        } else {
            forward = "nullSession";
        }
        return mapping.findForward(forward);
    }
}
