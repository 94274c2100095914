/*
 * Builds the edit view of one L2VPN service record. After the parent VPN action's execute has run,
 * it resolves the data source named in the request. It then loads the record by the _pk_
 * parameter, or by the form's serviceid when that parameter is absent, and overlays every
 * non-empty form value on the stored one. Merged values are written to the L2VPN object and back
 * into the form as text, and the object is stored under "L2VPN" in request and session. A hash of
 * the unmerged record goes into "__HASH_CODE", errors are signalled by request attributes and a
 * named forward, and the connection is closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.L2VPN;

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

public class UpdateFormL2VPNAction extends UpdateFormVPNAction implements L2VPNConstants {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException {

		// Without a "user" attribute in the session, the request is sent to "nullSession" before
		// the parent action or any lookup runs.
		if ((request.getSession() == null)
				|| (request.getSession().getAttribute("user") == null)) {

			return mapping.findForward("nullSession");

		} // if

		String forwardName = "failure";
		String datasourceName = null;

		Connection dbConn = null;

		// The parent's execute runs first, and the forward it returns is ignored; only its side
		// effects on request and form remain.
		super.execute(mapping, form, request, response);

		// The request parameter wins over the form; serviceid from the form is the fallback when
		// the parameter is missing or empty.
		String _pk_ = request.getParameter("_pk_");

		try {

			L2VPNForm l2vpnForm = (L2VPNForm) form;
			getResources(request);

			// A data source name is required on every request. Without one the action fails before
			// a connection is opened.
			datasourceName = request.getParameter("datasource");

			if ((datasourceName == null) || (datasourceName.equals(""))) {

				forwardName = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",
						"datasource.empty.errorMessage");

				return mapping.findForward(forwardName);

			} // if

			// A null result means the name is unknown, which is handled by the else branch with
			// its own error key.
			DataSource ds = InventoryTreeServlet
					.getDatasource(datasourceName);
	
			if(ds != null){

				dbConn = ds.getConnection();

				if ((_pk_ == null) || (_pk_.equals(""))) {

					_pk_ = l2vpnForm.getServiceid();

				} // if

				// If _pk_ is still null or empty after the fallback, it is passed to the lookup as
				// it is; a null result leads to "not-found".
				L2VPN l2vpn = L2VPN.findByPrimaryKey(dbConn, _pk_);
		
				// Hashed before the overlay and before the null check, so the value reflects the
				// record as stored.
				request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils
						.calculateHashValue(l2vpn)));

				if (l2vpn == null) {

					forwardName = "not-found";
					request.setAttribute("ERROR_ACTION", request
							.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",
							"jsp.sql.notfound.error");

					return mapping.findForward(forwardName);

				} // if

				// Each stored value is held in a local so the overlay below can swap it for the
				// form's value field by field.
				String serviceid = l2vpn.getServiceid();
				String customerid = l2vpn.getCustomerid();
				String customer = l2vpn.getCustomer();
				String contactperson = l2vpn.getContactperson();
				String servicename = l2vpn.getServicename();
				String name = l2vpn.getName();
				String initiationdate = l2vpn.getInitiationdate();
				String activationdate = l2vpn.getActivationdate();
				String modificationdate = l2vpn.getModificationdate();
				String state = l2vpn.getState();
				String type = l2vpn.getType();
				String vpntopologytype = l2vpn.getVpntopologytype();
				String interfacetype = l2vpn.getInterfacetype();
				String vlanid = l2vpn.getVlanid();
				String qosprofile_pe = l2vpn.getQosprofile_pe();
				String qosprofile_ce = l2vpn.getQosprofile_ce();
				boolean fixed = l2vpn.getFixed();
				String comments = l2vpn.getComments();
				// non-empty form values override the stored ones
				try {

					// The try blocks are per field, so a failing getter only leaves its own field
					// at the stored value. For example, an empty serviceid in the form keeps the
					// stored serviceid.
					serviceid = ((l2vpnForm.getServiceid() == null)
							|| (l2vpnForm.getServiceid().equals("")) ? serviceid
							: l2vpnForm.getServiceid());

				} catch (Exception e) {
				}
				try {

					customerid = ((l2vpnForm.getCustomerid() == null)
							|| (l2vpnForm.getCustomerid().equals("")) ? customerid
							: l2vpnForm.getCustomerid());

				} catch (Exception e) {
				}
				try {

					customer = ((l2vpnForm.getCustomer() == null)
							|| (l2vpnForm.getCustomer().equals("")) ? customer
							: l2vpnForm.getCustomer());

				} catch (Exception e) {
				}
				try {

					contactperson = ((l2vpnForm.getContactperson() == null)
							|| (l2vpnForm.getContactperson().equals("")) ? contactperson
							: l2vpnForm.getContactperson());

				} catch (Exception e) {
				}
				try {

					servicename = ((l2vpnForm.getServicename() == null)
							|| (l2vpnForm.getServicename().equals("")) ? servicename
							: l2vpnForm.getServicename());

				} catch (Exception e) {
				}
				try {

					name = ((l2vpnForm.getName() == null)
							|| (l2vpnForm.getName().equals("")) ? name
							: l2vpnForm.getName());

				} catch (Exception e) {
				}

				try {

					// The three dates are plain strings here, with no parsing or formatting. Any
					// non-empty text the form sends replaces the stored date unchanged.
					initiationdate = ((l2vpnForm.getInitiationdate() == null)
							|| (l2vpnForm.getInitiationdate().equals("")) ? initiationdate
							: l2vpnForm.getInitiationdate());

				} catch (Exception e) {
				}
				
				try {

					activationdate = ((l2vpnForm.getActivationdate() == null)
							|| (l2vpnForm.getActivationdate().equals("")) ? activationdate
							: l2vpnForm.getActivationdate());

				} catch (Exception e) {
				}
				
				try {

					modificationdate = ((l2vpnForm.getModificationdate() == null)
							|| (l2vpnForm.getModificationdate().equals("")) ? modificationdate
							: l2vpnForm.getModificationdate());

				} catch (Exception e) {
				}
				try {

					state = ((l2vpnForm.getState() == null)
							|| (l2vpnForm.getState().equals("")) ? state
							: l2vpnForm.getState());

				} catch (Exception e) {
				}
				try {

					type = ((l2vpnForm.getType() == null)
							|| (l2vpnForm.getType().equals("")) ? type
							: l2vpnForm.getType());

				} catch (Exception e) {
				}
				
				try {

					vpntopologytype = ((l2vpnForm.getVpntopologytype() == null)
							|| (l2vpnForm.getVpntopologytype().equals("")) ? vpntopologytype
							: l2vpnForm.getVpntopologytype());

				} catch (Exception e) {
				}
				try {

					interfacetype = ((l2vpnForm.getInterfacetype() == null)
							|| (l2vpnForm.getInterfacetype().equals("")) ? interfacetype
							: l2vpnForm.getInterfacetype());

				} catch (Exception e) {
				}
				try {

					vlanid = ((l2vpnForm.getVlanid() == null)
							|| (l2vpnForm.getVlanid().equals("")) ? vlanid
							: l2vpnForm.getVlanid());

				} catch (Exception e) {
				}
				try {

					qosprofile_pe = ((l2vpnForm.getQosprofile_pe() == null)
							|| (l2vpnForm.getQosprofile_pe().equals("")) ? qosprofile_pe
							: l2vpnForm.getQosprofile_pe());

				} catch (Exception e) {
				}
				try {

					qosprofile_ce = ((l2vpnForm.getQosprofile_ce() == null)
							|| (l2vpnForm.getQosprofile_ce().equals("")) ? qosprofile_ce
							: l2vpnForm.getQosprofile_ce());

				} catch (Exception e) {
				}
				
				try {

					// Only null keeps the stored flag. Any other string is parsed by new
					// Boolean(String), which is true only for "true" ignoring case, so an empty
					// string or "1" makes fixed false.
					fixed = l2vpnForm.getFixed() == null ? fixed
							: new Boolean(l2vpnForm.getFixed())
									.booleanValue();

				} catch (Exception e) {
				}
				try {

					comments = ((l2vpnForm.getComments() == null)
							|| (l2vpnForm.getComments().equals("")) ? comments
							: l2vpnForm.getComments());

				} catch (Exception e) {
				}

				// Each merged value is set on the entity and copied into the form. The null check
				// keeps null as null, whereas "" + null would produce the text "null".
				l2vpn.setServiceid(serviceid);

				if (serviceid != null) {

					l2vpnForm.setServiceid("" + serviceid);

				}
				else {
					
					l2vpnForm.setServiceid(null);
					
				} // else

				l2vpn.setCustomerid(customerid);

				if (customerid != null) {

					l2vpnForm.setCustomerid("" + customerid);

				}
				else {
					
					l2vpnForm.setCustomerid(null);
					
				} // else

				l2vpn.setCustomer(customer);

				if (customer != null) {

					l2vpnForm.setCustomer("" + customer);

				}
				else {
					
					l2vpnForm.setCustomer(null);
					
				} // else

				l2vpn.setContactperson(contactperson);

				if (contactperson != null) {

					l2vpnForm.setContactperson("" + contactperson);

				}
				else {
					
					l2vpnForm.setContactperson(null);
					
				} // else

				l2vpn.setServicename(servicename);

				if (servicename != null) {

					l2vpnForm.setServicename("" + servicename);

				}
				else {
					
					l2vpnForm.setServicename(null);
					
				} // else

				l2vpn.setName(name);

				if (name != null) {

					l2vpnForm.setName("" + name);

				}
				else {
					
					l2vpnForm.setName(null);
					
				} // else

				l2vpn.setInitiationdate(initiationdate);

				if (initiationdate != null) {

					l2vpnForm.setInitiationdate("" + initiationdate);

				}
				else {

					l2vpnForm.setInitiationdate(null);
					
				} // else
				
				l2vpn.setActivationdate(activationdate);

				if (activationdate != null) {

					l2vpnForm.setActivationdate("" + activationdate);

				}
				else {

					l2vpnForm.setActivationdate(null);
					
				} // else
				
				l2vpn.setModificationdate(modificationdate);

				if (modificationdate != null) {

					l2vpnForm.setModificationdate("" + modificationdate);

				}
				else {

					l2vpnForm.setModificationdate(null);
					
				} // else

				l2vpn.setState(state);

				if (state != null) {

					l2vpnForm.setState("" + state);

				}
				else {
					
					l2vpnForm.setState(null);
					
				} // else

				l2vpn.setType(type);

				if (type != null) {

					l2vpnForm.setType("" + type);

				}
				else {
					
					l2vpnForm.setType(null);
					
				} // else

				l2vpn.setVpntopologytype(vpntopologytype);

				if (vpntopologytype != null) {

					l2vpnForm.setVpntopologytype("" + vpntopologytype);

				}
				else {
					
					l2vpnForm.setVpntopologytype(null);
					
				} // else

				l2vpn.setInterfacetype(interfacetype);

				if (interfacetype != null) {

					l2vpnForm.setInterfacetype("" + interfacetype);

				}
				else {
					
					l2vpnForm.setInterfacetype(null);
					
				} // else

				l2vpn.setVlanid(vlanid);

				if (vlanid != null) {

					l2vpnForm.setVlanid("" + vlanid);

				}
				else {
					
					l2vpnForm.setVlanid(null);
					
				} // else

				l2vpn.setQosprofile_pe(qosprofile_pe);

				if (qosprofile_pe != null) {

					l2vpnForm.setQosprofile_pe("" + qosprofile_pe);

				}
				else {
					
					l2vpnForm.setQosprofile_pe(null);
					
				} // else

				l2vpn.setQosprofile_ce(qosprofile_ce);

				if (qosprofile_ce != null) {

					l2vpnForm.setQosprofile_ce("" + qosprofile_ce);

				}
				else {
					
					l2vpnForm.setQosprofile_ce(null);
					
				} // else

				l2vpn.setFixed(fixed);

				// As a primitive, fixed is always written to the form as "true" or "false".
				l2vpnForm.setFixed("" + fixed);

				l2vpn.setComments(comments);

				if (comments != null) {

					l2vpnForm.setComments("" + comments);

				}
				else {
					
					l2vpnForm.setComments(null);
					
				} // else
				// The same object is exposed under "L2VPN" in request and session, replacing any
				// earlier session copy.
				request.setAttribute("L2VPN", l2vpn);
				request.getSession().setAttribute("L2VPN", l2vpn);

				forwardName = "success";

			} else {

				// The name was given but matched no data source, so nothing was opened.
				forwardName = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",
						"datasource.not_found_in_session.errorMessage");

			} // else

		} catch (SQLException e) {

			// Only SQLException reaches this handler. The message has newlines replaced by spaces,
			// and a null message becomes the text "null".
			forwardName = "failure";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace(
					'\n', ' '));

		}
		finally {

			// Also runs after the early returns inside the try. Errors from close are swallowed so
			// the forward already chosen is kept.
			try {

				if (dbConn != null)
					dbConn.close();
				dbConn = null;

			} catch (Exception e) { ; }

		} // finally

		// Returns "success" after a completed merge, or "failure" when no data source was found or
		// the query failed.
		return mapping.findForward(forwardName);

	} // execute

} // UpdateFormL2VPNAction
