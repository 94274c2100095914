/*
 * Struts action that saves an edited router template: it checks the session, opens a connection
 * from the named datasource with auto-commit off, and loads the row by the posted key or by a key
 * built from the form. It then compares the posted hash with the stored row's hash, copies the
 * form onto the row, and runs the two hooks around update inside one transaction. It commits, or
 * rolls back on any exception, and hands the JSP request attributes plus a forward name. The
 * connection is closed in a finally block on every path.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.RouterTemplate;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateCommitRouterTemplateAction extends Action implements RouterTemplateConstants {

	/**
	 * Updates the selected RouterTemplate with the values of the submitted
	 * form and commits the change. This method is called by the Struts
	 * Framework.
	 *
	 * This method calls entity.update in order to update the object.
	 */

	public ActionForward execute(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) throws IOException, ServletException, ParseException,Exception {		
        // Only a session holding a "user" attribute reaches the database; any other request
        // forwards to "nullSession" without opening a connection.
        if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null)) {

            // Stays "failure" unless set to "success" or "error" below; the early returns skip
            // this variable, but the finally block still runs for them.
            String forwardExecuteGuiAction = "failure";
            Connection localConnection = null;
            String pk = request.getParameter("_pk_");
            // Parsed with Integer.parseInt when a row is found, so a missing or non-numeric value
            // throws NumberFormatException, which the SQLException catch below does not handle.
            String hashCode = request.getParameter("__HASH_CODE");
            try /* Outmost Try-Catch */{
                RouterTemplateForm routerTemplateForm = (RouterTemplateForm) form;
                getResources(request);

                String datasource = request.getParameter("datasource");
                // A missing or empty datasource name returns before any connection is opened, so
                // the finally block has nothing to close.
                if (datasource == null || datasource.equals("")){
                  
                    request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                    request.setAttribute ("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward("failure");
                }
                // A null result means the name matched no datasource known to
                // InventoryTreeServlet.
                DataSource ds = InventoryTreeServlet.getDatasource(datasource);
                if (ds == null){                    
                    request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                    request.setAttribute ("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    return mapping.findForward ("failure");
                }

                localConnection = ds.getConnection();

                // Auto-commit is off so the update and both hooks are committed or rolled back as
                // one unit.
                localConnection.setAutoCommit(false);

                // With no _pk_, the key joins three form fields with "||"; for example, group "G",
                // OS group "X" and name "T" give "G||X||T".
                if (pk == null || pk.equals(""))
                    pk = routerTemplateForm.getElementtypegroupname()+ "||" + routerTemplateForm.getOsversiongroup() + "||" + routerTemplateForm.getName();

                RouterTemplate routertemplate = RouterTemplate.findByPrimaryKey(
                    localConnection, pk);

				  // Both hashes come from the same call on the same object, so the check below
				  // passes exactly when the posted hash equals this value.
				  int _clitemp_opr_hashcode_ = ActivatorUtils.calculateHashValue(routertemplate);
					
				  int _plag_opr_hashcode_ = ActivatorUtils.calculateHashValue(routertemplate);
					
                // Rejects the edit with "error" before any field is changed when the posted hash
                // differs from the stored row's hash; for example, posted 1234 against a current
                // 5678 gives the hashcode error.
                if (routertemplate != null && (Integer.parseInt(hashCode) != _clitemp_opr_hashcode_) &&
					   (Integer.parseInt(hashCode) != _plag_opr_hashcode_)){

                    request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                    request.setAttribute ("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
                    return mapping.findForward("error");
                }				

                if (routertemplate!=null) {
                  
                    // All five form fields are copied, including the three key parts, so the row
                    // found by the old key receives whatever key values the form carries.
                    routertemplate.setElementtypegroupname(routerTemplateForm
                            .getElementtypegroupname());
						  
                    routertemplate.setOsversiongroup(routerTemplateForm
						  .getOsversiongroup());         
						  
                    routertemplate.setName(routerTemplateForm.getName());

                    routertemplate.setParser(routerTemplateForm.getParser());

                    routertemplate.setClitemplate(routerTemplateForm.getClitemplate());

                    // An exception from either hook, from update or from commit rolls back the
                    // transaction; a failing rollback is ignored so the original error is the one
                    // reported.
                    try {
                        /* update and commit router template */

                        executeGuiUpdate (localConnection, request, response, routertemplate, routerTemplateForm);
						
                        routertemplate.update(localConnection);

                        executeGuiPostUpdate (localConnection, request, response, routertemplate, routerTemplateForm);

                        localConnection.commit();
                    }catch (Exception e){
                        /* Roll back */
                        if (localConnection != null) {
                            try { localConnection.rollback();}catch (SQLException ee) {}
                        }
                        request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                        request.setAttribute ("ERROR_MESSAGE", "jsp.sql.store.error");
		            // A null message is shown as "null", and newlines become spaces, so the
		            // message fits on one line in the view.
		            String msg = e.getMessage();
		            if (msg == null) msg = "null";
                        request.setAttribute ("EXCEPTION_MESSAGE",  msg.replace('\n', ' '));
                        return mapping.findForward ("error");
                    }

                    // The "" + prefix turns a null field into the text "null" rather than a null
                    // attribute.
                    request.setAttribute ("ElementTypeGroupName", "" + routertemplate.getElementtypegroupname());
                    request.setAttribute ("OSVersionGroup", "" + routertemplate.getOsversiongroup());
                    request.setAttribute ("Name", "" + routertemplate.getName());
						  
                    // Signals the view to refresh the inventory tree after a successful save.
                    request.setAttribute("___refreshTree", "true");

                    forwardExecuteGuiAction = "success";

                } else {
                  
                    request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                    request.setAttribute ("ERROR_MESSAGE", "jsp.sql.notfound.error" );
                    // No row exists for the key, so the request goes to "not-found" and nothing is
                    // written.
                    return mapping.findForward ("not-found");
                }

            } catch ( SQLException e){
                // Catches SQL errors from getConnection, setAutoCommit or the lookup;
                // String.valueOf turns a null message into "null" before the newlines are
                // replaced.
                request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                request.setAttribute ("ERROR_MESSAGE", "jsp.sql.update.error");
                request.setAttribute ("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
                forwardExecuteGuiAction = "error";
            }
            finally {
                try {
                    // Runs on every exit path, including the early returns, and ignores any error
                    // from close.
                    if (localConnection != null) localConnection.close();
                } catch (Exception e1) {
                }
            }
            return mapping.findForward(forwardExecuteGuiAction);

        } else {
            return (mapping.findForward("nullSession"));
        }
    }
	
	/**
	 * Hook called before the entity is updated, within the same transaction.
	 * The default implementation does nothing.
	 * 
	 * @param conn
	 *            Database connection
	 * @param request
	 *            Mandatory to access servlet context/req/session objects.
	 * @param response
	 *            Can be used to send back a response.
	 * @param routertemplate
	 *            The RouterTemplate being updated
	 * @param form
	 *            Used to get form attributes.
	 */
	public void executeGuiUpdate(Connection conn, HttpServletRequest request,
					HttpServletResponse response, RouterTemplate routertemplate, RouterTemplateForm form)
					throws Exception {
	}
	
	/**
	 * Hook called after the entity is updated and before the transaction is
	 * committed. The default implementation does nothing.
	 * 
	 * @param conn
	 *            Database connection
	 * @param request
	 *            Mandatory to access servlet context/req/session objects.
	 * @param response
	 *            Can be used to send back a response.
	 * @param routertemplate
	 *            The RouterTemplate being updated
	 * @param form
	 *            Used to get form attributes.
	 */
	public void executeGuiPostUpdate(Connection conn, HttpServletRequest request,
					HttpServletResponse response, RouterTemplate routertemplate, RouterTemplateForm form)
					throws Exception {
	}
	
}
