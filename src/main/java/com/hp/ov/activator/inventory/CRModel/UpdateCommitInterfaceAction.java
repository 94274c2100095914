/*
 * Saves edits to one Interface record submitted from a Struts form, with the termination point id
 * as its key. execute requires a session user, opens a connection from the named data source and
 * loads the record. It refuses the save when the client's __HASH_CODE matches neither of two
 * hashes of the stored record. Otherwise it merges the form into the bean, parses the
 * Nnmi_lastupdate text and runs executeGuiUpdate, the bean's update and executeGuiPostUpdate
 * inside one manual transaction. Each result is a Struts forward name with ERROR_* request
 * attributes, and the finally block closes the connection on every path after it is opened.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Interface;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;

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

public class UpdateCommitInterfaceAction extends UpdateCommitTerminationPointAction
												implements InterfaceConstants {

/**
 * Runs before the bean is written, on the same uncommitted connection. It is empty here; an
 * exception from an override rolls back and yields the "error" forward.
 */
public void executeGuiUpdate (
	Connection con,
	HttpServletRequest request,
	HttpServletResponse response,
	Interface bean,
	InterfaceForm theForm
) throws Exception {}

/**
 * Runs after update and before commit, so an override's writes share the record change's commit or
 * rollback.
 */
public void executeGuiPostUpdate (
	Connection con,
	HttpServletRequest request,
	HttpServletResponse response,
	Interface bean,
	InterfaceForm theForm
) throws Exception {}




/**
 * Replaces the parent's execute completely; no super call is made, so all of the update logic
 * lives in this method.
 */
