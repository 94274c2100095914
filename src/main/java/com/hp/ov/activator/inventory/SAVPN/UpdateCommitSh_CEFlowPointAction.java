/*
 * Saves edits to one stored Sh_CEFlowPoint record submitted through a Struts form, keyed by
 * termination point id. The class extends UpdateCommitSh_FlowPointAction and declares its own
 * execute, which requires a session user, resolves a named DataSource, loads the record and
 * rejects the request when the posted hash code does not match it. Ten form fields are then copied
 * onto the record, and executeGuiUpdate, data.update and executeGuiPostUpdate run in one
 * transaction that is committed or rolled back together. Each outcome is a named forward with
 * error details in request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_CEFlowPoint;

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

public class UpdateCommitSh_CEFlowPointAction extends UpdateCommitSh_FlowPointAction  implements Sh_CEFlowPointConstants
{

	public ActionForward execute(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws IOException, ServletException, ParseException, Exception{

		// A request with no session user gets the "nullSession" forward and never touches the
		// database.
		if(	request.getSession() != null &&
				request.getSession().getAttribute("user") != null )
		{
			String target = "failure";
			Connection con = null;


			Sh_CEFlowPoint data = null;
			String _pk_str_ = request.getParameter("_pk_");

			// When a record is found, this text is fed to Integer.parseInt, so a missing or
			// non-numeric value throws NumberFormatException, which escapes execute because only
			// SQLException is caught.
			String hashCodeStr = request.getParameter("__HASH_CODE");

			try{


			Sh_CEFlowPointForm theForm = (Sh_CEFlowPointForm)form;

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
			// Auto-commit is switched off so the two hooks and the update are kept in a single
			// transaction.
			con.setAutoCommit(false);

			// Without a usable _pk_, the termination point id from the form becomes the lookup
			// key.
			if (_pk_str_ ==null || _pk_str_.equals("")) {
				_pk_str_ = theForm.getTerminationpointid();
			}

			// A null result bypasses the hash check and ends in the "not-found" forward.
			data = Sh_CEFlowPoint.findByPrimaryKey (con, _pk_str_);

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
				// The form's values overwrite the loaded record, the termination point id and
				// dbprimarykey included.
				data.setTerminationpointid (theForm.getTerminationpointid());
				data.setAttachmentid (theForm.getAttachmentid());
				data.setQosprofile_in (theForm.getQosprofile_in());
				data.setQosprofile_out (theForm.getQosprofile_out());
				data.setRatelimit_in (theForm.getRatelimit_in());
				data.setRatelimit_out (theForm.getRatelimit_out());
				data.setMarker (theForm.getMarker());
				data.setUploadstatus (theForm.getUploadstatus());
				data.setDbprimarykey (theForm.getDbprimarykey());
				data.setNe_id (theForm.getNe_id());

				try{
					executeGuiUpdate( con, request, response, data, theForm);

					// The hooks run before and after update on the same connection; an exception
					// from any of the three is caught below before commit.
					data.update (con);

					executeGuiPostUpdate( con, request, response, data, theForm);

					con.commit();
				}catch (Exception e){
					if(con != null)
					{
						try{
							// A rollback failure is ignored, so the original exception is what the
							// page shows.
							con.rollback();
						}catch(SQLException e1){}
					}


					request.setAttribute("ERROR_ACTION", request.getRequestURI() );
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
					String cause = e.getMessage();
					if(cause == null)
						cause = "null";
					// The message is kept to one line by turning newlines into spaces; a null
					// message reads "null".
					request.setAttribute("EXCEPTION_MESSAGE",  cause.replace( '\n', ' '));

					return mapping.findForward("error");
				}

				// The saved termination point id is passed on as a string under
				// TerminationPointID, along with the ___refreshTree flag.
				request.setAttribute("TerminationPointID", data.getTerminationpointid() + "");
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
			// Handles SQL errors raised before the commit block, for example while connecting or
			// looking up the record; String.valueOf maps a null message to "null".
			request.setAttribute("ERROR_ACTION", request.getRequestURI() );
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
			request.setAttribute("EXCEPTION_MESSAGE",  String.valueOf(e.getMessage()).replace( '\n', ' '));
			return mapping.findForward("error");
		}
		finally{

			// Every exit with an open connection closes it here; close errors are dropped so the
			// forward stays as chosen.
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
			Sh_CEFlowPoint	data,
				Sh_CEFlowPointForm form )throws Exception{

	}

	/**
	 * Overridable method to implement any processing on GUI specific classes.
	 *
	 */
	public void executeGuiPostUpdate( Connection con,
			HttpServletRequest request,
			HttpServletResponse response,
			Sh_CEFlowPoint	data,
			Sh_CEFlowPointForm form )throws Exception{

	}

}
