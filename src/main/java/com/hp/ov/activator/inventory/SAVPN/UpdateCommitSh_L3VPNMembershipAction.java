/*
 * Commits an edit of one L3 VPN membership record, which links a VPN to a site, and returns the
 * matching Struts forward. execute checks the logged-in user and the data source, then finds the
 * record by a combined key of VPN id and site id. It rejects the commit when the record's hash no
 * longer matches the form's, and copies the form fields onto the record. executeGuiUpdate, update
 * and executeGuiPostUpdate then run in one transaction. The connection opened for this is closed
 * in finally on every path.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_L3VPNMembership;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateCommitSh_L3VPNMembershipAction extends UpdateCommitSh_VPNMembershipAction implements Sh_L3VPNMembershipConstants
{


	/**
	 * Update a Sh_L3VPNMembership record with the data from the Input Form
	 */
	@Override
	public ActionForward execute(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws IOException, ServletException, ParseException,Exception
	{
         // Without a "user" session attribute, the request goes straight to the nullSession
         // forward.
         if(request.getSession()==null || request.getSession().getAttribute("user")==null)
         {
                 return mapping.findForward("nullSession");
         }
		Sh_L3VPNMembership cur=null;
		Sh_L3VPNMembershipForm myForm=null;
		String status="failure";
		Connection conn=null;
		String datasourceName=null;

		// _pk_ holds the combined membership key; __HASH_CODE the hash the form was built from.
		String VPNId = request.getParameter("_pk_");
		String __HASH_CODE = request.getParameter("__HASH_CODE");
		try {

			myForm = (Sh_L3VPNMembershipForm) form; // get access to the Form bean
			this.getResources(request);

			// Get the WebDataSource for the current Tree
			datasourceName = request.getParameter("datasource");
			// A missing or empty data source name yields the failure forward before any connection
			// exists.
			if ((datasourceName == null) || (datasourceName.equals(""))) {
				status = "failure";
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
				return mapping.findForward(status);
			}

			DataSource ds =	InventoryTreeServlet.getDatasource(datasourceName);

			if (ds == null) {
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
				status = "failure";
				return mapping.findForward(status);
			}

	   // Get a connection from the pool
			conn = ds.getConnection();

	   		// Turning off auto-commit ties the update and both hooks to the single commit below.
	   		conn.setAutoCommit(false);

			// composite primary key: vpn id and site id
			if ((VPNId==null) || (VPNId.equals("")))
				VPNId=myForm.getVpnid() + "||" + myForm.getSiteid();

			// Without _pk_, the key is built from the form, so vpnid "V1" and siteid "S7" give
			// "V1||S7".
			cur = Sh_L3VPNMembership.findByPrimaryKey(conn,VPNId);
			int hc=ActivatorUtils.calculateHashValue(cur);
			int hc2=ActivatorUtils.calculateHashValue(cur);

			// Refuses the commit when the stored record's hash differs from the submitted value.
			// __HASH_CODE is parsed only for a found record; a null or non-numeric value throws
			// NumberFormatException, which leaves execute uncaught.
			if (cur!=null && (Integer.parseInt(__HASH_CODE)!=hc) && (Integer.parseInt(__HASH_CODE)!=hc2))
			{
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","jsp.sql.updatecommit.hashcodeerror");
				return mapping.findForward ("error");
			}

			if (cur!=null)
			{

				// Both key parts are overwritten from the form along with the other fields,
				// unconverted.
				cur.setVpnid(myForm.getVpnid());
				cur.setSiteid(myForm.getSiteid());
				cur.setSitename(myForm.getSitename());
				cur.setVpnname(myForm.getVpnname());
				cur.setMarker(myForm.getMarker());
				cur.setUploadstatus(myForm.getUploadstatus());
				cur.setDbprimarykey(myForm.getDbprimarykey());
				cur.setJoindate(myForm.getJoindate());
				cur.setCustomername(myForm.getCustomername());


				// All exceptions from the hooks, update or commit are caught, rolled back and
				// reported as a store error.
				try 
				{	
					executeGuiUpdate(conn,request,response,cur,myForm);
					cur.update(conn);
					executeGuiPostUpdate(conn,request,response,cur,myForm);
				    conn.commit();
				}
				catch(Exception e)
				{
				    // An exception from the rollback is ignored so the first error is the one
				    // reported.
				    try { if (conn!=null) conn.rollback(); } catch(SQLException e1) {  }
				    
					request.setAttribute("ERROR_ACTION",request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");
					// A null message is reported as "null", with newlines changed to spaces.
					String val=e.getMessage();
					if (val==null) val="null";
					request.setAttribute("EXCEPTION_MESSAGE",val.replace('\n',' ') );

					// finally still closes the connection after this return.
					return mapping.findForward ("error");
				}
			}//end if
			else
			{
				// When no record matches the key, the not-found forward is returned and nothing is
				// written.
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
				return mapping.findForward ("not-found");
			}

			// Both key parts are handed to the success page, together with the tree-refresh flag.
			request.setAttribute("VPNId",""+cur.getVpnid());
			request.setAttribute("SiteId",""+cur.getSiteid());

			status="success";
			request.setAttribute("___refreshTree","true");
			
			
		} catch (SQLException e) {
			// SQLException from getting the connection, setting auto-commit or the lookup lands
			// here and selects the error forward.
			request.setAttribute("ERROR_ACTION",request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE","jsp.sql.update.error");
			request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e.getMessage()).replace('\n',' ') );

			status="error";

		} finally {
			try {
				// Errors while closing are swallowed so the chosen forward is still returned.
				if (conn!=null) conn.close();
			}catch(Exception e1) { }
		}

		return mapping.findForward (status);

	}

	/**
	 * Empty hook run before update inside the transaction; if an override throws, the update is
	 * rolled back.
	 */
	public void executeGuiUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, Sh_L3VPNMembership cur,  Sh_L3VPNMembershipForm myForm) throws Exception
	{
	}
	
	/**
	 * Empty hook run after update and before commit; an exception from it rolls back the update.
	 */
	public void executeGuiPostUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, Sh_L3VPNMembership cur,  Sh_L3VPNMembershipForm myForm) throws Exception 
	{
	}
	
}
