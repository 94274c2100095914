package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.vpn.inventory.L2FlowPoint;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Creates one L2FlowPoint from the submitted form and stores it in a single transaction. execute
 * never calls the superclass version, so this whole creation flow lives here.
 */
public class CreationCommitL2FlowPointAction extends CreationCommitFlowPointAction implements com.hp.ov.activator.inventory.SAVPN.L2FlowPointConstants {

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

    	// Without a "user" session attribute the request goes to "nullSession" before any
    	// datasource or database work.
    	if ((req.getSession() == null) || (req.getSession().getAttribute("user") == null)) {
			return(mapping.findForward("nullSession"));
    	}

    	String forwardName = "failure";
	        Connection con = null;
	        String datasourceName = null;

	        try {
	            // A form of any other type throws ClassCastException, which is not caught here and
	            // leaves execute.
	            L2FlowPointForm ui = (L2FlowPointForm) form;
                    this.getResources(req);
		
			datasourceName = req.getParameter("datasource");
			// A missing or empty datasource parameter ends with "failure" and an error key. The
			// finally block still runs but has no connection to close.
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
			
			// Auto-commit is off so the pre-storage hook, store and post-storage hook commit or
			// roll back together.
			con.setAutoCommit(false);
	
                    L2FlowPoint bean = new L2FlowPoint();

                    bean.setTerminationpointid(ui.getTerminationpointid());
                    bean.setAttachmentid(ui.getAttachmentid());
                    bean.setQosprofile_in(ui.getQosprofile_in());
                    bean.setQosprofile_out(ui.getQosprofile_out());
                    bean.setRatelimit_in(ui.getRatelimit_in());
                    bean.setRatelimit_out(ui.getRatelimit_out());
                    bean.setUsagemode(ui.getUsagemode());
                    bean.setConnectionid(ui.getConnectionid());
                    bean.setServicetype(ui.getServicetype());
                    bean.setFacing(ui.getFacing());

                    //handle the request.
                    try {
		    	// Order matters: the first hook may validate or change bean before store, and
		    	// the second writes extra data in the same transaction before commit.
		    	executeGuiStorage(con, req, res, bean, ui);
                        bean.store(con);
		    	executeGuiPostStorage(con, req, res, bean, ui);
                        con.commit();

			// Set only after commit, so the next page gets the key of a stored row. "" + turns a
			// null key into the text "null".
			req.setAttribute("TerminationPointId", ("" + bean.getTerminationpointid()));
			req.setAttribute("___refreshTree", "true");                    

                        forwardName = "success";
                    } catch (Exception e) {
                        // Catches any exception from the hooks, store or commit, so a failed store
                        // rolls back and forwards to "error". A failed rollback is ignored so the
                        // original message is still reported.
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
                            // Newlines become spaces so the message stays on one line, and a null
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
		// Close errors are swallowed so they cannot replace the forward already chosen.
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
    public void executeGuiStorage (Connection con, HttpServletRequest req, HttpServletResponse res, L2FlowPoint bean, L2FlowPointForm ui)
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
    public void executeGuiPostStorage (Connection con, HttpServletRequest req, HttpServletResponse res, L2FlowPoint bean, L2FlowPointForm ui)
    throws Exception {
    }
}
