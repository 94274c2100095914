/*
 * Prepares the edit form for one scheduling policy row. After checking the session user and
 * resolving the data source named in the request, it loads the row by key, stores a hash of it,
 * merges non-empty form values over the stored ones and copies the result into both the row object
 * and the form. The merged object is published in request and session scope with the "success"
 * forward. Each failure path sets ERROR_ACTION and ERROR_MESSAGE and returns "failure" or
 * "not-found".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.SchedulingPolicy;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateFormSchedulingPolicyAction extends Action implements SchedulingPolicyConstants {

	public ActionForward execute(	ActionMapping mapping,
									ActionForm form,
									HttpServletRequest request,
									HttpServletResponse response)	throws
																	IOException,
																	ServletException, ParseException {

		// A missing "user" session attribute ends the request at the "nullSession" forward before
		// any database work.
		if ( ( request.getSession() == null ) || ( request.getSession().getAttribute("user") == null ) ) {
			return mapping.findForward("nullSession");
		}

		String statusMessage = "failure";
		SchedulingPolicy bean	= null;
		Connection connection = null;


		DataSource dataSource = null;
		String dsName		  = null;
		String primaryKey   = request.getParameter("_pk_");

		try {
			
			SchedulingPolicyForm aForm = (SchedulingPolicyForm) form;
			getResources(request);

			dsName = request.getParameter("datasource");
			if ( ( dsName == null ) || dsName.equals("") ) {
				statusMessage = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
				return ( mapping.findForward(statusMessage) );
			}
			
			// A null data source ends the request with the not_found_in_session message, so no
			// connection is opened.
			dataSource = InventoryTreeServlet.getDatasource(dsName);

			if ( dataSource != null ) {
				connection=dataSource.getConnection();
			} else {
				statusMessage = "failure";
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
				return ( mapping.findForward(statusMessage) );
			}

			// without a _pk_ parameter the key is taken from the form
			if((primaryKey == null) || primaryKey.equals("")) primaryKey = aForm.getSchedulingpolicyname();

			bean = SchedulingPolicy.findByPrimaryKey(connection, primaryKey );

			// The hash is taken from the row exactly as read, before any form value is merged, and
			// is set before the null check below.
			String valueToCalculateHashCode = String.valueOf ( ActivatorUtils.calculateHashValue ( bean ) );
			request.setAttribute ("__HASH_CODE", valueToCalculateHashCode);

			if ( bean  == null )
			{
				request.setAttribute ("ERROR_ACTION", request.getRequestURI());
				request.setAttribute ("ERROR_MESSAGE", "jsp.sql.notfound.error");
				statusMessage = "not-found";
				return ( mapping.findForward (statusMessage) );
			}

			String schedulingpolicyname= bean.getSchedulingpolicyname();
			Date startingtime = bean.getStartingtime_as_date();

			int periodicity = bean.getPeriodicity();
			int refreshinterval = bean.getRefreshinterval();
			int backupsnumber = bean.getBackupsnumber();
						
			try { schedulingpolicyname = (aForm.getSchedulingpolicyname() != null && !aForm.getSchedulingpolicyname().equals("") ) ? (aForm.getSchedulingpolicyname()) : schedulingpolicyname; } catch ( Exception e ) { }
			// A numeric form value wins only if it is non-empty and parses with the default
			// locale's NumberFormat. Because intValue truncates, "2.9" gives 2. A parse failure is
			// swallowed and the stored value is kept.
			try { periodicity = (aForm.getPeriodicity() != null && !aForm.getPeriodicity().equals("") ) ? NumberFormat.getInstance().parse (aForm.getPeriodicity()).intValue():periodicity; } catch ( Exception e ) { }
			try { refreshinterval = (aForm.getRefreshinterval() != null && !aForm.getRefreshinterval().equals("") ) ? NumberFormat.getInstance().parse (aForm.getRefreshinterval()).intValue():refreshinterval; } catch (Exception e) { }
			try { backupsnumber = (aForm.getBackupsnumber() != null && !aForm.getBackupsnumber().equals("") ) ? NumberFormat.getInstance().parse(aForm.getBackupsnumber()).intValue() : backupsnumber; } catch (Exception e) { }

			bean.setSchedulingpolicyname( schedulingpolicyname );
			if ( schedulingpolicyname  != null ) {
				aForm.setSchedulingpolicyname(schedulingpolicyname + "");
			} else {
				aForm.setSchedulingpolicyname( null ); }

			// The starting time is never read from the form, so the stored date is kept. The form
			// shows it as a day-month-year string with two-digit day and month, or as an empty
			// string when none is stored.
			bean.setStartingtime ( startingtime );
			aForm.setStartingtime ( startingtime != null ? new SimpleDateFormat("dd-MM-yyyy").format(startingtime) : "" );

			bean.setPeriodicity( periodicity );
			aForm.setPeriodicity( periodicity + "" );

			bean.setRefreshinterval( refreshinterval );
			aForm.setRefreshinterval( refreshinterval + "" );

			bean.setBackupsnumber( backupsnumber );
			aForm.setBackupsnumber( backupsnumber + "" );


			// Nothing here writes the merged row to the database; it only travels to the next page
			// through request and session scope.
			statusMessage = "success";

			request.setAttribute("SchedulingPolicy", bean );
			request.getSession().setAttribute("SchedulingPolicy", bean );
			return (mapping.findForward(statusMessage));

		} catch(SQLException e) {

			// Report the error in the specified page
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));

			return ( mapping.findForward("failure")  );

		} finally {
			// The connection is closed on every exit after it is obtained, and closing errors are
			// ignored so they cannot replace the chosen forward.
			try { if ( connection != null ) connection.close(); } catch ( Exception e ) { }
		}

	}

}
