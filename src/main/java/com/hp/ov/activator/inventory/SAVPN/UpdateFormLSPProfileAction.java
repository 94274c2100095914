/*
 * Loads one LSP profile record for a logged-in user and overlays the values posted in the Struts
 * form, so the edit page can be shown again with the merged state. execute checks the session,
 * resolves the named data source, fetches the profile by key, keeps each stored field unless the
 * form supplies a non-empty string for it, then writes the merged values back into both the object
 * and the form. The result is stored under the same attribute name in request and session. The
 * database is only read; the connection is closed in the finally block on every path that opened
 * it.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.LSPProfile;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateFormLSPProfileAction extends Action implements LSPProfileConstants {

	public ActionForward execute (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException {
		ActionForward retval;
		HttpSession session = request.getSession();
		// Requests lacking a "user" session attribute skip everything and use the "nullSession"
		// forward.
		if (session!=null && session.getAttribute("user")!=null) {
			String forward="failure";
			Connection conn=null;
			String _pk_ = "";
			// The "_pk_" request parameter, when present and non-empty, overrides the key in the
			// form.
			_pk_ = request.getParameter("_pk_");
			try {
				LSPProfileForm objectForm = (LSPProfileForm)form;
				getResources(request);
				String datasourceName = request.getParameter("datasource");
				if (datasourceName==null || datasourceName.equals("")) {
					request.setAttribute("ERROR_ACTION",request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
					// Early returns inside the try still pass through finally; conn is null at
					// this point.
					return mapping.findForward(forward);
				}
				DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
				if (ds==null) {
					request.setAttribute("ERROR_ACTION",request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
					return mapping.findForward(forward);
				}
				conn=ds.getConnection();
				if ((_pk_==null || _pk_.equals("") )) { // no key in the request, take it from the form
					// The profile name is the primary key, so a blank request key uses the name
					// typed into the form.
					_pk_ = objectForm.getLspprofilename();
				} //End of if ((_pk_==null || _pk_.equals("") ))
				LSPProfile object = LSPProfile.findByPrimaryKey(conn , _pk_ );
				// The hash reflects the record exactly as loaded, since it is taken before any
				// form value is applied, and it is set even if no record was found.
				request.setAttribute("__HASH_CODE",String.valueOf(ActivatorUtils.calculateHashValue(object)));
				if (object==null) {
					request.setAttribute("ERROR_ACTION",request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
					// An unknown key leads to "not-found" rather than "failure"; finally closes
					// the open connection.
					return mapping.findForward("not-found");
				} // end of if (object==null)
				String localLspprofilename = object.getLspprofilename() ;
				String localType = object.getType() ;
				String localCt = object.getCt() ;
				String localBwallocation = object.getBwallocation() ;
				String localBwalgorithm = object.getBwalgorithm() ;
				String localCos = object.getCos() ;
				String localLspfilter = object.getLspfilter() ;
				String localLspprofileversion = object.getLspprofileversion() ;
				// Every field follows the same rule: a null or empty form value keeps the stored
				// one. For example, stored "X" with form "" stays "X", while form "Y" replaces it.
				// A field cannot be cleared to empty this way. Any exception during the merge
				// leaves the stored value.
				try {localLspprofilename = objectForm.getLspprofilename()!=null && !objectForm.getLspprofilename().equals("")? objectForm.getLspprofilename():localLspprofilename; } catch (Exception ex) {};
				try {localType = objectForm.getType()!=null && !objectForm.getType().equals("")? objectForm.getType():localType; } catch (Exception ex) {};
				try {localCt = objectForm.getCt()!=null && !objectForm.getCt().equals("")? objectForm.getCt():localCt; } catch (Exception ex) {};
				try {localBwallocation = objectForm.getBwallocation()!=null && !objectForm.getBwallocation().equals("")? objectForm.getBwallocation():localBwallocation; } catch (Exception ex) {};
				try {localBwalgorithm = objectForm.getBwalgorithm()!=null && !objectForm.getBwalgorithm().equals("")? objectForm.getBwalgorithm():localBwalgorithm; } catch (Exception ex) {};
				try {localCos = objectForm.getCos()!=null && !objectForm.getCos().equals("")? objectForm.getCos():localCos; } catch (Exception ex) {};
				try {localLspfilter = objectForm.getLspfilter()!=null && !objectForm.getLspfilter().equals("")? objectForm.getLspfilter():localLspfilter; } catch (Exception ex) {};
				try {localLspprofileversion = objectForm.getLspprofileversion()!=null && !objectForm.getLspprofileversion().equals("")? objectForm.getLspprofileversion():localLspprofileversion; } catch (Exception ex) {};
				object.setLspprofilename(localLspprofilename);
				// The null check keeps the form field null rather than turning it into the string
				// "null", which the concatenation would produce.
				if (localLspprofilename!=null) objectForm.setLspprofilename(""+localLspprofilename);
				else objectForm.setLspprofilename(null);
				object.setType(localType);
				if (localType!=null) objectForm.setType(""+localType);
				else objectForm.setType(null);
				object.setCt(localCt);
				if (localCt!=null) objectForm.setCt(""+localCt);
				else objectForm.setCt(null);
				object.setBwallocation(localBwallocation);
				if (localBwallocation!=null) objectForm.setBwallocation(""+localBwallocation);
				else objectForm.setBwallocation(null);
				object.setBwalgorithm(localBwalgorithm);
				if (localBwalgorithm!=null) objectForm.setBwalgorithm(""+localBwalgorithm);
				else objectForm.setBwalgorithm(null);
				object.setCos(localCos);
				if (localCos!=null) objectForm.setCos(""+localCos);
				else objectForm.setCos(null);
				object.setLspfilter(localLspfilter);
				if (localLspfilter!=null) objectForm.setLspfilter(""+localLspfilter);
				else objectForm.setLspfilter(null);
				object.setLspprofileversion(localLspprofileversion);
				if (localLspprofileversion!=null) objectForm.setLspprofileversion(""+localLspprofileversion);
				else objectForm.setLspprofileversion(null);
				request.setAttribute("LSPProfile" , object);
				// The session copy lets later requests in the same session reach the merged
				// profile.
				request.getSession().setAttribute("LSPProfile" , object);
				forward="success";
				retval = mapping.findForward(forward); //successfully updated the Form
			} catch (SQLException sqlex) {
				// Only SQLException is caught here; other exceptions leave the method after the
				// connection is closed.
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
				// A null message becomes "null" via String.valueOf, and newlines are flattened to
				// spaces.
				request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(sqlex.getMessage()).replace('\n',' '));
				retval = mapping.findForward(forward); //error during SQL Execution
			} finally {
				try {
					if (conn!=null) conn.close();
				} catch (Exception ex) {};
			}
		} else {
			retval = mapping.findForward("nullSession");
		}
		return retval;
	} // end of public ActionForward execute
} // end of public class UpdateFormLSPProfileAction
