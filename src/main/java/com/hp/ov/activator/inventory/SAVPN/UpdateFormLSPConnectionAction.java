/*
 * Prepares the edit form for one LSPConnection record, whose key combines four fields. After
 * checking for a logged-in user, it opens a connection from the named datasource. It loads the
 * record by _pk_, or else by a key built from the form's headpe, tailpe, usagemode and vpnid, and
 * merges each non-empty form value over the stored one. Merged values go onto both entity and
 * form, and the entity is published in the request and the session under LSPConnection.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.LSPConnection;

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

public class UpdateFormLSPConnectionAction extends Action implements LSPConnectionConstants {

	public ActionForward execute(ActionMapping mapping,
	                             ActionForm form,
	                             HttpServletRequest request,
	                             HttpServletResponse response) throws IOException, ServletException, java.text.ParseException {

		String __MWFMAction = "success";

		if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession"); }
		Connection conn = null;
		String __pk_ = request.getParameter("_pk_");

		{
		try {
			LSPConnectionForm lspconnectionForm = (LSPConnectionForm)form;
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

						
						LSPConnection lspconnectionEntity;
						if (__pk_ != null && !__pk_.equals("")) {
							lspconnectionEntity = LSPConnection.findByPrimaryKey(conn, __pk_); }
						else {
							// The four form values are joined with || in this order; for example,
							// headpe P1, tailpe P2, usagemode M and vpnid V1 give P1||P2||M||V1. A
							// null getter result is concatenated as the text null.
							lspconnectionEntity =  LSPConnection.findByPrimaryKey(conn, lspconnectionForm.getHeadpe()+"||"+lspconnectionForm.getTailpe()+"||"+lspconnectionForm.getUsagemode()+"||"+lspconnectionForm.getVpnid());
						}
						 
						// Taken from the entity as loaded, before merging, and set even when
						// nothing was found.
						request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(lspconnectionEntity)));

						// The not-found return still passes through finally, which closes the
						// connection.
						if(lspconnectionEntity == null) {
							request.setAttribute("ERROR_ACTION", request.getRequestURI());
							request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
							return mapping.findForward("not-found"); }

						String headpeAttr = lspconnectionEntity.getHeadpe();

                        
						String tailpeAttr = lspconnectionEntity.getTailpe();

                        
						String usagemodeAttr = lspconnectionEntity.getUsagemode();

                        
						String vpnidAttr = lspconnectionEntity.getVpnid();

                        
                        // A non-empty form value replaces the stored one; null, empty or a getter
                        // exception keeps the stored value.
                        try {
							headpeAttr = (lspconnectionForm.getHeadpe() != null && !lspconnectionForm.getHeadpe().equals("")) ? lspconnectionForm.getHeadpe() : headpeAttr; } 
                        catch (Exception ex) {}
						
                        try {
							tailpeAttr = (lspconnectionForm.getTailpe() != null && !lspconnectionForm.getTailpe().equals("")) ? lspconnectionForm.getTailpe() : tailpeAttr; } 
                        catch (Exception ex) {}
						
                        try {
							usagemodeAttr = (lspconnectionForm.getUsagemode() != null && !lspconnectionForm.getUsagemode().equals("")) ? lspconnectionForm.getUsagemode() : usagemodeAttr; } 
                        catch (Exception ex) {}
						
                        try {
							vpnidAttr = (lspconnectionForm.getVpnid() != null && !lspconnectionForm.getVpnid().equals("")) ? lspconnectionForm.getVpnid() : vpnidAttr; } 
                        catch (Exception ex) {}
						

						
						// These are also the key fields: when the record was found by _pk_,
						// non-empty form values still overwrite them here, so the published entity
						// can carry key values that differ from the record that was loaded.
						lspconnectionEntity.setHeadpe(headpeAttr);
						if (headpeAttr != null){         
							lspconnectionForm.setHeadpe("" + headpeAttr); }
						else{
							lspconnectionForm.setHeadpe(null); 
							}
						lspconnectionEntity.setTailpe(tailpeAttr);
						if (tailpeAttr != null){         
							lspconnectionForm.setTailpe("" + tailpeAttr); }
						else{
							lspconnectionForm.setTailpe(null); 
							}
						lspconnectionEntity.setUsagemode(usagemodeAttr);
						if (usagemodeAttr != null){         
							lspconnectionForm.setUsagemode("" + usagemodeAttr); }
						else{
							lspconnectionForm.setUsagemode(null); 
							}
						lspconnectionEntity.setVpnid(vpnidAttr);
						if (vpnidAttr != null){         
							lspconnectionForm.setVpnid("" + vpnidAttr); }
						else{
							lspconnectionForm.setVpnid(null); 
							}
						

						request.setAttribute("LSPConnection", lspconnectionEntity);
						// The same object goes into both scopes, so later changes through either
						// are seen in both.
						request.getSession().setAttribute("LSPConnection", lspconnectionEntity); 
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
			// Only SQLException becomes failure; its message is turned into one line of text, with
			// a null message shown as null.
			__MWFMAction = "failure";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' ')); }
		finally{
		// Close errors are swallowed so the forward chosen above stands.
		try { if (conn != null) conn.close(); }catch(Exception ex) {}}
		}

		return mapping.findForward(__MWFMAction); }

	 }
