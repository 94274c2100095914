package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.L2AccessFlow;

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
* Update form action for L2AccessFlow inventory object.
* Loads the object, merges the form values into it and forwards to success, failure,
* not-found or nullSession.
*
*/
public class UpdateFormL2AccessFlowAction extends UpdateFormAccessFlowAction 
	implements L2AccessFlowConstants {
	
	/**
	 * Runs the parent action first on the same mapping, form, request and response, then discards
	 * its forward. Only the forward chosen here is returned. Request attributes with the same
	 * names set by the parent are overwritten below.
	 */
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException,ParseException {
			
		//** Checks the user session **//
		if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null)) {
			// Stays "failure" unless an L2AccessFlow is found and merged.
			String forward_action = "failure";
			Connection db = null;

			super.execute(mapping, form, request, response);

			String primary_key = null;
			// A non-empty "_pk_" request parameter takes precedence over the service id held by
			// the form. An empty string counts as absent.
			String _pk_ = request.getParameter("_pk_");
			if ((_pk_ != null) && !_pk_.equals("")) {
				primary_key = _pk_;
			} //** End of if ((_pk_ != null) && !_pk_.equals("")) **//

			try {
				L2AccessFlowForm l2flowForm = (L2AccessFlowForm)form;
				getResources(request);

				String datasource = request.getParameter("datasource");
				if ((datasource == null) || datasource.equals("")) {
					forward_action = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					return mapping.findForward(forward_action);
				} //** End of if ((datasource == null) || datasource.equals("")) **//

				DataSource dataSource = InventoryTreeServlet.getDatasource(datasource);
				if (dataSource != null) {
					db = dataSource.getConnection();

					//** Falls back to the key held by the form **//
					if ((primary_key == null) || primary_key.equals("")) {
						// The service id from the form is the key only when "_pk_" is missing or
						// empty.
						primary_key = l2flowForm.getServiceid();
					}
					//** Searches the requested object in the datastore **//
					L2AccessFlow l2AccessFlow = null;
					l2AccessFlow = L2AccessFlow.findByPrimaryKey(db, primary_key);
					// The hash is computed before the form values are merged, so it reflects the
					// stored object rather than the edited one.
					request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(l2AccessFlow)));
					//** End of searching the requested object in the datastore **//

					if (l2AccessFlow != null) {
						String serviceid = l2AccessFlow.getServiceid();
						String customerid = l2AccessFlow.getCustomerid();
						String customer = l2AccessFlow.getCustomer();
						String servicename = l2AccessFlow.getServicename();
						String name = l2AccessFlow.getName();
						String vpnname = l2AccessFlow.getVpnname();
						// Dates are kept as strings and passed through unparsed in both
						// directions.
						String initiationdate = l2AccessFlow.getInitiationdate();
						String activationdate = l2AccessFlow.getActivationdate();
						String modificationdate = l2AccessFlow.getModificationdate();
						String state = l2AccessFlow.getState();
						String type = l2AccessFlow.getType();
						String contactperson = l2AccessFlow.getContactperson();
						String comments = l2AccessFlow.getComments();
						String siteid = l2AccessFlow.getSiteid();
						String vlanid = l2AccessFlow.getVlanid();
						String pe_status = l2AccessFlow.getPe_status();
						String ce_status = l2AccessFlow.getCe_status();
						String accessnw_status = l2AccessFlow.getAccessnw_status();
						String asbr_status = l2AccessFlow.getAsbr_status();
						boolean vlanmapping = l2AccessFlow.getVlanmapping();
						String interfacetype = l2AccessFlow.getInterfacetype();

						try {
							// Each string field follows the same rule. A null or empty form value
							// keeps the stored value, so none of these fields can be cleared to
							// empty through the form. A getter that throws is ignored and the
							// stored value is kept.
							serviceid = ((l2flowForm.getServiceid() != null) && !l2flowForm.getServiceid().equals("")) ? l2flowForm.getServiceid() : serviceid;
						} catch (Exception ignore) {} //** End of try **//
						try {
							customerid = ((l2flowForm.getCustomerid() != null) && !l2flowForm.getCustomerid().equals("")) ? l2flowForm.getCustomerid() : customerid;
						} catch (Exception ignore) {} //** End of try **//
						try {
							customer = ((l2flowForm.getCustomer() != null) && !l2flowForm.getCustomer().equals("")) ? l2flowForm.getCustomer() : customer;
						} catch (Exception ignore) {} //** End of try **//
						try {
							servicename = ((l2flowForm.getServicename() != null) && !l2flowForm.getServicename().equals("")) ? l2flowForm.getServicename() : servicename;
						} catch (Exception ignore) {} //** End of try **//
						try {
							name = ((l2flowForm.getName() != null) && !l2flowForm.getName().equals("")) ? l2flowForm.getName() : name;
						} catch (Exception ignore) {} //** End of try **//
						try {
							vpnname = ((l2flowForm.getVpnname() != null) && !l2flowForm.getVpnname().equals("")) ? l2flowForm.getVpnname() : vpnname;
						} catch (Exception ignore) {} //** End of try **//
						try {
							initiationdate = ((l2flowForm.getInitiationdate() != null) && !l2flowForm.getInitiationdate().equals("")) ? l2flowForm.getInitiationdate() : initiationdate;
						} catch (Exception ignore) {} //** End of try **//
						try {
							activationdate = ((l2flowForm.getActivationdate() != null) && !l2flowForm.getActivationdate().equals("")) ? l2flowForm.getActivationdate() : activationdate;
						} catch (Exception ignore) {} //** End of try **//
						try {
							modificationdate = ((l2flowForm.getModificationdate() != null) && !l2flowForm.getModificationdate().equals("")) ? l2flowForm.getModificationdate() : modificationdate;
						} catch (Exception ignore) {} //** End of try **//
						try {
							state = ((l2flowForm.getState() != null) && !l2flowForm.getState().equals("")) ? l2flowForm.getState() : state;
						} catch (Exception ignore) {} //** End of try **//
						try {
							type = ((l2flowForm.getType() != null) && !l2flowForm.getType().equals("")) ? l2flowForm.getType() : type;
						} catch (Exception ignore) {} //** End of try **//
						try {
							contactperson = ((l2flowForm.getContactperson() != null) && !l2flowForm.getContactperson().equals("")) ? l2flowForm.getContactperson() : contactperson;
						} catch (Exception ignore) {} //** End of try **//
						try {
							comments = ((l2flowForm.getComments() != null) && !l2flowForm.getComments().equals("")) ? l2flowForm.getComments() : comments;
						} catch (Exception ignore) {} //** End of try **//
						try {
							siteid = ((l2flowForm.getSiteid() != null) && !l2flowForm.getSiteid().equals("")) ? l2flowForm.getSiteid() : siteid;
						} catch (Exception ignore) {} //** End of try **//
						try {
							vlanid = ((l2flowForm.getVlanid() != null) && !l2flowForm.getVlanid().equals("")) ? l2flowForm.getVlanid() : vlanid;
						} catch (Exception ignore) {} //** End of try **//
						try {
							pe_status = ((l2flowForm.getPe_status() != null) && !l2flowForm.getPe_status().equals("")) ? l2flowForm.getPe_status() : pe_status;
						} catch (Exception ignore) {} //** End of try **//
						try {
							ce_status = ((l2flowForm.getCe_status() != null) && !l2flowForm.getCe_status().equals("")) ? l2flowForm.getCe_status() : ce_status;
						} catch (Exception ignore) {} //** End of try **//
						try {
							accessnw_status = ((l2flowForm.getAccessnw_status() != null) && !l2flowForm.getAccessnw_status().equals("")) ? l2flowForm.getAccessnw_status() : accessnw_status;
						} catch (Exception ignore) {} //** End of try **//
						try {
							asbr_status = ((l2flowForm.getAsbr_status() != null) && !l2flowForm.getAsbr_status().equals("")) ? l2flowForm.getAsbr_status() : asbr_status;
						} catch (Exception ignore) {} //** End of try **//
						try {
							// Unlike the string fields, only null keeps the stored value here.
							// Boolean's string constructor yields true only for "true" in any
							// letter case. So "yes", "1" or an empty string all set the mapping to
							// false rather than keeping the stored flag.
							vlanmapping = ((l2flowForm.getVlanmapping() != null)) ? (new Boolean(l2flowForm.getVlanmapping())).booleanValue() : vlanmapping;
						} catch (Exception ignore) {} //** End of try **//
						try {
							interfacetype = ((l2flowForm.getInterfacetype() != null) && !l2flowForm.getInterfacetype().equals("")) ? l2flowForm.getInterfacetype() : interfacetype;
						} catch (Exception ignore) {} //** End of try **//

						// Every merged value is written to both the object and the form, so the
						// redisplayed page shows exactly what was applied. A null stays null in
						// the form rather than becoming the text "null".
						l2AccessFlow.setServiceid(serviceid);
						if (serviceid != null) {
							l2flowForm.setServiceid("" + serviceid);
						} //** End of if (serviceid != null) **//
						else {
							l2flowForm.setServiceid(null);
						} //** End of else **//

						l2AccessFlow.setCustomerid(customerid);
						if (customerid != null) {
							l2flowForm.setCustomerid("" + customerid);
						} //** End of if (customerid != null) **//
						else {
							l2flowForm.setCustomerid(null);
						} //** End of else **//

						l2AccessFlow.setCustomer(customer);
						if (customer != null) {
							l2flowForm.setCustomer("" + customer);
						} //** End of if (customer != null) **//
						else {
							l2flowForm.setCustomer(null);
						} //** End of else **//

						l2AccessFlow.setServicename(servicename);
						if (servicename != null) {
							l2flowForm.setServicename("" + servicename);
						} //** End of if (servicename != null) **//
						else {
							l2flowForm.setServicename(null);
						} //** End of else **//

						l2AccessFlow.setName(name);
						if (name != null) {
							l2flowForm.setName("" + name);
						} //** End of if (name != null) **//
						else {
							l2flowForm.setName(null);
						} //** End of else **//

						l2AccessFlow.setVpnname(vpnname);
						if (vpnname != null) {
							l2flowForm.setVpnname("" + vpnname);
						} //** End of if (vpnname != null) **//
						else {
							l2flowForm.setVpnname(null);
						} //** End of else **//

						l2AccessFlow.setInitiationdate(initiationdate);
						if (initiationdate != null) {
							l2flowForm.setInitiationdate("" + initiationdate);
						} //** End of if (initiationdate != null) **//
						else {
							l2flowForm.setInitiationdate(null);
						} //** End of else **//

						l2AccessFlow.setActivationdate(activationdate);
						if (activationdate != null) {
							l2flowForm.setActivationdate("" + activationdate);
						} //** End of if (activationdate != null) **//
						else {
							l2flowForm.setActivationdate(null);
						} //** End of else **//

						l2AccessFlow.setModificationdate(modificationdate);
						if (modificationdate != null) {
							l2flowForm.setModificationdate("" + modificationdate);
						} //** End of if (modificationdate != null) **//
						else {
							l2flowForm.setModificationdate(null);
						} //** End of else **//

						l2AccessFlow.setState(state);
						if (state != null) {
							l2flowForm.setState("" + state);
						} //** End of if (state != null) **//
						else {
							l2flowForm.setState(null);
						} //** End of else **//

						l2AccessFlow.setType(type);
						if (type != null) {
							l2flowForm.setType("" + type);
						} //** End of if (type != null) **//
						else {
							l2flowForm.setType(null);
						} //** End of else **//

						l2AccessFlow.setContactperson(contactperson);
						if (contactperson != null) {
							l2flowForm.setContactperson("" + contactperson);
						} //** End of if (contactperson != null) **//
						else {
							l2flowForm.setContactperson(null);
						} //** End of else **//

						l2AccessFlow.setComments(comments);
						if (comments != null) {
							l2flowForm.setComments("" + comments);
						} //** End of if (comments != null) **//
						else {
							l2flowForm.setComments(null);
						} //** End of else **//

						l2AccessFlow.setSiteid(siteid);
						if (siteid != null) {
							l2flowForm.setSiteid("" + siteid);
						} //** End of if (siteid != null) **//
						else {
							l2flowForm.setSiteid(null);
						} //** End of else **//

						l2AccessFlow.setVlanid(vlanid);
						if (vlanid != null) {
							l2flowForm.setVlanid("" + vlanid);
						} //** End of if (vlanid != null) **//
						else {
							l2flowForm.setVlanid(null);
						} //** End of else **//

						l2AccessFlow.setPe_status(pe_status);
						if (pe_status != null) {
							l2flowForm.setPe_status("" + pe_status);
						} //** End of if (pe_status != null) **//
						else {
							l2flowForm.setPe_status(null);
						} //** End of else **//

						l2AccessFlow.setCe_status(ce_status);
						if (ce_status != null) {
							l2flowForm.setCe_status("" + ce_status);
						} //** End of if (ce_status != null) **//
						else {
							l2flowForm.setCe_status(null);
						} //** End of else **//

						l2AccessFlow.setAccessnw_status(accessnw_status);
						if (accessnw_status != null) {
							l2flowForm.setAccessnw_status("" + accessnw_status);
						} //** End of if (accessnw_status != null) **//
						else {
							l2flowForm.setAccessnw_status(null);
						} //** End of else **//

						l2AccessFlow.setAsbr_status(asbr_status);
						if (asbr_status != null) {
							l2flowForm.setAsbr_status("" + asbr_status);
						} //** End of if (asbr_status != null) **//
						else {
							l2flowForm.setAsbr_status(null);
						} //** End of else **//

						l2AccessFlow.setVlanmapping(vlanmapping);
						// The form always receives "true" or "false" here, never null.
						l2flowForm.setVlanmapping("" + vlanmapping);

						l2AccessFlow.setInterfacetype(interfacetype);
						if (interfacetype != null) {
							l2flowForm.setInterfacetype("" + interfacetype);
						} //** End of if (interfacetype != null) **//
						else {
							l2flowForm.setInterfacetype(null);
						} //** End of else **//

						// Also kept in the session under the same name, so a later request can
						// pick up the merged object.
						request.setAttribute("L2AccessFlow", l2AccessFlow);
						request.getSession().setAttribute("L2AccessFlow", l2AccessFlow);
						forward_action = "success";
					} //** End of if (l2AccessFlow != null) **//
					else {
						request.setAttribute("ERROR_ACTION", request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
						// Returns directly, but the finally block still closes the connection.
						return mapping.findForward("not-found");
					} //** End of else **//
				} //** End of if (dataSource != null) **//
				else {
					// Reached when the named datasource cannot be resolved. No connection is
					// opened on this path.
					forward_action = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				} //** End of else **//
			} catch (SQLException e) {
				forward_action = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// Newlines are flattened so the message stays on one line when shown.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
			} finally {
				// A failure while closing is ignored so it cannot replace the forward already
				// chosen.
				try {
				if (db != null) {
					db.close();
				} //** End of if (db != null) **//
				} catch (Exception ignore) {} //** End of try **//
			} //** End of finally **//

			return mapping.findForward(forward_action);
		}
		else {
			//** User session is missing, do nothing **//
			return mapping.findForward("nullSession");
		} //** End of else **//
	} //** End of execute(ActionMapping, ActionForm, HttpServletRequest, HttpServletResponse) **//
} //** End of class UpdateFormL2AccessFlowAction **//
