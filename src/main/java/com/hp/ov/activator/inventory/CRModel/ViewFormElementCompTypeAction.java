/*
 * Shows one element component type, identified by the three-part key type, element type group name
 * and EC type. Each key part comes from a request attribute if one is set, and otherwise from the
 * ElementCompTypeForm. The parts are joined into one key string for findByPrimaryKey. On a hit,
 * the group name is resolved through a list-of-values lookup whose value, label and option list go
 * to the bean, the form and request attributes, and the bean is published as "ElementCompType". A
 * missing session, data source or record leads to "nullSession", "failure" or "not-found".
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.ElementCompType;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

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

public class ViewFormElementCompTypeAction extends Action implements ElementCompTypeConstants
{
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                               HttpServletResponse response)
      throws IOException, ServletException
  {
	// getSession() creates a session when absent, so the "user" attribute check is what sends
	// logged-out requests to "nullSession".
	if ((request.getSession() == null) || 
		(request.getSession().getAttribute("user") == null))
	    {
	      return mapping.findForward("nullSession");
	    }

    String target = "failure";
    Connection conn = null;
    try {
      ElementCompTypeForm elementcomptypeForm = (ElementCompTypeForm)form;
    	
      this.getResources(request);
      
      // get the datasource from the URL
      // --------------------------------------
      String currentDataSourceName = request.getParameter("datasource");
      // An absent or empty data source name fails here, while conn is still null.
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
      // A null data source means the name is unknown to InventoryTreeServlet; the failure forward
      // is returned without a query.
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
      ElementCompType selectedElementCompType = null;

		 // find ElementCompType with attribute
	    String type = (String)request.getAttribute("Type");
        // Each of the three key parts falls back independently, so a request can mix sources. For
        // example, "Type" can come from an attribute while the group name and EC type come from
        // the form.
        if ((type == null) || 
      		  (type.equals("")))
        {
        	type = elementcomptypeForm.getType();
        }
	    String elementtypegroupname = (String)request.getAttribute("ElementTypeGroupName");
        if ((elementtypegroupname == null) || 
      		  (elementtypegroupname.equals("")))
        {
        	elementtypegroupname = elementcomptypeForm.getElementtypegroupname();
        }
	    String ectype = (String)request.getAttribute("ECType");
        if ((ectype == null) || 
      		  (ectype.equals("")))
        {
        	ectype = elementcomptypeForm.getEctype();
        }
	      // The parts are joined with "||" between them: type "A", group "G" and EC type "E" give
	      // the key "A||G||E". Java concatenation turns a null part into the text "null", so a
	      // missing part still produces a key string.
	      selectedElementCompType = ElementCompType.findByPrimaryKey(conn, type + "||" + elementtypegroupname + "||" + ectype);
	 
      
      if (selectedElementCompType != null)
      {
   
  	    String typeItem = selectedElementCompType.getType();
  	    String elementtypegroupnameItem = selectedElementCompType.getElementtypegroupname();
  	    String ectypeItem = selectedElementCompType.getEctype();
  	    selectedElementCompType.setType(typeItem);
  	    // Only the group name goes through a list-of-values lookup; type and ectype are set back
  	    // as read. The lookup uses the still-open connection and is read through the map keys
  	    // "value", "label" and "listOfValues".
  	    HashMap elementtypegroupnameInfo = ElementCompType.elementtypegroupnameListOfValuesByPrimaryKey(conn, elementtypegroupnameItem);
  	    String elementtypegroupnameValue = (String)elementtypegroupnameInfo.get("value");
  	    String elementtypegroupnameShowValue = (String)elementtypegroupnameInfo.get("label");
  	    ArrayList elementtypegroupnameListOfValues = (ArrayList)elementtypegroupnameInfo.get("listOfValues");
  	    selectedElementCompType.setElementtypegroupname(elementtypegroupnameValue);
  	    // The resolved group name is copied to the form as well, so the form bean and the bean
  	    // carry the same selection. Its label and option list are exposed as
  	    // "ElementTypeGroupNameShowValue" and "ElementTypeGroupNameListOfValues".
  	    elementcomptypeForm.setElementtypegroupname(elementtypegroupnameValue);
  	    request.setAttribute("ElementTypeGroupNameShowValue", elementtypegroupnameShowValue);
  	    request.setAttribute("ElementTypeGroupNameListOfValues", elementtypegroupnameListOfValues);
  	    selectedElementCompType.setEctype(ectypeItem);
  	    request.setAttribute("ElementCompType", selectedElementCompType);

        target = "success";
      }
      else
      {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");

        // The finally block still runs on this return and closes the connection.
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
      // Close failures are swallowed so they cannot replace the chosen forward; only SQLException
      // is handled above, and any other exception still propagates after the connection is closed.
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
