package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_QoSProfile;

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
 * Struts action that copies a submitted QoS profile form into an Sh_QoSProfile bean and publishes
 * it under the key "Sh_QoSProfile"; nothing here writes to the database.
 */
public class CreationFormSh_QoSProfileAction extends Action implements Sh_QoSProfileConstants{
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

        // Requests whose session carries no "user" attribute go to "nullSession" before the form
        // or data source is touched.
        if ((request.getSession() == null)||(request.getSession().getAttribute("user")==null)) {
            return mapping.findForward("nullSession");
        }

        // Starts as "failure" so every path that does not reach the end of the data source branch
        // forwards there.
        String forward = "failure";
        Connection con = null;

        try {
            Sh_QoSProfileForm behaviorForm = (Sh_QoSProfileForm) form;
            // With no form bound, an empty form is used, so the bean gets that form's default
            // field values.
            if (behaviorForm == null){
                behaviorForm = new Sh_QoSProfileForm();
            }

            getResources(request);

            // Get a connection from the data source named in the request
            String dataSourceName = request.getParameter("datasource");

            // A missing or empty "datasource" parameter returns at once; the finally block still
            // runs but has no connection to close.
            if (dataSourceName == null || dataSourceName.equals("")){
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward("failure");
            }

            DataSource dataSource = InventoryTreeServlet.getDatasource(dataSourceName);

            // An unknown data source name is reported with its own message key, distinct from the
            // empty-name case.
            if (dataSource != null)
            {
                // No query runs on this connection; opening it only proves the data source is
                // usable, and a SQLException here lands in the catch below.
                con = dataSource.getConnection();

            //----- Extract the fields of the form in Java beans ------------------

            String qosprofilename = behaviorForm.getQosprofilename();
            String customerid = behaviorForm.getCustomerid();
            String prefix =behaviorForm.getPrefix();
            String layer = behaviorForm.getLayer();
            String description = behaviorForm.getDescription();
            String peqosprofilename =behaviorForm.getPeqosprofilename();
            String profilename_in = behaviorForm.getProfilename_in();
            String profilename_out = behaviorForm.getProfilename_out();
            String uploadstatus = behaviorForm.getUploadstatus();
            String dbprimarykey = behaviorForm.getDbprimarykey();
            String marker = behaviorForm.getMarker();
            String compliant =behaviorForm.getCompliant();

            Sh_QoSProfile b = new Sh_QoSProfile();
            b.setQosprofilename(qosprofilename);
            b.setCustomerid(customerid);
            b.setPrefix(prefix);
            b.setLayer(layer);
            b.setDescription(description);
            b.setPeqosprofilename(peqosprofilename);
            b.setProfilename_in(profilename_in);
            b.setProfilename_out(profilename_out);
            b.setUploadstatus(uploadstatus);
            b.setDbprimarykey(dbprimarykey);
            b.setMarker(marker);
            b.setCompliant(compliant);

            // put bean into request and session
            request.setAttribute("Sh_QoSProfile", b);
            // The session copy outlives this request and is replaced by the next QoS profile built
            // in the same session.
            request.getSession().setAttribute("Sh_QoSProfile", b);

            forward = "success";
           }
           else
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                forward = "failure";

            }

        }catch (SQLException e) {
            // Only SQLException is handled; anything else, such as a form that does not cast to
            // Sh_QoSProfileForm, leaves execute uncaught.
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // Newlines become spaces, keeping the driver message on one line.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
            forward = "failure";
        }
        finally{
            // Close the connection
            try{
                // Close errors are swallowed so they cannot override the forward already chosen.
                if (con!=null) con.close();
            }catch(Exception sqle){}

        }
        return (mapping.findForward(forward));
    }

}
