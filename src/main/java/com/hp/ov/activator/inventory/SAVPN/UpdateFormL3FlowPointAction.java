/*
 * Prepares an edit page for one stored L3 flow point by loading it from a named datasource and
 * merging the submitted form values over the stored ones. The parent action runs first, then the
 * record is found by primary key and each field is resolved: a usable form value wins, otherwise
 * the stored value is kept. Each resolved value is written into both the loaded record and the
 * form bean, so the page shows exactly what the record now holds. The merged record goes into the
 * request and the session, and the method returns a forward named for the outcome. The database
 * connection lives only for this call and is closed in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.L3FlowPoint;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This class gets called by Struts framework to process a FormBean. 
 * Base Class is UpdateFormFlowPointAction.
 */

public class UpdateFormL3FlowPointAction extends UpdateFormFlowPointAction implements L3FlowPointConstants {

    /**
     * Process the specified HTTP request, and create the corresponding HTTP
     * response (or forward to another web component that will create it).
     * Return an <code>ActionForward</code> instance describing where and how
     * control should be forwarded, or <code>null</code> if the response has
     * already been completed.
     *
     * @param mapping The ActionMapping used to select this instance
     * @param form The Optional ActionForm bean for this request (if any)
     * @param request The HTTP request we are processing
     * @param response The HTTP response we are creating
     *
     * @exception ParseException if the application business logic throws an exception
     * @exception ServletException if the application business logic throws an exception
     */

    @Override
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
        throws IOException,
        ServletException, ParseException {
        // Only a logged-in user may proceed
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
            // A missing session or missing "user" attribute ends the request here, before the
            // datasource is touched or the parent action runs.
            return mapping.findForward("nullSession");
        }

        // Name of the request parameter that may carry the primary key explicitly.
        String pk_ = "_pk_";
        // Starts as "failure" so that any path that does not reach the success assignment forwards
        // to the failure page.
        String forward = "failure";
        Connection con = null;

        // The parent action runs with the same mapping, form, request and response before the
        // primary key is read; its returned forward is discarded, so only this method decides
        // where control goes.
        super.execute(mapping, form, request, response);

        String primary_key = null;

        // An explicit "_pk_" parameter takes priority over the key held in the form; a null or
        // empty value falls back to the form further down.
        primary_key = request.getParameter(pk_);

        try {

            // A form of any other type throws ClassCastException, which the SQLException handler
            // below does not catch, so it propagates out of execute.
            L3FlowPointForm frm = (L3FlowPointForm) form;

            getResources(request);   
          
            // The datasource is chosen per request by name; null and "" are both rejected before
            // any lookup is attempted.
            String dsName = request.getParameter("datasource");
			if (dsName == null || dsName.equals(""))
			{
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				// This return happens before a connection is opened, so the finally block sees con
				// as null and closes nothing.
				return (mapping.findForward(forward));
			}
			// A name that resolves to no datasource does not throw; it falls through to the else
			// branch, which sets a distinct error message.
			DataSource ds = InventoryTreeServlet.getDatasource(dsName);
			if ( ds != null)
			{
				// From here until the end of the try, every return still passes through the
				// finally block, which closes this connection.
				con = ds.getConnection();
            
	            if (primary_key == null || primary_key.equals(""))
	            {
	                // The form's termination point id serves as the key only when "_pk_" was
	                // absent or empty.
	                primary_key = frm.getTerminationpointid();
	            }

	            // Any SQLException thrown by this lookup lands in the catch below and yields the
	            // "failure" forward with the query error message.
	            L3FlowPoint pkvalue = L3FlowPoint.findByPrimaryKey(con, primary_key);

	            // The hash is taken from the record as loaded, before any form value is merged, so
	            // it reflects the stored state rather than the edited one.
	            request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(pkvalue)));
	            
	            // A missing record gives the "not-found" forward rather than "failure", so the
	            // mapping needs a separate entry for it.
	            if (pkvalue == null) {
	                forward = "not-found";

	                request.setAttribute("ERROR_ACTION", request.getRequestURI());
	                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
	                return (mapping.findForward(forward));
	            }

