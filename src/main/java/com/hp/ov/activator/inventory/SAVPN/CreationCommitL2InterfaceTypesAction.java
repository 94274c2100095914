package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.vpn.inventory.L2InterfaceTypes;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Creates one L2InterfaceTypes row from the submitted form in a single transaction. It extends
 * Action directly, so everything here is its own flow.
 */
public class CreationCommitL2InterfaceTypesAction extends Action implements L2InterfaceTypesConstants {

    /**
     * @param form The form bean
     * @param req The http request
     * @param res The http response
     * @return The new configuration for the page, determining the next page.
     */
    @SuppressWarnings("deprecation")
    public ActionForward execute(ActionMapping mapping,
                                ActionForm form,
                                HttpServletRequest req,
                                HttpServletResponse res)
    throws IOException, ServletException, ParseException, Exception {

    	// Without a "user" session attribute the request goes to "nullSession" before any database
    	// work.
    	if ((req.getSession() == null) || (req.getSession().getAttribute("user") == null)) {
			return(mapping.findForward("nullSession"));
    	}

    	String forwardName = "failure";
	        Connection con = null;
	        String datasourceName = null;

	        try {
	            // A form of any other type throws ClassCastException, which leaves execute
	            // uncaught.
	            L2InterfaceTypesForm ui = (L2InterfaceTypesForm) form;
                    this.getResources(req);
		
			datasourceName = req.getParameter("datasource");
			// A missing or empty datasource parameter ends with "failure". No connection exists
			// yet, so finally has nothing to close.
			if ((null == datasourceName) || (datasourceName.equals(""))) {
				String gui_error_message = "datasource.empty.errorMessage";
				req.setAttribute("ERROR_ACTION", req.getRequestURI());						
				req.setAttribute("ERROR_MESSAGE", gui_error_message);		    
				forwardName = "failure";
				return (mapping.findForward(forwardName)); 
			}
		
			javax.sql.DataSource ds = com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet.getDatasource(datasourceName);
			if (ds != null) {
			    con = ds.getConnection();
			} else {
				String gui_error_message = "datasource.not_found_in_session.errorMessage";
				req.setAttribute("ERROR_ACTION", req.getRequestURI());		
				req.setAttribute("ERROR_MESSAGE", gui_error_message);
				forwardName = "failure";
				return (mapping.findForward(forwardName));
			}
			
			// Auto-commit is off so both hooks and store commit or roll back as one unit.
			con.setAutoCommit(false);
	
                    L2InterfaceTypes bean = new L2InterfaceTypes();

                    bean.setType(ui.getType());
                    bean.setDescription(ui.getDescription());

                    //handle the request.
                    try {
		    	// The first hook runs before store so it can validate or fill bean. The second
		    	// runs before commit so its writes share the transaction.
		    	executeGuiStorage(con, req, res, bean, ui);
                        bean.store(con);
		    	executeGuiPostStorage(con, req, res, bean, ui);
                        con.commit();

			// Set only after a successful commit. "" + turns a null type into the text "null".
			req.setAttribute("Type", ("" + bean.getType()));
			req.setAttribute("___refreshTree", "true");                    

                        forwardName = "success";
                    } catch (Exception e) {
                        // Any exception from the hooks, store or commit rolls back and forwards to
                        // "error". A rollback failure is ignored so the first cause is reported.
                        if (con != null)
                            try {
                                con.rollback();
                            } catch (SQLException ignore) {
                            }
                            req.setAttribute("ERROR_ACTION", req.getRequestURI());
                            req.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");

                            String message = e.getMessage();
                            if (message == null)
                                message = "null";
                            // Newlines become spaces to keep the message on one line, and a null
                            // message shows as "null".
                            req.setAttribute("EXCEPTION_MESSAGE", message.replace('\n', ' '));
                        forwardName = "error";
                    }
	        } catch (SQLException e) {
		    req.setAttribute("ERROR_ACTION", req.getRequestURI());
		    req.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
		    req.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
		    forwardName = "error";
		} finally {
		// Close errors are swallowed so they never change the chosen forward.
		try {
		    if (con != null) {
			con.close();
		    }
		} catch (Exception closeException) {}
	    }

	    return (mapping.findForward(forwardName));
    }
    
    /**
     * Invoked just before the bean is stored to the db. The fields in ui have been copied into bean. 
     * Override this method to add validation and store additional gui values.
     * @param con
     * @param req
     * @param res
     * @param bean
     * @param ui
     */
    public void executeGuiStorage (Connection con, HttpServletRequest req, HttpServletResponse res, L2InterfaceTypes bean, L2InterfaceTypesForm ui)
    throws Exception {
    }

    /**
     * Invoked after the bean is stored to the db, before the transaction is committed. Override this method to 
     * store additional data. If an exception is thrown the transaction is rolled back.
     * @param con
     * @param req
     * @param res
     * @param bean
     * @param ui
     */
    public void executeGuiPostStorage (Connection con, HttpServletRequest req, HttpServletResponse res, L2InterfaceTypes bean, L2InterfaceTypesForm ui)
    throws Exception {
    }
}
