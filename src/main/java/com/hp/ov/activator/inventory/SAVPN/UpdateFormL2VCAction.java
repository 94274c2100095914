/*
 * Builds the edit view of one L2VC record. After the parent action's execute has run, it resolves
 * a named data source from the request and loads the record by primary key. It then merges the
 * record with the submitted form, where each non-empty form value replaces the stored one. The
 * merged values go into the L2VC object and back into the form as text, and the object is stored
 * under "L2VC" in both request and session. A hash of the record as loaded, before merging, is put
 * in the request as "__HASH_CODE". Errors are reported as ERROR_ACTION and ERROR_MESSAGE request
 * attributes plus a named forward, and an opened connection is closed in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.inventory.CRModel.UpdateFormLinkAction;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.L2VC;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateFormL2VCAction extends UpdateFormLinkAction implements L2VCConstants {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException {

		// A request whose session has no "user" attribute goes to "nullSession" before the parent
		// action runs or any database work starts.
		if ((request.getSession() == null)
				|| (request.getSession().getAttribute("user") == null)) {

			return mapping.findForward("nullSession");

		} // if

		String forwardName = "failure";
		String datasourceName = null;

		Connection dbConn = null;

		// The parent's execute runs first and its returned forward is discarded. Only its effects
		// on the request and form carry over, and whatever this method returns is chosen below.
		super.execute(mapping, form, request, response);

		// Used only to turn the stored nnmi_lastupdatedata into form text: two-digit day, month
		// and four-digit year, then 24-hour time.
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

		// An explicit _pk_ parameter takes priority; the form's linkid is used only when this
		// parameter is missing or empty.
		String _pk_ = request.getParameter("_pk_");

		try {

			L2VCForm l2vcForm = (L2VCForm) form;
			getResources(request);

			// A missing or empty name fails here, before any connection exists, so the finally
			// block has nothing to close.
			datasourceName = request.getParameter("datasource");

			if ((datasourceName == null) || (datasourceName.equals(""))) {

				forwardName = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",
						"datasource.empty.errorMessage");

				return mapping.findForward(forwardName);

			} // if

			// A name that resolves to no data source leads to the else branch near the end, which
			// uses a different error key.
			DataSource ds = InventoryTreeServlet
					.getDatasource(datasourceName);
	
			if(ds != null){

				dbConn = ds.getConnection();

				if ((_pk_ == null) || (_pk_.equals(""))) {

					_pk_ = l2vcForm.getLinkid();

				} // if

				L2VC l2vc = L2VC.findByPrimaryKey(dbConn, _pk_);
		
				// The hash is taken from the record exactly as stored, before the form overlay,
				// and it is set ahead of the not-found check.
				request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils
						.calculateHashValue(l2vc)));

				if (l2vc == null) {

					forwardName = "not-found";
					request.setAttribute("ERROR_ACTION", request
							.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",
							"jsp.sql.notfound.error");

					return mapping.findForward(forwardName);

				} // if

				// Stored values are copied into locals so that the form overlay below can replace
				// each one independently.
				String linkid = l2vc.getLinkid();
				String name = l2vc.getName();
				String n1 = l2vc.getN1();
				String ne1 = l2vc.getNe1();
				String tp1 = l2vc.getTp1();
				String oldtype = l2vc.getOldtype();
				String type = l2vc.getType();
				boolean attach = l2vc.getAttach();
				String network = l2vc.getNetwork();
				String n2 = l2vc.getN2();
				String ne2 = l2vc.getNe2();
				String tp2 = l2vc.getTp2();
				String portmode = l2vc.getPortmode();
				String roles = l2vc.getRoles();
				String nnmi_uuid = l2vc.getNnmi_uuid();
				String nnmi_id = l2vc.getNnmi_id();
				java.util.Date nnmi_lastupdatedata = l2vc
						.getNnmi_lastupdatedata_as_date();
				String l2vpn = l2vc.getL2vpn();
				String bpdutunnel = l2vc.getBpdutunnel();
				// non-empty form values override the stored ones
				try {

					// Each field has its own try block, so an exception from one form getter
					// leaves only that field at its stored value while the remaining fields are
					// still merged. For example, a null linkid in the form keeps the stored
					// linkid.
					linkid = ((l2vcForm.getLinkid() == null)
							|| (l2vcForm.getLinkid().equals("")) ? linkid
							: l2vcForm.getLinkid());

				} catch (Exception e) {
				}
				try {

					name = ((l2vcForm.getName() == null)
							|| (l2vcForm.getName().equals("")) ? name
							: l2vcForm.getName());

				} catch (Exception e) {
				}
				try {

					n1 = ((l2vcForm.getN1() == null)
							|| (l2vcForm.getN1().equals("")) ? n1 : l2vcForm
							.getN1());

				} catch (Exception e) {
				}
				try {

					ne1 = ((l2vcForm.getNe1() == null)
							|| (l2vcForm.getNe1().equals("")) ? ne1 : l2vcForm
							.getNe1());

				} catch (Exception e) {
				}
				try {

					tp1 = ((l2vcForm.getTp1() == null)
							|| (l2vcForm.getTp1().equals("")) ? tp1 : l2vcForm
							.getTp1());

				} catch (Exception e) {
				}
				try {

					oldtype = ((l2vcForm.getOldtype() == null)
							|| (l2vcForm.getOldtype().equals("")) ? oldtype
							: l2vcForm.getOldtype());

				} catch (Exception e) {
				}
				try {

					type = ((l2vcForm.getType() == null)
							|| (l2vcForm.getType().equals("")) ? type : l2vcForm
							.getType());

				} catch (Exception e) {
				}
				try {

					// Unlike the text fields, only a null form value keeps the stored flag. Any
					// other string goes through new Boolean(String), which yields true only for
					// "true" in any letter case, so an empty string or "yes" sets attach to false.
					attach = l2vcForm.getAttach() == null ? attach
							: new Boolean(l2vcForm.getAttach())
									.booleanValue();

				} catch (Exception e) {
				}
				try {

					network = ((l2vcForm.getNetwork() == null)
							|| (l2vcForm.getNetwork().equals("")) ? network
							: l2vcForm.getNetwork());

				} catch (Exception e) {
				}
				try {

					n2 = ((l2vcForm.getN2() == null)
							|| (l2vcForm.getN2().equals("")) ? n2 : l2vcForm
							.getN2());

				} catch (Exception e) {
				}
				try {

					ne2 = ((l2vcForm.getNe2() == null)
							|| (l2vcForm.getNe2().equals("")) ? ne2 : l2vcForm
							.getNe2());

				} catch (Exception e) {
				}
				try {

					tp2 = ((l2vcForm.getTp2() == null)
							|| (l2vcForm.getTp2().equals("")) ? tp2 : l2vcForm
							.getTp2());

				} catch (Exception e) {
				}
				try {

					portmode = ((l2vcForm.getPortmode() == null)
							|| (l2vcForm.getPortmode().equals("")) ? portmode
							: l2vcForm.getPortmode());

				} catch (Exception e) {
				}
				try {

					roles = ((l2vcForm.getRoles() == null)
							|| (l2vcForm.getRoles().equals("")) ? roles
							: l2vcForm.getRoles());

				} catch (Exception e) {
				}
				try {

					nnmi_uuid = ((l2vcForm.getNnmi_uuid() == null)
							|| (l2vcForm.getNnmi_uuid().equals("")) ? nnmi_uuid
							: l2vcForm.getNnmi_uuid());

				} catch (Exception e) {
				}
				try {

					nnmi_id = ((l2vcForm.getNnmi_id() == null)
							|| (l2vcForm.getNnmi_id().equals("")) ? nnmi_id
							: l2vcForm.getNnmi_id());

				} catch (Exception e) {
				}
			
				try {

					l2vpn = ((l2vcForm.getL2vpn() == null)
							|| (l2vcForm.getL2vpn().equals("")) ? l2vpn
							: l2vcForm.getL2vpn());

				} catch (Exception e) {
				}
				try {

					bpdutunnel = ((l2vcForm.getBpdutunnel() == null)
							|| (l2vcForm.getBpdutunnel().equals("")) ? bpdutunnel
							: l2vcForm.getBpdutunnel());

				} catch (Exception e) {
				}

				// The merged value goes to the entity and is mirrored into the form. The null
				// check keeps a missing value null in the form, whereas "" + null would write the
				// four-letter text "null".
				l2vc.setLinkid(linkid);

				if (linkid != null) {

					l2vcForm.setLinkid("" + linkid);

				}
				else {
					
					l2vcForm.setLinkid(null);
					
				} // else

				l2vc.setName(name);

				if (name != null) {

					l2vcForm.setName("" + name);

				}
				else {
					
					l2vcForm.setName(null);
					
				} // else

				l2vc.setN1(n1);

				if (n1 != null) {

					l2vcForm.setN1("" + n1);

				}
				else {
					
					l2vcForm.setN1(null);
					
				} // else

				l2vc.setNe1(ne1);

				if (ne1 != null) {

					l2vcForm.setNe1("" + ne1);

				}
				else {
					
					l2vcForm.setNe1(null);
					
				} // else

				l2vc.setTp1(tp1);

				if (tp1 != null) {

					l2vcForm.setTp1("" + tp1);

				}
				else {
					
					l2vcForm.setTp1(null);
					
				} // else

				l2vc.setOldtype(oldtype);

				if (oldtype != null) {

					l2vcForm.setOldtype("" + oldtype);

				}
				else {
					
					l2vcForm.setOldtype(null);
					
				} // else

				l2vc.setType(type);

				if (type != null) {

					l2vcForm.setType("" + type);

				}
				else {
					
					l2vcForm.setType(null);
					
				} // else

				l2vc.setAttach(attach);

				// The primitive flag has no null case, so the form always receives "true" or
				// "false".
				l2vcForm.setAttach("" + attach);

				l2vc.setNetwork(network);

				if (network != null) {

					l2vcForm.setNetwork("" + network);

				}
				else {
					
					l2vcForm.setNetwork(null);
					
				} // else

				l2vc.setN2(n2);

				if (n2 != null) {

					l2vcForm.setN2("" + n2);

				}
				else {
					
					l2vcForm.setN2(null);
					
				} // else

				l2vc.setNe2(ne2);

				if (ne2 != null) {

					l2vcForm.setNe2("" + ne2);

				}
				else {
					
					l2vcForm.setNe2(null);
					
				} // else

				l2vc.setTp2(tp2);

				if (tp2 != null) {

					l2vcForm.setTp2("" + tp2);

				}
				else {
					
					l2vcForm.setTp2(null);
					
				} // else

				l2vc.setPortmode(portmode);

				if (portmode != null) {

					l2vcForm.setPortmode("" + portmode);

				}
				else {
					
					l2vcForm.setPortmode(null);
					
				} // else

				l2vc.setRoles(roles);

				if (roles != null) {

					l2vcForm.setRoles("" + roles);

				}
				else {
					
					l2vcForm.setRoles(null);
					
				} // else

				l2vc.setNnmi_uuid(nnmi_uuid);

				if (nnmi_uuid != null) {

					l2vcForm.setNnmi_uuid("" + nnmi_uuid);

				}
				else {
					
					l2vcForm.setNnmi_uuid(null);
					
				} // else

				l2vc.setNnmi_id(nnmi_id);

				if (nnmi_id != null) {

					l2vcForm.setNnmi_id("" + nnmi_id);

				}
				else {
					
					l2vcForm.setNnmi_id(null);
					
				} // else

				// This date is not overlaid from the form, so the stored date is written back
				// unchanged. A null date reaches the form as empty text, not as null, and a date
				// as formatter writes it; form.jsp shows the item's date as the screens write it,
				// empty for none.
				l2vc.setNnmi_lastupdatedata(nnmi_lastupdatedata);

				l2vcForm.setNnmi_lastupdatedata(nnmi_lastupdatedata != null ? formatter.format(nnmi_lastupdatedata) : "");

				l2vc.setL2vpn(l2vpn);

				if (l2vpn != null) {

					l2vcForm.setL2vpn("" + l2vpn);

				}
				else {
					
					l2vcForm.setL2vpn(null);
					
				} // else

				l2vc.setBpdutunnel(bpdutunnel);

				if (bpdutunnel != null) {

					l2vcForm.setBpdutunnel("" + bpdutunnel);

				}
				else {
					
					l2vcForm.setBpdutunnel(null);
					
				} // else
				// Exposed under the same key in request and session; the session copy replaces any
				// earlier one and outlives this request.
				request.setAttribute("L2VC", l2vc);
				request.getSession().setAttribute("L2VC", l2vc);

				forwardName = "success";

			} else {

				// Reached when a non-empty name matches no data source, so no connection has been
				// opened.
				forwardName = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",
						"datasource.not_found_in_session.errorMessage");

			} // else

		} catch (SQLException e) {

			// Only SQLException is handled here. Newlines in the message become spaces, and
			// String.valueOf turns a null message into "null" instead of failing.
			forwardName = "failure";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace(
					'\n', ' '));

		}
		finally {

			// Runs on every path once the try has started, including the early returns for an
			// empty name and a missing record. A failure while closing is ignored, so it cannot
			// replace the chosen forward.
			try {

				if (dbConn != null)
					dbConn.close();
				dbConn = null;

			} catch (Exception e) { ; }

		} // finally

		// The forward is "success" after a completed merge and "failure" for a missing data source
		// or an SQL error.
		return mapping.findForward(forwardName);

	} // execute

} // UpdateFormL2VCAction
