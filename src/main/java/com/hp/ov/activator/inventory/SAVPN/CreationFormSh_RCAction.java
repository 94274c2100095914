package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_RC;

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
 * Struts action that copies a submitted RC form into an Sh_RC bean and stores it under "Sh_RC"; no
 * database write happens here.
 */
public class CreationFormSh_RCAction extends Action implements Sh_RCConstants{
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

        // Without a "user" in the session the request goes to "nullSession" and no further work is
        // done.
        if ((request.getSession() == null)||(request.getSession().getAttribute("user")==null)) {
            return mapping.findForward("nullSession");
        }

        // Defaults to "failure"; only the end of the data source branch switches it to "success".
        String forward = "failure";
        Connection con = null;

        try {
            Sh_RCForm behaviorForm = (Sh_RCForm) form;
            // A null form is replaced by an empty one, so the bean carries that form's defaults.
            if (behaviorForm == null){
                behaviorForm = new Sh_RCForm();
            }

            getResources(request);

            // Get a connection from the data source named in the request
            String dataSourceName = request.getParameter("datasource");

            // An absent or empty "datasource" parameter forwards to failure immediately; con is
            // still null when finally runs.
            if (dataSourceName == null || dataSourceName.equals("")){
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward("failure");
            }

            DataSource dataSource = InventoryTreeServlet.getDatasource(dataSourceName);

            // A name that resolves to no data source uses a separate message key from the
            // empty-name case.
            if (dataSource != null)
            {
                // The connection is never queried; getting it checks the data source, and a
                // failure here is handled by the SQLException catch.
                con = dataSource.getConnection();

            //----- Extract the fields of the form in Java beans ------------------

            String rcname = behaviorForm.getRcname();
            String l3vpnid = behaviorForm.getL3vpnid();
            String rtexport = behaviorForm.getRtexport();
            String rtimport = behaviorForm.getRtimport();
            String type = behaviorForm.getType();
            String marker = behaviorForm.getMarker();
            String uploadstatus = behaviorForm.getUploadstatus();
            String dbprimarykey = behaviorForm.getDbprimarykey();

            Sh_RC b = new Sh_RC();
            b.setRcname(rcname);
            b.setL3vpnid(l3vpnid);
            b.setRtexport(rtexport);
            b.setRtimport(rtimport);
            b.setType(type);
            b.setMarker(marker);
            b.setUploadstatus(uploadstatus);
            b.setDbprimarykey(dbprimarykey);

            // put bean into request and session
            request.setAttribute("Sh_RC", b);
            // The same bean object goes into the session, where it stays until another Sh_RC
            // replaces it.
            request.getSession().setAttribute("Sh_RC", b);

            forward = "success";
           }
           else
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                forward = "failure";

            }

        }catch (SQLException e) {
            // Only SQLException is caught; other exceptions, including a bad form cast, propagate
            // from execute.
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
            forward = "failure";
        }
        finally{
            // Close the connection
            try{
                // Exceptions from close are ignored so the chosen forward is kept.
                if (con!=null) con.close();
            }catch(Exception sqle){}

        }
        return (mapping.findForward(forward));
    }

}
