/*
 * Creates a multicast profile by running the "MulticastProfileHandler" workflow instead of storing
 * an object directly. After the session check it reads the VPN id and the source, group,
 * rate-limit and QoS selections from request parameters. It bundles them with action "create" and
 * an ISP looked up over a connection from the named DataSource. It starts the workflow through the
 * WFManager held in the session and waits for its result map. Both a zero and a non-zero return
 * code forward to "success". On failure it adds attributes telling the page that activation
 * failed, with the workflow's identifier and error details. An SQLException forwards to "error",
 * and the connection is closed in the finally block.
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
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationCommitMulticastProfileAction extends org.apache.struts.action.Action implements MulticastProfileConstants
{
	/**
	 *  execute method
	 *
	 */
	public ActionForward execute (ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response)
		throws IOException,ServletException,ParseException,Exception
	{
	    // Requests without a session "user" go to "nullSession" before the workflow manager is
	    // read.
	    if((request.getSession() == null) || (request.getSession().getAttribute("user") == null)  )
	    {
	    	return mapping.findForward("nullSession");
	    }

	Connection conn = null;
		String  forwardName = "failure";
		String workflowName = "MulticastProfileHandler";
		final String action="create";
		final String SUCCESS="success";

	       // Read before the try; the workflow call further down needs a WFManager stored under
	       // "mwfm_session".
	       WFManager wfManager=(WFManager)request.getSession().getAttribute("mwfm_session");
		try
		{
			
			// Unlike the form-based actions, no ActionForm is used; every input comes from raw
			// request parameters.
			String datasource = request.getParameter("datasource");
			if (datasource == null || datasource.equals(""))
			{
				forwardName = "failure";
				request.setAttribute ("ERROR_ACTION", request.getRequestURI());
				request.setAttribute ("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(forwardName);
			}
			
			DataSource ds = InventoryTreeServlet.getDatasource(datasource);
			
			
			// An absent parameter becomes the literal "empty", while a present but blank one
			// passes through as "". With no vpnid sent, the workflow receives "empty".
			String vpnid=(request.getParameter("vpnid")==null)?"empty":request.getParameter("vpnid");
			String cmbSelectSourceIP=(request.getParameter("cmbSelectSourceIP")==null)?"empty":request.getParameter("cmbSelectSourceIP");
			// The request parameter is "cmbSelectSourceIPPool", and the value is passed to the
			// workflow as source_ip_pool.
			String cmbSourceIP_Pool=(request.getParameter("cmbSelectSourceIPPool")==null)?"empty":request.getParameter("cmbSelectSourceIPPool");
			String cmbSelectGroupIP=(request.getParameter("cmbSelectGroupIP")==null)?"empty":request.getParameter("cmbSelectGroupIP");
			String cmbGroupIP_Pool=(request.getParameter("cmbSelectGroupIPPool")==null)?"empty":request.getParameter("cmbSelectGroupIPPool");
		        String cmbSelectRateLimit=(request.getParameter("cmbSelectRateLimit")==null)?"empty":request.getParameter("cmbSelectRateLimit");
			String cmbSelectQoSClass=(request.getParameter("cmbSelectQoSClass")==null)?"empty":request.getParameter("cmbSelectQoSClass");
				
			if (ds != null)
			{
				conn =  ds.getConnection();
				conn.setAutoCommit(false);

				// The keys must match what the workflow reads from its input. For example, the
				// rate limit travels as "bandwidth" and the QoS class as "cos".
				HashMap configuration = new HashMap();
	    			configuration.put("action", action);
	    			configuration.put("vpn_id", vpnid);
	    			configuration.put("source_ip", cmbSelectSourceIP);
	    			configuration.put("source_ip_pool", cmbSourceIP_Pool);
	    			configuration.put("group_ip", cmbSelectGroupIP);
	    			configuration.put("group_ip_pool", cmbGroupIP_Pool);
	    			configuration.put("bandwidth",cmbSelectRateLimit );
	    			configuration.put("cos", cmbSelectQoSClass);
	    		
	    			
					// The ISP is fetched with the fixed key "ISPID" over this connection and
					// passed to the workflow as isp_obj.
					ISP isp = ISP.findByPrimaryKey(conn, "ISPID");
					configuration.put("isp_obj",isp );

	    			// Run the profile workflow and wait for its result
	    			HashMap returnConfiguration =wfManager.startAndWaitForJob(workflowName, configuration);

	    			
					// return_code must be present and a Long; otherwise the unboxing throws, and
					// since that is not an SQLException it propagates out of execute.
					long returnError = ((Long)returnConfiguration.get("return_code")).longValue();
					System.out.println("MulticastProfileHandler workflow return "+returnError);
	    			// String.valueOf turns any missing result key into the string "null" instead
	    			// of failing.
	    			String sourceip = String.valueOf(returnConfiguration.get("source_ip"));
				String groupip = String.valueOf(returnConfiguration.get("group_ip"));
	    			String activationIdentifier = String.valueOf(returnConfiguration.get("activation_identifier"));
	    			String errorInfo = String.valueOf(returnConfiguration.get("error_info"));

					// Zero means the workflow succeeded; any other code takes the
					// activation-failed branch.
					if (returnError==0)
       					{
	    			 		request.setAttribute("___refreshTree", "true");
						// The VPN id echoed here is the request value, possibly "empty", not a
						// value returned by the workflow.
						request.setAttribute("VPNId", vpnid);
	    					request.setAttribute ("MulticastSource", sourceip);
	    					request.setAttribute ("MulticastGroup", groupip);
	    
	    					forwardName = SUCCESS;

       					}
      					else
       					{
	    					// The same page is shown; activation_failed tells it the workflow failed
	    					request.setAttribute ("activation_failed", "true");
	    					request.setAttribute ("profile_action", action);
	    					request.setAttribute ("activation_identifier", activationIdentifier);
	    					request.setAttribute ("error_info", errorInfo);
	    					// Failure still uses the "success" forward; the page tells the two
	    					// cases apart by the activation_failed attribute.
	    					forwardName=SUCCESS;
	   				}

				
			} 
      			else
      			{
				// The DataSource lookup returned null, so no connection was opened; the finally
				// block still runs before this return.
				forwardName = "failure";
				request.setAttribute ("ERROR_ACTION", request.getRequestURI());
				request.setAttribute ("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				return mapping.findForward(forwardName);
      			}

		}
		catch(SQLException ex)
		{
			// SQLException from opening the connection, setting auto-commit or the ISP lookup. Its
			// message is stored as is and may be null.
			forwardName = "error";
			request.setAttribute ("ERROR_ACTION", request.getRequestURI());
			request.setAttribute ("ERROR_MESSAGE", "jsp.sql.store.error");
			request.setAttribute ("EXCEPTION_MESSAGE", ex.getMessage());
			return mapping.findForward(forwardName);
		}
		finally
		{
			try
			{
				// Runs on every exit, including the early returns, so the connection from the ISP
				// lookup is released.
				if (conn != null)
					conn.close();

			}
			catch (Exception ignored)
			{
				// Do nothing
			}
     		}

 		// Reached after the workflow branch, which always leaves forwardName as "success".
 		return mapping.findForward(forwardName);


	}

	
}
