/*
 * Struts action that loads one access-flow service record by its service id and hands it to a view
 * page. It first requires a session carrying a "user" attribute. It then resolves the datasource
 * named by the "datasource" request parameter through InventoryTreeServlet, opens one JDBC
 * connection and looks the record up. On success the record is stored as request attribute
 * "Sh_AccessFlow" and the action forwards to "success". Every error path sets ERROR_ACTION and
 * ERROR_MESSAGE and forwards to "failure" or "not-found", and the finally block closes the
 * connection whichever way the try block ends.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_AccessFlow;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Extends ViewFormSh_ServiceAction but replaces execute entirely without calling super, so none of
 * the parent's execute logic runs for this mapping.
 */
public class ViewFormSh_AccessFlowAction extends ViewFormSh_ServiceAction
        implements Sh_AccessFlowConstants
{

    public ViewFormSh_AccessFlowAction()
    {
    }

    /**
     * The form must be a Sh_AccessFlowForm; any other type fails the cast with a
     * ClassCastException, which is not caught here and propagates to Struts.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        ActionForward actionForward;
        // A missing session, or a session without a "user" attribute, ends the request before any
        // datasource work, so no connection is ever opened on this path.
        if(request.getSession() == null || request.getSession().getAttribute("user") == null)
            return mapping.findForward("nullSession");
        // Starts as "failure" and becomes "success" only after the record has been found and
        // published to the request.
        String nextPage = "failure";
        // Declared outside the try so the finally block can reach it; it stays null on the early
        // returns that happen before getConnection, which is why the finally block checks for
        // null.
        Connection connection = null;
        try
        {
            Sh_AccessFlowForm viewAfForm = (Sh_AccessFlowForm)form;
            getResources(request);
            String datasourceName = request.getParameter("datasource");
            // A null name and an empty name are rejected with the same message key.
            if(datasourceName == null || datasourceName.equals(""))
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward("failure");
            }
            // A name that InventoryTreeServlet does not know yields null, which is reported with
            // its own message key.
            DataSource dataSource = InventoryTreeServlet.getDatasource(datasourceName);
            if(dataSource == null)
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                nextPage = "failure";
                return mapping.findForward(nextPage);
            }
            connection = dataSource.getConnection();
            // A ServiceId attribute already set on this request takes priority, and the form's
            // service id is used only when that attribute is null or empty. For example, a request
            // carrying ServiceId "S1" loads S1 even if the form holds "S2".
            String selectedServiceName = (String)request.getAttribute("ServiceId");
            if(selectedServiceName == null || selectedServiceName.equals(""))
                selectedServiceName = viewAfForm.getServiceid();
            // A null result means no row matched the key, which leads to the "not-found" forward
            // rather than "failure".
            Sh_AccessFlow current = Sh_AccessFlow.findByPrimaryKey(connection, selectedServiceName);
            if(current == null)
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return mapping.findForward("not-found");
            }
            // Reads every field of the loaded record, including the three status fields held in
            // the af-prefixed locals, and the block below writes each one back through its
            // matching setter with the value just read.
            String serviceid = current.getServiceid();
            String customerid = current.getCustomerid();
            String servicename = current.getServicename();
            String initiationdate = current.getInitiationdate();
            String activationdate = current.getActivationdate();
            String modificationdate = current.getModificationdate();
            String state = current.getState();
            String type = current.getType();
            String contactperson = current.getContactperson();
            String comments = current.getComments();
            String marker = current.getMarker();
            String uploadstatus = current.getUploadstatus();
            String dbprimarykey = current.getDbprimarykey();
            String siteid = current.getSiteid();
            String vlanid = current.getVlanid();
            String afPe_status = current.getPe_status();
            String afCe_status = current.getCe_status();
            String afAccessnw_status = current.getAccessnw_status();
            current.setServiceid(serviceid);
            current.setCustomerid(customerid);
            current.setServicename(servicename);
            current.setInitiationdate(initiationdate);
            current.setActivationdate(activationdate);
            current.setModificationdate(modificationdate);
            current.setState(state);
            current.setType(type);
            current.setContactperson(contactperson);
            current.setComments(comments);
            current.setMarker(marker);
            current.setUploadstatus(uploadstatus);
            current.setDbprimarykey(dbprimarykey);
            current.setSiteid(siteid);
            current.setVlanid(vlanid);
            current.setPe_status(afPe_status);
            current.setCe_status(afCe_status);
            current.setAccessnw_status(afAccessnw_status);
            // The view page finds the record under this attribute name.
            request.setAttribute("Sh_AccessFlow", current);
            nextPage = "success";
            actionForward = mapping.findForward(nextPage);
        }
        catch(SQLException sqle)
        {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // String.valueOf turns a null message into the text "null", and newlines become spaces
            // so the message fits on one line where it is shown.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
            nextPage = "failure";
            actionForward = mapping.findForward(nextPage);
        }
        finally
        {
            // Runs after every return inside the try, including the early error returns; close
            // failures are swallowed so they cannot replace the forward that was already chosen.
            try
            {
                if(connection != null)
                    connection.close();
            }
            catch(Exception ex) { }
        }
        return actionForward;
    }
}
