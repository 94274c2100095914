/*
 * Loads a stored link type for an edit form, lays a non-empty submitted name and description over
 * the stored ones, and writes the merged values into the record, the form bean, the request and
 * the session. It does so after checking for a logged-in session and resolving a named datasource,
 * and there are no list-of-values lookups.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.LinkType;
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

public class UpdateFormLinkTypeAction extends Action implements LinkTypeConstants {

	/**
	* This method is used when we want to update an form LinkType.
	*/
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException, ParseException {
		// A session without a "user" attribute goes to the nullSession forward without touching
		// the database.
		if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
			// Starts as failure so that a caught SQLException ends on the failure forward, with
			// the error attributes set below.
			String forwardTo = "failure";
			Connection c = null;
			LinkType linktype = null;
			// The _pk_ request parameter takes priority; the form's name is the key only when _pk_
			// is missing or empty.
			String pk = request.getParameter("_pk_");

			try {
				LinkTypeForm linkTypeForm = (LinkTypeForm) form;
				getResources(request);
				
				// Get datasourceName from request
				String datasourceName = request.getParameter("datasource");
				
				// A missing or empty datasource name returns before any connection is opened, so
				// the finally block has nothing to close.
				if(null == datasourceName || datasourceName.equals("")) {
					forwardTo="failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
					return mapping.findForward(forwardTo);
				}
				
				// If the name does not resolve to a datasource, forwardTo is still "failure", so
				// the page gets the not-found-in-session message.
				DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
				if (ds != null) {
					c = ds.getConnection();     
				} else {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
					return mapping.findForward(forwardTo);
				}

				if(null == pk || pk.equals(""))
					pk = linkTypeForm.getName() ;
				linktype = LinkType.findByPrimaryKey( c,pk);
			    // The hash is taken from the link type as loaded, before the form values are
			    // merged into it.
			    request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(linktype)));
				if(linktype == null) {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					// A missing link type uses its own not-found forward instead of failure.
					return mapping.findForward("not-found");
				}

				String name = linktype.getName();
				String description = linktype.getDescription();

				// Non-empty form values override the stored ones
				try {
					// Each merge sits in its own try, so an exception from one getter keeps that
					// field's stored value; an empty submitted description, for example, keeps the
					// stored one.
					name = (linkTypeForm.getName() != null && !linkTypeForm.getName().equals("") ? linkTypeForm.getName() : name);
				}
				catch(Exception ee) {
				}
				try {
					description = (linkTypeForm.getDescription() != null && !linkTypeForm.getDescription().equals("")
						? linkTypeForm.getDescription() : description);
				}
				catch(Exception ee) {
				}
				linktype.setName(name);
				// The form bean gets back the merged value, or null when neither form nor store
				// had one.
				if(name != null && true)
					linkTypeForm.setName("" + name);
				else
					linkTypeForm.setName(null);
				linktype.setDescription(description);
				if(description != null && true)
					linkTypeForm.setDescription("" + description);
				else
					linkTypeForm.setDescription(null);

				request.setAttribute("LinkType", linktype);
				// The session copy outlives this request and is replaced each time this action
				// runs for another link type.
				request.getSession().setAttribute("LinkType", linktype);

				forwardTo = "success";
			}
			catch(SQLException sqle) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// String.valueOf turns a null message into "null", and newlines become spaces so
				// the message stays on one line.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
			}
			finally {
				// Failures while closing are swallowed so they cannot replace the chosen forward.
				try {
					if(c != null)
						c.close();
				}
				catch(Exception eee) {
				}
			}

			return mapping.findForward(forwardTo);

		}
		else
			return mapping.findForward("nullSession");

	}
}
