/*
 * Saves a new setup-CE work order submitted through a Struts form. execute needs a logged-in
 * session and looks up the DataSource named by the datasource parameter. It opens a connection
 * with auto-commit off, copies the form onto a fresh SetupCE_Workorder and parses the creation
 * time strictly as dd-MM-yyyy. executeGuiStorage, the bean's store and executeGuiPostStorage then
 * share that connection and are committed together or rolled back together. The outcome goes back
 * through request attributes and a named forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.SetupCE_Workorder;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.text.SimpleDateFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationCommitSetupCE_WorkorderAction extends Action implements SetupCE_WorkorderConstants {

    /**
     * Returns nullSession without a user, failure for a missing or unknown datasource or an
     * unparsable creation time, error when a store step fails, and success after the commit.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException,
            ServletException,
            ParseException, Exception {

        // getSession() with no argument creates a session when none exists, so the user attribute
        // is what really picks between this branch and nullSession.
        if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
            String forward = "failure";
            // Built on each call, so no formatter instance is shared between concurrent requests.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            sdf.setLenient(false);
            Connection theConnection = null;
            try {
                SetupCE_WorkorderForm theForm = (SetupCE_WorkorderForm) form;
                this.getResources(request);
                String datasourceName = request.getParameter("datasource");
                // Absent and empty parameters are treated alike; the finally block still runs on
                // this return but finds no connection to close.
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
                    // With auto-commit off, the hooks and store below stay invisible until the
                    // explicit commit.
                    theConnection.setAutoCommit(false);
                    SetupCE_Workorder theBean = null;
                    theBean = new SetupCE_Workorder();
                    theBean.setServiceid(theForm.getServiceid());
                                              theBean.setWoname( theForm.getWoname() );
                                              theBean.setWo_content( theForm.getWo_content() );
                        if (!theForm.getCreationtime().equals("")) {
                            try {
                                // The formatter is strict and the whole value must match, so an
                                // out-of-range day or month or trailing text is a format error.
                                String ct = theForm.getCreationtime();
                                ParsePosition pos = new ParsePosition(0);
                                // This form of parse returns null instead of throwing and moves
                                // the index past the text it used; a ten-character value matching
                                // the pattern ends at index 10, so trailing characters leave the
                                // index short of the length.
                                Date parsed = sdf.parse(ct, pos);
                                if (parsed == null || pos.getIndex() != ct.length())
                                    throw new ParseException(ct, pos.getErrorIndex());
                                theBean.setCreationtime(parsed);
                            } catch (Exception e) {
                                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                                request.setAttribute("ERROR_MESSAGE","creationtime.error.format");
                                return mapping.findForward("failure");
                            }
                        }
                        else
                            theBean.setCreationtime("");

                try {
                    // Runs before store, so bean changes made here are what gets stored, and an
                    // exception here stores nothing.
                    executeGuiStorage(theConnection, request, response, theBean, theForm);

                    theBean.store(theConnection);
                    executeGuiPostStorage(theConnection, request, response, theBean, theForm);
                    theConnection.commit();
                    request.setAttribute("ServiceId","" + theBean.getServiceid());
                    request.setAttribute("___refreshTree", "true");
                    forward = "success";
                } catch (Exception exp) {
                    // Any exception from the hooks, store or commit lands here; a failed rollback
                    // is ignored so the original message is the one reported.
                    if (theConnection != null)
                        try {
                            theConnection.rollback();} catch (SQLException ex) {
                        }
                    request.setAttribute("ERROR_ACTION",request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");
                    String excMsg = exp.getMessage() ;
                    if (excMsg == null)
                        excMsg = "null";
                    // Newlines become spaces, so a message "a\nb" reaches the page as "a b"; a
                    // null message shows as the text "null".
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
                // Reached by SQLExceptions raised before the inner try, such as from getConnection
                // or setAutoCommit; other exception types leave execute after the finally block.
                request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");
                String excMsg = e.getMessage() ;
                if (excMsg == null)
                    excMsg = "null";
                request.setAttribute("EXCEPTION_MESSAGE",excMsg.replace('\n',' '));
                forward = "error";
            } finally {
                try {
                    if (theConnection != null) {
                        // Close errors are swallowed so they cannot replace the forward already
                        // chosen.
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
        SetupCE_Workorder bean, SetupCE_WorkorderForm form) throws Exception {
    }

    /**
     * Runs after store and before commit on the same connection; empty here, and an exception from
     * an override rolls the row back and returns error.
     */
    public void executeGuiPostStorage(Connection conn, HttpServletRequest req, HttpServletResponse res,
        SetupCE_Workorder bean, SetupCE_WorkorderForm form) throws Exception {
    }
        }