	            // Snapshot of the stored values; each one is the fallback for its field whenever
	            // the form gives no usable value.
	            String oldterminationpointid = pkvalue.getTerminationpointid();
	            String oldattachmentid = pkvalue.getAttachmentid();
	            String oldvrfname = pkvalue.getVrfname();
	            String oldpe_interfaceip = pkvalue.getPe_interfaceip();
	            String oldpe_interfacesecondaryip = pkvalue.getPe_interfacesecondaryip();
	            String oldce_interfaceip = pkvalue.getCe_interfaceip();
	            String oldce_interfacesecondaryip = pkvalue.getCe_interfacesecondaryip();
	            String oldprotocol = pkvalue.getProtocol();
	            String oldospf_id = pkvalue.getOspf_id();
	            String oldrip_id = pkvalue.getRip_id();
	            int oldmaximum_prefix = pkvalue.getMaximum_prefix();
	            String oldstaticroutes = pkvalue.getStaticroutes();
	            boolean oldsoo_configured = pkvalue.getSoo_configured();
	            String oldratelimit_in = pkvalue.getRatelimit_in();
	            String oldqosprofile_in = pkvalue.getQosprofile_in();
	            String oldratelimit_out = pkvalue.getRatelimit_out();
	            String oldqosprofile_out = pkvalue.getQosprofile_out();
	            boolean oldqoschildenabled = pkvalue.getQoschildenabled();
	            String oldmcar = pkvalue.getMcar();
	            String oldmcos = pkvalue.getMcos();
	            String oldloopbackid = pkvalue.getLoopbackid();
	            String oldmaster = pkvalue.getMaster();
	            int oldpriority = pkvalue.getPriority();
	            int oldvrrp_group_id = pkvalue.getVrrp_group_id();
				String oldusagemode = pkvalue.getUsagemode();

	            // Declared without initial values: each is assigned exactly once by the try/catch
	            // pair that follows, and both branches must assign it for the compiler to accept
	            // the later reads.
	            String terminationpointid;
	            String attachmentid;
	            String vrfname;
	            String pe_interfaceip;
	            String pe_interfacesecondaryip;
	            String ce_interfaceip;
	            String ce_interfacesecondaryip;
	            String protocol;
	            String ospf_id;
	            String rip_id;
	            int maximum_prefix;
	            String staticroutes;
	            boolean soo_configured;
	            String ratelimit_in;
	            String qosprofile_in;
	            String ratelimit_out;
	            String qosprofile_out;
	            boolean qoschildenabled;
	            String mcar;
	            String mcos;
	            String loopbackid;
	            String master;
	            int priority;
	            int vrrp_group_id;
				String usagemode;
	
