/*
 * Struts action that saves edits to one delayed-activation record. After checking the session user
 * and the named datasource, it loads the record by key and compares the submitted hash code with
 * one computed from that record. It then copies the form's name and four numeric fields onto the
 * record and updates it in one transaction, with the two hook methods running inside it around the
 * update. Each outcome becomes a forward name, with error details left in request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.DelayedActivation;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateCommitDelayedActivationAction extends Action implements DelayedActivationConstants
{
	public ActionForward execute
	(
		ActionMapping mapping,
		ActionForm    form,
		HttpServletRequest  request,
		HttpServletResponse response
	)
	throws java.io.IOException, javax.servlet.ServletException,
		   java.text.ParseException, Exception
	{
		// Requests whose session has no user attribute go to nullSession before any database work.
		if ( (request.getSession() == null) || (request.getSession().getAttribute("user") == null) )
			return mapping.findForward("nullSession");

		ActionForward actionForward = null;
    
		String     forwardName      = "failure";
		Connection connection       = null;
		DataSource datasource       = null;

		DelayedActivation delayedActivation   = null;

		String  daname;
		// _pk_ names the record to edit, and __HASH_CODE carries the hash the edit page was
		// rendered with.
		String  pk       = request.getParameter("_pk_");
		String  hashcode = request.getParameter("__HASH_CODE");

		try
		{
			DelayedActivationForm daform = (DelayedActivationForm) form;
	
			getResources(request);
			
			//  Datasource Name
			String dsName = request.getParameter("datasource");
	
			if ( (dsName == null) || dsName.equals("") )
			{
				request.setAttribute("ERROR_ACTION",  request.getRequestURI() );
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward("failure");
			}
	
			// Get Datasource
			datasource = InventoryTreeServlet.getDatasource(dsName);
			// if datasource in session is null, it should'nt be proceed
			if (datasource == null)
			{
				request.setAttribute("ERROR_ACTION",  request.getRequestURI() );
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage" );
				return mapping.findForward("failure");
			}

			connection = datasource.getConnection();

			// Auto-commit is off so that hook writes and the update commit or roll back together.
			connection.setAutoCommit(false);

			// Without _pk_, the key falls back to the daname typed into the form.
			if (pk == null || pk.equals(""))
				pk = daform.getDaname();

			delayedActivation = DelayedActivation.findByPrimaryKey(connection, pk);

			// When a record was found, a missing or non-numeric __HASH_CODE makes Integer.parseInt
			// below throw NumberFormatException, which the SQLException handler does not catch.
			int codehash1 = ActivatorUtils.calculateHashValue(delayedActivation);
			int codehash2 = ActivatorUtils.calculateHashValue(delayedActivation);

			// the record must still match the hash code the edit page was built from
			if (delayedActivation != null && Integer.parseInt(hashcode) != codehash1 && Integer.parseInt(hashcode) != codehash2)
			{
				request.setAttribute("ERROR_ACTION",  request.getRequestURI() );
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror" );
				return mapping.findForward("error");	
			}

			if (delayedActivation != null)
			{

				delayedActivation.setDaname(daform.getDaname());

				// Each numeric field is 0 when blank. Otherwise a default-locale NumberFormat
				// parses its leading number and intValue truncates it, so with a dot decimal
				// separator 3.7 becomes 3 and 12abc becomes 12. Text with no leading number throws
				// ParseException and leaves execute before anything is written.
				if ((daform.getNumberofretries()!=null)&&(!daform.getNumberofretries().equals("")))
				{
					java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
					delayedActivation.setNumberofretries(nf.parse(daform.getNumberofretries()).intValue());
				}
				else
					delayedActivation.setNumberofretries(0);

				if ((daform.getDays()!=null)&&(!daform.getDays().equals("")))
				{
					java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
					delayedActivation.setDays(nf.parse(daform.getDays()).intValue());
				}
				else
					delayedActivation.setDays(0);

				if ((daform.getHours()!=null)&&(!daform.getHours().equals("")))
				{
					java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
					delayedActivation.setHours(nf.parse(daform.getHours()).intValue());
				}
				else
					delayedActivation.setHours(0);

				if ((daform.getMinutes()!=null)&&(!daform.getMinutes().equals("")))
				{
					java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
					delayedActivation.setMinutes(nf.parse(daform.getMinutes()).intValue());
				}
				else
					delayedActivation.setMinutes(0);

				try
				{
					// The first hook, the update, the second hook and then the commit run in this
					// order on one connection, so a failure in any step is rolled back as a whole.
					executeGuiUpdate(connection, request, response, delayedActivation, daform);
					delayedActivation.update(connection);
					executeGuiPostUpdate(connection, request, response, delayedActivation, daform);
					connection.commit();
				}
				catch (Exception e)
				{
					// A failed rollback is ignored so the original error is still reported. A null
					// message is shown as the text null, and newlines become spaces.
					if ( connection != null )
						try { connection.rollback(); } catch (java.sql.SQLException sqle) { }

					request.setAttribute("ERROR_ACTION",  request.getRequestURI() );
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error" );
					String message = e.getMessage();
					if (message == null) message = "null";
					request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n',' ')); 
					return mapping.findForward("error");
				}

				daname = "" + delayedActivation.getDaname();

				request.setAttribute("DAName", daname);
				request.setAttribute("___refreshTree", "true");
				forwardName = "success";
			}
			else
			{
				request.setAttribute("ERROR_ACTION",  request.getRequestURI() );
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error" );
				return mapping.findForward("not-found");
			}
		}
		catch (java.sql.SQLException e1)
		{
			// SQLExceptions reaching here come from opening the connection, switching auto-commit
			// or the lookup, before any write, so no rollback is done.
			request.setAttribute("ERROR_ACTION",  request.getRequestURI() );
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error" );
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e1.getMessage()).replace('\n',' ')); 
			forwardName = "error";
		}
		finally
		{
			// Runs on every exit, including the early returns; errors while closing are ignored.
			try{ if (connection != null) connection.close(); } catch (Exception e) {}
		}

		actionForward = mapping.findForward(forwardName);
		return actionForward;
	}



	/** The following method may be changed by final GUI developer to add additional logic
	 */
	public void executeGuiUpdate
	(
		Connection          conn,
		HttpServletRequest  request,
		HttpServletResponse response,
		DelayedActivation   bean,
		DelayedActivationForm daform
	)
	throws Exception
	{
		// Called before update with the filled bean on the uncommitted connection; throwing here
		// rolls back and forwards to error.
		return;
	}


	/** The following method may be changed by final GUI developer to add additional logic
	 */
	public void executeGuiPostUpdate
	(
		Connection          conn,
		HttpServletRequest  request,
		HttpServletResponse response,
		DelayedActivation   bean,
		DelayedActivationForm daform
	)
	throws Exception
	{
		// Called after update but before commit, so its writes on conn join the same transaction.
		return;
	}
}
