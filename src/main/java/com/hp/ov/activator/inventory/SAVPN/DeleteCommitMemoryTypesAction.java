/*
 * Deletes one MemoryTypes inventory record in a single database transaction, as a Struts action.
 * The request names a datasource, which InventoryTreeServlet resolves, and a key, taken from
 * "_pk_" or built from the form fields. The record is found on that connection. The pre-deletion
 * hook, the delete and the post-deletion hook all run before one commit. Any exception rolls the
 * whole transaction back, and the connection is closed on every path. The result is a forward name
 * plus ERROR_* or ___refreshTree request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.MemoryTypes;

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

public class DeleteCommitMemoryTypesAction extends Action implements MemoryTypesConstants {

    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
            throws IOException, ServletException {

        // A request without a "user" session attribute goes to "nullSession" before any database
        // work.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
            return mapping.findForward("nullSession");
        }

        // Each outcome below overwrites this forward name, and the final return uses it.
        String forward = "failure";
        Connection con = null;
        String name = request.getParameter("_pk_");

        try {

            MemoryTypesForm mtf = (MemoryTypesForm) form;
            getResources(request);



            // A missing or empty datasource name returns early, before any connection exists.
            String datasource = request.getParameter("datasource");
            if(datasource == null || datasource.equals("")) {
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }


            DataSource ds =
                    InventoryTreeServlet.getDatasource(datasource);

            if (ds != null) {
            	con = ds.getConnection();
                // With autocommit off, the hooks and the delete succeed or roll back as one unit.
                con.setAutoCommit(false);


                /***
                 * No primary key passed: build it from the form fields.
                 */
                if(name == null || name.equals("")) {
                    StringBuilder sb = new StringBuilder();
                    // The fields are joined with "||": memorytype "M", os "X" and type "T" give
                    // "M||X||T". A null field adds the text "null".
                    sb.append(mtf.getMemorytype()).append( "||" ).append(mtf.getOs()).append( "||" ).append(mtf.getType());
                    name = sb.toString();
                }

                MemoryTypes memoryTypes = MemoryTypes.findByPrimaryKey(con, name);

                if (memoryTypes != null) {

                    // If this hook throws, the delete never runs and the catch block rolls back.
                    executeGuiDeletion(con, request, response, memoryTypes, mtf);

                    memoryTypes.delete(con);

                    executeGuiPostDeletion(con, request, response, memoryTypes, mtf);

                    // The commit comes only after both hooks have returned normally.
                    // ___refreshTree is set only on this success path.
                    con.commit();
                    forward = "success";
                    request.setAttribute("___refreshTree", "true");
                } else {
                    // No row matched the key. Nothing was changed, and finally still closes the
                    // connection.
                    forward = "not-found";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return mapping.findForward(forward);
                }

            } else {
                // The name did not resolve to a DataSource, so control falls through to the final
                // return with "failure".
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            }

        } catch (Exception e) {
        	if (con != null)
				try {
					// A failed rollback is ignored, so the page reports the original exception.
					con.rollback();
				} catch (SQLException e1) {
					
				}
			forward = "error";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
            // A null message falls back to the exception's toString. Newlines become spaces, so
            // "a\nb" is stored as "a b".
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage() != null ? e.getMessage() : e).replace('\n',' '));
        } finally {
        	try {
                if (con != null)
                    con.close();
            } catch (Exception e) {
            }
        }

        return mapping.findForward(forward);
    }

    /**
     * Does nothing here. An override runs on the same uncommitted connection before the delete,
     * and any exception it throws rolls everything back.
     */
    public void executeGuiDeletion(Connection con, HttpServletRequest req, HttpServletResponse res,
                MemoryTypes object, MemoryTypesForm form) throws Exception {
    }
    /**
     * Runs after the delete but before the commit, so a failure here also undoes the delete.
     */
    public void executeGuiPostDeletion(Connection con, HttpServletRequest req, HttpServletResponse res,
                MemoryTypes object, MemoryTypesForm form) throws Exception {
    }


}
