/*
 * Prepares the edit page for one SchJob record, keyed and described here only by its router id.
 * After the session user check and the datasource lookup, it loads the record by "_pk_" or by the
 * form's router id. It keeps the form's router id when that is non-empty and the stored one
 * otherwise, and writes the result to both the record and the form. The record goes into request
 * and session scope with a "success" forward; a missing datasource, an unknown record or an
 * SQLException sets error attributes and returns "failure" or "not-found".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.SchJob;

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
 * Action class for the UpdateFormSchJob page.
 */
public class UpdateFormSchJobAction extends Action
	implements SchJobConstants
{	
	/**
	 * Prepare page for update.
	 */
	public ActionForward execute( ActionMapping mapping, ActionForm _form, HttpServletRequest request, HttpServletResponse response )
		throws java.io.IOException, javax.servlet.ServletException, ParseException
	{	if (request.getSession() == null || request.getSession().getAttribute("user") == null) return mapping.findForward("nullSession");
		// Stays "failure" unless the load completes.
		String forward = "failure";
		Connection conn = null;
		
		String _pk_ = request.getParameter("_pk_");
		try {			
			SchJobForm form = (SchJobForm)_form;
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
					// The form's router id serves as the key only when "_pk_" is absent or empty.
					_pk_ = form.getRouterid();
				}
				SchJob schjob = SchJob.findByPrimaryKey(conn, _pk_);
				// The hash reflects the record as loaded, before the router id merge below.
				String hashCodeStr = String.valueOf(ActivatorUtils.calculateHashValue(schjob));
				request.setAttribute("__HASH_CODE", hashCodeStr);
							
				String _routerid = null;
				if(schjob == null) { /* Code when object not found. */
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					return mapping.findForward("not-found"); 
				}				
				_routerid = schjob.getRouterid();
				
				// Example: stored "r1" with form "" stays "r1", and with form "r2" becomes "r2".
				// Any exception from a getter keeps "r1".
				try{ _routerid = (form.getRouterid() != null && !form.getRouterid().equals("")) ? form.getRouterid() : _routerid;} catch (Exception e){}
				schjob.setRouterid(_routerid);
				if (_routerid != null) form.setRouterid(_routerid +"");
				else form.setRouterid(null);
				request.setAttribute("SchJob", schjob);
				request.getSession().setAttribute("SchJob", schjob);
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
			request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e.getMessage()).replace('\n',' '));
			forward = "failure";
		}
		finally {
			// Closes on every path after opening, including the not-found return; errors while
			// closing are ignored.
			try { if (conn != null) conn.close(); } catch (Exception anyException){}
		}
		return mapping.findForward(forward);
	}
}
