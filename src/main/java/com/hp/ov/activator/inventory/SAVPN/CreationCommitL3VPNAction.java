/*
 * Struts action that creates a new L3 VPN record from a submitted form, in the inventory database
 * named by the datasource request parameter. It turns away requests without a session user and
 * opens a connection with autocommit off. It then copies the form into an L3VPN bean and runs
 * executeGuiStorage, the bean's store and executeGuiPostStorage on that connection before
 * committing. Any failure in that sequence rolls the transaction back and routes to the error
 * forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L3VPN;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationCommitL3VPNAction extends CreationCommitVPNAction implements L3VPNConstants
{
    /**
     * Finishes on nullSession, failure, error or success. A wrong form type or any other exception
     * outside the inner try escapes execute, but the finally block still closes the connection.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)  throws IOException, ServletException, ParseException, Exception 
    {
		//Auth
		if ( request.getSession() == null ||(request.getSession()!= null &&request.getSession().getAttribute("user")==null ))
			return mapping.findForward("nullSession") ;
        String retVal = "failure";
        Connection con = null;
        DataSource ds = null;
        
        try {
            retVal = "failure";
            
            L3VPNForm l3vpnform = (L3VPNForm) form;
            getResources(request);
            
            String datasource = request.getParameter("datasource");
            
            // A missing or empty datasource returns failure before a connection is opened.
            if ((datasource == null) || datasource.equals("")) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward("failure");
            } else {
                ds = InventoryTreeServlet.getDatasource(datasource);
                if (ds != null) {
                    con = ds.getConnection();
                    // Autocommit off lets the hooks and store commit or roll back as one unit.
                    con.setAutoCommit(false);
                    
                    L3VPN l3vpn = new L3VPN();
                    
                    // Every form value goes to its bean setter without checks in this method,
                    // including the parent id and route-target fields.
                    l3vpn.setServiceid( l3vpnform.getServiceid());
                    l3vpn.setCustomerid( l3vpnform.getCustomerid());
                    l3vpn.setCustomer( l3vpnform.getCustomer());
                    l3vpn.setContactperson( l3vpnform.getContactperson());
                    l3vpn.setServicename( l3vpnform.getServicename());
                    l3vpn.setName(  l3vpnform.getName());
                    l3vpn.setInitiationdate(  l3vpnform.getInitiationdate());
                    l3vpn.setActivationdate(  l3vpnform.getActivationdate());
                    l3vpn.setModificationdate(  l3vpnform.getModificationdate());
                    l3vpn.setQosprofile_pe(  l3vpnform.getQosprofile_pe());
                    l3vpn.setQosprofile_ce(  l3vpnform.getQosprofile_ce());
                    l3vpn.setState(  l3vpnform.getState());
                    l3vpn.setType(  l3vpnform.getType());
                    l3vpn.setAddressfamily(  l3vpnform.getAddressfamily());
                    l3vpn.setVpntopologytype(  l3vpnform.getVpntopologytype());
                    l3vpn.setRcflag(  l3vpnform.getRcflag());
                    l3vpn.setMulticast(  l3vpnform.getMulticast());
                    l3vpn.setParentid(  l3vpnform.getParentid());
                    l3vpn.setRtexport(  l3vpnform.getRtexport());
                    l3vpn.setRtimport(  l3vpnform.getRtimport());
                    l3vpn.setComments(  l3vpnform.getComments());

                    try {
                        // The pre-storage hook sees the filled bean on the uncommitted connection
                        // and can cancel the save by throwing.
                        executeGuiStorage(con, request, response, l3vpn, l3vpnform);
                        
                        l3vpn.store(con);
                        
                        
                        executeGuiPostStorage(con, request, response, l3vpn, l3vpnform);
                        
                        // Commit follows the hooks and store. ServiceId, as text, and the
                        // ___refreshTree flag are set only when it succeeds.
                        con.commit();
                        request.setAttribute("ServiceId", ""+l3vpn.getServiceid());
                        request.setAttribute("___refreshTree", "true");
                        
                        retVal = "success";
                    } catch (Exception e) {
                        // Rollback discards writes from the hooks and store. Its own failure is
                        // ignored so the original error is reported.
                        if (con != null) {
                            try {
                                con.rollback();
                            } catch (SQLException sqle) {}
                        }
                        
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                        String s = e.getMessage();
                        // A null message becomes "null", and newlines become spaces.
                        if ( s == null) s = "null";
                        request.setAttribute("EXCEPTION_MESSAGE", s.replace('\n', ' '));
                        retVal = "error";
                    }
                } else {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    retVal = "failure";
                }
            }
        } catch (SQLException se) {
            // Catches an SQLException from getting the connection or disabling autocommit.
            // String.valueOf turns a null message into "null".
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(se.getMessage()).replace('\n', ' '));
            retVal = "error";
        } finally {
            // Runs on every exit and closes the connection if one was opened. Close errors are
            // dropped so the forward stays as chosen.
            try {
                if (con != null) {
                    con.close();
                }
            } catch (Exception e) {}
        }
        
        return (mapping.findForward(retVal));
        
    }
    
    /**
     * Hook called before store, sharing the transaction, so changes it makes to the bean are what
     * gets stored.
     */
    public void executeGuiStorage(Connection con, HttpServletRequest request, HttpServletResponse response, L3VPN l3vpn, L3VPNForm l3vpnform) throws Exception {
        // The children classes may implement this method
    }
    
    /**
     * Hook called after store and before commit, so its writes join the same transaction as the
     * VPN record.
     */
    public void executeGuiPostStorage(Connection con, HttpServletRequest request, HttpServletResponse response, L3VPN l3vpn, L3VPNForm l3vpnform) throws Exception {
        // The children classes may implement this method
    }
    
}
