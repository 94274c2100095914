/*
 * Builds a DL_Link from a submitted creation form so that a following page can show it. It first
 * checks that a user is logged in. It then resolves the data source named in the request and
 * copies every form field onto a new DL_Link, turning the last-update text into a Date. Finally it
 * publishes the object under "DL_Link" in both the request and the session and forwards to
 * "success". The empty-name, unknown-name and SQL-error paths set error attributes and forward to
 * "failure", and the connection taken from the data source is closed in finally.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Link;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormDL_LinkAction extends Action implements DL_LinkConstants {

    public ActionForward execute(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws IOException, ServletException, ParseException {

        // check login
        HttpSession session = request.getSession();
        // With no "user" attribute the method returns "nullSession" at once. No data source is
        // touched and no error attribute is set on this path.
        if (session == null || session.getAttribute("user") == null) return mapping.findForward("nullSession");

        String returnCode = "failure";
        DL_LinkForm dL_LinkForm = (DL_LinkForm)form;
        Connection conn = null;
        DL_Link obj = null;
        String dataSource = null;

        getResources(request);

        // date format of the last update field
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        Date date;

        if (dL_LinkForm == null) dL_LinkForm = new DL_LinkForm();

        try {
            dataSource = request.getParameter("datasource");

            // A missing parameter and an empty string are treated alike. The early return still
            // passes through finally, where conn is still null, so nothing is closed.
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
                // If getting the connection throws SQLException, the object is never built and
                // control goes to the catch below with conn still null.
                conn = ds.getConnection();
                String strDL_Link_NNMi_id = dL_LinkForm.getNnmi_id();
                String strDL_Link_Name = dL_LinkForm.getName();
                String strDL_Link_NE1_NNMi_id = dL_LinkForm.getNe1_nnmi_id();
                String strDL_Link_TP1_NNMi_id = dL_LinkForm.getTp1_nnmi_id();
                String strDL_Link_NE2_NNMi_id = dL_LinkForm.getNe2_nnmi_id();
                String strDL_Link_TP2_NNMi_id = dL_LinkForm.getTp2_nnmi_id();
                String strDL_Link_Type = dL_LinkForm.getType();
                String strDL_Link_NNMi_Uuid = dL_LinkForm.getNnmi_uuid();
                String strDL_Link_NNMi_LastUpdateData = dL_LinkForm.getNnmi_lastupdatedata();
                // The text must read day-month-year, then 24-hour time with seconds, as in the
                // pattern. Null, empty or unparseable text leaves date null rather than failing
                // the request. Because parse reads from the start and may stop early, characters
                // after a valid prefix are ignored.
                if(strDL_Link_NNMi_LastUpdateData != null && !strDL_Link_NNMi_LastUpdateData.equals("")) {
                    try {
                        date = sdf.parse(strDL_Link_NNMi_LastUpdateData);
                    } catch (Exception dateException) {
                        date = null;
                    }
                } else date = null;
                String strDL_Link_StateName = dL_LinkForm.getStatename();
                obj = new DL_Link();
                obj.setNnmi_id(strDL_Link_NNMi_id);
                obj.setName(strDL_Link_Name);
                obj.setNe1_nnmi_id(strDL_Link_NE1_NNMi_id);
                obj.setTp1_nnmi_id(strDL_Link_TP1_NNMi_id);
                obj.setNe2_nnmi_id(strDL_Link_NE2_NNMi_id);
                obj.setTp2_nnmi_id(strDL_Link_TP2_NNMi_id);
                obj.setType(strDL_Link_Type);
                obj.setNnmi_uuid(strDL_Link_NNMi_Uuid);
                obj.setNnmi_lastupdatedata(date);
                obj.setStatename(strDL_Link_StateName);

                // The request copy serves the page this forward renders. The session copy replaces
                // any earlier "DL_Link" and outlives this request.
                request.setAttribute("DL_Link", obj);
                // save obj in session
                session = request.getSession();
                session.setAttribute("DL_Link", obj);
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
            // String.valueOf turns a null message into "null", and each newline becomes a space,
            // so "bad\nquery" is stored as "bad query".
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
