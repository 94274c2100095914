/*
 * Handles the Struts submit that saves an edited ISP record. It resolves the named datasource,
 * turns autocommit off, loads the row by _pk_ or by the form's id name, refuses the save when the
 * submitted __HASH_CODE does not match the stored row, copies every form field onto the row, and
 * writes it between the overridable executeGuiUpdate and executeGuiPostUpdate hooks under one
 * commit. The result is a named forward (success, not-found, error, failure or nullSession) plus
 * request attributes holding message keys or the saved id name.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.ISP;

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

public class UpdateCommitISPAction extends Action 
	implements ISPConstants
{

	public UpdateCommitISPAction() {
	}

	public ActionForward execute(ActionMapping mapping, ActionForm form,
 								HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException, ParseException, Exception {

		// No user attribute in the session means the nullSession forward is returned before any
		// parameter is read.
		if(request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return(mapping.findForward("nullSession"));
		}

		String forward="failure";
		// Kept outside the try so the finally block can close it on all paths once a connection
		// exists.
		Connection connection=null;
		String pk_=(request.getParameter("_pk_"));
		String hashcode_=(request.getParameter("__HASH_CODE"));

		try {
			ISPForm myForm=(ISPForm)form;
			getResources(request);

			// look up the datasource by the name given in the request
			String _datasourceStr = request.getParameter("datasource");
			// A missing or empty datasource parameter ends with the failure forward and the
			// datasource.empty message key; no connection has been opened yet.
			if(_datasourceStr==null || _datasourceStr.equals("")) {
				forward="failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return(mapping.findForward(forward));
			}

			DataSource datasource_=InventoryTreeServlet.getDatasource(_datasourceStr);
			// The code treats a null lookup result as a datasource that is no longer registered
			// for this session.
			if (datasource_!=null)
				 connection=datasource_.getConnection();
			else {
				//{0} datasource does not exist in session. Please reselect your datasource
				forward="failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				return(mapping.findForward(forward));
			}

			// Disables autocommit in order to commit or rollback modifications by log of exceptions.
			connection.setAutoCommit(false);

			// Biz logic && validations
			if(pk_==null || pk_.equals("")) {
				// When _pk_ is absent or empty, the id name from the form is used as the primary
				// key.
				pk_=myForm.getIdname();
			}
			ISP isp = ISP.findByPrimaryKey(connection,pk_);
			// HashCode checking
			int hashCode=ActivatorUtils.calculateHashValue(isp);
			int hashCodeValue=0;
			hashCodeValue=ActivatorUtils.calculateHashValue(isp);

			// A null row bypasses the hash comparison and is reported as not-found below. For an
			// existing row, the page's __HASH_CODE has to equal the hash of the current stored
			// row, or nothing is written and the error forward is used. A null or non-numeric
			// __HASH_CODE throws NumberFormatException out of execute, since only SQLException is
			// caught.
			if(isp==null||Integer.parseInt(hashcode_)==hashCode||Integer.parseInt(hashcode_)==hashCodeValue) {

				if (isp!=null) {
					// All fields are replaced from the form, so any field the form leaves out is
					// overwritten too.
					isp.setIdname( myForm.getIdname() );
					isp.setSpname( myForm.getSpname() );
					isp.setIp( myForm.getIp() );
					isp.setBackupdirectory( myForm.getBackupdirectory() );
					isp.setAsn( myForm.getAsn() );
					isp.setAdminvpnenabled( new Boolean( myForm.getAdminvpnenabled() ) );
					isp.setErrorqueue( myForm.getErrorqueue() );
					isp.setNotificationqueue( myForm.getNotificationqueue() );
					isp.setConfirmationqueue( myForm.getConfirmationqueue() );
					isp.setTimedservicequeue( myForm.getTimedservicequeue() );
					// An empty or missing timeout is stored as 0. Otherwise NumberFormat parses in
					// the JVM's default locale and reads only the leading number: with comma
					// grouping "1,500" gives 1500, "30s" gives 30 and "2.7" is truncated to 2 by
					// intValue. Text with no leading number throws ParseException, which is not
					// caught here.
					if(myForm.getTimeout() != null && !myForm.getTimeout().equals("")) {
						isp.setTimeout( NumberFormat.getInstance().parse( myForm.getTimeout() ).intValue() );
					} else {
						isp.setTimeout( 0 );
					}
					isp.setVersion( myForm.getVersion() );
					isp.setDemomode( new Boolean( myForm.getDemomode() ) );
					isp.setNaparentgroupname( myForm.getNaparentgroupname() );

					// The hook, the update and the post-hook run in one transaction; any exception
					// from them undoes all three, and the commit happens only when each has
					// returned normally.
					try {
						//Gui App executed on update
						executeGuiUpdate(connection,request,response,isp,myForm);
						isp.update(connection);

						//Gui App executed on post update
						executeGuiPostUpdate(connection,request,response,isp,myForm);
						connection.commit(); //update success must be commited immediately
					} catch (Exception e) {
						// Rollback errors are swallowed so the store error and the original
						// message are what reach the view.
						try { if (connection!=null) connection.rollback();} catch (SQLException ignored) {}
						request.setAttribute("ERROR_ACTION", request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
						String _exceptionMessage;
						// A null message becomes the text null, and newlines are turned into
						// spaces for a single-line display.
						if ((_exceptionMessage = e.getMessage()) == null) _exceptionMessage = "null";
						request.setAttribute("EXCEPTION_MESSAGE", _exceptionMessage.replace('\n', ' '));
						forward = "error";
						return (mapping.findForward(forward));
					}

					// The id name as saved, which can differ from the key used for the lookup,
					// goes to the success page together with the ___refreshTree flag.
					request.setAttribute("IDName", isp.getIdname() + "");
					request.setAttribute("___refreshTree", "true");
					forward = "success";

				} else {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					forward = "not-found";
					return(mapping.findForward(forward));
				}
			}
			else {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
				forward = "error";
				return(mapping.findForward(forward));
			}
		} catch (java.sql.SQLException e) {
			// Reached by SQLExceptions thrown while connecting or looking up the row;
			// String.valueOf keeps a null message from causing a NullPointerException.
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
			forward = "error";
		} finally {
			// Runs after every return inside the try, so the connection is always released;
			// exceptions from close are ignored to keep the chosen forward.
			try { if(connection!=null) connection.close();} catch (Exception ignored) { }
		}
		return(mapping.findForward(forward));
	}

	/**
	 * Executes the GUI APP for update
	 */
	public void executeGuiUpdate(Connection connection, HttpServletRequest request, HttpServletResponse response, ISP isp, ISPForm form)
	throws Exception {
	}

	/**
	 * Executes the GUI APP for post update
	 */
	public void executeGuiPostUpdate(Connection connection, HttpServletRequest request, HttpServletResponse response, ISP isp, ISPForm form)
	throws Exception {
	}

}
