/*
 * Builds an unsaved DL_InterfaceTypeMapping from the submitted form for the creation page. This is
 * also where the vendor value and its selectable options are resolved through the database. The
 * caller must have a "user" in the session and a "datasource" parameter that InventoryTreeServlet
 * resolves to a DataSource. The open connection is passed to
 * DL_InterfaceTypeMapping.vendorListOfValues, whose map supplies the stored vendor, its display
 * label and the option list. The entity goes into the request and the session under
 * "DL_InterfaceTypeMapping" before forwarding to "success". Failures forward to "failure" with
 * ERROR_ACTION and ERROR_MESSAGE set, and the connection is closed in finally.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.DL_InterfaceTypeMapping;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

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

/**
 * <p>Title: CreationFormDL_InterfaceTypeMappingAction</p>
 * <p>Description: Action class to create the corresponding object of the entity defined by the data layer.</p>
 */
public class CreationFormDL_InterfaceTypeMappingAction extends Action implements DL_InterfaceTypeMappingConstants {

    /**
     * Execute the action to create the corresponding object of the entity defined by the data layer
     * @param mapping Action mapping
     * @param form The ActionForm
     * @param request The request
     * @param response The response
     * @return The action forward
     * @throws IOException
     * @throws ServletException
     * @throws ParseException
     */
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form, 
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws IOException, 
                                                                      ServletException,
                                                                      ParseException {
		// getSession() creates a session if needed, so a missing "user" attribute is what sends
		// the caller to "nullSession".
		if (request.getSession() == null || request.getSession().getAttribute("user") == null)
			return mapping.findForward("nullSession");
        // Changed to "success" only after the vendor lookup and entity build complete.
        String forward = "failure";
        Connection con = null;
    	try {
            DL_InterfaceTypeMappingForm frmDL_InterfaceTypeMapping = (DL_InterfaceTypeMappingForm)form;
            // An empty form replaces a null one, so the vendor lookup gets whatever the getter
            // returns.
            if (frmDL_InterfaceTypeMapping == null)
    		    frmDL_InterfaceTypeMapping = new DL_InterfaceTypeMappingForm();

            getResources(request);

    		String datasource = request.getParameter("datasource");
    		// This early exit happens before any connection exists, so finally closes nothing.
    		if (datasource == null || datasource.equals("")) 
			{
    			forward = "failure";
    			request.setAttribute("ERROR_ACTION", request.getRequestURI());
    			request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
    			return mapping.findForward(forward);
    		}

    		// A null DataSource is reported in the else branch.
    		DataSource ds = InventoryTreeServlet.getDatasource(datasource);
            if (ds != null)
	        {	
				// Unlike a plain copy, this connection is needed: vendorListOfValues below reads
				// through it. It must therefore be opened before the vendor is resolved.
				con = ds.getConnection();

        		String id = frmDL_InterfaceTypeMapping.getId();
        		String iftype = frmDL_InterfaceTypeMapping.getIftype();
        		// This is the raw form value; it is replaced by the lookup result before being
        		// stored.
        		String vendor = frmDL_InterfaceTypeMapping.getVendor();
        		String elementtype_regexp = frmDL_InterfaceTypeMapping.getElementtype_regexp();
        		String osversion_regexp = frmDL_InterfaceTypeMapping.getOsversion_regexp();
        		String ifdescr_regexp = frmDL_InterfaceTypeMapping.getIfdescr_regexp();
        		String hpsatype = frmDL_InterfaceTypeMapping.getHpsatype();
        		String description = frmDL_InterfaceTypeMapping.getDescription();

    	        DL_InterfaceTypeMapping dl_objDL_InterfaceTypeMapping = new DL_InterfaceTypeMapping();

        		dl_objDL_InterfaceTypeMapping.setId(id);
        		dl_objDL_InterfaceTypeMapping.setIftype(iftype);
                // The lookup returns a map keyed "value", "label" and "listOfValues". A key that
                // is absent yields null after the cast.
                HashMap vendorListOfValues = DL_InterfaceTypeMapping.vendorListOfValues(con, vendor);
                // The looked-up value overwrites the submitted vendor, so the entity and the form
                // carry the resolved value instead of the raw input.
                vendor = (String)vendorListOfValues.get("value");
                String showValue = (String)vendorListOfValues.get("label");
        		ArrayList listOfValues = (ArrayList)vendorListOfValues.get("listOfValues");
        		dl_objDL_InterfaceTypeMapping.setVendor(vendor);
        		// The form is updated as well, so the page shows the same vendor that the entity
        		// holds.
        		frmDL_InterfaceTypeMapping.setVendor(vendor);
        		// The label and option list are exposed to the page as request attributes,
        		// separate from the entity.
        		request.setAttribute("VendorShowValue", showValue);
        		request.setAttribute("VendorListOfValues", listOfValues);
        		// The remaining fields, including the regexp patterns, are copied as text and not
        		// compiled or checked here.
        		dl_objDL_InterfaceTypeMapping.setElementtype_regexp(elementtype_regexp);
        		dl_objDL_InterfaceTypeMapping.setOsversion_regexp(osversion_regexp);
        		dl_objDL_InterfaceTypeMapping.setIfdescr_regexp(ifdescr_regexp);
        		dl_objDL_InterfaceTypeMapping.setHpsatype(hpsatype);
        		dl_objDL_InterfaceTypeMapping.setDescription(description);

                request.setAttribute("DL_InterfaceTypeMapping", dl_objDL_InterfaceTypeMapping);
            	// Stored in the session too, so the entity survives past this request.
            	request.getSession().setAttribute("DL_InterfaceTypeMapping", dl_objDL_InterfaceTypeMapping);
                forward = "success";
            }
            else
			{
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            }
		} catch(SQLException soe) {
            forward = "failure";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// The message is flattened to one line, and a null message shows as "null".
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(soe.getMessage()).replace('\n',' '));
    	} finally {
            // A failing close is ignored so the forward already chosen is kept.
            try { if (con != null ) con.close();} catch (Exception ignore) {}
        }
        return mapping.findForward(forward);
    }
}
