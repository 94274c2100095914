/*
 * Handles the submit of a multicast profile edit. It checks that the session has a logged-in user,
 * resolves the named datasource and reads five request parameters, defaulting absent ones to
 * "empty". It then runs the MulticastProfileHandler workflow with action "modify", using the
 * WFManager held in the session, and waits for it to finish. The workflow's return code decides
 * which request attributes are set for the page, and JDBC problems go to the error forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.WFManager;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ISP;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateCommitMulticastProfileAction extends Action implements MulticastProfileConstants
{
    /**
     * Forwards to "nullSession" when there is no user and to "failure" when the datasource is
     * missing or unknown. It forwards to "error" on a SQLException, and to "success" once the
     * workflow has run, whether the workflow succeeded or not. Only SQLException is caught, so any
     * other exception thrown in the try, such as a failed cast of return_code, propagates after
     * the connection is closed.
     */
    public ActionForward execute ( ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response ) throws IOException, ServletException, ParseException, Exception
    {
        String target = "failure";
        String HANDLER_ID = "MulticastProfileHandler";
		Connection con = null;
		DataSource datasource = null;

		HttpSession session = request.getSession();
		// The user attribute marks a logged-in session, and without it no request parameter is
		// read.
		if( session == null || session.getAttribute( "user" ) == null )
		{
		    return mapping.findForward( "nullSession" );
		}
        
		try
		{
			// The workflow manager comes from the session under mwfm_session, and a missing one
			// would only show up when startAndWaitForJob is called.
			WFManager wf = (WFManager)request.getSession().getAttribute( "mwfm_session" );

        	String datasourceName = request.getParameter( "datasource" );
			if( datasourceName == null || datasourceName.equals( "" ) )
			{
				target = "failure";
				request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
				request.setAttribute( "ERROR_MESSAGE", "datasource.empty.errorMessage" );
				return mapping.findForward( target );
			}

			datasource = InventoryTreeServlet.getDatasource( datasourceName );

       		// Each of the five fields falls back to the literal "empty" when its parameter is
       		// absent, so the workflow map never holds null for them. An empty string submitted by
       		// the form is passed on unchanged.
       		String vpnid = request.getParameter( "vpnid" );
       		if( vpnid == null ) vpnid = "empty";
       		else vpnid = request.getParameter( "vpnid" );

       		String multicastsource = request.getParameter( "multicastsource" );
       		if( multicastsource == null ) multicastsource = "empty";
       		else multicastsource = request.getParameter( "multicastsource" );

       		String multicastgroup = request.getParameter( "multicastgroup" );
       		if( multicastgroup == null ) multicastgroup = "empty";
       		else multicastgroup = request.getParameter( "multicastgroup" );

       		String rpbandwidth = request.getParameter( "cmbSelectRateLimit" );
       		if( rpbandwidth == null ) rpbandwidth = "empty";
       		else rpbandwidth = request.getParameter( "cmbSelectRateLimit" );

       		String rpCos = request.getParameter( "cmbSelectQoSClass" );
       		if( rpCos == null ) rpCos = "empty";
       		else rpCos = request.getParameter( "cmbSelectQoSClass" );

			if( datasource != null )
			{
				con = datasource.getConnection();
				con.setAutoCommit( false );

				HashMap params = new HashMap();
				params.put( "action", "modify" );
				params.put( "vpn_id", vpnid );
				params.put( "source_ip", multicastsource );
				params.put( "group_ip", multicastgroup );
				params.put( "bandwidth", rpbandwidth );
				params.put( "cos", rpCos);

				// The ISP record is looked up by the fixed key "ISPID" and handed to the workflow
				// alongside the form values.
				ISP isp = ISP.findByPrimaryKey(con, "ISPID");
                params.put("isp_obj", isp);

						// Blocks until the handler job finishes and returns its output map, and
						// return_code must be a Long or the cast below fails.
						HashMap gotparams = wf.startAndWaitForJob(HANDLER_ID, params);
						long retCode = ((Long)gotparams.get("return_code")).longValue();
						System.out.println(HANDLER_ID + " workflow return "+retCode);
						// String.valueOf turns a missing source_ip or group_ip into the text
						// "null" rather than a null attribute.
						String MulticastSource= String.valueOf(gotparams.get("source_ip"));
						String MulticastGroup = String.valueOf(gotparams.get("group_ip"));

						String actIdentifier = String.valueOf(gotparams.get("activation_identifier"));
						String errorInfo=String.valueOf(gotparams.get("error_info"));


						// A zero code sets the tree-refresh flag and echoes the VPN, source and
						// group back to the page. Any other code still forwards to success but
						// sets activation_failed with the activation identifier and error info, so
						// the page can report the failure.
						if(retCode == 0){
						  target = "success";
						  request.setAttribute( "___refreshTree", "true" );
						  request.setAttribute( "VPNId", vpnid );
						  request.setAttribute( "MulticastSource", MulticastSource );
						  request.setAttribute( "MulticastGroup", MulticastGroup);
						}else{
						   target = "success";
						   request.setAttribute( "activation_failed", "true");
						   request.setAttribute( "activation_identifier",actIdentifier);
						   request.setAttribute( "error_info",errorInfo);
						}


			}
			else
			{
				request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
				request.setAttribute( "ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage" );
				target = "failure";
			}
		}
		catch(SQLException sqle)
		{
			request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
			request.setAttribute( "ERROR_MESSAGE", "jsp.sql.update.error" );
			request.setAttribute( "EXCEPTION_MESSAGE", sqle.getMessage() );
			target = "error";
		
		}
		finally
		{
			// Closing is best effort, and an exception from close is discarded so it cannot
			// replace the forward already chosen.
			try {if (con!=null) con.close();} catch(Exception ignoreIt) {}
		}

		return mapping.findForward( target );
    }
}
