/*
 * Creates a link type from a submitted Struts form. Once a logged-in user and a named data source
 * are confirmed, the form's name and description go into a new LinkType. It is stored on one
 * connection with auto-commit off. Overridable hooks, empty here, run before and after store()
 * within that transaction. A forward name and request attributes carry the outcome to the next
 * page.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.LinkType;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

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

public class CreationCommitLinkTypeAction extends Action implements LinkTypeConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
                             HttpServletRequest request,
                             HttpServletResponse response)
	throws IOException, ServletException, ParseException, Exception {

		// A session without "user" is redirected to nullSession before the form is read.
		if( request.getSession()==null || request.getSession().getAttribute("user")==null )
		{
			return mapping.findForward("nullSession");
		}



        String forward = "failure";
        Connection con = null;
		LinkType theLinkTypeObj = null;

        try
        {
            LinkTypeForm linktypeform = (LinkTypeForm) form;
			getResources(request);
			String datasourceName = request.getParameter("datasource");
			// A missing or empty datasource parameter is a failure, with no connection yet opened.
			if (datasourceName == null || datasourceName.equals("")) {
				forward = "failure";
				request.setAttribute("ERROR_ACTION",request.getRequestURI()) ;
				request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage") ;
				return mapping.findForward(forward);
			}
			DataSource dataSource = InventoryTreeServlet.getDatasource(datasourceName);
			if (dataSource != null) {
				con = dataSource.getConnection();
				// Disabling auto-commit lets the hooks, store() and commit() succeed or roll back
				// together.
				con.setAutoCommit(false);
			}
            else {
				request.setAttribute("ERROR_ACTION",request.getRequestURI()) ;
				request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage") ;
				forward = "failure";
				return mapping.findForward(forward);
			}

			theLinkTypeObj = new LinkType();

			theLinkTypeObj.setName(linktypeform.getName());
			theLinkTypeObj.setDescription(linktypeform.getDescription());

			try {
				executeGuiStorage(con, request, response, theLinkTypeObj, linktypeform);

				theLinkTypeObj.store(con);

				executeGuiPostStorage(con, request, response, theLinkTypeObj, linktypeform);

				con.commit();
				forward = "success";
				// The name is published under "Name"; a null name becomes the text "null".
				request.setAttribute("Name",""+theLinkTypeObj.getName());
				request.setAttribute("___refreshTree","true");
			}
			catch( Exception sqlerr ) {
				if( con != null ) {
					try {
						// Rollback errors are dropped so the store error stays the one reported.
						con.rollback();
					}
					catch( SQLException sqlrollerr ) {
					}
				}
				forward = "error";
				request.setAttribute("ERROR_ACTION",request.getRequestURI()) ;
				request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error") ;
				String emsg = sqlerr.getMessage();
				// A message "bad\nvalue" is stored as "bad value", and a null one as "null".
				if (emsg == null) emsg = "null";
				request.setAttribute("EXCEPTION_MESSAGE",emsg.replace('\n', ' ')) ;
			}

        }
        catch( SQLException sqlerr ) {
            // SQLExceptions raised before the inner try, such as while opening the connection, end
            // here; other exceptions propagate after finally.
            forward = "error";
            request.setAttribute("ERROR_ACTION",request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");
            request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(sqlerr.getMessage()).replace('\n', ' '));
        }
        finally
        {
			// The connection is closed on each path that opened it, ignoring close errors.
			try {
				if (con != null) {
					con.close();
				}
            }
            catch (Exception e)
            {
            }
        }

        return mapping.findForward(forward);
    }

	/**
	 * Pre-store hook, empty; an override that throws causes a rollback.
	 */
	public void executeGuiStorage(Connection con, HttpServletRequest request, HttpServletResponse response, LinkType theLinkTypeObj, LinkTypeForm linktypeform) throws Exception {
	}

	public void executeGuiPostStorage(Connection con, HttpServletRequest request, HttpServletResponse response, LinkType theLinkTypeObj, LinkTypeForm linktypeform) throws Exception {
	}
}
