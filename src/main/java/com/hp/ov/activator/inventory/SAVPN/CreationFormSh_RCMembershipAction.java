package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_RCMembership;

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
 * Struts action that copies a submitted RC membership form into an Sh_RCMembership bean under the
 * key "Sh_RCMembership"; it performs no database write.
 */
public class CreationFormSh_RCMembershipAction extends Action implements Sh_RCMembershipConstants{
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

        // A session lacking a "user" attribute forwards to "nullSession" before anything else
        // runs.
        if ((request.getSession() == null)||(request.getSession().getAttribute("user")==null)) {
            return mapping.findForward("nullSession");
        }

        // Every path that does not reach the end of the data source branch leaves this as
        // "failure".
        String forward = "failure";
        Connection con = null;

        try {
            Sh_RCMembershipForm behaviorForm = (Sh_RCMembershipForm) form;
            // When no form is bound, an empty one supplies default values to the bean.
            if (behaviorForm == null){
                behaviorForm = new Sh_RCMembershipForm();
            }

            getResources(request);

            // Get a connection from the data source named in the request
            String dataSourceName = request.getParameter("datasource");

            // A missing or empty "datasource" parameter returns failure directly, before any
            // connection exists.
            if (dataSourceName == null || dataSourceName.equals("")){
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward("failure");
            }

            DataSource dataSource = InventoryTreeServlet.getDatasource(dataSourceName);

            // An unresolved data source name gets a different message key from an empty one.
            if (dataSource != null)
            {
                // Only opened to show the data source works; no statement runs, and a SQLException
                // goes to the catch below.
                con = dataSource.getConnection();

            //----- Extract the fields of the form in Java beans ------------------

            String rcname = behaviorForm.getRcname();
            String ne_id = behaviorForm.getNe_id();
            String vrfname = behaviorForm.getVrfname();
            String marker = behaviorForm.getMarker();
            String uploadstatus = behaviorForm.getUploadstatus();
            String dbprimarykey = behaviorForm.getDbprimarykey();


            Sh_RCMembership b = new Sh_RCMembership();
            b.setRcname(rcname);
            b.setNe_id(ne_id);
            b.setVrfname(vrfname);
            b.setMarker(marker);
            b.setUploadstatus(uploadstatus);
            b.setDbprimarykey(dbprimarykey);

            // put bean into request and session
            request.setAttribute("Sh_RCMembership", b);
            // The session copy persists past this request until the next membership bean replaces
            // it.
            request.getSession().setAttribute("Sh_RCMembership", b);

            forward = "success";
           }
           else
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                forward = "failure";

            }

        }catch (SQLException e) {
            // Only SQLException is caught here; other exceptions, such as a failed form cast,
            // leave the method.
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
            forward = "failure";
        }
        finally{
            // Close the connection
            try{
                // Close failures are discarded so they do not change the forward.
                if (con!=null) con.close();
            }catch(Exception sqle){}

        }
        return (mapping.findForward(forward));
    }
}
