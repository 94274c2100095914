package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.L3Parameters;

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
 * This class gets called by Struts framework to process a FormBean. 
 */

public class UpdateFormL3ParametersAction extends Action implements L3ParametersConstants {

    /**
     * Process the specified HTTP request, and create the corresponding HTTP
     * response (or forward to another web component that will create it).
     * Return an <code>ActionForward</code> instance describing where and how
     * control should be forwarded, or <code>null</code> if the response has
     * already been completed.
     *
     * @param mapping The ActionMapping used to select this instance
     * @param form The Optional ActionForm bean for this request (if any)
     * @param request The HTTP request we are processing
     * @param response The HTTP response we are creating
     *
     * @exception ParseException if the application business logic throws an exception
     * @exception ServletException if the application business logic throws an exception
     */

    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
        throws IOException,
        ServletException, ParseException {
        // Only a logged-in user may proceed
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
            return mapping.findForward("nullSession");
        }

        String pk_ = "_pk_";
        String forward = "failure";
        Connection con = null;

        String primary_key = null;

        // The "_pk_" request parameter is used first; the form's name is used only when it is
        // absent or empty.
        primary_key = request.getParameter(pk_);

        try {

            L3ParametersForm frm = (L3ParametersForm) form;

            getResources(request);   
          
			String dsName = request.getParameter("datasource");
			if (dsName == null || dsName.equals(""))
			{
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return (mapping.findForward(forward));
			}
			DataSource ds = InventoryTreeServlet.getDatasource(dsName);
			if ( ds != null)
			{
				// Every return after this point passes through the finally block, which closes the
				// connection.
				con = ds.getConnection();

	            if (primary_key == null || primary_key.equals(""))
	            {
	                primary_key = frm.getName();
	            }

	            L3Parameters pkvalue = L3Parameters.findByPrimaryKey(con, primary_key);

	            // The hash is taken from the record as loaded, before the form values are merged.
	            request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(pkvalue)));
	            
	            if (pkvalue == null) {
	                forward = "not-found";

	                request.setAttribute("ERROR_ACTION", request.getRequestURI());
	                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
	                return (mapping.findForward(forward));
	            }

	            String oldnameName = pkvalue.getName();
	            boolean oldvalue = pkvalue.getValue();
	            String olddescription = pkvalue.getDescription();

	            String name;
	            boolean value;
	            String description;

	            try {
	                // A null or empty form value keeps the stored value, so neither name nor
	                // description can be cleared here. Any exception while reading falls back the
	                // same way.
	                name = ((frm.getName() != null) &&
	                        (!frm.getName().equals(""))) ? frm.getName() : oldnameName;
	            } catch (Exception e3) {
	                name = oldnameName;
	            }
	            try {
	                // new Boolean(s) is true only for "true" in any letter case. Any other
	                // non-null text, including "", gives false; only null keeps the stored value.
	                value = (frm.getValue() != null) ? (new Boolean(frm.getValue())).booleanValue()
	                                                  : oldvalue;
	            } catch (Exception e3) {
	                value = oldvalue;
	            }
	            try {
	                description = ((frm.getDescription() != null) &&
	                               (!frm.getDescription().equals("")))
	                    ? frm.getDescription() : olddescription;
	            } catch (Exception e3) {
	                description = olddescription;
	            }

	            pkvalue.setName(name);
	            // The null branch keeps null from turning into the text "null" in the form.
	            if (name != null) {
	                frm.setName("" + name);
	            } else {
	                frm.setName(null);
	            }

	            pkvalue.setValue(value);
	            // The boolean goes back to the form as "true" or "false".
	            frm.setValue("" + value);

	            pkvalue.setDescription(description);
	            if (description != null) {
	                frm.setDescription("" + description);
	            } else {
	                frm.setDescription(null);
	            }

	            // The record is stored in the request and in the session under the same key.
	            // Nothing is written back to the database in this method.
	            request.setAttribute("L3Parameters", pkvalue);
	            request.getSession().setAttribute("L3Parameters", pkvalue);

	            forward = "success";
			}else
			{
				String errorMessage = "datasource.not_found_in_session.errorMessage";
				forward= "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute ("ERROR_MESSAGE",errorMessage);
			}

        } catch (SQLException e) {
            forward = "failure";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // Newlines in the driver message are replaced with spaces so it fits on one line.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
        } finally { try {if (con != null) con.close();} catch (Exception ignore){}}

        return (mapping.findForward(forward));
    }
}
