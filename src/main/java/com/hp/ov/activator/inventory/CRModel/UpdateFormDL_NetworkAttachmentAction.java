package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_NetworkAttachment;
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
 * Struts action that loads one DL_NetworkAttachment record into the update form and puts the
 * list-box choices for its two key fields into the request.
 */
public class UpdateFormDL_NetworkAttachmentAction extends Action implements DL_NetworkAttachmentConstants 
{
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws IOException,
			ServletException, ParseException 
	{
		// Only a session that holds a "user" attribute gets this far; otherwise the request goes
		// to "nullSession".
		if (request.getSession() != null && request.getSession().getAttribute("user") != null) 
		{
			String forward = "failure";
			Connection con = null;
			DataSource ds = null;
			String pk = request.getParameter("_pk_");
			try 
			{
				DL_NetworkAttachmentForm DL_NetworkAttachmentform = (DL_NetworkAttachmentForm) form;
				getResources(request);

				// --- Get datasource name from request ---
				String ds_name = request.getParameter("datasource");

				// A missing or empty datasource name returns before any connection is opened.
				if (ds_name == null || ds_name.equals(""))
				{
					forward = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
	    			return mapping.findForward(forward);
				}

				// --- Get the DataSource from servlet ----	    
  	    		ds = InventoryTreeServlet.getDatasource(ds_name);
				if (ds != null)
				{
        			// get the connection from the DataSource
        			con = ds.getConnection();

					// ------------ HERE BEGINS THE CODE TO PRE LOAD DATA INTO THE FORM -------------------
	    			// Retrieve the requested DL_NetworkAttachment record
					if(pk == null || pk.equals("")) {//jsp load empty form.
						// With no _pk_ parameter, the key is rebuilt from the form as ne_nnmi_id
						// then network, joined by "||". For example "ne1" and "netA" give
						// "ne1||netA", so the order of the two parts matters.
						pk = DL_NetworkAttachmentform.getNe_nnmi_id() + "||" + DL_NetworkAttachmentform.getNetwork();
					}
					DL_NetworkAttachment o = DL_NetworkAttachment.findByPrimaryKey(con, pk);
					// The hash is taken from the record as read from the database, before any form
					// or list values are written into it.
					String hashcode = String.valueOf(ActivatorUtils.calculateHashValue(o));
					request.setAttribute("__HASH_CODE", hashcode);
					if (o == null)
					{
						forward = "not-found";
						request.setAttribute("ERROR_ACTION", request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
						return mapping.findForward(forward);
					}

					//If there are parameters, then the jsp has just came from the update screen, so we update the form values
					//with the new values.
					String ne_nnmi_id = o.getNe_nnmi_id();
					String network = o.getNetwork();

					try 
					{
						// A non-empty form value overrides the stored one. If reading the form
						// fails, the stored value is kept.
						ne_nnmi_id = (DL_NetworkAttachmentform.getNe_nnmi_id() != null && !DL_NetworkAttachmentform.getNe_nnmi_id().equals(""))?DL_NetworkAttachmentform.getNe_nnmi_id():ne_nnmi_id;
					}
					catch (Exception e) 
					{
					}

					try 
					{
						network = (DL_NetworkAttachmentform.getNetwork() != null && !DL_NetworkAttachmentform.getNetwork().equals(""))?DL_NetworkAttachmentform.getNetwork():network;
					}
					catch (Exception e) 
					{
					}

					//Get all NE_NNMi_Id values to populate a listbox
					HashMap strValuesNe_nnmi_id = DL_NetworkAttachment.ne_nnmi_idListOfValuesByPrimaryKey(con,ne_nnmi_id);
					// get only the 'value' field
					String value_ne_nnmi_id = (String) strValuesNe_nnmi_id.get("value");
					// get only the 'label' field
					String label_ne_nnmi_id = (String) strValuesNe_nnmi_id.get("label");
					// get only the 'listofValues' field
					ArrayList listOfValues_ne_nnmi_id = (ArrayList) strValuesNe_nnmi_id.get("listOfValues");
					// force foreignkey value
					o.setNe_nnmi_id(value_ne_nnmi_id);
					// The value returned by the lookup is written to both the record and the form,
					// so the page shows a value that matches the list.
					DL_NetworkAttachmentform.setNe_nnmi_id(value_ne_nnmi_id);
					request.setAttribute("NE_NNMi_IdShowValue",label_ne_nnmi_id);
					request.setAttribute("NE_NNMi_IdListOfValues",listOfValues_ne_nnmi_id);
  
					//Get all Network values to populate a listbox
					HashMap strValuesNetwork = DL_NetworkAttachment.networkListOfValuesByPrimaryKey(con,network);
					// get only the 'value' field
					String value_network = (String) strValuesNetwork.get("value");
					// get only the 'label' field
					String label_network = (String) strValuesNetwork.get("label");
					// get only the 'listofValues' field
					ArrayList listOfValues_network = (ArrayList) strValuesNetwork.get("listOfValues");
					// force foreignkey value
					o.setNetwork(value_network);
					DL_NetworkAttachmentform.setNetwork(value_network);
					request.setAttribute("NetworkShowValue",label_network);
					request.setAttribute("NetworkListOfValues",listOfValues_network);
 
					// Finally, store the object to pass it to the jsp (using tags for form fields)
					request.setAttribute("DL_NetworkAttachment", o);

					// Save it in the session
					request.getSession().setAttribute("DL_NetworkAttachment", o);
					forward = "success";
				}
				else
				{
					forward = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
				}
			} 
			catch (SQLException e) 
			{
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
				// Newlines are replaced so the message stays on a single line.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
			} 
			finally
			{
				// close the connection
				try
				{
					// This runs on every path, including the not-found return, so the connection
					// is always released. Errors from close are ignored.
					if (con != null)
						con.close();
				}
				catch (Exception cone) { }
			}

			return mapping.findForward(forward);
		} 
		else 
		{
			return mapping.findForward("nullSession");
		}
	}
}
