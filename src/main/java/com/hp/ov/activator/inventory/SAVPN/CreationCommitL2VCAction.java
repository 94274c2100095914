package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.inventory.CRModel.CreationCommitLinkAction;
import com.hp.ov.activator.vpn.inventory.L2VC;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Creates one L2VC from the submitted form and stores it in a single transaction. execute does not
 * call the superclass version.
 */
public class CreationCommitL2VCAction extends CreationCommitLinkAction implements com.hp.ov.activator.inventory.SAVPN.L2VCConstants {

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

    	// SimpleDateFormat is not thread-safe, so a new one is made per request. "HH" reads an
    	// hour of 0 to 23.
    	SimpleDateFormat dtf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

    	String forwardName = "failure";
	        Connection con = null;
	        String datasourceName = null;

	        try {
	            // A form of any other type throws ClassCastException, which leaves execute
	            // uncaught.
	            L2VCForm ui = (L2VCForm) form;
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
			
			// Auto-commit is off so both hooks and store commit or roll back together.
			con.setAutoCommit(false);
	
                    L2VC bean = new L2VC();

                    bean.setLinkid(ui.getLinkid());
                    bean.setName(ui.getName());
                    bean.setN1(ui.getN1());
                    bean.setNe1(ui.getNe1());
                    bean.setTp1(ui.getTp1());
                    bean.setOldtype(ui.getOldtype());
                    bean.setType(ui.getType());
                    // The Boolean constructor is deprecated, which is the warning suppressed on
                    // execute.
                    bean.setAttach(new Boolean(ui.getAttach()));
                    bean.setNetwork(ui.getNetwork());
                    bean.setN2(ui.getN2());
                    bean.setNe2(ui.getNe2());
                    bean.setTp2(ui.getTp2());
                    bean.setPortmode(ui.getPortmode());
                    bean.setRoles(ui.getRoles());
                    bean.setNnmi_uuid(ui.getNnmi_uuid());
                    bean.setNnmi_id(ui.getNnmi_id());
                    
                    // Non-empty text must parse with dtf or the request ends with "failure".
                    // Parsing is lenient by default, so out-of-range fields roll over, for example
                    // day 32 becomes the 1st of the next month. An empty value is stored as an
                    // empty string instead of a date.
                    if (!ui.getNnmi_lastupdatedata().equals("")) {
                        try {
                            bean.setNnmi_lastupdatedata(dtf.parse(ui.getNnmi_lastupdatedata()));
                        } catch (Exception e) {
                            //the date does not come in the format given above
                            req.setAttribute("ERROR_ACTION", req.getRequestURI());
                            req.setAttribute("ERROR_MESSAGE", "nnmi_lastupdatedata.error.format");
                            // Nothing has been written yet, so no rollback is needed. The finally
                            // block still closes the connection.
                            return (mapping.findForward("failure"));                    
                        }
                    } else {
                        bean.setNnmi_lastupdatedata("");   
                    }
                    bean.setL2vpn(ui.getL2vpn());
                    bean.setBpdutunnel(ui.getBpdutunnel());

                    //handle the request.
                    try {
		    	// The first hook may validate or change bean before store. The second writes
		    	// extra data in the same transaction before commit.
		    	executeGuiStorage(con, req, res, bean, ui);
                        bean.store(con);
		    	executeGuiPostStorage(con, req, res, bean, ui);
                        con.commit();

			// Set only after commit. "" + turns a null id into the text "null".
			req.setAttribute("LinkId", ("" + bean.getLinkid()));
			req.setAttribute("___refreshTree", "true");                    

                        forwardName = "success";
                    } catch (Exception e) {
                        // Any exception from the hooks, store or commit rolls back and forwards to
                        // "error". A rollback failure is ignored so the original message is
                        // reported.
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
		// Close errors are swallowed so they cannot replace the chosen forward.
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
    public void executeGuiStorage (Connection con, HttpServletRequest req, HttpServletResponse res, L2VC bean, L2VCForm ui)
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
    public void executeGuiPostStorage (Connection con, HttpServletRequest req, HttpServletResponse res, L2VC bean, L2VCForm ui)
    throws Exception {
    }
}
