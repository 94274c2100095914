/*
 * Prepares the edit form for one stored L3 access flow record in a Struts web flow. It first
 * checks that the session holds a user, then runs the parent access-flow form action. Next it
 * opens a connection from the datasource named in the request and loads the record by key. Every
 * non-empty form value is laid over the stored value, and the merged result is copied back into
 * both the record and the form. The record is then published under "Sh_L3AccessFlow" in session
 * and request for the view. Each failure sets ERROR_ACTION and ERROR_MESSAGE request attributes
 * and picks a named forward, and the finally block closes any connection that was opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_L3AccessFlow;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Reuses the parent access-flow form action for its shared work and adds the L3-specific fields
 * (site, VLAN, addressing, QoS and the rest) on top.
 */
public class UpdateFormSh_L3AccessFlowAction extends UpdateFormSh_AccessFlowAction implements Sh_L3AccessFlowConstants {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException {
		HttpSession session = request.getSession();
		
		// getSession() with no argument creates a session when none exists, so in practice the
		// "user" attribute is the real login gate.
		if (session == null || session.getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}
		String forward = "failure";
		Connection dbcon = null;
		// The parent runs before any datasource lookup, so its effects happen even when this
		// action later fails. Its returned forward is discarded, and only this method's forward
		// decides the view.
		super.execute(mapping, form, request, response);
		
		// The key comes from the request first. When it is missing or empty, the form's service id
		// is used instead.
		String _pk_ = request.getParameter("_pk_");

