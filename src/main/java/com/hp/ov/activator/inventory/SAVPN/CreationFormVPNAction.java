/*
 * Builds a VPN bean from the submitted creation form for the page that follows. Once the session
 * holds a "user", it runs the parent CreationFormServiceAction.execute and then requires a
 * datasource name, opening a connection that the finally block closes. It copies fifteen form
 * fields onto a new VPN and keeps that bean in the request and the session. Each failure path sets
 * ERROR_ACTION and ERROR_MESSAGE and takes the "failure" forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.VPN;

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

public class CreationFormVPNAction extends CreationFormServiceAction implements VPNConstants  {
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
  // Without a "user" attribute in the session, the request goes to "nullSession" and the parent
  // action is never called.
  if ((request.getSession() == null)||(request.getSession().getAttribute("user")==null)) return mapping.findForward("nullSession");
    // The parent runs after the login check and before the datasource check, and it gets the raw
    // form. The forward it returns is not used, because this method chooses its own below.
    super.execute(mapping,form,request,response);
    // Becomes "success" only when the whole try block completes.
    String nextPageName= "failure";
    Connection conn = null;

    try {
      // get the bean if it exists in the session

      VPNForm aVPNForm = (VPNForm) form;
      // A null form is replaced by a new VPNForm, so the getters below still have an object to
      // read from.
      if (aVPNForm==null)
      {
        //this is the first time the page was called - get the default
        aVPNForm= new VPNForm();
      }
      
      // get the datasource name
      getResources(request);
      String aDatasourceName = request.getParameter("datasource");
      // Both a missing and an empty "datasource" parameter stop here with the same message code.
      if ( (aDatasourceName == null) || (aDatasourceName.equals("")) )
      {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
        return mapping.findForward("failure");
      }

      DataSource mwfmDatasource = InventoryTreeServlet.getDatasource(aDatasourceName);
    
      if (mwfmDatasource != null) {
        // A SQLException thrown while opening the connection is handled by the catch below.
        conn = mwfmDatasource.getConnection();
      } else {
        // A null lookup result means no datasource was found under that name, and the error page
        // reads the URI and message code from these attributes.
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
        return mapping.findForward("failure");
      }

      // get the form fields
      String serviceid = aVPNForm.getServiceid();
      String customerid = aVPNForm.getCustomerid();
      String customer = aVPNForm.getCustomer();
      String contactperson = aVPNForm.getContactperson();
      String servicename = aVPNForm.getServicename();
      String name = aVPNForm.getName();
      // The three dates are copied as the form's strings, and nothing here parses or checks them.
      String initiationdate = aVPNForm.getInitiationdate();
      String activationdate = aVPNForm.getActivationdate();
      String modificationdate = aVPNForm.getModificationdate();
      String state = aVPNForm.getState();
      String type = aVPNForm.getType();
      String qosprofile_pe = aVPNForm.getQosprofile_pe();
      String qosprofile_ce = aVPNForm.getQosprofile_ce();
      String vpntopologytype = aVPNForm.getVpntopologytype();
      String comments = aVPNForm.getComments();
      
      
      // create the bean
      VPN aVPN= new VPN();
      aVPN.setServiceid(serviceid);
      aVPN.setCustomerid(customerid);
      aVPN.setCustomer(customer);
      aVPN.setContactperson(contactperson);
      aVPN.setServicename(servicename);
      aVPN.setName(name);
      aVPN.setInitiationdate(initiationdate);
      aVPN.setActivationdate(activationdate);
      aVPN.setModificationdate(modificationdate);
      aVPN.setState(state);
      aVPN.setType(type);
      aVPN.setQosprofile_pe(qosprofile_pe);
      aVPN.setQosprofile_ce(qosprofile_ce);
      aVPN.setVpntopologytype(vpntopologytype);
      aVPN.setComments(comments);
      
      // Publishes the bean in the request for this forward and in the session under "VPN",
      // overwriting any earlier VPN kept there.
      request.setAttribute("VPN",aVPN);
      //keep the bean in the session
      request.getSession().setAttribute("VPN",aVPN);
      nextPageName="success";

    }
    catch (SQLException sql_exc) {
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
      // A null exception message becomes "null", and newlines are flattened to spaces so the text
      // stays on one line.
      request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sql_exc.getMessage()).replace('\n', ' '));
      return mapping.findForward("failure");
    }
    finally {
      try {
        // Closes the connection on both the success and the SQL error paths, and any exception
        // from close is ignored so the forward already chosen still applies.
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
