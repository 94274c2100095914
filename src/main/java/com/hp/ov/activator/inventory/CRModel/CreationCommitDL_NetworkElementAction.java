/*
 * Creates a network element from a submitted form inside one database transaction. execute checks
 * for a logged-in user, looks up a DataSource named by the "datasource" request parameter and
 * opens a connection with auto-commit off. It then copies the form onto a DL_NetworkElement,
 * encrypts both password fields and parses the last-update text. Next it runs executeGuiStorage,
 * store and executeGuiPostStorage in that order, then commits. The outcome is the forward name
 * success, error, failure or nullSession, plus request attributes that describe any error; the two
 * hooks are empty here and exist to be overridden.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_NetworkElement;
import com.hp.ov.activator.util.EncryptDecryptCore;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Controller for storing an instance of the DL_NetworkElementForm.
 */
public class CreationCommitDL_NetworkElementAction extends Action implements DL_NetworkElementConstants {

/**
 * Override this method for implementing an action before the object is stored in the database.
 */
public void executeGuiStorage(Connection connection, HttpServletRequest request,
                          HttpServletResponse response, DL_NetworkElement networkelementToStore, DL_NetworkElementForm form) throws Exception
{
  // Override this method
}

/**
 * Override this method for implementing an action after the object has been stored in the database.
 */
public void executeGuiPostStorage(Connection connection, HttpServletRequest request,
                             HttpServletResponse response, DL_NetworkElement networkelementForStore, DL_NetworkElementForm form)
        throws Exception
{
  // Override this method
}

/**
 * The forward name shows the outcome: "success" after a commit, "error" when storing or a hook
 * throws or the connection cannot be set up, "failure" when the datasource or timestamp is bad,
 * and "nullSession" when no user is logged in.
 */
public ActionForward execute(ActionMapping mapping,
                             ActionForm form,
                             HttpServletRequest request,
                             HttpServletResponse response)
        throws IOException, ServletException, ParseException, Exception {

  // Session checker for avoiding non-authenticated accesses
  if(request.getSession()!=null){
    // Requests whose session has no "user" attribute skip all work and fall through to the
    // nullSession forward at the end of the method.
    if(request.getSession().getAttribute("user")!=null) {

    // Timestamps must match day-month-year with a 24-hour time, separated by dashes and colons;
    // text with no time part fails to parse.
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

    // First of all, initialize all variables for executing later the action.
    ActionForward actionForward = null;
    Connection connection = null;

    // This default stays only when the datasource parameter is empty or names no known DataSource.
    String codeAction = "failure";

    try {

      // Initializing the DL_GenericObject

      DL_NetworkElement networkelementForStore = null;

      // Initializing variables specific of the DL_NetworkElement

      DL_NetworkElementForm networkelementForm = (DL_NetworkElementForm) form;
      getResources(request);
      // FIRST of all, we will check if the datasource has arrived to the Procedure
      String datasource = request.getParameter("datasource");
      if (datasource != null && !datasource.equals("")) {

        DataSource ds = InventoryTreeServlet.getDatasource(datasource);

        if (ds != null) {
          connection = ds.getConnection();
          // With auto-commit off, the store and both hooks succeed or fail as one unit, because
          // nothing is kept until the commit below.
          connection.setAutoCommit(false);

          // First of all, get the values of the Table Columns..
          networkelementForStore = new DL_NetworkElement();

          //////////// Field section ///////////////
          
          networkelementForStore.setNnmi_id(networkelementForm.getNnmi_id());
          networkelementForStore.setNetwork(networkelementForm.getNetwork());
          networkelementForStore.setName(networkelementForm.getName());
          networkelementForStore.setDescription(networkelementForm.getDescription());
          networkelementForStore.setLocation(networkelementForm.getLocation());
          networkelementForStore.setIp(networkelementForm.getIp());
          networkelementForStore.setManagement_ip(networkelementForm.getManagement_ip());
          networkelementForStore.setManagementinterface(networkelementForm.getManagementinterface());
          if (networkelementForm.getPwpolicyenabled()==null) { /* DO NOTHING */ }
          // new Boolean(String) is true only for "true" in any letter case; null or any other text
          // gives false, so an unchecked box stores false.
          networkelementForStore.setPwpolicyenabled(new Boolean(networkelementForm.getPwpolicyenabled()));
          networkelementForStore.setPwpolicy(networkelementForm.getPwpolicy());
          networkelementForStore.setUsernameenabled(new Boolean(networkelementForm.getUsernameenabled()));
          networkelementForStore.setUsername(networkelementForm.getUsername());
          networkelementForStore.setPassword(networkelementForm.getPassword());
          
          // The element keeps the output of EncryptDecryptCore.encrypt, which replaces the plain
          // value set on the line above.
          networkelementForStore.setPassword(EncryptDecryptCore.encrypt(networkelementForm.getPassword()));
          networkelementForStore.setEnablepassword(networkelementForm.getEnablepassword());
          
          // The enable password is handled the same way: the encrypted form replaces the plain
          // value set just before.
          networkelementForStore.setEnablepassword(EncryptDecryptCore.encrypt(networkelementForm.getEnablepassword()));
          
          networkelementForStore.setVendor(networkelementForm.getVendor());
          networkelementForStore.setOsversiongroup(networkelementForm.getOsversiongroup());
          networkelementForStore.setOsversion(networkelementForm.getOsversion());
          networkelementForStore.setElementtypegroup(networkelementForm.getElementtypegroup());
          networkelementForStore.setElementtype(networkelementForm.getElementtype());
          networkelementForStore.setSerialnumber(networkelementForm.getSerialnumber());
          networkelementForStore.setRole(networkelementForm.getRole());
          networkelementForStore.setAdminstate(networkelementForm.getAdminstate());
          networkelementForStore.setLifecyclestate(networkelementForm.getLifecyclestate());
          networkelementForStore.setRocommunity(networkelementForm.getRocommunity());
          networkelementForStore.setRwcommunity(networkelementForm.getRwcommunity());
          networkelementForStore.setNnmi_uuid(networkelementForm.getNnmi_uuid());
          if (!networkelementForm.getNnmi_lastupdate().equals("")) {
            try {
              networkelementForStore.setNnmi_lastupdate(sdf.parse(networkelementForm.
                  getNnmi_lastupdate()));
            }
            catch (Exception e) {
              request.setAttribute("ERROR_ACTION", request.getRequestURI());
              request.setAttribute("ERROR_MESSAGE",
                                   "nnmi_lastupdate.error.format");
              // This return still runs the finally block, so the connection is closed; nothing has
              // been stored yet, so no rollback is needed.
              return mapping.findForward("failure");
            }
          }
          else networkelementForStore.setNnmi_lastupdate("");
          networkelementForStore.setStatename(networkelementForm.getStatename());

          // Exceptions thrown from here down, including from commit, are caught by the handler
          // below and never reach the outer SQLException handler.
          try {
            // Then, execute the user defined method for verifying constraints, etc
            executeGuiStorage(connection, request, response, networkelementForStore, networkelementForm);

            // Finally, execute the storage.
            networkelementForStore.store(connection);

            // Execute the user defined action after the user defined object has been stored in DB
            executeGuiPostStorage(connection, request, response, networkelementForStore, networkelementForm);

            connection.commit();
            request.setAttribute("NNMi_Id", "" + networkelementForStore.getNnmi_id());
            
            request.setAttribute("___refreshTree", "true");
            // A non-null actionForward marks success and is returned directly after the connection
            // is closed.
            actionForward = mapping.findForward("success");
          }
          catch (Exception e) {
            // Undo whatever was stored before the failure
            if (connection != null) {
              try {
                // The rollback discards whatever store or the hooks wrote before the failure; any
                // error from the rollback itself is dropped so that the first error is the one
                // reported.
                connection.rollback();
              }
              catch (SQLException rollbackError) {}
            }
            codeAction = "error";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
            String message = e.getMessage();
            if (message == null){
              message = "null";
            }
            // Newlines are turned into spaces, so "a\nb" becomes "a b" and the text fits on one
            // line in the error page.
            request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n', ' '));
          }
        }
        else {
          codeAction = "failure";
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
        }
      }
      else {
        codeAction = "failure";
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
      }
    }
    catch (SQLException sql) {
      // Only SQL errors from opening the connection or turning off auto-commit land here, since
      // later errors are caught by the inner handler.
      codeAction = "error";
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
      // String.valueOf turns a null message into the text "null", the same result as the null
      // check in the inner handler.
      request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sql.getMessage()).replace('\n', ' '));
    }
    finally {
      try {
        // The connection is closed on every path, including the early timestamp return, and errors
        // on close are ignored.
        if (connection != null) connection.close();
      }
      catch (Exception e) {}
    }
    if(actionForward != null)return actionForward;

    // If we arrive over here is because we will do a forward without error managing
    // definitions.
    // Getting the forward that we have to marche in this case.
    actionForward = mapping.findForward(codeAction);

    // The forward is looked up by the code set on whichever branch ran, "failure" or "error".
    return actionForward;
    }
  }else{
    return mapping.findForward("nullSession");
  }
  // Reached when a session exists but holds no "user" attribute.
  return mapping.findForward("nullSession");
}
}