				try {
					// Rule for text fields: a non-null, non-empty form value replaces the stored
					// one, otherwise the stored one is kept. For example, a form value "A1" gives
					// "A1", while "" or null keeps the stored id. Any exception thrown while
					// reading the form also keeps the stored value.
					terminationpointid = ((frm.getTerminationpointid() != null) &&
							(!frm.getTerminationpointid().equals(""))) ? frm.getTerminationpointid()
							: oldterminationpointid;
				} 
	            catch (Exception e3) {
	                terminationpointid = oldterminationpointid;
	            }
	            try {
	                attachmentid = ((frm.getAttachmentid() != null) &&
	                                (!frm.getAttachmentid().equals(""))) ? frm.getAttachmentid()
	                                                                     : oldattachmentid;
	            } catch (Exception e3) {
	                attachmentid = oldattachmentid;
	            }
	            try {
	                vrfname = ((frm.getVrfname() != null) &&
	                           (!frm.getVrfname().equals(""))) ? frm.getVrfname() : oldvrfname;
	            } catch (Exception e3) {
	                vrfname = oldvrfname;
	            }
	            try {
	                pe_interfaceip = ((frm.getPe_interfaceip() != null) &&
	                                  (!frm.getPe_interfaceip().equals(""))) ? frm.getPe_interfaceip()
	                                                                         : oldpe_interfaceip;
	            } catch (Exception e3) {
	                pe_interfaceip = oldpe_interfaceip;
	            }
	            try {
	                pe_interfacesecondaryip = ((frm.getPe_interfacesecondaryip() != null) &&
	                                           (!frm.getPe_interfacesecondaryip().equals("")))
	                    ? frm.getPe_interfacesecondaryip() : oldpe_interfacesecondaryip;
	            } catch (Exception e3) {
	                pe_interfacesecondaryip = oldpe_interfacesecondaryip;
	            }
	            try {
	                ce_interfaceip = ((frm.getCe_interfaceip() != null) &&
	                                  (!frm.getCe_interfaceip().equals(""))) ? frm.getCe_interfaceip()
	                                                                         : oldce_interfaceip;
	            } catch (Exception e3) {
	                ce_interfaceip = oldce_interfaceip;
	            }
	            try {
	                ce_interfacesecondaryip = ((frm.getCe_interfacesecondaryip() != null) &&
	                                           (!frm.getCe_interfacesecondaryip().equals("")))
	                    ? frm.getCe_interfacesecondaryip() : oldce_interfacesecondaryip;
	            } catch (Exception e3) {
	                ce_interfacesecondaryip = oldce_interfacesecondaryip;
	            }
	            try {
	                protocol = ((frm.getProtocol() != null) &&
	                            (!frm.getProtocol().equals(""))) ? frm.getProtocol() : oldprotocol;
	            } catch (Exception e3) {
	                protocol = oldprotocol;
	            }
	            try {
	                ospf_id = ((frm.getOspf_id() != null) &&
	                           (!frm.getOspf_id().equals(""))) ? frm.getOspf_id() : oldospf_id;
	            } catch (Exception e3) {
	                ospf_id = oldospf_id;
	            }
	            try {
	                rip_id = ((frm.getRip_id() != null) &&
	                          (!frm.getRip_id().equals(""))) ? frm.getRip_id() : oldrip_id;
	            } catch (Exception e3) {
	                rip_id = oldrip_id;
	            }
	            try {
	                // Numeric fields go through the default-locale NumberFormat, which reads a
	                // leading number and ignores trailing text. For example, "1,500" in an English
	                // locale gives 1500, "12abc" gives 12, "3.7" is truncated to 3, and "abc"
	                // throws ParseException, so the catch keeps the stored value.
	                maximum_prefix = ((frm.getMaximum_prefix() != null) &&
	                                  (!frm.getMaximum_prefix().equals(
	                                       "")))
	                    ? NumberFormat.getInstance().parse(frm.getMaximum_prefix()).intValue()
	                    : oldmaximum_prefix;
	            } catch (Exception e3) {
	                maximum_prefix = oldmaximum_prefix;
	            }
	            try {
	                staticroutes = ((frm.getStaticroutes() != null) &&
	                                (!frm.getStaticroutes().equals("")))
	                    ? frm.getStaticroutes() : oldstaticroutes;
	            } catch (Exception e3) {
	                staticroutes = oldstaticroutes;
	            }
	            try {
	                // Boolean fields use a different rule from text fields: only null keeps the
	                // stored value. Any non-null string becomes true only if it equals "true"
	                // ignoring case, so "", "yes" or "1" all give false.
	                soo_configured = (frm.getSoo_configured() != null) ? (new Boolean(frm.getSoo_configured())).booleanValue()
	                                                                    : oldsoo_configured;
	            } catch (Exception e3) {
	                soo_configured = oldsoo_configured;
	            }
	            try {
	                ratelimit_in = ((frm.getRatelimit_in() != null) &&
	                                (!frm.getRatelimit_in().equals("")))
	                    ? frm.getRatelimit_in() : oldratelimit_in;
	            } catch (Exception e3) {
	                ratelimit_in = oldratelimit_in;
	            }
	            try {
	                qosprofile_in = ((frm.getQosprofile_in() != null) &&
	                                 (!frm.getQosprofile_in().equals("")))
	                    ? frm.getQosprofile_in() : oldqosprofile_in;
	            } catch (Exception e3) {
	                qosprofile_in = oldqosprofile_in;
	            }
	            try {
	                ratelimit_out = ((frm.getRatelimit_out() != null) &&
	                                 (!frm.getRatelimit_out().equals("")))
	                    ? frm.getRatelimit_out() : oldratelimit_out;
	            } catch (Exception e3) {
	                ratelimit_out = oldratelimit_out;
	            }
	            try {
	                qosprofile_out = ((frm.getQosprofile_out() != null) &&
	                                  (!frm.getQosprofile_out().equals("")))
	                    ? frm.getQosprofile_out() : oldqosprofile_out;
	            } catch (Exception e3) {
	                qosprofile_out = oldqosprofile_out;
	            }
	            try {
	                // Same boolean rule as above: a non-null form value that is not "true" in any
	                // case switches the stored value off.
	                qoschildenabled = (frm.getQoschildenabled() != null) ? (new Boolean(frm.getQoschildenabled())).booleanValue()
	                                                                      : oldqoschildenabled;
	            } catch (Exception e3) {
	                qoschildenabled = oldqoschildenabled;
	            }
	            try {
	                mcar = ((frm.getMcar() != null) &&
	                        (!frm.getMcar().equals(""))) ? frm.getMcar() : oldmcar;
	            } catch (Exception e3) {
	                mcar = oldmcar;
	            }
	            try {
	                mcos = ((frm.getMcos() != null) &&
	                        (!frm.getMcos().equals(""))) ? frm.getMcos() : oldmcos;
	            } catch (Exception e3) {
	                mcos = oldmcos;
	            }
	            try {
	                loopbackid = ((frm.getLoopbackid() != null) &&
	                              (!frm.getLoopbackid().equals("")))
	                    ? frm.getLoopbackid() : oldloopbackid;
	            } catch (Exception e3) {
	                loopbackid = oldloopbackid;
	            }
	            try {
	                master = ((frm.getMaster() != null) &&
	                          (!frm.getMaster().equals(""))) ? frm.getMaster() : oldmaster;
	            } catch (Exception e3) {
	                master = oldmaster;
	            }
	            try {
	                // Same locale-dependent parse as the maximum prefix: leading digits are
	                // accepted, and text with no leading number keeps the stored priority.
	                priority = ((frm.getPriority() != null) &&
	                            (!frm.getPriority().equals("")))
	                    ? NumberFormat.getInstance().parse(frm.getPriority()).intValue()
	                    : oldpriority;
	            } catch (Exception e3) {
	                priority = oldpriority;
	            }
	            try {
	                // Same parse rule applies, so "7 " or "7x" both resolve to group 7.
	                vrrp_group_id = ((frm.getVrrp_group_id() != null) &&
	                                 (!frm.getVrrp_group_id().equals("")))
	                    ? NumberFormat.getInstance().parse(frm.getVrrp_group_id()).intValue()
	                    : oldvrrp_group_id;
	            } catch (Exception e3) {
	                vrrp_group_id = oldvrrp_group_id;
	            }

