/*
 * Prepares an access network record for editing by loading it by key and merging it with whatever
 * the submitted form already holds. The action checks for a logged-in user, runs the parent
 * action, resolves a data source by name and takes a connection from it. Non-empty form values win
 * over stored ones, and the merged values are written back into both the bean and the form, so the
 * page sees one consistent set. The parent network reference goes through a lookup that supplies
 * the value, a display label and a list of choices. The bean ends up in request and session scope,
 * and the finally block closes the connection.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.AccessNetwork;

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

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * AccessNetwork update form action.
 */
public class UpdateFormAccessNetworkAction extends com.hp.ov.activator.inventory.CRModel.UpdateFormNetworkAction implements AccessNetworkConstants {
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, java.text.ParseException {

        // Without a "user" attribute in the session, the request goes to the "nullSession" forward
        // before any database work.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}
            
        // Stays "failure" unless a record is found and merged; the connection is declared outside
        // the try so the finally block can close it.
        String destination = "failure";
        Connection connection = null;
            
		// The parent action runs first, but its returned forward is discarded, so only this
		// method's destination decides where the request goes.
		super.execute(mapping, form, request, response);
        // An explicit "_pk_" parameter takes priority; the form's network id is used only when the
        // parameter is missing or empty.
        String primaryKey = request.getParameter("_pk_");
        try {
			AccessNetworkForm accessnetworkForm = (AccessNetworkForm) form;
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
			// A name that resolves to no data source falls to the else branch, which uses a
			// different message key but still ends at "failure".
			if (datasource != null) {
			    // get connection from datasource
			    connection = datasource.getConnection();
			    // --- primary key case ---
			    if(primaryKey ==null || primaryKey.equals(""))
				{
				    primaryKey = accessnetworkForm.getNetworkid();
				}

				// get the bean accessnetwork
				AccessNetwork accessnetwork = AccessNetwork.findByPrimaryKey(connection, primaryKey);
				// put a hash code in the request (so called "Optimistic Locking")
				String hash_code = String.valueOf(ActivatorUtils.calculateHashValue(accessnetwork));
				// The hash is computed from the row exactly as loaded, before form values are
				// merged in, and it is set even when no row was found.
				request.setAttribute("__HASH_CODE", hash_code);
				if(accessnetwork != null)
				{
					// initializing all the plain SQL properties 
					String networkid = accessnetwork.getNetworkid(); 
					String name = accessnetwork.getName(); 
					String type = accessnetwork.getType(); 
					String asn = accessnetwork.getAsn(); 
					String region = accessnetwork.getRegion(); 
				
					// --- FK/catalog case ---
					// get the current value

					String parentnetworkid = accessnetwork.getParentnetworkid();
					String state = accessnetwork.getState(); 
					String managementvlans = accessnetwork.getManagementvlans(); 

					// I make a complete refresh of the form with bean's data

					// initializing a new form with form content (for cases where the form content is different from bean's content)
					try{ networkid = accessnetworkForm.getNetworkid()==null || accessnetworkForm.getNetworkid().equals("") ? networkid:accessnetworkForm.getNetworkid(); }catch(Exception e){}
					// A non-null, non-empty form value replaces the stored one; otherwise the
					// stored value stays. For example, stored name "core" with form name "" gives
					// "core", while form name "edge" gives "edge". An exception from a getter is
					// swallowed and leaves the stored value.
					try{ name = accessnetworkForm.getName()==null || accessnetworkForm.getName().equals("") ? name:accessnetworkForm.getName(); }catch(Exception e){}
					try{ type = accessnetworkForm.getType()==null || accessnetworkForm.getType().equals("") ? type:accessnetworkForm.getType(); }catch(Exception e){}
					try{ asn = accessnetworkForm.getAsn()==null || accessnetworkForm.getAsn().equals("") ? asn:accessnetworkForm.getAsn(); }catch(Exception e){}
					try{ region = accessnetworkForm.getRegion()==null || accessnetworkForm.getRegion().equals("") ? region:accessnetworkForm.getRegion(); }catch(Exception e){}
					// The parent id is merged like the other fields, so the lookup below sees the
					// form's choice when one was submitted.
					try{ parentnetworkid = accessnetworkForm.getParentnetworkid()==null || accessnetworkForm.getParentnetworkid().equals("") ? parentnetworkid:accessnetworkForm.getParentnetworkid(); }catch(Exception e){}
					try{ state = accessnetworkForm.getState()==null || accessnetworkForm.getState().equals("") ? state:accessnetworkForm.getState(); }catch(Exception e){}
					try{ managementvlans = accessnetworkForm.getManagementvlans()==null || accessnetworkForm.getManagementvlans().equals("") ? managementvlans:accessnetworkForm.getManagementvlans(); }catch(Exception e){}
					// re-initializing the bean instance with new form content
					accessnetwork.setNetworkid(networkid);
					// Each merged value goes to both bean and form, and a null stays null on the
					// form rather than becoming the text "null", which concatenation would
					// produce.
					if(networkid != null)
						accessnetworkForm.setNetworkid(""+networkid);
					else
						accessnetworkForm.setNetworkid(null);
					accessnetwork.setName(name);
					if(name != null)
						accessnetworkForm.setName(""+name);
					else
						accessnetworkForm.setName(null);
					accessnetwork.setType(type);
					if(type != null)
						accessnetworkForm.setType(""+type);
					else
						accessnetworkForm.setType(null);
					accessnetwork.setAsn(asn);
					if(asn != null)
						accessnetworkForm.setAsn(""+asn);
					else
						accessnetworkForm.setAsn(null);
					accessnetwork.setRegion(region);
					if(region != null)
						accessnetworkForm.setRegion(""+region);
					else
						accessnetworkForm.setRegion(null);

		     		// The lookup is keyed by the merged parent id; its "value" entry, not the
		     		// merged id itself, is what the bean and form end up holding.
		     		HashMap map_parentnetworkid = AccessNetwork.parentnetworkidListOfValuesByPrimaryKey(connection,parentnetworkid);
					String value_parentnetworkid = (String) map_parentnetworkid.get("value");
					String label_parentnetworkid = (String) map_parentnetworkid.get("label");
					ArrayList list_parentnetworkid = (ArrayList) map_parentnetworkid.get("listOfValues");
					// re-initializing the bean instance with new form content
					accessnetwork.setParentnetworkid(value_parentnetworkid);
					accessnetworkForm.setParentnetworkid(value_parentnetworkid);
					// The label and the list of choices are exposed as request attributes under
					// fixed names.
					request.setAttribute("ParentNetworkIdShowValue",label_parentnetworkid);
					request.setAttribute("ParentNetworkIdListOfValues",list_parentnetworkid);

					accessnetwork.setState(state);
					if(state != null)
						accessnetworkForm.setState(""+state);
					else
						accessnetworkForm.setState(null);
					accessnetwork.setManagementvlans(managementvlans);
					if(managementvlans != null)
						accessnetworkForm.setManagementvlans(""+managementvlans);
					else
						accessnetworkForm.setManagementvlans(null);

					// The same bean instance goes into request and session scope, so it outlives
					// this request.
					request.setAttribute("AccessNetwork",accessnetwork);
					request.getSession().setAttribute("AccessNetwork", accessnetwork);
					// success management
					destination = "success";
				} else {
					// not found management
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					// Returning here still runs the finally block, which closes the connection
					// opened above.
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
