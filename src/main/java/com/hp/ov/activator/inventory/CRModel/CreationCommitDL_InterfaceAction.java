/*
 * Handles a Struts form post that creates one DL_Interface record. It overrides execute, so the
 * inherited execute does not run for this action. After the session and "datasource" checks, it
 * copies every form field onto a new DL_Interface. The one conversion is nnmi_lastupdate, which is
 * parsed from text with a per-request date format, and a bad format returns "failure" before
 * anything is stored. The object then goes through executeGuiStorage, store and
 * executeGuiPostStorage on one manual-commit connection. That transaction is committed on success
 * and rolled back on any exception, and the connection is closed in finally.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Interface;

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
 * Creation/Commit of a DL_Interface.
 **/
public class CreationCommitDL_InterfaceAction extends CreationCommitDL_TerminationPointAction implements DL_InterfaceConstants
{
    /**
     * Returns nullSession, failure, success or error. The failure forward is used for a missing or
     * unknown datasource and for an unparseable nnmi_lastupdate, each with its own ERROR_MESSAGE
     * key.
     */
    @Override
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

        // A new SimpleDateFormat is built on each request because instances are not thread-safe.
        // HH is the 24-hour field.
        SimpleDateFormat mabDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        ActionForward forward = mapping.findForward( "success" );
        Connection con = null;
        DataSource ds = null;
        // The cast requires the mapping to supply a DL_InterfaceForm; any other form type throws
        // ClassCastException before a connection is opened.
        DL_InterfaceForm mapForm = (DL_InterfaceForm) form;
        getResources(request);
        String datasource = request.getParameter("datasource");
        if(datasource == null || datasource.equals("")){
            forward = mapping.findForward("failure");
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
            return forward;
        }
        // A named but unregistered datasource gives null here, which is reported separately from a
        // missing parameter.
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
            // Auto-commit off makes store and both hooks a single unit for the commit and rollback
            // below.
            con.setAutoCommit(false);

            DL_Interface dlInterface = new DL_Interface();

            // From here through nnmi_uuid, each form value goes straight to the matching setter,
            // with no conversion or validation in this action.
            dlInterface.setNnmi_id(mapForm.getNnmi_id());

            dlInterface.setName(mapForm.getName());

            dlInterface.setNe_nnmi_id(mapForm.getNe_nnmi_id());

            dlInterface.setEc_nnmi_id(mapForm.getEc_nnmi_id());

            dlInterface.setState(mapForm.getState());

            dlInterface.setStatename(mapForm.getStatename());

            dlInterface.setType(mapForm.getType());

            dlInterface.setParentif(mapForm.getParentif());

            dlInterface.setIpaddr(mapForm.getIpaddr());

            dlInterface.setSubtype(mapForm.getSubtype());

            dlInterface.setEncapsulation(mapForm.getEncapsulation());

            dlInterface.setDescription(mapForm.getDescription());

            dlInterface.setIfindex(mapForm.getIfindex());

            dlInterface.setActivationstate(mapForm.getActivationstate());

            dlInterface.setUsagestate(mapForm.getUsagestate());

            dlInterface.setVlanid(mapForm.getVlanid());

            dlInterface.setVlanmode(mapForm.getVlanmode());

            dlInterface.setDlci(mapForm.getDlci());

            dlInterface.setTimeslots(mapForm.getTimeslots());

            dlInterface.setNumberofslots(mapForm.getNumberofslots());

            dlInterface.setBandwidth(mapForm.getBandwidth());

            dlInterface.setLmitype(mapForm.getLmitype());

            dlInterface.setIntftype(mapForm.getIntftype());

            dlInterface.setBundlekey(mapForm.getBundlekey());

            dlInterface.setBundleid(mapForm.getBundleid());

            dlInterface.setNnmi_uuid(mapForm.getNnmi_uuid());

            // nnmi_lastupdate is converted from its text form
            if (!mapForm.getNnmi_lastupdate().equals(""))
            {
                try
                {
                    // The text must match the pattern: two-digit day, month, four-digit year, then
                    // 24-hour time with seconds. SimpleDateFormat is lenient by default, so an
                    // out-of-range part such as month 13 rolls over into the next year instead of
                    // failing. Text after a successful match is ignored.
                    dlInterface.setNnmi_lastupdate(mabDateFormat.parse(mapForm.getNnmi_lastupdate()));
                }
                catch (Exception e)
                {
                    // This return is inside the outer try, so the finally block still closes the
                    // connection. Nothing has been stored yet, so no rollback is needed.
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "nnmi_lastupdate.error.format");
                    return mapping.findForward("failure");
                }
            }
            else
            {
                // Empty text is passed as an empty string, a different argument type from the Date
                // used when parsing succeeds.
                dlInterface.setNnmi_lastupdate("");
            }

            // input values stored inside the object. GUI specifix test
            // should be done here (throw Exception like ParseException)
            try
            {
                // An override of this hook can validate the filled object; throwing here skips
                // store and leads to rollback.
                executeGuiStorage( con, request, response, dlInterface, mapForm );

                dlInterface.store(con);

                // to execute some more query independant of the insert but
                // link this (MANY2MANY, compounds etc ....)
                executeGuiPostStorage( con, request, response, dlInterface, mapForm );

                // The commit waits until the post-storage hook has also finished, so a failure
                // there discards the stored interface too.
                con.commit();
                // The NNMi identifier is exposed as text, and a null value becomes "null".
                request.setAttribute("NNMi_Id", "" + dlInterface.getNnmi_id());
                request.setAttribute("___refreshTree", "true");
                forward = mapping.findForward("success");
            }
            catch( Exception e ) // SQL and other runtime exception
            {
                try
                {
                    // Errors from rollback are ignored so that the store failure's message is the
                    // one shown.
                    if (con != null) con.rollback();
                }
                catch( SQLException e2 )
                {
                }

                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                // A missing message is shown as "null", with newlines replaced by spaces.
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
            // Reached by a SQLException raised before the inner try, such as from getConnection or
            // setAutoCommit. A ParseException from the date is handled above and never gets here.
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
            forward = mapping.findForward("error");
        }
        finally
        {
            try
            {
                // Failures while closing are swallowed so they cannot change the forward being
                // returned.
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
                                          HttpServletResponse response, DL_Interface dlData, DL_InterfaceForm mapForm )
           throws Exception
            {
            }

           // to execute some more query independant of the insert but
           // link this (MANY2MANY, compounds etc ....)
           public void executeGuiPostStorage( Connection con,  HttpServletRequest request,
                                              HttpServletResponse response, DL_Interface dlData, DL_InterfaceForm mapForm )
           throws Exception
           {
           }
}
