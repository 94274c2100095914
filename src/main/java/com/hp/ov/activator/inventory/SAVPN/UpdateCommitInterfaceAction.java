/*
 * Applies an edit of a network interface record submitted from a Struts form and commits it in one
 * JDBC transaction. execute checks the session and the datasource, then loads the stored Interface
 * by key. It rejects the edit unless the posted __HASH_CODE matches the record as it is now. It
 * then copies form values onto the loaded object and calls executeGuiUpdate, update and
 * executeGuiPostUpdate in that order on one connection, committing only after all three succeed.
 * Each outcome is reported through a named forward plus the ERROR_ACTION, ERROR_MESSAGE and
 * EXCEPTION_MESSAGE request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Interface;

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

/**
 * Overrides execute of the CRModel action it extends; the two empty hook methods at the end are
 * where a subclass can add work inside the same transaction.
 */
public class UpdateCommitInterfaceAction extends com.hp.ov.activator.inventory.CRModel.UpdateCommitInterfaceAction implements InterfaceConstants {

	/**
	 * Update execute method
	 */
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
		throws IOException, ServletException, ParseException, Exception {
    	// A request without a session or without a "user" attribute stops here, before any
    	// database access, with the "nullSession" forward.
    	if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
    		return mapping.findForward("nullSession");
        }
    	
		// A new SimpleDateFormat is made on each call because the class is not thread-safe and
		// cannot be shared between concurrent requests. "HH" is the 24-hour field, so
		// "05-03-2020 12:30:00" is read as 12:30.
		SimpleDateFormat dt_format = new SimpleDateFormat ("dd-MM-yyyy HH:mm:ss");
		
    	// Keeps its value unless a later branch changes it; it is the forward taken after the
    	// outer SQLException handler, which falls through to the final return instead of returning
    	// itself.
    	String forwardName = "failure";
    	Connection connection = null;
		DataSource ds = null;

    	// The key parameter wins; the form's terminationpointid is used only when this is absent
    	// or empty.
    	String _pk = request.getParameter("_pk_");

        // Hash of the record as the edit page saw it, used for the optimistic concurrency check
        // below.
        String strHashCode = request.getParameter("__HASH_CODE");
		try {
    		InterfaceForm interfaceForm = (InterfaceForm) form;
			getResources(request);

			String datasourceName = request.getParameter("datasource");

			if (datasourceName == null || datasourceName.equals("")) {
				forwardName = "failure";

				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute(
					"ERROR_MESSAGE",
					"datasource.empty.errorMessage" /* actually error message key */);
				return mapping.findForward(forwardName);
			}

			ds =	InventoryTreeServlet.getDatasource(datasourceName);

			if (ds == null) {
				forwardName = "failure";

				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute(
					"ERROR_MESSAGE",
					"datasource.not_found_in_session.errorMessage" /* actually error message key */);
				return mapping.findForward(forwardName);
			}

			connection = ds.getConnection();
			// Auto-commit is off so the update and both hooks are stored or rolled back together;
			// nothing is kept until connection.commit().
			connection.setAutoCommit(false);

			if (_pk == null || _pk.equals("")) {
				_pk = interfaceForm.getTerminationpointid();
			}
			Interface interfaceObject = Interface.findByPrimaryKey(connection, _pk);
			if (interfaceObject == null) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				return mapping.findForward("not-found");
			}

			// Two hashes are taken: hc on the record exactly as loaded, and guiHashCode after a
			// null ec_id, parentif or states is turned into an empty string, as a form would post
			// it. The posted hash is accepted if it equals either one, so a record whose parentif
			// is null still passes when the page hashed it as "".
			int hc = ActivatorUtils.calculateHashValue(interfaceObject);
			if (interfaceObject.getEc_id() == null) {
				interfaceObject.setEc_id("");
			}
			if (interfaceObject.getParentif() == null) {
				interfaceObject.setParentif("");
			}
			if (interfaceObject.getStates() == null) {
				interfaceObject.setStates("");
			}
			int guiHashCode =ActivatorUtils.calculateHashValue( interfaceObject );
			
