package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.PathConnection;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/** UpdateCommit for Pathconnection
 */
public class UpdateCommitPathConnectionAction extends Action
	implements PathConnectionConstants
	{
	/**
	 * Commits an edited PathConnection in one transaction: loads the stored row by key, copies the
	 * form fields onto it, runs both GUI hooks around the update, then commits. Possible forwards
	 * are "nullSession", "failure", "error", "not-found" and "success".
	 */
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
		throws IOException, ServletException, ParseException, Exception
		{
		// Without a "user" in the session, the request goes to "nullSession" before any database
		// work.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null)
			{
			return mapping.findForward("nullSession");
			}

		Connection con = null;
		PathConnection instance = null;
		// This is the forward used by the final return. The SQLException handler sets it to
		// "error", and a successful update sets it to "success".
		String eForwardName = "failure";
		try
			{
			// Extract attributes we will need
			PathConnectionForm thisForm = (PathConnectionForm) form;
			getResources(request);
			String _pk_ = request.getParameter("_pk_");
			String __HASH_CODE = request.getParameter("__HASH_CODE");

			String datasource = request.getParameter("datasource");
			if (datasource == null || datasource.equals(""))
				{
				eForwardName = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(eForwardName);
				}
			DataSource ds = InventoryTreeServlet.getDatasource(datasource);
			if (ds == null)
				{
				eForwardName = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				return mapping.findForward(eForwardName);
				}
			con = ds.getConnection();
			// Auto-commit is off so the pre hook, the update and the post hook commit or roll back
			// together.
			con.setAutoCommit(false);
			
			// Get the old (existing) object we are trying to update
			if (_pk_ == null || _pk_.equals(""))
				{
				// With no _pk_ request parameter, the form's order number is used as the key.
				_pk_ = thisForm.getOrdernumber();
				}
			instance = PathConnection.findByPrimaryKey(con, _pk_);
			
			// Check if someone else has updated the DB since the form was opened.
			// Calculate the hashcode of the instance found in the DB and check with
			// the received hashcode. If they match, proceed with the update
			int __TMP_HASH_CODE = ActivatorUtils.calculateHashValue(instance);
			int correctHashCode = __TMP_HASH_CODE;
			__TMP_HASH_CODE = ActivatorUtils.calculateHashValue(instance);
			if (instance == null || Integer.parseInt(__HASH_CODE) == correctHashCode ||
				Integer.parseInt(__HASH_CODE) == __TMP_HASH_CODE  )
				{
				// Update the old (existing) object from the form
				if (instance != null)
					{
					// Update the old (existing) vo w/fields from the form
		        	instance.setConnectionid(thisForm.getConnectionid());
		    		instance.setPathid(thisForm.getPathid());
		        	// An empty or null order number is stored as 0. Otherwise it is parsed with
		        	// the default locale's NumberFormat and cut to an int. For example, "12" gives
		        	// 12, "3.7" gives 3, and "12abc" gives 12 because only the leading number is
		        	// read. Text with no leading number throws ParseException, which the
		        	// SQLException handler does not catch.
		        	if (thisForm.getOrdernumber() == null || thisForm.getOrdernumber().equals("")) instance.setOrdernumber(0);
		        	else instance.setOrdernumber(NumberFormat.getInstance().parse(thisForm.getOrdernumber()).intValue());
		    		
					
					// Any exception from either hook or the update rolls back the whole
					// transaction and forwards to "error".
					try
						{
						// Execute GUI preupdate prior to insert/update
						executeGuiUpdate(con, request, response, instance, (PathConnectionForm)form);
						
						// Update
						instance.update(con);

						// Execute GUI postupdate after to insert/update
						executeGuiPostUpdate(con, request, response, instance, (PathConnectionForm)form);

						// Commit changes
						con.commit();
						}
					catch (Exception e)
						{
						if (con != null)
							{
							// A failing rollback is ignored so that the original error is still
							// the one reported.
							try { con.rollback(); } catch(SQLException sqle) { }
							}
				
						// process error
						eForwardName = "error";
						request.setAttribute("ERROR_ACTION", request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
						String exception = e.getMessage();
						// A null message is reported as the text "null". Newlines become spaces so
						// the message stays on one line.
						if (exception == null) exception = "null";
						exception = exception.replace('\n', ' ');
						request.setAttribute("EXCEPTION_MESSAGE", exception);
						return mapping.findForward(eForwardName);
						}

					// Output data
					request.setAttribute("OrderNumber", instance.getOrdernumber()+"");

					// This is set only after a successful commit.
					request.setAttribute("___refreshTree", "true");

					eForwardName = "success";
					}
				else
					{
					// When no row matches the key, nothing is written.
					eForwardName = "not-found";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					return mapping.findForward(eForwardName);
					}
				}
			else
				{
				eForwardName = "error";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
				return mapping.findForward(eForwardName);
				}
			}
		catch(SQLException sqle)
			{
			// Errors from getting the connection or from the lookup end here. Execution then
			// reaches the final return with "error".
			eForwardName = "error";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
			String exception = String.valueOf(sqle.getMessage());
			exception = exception.replace('\n', ' ');
			request.setAttribute("EXCEPTION_MESSAGE", exception);
			}
		finally
			{
			try
				{
				// The finally block also runs for every early return inside the try, so the
				// connection is closed on all paths. Close failures are ignored.
				if (con != null) { con.close(); }
				}
			catch (Exception e) { }
			}
			
		// Finish with
		return mapping.findForward(eForwardName);
		}


	/**
	 * Runs inside the open transaction before the update. It must not commit, because execute
	 * commits after the post hook. An exception thrown here rolls everything back.
	 */
	public void executeGuiUpdate(
		Connection con,
		HttpServletRequest request,
		HttpServletResponse response,
		PathConnection instance,
		PathConnectionForm thisForm)
 		throws Exception
    		{
    		/* Insert code here if GUI processing (other than reading your input fields)
    		   is to be done prior to the actual update.
    		   NEVER COMMIT! This is perform for you */
 			}


	/**
	 * Runs after the update and before the commit, in the same transaction. An exception thrown
	 * here still rolls back the update.
	 */
	public void executeGuiPostUpdate(
		Connection con,
		HttpServletRequest request,
		HttpServletResponse response,
		PathConnection instance,
		PathConnectionForm thisForm)
 		throws Exception
    		{
    		/* Insert code here if GUI processing (other than reading your input fields)
    		   is to be done AFTER the actual update. */
 			}


	}