@Override
public ActionForward execute (
    ActionMapping mapping,
    ActionForm form,
    HttpServletRequest request,
    HttpServletResponse response
) throws IOException, ServletException, ParseException, Exception {

	// A new formatter is created per request because SimpleDateFormat keeps parse state and cannot
	// be shared between threads. "HH" is the 0–23 hour field.
	SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");


    Connection con = null;
    ActionForward af = null;
	String dataSourceName = null;
	DataSource ds = null;

	String primaryKey = null;
	// This is the hash the client got from its last load of the record, compared below to detect
	// concurrent changes.
	String strHashCode = request.getParameter("__HASH_CODE");

	InterfaceForm theForm = null;

	// Requests without a logged-in user go to the "nullSession" forward
	if(request.getSession() == null || request.getSession().getAttribute("user") == null){
		 af = mapping.findForward("nullSession");
		 return af;
	}

	String query = "failure";

    try {
     	// Extract attributes we will need
		theForm = (InterfaceForm) form;
		getResources(request);
		// The _pk_ parameter wins; the form's terminationpointid is used only when that parameter
		// is missing or empty.
		primaryKey = request.getParameter("_pk_");


		//--- START validate mandatory fields ------------------------------------------
		dataSourceName = request.getParameter("datasource");
		if (dataSourceName == null || dataSourceName.equals("")) {
			af = mapping.findForward("failure");
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
			return af;
		}
		//--- END validate mandatory fields ------------------------------------------

		//--- initialize connection ------------------------------------------
		ds = InventoryTreeServlet.getDatasource(dataSourceName);

		if (ds == null) {
			query = "failure";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
			return mapping.findForward(query);
		}

		con = ds.getConnection();
		// Auto-commit is off so that the hooks and the update commit or roll back as one unit.
		con.setAutoCommit(false);


		// 3a. Extract main Entity identifier (Primary Key fields)

	//--- BEGIN EXECUTE UPDATE ------------------------------------------------------------

		if (primaryKey == null || primaryKey.equals("")) {
			primaryKey=theForm.getTerminationpointid();
		}

		Interface baseBean = Interface.findByPrimaryKey(con,primaryKey);
		//Calculate the hash code value of existing record and compare against the hash code value from last FIND
		int hashCodeBeforePatch = ActivatorUtils.calculateHashValue(baseBean);

		// The first hash above is taken from the record exactly as loaded, null string fields
		// included.
		int hashCodeFromDatabase = 0 ;


		//Treat null string fields as empty for the second hash value
		if (baseBean != null) {
		// Blanking these three fields before the second hash lets the check accept a hash computed
		// where nulls were shown as empty. Example: a record with a null ec_id gives one hash with
		// null and one with "", and either submitted value passes. The form values assigned below
		// overwrite these blanks.
		if ( baseBean.getEc_id() == null ) {
			baseBean.setEc_id("");
		}

		if ( baseBean.getParentif() == null ) {
			baseBean.setParentif("");
		}

		if ( baseBean.getStates() == null ) {
			baseBean.setStates("");
		}
		}

		hashCodeFromDatabase = ActivatorUtils.calculateHashValue(baseBean);

		// A missing or non-numeric __HASH_CODE makes parseInt throw NumberFormatException, which
		// the SQLException catch does not handle, so it leaves execute after the connection is
		// closed.
		if (baseBean != null && !(Integer.parseInt(strHashCode) == hashCodeBeforePatch  || (Integer.parseInt(strHashCode) == hashCodeFromDatabase ))) {
			af = mapping.findForward("error");
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
			return af;

		}
		// 3b. Retrieve current state, modify with form fields content. Variable 'baseBean' holds a reference to instance.

		if (baseBean != null) {

		// Fields set straight from the form, as here, take the form value even when it is null,
		// replacing what was stored.
		baseBean.setTerminationpointid(theForm.getTerminationpointid());
		
		baseBean.setName(theForm.getName());
		
		baseBean.setNe_id(theForm.getNe_id());
		
		baseBean.setEc_id(theForm.getEc_id());
		
		baseBean.setState(theForm.getState());
		
		// Guarded fields keep their stored value when the form leaves them null. Example: with a
		// null form type and a stored type "A", the form is given "A" and the bean keeps "A".
		// Because the form is updated too, the hooks and the next view see the merged value.
		if (theForm.getType() == null) theForm.setType(baseBean.getType());
		baseBean.setType(theForm.getType());
		
		baseBean.setParentif(theForm.getParentif());
		
		if (theForm.getIpaddr() == null) theForm.setIpaddr(baseBean.getIpaddr());
		baseBean.setIpaddr(theForm.getIpaddr());
		
		if (theForm.getSubtype() == null) theForm.setSubtype(baseBean.getSubtype());
		baseBean.setSubtype(theForm.getSubtype());
		
		if (theForm.getEncapsulation() == null) theForm.setEncapsulation(baseBean.getEncapsulation());
		baseBean.setEncapsulation(theForm.getEncapsulation());
		
		if (theForm.getDescription() == null) theForm.setDescription(baseBean.getDescription());
		baseBean.setDescription(theForm.getDescription());
		
		if (theForm.getIfindex() == null) theForm.setIfindex(baseBean.getIfindex());
		baseBean.setIfindex(theForm.getIfindex());
		
		if (theForm.getActivationstate() == null) theForm.setActivationstate(baseBean.getActivationstate());
		baseBean.setActivationstate(theForm.getActivationstate());
		
		// Unlike its neighbours this field has no null guard, so a null from the form replaces the
		// stored value.
		baseBean.setOriginalactivationstate(theForm.getOriginalactivationstate());
		
		if (theForm.getUsagestate() == null) theForm.setUsagestate(baseBean.getUsagestate());
		baseBean.setUsagestate(theForm.getUsagestate());
		
		if (theForm.getVlanid() == null) theForm.setVlanid(baseBean.getVlanid());
		baseBean.setVlanid(theForm.getVlanid());
		
		if (theForm.getVlanmode() == null) theForm.setVlanmode(baseBean.getVlanmode());
		baseBean.setVlanmode(theForm.getVlanmode());
		
		if (theForm.getDlci() == null) theForm.setDlci(baseBean.getDlci());
		baseBean.setDlci(theForm.getDlci());
		
		if (theForm.getTimeslots() == null) theForm.setTimeslots(baseBean.getTimeslots());
		baseBean.setTimeslots(theForm.getTimeslots());
		
		if (theForm.getNumberofslots() == null) theForm.setNumberofslots(baseBean.getNumberofslots());
		baseBean.setNumberofslots(theForm.getNumberofslots());
		
		if (theForm.getBandwidth() == null) theForm.setBandwidth(baseBean.getBandwidth());
		baseBean.setBandwidth(theForm.getBandwidth());
		
		if (theForm.getLmitype() == null) theForm.setLmitype(baseBean.getLmitype());
		baseBean.setLmitype(theForm.getLmitype());
		
		if (theForm.getIntftype() == null) theForm.setIntftype(baseBean.getIntftype());
		baseBean.setIntftype(theForm.getIntftype());
		
		if (theForm.getBundlekey() == null) theForm.setBundlekey(baseBean.getBundlekey());
		baseBean.setBundlekey(theForm.getBundlekey());
		
		if (theForm.getBundleid() == null) theForm.setBundleid(baseBean.getBundleid());
		baseBean.setBundleid(theForm.getBundleid());
		
		baseBean.setNnmi_uuid(theForm.getNnmi_uuid());
		
		baseBean.setNnmi_id(theForm.getNnmi_id());
		
	
	// An empty string leaves the stored timestamp unchanged; any other text must parse with the
	// dd-MM-yyyy HH:mm:ss pattern. SimpleDateFormat is lenient by default, so out-of-range parts
	// such as month 13 roll over instead of failing.
	if (!theForm.getNnmi_lastupdate().equals("")) {
		try {
			baseBean.setNnmi_lastupdate(
				formatter.parse(theForm.getNnmi_lastupdate())
			);
		
		} catch (Exception e) {
			// No rollback is needed because nothing has been written yet; the finally block still
			// closes the connection.
			af = mapping.findForward("failure");
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "nnmi_lastupdate.error.format");
			return af;
		}
	}
	
		baseBean.setStates(theForm.getStates());
		

		//--- Execute GUI customization hooks before and after the bean update ------------------------------------------------------------
			try {

				executeGuiUpdate(

				      con,
				      request,
				      response,
				      baseBean,
					  theForm
				);

				// Writes the merged bean through the connection whose auto-commit is off, so the
				// change stays invisible until the commit below.
				baseBean.update(con);
				
				executeGuiPostUpdate (

				      con,
				      request,
				      response,
				      baseBean,
					  theForm
				);

	        // The commit happens only after both hooks succeed; an exception anywhere in this
	        // block skips it and rolls back instead.
	        con.commit();

					} catch (Exception e) {

					if(con != null) {
					try {
						// A rollback failure is swallowed so that the original exception's message
						// is the one reported.
						con.rollback();
					} catch (SQLException e2) {}
					}

					af = mapping.findForward("error");
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
		            request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
	                String exceptionMessage = e.getMessage();
		            if (exceptionMessage == null) exceptionMessage = "null";
		            // Newlines become spaces, and a null message is reported as the text "null".
		            request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage.replace('\n',' '));
		            return af;
					}

		// Exposes the saved key to the success view; a null id becomes the string "null" through
		// the concatenation.
		request.setAttribute("TerminationPointId",""+baseBean.getTerminationpointid());
		
				//pseudoparams for tree refresh
				request.setAttribute("___refreshTree", "true");
	//----------------------------------------------------------------------------------------------------------

			query = "success";

	//--- END EXECUTE UPDATE ------------------------------------------------------------

        } else {
			// Couldn't find a bean with the specified identifier
			af = mapping.findForward("not-found");
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
			return af;
		}

        // 4. Return the mapped ActionForward

    } catch (SQLException e) {
        // This catches SQLExceptions raised outside the inner try, for example from getConnection,
        // setAutoCommit or findByPrimaryKey.
        query="error";
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
        String exceptionMessage = e.getMessage();
        if (exceptionMessage == null) exceptionMessage = "null";
        request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage.replace('\n',' '));
		return mapping.findForward(query);

	} finally {
	    // 5. Close the connection and exit
	    try {
	    	// Close failures are ignored so that they cannot replace the forward already chosen.
	    	if (con != null) con.close();
	    } catch (Exception e) {
	    }
	}

    // Only the success path reaches this point, with query set to "success" and the connection
    // already closed.
    return mapping.findForward(query);
    }


}
