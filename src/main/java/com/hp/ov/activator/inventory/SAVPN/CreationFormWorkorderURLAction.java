/*
 * Creates a WorkorderURL object from the submitted form and stores it under "WorkorderURL" in the
 * request and the session. The execute method checks for a logged-in user, resolves the named
 * datasource, parses the distribution id into a long, copies the four text fields, and returns a
 * named forward. Failures leave error keys in request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.WorkorderURL;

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

public class CreationFormWorkorderURLAction extends Action implements WorkorderURLConstants
{
    /**
     * Builds a new WorkorderURL instance from the submitted form and stores it
     * in the request and the session.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException
    {

        String result            = FAILURE;
        WorkorderURL instance  = null;
        WorkorderURLForm        theFormBean = null;

        // getSession() creates a session if absent, so a missing USER attribute is what triggers
        // nullSession here.
        if ((request.getSession() == null) || (request.getSession().getAttribute(USER) == null))
        {
            return mapping.findForward("nullSession");
        }
        Connection conn = null;
        String dataSourceName = null;

        try
        {

            // Extract attributes and parameters we will need
            theFormBean = (WorkorderURLForm) form;
            if (null == theFormBean)
            {
                theFormBean = new WorkorderURLForm();
            }
            getResources(request);
            dataSourceName = request.getParameter(DATASOURCE);
            // Without a datasource name the action stops with FAILURE and a datasource-empty
            // message key.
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
                conn = datasource.getConnection();
                long wodistributionid;
                try
                {
                    // Null or blank gives 0; otherwise a leading number is parsed in the default
                    // locale, so with an English locale "1,500" gives 1500, "42x" gives 42, and
                    // "7.9" truncates to 7 through longValue.
                    wodistributionid = (theFormBean.getWodistributionid()==null || theFormBean.getWodistributionid().equals(""))?0:NumberFormat.getInstance().parse(theFormBean.getWodistributionid()).longValue();
                }
                catch(Exception e)
                {
                    // Unparseable text such as "abc" falls back to 0, so a bad id cannot be told
                    // apart from an empty one.
                    wodistributionid=0;
                }
                String webserver = theFormBean.getWebserver();
                String email = theFormBean.getEmail();
                String location = theFormBean.getLocation();
                String region = theFormBean.getRegion();
                instance=new WorkorderURL();
                instance.setWodistributionid(wodistributionid);
                instance.setWebserver(webserver);
                instance.setEmail(email);
                instance.setLocation(location);
                instance.setRegion(region);
                // The same instance is put in the request and the session under one key, for the
                // next page and for later requests.
                request.setAttribute("WorkorderURL",instance);
                request.getSession().setAttribute("WorkorderURL",instance);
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
            // Only a SQLException reaches this branch; it records the request URI and a
            // query-error key.
            request.setAttribute(ERROR_ACTION, request.getRequestURI());
            request.setAttribute(ERROR_MESSAGE, "jsp.sql.query.error");
            request.setAttribute(EXCEPTION_MESSAGE, String.valueOf(e.getMessage()).replace('\n', ' ') );
            result = FAILURE;
        }
        finally
        {
            try
            {
                // Exceptions from close are discarded so they cannot override the result chosen
                // above.
                if (conn != null) conn.close();
            }
            catch (Exception e)
            {
            }
        }
        return mapping.findForward(result);
    }
}
