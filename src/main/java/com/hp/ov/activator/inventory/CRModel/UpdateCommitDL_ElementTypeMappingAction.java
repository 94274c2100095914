package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.DL_ElementTypeMapping;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;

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
 * Process the update of a DL_ElementTypeMapping instance.
 *
 * @see DL_ElementTypeMappingForm
 */
public class UpdateCommitDL_ElementTypeMappingAction extends Action implements DL_ElementTypeMappingConstants {


  /**
   * Loads the mapping by primary key, checks it against the hash the page was rendered with,
   * copies the form fields onto it and stores it in one transaction. The outcome is one of the
   * forwards nullSession, failure, error, not-found or success.
   */
  public ActionForward execute(ActionMapping mapping,
                               ActionForm form,
                               HttpServletRequest request,
                               HttpServletResponse response)
    throws IOException, ServletException, ParseException, Exception {

    /* check session */
    if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
      // Requests without a "user" session attribute stop here, before any parameter is read or any
      // connection is opened.
      return mapping.findForward("nullSession");
    }


    // This stays "failure" when the datasource name is not found, because that branch sets no
    // other forward.
    String forward = "failure"; // Assume validation failure

    // init some vars
    Connection con = null;
    DL_ElementTypeMapping instance = null;
    String primaryKey = request.getParameter("_pk_");
    String hashCode = request.getParameter("__HASH_CODE");

    // ------------------------------------------------------------------------
    // update DL_ElementTypeMapping instance in database with the form values
    // ------------------------------------------------------------------------

    try {

      // instance of the form
      DL_ElementTypeMappingForm theForm = (DL_ElementTypeMappingForm) form;

      // extract locale specific messages
      getResources(request);

      // obtain database access
      javax.sql.DataSource datasource = null;
      String database = request.getParameter("datasource");
      
      // Returning here leaves nothing to clean up, since con is still null when the finally block
      // runs.
      if ((database == null) || (database.equals(""))) {
          forward = "failure";
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
          return mapping.findForward(forward);
    	  
      } else {
          datasource = InventoryTreeServlet.getDatasource(database);
          if (datasource == null) {
              forward = "failure";
              request.setAttribute("ERROR_ACTION", request.getRequestURI());
              request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

          } else {
              con = datasource.getConnection();
              // Auto-commit is off so that the pre-update hook, the update and the post-update
              // hook commit together or roll back together.
              con.setAutoCommit(false);

              // if primary key is not (part) of the criteria, then it is passed as the
              // _pk_ variable
              if (primaryKey == null || primaryKey.equals("")) {


                  // _pk_ takes precedence over the form id. When the id is edited, the lookup
                  // still uses the key the row was loaded under, while setId below writes the new
                  // value.
                  primaryKey = theForm.getId();
              }

              // perform a database lookup in order to convert strings from the view to
              // internal representation
              instance = DL_ElementTypeMapping.findByPrimaryKey(con, primaryKey);

              // validate hashcode of instance to guarantee concurrent updates
              Integer hc = new Integer(ActivatorUtils.calculateHashValue(instance));


              // A missing or non-numeric __HASH_CODE makes parseInt throw NumberFormatException.
              // That is not a SQLException, so it leaves execute uncaught, and finally still
              // closes the connection.
              Integer hcRecomputed = new Integer(ActivatorUtils.calculateHashValue(instance));

              // if there is difference reported in hashcodes, report error
              if (instance != null && Integer.parseInt(hashCode) != hc.intValue() && Integer.parseInt(hashCode) != hcRecomputed.intValue()) {
                  // A submitted hash that matches neither value means the stored row differs from
                  // what the page showed, so nothing is written.
                  forward = "error";
                  request.setAttribute("ERROR_ACTION", request.getRequestURI());
                  request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");

              } else if (instance == null) {

                  // didn't find instance

                  forward = "not-found";
                  request.setAttribute("ERROR_ACTION", request.getRequestURI());
                  request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");

              } else {

                  // instance with matching primary key found set the instance to values
                  // from the html form


                  instance.setId(theForm.getId());


                  instance.setDevicemodel(theForm.getDevicemodel());


                  instance.setElementtypegroup(theForm.getElementtypegroup());


                  instance.setElementtype(theForm.getElementtype());

                  try {
                      // This is set before the hooks, so any exception from them, from update or
                      // from commit replaces it with "error".
                      forward = "success";

                      // perform GUI update, if defined
                      executeGuiUpdate(con, request, response, instance, theForm);

                      // store the data
                      instance.update(con);

                      // perform post GUI update, if defined
                      executeGuiPostUpdate(con, request, response, instance, theForm);

                      con.commit();
                  } catch (Exception e) {
                      if (con != null) {
                          try {
                              // Rollback undoes whatever the hooks and update wrote. A failing
                              // rollback is ignored so that the original error is still the one
                              // reported.
                              con.rollback();
                          } catch (SQLException e1) {
                              // do nothing during cleanup
                          }
                      }

                      forward = "error";
                      request.setAttribute("ERROR_ACTION", request.getRequestURI());
                      request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                      String message = e.getMessage();
                      // getMessage may return null, and the literal "null" keeps the replace call
                      // below from failing.
                      if (message == null) {
                          message = "null";
                      }
                      // Newlines are turned into spaces so the message is passed on as a single
                      // line.
                      request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n', ' '));
                      // Returning here skips the success attributes below, and the finally block
                      // still closes the connection.
                      return mapping.findForward(forward);

                      // @todo: forward better errors
                  }

                  // ------------------------------------------------------------------
                  // update was successful; report back primary key for hyperlink build-up
                  // ------------------------------------------------------------------
                  request.setAttribute("Id", "" + instance.getId());

                  // This is set only after a successful commit, so a failed update never asks the
                  // view to refresh the tree.
                  request.setAttribute("___refreshTree", "true");
              }
          }
      }

    } catch (SQLException e) {
        forward = "error";
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
        request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
    } finally {
        try {
            // This runs on every path after the session check, including the early returns. Close
            // errors are swallowed so they cannot change the chosen forward.
            if (null != con) con.close();
        } catch (Exception e) {
          // do nothing during cleanup
        }
    }

    // Forward control to the resulting URI
    return (mapping.findForward(forward));

  }

  /** Override this method to perform some business logic before the instance is stored
   * @throws Exception
   */
  public void executeGuiUpdate(Connection con,
                                      HttpServletRequest request,
                                      HttpServletResponse response,
                                      DL_ElementTypeMapping instance,
                                      DL_ElementTypeMappingForm theForm)
    throws Exception {

  }

  /** Override this method to perform some business logic after the instance is stored
   * @throws Exception
   */
  public void executeGuiPostUpdate(Connection con,
                                      HttpServletRequest request,
                                      HttpServletResponse response,
                                      DL_ElementTypeMapping instance,
                                      DL_ElementTypeMappingForm theForm)
    throws Exception {

  }


}
