/*
 * Loads one RateLimit record by key from the datasource named in the request, merges the non-empty
 * form fields over its stored values, and puts the result in the request and the session for the
 * update page. Text fields are copied from the form, while the three numeric fields are parsed
 * with the default-locale NumberFormat. Steps run in order: session check, datasource lookup, key,
 * fetch, hash of the record as read, then merge. Once a connection is opened, the finally block
 * closes it on every exit from the try block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.RateLimit;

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

public class UpdateFormRateLimitAction extends Action implements RateLimitConstants
{
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException
    {
    	// Check the existence of a valid session.
    	if (request.getSession() == null || request.getSession().getAttribute("user") == null)
    		return mapping.findForward("nullSession");
    	
        // Only reaching the end of the try block sets success; exceptions other than SQLException
        // propagate after finally runs.
        String forward = "failure";

        Connection conn = null;
        try
        {
            // Declare the datamembers
            String _pk_ = null;

            // Retrieve the data members from the form
            RateLimitForm rateLimitForm = (RateLimitForm) form;

            this.getResources(request);

            // Name of the datasource
            String datasourceName = request.getParameter("datasource");

            // Check the datasource paramter
            if (datasourceName == null || datasourceName.equals(""))
            {
                // No connection is open yet, so this early return leaves finally nothing to close.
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
                // An unknown datasource name is reported under a different message key from an
                // empty one.
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return mapping.findForward("failure");
            }
            // Get the primary key from the request
            _pk_ = request.getParameter("_pk_");

            // Handle empty primary key passed by form
            if (_pk_ == null || _pk_.equals(""))
            {
                // A missing or empty _pk_ falls back to the form's ratelimitname.
                _pk_ = rateLimitForm.getRatelimitname();
            }

            // Retrieve the data member from the database
            RateLimit rateLimit = RateLimit.findByPrimaryKey(conn, _pk_);
            
            // Calculate the hash value from the object from database
            long hashValue = ActivatorUtils.calculateHashValue(rateLimit);
            
            // Set the hash value as a request parameter
            request.setAttribute("__HASH_CODE", String.valueOf(hashValue));

            // Handle null data member
            if (rateLimit == null)
            {
                // The hash above was taken before the merge, so it matches the stored record, not
                // the edited one.
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return mapping.findForward("not-found");
            }

            // Get the identification data members for the current object
            java.lang.String id_ratelimitname = rateLimit.getRatelimitname();
            java.lang.String id_description = rateLimit.getDescription();
            // The numeric fields are primitive longs, so they have no null case, unlike the string
            // fields.
            long id_burstmaximum = rateLimit.getBurstmaximum();
            long id_burstnormal = rateLimit.getBurstnormal();
            long id_averagebw = rateLimit.getAveragebw();
            java.lang.String id_compliant = rateLimit.getCompliant();

            // Set the editable data members
            try { id_ratelimitname = rateLimitForm.getRatelimitname() != null && !rateLimitForm.getRatelimitname().equals("") ? rateLimitForm.getRatelimitname() : id_ratelimitname; } catch (Exception e) {}
            // Text rule: a null or "" form value keeps the stored value, so a field cannot be
            // cleared through the form.
            try { id_description = rateLimitForm.getDescription() != null && !rateLimitForm.getDescription().equals("") ? rateLimitForm.getDescription() : id_description; } catch (Exception e) {}
            // NumberFormat.parse reads the longest leading number and longValue truncates. In a
            // locale with comma grouping, "1,500" gives 1500, "12abc" gives 12 and "2.7" gives 2.
            // Text that does not start with a number throws ParseException, which is swallowed, so
            // the stored value stays.
            try { id_burstmaximum = rateLimitForm.getBurstmaximum() != null && !rateLimitForm.getBurstmaximum().equals("") ? (java.text.NumberFormat.getInstance().parse(rateLimitForm.getBurstmaximum()).longValue()) : id_burstmaximum; } catch (Exception e) {}
            try { id_burstnormal = rateLimitForm.getBurstnormal() != null && !rateLimitForm.getBurstnormal().equals("") ? (java.text.NumberFormat.getInstance().parse(rateLimitForm.getBurstnormal()).longValue()) : id_burstnormal; } catch (Exception e) {}
            try { id_averagebw = rateLimitForm.getAveragebw() != null && !rateLimitForm.getAveragebw().equals("") ? (java.text.NumberFormat.getInstance().parse(rateLimitForm.getAveragebw()).longValue()) : id_averagebw; } catch (Exception e) {}
            try { id_compliant = rateLimitForm.getCompliant() != null && !rateLimitForm.getCompliant().equals("") ? rateLimitForm.getCompliant() : id_compliant; } catch (Exception e) {}

            // Transfer the data entered on the form to the data member object
            rateLimit.setRatelimitname( id_ratelimitname );
            // Null stays null in the form, since "" + null would give the text "null".
            if (id_ratelimitname != null)
	            		rateLimitForm.setRatelimitname("" + id_ratelimitname);
	            else
            		rateLimitForm.setRatelimitname(null);
            
            rateLimit.setDescription( id_description );
            if (id_description != null)
	            		rateLimitForm.setDescription("" + id_description);
	            else
            		rateLimitForm.setDescription(null);
            
            // The parsed long goes back as plain decimal text, so user input "1,500" is shown as
            // "1500".
            rateLimit.setBurstmaximum(id_burstmaximum);
            rateLimitForm.setBurstmaximum("" + id_burstmaximum);
            
            rateLimit.setBurstnormal(id_burstnormal);
            rateLimitForm.setBurstnormal("" + id_burstnormal);
            
            rateLimit.setAveragebw(id_averagebw);
            rateLimitForm.setAveragebw("" + id_averagebw);
            
            rateLimit.setCompliant( id_compliant );
            if (id_compliant != null)
	            		rateLimitForm.setCompliant("" + id_compliant);
	            else
            		rateLimitForm.setCompliant(null);
            
            // Set the current object as request parameter
            request.setAttribute("RateLimit", rateLimit);
            
            // Set the current object as session parameter
            request.getSession().setAttribute("RateLimit", rateLimit);

            // Request and session both hold the merged, unsaved RateLimit under the key RateLimit.
            forward = "success";
        }
        catch (SQLException ex)
        {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // A null message becomes "null", and newlines become spaces.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n', ' '));

            forward = "failure";
        }
        finally
        {
            // Close errors are ignored so they cannot change the forward already chosen.
            try { if (conn != null) conn.close(); } catch (Exception ex) {}
        }
        
        return mapping.findForward(forward);
    }
}
