/*
 * Handles a Struts form post that creates one DL_InterfaceTypeMapping, the only one of these
 * actions whose object comes from the cr.inventory package. It first requires a session holding
 * "user" and a "datasource" parameter that InventoryTreeServlet resolves, and forwards to
 * "nullSession" or "failure" otherwise. The id, interface type, vendor, the three
 * regular-expression fields, hpsatype and description are copied onto a new object. It then runs
 * executeGuiStorage, store and executeGuiPostStorage in one transaction, which is committed only
 * if all three succeed. Any exception in that sequence rolls back and forwards to "error", and the
 * connection is closed in finally.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.DL_InterfaceTypeMapping;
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

/**
 * Creation/Commit of a DL_InterfaceTypeMapping.
 **/
public class CreationCommitDL_InterfaceTypeMappingAction extends Action implements DL_InterfaceTypeMappingConstants
{
    /**
     * The returned forward name picks the next page, while ERROR_ACTION, ERROR_MESSAGE and
     * EXCEPTION_MESSAGE carry failure details in the request.
     */
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
            throws IOException, ServletException, ParseException, Exception
    {

        // Requires a valid session.
        if ( (request.getSession() == null) || (request.getSession().getAttribute("user") == null) )
         {
          return mapping.findForward("nullSession");
         }

        ActionForward forward = mapping.findForward( "success" );
        Connection con = null;
        DataSource ds = null;
        // The mapping must supply a DL_InterfaceTypeMappingForm; any other form throws
        // ClassCastException here.
        DL_InterfaceTypeMappingForm mapForm = (DL_InterfaceTypeMappingForm) form;
        getResources(request);
        String datasource = request.getParameter("datasource");
        if(datasource == null || datasource.equals("")){
            forward = mapping.findForward("failure");
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
            return forward;
        }
        // Null means the given name matched no known datasource, which is reported with its own
        // message key.
        ds = InventoryTreeServlet.getDatasource(datasource);
        if(ds == null){
            forward = mapping.findForward("failure");
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            return forward;
        }
        try
        {
            con = ds.getConnection();
            // Turning off auto-commit lets the rollback below undo store together with anything
            // the hooks wrote.
            con.setAutoCommit(false);

            DL_InterfaceTypeMapping dlInterfaceTypeMapping = new DL_InterfaceTypeMapping();

            dlInterfaceTypeMapping.setId(mapForm.getId());

            dlInterfaceTypeMapping.setIftype(mapForm.getIftype());

            dlInterfaceTypeMapping.setVendor(mapForm.getVendor());

            // The three regexp values are passed through as plain text; nothing in this action
            // compiles them or checks that they are valid patterns.
            dlInterfaceTypeMapping.setElementtype_regexp(mapForm.getElementtype_regexp());

            dlInterfaceTypeMapping.setOsversion_regexp(mapForm.getOsversion_regexp());

            dlInterfaceTypeMapping.setIfdescr_regexp(mapForm.getIfdescr_regexp());

            dlInterfaceTypeMapping.setHpsatype(mapForm.getHpsatype());

            dlInterfaceTypeMapping.setDescription(mapForm.getDescription());

            // input values stored inside the object. GUI specifix test
            // should be done here (throw Exception like ParseException)
            try
            {
                // This hook can veto the insert by throwing, which skips store and rolls back.
                executeGuiStorage( con, request, response, dlInterfaceTypeMapping, mapForm );

                dlInterfaceTypeMapping.store(con);

                // to execute some more query independant of the insert but
                // link this (MANY2MANY, compounds etc ....)
                executeGuiPostStorage( con, request, response, dlInterfaceTypeMapping, mapForm );

                // The commit follows the post-storage hook, so a failure in either step leaves
                // nothing committed.
                con.commit();
                // A null id is exposed as the text "null" because of the "" concatenation.
                request.setAttribute("Id", "" + dlInterfaceTypeMapping.getId());
                request.setAttribute("___refreshTree", "true");
                forward = mapping.findForward("success");
            }
            catch( Exception e ) // SQL and other runtime exception
            {
                try
                {
                    // A rollback failure is ignored so the original error is still reported.
                    if (con != null) con.rollback();
                }
                catch( SQLException e2 )
                {
                }

                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                // A null message is reported as "null", and newlines are replaced with spaces.
                String msg = e.getMessage();
                if( msg == null )
                {
                    msg = "null";
                }
                msg = msg.replace('\n',' ');
                request.setAttribute("EXCEPTION_MESSAGE", msg);
                forward = mapping.findForward("error");
            }
            
        }
        catch (SQLException e)
        {
            // Catches SQLExceptions thrown before the inner try, such as from getConnection or
            // setAutoCommit; String.valueOf maps a null message to "null".
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
            forward = mapping.findForward("error");
        }
        finally
        {
            try
            {
                // Close errors are swallowed so the forward already chosen is returned unchanged.
                if (con != null) con.close();
            }
            catch (Exception ex)
            {
            }
        }
        return forward;
  }

           // input values stored inside the object. GUI specifix test
           // should be done here (throw Exception like ParseException)
           public void executeGuiStorage( Connection con,  HttpServletRequest request,
                                          HttpServletResponse response, DL_InterfaceTypeMapping dlData, DL_InterfaceTypeMappingForm mapForm )
           throws Exception
            {
            }

           // to execute some more query independant of the insert but
           // link this (MANY2MANY, compounds etc ....)
           public void executeGuiPostStorage( Connection con,  HttpServletRequest request,
                                              HttpServletResponse response, DL_InterfaceTypeMapping dlData, DL_InterfaceTypeMappingForm mapForm )
           throws Exception
           {
           }
}
