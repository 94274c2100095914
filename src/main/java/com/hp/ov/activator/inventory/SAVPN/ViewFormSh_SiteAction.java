/*
 * Looks up one Sh_Site record by its key and hands it to a view page through the request. The
 * single execute method checks the session for a logged-in user, resolves a data source from the
 * "datasource" request parameter, opens a connection, loads the bean and stores it under the
 * request attribute "Sh_Site". Each failure path picks a named forward and leaves ERROR_ACTION and
 * ERROR_MESSAGE request attributes for the target page. The finally block closes the connection on
 * every path where one was opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_Site;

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

public class ViewFormSh_SiteAction extends ViewFormSh_ServiceAction implements Sh_SiteConstants {

    /**
     * Returns the forward chosen by the first check that fails, or "success" once the record is
     * loaded; the forward names used here are plain literals rather than constants.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        // Check if user is logged in
        if ((request.getSession() == null) || request.getSession().getAttribute("user") == null) {
            // A missing "user" session attribute ends the request here, before any data source
            // lookup or connection is made.
            return mapping.findForward("nullSession");
        }

        // Declared outside the try so the finally block can reach it; it stays null on paths that
        // leave before a connection is opened, and the close is then skipped.
        Connection conn = null;
        ActionForward forward = null;
        String databaseName = null;

        try {
            // The cast expects the mapping to bind this action to a Sh_SiteForm; any other form
            // type throws ClassCastException, which is not caught here, though the finally block
            // still runs.
            Sh_SiteForm f = (Sh_SiteForm) form;
            getResources(request);
            databaseName = request.getParameter("datasource");
            // A missing parameter and an empty string both take this branch; the return inside the
            // try still passes through finally, where conn is still null.
            if (databaseName == null || databaseName.equals("")) {
                forward = mapping.findForward("failure");
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return forward;
            }
            // A null result falls through to the else branch below, which reports a different
            // message key from the empty-name case.
            DataSource ds = InventoryTreeServlet.getDatasource(databaseName);
            if(ds != null) {
                conn = ds.getConnection();
                // A "ServiceId" request attribute set earlier in the same request wins over the
                // form field: attribute "S1" with form value "S2" loads S1, while an absent or
                // empty attribute loads S2.
                String serviceid = (String) request.getAttribute("ServiceId");
                if (serviceid == null || serviceid.equals("")) {
                    serviceid = f.getServiceid();
                }
                // The lookup runs on the open connection; a null result means no row for that key
                // and is routed to "not-found".
                Sh_Site bean = Sh_Site.findByPrimaryKey(conn, serviceid);
                if (bean == null) {
                    forward = mapping.findForward("not-found");
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return forward;
                }
                String serviceidBeanValue = bean.getServiceid();
                String customeridBeanValue = bean.getCustomerid();
                String servicenameBeanValue = bean.getServicename();
                String initiationdateBeanValue = bean.getInitiationdate();
                String activationdateBeanValue = bean.getActivationdate();
                String modificationdateBeanValue = bean.getModificationdate();
                String stateBeanValue = bean.getState();
                String typeBeanValue = bean.getType();
                String contactpersonBeanValue = bean.getContactperson();
                String commentsBeanValue = bean.getComments();
                String markerBeanValue = bean.getMarker();
                String uploadstatusBeanValue = bean.getUploadstatus();
                String dbprimarykeyBeanValue = bean.getDbprimarykey();
                String remoteasnBeanValue = bean.getRemoteasn();
                String ospf_areaBeanValue = bean.getOspf_area();
                String siteofoirginBeanValue = bean.getSiteoforigin();
                boolean managedBeanValue = bean.getManaged();
                String multicastBeanValue = bean.getMulticast();
                String postaladdressBeanValue = bean.getPostaladdress();
                bean.setServiceid(serviceidBeanValue);
                bean.setCustomerid(customeridBeanValue);
                bean.setServicename(servicenameBeanValue);
                bean.setInitiationdate(initiationdateBeanValue);
                bean.setActivationdate(activationdateBeanValue);
                bean.setModificationdate(modificationdateBeanValue);
                bean.setState(stateBeanValue);
                bean.setType(typeBeanValue);
                bean.setContactperson(contactpersonBeanValue);
                bean.setComments(commentsBeanValue);
                bean.setMarker(markerBeanValue);
                bean.setUploadstatus(uploadstatusBeanValue);
                bean.setDbprimarykey(dbprimarykeyBeanValue);
                bean.setRemoteasn(remoteasnBeanValue);
                bean.setOspf_area(ospf_areaBeanValue);
                bean.setSiteoforigin(siteofoirginBeanValue);
                bean.setManaged(managedBeanValue);
                bean.setMulticast(multicastBeanValue);
                bean.setPostaladdress(postaladdressBeanValue);
                // The view page reads the record from this attribute name.
                request.setAttribute("Sh_Site", bean);
                forward = mapping.findForward("success");
            }
            else {
                // Reached when the named data source could not be resolved; no connection was
                // opened, so the finally block has nothing to close.
                forward = mapping.findForward("failure");
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            }
        }
        catch(SQLException e) {
            // Covers failures from getConnection and from the lookup alike, since both run inside
            // this try.
            forward = mapping.findForward("failure");
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // String.valueOf turns a null message into the text "null", and newlines become
            // spaces, so "bad\nquery" is stored as "bad query".
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
        }
        finally {
            try {
                // Close errors are swallowed so they cannot replace the forward already chosen or
                // hide an exception already leaving the method.
                if (conn != null) conn.close();
            }
            catch (Exception closeEx) {
            }
        }

        // Holds "success", "failure" or the data source failure forward here; the early returns
        // above bypass this line.
        return forward;
    }


}
