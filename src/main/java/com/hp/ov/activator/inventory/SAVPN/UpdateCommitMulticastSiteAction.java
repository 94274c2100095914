/*
 * Handles the submit of a multicast site edit in one of two modes, chosen by whether the isassign
 * parameter is present. With isassign present, every value of the repeated mcastprofileid
 * parameter is collected and the MulticastProfileAssignHandler workflow assigns those profiles to
 * the attachment. Without it, the RP and MSDP form fields are mapped into parameters for
 * ModifyMulticastSiteHandler. Both paths run their workflow through the session's WFManager, wait
 * for it to finish and report the outcome through the same request attributes.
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
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateCommitMulticastSiteAction extends Action implements MulticastSiteConstants
{
    /**
     * Forwards to "nullSession" without a logged-in user and to "failure" for a missing or unknown
     * datasource. It forwards to "error" on a SQLException and to "success" after either workflow
     * has run. Exceptions other than SQLException propagate after the connection is closed.
     */
    public ActionForward execute ( ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response ) throws IOException, ServletException, ParseException, Exception
    {
        String target = "failure";
		Connection con = null;
		DataSource datasource = null;

		HttpSession session = request.getSession();
		if( session == null || session.getAttribute( "user" ) == null )
		{
		    return mapping.findForward( "nullSession" );
		}

		try
		{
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

       		// These string fields default to "" when absent. In contrast, isassign, vpn_id and the
       		// second attachment id below default to "empty", and the branch test depends on that
       		// default.
       		String AttachmentId = request.getParameter( "AttachmentId" );
       		if( AttachmentId == null ) AttachmentId = "";
       		else AttachmentId = request.getParameter( "AttachmentId" );

       		String rpMode = request.getParameter( "cmbRPMode" );
       		if( rpMode == null ) rpMode = "";
       		else rpMode = request.getParameter( "cmbRPMode" );
            
       		String anycastRpMode = request.getParameter( "cmbAnycastRPMode" );
       		if( anycastRpMode == null ) anycastRpMode = "";
       		else anycastRpMode = request.getParameter( "cmbAnycastRPMode" );
            
       		String autoRpMode = request.getParameter( "cmbAutoRPMode" );
       		if( autoRpMode == null ) autoRpMode = "";
       		else autoRpMode = request.getParameter( "cmbAutoRPMode" );

       		String localPool = request.getParameter( "cmbLocalRPPool" );
       		if( localPool == null ) localPool = "";
       		else localPool = request.getParameter( "cmbLocalRPPool" );

       		String remoteip = request.getParameter( "selectRPIPRemote" );
       		if( remoteip == null ) remoteip = "";
       		else remoteip = request.getParameter( "selectRPIPRemote" );

       		String localpoolip = request.getParameter( "selectRPIPLocalPool" );
       		if( localpoolip == null ) localpoolip = "";
       		else localpoolip = request.getParameter( "selectRPIPLocalPool" );
            if( "".equals(localpoolip))
            {
               localpoolip = request.getParameter( "selectRPIPLocalManual" );
               if( localpoolip == null ) localpoolip = "";
            }

       		String msdpmode = request.getParameter( "radiorpmsdp" );
       		if( msdpmode == null ) msdpmode = "";
       		else msdpmode = request.getParameter( "radiorpmsdp" );

       		String msdplocalpool = request.getParameter( "cmbRPMSDPLocalPool" );
       		if( msdplocalpool == null ) msdplocalpool = "";
       		else msdplocalpool = request.getParameter( "cmbRPMSDPLocalPool" );

       		String localrpip = request.getParameter( "selectRPMSDPLocal" );
       		if( localrpip == null ) localrpip = "";
       		else localrpip = request.getParameter( "selectRPMSDPLocal" );
            // The MSDP local RP address uses the same fallback, from the pool selection to the
            // manual entry to "".
            if( "".equals(localrpip))
            {
               localrpip = request.getParameter( "selectRPMSDPLocalManual" );
               if( localrpip == null ) localrpip = "";
            }

       		String peerrpip = request.getParameter( "selectRPMSDPPeer" );
       		if( peerrpip == null ) peerrpip = "";
       		else peerrpip = request.getParameter( "selectRPMSDPPeer" );
        		
       		String multipleMode = request.getParameter( "cmbMultipleMode" );
       		if( multipleMode == null ) multipleMode = "";
       		else multipleMode = request.getParameter( "cmbMultipleMode" );  

       		String multipleRPString = request.getParameter( "multipleRPString" );
       		if( multipleRPString == null ) multipleRPString = "";
       		else multipleRPString = request.getParameter( "multipleRPString" );
                    
       		String isassign = request.getParameter( "isassign" );
       		if( isassign == null ) isassign = "empty";
       		else isassign = request.getParameter( "isassign" );            		

       		String mvpnid = request.getParameter( "vpn_id" );
       		if( mvpnid == null ) mvpnid = "empty";
       		else mvpnid = request.getParameter( "vpn_id" );
             
            // The same AttachmentId parameter is read again but with an "empty" default. This copy
            // goes to the assign workflow, while the ""-defaulted AttachmentId goes to the modify
            // workflow and back to the page.
            String attachment_id = request.getParameter( "AttachmentId" );
            if( attachment_id == null ) attachment_id = "empty";	

			if( datasource != null )
			{
				con = datasource.getConnection();
				con.setAutoCommit( false );
                
                // Only the presence of isassign matters here. Whatever text it holds is passed
                // through to the workflow as is_assign.
                if (!"empty".equals(isassign))
                {
                    // collect every selected multicast profile id
                    Iterator itr = request.getParameterMap().entrySet().iterator();
                    Vector vecmsprofileList = new Vector();
                    while(itr.hasNext()) 
                    {
                       Map.Entry pairs = (Map.Entry)itr.next();
                       // The parameter map gives each name a String array, so a multi-select with
                       // three chosen profiles adds three elements. If mcastprofileid is absent,
                       // the Vector stays empty and is still sent as new_profiles.
                       if (((String)pairs.getKey()).equals("mcastprofileid"))
                       {
                          String[] vecValues = (String[])pairs.getValue();
                          for(int i=0;i<vecValues.length;i++)
                          {
                             vecmsprofileList.addElement(vecValues[i].toString());
                          }  
                       }
                    }
					ISP isp = ISP.findByPrimaryKey(con, "ISPID");

                    HashMap params = new HashMap();
                    params.put("isp_obj", isp);
                    params.put("new_profiles", vecmsprofileList);
                    params.put("is_assign", isassign);
                    params.put("vpn_id", mvpnid);
                    params.put("attachment_id", attachment_id);						
					HashMap gotparams = wf.startAndWaitForJob("MulticastProfileAssignHandler", params);
					long retCode = ((Long)gotparams.get("return_code")).longValue();
					System.out.println("MulticastProfileAssignHandler workflow return "+retCode);
					String actIdentifier = String.valueOf(gotparams.get("activation_identifier"));
					String errorInfo=String.valueOf(gotparams.get("error_info"));
					// Both return codes forward to success. A non-zero code sets
					// activation_failed, profile_action "modify", the activation identifier and
					// the error info, while a zero code sets the tree-refresh flag and the
					// attachment id.
					if(retCode == 0){
				 	target = "success";
					request.setAttribute( "___refreshTree", "true" );
			        request.setAttribute( "AttachmentId", AttachmentId );	 	
					}else{
                    target = "success";	
                    request.setAttribute( "activation_failed", "true");
				    request.setAttribute( "profile_action", "modify");
                    request.setAttribute( "activation_identifier",actIdentifier);
                    request.setAttribute( "error_info",errorInfo);
					}                                                
             
                }
                else
                {
					// rp_mode and rp_address depend on cmbRPMode. "Disabled" sets only the mode,
					// "Local" uses the local address, and "Remote" uses multipleRPString when
					// cmbMultipleMode is "Yes" and the remote address otherwise. An rpMode
					// matching none of the five checks leaves both keys out of the map.
					String HANDLER_ID = "ModifyMulticastSiteHandler";
					HashMap params = new HashMap();
					params.put("attachment_id", AttachmentId);		
					// rp_pool is sent for every RP mode, as "" when the pool combo was not
					// submitted.
					params.put("rp_pool", localPool);
                    if("Disabled".equals(rpMode))
					{
						params.put("rp_mode", rpMode);
					}
					if("Local".equals(rpMode))
					{
						params.put("rp_mode", rpMode);
						params.put("rp_address", localpoolip);
					}
					if("Remote".equals(rpMode))
					{
						params.put("rp_mode", rpMode);
						if("Yes".equals(multipleMode))
						{
                          params.put("rp_address", multipleRPString);                       
                        }                         
						else
                        {
 						  params.put("rp_address", remoteip);
                        }                         
					}
                    // For Auto and Anycast, rp_mode carries the sub-mode chosen in their own
                    // combo, not the word "Auto" or "Anycast".
                    if("Auto".equals(rpMode))
					{
					    params.put("rp_mode", autoRpMode);
                        params.put("rp_address", localpoolip);
                    }    
                    if("Anycast".equals(rpMode))
					{
                        params.put("rp_mode", anycastRpMode);
						// Anycast picks its address in order: the local address for sub-mode
						// "Anycast-RP", then the multiple-RP string when cmbMultipleMode is "Yes",
						// otherwise the remote address. For example, a different sub-mode with
						// multipleMode "No" sends remoteip.
						if("Anycast-RP".equals(anycastRpMode))
                            params.put("rp_address", localpoolip);
    					else if("Yes".equals(multipleMode))
   	                        params.put("rp_address", multipleRPString);
    					else 	                        
                            params.put("rp_address", remoteip);	
                    }	
                                                           
					// The four MSDP values are sent whatever the RP mode is, each as "" when not
					// submitted.
					params.put("msdp_mode", msdpmode);
					params.put("msdp_pool", msdplocalpool);
					params.put("msdp_local", localrpip);
					params.put("msdp_peer", peerrpip);
					
					ISP isp = ISP.findByPrimaryKey(con, "ISPID");
                	params.put("isp_obj", isp);
                                                 
					HashMap gotparams = wf.startAndWaitForJob(HANDLER_ID, params);
					long retCode = ((Long)gotparams.get("return_code")).longValue();
					System.out.println(HANDLER_ID + " workflow return "+retCode);
					String actIdentifier = String.valueOf(gotparams.get("activation_identifier"));
					String errorInfo=String.valueOf(gotparams.get("error_info"));
					// The outcome handling matches the assign path, so the page reads the same
					// attributes for both workflows.
					if(retCode == 0){
				 	target = "success";
					request.setAttribute( "___refreshTree", "true" );
			        request.setAttribute( "AttachmentId", AttachmentId );	 	
					}else{
                    target = "success";	
                    request.setAttribute( "activation_failed", "true");
				    request.setAttribute( "profile_action", "modify");
                    request.setAttribute( "activation_identifier",actIdentifier);
                    request.setAttribute( "error_info",errorInfo);
					}
                    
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
			// String.valueOf guards against a null message, and newlines become spaces so the
			// message is a single line.
			request.setAttribute( "EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace( '\n', ' ' ) );
			target = "error";
		}
		finally
		{
			// Closing is best effort, and close errors are discarded so they cannot override the
			// chosen forward.
			try {if (con!=null) con.close();} catch(Exception ignoreIt) {}
		}

		return mapping.findForward( target );
    }
}
