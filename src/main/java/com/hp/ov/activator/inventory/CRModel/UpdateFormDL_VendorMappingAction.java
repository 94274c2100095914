/*
 * Prepares the edit form for one vendor mapping record. With a logged-in session it opens a
 * connection from the requested datasource, loads the record by primary key, overlays the
 * non-empty nnmi_vendor form value, and resolves the hpsa_vendor value through a list-of-values
 * lookup whose label and options go to request attributes for the view. The record is stored under
 * "DL_VendorMapping" in request and session, and the result is a forward name.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.DL_VendorMapping;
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

public class UpdateFormDL_VendorMappingAction extends Action implements DL_VendorMappingConstants
{
	public ActionForward execute(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response)throws java.io.IOException, ServletException,ParseException
	{
		// Without a "user" attribute in the session the "nullSession" forward is returned at once.
		if(request.getSession() !=null && request.getSession().getAttribute("user") !=null)
		{
			String result="failure";
			
			Connection db=null;
			// A non-empty _pk_ parameter is the key; otherwise the form's nnmi_vendor is used.
			String pk= request.getParameter("_pk_");
			try
			{
				DL_VendorMappingForm dl_vendorMappingForm = (DL_VendorMappingForm)form;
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
							pk = dl_vendorMappingForm.getNnmi_vendor();
						
						// Fetch current DL_VendorMapping
						DL_VendorMapping dl_vendorMapping= DL_VendorMapping.findByPrimaryKey(db, pk);
						
						// Hash value of the fetched record
						Integer hashCode = ActivatorUtils.calculateHashValue(dl_vendorMapping);
						// Hashed before any form value is merged, so it reflects the stored
						// record.
						request.setAttribute("__HASH_CODE", String.valueOf(hashCode));
						
						if(dl_vendorMapping==null){
							request.setAttribute("ERROR_ACTION", request.getRequestURI());
							request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
							// The finally block closes the connection on this return too.
							return(mapping.findForward("not-found"));
						}
						java.lang.String paramNnmi_vendor = dl_vendorMapping.getNnmi_vendor(); java.lang.String paramHpsa_vendor = dl_vendorMapping.getHpsa_vendor();
						try
						{
							paramNnmi_vendor		= ((dl_vendorMappingForm.getNnmi_vendor() != null) && (!dl_vendorMappingForm.getNnmi_vendor().equals("")))?dl_vendorMappingForm.getNnmi_vendor():paramNnmi_vendor;
						}
						catch(Exception e){}
						try
						{
							// Unlike nnmi_vendor, this merged value is not written directly; it is
							// only the input to the lookup below.
							paramHpsa_vendor		= ((dl_vendorMappingForm.getHpsa_vendor() != null) && (!dl_vendorMappingForm.getHpsa_vendor().equals("")))?dl_vendorMappingForm.getHpsa_vendor():paramHpsa_vendor;
						}
						catch(Exception e){}
						
						dl_vendorMapping.setNnmi_vendor(paramNnmi_vendor);
						if(paramNnmi_vendor != null){
							dl_vendorMappingForm.setNnmi_vendor(""+paramNnmi_vendor);
						}else{
							dl_vendorMappingForm.setNnmi_vendor(null);
						}
						
						// The lookup uses the same open connection; the map's "value" becomes the
						// stored and form vendor, "label" the shown text and "listOfValues" the
						// choices.
						HashMap map = DL_VendorMapping.hpsa_vendorListOfValues(db,paramHpsa_vendor);
						
						String vendor = (String) map.get("value");
						String VendorShowValue = (String) map.get("label");
						ArrayList<String> VendorListOfValues = (ArrayList<String>) map.get("listOfValues");
						dl_vendorMapping.setHpsa_vendor(vendor);
						// No null branch here, unlike the other fields: the form receives the
						// looked-up value as it is.
						dl_vendorMappingForm.setHpsa_vendor(vendor);
						request.setAttribute("HPSA_VendorShowValue", VendorShowValue);
						request.setAttribute("HPSA_VendorListOfValues", VendorListOfValues);
						
						request.setAttribute("DL_VendorMapping", dl_vendorMapping);
						request.getSession().setAttribute("DL_VendorMapping",dl_vendorMapping);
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
				// String.valueOf writes a null message as "null"; newlines become spaces.
				request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(sqlExp.getMessage()).replace('\n',' '));
				result="failure";
			}finally{
				try{
					// A close failure is ignored so the chosen forward stands.
					if(db!= null) db.close();
				}catch(Exception e){}
			}
			return (mapping.findForward(result));
		}else{
			return (mapping.findForward("nullSession"));
		}
	}
}