		            try {
		                // Same rule as the other text fields, so an empty usage mode keeps the
		                // stored one.
		                usagemode = ((frm.getUsagemode() != null) &&
		                          (!frm.getUsagemode().equals(""))) ? frm.getUsagemode() : oldusagemode;
		            }catch (Exception e3) {
	                    usagemode = oldusagemode;
				    }           

	            // Each resolved value is written to the record and echoed back to the form, so the
	            // page shows the merged result, including stored values that replaced blank
	            // inputs.
	            pkvalue.setTerminationpointid(terminationpointid);
	            // The null check keeps the form field null; concatenating "" with null would
	            // otherwise put the literal text "null" in the form.
	            if (terminationpointid != null) {
	                frm.setTerminationpointid("" + terminationpointid);
	            } else {
	                frm.setTerminationpointid(null);
	            }

	            pkvalue.setAttachmentid(attachmentid);
	            if (attachmentid != null) {
	                frm.setAttachmentid("" + attachmentid);
	            } else {
	                frm.setAttachmentid(null);
	            }

	            pkvalue.setVrfname(vrfname);
	            if (vrfname != null) {
	                frm.setVrfname("" + vrfname);
	            } else {
	                frm.setVrfname(null);
	            }

	            pkvalue.setPe_interfaceip(pe_interfaceip);
	            if (pe_interfaceip != null) {
	                frm.setPe_interfaceip("" + pe_interfaceip);
	            } else {
	                frm.setPe_interfaceip(null);
	            }

	            pkvalue.setPe_interfacesecondaryip(pe_interfacesecondaryip);
	            if (pe_interfacesecondaryip != null) {
	                frm.setPe_interfacesecondaryip("" + pe_interfacesecondaryip);
	            } else {
	                frm.setPe_interfacesecondaryip(null);
	            }

	            pkvalue.setCe_interfaceip(ce_interfaceip);
	            if (ce_interfaceip != null) {
	                frm.setCe_interfaceip("" + ce_interfaceip);
	            } else {
	                frm.setCe_interfaceip(null);
	            }

	            pkvalue.setCe_interfacesecondaryip(ce_interfacesecondaryip);
	            if (ce_interfacesecondaryip != null) {
	                frm.setCe_interfacesecondaryip("" + ce_interfacesecondaryip);
	            } else {
	                frm.setCe_interfacesecondaryip(null);
	            }

	            pkvalue.setProtocol(protocol);
	            if (protocol != null) {
	                frm.setProtocol("" + protocol);
	            } else {
	                frm.setProtocol(null);
	            }

