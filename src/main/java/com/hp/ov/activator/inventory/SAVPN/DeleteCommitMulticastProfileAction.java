/*
 * Deletes a multicast profile by running the "MulticastProfileHandler" workflow through the
 * session's WFManager, rather than deleting rows directly. The action checks the session user and
 * resolves the datasource named in the request. The connection is used only to load an ISP record
 * for the workflow parameters. The action waits for the job to finish, then branches on its return
 * code. Zero gives "success" with a tree refresh. Any other code sends the user back to
 * "DeleteCommitInput" with the activation id and error details. Exceptions lead to "error", and
 * the connection is closed on every path.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.WFManager;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ISP;

import java.io.IOException;
import java.sql.Connection;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DeleteCommitMulticastProfileAction extends Action implements MulticastProfileConstants {

    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
            throws IOException, ServletException {

        // Requests lacking a "user" session attribute go to "nullSession" without any further
        // work.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
            return mapping.findForward("nullSession");
        }

        Connection con = null;
        String forward = "failure";
        WFManager mwfmObj = null;
        String workflow_name = "MulticastProfileHandler";

        try {

            // The workflow manager must already be in the session under "mwfm_session". If it is
            // absent, the job call below throws and the catch block selects "error".
            mwfmObj = (WFManager) request.getSession().getAttribute("mwfm_session");
            MulticastProfileForm mpf = (MulticastProfileForm) form;
            String datasource = request.getParameter("datasource");
            // An empty datasource parameter returns "failure" before a connection is opened.
            if(datasource == null || datasource.equals("")) {
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }


            DataSource ds =
                    InventoryTreeServlet.getDatasource(datasource);

            if (ds != null) {
            	con = ds.getConnection();
                con.setAutoCommit(false);

                // Each key here is passed to the workflow as a job parameter, and "action" selects
                // the delete operation.
                HashMap params = new HashMap();
                params.put("action", "delete");
                params.put("vpn_id", mpf.getVpnid());
                params.put("source_ip", mpf.getMulticastsource());
                params.put("group_ip", mpf.getMulticastgroup());
                params.put("bandwidth", mpf.getBandwidth());
                params.put("cos", mpf.getCos());
                // The ISP record is loaded with the fixed key "ISPID" and passed as an object, not
                // an id.
                params.put("isp_obj", ISP.findByPrimaryKey(con, "ISPID"));
                
                // Blocks until the workflow job finishes and returns its result map.
                HashMap results = mwfmObj.startAndWaitForJob(workflow_name, params);

                // The Long is unboxed, so a missing return_code throws NullPointerException and
                // ends in the "error" forward.
                long return_code = (Long) results.get("return_code");
                System.out.println("MulticastProfileHandler workflow return " + return_code);
                // String.valueOf turns a missing entry into the text "null", not a Java null.
                String activationId = String.valueOf(results.get("activation_identifier"));
                String errorInfo = String.valueOf(results.get("error_info"));

                // Zero is the only success code. For example, 0 leads to "success", while 1 or -1
                // leads to the input page.
                if (return_code == 0) {

                    forward = "success";
                    request.setAttribute("___refreshTree", "true");
                } else {
                    // These attributes let the input page show that the delete activation failed
                    // and why.
                    request.setAttribute("activation_failed", "true");
                    request.setAttribute("profile_action", "delete");
                    request.setAttribute("activation_identifier", activationId);
                    request.setAttribute("error_info", errorInfo);
                    forward = "DeleteCommitInput";
                }

            } else {
                // The named datasource did not resolve, so the request ends with "failure".
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            }

        } catch (Exception e) {
        	forward = "error";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
            // The raw exception message is stored, which may be null or span several lines.
            request.setAttribute("EXCEPTION_MESSAGE", e.getMessage());
        } finally {
        	try {
                // The connection was only read from, and it is closed here on every exit.
                if (con != null)
                    con.close();
            } catch (Exception e) {
            }
        }

        return mapping.findForward(forward);
    }


}
