/*
 * Handles a request to show one ISP inventory record. It checks the session, resolves a named data
 * source, loads the ISP by its id name and hands the bean to the page under the request attribute
 * "ISP". Control ends in one of four forwards: "nullSession" with no logged-in user, "failure" for
 * a missing data source or a SQL error, "not-found" when no row matches, and "success" otherwise.
 * Error details reach the error page through the request attributes ERROR_ACTION, ERROR_MESSAGE
 * and EXCEPTION_MESSAGE.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ISP;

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
     * Struts action that expects an ISPForm; execute casts the form to that type, and a different
     * form type raises a ClassCastException that is not caught here.
     */
    public class ViewFormISPAction extends Action implements ISPConstants {



	public ViewFormISPAction() {
		super();
	}

    public ActionForward execute(ActionMapping mapping,
                                     ActionForm form,
                                     HttpServletRequest request,
                                     HttpServletResponse response)
            throws IOException, ServletException {
	    
        // A session without a "user" attribute counts as not logged in, so the request goes to
        // "nullSession" before any database work.
        if (request.getSession() != null) {
            if (request.getSession().getAttribute("user") == null) {
                return mapping.findForward("nullSession");
            }
        }
        else {
            return mapping.findForward("nullSession");
        }

        String forward= "failure";
        Connection connection = null;
        ISP isp = null;

        try {
            ISPForm actionForm = (ISPForm)form;
            getResources(request);
            // The data source name comes from the query parameter; null and empty are both
            // rejected with a message key rather than literal text.
            String datasourceName = request.getParameter("datasource");
            if ((datasourceName == null) || (datasourceName.equals(""))){
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }
            // A name that resolves to no data source is reported as "failure", not "not-found",
            // because no query has run yet.
            DataSource dsBean = InventoryTreeServlet.getDatasource(datasourceName);
            if (dsBean != null){
                connection = dsBean.getConnection();
            } else {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return mapping.findForward("failure");
            }
            // A non-empty "IDName" request attribute takes priority over the form's id name; for
            // example, attribute "isp1" with form value "isp2" loads "isp1".
            String idname = (String)request.getAttribute("IDName");
            if ((idname==null) || (idname.equals(""))){
                idname=actionForm.getIdname();
            }
            isp = ISP.findByPrimaryKey(connection,idname);
            if (isp == null){
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return mapping.findForward("not-found");
            }
            // Each field is read and then passed back to its own setter before the bean is stored
            // for the page.
            String isp_idname = isp.getIdname();
            String isp_spname = isp.getSpname();
            String isp_ip = isp.getIp();
            String isp_backupdirectory = isp.getBackupdirectory();
            String isp_asn = isp.getAsn();
            boolean isp_adminvpnenabled = isp.getAdminvpnenabled();
            String isp_errorqueue = isp.getErrorqueue();
            String isp_notificationqueue = isp.getNotificationqueue();
            String isp_confirmationqueue = isp.getConfirmationqueue();
            String isp_timedservicequeue = isp.getTimedservicequeue();
            int isp_timeout = isp.getTimeout();
            String isp_version = isp.getVersion();
            boolean isp_demomode = isp.getDemomode();
            String isp_naparentgroupname = isp.getNaparentgroupname();
           isp.setIdname(isp_idname);
            isp.setSpname(isp_spname);
            isp.setIp(isp_ip);
            isp.setBackupdirectory(isp_backupdirectory);
            isp.setAsn(isp_asn);
            isp.setAdminvpnenabled(isp_adminvpnenabled);
            isp.setErrorqueue(isp_errorqueue);
            isp.setNotificationqueue(isp_notificationqueue);
            isp.setConfirmationqueue(isp_confirmationqueue);
            isp.setTimedservicequeue(isp_timedservicequeue);
            isp.setTimeout(isp_timeout);
            isp.setVersion(isp_version);
            isp.setDemomode(isp_demomode);
            isp.setNaparentgroupname(isp_naparentgroupname);
            request.setAttribute("ISP", isp);
            forward = "success";
        }
        catch (SQLException ex){
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // String.valueOf turns a null message into the text "null", and newlines become
            // spaces, so "a\nb" is shown as "a b".
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n', ' '));
            forward = "failure";
        }
        finally {
            // Close errors are swallowed so they cannot override the forward already chosen; the
            // connection is still null on the early returns before getConnection, so nothing is
            // closed there.
            try {
                if (connection != null) connection.close();
            }
            catch (Exception ex){
            }
        }

        return mapping.findForward(forward);
    }

}
