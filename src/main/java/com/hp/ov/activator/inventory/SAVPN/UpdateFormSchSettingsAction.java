/*
 * Prepares the edit page for one SchSettings key/value entry. It requires a session with a "user"
 * attribute and a non-empty "datasource" parameter. It then loads the entry by "_pk_" or, when
 * that is empty, by the form's key. The key and value are each merged, the non-empty form value
 * replacing the stored one, and copied into both the entry and the form. The entry is then stored
 * in request and session scope under "SchSettings" and "success" is returned; failures set
 * ERROR_ACTION and ERROR_MESSAGE and forward to "failure" or "not-found".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.SchSettings;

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
 * Action class for the UpdateFormSchSettings page.
 */
public class UpdateFormSchSettingsAction extends Action
	implements SchSettingsConstants
{	
	/**
	 * Prepare page for update.
	 */
	public ActionForward execute( ActionMapping mapping, ActionForm _form, HttpServletRequest request, HttpServletResponse response )
		throws java.io.IOException, javax.servlet.ServletException, ParseException
	{	if (request.getSession() == null || request.getSession().getAttribute("user") == null) return mapping.findForward("nullSession");
		String forward = "failure";
		Connection conn = null;
		
		String _pk_ = request.getParameter("_pk_");
		try {			
			SchSettingsForm form = (SchSettingsForm)_form;
			getResources(request);
			String ds = request.getParameter("datasource");
			if ((ds == null) || ds.equals("")) {
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				// Returns before any connection is opened, so there is nothing to close.
				return mapping.findForward(forward);
			}
			javax.sql.DataSource datasource = null;
			datasource = InventoryTreeServlet.getDatasource(ds);
			if (datasource != null) {
			conn = datasource.getConnection();
				if((_pk_ == null) || _pk_.equals("")){ 
					_pk_ = form.getKey();
				}
				SchSettings schsettings = SchSettings.findByPrimaryKey(conn, _pk_);
				// Hashed before the merge, so it reflects the stored key and value.
				String hashCodeStr = String.valueOf(ActivatorUtils.calculateHashValue(schsettings));
				request.setAttribute("__HASH_CODE", hashCodeStr);
							
				String _key = null;
				String _value = null;
				if(schsettings == null) { /* Code when object not found. */
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					return mapping.findForward("not-found"); 
				}				
				_key = schsettings.getKey();				
				_value = schsettings.getValue();
				
				try{ _key = (form.getKey() != null && !form.getKey().equals("")) ? form.getKey() : _key;} catch (Exception e){}
				// Example: stored value "10" with form value "" keeps "10", while form value "20"
				// replaces it. An exception from a getter keeps the stored value.
				try{ _value = (form.getValue() != null && !form.getValue().equals("")) ? form.getValue() : _value;} catch (Exception e){}
				schsettings.setKey(_key);
				if (_key != null) form.setKey(_key +"");
				else form.setKey(null);
				schsettings.setValue(_value);
				if (_value != null) form.setValue(_value +"");
				else form.setValue(null);
				request.setAttribute("SchSettings", schsettings);
				// The same entry object is placed in both scopes.
				request.getSession().setAttribute("SchSettings", schsettings);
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
			// Closes the connection on every path after it opened and ignores any error from
			// closing.
			try { if (conn != null) conn.close(); } catch (Exception anyException){}
		}
		return mapping.findForward(forward);
	}
}
