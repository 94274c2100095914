/*
 * Turns a submitted RC membership form into an RCMembership object holding the rcname, ne_id and
 * vrfname values, and stores it under "RCMembership" in both the request and the session. The
 * execute method needs a session with a "user" attribute, a non-empty "datasource" parameter and a
 * DataSource found for that name before any field is copied. It answers with the Struts forward
 * "success", "failure" or "nullSession", leaving error details in request attributes for the
 * failure page.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.RCMembership;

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
 * Builds a RCMembership from the submitted RCMembershipForm
 *
*/
public class CreationFormRCMembershipAction extends Action implements RCMembershipConstants {
	
    /**
     * Copies the form values into a new RCMembership and stores it
     * in the request and in the session.
     *
     * @param  request the HttpServletRequest received from the client
     * @param  response the HttpServletResponse
     * @param  mapping the mapping to be used as reference
     * @param  form the form to be created or populated
     * @return the forward to which the output is redirected
     */
    public ActionForward execute(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response)
            throws IOException, ServletException, java.text.ParseException {
        if ((request.getSession()!=null)&&
                (request.getSession().getAttribute("user")!=null)){
            // Forward name returned at the end; only a fully stored object changes it to
            // "success".
            String error = "failure";
            Connection con = null;
           
            try {
                // A form of another type raises ClassCastException, which is not among the caught
                // exceptions and leaves this method.
                RCMembershipForm rcmembershipForm = (RCMembershipForm) form;

                if (rcmembershipForm == null)
                    rcmembershipForm = new RCMembershipForm(); 
                this.getResources(request);

                String datasource = request.getParameter("datasource");
                // Both a missing and an empty parameter end here, before any connection is opened.
                if ((datasource==null)||(datasource.equals(""))){
                    error = "datasource.empty.errorMessage";
                    request.setAttribute("ERROR_ACTION",request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE",error);
                    return mapping.findForward("failure");
                }

                DataSource ds = InventoryTreeServlet.getDatasource(datasource);
                if (ds!=null){
                    // The connection is closed in the finally block whichever branch follows.
                    con = ds.getConnection();
	

String rcname = rcmembershipForm.getRcname();
	String ne_id = rcmembershipForm.getNe_id();
	String vrfname = rcmembershipForm.getVrfname();

		RCMembership rcmembershipObject = new RCMembership();
		rcmembershipObject.setRcname(rcname);
		rcmembershipObject.setNe_id(ne_id);
		rcmembershipObject.setVrfname(vrfname);

	    request.setAttribute("RCMembership",rcmembershipObject);
			// The same object is placed in both scopes, overwriting any RCMembership left in the
			// session by an earlier request.
			request.getSession().setAttribute("RCMembership",rcmembershipObject);
    
    			  error = "success";

                } else {
                    request.setAttribute("ERROR_ACTION",request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
                    error = "failure";
                }
            } catch (SQLException ex) {
                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
                // For example a message "timeout\nretry" is stored as "timeout retry"; a null
                // message becomes "null".
                request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(ex.getMessage()).replace('\n', ' '));
                error = "failure";
            } finally {
                try {
                    // Errors from close are discarded so they do not override the forward picked
                    // above.
                    if (con!=null)
                        con.close();
                } catch (Exception ignored){
                }
            }
            return mapping.findForward(error);
        } else {
            return mapping.findForward("nullSession");
        }
    }
}
