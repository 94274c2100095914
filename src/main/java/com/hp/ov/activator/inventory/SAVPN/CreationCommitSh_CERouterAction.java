/*
 * Saves a new CE router network element from a Struts form. execute verifies a logged-in user and
 * the named DataSource, then opens a connection with auto-commit off. It copies the form's
 * identity, addressing, credential, SNMP community, vendor and state fields onto a fresh
 * Sh_CERouter. The two boolean-like fields are wrapped in Boolean objects on the way.
 * executeGuiStorage, store and executeGuiPostStorage then run as one transaction that is
 * committed, or rolled back on any exception, with the outcome reported through request attributes
 * and a forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_CERouter;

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

public class CreationCommitSh_CERouterAction extends CreationCommitSh_NetworkElementAction implements Sh_CERouterConstants {

    /**
     * No call to super.execute, so the inherited execute does not run for CE routers.
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException,
            ServletException,
            ParseException, Exception {

        // The user attribute is what separates this branch from nullSession, since getSession()
        // creates a missing session rather than returning null.
        if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
            String forward = "failure";

            Connection theConnection = null;
            try {
                Sh_CERouterForm theForm = (Sh_CERouterForm) form;
                this.getResources(request);
                String datasourceName = request.getParameter("datasource");
                // A missing or empty datasource name fails before any connection exists.
                if (datasourceName == null || datasourceName.equals("")) {
                    forward = "failure";
                    request.setAttribute("ERROR_ACTION",request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
                    return mapping.findForward(forward);
                }
                else
                {
                  // When the servlet knows no DataSource by this name, the else branch sets
                  // failure without touching the database.
                  DataSource theDataSource = InventoryTreeServlet.getDatasource(datasourceName);
                  if (theDataSource != null) {
                    theConnection = theDataSource.getConnection();
                    // Auto-commit off groups the hooks and store into one transaction ended by the
                    // commit or rollback below.
                    theConnection.setAutoCommit(false);
                    Sh_CERouter theBean = null;
                    theBean = new Sh_CERouter();
                    // The network element id is the key echoed back as NetworkElementID after a
                    // successful commit.
                    theBean.setNetworkelementid(theForm.getNetworkelementid());
                                          theBean.setNetworkid( theForm.getNetworkid() );
                                              theBean.setName( theForm.getName() );
                                              theBean.setDescription( theForm.getDescription() );
                                              theBean.setLocation( theForm.getLocation() );
                                              theBean.setIp( theForm.getIp() );
                                              theBean.setManagement_ip( theForm.getManagement_ip() );
                                              theBean.setManagementinterface( theForm.getManagementinterface() );
                                          // Boolean accepts either a boolean or a String; for a
                                          // String only "true", ignoring case, gives true, so
                                          // "yes" or "on" would become false. The same holds for
                                          // backup below.
                                          theBean.setUsernameenabled( new Boolean(theForm.getUsernameenabled()) );
                                              theBean.setUsername( theForm.getUsername() );
                                              // Credentials and, further down, SNMP communities
                                              // are copied unchanged from the form to the bean.
                                              theBean.setPassword( theForm.getPassword() );
                                              theBean.setEnablepassword( theForm.getEnablepassword() );
                                              theBean.setVendor( theForm.getVendor() );
                                              theBean.setOsversion( theForm.getOsversion() );
                                              theBean.setElementtype( theForm.getElementtype() );
                                              theBean.setSerialnumber( theForm.getSerialnumber() );
                                              theBean.setRole( theForm.getRole() );
                                              theBean.setState( theForm.getState() );
                                              theBean.setLifecyclestate( theForm.getLifecyclestate() );
                                          theBean.setBackup( new Boolean(theForm.getBackup()) );
                                              theBean.setSchpolicyname( theForm.getSchpolicyname() );
                                              theBean.setRocommunity( theForm.getRocommunity() );
                                              theBean.setRwcommunity( theForm.getRwcommunity() );
                                          // Managed and present are passed straight through,
                                          // unlike the two fields wrapped in Boolean.
                                          theBean.setManaged( theForm.getManaged() );
                                          theBean.setPresent( theForm.getPresent() );
                                              theBean.setMarker( theForm.getMarker() );
                                              theBean.setUploadstatus( theForm.getUploadstatus() );
                                              theBean.setDbprimarykey( theForm.getDbprimarykey() );
                                          theBean.setCe_loopbackpool( theForm.getCe_loopbackpool() );

                try {
                    // The pre-store hook sees the fully populated bean, and an exception from it
                    // aborts the save before store runs.
                    executeGuiStorage(theConnection, request, response, theBean, theForm);

                    theBean.store(theConnection);
                    executeGuiPostStorage(theConnection, request, response, theBean, theForm);
                    // The commit happens only after the post-store hook, so that hook's work joins
                    // the same transaction.
                    theConnection.commit();
                    request.setAttribute("NetworkElementID","" + theBean.getNetworkelementid());
                    request.setAttribute("___refreshTree", "true");
                    forward = "success";
                } catch (Exception exp) {
                    // Any failure in the hooks, store or commit rolls back; a rollback error is
                    // ignored so the original message survives.
                    if (theConnection != null)
                        try {
                            theConnection.rollback();} catch (SQLException ex) {
                        }
                    request.setAttribute("ERROR_ACTION",request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");
                    String excMsg = exp.getMessage() ;
                    if (excMsg == null)
                        excMsg = "null";
                    // Newlines are replaced so the message stays on one line, e.g. "p\nq" shows as
                    // "p q"; a null message shows as "null".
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
                // Covers SQLExceptions before the inner try, such as from getConnection or
                // setAutoCommit; any other exception type propagates out of execute after the
                // finally block.
                request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");
                String excMsg = e.getMessage() ;
                if (excMsg == null)
                    excMsg = "null";
                request.setAttribute("EXCEPTION_MESSAGE",excMsg.replace('\n',' '));
                forward = "error";
            } finally {
                try {
                    // Runs whatever forward was chosen; close errors are dropped so the result
                    // stays as decided.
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
     * Empty pre-store hook on the open transaction; an override may change the bean before it is
     * stored.
     */
    public void executeGuiStorage(Connection conn, HttpServletRequest req, HttpServletResponse res,
        Sh_CERouter bean, Sh_CERouterForm form) throws Exception {
    }

    /**
     * Empty post-store hook; it runs before commit, so an override that throws makes execute roll
     * back and return error.
     */
    public void executeGuiPostStorage(Connection conn, HttpServletRequest req, HttpServletResponse res,
        Sh_CERouter bean, Sh_CERouterForm form) throws Exception {
    }


}
