/*
 * Prepares the edit page for one element type. After the session check it loads the stored row by
 * key from the data source named in the request and lays the non-empty form values for the type
 * key and group name over it. It resolves the group name through ElementType's list-of-values
 * query. The merged entity goes to request and session under ElementType, with the load-time hash
 * in __HASH_CODE.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.ElementType;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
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

public class UpdateFormElementTypeAction extends Action implements ElementTypeConstants {
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException, ParseException {
		// A session without a user attribute gets the nullSession forward before any database
		// work.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}
	    String forward = "failure";
	    Connection conn = null;
	    ElementTypeForm elementTypeForm = null;
	    String datasource = null;
	    DataSource ds = null;
	    ElementType elementType = null;
	    String temp_type = null;
	    String keyString = request.getParameter("_pk_");
		try
		{
	    elementTypeForm = (ElementTypeForm)form;
	    getResources(request);
	
	    datasource = request.getParameter("datasource");
	    // An empty or missing datasource parameter and an unresolvable data source name both end
	    // in failure, each with its own error message key.
	    if ((datasource != null) && (!datasource.equals("")))
	    {
	      ds = InventoryTreeServlet.getDatasource(datasource);
				if (null != ds) {
					conn = ds.getConnection();
	
			        // The _pk_ parameter wins; when it is missing or empty the form's type, which
			        // is the key field, is used.
			        if ((keyString == null) || ((keyString.equals("")))) {
			          keyString = elementTypeForm.getType();
			        }
			        elementType = ElementType.findByPrimaryKey(conn, keyString);
			        // The hash reflects the row as stored, before the form is merged in.
			        String hashCodeAtLoadTime = String.valueOf(ActivatorUtils.calculateHashValue(elementType));
				    request.setAttribute("__HASH_CODE", hashCodeAtLoadTime);
						// The early return still runs the finally block, which closes the
						// connection.
						if (elementType == null) {
							request.setAttribute("ERROR_ACTION", request.getRequestURI());
							request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
							forward = "not-found";
							return mapping.findForward(forward);
						}
						//primary key wrapper
								temp_type = elementType.getType(); // String
								try {
									// A non-empty form value replaces the stored one, while null
									// or "" keeps it, so the form cannot blank a field. For the
									// key this means a non-empty form type overrides the key the
									// row was loaded with.
									temp_type = (elementTypeForm.getType() != null)
															&& (!elementTypeForm.getType().equals(""))
															? elementTypeForm.getType()
															: temp_type;
								} catch (Exception e) {  } 
			
			        //normal wrapper
								String temp_elementtypegroupname = elementType.getElementtypegroupname(); // String
								try {
									temp_elementtypegroupname = (elementTypeForm.getElementtypegroupname() != null)
															&& (!elementTypeForm.getElementtypegroupname().equals(""))
															? elementTypeForm.getElementtypegroupname()
															: temp_elementtypegroupname;
								} catch (Exception e) {  } 
				elementType.setType(temp_type); //PK
			  // Keeping null as null stops the concatenation from producing the text "null" in the
			  // form.
			  if (temp_type != null)
			    elementTypeForm.setType("" + temp_type);
			  else
				elementTypeForm.setType(null);
	
			  //setting up elementtypegroupname for updating
				HashMap elementtypegroupnameValueListMap = ElementType.elementtypegroupnameListOfValues(conn, temp_elementtypegroupname);
				String elementtypegroupnameValue = (String) elementtypegroupnameValueListMap.get("value");
				String elementtypegroupnameShowValue = (String) elementtypegroupnameValueListMap.get("label");
				ArrayList elementtypegroupnameListOfValues = (ArrayList) elementtypegroupnameValueListMap.get("listOfValues");
				elementType.setElementtypegroupname(elementtypegroupnameValue);
				elementTypeForm.setElementtypegroupname(elementtypegroupnameValue);
				request.setAttribute("ElementTypeGroupNameShowValue", elementtypegroupnameShowValue);
				request.setAttribute("ElementTypeGroupNameListOfValues", elementtypegroupnameListOfValues);
	
	
					request.setAttribute("ElementType", elementType);
					// Stored in request and session under the same key, so the entity survives
					// past this request.
					request.getSession().setAttribute("ElementType", elementType);
					forward = "success";
	    } else {
	      request.setAttribute("ERROR_ACTION", request.getRequestURI());
	      request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
	      forward = "failure";
	    }
	    } else {
	      request.setAttribute("ERROR_ACTION", request.getRequestURI());
	      request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
	      forward = "failure";
	    }
	  } catch (SQLException sqle) {
		request.setAttribute("ERROR_ACTION", request.getRequestURI());
		request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
	    // A null message becomes "null" via String.valueOf; newlines are flattened to spaces.
	    request.setAttribute("EXCEPTION_MESSAGE" , String.valueOf(sqle.getMessage()).replace('\n',' '));
	    forward = "failure";
	  } finally {
	    try {
	      // Close failures are swallowed so they do not change the forward being returned.
	      if (conn != null)
	        conn.close();
	    } catch (Exception e) {}
	  }
	  return mapping.findForward(forward);
	}
}
