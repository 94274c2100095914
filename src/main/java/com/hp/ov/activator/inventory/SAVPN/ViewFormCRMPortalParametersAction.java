/*
 * Loads one CRM portal parameters record by its id name and places it in a request attribute for a
 * view form page. The Struts execute method checks for a logged-in user, resolves the named
 * datasource, opens a connection, looks the record up and selects the success, failure, not-found
 * or nullSession forward, closing the connection in a finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.CRMPortalParameters;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Extends the plain Struts Action, so execute holds the whole flow for this record.
 */
public class ViewFormCRMPortalParametersAction extends Action
                                    implements CRMPortalParametersConstants {

    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
            throws IOException,
                   ServletException {

        HttpSession session = request.getSession();

        // Without a user attribute in the session the nullSession forward is returned and no
        // lookup happens.
        if ( session != null && session.getAttribute("user") != null ) {
            String forward = "failure";
            Connection con = null;
            DataSource ds = null;
            try {
                CRMPortalParametersForm crForm = (CRMPortalParametersForm) form;
                getResources(request);

                //Get the parameters of the request
                String sDatasource = request.getParameter("datasource");

                //Check the datasource
                if (sDatasource == null || sDatasource.equals("")) {
                    // An empty or missing datasource parameter fails before a connection exists.
                    forward = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
                    return mapping.findForward(forward);
                }

                //Look up the datasource by name
                ds = InventoryTreeServlet.getDatasource(sDatasource);
                if (ds != null) {
                    // Once opened, the connection is closed in the finally block on every later
                    // exit, including the not-found return.
                    con = ds.getConnection();
                } else {
                    forward = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
                    return mapping.findForward(forward);
                }

                // An IDName request attribute wins over the form's idname; an empty attribute
                // falls back to the form, so "" with a form value of "P1" looks up "P1".
                String idname = (String) request.getAttribute("IDName");
                if (idname == null || idname.equals("")) {
                    idname = crForm.getIdname();
                }

                CRMPortalParameters objCRMPortalParameters = CRMPortalParameters.findByPrimaryKey(con, idname);

                if(objCRMPortalParameters == null ){
                    // No matching row gives the not-found forward with the jsp.sql.notfound.error
                    // key.
                    forward = "not-found";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
                    return mapping.findForward(forward);
                }

                // Both fields are read and then written back unchanged before the object is
                // exposed to the page.
                String idnameA = objCRMPortalParameters.getIdname();
                boolean reusesitesdefaultA = objCRMPortalParameters.getReusesitesdefault();

                objCRMPortalParameters.setIdname(idnameA);
                objCRMPortalParameters.setReusesitesdefault(reusesitesdefaultA);
                // The loaded record is what the page reads, under the CRMPortalParameters
                // attribute.
                request.setAttribute("CRMPortalParameters", objCRMPortalParameters);
                forward = "success";
            } catch(SQLException sqle ) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
                // String.valueOf guards against a null message, and newlines become spaces so the
                // text stays on one line.
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n',' '));
                forward = "failure";
            } finally {
                // Close errors are ignored so they cannot override the forward chosen in the try
                // or catch block.
                if(con != null){
                    try{
                        con.close();
                    }catch(Exception ignore){}
                }
            }

            return(mapping.findForward(forward));
        } else {
            return( mapping.findForward("nullSession") );
        }
    }
}
