/*
 * Builds an unsaved DL_ExecutionState from the state name and description entered on the form, for
 * display on the creation page. The caller must have a "user" session attribute, and the
 * "datasource" parameter must resolve through InventoryTreeServlet. The action opens a connection
 * from that DataSource and always closes it in finally. Both strings are copied without
 * validation. The new entity is placed in the request and the session under "DL_ExecutionState",
 * and the action forwards to "success". A blank or unresolved datasource, or a SQLException,
 * forwards to "failure" with ERROR_ACTION and ERROR_MESSAGE set.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_ExecutionState;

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
 * <p>Title: CreationFormDL_ExecutionStateAction</p>
 * <p>Description: Action class to create the corresponding object of the entity defined by the data layer.</p>
 */
public class CreationFormDL_ExecutionStateAction extends Action implements DL_ExecutionStateConstants {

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
		// getSession() never returns a missing session here, because it creates one. The "user"
		// attribute is what actually decides whether the caller reaches "nullSession".
		if (request.getSession() == null || request.getSession().getAttribute("user") == null)
			return mapping.findForward("nullSession");
        // Stays failure unless the entity is fully built.
        String forward = "failure";
        Connection con = null;
    	try {
            DL_ExecutionStateForm frmDL_ExecutionState = (DL_ExecutionStateForm)form;
            // An empty form stands in for a null one, so the getters below have an object to read.
            if (frmDL_ExecutionState == null)
    		    frmDL_ExecutionState = new DL_ExecutionStateForm();

            getResources(request);

    		String datasource = request.getParameter("datasource");
    		// This early return happens inside try, so finally runs with con still null.
    		if (datasource == null || datasource.equals("")) 
			{
    			forward = "failure";
    			request.setAttribute("ERROR_ACTION", request.getRequestURI());
    			request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
    			return mapping.findForward(forward);
    		}

    		// A null DataSource leads to the "not found" message in the else branch.
    		DataSource ds = InventoryTreeServlet.getDatasource(datasource);
            if (ds != null)
	        {	
				// This call is what can throw the SQLException caught below.
				con = ds.getConnection();

        		String statename = frmDL_ExecutionState.getStatename();
        		String statedescription = frmDL_ExecutionState.getStatedescription();

    	        DL_ExecutionState dl_objDL_ExecutionState = new DL_ExecutionState();

        		dl_objDL_ExecutionState.setStatename(statename);
        		dl_objDL_ExecutionState.setStatedescription(statedescription);

                request.setAttribute("DL_ExecutionState", dl_objDL_ExecutionState);
            	// The same object is stored in the session, so it outlives the request.
            	request.getSession().setAttribute("DL_ExecutionState", dl_objDL_ExecutionState);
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
			// The exception text is kept on one line, and a null message becomes "null".
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(soe.getMessage()).replace('\n',' '));
    	} finally {
            // Close failures are deliberately ignored so the forward already chosen is returned.
            try { if (con != null ) con.close();} catch (Exception ignore) {}
        }
        return mapping.findForward(forward);
    }
}