			// A null or non-numeric __HASH_CODE makes Integer.parseInt throw
			// NumberFormatException, which none of the catch blocks here handle, so it leaves
			// execute after the finally block closes the connection. A hash that matches neither
			// value means the record changed since the page was built, and the "error" forward is
			// taken with nothing written.
			if (Integer.parseInt(strHashCode) != hc
				&& Integer.parseInt(strHashCode) != guiHashCode) {
				forwardName = "error";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute(
					"ERROR_MESSAGE",
					"jsp.sql.updatecommit.hashcodeerror");
				return mapping.findForward(forwardName);
			}

			
			if (interfaceObject != null) {
// This group of fields is copied as posted, null included. Each field below that has a null test
// keeps its stored value when the form leaves it null, and that stored value is also written back
// into the form so the page shows it.
interfaceObject.setTerminationpointid(interfaceForm.getTerminationpointid());
interfaceObject.setName(interfaceForm.getName());
interfaceObject.setNe_id(interfaceForm.getNe_id());
interfaceObject.setNe(interfaceForm.getNe());
interfaceObject.setEc_id(interfaceForm.getEc_id());
interfaceObject.setEc(interfaceForm.getEc());
interfaceObject.setState(interfaceForm.getState());
			if ( (interfaceForm.getType()==null) ){ 
			   interfaceForm.setType(interfaceObject.getType());               
			}
interfaceObject.setType(interfaceForm.getType());
interfaceObject.setParentif(interfaceForm.getParentif());
interfaceObject.setParentifc(interfaceForm.getParentifc());
			if ( (interfaceForm.getIpaddr()==null) ){ 
			   interfaceForm.setIpaddr(interfaceObject.getIpaddr());               
			}
interfaceObject.setIpaddr(interfaceForm.getIpaddr());
			if ( (interfaceForm.getSubtype()==null) ){ 
			   interfaceForm.setSubtype(interfaceObject.getSubtype());               
			}
interfaceObject.setSubtype(interfaceForm.getSubtype());
			if ( (interfaceForm.getEncapsulation()==null) ){ 
			   interfaceForm.setEncapsulation(interfaceObject.getEncapsulation());               
			}
interfaceObject.setEncapsulation(interfaceForm.getEncapsulation());
			if ( (interfaceForm.getDescription()==null) ){ 
			   interfaceForm.setDescription(interfaceObject.getDescription());               
			}
interfaceObject.setDescription(interfaceForm.getDescription());
			if ( (interfaceForm.getIfindex()==null) ){ 
			   interfaceForm.setIfindex(interfaceObject.getIfindex());               
			}
interfaceObject.setIfindex(interfaceForm.getIfindex());
			if ( (interfaceForm.getActivationstate()==null) ){ 
			   interfaceForm.setActivationstate(interfaceObject.getActivationstate());               
			}
interfaceObject.setActivationstate(interfaceForm.getActivationstate());
			if ( (interfaceForm.getUsagestate()==null) ){ 
			   interfaceForm.setUsagestate(interfaceObject.getUsagestate());               
			}
interfaceObject.setUsagestate(interfaceForm.getUsagestate());
			if ( (interfaceForm.getVlanid()==null) ){ 
			   interfaceForm.setVlanid(interfaceObject.getVlanid());               
			}
interfaceObject.setVlanid(interfaceForm.getVlanid());
			if ( (interfaceForm.getVlanmode()==null) ){ 
			   interfaceForm.setVlanmode(interfaceObject.getVlanmode());               
			}
interfaceObject.setVlanmode(interfaceForm.getVlanmode());
			if ( (interfaceForm.getDlci()==null) ){ 
			   interfaceForm.setDlci(interfaceObject.getDlci());               
			}
interfaceObject.setDlci(interfaceForm.getDlci());
			if ( (interfaceForm.getBundlekey()==null) ){ 
			   interfaceForm.setBundlekey(interfaceObject.getBundlekey());               
			}
interfaceObject.setBundlekey(interfaceForm.getBundlekey());
			if ( (interfaceForm.getBundleid()==null) ){ 
			   interfaceForm.setBundleid(interfaceObject.getBundleid());               
			}
interfaceObject.setBundleid(interfaceForm.getBundleid());
			if ( (interfaceForm.getTimeslots()==null) ){ 
			   interfaceForm.setTimeslots(interfaceObject.getTimeslots());               
			}
interfaceObject.setTimeslots(interfaceForm.getTimeslots());
			if ( (interfaceForm.getNumberofslots()==null) ){ 
			   interfaceForm.setNumberofslots(interfaceObject.getNumberofslots());               
			}
interfaceObject.setNumberofslots(interfaceForm.getNumberofslots());
			if ( (interfaceForm.getBandwidth()==null) ){ 
			   interfaceForm.setBandwidth(interfaceObject.getBandwidth());               
			}
interfaceObject.setBandwidth(interfaceForm.getBandwidth());
			if ( (interfaceForm.getLmitype()==null) ){ 
			   interfaceForm.setLmitype(interfaceObject.getLmitype());               
			}
interfaceObject.setLmitype(interfaceForm.getLmitype());
			if ( (interfaceForm.getIntftype()==null) ){ 
			   interfaceForm.setIntftype(interfaceObject.getIntftype());               
			}
interfaceObject.setIntftype(interfaceForm.getIntftype());
// Like the first group, these four fields are copied with no null fallback.
interfaceObject.setStates(interfaceForm.getStates());
interfaceObject.setOriginalactivationstate(interfaceForm.getOriginalactivationstate());
interfaceObject.setNnmi_uuid(interfaceForm.getNnmi_uuid());
interfaceObject.setNnmi_id(interfaceForm.getNnmi_id());
			// An empty nnmi_lastupdate leaves the stored timestamp unchanged. Any other text must
			// parse as dd-MM-yyyy HH:mm:ss, or the "failure" forward is returned with the
			// nnmi_lastupdate.error.format key and no update runs. SimpleDateFormat is lenient by
			// default, so "32-01-2020 00:00:00" is accepted as 1 February.
			if (!interfaceForm.getNnmi_lastupdate().equals("")) {
				try {
interfaceObject.setNnmi_lastupdate(dt_format.parse(interfaceForm.getNnmi_lastupdate()));
				} catch (Exception exp) {
					forwardName = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute(
						"ERROR_MESSAGE",
						"nnmi_lastupdate.error.format");
					return mapping.findForward(forwardName);
				}
			}
			
			try {
					// The hook, the update and the post hook share the connection and its open
					// transaction, so a failure in any one of them also undoes the work of those
					// before it.
					executeGuiUpdate(connection, request, response, interfaceObject,interfaceForm);
interfaceObject.update(connection);
					executeGuiPostUpdate(connection, request, response, interfaceObject,interfaceForm);
					
					connection.commit();
			} catch (Exception exp) {
				// Errors from the rollback itself are ignored so that the store error below is
				// what the page reports; newlines in the message become spaces, and a null message
				// becomes the text "null".
				if ( connection != null ) {
				    try {
				        connection.rollback();
				    } catch (SQLException sqle) {}
                }
				forwardName = "error";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute(
					"ERROR_MESSAGE",
					"jsp.sql.store.error");

				String message = exp.getMessage();
				if (message == null) 
					message = "null";
				request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n', ' '));

				return mapping.findForward(forwardName);
			}

		    		// The saved key goes to the success view as text; the concatenation turns a
		    		// null key into "null".
		    		request.setAttribute( "TerminationPointId", "" + interfaceObject.getTerminationpointid() );

				request.setAttribute("___refreshTree", "true");

				forwardName = "success";

			} else {
				forwardName = "failure";

				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				return mapping.findForward("not-found");

			}
		} catch (SQLException sqlExp) {
			// Reached by SQLExceptions raised outside the inner try, such as from getConnection,
			// setAutoCommit or findByPrimaryKey; String.valueOf turns a null message into "null".
			forwardName = "error";

			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");

			String message = String.valueOf(sqlExp.getMessage());
			message = message.replace('\n', ' ');
			request.setAttribute("EXCEPTION_MESSAGE", message);
		} finally {
			// Runs on every path, including the early returns inside the try, so the connection is
			// closed whether or not it was committed; errors while closing are ignored.
			try {
				if (connection != null)
					connection.close();
				connection = null;
			} catch (Exception e) {}
		}

		return mapping.findForward(forwardName);
	}

	/**
	 * Hook called before the interface is stored.
	 */

	public void executeGuiUpdate(
		Connection connection,
		HttpServletRequest request,
		HttpServletResponse response,
		Interface interfaceObject, InterfaceForm interfaceForm)
		throws java.lang.Exception {
	}

	/**
	 * Hook called after the interface is stored, before the commit.
	 */

	public void executeGuiPostUpdate(
		Connection connection,
		HttpServletRequest request,
		HttpServletResponse response,
		Interface interfaceObject, InterfaceForm interfaceForm)
		throws java.lang.Exception {
	}

}
