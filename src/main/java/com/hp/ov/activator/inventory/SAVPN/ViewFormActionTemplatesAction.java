/*
 * Loads one action template for display, identified by element type, OS version, role and
 * activation name. Each of the four key parts comes from a request attribute or, when that is null
 * or empty, from the form. The parts are joined into one key string and passed to findByPrimaryKey
 * on a connection from the named datasource. Element type and OS version are then resolved through
 * lookup maps: the value goes into bean and form, and the label and choice list become request
 * attributes. Role, activation name and CLI template are kept as loaded, and the outcome is the
 * forward "nullSession", "failure", "not-found" or "success".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ActionTemplates;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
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

public class ViewFormActionTemplatesAction extends Action implements ActionTemplatesConstants
{

  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
{

    // No "user" in the session means "nullSession" before any database work.
    if( (request.getSession() == null || request.getSession().getAttribute("user") == null)  )
      return (mapping.findForward("nullSession"));

    Connection con = null;
    String forward   = "failure";


	try
	{
      ActionTemplatesForm actionTemplatesForm = (ActionTemplatesForm)form;
      getResources(request);

      // Validate the datasource parameter
      String datasource = request.getParameter("datasource");
      // This return inside try still triggers finally, where con is null and nothing is closed.
      if (  datasource == null || datasource.equals(""))
      {
        forward   = "failure";
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
        return (mapping.findForward(forward));
      }
      else
      {
        DataSource ds = InventoryTreeServlet.getDatasource(datasource);
        // An unknown datasource name gives null and falls to the else branch with the "not found
        // in session" message.
        if ( ds != null )
        {

          con = ds.getConnection();

          // Key parts come from request attributes, falling back to the form
          String elementtype = (String) request.getAttribute("ElementType");
          // Each key part falls back on its own, so a request may supply some parts as attributes
          // and the rest through the form.
          if(elementtype == null || elementtype.equals(""))
            elementtype = actionTemplatesForm.getElementtype();

          String osversion = (String) request.getAttribute("OSversion");
          if(osversion == null || osversion.equals(""))
            osversion = actionTemplatesForm.getOsversion();

          String role = (String) request.getAttribute("Role");
          if(role == null || role.equals(""))
            role = actionTemplatesForm.getRole();

          String activationname = (String) request.getAttribute("ActivationName");
          if(activationname == null || activationname.equals(""))
            activationname = actionTemplatesForm.getActivationname();

		  // Composite primary key joined with "||"
		  ActionTemplates actionTemplates = 
			ActionTemplates.findByPrimaryKey(con, elementtype + "||" + osversion + "||" + role + "||" + activationname);
          // For example, parts "X", "1", "R" and "N" form the key "X||1||R||N"; a part still null
          // after its fallback is concatenated as the text "null". A null result from the lookup
          // is reported through "not-found".
          if (actionTemplates == null)
          {
            forward   = "not-found";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
          }
          else
          {
            // Propagate the properties of the ActionTemplates bean to the ActionForm bean

            elementtype = actionTemplates.getElementtype();
            osversion = actionTemplates.getOsversion();
            role = actionTemplates.getRole();
            activationname = actionTemplates.getActivationname();
            String clitemplate = actionTemplates.getClitemplate();

            // The key fields were re-read from the loaded bean just above, so the lookups and the
            // display use the stored values, not the ones used to search. The map is read by
            // "value", "label" and "listOfValues"; hm is reused for the OS version lookup, so each
            // result is read out before the next call.
            HashMap hm = ActionTemplates.elementtypeListOfValuesByPrimaryKey(con,elementtype);
            elementtype = (String) hm.get("value");
            String elementtypeShowValue = (String) hm.get("label");
            ArrayList elementtypeListOfValues = (ArrayList) hm.get("listOfValues");
            actionTemplates.setElementtype(elementtype);
            actionTemplatesForm.setElementtype(elementtype);
            request.setAttribute("ElementTypeShowValue", elementtypeShowValue);
            request.setAttribute("ElementTypeListOfValues", elementtypeListOfValues);

            hm = ActionTemplates.osversionListOfValuesByPrimaryKey(con,osversion);
            osversion = (String) hm.get("value");
            String osversionShowValue = (String) hm.get("label");
            ArrayList osversionListOfValues = (ArrayList) hm.get("listOfValues");
            actionTemplates.setOsversion(osversion);
            actionTemplatesForm.setOsversion(osversion);
            request.setAttribute("OSversionShowValue", osversionShowValue);
            request.setAttribute("OSversionListOfValues", osversionListOfValues);

            actionTemplates.setRole(role);
            actionTemplates.setActivationname(activationname);
            actionTemplates.setClitemplate(clitemplate);

            request.setAttribute("ActionTemplates", actionTemplates);

            forward = "success";

          } // end else ActionTemplates != null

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
      // String.valueOf maps a null message to "null", and newlines are flattened to spaces.
      request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e1.getMessage()).replace('\n',' '));

    } finally
    {
      try
      {
	// Close errors are ignored so they do not change the forward.
	if ( con != null ) con.close();
      } catch (Exception e1)
      {
      }
    }


    return (mapping.findForward(forward));

  }

}
