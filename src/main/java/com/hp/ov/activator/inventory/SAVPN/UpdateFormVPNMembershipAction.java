/*
 * Loads one VPN membership record for an edit and merges any non-empty form values over the stored
 * ones. It checks for a logged-in user, resolves a data source named in the request, and looks the
 * record up by a primary key. The merged values are written into both the VPNMembership object and
 * the VPNMembershipForm. The object is then placed in the request and the session. Outcomes go
 * through the Struts forwards "nullSession", "failure", "not-found" and "success", and each error
 * path sets message keys in request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.VPNMembership;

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

public class UpdateFormVPNMembershipAction extends Action implements VPNMembershipConstants
{
    /**
     * Steps run in a fixed order: session check, data source lookup, connection, key, lookup,
     * merge. Each failing step sets ERROR_ACTION to the request URI and ERROR_MESSAGE to a message
     * key before it forwards.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException
    {
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) return mapping.findForward("nullSession");

        // Stays "failure" unless the record is found and merged; the final forward uses it after
        // an SQLException.
        String result = "failure";
        Connection conn = null;
        DataSource ds = null;

        // Read before the try block; a key given in the request takes priority over one built from
        // the form fields.
        String _pk_ = request.getParameter("_pk_");

        try {

            VPNMembershipForm f = (VPNMembershipForm) form;

            getResources(request);

            /******************* DATABASE DATASOURCE ******************/

            String datasource = request.getParameter("datasource");

            if (datasource == null || datasource.equals("")) {
                result = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(result);
            }

            // A name that resolves to no data source gets its own message key, separate from the
            // missing-name case.
            ds = InventoryTreeServlet.getDatasource(datasource);

            if (ds == null) {
                result = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return mapping.findForward(result);
            }

            // From here on the connection is open, and the finally block closes it, including on
            // the not-found return.
            conn = ds.getConnection();

            // Without a _pk_ parameter, build the primary key from the form fields
            if (_pk_ == null || _pk_.equals(""))
			_pk_ = "" + f.getVpnid() + "||" + f.getSiteid();

            // The key joins vpnid and siteid with "||", so "V1" and "S2" give "V1||S2". A null
            // form field becomes the text "null" through string concatenation. A null result is
            // treated as not found.
            VPNMembership object = VPNMembership.findByPrimaryKey(conn, _pk_);
			// Computed from the looked-up object and set before the null check, so this attribute
			// is present on both the found and not-found paths.
			request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(object)));

            if (object != null) {

                // Stored values are the defaults. Each field below is replaced only by a non-null,
                // non-empty form string, and an exception while reading a field keeps the stored
                // value.
                String vpnid = object.getVpnid() ;
                String siteid = object.getSiteid() ;
                String sitename = object.getSitename() ;
                String vpnname = object.getVpnname() ;
                String sitenameid = object.getSitenameid() ;
                String vpnnameid = object.getVpnnameid() ;

                // Populating with new values if entered
                // Field vpnid
                try { vpnid = f.getVpnid() != null && !f.getVpnid().equals("") ? f.getVpnid() : vpnid;} catch (Exception e) {}
                // Field siteid
                try { siteid = f.getSiteid() != null && !f.getSiteid().equals("") ? f.getSiteid() : siteid;} catch (Exception e) {}
                // Field sitename
                try { sitename = f.getSitename() != null && !f.getSitename().equals("") ? f.getSitename() : sitename;} catch (Exception e) {}
                // Field vpnname
                try { vpnname = f.getVpnname() != null && !f.getVpnname().equals("") ? f.getVpnname() : vpnname;} catch (Exception e) {}
                // Field sitenameid
                try { sitenameid = f.getSitenameid() != null && !f.getSitenameid().equals("") ? f.getSitenameid() : sitenameid;} catch (Exception e) {}
                // Field vpnnameid
                try { vpnnameid = f.getVpnnameid() != null && !f.getVpnnameid().equals("") ? f.getVpnnameid() : vpnnameid;} catch (Exception e) {}

                // Each merged value goes into the object and is mirrored into the form, so the
                // page shows what the object holds; a null stays null rather than becoming "null".
                object.setVpnid(vpnid);
                
                if (vpnid != null) {
                	f.setVpnid("" + vpnid);
                } else { 
                	f.setVpnid(null);
                }
                object.setSiteid(siteid);
                
                if (siteid != null) {
                	f.setSiteid("" + siteid);
                } else { 
                	f.setSiteid(null);
                }
                object.setSitename(sitename);
                
                if (sitename != null) {
                	f.setSitename("" + sitename);
                } else { 
                	f.setSitename(null);
                }
                object.setVpnname(vpnname);
                
                if (vpnname != null) {
                	f.setVpnname("" + vpnname);
                } else { 
                	f.setVpnname(null);
                }
                object.setSitenameid(sitenameid);
                
                if (sitenameid != null) {
                	f.setSitenameid("" + sitenameid);
                } else { 
                	f.setSitenameid(null);
                }
                object.setVpnnameid(vpnnameid);
                
                if (vpnnameid != null) {
                	f.setVpnnameid("" + vpnnameid);
                } else { 
                	f.setVpnnameid(null);
                }

                result = "success";

                request.setAttribute("VPNMembership", object);
                // The session copy keeps the merged object available after this request ends.
                request.getSession().setAttribute("VPNMembership", object);

            } else {

                result = "not-found";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return mapping.findForward(result);
            }

        } catch (SQLException e) {

            result = "failure";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // String.valueOf turns a null message into "null", and newlines become spaces so the
            // text stays on one line.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
        } finally {
            // Close errors are ignored so they cannot replace the forward already chosen.
            try { if (conn != null) conn.close(); } catch (Exception e) {}
        }

        return mapping.findForward(result);
    }
}
