package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Link;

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
 * Controller for storing an instance of the DL_LinkForm.
 */
public class CreationCommitDL_LinkAction extends Action implements DL_LinkConstants {

/**
 * Override this method for implementing an action before the object is stored in the database.
 */
public void executeGuiStorage(Connection connection, HttpServletRequest request,
                          HttpServletResponse response, DL_Link linkToStore, DL_LinkForm form) throws Exception
{
  // Override this method
}

/**
 * Override this method for implementing an action after the object has been stored in the database.
 */
public void executeGuiPostStorage(Connection connection, HttpServletRequest request,
                             HttpServletResponse response, DL_Link linkForStore, DL_LinkForm form)
        throws Exception
{
  // Override this method
}

/**
 * Stores one DL_Link from the submitted form in a single transaction and picks the forward:
 * "success" after commit, "error" when storing fails, "failure" for a missing datasource or a bad
 * date, and "nullSession" when no user is logged in.
 */
public ActionForward execute(ActionMapping mapping,
                             ActionForm form,
                             HttpServletRequest request,
                             HttpServletResponse response)
        throws IOException, ServletException, ParseException, Exception {

  // Session checker for avoiding non-authenticated accesses
  if(request.getSession()!=null){
    // getSession() creates a session when none exists, so this user attribute is the real gate;
    // without it control falls through to the nullSession return at the end.
    if(request.getSession().getAttribute("user")!=null) {

    // A new formatter per request, because SimpleDateFormat is not safe to share between threads.
    // Input must give day, month and year, then the time.
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

    // First of all, initialize all variables for executing later the action.
    ActionForward actionForward = null;
    Connection connection = null;

    String codeAction = "failure";

    try {

      // Initializing the DL_GenericObject

      DL_Link linkForStore = null;

      // Initializing variables specific of the DL_Link

      DL_LinkForm linkForm = (DL_LinkForm) form;
      getResources(request);
      // FIRST of all, we will check if the datasource has arrived to the Procedure
      String datasource = request.getParameter("datasource");
      if (datasource != null && !datasource.equals("")) {

        DataSource ds = InventoryTreeServlet.getDatasource(datasource);

        if (ds != null) {
          connection = ds.getConnection();
          // With auto-commit off, both hooks and the store form one transaction, so the catch
          // below can roll them back together.
          connection.setAutoCommit(false);

          // First of all, get the values of the Table Columns..
          linkForStore = new DL_Link();

          //////////// Field section ///////////////
          
          linkForStore.setNnmi_id(linkForm.getNnmi_id());
          linkForStore.setName(linkForm.getName());
          linkForStore.setNe1_nnmi_id(linkForm.getNe1_nnmi_id());
          linkForStore.setTp1_nnmi_id(linkForm.getTp1_nnmi_id());
          linkForStore.setNe2_nnmi_id(linkForm.getNe2_nnmi_id());
          linkForStore.setTp2_nnmi_id(linkForm.getTp2_nnmi_id());
          linkForStore.setType(linkForm.getType());
          linkForStore.setNnmi_uuid(linkForm.getNnmi_uuid());
          // An empty date string is stored as empty instead of being parsed.
          if (!linkForm.getNnmi_lastupdatedata().equals("")) {
            try {
              linkForStore.setNnmi_lastupdatedata(sdf.parse(linkForm.
                  getNnmi_lastupdatedata()));
            }
            catch (Exception e) {
              request.setAttribute("ERROR_ACTION", request.getRequestURI());
              request.setAttribute("ERROR_MESSAGE",
                                   "nnmi_lastupdatedata.error.format");
              // Nothing has been stored yet, so no rollback is needed; the finally block still
              // closes the connection.
              return mapping.findForward("failure");
            }
          }
          else linkForStore.setNnmi_lastupdatedata("");
          linkForStore.setStatename(linkForm.getStatename());

          try {
            // Then, execute the user defined method for verifying constraints, etc
            executeGuiStorage(connection, request, response, linkForStore, linkForm);

            // Finally, execute the storage.
            linkForStore.store(connection);

            // Execute the user defined action after the user defined object has been stored in DB
            executeGuiPostStorage(connection, request, response, linkForStore, linkForm);

            // The commit comes after the post-storage hook, so a failure in that hook also undoes
            // the stored link.
            connection.commit();
            request.setAttribute("NNMi_Id", "" + linkForStore.getNnmi_id());
            
            request.setAttribute("___refreshTree", "true");
            actionForward = mapping.findForward("success");
          }
          catch (Exception e) {
            // Undo whatever was stored before the failure
            if (connection != null) {
              try {
                // A failed rollback is ignored so that the original store error is still the one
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
            // Newlines become spaces so the message stays on one line.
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
      // Reached when getting or configuring the connection fails, which happens before the inner
      // try.
      codeAction = "error";
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
      request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sql.getMessage()).replace('\n', ' '));
    }
    finally {
      try {
        // Runs on every path, including the early return on a bad date. Errors from close are
        // ignored.
        if (connection != null) connection.close();
      }
      catch (Exception e) {}
    }
    // Only the success path sets actionForward; every other path uses the forward named by
    // codeAction.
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
