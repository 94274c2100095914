/*
 * Prepares the edit form for one next-tier record. It checks that the session holds a user, opens
 * a connection from the data source named in the request, and loads the record by the "_pk_"
 * parameter or by a key built from two form fields. It then merges the form values over the stored
 * ones and publishes the merged bean in request and session scope. Outcomes are reported only
 * through Struts forward names ("success", "failure", "not-found", "nullSession"). When a
 * connection has been opened, the finally block closes it on every exit from the try.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.NextTier;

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

public class UpdateFormNextTierAction extends Action implements NextTierConstants {

    /**
     * Runs once per request. On every error path, ERROR_ACTION holds the request URI and
     * ERROR_MESSAGE holds a message key for the failure page.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException, ParseException {

        // When the session has no "user" attribute, nothing is looked up and the method returns
        // the "nullSession" forward at the bottom.
        if(request.getSession()!=null&&request.getSession().getAttribute("user")!=null){

            String forward = "failure";
            ActionForward actionForward = null;
            NextTier obj = null;
            NextTierForm	nexttierform = null;
            Connection connection = null;

            try {
                // An explicit key in "_pk_" takes precedence over the form fields.
                String primary_key = request.getParameter("_pk_");

                //cast to domain specific ActionForm subclass
                nexttierform = (NextTierForm) form;
                //get struts resources
                getResources(request);

                DataSource ds=null;

                String ds_name = request.getParameter("datasource");
                // A missing or empty data source name stops here. The connection is still null at
                // this point, so the finally block has nothing to close.
                if(ds_name == null || ds_name.equals("")){
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward("failure");
                }else{
                    // The name is resolved through the inventory tree servlet, and a null result
                    // is reported as not found in the session.
                    ds = InventoryTreeServlet.getDatasource(ds_name);
                    if(ds == null){
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                        return mapping.findForward("failure");
                    }else{
                        connection = ds.getConnection();
                    }
                }

                //without an explicit key, build it from the form fields
                if (primary_key == null|| primary_key.equals(""))
                {
                    // The key is the two ids joined by "||". For example, origin NE1 and next tier
                    // NE2 give "NE1||NE2". A null field becomes the text "null" inside the key.
                    primary_key = nexttierform.getOriginnetworkelementid() + "||" +  nexttierform.getNexttiernetworkelementid() ;
                }

                obj = NextTier.findByPrimaryKey(connection,primary_key);
                // This runs before the null check below, so the hash call also receives a null
                // object when the lookup finds nothing.
                String hashValue = String.valueOf(ActivatorUtils.calculateHashValue(obj));
                request.setAttribute("__HASH_CODE", hashValue);

                // A null lookup result leads to the "not-found" forward instead of "success".
                if(obj == null){
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    actionForward = mapping.findForward("not-found");
                    return actionForward;
                } else{
                    //form values override the stored ones unless empty
                    String originnetworkelementid = obj.getOriginnetworkelementid();
                    String nexttiernetworkelementid = obj.getNexttiernetworkelementid();

                    try{
                        // The form value wins only when it is non-null and non-empty. With stored
                        // NE1, a form value of "" keeps NE1, and a form value of NE3 gives NE3. If
                        // the getter throws, the empty catch keeps the stored value.
                        originnetworkelementid = nexttierform.getOriginnetworkelementid() ==null || nexttierform.getOriginnetworkelementid().equals("") ? originnetworkelementid : (nexttierform.getOriginnetworkelementid());
                    }catch (Exception ex){
                    }

                    try{
                        nexttiernetworkelementid = nexttierform.getNexttiernetworkelementid() ==null || nexttierform.getNexttiernetworkelementid().equals("") ? nexttiernetworkelementid : (nexttierform.getNexttiernetworkelementid());
                    }catch (Exception ex){
                    }

                    // The merged value is written to both the bean and the form, so the
                    // redisplayed form matches the bean. The null branch avoids ""+null, which
                    // would produce the text "null".
                    obj.setOriginnetworkelementid(originnetworkelementid);

                    if (originnetworkelementid != null){
                        nexttierform.setOriginnetworkelementid(""+originnetworkelementid);
                    }
                    else{
                        nexttierform.setOriginnetworkelementid(null);
                    }

                    // This field is merged the same way as the origin id, first into the bean and
                    // then back into the form.
                    obj.setNexttiernetworkelementid(nexttiernetworkelementid);

                    if (nexttiernetworkelementid != null){
                        nexttierform.setNexttiernetworkelementid(""+nexttiernetworkelementid);
                    }
                    else{
                        nexttierform.setNexttiernetworkelementid(null);
                    }
                }
                //place JavaBean in scope for form to display
                request.setAttribute("NextTier", obj);
                // The bean goes into request scope and also into session scope under the same
                // name, so it outlives this request.
                request.getSession().setAttribute("NextTier", obj);
                forward = "success";
                actionForward = mapping.findForward(forward);
                return actionForward;
            }
            catch (SQLException sqle)
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // Newlines in the driver message become spaces. String.valueOf turns a null
                // message into "null".
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
                return mapping.findForward("failure");
            }
            finally
            {
                try
                {
                    if (connection != null)
                    {
                        // Close failures are swallowed, so an exception here cannot replace the
                        // forward the try block already returned.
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
