/*
 * Loads one active policies record by id for display. After the user and datasource checks it
 * opens a connection and takes the id from the "ID" request attribute or, when that is null or
 * empty, from the form. It then fetches the record by primary key. The scheduling and retrieval
 * policy names are kept as loaded, since there are no lookup lists here, and the bean is exposed
 * as "ActivePolicies". The method returns the forward "nullSession", "failure", "not-found" or
 * "success" and closes the connection in finally if one was opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ActivePolicies;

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

public class ViewFormActivePoliciesAction extends Action implements ActivePoliciesConstants
{

  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
{

    // A session lacking "user" goes to "nullSession" before anything else.
    if( (request.getSession() == null || request.getSession().getAttribute("user") == null)  )
      return (mapping.findForward("nullSession"));

    Connection con = null;
    String forward   = "failure";


	try
	{
      ActivePoliciesForm activePoliciesForm = (ActivePoliciesForm)form;
      getResources(request);

      // Validate the datasource parameter
      String datasource = request.getParameter("datasource");
      // A missing or empty datasource ends here; finally runs with con still null.
      if (  datasource == null || datasource.equals(""))
      {
        forward   = "failure";
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
        return (mapping.findForward(forward));
      }
      else
      {
        // Null means the datasource name is unknown, handled by the else branch below.
        DataSource ds = InventoryTreeServlet.getDatasource(datasource);
        if ( ds != null )
        {

          con = ds.getConnection();

          String id = (String) request.getAttribute("ID");
          // The form's id is used only when the attribute is absent or empty.
          if(id == null || id.equals(""))
            id = activePoliciesForm.getId();

		  ActivePolicies activePolicies = 
			ActivePolicies.findByPrimaryKey(con, id);
          // A null result from the lookup is reported as "not-found"; SQL errors go to the catch
          // block.
          if (activePolicies == null)
          {
            forward   = "not-found";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
          }
          else
          {
            // Propagate the properties of the ActivePolicies bean to the ActionForm bean

            id = activePolicies.getId();
            String schedulingpolicyname = activePolicies.getSchedulingpolicyname();
            String retrievalpolicyname = activePolicies.getRetrievalpolicyname();

            activePolicies.setId(id);
            activePolicies.setSchedulingpolicyname(schedulingpolicyname);
            activePolicies.setRetrievalpolicyname(retrievalpolicyname);

            request.setAttribute("ActivePolicies", activePolicies);

            forward = "success";

          } // end else ActivePolicies != null

	    } // end if ds != null
        else
        {
          forward   = "failure";
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
        }

	  } // end else

    } catch (SQLException e1)
    {
      forward   = "failure";
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
      // String.valueOf keeps a null message from failing, and newlines become spaces.
      request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e1.getMessage()).replace('\n',' '));

    } finally
    {
      try
      {
	// Any close error is discarded so the chosen forward is still returned.
	if ( con != null ) con.close();
      } catch (Exception e1)
      {
      }
    }


    return (mapping.findForward(forward));

  }

}
