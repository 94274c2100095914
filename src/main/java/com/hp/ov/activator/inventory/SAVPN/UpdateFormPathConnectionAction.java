/*
 * Prepares the edit form for one path-connection record, whose order number is held as an int in
 * the bean and as text in the form. It verifies that the session has a user, obtains a connection
 * from the data source named in the request, and loads the record by "_pk_" or by the form's order
 * number. Non-empty form values then override the stored connection id, path id and order number,
 * with the order number parsed as a number. The merged values flow back into the form, and the
 * bean is shared in request and session scope. Struts forward names report the outcome, and a
 * connection that was opened is closed in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.PathConnection;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateFormPathConnectionAction extends Action implements PathConnectionConstants {

    /**
     * On each error path, ERROR_ACTION holds the request URI and ERROR_MESSAGE holds a message
     * key.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException, ParseException {

        // Without a "user" attribute in the session, the method returns the "nullSession" forward
        // and does no lookup.
        if(request.getSession()!=null&&request.getSession().getAttribute("user")!=null){

            String forward = "failure";
            ActionForward actionForward = null;
            PathConnection obj = null;
            PathConnectionForm	pathconnectionform = null;
            Connection connection = null;

            try {
                String primary_key = request.getParameter("_pk_");

                //cast to domain specific ActionForm subclass
                pathconnectionform = (PathConnectionForm) form;
                //get struts resources
                getResources(request);

                DataSource ds=null;

                String ds_name = request.getParameter("datasource");
                // This check runs before any connection is opened, so returning here leaves
                // nothing for the finally block to close.
                if(ds_name == null || ds_name.equals("")){
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward("failure");
                }else{
                    // A name that the servlet cannot resolve yields null and leads to the
                    // "failure" forward.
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
                    // The fallback key is the order number as the form's text, not as a parsed
                    // int. For example, a form value of "3" is used as the string "3".
                    primary_key = pathconnectionform.getOrdernumber() ;
                }

                obj = PathConnection.findByPrimaryKey(connection,primary_key);
                // The hash is taken before the null check below, so it is computed even when no
                // record was found.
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
                    String connectionid = obj.getConnectionid();
                    String pathid = obj.getPathid();
                    int ordernumber = obj.getOrdernumber();

                    try{
                        // A null or empty form value leaves the stored id in place. A getter
                        // exception leaves it in place as well.
                        connectionid = pathconnectionform.getConnectionid() ==null || pathconnectionform.getConnectionid().equals("") ? connectionid : (pathconnectionform.getConnectionid());
                    }catch (Exception ex){
                    }

                    try{
                        pathid = pathconnectionform.getPathid() ==null || pathconnectionform.getPathid().equals("") ? pathid : (pathconnectionform.getPathid());
                    }catch (Exception ex){
                    }

                    try{
                        // The text is parsed with the default-locale NumberFormat, and intValue
                        // truncates the result. For example, "7" gives 7 and "3.7" gives 3.
                        // NumberFormat parses a leading number, so "12abc" gives 12. Text with no
                        // leading number throws, and the stored int is kept.
                        ordernumber = pathconnectionform.getOrdernumber() ==null || pathconnectionform.getOrdernumber().equals("") ? ordernumber : (NumberFormat.getInstance().parse(pathconnectionform.getOrdernumber())).intValue();
                    }catch (Exception ex){
                        //might fail on number validation, should not be overwritten, continue
                    }

                    obj.setConnectionid(connectionid);

                    // Non-null ids are copied back into the form, and null is kept as null rather
                    // than turned into the text "null".
                    if (connectionid != null){
                        pathconnectionform.setConnectionid(""+connectionid);
                    }
                    else{
                        pathconnectionform.setConnectionid(null);
                    }

                    obj.setPathid(pathid);

                    if (pathid != null){
                        pathconnectionform.setPathid(""+pathid);
                    }
                    else{
                        pathconnectionform.setPathid(null);
                    }

                    // An int cannot be null, so the order number is always written back as text.
                    // For example, 5 becomes "5".
                    obj.setOrdernumber(ordernumber);

                    pathconnectionform.setOrdernumber(""+ordernumber);
                }
                //place JavaBean in scope for form to display
                request.setAttribute("PathConnection", obj);
                // Storing the bean in the session keeps it available after this request ends.
                request.getSession().setAttribute("PathConnection", obj);
                forward = "success";
                actionForward = mapping.findForward(forward);
                return actionForward;
            }
            catch (SQLException sqle)
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // Newlines are replaced so the SQL error text stays on one line. A null message
                // becomes "null".
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
                return mapping.findForward("failure");
            }
            finally
            {
                try
                {
                    if (connection != null)
                    {
                        // Exceptions from close are swallowed, so they cannot displace the forward
                        // that was already returned.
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
