/*
 * Handles a Struts request for a PE router in one of two modes, chosen by the issync parameter.
 * With issync "true" it runs the SyncRouterConfig workflow through the session's WFManager and
 * deletes nothing itself. In every other case it deletes the router's next-tier links in both
 * directions, the hooks and the router in one transaction with a single commit. Any exception
 * rolls back and forwards to "error". The connection is closed in finally on every path that
 * opened one.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.WFManager;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.NextTier;
import com.hp.ov.activator.vpn.inventory.PERouter;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DeleteCommitPERouterAction extends Action implements PERouterConstants
{
	public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response ) throws IOException, ServletException
	{
		if( request.getSession() == null || request.getSession().getAttribute("user") == null  ) {
			return mapping.findForward("nullSession");
		}
	
		String forward= "failure";
		Connection conn= null;
		PERouter pERouter= null;
	
		String key= request.getParameter("_pk_");
	
		try {
			PERouterForm pERouterForm= (PERouterForm)form;
			getResources(request);
	
			// A missing parameter becomes "empty", so only the exact value "true" selects the sync
			// branch.
			String issync= (null == request.getParameter("issync")) ? "empty" : request.getParameter("issync");
	
			String ds_name= request.getParameter("datasource");
	
			if (ds_name == null || ds_name.equals("")) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward("failure");
			}
	
			DataSource datasource= InventoryTreeServlet.getDatasource(ds_name);
			if( datasource == null ) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				forward= "failure";
			} else {
				conn= datasource.getConnection();
				conn.setAutoCommit(false);
	
				if (key == null || key.equals("")) {
					// Used only when _pk_ is null or empty; the same key is then passed to the
					// workflow as "peid" and used for the next-tier lookups.
					key= pERouterForm.getNetworkelementid();
				}
	
				pERouter = PERouter.findByPrimaryKey(conn, key);
	
				if( pERouter == null ) {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					return mapping.findForward("not-found");
				} else {
					if ( "true".equals(issync) ) {
						WFManager work = null;
			
						// Expects the session to hold a WFManager under "mwfm_session"; if it is
						// absent, the call below throws and the request ends in the "error"
						// forward.
						work = (WFManager) request.getSession().getAttribute("mwfm_session");
			
						HashMap results_data = null;
						long retcode = 0;   // (0 means success, other numbers are failures)
			
						HashMap input_data = null;
						input_data = new HashMap();
						input_data.put("peid", key);
			
						// Blocks until the workflow finishes and reads its return_code; a missing
						// return_code causes an exception and lands in the catch block.
						results_data = work.startAndWaitForJob("SyncRouterConfig", input_data);
						retcode = ((Long)results_data.get("return_code")).longValue();
						
						System.out.println("SyncRouterConfig workflow return " + retcode);
			
						// Zero is the only success code; any other value, e.g. 3, forwards to
						// "error" with the pe.sync.error message.
						if ( 0 == retcode ) {
							request.setAttribute("___refreshTree", "true");
							request.setAttribute("PERouter", pERouter);
							// The router found before the sync is stored for the next page, and
							// this branch deletes no rows itself.
							forward= "DeleteCommitInput";
						} else {
							request.setAttribute("ERROR_ACTION", request.getRequestURI());
							request.setAttribute("ERROR_MESSAGE", "pe.sync.error");
							request.setAttribute("EXCEPTION_MESSAGE", "Check logs and Error messages queue for more information" );
							forward= "error";
						}
					} else {
						// anyhow remove all next tiere releated to this pe router
						NextTier[] nextTiers = NextTier.findByOriginnetworkelementid(conn, key);
						// A null result is treated as no links, so the loop runs zero times.
						if( nextTiers == null ) nextTiers = new NextTier[0];
			
						for (int index= 0; index < nextTiers.length; index++) {
							nextTiers[index].delete(conn);
						}
			
						// Also removes links where this router is the next tier, so neither
						// direction is left pointing at the deleted router.
						nextTiers = NextTier.findByNexttiernetworkelementid(conn, key);
						if( nextTiers == null ) nextTiers = new NextTier[0];
			
						for (int index= 0; index < nextTiers.length; index++) {
							nextTiers[index].delete(conn);
						}
			
						// Runs after the link deletions and before the router delete, on the same
						// uncommitted transaction.
						executeGuiDeletion(conn, request, response, pERouter, pERouterForm );
			
						pERouter.delete( conn );
			
						executeGuiPostDeletion(conn, request, response, pERouter, pERouterForm );
			
						// Commits the link deletions, both hooks and the router delete together.
						conn.commit();
			
						request.setAttribute("___refreshTree", "true");
						forward= "success";
					}
				}
			}
		} catch( Exception e ) {
			if( conn != null ) {
				try {
					conn.rollback();
				} catch( SQLException se ) {}
			}
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
			// Newlines become spaces so the message stays on one line; an exception with no
			// message falls back to toString.
			request.setAttribute("EXCEPTION_MESSAGE", e.getMessage() != null ? e.getMessage().replace( '\n', ' ' ) : e.toString() );
	
			return mapping.findForward("error");
		} finally {
			try { if( conn != null ) conn.close(); } catch( Exception e ) {}
		}
	
		return mapping.findForward(forward);
	}

	/**
	 * Empty hook called only in the non-sync branch; an exception from an override rolls back the
	 * link and router deletions.
	 */
	public void executeGuiDeletion( Connection conn, HttpServletRequest request, HttpServletResponse response, PERouter pERouter, PERouterForm pERouterForm ) throws Exception
	{
	}

	/**
	 * Empty hook run after the router delete and before the commit, so its writes share that
	 * transaction.
	 */
	public void executeGuiPostDeletion( Connection conn, HttpServletRequest request, HttpServletResponse response, PERouter pERouter, PERouterForm pERouterForm ) throws Exception
	{
	}

}
