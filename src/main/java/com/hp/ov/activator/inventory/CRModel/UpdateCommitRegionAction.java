package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Region;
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
 * Struts action that writes an edited Region back to the inventory. Every outcome is reported
 * through request attributes (ERROR_ACTION, ERROR_MESSAGE, EXCEPTION_MESSAGE) and one of the
 * forwards nullSession, failure, error, not-found or success.
 */
public class UpdateCommitRegionAction extends Action implements RegionConstants {

	/**
	 * Updates the selected Region with the values of the submitted form and
	 * commits the change. This method is called by the Struts Framework.
	 *
	 * This method calls entity.update in order to update the object.
	 */

	public ActionForward execute(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) throws IOException, ServletException, ParseException,Exception {		
        // Without a "user" attribute in the session, nothing is read or written and the
        // nullSession forward is returned.
        if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null)) {

            // Default result. It becomes "success" after a commit, or "error" when a SQLException
            // reaches the outer catch.
            String forwardExecuteGuiAction = "failure";
            Connection localConnection = null;
            String pk = request.getParameter("_pk_");
            String hashCode = request.getParameter("__HASH_CODE");
            try /* Outmost Try-Catch */{
                RegionForm regionForm = (RegionForm) form;
                getResources(request);

                String datasource = request.getParameter("datasource");
                // A missing or empty datasource name stops the action before any connection is
                // opened.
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

                // Every return inside this try, including the early ones, still passes through the
                // finally block, which closes this connection.
                localConnection = ds.getConnection();

                // Auto-commit is off so the update and both hooks run as one transaction,
                // committed or rolled back as a whole.
                localConnection.setAutoCommit(false);

                // When no _pk_ parameter is sent, the name from the form serves as the key.
                if (pk == null || pk.equals("")) {
                    pk =   regionForm.getName();
                }
								
							
                Region  _Region_ = Region.findByPrimaryKey( localConnection, pk);

				  int _clitemp_opr_hashcode_ = _Region_ == null ? 0 : ActivatorUtils.calculateHashValue(_Region_);
					
				  int _region_opr_hashcode_ = _Region_ == null ? 0 : ActivatorUtils.calculateHashValue(_Region_);
					
                // The update is refused unless the submitted hash equals one of the computed
                // values. The stored row must therefore still hash to what the client sent. A
                // missing or non-numeric __HASH_CODE makes parseInt throw NumberFormatException,
                // which is not caught here and leaves execute.
                if (_Region_ != null && (Integer.parseInt(hashCode) != _clitemp_opr_hashcode_) &&
					   (Integer.parseInt(hashCode) != _region_opr_hashcode_)){

                    request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                    request.setAttribute ("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
                    return mapping.findForward("error");
                }								

                if (_Region_!=null) {
                  				 
                    _Region_.setName ( regionForm.getName() );
                    _Region_.setDescription ( regionForm.getDescription() );
					  
                    // An exception from either hook, the update or the commit rolls back
                    // everything done on this connection.
                    try {
                        /* update and commit region */

                        executeGuiUpdate (localConnection, request, response, _Region_, regionForm);
						
                        _Region_.update(localConnection);

                        executeGuiPostUpdate (localConnection, request, response, _Region_, regionForm);

                        localConnection.commit();
                    }catch (Exception e){
                        /* Roll back */
                        if (localConnection != null) {
                            // A failing rollback is ignored so that the original exception is the
                            // one reported.
                            try { localConnection.rollback();}catch (SQLException ee) {}
                        }                       
                        request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                        request.setAttribute ("ERROR_MESSAGE", "jsp.sql.store.error");
		            String msg = e.getMessage();
		            // getMessage may return null; the substitute keeps replace from failing.
		            if (msg == null) msg = "null";
                        request.setAttribute ("EXCEPTION_MESSAGE",  msg.replace('\n', ' '));
                        return mapping.findForward ("error");
                    }

                    // A null name arrives as the text "null", because "" + null yields "null".
                    request.setAttribute ("Name", "" + _Region_.getName());
						  
                    request.setAttribute("___refreshTree", "true");

                    forwardExecuteGuiAction = "success";

                } else {
                                           
                    request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                    request.setAttribute ("ERROR_MESSAGE", "jsp.sql.notfound.error" );
                    return mapping.findForward ("not-found");
                }

            }catch ( SQLException e){
                // This catch is reached by SQLExceptions raised before the inner try, such as from
                // getConnection, setAutoCommit or findByPrimaryKey. Other exception types are not
                // caught and leave execute.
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
	 * @param region
	 *            The Region being updated
	 * @param form
	 *            Used to get form attributes.
	 */
	public void executeGuiUpdate(Connection conn, HttpServletRequest request,
					HttpServletResponse response, Region region, RegionForm form)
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
	 * @param region
	 *            The Region being updated
	 * @param form
	 *            Used to get form attributes.
	 */
	public void executeGuiPostUpdate(Connection conn, HttpServletRequest request,
					HttpServletResponse response, Region region, RegionForm form)
					throws Exception {
	}
	
}
