/*
 * Prepares the edit screen for one interface type mapping record. It checks the session for a
 * logged-in user, opens a connection from the datasource named in the request, loads the record by
 * key and overlays any non-empty values already in the submitted form. The merged values are
 * written back into both the record and the form. The vendor goes through a lookup that also
 * yields the label and choice list the page shows. The merged record is stored in the request and
 * the session under one name, the result names the Struts forward to use, and the connection is
 * closed on every path once opened.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.DL_InterfaceTypeMapping;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Holds no fields, so each call works only on its own request, form and connection.
 */
public class UpdateFormDL_InterfaceTypeMappingAction extends Action implements DL_InterfaceTypeMappingConstants {
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException {
        
        // Both the session and its "user" attribute must be present; otherwise nothing is read or
        // opened and the "nullSession" forward is returned.
        if ((request.getSession() != null) && ((request.getSession().getAttribute("user") != null)))
        {            
            DataSource datasource = null;
            DL_InterfaceTypeMappingForm interfaceTypeMappingForm = (DL_InterfaceTypeMappingForm) form;
            getResources(request);
            Connection connection = null;
            // Starts as "failure" and becomes "success" only after the record is found and merged,
            // so any path that skips that step ends on the failure forward.
            String result = "failure";
            DL_InterfaceTypeMapping interfaceTypeMapping = null;
            
            /* Check if we received any parameter to locate the bean. */ 
            String id;                   
            // The "_pk_" request parameter takes priority, and the form's id is used only when it
            // is missing or empty; e.g. with _pk_ absent and form id "7", key "7" is looked up.
            id  = request.getParameter("_pk_");
            
            try {
            	// Reaching the datasource
            	String datasourceName = request.getParameter("datasource");
            	// A missing or empty name returns at once, before any connection exists, so the
            	// finally block has nothing to close.
            	if(datasourceName == null || datasourceName.equals(""))
            	{
            		request.setAttribute("ERROR_ACTION", request.getRequestURI());
            		request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
            		return mapping.findForward("failure");
            	}
            	
                // A name that matches no datasource yields null, which the else branch below turns
                // into the "not_found_in_session" message and the failure forward.
                datasource = InventoryTreeServlet.getDatasource(datasourceName);
            	
            	if(datasource != null)
             	{        
            		// Released only in the finally block below, which also runs on the early
            		// "not-found" return.
            		connection = datasource.getConnection();
                
                    /*
                     * if no key was passed as parameter,
                     * take it from the form
                     */
                    if (id == null || id.equals(""))
                    {
                        id=interfaceTypeMappingForm.getId();
                    }
            
                    /* Get bean for update */
                    interfaceTypeMapping = DL_InterfaceTypeMapping.findByPrimaryKey(connection,id);
                    // The hash is taken from the record exactly as loaded, before any form value
                    // is merged in, so it reflects the stored state rather than the edited one.
                    request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(interfaceTypeMapping)));

                    // An unknown key leaves the form untouched and returns "not-found".
                    if (interfaceTypeMapping == null)
                    {
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                        return mapping.findForward("not-found");
                    }   
                
                        /* Current column values */
                        String new_id            = interfaceTypeMapping.getId();
                        // These start as the stored values, and each is replaced below only by a
                        // form value that is neither null nor empty.
                        String new_iftype        = interfaceTypeMapping.getIftype();
                        String new_vendor        = interfaceTypeMapping.getVendor();
                        String new_elementtype_regexp        = interfaceTypeMapping.getElementtype_regexp();
                        String new_osversion_regexp        = interfaceTypeMapping.getOsversion_regexp();
                        String new_ifdescr_regexp        = interfaceTypeMapping.getIfdescr_regexp();
                        String new_hpsatype        = interfaceTypeMapping.getHpsatype();
                        String new_description        = interfaceTypeMapping.getDescription();
                    
                        /* COLUMN Id */
                        try
                        {
                    // Same rule for every column block: the form wins only when it holds text.
                    // With stored iftype "A", a form value of "" keeps "A" and "B" gives "B". Any
                    // exception thrown by a getter is swallowed and the stored value stays.
                    if( interfaceTypeMappingForm.getId()  != null && ! interfaceTypeMappingForm.getId() .equals("") )
                        new_id = interfaceTypeMappingForm.getId() ;
                        }catch(Exception e){}
                    
                        /* COLUMN IfType */
                        try
                        {
                    if( interfaceTypeMappingForm.getIftype()  != null && ! interfaceTypeMappingForm.getIftype() .equals("") )
                        new_iftype = interfaceTypeMappingForm.getIftype() ;
                        }catch(Exception e){}
                        
                        /* COLUMN Vendor */
                        try
                        {
                    if( interfaceTypeMappingForm.getVendor()  != null && ! interfaceTypeMappingForm.getVendor() .equals("") )
                        new_vendor = interfaceTypeMappingForm.getVendor() ;
                        }catch(Exception e){}
                    
                        /* COLUMN ElementType_regexp */
                        try
                        {
                    if( interfaceTypeMappingForm.getElementtype_regexp()  != null && ! interfaceTypeMappingForm.getElementtype_regexp() .equals("") )
                        new_elementtype_regexp = interfaceTypeMappingForm.getElementtype_regexp() ;
                        }catch(Exception e){}
                    
                        /* COLUMN OSVersion_regexp */
                        try
                        {
                    if( interfaceTypeMappingForm.getOsversion_regexp()  != null && ! interfaceTypeMappingForm.getOsversion_regexp() .equals("") )
                        new_osversion_regexp = interfaceTypeMappingForm.getOsversion_regexp() ;
                        }catch(Exception e){}
                    
                        /* COLUMN IfDescr_regexp */
                        try
                        {
                    if( interfaceTypeMappingForm.getIfdescr_regexp()  != null && ! interfaceTypeMappingForm.getIfdescr_regexp() .equals("") )
                        new_ifdescr_regexp = interfaceTypeMappingForm.getIfdescr_regexp() ;
                        }catch(Exception e){}
                    
                        /* COLUMN HPSAType */
                        try
                        {
                    if( interfaceTypeMappingForm.getHpsatype()  != null && ! interfaceTypeMappingForm.getHpsatype() .equals("") )
                        new_hpsatype = interfaceTypeMappingForm.getHpsatype() ;
                        }catch(Exception e){}
                    
                        /* COLUMN Description */
                        try
                        {
                    if( interfaceTypeMappingForm.getDescription()  != null && ! interfaceTypeMappingForm.getDescription() .equals("") )
                        new_description = interfaceTypeMappingForm.getDescription() ;
                        }catch(Exception e){}
                    

                        // Each merged value goes to both the record and the form, so the page sees
                        // the same data either way; a null value clears the form field rather than
                        // becoming the text "null".
                        interfaceTypeMapping.setId(new_id);
                        if (new_id != null)
                            interfaceTypeMappingForm.setId(""+new_id);
                        else
                            interfaceTypeMappingForm.setId(null);
                        interfaceTypeMapping.setIftype(new_iftype);
                        if (new_iftype != null)
                            interfaceTypeMappingForm.setIftype(""+new_iftype);
                        else
                            interfaceTypeMappingForm.setIftype(null);
                        
                        // Runs on the same open connection and returns a map with "value", "label"
                        // and "listOfValues"; its "value" replaces the merged vendor, so record
                        // and form hold what the lookup resolved.
                        HashMap vendorHashMap = DL_InterfaceTypeMapping.vendorListOfValues(connection, new_vendor);
                        new_vendor = (String) vendorHashMap.get("value");
                        String vendorShowValue = (String) vendorHashMap.get("label");
                        ArrayList vendorListOfValues = (ArrayList) vendorHashMap.get("listOfValues");
                        
                        interfaceTypeMapping.setVendor(new_vendor);
                        // Unlike the other fields, the vendor is passed to the form without a null
                        // check.
                        interfaceTypeMappingForm.setVendor(new_vendor);
                        
                        // The label and choice list go to the request only, for the page to show
                        // the current vendor and offer the alternatives.
                        request.setAttribute("VendorShowValue",vendorShowValue);
                        request.setAttribute("VendorListOfValues",vendorListOfValues);
                        
                        interfaceTypeMapping.setElementtype_regexp(new_elementtype_regexp);
                        if (new_elementtype_regexp != null)
                            interfaceTypeMappingForm.setElementtype_regexp(""+new_elementtype_regexp);
                        else
                            interfaceTypeMappingForm.setElementtype_regexp(null);
                        interfaceTypeMapping.setOsversion_regexp(new_osversion_regexp);
                        if (new_osversion_regexp != null)
                            interfaceTypeMappingForm.setOsversion_regexp(""+new_osversion_regexp);
                        else
                            interfaceTypeMappingForm.setOsversion_regexp(null);
                        interfaceTypeMapping.setIfdescr_regexp(new_ifdescr_regexp);
                        if (new_ifdescr_regexp != null)
                            interfaceTypeMappingForm.setIfdescr_regexp(""+new_ifdescr_regexp);
                        else
                            interfaceTypeMappingForm.setIfdescr_regexp(null);
                        interfaceTypeMapping.setHpsatype(new_hpsatype);
                        if (new_hpsatype != null)
                            interfaceTypeMappingForm.setHpsatype(""+new_hpsatype);
                        else
                            interfaceTypeMappingForm.setHpsatype(null);
                        interfaceTypeMapping.setDescription(new_description);
                        if (new_description != null)
                            interfaceTypeMappingForm.setDescription(""+new_description);
                        else
                            interfaceTypeMappingForm.setDescription(null);
                        
                    // Same key in request and session; the session copy outlives this request and
                    // is replaced when this action next succeeds for any record.
                    request.setAttribute("DL_InterfaceTypeMapping", interfaceTypeMapping);
                    request.getSession().setAttribute("DL_InterfaceTypeMapping", interfaceTypeMapping);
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
                // Any SQLException from the try block ends here: its message becomes
                // EXCEPTION_MESSAGE with newlines turned to spaces, and String.valueOf turns a
                // null message into the text "null".
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
                result = "failure";
            }
            finally
            {
                // Close failures are swallowed so they cannot replace the forward already chosen;
                // exceptions other than SQLException pass to the caller after this runs.
                try
                {
                    if (connection != null)
                        connection.close();
                }
                catch(Exception e)
                {
                }
            }
            
            // Reached after success, a missing datasource or a caught SQLException; the early
            // returns above skip it.
            return mapping.findForward(result);
        }
        else return mapping.findForward("nullSession");
    } // execute
} // class UpdateFormDL_InterfaceTypeMappingAction
