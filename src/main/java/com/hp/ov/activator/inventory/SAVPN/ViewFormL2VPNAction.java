/*
 * Shows one L2 VPN service record read-only. The action checks for a logged-in session and
 * resolves the datasource named in the request. It then loads the L2VPN keyed by service id, using
 * the request attribute first and the form's service id otherwise. A found record is exposed as
 * request attribute "L2VPN" with the "success" forward. A blank or unknown datasource or an
 * SQLException gives "failure" with error attributes, and a missing row gives "not-found". The
 * finally block closes the connection on every exit after it has been opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L2VPN;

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

public class ViewFormL2VPNAction extends ViewFormVPNAction implements L2VPNConstants{
    
    public ViewFormL2VPNAction() {
    }
    
    @Override
    public ActionForward execute(ActionMapping aMapping, ActionForm aForm, HttpServletRequest aRequest, HttpServletResponse aResponse) throws IOException, ServletException {
        // A session with no "user" attribute is sent to "nullSession" before any database access.
        if (aRequest.getSession() != null && aRequest.getSession().getAttribute("user") != null) {
            String lForward;
            Connection lConnection = null;
            L2VPNForm lL2VPNForm = null;
            L2VPN lL2VPN = null;
            ActionForward lActionForward = null;
            
            
            try                     {
                
                lForward = "failure";
                // A mismatched form type throws ClassCastException here, which escapes the
                // SQLException handler below.
                lL2VPNForm = (L2VPNForm) aForm;
                getResources(aRequest);
                
                
                String lDatasource = aRequest.getParameter("datasource");
                // Null and "" are both treated as a missing datasource name and end the request
                // before connecting.
                if (lDatasource == null || lDatasource.equals("")) {
                    lForward = "failure";
                    aRequest.setAttribute("ERROR_ACTION", aRequest.getRequestURI());
                    aRequest.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    lActionForward = aMapping.findForward(lForward);
                    return lActionForward;
                }
                DataSource lDs = InventoryTreeServlet.getDatasource(lDatasource);
                if (lDs != null) {
                    lConnection = lDs.getConnection();
                } else {
                    // The name did not resolve to a datasource; no connection exists yet, so
                    // finally has nothing to close.
                    lForward = "failure";
                    aRequest.setAttribute("ERROR_ACTION", aRequest.getRequestURI());
                    aRequest.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    lActionForward = aMapping.findForward(lForward);
                    return lActionForward;
                }
                
                // The "ServiceId" request attribute takes precedence when non-empty; attribute
                // null and form "S9" look up "S9".
                String S_ServiceId = (String) aRequest.getAttribute("ServiceId");
                if (S_ServiceId == null || S_ServiceId.equals("")) {
                    S_ServiceId = lL2VPNForm.getServiceid();
                }
                
                // The finder returns null when no service matches, which leads to the "not-found"
                // forward.
                lL2VPN = L2VPN.findByPrimaryKey(lConnection, S_ServiceId);
                
                if (lL2VPN != null) {
                    
                    String lServiceid = lL2VPN.getServiceid();
                    String lCustomerid = lL2VPN.getCustomerid();
                    String lCustomer = lL2VPN.getCustomer();
                    String lContactperson = lL2VPN.getContactperson();
                    String lServicename = lL2VPN.getServicename();
                    String lName = lL2VPN.getName();
                    // The initiation, activation and modification dates are handled as strings
                    // here, not as Date objects.
                    String lInitiationdate = lL2VPN.getInitiationdate();
                    String lActivationdate = lL2VPN.getActivationdate();
                    String lModificationdate = lL2VPN.getModificationdate();
                    String lState = lL2VPN.getState();
                    String lType = lL2VPN.getType();
                    String lVpntopologytype = lL2VPN.getVpntopologytype();
                    String lInterfacetype = lL2VPN.getInterfacetype();
                    String lVlanid = lL2VPN.getVlanid();
                    String lQosprofile_pe = lL2VPN.getQosprofile_pe();
                    String lQosprofile_ce = lL2VPN.getQosprofile_ce();
                    // Fixed is a primitive boolean, unlike the other fields read here.
                    boolean lFixed = lL2VPN.getFixed();
                    String lComments = lL2VPN.getComments();
                    
                    
                    lL2VPN.setServiceid(lServiceid);
                    lL2VPN.setCustomerid(lCustomerid);
                    lL2VPN.setCustomer(lCustomer);
                    lL2VPN.setContactperson(lContactperson);
                    lL2VPN.setServicename(lServicename);
                    lL2VPN.setName(lName);
                    lL2VPN.setInitiationdate(lInitiationdate);
                    lL2VPN.setActivationdate(lActivationdate);
                    lL2VPN.setModificationdate(lModificationdate);
                    lL2VPN.setState(lState);
                    lL2VPN.setType(lType);
                    lL2VPN.setVpntopologytype(lVpntopologytype);
                    lL2VPN.setInterfacetype(lInterfacetype);
                    lL2VPN.setVlanid(lVlanid);
                    lL2VPN.setQosprofile_pe(lQosprofile_pe);
                    lL2VPN.setQosprofile_ce(lQosprofile_ce);
                    lL2VPN.setFixed(lFixed);
                    lL2VPN.setComments(lComments);
                    
                    // The forwarded page reads the service record from this request attribute.
                    aRequest.setAttribute("L2VPN", lL2VPN);
                    lForward = "success";
                } else {
                    aRequest.setAttribute("ERROR_ACTION", aRequest.getRequestURI());
                    aRequest.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    // The return inside try still triggers finally, so the connection is closed
                    // before the forward is used.
                    lActionForward = aMapping.findForward("not-found");
                    return lActionForward;
                }
                
            } catch (SQLException e) {
                aRequest.setAttribute("ERROR_ACTION", aRequest.getRequestURI());
                aRequest.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // A null message is stored as "null", and newlines become spaces, so "a\nb"
                // becomes "a b".
                aRequest.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
                lForward = "failure";
            } finally {
                // Exceptions from close are dropped so they cannot replace the forward already
                // chosen.
                try {
                    if (lConnection != null) {
                        lConnection.close();
                    }
                } catch (Exception e) {
                }
            }
            
            // Reached only with "success" or after an SQLException, since all other outcomes
            // returned earlier.
            lActionForward = aMapping.findForward(lForward);
            return lActionForward;
        } else {
            return aMapping.findForward("nullSession");
        }
    }
}
