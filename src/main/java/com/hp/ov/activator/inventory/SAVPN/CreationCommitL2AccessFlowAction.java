/*
 * Stores a new L2AccessFlow service record built from a submitted layer-2 access flow form, inside
 * one database transaction. After checking for a logged-in user and resolving the named
 * datasource, execute copies each form field onto a fresh L2AccessFlow, converting only the VLAN
 * mapping flag. It then runs executeGuiStorage, store and executeGuiPostStorage on one
 * non-autocommit connection and commits after all three succeed. Any exception there rolls back
 * and forwards "error" with message attributes, and the connection is closed on every path.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L2AccessFlow;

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

/**
 * Overrides execute without calling the inherited version, so storage of this record type is
 * handled only by the method below and its two hooks.
 */
public class CreationCommitL2AccessFlowAction extends CreationCommitAccessFlowAction
  implements L2AccessFlowConstants
{
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException, ParseException, Exception
  {
    // getSession() creates a session when absent, so the "user" attribute is what separates
    // processing from the "nullSession" forward.
    if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null)) {
      String result = "failure";
      Connection connection = null;

      DataSource dataSource = null;
      try
      {
        L2AccessFlowForm myForm = (L2AccessFlowForm)form;

        getResources(request);

        String sDataSource = request.getParameter("datasource");
        // A missing or empty datasource name forwards to "failure" before any connection exists.
        if ((sDataSource == null) || (sDataSource.equals(""))) {
          String key = "datasource.empty.errorMessage";
          String forward = "failure";
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", key);
          return mapping.findForward(forward);
        }
        // A null lookup means the name is unknown and is reported with its own message key.
        dataSource = InventoryTreeServlet.getDatasource(sDataSource);
        if (dataSource != null) {
          connection = dataSource.getConnection();
          // With autocommit off, store and both hooks are committed or rolled back as one unit.
          connection.setAutoCommit(false);
        } else {
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
          return mapping.findForward("failure");
        }
        L2AccessFlow l2AccessFlow = new L2AccessFlow();

        l2AccessFlow.setServiceid(myForm.getServiceid());

        l2AccessFlow.setCustomerid(myForm.getCustomerid());

        l2AccessFlow.setCustomer(myForm.getCustomer());

        l2AccessFlow.setServicename(myForm.getServicename());

        l2AccessFlow.setName(myForm.getName());

        l2AccessFlow.setVpnname(myForm.getVpnname());

        // The three date fields go to the record as the form holds them; no parsing or format
        // check happens in this action.
        l2AccessFlow.setInitiationdate(myForm.getInitiationdate());

        l2AccessFlow.setActivationdate(myForm.getActivationdate());

        l2AccessFlow.setModificationdate(myForm.getModificationdate());

        l2AccessFlow.setState(myForm.getState());

        l2AccessFlow.setType(myForm.getType());

        l2AccessFlow.setContactperson(myForm.getContactperson());

        l2AccessFlow.setComments(myForm.getComments());

        l2AccessFlow.setSiteid(myForm.getSiteid());

        l2AccessFlow.setVlanid(myForm.getVlanid());

        l2AccessFlow.setPe_status(myForm.getPe_status());

        l2AccessFlow.setCe_status(myForm.getCe_status());

        l2AccessFlow.setAccessnw_status(myForm.getAccessnw_status());

        l2AccessFlow.setAsbr_status(myForm.getAsbr_status());

        // The Boolean(String) constructor yields true only for "true" in any letter case, so
        // "TRUE" gives true while "yes", "" or null all give false.
        l2AccessFlow.setVlanmapping(new Boolean(myForm.getVlanmapping()));

        l2AccessFlow.setInterfacetype(myForm.getInterfacetype());

        // Pre-hook, store, post-hook, then commit; any exception before commit leaves nothing
        // saved.
        try {
          executeGuiStorage(connection, request, response, l2AccessFlow, myForm);
          l2AccessFlow.store(connection);
          executeGuiPostStorage(connection, request, response, l2AccessFlow, myForm);
          connection.commit();

          result = "success";
          // Passes the service id to the next page and sets the tree-refresh flag.
          request.setAttribute("ServiceId", "" + l2AccessFlow.getServiceid());
          request.setAttribute("___refreshTree", "true");
        } catch (Exception ex) {
          // A failing rollback is ignored so the original exception is what gets reported.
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
          // A null message becomes "null" and newlines become spaces so the text fits on one line.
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
        // Closes the connection on every path, early returns included; close errors are ignored.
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
   * Empty hook run before store on the open transaction; an override that throws triggers rollback
   * and the "error" forward.
   */
  public void executeGuiStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, L2AccessFlow l2AccessFlow, L2AccessFlowForm myForm)
    throws Exception
  {
  }

  /**
   * Empty hook run after store and before commit, so an override can extend or veto the
   * transaction.
   */
  public void executeGuiPostStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, L2AccessFlow l2AccessFlow, L2AccessFlowForm myForm)
    throws Exception
  {
  }
}
