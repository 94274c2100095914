/*
 * Loads one VLAN range record for an edit and merges non-empty form values over the stored fields.
 * The record is looked up through a data source named in the request, using a four-part composite
 * key. String fields are copied across as they are, while startvalue and endvalue are parsed from
 * form text into ints. The merged values go into both the VlanRange object and the VlanRangeForm,
 * and the object is kept in the request and the session under "VlanRange". Each failure path sets
 * message keys in request attributes and picks its own forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.VlanRange;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateFormVlanRangeAction extends Action implements VlanRangeConstants
{
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException
    {
        // A session lacking a "user" attribute goes straight to "nullSession", before any data
        // source or connection is touched.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) return mapping.findForward("nullSession");

        String result = "failure";
        Connection conn = null;
        DataSource ds = null;

        // An explicit key from the request wins over the key built from the form fields.
        String _pk_ = request.getParameter("_pk_");

        try {

            VlanRangeForm f = (VlanRangeForm) form;

            getResources(request);

            /******************* DATABASE DATASOURCE ******************/

            String datasource = request.getParameter("datasource");

            if (datasource == null || datasource.equals("")) {
                result = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(result);
            }

            // A null here means the name did not resolve, which gets a message key distinct from
            // an empty name.
            ds = InventoryTreeServlet.getDatasource(datasource);

            if (ds == null) {
                result = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return mapping.findForward(result);
            }

            // The finally block closes this connection on every path that follows, including the
            // not-found return.
            conn = ds.getConnection();

            // Without a _pk_ parameter, build the primary key from the form fields
            if (_pk_ == null || _pk_.equals(""))
			_pk_ = "" + f.getVlanrangeid() + "||" + f.getUsage() + "||" + f.getAllocation() + "||" + f.getRegion();

            // The fallback key joins vlanrangeid, usage, allocation and region with "||", in that
            // order; for example "10", "access", "static", "north" give
            // "10||access||static||north". A null part becomes "null".
            VlanRange object = VlanRange.findByPrimaryKey(conn, _pk_);
			// Stored from the lookup result before the null check, so it is set even when no
			// record matches.
			request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(object)));

            if (object != null) {

                String vlanrangeid = object.getVlanrangeid() ;
                String usage = object.getUsage() ;
                String allocation = object.getAllocation() ;
                // The two ints are the defaults for the range bounds. Form text is parsed with
                // NumberFormat in the default locale, and intValue truncates the result. In an
                // English locale, "1,024" gives 1024, "12abc" gives 12 from its leading digits and
                // "3.7" gives 3. Text such as "abc" throws, and the stored value is kept.
                // "5000000000" parses to a long that intValue wraps to 705032704.
                int startvalue = object.getStartvalue() ;
                int endvalue = object.getEndvalue() ;
                String description = object.getDescription() ;
                String region = object.getRegion() ;

                // Populating with new values if entered
                // Field vlanrangeid
                try { vlanrangeid = f.getVlanrangeid() != null && !f.getVlanrangeid().equals("") ? f.getVlanrangeid() : vlanrangeid;} catch (Exception e) {}
                // Field usage
                try { usage = f.getUsage() != null && !f.getUsage().equals("") ? f.getUsage() : usage;} catch (Exception e) {}
                // Field allocation
                try { allocation = f.getAllocation() != null && !f.getAllocation().equals("") ? f.getAllocation() : allocation;} catch (Exception e) {}
                // Field startvalue
                try { startvalue = f.getStartvalue() != null && !f.getStartvalue().equals("") ? NumberFormat.getInstance().parse(f.getStartvalue()).intValue() : startvalue;} catch (Exception e) {}
                // Field endvalue
                try { endvalue = f.getEndvalue() != null && !f.getEndvalue().equals("") ? NumberFormat.getInstance().parse(f.getEndvalue()).intValue() : endvalue;} catch (Exception e) {}
                // Field description
                try { description = f.getDescription() != null && !f.getDescription().equals("") ? f.getDescription() : description;} catch (Exception e) {}
                // Field region
                try { region = f.getRegion() != null && !f.getRegion().equals("") ? f.getRegion() : region;} catch (Exception e) {}

                // Merged values are written to the object and echoed into the form. String fields
                // keep null as null instead of the text "null".
                object.setVlanrangeid(vlanrangeid);
                
                if (vlanrangeid != null) {
                	f.setVlanrangeid("" + vlanrangeid);
                } else { 
                	f.setVlanrangeid(null);
                }
                object.setUsage(usage);
                
                if (usage != null) {
                	f.setUsage("" + usage);
                } else { 
                	f.setUsage(null);
                }
                object.setAllocation(allocation);
                
                if (allocation != null) {
                	f.setAllocation("" + allocation);
                } else { 
                	f.setAllocation(null);
                }
                object.setStartvalue(startvalue);
                
                // An int cannot be null, so there is no null branch; the form gets the normalised
                // digits, for example "1,024" comes back as "1024".
                f.setStartvalue("" + startvalue);
                object.setEndvalue(endvalue);
                
                f.setEndvalue("" + endvalue);
                object.setDescription(description);
                
                if (description != null) {
                	f.setDescription("" + description);
                } else { 
                	f.setDescription(null);
                }
                object.setRegion(region);
                
                if (region != null) {
                	f.setRegion("" + region);
                } else { 
                	f.setRegion(null);
                }

                result = "success";

                request.setAttribute("VlanRange", object);
                // The session copy keeps the merged object available after the request ends.
                request.getSession().setAttribute("VlanRange", object);

            } else {

                // No record under the key: the not-found message key is set and the form is left
                // as submitted.
                result = "not-found";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return mapping.findForward(result);
            }

        } catch (SQLException e) {

            result = "failure";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // A null message becomes "null", and newlines are replaced so the text fits on one
            // line.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
        } finally {
            // Errors from close are ignored so they cannot override the forward chosen above.
            try { if (conn != null) conn.close(); } catch (Exception e) {}
        }

        return mapping.findForward(result);
    }
}
