/*
 * Parses a submitted scheduling-policy form into a typed SchedulingPolicy bean. After the usual
 * login and datasource checks, the starting time is parsed as a date, and periodicity, refresh
 * interval and backups number are parsed as numbers. Each parse is guarded on its own: null, empty
 * or unparseable text yields null for the date and 0 for the numbers, so one bad field never
 * blocks the others. The bean is then stored under "SchedulingPolicy" in both the request and the
 * session, and "success" is chosen.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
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
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormSchedulingPolicyAction extends Action
		implements SchedulingPolicyConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response)
			throws IOException, ServletException, ParseException {

		HttpSession session = request.getSession();
		
		if (session == null || session.getAttribute("user") == null)
            return mapping.findForward("nullSession");
		
		String forward = "failure";
		Connection con = null;

		// The pattern expects day, month and four-digit year separated by hyphens; other layouts
		// fail to parse and leave startingTime null.
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

		try {
			SchedulingPolicyForm SchedulingPolicyForm = (SchedulingPolicyForm) form;

			if (SchedulingPolicyForm == null) 
				SchedulingPolicyForm = new SchedulingPolicyForm();
			
			getResources(request);

			String datasourceName = request.getParameter("datasource");

			if (datasourceName == null || datasourceName.equals("")) {
			    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

				return mapping.findForward("failure");
			}

			DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);

			if (ds != null) {
				con = ds.getConnection();

				//retreiving form data
				String schedulingpolicyname		= SchedulingPolicyForm.getSchedulingpolicyname();
				Date startingTime =null;
				try{
					// DateFormat.parse(String) reads from the start of the text, so trailing
					// characters after a valid date are ignored instead of rejected.
					if (SchedulingPolicyForm.getStartingtime() != null &&
								 !SchedulingPolicyForm.getStartingtime().equals(""))
											startingTime =  dateFormat.parse(SchedulingPolicyForm.getStartingtime());
				}catch(Exception e){
					startingTime = null ;
				}
				// 0 serves both as "not given" and as "not a number", so later code cannot tell
				// these two cases apart.
				int periodicity =0 ;
				try {
					// NumberFormat.getInstance uses the default locale, and intValue truncates, so
					// "2.7" becomes 2 and, in an English locale, "1,500" becomes 1500.
					if (SchedulingPolicyForm.getPeriodicity() != null &&
								!SchedulingPolicyForm.getPeriodicity().equals(""))
					   periodicity =  NumberFormat.getInstance().parse(SchedulingPolicyForm.getPeriodicity()).intValue();
				}catch (Exception e) {
					periodicity =  0;
				}
				// Uses the same guarded parse as periodicity: null, empty or unparseable text
				// gives 0.
				int refreshinterval = 0 ;
	            try {
		            if (SchedulingPolicyForm.getRefreshinterval() != null
								&& !SchedulingPolicyForm.getRefreshinterval().equals(""))
					          refreshinterval = NumberFormat.getInstance().parse(SchedulingPolicyForm.getRefreshinterval()).intValue();
				}catch (Exception e) {
						refreshinterval = 0;
				}
				int backupsnumber = 0 ;
				try {
					// Text such as "12abc" gives 12, because parsing stops at the first character
					// that is not part of a number.
					if (SchedulingPolicyForm.getBackupsnumber() != null &&
								!SchedulingPolicyForm.getBackupsnumber().equals(""))
							           backupsnumber =   NumberFormat.getInstance().parse(SchedulingPolicyForm.getBackupsnumber()).intValue();
				}catch (Exception e) {
						backupsnumber = 0;
				}

				

				// startingTime may be null here and is passed on unchanged, while the three ints
				// are always set.
				SchedulingPolicy SchedulingPolicy = new SchedulingPolicy();
				SchedulingPolicy.setSchedulingpolicyname(schedulingpolicyname);
				SchedulingPolicy.setStartingtime(startingTime);
				SchedulingPolicy.setPeriodicity(periodicity);
				SchedulingPolicy.setRefreshinterval(refreshinterval);
				SchedulingPolicy.setBackupsnumber(backupsnumber);

				request.setAttribute("SchedulingPolicy", SchedulingPolicy);

                session.setAttribute("SchedulingPolicy", SchedulingPolicy);

				forward = "success";
			} else {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
			    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

				forward = "failure";
			}
		} catch (SQLException sqle) {
		    request.setAttribute("ERROR_ACTION", request.getRequestURI());
		    request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
		    request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));

			forward = "failure";
		} finally {
			try {
				if (con != null)
					con.close();
			} catch (Exception e) {
			}
		}
		return mapping.findForward(forward);
	}
}
