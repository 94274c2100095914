/*
 * Chooses the forward for a Struts request to the Sh_Customer search form. A request is let
 * through only when the session holds a "user" attribute and the "datasource" request parameter
 * names a data source from which a connection can be opened. The result is "nullSession",
 * "success" or "failure". On failure, ERROR_ACTION and ERROR_MESSAGE are set for the generic error
 * page, plus EXCEPTION_MESSAGE when the cause was an SQLException.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_Customer;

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

public class SearchFormSh_CustomerAction extends Action implements
        Sh_CustomerConstants
{
    /**
     * Failures are reported through forwards only for SQLException. Other exceptions, e.g. a
     * ClassCastException if p_form is not a Sh_CustomerForm, leave the method after the finally
     * block has closed any connection.
     */
    public ActionForward execute(ActionMapping p_mapping, ActionForm p_form,
            HttpServletRequest p_request, HttpServletResponse p_response)
            throws IOException, ServletException
    {
        

        /******************* Control if session is null *******************/
        if (p_request.getSession() == null || p_request.getSession().getAttribute("user") == null)
        {
          // no session or no logged-in user: return null session mapping
          return p_mapping.findForward("nullSession");
        }
        
        /******************* Declare connection *******************/
        String          l_page         = "failure";
        // Null until a connection is actually obtained, which is how the finally block knows
        // whether there is anything to close.
        Connection      l_connection   = null;
        DataSource      l_dataSource   = null;

        try
        {
            final Sh_CustomerForm l_customerForm = (Sh_CustomerForm) p_form;
            getResources(p_request);
            /******************* Get the dataSource named in the request *******************/
            final String l_datasourceName = p_request.getParameter("datasource");
            // Both a null parameter and "" take this early return; the finally block then sees a
            // null connection and closes nothing.
            if ((l_datasourceName == null) || (l_datasourceName.equals(""))) {
                l_page = "failure";
                /*
                 * Set attribute for generic error page
                 */
                p_request.setAttribute("ERROR_ACTION", p_request.getRequestURI());
                p_request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return p_mapping.findForward(l_page);
            }
            l_dataSource = InventoryTreeServlet.getDatasource(l_datasourceName);
           

            if (l_dataSource != null)
            {
                // Getting a connection is what proves the data source usable. If it throws
                // SQLException, l_page keeps "failure" and the catch block sets the error
                // attributes.
                l_connection   = l_dataSource.getConnection();
                
                new Sh_Customer();
                
                l_page = "success";
               
            }
            else
            {
                /*
                 * Set attribute for generic error page
                 */
                p_request.setAttribute("ERROR_ACTION", p_request.getRequestURI());
                p_request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                l_page = "failure";
            }
        }
        catch (SQLException l_exception)
        {
            /*
             * Set attribute for generic error page
             */
            p_request.setAttribute("ERROR_ACTION", p_request.getRequestURI());
            p_request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // String.valueOf yields "null" for a missing message rather than throwing, and
            // newlines are replaced with spaces: "Timeout\nretry" becomes "Timeout retry".
            p_request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(l_exception.getMessage()).replace('\n', ' '));
            l_page = "failure";
        }
        finally {
            /*
             * close connection
             */
            try {
                if(l_connection != null){
                    // A failing close is swallowed so it cannot change the forward already picked
                    // in l_page.
                    l_connection.close();
                }
            }
            catch (Exception e2) {
            }
            
        }
        
        return p_mapping.findForward(l_page);
    }
}
