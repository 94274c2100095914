package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Interface;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Creates an Interface from the form in one transaction on the datasource named by the
 * "datasource" request parameter. This execute replaces the inherited one completely and never
 * calls it. Forwards are "nullSession", "failure", "error" and "success".
 */
public class CreationCommitInterfaceAction
  extends CreationCommitTerminationPointAction implements
  InterfaceConstants {

  @Override
  public ActionForward execute(ActionMapping mapping,
    ActionForm form,
    HttpServletRequest request,
    HttpServletResponse response)
    throws IOException, ServletException, ParseException, Exception {
    ActionForward returnCode;

    // First, check if a session is available and contains a valid user. If there is no valid
    // user, then do not allow any ModelModule operation.
    HttpSession session = request.getSession();
    // getSession() creates a session when none exists, so the "user" attribute is the real check.
    if (session == null || session.getAttribute("user") == null) {
      return mapping.findForward("nullSession");
    }

    // Define the date format to parse a date value.
    SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

    // By default, assume failure. The outcome below sets the final return code.
    returnCode = mapping.findForward("failure");
    // Load the message resources for this request.
    getResources(request);

    // Get the datasource named in the request.
    Connection connection = null;
    String datasource = request.getParameter("datasource");
    if (datasource == null || datasource.equals("")) {
      returnCode = mapping.findForward("failure");
      // Add the uri to the request. This is the requested resource.
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
      return returnCode;
    }

    try {
      DataSource dataSource = InventoryTreeServlet.getDatasource(datasource);
      // Get a database connection for that datasource.
      if (dataSource != null) {
        // Initialize a new connection instance.
        connection = dataSource.getConnection();
        // Auto-commit is off so both hooks and the store commit or roll back as one unit. The
        // commit below is the only point where changes become permanent.
        connection.setAutoCommit(false);
      } else {
        returnCode = mapping.findForward("failure");
        // Add the uri to the request. This is the requested resource.
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
        // The finally block still runs on this return; connection is null here, so nothing is
        // closed.
        return returnCode;
      }

      // First, extract the action form (attribute parameters) from the form.
      InterfaceForm interfaceFormO = (InterfaceForm)form;

      Interface interfaceO = new Interface();
      int operationErrors = 0;
      // Ordinary attributes: set them all, converting types as needed.
      interfaceO.setTerminationpointid(interfaceFormO.getTerminationpointid());
      interfaceO.setName(interfaceFormO.getName());
      interfaceO.setNe_id(interfaceFormO.getNe_id());
      interfaceO.setEc_id(interfaceFormO.getEc_id());
      interfaceO.setState(interfaceFormO.getState());
      interfaceO.setType(interfaceFormO.getType());
      interfaceO.setParentif(interfaceFormO.getParentif());
      interfaceO.setIpaddr(interfaceFormO.getIpaddr());
      interfaceO.setSubtype(interfaceFormO.getSubtype());
      interfaceO.setEncapsulation(interfaceFormO.getEncapsulation());
      interfaceO.setDescription(interfaceFormO.getDescription());
      interfaceO.setIfindex(interfaceFormO.getIfindex());
      interfaceO.setActivationstate(interfaceFormO.getActivationstate());
      interfaceO.setOriginalactivationstate(interfaceFormO.getOriginalactivationstate());
      interfaceO.setUsagestate(interfaceFormO.getUsagestate());
      interfaceO.setVlanid(interfaceFormO.getVlanid());
      interfaceO.setVlanmode(interfaceFormO.getVlanmode());
      interfaceO.setDlci(interfaceFormO.getDlci());
      interfaceO.setTimeslots(interfaceFormO.getTimeslots());
      interfaceO.setNumberofslots(interfaceFormO.getNumberofslots());
      interfaceO.setBandwidth(interfaceFormO.getBandwidth());
      interfaceO.setLmitype(interfaceFormO.getLmitype());
      interfaceO.setIntftype(interfaceFormO.getIntftype());
      interfaceO.setBundlekey(interfaceFormO.getBundlekey());
      interfaceO.setBundleid(interfaceFormO.getBundleid());
      interfaceO.setNnmi_uuid(interfaceFormO.getNnmi_uuid());
      interfaceO.setNnmi_id(interfaceFormO.getNnmi_id());
      // Set the nnmi_lastupdate attribute.
      if (!interfaceFormO.getNnmi_lastupdate().equals("")) {
        // See if the date was specified in the correct syntax / no illegal date value!.
        try {
          // The pattern requires a time after the date, so a date-only value fails to parse and
          // returns "failure". Text after the seconds is ignored.
          interfaceO.setNnmi_lastupdate(dateFormatter.parse(interfaceFormO.getNnmi_lastupdate()));

        } catch (Exception ee) {
          returnCode = mapping.findForward("failure");
          // Add the uri to the request. This is the requested resource.
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          // The date format error message.
          request.setAttribute("ERROR_MESSAGE", "nnmi_lastupdate.error.format");
          // The connection is already open here, but nothing has been written yet, so no rollback
          // is needed; the finally block closes it.
          return returnCode;
        }
      } else {
        // An empty value takes this branch because parsing the empty string would fail.
        interfaceO.setNnmi_lastupdate("");
      }
      interfaceO.setStates(interfaceFormO.getStates());

      // Now execute the actual database transaction, along with all the custom
      // prolog and epilog code to be prepended or appended to it.
      try {
        // Custom code BEFORE the object is stored.
        executeGuiStorage(connection, request, response, interfaceO, interfaceFormO);

        // Store the object in the database.
        interfaceO.store(connection);

        // Custom code AFTER the object is stored.
        executeGuiPostStorage(connection, request, response, interfaceO, interfaceFormO);
        connection.commit();
      } catch (Exception ee) {
        if (connection != null) {
          try {
            // A failed rollback is ignored so the original storage exception is what the request
            // reports.
            connection.rollback();
          } catch (SQLException eee) {
            // Don't populate anything more.
          }
        }
        operationErrors++;
        returnCode = mapping.findForward("error");
        // Add the uri to the request. This is the requested resource.
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        // The general error message ("a SQL exception has occurred")...
        request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
        // Get the error message, and add it to the request. Just make sure that
        // all end of line (\n) characters are converted to spaces.
        String errorMessage = ee.getMessage();
        if (errorMessage == null) {
          // Keeps the replace below from failing on exceptions that carry no message.
          errorMessage = "null";
        }
        request.setAttribute("EXCEPTION_MESSAGE",
          errorMessage.replace('\n', ' '));
      }

      // Put the "TerminationPointId" attribute into the request. This will be used
      // to generate the confirmation message.
      if (operationErrors == 0) {
        // Reached only when the inner try committed.
        returnCode = mapping.findForward("success");
        // The id is stored as a String for the confirmation message.
        request.setAttribute("TerminationPointId",
          "" +
          interfaceO.getTerminationpointid());
        request.setAttribute("___refreshTree", "true");
      }
    } catch (SQLException ee) {
      returnCode = mapping.findForward("error");
      // Add the uri to the request. This is the requested resource.
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      // The general error message ("a SQL exception has occurred")...
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
      // Get the SQL error message, and add it to the request. Just make sure that
      // all end of line (\n) characters are converted to spaces.
      request.setAttribute("EXCEPTION_MESSAGE",
        String.valueOf(ee.getMessage()).replace('\n', ' '));
    } finally {
      try {
        if (connection != null) {
          connection.close();
        }
      } catch (Exception eee) {
        // don't do a thing...
      }
    }
    return returnCode;
  }

  /**
   * Runs before store on the uncommitted connection. An exception here prevents the store, rolls
   * back and forwards to "error".
   */
  public void executeGuiStorage(Connection connection,
    HttpServletRequest request,
    HttpServletResponse response,
    Interface interfaceO,
    InterfaceForm interfaceFormO) throws Exception {
// ====EDIT-START====



// ====EDIT-FINISH====
  }

  /**
   * Runs after store and before commit. Its writes commit together with the interface, and an
   * exception undoes the stored row as well.
   */
  public void executeGuiPostStorage(Connection connection,
    HttpServletRequest request,
    HttpServletResponse response,
    Interface interfaceO,
    InterfaceForm interfaceFormO) throws Exception {
// ====EDIT-START====



// ====EDIT-FINISH====
  }
}
