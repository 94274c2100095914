/*
 * Builds an unsaved DL_Enrichment from the submitted form so a creation page can display it. The
 * caller must have a "user" in the session and pass a "datasource" parameter that
 * InventoryTreeServlet can resolve. A connection is opened from that DataSource and released in
 * finally. The name and contents are copied as given, and precedence is parsed from text to an int
 * with 0 as the fallback. The entity goes into the request and the session under "DL_Enrichment",
 * and the action forwards to "success". A missing or unknown datasource, or a SQLException,
 * forwards to "failure" with error attributes on the request.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Enrichment;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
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
 * <p>Title: CreationFormDL_EnrichmentAction</p>
 * <p>Description: Action class to create the corresponding object of the entity defined by the data layer.</p>
 */
public class CreationFormDL_EnrichmentAction extends Action implements DL_EnrichmentConstants {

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
		// A new session has no "user", so this sends unauthenticated requests to "nullSession".
		if (request.getSession() == null || request.getSession().getAttribute("user") == null)
			return mapping.findForward("nullSession");
        String forward = "failure";
        Connection con = null;
    	try {
            DL_EnrichmentForm frmDL_Enrichment = (DL_EnrichmentForm)form;
            // Falls back to an empty form when Struts supplies none.
            if (frmDL_Enrichment == null)
    		    frmDL_Enrichment = new DL_EnrichmentForm();

            getResources(request);

    		String datasource = request.getParameter("datasource");
    		// Returns before any connection exists, so the finally block has nothing to close.
    		if (datasource == null || datasource.equals("")) 
			{
    			forward = "failure";
    			request.setAttribute("ERROR_ACTION", request.getRequestURI());
    			request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
    			return mapping.findForward(forward);
    		}

    		DataSource ds = InventoryTreeServlet.getDatasource(datasource);
            if (ds != null)
	        {	
				// A SQLException here skips the rest of the block and is handled by the catch
				// below.
				con = ds.getConnection();

        		String name = frmDL_Enrichment.getName();
        		// 0 is used when the field is null or blank, or when it cannot be parsed.
        		int precedence = 0;
        		try {
        			// NumberFormat uses the default locale and reads only a leading number, so
        			// under an English locale "1,000" gives 1000, "12abc" gives 12, and "3.7"
        			// becomes 3 through intValue. "abc" throws and falls to the catch.
        			if(frmDL_Enrichment.getPrecedence() != null && !frmDL_Enrichment.getPrecedence().equals(""))
            			precedence = NumberFormat.getInstance().parse(frmDL_Enrichment.getPrecedence()).intValue();
        		}
        		catch (Exception e) {
        			precedence = 0;
        		}
        		String contents = frmDL_Enrichment.getContents();

    	        DL_Enrichment dl_objDL_Enrichment = new DL_Enrichment();

        		dl_objDL_Enrichment.setName(name);
        		dl_objDL_Enrichment.setPrecedence(precedence);
        		dl_objDL_Enrichment.setContents(contents);

                request.setAttribute("DL_Enrichment", dl_objDL_Enrichment);
            	// The session copy keeps the entity reachable after this request completes.
            	request.getSession().setAttribute("DL_Enrichment", dl_objDL_Enrichment);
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
			// A null message prints as "null", and newlines are flattened to spaces.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(soe.getMessage()).replace('\n',' '));
    	} finally {
            // A failing close is ignored, so it cannot change the chosen forward.
            try { if (con != null ) con.close();} catch (Exception ignore) {}
        }
        return mapping.findForward(forward);
    }
}
