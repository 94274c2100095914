/*
 * Serves a Struts request to show one stored queue message. After checking for a logged-in user,
 * it resolves the data source named by the request's datasource parameter, opens a JDBC
 * connection, loads the Queue_Message row for a message id and places the bean in the request
 * under Queue_Message for the view. Each outcome is a forward name (nullSession, failure,
 * not-found or success), and error keys go into the ERROR_ACTION and ERROR_MESSAGE request
 * attributes. Once opened, the connection is closed in finally.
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
 * Holds no fields, so all per-request state lives in locals; this matters because Struts reuses
 * one Action instance across requests.
 */
public class ViewFormQueue_MessageAction extends Action implements Queue_MessageConstants {  

    /**
     * This is the main action called from the Struts framework.
     * @param mapping The ActionMapping used to select this instance.
     * @param request The HTTP Request we are processing.
     * @param response The HTTP Response we are processing.
     * @throws IOException
     * @throws ServletException
     */
    public ActionForward execute(
                                 ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
        throws IOException, ServletException {

        String target = null;
        

        // check if user session exists
        
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
            // Stops before any database work when the session has no user attribute; the mapping
            // decides where nullSession leads.
            return mapping.findForward("nullSession");
        }

        
        // Extract attributes we will need
        Queue_MessageForm queue_MessageForm = (Queue_MessageForm) form;
        getResources(request);

        Connection con = null;
        try {

            target = "failure"; // pessimistic

            
            // GET DATASOURCE FROM SESSION FACTORY
            String datasourceName = request.getParameter("datasource");
            // An absent or empty datasource parameter fails early, before any connection exists,
            // so the finally block has nothing to close.
            if ((datasourceName == null) || (datasourceName.equals(""))) {
                target = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(target);
            }
            // A null result means the name resolves to no DataSource, which fails with a different
            // message key than the empty-name case.
            DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
            if (ds == null) {
                target = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return mapping.findForward(target);
            }
            con = ds.getConnection();

            String messageid;
            // A non-empty MessageId request attribute takes precedence over the submitted form;
            // the form's messageid is used only when the attribute is missing or empty.
            messageid = (String) request.getAttribute("MessageId");
            if ((messageid == null) || (messageid.equals(""))) {
                messageid = queue_MessageForm.getMessageid();
            }
            
            // A null bean means no row matched the id, which leads to the not-found forward; that
            // return still passes through finally, so the connection is closed.
            Queue_Message queue_MessageBean = Queue_Message.findByPrimaryKey(con, messageid);

            if (queue_MessageBean == null) {
                target = "not-found";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return mapping.findForward(target);
            }

            target = "success";

            // Set all fields of the Queue_Message to be seen
            
            messageid = queue_MessageBean.getMessageid();
            String queuename = queue_MessageBean.getQueuename();
            String messagestate = queue_MessageBean.getMessagestate();
            String destination = queue_MessageBean.getDestination();
            String messagename = queue_MessageBean.getMessagename();
            String message = queue_MessageBean.getMessage();
            
            queue_MessageBean.setMessageid(messageid);
            queue_MessageBean.setQueuename(queuename);
            queue_MessageBean.setMessagestate(messagestate);
            queue_MessageBean.setDestination(destination);
            queue_MessageBean.setMessagename(messagename);
            queue_MessageBean.setMessage(message);
            
            // Set the bean so that it is available to the JSP page
            request.setAttribute("Queue_Message", queue_MessageBean);
        } catch (SQLException sqlException) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // String.valueOf turns a null exception message into the text null, and newlines
            // become spaces so the message stays on one line.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlException.getMessage()).replace('\n',' '));
            target = "failure";
        } finally {
            try {
                if (con != null) {
                    // Close failures are swallowed so they cannot replace the forward already
                    // chosen.
                    con.close();
                }
            } catch (Exception e) { }
        }

        // Forward control to the selected target
        return (mapping.findForward(target));
    }
}
