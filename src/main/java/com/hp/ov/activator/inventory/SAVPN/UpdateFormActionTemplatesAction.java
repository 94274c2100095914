/*
 * Loads one action template record for editing and merges it with the values the submitted form
 * already holds. The record is keyed by element type, OS version, role and activation name. The
 * flow matches the other update-form actions: a user check, a data source found by name, a lookup
 * by key, a hash of the stored row in the request, then form values overriding stored ones when
 * they are non-empty. Element type and OS version go through lookups that supply the value, a
 * display label and a list of choices, while the other three fields are copied directly. The
 * merged bean ends up in request and session scope.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.ActionTemplates;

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
 * ActionTemplates update form action.
 */
public class UpdateFormActionTemplatesAction extends Action implements ActionTemplatesConstants {
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, java.text.ParseException {

        // Without a "user" attribute in the session, the request goes to the "nullSession" forward
        // before any database work.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}
            
        String destination = "failure";
        Connection connection = null;
            
        // An explicit "_pk_" parameter wins; when it is missing or empty, a composite key is built
        // from the form.
        String primaryKey = request.getParameter("_pk_");
        try {
			ActionTemplatesForm actiontemplatesForm = (ActionTemplatesForm) form;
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
				    // The four key fields are joined with "||". For example, element type "A", OS
				    // version "B", role "C" and activation name "D" give "A||B||C||D".
				    primaryKey = actiontemplatesForm.getElementtype() + "||" + actiontemplatesForm.getOsversion() + "||" + actiontemplatesForm.getRole() + "||" + actiontemplatesForm.getActivationname();
				}

				// get the bean actiontemplates
				ActionTemplates actiontemplates = ActionTemplates.findByPrimaryKey(connection, primaryKey);
				// put a hash code in the request (so called "Optimistic Locking")
				String hash_code = String.valueOf(ActivatorUtils.calculateHashValue(actiontemplates));
				// The hash reflects the row as loaded, before any form value is merged in, and it
				// is set even when no row was found.
				request.setAttribute("__HASH_CODE", hash_code);
				if(actiontemplates != null)
				{
					// initializing all the plain SQL properties 
					String elementtype = actiontemplates.getElementtype(); 
					String osversion = actiontemplates.getOsversion(); 
					String role = actiontemplates.getRole(); 
					String activationname = actiontemplates.getActivationname(); 
					String clitemplate = actiontemplates.getClitemplate(); 

					// I make a complete refresh of the form with bean's data

					// initializing a new form with form content (for cases where the form content is different from bean's content)
					try{ elementtype = actiontemplatesForm.getElementtype()==null || actiontemplatesForm.getElementtype().equals("") ? elementtype:actiontemplatesForm.getElementtype(); }catch(Exception e){}
					// A non-null, non-empty form value replaces the stored one; otherwise the
					// stored value stays. An exception from a getter is swallowed and leaves the
					// stored value.
					try{ osversion = actiontemplatesForm.getOsversion()==null || actiontemplatesForm.getOsversion().equals("") ? osversion:actiontemplatesForm.getOsversion(); }catch(Exception e){}
					try{ role = actiontemplatesForm.getRole()==null || actiontemplatesForm.getRole().equals("") ? role:actiontemplatesForm.getRole(); }catch(Exception e){}
					try{ activationname = actiontemplatesForm.getActivationname()==null || actiontemplatesForm.getActivationname().equals("") ? activationname:actiontemplatesForm.getActivationname(); }catch(Exception e){}
					// The CLI template follows the same rule, so an empty template on the form
					// never blanks out the stored one.
					try{ clitemplate = actiontemplatesForm.getClitemplate()==null || actiontemplatesForm.getClitemplate().equals("") ? clitemplate:actiontemplatesForm.getClitemplate(); }catch(Exception e){}
				
					// --- FK/catalog case ---
					// get the current value

		     		HashMap map_elementtype = ActionTemplates.elementtypeListOfValuesByPrimaryKey(connection,elementtype);
					// The lookup is keyed by the merged element type, and its "value" entry,
					// rather than the merged value, is written to both bean and form.
					String value_elementtype = (String) map_elementtype.get("value");
					String label_elementtype = (String) map_elementtype.get("label");
					ArrayList list_elementtype = (ArrayList) map_elementtype.get("listOfValues");
					// re-initializing the bean instance with new form content
					actiontemplates.setElementtype(value_elementtype);
					actiontemplatesForm.setElementtype(value_elementtype);
					// The label and the list of choices are exposed as request attributes under
					// fixed names.
					request.setAttribute("ElementTypeShowValue",label_elementtype);
					request.setAttribute("ElementTypeListOfValues",list_elementtype);

					// --- FK/catalog case ---
					// get the current value

		     		HashMap map_osversion = ActionTemplates.osversionListOfValuesByPrimaryKey(connection,osversion);
					// OS version is resolved the same way, using its own lookup and its own
					// request attribute names.
					String value_osversion = (String) map_osversion.get("value");
					String label_osversion = (String) map_osversion.get("label");
					ArrayList list_osversion = (ArrayList) map_osversion.get("listOfValues");
					// re-initializing the bean instance with new form content
					actiontemplates.setOsversion(value_osversion);
					actiontemplatesForm.setOsversion(value_osversion);
					request.setAttribute("OSversionShowValue",label_osversion);
					request.setAttribute("OSversionListOfValues",list_osversion);

					// re-initializing the bean instance with new form content
					actiontemplates.setRole(role);
					// A null stays null on the form rather than becoming the text "null", which
					// concatenation would produce.
					if(role != null)
						actiontemplatesForm.setRole(""+role);
					else
						actiontemplatesForm.setRole(null);
					actiontemplates.setActivationname(activationname);
					if(activationname != null)
						actiontemplatesForm.setActivationname(""+activationname);
					else
						actiontemplatesForm.setActivationname(null);
					actiontemplates.setClitemplate(clitemplate);
					if(clitemplate != null)
						actiontemplatesForm.setClitemplate(""+clitemplate);
					else
						actiontemplatesForm.setClitemplate(null);

					// The same bean instance goes into request and session scope, so it outlives
					// this request.
					request.setAttribute("ActionTemplates",actiontemplates);
					request.getSession().setAttribute("ActionTemplates", actiontemplates);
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
