/*
 * Prepares the edit form for one configuration record in a Struts request. It checks the session
 * for a user, resolves the named datasource, and loads the record by primary key. It then merges
 * the record with whatever the submitted form already holds. Non-empty form values override the
 * stored ones, and the merged result is written to both the record object and the form, then
 * published under "DL_Configuration" in the request and the session. The outcome selects the
 * nullSession, failure, not-found or success forward.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Configuration;
import com.hp.ov.activator.util.ActivatorUtils;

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
 * Title: DL_Configuration <br>
 * 
 **/

public class UpdateFormDL_ConfigurationAction extends Action implements DL_ConfigurationConstants {

	public ActionForward execute (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException {
		String pk = null;
		Connection conn = null;
		String forwardPage = "failure";
		DataSource ds = null;
		// Only a request whose session holds a "user" attribute gets past this point; otherwise
		// nothing touches the database.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession");
	       	}

		
		try {
			pk = request.getParameter("_pk_");
			DL_ConfigurationForm myForm = (DL_ConfigurationForm) form;

			getResources(request);
			String datasource = request.getParameter("datasource");
			// A missing or empty "datasource" parameter fails at once; the return inside the try
			// still runs the finally, where conn is still null.
			if ((datasource != null) && (!datasource.equals(""))) {
				ds = InventoryTreeServlet.getDatasource(datasource);
			}
			else {
      request.setAttribute ("ERROR_ACTION", request.getRequestURI());
      request.setAttribute ("ERROR_MESSAGE", "datasource.empty.errorMessage");
        return (mapping.findForward("failure"));
			}
			if (ds != null) {
				conn = ds.getConnection();

				// The "_pk_" request parameter wins when present and non-empty; otherwise the key
				// already in the form is used, so a redisplayed form reloads its own record.
				if ((pk == null) || pk.equals("")) {
					pk = myForm.getKey();
				}
				DL_Configuration DL_ConfigurationObj = DL_Configuration.findByPrimaryKey(conn, pk);
        // The hash is taken before any form value is merged, so it reflects the record as it was
        // loaded.
        String hashValue = String.valueOf (ActivatorUtils.calculateHashValue (DL_ConfigurationObj));
        request.setAttribute ("__HASH_CODE", hashValue);

				if (DL_ConfigurationObj == null) {
          request.setAttribute ("ERROR_ACTION", request.getRequestURI());
          request.setAttribute ("ERROR_MESSAGE", "jsp.sql.notfound.error");
          return (mapping.findForward("not-found"));
				}

                                java.lang.String key = DL_ConfigurationObj.getKey();
                                java.lang.String value = DL_ConfigurationObj.getValue();

		// A form value replaces the stored one only when it is non-null and non-empty, so a form
		// key of "" with a stored key "a" keeps "a"; an exception from a getter is swallowed and
		// also keeps the stored value.
		try { key = myForm.getKey() != null && !myForm.getKey().equals("") ? myForm.getKey() : key;} catch (Exception e) {}
		try { value = myForm.getValue() != null && !myForm.getValue().equals("") ? myForm.getValue() : value;} catch (Exception e) {}

                                DL_ConfigurationObj.setKey (key);
		if (key != null ) myForm.setKey ("" + key );
		else myForm.setKey(null);
                                DL_ConfigurationObj.setValue (value);
		// A null value is written to the form as null, like key above.
		if (value != null ) myForm.setValue ("" + value );
		else myForm.setValue(null);

				request.setAttribute("DL_Configuration", DL_ConfigurationObj);
		request.getSession().setAttribute("DL_Configuration", DL_ConfigurationObj);

				forwardPage = "success";
			}
			else {
         request.setAttribute ("ERROR_ACTION", request.getRequestURI());
         request.setAttribute ("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				 forwardPage = "failure";
			}
		}
		catch (SQLException sqle) {
			request.setAttribute ("ERROR_ACTION", request.getRequestURI());
			request.setAttribute ("ERROR_MESSAGE", "jsp.sql.query.error");
			// String.valueOf turns a null message into "null", and newlines become spaces so the
			// text stays on one line.
			request.setAttribute ("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
			forwardPage = "failure";
		}

		finally {
			// The finally runs after every return in the try, including not-found, and after any
			// exception, so a connection that was opened gets closed; errors from close are
			// ignored.
			try {
				if (conn != null) conn.close();
			}
			catch (Exception e) {}
		}
		return (mapping.findForward(forwardPage));
	}

}
