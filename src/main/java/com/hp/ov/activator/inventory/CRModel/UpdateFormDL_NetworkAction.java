/*
 * Prepares the edit screen for one network record. The caller must have a session with a "user"
 * attribute. The action opens a connection from the named datasource, loads the network by key and
 * overlays each non-empty form value on the stored one. Merged values go into both the record and
 * the form. The record is kept in request and session, the connection is closed whenever it was
 * opened, and the result chooses the forward.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Network;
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

public class UpdateFormDL_NetworkAction extends Action implements DL_NetworkConstants {
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException {
        
        // No "user" in the session means no database work and the "nullSession" forward.
        if ((request.getSession() != null) && ((request.getSession().getAttribute("user") != null)))
        {            
            DataSource datasource = null;
            DL_NetworkForm networkForm = (DL_NetworkForm) form;
            getResources(request);
            Connection connection = null;
            String result = "failure";
            DL_Network network = null;
            
            /* Check if we received any parameter to locate the bean. */ 
            String id;                   
            // Taken over the form's id when present and non-empty; otherwise the form's id is the
            // lookup key.
            id  = request.getParameter("_pk_");
            
            try
            {
            	// Reaching the datasource
            	String datasourceName = request.getParameter("datasource");
            	// An empty or absent name fails before any connection is opened.
            	if(datasourceName == null || datasourceName.equals(""))
            	{
            		request.setAttribute("ERROR_ACTION", request.getRequestURI());
            		request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
            		return mapping.findForward("failure");
            	}
            	
                // Null here leads to the else branch and the failure forward with the not-found
                // datasource message.
                datasource = InventoryTreeServlet.getDatasource(datasourceName);
            	
            	if(datasource != null)
             	{        
            		connection = datasource.getConnection();
                
                    /*
                     * if no key was passed as parameter,
                     * take it from the form
                     */
                    if (id == null || id.equals(""))
                    {
                        id=networkForm.getId();
                    }
            
                    /* Get bean for update */
                    network = DL_Network.findByPrimaryKey(connection,id);
                    // Computed from the network as stored, before the form values are merged in.
                    request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(network)));

                    // Unknown key: returns "not-found", and the finally block still closes the
                    // connection.
                    if (network == null)
                    {
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                        return mapping.findForward("not-found");
                    }   
                
                        /* Current column values */
                        String new_id            = network.getId();
                        String new_finalid            = network.getFinalid();
                        String new_name            = network.getName();
                        String new_statename            = network.getStatename();
                    
                        /* COLUMN ID */
                        try
                        {
                    // A form value replaces the stored one only when non-null and non-empty;
                    // stored name "N" with form name "" keeps "N". Getter exceptions are swallowed
                    // and the stored value stays.
                    if( networkForm.getId()  != null && ! networkForm.getId() .equals("") )
                        new_id = networkForm.getId() ;
                        }catch(Exception e){}
                    
                        /* COLUMN FINALID */
                        try
                        {
                    if( networkForm.getFinalid()  != null && ! networkForm.getFinalid() .equals("") )
                        new_finalid = networkForm.getFinalid() ;
                        }catch(Exception e){}
                    
                        /* COLUMN NAME */
                        try
                        {
                    if( networkForm.getName()  != null && ! networkForm.getName() .equals("") )
                        new_name = networkForm.getName() ;
                        }catch(Exception e){}
                    
                        /* COLUMN STATENAME */
                        try
                        {
                    if( networkForm.getStatename()  != null && ! networkForm.getStatename() .equals("") )
                        new_statename = networkForm.getStatename() ;
                        }catch(Exception e){}
                    

                        // Mirrors each merged value into record and form; null values clear the
                        // form field.
                        network.setId(new_id);
                        if (new_id != null)
                            networkForm.setId(""+new_id);
                        else
                            networkForm.setId(null);
                        network.setFinalid(new_finalid);
                        if (new_finalid != null)
                            networkForm.setFinalid(""+new_finalid);
                        else
                            networkForm.setFinalid(null);
                        network.setName(new_name);
                        if (new_name != null)
                            networkForm.setName(""+new_name);
                        else
                            networkForm.setName(null);
                        network.setStatename(new_statename);
                        if (new_statename != null)
                            networkForm.setStatename(""+new_statename);
                        else
                            networkForm.setStatename(null);
                        
                    // The session copy under the same key survives this request and is replaced on
                    // the next success.
                    request.setAttribute("DL_Network", network);
                    request.getSession().setAttribute("DL_Network", network);
                    result = "success";

                }// datasource != null
                else 
                {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    result = "failure";
                }
            }
            catch(SQLException e)
            {
                // Any SQLException in the try block ends here; the message is flattened to one
                // line, and a null message becomes the text "null".
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
                result = "failure";
            }
            finally
            {
                // Close errors are swallowed so they cannot override the forward already chosen.
                try
                {
                    if (connection != null)
                        connection.close();
                }
                catch(Exception e)
                {
                }
            }
            
            return mapping.findForward(result);
        }
        else return mapping.findForward("nullSession");
    } // execute
} // class UpdateFormDL_NetworkAction
