package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.TerminationPoint;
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

/**
 * Struts action that writes an edited TerminationPoint back to the inventory. It reports through
 * request attributes (ERROR_ACTION, ERROR_MESSAGE, EXCEPTION_MESSAGE) and one of the forwards
 * nullSession, failure, error, not-found or success.
 */
public class UpdateCommitTerminationPointAction extends Action implements TerminationPointConstants {

	/**
	 * Updates the selected TerminationPoint with the values of the submitted
	 * form and commits the change. This method is called by the Struts
	 * Framework.
	 *
	 * This method calls entity.update in order to update the object.
	 */

	public ActionForward execute(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) throws IOException, ServletException, ParseException,Exception {		
        // Requires a "user" attribute in the session; without one, the nullSession forward is
        // returned before any database work.
        if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null)) {

            // Replaced by "success" after a commit, or by "error" in the outer SQLException
            // handler.
            String forwardExecuteGuiAction = "failure";
            Connection localConnection = null;
            String pk = request.getParameter("_pk_");
            String hashCode = request.getParameter("__HASH_CODE");
            try /* Outmost Try-Catch */{
                TerminationPointForm pointForm = (TerminationPointForm) form;
                getResources(request);

                String datasource = request.getParameter("datasource");
                // A null or empty datasource name returns "failure" before a connection exists.
                if (datasource == null || datasource.equals("")){
                  
                    request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                    request.setAttribute ("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward("failure");
                }
                DataSource ds = InventoryTreeServlet.getDatasource(datasource);
                if (ds == null){                    
                    request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                    request.setAttribute ("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    return mapping.findForward ("failure");
                }

                // The finally block closes this connection on every exit from the try, early
                // returns included.
                localConnection = ds.getConnection();

                // Auto-commit is off so the hooks and the update commit or roll back together.
                localConnection.setAutoCommit(false);

                // When _pk_ is absent, the terminationpointid from the form is used as the key.
                if (pk == null || pk.equals("")) {
                    pk =   pointForm.getTerminationpointid() ;
                }
						                     
					
                TerminationPoint  _TerminationPoint_ = TerminationPoint.findByPrimaryKey( localConnection, pk);

				  // This hash is taken from the row exactly as loaded, with a null ec_id still
				  // null.
				  int _clitemp_opr_hashcode_ = ActivatorUtils.calculateHashValue(_TerminationPoint_);
					
				  // a missing ec_id is hashed as an empty string
				  if (_TerminationPoint_ != null && _TerminationPoint_.getEc_id() == null) 
					  _TerminationPoint_.setEc_id("");
				  // This hash is taken after ec_id is normalised. A client hash built with either
				  // a null or an empty ec_id therefore passes. ec_id is overwritten from the form
				  // before the update in any case.
				  int _mevf_opr_hashcode_ = ActivatorUtils.calculateHashValue(_TerminationPoint_);
					
				  // A hash that matches neither value refuses the update. A missing or non-numeric
				  // __HASH_CODE makes parseInt throw NumberFormatException, which escapes execute
				  // after the connection is closed.
				  if (_TerminationPoint_ != null && (Integer.parseInt(hashCode) != _clitemp_opr_hashcode_) &&
					  (Integer.parseInt(hashCode) != _mevf_opr_hashcode_)){

                    request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                    request.setAttribute ("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
                    return mapping.findForward("error");
                }								

                if (_TerminationPoint_!=null) {
				  
                    // The id itself is taken from the form, as are the remaining fields.
                    _TerminationPoint_.setTerminationpointid(pointForm.getTerminationpointid());
                    _TerminationPoint_.setName(pointForm.getName());
                    _TerminationPoint_.setNe_id(pointForm.getNe_id());
                    _TerminationPoint_.setEc_id(pointForm.getEc_id());
                    _TerminationPoint_.setState(pointForm.getState());
					  
                    // An exception from the hooks, the update or the commit rolls back the whole
                    // transaction.
                    try {
                        /* update and commit termination point */

                        executeGuiUpdate (localConnection, request, response, _TerminationPoint_, pointForm);
						
                        _TerminationPoint_.update(localConnection);

                        executeGuiPostUpdate (localConnection, request, response, _TerminationPoint_, pointForm);

                        localConnection.commit();
                    }catch (Exception e){
                        /* Roll back */
                        if (localConnection != null) {
                            // An exception from rollback is ignored so the reported message stays
                            // that of the original failure.
                            try { localConnection.rollback();}catch (SQLException ee) {}
                        }
                        request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                        request.setAttribute ("ERROR_MESSAGE", "jsp.sql.store.error");
		            String msg = e.getMessage();
		            // Substitutes text for a null message so replace cannot fail.
		            if (msg == null) msg = "null";
                        request.setAttribute ("EXCEPTION_MESSAGE",  msg.replace('\n', ' '));
                        return mapping.findForward ("error");
                    }

                    // A null id is passed on as the text "null", because "" + null yields "null".
                    request.setAttribute ("TerminationPointId", "" + _TerminationPoint_.getTerminationpointid());
						  
                    request.setAttribute("___refreshTree", "true");

                    forwardExecuteGuiAction = "success";

                } else {
                                           
                    request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                    request.setAttribute ("ERROR_MESSAGE", "jsp.sql.notfound.error" );
                    return mapping.findForward ("not-found");
                }

            }catch ( SQLException e){
                // Catches SQLExceptions thrown before the inner try, such as from getConnection,
                // setAutoCommit or findByPrimaryKey. Other exception types leave execute.
                request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                request.setAttribute ("ERROR_MESSAGE", "jsp.sql.update.error");
                request.setAttribute ("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
                forwardExecuteGuiAction = "error";
            }
            finally {
                try {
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
	 * @param terminationpoint
	 *            The TerminationPoint being updated
	 * @param form
	 *            Used to get form attributes.
	 */
	public void executeGuiUpdate(Connection conn, HttpServletRequest request,
					HttpServletResponse response, TerminationPoint terminationpoint, TerminationPointForm form)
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
	 * @param terminationpoint
	 *            The TerminationPoint being updated
	 * @param form
	 *            Used to get form attributes.
	 */
	public void executeGuiPostUpdate(Connection conn, HttpServletRequest request,
					HttpServletResponse response, TerminationPoint terminationpoint, TerminationPointForm form)
					throws Exception {
	}
	
}
