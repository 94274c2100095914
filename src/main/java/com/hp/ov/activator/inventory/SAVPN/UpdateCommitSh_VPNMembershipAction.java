package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_VPNMembership;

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
 * Struts action that writes the edited Sh_VPNMembership form back to its row. It first checks the
 * hash sent by the edit page, then runs the update and both hooks in one transaction.
 */
public class UpdateCommitSh_VPNMembershipAction extends Action implements Sh_VPNMembershipConstants {
	
	/**
	 * Modify the contents of the selected element in the Inventory Tree.
	 *
	 */
	public ActionForward execute(
								ActionMapping mapping,
								ActionForm form,
								HttpServletRequest request,
	
								HttpServletResponse response)
			throws IOException, ServletException,ParseException,Exception
	{
		HttpSession session = request.getSession();
		if (session != null)
		{
			Object user = session.getAttribute("user");
			// Without a "user" session attribute the request goes to "nullSession" before any
			// parameter is read or a connection is opened.
			if (user == null)
			{
			    return mapping.findForward("nullSession");
			}
		}
		else
		{
		    return mapping.findForward("nullSession");						
		}
		
		// Extract attributes and parameters we will need
		String forward = "failure";
		Connection con = null;
		// A non-empty _pk_ parameter wins. The form fields only build the key when it is absent or
		// empty.
		String _pk_ = request.getParameter("_pk_");
		String hashCodeStr = request.getParameter ("__HASH_CODE");
		try
		{
			Sh_VPNMembershipForm aForm = (Sh_VPNMembershipForm)form;	
			getResources (request);		
		
			// Get the data source parameter			
			String dsName = request.getParameter("datasource");
			if ((dsName == null) || (dsName.equals("")))
			{
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());

				request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
				return mapping.findForward(forward);
			}

			// Get the data source from the user session
			DataSource ds = InventoryTreeServlet.getDatasource(dsName);
			if (ds == null)
			{
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());

				request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
				return mapping.findForward(forward);
			}
	
			// From here on, the finally block closes this connection on every exit, including the
			// early returns below.
			con = ds.getConnection();
			// This must be done in order to guarantee database integrity!
			con.setAutoCommit(false);
	
			if (_pk_ == null || _pk_.equals(""))
			{				
				// The composite key is vpnid and siteid joined by "||". For example, vpnid "10"
				// and siteid "7" give "10||7".
				_pk_ = aForm.getVpnid()			
					  + "||"			
					  + aForm.getSiteid();			
				
			}			

			// Retrieve the object from the database:			
			Sh_VPNMembership sh_VPNMembership = null;			
			
			sh_VPNMembership = Sh_VPNMembership.findByPrimaryKey(con, _pk_);			
			
			// __HASH_CODE must parse as an int. A missing or non-numeric value makes
			// Integer.parseInt throw NumberFormatException, which the SQLException handler does
			// not catch.
			int hash = ActivatorUtils.calculateHashValue(sh_VPNMembership);

			int formerHash = 0;
			formerHash = ActivatorUtils.calculateHashValue(sh_VPNMembership);
			