		try {

			// Extract attributes we will need
			Sh_L3AccessFlowForm crfForm = (Sh_L3AccessFlowForm) form;

			// Look up the message resources for this request.
			getResources(request);


			// The datasource name is required, and an empty string is treated the same as a
			// missing parameter.
			String datasourceName = request.getParameter("datasource");
			if (datasourceName == null || datasourceName.equals("")) {
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(forward);
			} else {
				// Get DataSource by name
				DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
				if (ds != null) {
					// The connection opened here is closed in the finally block on every path,
					// including the early returns below.
					dbcon = ds.getConnection();
					// Example: a request with no _pk_ whose form carries service id "S1" is looked
					// up by "S1".
					if (_pk_ == null || _pk_.equals(""))
					_pk_ = crfForm.getServiceid();
					Sh_L3AccessFlow crf = Sh_L3AccessFlow.findByPrimaryKey(dbcon, _pk_);
					
					// The hash is computed from the record as loaded, before any form value is
					// merged into it, and stored as a string under __HASH_CODE.
					request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(crf)));
					// The not-found path returns a forward, but the finally block still closes the
					// connection first.
					if (crf == null) {
						request.setAttribute("ERROR_ACTION", request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
						return mapping.findForward("not-found");
					}
					// These locals start as the stored values and end as the merged values that
					// get written back.
					String oldVal_serviceid = crf.getServiceid();
					String oldVal_customerid = crf.getCustomerid();
					String oldVal_servicename = crf.getServicename();
					String oldVal_initiationdate = crf.getInitiationdate();
					String oldVal_activationdate = crf.getActivationdate();
					String oldVal_modificationdate = crf.getModificationdate();
					String oldVal_state = crf.getState();
					String oldVal_type = crf.getType();
					String oldVal_contactperson = crf.getContactperson();
					String oldVal_comments = crf.getComments();
					String oldVal_marker = crf.getMarker();
					String oldVal_uploadstatus = crf.getUploadstatus();
					String oldVal_dbprimarykey = crf.getDbprimarykey();

					String oldVal_siteid = crf.getSiteid();
					String oldVal_vlanid = crf.getVlanid();
					String oldVal_pe_status = crf.getPe_status();
					String oldVal_ce_status = crf.getCe_status();
					String oldVal_accessnw_status = crf.getAccessnw_status();
					String oldVal_ipnet = crf.getIpnet();
					String oldVal_netmask = crf.getNetmask();
					String oldVal_domain_id = crf.getDomain_id();
					String oldVal_mdtdata = crf.getMdtdata();
					String oldVal_loopaddr = crf.getLoopaddr();
					String oldVal_rp = crf.getRp();
					// The QoS flag is a primitive boolean on the record but a String on the form,
					// so it is merged differently below.
					boolean oldVal_ce_based_qos = crf.getCe_based_qos();
					String oldVal_addressfamily = crf.getAddressfamily();

					// Non-empty form values replace the stored ones
					try {
						// Each field has its own try block, so an exception from one getter leaves
						// that field at its stored value and does not stop the others. Example: if
						// the stored name is "VPN-A", a form name of "" keeps "VPN-A", while
						// "VPN-B" replaces it.
						if (crfForm.getServiceid() != null && !crfForm.getServiceid().equals("")) oldVal_serviceid = crfForm.getServiceid();
					} catch (Exception e) {
					}
					try {
						if (crfForm.getCustomerid() != null && !crfForm.getCustomerid().equals("")) oldVal_customerid = crfForm.getCustomerid();
					} catch (Exception e) {
					}
					try {
						if (crfForm.getServicename() != null && !crfForm.getServicename().equals("")) oldVal_servicename = crfForm.getServicename();
					} catch (Exception e) {
					}
					try {
						if (crfForm.getInitiationdate() != null && !crfForm.getInitiationdate().equals("")) oldVal_initiationdate = crfForm.getInitiationdate();
					} catch (Exception e) {
					}
					try {
						if (crfForm.getActivationdate() != null && !crfForm.getActivationdate().equals("")) oldVal_activationdate = crfForm.getActivationdate();
					} catch (Exception e) {
					}
					try {
						if (crfForm.getModificationdate() != null && !crfForm.getModificationdate().equals("")) oldVal_modificationdate = crfForm.getModificationdate();
					} catch (Exception e) {
					}
					try {
						if (crfForm.getState() != null && !crfForm.getState().equals("")) oldVal_state = crfForm.getState();
					} catch (Exception e) {
					}
					try {
						if (crfForm.getType() != null && !crfForm.getType().equals("")) oldVal_type = crfForm.getType();
					} catch (Exception e) {
					}
					try {
						if (crfForm.getContactperson() != null && !crfForm.getContactperson().equals("")) oldVal_contactperson = crfForm.getContactperson();
					} catch (Exception e) {
					}
					try {
						if (crfForm.getComments() != null && !crfForm.getComments().equals("")) oldVal_comments = crfForm.getComments();
					} catch (Exception e) {
					}
					try {
						if (crfForm.getMarker() != null && !crfForm.getMarker().equals("")) oldVal_marker = crfForm.getMarker();
					} catch (Exception e) {
					}
					try {
						if (crfForm.getUploadstatus() != null && !crfForm.getUploadstatus().equals("")) oldVal_uploadstatus = crfForm.getUploadstatus();
					} catch (Exception e) {
					}
					try {
						if (crfForm.getDbprimarykey() != null && !crfForm.getDbprimarykey().equals("")) oldVal_dbprimarykey = crfForm.getDbprimarykey();
					} catch (Exception e) {
					}
					try {
						if (crfForm.getSiteid() != null && !crfForm.getSiteid().equals("")) oldVal_siteid = crfForm.getSiteid();
					} catch (Exception e) {
					}
					try {
						if (crfForm.getVlanid() != null && !crfForm.getVlanid().equals("")) oldVal_vlanid = crfForm.getVlanid();
					} catch (Exception e) {
					}
					try {
						if (crfForm.getPe_status() != null && !crfForm.getPe_status().equals("")) oldVal_pe_status = crfForm.getPe_status();
					} catch (Exception e) {
					}
					try {
						if (crfForm.getCe_status() != null && !crfForm.getCe_status().equals("")) oldVal_ce_status = crfForm.getCe_status();
					} catch (Exception e) {
					}
					try {
						if (crfForm.getAccessnw_status() != null && !crfForm.getAccessnw_status().equals("")) oldVal_accessnw_status = crfForm.getAccessnw_status();
					} catch (Exception e) {
					}
					try {
						if (crfForm.getIpnet() != null && !crfForm.getIpnet().equals("")) oldVal_ipnet = crfForm.getIpnet();
					} catch (Exception e) {
					}
					try {
						if (crfForm.getNetmask() != null && !crfForm.getNetmask().equals("")) oldVal_netmask = crfForm.getNetmask();
					} catch (Exception e) {
					}
					try {
						if (crfForm.getDomain_id() != null && !crfForm.getDomain_id().equals("")) oldVal_domain_id = crfForm.getDomain_id();
					} catch (Exception e) {
					}
					try {
						if (crfForm.getMdtdata() != null && !crfForm.getMdtdata().equals("")) oldVal_mdtdata = crfForm.getMdtdata();
					} catch (Exception e) {
					}
					try {
						if (crfForm.getLoopaddr() != null && !crfForm.getLoopaddr().equals("")) oldVal_loopaddr = crfForm.getLoopaddr();
					} catch (Exception e) {
					}
					try {
						if (crfForm.getRp() != null && !crfForm.getRp().equals("")) oldVal_rp = crfForm.getRp();
					} catch (Exception e) {
					}

					try {
						// Unlike the string fields, any non-null value replaces the stored flag,
						// even an empty one. new Boolean(s) is true only for "true" in any letter
						// case, so "", "yes" or "1" all give false.
						if (crfForm.getCe_based_qos() != null) {
							oldVal_ce_based_qos = new Boolean(crfForm.getCe_based_qos()).booleanValue();
						}
					} catch (Exception e) {
					}
					try {
						if (crfForm.getAddressfamily() != null && !crfForm.getAddressfamily().equals("")) oldVal_addressfamily = crfForm.getAddressfamily();
					} catch (Exception e) {
					}
					// The null branch is needed because "" + null would put the text "null" into
					// the form. Non-null values are copied as strings.
					crf.setServiceid(oldVal_serviceid);
					if (oldVal_serviceid != null) {
						crfForm.setServiceid("" + oldVal_serviceid);
					} else {
						crfForm.setServiceid(null);
					}
					crf.setCustomerid(oldVal_customerid);
					if (oldVal_customerid != null) {
						crfForm.setCustomerid("" + oldVal_customerid);
					} else {
						crfForm.setCustomerid(null);
					}
					crf.setServicename(oldVal_servicename);
					if (oldVal_servicename != null) {
						crfForm.setServicename("" + oldVal_servicename);
					} else {
						crfForm.setServicename(null);
					}
					crf.setInitiationdate(oldVal_initiationdate);
					if (oldVal_initiationdate != null) {
						crfForm.setInitiationdate("" + oldVal_initiationdate);
					} else {
						crfForm.setInitiationdate(null);
					}
					crf.setActivationdate(oldVal_activationdate);
					if (oldVal_activationdate != null) {
						crfForm.setActivationdate("" + oldVal_activationdate);
					} else {
						crfForm.setActivationdate(null);
					}
					crf.setModificationdate(oldVal_modificationdate);
					if (oldVal_modificationdate != null) {
						crfForm.setModificationdate("" + oldVal_modificationdate);
					} else {
						crfForm.setModificationdate(null);
					}
					crf.setState(oldVal_state);
					if (oldVal_state != null) {
						crfForm.setState("" + oldVal_state);
					} else {
						crfForm.setState(null);
					}
					crf.setType(oldVal_type);
					if (oldVal_type != null) {
						crfForm.setType("" + oldVal_type);
					} else {
						crfForm.setType(null);
					}
					crf.setContactperson(oldVal_contactperson);
					if (oldVal_contactperson != null) {
						crfForm.setContactperson("" + oldVal_contactperson);
					} else {
						crfForm.setContactperson(null);
					}
					crf.setComments(oldVal_comments);
					if (oldVal_comments != null) {
						crfForm.setComments("" + oldVal_comments);
					} else {
						crfForm.setComments(null);
					}
					crf.setMarker(oldVal_marker);
					if (oldVal_marker != null) {
						crfForm.setMarker("" + oldVal_marker);
					} else {
						crfForm.setMarker(null);
					}
					crf.setUploadstatus(oldVal_uploadstatus);
					if (oldVal_uploadstatus != null) {
						crfForm.setUploadstatus("" + oldVal_uploadstatus);
					} else {
						crfForm.setUploadstatus(null);
					}
					crf.setDbprimarykey(oldVal_dbprimarykey);
					if (oldVal_dbprimarykey != null) {
						crfForm.setDbprimarykey("" + oldVal_dbprimarykey);
					} else {
						crfForm.setDbprimarykey(null);
					}
					crf.setSiteid(oldVal_siteid);
					if (oldVal_siteid != null) {
						crfForm.setSiteid("" + oldVal_siteid);
					} else {
						crfForm.setSiteid(null);
					}
					crf.setVlanid(oldVal_vlanid);
					if (oldVal_vlanid != null) {
						crfForm.setVlanid("" + oldVal_vlanid);
					} else {
						crfForm.setVlanid(null);
					}
					crf.setPe_status(oldVal_pe_status);
					if (oldVal_pe_status != null) {
						crfForm.setPe_status("" + oldVal_pe_status);
					} else {
						crfForm.setPe_status(null);
					}
					crf.setCe_status(oldVal_ce_status);
					if (oldVal_ce_status != null) {
						crfForm.setCe_status("" + oldVal_ce_status);
					} else {
						crfForm.setCe_status(null);
					}
					crf.setAccessnw_status(oldVal_accessnw_status);
					if (oldVal_accessnw_status != null) {
						crfForm.setAccessnw_status("" + oldVal_accessnw_status);
					} else {
						crfForm.setAccessnw_status(null);
					}
					crf.setIpnet(oldVal_ipnet);
					if (oldVal_ipnet != null) {
						crfForm.setIpnet("" + oldVal_ipnet);
					} else {
						crfForm.setIpnet(null);
					}
					crf.setNetmask(oldVal_netmask);
					if (oldVal_netmask != null) {
						crfForm.setNetmask("" + oldVal_netmask);
					} else {
						crfForm.setNetmask(null);
					}
					crf.setDomain_id(oldVal_domain_id);
					if (oldVal_domain_id != null) {
						crfForm.setDomain_id("" + oldVal_domain_id);
					} else {
						crfForm.setDomain_id(null);
					}
					crf.setMdtdata(oldVal_mdtdata);
					if (oldVal_mdtdata != null) {
						crfForm.setMdtdata("" + oldVal_mdtdata);
					} else {
						crfForm.setMdtdata(null);
					}
					crf.setLoopaddr(oldVal_loopaddr);
					if (oldVal_loopaddr != null) {
						crfForm.setLoopaddr("" + oldVal_loopaddr);
					} else {
						crfForm.setLoopaddr(null);
					}
					crf.setRp(oldVal_rp);
					if (oldVal_rp != null) {
						crfForm.setRp("" + oldVal_rp);
					} else {
						crfForm.setRp(null);
					}
					crf.setCe_based_qos(oldVal_ce_based_qos);
					// The boolean always reaches the form as "true" or "false", never null.
					crfForm.setCe_based_qos("" + oldVal_ce_based_qos);
					crf.setAddressfamily(oldVal_addressfamily);
					if (oldVal_addressfamily != null) {
						crfForm.setAddressfamily("" + oldVal_addressfamily);
					} else {
						crfForm.setAddressfamily(null);
					}
					// The same record object is stored in both scopes, and the session copy stays
					// available to requests after this one.
					session.setAttribute("Sh_L3AccessFlow",crf);
					request.setAttribute("Sh_L3AccessFlow", crf);
					forward = "success";
				} else {
					// This branch is taken when the name was given but no datasource is registered
					// under it.
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
					forward = "failure";
					return mapping.findForward(forward);
				}
			}
		}
		// Error Handling
		catch (SQLException e) {
			// This catches failures from both getConnection and findByPrimaryKey. String.valueOf
			// turns a null message into "null", and newlines are replaced with spaces so the
			// message fits on one line.
			forward = "failure";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
		} finally {
			// A failure while closing is swallowed so that it cannot replace the forward already
			// chosen.
			try {
				if(dbcon !=null){
					dbcon.close();
				}
			}catch(Exception e){
				// Do nothing.
			}
		}
		// This is reached after success or after an SQL failure. The early returns inside the try
		// also pass through the finally block before they leave.
		return mapping.findForward(forward);
	}
}
