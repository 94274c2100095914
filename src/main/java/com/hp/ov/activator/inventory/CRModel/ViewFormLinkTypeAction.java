/*
 * Fetches one link type by name and exposes it to a Struts view as the LinkType request attribute,
 * provided the session carries a "user" attribute. The request's datasource parameter is resolved
 * through InventoryTreeServlet, and a connection is opened for the single findByPrimaryKey call,
 * then closed in finally. There are no list-of-values lookups. The outcome is one of the forwards
 * "success", "not-found", "failure" or "nullSession".
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.LinkType;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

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

public class ViewFormLinkTypeAction extends Action implements LinkTypeConstants
{
    /**
     * The early returns inside try still pass through finally. Every other path returns the value
     * left in forwardString.
     */
    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
    {
        /* Is user session valid? */
        if(request.getSession() != null && request.getSession().getAttribute("user") != null)
        {                            
            // Remains null unless getConnection succeeds, which tells the finally block whether a
            // close is needed.
            Connection connection = null;
            DataSource datasource = null;
            LinkType linkType_Instance;
    
            String forwardString = "failure";
    
            try
            {
                LinkTypeForm linkTypeForm = (LinkTypeForm) actionForm;
                getResources(request);
                
                String datasourceString = request.getParameter("datasource");    // get datasource string from the request
                
                // Rejects both null and "" before InventoryTreeServlet is consulted.
                if((datasourceString == null) || datasourceString.equals(""))    // check if datasource is null/empty
                {
                    forwardString = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    
                    return actionMapping.findForward(forwardString);
                }
                else
                    datasource = InventoryTreeServlet.getDatasource(datasourceString);    // look up datasource by name
                    
                // An unresolved name leaves datasource null. That branch sets the error attributes
                // and reaches the shared return with "failure".
                if(datasource != null)
                {    
                    connection = datasource.getConnection();
                    
                    // Key precedence: the request attribute "Name" wins, and the form's name is
                    // used only when that attribute is null or "".
                    String linkType_Name_String =  (String) request.getAttribute("Name");    // get the primary key from request
                    if(linkType_Name_String == null || linkType_Name_String.equals(""))    // get primary key from form
                        linkType_Name_String = linkTypeForm.getName();
                        

                    // Null from the finder means no link type for that name and gives "not-found";
                    // the connection is still closed by finally.
                    linkType_Instance = LinkType.findByPrimaryKey(connection, linkType_Name_String);
                    
                    if(linkType_Instance == null)
                    {
                        forwardString = "not-found";
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                        
                        return actionMapping.findForward(forwardString);
                
                    }
                    else
                    {
                        forwardString = "success";
                        // Name and description are read and written back as read, so the published
                        // instance holds its stored values.
                        String name_temp_String = linkType_Instance.getName();
                        String description_temp_String = linkType_Instance.getDescription();
                        
                        linkType_Instance.setName(name_temp_String);
                        linkType_Instance.setDescription(description_temp_String);
                        request.setAttribute("LinkType", linkType_Instance);

                    }
                    
                }
                else
                {
                    forwardString = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                }

            }
            catch (SQLException sqlException)
            {
                // Only SQLException is translated into "failure" with the jsp.sql.query.error key;
                // other exceptions propagate after finally runs.
                forwardString = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // String.valueOf guards against a null message, and the newline replacement keeps
                // the stored text on one line.
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlException.getMessage()).replace('\n', ' '));
            }
            finally
            {
                try
                {
                    // Errors from close are ignored so they cannot change the outcome.
                    if (connection!=null)
                        connection.close();    // close db connection
                }
                catch (Exception exception) {
                
                }
            }

            return actionMapping.findForward(forwardString);
        }
        /* User session is invalid */
        else
        {
            // A session without "user" goes straight to "nullSession".
            return actionMapping.findForward("nullSession");
        }
    }
}
