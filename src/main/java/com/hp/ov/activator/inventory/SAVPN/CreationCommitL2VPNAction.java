package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.vpn.inventory.L2VPN;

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
 * Creates one L2VPN from the submitted form and stores it in a single transaction. execute does
 * not call the superclass version.
 */
public class CreationCommitL2VPNAction extends CreationCommitVPNAction implements L2VPNConstants {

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
	            L2VPNForm ui = (L2VPNForm) form;
                    this.getResources(req);
		
			datasourceName = req.getParameter("datasource");
			// A missing or empty datasource parameter ends with "failure" before any connection is
			// opened.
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
	
                    L2VPN bean = new L2VPN();

                    bean.setServiceid(ui.getServiceid());
                    bean.setCustomerid(ui.getCustomerid());
                    bean.setCustomer(ui.getCustomer());
                    bean.setContactperson(ui.getContactperson());
                    bean.setServicename(ui.getServicename());
                    bean.setName(ui.getName());
                    // The three dates are passed on exactly as the form holds them. This action
                    // does no parsing or format check.
                    bean.setInitiationdate(ui.getInitiationdate());
                    bean.setActivationdate(ui.getActivationdate());
                    bean.setModificationdate(ui.getModificationdate());
                    bean.setState(ui.getState());
                    bean.setType(ui.getType());
                    bean.setVpntopologytype(ui.getVpntopologytype());
                    bean.setInterfacetype(ui.getInterfacetype());
                    bean.setVlanid(ui.getVlanid());
                    bean.setQosprofile_pe(ui.getQosprofile_pe());
                    bean.setQosprofile_ce(ui.getQosprofile_ce());
                    // The Boolean constructor is deprecated, which is the warning suppressed on
                    // execute.
                    bean.setFixed(new Boolean(ui.getFixed()));
                    bean.setComments(ui.getComments());

                    //handle the request.
                    try {
		    	// The first hook may validate or change bean before store. The second writes
		    	// extra data in the same transaction before commit.
		    	executeGuiStorage(con, req, res, bean, ui);
                        bean.store(con);
		    	executeGuiPostStorage(con, req, res, bean, ui);
                        con.commit();

			// Set only after commit, so the next page gets the id of a stored row. "" + turns a
			// null id into "null".
			req.setAttribute("ServiceId", ("" + bean.getServiceid()));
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
    public void executeGuiStorage (Connection con, HttpServletRequest req, HttpServletResponse res, L2VPN bean, L2VPNForm ui)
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
    public void executeGuiPostStorage (Connection con, HttpServletRequest req, HttpServletResponse res, L2VPN bean, L2VPNForm ui)
    throws Exception {
    }
}
