/*
 * Builds a Wo_Dist object from the submitted form and publishes it under "Wo_Dist" in the request
 * and the session. The execute method checks for a logged-in user, resolves the datasource named
 * by the request parameter, copies the three text fields unchanged, and then picks a named
 * forward. FAILURE carries error keys in request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Wo_Dist;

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

public class CreationFormWo_DistAction extends Action implements Wo_DistConstants
{
    /**
     * Builds a new Wo_Dist instance from the submitted form and stores it
     * in the request and the session.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException
    {

        String result            = FAILURE;
        Wo_Dist instance  = null;
        Wo_DistForm        theFormBean = null;

        // Because getSession() creates a missing session, the USER attribute effectively decides
        // whether nullSession is returned.
        if ((request.getSession() == null) || (request.getSession().getAttribute(USER) == null))
        {
            return mapping.findForward("nullSession");
        }
        Connection conn = null;
        String dataSourceName = null;

        try
        {

            // Extract attributes and parameters we will need
            theFormBean = (Wo_DistForm) form;
            if (null == theFormBean)
            {
                theFormBean = new Wo_DistForm();
            }
            getResources(request);
            dataSourceName = request.getParameter(DATASOURCE);
            // A blank or missing datasource name ends the request with FAILURE before any lookup;
            // finally then finds no connection.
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
                // A connection failure throws SQLException, which the catch below reports as
                // FAILURE.
                conn = datasource.getConnection();
                String manual = theFormBean.getManual();
                String email = theFormBean.getEmail();
                String webserver = theFormBean.getWebserver();
                instance=new Wo_Dist();
                // The manual, email and webserver values are copied as given, including null when
                // the form left them unset.
                instance.setManual(manual);
                instance.setEmail(email);
                instance.setWebserver(webserver);
                request.setAttribute("Wo_Dist",instance);
                // The session copy keeps the object available to later requests after this
                // forward.
                request.getSession().setAttribute("Wo_Dist",instance);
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
            // A null driver message is stored as "null", and newlines are flattened to spaces.
            request.setAttribute(EXCEPTION_MESSAGE, String.valueOf(e.getMessage()).replace('\n', ' ') );
            result = FAILURE;
        }
        finally
        {
            try
            {
                // Any close error is ignored so the chosen forward still stands.
                if (conn != null) conn.close();
            }
            catch (Exception e)
            {
            }
        }
        return mapping.findForward(result);
    }
}
