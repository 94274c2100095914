package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_TrafficClassifier;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action that builds a Sh_TrafficClassifier from the submitted form and stores it in one
 * transaction. Forwards used: "success", "failure" for a missing or unknown datasource, "error"
 * for a store or SQL failure, and "nullSession" when no user is logged in.
 */
public class CreationCommitSh_TrafficClassifierAction  extends Action implements Sh_TrafficClassifierConstants {

/**
 * CreationCommit<item> proc declaration for struts framework
 */
	 
	/**
	 * default constructor 
	 */
	public CreationCommitSh_TrafficClassifierAction() {
		
	}
	
	/**
	 * Perform the requested action,
	 * @param mapping The ActionMapping used to select this instance
	 * @param form The ActionForm bean for this request
	 * @param request The HTTP request we are processing
	 * @param response The HTTP response we are creating
	 * @throws java.io.IOException
	 * @throws javax.servlet.ServletException
	 * @throws java.text.ParseException
	 * @throws java.lang.Exception
	 */
	public ActionForward execute(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) throws java.io.IOException, javax.servlet.ServletException,java.text.ParseException,java.lang.Exception {
		HttpSession my_session = request.getSession();
		// Only a session holding a "user" attribute may store. Any other request goes to
		// "nullSession" without touching the database.
		if (my_session != null && my_session.getAttribute("user") != null) {
            String forward = "failure";
            Connection connection= null;
            DataSource datasource = null;
            try {
  				// The outer catch handles only SQLException, so a form of the wrong type throws
  				// ClassCastException out of execute.
  				Sh_TrafficClassifierForm sh_trafficclassifierform = (Sh_TrafficClassifierForm) form;		        
				getResources(request);
				String strdatasource = request.getParameter("datasource");
				// A missing or empty name is rejected before the lookup. The error page gets the
				// request URI and a message key.
				if(strdatasource == null || strdatasource.equals("")) {
					forward = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					return mapping.findForward(forward);
				}
				datasource = InventoryTreeServlet.getDatasource(strdatasource);
				// A name that matches no datasource gets its own message key, but the same
				// "failure" forward.
				if(datasource != null) {
					connection = datasource.getConnection();
					// Autocommit is off so the pre-store hook, the store and the post-store hook
					// commit or roll back together.
					connection.setAutoCommit(false);
					Sh_TrafficClassifier sh_trafficclassifier = new Sh_TrafficClassifier();
					sh_trafficclassifier.setName(sh_trafficclassifierform.getName());
					sh_trafficclassifier.setCustomerid(sh_trafficclassifierform.getCustomerid());
					sh_trafficclassifier.setDscps(sh_trafficclassifierform.getDscps());
					sh_trafficclassifier.setFilter(sh_trafficclassifierform.getFilter());
					sh_trafficclassifier.setCoss(sh_trafficclassifierform.getCoss());
					sh_trafficclassifier.setLayer(sh_trafficclassifierform.getLayer());
					sh_trafficclassifier.setCompliant(sh_trafficclassifierform.getCompliant());
					sh_trafficclassifier.setMarker(sh_trafficclassifierform.getMarker());
					sh_trafficclassifier.setUploadstatus(sh_trafficclassifierform.getUploadstatus());
					sh_trafficclassifier.setDbprimarykey(sh_trafficclassifierform.getDbprimarykey());
                    // Any exception from the hooks or the store, not only SQLException, is rolled
                    // back here and reported as "error".
                    try{
                        // Hook for subclasses.
                        // By default this function is empty
                        executeGuiStorage(connection, request, response, sh_trafficclassifier, sh_trafficclassifierform ) ;

                        // NORMAL GUI functionality
                        sh_trafficclassifier.store(connection);

                        // Continue GUI storage funcitonality
                        // by default NO-OP.
                        executeGuiPostStorage(connection, request, response, sh_trafficclassifier, sh_trafficclassifierform ) ;
                        // Commit only after the post-store hook returns. A hook that throws also
                        // undoes the stored row.
                        connection.commit();
                    } catch( Exception e) {
                        if( connection != null ) {
                            // A failed rollback is ignored so that the error forward is still
                            // returned.
                            try{ connection.rollback(); } catch( SQLException ignored) { }
                        }
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                        String exepMesg = e.getMessage();
                        // getMessage may return null. Use the text "null" instead so that the
                        // replace below cannot throw.
                        if( exepMesg == null ) {
                            exepMesg = "null";
                        }
                        // Newlines become spaces so the message stays on one line.
                        request.setAttribute("EXCEPTION_MESSAGE", exepMesg.replace('\n',' '));
                        forward = "error";
                        return mapping.findForward(forward);
                    }

					// The classifier is identified by its name here. Concatenating with "" makes a
					// null name the text "null".
					request.setAttribute("Name",""+sh_trafficclassifier.getName());
					// This is set only after a commit, so the tree refreshes only when something
					// was stored.
					request.setAttribute("___refreshTree","true");
					forward = "success";
					return mapping.findForward(forward);
				}
				else {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
					forward = "failure";
					return mapping.findForward(forward);
				}
			}
			catch(SQLException sqle) {
				// Reached when getConnection or setAutoCommit fails, before the inner try.
				// String.valueOf turns a null message into "null".
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n',' '));
				forward = "error";
				return mapping.findForward(forward);
			}
			finally {
				// This runs on every return path. Close errors are dropped so they cannot replace
				// the forward already chosen.
				try { if(connection != null) {connection.close();} } catch(java.lang.Exception ignored) {}
			}
		} else {
			return mapping.findForward("nullSession");
		}
	}
	/**
	 * Empty method intended to be overloaded.
	 * 
	 * Useful for executing GUI storage code
	 * 
	 * @param connection the current <side effect> database connection.
	 * @param request the current <side effect> parameter.  DO NOT modify this parameter!
	 * @param response the current <side effect> parameter.
	 * @param sh_trafficclassifier the object before storage.  DO NOT modify this parameter!
	 * @param form the Struts FORM object.  DO NOT modify this parameter!
	 */
    public void executeGuiStorage(
			Connection connection, 
			HttpServletRequest request, 
			HttpServletResponse response, 
			Sh_TrafficClassifier sh_trafficclassifier, 
			Sh_TrafficClassifierForm form)
			throws Exception
    {
		// empty, to overload by the client
	}

	/**
	 * Call after the storage has occured..  
	 * 
	 * Defaults to an empty method.
	 * 
	 * @param connection the current <side effect> database connection.
	 * @param request the current <side effect> parameter.  DO NOT modify this parameter!
	 * @param response the current <side effect> parameter.
	 * @param sh_trafficclassifier the object after storage.  DO NOT modify this parameter!
	 * @param form the Struts FORM object.  DO NOT modify this parameter!
	 */
    public void executeGuiPostStorage(
			Connection connection, 
			HttpServletRequest request, 
			HttpServletResponse response, 
			Sh_TrafficClassifier sh_trafficclassifier, 
			Sh_TrafficClassifierForm form) 
			throws Exception
    {
		// empty, to overload by the client
	}

}
