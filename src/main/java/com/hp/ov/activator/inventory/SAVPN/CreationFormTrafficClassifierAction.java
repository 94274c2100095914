/*
 * Builds a new traffic classifier bean from the submitted form and passes it to the next page of a
 * creation flow. After a login check, the action requires a named datasource and opens a
 * connection from it, which it closes again in the finally block. It then copies the form fields
 * onto a TrafficClassifier and stores that bean in both the request and the session. A session
 * without "user" goes to "nullSession", and every other failure sets ERROR_ACTION and
 * ERROR_MESSAGE and takes the "failure" forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.TrafficClassifier;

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

public class CreationFormTrafficClassifierAction extends Action implements TrafficClassifierConstants  {
  //**==================================================================================================================
  //**                                  M E M B E R S
  //**==================================================================================================================

  //**  None

  //**==================================================================================================================
  //**                                  P U B L I C    M E T H O D S
  //**==================================================================================================================

  public ActionForward execute(ActionMapping mapping,
                               ActionForm form,
                               HttpServletRequest request,
                               HttpServletResponse response)
             throws IOException, ServletException, ParseException {
  // A session that lacks the "user" attribute ends here, before any form or datasource work is
  // done.
  if ((request.getSession() == null)||(request.getSession().getAttribute("user")==null)) return mapping.findForward("nullSession");
    // Holds "failure" until the last step of the try block sets it to "success", and the final
    // return reads it.
    String nextPageName= "failure";
    Connection conn = null;

    try {
      // get the bean if it exists in the session

      TrafficClassifierForm aTrafficClassifierForm = (TrafficClassifierForm) form;
      // A missing form bean casts to null without error, so a new, empty form supplies the field
      // values instead.
      if (aTrafficClassifierForm==null)
      {
        //this is the first time the page was called - get the default
        aTrafficClassifierForm= new TrafficClassifierForm();
      }
      
      // get the datasource name
      getResources(request);
      String aDatasourceName = request.getParameter("datasource");
      // An absent parameter and an empty string both count as no datasource.
      if ( (aDatasourceName == null) || (aDatasourceName.equals("")) )
      {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
        return mapping.findForward("failure");
      }

      // Looks up the datasource by the name taken from the request, and a null result is handled
      // as not found.
      DataSource mwfmDatasource = InventoryTreeServlet.getDatasource(aDatasourceName);
    
      if (mwfmDatasource != null) {
        // A SQLException from getConnection is caught below and turned into the "failure" forward.
        conn = mwfmDatasource.getConnection();
      } else {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
        return mapping.findForward("failure");
      }

      // get the form fields
      String name = aTrafficClassifierForm.getName();
      String customerid = aTrafficClassifierForm.getCustomerid();
      String layer = aTrafficClassifierForm.getLayer();
      String dscps = aTrafficClassifierForm.getDscps();
      String filter = aTrafficClassifierForm.getFilter();
      String coss = aTrafficClassifierForm.getCoss();
      // This value is not read from the form, so every classifier built here is marked
      // "compliant".
      String compliant = "compliant";
      String addressfamily = aTrafficClassifierForm.getAddressfamily();
      
      
      // create the bean
      TrafficClassifier aTrafficClassifier= new TrafficClassifier();
      aTrafficClassifier.setName(name);
      aTrafficClassifier.setCustomerid(customerid);
      aTrafficClassifier.setLayer(layer);
      aTrafficClassifier.setDscps(dscps);
      aTrafficClassifier.setFilter(filter);
      aTrafficClassifier.setCoss(coss);
      aTrafficClassifier.setCompliant(compliant);
      aTrafficClassifier.setAddressfamily(addressfamily);
      
      // The same bean goes to the request for the next page and to the session under the same key,
      // replacing any TrafficClassifier kept there before.
      request.setAttribute("TrafficClassifier",aTrafficClassifier);
      //keep the bean in the session
      request.getSession().setAttribute("TrafficClassifier",aTrafficClassifier);
      nextPageName="success";

    }
    catch (SQLException sql_exc) {
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
      // String.valueOf turns a null message into the text "null", and newlines become spaces, so
      // "line1\nline2" shows as "line1 line2".
      request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sql_exc.getMessage()).replace('\n', ' '));
      return mapping.findForward("failure");
    }
    finally {
      try {  
        // Runs after both the success path and the SQLException return, and close errors are
        // swallowed so they cannot replace the chosen forward.
        if (conn != null) {
          conn.close();
          conn = null;
        }
      }
      catch (Exception e) { }
    }

    return mapping.findForward(nextPageName);
  }
}
