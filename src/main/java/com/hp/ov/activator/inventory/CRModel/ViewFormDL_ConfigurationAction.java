/*
 * Loads one DL_Configuration entry for a view page. After the session and datasource checks it
 * opens a connection, takes the key from the "Key" request attribute or, failing that, from the
 * form, and looks the entry up. A found entry is placed in the request under "DL_Configuration"
 * and forwards to "success". No entry forwards to "not-found", and SQL errors forward to "failure"
 * with the message recorded. Unlike the update actions, it puts nothing in the session and sets no
 * hash attribute.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Configuration;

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

public class ViewFormDL_ConfigurationAction extends Action
  implements DL_ConfigurationConstants
{
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    // A session without a "user" attribute is sent to "nullSession" before any connection is
    // opened.
    if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
      return mapping.findForward("nullSession");
    }

    String target = "failure";
    Connection conn = null;
    DL_Configuration object = null;




    try
    {
      DL_ConfigurationForm dL_ConfigurationForm = (DL_ConfigurationForm)form;

      getResources(request);

      String datasourceName = request.getParameter("datasource");

      // An absent or empty datasource name returns "failure" at once; conn is still null here.
      if ((datasourceName == null) || (datasourceName.equals("")))
      {
        target = "failure";
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
        return mapping.findForward(target);
      }
      


      javax.sql.DataSource dataSource = InventoryTreeServlet.getDatasource(datasourceName);
      if (dataSource != null)
      {
        conn = dataSource.getConnection();

        // The key is read from a request attribute, not a request parameter, so it must have been
        // set on the server side before this action ran; otherwise the form's key is used.
        String pkRequestParam = (String)request.getAttribute("Key");
        if ((pkRequestParam == null) || (pkRequestParam.equals("")))
        {
          pkRequestParam = dL_ConfigurationForm.getKey();
        }
        
      

        object = DL_Configuration.findByPrimaryKey(conn, pkRequestParam);

        // Returning "not-found" here still runs the finally block, which closes the connection.
        if (object == null)
        {
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          
          request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
          
          return mapping.findForward("not-found");
        }

        String key
                = object.getKey();
        String value
                = object.getValue();




        object.setKey(key);
        object.setValue(value);







        request.setAttribute("DL_Configuration", object);
        target = "success";
      }
      else
      {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
        target = "failure";
      }
    } catch (SQLException e) {
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
      request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
      target = "failure";
    } finally {
      try {
        if (conn != null) {
          conn.close();
        }
      } catch (Exception exc) {
      }
    }
    return mapping.findForward(target);
  }
}
