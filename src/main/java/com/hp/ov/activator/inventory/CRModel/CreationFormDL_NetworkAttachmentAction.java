/*
 * Prepares a DL_NetworkAttachment creation form for a logged-in user. Each of its two fields goes
 * through a list-of-values lookup on the connection. Each lookup returns a map whose "value"
 * replaces the submitted text in both the new object and the form. Its "label" and "listOfValues"
 * entries are exposed as request attributes for the page. The finished object is stored under
 * "DL_NetworkAttachment" in request and session, and the error paths forward to "failure" with
 * error attributes set.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_NetworkAttachment;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormDL_NetworkAttachmentAction extends Action implements DL_NetworkAttachmentConstants {

    public ActionForward execute(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws IOException, ServletException, ParseException {

        // check login
        HttpSession session = request.getSession();
        // Without a "user" session attribute the request is sent to "nullSession" straight away.
        if (session == null || session.getAttribute("user") == null) return mapping.findForward("nullSession");

        String returnCode = "failure";
        DL_NetworkAttachmentForm dL_NetworkAttachmentForm = (DL_NetworkAttachmentForm)form;
        Connection conn = null;
        DL_NetworkAttachment obj = null;
        String dataSource = null;

        getResources(request);

        if (dL_NetworkAttachmentForm == null) dL_NetworkAttachmentForm = new DL_NetworkAttachmentForm();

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
                // The connection must be open before the two lookups below, which both use it. A
                // failure here or inside a lookup that throws SQLException ends in the catch
                // block.
                conn = ds.getConnection();
                String strDL_NetworkAttachment_NE_NNMi_Id = dL_NetworkAttachmentForm.getNe_nnmi_id();
                String strDL_NetworkAttachment_Network = dL_NetworkAttachmentForm.getNetwork();
                DL_NetworkAttachment networkAttachment = new DL_NetworkAttachment();

                // The lookup receives the submitted ne_nnmi_id and returns a map read by three
                // keys. A key that is absent gives null, and that null is passed on as is.
                HashMap oHashMap = DL_NetworkAttachment.ne_nnmi_idListOfValues(conn, strDL_NetworkAttachment_NE_NNMi_Id);
                // The casts assume a String under "value" and "label" and an ArrayList under
                // "listOfValues". Another type would throw ClassCastException, which the
                // SQLException handler does not catch.
                String strValue = (String)oHashMap.get("value");
                String strShowValue = (String)oHashMap.get("label");
                ArrayList aListValues = (ArrayList)oHashMap.get("listOfValues");
                networkAttachment.setNe_nnmi_id(strValue);
                // Writing the looked-up value back into the form makes the re-rendered form show
                // the value the lookup chose, not the raw submission.
                dL_NetworkAttachmentForm.setNe_nnmi_id(strValue);
                request.setAttribute("NE_NNMi_IdShowValue", strShowValue);
                request.setAttribute("NE_NNMi_IdListOfValues", aListValues);

                // The same map is reused for the network lookup. Its three entries overwrite the
                // local variables, so the order of the two lookups does not matter.
                oHashMap = DL_NetworkAttachment.networkListOfValues(conn, strDL_NetworkAttachment_Network);
                strValue = (String)oHashMap.get("value");
                strShowValue = (String)oHashMap.get("label");
                aListValues = (ArrayList)oHashMap.get("listOfValues");
                networkAttachment.setNetwork(strValue);
                dL_NetworkAttachmentForm.setNetwork(strValue);
                request.setAttribute("NetworkShowValue", strShowValue);
                request.setAttribute("NetworkListOfValues", aListValues);

                // Only obj is published. networkAttachment is the working copy filled above.
                obj = networkAttachment;

                // The session copy replaces any earlier "DL_NetworkAttachment" and lasts beyond
                // this request.
                request.setAttribute("DL_NetworkAttachment", obj);
                // save obj in session
                session = request.getSession();
                session.setAttribute("DL_NetworkAttachment", obj);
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
            // A null message is stored as "null", and newlines become spaces.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlException.getMessage()).replace('\n',' '));
        }
        finally 
        {
            try {
                // Runs on every exit from the try, including the early return. An error while
                // closing is dropped so the chosen forward stands.
                if (conn != null) conn.close();
            } catch (Exception e) { }
        }

        return mapping.findForward(returnCode);
    }
}
