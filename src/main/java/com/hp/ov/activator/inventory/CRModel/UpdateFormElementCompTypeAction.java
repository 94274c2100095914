/*
 * Prepares the edit form for one element component type record, keyed by three parts. With a
 * logged-in session it opens a connection from the requested datasource, loads the record, and
 * overlays non-empty form values for type and ectype; the group name instead passes through a
 * list-of-values lookup whose label and options are put on the request for the view. The merged
 * record is stored under "ElementCompType" in request and session, and the result is a forward
 * name.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.ElementCompType;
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

public class UpdateFormElementCompTypeAction extends Action implements ElementCompTypeConstants
{
	public ActionForward execute(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response)throws java.io.IOException, ServletException,ParseException
	{
		if(request.getSession() !=null && request.getSession().getAttribute("user") !=null)
		{
			String result="failure";
			
			Connection db=null;
			// An explicit _pk_ parameter takes priority over the key built from the form.
			String pk= request.getParameter("_pk_");
			try
			{
				ElementCompTypeForm elementCompTypeForm = (ElementCompTypeForm)form;
				getResources(request);
				
				String dbName = request.getParameter("datasource");
				if (dbName == null || dbName.equals("")){
					result="failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				}else{	
					DataSource ds = InventoryTreeServlet.getDatasource(dbName);
					if(ds != null){

						db=ds.getConnection();
						
						// Find primary key
						if (pk == null || pk.equals(""))
							pk = elementCompTypeForm.getType() + "||" + elementCompTypeForm.getElementtypegroupname() + "||" + elementCompTypeForm.getEctype();
						
						// Fetch current ElementCompType
						ElementCompType elementCompType= ElementCompType.findByPrimaryKey(db, pk);
						
						// Hash value of the fetched record
						Integer hashCode = ActivatorUtils.calculateHashValue(elementCompType);
						// Hash of the record as loaded, taken before any form value is merged.
						request.setAttribute("__HASH_CODE", String.valueOf(hashCode));
						
						if(elementCompType==null){
							request.setAttribute("ERROR_ACTION", request.getRequestURI());
							request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
							// The connection is still closed by the finally block on this return.
							return(mapping.findForward("not-found"));
						}
						java.lang.String paramType = elementCompType.getType();
						java.lang.String paramElementtypegroupname = elementCompType.getElementtypegroupname();
						java.lang.String paramEctype = elementCompType.getEctype();
						try
						{
							// Null or empty keeps the stored value, and an exception from the
							// getter is swallowed with the same effect.
							paramType			= ((elementCompTypeForm.getType() != null) && (!elementCompTypeForm.getType().equals("")))?elementCompTypeForm.getType():paramType;
						}
						catch(Exception e){}
						try
						{
							paramElementtypegroupname			= ((elementCompTypeForm.getElementtypegroupname() != null) && (!elementCompTypeForm.getElementtypegroupname().equals("")))?elementCompTypeForm.getElementtypegroupname():paramElementtypegroupname;
						}
						catch(Exception e){}
						try
						{
							paramEctype			= ((elementCompTypeForm.getEctype() != null) && (!elementCompTypeForm.getEctype().equals("")))?elementCompTypeForm.getEctype():paramEctype;
						}
						catch(Exception e){}
						elementCompType.setType(paramType);
						if(paramType != null){
							elementCompTypeForm.setType(""+paramType);
						}else{
							elementCompTypeForm.setType(null);
						}
						
						HashMap map;String lov ;String label ;ArrayList<String> listofvalues ;
						// The merged group name is passed to the lookup on the same connection;
						// its "value" entry then replaces the merged name on both record and form.
						map = ElementCompType.elementtypegroupnameListOfValuesByPrimaryKey(db,paramElementtypegroupname);
						lov = (String) map.get("value");
						label = (String) map.get("label");
						listofvalues = (ArrayList<String>) map.get("listOfValues");
						paramElementtypegroupname = lov;
						elementCompType.setElementtypegroupname(paramElementtypegroupname);						
						elementCompTypeForm.setElementtypegroupname(paramElementtypegroupname);
						// The label and option list are request attributes only and are not kept
						// in the session.
						request.setAttribute("ElementTypeGroupNameShowValue",label);
						request.setAttribute("ElementTypeGroupNameListOfValues",listofvalues);
						
						elementCompType.setEctype(paramEctype);
						if(paramEctype != null){
							elementCompTypeForm.setEctype(""+paramEctype);
						}else{
							elementCompTypeForm.setEctype(null);
						}
						
						request.setAttribute("ElementCompType", elementCompType);
						// The session copy outlives this request, unlike the request attribute
						// above.
						request.getSession().setAttribute("ElementCompType",elementCompType);
						result="success";
						
					}else{
						request.setAttribute("ERROR_ACTION",request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
						result="failure";
					}
				}
			}catch(SQLException sqlExp){
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
				// A null SQL message is written as "null"; newlines are flattened to spaces.
				request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(sqlExp.getMessage()).replace('\n',' '));
				result="failure";
			}finally{
				try{
					// A close failure is ignored so the chosen forward is returned.
					if(db!= null) db.close();
				}catch(Exception e){}
			}
			return (mapping.findForward(result));
		}else{
			return (mapping.findForward("nullSession"));
		}
	}
}
