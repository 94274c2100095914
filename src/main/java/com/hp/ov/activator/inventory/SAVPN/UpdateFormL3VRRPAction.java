/*
 * Prepares the edit form for one L3VRRP record in a Struts request. After checking for a logged-in
 * user, it opens a connection from the datasource named in the request and loads the record by the
 * _pk_ parameter, or else by the form's idname. It then merges non-empty form values over the
 * stored ones. The merged values go onto both the entity and the form, and the entity is published
 * in the request and the session under L3VRRP. The outcome is a forward name: nullSession,
 * not-found, failure or success.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.L3VRRP;

import java.io.IOException;
import java.sql.Connection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateFormL3VRRPAction extends Action implements L3VRRPConstants {

	public ActionForward execute(ActionMapping mapping,
	                             ActionForm form,
	                             HttpServletRequest request,
	                             HttpServletResponse response) throws IOException, ServletException, java.text.ParseException {

		// Each failure path only overwrites this name, so the check on it below always passes on
		// entry.
		String __MWFMAction = "success";

		if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession"); }
		Connection conn = null;
		String __pk_ = request.getParameter("_pk_");

		try {
			L3VRRPForm l3vrrpForm = (L3VRRPForm)form;
			getResources(request);

			if(__MWFMAction.equals("success")) {
				String datasourceName = request.getParameter("datasource");

				if (datasourceName == null || datasourceName.equals("")) {
					__MWFMAction = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				}
				else
				{
					DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);

					if (ds != null)
					{
						conn = ds.getConnection();

						L3VRRP l3vrrpEntity;
						// A non-empty _pk_ wins; the form's idname is the key only when _pk_ is
						// missing or empty.
						if (__pk_ != null && !__pk_.equals("")) {
							l3vrrpEntity = L3VRRP.findByPrimaryKey(conn, __pk_); }
						else {
							l3vrrpEntity =  L3VRRP.findByPrimaryKey(conn, l3vrrpForm.getIdname());
						}
						 
						// Computed from the entity as loaded, before form values are merged, and
						// set even when the lookup returned null.
						request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(l3vrrpEntity)));

						// Returning from inside the try still runs the finally block, so the
						// connection is closed.
						if(l3vrrpEntity == null) {
							request.setAttribute("ERROR_ACTION", request.getRequestURI());
							request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
							return mapping.findForward("not-found"); }

						String idnameAttr = l3vrrpEntity.getIdname();

						
						boolean vrrpAttr = l3vrrpEntity.getVrrp();

						
                        try {
							idnameAttr = (l3vrrpForm.getIdname() != null && !l3vrrpForm.getIdname().equals("")) ? l3vrrpForm.getIdname() : idnameAttr; } 
                        catch (Exception ex) {}
						
                        try {
							// Parsed with Boolean's string constructor: only true in any letter
							// case gives true, so an empty string or yes yields false instead of
							// keeping the stored flag.
							vrrpAttr = (l3vrrpForm.getVrrp() != null) ? (new Boolean(l3vrrpForm.getVrrp())).booleanValue() : vrrpAttr; } 
                        catch (Exception ex) {}

						
						l3vrrpEntity.setIdname(idnameAttr);
						if (idnameAttr != null){         
							l3vrrpForm.setIdname("" + idnameAttr); }
						else{
							l3vrrpForm.setIdname(null); 
							}
						l3vrrpEntity.setVrrp(vrrpAttr);
						l3vrrpForm.setVrrp("" + vrrpAttr);
						

						request.setAttribute("L3VRRP", l3vrrpEntity);
						request.getSession().setAttribute("L3VRRP", l3vrrpEntity); 
					}
					else
					{
						__MWFMAction = "failure";
						request.setAttribute("ERROR_ACTION", request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
					}
				}
			}
		}
		catch(java.sql.SQLException sqle) {
			__MWFMAction = "failure";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// String.valueOf turns a null message into the text null; newlines become spaces.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' ')); }
		finally{
		try { if (conn != null) conn.close(); }catch(Exception ex) {}}

		return mapping.findForward(__MWFMAction); }

	 }
