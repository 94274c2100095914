/*
 * Prepares an edit form for one Sh_RCMembership record, following the same steps as the Sh_RC
 * action. It requires a session user and a known datasource, then loads the record by "_pk_" or by
 * a composite key built from the form. The form's non-empty fields are merged over the stored
 * values and mirrored into both the object and the form, and the object is stored in the request
 * and session before forwarding to "success". Error paths set ERROR_ACTION and ERROR_MESSAGE and
 * forward to "nullSession", "not-found" or "failure".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_RCMembership;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateFormSh_RCMembershipAction extends Action implements Sh_RCMembershipConstants{
	
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException, ParseException{

		if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
		   return mapping.findForward("nullSession");
		}

		// forward target name
		String target = "failure";

		Connection conn = null;
		DataSource datasource = null;
		String ds = null;
		String _pk_ = null;

		_pk_ = request.getParameter("_pk_");

		try {
			Sh_RCMembershipForm formBean = (Sh_RCMembershipForm) form;
			Sh_RCMembership _o_ = null;
			getResources(request);

			ds = request.getParameter("datasource");
			// An empty datasource name returns before any connection exists.
			if(ds == null || ds.equals(""))
			{
			   target = "failure";
			   request.setAttribute("ERROR_ACTION", request.getRequestURI());
			   request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
			   return mapping.findForward(target);
			}
			datasource =  InventoryTreeServlet.getDatasource(ds);
			if (datasource != null) {

				conn = datasource.getConnection();

				if ((_pk_ == null) || (_pk_.equals(""))) {
					// The composite key joins rcname, vrfname and ne_id in that order with "||".
					// For example, "RC1", "VRF_A" and "7" give "RC1||VRF_A||7". A null field is
					// concatenated as the text "null".
					_pk_ = formBean.getRcname() + "||" + formBean.getVrfname() + "||" + formBean.getNe_id();
				}

				_o_ = Sh_RCMembership.findByPrimaryKey(conn, _pk_);
				//store the hash code of the loaded record in the request
				request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(_o_)));
				if (_o_ == null) {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					return mapping.findForward("not-found");
				}

				String __rcname = _o_.getRcname();
				String __ne_id = _o_.getNe_id();
				String __vrfname = _o_.getVrfname();
				String __marker = _o_.getMarker();
				String __uploadstatus = _o_.getUploadstatus();
				String __dbprimarykey = _o_.getDbprimarykey();


				try { 
					// As in the Sh_RC action, only non-null, non-empty form values override the
					// stored ones, and a throwing getter leaves the stored value in place.
					__rcname = (formBean.getRcname() == null || formBean.getRcname().equals("")) ? __rcname : formBean.getRcname();
				} catch (Exception e) {} 

				try { 
					__ne_id = (formBean.getNe_id() == null || formBean.getNe_id().equals("")) ? __ne_id : formBean.getNe_id();
				} catch (Exception e) {} 

				try { 
					__vrfname = (formBean.getVrfname() == null || formBean.getVrfname().equals("")) ? __vrfname : formBean.getVrfname();
				} catch (Exception e) {} 

				try { 
					__marker = (formBean.getMarker() == null || formBean.getMarker().equals("")) ? __marker : formBean.getMarker();
				} catch (Exception e) {} 

				try { 
					__uploadstatus = (formBean.getUploadstatus() == null || formBean.getUploadstatus().equals("")) ? __uploadstatus : formBean.getUploadstatus();
				} catch (Exception e) {} 

				try { 
					__dbprimarykey = (formBean.getDbprimarykey() == null || formBean.getDbprimarykey().equals("")) ? __dbprimarykey : formBean.getDbprimarykey();
				} catch (Exception e) {} 

				// The null check keeps a missing value as null on the form rather than the string
				// "null".
				_o_.setRcname(__rcname);
				if (__rcname != null) {
				   formBean.setRcname("" + __rcname);
				} else {
				   formBean.setRcname(null);
				}

				_o_.setNe_id(__ne_id);
				if (__ne_id != null) {
				   formBean.setNe_id("" + __ne_id);
				} else {
				   formBean.setNe_id(null);
				}

				_o_.setVrfname(__vrfname);
				if (__vrfname != null) {
				   formBean.setVrfname("" + __vrfname);
				} else {
				   formBean.setVrfname(null);
				}

				_o_.setMarker(__marker);
				if (__marker != null) {
				   formBean.setMarker("" + __marker);
				} else {
				   formBean.setMarker(null);
				}

				_o_.setUploadstatus(__uploadstatus);
				if (__uploadstatus != null) {
				   formBean.setUploadstatus("" + __uploadstatus);
				} else {
				   formBean.setUploadstatus(null);
				}

				_o_.setDbprimarykey(__dbprimarykey);
				if (__dbprimarykey != null) {
				   formBean.setDbprimarykey("" + __dbprimarykey);
				} else {
				   formBean.setDbprimarykey(null);
				}


				// The record is stored under the same key in both request and session.
				request.setAttribute("Sh_RCMembership",_o_);
				request.getSession().setAttribute("Sh_RCMembership",_o_);
				target = "success";

			} else {
				   request.setAttribute("ERROR_ACTION", request.getRequestURI());
				   request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
			}

		} catch (SQLException sqle) {
		   // String.valueOf guards against a null exception message, and newlines are flattened to
		   // spaces.
		   target = "failure";
		   request.setAttribute("ERROR_ACTION", request.getRequestURI());
		   request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
		   request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
		} finally {

			// This closes the connection on every path after it was opened, and close errors are
			// swallowed.
			try{ if (conn != null) conn.close(); } catch (Exception _ignored_) {}

		}

	return mapping.findForward(target);
	}
}
