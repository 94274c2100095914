package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.EXPMapping;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Comparator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This class is used to get and set session and bean Tuples for EXPMapping
 */
public class UpdateFormEXPMappingAction extends Action implements EXPMappingConstants
{
  /**
   * This function selects all EXPMapping records from database, sorted by position, and sets them as a session and bean tuple.
   * @param mapping ActionMapping object
   * @param form Action Form of the request
   * @param request HttpServletRequest objects
   * @param response HttpServletResponse objects
   * @return ActionForward The forwarding action which will give the control to the view.
   */
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException
  {
    //Auto Session Time Out Start
    if(request.getSession() != null && request.getSession().getAttribute("user") != null)
    {
    //Auto Session Time Out Stop
    String target = "failure";
    // Stays null until a connection is obtained, so the finally block closes only an opened
    // connection.
    Connection con= null;

    EXPMapping[] beanEXPMappings;

    try
    {
      getResources( request );

// Get DataSource named by the request parameter
      String dsName = request.getParameter("datasource");
      // Both datasource checks return before a connection is opened.
      if (dsName == null || dsName.equals(""))
      {
        target = "failure";
        request.setAttribute("ERROR_ACTION",request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
        return mapping.findForward(target);
      }
      DataSource ds  = InventoryTreeServlet.getDatasource(dsName);
      if (ds == null)
      {
        target = "failure";
        request.setAttribute("ERROR_ACTION",request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
        return mapping.findForward(target);
      }
// Get connection reference from DataSource object
      con = ds.getConnection();

      // Every row is loaded and there is no key. The form is not read by this action.
      beanEXPMappings = EXPMapping.findAll(con);

      // Order the mappings by their position
      if (beanEXPMappings != null)
      	Arrays.sort(beanEXPMappings, new Comparator() {
        public int compare(Object obj1, Object obj2) 
        {
            EXPMapping m1 = (EXPMapping)obj1;
            EXPMapping m2 = (EXPMapping)obj2;
            // Ascending natural order of position. Arrays.sort on objects is stable, so equal
            // positions keep the order from findAll.
            return (m1.getPosition().compareTo(m2.getPosition()));
        }
      });
      
      if (beanEXPMappings == null)
      {
        request.setAttribute("ERROR_ACTION",request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
        return mapping.findForward("not-found");
      }

	  // If the request has no refreshTreeRimid, this stores null, which removes any earlier value
	  // from the session.
	  request.getSession().setAttribute("refreshTreeRimid",request.getParameter("refreshTreeRimid"));
      request.setAttribute("EXPMapping",beanEXPMappings);
      // The same array goes to the request and the session, so sorting or edits are seen through
      // both.
      request.getSession().setAttribute("EXPMapping",beanEXPMappings);
      target = "success";
    }
    catch (SQLException sqle)
    {
      request.setAttribute("ERROR_ACTION",request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
      request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(sqle.getMessage()).replace('\n',' '));
      target = "failure";
    }
    finally
    {
      // Close errors are ignored so they cannot replace the forward already chosen.
      try{if (con != null) con.close();}catch (Exception ignore) { }
    }
    return mapping.findForward(target);
    }
    else
    {
      return mapping.findForward("nullSession");
    }
  }
}
