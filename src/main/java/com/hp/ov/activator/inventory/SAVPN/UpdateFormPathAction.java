/*
 * Prepares the edit form for one path record. It checks for a logged-in user in the session, opens
 * a connection from the data source named in the request, and looks the path up by "_pk_" or,
 * failing that, by the form's path id. Form fields that are non-empty then overwrite the stored
 * path id, origin and destination. The merged values are copied back into the form, and the bean
 * is placed in request and session scope. Struts forward names select the next page, and a
 * connection that was opened is closed in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Path;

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

public class UpdateFormPathAction extends Action implements PathConstants {

    /**
     * Every failure path sets ERROR_ACTION to the request URI and ERROR_MESSAGE to a message key
     * before choosing the forward.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException, ParseException {

        // Without a "user" attribute in the session, the method skips all work and returns
        // "nullSession".
        if(request.getSession()!=null&&request.getSession().getAttribute("user")!=null){

            String forward = "failure";
            ActionForward actionForward = null;
            Path obj = null;
            PathForm	pathform = null;
            Connection connection = null;

            try {
                // A non-empty "_pk_" parameter takes precedence over the form's path id as the
                // lookup key.
                String primary_key = request.getParameter("_pk_");

                //cast to domain specific ActionForm subclass
                pathform = (PathForm) form;
                //get struts resources
                getResources(request);

                DataSource ds=null;

                String ds_name = request.getParameter("datasource");
                // An empty or absent data source name ends the request before any connection
                // exists, so the finally block closes nothing.
                if(ds_name == null || ds_name.equals("")){
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward("failure");
                }else{
                    // A null data source from the servlet lookup is reported with the
                    // not-found-in-session message key.
                    ds = InventoryTreeServlet.getDatasource(ds_name);
                    if(ds == null){
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                        return mapping.findForward("failure");
                    }else{
                        connection = ds.getConnection();
                    }
                }

                //without an explicit key, take it from the form
                if (primary_key == null|| primary_key.equals(""))
                {
                    // The key is the form's path id alone. If both this and "_pk_" are empty, an
                    // empty or null key is passed to the lookup.
                    primary_key = pathform.getPathid() ;
                }

                obj = Path.findByPrimaryKey(connection,primary_key);
                // The hash is computed and stored before the null check, so this call also runs
                // when no path was found.
                String hashValue = String.valueOf(ActivatorUtils.calculateHashValue(obj));
                request.setAttribute("__HASH_CODE", hashValue);

                // When the lookup returns null, the "not-found" forward is used.
                if(obj == null){
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    actionForward = mapping.findForward("not-found");
                    return actionForward;
                } else{
                    //form values override the stored ones unless empty
                    String pathid = obj.getPathid();
                    String tporigin = obj.getTporigin();
                    String tpdestination = obj.getTpdestination();

                    try{
                        // Because the path id is also merged, a form path id that differs from the
                        // "_pk_" value replaces the loaded id in the bean. For example, _pk_ P1
                        // with form P2 gives a bean holding P2.
                        pathid = pathform.getPathid() ==null || pathform.getPathid().equals("") ? pathid : (pathform.getPathid());
                    }catch (Exception ex){
                    }

                    try{
                        // The stored value is kept when the form field is null or "". For example,
                        // stored TP-A with form "" stays TP-A. A getter exception is swallowed,
                        // with the same effect.
                        tporigin = pathform.getTporigin() ==null || pathform.getTporigin().equals("") ? tporigin : (pathform.getTporigin());
                    }catch (Exception ex){
                    }

                    try{
                        tpdestination = pathform.getTpdestination() ==null || pathform.getTpdestination().equals("") ? tpdestination : (pathform.getTpdestination());
                    }catch (Exception ex){
                    }

                    obj.setPathid(pathid);

                    // The merged value is pushed back into the form, and the null branch keeps a
                    // real null rather than the text "null".
                    if (pathid != null){
                        pathform.setPathid(""+pathid);
                    }
                    else{
                        pathform.setPathid(null);
                    }

                    obj.setTporigin(tporigin);

                    if (tporigin != null){
                        pathform.setTporigin(""+tporigin);
                    }
                    else{
                        pathform.setTporigin(null);
                    }

                    // The destination follows the same merge and write-back steps as the origin.
                    obj.setTpdestination(tpdestination);

                    if (tpdestination != null){
                        pathform.setTpdestination(""+tpdestination);
                    }
                    else{
                        pathform.setTpdestination(null);
                    }
                }
                //place JavaBean in scope for form to display
                request.setAttribute("Path", obj);
                // The same bean is stored under "Path" in both request and session scope, so the
                // session keeps it after this request.
                request.getSession().setAttribute("Path", obj);
                forward = "success";
                actionForward = mapping.findForward(forward);
                return actionForward;
            }
            catch (SQLException sqle)
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // Line breaks in the SQL error text are flattened to spaces for display on the
                // failure page.
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
                return mapping.findForward("failure");
            }
            finally
            {
                try
                {
                    if (connection != null)
                    {
                        // Any exception from close is ignored, so it cannot override the forward
                        // already returned.
                        connection.close();
                    }
                }
                catch (Exception e)
                {

                }
            }
        }else{
            return mapping.findForward("nullSession");
        }

    }
}
