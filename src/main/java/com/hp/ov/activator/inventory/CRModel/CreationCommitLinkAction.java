/*
 * Creates a link record from a submitted Struts form. After checking for a logged-in user and
 * resolving the named data source, it copies the form's fields into a new Link and parses the nnmi
 * last-update text as a date. The Link is stored on one connection with auto-commit off. Empty
 * hooks that a subclass can override run before and after store() inside that transaction. A
 * forward name plus request attributes carry the outcome to the next page.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Link;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationCommitLinkAction extends Action implements LinkConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
                             HttpServletRequest request,
                             HttpServletResponse response)
	throws IOException, ServletException, ParseException, Exception {

		// No "user" in the session means the nullSession forward, before the form or database is
		// touched.
		if( request.getSession()==null || request.getSession().getAttribute("user")==null )
		{
			return mapping.findForward("nullSession");
		}

		// SimpleDateFormat is not thread-safe, so each request builds its own. "HH" is the 0-23
		// hour field. For example, "31-12-2020 10:15:00" parses to 31 December 2020, 10:15:00.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

        String forward = "failure";
        Connection con = null;
		Link theLinkObj = null;

        try
        {
            LinkForm linkform = (LinkForm) form;
			getResources(request);
			String datasourceName = request.getParameter("datasource");
			// An absent or empty datasource parameter is a failure reported before any connection
			// exists.
			if (datasourceName == null || datasourceName.equals("")) {
				forward = "failure";
				request.setAttribute("ERROR_ACTION",request.getRequestURI()) ;
				request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage") ;
				return mapping.findForward(forward);
			}
			DataSource dataSource = InventoryTreeServlet.getDatasource(datasourceName);
			if (dataSource != null) {
				con = dataSource.getConnection();
				// Auto-commit off makes the two hooks and store() a single transaction.
				con.setAutoCommit(false);
			}
            else {
				request.setAttribute("ERROR_ACTION",request.getRequestURI()) ;
				request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage") ;
				forward = "failure";
				return mapping.findForward(forward);
			}

			theLinkObj = new Link();

			theLinkObj.setLinkid(linkform.getLinkid());
			theLinkObj.setName(linkform.getName());
			theLinkObj.setN1(linkform.getN1());
			theLinkObj.setNe1(linkform.getNe1());
			theLinkObj.setTp1(linkform.getTp1());
			theLinkObj.setOldtype(linkform.getOldtype());
			theLinkObj.setType(linkform.getType());
			theLinkObj.setAttach(new Boolean(linkform.getAttach()));
			theLinkObj.setNetwork(linkform.getNetwork());
			theLinkObj.setN2(linkform.getN2());
			theLinkObj.setNe2(linkform.getNe2());
			theLinkObj.setTp2(linkform.getTp2());
			theLinkObj.setPortmode(linkform.getPortmode());
			theLinkObj.setRoles(linkform.getRoles());
			theLinkObj.setNnmi_uuid(linkform.getNnmi_uuid());
			theLinkObj.setNnmi_id(linkform.getNnmi_id());
			// getNnmi_lastupdatedata() must not return null here, since equals() is called on it;
			// an empty string stores "" instead of a parsed date.
			if (!(linkform.getNnmi_lastupdatedata().equals(""))) {
				try {
					// Parsing is lenient by default, so out-of-range fields roll over: "32-12-2020
					// 10:15:00" becomes 1 January 2021, 10:15:00. Text that does not match the
					// pattern throws ParseException.
					theLinkObj.setNnmi_lastupdatedata(sdf.parse(linkform.getNnmi_lastupdatedata()));
				}
				catch (Exception prserr) {
					// A bad date fails the request before anything is stored; the finally block
					// closes the open connection without a commit.
					request.setAttribute("ERROR_ACTION",request.getRequestURI()) ;
					request.setAttribute("ERROR_MESSAGE","nnmi_lastupdatedata.error.format") ;
					return mapping.findForward("failure");
				}
			}
			else theLinkObj.setNnmi_lastupdatedata("");

			try {
				executeGuiStorage(con, request, response, theLinkObj, linkform);

				theLinkObj.store(con);

				executeGuiPostStorage(con, request, response, theLinkObj, linkform);

				con.commit();
				forward = "success";
				// Concatenation turns a null link id into the text "null".
				request.setAttribute("LinkId",""+theLinkObj.getLinkid());
				request.setAttribute("___refreshTree","true");
			}
			catch( Exception sqlerr ) {
				if( con != null ) {
					try {
						con.rollback();
					}
					catch( SQLException sqlrollerr ) {
					}
				}
				forward = "error";
				request.setAttribute("ERROR_ACTION",request.getRequestURI()) ;
				request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error") ;
				String emsg = sqlerr.getMessage();
				// Null messages become "null" and newlines become spaces, keeping the attribute on
				// one line.
				if (emsg == null) emsg = "null";
				request.setAttribute("EXCEPTION_MESSAGE",emsg.replace('\n', ' ')) ;
			}

        }
        catch( SQLException sqlerr ) {
            // Catches SQLExceptions raised before the inner try, such as from getConnection() or
            // setAutoCommit(); String.valueOf also yields "null" for a missing message.
            forward = "error";
            request.setAttribute("ERROR_ACTION",request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");
            request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(sqlerr.getMessage()).replace('\n', ' '));
        }
        finally
        {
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
	 * Empty pre-store hook; a subclass override runs on the uncommitted connection, and throwing
	 * rolls back everything.
	 */
	public void executeGuiStorage(Connection con, HttpServletRequest request, HttpServletResponse response, Link theLinkObj, LinkForm linkform) throws Exception {
	}

	/**
	 * Empty post-store hook, run before commit() so its failure also undoes store().
	 */
	public void executeGuiPostStorage(Connection con, HttpServletRequest request, HttpServletResponse response, Link theLinkObj, LinkForm linkform) throws Exception {
	}
}
