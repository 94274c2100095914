/*
 * Stores a new Interface inventory record built from a submitted interface form, inside one
 * database transaction. The execute method checks for a logged-in user, resolves the datasource
 * named by the request, copies every form field onto a fresh Interface and parses the NNMi
 * last-update text. It then runs executeGuiStorage, store and executeGuiPostStorage on the same
 * non-autocommit connection and commits only after all three succeed. Failures in that sequence
 * roll back and forward to "error" with message keys set as request attributes, and the connection
 * is closed in every case.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Interface;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Overrides execute entirely and never calls the inherited version, so all behaviour for this
 * action comes from the method below plus the two hook methods.
 */
public class CreationCommitInterfaceAction extends com.hp.ov.activator.inventory.CRModel.CreationCommitInterfaceAction
  implements InterfaceConstants
{
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException, ParseException, Exception
  {
    // getSession() with no argument creates a session when none exists, so in practice the "user"
    // attribute decides between processing and the "nullSession" forward.
    if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null)) {
      // Accepts only day-month-year followed by 24-hour time; text in any other layout fails to
      // parse below and stops the request before anything is stored.
      SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

      // Stays "failure" unless the store sequence sets "success" or a caught exception sets
      // "error".
      String result = "failure";
      Connection connection = null;

      DataSource dataSource = null;
      try
      {
        InterfaceForm myForm = (InterfaceForm)form;

        getResources(request);

        // A missing or empty datasource parameter forwards to "failure" before any connection is
        // opened.
        String sDataSource = request.getParameter("datasource");
        if ((sDataSource == null) || (sDataSource.equals(""))) {
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
          return mapping.findForward("failure");
        }
        // A null result means no datasource is registered under that name, which is reported with
        // a separate message key.
        dataSource = InventoryTreeServlet.getDatasource(sDataSource);
        if (dataSource != null) {
          connection = dataSource.getConnection();
          // Turning autocommit off lets the hooks and store share one transaction, so a failure in
          // the post-storage hook also undoes the stored row.
          connection.setAutoCommit(false);
        } else {
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
          return mapping.findForward("failure");
        }
        Interface interf = new Interface();

        interf.setTerminationpointid(myForm.getTerminationpointid());

        interf.setName(myForm.getName());

        interf.setNe_id(myForm.getNe_id());

        interf.setNe(myForm.getNe());

        interf.setEc_id(myForm.getEc_id());

        interf.setEc(myForm.getEc());

        interf.setState(myForm.getState());

        interf.setType(myForm.getType());

        interf.setParentif(myForm.getParentif());

        interf.setParentifc(myForm.getParentifc());

        interf.setIpaddr(myForm.getIpaddr());

        interf.setSubtype(myForm.getSubtype());

        interf.setEncapsulation(myForm.getEncapsulation());

        interf.setDescription(myForm.getDescription());

        interf.setIfindex(myForm.getIfindex());

        interf.setActivationstate(myForm.getActivationstate());

        interf.setUsagestate(myForm.getUsagestate());

        interf.setVlanid(myForm.getVlanid());

        interf.setVlanmode(myForm.getVlanmode());

        interf.setDlci(myForm.getDlci());

        interf.setBundlekey(myForm.getBundlekey());

        interf.setBundleid(myForm.getBundleid());

        interf.setTimeslots(myForm.getTimeslots());

        interf.setNumberofslots(myForm.getNumberofslots());

        interf.setBandwidth(myForm.getBandwidth());

        interf.setLmitype(myForm.getLmitype());

        interf.setIntftype(myForm.getIntftype());

        interf.setStates(myForm.getStates());

        interf.setOriginalactivationstate(myForm.getOriginalactivationstate());

        interf.setNnmi_uuid(myForm.getNnmi_uuid());

        interf.setNnmi_id(myForm.getNnmi_id());

        // An empty string means no timestamp was entered; any other value must match the formatter
        // pattern or the action returns "failure" without storing.
        if (!myForm.getNnmi_lastupdate().equals("")) {
          try {
            interf.setNnmi_lastupdate(dateFormatter.parse(myForm.getNnmi_lastupdate()));
          } catch (Exception ex) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "nnmi_lastupdate.error.format");
            return mapping.findForward("failure");
          }
        }
        else {
          // The String form of the setter receives the empty value when no timestamp was given.
          interf.setNnmi_lastupdate("");
        }

        // Order matters: the pre-hook can adjust the record before store, the post-hook sees it
        // after store, and commit runs last so any exception leaves nothing committed.
        try {
          executeGuiStorage(connection, request, response, interf, myForm);
          interf.store(connection);
          executeGuiPostStorage(connection, request, response, interf, myForm);
          connection.commit();

          result = "success";
          // Passes the stored key to the next page and sets the "___refreshTree" flag.
          request.setAttribute("TerminationPointId", "" + interf.getTerminationpointid());
          request.setAttribute("___refreshTree", "true");
        } catch (Exception ex) {
          // A failing rollback is ignored so the page reports the original store error instead.
          try {
            if (connection != null) {
              connection.rollback();
            }
          }
          catch (SQLException ignored)
          {
          }

          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
          // A null exception message becomes the text "null", and newlines become spaces so the
          // message stays on one line.
          String message = ex.getMessage();
          if (message == null) {
            message = "null";
          }
          request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n', ' '));
          result = "error";
        }
      } catch (SQLException ex) {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
        request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n', ' '));
        result = "error";
      } finally {
        // Runs on every path, including the early failure returns, so the connection goes back to
        // the datasource; close errors are ignored.
        try {
          if (connection != null)
            connection.close();
        }
        catch (Exception ignored) {
        }
      }
      return mapping.findForward(result);
    }

    return mapping.findForward("nullSession");
  }

  /**
   * Empty hook run before store on the open transaction; an override that throws causes rollback
   * and the "error" forward.
   */
  public void executeGuiStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, Interface interf, InterfaceForm myForm)
    throws Exception
  {
  }

  /**
   * Empty hook run after store and before commit, so an override can add work to the same
   * transaction or veto it by throwing.
   */
  public void executeGuiPostStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, Interface interf, InterfaceForm myForm)
    throws Exception
  {
  }
}
