/*
 * Prepares the edit form for one LSP record, provided there is a logged-in user and no
 * multiple-selection marker. It opens a connection from the datasource named in the request and
 * loads the LSP by _pk_, or else by the form's lspid. For each field it keeps the form value when
 * that value is non-empty and the stored value otherwise. The merged values are written to both
 * the entity and the form, except that bandwidth passes through a list-of-values lookup whose
 * result also feeds the page's selection list. The entity is then put in the request and the
 * session under LSP, and the method returns a forward name.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.LSP;

import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateFormLSPAction extends Action implements LSPConstants {

	public ActionForward execute(ActionMapping mapping,
	                             ActionForm form,
	                             HttpServletRequest request,
	                             HttpServletResponse response) throws IOException, ServletException, java.text.ParseException {

		// Starts as success and is only overwritten on failure paths, so the check on it inside
		// the try always passes; it is also what the method returns when the ismultiple branch is
		// skipped.
		String __MWFMAction = "success";

		// No session or no user attribute ends the request here, before any parameter is read or
		// connection opened.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession"); }
		Connection conn = null;
		String __pk_ = request.getParameter("_pk_");

		// A missing ismultiple parameter is treated as the text empty, so the load runs only when
		// the parameter is absent or literally empty; any other value skips the whole block, opens
		// no connection, sets no attributes and still returns success.
		if("empty".equals(request.getParameter("ismultiple") == null ? "empty" : request.getParameter("ismultiple"))) {
		try {
			LSPForm lspForm = (LSPForm)form;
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
						// The connection is closed in the finally block below on every path out of
						// the try, including the not-found return.
						conn = ds.getConnection();

						
						LSP lspEntity;
						// A non-empty _pk_ takes priority; the form's lspid is the lookup key only
						// when _pk_ is missing or empty.
						if (__pk_ != null && !__pk_.equals("")) {
							lspEntity = LSP.findByPrimaryKey(conn, __pk_); }
						else {
							lspEntity =  LSP.findByPrimaryKey(conn, lspForm.getLspid());
						}
						 
						// The hash is taken from the entity exactly as loaded, before any form
						// value is merged, and is set even when the lookup found nothing.
						request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(lspEntity)));

						if(lspEntity == null) {
							request.setAttribute("ERROR_ACTION", request.getRequestURI());
							request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
							return mapping.findForward("not-found"); }

						// Stored values are read first so they can serve as the fallback for every
						// field whose form value turns out null or empty.
						String lspidAttr = lspEntity.getLspid();

                        
						String tunnelidAttr = lspEntity.getTunnelid();

                        
						String headpeAttr = lspEntity.getHeadpe();

                        
						String headpenameAttr = lspEntity.getHeadpename();

                        
						String tailpeAttr = lspEntity.getTailpe();

                        
						String tailpenameAttr = lspEntity.getTailpename();

                        
						String headipAttr = lspEntity.getHeadip();

                        
						String tailipAttr = lspEntity.getTailip();

                        
						String headvpnipAttr = lspEntity.getHeadvpnip();

                        
						String tailvpnipAttr = lspEntity.getTailvpnip();

                        
						String bandwidthAttr = lspEntity.getBandwidth();

                        
						String terminationpointidAttr = lspEntity.getTerminationpointid();

                        
						String activationstateAttr = lspEntity.getActivationstate();

                        
						String adminstateAttr = lspEntity.getAdminstate();

                        
						String activationdateAttr = lspEntity.getActivationdate();

                        
						String modificationdateAttr = lspEntity.getModificationdate();

                        
						String lspprofilenameAttr = lspEntity.getLspprofilename();

                        
						String usagemodeAttr = lspEntity.getUsagemode();

                        
                        // Merge rule used for every field below: a non-null, non-empty form value
                        // replaces the stored one, otherwise the stored one stays. For example, a
                        // stored lspid of A1 with an empty form lspid stays A1, while a form lspid
                        // of B2 gives B2. An exception from a getter is swallowed and also keeps
                        // the stored value.
                        try {
							lspidAttr = (lspForm.getLspid() != null && !lspForm.getLspid().equals("")) ? lspForm.getLspid() : lspidAttr; } 
                        catch (Exception ex) {}
						
                        try {
							tunnelidAttr = (lspForm.getTunnelid() != null && !lspForm.getTunnelid().equals("")) ? lspForm.getTunnelid() : tunnelidAttr; } 
                        catch (Exception ex) {}
						
                        try {
							headpeAttr = (lspForm.getHeadpe() != null && !lspForm.getHeadpe().equals("")) ? lspForm.getHeadpe() : headpeAttr; } 
                        catch (Exception ex) {}
						
                        try {
							headpenameAttr = (lspForm.getHeadpename() != null && !lspForm.getHeadpename().equals("")) ? lspForm.getHeadpename() : headpenameAttr; } 
                        catch (Exception ex) {}
						
                        try {
							tailpeAttr = (lspForm.getTailpe() != null && !lspForm.getTailpe().equals("")) ? lspForm.getTailpe() : tailpeAttr; } 
                        catch (Exception ex) {}
						
                        try {
							tailpenameAttr = (lspForm.getTailpename() != null && !lspForm.getTailpename().equals("")) ? lspForm.getTailpename() : tailpenameAttr; } 
                        catch (Exception ex) {}
						
                        try {
							headipAttr = (lspForm.getHeadip() != null && !lspForm.getHeadip().equals("")) ? lspForm.getHeadip() : headipAttr; } 
                        catch (Exception ex) {}
						
                        try {
							tailipAttr = (lspForm.getTailip() != null && !lspForm.getTailip().equals("")) ? lspForm.getTailip() : tailipAttr; } 
                        catch (Exception ex) {}
						
                        try {
							headvpnipAttr = (lspForm.getHeadvpnip() != null && !lspForm.getHeadvpnip().equals("")) ? lspForm.getHeadvpnip() : headvpnipAttr; } 
                        catch (Exception ex) {}
						
                        try {
							tailvpnipAttr = (lspForm.getTailvpnip() != null && !lspForm.getTailvpnip().equals("")) ? lspForm.getTailvpnip() : tailvpnipAttr; } 
                        catch (Exception ex) {}
						
                        try {
							bandwidthAttr = (lspForm.getBandwidth() != null && !lspForm.getBandwidth().equals("")) ? lspForm.getBandwidth() : bandwidthAttr; } 
                        catch (Exception ex) {}
						
                        try {
							terminationpointidAttr = (lspForm.getTerminationpointid() != null && !lspForm.getTerminationpointid().equals("")) ? lspForm.getTerminationpointid() : terminationpointidAttr; } 
                        catch (Exception ex) {}
						
                        try {
							activationstateAttr = (lspForm.getActivationstate() != null && !lspForm.getActivationstate().equals("")) ? lspForm.getActivationstate() : activationstateAttr; } 
                        catch (Exception ex) {}
						
                        try {
							adminstateAttr = (lspForm.getAdminstate() != null && !lspForm.getAdminstate().equals("")) ? lspForm.getAdminstate() : adminstateAttr; } 
                        catch (Exception ex) {}
						
                        try {
							activationdateAttr = (lspForm.getActivationdate() != null && !lspForm.getActivationdate().equals("")) ? lspForm.getActivationdate() : activationdateAttr; } 
                        catch (Exception ex) {}
						
                        try {
							modificationdateAttr = (lspForm.getModificationdate() != null && !lspForm.getModificationdate().equals("")) ? lspForm.getModificationdate() : modificationdateAttr; } 
                        catch (Exception ex) {}
						
                        try {
							lspprofilenameAttr = (lspForm.getLspprofilename() != null && !lspForm.getLspprofilename().equals("")) ? lspForm.getLspprofilename() : lspprofilenameAttr; } 
                        catch (Exception ex) {}
						
                        try {
							usagemodeAttr = (lspForm.getUsagemode() != null && !lspForm.getUsagemode().equals("")) ? lspForm.getUsagemode() : usagemodeAttr; } 
                        catch (Exception ex) {}
						

						
						// Each merged value is set on the entity and copied back to the form, so a
						// blank form field is refilled with the stored value; a null merged value
						// sets the form field to null.
						lspEntity.setLspid(lspidAttr);
						if (lspidAttr != null){         
							lspForm.setLspid("" + lspidAttr); }
						else{
							lspForm.setLspid(null); 
							}
						lspEntity.setTunnelid(tunnelidAttr);
						if (tunnelidAttr != null){         
							lspForm.setTunnelid("" + tunnelidAttr); }
						else{
							lspForm.setTunnelid(null); 
							}
						lspEntity.setHeadpe(headpeAttr);
						if (headpeAttr != null){         
							lspForm.setHeadpe("" + headpeAttr); }
						else{
							lspForm.setHeadpe(null); 
							}
						lspEntity.setHeadpename(headpenameAttr);
						if (headpenameAttr != null){         
							lspForm.setHeadpename("" + headpenameAttr); }
						else{
							lspForm.setHeadpename(null); 
							}
						lspEntity.setTailpe(tailpeAttr);
						if (tailpeAttr != null){         
							lspForm.setTailpe("" + tailpeAttr); }
						else{
							lspForm.setTailpe(null); 
							}
						lspEntity.setTailpename(tailpenameAttr);
						if (tailpenameAttr != null){         
							lspForm.setTailpename("" + tailpenameAttr); }
						else{
							lspForm.setTailpename(null); 
							}
						lspEntity.setHeadip(headipAttr);
						if (headipAttr != null){         
							lspForm.setHeadip("" + headipAttr); }
						else{
							lspForm.setHeadip(null); 
							}
						lspEntity.setTailip(tailipAttr);
						if (tailipAttr != null){         
							lspForm.setTailip("" + tailipAttr); }
						else{
							lspForm.setTailip(null); 
							}
						lspEntity.setHeadvpnip(headvpnipAttr);
						if (headvpnipAttr != null){         
							lspForm.setHeadvpnip("" + headvpnipAttr); }
						else{
							lspForm.setHeadvpnip(null); 
							}
						lspEntity.setTailvpnip(tailvpnipAttr);
						if (tailvpnipAttr != null){         
							lspForm.setTailvpnip("" + tailvpnipAttr); }
						else{
							lspForm.setTailvpnip(null); 
							}
						HashMap listOfValues;
						String currentValue;
						String showValue;
						ArrayList listOfValuesForDisplay;
						
						// Bandwidth is the one field not copied straight through. The merged value
						// is passed with the open connection to bandwidthListOfValues, and the
						// returned map supplies the value to keep, a label to show and the list of
						// choices. The value entry replaces bandwidth on both entity and form even
						// if it differs from the merged input. Since HashMap.get returns null for
						// a missing key, an absent entry leaves these fields null.
						listOfValues = LSP.bandwidthListOfValues(conn, bandwidthAttr);
						currentValue = (String)listOfValues.get("value");
						showValue = (String)listOfValues.get("label");
						listOfValuesForDisplay = (ArrayList)listOfValues.get("listOfValues");
						lspEntity.setBandwidth(currentValue);
						lspForm.setBandwidth(currentValue);
						// The label and the list of choices are exposed to the view under these
						// request attribute names.
						request.setAttribute("BandwidthShowValue", showValue);
						request.setAttribute("BandwidthListOfValues", listOfValuesForDisplay);
						
						// The remaining fields follow the same merge-then-copy rule as those
						// before bandwidth.
						lspEntity.setTerminationpointid(terminationpointidAttr);
						if (terminationpointidAttr != null){         
							lspForm.setTerminationpointid("" + terminationpointidAttr); }
						else{
							lspForm.setTerminationpointid(null); 
							}
						lspEntity.setActivationstate(activationstateAttr);
						if (activationstateAttr != null){         
							lspForm.setActivationstate("" + activationstateAttr); }
						else{
							lspForm.setActivationstate(null); 
							}
						lspEntity.setAdminstate(adminstateAttr);
						if (adminstateAttr != null){         
							lspForm.setAdminstate("" + adminstateAttr); }
						else{
							lspForm.setAdminstate(null); 
							}
						lspEntity.setActivationdate(activationdateAttr);
						if (activationdateAttr != null){         
							lspForm.setActivationdate("" + activationdateAttr); }
						else{
							lspForm.setActivationdate(null); 
							}
						lspEntity.setModificationdate(modificationdateAttr);
						if (modificationdateAttr != null){         
							lspForm.setModificationdate("" + modificationdateAttr); }
						else{
							lspForm.setModificationdate(null); 
							}
						lspEntity.setLspprofilename(lspprofilenameAttr);
						if (lspprofilenameAttr != null){         
							lspForm.setLspprofilename("" + lspprofilenameAttr); }
						else{
							lspForm.setLspprofilename(null); 
							}
						lspEntity.setUsagemode(usagemodeAttr);
						if (usagemodeAttr != null){         
							lspForm.setUsagemode("" + usagemodeAttr); }
						else{
							lspForm.setUsagemode(null); 
							}
						

						request.setAttribute("LSP", lspEntity);
						// The same object is stored in both scopes, so a change to it through one
						// is seen through the other.
						request.getSession().setAttribute("LSP", lspEntity); 
					}
					else
					{
						// A datasource name that resolves to nothing gives failure with its own
						// message key, distinct from the empty-name case above.
						__MWFMAction = "failure";
						request.setAttribute("ERROR_ACTION", request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
					}
				}
			}
		}
		catch(java.sql.SQLException sqle) {
			// Only SQLException is mapped to failure here; its message is turned to text with
			// String.valueOf, so a null message becomes null, and newlines become spaces.
			__MWFMAction = "failure";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' ')); }
		finally{
		// Errors on close are swallowed so they cannot replace the forward already chosen.
		try { if (conn != null) conn.close(); }catch(Exception ex) {}}
		}

		// Reached on success, on failure, or when the ismultiple branch was skipped; the
		// nullSession and not-found paths return earlier.
		return mapping.findForward(__MWFMAction); }

	 }
