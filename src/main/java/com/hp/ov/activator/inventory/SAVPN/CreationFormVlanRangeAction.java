/*
 * Converts a submitted VLAN range form into a VlanRange object for the creation flow. The single
 * execute method first checks for a logged-in user. It then requires a datasource request
 * parameter resolved through InventoryTreeServlet, copies the form's text fields, parses the start
 * and end values into ints, and publishes the result under "VlanRange". Every outcome is a named
 * Struts forward: nullSession, SUCCESS, or FAILURE with error keys left in request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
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

public class CreationFormVlanRangeAction extends Action implements VlanRangeConstants
{
    /**
     * Builds a new VlanRange instance from the submitted form and stores it
     * in the request and the session.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException
    {

        String result            = FAILURE;
        VlanRange instance  = null;
        VlanRangeForm        theFormBean = null;

        // request.getSession() creates a session when none exists, so in practice the USER
        // attribute decides this branch and no parsing happens without it.
        if ((request.getSession() == null) || (request.getSession().getAttribute(USER) == null))
        {
            return mapping.findForward("nullSession");
        }
        Connection conn = null;
        String dataSourceName = null;

        try
        {

            // Extract attributes and parameters we will need
            theFormBean = (VlanRangeForm) form;
            // Struts passes a null form when the mapping has no form bean; the empty replacement
            // keeps the getter calls below from throwing.
            if (null == theFormBean)
            {
                theFormBean = new VlanRangeForm();
            }
            getResources(request);
            dataSourceName = request.getParameter(DATASOURCE);
            // A missing or blank datasource parameter returns FAILURE early; the finally block
            // still runs but has no connection to close.
            if (dataSourceName == null || dataSourceName.equals(""))
            {
                result = FAILURE;
                request.setAttribute(ERROR_ACTION, request.getRequestURI());
                request.setAttribute(ERROR_MESSAGE, "datasource.empty.errorMessage");
                return mapping.findForward(result);
            }

            DataSource datasource = InventoryTreeServlet.getDatasource(dataSourceName);
            if (datasource != null)
            {
                // If no connection can be obtained, the SQLException goes to the catch below and
                // the result is FAILURE with the driver's message.
                conn = datasource.getConnection();
                String vlanrangeid = theFormBean.getVlanrangeid();
                String usage = theFormBean.getUsage();
                String allocation = theFormBean.getAllocation();
                int startvalue;
                try
                {
                    // Null or blank gives 0; otherwise NumberFormat parses a leading number in the
                    // default locale, so with an English locale "1,024" gives 1024, "12abc" gives
                    // 12, "4.7" truncates to 4, and "3000000000" wraps through intValue to
                    // -1294967296.
                    startvalue = (theFormBean.getStartvalue()==null || theFormBean.getStartvalue().equals(""))?0:NumberFormat.getInstance().parse(theFormBean.getStartvalue()).intValue();
                }
                catch(Exception e)
                {
                    // Text with no leading number, such as "abc", is stored as 0, the same as an
                    // empty field.
                    startvalue=0;
                }
                int endvalue;
                try
                {
                    // Same rules and fallback as the start value; the two values are parsed
                    // independently and never compared here.
                    endvalue = (theFormBean.getEndvalue()==null || theFormBean.getEndvalue().equals(""))?0:NumberFormat.getInstance().parse(theFormBean.getEndvalue()).intValue();
                }
                catch(Exception e)
                {
                    endvalue=0;
                }
                String description = theFormBean.getDescription();
                String region = theFormBean.getRegion();
                instance=new VlanRange();
                instance.setVlanrangeid(vlanrangeid);
                instance.setUsage(usage);
                instance.setAllocation(allocation);
                instance.setStartvalue(startvalue);
                instance.setEndvalue(endvalue);
                instance.setDescription(description);
                instance.setRegion(region);
                // One instance goes into both the request and the session, so later requests can
                // still read it under the same key.
                request.setAttribute("VlanRange",instance);
                request.getSession().setAttribute("VlanRange",instance);
                result=SUCCESS;
            }
            else
            {
                request.setAttribute(ERROR_ACTION, request.getRequestURI());
                request.setAttribute(ERROR_MESSAGE, "datasource.not_found_in_session.errorMessage");
                result = FAILURE;
            }
        }
        catch (SQLException e)
        {
            request.setAttribute(ERROR_ACTION, request.getRequestURI());
            request.setAttribute(ERROR_MESSAGE, "jsp.sql.query.error");
            // String.valueOf turns a null message into "null", and newlines become spaces so the
            // stored text is one line.
            request.setAttribute(EXCEPTION_MESSAGE, String.valueOf(e.getMessage()).replace('\n', ' ') );
            result = FAILURE;
        }
        finally
        {
            try
            {
                // Close errors are swallowed so they cannot replace the forward already chosen in
                // result.
                if (conn != null) conn.close();
            }
            catch (Exception e)
            {
            }
        }
        return mapping.findForward(result);
    }
}
