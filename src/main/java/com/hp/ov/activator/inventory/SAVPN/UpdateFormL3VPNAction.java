/*
 * Struts action that prepares the edit form for one L3VPN inventory row. After the session check
 * and the parent action, it opens a connection from the named datasource, loads the row by the
 * "_pk_" parameter or the form's service id, and records a hash of that row in the request.
 * Non-empty form fields then override the stored values, and each merged value is written into
 * both the bean and the form. The bean is published under "L3VPN" in request and session for the
 * JSP, and the connection is closed in finally however the method leaves.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.L3VPN;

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
 *  This class extends UpdateFormVPNAction
 *
 */
public class UpdateFormL3VPNAction extends UpdateFormVPNAction implements L3VPNConstants {
	
	/**
	 * Returns one of four forwards: "nullSession", "failure", "not-found" or "success"; every
	 * error path also sets ERROR_ACTION and ERROR_MESSAGE in the request for the error page.
	 */
	@Override
	public ActionForward execute (
		ActionMapping mapping,
		ActionForm  form,
		HttpServletRequest request,
		HttpServletResponse response
	) throws IOException, ServletException, ParseException {
		
		// Without a "user" attribute in the session the request goes straight to "nullSession",
		// before the parent action runs or any connection is opened.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}
		// target stays "failure" unless the whole merge finishes, and the SQLException handler
		// sets it back to "failure" explicitly.
		String target = "failure";
		Connection con = null;
		
		// The parent action runs first and its returned forward is ignored; this method picks the
		// forward itself.
		super.execute(mapping, form, request, response);
		
		String _pk_ = request.getParameter("_pk_");
				
		try {
			// A form of another type throws ClassCastException here, which is not a SQLException,
			// so it is not caught below, though finally still runs.
			L3VPNForm f = (L3VPNForm)form;
			getResources(request);
                        
			// Both datasource failures return from inside try, so finally runs with con still null
			// and closes nothing.
			String dataSource = request.getParameter("datasource");
			if( dataSource == null || dataSource.equals("") ) {
				request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
				request.setAttribute( "ERROR_MESSAGE", "datasource.empty.errorMessage" );
				return mapping.findForward( "failure" );
			}
			
            DataSource ds = InventoryTreeServlet.getDatasource(dataSource);
			if( ds != null ) {
				// A SQLException from getConnection is handled by the catch below and reported as
				// "jsp.sql.query.error".
				con = ds.getConnection();
			} else {
				request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
				request.setAttribute( "ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage" );
				return mapping.findForward( "failure" );
			}
			
			// A blank "_pk_" parameter falls back to the form's service id, which may itself be
			// null or empty.
			if (_pk_ == null || _pk_.equals(""))
				_pk_ = f.getServiceid();
		
			// look up the VPN by its primary key
			L3VPN bean = L3VPN.findByPrimaryKey(con,_pk_);
                        // The hash is taken from the row as loaded, before the not-found check and
                        // before any setter below changes bean. It therefore reflects the stored
                        // values, not the merged ones.
                        int hashCode = ActivatorUtils.calculateHashValue(bean);
                        // The hash is stored as a decimal string, for example -7 becomes "-7", and
                        // it is set even on the not-found path below.
                        request.setAttribute("__HASH_CODE", String.valueOf(hashCode));
			// A missing row forwards to "not-found" rather than "failure", with its own message
			// key.
			if (bean == null) {
				target = "not-found";
				request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
				request.setAttribute( "ERROR_MESSAGE", "jsp.sql.notfound.error" );
				return mapping.findForward( target );
			}
			
			
			// SET VALUES FROM PERSISTENT INVENTORY
			String serviceid = bean.getServiceid();
			String customerid = bean.getCustomerid();
			String customer = bean.getCustomer();
			String contactperson = bean.getContactperson();
			String servicename = bean.getServicename();
			String name = bean.getName();
			String initiationdate = bean.getInitiationdate();
			String activationdate = bean.getActivationdate();
			String modificationdate = bean.getModificationdate();
			String qosprofile_pe = bean.getQosprofile_pe();
			String qosprofile_ce = bean.getQosprofile_ce();
			String state = bean.getState();
			String type = bean.getType();
			String addressfamily = bean.getAddressfamily();
			String vpntopologytype = bean.getVpntopologytype();
			String rcflag = bean.getRcflag();
			String multicast = bean.getMulticast();
			String parentid = bean.getParentid();
			String rtexport = bean.getRtexport();
			String rtimport = bean.getRtimport();
			String comments = bean.getComments();

			// non-empty form values override the stored ones
			try {
				// An empty form value counts as absent, so no field can be cleared to "" through
				// this form. Any exception in the check leaves the stored value in place. Once
				// overridden, serviceid may differ from the key bean was loaded by.
				serviceid = ((f.getServiceid() != null && !f.getServiceid().equals("")) ? f.getServiceid() : serviceid);
			} catch ( Exception e ) { }
			// Each field has its own try, so a getter that throws leaves only that field at its
			// stored value while the others still merge.
			try {
				customerid = ((f.getCustomerid() != null && !f.getCustomerid().equals("")) ? f.getCustomerid() : customerid);
			} catch ( Exception e ) { }
			try {
				// Example: stored customer "A" with form customer "" keeps "A"; with form customer
				// "B" the result is "B"; with a null form value it keeps "A".
				customer = ((f.getCustomer() != null && !f.getCustomer().equals("")) ? f.getCustomer() : customer);
			} catch ( Exception e ) { }
			try {
				contactperson = ((f.getContactperson() != null && !f.getContactperson().equals("")) ? f.getContactperson() : contactperson);
			} catch ( Exception e ) { }
			try {
				servicename = ((f.getServicename() != null && !f.getServicename().equals("")) ? f.getServicename() : servicename);
			} catch ( Exception e ) { }
			try {
				name = ((f.getName() != null && !f.getName().equals("")) ? f.getName() : name);
			} catch ( Exception e ) { }
			try {
				initiationdate = ((f.getInitiationdate() != null && !f.getInitiationdate().equals("")) ? f.getInitiationdate() : initiationdate);
			} catch ( Exception e ) { }
			try {
				activationdate = ((f.getActivationdate() != null && !f.getActivationdate().equals("")) ? f.getActivationdate() : activationdate);
			} catch ( Exception e ) { }
			try {
				modificationdate = ((f.getModificationdate() != null && !f.getModificationdate().equals("")) ? f.getModificationdate() : modificationdate);
			} catch ( Exception e ) { }
			try {
				qosprofile_pe = ((f.getQosprofile_pe() != null && !f.getQosprofile_pe().equals("")) ? f.getQosprofile_pe() : qosprofile_pe);
			} catch ( Exception e ) { }
			try {
				qosprofile_ce = ((f.getQosprofile_ce() != null && !f.getQosprofile_ce().equals("")) ? f.getQosprofile_ce() : qosprofile_ce);
			} catch ( Exception e ) { }
			try {
				state = ((f.getState() != null && !f.getState().equals("")) ? f.getState() : state);
			} catch ( Exception e ) { }
			try {
				type = ((f.getType() != null && !f.getType().equals("")) ? f.getType() : type);
			} catch ( Exception e ) { }
			try {
				addressfamily = ((f.getAddressfamily() != null && !f.getAddressfamily().equals("")) ? f.getAddressfamily() : addressfamily);
			} catch ( Exception e ) { }
			try {
				vpntopologytype = ((f.getVpntopologytype() != null && !f.getVpntopologytype().equals("")) ? f.getVpntopologytype() : vpntopologytype);
			} catch ( Exception e ) { }
			try {
				rcflag = ((f.getRcflag() != null && !f.getRcflag().equals("")) ? f.getRcflag() : rcflag);
			} catch ( Exception e ) { }
			try {
				multicast = ((f.getMulticast() != null && !f.getMulticast().equals("")) ? f.getMulticast() : multicast);
			} catch ( Exception e ) { }
			try {
				parentid = ((f.getParentid() != null && !f.getParentid().equals("")) ? f.getParentid() : parentid);
			} catch ( Exception e ) { }
			try {
				rtexport = ((f.getRtexport() != null && !f.getRtexport().equals("")) ? f.getRtexport() : rtexport);
			} catch ( Exception e ) { }
			try {
				rtimport = ((f.getRtimport() != null && !f.getRtimport().equals("")) ? f.getRtimport() : rtimport);
			} catch ( Exception e ) { }
			try {
				comments = ((f.getComments() != null && !f.getComments().equals("")) ? f.getComments() : comments);
			} catch ( Exception e ) { }

			// set the new values
			bean.setServiceid(serviceid);
			// The null branch matters: "" + null would put the four-character text "null" into the
			// form, while a real value is copied unchanged, for example "S1" stays "S1".
			if( serviceid != null)
				f.setServiceid("" + serviceid);
			else
				f.setServiceid(null);
			// The same bean-then-form pair repeats for every field, so after the last pair bean
			// and form hold the same merged values.
			bean.setCustomerid(customerid);
			if( customerid != null)
				f.setCustomerid("" + customerid);
			else
				f.setCustomerid(null);
			bean.setCustomer(customer);
			if( customer != null)
				f.setCustomer("" + customer);
			else
				f.setCustomer(null);
			bean.setContactperson(contactperson);
			if( contactperson != null)
				f.setContactperson("" + contactperson);
			else
				f.setContactperson(null);
			bean.setServicename(servicename);
			if( servicename != null)
				f.setServicename("" + servicename);
			else
				f.setServicename(null);
			bean.setName(name);
			if( name != null)
				f.setName("" + name);
			else
				f.setName(null);
			bean.setInitiationdate(initiationdate);
			if( initiationdate != null)
				f.setInitiationdate("" + initiationdate);
			else
				f.setInitiationdate(null);
			bean.setActivationdate(activationdate);
			if( activationdate != null)
				f.setActivationdate("" + activationdate);
			else
				f.setActivationdate(null);
			bean.setModificationdate(modificationdate);
			if( modificationdate != null)
				f.setModificationdate("" + modificationdate);
			else
				f.setModificationdate(null);
			bean.setQosprofile_pe(qosprofile_pe);
			if( qosprofile_pe != null)
				f.setQosprofile_pe("" + qosprofile_pe);
			else
				f.setQosprofile_pe(null);
			bean.setQosprofile_ce(qosprofile_ce);
			if( qosprofile_ce != null)
				f.setQosprofile_ce("" + qosprofile_ce);
			else
				f.setQosprofile_ce(null);
			bean.setState(state);
			if( state != null)
				f.setState("" + state);
			else
				f.setState(null);
			bean.setType(type);
			if( type != null)
				f.setType("" + type);
			else
				f.setType(null);
			bean.setAddressfamily(addressfamily);
			if( addressfamily != null)
				f.setAddressfamily("" + addressfamily);
			else
				f.setAddressfamily(null);
			bean.setVpntopologytype(vpntopologytype);
			if( vpntopologytype != null)
				f.setVpntopologytype("" + vpntopologytype);
			else
				f.setVpntopologytype(null);
			bean.setRcflag(rcflag);
			if( rcflag != null)
				f.setRcflag("" + rcflag);
			else
				f.setRcflag(null);
			bean.setMulticast(multicast);
			if( multicast != null)
				f.setMulticast("" + multicast);
			else
				f.setMulticast(null);
			bean.setParentid(parentid);
			if( parentid != null)
				f.setParentid("" + parentid);
			else
				f.setParentid(null);
			bean.setRtexport(rtexport);
			if( rtexport != null)
				f.setRtexport("" + rtexport);
			else
				f.setRtexport(null);
			bean.setRtimport(rtimport);
			if( rtimport != null)
				f.setRtimport("" + rtimport);
			else
				f.setRtimport(null);
			bean.setComments(comments);
			if( comments != null)
				f.setComments("" + comments);
			else
				f.setComments(null);

			// Set persistent value in request and session to be read through the jsp
			request.setAttribute("L3VPN",bean);
			// The session copy outlives this request and overwrites whatever was stored under
			// "L3VPN" by an earlier request in the same session.
			request.getSession().setAttribute("L3VPN",bean);
			target = "success";			
		} catch (SQLException e) {
			request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
			request.setAttribute( "ERROR_MESSAGE", "jsp.sql.query.error" );
			// String.valueOf turns a null message into "null", and newlines become spaces so the
			// message stays on one line, for example "a\nb" becomes "a b".
			request.setAttribute( "EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' ') );
			target = "failure";			
		} finally {
			try {
				// Errors while closing are swallowed so they cannot replace the forward already
				// chosen or an exception already propagating.
				if (con != null) con.close();
			} catch ( Exception ex ) { ; }
                        
		}
		// Reached after the catch or after success; the early returns above leave before this
		// line.
		return mapping.findForward(target);		
	
	}
	
}
