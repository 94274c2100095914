/*
 * Prepares the edit form for one termination point record. After checking for a logged-in session
 * it opens a connection from the datasource named in the request, loads the record by primary key,
 * and overlays each of six non-empty form fields on the stored values. The merged record is copied
 * back into the form and stored under "DL_TerminationPoint" in both request and session, and the
 * outcome is a forward name: "success", "failure", "not-found" or "nullSession".
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_TerminationPoint;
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

public class UpdateFormDL_TerminationPointAction extends Action implements DL_TerminationPointConstants
{
	public ActionForward execute(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response)throws java.io.IOException, ServletException,ParseException
	{
		// No "user" attribute in the session means no database work and the "nullSession" forward.
		if(request.getSession() !=null && request.getSession().getAttribute("user") !=null)
		{
			String result="failure";
			
			Connection db=null;
			// Read before the try so a non-empty _pk_ parameter takes priority over the form's
			// nnmi_id.
			String pk= request.getParameter("_pk_");
			try
			{
				DL_TerminationPointForm dl_terminationPointForm = (DL_TerminationPointForm)form;
				getResources(request);
				
				String dbName = request.getParameter("datasource");
				// A missing or empty datasource name never reaches the lookup; the request carries
				// the URI and a message key for the error page.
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
							pk = dl_terminationPointForm.getNnmi_id();
						
						// Fetch current DL_TerminationPoint
						DL_TerminationPoint dl_terminationPoint= DL_TerminationPoint.findByPrimaryKey(db, pk);
						
						// Hash value of the fetched record
						Integer hashCode = ActivatorUtils.calculateHashValue(dl_terminationPoint);
						// Hash of the record as fetched, before the form overlay, passed on as a
						// string.
						request.setAttribute("__HASH_CODE", String.valueOf(hashCode));
						
						if(dl_terminationPoint==null){
							request.setAttribute("ERROR_ACTION", request.getRequestURI());
							request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
							// Returning here still runs the finally block, which closes the
							// connection.
							return(mapping.findForward("not-found"));
						}
						// Stored values are the defaults that each form field falls back to below.
						java.lang.String paramNnmi_id = dl_terminationPoint.getNnmi_id(); java.lang.String paramName = dl_terminationPoint.getName(); java.lang.String paramNe_nnmi_id = dl_terminationPoint.getNe_nnmi_id();java.lang.String paramEc_nnmi_id = dl_terminationPoint.getEc_nnmi_id(); 
						java.lang.String paramState = dl_terminationPoint.getState();	java.lang.String paramStatename = dl_terminationPoint.getStatename();
						try
						{
							// The key field is merged like the others, so a non-empty form nnmi_id
							// replaces it on the loaded object; a null or empty one keeps the
							// stored value, and a getter exception is swallowed with the same
							// effect.
							paramNnmi_id		= ((dl_terminationPointForm.getNnmi_id() != null) && (!dl_terminationPointForm.getNnmi_id().equals("")))?dl_terminationPointForm.getNnmi_id():paramNnmi_id;
						}
						catch(Exception e){}
						try
						{
							paramName			= ((dl_terminationPointForm.getName() != null) && (!dl_terminationPointForm.getName().equals("")))?dl_terminationPointForm.getName():paramName;
						}
						catch(Exception e){}
						try
						{
							paramNe_nnmi_id		= ((dl_terminationPointForm.getNe_nnmi_id() != null) && (!dl_terminationPointForm.getNe_nnmi_id().equals("")))?dl_terminationPointForm.getNe_nnmi_id():paramNe_nnmi_id;
						}
						catch(Exception e){}
						try
						{
							paramEc_nnmi_id		= ((dl_terminationPointForm.getEc_nnmi_id() != null) && (!dl_terminationPointForm.getEc_nnmi_id().equals("")))?dl_terminationPointForm.getEc_nnmi_id():paramEc_nnmi_id;
						}
						catch(Exception e){}
						try
						{
							// Example: form state "" and stored "up" gives "up"; form state "down"
							// gives "down".
							paramState			= ((dl_terminationPointForm.getState() != null) && (!dl_terminationPointForm.getState().equals("")))?dl_terminationPointForm.getState():paramState;
						}
						catch(Exception e){}
						try
						{
							paramStatename		= ((dl_terminationPointForm.getStatename() != null) && (!dl_terminationPointForm.getStatename().equals("")))?dl_terminationPointForm.getStatename():paramStatename;
						}
						catch(Exception e){}
						
						// Each merged value is written to the record and then echoed to the form,
						// becoming null on the form when the merged value is null.
						dl_terminationPoint.setNnmi_id(paramNnmi_id);
						if(paramNnmi_id != null){
							dl_terminationPointForm.setNnmi_id(""+paramNnmi_id);
						}else{
							dl_terminationPointForm.setNnmi_id(null);
						}
						
						dl_terminationPoint.setName(paramName);
						if(paramName != null){
							dl_terminationPointForm.setName(""+paramName);
						}else{
							dl_terminationPointForm.setName(null);
						}
						
						dl_terminationPoint.setNe_nnmi_id(paramNe_nnmi_id);
						if(paramNe_nnmi_id != null){
							dl_terminationPointForm.setNe_nnmi_id(""+paramNe_nnmi_id);
						}else{
							dl_terminationPointForm.setNe_nnmi_id(null);
						}
						
						dl_terminationPoint.setEc_nnmi_id(paramEc_nnmi_id);
						if(paramEc_nnmi_id != null){
							dl_terminationPointForm.setEc_nnmi_id(""+paramEc_nnmi_id);
						}else{
							dl_terminationPointForm.setEc_nnmi_id(null);
						}
						
						dl_terminationPoint.setState(paramState);
						if(paramState != null){
							dl_terminationPointForm.setState(""+paramState);
						}else{
							dl_terminationPointForm.setState(null);
						}
						
						dl_terminationPoint.setStatename(paramStatename);
						if(paramStatename != null){
							dl_terminationPointForm.setStatename(""+paramStatename);
						}else{
							dl_terminationPointForm.setStatename(null);
						}
						
						request.setAttribute("DL_TerminationPoint", dl_terminationPoint);
						// The session copy outlives this request, unlike the request attribute set
						// above.
						request.getSession().setAttribute("DL_TerminationPoint",dl_terminationPoint);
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
				// A null SQL message becomes "null"; newlines are flattened to spaces.
				request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(sqlExp.getMessage()).replace('\n',' '));
				result="failure";
			}finally{
				try{
					// A close failure is swallowed so the chosen forward is returned unchanged.
					if(db!= null) db.close();
				}catch(Exception e){}
			}
			return (mapping.findForward(result));
		}else{
			return (mapping.findForward("nullSession"));
		}
	}
}
