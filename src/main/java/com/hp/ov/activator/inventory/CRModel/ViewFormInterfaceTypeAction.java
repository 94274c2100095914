/*
 * Loads one interface type record for display in a Struts view, but only when the session holds a
 * "user" attribute. The request's datasource parameter is resolved through InventoryTreeServlet, a
 * connection is opened, and the record is found by its interface type name. The record, the vendor
 * label and the vendor choice list are then placed into request attributes. Control ends in one of
 * four forwards: "success", "not-found", "failure" or "nullSession". The connection is closed in
 * finally on every path that opened it.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.InterfaceType;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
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

public class ViewFormInterfaceTypeAction extends Action implements InterfaceTypeConstants
{
    /**
     * Returns the forward named by forwardString. The early returns for an empty datasource
     * parameter and for a missing record still pass through the finally block, so the close step
     * runs on them too.
     */
    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
    {
        /* Is user session valid? */
        if(request.getSession() != null && request.getSession().getAttribute("user") != null)
        {                            
            // Starts null so the finally block can tell whether getConnection was reached. On both
            // datasource error paths it stays null and nothing is closed.
            Connection connection = null;
            DataSource datasource = null;
            InterfaceType interfaceType_Instance;
    
            String forwardString = "failure";
    
            try
            {
                InterfaceTypeForm interfaceTypeForm = (InterfaceTypeForm) actionForm;
                getResources(request);
                
                String datasourceString = request.getParameter("datasource");    // get datasource string from the request
                
                // A missing parameter and an empty string are treated alike, so "" never reaches
                // the datasource lookup.
                if((datasourceString == null) || datasourceString.equals(""))    // check if datasource is null/empty
                {
                    forwardString = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    
                    return actionMapping.findForward(forwardString);
                }
                else
                    datasource = InventoryTreeServlet.getDatasource(datasourceString);    // look up datasource by name
                    
                // A name the servlet cannot resolve gives null here. That path sets the error
                // attributes and falls through to the common return with "failure".
                if(datasource != null)
                {    
                    connection = datasource.getConnection();
                    
                    // The key comes from a request attribute first. The form's interfacetypename
                    // is used only when that attribute is absent or "", so a value placed on the
                    // request wins over the form field.
                    String interfaceType_InterfaceTypeName_String =  (String) request.getAttribute("InterfaceTypeName");    // get the primary key from request
                    if(interfaceType_InterfaceTypeName_String == null || interfaceType_InterfaceTypeName_String.equals(""))    // get primary key from form
                        interfaceType_InterfaceTypeName_String = interfaceTypeForm.getInterfacetypename();
                        

                    // A null result leads to the "not-found" forward with the
                    // jsp.sql.notfound.error message key.
                    interfaceType_Instance = InterfaceType.findByPrimaryKey(connection, interfaceType_InterfaceTypeName_String);
                    
                    if(interfaceType_Instance == null)
                    {
                        forwardString = "not-found";
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                        
                        return actionMapping.findForward(forwardString);
                
                    }
                    else
                    {
                        forwardString = "success";
                        // All stored values are read before any setter runs. Name, generic type
                        // and description are written back unchanged, while vendor is replaced by
                        // the value the lookup below returns.
                        String interface_type_name_temp_String = interfaceType_Instance.getInterfacetypename();
                        String generic_type_temp_String = interfaceType_Instance.getGenerictype();
                        String description_temp_String = interfaceType_Instance.getDescription();
                        String vendor_temp_String = interfaceType_Instance.getVendor();
                        
                        interfaceType_Instance.setInterfacetypename(interface_type_name_temp_String);
                        interfaceType_Instance.setGenerictype(generic_type_temp_String);
                        interfaceType_Instance.setDescription(description_temp_String);

                        // Keyed by the stored vendor, the lookup returns a map with "value" (the
                        // vendor to keep), "label" (published as VendorShowValue) and
                        // "listOfValues" (published as VendorListOfValues).
                        HashMap vendor_List_of_Values_HashMap = com.hp.ov.activator.cr.inventory.InterfaceType.vendorListOfValuesByPrimaryKey(connection, vendor_temp_String);
                        vendor_temp_String = (String)vendor_List_of_Values_HashMap.get("value");
                        String vendor_label_temp_String = (String)vendor_List_of_Values_HashMap.get("label");
                        ArrayList vendor_list_of_values_temp_ArrayList = (ArrayList)vendor_List_of_Values_HashMap.get("listOfValues");
                        interfaceType_Instance.setVendor(vendor_temp_String);
                        // The form receives the same vendor value as the instance; its other
                        // fields are left as Struts populated them.
                        interfaceTypeForm.setVendor(vendor_temp_String);
                        request.setAttribute("VendorShowValue", vendor_label_temp_String);
                        request.setAttribute("VendorListOfValues", vendor_list_of_values_temp_ArrayList);
                        request.setAttribute("InterfaceType", interfaceType_Instance);

                    }
                    
                }
                else
                {
                    forwardString = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                }

            }
            catch (SQLException sqlException)
            {
                // Only SQLException becomes a "failure" forward here; any other exception leaves
                // the method after the finally block has run.
                forwardString = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // String.valueOf turns a null message into the text "null", and line breaks become
                // spaces, so a message "a\nb" is stored as "a b".
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlException.getMessage()).replace('\n', ' '));
            }
            finally
            {
                try
                {
                    // Any exception from close is caught and ignored, so it cannot replace the
                    // forward already chosen.
                    if (connection!=null)
                        connection.close();    // close db connection
                }
                catch (Exception exception) {
                
                }
            }

            return actionMapping.findForward(forwardString);
        }
        /* User session is invalid */
        else
        {
            // Reached when the session has no "user" attribute. request.getSession() creates a
            // session when none exists, so this attribute is what decides the branch.
            return actionMapping.findForward("nullSession");
        }
    }
}
