/*
 * Struts action that fetches one access flow service record by service id and exposes it to a view
 * as the "AccessFlow" request attribute. It extends ViewFormServiceAction but does all of its own
 * work in execute. That method guards on a logged-in user, resolves a connection from the
 * "datasource" request parameter, and takes the key from the ServiceId request attribute, or from
 * the form when that attribute is missing or empty. It then loads the bean and maps the outcome to
 * one of the forwards nullSession, not-found, success or failure. Once a connection is opened, the
 * finally block closes it on every path.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.AccessFlow;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ViewFormAccessFlowAction extends ViewFormServiceAction 
implements AccessFlowConstants
{
  //  Action service
	public ActionForward execute(ActionMapping  mapping,
									                   ActionForm         form,
									                   HttpServletRequest  request,
									                   HttpServletResponse response)
                           throws IOException, ServletException {
                           	
		                         	
    // The session check comes first, so anonymous requests reach nullSession without a datasource
    // lookup or a connection being opened.
    if (request.getSession() == null || request.getSession().getAttribute("user")==null){
    	return (mapping.findForward("nullSession"));
    }

	  // Every outcome except a found record or the two early returns leaves this as "failure",
	  // with ERROR_ACTION and ERROR_MESSAGE telling the failure view what went wrong.
	  String forward = "failure";
    // Extract attributes we will need
    Connection con = null;

    ActionForward actionForward;

    try {

    	// The cast requires an AccessFlowForm from the mapping; a different form class causes
    	// ClassCastException, which the catch block below does not handle.
    	AccessFlowForm aform = (AccessFlowForm)form;
      getResources(request);
      
      //open the parameter "datasource"
      String connName = request.getParameter("datasource");
      
      // Null and empty parameter values are treated alike and lead to the
      // datasource.empty.errorMessage branch.
      if ((connName != null) && !connName.equals("") ) {
        // A name that resolves to no datasource takes the not_found_in_session error branch
        // instead of raising an exception.
        DataSource datasource = InventoryTreeServlet.getDatasource(connName);
        if (datasource != null) { 
          // Acquired only after the datasource is confirmed; this is the connection the finally
          // block later closes.
          con = datasource.getConnection();
          
          // the key falls back to the form when no request attribute is set
          String primaryKey = (String)request.getAttribute("ServiceId");
          // The request attribute wins when it holds a non-empty value; for example, an attribute
          // of "" with a form serviceid of "S1" looks up "S1".
          if (primaryKey == null  || primaryKey.equals("")) {
          	primaryKey = aform.getServiceid();
          }
          
        
          //Use key attributes to find data bean
          AccessFlow indBean = AccessFlow.findByPrimaryKey(con, primaryKey);
          // An unknown key returns not-found immediately; the return still triggers finally, so
          // the connection does not leak.
          if (indBean == null)  {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
            actionForward = mapping.findForward("not-found");
            return actionForward;
          }
          else {
            
            primaryKey = indBean.getServiceid();
            String customerId = indBean.getCustomerid();
            String customerName = indBean.getCustomer();
            String contactPerson = indBean.getContactperson();
            String serviceName = indBean.getServicename();
            String initiationDate = indBean.getInitiationdate();
            String activationDate = indBean.getActivationdate();
            String modificationDate = indBean.getModificationdate();
            String state = indBean.getState();
            String type = indBean.getType();
            String comments = indBean.getComments();
            String name = indBean.getName();
            String vpnName = indBean.getVpnname();
            String siteId = indBean.getSiteid();
            String vlanId = indBean.getVlanid();
            String peStatus = indBean.getPe_status();
            String ceStatus = indBean.getCe_status();
            String accessNwStatus = indBean.getAccessnw_status();
            String asbrStatus = indBean.getAsbr_status(); 
            
            indBean.setServiceid(primaryKey);
            indBean.setCustomerid(customerId);
            indBean.setCustomer(customerName);
            indBean.setContactperson(contactPerson);
            indBean.setServicename(serviceName);
            indBean.setInitiationdate(initiationDate);
            indBean.setActivationdate(activationDate);
            indBean.setModificationdate(modificationDate);
            indBean.setState(state);
            indBean.setType(type);
            indBean.setComments(comments);
            indBean.setName(name);
            indBean.setVpnname(vpnName);
            indBean.setSiteid(siteId);
            indBean.setVlanid(vlanId);
            indBean.setPe_status(peStatus);
            indBean.setCe_status(ceStatus);
            indBean.setAccessnw_status(accessNwStatus);
            indBean.setAsbr_status(asbrStatus);
               
            //Set request attributes and return
            request.setAttribute("AccessFlow", indBean);
            // Reached only after the AccessFlow attribute is set, so the success view can rely on
            // it.
            forward = "success";
          }       
        } else {
          // report error
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
        } 
      } else {
        // report error
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
      }  
    } catch (SQLException sqle) {
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
      // String.valueOf gives "null" for a missing message, and replacing newlines keeps the text
      // on one line, e.g. "x\ny" becomes "x y".
      request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(sqle.getMessage()).replace('\n',' '));
      forward = "failure";
    }
    finally {
      try {
        // Exceptions from close are swallowed so that they cannot mask the forward or an exception
        // already propagating.
        if (con != null) con.close();
      }
      catch (Exception ignoreIt) {}
    }

    // Forward control to the resolved target
    actionForward = mapping.findForward(forward);
        
    return (actionForward);
  }

}
