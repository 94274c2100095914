/*
 * Prepares an edit form for one Sh_Identifiers record with two fields. After the session check,
 * execute takes a connection from the named data source, loads the record by the _pk_ parameter or
 * by the form's max_serviceid, and stores a hash of the loaded record. It then overlays non-empty
 * form values on max_serviceid and max_customerid and publishes the result under Sh_Identifiers in
 * request and session.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_Identifiers;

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

public class UpdateFormSh_IdentifiersAction extends Action implements Sh_IdentifiersConstants{
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException {

    	// Only a session holding a user attribute proceeds; otherwise the nullSession forward at
    	// the end is returned.
    	if (request.getSession() != null && request.getSession().getAttribute("user") != null)
        {

    	        String message = "failure";

        Connection conn = null;

            String pk_param = request.getParameter("_pk_");

        try {
            Sh_IdentifiersForm update = (Sh_IdentifiersForm) form;

                this.getResources(request);

                String dataSourceName = request.getParameter("datasource");
                // An empty datasource parameter returns failure before any connection exists.
                if (dataSourceName == null || dataSourceName.equals("")) {
                    message = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward(message);
                }

                DataSource ds = InventoryTreeServlet.getDatasource(dataSourceName);

                if (ds != null) {
                    conn = ds.getConnection();
                    // With no _pk_ parameter, the form's max_serviceid doubles as the lookup key.
                    if (pk_param == null || pk_param.equals(""))
                        pk_param = update.getMax_serviceid();
                         Sh_Identifiers identifiers = Sh_Identifiers.findByPrimaryKey(conn, pk_param );
                         // The hash is taken before the null check and before merging, so it
                         // describes the record as stored.
                         int hashCode = ActivatorUtils.calculateHashValue(identifiers);
                         request.setAttribute("__HASH_CODE", String.valueOf(hashCode));
                         // A missing record forwards to not-found, and the finally block still
                         // closes the connection.
                         if (identifiers == null) {
                             request.setAttribute("ERROR_ACTION", request.getRequestURI());
                             request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                             return mapping.findForward("not-found");
                         }

                         String max_serviceid = identifiers.getMax_serviceid();
            String max_customerid = identifiers.getMax_customerid();

                         // A form value wins only when it is non-null and non-empty; getter
                         // exceptions are swallowed and leave the stored value. Example: a stored
                         // max_customerid of 10 with an empty form value keeps 10, and a form
                         // value of 12 gives 12.
                         try { if (update.getMax_serviceid() != null && !update.getMax_serviceid().equals("")) max_serviceid = update.getMax_serviceid(); }
        catch (Exception e) {}
try { if (update.getMax_customerid() != null && !update.getMax_customerid().equals("")) max_customerid = update.getMax_customerid(); }
        catch (Exception e) {}

                   
                   // Merged values go to both the record and the form, so blank form fields are
                   // refilled from storage, and a null value clears the form field.
                   identifiers.setMax_serviceid(max_serviceid);
        if (max_serviceid != null)
                      update.setMax_serviceid(""+max_serviceid);
        else
                      update.setMax_serviceid(null);
                   
                   identifiers.setMax_customerid(max_customerid);
        if (max_customerid != null)
                      update.setMax_customerid(""+max_customerid);
        else
                      update.setMax_customerid(null);
                  
                         
                         // Only this path sets success, and the record is shared through both
                         // request and session.
                         request.setAttribute("Sh_Identifiers", identifiers);
                         request.getSession().setAttribute("Sh_Identifiers", identifiers);
                         message = "success";
                } else {
                    // For an unknown data source the error attributes are set and message stays
                    // failure.
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                }
        } catch (SQLException sqle) {
            message = "failure";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // A null driver message becomes the text null, and newlines become spaces.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
        } finally {
            // Close failures are ignored so that the chosen forward is still returned.
            try {
                if (conn != null)
                    conn.close();
            } catch (Exception ignore) {}
        }
            return mapping.findForward(message);

    	}

    	else

    	{

    	return mapping.findForward("nullSession");

    	}

    }
}
