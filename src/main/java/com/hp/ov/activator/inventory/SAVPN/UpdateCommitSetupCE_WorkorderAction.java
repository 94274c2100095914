/*
 * Saves edits to one stored SetupCE_Workorder record submitted through a Struts form. execute
 * requires a session user, resolves a named DataSource, loads the record by key and compares a
 * client-sent hash code with one computed from the loaded record before changing anything. It then
 * copies the form fields onto the record and runs executeGuiUpdate, data.update and
 * executeGuiPostUpdate in one transaction, which is committed or rolled back as a whole. Every
 * outcome is reported as a named forward, with ERROR_ACTION, ERROR_MESSAGE or EXCEPTION_MESSAGE
 * request attributes on failure.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.SetupCE_Workorder;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateCommitSetupCE_WorkorderAction extends Action  implements SetupCE_WorkorderConstants
{

	/**
	 * Returns "nullSession" without a session user, "failure" for a missing or unknown datasource
	 * or a bad creation time, "error" for a hash mismatch or a database error, "not-found" when no
	 * record has the key, and "success" after a commit.
	 */
	public ActionForward execute(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws IOException, ServletException, ParseException, Exception{

		if(	request.getSession() != null &&
				request.getSession().getAttribute("user") != null )
		{
			// Dates are read day first, as "dd-MM-yyyy". The parser is made strict, so an
			// out-of-range day fails instead of rolling over.
			SimpleDateFormat format = new SimpleDateFormat ("dd-MM-yyyy");
			format.setLenient(false);
			String target = "failure";
			Connection con = null;


			SetupCE_Workorder data = null;
			// The record key comes from _pk_ when that parameter is present and non-empty,
			// otherwise from the form's service id.
			String _pk_str_ = request.getParameter("_pk_");

			// Once a record is found this must hold a decimal int: Integer.parseInt throws
			// NumberFormatException on null or non-numeric text, and only SQLException is caught
			// here, so that exception leaves execute after finally closes the connection.
			String hashCodeStr = request.getParameter("__HASH_CODE");

			try{


			SetupCE_WorkorderForm theForm = (SetupCE_WorkorderForm)form;

			this.getResources(request);

			String datasource = request.getParameter ("datasource");

			if (datasource == null || datasource.equals (""))
			{
				target = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI() );
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage" );
				return mapping.findForward(target);
			}

			DataSource rs = InventoryTreeServlet.getDatasource(datasource);

			if (rs == null)
			{
				request.setAttribute("ERROR_ACTION", request.getRequestURI() );
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				return mapping.findForward("failure");
			}

			con = rs.getConnection();
			// With auto-commit off, the hooks and data.update share one transaction, so a failure
			// in any of them leaves no partial write once it is rolled back.
			con.setAutoCommit(false);

			if (_pk_str_ ==null || _pk_str_.equals("")) {
				_pk_str_ = theForm.getServiceid();
			}

			// A null result skips the hash check and leads to the "not-found" forward.
			data = SetupCE_Workorder.findByPrimaryKey (con, _pk_str_);

			int hashcode = ActivatorUtils.calculateHashValue(data);
			int hashcode1 = 0;
			
			hashcode1 = ActivatorUtils.calculateHashValue(data);
			
			// reject the update if the submitted hash code does not match the stored object
			if (data != null && Integer.parseInt(hashCodeStr) != hashcode  
					&&
				Integer.parseInt(hashCodeStr) != hashcode1	 	)
			{
				request.setAttribute("ERROR_ACTION", request.getRequestURI() );
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
				return mapping.findForward("error");
			}

			if (data != null)
			{
				data.setServiceid (theForm.getServiceid());
				data.setWoname (theForm.getWoname());
				data.setWo_content (theForm.getWo_content());
				// An empty creation time keeps the stored value; non-empty text must pass the
				// strict parse or the action forwards to "failure" before anything is written.
				if(! theForm.getCreationtime().equals ("")){
					try{
						data.setCreationtime ( format.parse (theForm.getCreationtime()));
				}catch ( Exception e ){
							request.setAttribute("ERROR_ACTION", request.getRequestURI() );
							request.setAttribute("ERROR_MESSAGE", "creationtime.error.format" );
							return mapping.findForward("failure");
					}
				}

				try{
					executeGuiUpdate( con, request, response, data, theForm);

					data.update (con);

					executeGuiPostUpdate( con, request, response, data, theForm);

					con.commit();
				}catch (Exception e){
					if(con != null)
					{
						try{
							// A failing rollback is ignored so the original exception is still the
							// one reported.
							con.rollback();
						}catch(SQLException e1){}
					}


					request.setAttribute("ERROR_ACTION", request.getRequestURI() );
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
					String cause = e.getMessage();
					if(cause == null)
						cause = "null";
					// A null message becomes the text "null" and newlines become spaces, so the
					// attribute holds a single line.
					request.setAttribute("EXCEPTION_MESSAGE",  cause.replace( '\n', ' '));

					return mapping.findForward("error");
				}

				request.setAttribute("ServiceId", data.getServiceid() + "");
				request.setAttribute("___refreshTree", "true");
				
				target = "success";
				return mapping.findForward(target);
			}
			else
			{
				request.setAttribute("ERROR_ACTION", request.getRequestURI() );
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				return mapping.findForward("not-found");
			}
		}catch (SQLException e){
			request.setAttribute("ERROR_ACTION", request.getRequestURI() );
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
			request.setAttribute("EXCEPTION_MESSAGE",  String.valueOf(e.getMessage()).replace( '\n', ' '));
			return mapping.findForward("error");
		}
		finally{

			// Runs on every return path once a connection was opened; close errors are dropped so
			// they cannot replace the forward already chosen.
			try{
				if(con != null )
					con.close();
			}catch(Exception e){
			}
		}
	}
		else
			return mapping.findForward("nullSession");
	}


	/**
	 * Overridable method to implement any processing on GUI specific classes.
	 *
	 */
	public void executeGuiUpdate( Connection con,
			HttpServletRequest request,
			HttpServletResponse response,
			SetupCE_Workorder	data,
				SetupCE_WorkorderForm form )throws Exception{

	}

	/**
	 * Overridable method to implement any processing on GUI specific classes.
	 *
	 */
	public void executeGuiPostUpdate( Connection con,
			HttpServletRequest request,
			HttpServletResponse response,
			SetupCE_Workorder	data,
			SetupCE_WorkorderForm form )throws Exception{

	}

}
