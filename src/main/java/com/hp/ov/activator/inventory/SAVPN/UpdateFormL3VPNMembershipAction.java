/*
 * Struts action that prepares the edit form for one L3VPN membership row, keyed by VPN id and site
 * id. It runs the same steps as the L3VPN form action: session check, parent action, datasource
 * lookup, load by key, hash into "__HASH_CODE", then non-empty form fields override stored ones
 * and each merged value goes into both bean and form. The result is published as "L3VPNMembership"
 * in request and session, and the connection is closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.L3VPNMembership;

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

/**
 *
 *  This class extends UpdateFormVPNMembershipAction
 *
 */
public class UpdateFormL3VPNMembershipAction extends UpdateFormVPNMembershipAction implements L3VPNMembershipConstants {
	
	/**
	 * Returns "nullSession", "failure", "not-found" or "success"; every error path also sets
	 * ERROR_ACTION and ERROR_MESSAGE for the error page.
	 */
	@Override
	public ActionForward execute (
		ActionMapping mapping,
		ActionForm  form,
		HttpServletRequest request,
		HttpServletResponse response
	) throws IOException, ServletException, ParseException {
		
		// A session without a "user" attribute is sent to "nullSession" before the parent action
		// or any database work.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}
		String target = "failure";
		Connection con = null;
		
		// The parent action runs first and its forward is discarded; the forward returned is
		// chosen below.
		super.execute(mapping, form, request, response);
		
		// When "_pk_" is blank the key is built from the form, for example vpnid "10" and siteid
		// "20" give "10||20"; a null part is concatenated as text, giving "10||null".
		String _pk_ = request.getParameter("_pk_");
				
		try {
			L3VPNMembershipForm f = (L3VPNMembershipForm)form;
			getResources(request);
			String dataSource = request.getParameter("datasource");
			// Both datasource failures return inside try, so finally runs with con still null.
			if( dataSource == null || dataSource.equals("") ) {
				request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
				request.setAttribute( "ERROR_MESSAGE", "datasource.empty.errorMessage" );
				return mapping.findForward( "failure" );
			}
			
            DataSource ds = InventoryTreeServlet.getDatasource(dataSource);
			if( ds != null ) {
				// A SQLException from getConnection is caught below and reported as
				// "jsp.sql.query.error".
				con = ds.getConnection();
			} else {
				request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
				request.setAttribute( "ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage" );
				return mapping.findForward( "failure" );
			}
			
			// composite primary key: vpnid || siteid
			if (_pk_ == null || _pk_.equals(""))
				_pk_ = f.getVpnid() + "||" + f.getSiteid();
		
			// look up the membership by its primary key
			L3VPNMembership bean = L3VPNMembership.findByPrimaryKey(con,_pk_);
                        // Hashed before the null check and before any setter, so "__HASH_CODE"
                        // describes the stored row and is set even when the forward is
                        // "not-found".
                        int hashCode = ActivatorUtils.calculateHashValue(bean);
                        request.setAttribute("__HASH_CODE", String.valueOf(hashCode));
			if (bean == null) {
				target = "not-found";
				request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
				request.setAttribute( "ERROR_MESSAGE", "jsp.sql.notfound.error" );
				return mapping.findForward( target );
			}
			
			
			// SET VALUES FROM PERSISTENT INVENTORY
			String customername = bean.getCustomername();
			String sitename = bean.getSitename();
			String vpnname = bean.getVpnname();
			String joindate = bean.getJoindate();
			String vpnnameid = bean.getVpnnameid();
			String vpnid = bean.getVpnid();
			String connectivitytype = bean.getConnectivitytype();
			String sitenameid = bean.getSitenameid();
			String siteid = bean.getSiteid();

			// non-empty form values override the stored ones
			try {
				// Each field gets its own try so a failing getter leaves just that field unmerged;
				// an empty form string never clears a stored value.
				customername = ((f.getCustomername() != null && !f.getCustomername().equals("")) ? f.getCustomername() : customername);
			} catch ( Exception e ) { }
			try {
				sitename = ((f.getSitename() != null && !f.getSitename().equals("")) ? f.getSitename() : sitename);
			} catch ( Exception e ) { }
			try {
				vpnname = ((f.getVpnname() != null && !f.getVpnname().equals("")) ? f.getVpnname() : vpnname);
			} catch ( Exception e ) { }
			try {
				joindate = ((f.getJoindate() != null && !f.getJoindate().equals("")) ? f.getJoindate() : joindate);
			} catch ( Exception e ) { }
			try {
				vpnnameid = ((f.getVpnnameid() != null && !f.getVpnnameid().equals("")) ? f.getVpnnameid() : vpnnameid);
			} catch ( Exception e ) { }
			try {
				// vpnid and siteid make up the key, so overriding them here can leave bean with key
				// fields that differ from the key it was loaded by.
				vpnid = ((f.getVpnid() != null && !f.getVpnid().equals("")) ? f.getVpnid() : vpnid);
			} catch ( Exception e ) { }
			try {
				connectivitytype = ((f.getConnectivitytype() != null && !f.getConnectivitytype().equals("")) ? f.getConnectivitytype() : connectivitytype);
			} catch ( Exception e ) { }
			try {
				sitenameid = ((f.getSitenameid() != null && !f.getSitenameid().equals("")) ? f.getSitenameid() : sitenameid);
			} catch ( Exception e ) { }
			try {
				siteid = ((f.getSiteid() != null && !f.getSiteid().equals("")) ? f.getSiteid() : siteid);
			} catch ( Exception e ) { }

			// set the new values
			bean.setCustomername(customername);
			// The null branch keeps null in the form; "" + null would yield the text "null".
			if( customername != null)
				f.setCustomername("" + customername);
			else
				f.setCustomername(null);
			bean.setSitename(sitename);
			if( sitename != null)
				f.setSitename("" + sitename);
			else
				f.setSitename(null);
			bean.setVpnname(vpnname);
			if( vpnname != null)
				f.setVpnname("" + vpnname);
			else
				f.setVpnname(null);
			bean.setJoindate(joindate);
			if( joindate != null)
				f.setJoindate("" + joindate);
			else
				f.setJoindate(null);
			bean.setVpnnameid(vpnnameid);
			if( vpnnameid != null)
				f.setVpnnameid("" + vpnnameid);
			else
				f.setVpnnameid(null);
			bean.setVpnid(vpnid);
			if( vpnid != null)
				f.setVpnid("" + vpnid);
			else
				f.setVpnid(null);
			bean.setConnectivitytype(connectivitytype);
			if( connectivitytype != null)
				f.setConnectivitytype("" + connectivitytype);
			else
				f.setConnectivitytype(null);
			bean.setSitenameid(sitenameid);
			if( sitenameid != null)
				f.setSitenameid("" + sitenameid);
			else
				f.setSitenameid(null);
			bean.setSiteid(siteid);
			if( siteid != null)
				f.setSiteid("" + siteid);
			else
				f.setSiteid(null);

			// Set persistent value in request and session to be read through the jsp
			request.setAttribute("L3VPNMembership",bean);
			// Replaces any earlier "L3VPNMembership" session attribute; nothing in this method
			// writes bean back to the database.
			request.getSession().setAttribute("L3VPNMembership",bean);
			target = "success";			
		} catch (SQLException e) {
			request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
			request.setAttribute( "ERROR_MESSAGE", "jsp.sql.query.error" );
			// A null message becomes "null", and newlines are replaced by spaces so the error page
			// shows one line.
			request.setAttribute( "EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' ') );
			target = "failure";			
		} finally {
			try {
				// Close errors are swallowed so they cannot replace the chosen forward or an
				// exception already propagating.
				if (con != null) con.close();
			} catch ( Exception ex ) { ; }
                        
		}
		// Only the success path and the SQLException path reach this return.
		return mapping.findForward(target);		
	
	}
	
}
