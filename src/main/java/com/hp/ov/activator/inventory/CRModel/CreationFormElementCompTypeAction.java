/*
 * Builds a new ElementCompType from the submitted form for the element component type creation
 * page. The user and datasource checks come first, then a connection is opened from the datasource
 * that InventoryTreeServlet resolves for the given name. The type and ectype are copied straight
 * from the form. The element type group name is passed through the bean's list-of-values helper,
 * and the resolved value is written to both the bean and the form, with the label and the choice
 * list exposed as request attributes. The bean is stored under "ElementCompType" in the request
 * and session, and a Struts forward name reports the outcome.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.ElementCompType;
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
 * This class is to define the action for the creation page for the ElementCompType
 */
public class CreationFormElementCompTypeAction extends Action implements ElementCompTypeConstants {

  /**
   * Builds a new ElementCompType from the submitted form, resolves the element type group list of values
   * and stores the results in the request and session.
   */
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException, ParseException {

    // Without a "user" in the session the action returns "nullSession" at once and touches nothing
    // else.
    if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
      return (mapping.findForward("nullSession"));
    }

    ActionForward forward = null;
    String strForward = "failure";
    Connection c = null;

    try {
      ElementCompTypeForm ElementCompTypeForm = (ElementCompTypeForm) form;

      // When Struts supplies no form, an empty one is used so the reads below do not fail; a form
      // of any other class fails at the cast above.
      if (ElementCompTypeForm == null) {
       ElementCompTypeForm = new ElementCompTypeForm();
      }

      getResources(request);

      String datasource = request.getParameter("datasource");
      // A null or empty datasource parameter ends the call with "failure" and the key
      // datasource.empty.errorMessage before any connection exists.
      if (datasource == null || datasource.equals("")) { 
         strForward = "failure";
         forward = mapping.findForward(strForward);
         request.setAttribute("ERROR_ACTION", request.getRequestURI());
         request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
         return forward;
      }

      DataSource ds = InventoryTreeServlet.getDatasource(datasource);
  
      if (ds != null) {
          // The connection is opened before the lookup below because
          // elementtypegroupnameListOfValues is given it; a SQLException from getConnection is
          // handled by the catch below.
          c = ds.getConnection();
                 
          String x_type;
          String x_elementtypegroupname;
          String x_ectype;
          
          x_type = ElementCompTypeForm.getType();
          x_elementtypegroupname = ElementCompTypeForm.getElementtypegroupname();
          x_ectype = ElementCompTypeForm.getEctype();
          
          ElementCompType ElementCompType = new ElementCompType();
                 
          ElementCompType.setType(x_type);
          
          // The submitted group name goes into the helper together with the connection; the
          // returned map is read under "value", "label" and "listOfValues", and any key that is
          // missing reads as null.
          HashMap mapLOV_elementtypegroupname = ElementCompType.elementtypegroupnameListOfValues(c, x_elementtypegroupname);
          String valueHash_elementtypegroupname = (String) mapLOV_elementtypegroupname.get("value");
          String labelHash_elementtypegroupname = (String) mapLOV_elementtypegroupname.get("label");
          ArrayList listHash_elementtypegroupname = (ArrayList) mapLOV_elementtypegroupname.get("listOfValues");
          ElementCompType.setElementtypegroupname(valueHash_elementtypegroupname);  
          // The form gets the resolved value as well, so a redisplayed page shows what the lookup
          // chose rather than the raw input.
          ElementCompTypeForm.setElementtypegroupname(valueHash_elementtypegroupname); 
          request.setAttribute("ElementTypeGroupNameShowValue", labelHash_elementtypegroupname); 
          // The list and its label exist only for this request; they are not stored in the
          // session.
          request.setAttribute("ElementTypeGroupNameListOfValues", listHash_elementtypegroupname); 
          // The ectype is copied unchanged, after the group lookup, and no lookup is made for it.
          ElementCompType.setEctype(x_ectype);

          request.setAttribute("ElementCompType", ElementCompType); 
          // Only the bean is kept in the session, and each call overwrites the copy from the last
          // one.
          request.getSession().setAttribute("ElementCompType", ElementCompType);  
                 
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
          // String.valueOf keeps a null message from failing here, storing "null", and newlines
          // become spaces, so "a\nb" becomes "a b".
          request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
      } finally {
       try {
          if (c != null) {
          c.close();
         }
     } catch (Exception sqlex) {}
   } 
   // "success" comes back only when the datasource resolved and every step above finished without
   // a SQLException.
   return mapping.findForward(strForward);
  }
}
