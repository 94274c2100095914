/*
 * Loads one VRF record for an edit and overlays non-empty form values on the stored vrfname,
 * ne_id, rd and rd_asn. The record is found through a data source named in the request and a
 * composite key. The merged values go into both the VRF object and the VRFForm, and the object is
 * stored in the request and the session under "VRF". Missing session user, data source problems,
 * an unknown key and SQL errors each lead to their own forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.VRF;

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

public class UpdateFormVRFAction extends Action implements VRFConstants
{
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException
    {
        // Without a "user" session attribute no database work is done and "nullSession" is
        // returned.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) return mapping.findForward("nullSession");

        // Only the found-and-merged path changes this to "success"; after an SQLException the
        // final forward still uses "failure".
        String result = "failure";
        Connection conn = null;
        DataSource ds = null;

        String _pk_ = request.getParameter("_pk_");

        try {

            VRFForm f = (VRFForm) form;

            getResources(request);

            /******************* DATABASE DATASOURCE ******************/

            String datasource = request.getParameter("datasource");

            if (datasource == null || datasource.equals("")) {
                result = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(result);
            }

            // An empty name and an unknown name give different message keys, so the error page can
            // tell them apart.
            ds = InventoryTreeServlet.getDatasource(datasource);

            if (ds == null) {
                result = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return mapping.findForward(result);
            }

            conn = ds.getConnection();

            // Without a _pk_ parameter, build the primary key from the form fields
            if (_pk_ == null || _pk_.equals(""))
			_pk_ = "" + f.getVrfname() + "||" + f.getNe_id();

            // With no _pk_ parameter the key is vrfname and ne_id joined by "||", so "VRF_A" and
            // "17" give "VRF_A||17". A null form field appears as "null" in the key.
            VRF object = VRF.findByPrimaryKey(conn, _pk_);
			// Set before the null check, from whatever the lookup returned.
			request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(object)));

            if (object != null) {

                // Stored values are the baseline. A form field overrides one only when it is
                // non-null and non-empty, and a failure reading it leaves the stored value.
                String vrfname = object.getVrfname() ;
                String ne_id = object.getNe_id() ;
                String rd = object.getRd() ;
                String rd_asn = object.getRd_asn() ;

                // Populating with new values if entered
                // Field vrfname
                try { vrfname = f.getVrfname() != null && !f.getVrfname().equals("") ? f.getVrfname() : vrfname;} catch (Exception e) {}
                // Field ne_id
                try { ne_id = f.getNe_id() != null && !f.getNe_id().equals("") ? f.getNe_id() : ne_id;} catch (Exception e) {}
                // Field rd
                try { rd = f.getRd() != null && !f.getRd().equals("") ? f.getRd() : rd;} catch (Exception e) {}
                // Field rd_asn
                try { rd_asn = f.getRd_asn() != null && !f.getRd_asn().equals("") ? f.getRd_asn() : rd_asn;} catch (Exception e) {}

                // Object and form receive the same merged value. The null branch keeps a null
                // field null in the form instead of the text "null".
                object.setVrfname(vrfname);
                
                if (vrfname != null) {
                	f.setVrfname("" + vrfname);
                } else { 
                	f.setVrfname(null);
                }
                object.setNe_id(ne_id);
                
                if (ne_id != null) {
                	f.setNe_id("" + ne_id);
                } else { 
                	f.setNe_id(null);
                }
                object.setRd(rd);
                
                if (rd != null) {
                	f.setRd("" + rd);
                } else { 
                	f.setRd(null);
                }
                object.setRd_asn(rd_asn);
                
                if (rd_asn != null) {
                	f.setRd_asn("" + rd_asn);
                } else { 
                	f.setRd_asn(null);
                }

                result = "success";

                request.setAttribute("VRF", object);
                // Storing the object in the session as well keeps it past this request.
                request.getSession().setAttribute("VRF", object);

            } else {

                // The method returns here without changing the form, but the finally block still
                // closes the connection.
                result = "not-found";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return mapping.findForward(result);
            }

        } catch (SQLException e) {

            result = "failure";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // A null exception message shows as "null"; newlines are flattened to spaces.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
        } finally {
            // Any exception from close is swallowed so the forward decided above stands.
            try { if (conn != null) conn.close(); } catch (Exception e) {}
        }

        return mapping.findForward(result);
    }
}
