/*
 * Loads one active-policies record by id for editing and merges it with what the submitted form
 * holds. It uses the same flow as the other update-form actions but has no lookups. The id comes
 * from the "_pk_" parameter or, failing that, from the form. For the id and both policy names, a
 * non-empty form value beats the stored one, and the result is written to both bean and form. A
 * hash of the stored row goes into the request, the bean goes into request and session scope, and
 * the finally block closes the connection.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.ActivePolicies;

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
 * ActivePolicies update form action.
 */
public class UpdateFormActivePoliciesAction extends Action implements ActivePoliciesConstants {
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, java.text.ParseException {

        // Without a "user" attribute in the session, the request goes to the "nullSession" forward
        // before any database work.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}
            
        String destination = "failure";
        Connection connection = null;
            
        String primaryKey = request.getParameter("_pk_");
        try {
			ActivePoliciesForm activepoliciesForm = (ActivePoliciesForm) form;
			getResources(request);
			// get datasource from request
			String datasourcename = request.getParameter("datasource");
			// An empty name is rejected before any connection is taken, so this early return has
			// nothing to close.
			if (datasourcename == null || datasourcename.equals("")) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward("failure");
			}
		    // get datasource from session
			DataSource datasource = InventoryTreeServlet.getDatasource(datasourcename);
			if (datasource != null) {
			    // get connection from datasource
			    connection = datasource.getConnection();
			    // --- primary key case ---
			    if(primaryKey ==null || primaryKey.equals(""))
				{
				    // The form's id is used only when the "_pk_" parameter is missing or empty.
				    primaryKey = activepoliciesForm.getId();
				}

				// get the bean activepolicies
				ActivePolicies activepolicies = ActivePolicies.findByPrimaryKey(connection, primaryKey);
				// put a hash code in the request (so called "Optimistic Locking")
				String hash_code = String.valueOf(ActivatorUtils.calculateHashValue(activepolicies));
				// The hash is computed from the row as loaded, before the merge below, and it is
				// set even when no row was found.
				request.setAttribute("__HASH_CODE", hash_code);
				if(activepolicies != null)
				{
					// initializing all the plain SQL properties 
					String id = activepolicies.getId(); 

					String schedulingpolicyname = activepolicies.getSchedulingpolicyname();
					String retrievalpolicyname = activepolicies.getRetrievalpolicyname(); 

					// I make a complete refresh of the form with bean's data

					// initializing a new form with form content (for cases where the form content is different from bean's content)
					try{ id = activepoliciesForm.getId()==null || activepoliciesForm.getId().equals("") ? id:activepoliciesForm.getId(); }catch(Exception e){}
					// A non-empty form value wins; for example, stored name "daily" with form
					// value "" keeps "daily", while form value "weekly" gives "weekly". An
					// exception from a getter leaves the stored value.
					try{ schedulingpolicyname = activepoliciesForm.getSchedulingpolicyname()==null || activepoliciesForm.getSchedulingpolicyname().equals("") ? schedulingpolicyname:activepoliciesForm.getSchedulingpolicyname(); }catch(Exception e){}
					try{ retrievalpolicyname = activepoliciesForm.getRetrievalpolicyname()==null || activepoliciesForm.getRetrievalpolicyname().equals("") ? retrievalpolicyname:activepoliciesForm.getRetrievalpolicyname(); }catch(Exception e){}
					// re-initializing the bean instance with new form content
					activepolicies.setId(id);
					// A null stays null on the form rather than becoming the text "null", which
					// concatenation would produce.
					if(id != null)
						activepoliciesForm.setId(""+id);
					else
						activepoliciesForm.setId(null);
					activepolicies.setSchedulingpolicyname(schedulingpolicyname);
					if(schedulingpolicyname != null)
						activepoliciesForm.setSchedulingpolicyname(""+schedulingpolicyname);
					else
						activepoliciesForm.setSchedulingpolicyname(null);
					activepolicies.setRetrievalpolicyname(retrievalpolicyname);
					if(retrievalpolicyname != null)
						activepoliciesForm.setRetrievalpolicyname(""+retrievalpolicyname);
					else
						activepoliciesForm.setRetrievalpolicyname(null);

					// The same bean instance goes into request and session scope, so it outlives
					// this request.
					request.setAttribute("ActivePolicies",activepolicies);
					request.getSession().setAttribute("ActivePolicies", activepolicies);
					// success management
					destination = "success";
				} else {
					// not found management
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					// Returning here still runs the finally block, which closes the connection.
					return mapping.findForward("not-found");
				}
			} else {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				destination = "failure";
			}
        } catch (SQLException e) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // String.valueOf turns a null message into "null", and newlines become spaces so the
            // message stays on one line.
            String exceptionMessage = String.valueOf(e.getMessage());
            exceptionMessage = exceptionMessage.replace('\n',' ');
            request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage);
            destination = "failure";
        } finally {
            // Errors from close are ignored so they cannot replace the chosen forward or an
            // exception that is already propagating.
            try { if (connection != null) connection.close(); } catch (Exception e) {}
        }
        return mapping.findForward(destination);
    }
}
