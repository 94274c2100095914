/*
 * Saves edits to one IfaceUploadConfiguration record submitted from a Struts form. execute
 * requires a session user, resolves the named data source through InventoryTreeServlet and loads
 * the record by key. It refuses the save when the client's __HASH_CODE does not match a hash of
 * the stored record. Otherwise it copies the form onto the loaded bean and runs executeGuiUpdate,
 * the bean's update and executeGuiPostUpdate in one manual transaction, then commits or rolls
 * back. Each outcome is a Struts forward name plus ERROR_* request attributes, and the connection
 * is closed on every path that opened it.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.common.ifaceupload.IfaceUploadConfiguration;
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

public class UpdateCommitIfaceUploadConfigurationAction extends Action
												implements IfaceUploadConfigurationConstants {

/**
 * Runs before the bean is written, on the same uncommitted connection. It is empty here; an
 * exception from an override rolls the transaction back and yields the "error" forward.
 */
public void executeGuiUpdate (
	Connection con,
	HttpServletRequest request,
	HttpServletResponse response,
	IfaceUploadConfiguration bean,
	IfaceUploadConfigurationForm theForm
) throws Exception {}

/**
 * Runs after update and before commit, so work done by an override commits or rolls back together
 * with the record change.
 */
public void executeGuiPostUpdate (
	Connection con,
	HttpServletRequest request,
	HttpServletResponse response,
	IfaceUploadConfiguration bean,
	IfaceUploadConfigurationForm theForm
) throws Exception {}




public ActionForward execute (
    ActionMapping mapping,
    ActionForm form,
    HttpServletRequest request,
    HttpServletResponse response
) throws IOException, ServletException, ParseException, Exception {

    Connection con = null;
    ActionForward af = null;
	String dataSourceName = null;
	DataSource ds = null;

	String primaryKey = null;
	// This is the hash the client received when it last loaded the record; it is compared further
	// down to detect a change made since then.
	String strHashCode = request.getParameter("__HASH_CODE");

	IfaceUploadConfigurationForm theForm = null;

	// Requests without a logged-in user go to the "nullSession" forward
	if(request.getSession() == null || request.getSession().getAttribute("user") == null){
		 af = mapping.findForward("nullSession");
		 return af;
	}

	String query = "failure";

    try {
     	// Extract attributes we will need
		theForm = (IfaceUploadConfigurationForm) form;
		getResources(request);
		// The _pk_ parameter wins; the form's Id is used only when that parameter is missing or
		// empty.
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

		// From here on the finally block closes this connection, whichever path returns.
		con = ds.getConnection();
		// Auto-commit is off so that the hooks and the update form one unit, settled by the commit
		// below or the rollback in the inner catch.
		con.setAutoCommit(false);


		// 3a. Extract main Entity identifier (Primary Key fields)

	//--- BEGIN EXECUTE UPDATE ------------------------------------------------------------

		if (primaryKey == null || primaryKey.equals("")) {
			primaryKey=theForm.getId();
		}

		// A null result means no row for this key; it skips the hash check and leads to the
		// not-found forward.
		IfaceUploadConfiguration baseBean = IfaceUploadConfiguration.findByPrimaryKey(con,primaryKey);
		//Calculate the hash code value of existing record and compare against the hash code value from last FIND
		int hashCodeBeforePatch = baseBean == null ? 0 : ActivatorUtils.calculateHashValue(baseBean);

		int hashCodeFromDatabase = 0 ;

		// Both hashes come from the same unchanged bean, so the check below passes exactly when
		// the submitted value equals that one hash.
		hashCodeFromDatabase = baseBean == null ? 0 : ActivatorUtils.calculateHashValue(baseBean);

		// parseInt throws NumberFormatException on a missing or non-numeric __HASH_CODE; that is
		// not a SQLException, so it leaves execute through its throws clause after the finally
		// block closes the connection. Example: a submitted 12345 against a stored hash of 67890
		// gives the error forward.
		if (baseBean != null && !(Integer.parseInt(strHashCode) == hashCodeBeforePatch  || (Integer.parseInt(strHashCode) == hashCodeFromDatabase ))) {
			af = mapping.findForward("error");
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
			return af;

		}
		// 3b. Retrieve current state, modify with form fields content. Variable 'baseBean' holds a reference to instance.

		if (baseBean != null) {

		baseBean.setId(theForm.getId());
		
			baseBean.setDemo_mode(new Boolean(theForm.getDemo_mode()));
	
		baseBean.setMessage_queue(theForm.getMessage_queue());
	

		//--- Execute GUI customization hooks before and after the bean update ------------------------------------------------------------
			try {

				executeGuiUpdate(

				      con,
				      request,
				      response,
				      baseBean,
					  theForm
				);

				baseBean.update(con);
				
				executeGuiPostUpdate (

				      con,
				      request,
				      response,
				      baseBean,
					  theForm
				);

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

		// Exposes the saved key to the success view; the concatenation turns a null Id into the
		// string "null".
		request.setAttribute("Id",""+baseBean.getId());
		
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
        // setAutoCommit or findByPrimaryKey; those from the hooks, update or commit are already
        // handled by the inner catch.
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

    // Only the success path reaches this point, so query is "success" and the connection is
    // already closed.
    return mapping.findForward(query);
    }


}
