/*
 * Turns a submitted RC form into an RC object and stores it under the key "RC" in both the request
 * and the session. Its execute method checks, in order, that the session holds a "user" attribute,
 * that the "datasource" parameter is non-empty and that it resolves to a DataSource; only then are
 * the seven form fields copied across unchanged. The result is the Struts forward "success",
 * "failure" or "nullSession", and failure reasons go into request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.RC;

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
 * Builds a RC from the submitted RCForm
 *
*/
public class CreationFormRCAction extends Action implements RCConstants {
	
    /**
     * Copies the form values into a new RC and stores it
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
        // Without a "user" attribute the form is never read and the "nullSession" forward is
        // returned.
        if ((request.getSession()!=null)&&
                (request.getSession().getAttribute("user")!=null)){
            String error = "failure";
            Connection con = null;
           
            try {
                RCForm rcForm = (RCForm) form;

                // A missing form is replaced by a fresh one, so the RC is then built from an empty
                // form's getter values.
                if (rcForm == null)
                    rcForm = new RCForm(); 
                this.getResources(request);

                String datasource = request.getParameter("datasource");
                if ((datasource==null)||(datasource.equals(""))){
                    // ERROR_MESSAGE receives this message key, while the forward used is the
                    // literal "failure".
                    error = "datasource.empty.errorMessage";
                    request.setAttribute("ERROR_ACTION",request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE",error);
                    return mapping.findForward("failure");
                }

                DataSource ds = InventoryTreeServlet.getDatasource(datasource);
                if (ds!=null){
                    // A SQLException here skips the copying and leaves the forward at "failure"
                    // through the catch below.
                    con = ds.getConnection();
	

String rcname = rcForm.getRcname();
	String vpnname = rcForm.getVpnname();
	String l3vpnid = rcForm.getL3vpnid();
	String asn = rcForm.getAsn();
	String rtexport = rcForm.getRtexport();
	String rtimport = rcForm.getRtimport();
	String type = rcForm.getType();

		RC rcObject = new RC();
		rcObject.setRcname(rcname);
		rcObject.setVpnname(vpnname);
		rcObject.setL3vpnid(l3vpnid);
		rcObject.setAsn(asn);
		rcObject.setRtexport(rtexport);
		rcObject.setRtimport(rtimport);
		rcObject.setType(type);

	    request.setAttribute("RC",rcObject);
			// Storing in the session as well lets the RC survive into later requests; it replaces
			// any RC already held there.
			request.getSession().setAttribute("RC",rcObject);
    
    			  error = "success";

                } else {
                    request.setAttribute("ERROR_ACTION",request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
                    error = "failure";
                }
            } catch (SQLException ex) {
                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
                // A null exception message becomes the text "null"; newlines are flattened to
                // spaces so the value stays on one line.
                request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(ex.getMessage()).replace('\n', ' '));
                error = "failure";
            } finally {
                // Runs on every exit from the try, and any error while closing is ignored.
                try {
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
