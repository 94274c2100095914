/*
 * Deletes one DL_Enrichment record, keyed by the _pk_ parameter or else the form's name, from the
 * datasource named in the request. execute validates the session and opens a connection with
 * auto-commit off. It then runs executeGuiDeletion, the delete and executeGuiPostDeletion and
 * commits once at the end. Any exception rolls the transaction back and forwards to "error" with
 * the message in request attributes. The connection is closed in every case, and the two empty
 * hooks can be overridden to join the same transaction.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Enrichment;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DeleteCommitDL_EnrichmentAction extends Action implements DL_EnrichmentConstants {

    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form,
										HttpServletRequest request,
										HttpServletResponse response) throws IOException, ServletException {
		
		// No session "user" attribute means a "nullSession" forward with no further work.
		if (request.getSession()==null || request.getSession().getAttribute("user")==null) return mapping.findForward("nullSession");
		
        String result = "failure";
        Connection conn = null;
		DataSource dataSource = null;
        String pk = null;
		
		pk = request.getParameter("_pk_");
		
		try {
            // If the form is not a DL_EnrichmentForm, the cast throws and the catch sets "error";
            // no connection is open yet.
            DL_EnrichmentForm theForm = (DL_EnrichmentForm)form;
			
			this.getResources(request);

			// Get the datasource named in the request
			String datasourceName = request.getParameter("datasource");
			// An empty or missing datasource name forwards to "failure" before any connection is
			// made.
			if ( datasourceName==null || datasourceName.equals("") ){
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward("failure");
			}
			dataSource = InventoryTreeServlet.getDatasource(datasourceName);
			if ( dataSource!=null ){
                conn = dataSource.getConnection();
				// Turning auto-commit off keeps the hooks and the delete in one transaction that
				// the catch block can roll back.
				conn.setAutoCommit(false);

				// Get a handle to the object to delete
				if (pk == null || pk.equals(""))
					pk = theForm.getName();

                // For example, with _pk_ empty and a form name of "default", the record keyed
                // "default" is loaded.
                DL_Enrichment theObject = DL_Enrichment.findByPrimaryKey(conn, pk);
				// Nothing has been changed when this return is taken, so skipping the commit is
				// harmless; finally still closes the connection.
				if ( theObject == null ) {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					return mapping.findForward("not-found");
				}

				// delete from database
				executeGuiDeletion(conn, request, response, theObject, theForm);
				theObject.delete(conn);
				executeGuiPostDeletion(conn, request, response, theObject, theForm);

				conn.commit();

				// The tree-refresh flag appears only after the commit has succeeded.
				request.setAttribute("___refreshTree", "true");
				result = "success";
			}
			else{
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				// A name that maps to no datasource yields "failure", not "error", since nothing
				// threw.
				result = "failure";
			}
		}
		catch (Exception e) {
            if ( conn != null )
				try {conn.rollback();} catch (SQLException ex) {}

			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
			request.setAttribute("EXCEPTION_MESSAGE", e.getMessage() != null ? e.getMessage().replace('\n', ' ') : e.toString());
			result = "error";
		}
        finally {
            try {
                if ( conn != null )
                    conn.close();
            } catch (Exception ex){}
        }
		return mapping.findForward(result);
	}

    /**
	 * Should be overriden by customized actions
	 */
	public void executeGuiDeletion(Connection conn, HttpServletRequest request, HttpServletResponse response,
		DL_Enrichment theObject, DL_EnrichmentForm theForm) throws Exception {

		// do nothing
	}

    /**
	 * Should be overriden by customized actions
	 */
	public void executeGuiPostDeletion(Connection conn, HttpServletRequest request, HttpServletResponse response,
		DL_Enrichment theObject, DL_EnrichmentForm theForm) throws Exception {

		// do nothing
	}
}
