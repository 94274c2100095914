/*
 * Prepares the edit screen for one link record. A logged-in session is required. The datasource
 * named in the request supplies a connection, and the link is loaded by its key. Non-empty values
 * from the submitted form are merged over the stored ones, except the last-update date, which
 * always keeps its stored value. Every merged value is copied into both the record and the form,
 * with the date turned into text. The record is then stored in request and session, and the
 * outcome picks one of the forwards "success", "failure", "not-found" or "nullSession". The
 * connection is closed whenever it was opened.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Link;
import com.hp.ov.activator.util.ActivatorUtils;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateFormDL_LinkAction extends Action implements DL_LinkConstants {
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException {
        
        // Without a session carrying a "user" attribute the action touches no data and returns
        // "nullSession".
        if ((request.getSession() != null) && ((request.getSession().getAttribute("user") != null)))
        {            
            DataSource datasource = null;
            DL_LinkForm linkForm = (DL_LinkForm) form;
            getResources(request);
            Connection connection = null;
            // Only the full success path below changes this, so the datasource-not-found and SQL
            // error paths fall through to "failure".
            String result = "failure";
            DL_Link link = null;
            
            /* Check if we received any parameter to locate the bean. */ 
            String nnmi_id;                   
            // A non-empty "_pk_" parameter beats the form's key; the form's nnmi_id is the
            // fallback when the parameter is absent or empty.
            nnmi_id  = request.getParameter("_pk_");
            
            // Day-month-year with 24-hour time to the second. Made per call, so no instance is
            // shared between threads, which SimpleDateFormat does not support.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                        
            try
            {
            	// Reaching the datasource
            	String datasourceName = request.getParameter("datasource");
            	// Returns before a connection is opened, so the finally block sees a null
            	// connection.
            	if(datasourceName == null || datasourceName.equals(""))
            	{
            		request.setAttribute("ERROR_ACTION", request.getRequestURI());
            		request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
            		return mapping.findForward("failure");
            	}
            	
                // A null result sends control to the else branch, which reports the datasource as
                // not found.
                datasource = InventoryTreeServlet.getDatasource(datasourceName);
            	
            	if(datasource != null)
             	{        
            		connection = datasource.getConnection();
                
                    /*
                     * if no key was passed as parameter,
                     * take it from the form
                     */
                    if (nnmi_id == null || nnmi_id.equals(""))
                    {
                        nnmi_id=linkForm.getNnmi_id();
                    }
            
                    /* Get bean for update */
                    link = DL_Link.findByPrimaryKey(connection,nnmi_id);
                    // Hashed from the link as read from the database, before form values are
                    // merged, so it describes the stored record.
                    request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(link)));

                    // A missing link stops here with "not-found"; the finally block still closes
                    // the connection.
                    if (link == null)
                    {
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                        return mapping.findForward("not-found");
                    }   
                
                        /* Current column values */
                        String new_nnmi_id            = link.getNnmi_id();
                        String new_name            = link.getName();
                        String new_ne1_nnmi_id            = link.getNe1_nnmi_id();
                        String new_tp1_nnmi_id            = link.getTp1_nnmi_id();
                        String new_ne2_nnmi_id            = link.getNe2_nnmi_id();
                        String new_tp2_nnmi_id            = link.getTp2_nnmi_id();
                        String new_type            = link.getType();
                        String new_nnmi_uuid            = link.getNnmi_uuid();
                        // Read as a Date and never taken from the form, so the stored last-update
                        // time is the one written back below.
                        Date new_nnmi_lastupdatedata   = link.getNnmi_lastupdatedata_as_date();
                        String new_statename            = link.getStatename();
                    
                        /* COLUMN NNMI_ID (PK) */
                        try
                        {
                    // The key column follows the same rule as the rest: a non-empty nnmi_id in the
                    // form overwrites the key on the loaded record.
                    if( linkForm.getNnmi_id()  != null && ! linkForm.getNnmi_id() .equals("") )
                        new_nnmi_id = linkForm.getNnmi_id() ;
                        }catch(Exception e){}
                    
                        /* COLUMN NAME */
                        try
                        {
                    // Each block keeps the stored value unless the form field has text; e.g.
                    // stored name "L1" with an empty form name stays "L1". An exception from a
                    // getter is swallowed and the stored value stays.
                    if( linkForm.getName()  != null && ! linkForm.getName() .equals("") )
                        new_name = linkForm.getName() ;
                        }catch(Exception e){}
                    
                        /* COLUMN NE1_NNMI_ID */
                        try
                        {
                    if( linkForm.getNe1_nnmi_id()  != null && ! linkForm.getNe1_nnmi_id() .equals("") )
                        new_ne1_nnmi_id = linkForm.getNe1_nnmi_id() ;
                        }catch(Exception e){}
                    
                        /* COLUMN TP1_NNMI_ID */
                        try
                        {
                    if( linkForm.getTp1_nnmi_id()  != null && ! linkForm.getTp1_nnmi_id() .equals("") )
                        new_tp1_nnmi_id = linkForm.getTp1_nnmi_id() ;
                        }catch(Exception e){}
                    
                        /* COLUMN NE2_NNMI_ID */
                        try
                        {
                    if( linkForm.getNe2_nnmi_id()  != null && ! linkForm.getNe2_nnmi_id() .equals("") )
                        new_ne2_nnmi_id = linkForm.getNe2_nnmi_id() ;
                        }catch(Exception e){}
                    
                        /* COLUMN TP2_NNMI_ID */
                        try
                        {
                    if( linkForm.getTp2_nnmi_id()  != null && ! linkForm.getTp2_nnmi_id() .equals("") )
                        new_tp2_nnmi_id = linkForm.getTp2_nnmi_id() ;
                        }catch(Exception e){}
                    
                        /* COLUMN TYPE */
                        try
                        {
                    if( linkForm.getType()  != null && ! linkForm.getType() .equals("") )
                        new_type = linkForm.getType() ;
                        }catch(Exception e){}
                    
                        /* COLUMN UUID */
                        try
                        {
                    if( linkForm.getNnmi_uuid()  != null && ! linkForm.getNnmi_uuid() .equals("") )
                        new_nnmi_uuid = linkForm.getNnmi_uuid() ;
                        }catch(Exception e){}
                    
                        /* COLUMN STATENAME */
                        try
                        {
                    if( linkForm.getStatename()  != null && ! linkForm.getStatename() .equals("") )
                        new_statename = linkForm.getStatename() ;
                        }catch(Exception e){}
                    

                        // Each value is written to the record and mirrored into the form; a null
                        // value gives a null form field, not the text "null".
                        link.setNnmi_id(new_nnmi_id);
                        if (new_nnmi_id != null)
                            linkForm.setNnmi_id(""+new_nnmi_id);
                        else
                            linkForm.setNnmi_id(null);
                        link.setName(new_name);
                        if (new_name != null)
                            linkForm.setName(""+new_name);
                        else
                            linkForm.setName(null);
                        link.setNe1_nnmi_id(new_ne1_nnmi_id);
                        if (new_ne1_nnmi_id != null)
                            linkForm.setNe1_nnmi_id(""+new_ne1_nnmi_id);
                        else
                            linkForm.setNe1_nnmi_id(null);
                        link.setTp1_nnmi_id(new_tp1_nnmi_id);
                        if (new_tp1_nnmi_id != null)
                            linkForm.setTp1_nnmi_id(""+new_tp1_nnmi_id);
                        else
                            linkForm.setTp1_nnmi_id(null);
                        link.setNe2_nnmi_id(new_ne2_nnmi_id);
                        if (new_ne2_nnmi_id != null)
                            linkForm.setNe2_nnmi_id(""+new_ne2_nnmi_id);
                        else
                            linkForm.setNe2_nnmi_id(null);
                        link.setTp2_nnmi_id(new_tp2_nnmi_id);
                        if (new_tp2_nnmi_id != null)
                            linkForm.setTp2_nnmi_id(""+new_tp2_nnmi_id);
                        else
                            linkForm.setTp2_nnmi_id(null);
                        link.setType(new_type);
                        if (new_type != null)
                            linkForm.setType(""+new_type);
                        else
                            linkForm.setType(null);
                        link.setNnmi_uuid(new_nnmi_uuid);
                        if (new_nnmi_uuid != null)
                            linkForm.setNnmi_uuid(""+new_nnmi_uuid);
                        else
                            linkForm.setNnmi_uuid(null);
                        
                    // Unlike the other fields, the null branch gives empty text. The form receives the
                    // date in the screens' pattern, or empty text when no date is stored; form.jsp shows the
                    // item's date as the screens write it, empty for none.
                    link.setNnmi_lastupdatedata(new_nnmi_lastupdatedata);
                    // With the pattern above, a stored time of nine seconds past seven minutes
                    // past two in the afternoon is rendered with the time part "14:07:09".
                    if (new_nnmi_lastupdatedata != null)
                        linkForm.setNnmi_lastupdatedata(dateFormat.format(new_nnmi_lastupdatedata));
                    else
                        linkForm.setNnmi_lastupdatedata("");
                        
                        link.setStatename(new_statename);
                        if (new_statename != null)
                            linkForm.setStatename(""+new_statename);
                        else
                            linkForm.setStatename(null);
                        
                    // Stored in request and session under the same key; the session copy stays
                    // after this request and is replaced on the next success.
                    request.setAttribute("DL_Link", link);
                    request.getSession().setAttribute("DL_Link", link);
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
                // Newlines in the database message become spaces, and a null message becomes the
                // text "null" via String.valueOf.
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
                result = "failure";
            }
            finally
            {
                // Runs on every path out of the try block, including the early returns; close
                // errors are swallowed so the chosen forward stands.
                try
                {
                    if (connection != null)
                        connection.close();
                }
                catch(Exception e)
                {
                }
            }
            
            // Reached on success, a missing datasource or a caught SQLException; "failure" is used
            // unless the merge finished.
            return mapping.findForward(result);
        }
        else return mapping.findForward("nullSession");
    } // execute
} // class UpdateFormDL_LinkAction
