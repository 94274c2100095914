/*
 * Builds a new ElementComponent from the submitted creation form and gets the page ready. After
 * the user and datasource checks, it reads the form's text fields. It converts capacity to an int
 * and the NNMi last-update text to a Date, and both fall back to 0 or null rather than failing. It
 * then opens a connection and resolves the NE id, the parent component id and the type through the
 * bean's list-of-values helpers. The type lookup takes the NE id that was already resolved, so the
 * lookups must run in this order. Each resolved value is written to both the bean and the form,
 * and the labels and choice lists go into request attributes. The finished bean is stored under
 * "ElementComponent" in the request and session.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.ElementComponent;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
 * This class is to define the action for the creation page for the ElementComponent
 */
public class CreationFormElementComponentAction extends Action implements ElementComponentConstants {

  /**
   * Builds a new ElementComponent from the submitted form, resolves its lists of values
   * and stores the results in the request and session.
   */
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException, ParseException {

    // A request without a "user" in the session leaves with "nullSession" before any parsing or
    // database work.
    if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
      return (mapping.findForward("nullSession"));
    }

    ActionForward forward = null;
    String strForward = "failure";
    Connection c = null;
    // The formatter is created for each call; SimpleDateFormat keeps internal state, so a local
    // instance is never shared between requests.
    SimpleDateFormat dateNNMiLastUpdateFormat = new SimpleDateFormat("dd-MM-yyyy");

