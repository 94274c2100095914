/*
 * Prepares the edit form for one vendor, whose only field, the vendor name, is also the key used
 * to find it. After the session and datasource checks it loads the record by the `_pk_` parameter
 * or by the form's vendor name. A non-empty submitted name overrides the stored one, and the
 * result is written into both the object and the form. The object is then stored under "Vendor" in
 * the request and the session, and the finally block closes the connection on every path.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Vendor;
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

public class UpdateFormVendorAction extends Action
  implements VendorConstants
{
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException, ParseException
  {
    // A session without a "user" attribute stops the action before any connection is opened.
    if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
      return mapping.findForward("nullSession");
    }

    String target = "failure";
    Connection conn = null;
    Vendor object = null;

    String pkRequestParam = request.getParameter("_pk_");


    try
    {
      VendorForm vendorForm = (VendorForm)form;

      getResources(request);

      String datasourceName = request.getParameter("datasource");

      // An absent or empty datasource name returns "failure" at once, with a message key and the
      // request URI recorded for the error page.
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

        if ((pkRequestParam == null) || (pkRequestParam.equals("")))
        {
          // With no `_pk_`, the submitted vendor name doubles as the lookup key, so the lookup and
          // the override below use the same value.
          pkRequestParam = vendorForm.getVendorname();
        }
        
      

        object = Vendor.findByPrimaryKey(conn, pkRequestParam);
        
        request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(object)));

        // No matching vendor forwards to "not-found"; the finally block still closes the
        // connection.
        if (object == null)
        {
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          
          request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
          
          return mapping.findForward("not-found");
        }

        String vendorname
                = object.getVendorname();

        // A non-empty value submitted in the form takes precedence over the stored one
        try {
          // Keeps the stored name when the form's name is null or ""; for example, stored "X1"
          // with a submitted "" stays "X1".
          vendorname = (vendorForm.getVendorname() == null) || (vendorForm.getVendorname().equals("")) ? vendorname : vendorForm.getVendorname();
        }
        catch (Exception exc) {
        }




        object.setVendorname(vendorname);
        if(vendorname != null)
        vendorForm.setVendorname("" + vendorname);
        else
          vendorForm.setVendorname(null);









        request.setAttribute("Vendor", object);
        request.getSession().setAttribute("Vendor", object);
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
