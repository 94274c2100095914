/*
 * Struts action that looks up one ASBR flow point by its termination point id and puts the bean on
 * the request for a view to display. The user check, datasource lookup and key fallback run in a
 * fixed order: session first, then the "datasource" parameter, then the connection, then the key,
 * taken from the request attribute or else from the form. The forward name starts as "failure" and
 * becomes "success" only after the bean is found and stored. A missing record returns the
 * not-found forward directly. Once a connection is opened, the finally block closes it on every
 * path.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ASBRFlowPoint;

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

public class ViewFormASBRFlowPointAction extends Action 
implements ASBRFlowPointConstants
{
  //  Action service
	public ActionForward execute(ActionMapping  mapping,
									                   ActionForm         form,
									                   HttpServletRequest  request,
									                   HttpServletResponse response)
                           throws IOException, ServletException {
                           	
		                         	
    // Without a "user" attribute in the session the action stops at nullSession and never touches
    // the database.
    if (request.getSession() == null || request.getSession().getAttribute("user")==null){
    	return (mapping.findForward("nullSession"));
    }

	  // Default outcome; the datasource error branches and the SQLException handler leave it as
	  // "failure" and only record the reason in ERROR_MESSAGE.
	  String forward = "failure";
    // Extract attributes we will need
    Connection con = null;

    ActionForward actionForward;

    try {

    	// Requires the mapping's form bean to be an ASBRFlowPointForm; a different type throws
    	// ClassCastException, which is not among the exceptions caught below.
    	ASBRFlowPointForm aform = (ASBRFlowPointForm)form;
      getResources(request);
      
      //open the parameter "datasource"
      String connName = request.getParameter("datasource");
      
      // A missing parameter and an empty one both take the datasource.empty error branch.
      if ((connName != null) && !connName.equals("") ) {
        DataSource datasource = InventoryTreeServlet.getDatasource(connName);
        if (datasource != null) { 
          // getConnection can throw SQLException, which is reported like a query failure with
          // jsp.sql.query.error.
          con = datasource.getConnection();
          
          // the key falls back to the form when no request attribute is set
          String primaryKey = (String)request.getAttribute("TerminationPointId");
          
          // A TerminationPointId request attribute takes priority; only a null or "" value falls
          // back to the form's terminationpointid.
          if (primaryKey == null  || primaryKey.equals("")) {
          	primaryKey = aform.getTerminationpointid();
          }
          
        
          //Use key attributes to find data bean
          ASBRFlowPoint indBean = ASBRFlowPoint.findByPrimaryKey(con, primaryKey);
          // No row for the key sends the request to not-found; the early return still passes
          // through finally, so the connection is released.
          if (indBean == null)  {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
            actionForward = mapping.findForward("not-found");
            return actionForward;
          }
          else {
            
          	//Extract bean's fields
          	primaryKey = indBean.getTerminationpointid();
          	String asbrServiceId = indBean.getAsbrserviceid();
            String vrfName = indBean.getVrfname();
            String qosIn = indBean.getQosprofile_in();
            String qosOut = indBean.getQosprofile_out();
            String limitIn = indBean.getRatelimit_in();
            String limitOut = indBean.getRatelimit_out();
            String protocol = indBean.getProtocol();
            String ipPE = indBean.getPe_interfaceip();
            String ipCE = indBean.getCe_interfaceip();

            //Populate data bean
            indBean.setTerminationpointid(primaryKey);
            indBean.setAsbrserviceid(asbrServiceId);
            indBean.setVrfname(vrfName);
            indBean.setQosprofile_in(qosIn);
            indBean.setQosprofile_out(qosOut);
            indBean.setRatelimit_in(limitIn);
            indBean.setRatelimit_out(limitOut);
            indBean.setProtocol(protocol);
            indBean.setPe_interfaceip(ipPE);
            indBean.setCe_interfaceip(ipCE);
               
            //Set request attributes and return
            request.setAttribute("ASBRFlowPoint", indBean);
            // Set only after the bean is stored, so a "success" forward always finds the
            // ASBRFlowPoint attribute present.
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
      // A null exception message becomes the text "null"; newline characters become spaces, e.g.
      // "line1\nline2" becomes "line1 line2".
      request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(sqle.getMessage()).replace('\n',' '));
      forward = "failure";
    }
    finally {
      try {
        // A failure while closing is ignored so that it does not override the forward chosen
        // above.
        if (con != null) con.close();
      }
      catch (Exception ignoreIt) {}
    }

    // Forward control to the resolved target
    actionForward = mapping.findForward(forward);
        
    return (actionForward);
  }

}
