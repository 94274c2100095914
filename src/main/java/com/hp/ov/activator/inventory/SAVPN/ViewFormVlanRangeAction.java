/*
 * Loads one VLAN range record by its four-part key and passes it to a view. The user must be
 * logged in, shown by a USER session attribute. The datasource is looked up by name through
 * InventoryTreeServlet, the key parts are read from request attributes or the form, and the row is
 * fetched with VlanRange.findByPrimaryKey. A hit stores the bean on the request and picks SUCCESS.
 * A missing datasource, an unknown row or an SQLException instead sets error attributes and picks
 * a failure forward. The connection is closed in finally whenever one was opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.VlanRange;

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

public class ViewFormVlanRangeAction extends Action implements VlanRangeConstants {

    public ActionForward execute(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response
    ) throws IOException, ServletException {

        // Without a USER attribute the request goes to NULL_SESSION before any database work, so
        // no connection is opened.
        if (request.getSession() == null || request.getSession().getAttribute(USER) == null) {
            return mapping.findForward(NULL_SESSION);
        }

        // Starts as FAILURE; every branch below assigns its own forward before the final lookup.
        String forward = FAILURE;
        VlanRangeForm vlanRangeForm = (VlanRangeForm)form;

        Connection cn = null;
        VlanRange vlanRange = null;

        try {
            getResources(request);
            String datasourceName = request.getParameter(DATASOURCE);

            // This early return happens before any connection exists, so the finally block has
            // nothing to close.
            if (datasourceName == null || datasourceName.equals("")) {
                request.setAttribute(ERROR_ACTION, request.getRequestURI());
                request.setAttribute(ERROR_MESSAGE, "datasource.empty.errorMessage");
                return mapping.findForward(FAILURE);
            }

            DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);
            if (datasource != null) {
                cn = datasource.getConnection();

                // A request attribute set earlier in the same request takes precedence; the form
                // field is used only when the attribute is null or empty. The same rule applies to
                // the three key parts below.
                String vlanrangeid = (String)request.getAttribute(VLANRANGEID_FIELD);
                if (vlanrangeid == null || vlanrangeid.equals("")) {
                    vlanrangeid = vlanRangeForm.getVlanrangeid();
                }

                String usage = (String)request.getAttribute(USAGE_FIELD);
                if (usage == null || usage.equals("")) {
                    usage = vlanRangeForm.getUsage();
                }

                String allocation = (String)request.getAttribute(ALLOCATION_FIELD);
                if (allocation == null || allocation.equals("")) {
                    allocation = vlanRangeForm.getAllocation();
                }

                String region = (String)request.getAttribute(REGION_FIELD);
                if (region == null || region.equals("")) {
                    region = vlanRangeForm.getRegion();
                }

                // Primary Key
                String completeKey=vlanrangeid+"||"+usage+"||"+allocation+"||"+region;

                // The key joins the four parts with "||"; for example id "A", usage "B",
                // allocation "C" and region "D" give "A||B||C||D". A null part is concatenated as
                // the text "null".
                vlanRange = VlanRange.findByPrimaryKey(cn, completeKey);

                // A null result means no row matched the key, which leads to the NOT_FOUND branch.
                if (vlanRange != null) {
                    vlanrangeid = vlanRange.getVlanrangeid();
                    usage = vlanRange.getUsage();
                    allocation = vlanRange.getAllocation();
                    int startvalue = vlanRange.getStartvalue();
                    int endvalue = vlanRange.getEndvalue();
                    String description = vlanRange.getDescription();
                    region = vlanRange.getRegion();

                    ///////////////////////////////////////////////////////////////////////////
                    // Copy the values back into the bean
                    ///////////////////////////////////////////////////////////////////////////
                    vlanRange.setVlanrangeid(vlanrangeid);
                    // Each value set here is the one just read from the same bean.
                    vlanRange.setUsage(usage);
                    vlanRange.setAllocation(allocation);
                    vlanRange.setStartvalue(startvalue);
                    vlanRange.setEndvalue(endvalue);
                    vlanRange.setDescription(description);
                    vlanRange.setRegion(region);

                    // The view reads the record from the request under VLANRANGE_BEAN.
                    request.setAttribute(VLANRANGE_BEAN, vlanRange);
                    forward = SUCCESS;
                } else {
                    request.setAttribute(ERROR_ACTION, request.getRequestURI());
                    request.setAttribute(ERROR_MESSAGE, "jsp.sql.notfound.error");
                    forward = NOT_FOUND;
                }
            } else {
                // A datasource name was given but the lookup returned null.
                request.setAttribute(ERROR_ACTION, request.getRequestURI());
                request.setAttribute(ERROR_MESSAGE, "datasource.not_found_in_session.errorMessage");
                forward = FAILURE;
            }
        } catch(SQLException sqle) {
            request.setAttribute(ERROR_ACTION, request.getRequestURI());
            request.setAttribute(ERROR_MESSAGE, "jsp.sql.query.error");
            // String.valueOf turns a null message into "null" instead of throwing, and newlines
            // become spaces so the text stays on one line.
            request.setAttribute(EXCEPTION_MESSAGE, String.valueOf(sqle.getMessage()).replace('\n', ' '));
            forward = FAILURE;
        } finally {
            try {
                // Any error from close is discarded, so it cannot replace the forward already
                // chosen.
                if (cn != null) cn.close();
            } catch(Exception e) {
            }
        }

        // The chosen name is resolved against the mapping's configured forwards.
        return mapping.findForward(forward);
    }
}
