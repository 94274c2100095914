/*
 * Builds an unsaved DL_ElementTypeMapping from the submitted form so the creation page has an
 * object to show. execute needs a logged-in "user" in the session and a non-empty "datasource"
 * parameter that InventoryTreeServlet resolves to a DataSource. It opens a connection from that
 * DataSource and closes it in the finally block. The four form values are copied unchanged into
 * the entity, which is put in both the request and the session before forwarding to "success".
 * Each other outcome forwards to "failure" with ERROR_ACTION and ERROR_MESSAGE set on the request.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.DL_ElementTypeMapping;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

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

/**
 * <p>Title: CreationFormDL_ElementTypeMappingAction</p>
 * <p>Description: Action class to create the corresponding object of the entity defined by the data layer.</p>
 */
public class CreationFormDL_ElementTypeMappingAction extends Action implements DL_ElementTypeMappingConstants {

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
		// getSession() creates a session when none exists, so an anonymous caller is caught by the
		// missing "user" attribute and sent to "nullSession" before any other work is done.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null)
			return mapping.findForward("nullSession");
        // Starts as failure; only the branch that builds the entity sets it to "success".
        String forward = "failure";
        Connection con = null;
    	try {
            DL_ElementTypeMappingForm frmDL_ElementTypeMapping = (DL_ElementTypeMappingForm)form;
            // A null form is replaced by an empty one, so the getters below always have an object
            // to read.
            if (frmDL_ElementTypeMapping == null)
    		    frmDL_ElementTypeMapping = new DL_ElementTypeMappingForm();

            getResources(request);

    		String datasource = request.getParameter("datasource");
    		// Both null and "" return early here. The finally block still runs, but con is still
    		// null, so nothing is closed.
    		if (datasource == null || datasource.equals("")) 
			{
    			forward = "failure";
    			request.setAttribute("ERROR_ACTION", request.getRequestURI());
    			request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
    			return mapping.findForward(forward);
    		}

    		// A null result means the name did not resolve, and the else branch reports it.
    		DataSource ds = InventoryTreeServlet.getDatasource(datasource);
            if (ds != null)
	        {	
				// If opening the connection fails, the SQLException goes to the catch below and no
				// entity is built.
				con = ds.getConnection();

        		String id = frmDL_ElementTypeMapping.getId();
        		String devicemodel = frmDL_ElementTypeMapping.getDevicemodel();
        		String elementtypegroup = frmDL_ElementTypeMapping.getElementtypegroup();
        		String elementtype = frmDL_ElementTypeMapping.getElementtype();

    	        DL_ElementTypeMapping dl_objDL_ElementTypeMapping = new DL_ElementTypeMapping();

        		dl_objDL_ElementTypeMapping.setId(id);
        		dl_objDL_ElementTypeMapping.setDevicemodel(devicemodel);
        		dl_objDL_ElementTypeMapping.setElementtypegroup(elementtypegroup);
        		dl_objDL_ElementTypeMapping.setElementtype(elementtype);

                request.setAttribute("DL_ElementTypeMapping", dl_objDL_ElementTypeMapping);
            	// The entity is also put in the session under the same key, so it stays available
            	// after this request ends.
            	request.getSession().setAttribute("DL_ElementTypeMapping", dl_objDL_ElementTypeMapping);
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
			// String.valueOf turns a null message into "null", and newlines become spaces so the
			// text stays on one line.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(soe.getMessage()).replace('\n',' '));
    	} finally {
            // Errors from close are swallowed, so they cannot replace the forward already chosen.
            try { if (con != null ) con.close();} catch (Exception ignore) {}
        }
        return mapping.findForward(forward);
    }
}