			// Compare has code of previous situation and actual contents of the table. If they are different, it means
			// that other process or tab has modified the contents and the current is dirty
			if (sh_VPNMembership != null && (Integer.parseInt (hashCodeStr) != hash) &&
			    (Integer.parseInt (hashCodeStr) != formerHash) )
			{							
				request.setAttribute("ERROR_ACTION", request.getRequestURI());

				request.setAttribute("ERROR_MESSAGE","jsp.sql.updatecommit.hashcodeerror");
				return mapping.findForward("error");
			}
							
		
			// A missing row skips the hash check above and gives the "not-found" forward.
			if (sh_VPNMembership != null)
			{				
				// Populate the object with current form contents:
				
		        sh_VPNMembership.setVpnid(aForm.getVpnid());					
		        sh_VPNMembership.setSiteid(aForm.getSiteid());					
		        sh_VPNMembership.setSitename(aForm.getSitename());					
		        sh_VPNMembership.setVpnname(aForm.getVpnname());					
		        sh_VPNMembership.setMarker(aForm.getMarker());					
		        sh_VPNMembership.setUploadstatus(aForm.getUploadstatus());					
		        sh_VPNMembership.setDbprimarykey(aForm.getDbprimarykey());					
			
				// The update and both hooks share one transaction. Any exception from them, SQL or
				// not, rolls back and reports "jsp.sql.store.error".
				try
				{
					// Call the hook to allow to perform additional or rest operations on the modified contents of the bean
					executeGuiUpdate (con, request, response, sh_VPNMembership, aForm);										
					// Update the contents of the bean into the database
					sh_VPNMembership.update(con);
					// Call the hook to allow to perform additional or rest operations on the contents of the bean that have been updated in the database					
					executeGuiPostUpdate (con, request, response, sh_VPNMembership, aForm);					
					// Commit the information if everything has gone fine
					con.commit();

				} 
				catch (Exception storeException)
				{
					if (con != null)
					{
						try
						{
							// A failing rollback is ignored so that the original store error is
							// the one reported.
							con.rollback();
						}
						catch (SQLException e)
						{
							;
						}
						
					}
						
					
					request.setAttribute("ERROR_ACTION", request.getRequestURI());

					request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");

					String excMsg = storeException.getMessage();
					if (excMsg == null)
					{
						excMsg = "null";
					}

					// A null message becomes the text "null" and line breaks become spaces, so
					// EXCEPTION_MESSAGE is always a single line.
					request.setAttribute("EXCEPTION_MESSAGE", excMsg.replace('\n',' '));
					return mapping.findForward("error");
				}

				// The "" + turns each value into a String, and a null into "null".
				request.setAttribute("VPNId", "" + sh_VPNMembership.getVpnid());
				request.setAttribute("SiteId", "" + sh_VPNMembership.getSiteid());

			 	request.setAttribute("___refreshTree", "true");			
				forward = "success";
			}
			else
			{
				request.setAttribute("ERROR_ACTION", request.getRequestURI());

				request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
				return mapping.findForward("not-found");
			}
		}
		catch (SQLException sqle)
		{
			// Only SQLException is handled here, from getConnection, setAutoCommit or
			// findByPrimaryKey. Other exceptions leave execute.
			request.setAttribute("ERROR_ACTION", request.getRequestURI());

			request.setAttribute("ERROR_MESSAGE","jsp.sql.update.error");
			String sqlMsg = sqle.getMessage();
			if (sqlMsg == null)
			{
				sqlMsg = "null";
			}
			request.setAttribute("EXCEPTION_MESSAGE", sqlMsg.replace('\n',' '));
			return mapping.findForward("error");
		}
		finally
		{
			try
			{
				if (con != null)
				{
					con.close();
				}
			}
			catch (Exception e0)
			{
				// A failing close is ignored so it cannot replace the forward already chosen.
				;
			}
		}
		
		return mapping.findForward(forward);
	}

	/**
	 * Empty hook for subclasses. It runs after the form values are copied into the bean and before
	 * update, so bean changes made here are stored. Throwing rolls back.
	 */
	public void executeGuiUpdate (Connection con, HttpServletRequest request, HttpServletResponse response,Sh_VPNMembership sh_VPNMembership,Sh_VPNMembershipForm aForm) throws Exception
	{ 	
		// Hook 
	}

	/**
	 * Empty hook for subclasses. It runs after update on the same connection and before commit, so
	 * its database work commits or rolls back with the update.
	 */
	public void executeGuiPostUpdate (Connection con, HttpServletRequest request, HttpServletResponse response,Sh_VPNMembership sh_VPNMembership,Sh_VPNMembershipForm aForm) throws Exception
	{ 	
		// Hook 
	}
}
