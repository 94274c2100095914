package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.RCMembership;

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

/**
 * Struts action that loads an RC membership by its composite key, lays the non-empty form values
 * over it and puts the result in the request and session for the edit page.
 */
public class UpdateFormRCMembershipAction extends Action implements RCMembershipConstants
{
    /**
     * Forwards to "nullSession", "failure", "not-found" or "success" under the same rules as the
     * other update-form actions. Only SQLException is turned into "failure".
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException
    {
    	// Check the existence of a valid session.
    	if (request.getSession() == null || request.getSession().getAttribute("user") == null)
    		return mapping.findForward("nullSession");
    	
        String forward = "failure";

        // Declared outside the try so the finally block can close it, including after the
        // not-found return.
        Connection conn = null;
        try
        {
            // Declare the datamembers
            String _pk_ = null;

            // Retrieve the data members from the form
            RCMembershipForm rCMembershipForm = (RCMembershipForm) form;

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
                // The fallback key joins RC name, VRF name and NE id with "||" in that order. For
                // example, "RC1", "VRF_A" and "42" give "RC1||VRF_A||42". That order differs from
                // the field order used below. A null part is written as the text "null".
                _pk_ = rCMembershipForm.getRcname() + "||" + rCMembershipForm.getVrfname() + "||" + rCMembershipForm.getNe_id();
            }

            // Retrieve the data member from the database
            RCMembership rCMembership = RCMembership.findByPrimaryKey(conn, _pk_);
            
            // Calculate the hash value from the object from database
            long hashValue = ActivatorUtils.calculateHashValue(rCMembership);
            
            // Set the hash value as a request parameter
            request.setAttribute("__HASH_CODE", String.valueOf(hashValue));

            // Handle null data member
            if (rCMembership == null)
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                // The finally block still runs on this return and closes the connection.
                return mapping.findForward("not-found");
            }

            // Get the identification data members for the current object
            java.lang.String id_rcname = rCMembership.getRcname();
            // The __HASH_CODE above comes from the row before the form values are merged in.
            java.lang.String id_ne_id = rCMembership.getNe_id();
            java.lang.String id_vrfname = rCMembership.getVrfname();

            // Set the editable data members
            try { id_rcname = rCMembershipForm.getRcname() != null && !rCMembershipForm.getRcname().equals("") ? rCMembershipForm.getRcname() : id_rcname; } catch (Exception e) {}
            // Non-empty form values win and empty ones keep the stored value. An exception while
            // reading a form value keeps the stored value. Changing a key part here changes only
            // the object in memory, not which row was read.
            try { id_ne_id = rCMembershipForm.getNe_id() != null && !rCMembershipForm.getNe_id().equals("") ? rCMembershipForm.getNe_id() : id_ne_id; } catch (Exception e) {}
            try { id_vrfname = rCMembershipForm.getVrfname() != null && !rCMembershipForm.getVrfname().equals("") ? rCMembershipForm.getVrfname() : id_vrfname; } catch (Exception e) {}

            // Transfer the data entered on the form to the data member object
            rCMembership.setRcname( id_rcname );
            // The form is refilled with the merged values, and null stays null.
            if (id_rcname != null)
	            		rCMembershipForm.setRcname("" + id_rcname);
	            else
            		rCMembershipForm.setRcname(null);
            
            rCMembership.setNe_id( id_ne_id );
            if (id_ne_id != null)
	            		rCMembershipForm.setNe_id("" + id_ne_id);
	            else
            		rCMembershipForm.setNe_id(null);
            
            rCMembership.setVrfname( id_vrfname );
            if (id_vrfname != null)
	            		rCMembershipForm.setVrfname("" + id_vrfname);
	            else
            		rCMembershipForm.setVrfname(null);
            
            // Set the current object as request parameter
            request.setAttribute("RCMembership", rCMembership);
            
            // Set the current object as session parameter
            request.getSession().setAttribute("RCMembership", rCMembership);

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
            // Close errors are ignored so they do not override the forward.
            try { if (conn != null) conn.close(); } catch (Exception ex) {}
        }
        
        return mapping.findForward(forward);
    }
}
