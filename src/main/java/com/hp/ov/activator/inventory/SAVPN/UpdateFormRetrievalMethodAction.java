/*
 * Prepares the edit page for one retrieval method record. After the session user check, it
 * resolves the named datasource, loads the record by the "_pk_" parameter or by the form's name,
 * and merges non-empty form values over the stored ones. The merged values are written back to
 * both the record and the form. The record is then stored in request and session scope before
 * forwarding to "success"; other outcomes set error attributes and forward to "failure" or
 * "not-found".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.RetrievalMethod;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/** 
 * Action class for the UpdateFormRetrievalMethod page.
 */
public class UpdateFormRetrievalMethodAction extends Action
	implements RetrievalMethodConstants
{	
	/**
	 * Prepare page for update.
	 */
	public ActionForward execute( ActionMapping mapping, ActionForm _form, HttpServletRequest request, HttpServletResponse response )
		throws java.io.IOException, javax.servlet.ServletException, ParseException
	{	if (request.getSession() == null || request.getSession().getAttribute("user") == null) return mapping.findForward("nullSession");
		// Defaults to "failure", so only a completed load switches it to "success".
		String forward = "failure";
		Connection conn = null;
		
		String _pk_ = request.getParameter("_pk_");
		try {			
			RetrievalMethodForm form = (RetrievalMethodForm)_form;
			getResources(request);
			String ds = request.getParameter("datasource");
			if ((ds == null) || ds.equals("")) {
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(forward);
			}
			javax.sql.DataSource datasource = null;
			datasource = InventoryTreeServlet.getDatasource(ds);
			if (datasource != null) {
			conn = datasource.getConnection();
				if((_pk_ == null) || _pk_.equals("")){ 
					// With no "_pk_" parameter, the name already in the form selects the record.
					_pk_ = form.getRetrievalname();
				}
				RetrievalMethod retrievalmethod = RetrievalMethod.findByPrimaryKey(conn, _pk_);
				// The hash is taken from the record as read, before any form value is merged in.
				String hashCodeStr = String.valueOf(ActivatorUtils.calculateHashValue(retrievalmethod));
				request.setAttribute("__HASH_CODE", hashCodeStr);
							
				String _retrievalname = null;
				if(retrievalmethod == null) { /* Code when object not found. */
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					return mapping.findForward("not-found"); 
				}				
				_retrievalname = retrievalmethod.getRetrievalname();				
				String _description = retrievalmethod.getDescription();
				
				// A form value replaces the stored one only if it is non-null and non-empty:
				// stored description "old" with form "" stays "old", and with form "new" becomes
				// "new". An exception from a getter keeps the stored value.
				try{ _retrievalname = (form.getRetrievalname() != null && !form.getRetrievalname().equals("")) ? form.getRetrievalname() : _retrievalname;} catch (Exception e){}
				try{ _description = (form.getDescription() != null && !form.getDescription().equals("")) ? form.getDescription() : _description;} catch (Exception e){}
				retrievalmethod.setRetrievalname(_retrievalname);
				if (_retrievalname != null) form.setRetrievalname(_retrievalname +"");
				else form.setRetrievalname(null);
				retrievalmethod.setDescription(_description);
				if (_description != null) form.setDescription(_description +"");
				else form.setDescription(null);
				request.setAttribute("RetrievalMethod", retrievalmethod);
				request.getSession().setAttribute("RetrievalMethod", retrievalmethod);
				forward = "success";
			} else {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				forward = "failure";
			}
		} catch (SQLException e) {
			/* catch SQLException */
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// A null message becomes the text "null", and newlines become spaces.
			request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e.getMessage()).replace('\n',' '));
			forward = "failure";
		}
		finally {
			// Runs on every path after the connection opens, including the not-found return; a
			// failure while closing is ignored.
			try { if (conn != null) conn.close(); } catch (Exception anyException){}
		}
		return mapping.findForward(forward);
	}
}
