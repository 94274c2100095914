/*
 * Saves a new access-flow service record from a Struts form. After the session and datasource
 * checks, execute copies every form field onto a fresh Sh_AccessFlow, then runs executeGuiStorage,
 * store and executeGuiPostStorage on one connection with auto-commit off. A commit makes the row
 * permanent and sets the ServiceId and tree-refresh attributes. A failure in those steps is rolled
 * back and reported through the error forward, and the connection is closed on the way out.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_AccessFlow;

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

public class CreationCommitSh_AccessFlowAction extends CreationCommitSh_ServiceAction implements Sh_AccessFlowConstants {

    /**
     * super.execute is never called, so none of the inherited execute logic runs for this form.
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException,
            ServletException,
            ParseException, Exception {

        // The user attribute is the real gate here, because getSession() creates a session rather
        // than returning null.
        if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
            String forward = "failure";

            Connection theConnection = null;
            try {
                Sh_AccessFlowForm theForm = (Sh_AccessFlowForm) form;
                this.getResources(request);
                String datasourceName = request.getParameter("datasource");
                // A missing parameter returns failure at once; the finally block then has no
                // connection to close.
                if (datasourceName == null || datasourceName.equals("")) {
                    forward = "failure";
                    request.setAttribute("ERROR_ACTION",request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
                    return mapping.findForward(forward);
                }
                else
                {
                  DataSource theDataSource = InventoryTreeServlet.getDatasource(datasourceName);
                  // A null DataSource sends control to the else branch, which sets failure without
                  // opening a connection.
                  if (theDataSource != null) {
                    theConnection = theDataSource.getConnection();
                    // Turning auto-commit off makes the following store steps one unit that only
                    // the commit below publishes.
                    theConnection.setAutoCommit(false);
                    Sh_AccessFlow theBean = null;
                    theBean = new Sh_AccessFlow();
                    theBean.setServiceid(theForm.getServiceid());
                                          theBean.setCustomerid( theForm.getCustomerid() );
                                              theBean.setServicename( theForm.getServicename() );
                                          // The three dates are passed on exactly as the form
                                          // holds them, with no parsing or format check in this
                                          // action.
                                          theBean.setInitiationdate( theForm.getInitiationdate() );
                                          theBean.setActivationdate( theForm.getActivationdate() );
                                          theBean.setModificationdate( theForm.getModificationdate() );
                                              theBean.setState( theForm.getState() );
                                              theBean.setType( theForm.getType() );
                                              theBean.setContactperson( theForm.getContactperson() );
                                              theBean.setComments( theForm.getComments() );
                                              theBean.setMarker( theForm.getMarker() );
                                              theBean.setUploadstatus( theForm.getUploadstatus() );
                                              theBean.setDbprimarykey( theForm.getDbprimarykey() );
                                          theBean.setSiteid( theForm.getSiteid() );
                                          theBean.setVlanid( theForm.getVlanid() );
                                              theBean.setPe_status( theForm.getPe_status() );
                                              theBean.setCe_status( theForm.getCe_status() );
                                              theBean.setAccessnw_status( theForm.getAccessnw_status() );

                try {
                    // Hook first, then store, then the post hook, all on the same connection, so
                    // anything they write commits or rolls back together.
                    executeGuiStorage(theConnection, request, response, theBean, theForm);

                    theBean.store(theConnection);
                    executeGuiPostStorage(theConnection, request, response, theBean, theForm);
                    theConnection.commit();
                    // Set only after a successful commit; concatenating with the empty string
                    // turns the id into its text form whatever its type.
                    request.setAttribute("ServiceId","" + theBean.getServiceid());
                    request.setAttribute("___refreshTree", "true");
                    forward = "success";
                } catch (Exception exp) {
                    // A rollback failure is swallowed so the page still shows the exception that
                    // stopped the store.
                    if (theConnection != null)
                        try {
                            theConnection.rollback();} catch (SQLException ex) {
                        }
                    request.setAttribute("ERROR_ACTION",request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");
                    String excMsg = exp.getMessage() ;
                    if (excMsg == null)
                        excMsg = "null";
                    // Replacing newlines keeps the message on one line; a null message becomes the
                    // text "null".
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
                // Catches SQLExceptions thrown before the inner try, for example from
                // getConnection; the inner try already handles failures during storing.
                request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");
                String excMsg = e.getMessage() ;
                if (excMsg == null)
                    excMsg = "null";
                request.setAttribute("EXCEPTION_MESSAGE",excMsg.replace('\n',' '));
                forward = "error";
            } finally {
                try {
                    // Runs on every exit after the connection opens, early returns included, and
                    // close errors never change the forward.
                    if (theConnection != null) {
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

    /**
     * Empty hook called just before store; an override can adjust the bean or throw to abort the
     * whole save.
     */
    public void executeGuiStorage(Connection conn, HttpServletRequest req, HttpServletResponse res,
        Sh_AccessFlow bean, Sh_AccessFlowForm form) throws Exception {
    }

    /**
     * Empty hook called after store and before commit, on the same uncommitted transaction.
     */
    public void executeGuiPostStorage(Connection conn, HttpServletRequest req, HttpServletResponse res,
        Sh_AccessFlow bean, Sh_AccessFlowForm form) throws Exception {
    }


}
