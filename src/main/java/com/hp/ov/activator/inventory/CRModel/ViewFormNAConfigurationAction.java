/*
 * Serves a read-only view of one NA configuration record. It runs only when the session holds a
 * "user". It resolves the named datasource through InventoryTreeServlet, opens a connection, loads
 * the record by id and places it on the request as "NAConfiguration". The result is signalled only
 * by the Struts forward name: "success", "not-found", "failure" or "nullSession". Error paths also
 * leave ERROR_ACTION (the request URI) and ERROR_MESSAGE (a message key) on the request. A
 * connection is opened only once the datasource is found, and the finally block closes it on every
 * later path.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.na.common.NAConfiguration;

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

public class ViewFormNAConfigurationAction extends Action
  implements NAConfigurationConstants
{
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    // A session without a "user" attribute skips all lookup work and falls through to the
    // "nullSession" forward at the end.
    if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null))
    {
      // Every branch below overwrites this value, and the final findForward uses whatever value is
      // left.
      String forwardName = "failure";

      Connection conn = null;
      NAConfiguration naConfiguration = null;
      try
      {
        // The cast relies on the Struts mapping pairing this action with an NAConfigurationForm.
        // The form is consulted only for the id fallback.
        NAConfigurationForm naConfigurationForm = (NAConfigurationForm)form;
        getResources(request);
        String datasourceName = request.getParameter("datasource");
        // A null or empty datasource parameter returns here before any connection exists, so the
        // finally block has nothing to close.
        if ((datasourceName == null) || (datasourceName.equals("")))
        {
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
          forwardName = "failure";
          return mapping.findForward(forwardName);
        }
        // A name with no datasource returns null rather than throwing, which selects the else
        // branch and its not_found_in_session message key.
        DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);
        if (datasource != null)
        {
          conn = datasource.getConnection();

          // An "Id" request attribute, such as one set by an action that forwarded here, wins over
          // the form's id. The form value is used only when the attribute is null or the empty
          // string.
          String id = (String)request.getAttribute("Id");
          if ((id == null) || (id.equals("")))
          {
            id = naConfigurationForm.getId();
          }
          naConfiguration = NAConfiguration.findByPrimaryKey(conn, id);

          // A missing record returns "not-found", and that return still passes through finally, so
          // the open connection is closed.
          if (naConfiguration == null)
          {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");

            forwardName = "not-found";

            return mapping.findForward(forwardName);
          }

          // Each field is read and then set back with the same value, so the object leaves this
          // block holding exactly what was loaded.
          boolean enableProxyValue = naConfiguration.getEnable_proxy();
          String idValue = naConfiguration.getId();
          String proxyHostnameValue = naConfiguration.getProxy_hostname();
          String proxyPortValue = naConfiguration.getProxy_port();
          String proxyUsernameValue = naConfiguration.getProxy_username();
          String proxyPasswordValue = naConfiguration.getProxy_password();

          boolean clProtocolValue = naConfiguration.getCl_protocol();
          String clHostnameValue = naConfiguration.getCl_hostname();
          String clPortValue = naConfiguration.getCl_port();
          String clUsernameValue = naConfiguration.getCl_username();
          String clPasswordValue = naConfiguration.getCl_password();

          boolean enableClValue = naConfiguration.getEnable_cl();

          naConfiguration.setEnable_proxy(enableProxyValue);
          naConfiguration.setId(idValue);
          naConfiguration.setProxy_hostname(proxyHostnameValue);
          naConfiguration.setProxy_port(proxyPortValue);
          naConfiguration.setProxy_username(proxyUsernameValue);
          naConfiguration.setProxy_password(proxyPasswordValue);

          naConfiguration.setCl_protocol(clProtocolValue);
          naConfiguration.setCl_hostname(clHostnameValue);
          naConfiguration.setCl_port(clPortValue);
          naConfiguration.setCl_username(clUsernameValue);
          naConfiguration.setCl_password(clPasswordValue);

          naConfiguration.setEnable_cl(enableClValue);

          // The success view reads the loaded record from this request attribute.
          request.setAttribute("NAConfiguration", naConfiguration);

          forwardName = "success";
        }
        else
        {
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
          forwardName = "failure";
        }
      }
      catch (SQLException e)
      {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
        // String.valueOf turns a null exception message into the text "null", and replacing
        // newlines with spaces keeps the message on one line.
        request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
        forwardName = "failure";
      }
      finally
      {
        // Errors from close are swallowed, so they cannot override the forward already chosen.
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
