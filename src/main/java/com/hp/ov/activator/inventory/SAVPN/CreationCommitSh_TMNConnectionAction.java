package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_TMNConnection;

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
 * Struts action that builds a Sh_TMNConnection from the submitted form and stores it in one
 * transaction. Forwards used: "success", "failure" for a missing or unknown datasource, "error"
 * for a store or SQL failure, and "nullSession" when no user is logged in.
 */
public class CreationCommitSh_TMNConnectionAction  extends Action implements Sh_TMNConnectionConstants {
	/**
	 * default constructor 
	 */
	public CreationCommitSh_TMNConnectionAction() {
		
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
  				Sh_TMNConnectionForm sh_tmnconnectionform = (Sh_TMNConnectionForm) form;		        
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
					Sh_TMNConnection sh_tmnconnection = new Sh_TMNConnection();
					sh_tmnconnection.setConnectionid(sh_tmnconnectionform.getConnectionid());
					sh_tmnconnection.setNetworkid1(sh_tmnconnectionform.getNetworkid1());
					sh_tmnconnection.setNetworkid2(sh_tmnconnectionform.getNetworkid2());
					sh_tmnconnection.setNe1(sh_tmnconnectionform.getNe1());
					sh_tmnconnection.setTp1(sh_tmnconnectionform.getTp1());
					sh_tmnconnection.setNe2(sh_tmnconnectionform.getNe2());
					sh_tmnconnection.setTp2(sh_tmnconnectionform.getTp2());
					sh_tmnconnection.setMarker(sh_tmnconnectionform.getMarker());
					sh_tmnconnection.setUploadstatus(sh_tmnconnectionform.getUploadstatus());
					sh_tmnconnection.setDbprimarykey(sh_tmnconnectionform.getDbprimarykey());
                    // Any exception from the hooks or the store, not only SQLException, is rolled
                    // back here and reported as "error".
                    try{
                        // Hook for subclasses.
                        // By default this function is empty
                        executeGuiStorage(
								connection, 
								request, 
								response, 
								sh_tmnconnection, 
								sh_tmnconnectionform) ;

                        // NORMAL GUI functionality
                        sh_tmnconnection.store(connection);

                        // Continue GUI storage funcitonality
                        // by default NO-OP.
                        executeGuiPostStorage(
								connection, 
								request, 
								response, 
								sh_tmnconnection, 
								sh_tmnconnectionform) ;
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

					// Concatenating with "" turns the connection id into a String. A null id
					// becomes "null".
					request.setAttribute("ConnectionID",""+sh_tmnconnection.getConnectionid());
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
	 * @param sh_tmnconnection the object before storage.  DO NOT modify this parameter!
	 * @param form the Struts FORM object.  DO NOT modify this parameter!
	 */
    public void executeGuiStorage(
			Connection connection, 
			HttpServletRequest request, 
			HttpServletResponse response, 
			Sh_TMNConnection sh_tmnconnection, 
			Sh_TMNConnectionForm form)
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
	 * @param sh_tmnconnection the object after storage.  DO NOT modify this parameter!
	 * @param form the Struts FORM object.  DO NOT modify this parameter!
	 */
    public void executeGuiPostStorage(
			Connection connection, 
			HttpServletRequest request, 
			HttpServletResponse response, 
			Sh_TMNConnection sh_tmnconnection, 
			Sh_TMNConnectionForm form) 
			throws Exception
	{
		// empty, to overload by the client
	}

}
