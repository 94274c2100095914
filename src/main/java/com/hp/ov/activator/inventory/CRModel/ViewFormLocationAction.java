/*
 * Loads one location by name for a Struts view and resolves its region through a list-of-values
 * lookup, but only when the session has a "user" attribute. The datasource named in the request is
 * found through InventoryTreeServlet, and one connection serves both the findByPrimaryKey call and
 * the region lookup. The connection is closed in finally. The location, the region label and the
 * region choices reach the view as request attributes, and the region value is also copied into
 * LocationForm.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Location;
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

public class ViewFormLocationAction extends Action implements LocationConstants
{
    /**
     * Possible forwards are "nullSession", "failure" (datasource problem or SQLException),
     * "not-found" and "success".
     */
    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
    {
        /* Is user session valid? */
        if(request.getSession() != null && request.getSession().getAttribute("user") != null)
        {                            
            // Null until a connection is obtained, so finally closes only what was opened.
            Connection connection = null;
            DataSource datasource = null;
            Location location_Instance;
    
            String forwardString = "failure";
    
            try
            {
                LocationForm locationForm = (LocationForm) actionForm;
                getResources(request);
                
                String datasourceString = request.getParameter("datasource");    // get datasource string from the request
                
                // Null and empty datasource names are handled the same way and return "failure" at
                // once.
                if((datasourceString == null) || datasourceString.equals(""))    // check if datasource is null/empty
                {
                    forwardString = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    
                    return actionMapping.findForward(forwardString);
                }
                else
                    datasource = InventoryTreeServlet.getDatasource(datasourceString);    // look up datasource by name
                    
                // A null datasource skips the query entirely and ends with "failure" and the
                // not-found-in-session message key.
                if(datasource != null)
                {    
                    connection = datasource.getConnection();
                    
                    // A request attribute "Name" overrides the form's name; the form value is used
                    // when the attribute is null or "".
                    String location_Name_String =  (String) request.getAttribute("Name");    // get the primary key from request
                    if(location_Name_String == null || location_Name_String.equals(""))    // get primary key from form
                        location_Name_String = locationForm.getName();
                        

                    // A null result yields "not-found"; the return inside try still triggers the
                    // close in finally.
                    location_Instance = Location.findByPrimaryKey(connection, location_Name_String);
                    
                    if(location_Instance == null)
                    {
                        forwardString = "not-found";
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                        
                        return actionMapping.findForward(forwardString);
                
                    }
                    else
                    {
                        forwardString = "success";
                        // Values are captured before the lookup runs. Name and description are
                        // written back as read, while region is overwritten with the lookup's
                        // "value" entry.
                        String name_temp_String = location_Instance.getName();
                        String description_temp_String = location_Instance.getDescription();
                        String region_temp_String = location_Instance.getRegion();
                        
                        location_Instance.setName(name_temp_String);
                        location_Instance.setDescription(description_temp_String);

                        // Keyed by the stored region, the map carries "value" (set on both the
                        // instance and the form), "label" (published as RegionShowValue) and
                        // "listOfValues" (published as RegionListOfValues).
                        HashMap region_List_of_Values_HashMap = com.hp.ov.activator.cr.inventory.Location.regionListOfValuesByPrimaryKey(connection, region_temp_String);
                        region_temp_String = (String)region_List_of_Values_HashMap.get("value");
                        String region_label_temp_String = (String)region_List_of_Values_HashMap.get("label");
                        ArrayList region_list_of_values_temp_ArrayList = (ArrayList)region_List_of_Values_HashMap.get("listOfValues");
                        location_Instance.setRegion(region_temp_String);
                        locationForm.setRegion(region_temp_String);
                        request.setAttribute("RegionShowValue", region_label_temp_String);
                        request.setAttribute("RegionListOfValues", region_list_of_values_temp_ArrayList);
                        // Set after setRegion, so the Location attribute holds the looked-up
                        // region.
                        request.setAttribute("Location", location_Instance);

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
                // An SQLException from getConnection, the finder or the region lookup all end here
                // as "failure".
                forwardString = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // Null messages become "null", and newlines become spaces before the text is
                // stored.
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlException.getMessage()).replace('\n', ' '));
            }
            finally
            {
                try
                {
                    // A failing close is ignored, keeping the forward chosen earlier.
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
            // Without "user" in the session, no database work is done.
            return actionMapping.findForward("nullSession");
        }
    }
}
