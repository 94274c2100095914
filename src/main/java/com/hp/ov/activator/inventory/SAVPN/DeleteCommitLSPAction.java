/*
 * Deletes LSPs indirectly, by starting the "LSP_ProccessInvDrivenRequest" workflow through the
 * WFManager held in the session as "mwfm_session" and waiting for its output map. Requests with an
 * "ismulti" parameter take every "lspid" value and the "usagemode" value from the request
 * parameters. Other requests take a single LSP id from the form. Both paths pass the ISP record
 * found under the key "ISPID", a key of "0", an inventory-action flag of true and the id list. A
 * return code of 0 forwards to "success", and any other code sends the user back to
 * "DeleteCommitInput" with the workflow's identifier and error text. The database connection is
 * used here only for the ISP lookup.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.WFManager;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ISP;
import com.hp.ov.activator.vpn.inventory.LSP;
import com.hp.ov.activator.vpn.inventory.LSPBean;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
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

public class DeleteCommitLSPAction  extends Action 
implements LSPConstants
{

	public ActionForward execute(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
					throws IOException, ServletException, ParseException, Exception		
	{
		
		Connection			con		= null;

		String				strForward	= "failure";
		DataSource			ds = null;
		   	
		HashMap<String, Object> jobInputMap = null;
		HashMap<String, Object> jobOutputMap = null;
		
		String key = " ";
		
	    // A missing session, or one with no "user" attribute, ends the request before the workflow
	    // is started.
	    if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
	        return mapping.findForward("nullSession");
	    }
		
		request.getParameter("_pk_");

		try  {
			HttpSession session = request.getSession();

			getResources(request);

			String	datasource = request.getParameter("datasource");

			if( null == datasource || datasource.equals("") )
			{
				strForward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				
				return mapping.findForward(strForward);
			}

			ds	=InventoryTreeServlet.getDatasource(datasource);

			// This branch does not return, so control reaches the final forward with "failure".
			if( null == ds )
			{
				strForward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

			} else {
				
				con	= ds.getConnection();
				con.setAutoCommit(false);
				// An absent parameter becomes "empty", so any supplied value, even an empty
				// string, selects the multi-id path; only the literal value "empty" selects the
				// single-id path.
				String isMulti = request.getParameter("ismulti") == null ? "empty" : request.getParameter("ismulti");
				if (!"empty".equals(isMulti))
				{
					// Collect the usage mode and every selected LSP id from the request
					Iterator iterator = request.getParameterMap().entrySet().iterator();
					String usage_mode = "";
					Vector<String> array=new Vector<String>();
					while(iterator.hasNext()) {
						
						Map.Entry entry = (Map.Entry)iterator.next();
						String key1 = (String)entry.getKey();
						if ("usagemode".equals(key1))
						{
							// Only the first value of a repeated "usagemode" parameter is used.
							usage_mode = ((String[]) entry.getValue())[0].toString();
						}
						if (key1.equals("lspid"))
						{
							
							String values[] =((String[])entry.getValue());
							// Every value of a repeated "lspid" parameter is kept in request
							// order; "lspid=A&lspid=B" gives [A, B].
							for(int i=0;i<values.length;i++)
							{
								array.addElement(values[i].toString());
							}
						}
												
					}
				
					key = "0";
					Boolean inv_action = true;
					ISP isp = ISP.findByPrimaryKey(con , "ISPID");
					jobInputMap = new HashMap<String, Object>();
					jobInputMap.put("isp_obj", isp);
					jobInputMap.put("key", key);
					jobInputMap.put("inv_action", inv_action);
					jobInputMap.put("lspbean_array", array);
					jobInputMap.put("usage_mode", usage_mode);
					// The usage mode and the is_multi flag are passed only on this path; the
					// single-id path leaves them out of the input map.
					jobInputMap.put("is_multi", isMulti);
					
					WFManager mwfm_session = (WFManager)session.getAttribute("mwfm_session");
					// Blocks until the workflow job finishes, and the output map is read only
					// after that.
					jobOutputMap = mwfm_session.startAndWaitForJob("LSP_ProccessInvDrivenRequest", jobInputMap);
					
					
					
					// Unboxing throws if the output map has no "return_code" entry, and the catch
					// block then turns that into the "error" forward.
					long return_code = (Long)jobOutputMap.get("return_code");
					
					System.out.println("LSP_ProccessInvDrivenRequest workflow return " + return_code);
					// String.valueOf turns a missing entry into the text "null" rather than a null
					// attribute.
					String activation_identifier = String.valueOf(jobOutputMap.get("activation_identifier"));
					String error_info = String.valueOf(jobOutputMap.get("error_info"));
					
					if (return_code == 0)
					{
						request.setAttribute("___refreshTree", "true");
						strForward = "success";
					}
					else{	
						// On failure this path also asks for a tree refresh, because some of the
						// selected LSPs may already have been processed.
						request.setAttribute("___refreshTree", "true");
						request.setAttribute("activation_failed", "true");
						request.setAttribute("profile_action", "delete");
						request.setAttribute("activation_identifier", activation_identifier);
						request.setAttribute("error_info", error_info);
						strForward = "DeleteCommitInput";
					}
				}
				else {
					// The form is cast only on this path, so multi-id requests do not depend on
					// it.
					LSPForm				myForm		= (LSPForm)form;
					
					LSPBean b1 = new LSPBean();
					ArrayList array=new ArrayList();
					
					key = "0";
					Boolean inv_action = true;
					
					b1.setNeid1(myForm.getHeadpe());
					b1.setNeid2(myForm.getLspid());
					b1.setBw1(myForm.getBandwidth());
					
					// The list holds just the form's LSP id, so the workflow sees a one-element
					// selection.
					array.add(myForm.getLspid());
										
					ISP isp = ISP.findByPrimaryKey(con , "ISPID");
					jobInputMap = new HashMap<String, Object>();
					jobInputMap.put("isp_obj", isp);
					jobInputMap.put("key", key);
					jobInputMap.put("inv_action", inv_action);
					jobInputMap.put("lspbean_array", array);
					
					WFManager mwfm_session = (WFManager)session.getAttribute("mwfm_session");
					jobOutputMap = mwfm_session.startAndWaitForJob("LSP_ProccessInvDrivenRequest", jobInputMap);
					
					
					
					long return_code = (Long)jobOutputMap.get("return_code");
					
					System.out.println("LSP_ProccessInvDrivenRequest workflow return " + return_code);
					String activation_identifier = String.valueOf(jobOutputMap.get("activation_identifier"));
					String error_info = String.valueOf(jobOutputMap.get("error_info"));
					
					if (return_code == 0)
					{
						request.setAttribute("___refreshTree", "true");
						strForward = "success";
					}
					else{	
						// Unlike the multi-id failure branch, no tree refresh flag is set here.
						request.setAttribute("activation_failed", "true");
						request.setAttribute("profile_action", "delete");
						request.setAttribute("activation_identifier", activation_identifier);
						request.setAttribute("error_info", error_info);
						strForward = "DeleteCommitInput";
					}
				}
			}

		}
		catch (Exception e)
		{
			if( null != con )
			{
				try {
					con.rollback();
				} catch( SQLException e1 ) {
					// ignore
				}
			}
			strForward = "error";

			// Report the error using an application error
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "LSP.delete.error");
			// The exception text is not passed to the page; a fixed message points to the logs
			// instead.
			request.setAttribute("EXCEPTION_MESSAGE", "Check logs and Error messages queue for more information");
			
		} finally {
			try {
				if( null != con ) { con.close(); }
			} catch( Exception e ) { }
		}

		// Forward control to the appropriate 'exit' page
		return( mapping.findForward(strForward) );

	}

	public void executeGuiDeletion(
			Connection con,
			HttpServletRequest request,
			HttpServletResponse response,
			LSP inv,
			LSPForm myForm
	) throws Exception
	{
	}

	public void executeGuiPostDeletion(
			Connection con,
			HttpServletRequest request,
			HttpServletResponse response,
			LSP inv,
			LSPForm myForm
	) throws Exception
	{
	}

}
