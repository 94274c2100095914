/*
 * Turns the submitted VRF form into a VRF bean for the next page. After confirming a logged-in
 * session and a non-empty datasource name, it opens a connection from that datasource, which the
 * finally block closes again. The VRF name, network element id, rd and rd_asn are copied onto the
 * bean, which is stored in the request and the session.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.VRF;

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

public class CreationFormVRFAction extends Action implements VRFConstants  {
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
  // A session with no "user" attribute is sent to "nullSession" before any other step.
  if ((request.getSession() == null)||(request.getSession().getAttribute("user")==null)) return mapping.findForward("nullSession");
    // Changes to "success" only once the bean has been stored.
    String nextPageName= "failure";
    Connection conn = null;

    try {
      // get the bean if it exists in the session

      VRFForm aVRFForm = (VRFForm) form;
      // If no form bean arrives, a new VRFForm is used, so the four getters read its values
      // instead.
      if (aVRFForm==null)
      {
        //this is the first time the page was called - get the default
        aVRFForm= new VRFForm();
      }
      
      // get the datasource name
      getResources(request);
      String aDatasourceName = request.getParameter("datasource");
      // Both null and "" stop the action with the same message code.
      if ( (aDatasourceName == null) || (aDatasourceName.equals("")) )
      {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
        return mapping.findForward("failure");
      }

      DataSource mwfmDatasource = InventoryTreeServlet.getDatasource(aDatasourceName);
    
      if (mwfmDatasource != null) {
        // A SQLException raised by getConnection goes to the catch block and the "failure"
        // forward.
        conn = mwfmDatasource.getConnection();
      } else {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
        return mapping.findForward("failure");
      }

      // get the form fields
      String vrfname = aVRFForm.getVrfname();
      String ne_id = aVRFForm.getNe_id();
      // rd and rd_asn are copied as two separate strings and are not combined or checked here.
      String rd = aVRFForm.getRd();
      String rd_asn = aVRFForm.getRd_asn();
      
      
      // create the bean
      VRF aVRF= new VRF();
      aVRF.setVrfname(vrfname);
      aVRF.setNe_id(ne_id);
      aVRF.setRd(rd);
      aVRF.setRd_asn(rd_asn);
      
      // Request and session both receive the bean under "VRF", and the session copy replaces any
      // earlier one.
      request.setAttribute("VRF",aVRF);
      //keep the bean in the session
      request.getSession().setAttribute("VRF",aVRF);
      nextPageName="success";

    }
    catch (SQLException sql_exc) {
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
      // String.valueOf guards against a null message, and newlines turn into spaces.
      request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sql_exc.getMessage()).replace('\n', ' '));
      return mapping.findForward("failure");
    }
    finally {
      try {  
        // Closes the connection after both success and SQL failure, and exceptions from close are
        // dropped.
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
