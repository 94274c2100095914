/*
 * Loads one LSP parameters record for a logged-in user and merges the posted Struts form values
 * over it, so the edit page can be shown again with the combined state. execute checks the
 * session, resolves the named data source, reads the record by key, lays each non-null form field
 * over it and then copies the merged values back into the form as strings. The merged object is
 * published under one attribute name in both request and session. Nothing is written to the
 * database here: the connection serves only the lookup and is closed in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.LSPParameters;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateFormLSPParametersAction extends Action implements LSPParametersConstants {

	public ActionForward execute (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException {
		ActionForward retval;
		HttpSession session = request.getSession();
		// Without a "user" session attribute no database work is done and the "nullSession"
		// forward is used.
		if (session!=null && session.getAttribute("user")!=null) {
			String forward="failure";
			Connection conn=null;
			String _pk_ = "";
			// A key given as the "_pk_" request parameter takes precedence over the one held in
			// the form.
			_pk_ = request.getParameter("_pk_");
			try {
				LSPParametersForm objectForm = (LSPParametersForm)form;
				getResources(request);
				String datasourceName = request.getParameter("datasource");
				if (datasourceName==null || datasourceName.equals("")) {
					request.setAttribute("ERROR_ACTION",request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
					// Returning inside the try still runs the finally block; conn is still null
					// here, so nothing is closed.
					return mapping.findForward(forward);
				}
				DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
				if (ds==null) {
					request.setAttribute("ERROR_ACTION",request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
					return mapping.findForward(forward);
				}
				conn=ds.getConnection();
				if ((_pk_==null || _pk_.equals("") )) { // no key in the request, take it from the form
					// The idname field serves as the primary key, so a blank request key falls
					// back to the name entered in the form.
					_pk_ = objectForm.getIdname();
				} //End of if ((_pk_==null || _pk_.equals("") ))
				LSPParameters object = LSPParameters.findByPrimaryKey(conn , _pk_ );
				// The hash is computed from the record as read, before any form value is merged,
				// and is set even when the lookup found nothing.
				request.setAttribute("__HASH_CODE",String.valueOf(ActivatorUtils.calculateHashValue(object)));
				if (object==null) {
					request.setAttribute("ERROR_ACTION",request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
					// A missing record goes to the separate "not-found" forward; the finally block
					// closes the connection that is already open.
					return mapping.findForward("not-found");
				} // end of if (object==null)
				String localIdname = object.getIdname() ;
				boolean localLspenabled = object.getLspenabled() ;
				boolean localLsptierenabled = object.getLsptierenabled() ;
				boolean localMulticastlspenabled = object.getMulticastlspenabled() ;
				boolean localAggregatelspenabled = object.getAggregatelspenabled() ;
				boolean localAggregatelsptierenabled = object.getAggregatelsptierenabled() ;
				// An empty idname keeps the stored name, but the boolean fields below test only
				// for null, so an empty string there still overrides the stored value.
				try {localIdname = objectForm.getIdname()!=null && !objectForm.getIdname().equals("")? objectForm.getIdname():localIdname; } catch (Exception ex) {};
				// Boolean parsing gives true only for "true" in any case: "TRUE" gives true, while
				// "yes" or "" gives false even if true was stored. Any exception keeps the stored
				// value.
				try {localLspenabled = objectForm.getLspenabled()!=null?new Boolean(objectForm.getLspenabled()).booleanValue():localLspenabled; } catch (Exception ex) {};
				try {localLsptierenabled = objectForm.getLsptierenabled()!=null?new Boolean(objectForm.getLsptierenabled()).booleanValue():localLsptierenabled; } catch (Exception ex) {};
				try {localMulticastlspenabled = objectForm.getMulticastlspenabled()!=null?new Boolean(objectForm.getMulticastlspenabled()).booleanValue():localMulticastlspenabled; } catch (Exception ex) {};
				try {localAggregatelspenabled = objectForm.getAggregatelspenabled()!=null?new Boolean(objectForm.getAggregatelspenabled()).booleanValue():localAggregatelspenabled; } catch (Exception ex) {};
				try {localAggregatelsptierenabled = objectForm.getAggregatelsptierenabled()!=null?new Boolean(objectForm.getAggregatelsptierenabled()).booleanValue():localAggregatelsptierenabled; } catch (Exception ex) {};
				object.setIdname(localIdname);
				// Refilling the form from the merged values makes the page show what the object
				// now holds, with booleans as "true" or "false".
				if (localIdname!=null) objectForm.setIdname(""+localIdname);
				else objectForm.setIdname(null);
				object.setLspenabled(localLspenabled);
				objectForm.setLspenabled(""+localLspenabled);
				object.setLsptierenabled(localLsptierenabled);
				objectForm.setLsptierenabled(""+localLsptierenabled);
				object.setMulticastlspenabled(localMulticastlspenabled);
				objectForm.setMulticastlspenabled(""+localMulticastlspenabled);
				object.setAggregatelspenabled(localAggregatelspenabled);
				objectForm.setAggregatelspenabled(""+localAggregatelspenabled);
				object.setAggregatelsptierenabled(localAggregatelsptierenabled);
				objectForm.setAggregatelsptierenabled(""+localAggregatelsptierenabled);
				request.setAttribute("LSPParameters" , object);
				request.getSession().setAttribute("LSPParameters" , object);
				forward="success";
				retval = mapping.findForward(forward); //successfully updated the Form
			} catch (SQLException sqlex) {
				// Only SQLException is handled, including a failure to open the connection; other
				// exceptions propagate once the finally block has closed it.
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
				// String.valueOf turns a null message into "null", and newlines become spaces.
				request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(sqlex.getMessage()).replace('\n',' '));
				retval = mapping.findForward(forward); //error during SQL Execution
			} finally {
				try {
					if (conn!=null) conn.close();
				} catch (Exception ex) {};
			}
		} else {
			retval = mapping.findForward("nullSession");
		}
		return retval;
	} // end of public ActionForward execute
} // end of public class UpdateFormLSPParametersAction
