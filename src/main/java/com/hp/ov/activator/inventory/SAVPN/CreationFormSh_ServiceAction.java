package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_Service;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action that copies a submitted service form into an Sh_Service bean under "Sh_Service".
 * CreationFormSh_SiteAction runs this execute first, so everything here also happens for site
 * requests.
 */
public class CreationFormSh_ServiceAction extends Action implements Sh_ServiceConstants{
    //===========================================================================
    // Public methods
    //===========================================================================

    /**
     ******************************************************************
     * Process the specified HTTP request, and create the corresponding HTTP
     * response (or forward to another web component that will create it). Return
     * an <code>ActionForward</code> instance describing where and how control
     * should be forwarded, or <code>null</code> if the response has already
     * been completed.
     * <br><br>
     * @param mapping  The ActionMapping used to select this instance.
     * @param form  The ActionForm bean for this request, if any.
     * @param request  The HttpServletRequest we are processing.
     * @param response  The HttpServletResponse we are creating.
     * <br><br>
     * @exception IOException if an input/output error occurs
     * @exception ServletException if a servlet exception occurs
     * @return ActionForward
     ******************************************************************
     */

    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
        throws IOException, ServletException, java.text.ParseException{

        // No "user" in the session means a "nullSession" forward with no other effect.
        if ((request.getSession() == null)||(request.getSession().getAttribute("user")==null)) {
            return mapping.findForward("nullSession");
        }

        // Stays "failure" unless the data source branch completes.
        String forward = "failure";
        Connection con = null;

        try {
            Sh_ServiceForm behaviorForm = (Sh_ServiceForm) form;
            // A null form is replaced by an empty one, so the bean receives that form's defaults.
            if (behaviorForm == null){
                behaviorForm = new Sh_ServiceForm();
            }

            getResources(request);

            // Get a connection from the data source named in the request
            String dataSourceName = request.getParameter("datasource");

            // An absent or empty "datasource" parameter returns failure at once; finally runs with
            // no connection.
            if (dataSourceName == null || dataSourceName.equals("")){
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward("failure");
            }

            DataSource dataSource = InventoryTreeServlet.getDatasource(dataSourceName);

            // A name with no matching data source is reported under its own message key, distinct
            // from the empty-name case.
            if (dataSource != null)
            {
                // No query is run; obtaining the connection only confirms the data source, and a
                // SQLException here reaches the catch below.
                con = dataSource.getConnection();

            //----- Extract the fields of the form in Java beans ------------------

            String serviceid = behaviorForm.getServiceid();
            String customerid = behaviorForm.getCustomerid();
            String servicename = behaviorForm.getServicename();
            // Dates pass through as form strings with no parsing or validation in this method.
            String initiationdate = behaviorForm.getInitiationdate();
            String activationdate = behaviorForm.getActivationdate();
            String modificationdate =behaviorForm.getModificationdate();
            String state = behaviorForm.getState();
            String type = behaviorForm.getType();
            String contactperson = behaviorForm.getContactperson();
            String comments = behaviorForm.getComments();
            String marker = behaviorForm.getMarker();
            String uploadstatus = behaviorForm.getUploadstatus();
            String dbprimarykey =behaviorForm.getDbprimarykey();

            //creating bean and storing form fields into it
            Sh_Service b = new Sh_Service();
            b.setServiceid(serviceid);
            b.setCustomerid(customerid);
            b.setServicename(servicename);
            b.setInitiationdate(initiationdate);
            b.setActivationdate(activationdate);
            b.setModificationdate(modificationdate);
            b.setState(state);
            b.setType(type);
            b.setContactperson(contactperson);
            b.setComments(comments);
            b.setMarker(marker);
            b.setUploadstatus(uploadstatus);
            b.setDbprimarykey(dbprimarykey);

            // put bean into request and session
            request.setAttribute("Sh_Service", b);
            // The session copy remains after the request and is overwritten by the next
            // "Sh_Service" bean, including one built on behalf of a site request.
            request.getSession().setAttribute("Sh_Service", b);

            forward = "success";
           }
           else
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                forward = "failure";

            }

        }catch (SQLException e) {
            // Only SQLException is caught; other exceptions, such as a form that is not an
            // Sh_ServiceForm, propagate.
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
            forward = "failure";
        }
        finally{
            // Close the connection
            try{
                // Close errors are swallowed so the selected forward stands.
                if (con!=null) con.close();
            }catch(Exception sqle){}

        }
        return (mapping.findForward(forward));
    }


}
