/*
 * Loads one RC record by key from the datasource named in the request, merges the non-empty form
 * fields over its stored values, and puts the result in the request and the session for the update
 * page. Steps run in order: session check, datasource lookup, key taken from the _pk_ parameter or
 * the form, record fetch, hash of the record as read, then merge. Once a connection is opened, the
 * finally block closes it on every exit from the try block. The result is one of the forwards
 * nullSession, failure, not-found or success.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.RC;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateFormRCAction extends Action implements RCConstants
{
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException
    {
    	// Check the existence of a valid session.
    	if (request.getSession() == null || request.getSession().getAttribute("user") == null)
    		return mapping.findForward("nullSession");
    	
        // Stays failure unless the try block runs to its end; only SQLException is caught, so any
        // other exception leaves execute after finally has closed the connection.
        String forward = "failure";

        Connection conn = null;
        try
        {
            // Declare the datamembers
            String _pk_ = null;

            // Retrieve the data members from the form
            RCForm rCForm = (RCForm) form;

            this.getResources(request);

            // Name of the datasource
            String datasourceName = request.getParameter("datasource");

            // Check the datasource paramter
            if (datasourceName == null || datasourceName.equals(""))
            {
                // Empty datasource name: the error page gets the request URI and a message key,
                // and no connection has been opened yet.
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward("failure");
            }
            
            // Get the datasource
            DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
            // A name the inventory servlet cannot resolve gives null and is reported under its own
            // message key.
            if (ds != null)
                conn = ds.getConnection();
            else
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return mapping.findForward("failure");
            }
            // Get the primary key from the request
            _pk_ = request.getParameter("_pk_");

            // Handle empty primary key passed by form
            if (_pk_ == null || _pk_.equals(""))
            {
                // A missing or empty _pk_ falls back to the form's rcname, so the lookup then uses
                // whatever name the form holds.
                _pk_ = rCForm.getRcname();
            }

            // Retrieve the data member from the database
            RC rC = RC.findByPrimaryKey(conn, _pk_);
            
            // Calculate the hash value from the object from database
            long hashValue = ActivatorUtils.calculateHashValue(rC);
            
            // Set the hash value as a request parameter
            request.setAttribute("__HASH_CODE", String.valueOf(hashValue));

            // Handle null data member
            if (rC == null)
            {
                // The hash was taken from the record before any form value is merged, so it
                // reflects the stored state; a missing record forwards to not-found.
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return mapping.findForward("not-found");
            }

            // Get the identification data members for the current object
            java.lang.String id_rcname = rC.getRcname();
            // Each stored value is kept unless a non-empty form value replaces it below.
            java.lang.String id_vpnname = rC.getVpnname();
            java.lang.String id_l3vpnid = rC.getL3vpnid();
            java.lang.String id_asn = rC.getAsn();
            java.lang.String id_rtexport = rC.getRtexport();
            java.lang.String id_rtimport = rC.getRtimport();
            java.lang.String id_type = rC.getType();

            // Set the editable data members
            try { id_rcname = rCForm.getRcname() != null && !rCForm.getRcname().equals("") ? rCForm.getRcname() : id_rcname; } catch (Exception e) {}
            // Same rule as the rcname line: a null or "" form value keeps the stored one, so the
            // form cannot clear a field. Example: stored "A" with form "" gives "A", and form "B"
            // gives "B". If a getter throws, the exception is swallowed and the stored value
            // stays.
            try { id_vpnname = rCForm.getVpnname() != null && !rCForm.getVpnname().equals("") ? rCForm.getVpnname() : id_vpnname; } catch (Exception e) {}
            try { id_l3vpnid = rCForm.getL3vpnid() != null && !rCForm.getL3vpnid().equals("") ? rCForm.getL3vpnid() : id_l3vpnid; } catch (Exception e) {}
            try { id_asn = rCForm.getAsn() != null && !rCForm.getAsn().equals("") ? rCForm.getAsn() : id_asn; } catch (Exception e) {}
            try { id_rtexport = rCForm.getRtexport() != null && !rCForm.getRtexport().equals("") ? rCForm.getRtexport() : id_rtexport; } catch (Exception e) {}
            try { id_rtimport = rCForm.getRtimport() != null && !rCForm.getRtimport().equals("") ? rCForm.getRtimport() : id_rtimport; } catch (Exception e) {}
            try { id_type = rCForm.getType() != null && !rCForm.getType().equals("") ? rCForm.getType() : id_type; } catch (Exception e) {}

            // Transfer the data entered on the form to the data member object
            rC.setRcname( id_rcname );
            // The merged value goes back into the form so the page shows it; null stays null,
            // because "" + null would give the text "null".
            if (id_rcname != null)
	            		rCForm.setRcname("" + id_rcname);
	            else
            		rCForm.setRcname(null);
            
            rC.setVpnname( id_vpnname );
            if (id_vpnname != null)
	            		rCForm.setVpnname("" + id_vpnname);
	            else
            		rCForm.setVpnname(null);
            
            rC.setL3vpnid( id_l3vpnid );
            if (id_l3vpnid != null)
	            		rCForm.setL3vpnid("" + id_l3vpnid);
	            else
            		rCForm.setL3vpnid(null);
            
            rC.setAsn(id_asn);
            if (id_asn != null)
	            		rCForm.setAsn("" + id_asn);
	            else
            		rCForm.setAsn(null);            
            
            rC.setRtexport( id_rtexport );
            if (id_rtexport != null)
	            		rCForm.setRtexport("" + id_rtexport);
	            else
            		rCForm.setRtexport(null);
            
            rC.setRtimport( id_rtimport );
            if (id_rtimport != null)
	            		rCForm.setRtimport("" + id_rtimport);
	            else
            		rCForm.setRtimport(null);
            
            rC.setType( id_type );
            if (id_type != null)
	            		rCForm.setType("" + id_type);
	            else
            		rCForm.setType(null);
            
            // Set the current object as request parameter
            request.setAttribute("RC", rC);
            
            // Set the current object as session parameter
            request.getSession().setAttribute("RC", rC);

            // Request and session now both hold the merged, unsaved RC under the key RC.
            forward = "success";
        }
        catch (SQLException ex)
        {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // String.valueOf turns a null message into "null"; newlines become spaces so the text
            // fits on one line.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n', ' '));

            forward = "failure";
        }
        finally
        {
            // Errors from close are ignored so they cannot replace the forward already chosen.
            try { if (conn != null) conn.close(); } catch (Exception ex) {}
        }
        
        return mapping.findForward(forward);
    }
}