	            pkvalue.setOspf_id(ospf_id);
	            if (ospf_id != null) {
	                frm.setOspf_id("" + ospf_id);
	            } else {
	                frm.setOspf_id(null);
	            }

	            pkvalue.setRip_id(rip_id);
	            if (rip_id != null) {
	                frm.setRip_id("" + rip_id);
	            } else {
	                frm.setRip_id(null);
	            }

	            // An int cannot be null, so no check is needed; the echo also normalises the input
	            // text, so a form value of "1,500" shows as "1500".
	            pkvalue.setMaximum_prefix(maximum_prefix);
	            frm.setMaximum_prefix("" + maximum_prefix);

	            pkvalue.setStaticroutes(staticroutes);
	            if (staticroutes != null) {
	                frm.setStaticroutes("" + staticroutes);
	            } else {
	                frm.setStaticroutes(null);
	            }

	            pkvalue.setSoo_configured(soo_configured);
	            // The form receives "true" or "false", so a value such as "yes" reappears as
	            // "false" after this request.
	            frm.setSoo_configured("" + soo_configured);

	            pkvalue.setRatelimit_in(ratelimit_in);
	            if (ratelimit_in != null) {
	                frm.setRatelimit_in("" + ratelimit_in);
	            } else {
	                frm.setRatelimit_in(null);
	            }

	            pkvalue.setQosprofile_in(qosprofile_in);
	            if (qosprofile_in != null) {
	                frm.setQosprofile_in("" + qosprofile_in);
	            } else {
	                frm.setQosprofile_in(null);
	            }

	            pkvalue.setRatelimit_out(ratelimit_out);
	            if (ratelimit_out != null) {
	                frm.setRatelimit_out("" + ratelimit_out);
	            } else {
	                frm.setRatelimit_out(null);
	            }

	            pkvalue.setQosprofile_out(qosprofile_out);
	            if (qosprofile_out != null) {
	                frm.setQosprofile_out("" + qosprofile_out);
	            } else {
	                frm.setQosprofile_out(null);
	            }

	            pkvalue.setQoschildenabled(qoschildenabled);
	            frm.setQoschildenabled("" + qoschildenabled);

	            pkvalue.setMcar(mcar);
	            if (mcar != null) {
	                frm.setMcar("" + mcar);
	            } else {
	                frm.setMcar(null);
	            }

	            pkvalue.setMcos(mcos);
	            if (mcos != null) {
	                frm.setMcos("" + mcos);
	            } else {
	                frm.setMcos(null);
	            }

	            pkvalue.setLoopbackid(loopbackid);
	            if (loopbackid != null) {
	                frm.setLoopbackid("" + loopbackid);
	            } else {
	                frm.setLoopbackid(null);
	            }

	            pkvalue.setMaster(master);
	            if (master != null) {
	                frm.setMaster("" + master);
	            } else {
	                frm.setMaster(null);
	            }

	            // As with the other numbers, the form shows the parsed int, so "12abc" comes back
	            // as "12".
	            pkvalue.setPriority(priority);
	            frm.setPriority("" + priority);

				pkvalue.setVrrp_group_id(vrrp_group_id);
				frm.setVrrp_group_id("" + vrrp_group_id);

				// Same null-preserving echo as the other text fields.
				pkvalue.setUsagemode(usagemode);
				if (usagemode != null)
					frm.setUsagemode("" + usagemode);
				else
					frm.setUsagemode(null);

	            // The same record object is placed in both the request and the session under the
	            // same key; the session copy remains after this request completes.
	            request.setAttribute("L3FlowPoint", pkvalue);
	            request.getSession().setAttribute("L3FlowPoint", pkvalue);

	            // This is the only assignment of "success", reached only after a record was found
	            // and every field was merged without an SQLException.
	            forward = "success";
			}else
			{
				// A datasource name was supplied but did not resolve, which gives a different
				// message key from the empty-name case.
				String errorMessage = "datasource.not_found_in_session.errorMessage";
				forward= "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute ("ERROR_MESSAGE",errorMessage);
			}
        } catch (SQLException e) {
            // Covers SQLException from opening the connection or from the lookup. Other exception
            // types pass through, but the finally block still runs.
            forward = "failure";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // String.valueOf turns a null message into "null", and newlines become spaces so the
            // message stays on one line.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
        } finally { try {if (con != null) con.close();} catch (Exception ignore){}}

        // Resolves whichever outcome was recorded: "success", "failure", or "failure" left
        // unchanged by the catch.
        return (mapping.findForward(forward));
    }
}
