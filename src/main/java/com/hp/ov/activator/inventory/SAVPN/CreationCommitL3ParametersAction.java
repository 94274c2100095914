/*
 * Struts action that creates an L3 parameter record holding a name, a boolean value and a
 * description, in the inventory database chosen by the datasource request parameter. It checks for
 * a session user and opens a connection with autocommit off. It then fills an L3Parameters bean
 * and runs executeGuiStorage, store and executeGuiPostStorage before committing once. A failure
 * rolls back and routes to the error forward with message attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L3Parameters;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationCommitL3ParametersAction extends Action implements L3ParametersConstants
{
    /**
     * Returns nullSession, failure, error or success. Exceptions other than SQLException raised
     * outside the inner try propagate to the caller after the finally block runs.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)  throws IOException, ServletException, ParseException, Exception 
    {
		//Auth
		if ( request.getSession() == null ||(request.getSession()!= null &&request.getSession().getAttribute("user")==null ))
			return mapping.findForward("nullSession") ;

        String retVal = "failure";
        Connection con = null;
        DataSource ds = null;
        
        try {
            retVal = "failure";
            
            L3ParametersForm l3parametersform = (L3ParametersForm) form;
            getResources(request);
            
            String datasource = request.getParameter("datasource");
            
            // Without a datasource name it fails at once, and no connection is opened.
            if ((datasource == null) || datasource.equals("")) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward("failure");
            } else {
                ds = InventoryTreeServlet.getDatasource(datasource);
                if (ds != null) {
                    con = ds.getConnection();
                    // Turning autocommit off makes the hooks and store a single transaction.
                    con.setAutoCommit(false);
                    
                    L3Parameters l3parameters = new L3Parameters();
                    
                    l3parameters.setName( l3parametersform.getName());
                    l3parameters.setValue(new Boolean(  l3parametersform.getValue()));
                    l3parameters.setDescription(  l3parametersform.getDescription());

                    try {
                        executeGuiStorage(con, request, response, l3parameters, l3parametersform);
                        
                        // store writes through the shared connection, and nothing is durable until
                        // the commit below.
                        l3parameters.store(con);
                        
                        
                        executeGuiPostStorage(con, request, response, l3parameters, l3parametersform);
                        
                        con.commit();
                        // The name identifies the stored record on the success page. It is set
                        // only after commit, and a null name becomes "null".
                        request.setAttribute("Name", ""+l3parameters.getName());
                        request.setAttribute("___refreshTree", "true");
                        
                        retVal = "success";
                    } catch (Exception e) {
                        // Rollback discards partial writes. Its own failure is ignored so the
                        // first error is the one reported.
                        if (con != null) {
                            try {
                                con.rollback();
                            } catch (SQLException sqle) {}
                        }
                        
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                        String s = e.getMessage();
                        // A null message is turned into the text "null", and line breaks are
                        // replaced with spaces.
                        if ( s == null) s = "null";
                        request.setAttribute("EXCEPTION_MESSAGE", s.replace('\n', ' '));
                        retVal = "error";
                    }
                } else {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    retVal = "failure";
                }
            }
        } catch (SQLException se) {
            // Handles an SQLException from obtaining or configuring the connection. The store
            // sequence has its own handler above.
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(se.getMessage()).replace('\n', ' '));
            retVal = "error";
        } finally {
            // Closes the connection on every exit from the try block, and a close error cannot
            // change the result.
            try {
                if (con != null) {
                    con.close();
                }
            } catch (Exception e) {}
        }
        
        return (mapping.findForward(retVal));
        
    }
    
    /**
     * Hook called before store inside the transaction. An exception here aborts the save and
     * produces the error forward.
     */
    public void executeGuiStorage(Connection con, HttpServletRequest request, HttpServletResponse response, L3Parameters l3parameters, L3ParametersForm l3parametersform) throws Exception {
        // The children classes may implement this method
    }
    
    /**
     * Hook called after store and before commit, so its writes share the record's fate.
     */
    public void executeGuiPostStorage(Connection con, HttpServletRequest request, HttpServletResponse response, L3Parameters l3parameters, L3ParametersForm l3parametersform) throws Exception {
        // The children classes may implement this method
    }
    
}
