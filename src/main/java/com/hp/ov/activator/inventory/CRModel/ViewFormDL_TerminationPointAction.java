/*
 * Loads one termination point record by its identifier and hands it to the view page in the
 * request attribute "DL_TerminationPoint". The Struts execute method first checks the login
 * session. It then resolves a named data source from the "datasource" URL parameter, opens a
 * connection, looks the record up, and forwards to "success", "not-found" or "failure". Errors are
 * reported through the ERROR_ACTION, ERROR_MESSAGE and EXCEPTION_MESSAGE request attributes. The
 * ERROR_MESSAGE values are resource keys rather than display text.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_TerminationPoint;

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

public class ViewFormDL_TerminationPointAction extends Action implements DL_TerminationPointConstants
{
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                               HttpServletResponse response)
      throws IOException, ServletException
  {
	// getSession() with no argument creates a session when none exists. So in practice it is the
	// missing "user" attribute that sends a request to "nullSession" before any database work.
	if ((request.getSession() == null) || 
		(request.getSession().getAttribute("user") == null))
	    {
	      return mapping.findForward("nullSession");
	    }

    String target = "failure";
    Connection conn = null;
    try {
      DL_TerminationPointForm dl_terminationpointForm = (DL_TerminationPointForm)form;
    	
      this.getResources(request);
      
      // get the datasource from the URL
      // --------------------------------------
      String currentDataSourceName = request.getParameter("datasource");
      // An absent or empty parameter fails before any connection is opened, so conn is still null
      // and the finally block has nothing to close.
      if ((currentDataSourceName == null) ||
          (currentDataSourceName.equals("")))
      {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
        return (mapping.findForward("failure"));
      }

      // connection with the specified datasource
      // --------------------------------------
      DataSource currentDataSource = InventoryTreeServlet.getDatasource(currentDataSourceName);
      // A null result means InventoryTreeServlet knows no data source by that name; conn stays
      // null and the failure forward is returned without a query.
      if (currentDataSource != null)
      {
        conn = currentDataSource.getConnection();
      }
      else
      {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
        return (mapping.findForward("failure"));
      }
      DL_TerminationPoint selectedDL_TerminationPoint = null;

		 // find DL_TerminationPoint with attribute
	    String nnmi_id = (String)request.getAttribute("NNMi_Id");
        // A non-empty "NNMi_Id" request attribute, set earlier while handling the same request,
        // takes precedence over the submitted form field. The form value is used only when the
        // attribute is null or "".
        if ((nnmi_id == null) || 
      		  (nnmi_id.equals("")))
        {
        	nnmi_id = dl_terminationpointForm.getNnmi_id();
        }
	      // The key may still be null or empty if neither source supplied one; the result of
	      // findByPrimaryKey alone then decides between the success and not-found branches.
	      selectedDL_TerminationPoint = DL_TerminationPoint.findByPrimaryKey(conn, nnmi_id);
	 
      
      if (selectedDL_TerminationPoint != null)
      {
   
  	    String nnmiidItem = selectedDL_TerminationPoint.getNnmi_id();
  	    String nameItem = selectedDL_TerminationPoint.getName();
  	    String ne_nnmiidItem = selectedDL_TerminationPoint.getNe_nnmi_id();
  	    String ec_nnmiidItem = selectedDL_TerminationPoint.getEc_nnmi_id();
  	    String stateItem = selectedDL_TerminationPoint.getState();
  	    String stateNameItem = selectedDL_TerminationPoint.getStatename();
  	    // Each field read above is passed back through its setter before the bean is stored in the
  	    // request for the page.
  	    selectedDL_TerminationPoint.setNnmi_id(nnmiidItem);
  	    selectedDL_TerminationPoint.setName(nameItem);
  	    selectedDL_TerminationPoint.setNe_nnmi_id(ne_nnmiidItem);
  	    selectedDL_TerminationPoint.setEc_nnmi_id(ec_nnmiidItem);
  	    selectedDL_TerminationPoint.setState(stateItem);
  	    selectedDL_TerminationPoint.setStatename(stateNameItem);  	    
  	    request.setAttribute("DL_TerminationPoint", selectedDL_TerminationPoint);

        target = "success";
      }
      else
      {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");

        // Returning from inside the try still runs the finally block, so the connection opened
        // above is closed on this path too.
        return (mapping.findForward("not-found"));
      }
    }
    catch (SQLException e)
    {
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
      //
      // We escape all line-returns chars in the SQLException message.
      String exceptionMessage = String.valueOf(e.getMessage());
      exceptionMessage = exceptionMessage.replace('\n', ' ');
      request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage);
      target = "failure";
    }
    finally {
      // Close errors are swallowed so they cannot replace the forward already chosen. Only
      // SQLException is caught above, so anything else, such as a ClassCastException when the form
      // is not a DL_TerminationPointForm, still propagates after this block closes the connection.
      try
      {
        if (conn != null)
        {
          conn.close();
        }
      }
      catch (Exception e2) {}
    }

    return (mapping.findForward(target));
  }
}
