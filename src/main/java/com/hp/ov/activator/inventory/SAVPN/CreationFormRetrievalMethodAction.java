/*
 * Turns a submitted retrieval-method form into a RetrievalMethod object carrying its retrievalname
 * and description, and stores it under "RetrievalMethod" in both the request and the session. The
 * execute method proceeds only with a session holding a "user" attribute, a non-empty "datasource"
 * parameter and a DataSource found for it. It returns the Struts forward "success", "failure" or
 * "nullSession", and on failure sets ERROR_ACTION to the request URI and ERROR_MESSAGE to a
 * message key.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.RetrievalMethod;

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
 * Builds a RetrievalMethod from the submitted RetrievalMethodForm
 *
*/
public class CreationFormRetrievalMethodAction extends Action implements RetrievalMethodConstants {
	
    /**
     * Copies the form values into a new RetrievalMethod and stores it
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
            // Forward name returned at the end; it becomes "success" only after both scopes hold
            // the new object.
            String error = "failure";
            Connection con = null;
           
            try {
                RetrievalMethodForm retrievalmethodForm = (RetrievalMethodForm) form;

                // A null form is replaced by a new empty one rather than rejected.
                if (retrievalmethodForm == null)
                    retrievalmethodForm = new RetrievalMethodForm(); 
                this.getResources(request);

                String datasource = request.getParameter("datasource");
                // A missing or empty name returns "failure" at once; no lookup or connection is
                // attempted.
                if ((datasource==null)||(datasource.equals(""))){
                    error = "datasource.empty.errorMessage";
                    request.setAttribute("ERROR_ACTION",request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE",error);
                    return mapping.findForward("failure");
                }

                DataSource ds = InventoryTreeServlet.getDatasource(datasource);
                if (ds!=null){
                    // If this throws SQLException, nothing is stored and the catch sets the
                    // "failure" forward and the error attributes.
                    con = ds.getConnection();
	

String retrievalname = retrievalmethodForm.getRetrievalname();
	String description = retrievalmethodForm.getDescription();

		RetrievalMethod retrievalmethodObject = new RetrievalMethod();
		retrievalmethodObject.setRetrievalname(retrievalname);
		retrievalmethodObject.setDescription(description);

	    request.setAttribute("RetrievalMethod",retrievalmethodObject);
			// The session entry survives this request and replaces any RetrievalMethod kept there
			// before.
			request.getSession().setAttribute("RetrievalMethod",retrievalmethodObject);
    
    			  error = "success";

                } else {
                    request.setAttribute("ERROR_ACTION",request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
                    error = "failure";
                }
            } catch (SQLException ex) {
                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
                // A null message is stored as "null"; line breaks become spaces, so "a\nb" becomes
                // "a b".
                request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(ex.getMessage()).replace('\n', ' '));
                error = "failure";
            } finally {
                try {
                    // Runs on each exit from the try; errors while closing are ignored so they
                    // cannot change the result.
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
