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
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Controller for storing an instance of the DL_NetworkForm.
 */
public class CreationCommitDL_NetworkAction extends Action implements DL_NetworkConstants {

/**
 * Override this method for implementing an action before the object is stored in the database.
 */
public void executeGuiStorage(Connection connection, HttpServletRequest request,
                          HttpServletResponse response, DL_Network networkToStore, DL_NetworkForm form) throws Exception
{
  // Override this method
}

/**
 * Override this method for implementing an action after the object has been stored in the database.
 */
public void executeGuiPostStorage(Connection connection, HttpServletRequest request,
                             HttpServletResponse response, DL_Network networkForStore, DL_NetworkForm form)
        throws Exception
{
  // Override this method
}

/**
 * Stores one DL_Network from the form in one transaction. It forwards to "success" after commit,
 * to "error" if storing fails, to "failure" when the datasource parameter is empty or unknown, and
 * to "nullSession" without a user.
 */
public ActionForward execute(ActionMapping mapping,
                             ActionForm form,
                             HttpServletRequest request,
                             HttpServletResponse response)
        throws IOException, ServletException, ParseException, Exception {

  // Session checker for avoiding non-authenticated accesses
  if(request.getSession()!=null){
    // Because getSession() creates a session if none exists, the user attribute decides access;
    // without it execution reaches the nullSession return at the end.
    if(request.getSession().getAttribute("user")!=null) {

    // First of all, initialize all variables for executing later the action.
    ActionForward actionForward = null;
    Connection connection = null;

    String codeAction = "failure";

    try {

      // Initializing the DL_GenericObject

      DL_Network networkForStore = null;

      // Initializing variables specific of the DL_Network

      DL_NetworkForm networkForm = (DL_NetworkForm) form;
      getResources(request);
      // FIRST of all, we will check if the datasource has arrived to the Procedure
      String datasource = request.getParameter("datasource");
      if (datasource != null && !datasource.equals("")) {

        DataSource ds = InventoryTreeServlet.getDatasource(datasource);

        if (ds != null) {
          connection = ds.getConnection();
          // Turning off auto-commit ties the pre-storage hook, the store and the post-storage hook
          // into one unit for commit or rollback.
          connection.setAutoCommit(false);

          // First of all, get the values of the Table Columns..
          networkForStore = new DL_Network();

          //////////// Field section ///////////////
          
          networkForStore.setId(networkForm.getId());
          networkForStore.setFinalid(networkForm.getFinalid());
          networkForStore.setName(networkForm.getName());
          networkForStore.setStatename(networkForm.getStatename());

          // Any exception from the hooks, the store or the commit lands in the catch below, not in
          // the outer SQLException handler.
          try {
            // Then, execute the user defined method for verifying constraints, etc
            executeGuiStorage(connection, request, response, networkForStore, networkForm);

            // Finally, execute the storage.
            networkForStore.store(connection);

            // Execute the user defined action after the user defined object has been stored in DB
            executeGuiPostStorage(connection, request, response, networkForStore, networkForm);

            connection.commit();
            // Set only after commit, so the success page never sees an id from a rolled-back
            // store.
            request.setAttribute("Id", "" + networkForStore.getId());
            
            request.setAttribute("___refreshTree", "true");
            actionForward = mapping.findForward("success");
          }
          catch (Exception e) {
            // Undo whatever was stored before the failure
            if (connection != null) {
              try {
                // Rollback errors are swallowed so the page shows the store error, not the
                // rollback error.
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
            // A null message is shown as the text "null", and newlines are flattened to spaces.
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
      // Errors from getConnection or setAutoCommit come here; no rollback is tried because nothing
      // was stored.
      codeAction = "error";
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
      request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sql.getMessage()).replace('\n', ' '));
    }
    finally {
      try {
        // Closes the connection whether the store succeeded or failed; close errors are ignored.
        if (connection != null) connection.close();
      }
      catch (Exception e) {}
    }
    // A non-null forward here means the commit succeeded.
    if(actionForward != null)return actionForward;

    // If we arrive over here is because we will do a forward without error managing
    // definitions.
    // Getting the forward that we have to marche in this case.
    actionForward = mapping.findForward(codeAction);

    return actionForward;
    }
  }else{
    return mapping.findForward("nullSession");
  }
  return mapping.findForward("nullSession");
}
}
