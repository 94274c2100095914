/*
 * Updates the Sh_Identifiers record, which holds max_serviceid and max_customerid, from a Struts
 * form inside one transaction. The record is loaded by key and the edit is rejected if its hash
 * differs from the one submitted. After that, the two values are copied, the update is wrapped in
 * pre- and post-update hooks and committed. The outcome is a forward plus request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_Identifiers;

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

public class UpdateCommitSh_IdentifiersAction extends Action implements Sh_IdentifiersConstants {

    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, 
            HttpServletRequest request, HttpServletResponse response)
                throws IOException, ServletException, ParseException, Exception {
        
        // Without a user in the session nothing else runs and nullSession is returned.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
            return mapping.findForward("nullSession");
        }
        
        
        //Variable initialization for multiple return flows
        
            ActionForward returnValue = null;
            Connection conn = null;
            DataSource datasource = null;
        
        
        String pk = request.getParameter("_pk_");
        // The submitted hash is parsed only when the record exists; a missing or non-numeric value
        // then raises NumberFormatException, which no catch here handles.
        String originalHashCode = request.getParameter("__HASH_CODE");
        Sh_IdentifiersForm myForm = (Sh_IdentifiersForm) form;
        getResources(request);
        
        //Initialization
        String datasource_name = request.getParameter("datasource");
        if (datasource_name == null || datasource_name.equals(""))
        {
            String MSG = "failure";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
            return mapping.findForward(MSG);
        }
        // The named DataSource comes from InventoryTreeServlet, and a null lookup goes to failure
        // with its own message key.
        datasource = InventoryTreeServlet.getDatasource(datasource_name);
        if (datasource==null) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            return mapping.findForward("failure");
        }
        try {
            conn = datasource.getConnection();

            // Auto-commit is disabled so the update and both hooks share one commit or one
            // rollback.
            conn.setAutoCommit(false);
            // max_serviceid serves as the key: if _pk_ is "" and the form holds "42", the record
            // with key "42" is loaded.
            if (pk == null || pk.equals("")) pk = myForm.getMax_serviceid();
            
            // A null result skips the hash test and reaches the not-found forward.
            Sh_Identifiers myModel = Sh_Identifiers.findByPrimaryKey(conn,pk);
            int myCurrentHashCode = ActivatorUtils.calculateHashValue(myModel);
            
            //DOUBLE CHECKING
            int newHashCode = ActivatorUtils.calculateHashValue(myModel);
            
            // A hash mismatch, e.g. 1234 submitted while 5678 is computed, stops the request at
            // error before either field is touched.
            if (myModel != null && (Integer.parseInt(originalHashCode)!=myCurrentHashCode) &&
                (Integer.parseInt(originalHashCode)!= newHashCode)) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
                returnValue = mapping.findForward("error");
                return returnValue;                        
            }                        
            
            if (myModel != null) {
                // Both values are overwritten from the form, including max_serviceid, which is
                // also the lookup key.
                myModel.setMax_serviceid(myForm.getMax_serviceid());
                myModel.setMax_customerid(myForm.getMax_customerid());
            
                try {
                    //Gui INIT
            
                    // Init Gui Dependencies
                    executeGuiUpdate(conn, request, response, myModel, myForm);
                    // Perform Update
                    myModel.update(conn);
            
                    // GUI UPDATE and relations
                    executeGuiPostUpdate(conn, request, response, myModel, myForm);
                    
                    //GUI END
                    
                    conn.commit();
                } catch (Exception e) {
                    // Any exception in the hooks or update triggers a rollback whose own failure
                    // is ignored.
                    if (conn != null)
                        try {
                            conn.rollback();
                        } catch (SQLException e1) {
                        }
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");

                    // A null message becomes "null" and newlines become spaces before the text is
                    // stored.
                    String msg = e.getMessage();
                    if (msg == null) msg = "null";
                    request.setAttribute("EXCEPTION_MESSAGE", msg.replace('\n',' '));

                    returnValue = mapping.findForward("error");
                    return returnValue;
                }
                
                // On success the key is published as a string, "null" if absent, along with the
                // tree-refresh flag.
                request.setAttribute("Max_ServiceId", "" + myModel.getMax_serviceid());
                request.setAttribute("___refreshTree", "true");
                returnValue = mapping.findForward("success");
                return returnValue;
            }
            else {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                returnValue = mapping.findForward("not-found");
                return returnValue;
            }    
        } catch (SQLException e) {
            // This handler does not roll back; String.valueOf turns a null message into "null".
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
            returnValue = mapping.findForward("error");
            return returnValue; 
        }  finally {
               // Exceptions from close are swallowed so they cannot replace the chosen forward.
               try { if (conn != null) conn.close(); } catch (Exception ignore) {}
        }	  
    }
    
    /**
     * Empty hook called before update on the open transaction; a throw from an override rolls
     * back.
     */
    public void executeGuiUpdate(Connection conn, HttpServletRequest request, 
            HttpServletResponse response, Sh_Identifiers myModel, 
            Sh_IdentifiersForm myForm) throws Exception {
    }    
    /**
     * Empty hook called after update and before commit, on the same connection.
     */
    public void executeGuiPostUpdate(Connection conn, HttpServletRequest request, 
            HttpServletResponse response, Sh_Identifiers myModel, 
            Sh_IdentifiersForm myForm) throws Exception {
    }    
}
