/*
 * Shows one L2AccessFlow record loaded by service id, covering customer, naming, date and state
 * fields, several status strings and a boolean vlanmapping flag. After the session check, it
 * resolves the named data source, opens one connection, runs findByPrimaryKey and publishes the
 * bean as the request attribute "L2AccessFlow". A missing data source leads to "failure", no row
 * to "not-found", a SQLException to "failure" with the exception text attached, and a found row to
 * "success". The connection is closed in the finally block whichever way the try ends.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L2AccessFlow;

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
     * Inherits from ViewFormAccessFlowAction but overrides execute without calling the parent's
     * version, so only the logic below runs for this mapping. The form must be an
     * L2AccessFlowForm, or the cast throws a ClassCastException that is not caught here.
     */
    public class ViewFormL2AccessFlowAction extends ViewFormAccessFlowAction implements L2AccessFlowConstants {



	public ViewFormL2AccessFlowAction() {
		super();
	}

    public ActionForward execute(ActionMapping mapping,
                                     ActionForm form,
                                     HttpServletRequest request,
                                     HttpServletResponse response)
            throws IOException, ServletException {
	    
        // With no "user" attribute in the session, the request goes to "nullSession" before any
        // lookup.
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
        L2AccessFlow l2accessflow = null;

        try {
            L2AccessFlowForm actionForm = (L2AccessFlowForm)form;
            getResources(request);
            String datasourceName = request.getParameter("datasource");
            // Rejects a null or empty datasource parameter with a message key and returns before
            // any connection exists.
            if ((datasourceName == null) || (datasourceName.equals(""))){
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }
            // A name with no matching data source fails with its own message key; getConnection
            // can throw a SQLException, which the catch below handles.
            DataSource dsBean = InventoryTreeServlet.getDatasource(datasourceName);
            if (dsBean != null){
                connection = dsBean.getConnection();
            } else {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return mapping.findForward("failure");
            }
            // A non-empty "ServiceId" request attribute overrides the form; if the attribute is
            // null or "", the form's service id is used instead.
            String serviceid = (String)request.getAttribute("ServiceId");
            if ((serviceid==null) || (serviceid.equals(""))){
            	serviceid=actionForm.getServiceid();
            }
            l2accessflow = L2AccessFlow.findByPrimaryKey(connection,serviceid);
            // Null means there is no row for the id, which is reported as "not-found" with the
            // jsp.sql.notfound.error key.
            if (l2accessflow == null){
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return mapping.findForward("not-found");
            }
            // The three date fields are read as strings, so no date parsing or formatting happens
            // here.
            String l2af_serviceid = l2accessflow.getServiceid();
            String l2af_customerid = l2accessflow.getCustomerid();
            String l2af_customer = l2accessflow.getCustomer();
            String l2af_servicename = l2accessflow.getServicename();
            String l2af_name = l2accessflow.getName();
            String l2af_vpnname = l2accessflow.getVpnname();
            String l2af_initiationdate = l2accessflow.getInitiationdate();
            String l2af_activationdate = l2accessflow.getActivationdate();
            String l2af_modificationdate = l2accessflow.getModificationdate();
            String l2af_state = l2accessflow.getState();
            String l2af_type = l2accessflow.getType();
            String l2af_contactperson = l2accessflow.getContactperson();
            String l2af_comments = l2accessflow.getComments();
            String l2af_siteid = l2accessflow.getSiteid();
            String l2af_vlanid = l2accessflow.getVlanid();
            String l2af_pe_status = l2accessflow.getPe_status();
            String l2af_ce_status = l2accessflow.getCe_status();
            String l2af_accessnw_status = l2accessflow.getAccessnw_status();
            String l2af_asbr_status = l2accessflow.getAsbr_status();
            boolean l2af_vlanmapping = l2accessflow.getVlanmapping();
            String l2af_interfacetype = l2accessflow.getInterfacetype();
            // Each value read above goes back into its own setter, in the same order, before the
            // bean is exposed.
            l2accessflow.setServiceid(l2af_serviceid);
            l2accessflow.setCustomerid(l2af_customerid);
            l2accessflow.setCustomer(l2af_customer);
            l2accessflow.setServicename(l2af_servicename);
            l2accessflow.setName(l2af_name);
            l2accessflow.setVpnname(l2af_vpnname);
            l2accessflow.setInitiationdate(l2af_initiationdate);
            l2accessflow.setActivationdate(l2af_activationdate);
            l2accessflow.setModificationdate(l2af_modificationdate);
            l2accessflow.setState(l2af_state);
            l2accessflow.setType(l2af_type);
            l2accessflow.setContactperson(l2af_contactperson);
            l2accessflow.setComments(l2af_comments);
            l2accessflow.setSiteid(l2af_siteid);
            l2accessflow.setVlanid(l2af_vlanid);
            l2accessflow.setPe_status(l2af_pe_status);
            l2accessflow.setCe_status(l2af_ce_status);
            l2accessflow.setAccessnw_status(l2af_accessnw_status);
            l2accessflow.setAsbr_status(l2af_asbr_status);
            l2accessflow.setVlanmapping(l2af_vlanmapping);
            l2accessflow.setInterfacetype(l2af_interfacetype);
            request.setAttribute("L2AccessFlow", l2accessflow);
            forward = "success";
        }
        catch (SQLException ex){
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // String.valueOf maps a null message to "null", and each newline becomes a space, so
            // "x\ny" reads "x y".
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n', ' '));
            forward = "failure";
        }
        finally {
            try {
                // Errors from close are ignored so the forward picked above is returned; the
                // connection stays null on paths that return before getConnection.
                if (connection != null) connection.close();
            }
            catch (Exception ex){
            }
        }

        return mapping.findForward(forward);
    }

}
