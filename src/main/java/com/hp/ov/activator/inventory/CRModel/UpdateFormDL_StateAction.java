/*
 * Prepares the edit form for one state record. A logged-in session is required; the action then
 * takes a connection from the datasource named in the request, loads the record by primary key,
 * and overlays each non-empty form value on the stored one. The merged record goes back into the
 * form and into request and session attributes named "DL_State", and the result is a forward name:
 * "success", "failure", "not-found" or "nullSession".
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_State;
import com.hp.ov.activator.util.ActivatorUtils;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateFormDL_StateAction extends Action implements DL_StateConstants
{
	public ActionForward execute(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response)throws java.io.IOException, ServletException,ParseException
	{
		// Without a "user" attribute in the session no lookup happens and the "nullSession"
		// forward is returned.
		if(request.getSession() !=null && request.getSession().getAttribute("user") !=null)
		{
			// Stays "failure" on both datasource error branches and on a SQL error; only a
			// completed merge sets "success".
			String result="failure";
			
			Connection db=null;
			// A non-empty _pk_ parameter wins; the form's state name is the key only when the
			// parameter is missing or empty.
			String pk= request.getParameter("_pk_");
			try
			{
				DL_StateForm dlStateForm = (DL_StateForm)form;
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
							pk = dlStateForm.getStatename();
						
						// Fetch current DL_State
						DL_State dlState= DL_State.findByPrimaryKey(db, pk);
						
						// Hash value of the fetched record
						Integer hashCode = ActivatorUtils.calculateHashValue(dlState);
						// The hash is taken from the record as loaded, before any form value is
						// merged into it.
						request.setAttribute("__HASH_CODE", String.valueOf(hashCode));
						
						if(dlState==null){
							request.setAttribute("ERROR_ACTION", request.getRequestURI());
							request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
							// The finally block still runs on this return, so the connection is
							// closed.
							return(mapping.findForward("not-found"));
						}
						java.lang.String paramStatename = dlState.getStatename();
						String paramStatedescription = dlState.getStatedescription();
						try
						{
							// A null or empty form value keeps the stored one, so a blank field
							// never clears it: form "" with stored "UP" stays "UP". An exception
							// from the getter is swallowed and also keeps the stored value.
							paramStatename			= ((dlStateForm.getStatename() != null) && (!dlStateForm.getStatename().equals("")))?dlStateForm.getStatename():paramStatename;
						}
						catch(Exception e){}
						try
						{
							paramStatedescription	= ((dlStateForm.getStatedescription() != null) && (!dlStateForm.getStatedescription().equals("")))?dlStateForm.getStatedescription():paramStatedescription;
						}
						catch(Exception e){}
						
						dlState.setStatename(paramStatename);
						if(paramStatename != null){
							dlStateForm.setStatename(""+paramStatename);
						}else{
							dlStateForm.setStatename(null);
						}
						
						dlState.setStatedescription(paramStatedescription);
						if(paramStatedescription != null){
							dlStateForm.setStatedescription(""+paramStatedescription);
						}else{
							dlStateForm.setStatedescription(null);
						}
						
						request.setAttribute("DL_State", dlState);
						request.getSession().setAttribute("DL_State",dlState);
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
				// String.valueOf turns a null message into "null", and newlines become spaces so
				// the text stays on one line.
				request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(sqlExp.getMessage()).replace('\n',' '));
				result="failure";
			}finally{
				try{
					// A failing close is ignored so it cannot replace the forward already chosen.
					if(db!= null) db.close();
				}catch(Exception e){}
			}
			return (mapping.findForward(result));
		}else{
			return (mapping.findForward("nullSession"));
		}
	}
}
