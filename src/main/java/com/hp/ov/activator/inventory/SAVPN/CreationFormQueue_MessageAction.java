/*
 * Turns a submitted queue-message form into a Queue_Message object and stores it under the key
 * "Queue_Message" in both the request and the session. The execute method requires a session
 * holding a "user" attribute, then a non-empty "datasource" parameter that resolves to a
 * DataSource, and only then copies the six form fields. Each outcome is a Struts forward named
 * "success", "failure" or "nullSession", with failure details left in request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Queue_Message;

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
 * Builds a Queue_Message from the submitted Queue_MessageForm
 *
*/
public class CreationFormQueue_MessageAction extends Action implements Queue_MessageConstants {
	
    /**
     * Copies the form values into a new Queue_Message and stores it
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
            // Name of the forward returned at the end; it stays "failure" unless the object is
            // built and stored.
            String error = "failure";
            Connection con = null;
           
            try {
                Queue_MessageForm queueForm = (Queue_MessageForm) form;

                // A null form is replaced by an empty one, so the object is then built from
                // whatever an empty form's getters return.
                if (queueForm == null)
                    queueForm = new Queue_MessageForm(); 
                this.getResources(request);

                String datasource = request.getParameter("datasource");
                // An empty string counts as missing; the finally block still runs on this return
                // but has no connection to close.
                if ((datasource==null)||(datasource.equals(""))){
                    error = "datasource.empty.errorMessage";
                    request.setAttribute("ERROR_ACTION",request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE",error);
                    return mapping.findForward("failure");
                }

                DataSource ds = InventoryTreeServlet.getDatasource(datasource);
                if (ds!=null){
                    // If getConnection throws SQLException, nothing is stored and the catch below
                    // picks the "failure" forward.
                    con = ds.getConnection();
	

String messageid = queueForm.getMessageid();
	String queuename = queueForm.getQueuename();
	String messagestate = queueForm.getMessagestate();
	String destination = queueForm.getDestination();
	String messagename = queueForm.getMessagename();
	String message = queueForm.getMessage();

		Queue_Message queue_messageObject = new Queue_Message();
		queue_messageObject.setMessageid(messageid);
		queue_messageObject.setQueuename(queuename);
		queue_messageObject.setMessagestate(messagestate);
		queue_messageObject.setDestination(destination);
		queue_messageObject.setMessagename(messagename);
		queue_messageObject.setMessage(message);

	    request.setAttribute("Queue_Message",queue_messageObject);
			// The session copy outlives this request and replaces any Queue_Message stored there
			// earlier.
			request.getSession().setAttribute("Queue_Message",queue_messageObject);
    
    			  error = "success";

                } else {
                    request.setAttribute("ERROR_ACTION",request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
                    error = "failure";
                }
            } catch (SQLException ex) {
                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
                // String.valueOf turns a null message into the text "null", and newlines become
                // spaces, so "bad\nquery" is stored as "bad query".
                request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(ex.getMessage()).replace('\n', ' '));
                error = "failure";
            } finally {
                try {
                    // Close errors are swallowed so they cannot replace the forward already
                    // chosen.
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
