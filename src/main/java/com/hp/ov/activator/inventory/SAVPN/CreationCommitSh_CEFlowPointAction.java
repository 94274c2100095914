/*
 * Saves a new CE flow point from a Struts form. execute checks for a logged-in user, resolves the
 * requested DataSource and opens a connection with auto-commit off. It then copies the form
 * fields, including the QoS profiles and rate limits for each direction, onto a new Sh_CEFlowPoint
 * keyed by terminationpointid. Storing is wrapped by executeGuiStorage and executeGuiPostStorage
 * and committed once, or rolled back if any step throws. Results go back as request attributes and
 * a forward name.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_CEFlowPoint;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationCommitSh_CEFlowPointAction extends CreationCommitSh_FlowPointAction implements Sh_CEFlowPointConstants {

    /**
     * Overrides the inherited execute without calling it, so this action alone decides how the
     * flow point is built and stored.
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException,
            ServletException,
            ParseException, Exception {

        // Without a user attribute the nullSession forward is returned and nothing touches the
        // database.
        if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
            String forward = "failure";

            Connection theConnection = null;
            try {
                Sh_CEFlowPointForm theForm = (Sh_CEFlowPointForm) form;
                this.getResources(request);
                String datasourceName = request.getParameter("datasource");
                // Empty and absent datasource names both end here before any connection is opened.
                if (datasourceName == null || datasourceName.equals("")) {
                    forward = "failure";
                    request.setAttribute("ERROR_ACTION",request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
                    return mapping.findForward(forward);
                }
                else
                {
                  DataSource theDataSource = InventoryTreeServlet.getDatasource(datasourceName);
                  if (theDataSource != null) {
                    theConnection = theDataSource.getConnection();
                    // Auto-commit off keeps the hook work and the store uncommitted until the
                    // single commit below.
                    theConnection.setAutoCommit(false);
                    Sh_CEFlowPoint theBean = null;
                    theBean = new Sh_CEFlowPoint();
                    // The termination point id is also what the success branch reports back as
                    // TerminationPointID.
                    theBean.setTerminationpointid(theForm.getTerminationpointid());
                                          theBean.setAttachmentid( theForm.getAttachmentid() );
                                              theBean.setQosprofile_in( theForm.getQosprofile_in() );
                                              theBean.setQosprofile_out( theForm.getQosprofile_out() );
                                          // Rate limits and QoS profiles are copied as the form
                                          // holds them; this action does no range or consistency
                                          // check.
                                          theBean.setRatelimit_in( theForm.getRatelimit_in() );
                                          theBean.setRatelimit_out( theForm.getRatelimit_out() );
                                              theBean.setMarker( theForm.getMarker() );
                                              theBean.setUploadstatus( theForm.getUploadstatus() );
                                              theBean.setDbprimarykey( theForm.getDbprimarykey() );
                                          theBean.setNe_id( theForm.getNe_id() );

                try {
                    // A pre-store hook that throws stops the save before the bean reaches the
                    // database.
                    executeGuiStorage(theConnection, request, response, theBean, theForm);

                    theBean.store(theConnection);
                    executeGuiPostStorage(theConnection, request, response, theBean, theForm);
                    theConnection.commit();
                    // Reported only after commit succeeds, so the page never sees an id for a row
                    // that was rolled back.
                    request.setAttribute("TerminationPointID","" + theBean.getTerminationpointid());
                    request.setAttribute("___refreshTree", "true");
                    forward = "success";
                } catch (Exception exp) {
                    // Rollback errors are ignored, leaving the store exception as the one shown.
                    if (theConnection != null)
                        try {
                            theConnection.rollback();} catch (SQLException ex) {
                        }
                    request.setAttribute("ERROR_ACTION",request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");
                    String excMsg = exp.getMessage() ;
                    if (excMsg == null)
                        excMsg = "null";
                    // Newlines are flattened to spaces; e.g. "x\ny" is shown as "x y".
                    request.setAttribute("EXCEPTION_MESSAGE",excMsg.replace('\n',' '));
                    return mapping.findForward("error");
                }
              }
                  else
                  {
                      request.setAttribute("ERROR_ACTION",request.getRequestURI());
                      request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
                      forward = "failure";
                  }
              }
            } catch (SQLException e) {
                // database error
                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                // Handles SQLExceptions from obtaining or configuring the connection; failures
                // while storing are handled by the inner catch.
                request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");
                String excMsg = e.getMessage() ;
                if (excMsg == null)
                    excMsg = "null";
                request.setAttribute("EXCEPTION_MESSAGE",excMsg.replace('\n',' '));
                forward = "error";
            } finally {
                try {
                    if (theConnection != null) {
                        // Closed after any outcome that opened it, and a failing close does not
                        // override the forward.
                        theConnection.close();
                    }
                } catch (Exception e) {
                }
            } // finally
            return mapping.findForward(forward);
        } // session ok
        else {
            return mapping.findForward("nullSession");
        }
    }

    public void executeGuiStorage(Connection conn, HttpServletRequest req, HttpServletResponse res,
        Sh_CEFlowPoint bean, Sh_CEFlowPointForm form) throws Exception {
    }

    /**
     * Empty post-store hook; it runs before commit, so an override's exception undoes the stored
     * row.
     */
    public void executeGuiPostStorage(Connection conn, HttpServletRequest req, HttpServletResponse res,
        Sh_CEFlowPoint bean, Sh_CEFlowPointForm form) throws Exception {
    }


}
