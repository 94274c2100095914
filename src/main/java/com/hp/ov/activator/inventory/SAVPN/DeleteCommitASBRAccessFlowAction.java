/*
 * Struts action that deletes one ASBRAccessFlow row and chooses a forward that names the outcome.
 * The row is selected by the _pk_ request parameter, or else by the form's service id, in the
 * datasource named by the request. It checks for a session user, opens a connection with
 * auto-commit off, then runs executeGuiDeletion, the delete and executeGuiPostDeletion before
 * committing, so both hooks share the deletion's transaction. Any exception rolls back and
 * forwards to "error". The finally block closes the connection whenever one was opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ASBRAccessFlow;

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
 * DeleteCommitASBRAccessFlowAction : 
 *    This an action class used to Delete and Commit a ASBRAccessFlow in a datasource
 */
public class DeleteCommitASBRAccessFlowAction extends Action 
	implements  ASBRAccessFlowConstants {
   ////////////////////////////////////////////////////////
    // execute                                            //
    ////////////////////////////////////////////////////////
    public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {
        // A request with no "user" session attribute goes straight to the nullSession forward,
        // before any database work.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
            return mapping.findForward("nullSession");
        }        
        Connection connection = null;
        String forward = "failure";
        ASBRAccessFlow asbraccessflow = null; 
        String pk = request.getParameter("_pk_");
        try {
            // A form of another type throws ClassCastException here. The catch below turns it into
            // the "error" forward, and since the connection is still null nothing is rolled back.
            ASBRAccessFlowForm myForm = (ASBRAccessFlowForm) form;
            getResources(request);
            String datasourceName = request.getParameter("datasource");
            // Returns before any connection is opened, so the finally block has nothing to close.
            if (datasourceName == null || datasourceName.equals("")) {
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }
            DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);
            if (datasource != null) {
                connection = datasource.getConnection();
                // With auto-commit off, the hooks and the delete form one transaction that is
                // committed only at the end. Otherwise a failure after the delete could not undo
                // it.
                connection.setAutoCommit(false);
                // The _pk_ parameter takes precedence. The form's service id is used only when the
                // parameter is missing or "".
                String keyForSearch = pk; 
                if (keyForSearch == null || keyForSearch.equals("")) {
                   keyForSearch = myForm.getAsbrserviceid();
                }
                asbraccessflow = ASBRAccessFlow.findByPrimaryKey(connection,keyForSearch);
                // A missing row returns "not-found" without committing, and the finally block
                // still closes the connection.
                if (asbraccessflow==null) {                    
                    forward = "not-found";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return mapping.findForward(forward);        
                }                
                executeGuiDeletion(connection, request, response, asbraccessflow, myForm);
                asbraccessflow.delete(connection);
                executeGuiPostDeletion(connection, request, response, asbraccessflow, myForm);
                // Committing only after the post-deletion hook means an exception from that hook
                // rolls back the deletion as well.
                connection.commit();
                request.setAttribute("___refreshTree", "true");
                forward = "success";
            }
            else {
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            }
        } catch (Exception e) {
            // A failed rollback is ignored, so the stored messages still describe the original
            // exception.
            try {
                if (connection != null) 
                    connection.rollback();
            } catch (SQLException ex){}
            forward = "error";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
            // String.valueOf turns a null message into the text "null", and newlines are replaced
            // with spaces so the stored text is a single line.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
        }
        finally {
            try { 
                if (connection != null) 
                    connection.close();
            } catch (Exception e2) {}
        }        
        return mapping.findForward(forward);
    }    
    /**
     * Execute Specific GUI Logic before deletion
     * @param conn a connection to the DB
     * @param request the HTTP request
     * @param response the HTTP response
     * @param asbraccessflow the ASBRAccessFlow object to be deleted
     * @param myForm the form with user's input
     * @throws Exception
     */
    public void executeGuiDeletion(Connection conn, HttpServletRequest request,
            HttpServletResponse response, ASBRAccessFlow asbraccessflow, ASBRAccessFlowForm myForm) throws Exception {
    }
    /**
     * Execute Specific GUI Logic after deletion
     * @param conn a connection to the DB
     * @param request the HTTP request
     * @param response the HTTP response
     * @param asbraccessflow the ASBRAccessFlow object to be deleted
     * @param myForm the form with user input
     * @throws Exception
     */
    public void executeGuiPostDeletion(Connection conn, HttpServletRequest request,
            HttpServletResponse response, ASBRAccessFlow asbraccessflow, ASBRAccessFlowForm myForm) throws Exception {
    }

}
