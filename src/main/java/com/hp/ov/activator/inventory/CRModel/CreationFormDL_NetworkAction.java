/*
 * Turns a submitted creation form into a DL_Network for display, for logged-in users only. It
 * resolves the data source named by the "datasource" parameter and copies the id, final id, name
 * and state name onto a new object. It then stores that object under "DL_Network" in the request
 * and the session and forwards to "success". The error paths record ERROR_ACTION and ERROR_MESSAGE
 * and forward to "failure".
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Network;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormDL_NetworkAction extends Action implements DL_NetworkConstants {

    public ActionForward execute(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws IOException, ServletException, ParseException {

        // check login
        HttpSession session = request.getSession();
        // A session without a "user" attribute is sent to the "nullSession" forward before
        // anything else happens.
        if (session == null || session.getAttribute("user") == null) return mapping.findForward("nullSession");

        String returnCode = "failure";
        DL_NetworkForm dL_NetworkForm = (DL_NetworkForm)form;
        Connection conn = null;
        DL_Network obj = null;
        String dataSource = null;

        getResources(request);

        // A fresh form stands in for a null one so the getters below need no null check; the
        // object then takes that form's default values.
        if (dL_NetworkForm == null) dL_NetworkForm = new DL_NetworkForm();

        try {
            dataSource = request.getParameter("datasource");

            if (dataSource == null || dataSource.equals(""))
            {   // If <null> dataSource then return 
                returnCode = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(returnCode);
            }

            // if dataSource is defined properly, return datasource from configuration
            DataSource ds = InventoryTreeServlet.getDatasource(dataSource);
            if (ds != null)
            {
                // The connection is only opened and later released in finally. If opening it
                // fails, the SQLException branch is taken instead of "success".
                conn = ds.getConnection();
                String strDL_Network_Id = dL_NetworkForm.getId();
                String strDL_Network_FinalId = dL_NetworkForm.getFinalid();
                String strDL_Network_Name = dL_NetworkForm.getName();
                String strDL_Network_StateName = dL_NetworkForm.getStatename();
                obj = new DL_Network();
                // The four fields are copied unchanged; none is validated or converted here.
                obj.setId(strDL_Network_Id);
                obj.setFinalid(strDL_Network_FinalId);
                obj.setName(strDL_Network_Name);
                obj.setStatename(strDL_Network_StateName);

                // The session entry replaces any earlier "DL_Network" and stays after the request
                // ends, while the request entry serves the page this forward renders.
                request.setAttribute("DL_Network", obj);
                // save obj in session
                session = request.getSession();
                session.setAttribute("DL_Network", obj);
                returnCode = "success";
            } else {
                // If <null> dataSource then return 
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                returnCode = "failure";
            }
        }
        catch (SQLException sqlException)
        {
            returnCode = "failure";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // A null message becomes "null", and newlines are flattened to spaces so the text
            // stays on one line.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlException.getMessage()).replace('\n',' '));
        }
        finally 
        {
            try {
                if (conn != null) conn.close();
            } catch (Exception e) { }
        }

        return mapping.findForward(returnCode);
    }
}
