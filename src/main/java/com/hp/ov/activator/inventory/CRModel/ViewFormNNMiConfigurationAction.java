/*
 * Serves a read-only view of one NNMi configuration record. The record holds protocol, host, port
 * and several enable flags. After confirming a logged-in "user" in the session, the code resolves
 * the datasource named by the "datasource" parameter, loads the record by id and exposes it as the
 * "NNMiConfiguration" request attribute. The outcome is a forward name: "success", "not-found",
 * "failure" or "nullSession". The error paths set ERROR_ACTION and ERROR_MESSAGE, and SQL errors
 * also set EXCEPTION_MESSAGE.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnm.common.NNMiConfiguration;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ViewFormNNMiConfigurationAction extends Action
  implements NNMiConfigurationConstants
{
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    // The "nullSession" forward at the bottom is reached only when the session carries no "user"
    // attribute.
    if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null))
    {
      String forwardName = "failure";

      Connection conn = null;
      NNMiConfiguration nnmiConfiguration = null;
      try
      {
        // The mapping must bind an NNMiConfigurationForm to this action. Its id is the fallback
        // key when no "Id" attribute is present.
        NNMiConfigurationForm nnmiConfigurationForm = (NNMiConfigurationForm)form;
        getResources(request);
        String datasourceName = request.getParameter("datasource");
        // This check returns "failure" before any connection is opened.
        if ((datasourceName == null) || (datasourceName.equals("")))
        {
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
          forwardName = "failure";
          return mapping.findForward(forwardName);
        }
        DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);
        if (datasource != null)
        {
          conn = datasource.getConnection();

          // The id comes first from the "Id" request attribute and falls back to the form's id
          // when the attribute is null or "". For example, an attribute "5" loads record "5"
          // whatever the form holds.
          String id = (String)request.getAttribute("Id");
          if ((id == null) || (id.equals("")))
          {
            id = nnmiConfigurationForm.getId();
          }
          // A null result means no row matched the id.
          nnmiConfiguration = NNMiConfiguration.findByPrimaryKey(conn, id);

          if (nnmiConfiguration == null)
          {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");

            forwardName = "not-found";

            // Leaving early from inside the try still runs finally, which closes the connection
            // opened above.
            return mapping.findForward(forwardName);
          }

          // Each field is read and then written back with the same value, so the object keeps its
          // loaded state.
          String idValue = nnmiConfiguration.getId();
          String protocolValue = nnmiConfiguration.getProtocol();
          String hostnameValue = nnmiConfiguration.getHostname();
          String portValue = nnmiConfiguration.getPort();
          boolean rediscover_enableValue = nnmiConfiguration.getRediscover_enable();
          boolean customattributes_enableValue = nnmiConfiguration.getCustomattributes_enable();
          boolean interfacegroup_enableValue = nnmiConfiguration.getInterfacegroup_enable();
          boolean enable_clValue = nnmiConfiguration.getEnable_cl();

          nnmiConfiguration.setId(idValue);
          nnmiConfiguration.setProtocol(protocolValue);
          nnmiConfiguration.setHostname(hostnameValue);
          nnmiConfiguration.setPort(portValue);
          nnmiConfiguration.setRediscover_enable(rediscover_enableValue);
          nnmiConfiguration.setCustomattributes_enable(customattributes_enableValue);
          nnmiConfiguration.setInterfacegroup_enable(interfacegroup_enableValue);
          nnmiConfiguration.setEnable_cl(enable_clValue);

          request.setAttribute("NNMiConfiguration", nnmiConfiguration);

          forwardName = "success";
        }
        else
        {
          // This branch is reached when InventoryTreeServlet has no datasource under the given
          // name.
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
          forwardName = "failure";
        }
      }
      catch (SQLException e)
      {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
        // A null message becomes "null" through String.valueOf, and newlines become spaces so the
        // text stays on one line.
        request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
        forwardName = "failure";
      }
      finally
      {
        // A failure while closing is ignored, so the forward chosen above is still returned.
        try
        {
          if (conn != null)
            conn.close();
        }
        catch (Exception ignore)
        {
        }
      }
      return mapping.findForward(forwardName);
    }

    return mapping.findForward("nullSession");
  }
}
