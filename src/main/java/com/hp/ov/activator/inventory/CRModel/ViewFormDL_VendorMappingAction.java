/*
 * Fetches one vendor mapping record by its NNMi vendor key and prepares it for a view page,
 * together with the choices for its HPSA vendor field. After the session and data source checks,
 * it opens a connection and finds the record. It then resolves the hpsa_vendor code through a
 * list-of-values lookup that returns the stored value, its display label and the full option list.
 * The bean goes into the "DL_VendorMapping" request attribute. The label and list go into
 * "HPSA_VendorShowValue" and "HPSA_VendorListOfValues". Once opened, the connection is closed in
 * the finally block on every path.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.DL_VendorMapping;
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

public class ViewFormDL_VendorMappingAction extends Action implements DL_VendorMappingConstants
{
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                               HttpServletResponse response)
      throws IOException, ServletException
  {
	// Because getSession() creates a session when none exists, the "user" attribute check is what
	// actually routes logged-out requests to "nullSession".
	if ((request.getSession() == null) || 
		(request.getSession().getAttribute("user") == null))
	    {
	      return mapping.findForward("nullSession");
	    }

    String target = "failure";
    Connection conn = null;
    try {
      DL_VendorMappingForm dl_vendormappingForm = (DL_VendorMappingForm)form;
    	
      this.getResources(request);
      
      // get the datasource from the URL
      // --------------------------------------
      String currentDataSourceName = request.getParameter("datasource");
      // A missing or empty "datasource" parameter fails here, before any connection exists to
      // close.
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
      // An unknown data source name leaves conn null and returns the failure forward without
      // querying.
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
      DL_VendorMapping selectedDL_VendorMapping = null;

		 // find DL_VendorMapping with attribute
	    String nnmi_vendor = (String)request.getAttribute("NNMi_Vendor");
        // A non-empty "NNMi_Vendor" request attribute wins over the form field; the form value is
        // the fallback for null or "".
        if ((nnmi_vendor == null) || 
      		  (nnmi_vendor.equals("")))
        {
        	nnmi_vendor = dl_vendormappingForm.getNnmi_vendor();
        }
	      selectedDL_VendorMapping = DL_VendorMapping.findByPrimaryKey(conn, nnmi_vendor);
	 
      
      if (selectedDL_VendorMapping != null)
      {
   
  	    String nnmi_vendorItem = selectedDL_VendorMapping.getNnmi_vendor();
  	    String hpsa_vendorItem = selectedDL_VendorMapping.getHpsa_vendor();
  	    selectedDL_VendorMapping.setNnmi_vendor(nnmi_vendorItem);
  	    // The lookup runs on the same open connection, so it must happen before the finally block
  	    // closes it. The returned map is read through the keys "value", "label" and
  	    // "listOfValues", and a map lacking one of them yields null for that entry.
  	    HashMap hpsa_vendorInfo = DL_VendorMapping.hpsa_vendorListOfValuesByPrimaryKey(conn, hpsa_vendorItem);
  	    String hpsa_vendorValue = (String)hpsa_vendorInfo.get("value");
  	    String hpsa_vendorShowValue = (String)hpsa_vendorInfo.get("label");
  	    ArrayList hpsa_vendorListOfValues = (ArrayList)hpsa_vendorInfo.get("listOfValues");
  	    // The resolved value is written to both the bean and the form bean so both carry the same
  	    // selected vendor.
  	    selectedDL_VendorMapping.setHpsa_vendor(hpsa_vendorValue);
  	    dl_vendormappingForm.setHpsa_vendor(hpsa_vendorValue);
  	    request.setAttribute("HPSA_VendorShowValue", hpsa_vendorShowValue);
  	    request.setAttribute("HPSA_VendorListOfValues", hpsa_vendorListOfValues);
  	    request.setAttribute("DL_VendorMapping", selectedDL_VendorMapping);

        target = "success";
      }
      else
      {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");

        // This return still passes through the finally block, which closes the connection.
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
      // Exceptions from close are ignored so they cannot override the chosen forward; exceptions
      // other than SQLException still propagate once the connection is closed.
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
