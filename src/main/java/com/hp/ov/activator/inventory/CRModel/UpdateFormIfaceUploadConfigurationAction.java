/*
 * Loads one interface-upload configuration record through a named data source, overlays the
 * non-empty values submitted in the form onto it, and copies the merged values back into the form
 * so the page shows them. It first requires a session holding a user, then resolves the data
 * source from the request, opens a JDBC connection and looks up the record by the _pk_ parameter
 * or the form's id. The merged record is stored on both the request and the session. The method
 * returns the forward "success", "not-found", "failure" or "nullSession", depending on which step
 * ended it, and closes the connection in a finally block.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.common.ifaceupload.IfaceUploadConfiguration;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;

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

public class UpdateFormIfaceUploadConfigurationAction extends Action implements IfaceUploadConfigurationConstants
{
   
    public ActionForward execute( ActionMapping mapping,
                                  ActionForm form,
                                  HttpServletRequest request,
                                  HttpServletResponse response )
            throws IOException, ServletException, ParseException
    {
        // Without a logged-in user no lookup is tried and the request is sent to the "nullSession"
        // forward.
        if ( request.getSession() == null || request.getSession().getAttribute("user") == null )
            return mapping.findForward("nullSession");
        
        Connection conn = null;
        // Starts as "failure" so that any path that does not reach success or not-found falls back
        // to it.
        String forward="failure";
        String keyID = request.getParameter("_pk_");
        try
        {
            IfaceUploadConfigurationForm IfaceUploadConfigurationForm = (IfaceUploadConfigurationForm) form;
    
            // Resource bundle
            getResources(request);
          
            String datasource = request.getParameter("datasource");
                    
            // A missing or empty datasource parameter stops the action before any connection is
            // opened, with a message key for the error page.
            if ((datasource == null) || (datasource.equals("")))
            {
                forward="failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }
                    
            DataSource ds = InventoryTreeServlet.getDatasource(datasource);
            
            // A name that resolves to no data source is reported as not found, through the else
            // branch below.
            if (ds != null)
            {
                conn = ds.getConnection();
                
               if(( keyID == null ) || (keyID.equals("") ))
                {
                    // Without a _pk_ request parameter, fall back to the id held by the form
                    keyID = IfaceUploadConfigurationForm.getId();
                 }
                 
                // Fetches the record and puts its hash code on the request
                IfaceUploadConfiguration lookupIfaceUploadConfiguration = IfaceUploadConfiguration.findByPrimaryKey( conn, keyID );
                // The hash is computed on the record as loaded, before any form values are merged
                // into it.
                request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(lookupIfaceUploadConfiguration)));
                    
                if( lookupIfaceUploadConfiguration != null )
                {
                   
                	String setId = lookupIfaceUploadConfiguration.getId();
            		boolean setDemo_mode = lookupIfaceUploadConfiguration.getDemo_mode();
                    String setMessage_queue = lookupIfaceUploadConfiguration.getMessage_queue();
                    
                    try
                    {
                    // A non-empty id from the form replaces the stored id; a null or empty one
                    // keeps the stored value. A failure here is swallowed, so the stored value
                    // stays.
                    setId = IfaceUploadConfigurationForm.getId() != null && !IfaceUploadConfigurationForm.getId().equals("")  ?  IfaceUploadConfigurationForm.getId() : setId;
                    }catch (Exception e)
                    {
                    }
                    try
                    {  
                    // Any non-null form value replaces the stored flag, but it is parsed with
                    // Boolean rules: "true" in any letter case gives true, and every other string,
                    // such as "yes" or "1", gives false.
                    setDemo_mode = IfaceUploadConfigurationForm.getDemo_mode() != null  ?  new Boolean(IfaceUploadConfigurationForm.getDemo_mode()).booleanValue() : setDemo_mode;
                    }catch (Exception e)
                    {
                    }
                    try
                    {
                    // The same rule as for the id: only a non-empty queue name from the form
                    // overrides the stored one.
                    setMessage_queue = IfaceUploadConfigurationForm.getMessage_queue() != null && !IfaceUploadConfigurationForm.getMessage_queue().equals("")  ?  IfaceUploadConfigurationForm.getMessage_queue() : setMessage_queue;
                    }catch (Exception e)
                    {
                    }
                    
                    // Each merged value is written to both the record and the form. Null stays
                    // null in the form instead of becoming the text "null" through string
                    // concatenation.
                    lookupIfaceUploadConfiguration.setId( setId );
                    if ( setId != null )
                    IfaceUploadConfigurationForm.setId("" + setId);
                    else
                    IfaceUploadConfigurationForm.setId(null);                    
                    lookupIfaceUploadConfiguration.setDemo_mode( setDemo_mode );
                    IfaceUploadConfigurationForm.setDemo_mode("" + setDemo_mode);                    
                    lookupIfaceUploadConfiguration.setMessage_queue( setMessage_queue );
                    if ( setMessage_queue != null )
                    IfaceUploadConfigurationForm.setMessage_queue("" + setMessage_queue);
                    else
                    IfaceUploadConfigurationForm.setMessage_queue(null);
                    
                    // Sets the IfaceUploadConfiguration object on request and session
                    request.setAttribute("IfaceUploadConfiguration", lookupIfaceUploadConfiguration);
                    // The session copy keeps the merged record available after this request ends.
                    request.getSession().setAttribute("IfaceUploadConfiguration", lookupIfaceUploadConfiguration);
                         
                    forward = "success";
                }
                else
                {
                    // A lookup that returns no record leads to "not-found" with its own message
                    // key, not to "failure".
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    forward = "not-found";
                }
                
            }
            else
            {
                forward="failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            }
            
        }
        catch (SQLException sqle)
        {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // String.valueOf turns a null message into "null", and newlines are replaced so the
            // text fits on one line.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
            forward = "failure";
        }
        finally
        {
            try
            {
                if (conn != null)
                {
                    // The connection is closed on every path once it has been opened. Errors from
                    // closing are ignored, so they cannot replace the forward already chosen.
                    conn.close();
                }
            } catch (Exception e)
            {
            }
        }
        
         return mapping.findForward( forward );
    }
    
}
