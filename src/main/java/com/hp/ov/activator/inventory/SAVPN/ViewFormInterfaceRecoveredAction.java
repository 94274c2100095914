/*
 * Shows one interface-recovered record, loaded by its sourcetpid and holding a targettpid plus
 * three int fields: total, success and failed. The flow is a session check, a data source lookup,
 * a single findByPrimaryKey on one connection, and then exposure of the bean as the request
 * attribute "InterfaceRecovered". Outcomes are "nullSession", "failure" with ERROR_ACTION and
 * ERROR_MESSAGE set, "not-found", or "success". The connection is closed in the finally block
 * however the try ends.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.InterfaceRecovered;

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
     * Extends the plain Struts Action; execute casts the form to InterfaceRecoveredForm, so the
     * mapping must supply that form type.
     */
    public class ViewFormInterfaceRecoveredAction extends Action implements InterfaceRecoveredConstants {



	public ViewFormInterfaceRecoveredAction() {
		super();
	}

    public ActionForward execute(ActionMapping mapping,
                                     ActionForm form,
                                     HttpServletRequest request,
                                     HttpServletResponse response)
            throws IOException, ServletException {
	    
        // A missing "user" in the session routes to "nullSession" before any database access.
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
        InterfaceRecovered interfacerecovered = null;

        try {
            InterfaceRecoveredForm actionForm = (InterfaceRecoveredForm)form;
            getResources(request);
            String datasourceName = request.getParameter("datasource");
            // A null or empty datasource parameter fails with a message key before any connection
            // is opened.
            if ((datasourceName == null) || (datasourceName.equals(""))){
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }
            DataSource dsBean = InventoryTreeServlet.getDatasource(datasourceName);
            if (dsBean != null){
                connection = dsBean.getConnection();
            } else {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return mapping.findForward("failure");
            }
            // A non-empty "SourceTPID" request attribute takes priority; for example, attribute
            // "a" with form value "b" looks up "a", while an empty attribute falls back to "b".
            String sourcetpid = (String)request.getAttribute("SourceTPID");
            if ((sourcetpid==null) || (sourcetpid.equals(""))){
            	sourcetpid=actionForm.getSourcetpid();
            }
            interfacerecovered = InterfaceRecovered.findByPrimaryKey(connection,sourcetpid);
            // No matching row sends the request to "not-found" rather than "failure".
            if (interfacerecovered == null){
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return mapping.findForward("not-found");
            }
            // The target id and the three ints are read and handed back to their setters before
            // the bean is published.
            String interfacerecovered_sourcetpid = interfacerecovered.getSourcetpid();
            String interfacerecovered_targettpid = interfacerecovered.getTargettpid();
            int interfacerecovered_total = interfacerecovered.getTotal();
            int interfacerecovered_success = interfacerecovered.getSuccess();
            int interfacerecovered_failed = interfacerecovered.getFailed();
            interfacerecovered.setSourcetpid(interfacerecovered_sourcetpid);
            interfacerecovered.setTargettpid(interfacerecovered_targettpid);
            interfacerecovered.setTotal(interfacerecovered_total);
            interfacerecovered.setSuccess(interfacerecovered_success);
            interfacerecovered.setFailed(interfacerecovered_failed);
            request.setAttribute("InterfaceRecovered", interfacerecovered);
            forward = "success";
        }
        catch (SQLException ex){
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // String.valueOf turns a null message into the text "null", and newlines become spaces
            // for one-line display.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n', ' '));
            forward = "failure";
        }
        finally {
            try {
                // Close errors are dropped so they cannot replace the forward; the connection is
                // null on the early returns before getConnection.
                if (connection != null) connection.close();
            }
            catch (Exception ex){
            }
        }

        return mapping.findForward(forward);
    }

}
