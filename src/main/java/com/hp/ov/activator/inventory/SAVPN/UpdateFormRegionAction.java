package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Region;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Region edit action for this package. It runs the base model action and then reloads the region
 * with this package's Region type.
 */
public class UpdateFormRegionAction extends com.hp.ov.activator.inventory.CRModel.UpdateFormRegionAction implements RegionConstants
{
    /**
     * Forwards to "nullSession", "failure", "not-found" or "success" under the same rules as the
     * other update-form actions.
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException
    {
    	// Check the existence of a valid session.
    	if (request.getSession() == null || request.getSession().getAttribute("user") == null)
    		return mapping.findForward("nullSession");
    	
        String forward = "failure";
        
        // The base action runs next with the same mapping, form and request, and its forward is
        // ignored. An exception from it leaves before the try, so no connection of this method is
        // open yet. Request attributes it sets under the same names are replaced by the ones set
        // below.
        Connection conn = null;
        // Run the base model action first
        super.execute(mapping, form, request, response);

        try
        {
            // Declare the datamembers
            String _pk_ = null;

            // Retrieve the data members from the form
            RegionForm regionForm = (RegionForm) form;

            this.getResources(request);

            // Name of the datasource
            String datasourceName = request.getParameter("datasource");

            // Check the datasource paramter
            if (datasourceName == null || datasourceName.equals(""))
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward("failure");
            }
            
            // Get the datasource
            DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
            if (ds != null)
                conn = ds.getConnection();
            else
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return mapping.findForward("failure");
            }
            // Get the primary key from the request
            _pk_ = request.getParameter("_pk_");

            // Handle empty primary key passed by form
            if (_pk_ == null || _pk_.equals(""))
            {
                // Without a _pk_ parameter, the region name from the form is the key.
                _pk_ = regionForm.getName();
            }

            // Retrieve the data member from the database
            Region region = Region.findByPrimaryKey(conn, _pk_);
            
            // Calculate the hash value from the object from database
            long hashValue = ActivatorUtils.calculateHashValue(region);
            
            // Set the hash value as a request parameter
            request.setAttribute("__HASH_CODE", String.valueOf(hashValue));

            // Handle null data member
            if (region == null)
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                // The finally block still closes the connection on this return.
                return mapping.findForward("not-found");
            }

            // Get the identification data members for the current object
            java.lang.String id_name = region.getName();
            // The __HASH_CODE above reflects the row before any form values are merged in.
            java.lang.String id_description = region.getDescription();

            // Set the editable data members
            try { id_name = regionForm.getName() != null && !regionForm.getName().equals("") ? regionForm.getName() : id_name; } catch (Exception e) {}
            // A non-empty form value wins, and an empty one keeps the stored value. A getter
            // exception also keeps the stored value.
            try { id_description = regionForm.getDescription() != null && !regionForm.getDescription().equals("") ? regionForm.getDescription() : id_description; } catch (Exception e) {}

            // Transfer the data entered on the form to the data member object
            region.setName( id_name );
            // The form is refilled with the merged values, and null stays null.
            if (id_name != null)
	            		regionForm.setName("" + id_name);
	            else
            		regionForm.setName(null);
            
            region.setDescription( id_description );
            if (id_description != null)
	            		regionForm.setDescription("" + id_description);
	            else
            		regionForm.setDescription(null);
            
            // Set the current object as request parameter
            request.setAttribute("Region", region);
            
            // Set the current object as session parameter
            request.getSession().setAttribute("Region", region);

            forward = "success";
        }
        catch (SQLException ex)
        {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // Line breaks in the message are flattened to spaces.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n', ' '));

            forward = "failure";
        }
        finally
        {
            // Close errors are ignored so they do not change the forward.
            try { if (conn != null) conn.close(); } catch (Exception ex) {}
        }
        
        return mapping.findForward(forward);
    }
}
