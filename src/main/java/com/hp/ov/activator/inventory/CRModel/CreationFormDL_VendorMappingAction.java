/*
 * Builds a new DL_VendorMapping from the submitted vendor-mapping form and gets the creation page
 * ready. After the user and datasource checks, it opens a connection from the named datasource and
 * copies the NNMi vendor across as it stands. The HPSA vendor is resolved through the bean's
 * list-of-values helper using that connection. The resolved value goes onto both the bean and the
 * form, and the display label and the choice list go into request attributes. The bean ends up
 * under "DL_VendorMapping" in the request and session, and the method returns a Struts forward
 * name.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.DL_VendorMapping;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This class is to define the action for the creation page for the DL_VendorMapping
 */
public class CreationFormDL_VendorMappingAction extends Action implements DL_VendorMappingConstants {

  /**
   * Builds a new DL_VendorMapping from the submitted form, resolves the HPSA vendor list of values
   * and stores the results in the request and session.
   */
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException, ParseException {

    // Requests without a "user" in the session go to "nullSession" before anything else runs.
    if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
      return (mapping.findForward("nullSession"));
    }

    ActionForward forward = null;
    String strForward = "failure";
    Connection c = null;

    try {
      DL_VendorMappingForm DL_VendorMappingForm = (DL_VendorMappingForm) form;

      // A null form is swapped for an empty one so the getters below do not fail; any other form
      // type fails at the cast above.
      if (DL_VendorMappingForm == null) {
       DL_VendorMappingForm = new DL_VendorMappingForm();
      }

      getResources(request);

      String datasource = request.getParameter("datasource");
      // A blank or absent datasource returns "failure" at once, with the message key
      // datasource.empty.errorMessage.
      if (datasource == null || datasource.equals("")) { 
         strForward = "failure";
         forward = mapping.findForward(strForward);
         request.setAttribute("ERROR_ACTION", request.getRequestURI());
         request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
         return forward;
      }

      DataSource ds = InventoryTreeServlet.getDatasource(datasource);
  
      if (ds != null) {
          // The connection has to be open before the list-of-values lookup below, which is handed
          // this connection.
          c = ds.getConnection();
                 
          String x_nnmi_vendor;
          String x_hpsa_vendor;
          
          x_nnmi_vendor = DL_VendorMappingForm.getNnmi_vendor();
          x_hpsa_vendor = DL_VendorMappingForm.getHpsa_vendor();
          
          DL_VendorMapping DL_VendorMapping = new DL_VendorMapping();
                 
          DL_VendorMapping.setNnmi_vendor(x_nnmi_vendor);
          
          // The helper receives the connection and the submitted HPSA vendor; the map it returns
          // is read under "value", "label" and "listOfValues", and a key it lacks yields null for
          // that entry.
          HashMap mapLOV_hpsa_vendor = DL_VendorMapping.hpsa_vendorListOfValues(c, x_hpsa_vendor);
          String valueHash_hpsa_vendor = (String) mapLOV_hpsa_vendor.get("value");
          String labelHash_hpsa_vendor = (String) mapLOV_hpsa_vendor.get("label");
          ArrayList listHash_hpsa_vendor = (ArrayList) mapLOV_hpsa_vendor.get("listOfValues");
          DL_VendorMapping.setHpsa_vendor(valueHash_hpsa_vendor);  
          // Writing the resolved value back to the form as well as the bean means the page shows
          // the value the lookup settled on, not the raw submitted text.
          DL_VendorMappingForm.setHpsa_vendor(valueHash_hpsa_vendor); 
          // The label and the list are request attributes only, so they are rebuilt on every call
          // rather than kept in the session.
          request.setAttribute("HPSA_VendorShowValue", labelHash_hpsa_vendor); 
          request.setAttribute("HPSA_VendorListOfValues", listHash_hpsa_vendor); 

          request.setAttribute("DL_VendorMapping", DL_VendorMapping); 
          // Only the bean is kept in the session, under the same key as in the request, and each
          // call replaces it.
          request.getSession().setAttribute("DL_VendorMapping", DL_VendorMapping);  
                 
          // forward "success"
          strForward = "success";
        }
        else {
          strForward = "failure";
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
        }

       } catch (SQLException sqle) {
          strForward = "failure";
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
          // A null exception message is stored as "null", and newlines are flattened, so "a\nb"
          // becomes "a b".
          request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
      } finally {
       // Closing errors are ignored so the forward already chosen still stands.
       try {
          if (c != null) {
          c.close();
         }
     } catch (Exception sqlex) {}
   } 
   return mapping.findForward(strForward);
  }
}
