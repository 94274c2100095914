package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_VRF;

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
 * Struts action that writes the edited Sh_VRF form back to its row. It first checks the hash sent
 * by the edit page, then runs the update and both hooks in one transaction.
 */
public class UpdateCommitSh_VRFAction extends Action implements Sh_VRFConstants {
	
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
			Sh_VRFForm aForm = (Sh_VRFForm)form;	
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
				// The composite key is vrfname and ne_id joined by "||". For example, vrfname
				// "RED" and ne_id "5" give "RED||5".
				_pk_ = aForm.getVrfname()			
					  + "||"			
					  + aForm.getNe_id();			
				
			}			

			// Retrieve the object from the database:			
			Sh_VRF sh_VRF = null;			
			
			sh_VRF = Sh_VRF.findByPrimaryKey(con, _pk_);			
			
			// __HASH_CODE must parse as an int. A missing or non-numeric value throws
			// NumberFormatException, which the SQLException handler does not catch.
			int hash = ActivatorUtils.calculateHashValue(sh_VRF);

			int formerHash = 0;
			formerHash = ActivatorUtils.calculateHashValue(sh_VRF);
			
			// Compare has code of previous situation and actual contents of the table. If they are different, it means
			// that other process or tab has modified the contents and the current is dirty
			if (sh_VRF != null && (Integer.parseInt (hashCodeStr) != hash) &&
			    (Integer.parseInt (hashCodeStr) != formerHash) )
			{							
				request.setAttribute("ERROR_ACTION", request.getRequestURI());

				request.setAttribute("ERROR_MESSAGE","jsp.sql.updatecommit.hashcodeerror");
				return mapping.findForward("error");
			}
							
		
			// A missing row skips the hash check and gives "not-found".
			if (sh_VRF != null)
			{				
				// Populate the object with current form contents:
				
		        sh_VRF.setVrfname(aForm.getVrfname());					
		        sh_VRF.setNe_id(aForm.getNe_id());					
		        sh_VRF.setRd(aForm.getRd());					
		        sh_VRF.setMarker(aForm.getMarker());					
		        sh_VRF.setUploadstatus(aForm.getUploadstatus());					
		        sh_VRF.setDbprimarykey(aForm.getDbprimarykey());					
			
				// The update and both hooks share one transaction. Any exception from them rolls
				// back and reports "jsp.sql.store.error".
				try
				{
					// Call the hook to allow to perform additional or rest operations on the modified contents of the bean
					executeGuiUpdate (con, request, response, sh_VRF, aForm);										
					// Update the contents of the bean into the database
					sh_VRF.update(con);
					// Call the hook to allow to perform additional or rest operations on the contents of the bean that have been updated in the database					
					executeGuiPostUpdate (con, request, response, sh_VRF, aForm);					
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
							// reported.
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

					// A null message becomes "null" and line breaks become spaces, keeping
					// EXCEPTION_MESSAGE on one line.
					request.setAttribute("EXCEPTION_MESSAGE", excMsg.replace('\n',' '));
					return mapping.findForward("error");
				}

				// The "" + turns each value into a String, and a null into "null".
				request.setAttribute("VRFName", "" + sh_VRF.getVrfname());
				request.setAttribute("NE_ID", "" + sh_VRF.getNe_id());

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
			// Only SQLException is handled, from getConnection, setAutoCommit or findByPrimaryKey.
			// Other exceptions leave execute.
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
				// A failing close is ignored so it cannot replace the chosen forward.
				;
			}
		}
		
		return mapping.findForward(forward);
	}

	/**
	 * Empty hook for subclasses. It runs after the form values are copied and before update, so
	 * bean changes here are stored. Throwing rolls back.
	 */
	public void executeGuiUpdate (Connection con, HttpServletRequest request, HttpServletResponse response,Sh_VRF sh_VRF,Sh_VRFForm aForm) throws Exception
	{ 	
		// Hook 
	}

	/**
	 * Empty hook for subclasses. It runs after update on the same connection and before commit, so
	 * its work commits or rolls back with the update.
	 */
	public void executeGuiPostUpdate (Connection con, HttpServletRequest request, HttpServletResponse response,Sh_VRF sh_VRF,Sh_VRFForm aForm) throws Exception
	{ 	
		// Hook 
	}
}