    try {
      ElementComponentForm ElementComponentForm = (ElementComponentForm) form;

      // A null form is replaced by an empty one so the getters below can run; a form of any other
      // class fails at the cast above.
      if (ElementComponentForm == null) {
       ElementComponentForm = new ElementComponentForm();
      }

      getResources(request);

      String datasource = request.getParameter("datasource");
      // A null or blank datasource returns "failure" with the key datasource.empty.errorMessage
      // before any connection is opened.
      if (datasource == null || datasource.equals("")) { 
         strForward = "failure";
         forward = mapping.findForward(strForward);
         request.setAttribute("ERROR_ACTION", request.getRequestURI());
         request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
         return forward;
      }

      DataSource ds = InventoryTreeServlet.getDatasource(datasource);
  
      if (ds != null) {
          // The connection must be open before the three lookups below, which all receive it; a
          // SQLException from here on goes to the catch at the end.
          c = ds.getConnection();
                 
          String x_elementcomponentid;
          String x_ne_id;
          String x_parentec_id;
          String x_name;
          String x_description;
          String x_state;
          String x_ectype;
          String x_type;
          
          String x_othertype;
          String x_componentnumber;
          int x_capacity;
          Date x_nnmi_lastupdate;
          String x_nnmi_uuid;
          String x_nnmi_id;
          
          x_elementcomponentid = ElementComponentForm.getElementcomponentid();
          x_ne_id = ElementComponentForm.getNe_id();
          x_parentec_id = ElementComponentForm.getParentec_id();
          x_name = ElementComponentForm.getName();
          x_description = ElementComponentForm.getDescription();
          x_state = ElementComponentForm.getState();
          x_ectype = ElementComponentForm.getEctype();
          x_type = ElementComponentForm.getType();
          
          x_othertype = ElementComponentForm.getOthertype();
          x_componentnumber = ElementComponentForm.getComponentnumber();

          try {
            // Null or empty capacity becomes 0, and so does text that will not parse, so 0 can
            // mean absent, invalid or a real zero.
            if (ElementComponentForm.getCapacity() != null && !ElementComponentForm.getCapacity().equals("")) {
              // NumberFormat follows the default locale and parses only a leading number, and
              // intValue truncates: with an English locale "1,500" gives 1500, "12.7" gives 12 and
              // "12abc" gives 12.
              x_capacity = NumberFormat.getInstance().parse(ElementComponentForm.getCapacity()).intValue();
            }
            else {
              x_capacity = 0;
            }
          } catch (Exception e) {
            x_capacity = 0;
          }
        
          x_nnmi_uuid = ElementComponentForm.getNnmi_uuid();
          x_nnmi_id = ElementComponentForm.getNnmi_id();
          try {
            // Null, empty or unparseable last-update text leaves the date null; the dd-MM-yyyy
            // formatter is lenient by default, so a day or month out of range rolls forward
            // instead of failing.
            if (ElementComponentForm.getNnmi_lastupdate() != null && !ElementComponentForm.getNnmi_lastupdate().equals("")) 
              x_nnmi_lastupdate = dateNNMiLastUpdateFormat.parse(ElementComponentForm.getNnmi_lastupdate());
            else {
               x_nnmi_lastupdate = null;
            }
          } catch (Exception e) { 
            x_nnmi_lastupdate = null;
          }
        
          ElementComponent ElementComponent = new ElementComponent();
                 
          ElementComponent.setElementcomponentid(x_elementcomponentid);
          
          // The submitted NE id goes into the helper with the connection; the map is read under
          // "value", "label" and "listOfValues", and a missing key gives null.
          HashMap mapLOV_ne_id = ElementComponent.ne_idListOfValues(c, x_ne_id);
          String valueHash_ne_id = (String) mapLOV_ne_id.get("value");
          String labelHash_ne_id = (String) mapLOV_ne_id.get("label");
          ArrayList listHash_ne_id = (ArrayList) mapLOV_ne_id.get("listOfValues");
          ElementComponent.setNe_id(valueHash_ne_id);  
          // The form gets the resolved NE id as well, so a redisplayed page shows what the lookup
          // chose.
          ElementComponentForm.setNe_id(valueHash_ne_id); 
          request.setAttribute("NE_IdShowValue", labelHash_ne_id); 
          request.setAttribute("NE_IdListOfValues", listHash_ne_id); 
                 
          // The parent component lookup follows the same pattern but depends only on the submitted
          // parent id.
          HashMap mapLOV_parentec_id = ElementComponent.parentec_idListOfValues(c, x_parentec_id);
          String valueHash_parentec_id = (String) mapLOV_parentec_id.get("value");
          String labelHash_parentec_id = (String) mapLOV_parentec_id.get("label");
          ArrayList listHash_parentec_id = (ArrayList) mapLOV_parentec_id.get("listOfValues");
          ElementComponent.setParentec_id(valueHash_parentec_id);  
          ElementComponentForm.setParentec_id(valueHash_parentec_id); 
          request.setAttribute("ParentEC_IdShowValue", labelHash_parentec_id); 
          request.setAttribute("ParentEC_IdListOfValues", listHash_parentec_id); 
                 
          ElementComponent.setName(x_name);
          ElementComponent.setDescription(x_description);
          ElementComponent.setState(x_state);
          // The state and ectype are copied as submitted; ectype must be read before the type
          // lookup, which uses it.
          ElementComponent.setEctype(x_ectype);
          
          // The type lookup receives the resolved NE id from the first lookup, not the raw form
          // value, together with the submitted ectype, so moving it above the NE lookup would
          // break it.
          HashMap mapLOV_type = ElementComponent.typeListOfValues(c, x_type, valueHash_ne_id, x_ectype);
          String valueHash_type = (String) mapLOV_type.get("value");
          String labelHash_type = (String) mapLOV_type.get("label");
          ArrayList listHash_type = (ArrayList) mapLOV_type.get("listOfValues");
          ElementComponent.setType(valueHash_type);  
          ElementComponentForm.setType(valueHash_type); 
          request.setAttribute("TypeShowValue", labelHash_type); 
          request.setAttribute("TypeListOfValues", listHash_type); 
                 
          ElementComponent.setOthertype(x_othertype);
          ElementComponent.setComponentnumber(x_componentnumber);
          // Capacity and the last-update date are set from the values converted above, so a failed
          // parse reaches the bean as 0 or null.
          ElementComponent.setCapacity(x_capacity);
          ElementComponent.setNnmi_uuid(x_nnmi_uuid);
          ElementComponent.setNnmi_id(x_nnmi_id);
          ElementComponent.setNnmi_lastupdate(x_nnmi_lastupdate);

          request.setAttribute("ElementComponent", ElementComponent); 
          // Only the bean goes into the session; the labels and lists are request attributes and
          // are rebuilt on each call.
          request.getSession().setAttribute("ElementComponent", ElementComponent);  
                 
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
       // Errors on close are swallowed so they cannot override the forward already chosen.
       try {
          if (c != null) {
          c.close();
         }
     } catch (Exception sqlex) {}
   } 
   // "success" is returned only when the datasource resolved and all three lookups completed
   // without a SQLException.
   return mapping.findForward(strForward);
  }
}
