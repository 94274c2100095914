package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_NetworkAttachment;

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
 * Controller for storing an instance of the DL_NetworkAttachmentForm.
 */
public class CreationCommitDL_NetworkAttachmentAction extends Action implements DL_NetworkAttachmentConstants {

/**
 * Override this method for implementing an action before the object is stored in the database.
 */
public void executeGuiStorage(Connection connection, HttpServletRequest request,
                          HttpServletResponse response, DL_NetworkAttachment networkattachmentToStore, DL_NetworkAttachmentForm form) throws Exception
{
  // Override this method
}

/**
 * Override this method for implementing an action after the object has been stored in the database.
 */
public void executeGuiPostStorage(Connection connection, HttpServletRequest request,
                             HttpServletResponse response, DL_NetworkAttachment networkattachmentForStore, DL_NetworkAttachmentForm form)
        throws Exception
{
  // Override this method
}

/**
 * Stores a DL_NetworkAttachment built from its two form fields in one transaction. The result is
 * "success" after commit, "error" on a store failure, "failure" for an empty or unknown
 * datasource, or "nullSession" without a user.
 */
public ActionForward execute(ActionMapping mapping,
                             ActionForm form,
                             HttpServletRequest request,
                             HttpServletResponse response)
        throws IOException, ServletException, ParseException, Exception {

  // Session checker for avoiding non-authenticated accesses
  if(request.getSession()!=null){
    // getSession() never returns null because it creates a session when needed. A missing user
    // attribute therefore ends at the nullSession return after this block.
    if(request.getSession().getAttribute("user")!=null) {

    // First of all, initialize all variables for executing later the action.
    ActionForward actionForward = null;
    Connection connection = null;

    String codeAction = "failure";

    try {

      // Initializing the DL_GenericObject

      DL_NetworkAttachment networkattachmentForStore = null;

      // Initializing variables specific of the DL_NetworkAttachment

      DL_NetworkAttachmentForm networkattachmentForm = (DL_NetworkAttachmentForm) form;
      getResources(request);
      // FIRST of all, we will check if the datasource has arrived to the Procedure
      String datasource = request.getParameter("datasource");
      if (datasource != null && !datasource.equals("")) {

        // A null DataSource is reported as not found and goes to "failure", not "error".
        DataSource ds = InventoryTreeServlet.getDatasource(datasource);

        if (ds != null) {
          connection = ds.getConnection();
          // Auto-commit is off so that the hooks and the store commit or roll back together.
          connection.setAutoCommit(false);

          // First of all, get the values of the Table Columns..
          networkattachmentForStore = new DL_NetworkAttachment();

          //////////// Field section ///////////////
          
          networkattachmentForStore.setNe_nnmi_id(networkattachmentForm.getNe_nnmi_id());
          // Only these two fields are copied. Any check on them has to happen in
          // executeGuiStorage, which runs before the store.
          networkattachmentForStore.setNetwork(networkattachmentForm.getNetwork());

          // Exceptions of any type from the hooks, the store or the commit are caught below and
          // turned into the "error" forward.
          try {
            // Then, execute the user defined method for verifying constraints, etc
            executeGuiStorage(connection, request, response, networkattachmentForStore, networkattachmentForm);

            // Finally, execute the storage.
            networkattachmentForStore.store(connection);

            // Execute the user defined action after the user defined object has been stored in DB
            executeGuiPostStorage(connection, request, response, networkattachmentForStore, networkattachmentForm);

            connection.commit();
            // Both values go to the success page. They are set only after the commit has gone
            // through.
            request.setAttribute("NE_NNMi_Id", "" + networkattachmentForStore.getNe_nnmi_id());
            request.setAttribute("Network", "" + networkattachmentForStore.getNetwork());
            
            request.setAttribute("___refreshTree", "true");
            actionForward = mapping.findForward("success");
          }
          catch (Exception e) {
            // Undo whatever was stored before the failure
            if (connection != null) {
              try {
                // If the rollback itself fails, that is ignored so the store error stays the
                // reported one.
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
            // A null message becomes "null", and newlines become spaces to keep it on one line.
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
      // Covers failures in getConnection or setAutoCommit. Nothing has been stored at that point,
      // so no rollback is attempted.
      codeAction = "error";
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
      request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sql.getMessage()).replace('\n', ' '));
    }
    finally {
      try {
        // Runs on success and on every error path; exceptions from close are dropped.
        if (connection != null) connection.close();
      }
      catch (Exception e) {}
    }
    // Only a successful commit sets actionForward; otherwise codeAction picks the forward.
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
