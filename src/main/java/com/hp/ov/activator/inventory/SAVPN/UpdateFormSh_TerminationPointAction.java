/*
 * Loads one stored termination point record and prepares it for editing. A logged-in session user
 * is required, and the record is fetched by key through a JDBC connection taken from the data
 * source named in the request. Eight stored fields are overlaid with the non-empty form values,
 * and each merged value is copied into both the record and the form. The merged record is
 * published as Sh_TerminationPoint on request and session. Missing data sources, SQL errors,
 * unknown keys and sessions without a user lead to failure, not-found or nullSession forwards with
 * error attributes set.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_TerminationPoint;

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
 * Struts action bound to Sh_TerminationPointForm; it declares no instance fields, so each request
 * works only on its own local variables.
 */
public class UpdateFormSh_TerminationPointAction extends Action implements Sh_TerminationPointConstants
{
    /**
     * Returns success after a merge, not-found for an unknown key, failure for an empty or unknown
     * data source or an SQLException, and nullSession when no user is in the session.
     */
    public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response ) throws IOException, ServletException, ParseException
    {
        /*
        *  Load the stored record and merge the non-empty form values into it
        */
        if (request.getSession() != null && request.getSession().getAttribute("user")!= null)
        {
            // Defaults to failure, so the SQLException path and the unknown-data-source path both
            // end on that forward without reassigning it.
            String forward = "failure";
            // Declared outside the try so the finally block can close it after any exit.
            Connection conn = null;
            // A non-empty _pk_ parameter wins over the form's terminationpointid.
            String _pk_ = request.getParameter("_pk_");

            try
            {
                Sh_TerminationPointForm frm = (Sh_TerminationPointForm) form;

                getResources(request);

                String datasource = request.getParameter("datasource");
                // An empty or absent datasource parameter ends the request before any connection
                // is opened.
                if (datasource != null && !datasource.equals(""))
                {

                    DataSource dataSource = InventoryTreeServlet.getDatasource(datasource);

                    if (dataSource != null)
                    {
                        conn = dataSource.getConnection();

                        // Example: with no _pk_ parameter and form terminationpointid "TP7", the
                        // lookup uses "TP7".
                        if (_pk_ == null || _pk_.equals(""))
                        {
                            _pk_ = frm.getTerminationpointid();
                        }

                        Sh_TerminationPoint sh_TerminationPoint = Sh_TerminationPoint.findByPrimaryKey(conn, _pk_);
                        // The hash is taken from the record as loaded, before merging, and reaches
                        // the view as __HASH_CODE. It is computed even when the lookup found
                        // nothing.
                        String hashCode = String.valueOf(ActivatorUtils.calculateHashValue(sh_TerminationPoint));
                        request.setAttribute("__HASH_CODE", hashCode);

                        if (sh_TerminationPoint == null)
                        {
                            request.setAttribute("ERROR_ACTION", request.getRequestURI());
                            request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");

                            // The finally block still runs after this return and closes the
                            // connection.
                            return mapping.findForward("not-found");
                        }

                        // These locals start with the stored values and are replaced only by
                        // non-empty form values below.
                        String terminationpointid= sh_TerminationPoint.getTerminationpointid();
                        String name= sh_TerminationPoint.getName();
                        String ne_id= sh_TerminationPoint.getNe_id();
                        String ec_id= sh_TerminationPoint.getEc_id();
                        String state= sh_TerminationPoint.getState();
                        String marker= sh_TerminationPoint.getMarker();
                        String uploadstatus= sh_TerminationPoint.getUploadstatus();
                        String dbprimarykey= sh_TerminationPoint.getDbprimarykey();

                        // Every field uses this rule: a form value that is null or "" keeps the
                        // stored value, and any other value wins. For example, stored state "UP"
                        // with form state "" stays "UP", and form state "DOWN" gives "DOWN". An
                        // empty form value therefore cannot blank a field, and an exception inside
                        // a block is caught and leaves the stored value.
                        try
                        {
                            terminationpointid = (frm.getTerminationpointid() == null || frm.getTerminationpointid().equals("")) ? terminationpointid: frm.getTerminationpointid();
                        }
                        catch (Exception e)
                        {
                            //Nothing
                        }

                        try
                        {
                            name = (frm.getName() == null || frm.getName().equals("")) ? name: frm.getName();
                        }
                        catch (Exception e)
                        {
                            //Nothing
                        }

                        try
                        {
                            ne_id = (frm.getNe_id() == null || frm.getNe_id().equals("")) ? ne_id: frm.getNe_id();
                        }
                        catch (Exception e)
                        {
                            //Nothing
                        }

                        try
                        {
                            ec_id = (frm.getEc_id() == null || frm.getEc_id().equals("")) ? ec_id: frm.getEc_id();
                        }
                        catch (Exception e)
                        {
                            //Nothing
                        }

                        try
                        {
                            state = (frm.getState() == null || frm.getState().equals("")) ? state: frm.getState();
                        }
                        catch (Exception e)
                        {
                            //Nothing
                        }

                        try
                        {
                            marker = (frm.getMarker() == null || frm.getMarker().equals("")) ? marker: frm.getMarker();
                        }
                        catch (Exception e)
                        {
                            //Nothing
                        }

                        try
                        {
                            uploadstatus = (frm.getUploadstatus() == null || frm.getUploadstatus().equals("")) ? uploadstatus: frm.getUploadstatus();
                        }
                        catch (Exception e)
                        {
                            //Nothing
                        }

                        try
                        {
                            dbprimarykey = (frm.getDbprimarykey() == null || frm.getDbprimarykey().equals("")) ? dbprimarykey: frm.getDbprimarykey();
                        }
                        catch (Exception e)
                        {
                            //Nothing
                        }

                        // The merged values are pushed into the record and mirrored into the form
                        // for redisplay. No save call is made in this method.
                        sh_TerminationPoint.setTerminationpointid(terminationpointid);
                        // The null check keeps the form field null; "" + null would store the
                        // four-letter text "null".
                        if (terminationpointid != null)
                            frm.setTerminationpointid("" + terminationpointid);
                        else
                            frm.setTerminationpointid(null);

                        sh_TerminationPoint.setName(name);
                        if (name != null)
                            frm.setName("" + name);
                        else
                            frm.setName(null);

                        sh_TerminationPoint.setNe_id(ne_id);
                        if (ne_id != null)
                            frm.setNe_id("" + ne_id);
                        else
                            frm.setNe_id(null);

                        sh_TerminationPoint.setEc_id(ec_id);
                        if (ec_id != null)
                            frm.setEc_id("" + ec_id);
                        else
                            frm.setEc_id(null);

                        sh_TerminationPoint.setState(state);
                        if (state != null)
                            frm.setState("" + state);
                        else
                            frm.setState(null);

                        sh_TerminationPoint.setMarker(marker);
                        if (marker != null)
                            frm.setMarker("" + marker);
                        else
                            frm.setMarker(null);

                        sh_TerminationPoint.setUploadstatus(uploadstatus);
                        if (uploadstatus != null)
                            frm.setUploadstatus("" + uploadstatus);
                        else
                            frm.setUploadstatus(null);

                        sh_TerminationPoint.setDbprimarykey(dbprimarykey);
                        if (dbprimarykey != null)
                            frm.setDbprimarykey("" + dbprimarykey);
                        else
                            frm.setDbprimarykey(null);


                        // The session copy survives this request, unlike the request attribute.
                        request.setAttribute("Sh_TerminationPoint", sh_TerminationPoint);
                        request.getSession().setAttribute("Sh_TerminationPoint", sh_TerminationPoint);
                        forward = "success";
                    }
                    else
                    {
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                        forward = "failure";
                    }
                }
                else
                {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

                    forward = "failure";
                    // The connection is still null here, so the finally block has nothing to
                    // close.
                    return mapping.findForward(forward);
                }
            }
            catch (SQLException e)
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // A null exception message becomes "null" through String.valueOf, and newlines are
                // flattened to spaces.
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
                forward = "failure";
            }
            finally
            {
                try
                {
                    // Errors from close are dropped, so the chosen forward is still returned.
                    if (conn != null) conn.close();
                }
                catch (Exception e)
                {

                }
            }

            return mapping.findForward(forward);
        }
        // Reached only when the session has no user attribute.
        return(mapping.findForward("nullSession"));
    }
}
