/*
 * Prepares the Update page for one L3 access flow by loading its stored record and merging it with
 * whatever the submitted form already holds. After checking the session and resolving a named
 * datasource, it loads the record by key, falling back to the form's serviceid when no _pk_
 * parameter is sent. For each field a non-empty form value wins and otherwise the stored value is
 * kept; the result is written both onto the loaded record and back into the form as text. The
 * record is then published as "L3AccessFlow" in request and session, and the connection is closed
 * on every path that opened it.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.L3AccessFlow;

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
 * The <code>UpdateFormL3AccessFlowAction</code> action initializes the Update L3AccessFlow page,
 * filling empty form fields from the stored L3AccessFlow record.
 *
 */
@SuppressWarnings("serial")
public class UpdateFormL3AccessFlowAction extends UpdateFormAccessFlowAction  implements L3AccessFlowConstants {
	
	/**
	 * 
	 * 
	 * {@inheritDoc}
	 */
    @Override
    public ActionForward execute(ActionMapping mapping, 
								 ActionForm form,
								 HttpServletRequest request, 
								 HttpServletResponse response)
        throws IOException, ServletException, ParseException {
        // getSession() creates a session when none exists, so in practice it is a missing "user"
        // attribute that sends the request to nullSession, before any database work is done.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null)
            return mapping.findForward("nullSession");

		// Stays "failure" until the last step of the try block sets "success"; every error branch
		// returns its own forward directly instead of using this variable.
		String forward = "failure";
        Connection con = null;
        // The parent action runs first and its returned forward is discarded, so this method alone
        // decides where the request goes.
        super.execute(mapping, form, request, response);
		String _pk_ = null;
		
		// An absent or empty parameter is tolerated here; the key is resolved again once the form
		// has been cast.
		_pk_ = request.getParameter("_pk_");
		
		try {
            // The local variable shares the form class's name, so below that name refers to this
            // instance, not the type.
            L3AccessFlowForm L3AccessFlowForm = (L3AccessFlowForm)form;
            getResources(request);
            String datasourceName = request.getParameter("datasource");
            // Rejected before any connection exists, so the finally block sees con as null and
            // closes nothing.
            if (datasourceName == null || datasourceName.equals("")) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward("failure");
            }
           
			// Looked up by the name sent in the request; a name with no registered datasource
			// yields null and goes to the failure page with its own message key.
			DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
			
			if (ds == null) {
				
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				return mapping.findForward("failure");
			}

	        
		    // From here on the finally block is responsible for closing this connection, including
		    // on the early not-found return.
		    con = ds.getConnection();
			// With no usable _pk_ the form's serviceid acts as the key, so the record can still be
			// found from the form alone.
			if(_pk_ == null || _pk_.equals("")){
		    	_pk_ = L3AccessFlowForm.getServiceid();
			}
			
			L3AccessFlow b = L3AccessFlow.findByPrimaryKey(con, _pk_);
			// The hash is taken before the null check and before any field is merged, so it
			// describes the record as it was read from the database, not the values shown on the
			// page.
			request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(b)));
			// A missing record gets its own "not-found" forward, distinct from the "failure" used
			// for datasource and SQL errors.
			if (b==null){
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				return mapping.findForward("not-found");
			}
				
			// Each local starts with the stored value, so if a form getter below throws, the
			// swallowed exception leaves that stored value in place.
			String serviceid = b.getServiceid();
			String customerid = b.getCustomerid();
			String customer = b.getCustomer();
			String servicename = b.getServicename();
			String name = b.getName();
			String vpnname = b.getVpnname();
			String initiationdate = b.getInitiationdate();
			String activationdate = b.getActivationdate();
			String modificationdate = b.getModificationdate();
			String state = b.getState();
			String type = b.getType();
			String addressfamily = b.getAddressfamily();
			String contactperson = b.getContactperson();
			String comments = b.getComments();
			String siteid = b.getSiteid();
			String vlanid = b.getVlanid();
			String pe_status = b.getPe_status();
			String ce_status = b.getCe_status();
			String accessnw_status = b.getAccessnw_status();
			String asbr_status = b.getAsbr_status();
			String ipnet = b.getIpnet();
			String netmask = b.getNetmask();
			String secondaryipnet = b.getSecondaryipnet();
			String secondarynetmask = b.getSecondarynetmask();
			String domain_id = b.getDomain_id();
			String mdtdata = b.getMdtdata();
			String loopaddr = b.getLoopaddr();
			String rp = b.getRp();
			boolean ce_based_qos = b.getCe_based_qos();
			
			
			// Each block applies the same rule: the form value is used unless it is null or empty.
			// For example a form name of "" with a stored name "Site-A" yields "Site-A", while a
			// form name of "Site-B" yields "Site-B". Exceptions are ignored so one failing field
			// does not stop the others.
			try {
				serviceid = ((L3AccessFlowForm)form).getServiceid();
				if (serviceid == null || serviceid.equals(""))
					serviceid = b.getServiceid();
			} catch (Exception e) {}
			
			try {
				customerid = ((L3AccessFlowForm)form).getCustomerid();
				if (customerid == null || customerid.equals(""))
					customerid = b.getCustomerid();
			} catch (Exception e) {}
			
			try {
				customer = ((L3AccessFlowForm)form).getCustomer();
				if (customer == null || customer.equals(""))
					customer = b.getCustomer();
			} catch (Exception e) {}
			
			try {
				servicename = ((L3AccessFlowForm)form).getServicename();
				if (servicename == null || servicename.equals(""))
					servicename = b.getServicename();
			} catch (Exception e) {}
			
			try {
				name = ((L3AccessFlowForm)form).getName();
				if (name == null || name.equals(""))
					name = b.getName();
			} catch (Exception e) {}
			
			try {
				vpnname = ((L3AccessFlowForm)form).getVpnname();
				if (vpnname == null || vpnname.equals(""))
					vpnname = b.getVpnname();
			} catch (Exception e) {}
			
			try {
				initiationdate = ((L3AccessFlowForm)form).getInitiationdate();
				if (initiationdate == null || initiationdate.equals(""))
					initiationdate = b.getInitiationdate();
			} catch (Exception e) {}
			
			try {
				activationdate = ((L3AccessFlowForm)form).getActivationdate();
				if (activationdate == null || activationdate.equals(""))
					activationdate = b.getActivationdate();
			} catch (Exception e) {}
			
			try {
				modificationdate = ((L3AccessFlowForm)form).getModificationdate();
				if (modificationdate == null || modificationdate.equals(""))
					modificationdate = b.getModificationdate();
			} catch (Exception e) {}
			
			try {
				state = ((L3AccessFlowForm)form).getState();
				if (state == null || state.equals(""))
					state = b.getState();
			} catch (Exception e) {}
			
			try {
				type = ((L3AccessFlowForm)form).getType();
				if (type == null || type.equals(""))
					type = b.getType();
			} catch (Exception e) {}
			
			try {
				addressfamily = ((L3AccessFlowForm)form).getAddressfamily();
				if (addressfamily == null || addressfamily.equals(""))
					addressfamily = b.getAddressfamily();
			} catch (Exception e) {}
			
			try {
				contactperson = ((L3AccessFlowForm)form).getContactperson();
				if (contactperson == null || contactperson.equals(""))
					contactperson = b.getContactperson();
			} catch (Exception e) {}
			
			try {
				comments = ((L3AccessFlowForm)form).getComments();
				if (comments == null || comments.equals(""))
					comments = b.getComments();
			} catch (Exception e) {}
			
			try {
				siteid = ((L3AccessFlowForm)form).getSiteid();
				if (siteid == null || siteid.equals(""))
					siteid = b.getSiteid();
			} catch (Exception e) {}
			
			try {
				vlanid = ((L3AccessFlowForm)form).getVlanid();
				if (vlanid == null || vlanid.equals(""))
					vlanid = b.getVlanid();
			} catch (Exception e) {}
			
			try {
				pe_status = ((L3AccessFlowForm)form).getPe_status();
				if (pe_status == null || pe_status.equals(""))
					pe_status = b.getPe_status();
			} catch (Exception e) {}
			
			try {
				ce_status = ((L3AccessFlowForm)form).getCe_status();
				if (ce_status == null || ce_status.equals(""))
					ce_status = b.getCe_status();
			} catch (Exception e) {}
			
			try {
				accessnw_status = ((L3AccessFlowForm)form).getAccessnw_status();
				if (accessnw_status == null || accessnw_status.equals(""))
					accessnw_status = b.getAccessnw_status();
			} catch (Exception e) {}
			
			try {
				asbr_status = ((L3AccessFlowForm)form).getAsbr_status();
				if (asbr_status == null || asbr_status.equals(""))
					asbr_status = b.getAsbr_status();
			} catch (Exception e) {}
			
			try {
				ipnet = ((L3AccessFlowForm)form).getIpnet();
				if (ipnet == null || ipnet.equals(""))
					ipnet = b.getIpnet();
			} catch (Exception e) {}
			
			try {
				netmask = ((L3AccessFlowForm)form).getNetmask();
				if (netmask == null || netmask.equals(""))
					netmask = b.getNetmask();
			} catch (Exception e) {}
			
			try {
				secondaryipnet = ((L3AccessFlowForm)form).getSecondaryipnet();
				if (secondaryipnet == null || secondaryipnet.equals(""))
					secondaryipnet = b.getSecondaryipnet();
			} catch (Exception e) {}
			
			try {
				secondarynetmask = ((L3AccessFlowForm)form).getSecondarynetmask();
				if (secondarynetmask == null || secondarynetmask.equals(""))
					secondarynetmask = b.getSecondarynetmask();
			} catch (Exception e) {}
			
			try {
				domain_id = ((L3AccessFlowForm)form).getDomain_id();
				if (domain_id == null || domain_id.equals(""))
					domain_id = b.getDomain_id();
			} catch (Exception e) {}
			
			try {
				mdtdata = ((L3AccessFlowForm)form).getMdtdata();
				if (mdtdata == null || mdtdata.equals(""))
					mdtdata = b.getMdtdata();
			} catch (Exception e) {}
			
			try {
				loopaddr = ((L3AccessFlowForm)form).getLoopaddr();
				if (loopaddr == null || loopaddr.equals(""))
					loopaddr = b.getLoopaddr();
			} catch (Exception e) {}
			
			try {
				rp = ((L3AccessFlowForm)form).getRp();
				if (rp == null || rp.equals(""))
					rp = b.getRp();
			} catch (Exception e) {}
			
			try {
				// Unlike the string fields, any non-null form text is parsed, and only "true" in
				// any letter case gives true. So a form value of "" or "yes" yields false instead
				// of falling back to the stored flag; only a null form value keeps the record's
				// value.
				ce_based_qos = ((L3AccessFlowForm)form).getCe_based_qos() != null ? new Boolean(((L3AccessFlowForm)form).getCe_based_qos()).booleanValue() : b.getCe_based_qos();
			} catch (Exception e) {}
			
			// Each merged value is set on the record and copied into the form; prefixing ""
			// produces the same text for a String, and a null value is passed on as null rather
			// than as the text "null".
			b.setServiceid(serviceid);
			if (serviceid != null)
				L3AccessFlowForm.setServiceid("" + serviceid);
			else
				L3AccessFlowForm.setServiceid(null);
			
			b.setCustomerid(customerid);
			if (customerid != null)
				L3AccessFlowForm.setCustomerid("" + customerid);
			else
				L3AccessFlowForm.setCustomerid(null);
			
			b.setCustomer(customer);
			if (customer != null)
				L3AccessFlowForm.setCustomer("" + customer);
			else
				L3AccessFlowForm.setCustomer(null);
			
			b.setServicename(servicename);
			if (servicename != null)
				L3AccessFlowForm.setServicename("" + servicename);
			else
				L3AccessFlowForm.setServicename(null);
			
			b.setName(name);
			if (name != null)
				L3AccessFlowForm.setName("" + name);
			else
				L3AccessFlowForm.setName(null);
			
			b.setVpnname(vpnname);
			if (vpnname != null)
				L3AccessFlowForm.setVpnname("" + vpnname);
			else
				L3AccessFlowForm.setVpnname(null);
			
			b.setInitiationdate(initiationdate);
			if (initiationdate != null)
				L3AccessFlowForm.setInitiationdate("" + initiationdate);
			else
				L3AccessFlowForm.setInitiationdate(null);
			
			b.setActivationdate(activationdate);
			if (activationdate != null)
				L3AccessFlowForm.setActivationdate("" + activationdate);
			else
				L3AccessFlowForm.setActivationdate(null);
			
			b.setModificationdate(modificationdate);
			if (modificationdate != null)
				L3AccessFlowForm.setModificationdate("" + modificationdate);
			else
				L3AccessFlowForm.setModificationdate(null);
			
			b.setState(state);
			if (state != null)
				L3AccessFlowForm.setState("" + state);
			else
				L3AccessFlowForm.setState(null);
			
			b.setType(type);
			if (type != null)
				L3AccessFlowForm.setType("" + type);
			else
				L3AccessFlowForm.setType(null);
			
			b.setAddressfamily(addressfamily);
			if (addressfamily != null)
				L3AccessFlowForm.setAddressfamily("" + addressfamily);
			else
				L3AccessFlowForm.setAddressfamily(null);
			
			b.setContactperson(contactperson);
			if (contactperson != null)
				L3AccessFlowForm.setContactperson("" + contactperson);
			else
				L3AccessFlowForm.setContactperson(null);
			
			b.setComments(comments);
			if (comments != null)
				L3AccessFlowForm.setComments("" + comments);
			else
				L3AccessFlowForm.setComments(null);
			
			b.setSiteid(siteid);
			if (siteid != null)
				L3AccessFlowForm.setSiteid("" + siteid);
			else
				L3AccessFlowForm.setSiteid(null);
			
			b.setVlanid(vlanid);
			if (vlanid != null)
				L3AccessFlowForm.setVlanid("" + vlanid);
			else
				L3AccessFlowForm.setVlanid(null);
			
			b.setPe_status(pe_status);
			if (pe_status != null)
				L3AccessFlowForm.setPe_status("" + pe_status);
			else
				L3AccessFlowForm.setPe_status(null);
			
			b.setCe_status(ce_status);
			if (ce_status != null)
				L3AccessFlowForm.setCe_status("" + ce_status);
			else
				L3AccessFlowForm.setCe_status(null);
			
			b.setAccessnw_status(accessnw_status);
			if (accessnw_status != null)
				L3AccessFlowForm.setAccessnw_status("" + accessnw_status);
			else
				L3AccessFlowForm.setAccessnw_status(null);
			
			b.setAsbr_status(asbr_status);
			if (asbr_status != null)
				L3AccessFlowForm.setAsbr_status("" + asbr_status);
			else
				L3AccessFlowForm.setAsbr_status(null);
			
			b.setIpnet(ipnet);
			if (ipnet != null)
				L3AccessFlowForm.setIpnet("" + ipnet);
			else
				L3AccessFlowForm.setIpnet(null);
			
			b.setNetmask(netmask);
			if (netmask != null)
				L3AccessFlowForm.setNetmask("" + netmask);
			else
				L3AccessFlowForm.setNetmask(null);
			
			b.setSecondaryipnet(secondaryipnet);
			if (secondaryipnet != null)
				L3AccessFlowForm.setSecondaryipnet("" + secondaryipnet);
			else
				L3AccessFlowForm.setSecondaryipnet(null);
			
			b.setSecondarynetmask(secondarynetmask);
			if (secondarynetmask != null)
				L3AccessFlowForm.setSecondarynetmask("" + secondarynetmask);
			else
				L3AccessFlowForm.setSecondarynetmask(null);
			
			b.setDomain_id(domain_id);
			if (domain_id != null)
				L3AccessFlowForm.setDomain_id("" + domain_id);
			else
				L3AccessFlowForm.setDomain_id(null);
			
			b.setMdtdata(mdtdata);
			if (mdtdata != null)
				L3AccessFlowForm.setMdtdata("" + mdtdata);
			else
				L3AccessFlowForm.setMdtdata(null);
			
			b.setLoopaddr(loopaddr);
			if (loopaddr != null)
				L3AccessFlowForm.setLoopaddr("" + loopaddr);
			else
				L3AccessFlowForm.setLoopaddr(null);
			
			b.setRp(rp);
			if (rp != null)
				L3AccessFlowForm.setRp("" + rp);
			else
				L3AccessFlowForm.setRp(null);
			
			// A primitive boolean is never null, so the form always receives "true" or "false"
			// here.
			b.setCe_based_qos(ce_based_qos);
				L3AccessFlowForm.setCe_based_qos("" + ce_based_qos);
			
			// The same object is placed in both scopes, so a change made through either reference
			// is visible through the other for as long as the session holds it.
			request.setAttribute("L3AccessFlow", b);
			request.getSession().setAttribute("L3AccessFlow", b);

			// Only reached once the record was found and every field was merged and written back.
			forward = "success";
        } catch (SQLException e) {
            // String.valueOf turns a null exception message into "null", and newlines are
            // flattened to spaces so the message stays on one line when shown.
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
            return mapping.findForward("failure");
        } finally {
            // Runs after every return inside the try block as well; a failure while closing is
            // swallowed so it cannot replace the forward already chosen.
            try {
                if (con != null)
                    con.close();
            } catch (Exception e) {}
        }
        // Exceptions other than SQLException propagate out of the method, and every handled
        // failure returns earlier, so this line only ever returns the "success" forward.
        return mapping.findForward(forward);
    }
}
