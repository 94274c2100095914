package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ServiceParameter;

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
 * Struts action that builds one ServiceParameter from the submitted ServiceParameterForm and
 * stores it, together with both custom hooks, in a single transaction on the named datasource.
 */
@SuppressWarnings( { "unused", "unchecked" })
public class CreationCommitServiceParameterAction extends Action implements ServiceParameterConstants {

  /**
   * Stores a new object built from the submitted form in the database given
   * by the "datasource" request parameter, then forwards to "success",
   * "error" or "failure".<br>
   */
  public ActionForward execute(ActionMapping mapping, ActionForm actionForm,
                               HttpServletRequest request,
                               HttpServletResponse response)
  throws IOException, ServletException, ParseException,
         Exception {

    // An error forward
    String errorForward = "failure";

    // An exception message
    String exceptionMessage;

    // A forward to an error page handling the case where the user is not
    // authentified
    if ((request.getSession() == null)
        || (request.getSession().getAttribute("user") == null)) {
      // Checked before any database work, so only a session holding a "user" attribute can store
      // anything.
      return mapping.findForward("nullSession");
    }

    // Variable to return the forward
    String ret = "failure";
    // Stays null until a datasource is found, so the finally block closes only a connection this
    // request opened.
    Connection myConnection = null;

    DataSource dataSource = null;

    try {

      // Get the struts form
      ServiceParameterForm theForm = (ServiceParameterForm) actionForm;

      // Get the local strings
      getResources(request);

      // Get the database
      String datasource = request.getParameter("datasource");
         // A missing or blank parameter returns at once, before any connection exists, so nothing
         // needs closing.
         if ((datasource == null) || (datasource.equals(""))) {
            errorForward = "failure";
//	     set err message in the request and return an error code
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
           return mapping.findForward(errorForward);
         }

      dataSource = InventoryTreeServlet.getDatasource(datasource);

      if (dataSource != null) {
        // From here on every path, including exceptions, reaches the finally block that closes
        // this connection.
        myConnection = dataSource.getConnection();

        // Initialize an object from the form
        ServiceParameter mainObject = new ServiceParameter();

        // Mark the current transaction as a new one
        myConnection.setAutoCommit(false);

        // Set mainObject properties

        mainObject.setServiceid(theForm.getServiceid());
        mainObject.setAttribute(theForm.getAttribute());
        mainObject.setValue(theForm.getValue());


        // Autocommit is off, so both hooks and the store share one transaction: all of it is
        // committed or all of it is rolled back.
        try {
          // PRE STORE ACTION: custom code
          executeGuiStorage(myConnection, request, response, mainObject,
                            theForm);

          // //////////////////////////////////
          // THE store METHOD IS HERE !!
          // //////////////////////////////////
          mainObject.store(myConnection);

          // POST STORE ACTION: custom code
          executeGuiPostStorage(myConnection, request, response, mainObject,
                                theForm);

          // Commit comes last so that a failure in the post-store hook still discards the stored
          // object.
          myConnection.commit();

          // set something in the request
          request.setAttribute("ServiceId",
                               "" + mainObject.getServiceid());
                               // Both the service id and the attribute are passed on. They are set
                               // only after the commit succeeded.
                               request.setAttribute("Attribute",
                                     "" + mainObject.getAttribute());
          request.setAttribute("___refreshTree","true");

          ret = "success";
        }

        // Handle any exception
        catch(Exception e) {
          // Any exception from the hooks, the store or the commit ends here. A failed rollback is
          // ignored so that the original error is the one reported.
          if(myConnection != null) {
            try {
              myConnection.rollback();
            }
            catch(SQLException e1) {
            }
          }
          errorForward = "error";
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
          exceptionMessage = e.getMessage();
          // Uses the text "null" when the exception carries no message.
          if (exceptionMessage == null) {
            exceptionMessage = "null";
          }
          // Newlines become spaces, e.g. "a\nb" becomes "a b"; carriage returns are kept.
          request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage.replace('\n', ' '));

         	ret = errorForward;
        }
      } 
      else {
        errorForward = "failure";
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
        ret = errorForward;
      }
    }

    // Handle any exception
    catch(SQLException e) {
      // Only SQLException is caught here, e.g. from getConnection or setAutoCommit; any other
      // exception leaves execute after the finally block runs.
      errorForward = "error";
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
      exceptionMessage = e.getMessage();
      if (exceptionMessage == null) {
        exceptionMessage = "null";
      }
      request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage.replace('\n', ' '));
      ret = errorForward;
    }

    // Finalize
    finally {

      // Clean the connection
      try {
        // Close errors are ignored so they cannot replace the forward already chosen.
        if(myConnection != null) {
          myConnection.close();
        }
      }
      catch(Exception e) {}
   }// finally

    return mapping.findForward(ret);

  }

  /**
   * Hook for custom code run before the object is stored, within the same
   * transaction.
   * 
   * @param connection
   * @param request
   * @param response
   * @param mainObject
   * @throws Exception
   */   
  public void executeGuiStorage(Connection connection, HttpServletRequest request, HttpServletResponse response , ServiceParameter mainObject, ServiceParameterForm theForm) throws Exception {
  }
  
  /**
   * Hook for custom code run after the object is stored, before the
   * transaction is committed.
   * 
   * @param connection
   * @param request
   * @param response
   * @param mainObject
   * @throws Exception
   */ 
  public void executeGuiPostStorage(Connection connection, HttpServletRequest request,
                                    HttpServletResponse response,
                                    ServiceParameter mainObject, ServiceParameterForm theForm)
  throws Exception {
  }
}
