package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_CustomerMapping;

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
 * Creates a new object. If you need to edit the creation execution then you must create a subclass and override the
 * empty "executeGuiPostStorage()" and "executeGuiStorage()" methods.
 */
public class CreationCommitSh_CustomerMappingAction extends Action implements Sh_CustomerMappingConstants
{
    /**
     * Execute method.
     * @param mapping mapping
     * @param form form
     * @param request request
     * @param response response
     * @return a Struts ActionForward
     * @throws Exception in case of error
     */

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException, Exception
   	{
   		// getSession() creates a session when none exists, so the missing "user" attribute is what
   		// sends the request to the "nullSession" forward.
   		if ( (request.getSession() == null) || (request.getSession().getAttribute("user") == null)	){
			return mapping.findForward("nullSession");
		}				
        Connection connection = null;
        // This is always replaced by "success", "error" or "failure" on each path through the try
        // block.
        String outcome = "failure";

		try
		{

			// The mapping must supply a Sh_CustomerMappingForm. A ClassCastException is not a
			// SQLException and propagates out of execute.
			Sh_CustomerMappingForm formObject = (Sh_CustomerMappingForm)form;


    		/* Load the message resources of the current request */
        	this.getResources(request);

			/* Get the data source from the calling URL */
            String datasourceName = request.getParameter("datasource");
            // This returns before a connection exists, so the finally block closes nothing.
            if ( (datasourceName == null) || (datasourceName.equals("")) )
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward("failure");

            }
            DataSource dataSource = InventoryTreeServlet.getDatasource(datasourceName);
            if (dataSource != null)
            {
			    connection = dataSource.getConnection();
			    // Auto-commit is off so the pre-storage hook, the store and the post-storage hook
			    // form one transaction.
			    connection.setAutoCommit(false);

		        /* create and set fields on the JavaBeans object */
                Sh_CustomerMapping bean = new Sh_CustomerMapping();
                // Only these two fields are copied onto the bean before storing.
                bean.setSh_customerid(formObject.getSh_customerid());
                bean.setCustomerid(formObject.getCustomerid());
            	try
                {
	                // execute any overridden GUI updates here
                    executeGuiStorage(connection, request, response, bean, formObject);

				    // store the object
                    bean.store(connection);

                    // execute any overridden GUI updates here
                    executeGuiPostStorage(connection, request, response, bean, formObject);

                    // The commit comes after both hooks. The tree refresh receives "Sh_CustomerId"
                    // only once it succeeds, and ""+ turns a null id into "null".
                    connection.commit();

                    // pass the new primary key on to the tree refresh
                    request.setAttribute("Sh_CustomerId", ""+bean.getSh_customerid() );
                    // force the refresh of the tree
                    request.setAttribute("___refreshTree", "true");

			        outcome = "success";
                }
                catch (Exception e)
                {
                    if (connection != null)
                    {
                        // A rollback failure is swallowed so the original store error is what gets
                        // reported.
                        try { connection.rollback(); } catch (SQLException ignored) {}
                    }
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                    String excMsg = e.getMessage();
                    // An exception without a message is shown as the text "null".
                    if (excMsg == null)
                    {
                        excMsg = "null";
                    }
                    // Newlines are flattened so the message stays on one line: "a\nb" becomes "a
                    // b".
                    excMsg = excMsg.replace('\n',' ');
                    request.setAttribute("EXCEPTION_MESSAGE", excMsg);
                    outcome = "error";
                }
            }
            else
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                outcome = "failure";
            }
        }
        catch (SQLException e)
        {
            // This handles SQLException from getConnection or setAutoCommit. Nothing has been
            // stored at that point, so no rollback is needed.
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
            String excMsg = e.getMessage();
            request.setAttribute("EXCEPTION_MESSAGE", (excMsg == null ? "null" : excMsg).replace('\n', ' '));
            outcome = "error";
        }
		finally
		{
			// This runs on every exit. A failing close is ignored so the forward chosen above is
			// kept.
			try { if (connection != null) connection.close(); } catch (Exception ignored) {}
		}

        return mapping.findForward(outcome);
    }


    /**
     * Hook called before the object is stored. Empty by default; a subclass may override it
     * to update related tables within the same transaction.
     */
    public void executeGuiStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, Sh_CustomerMapping bean, Sh_CustomerMappingForm formObject) throws Exception
    {
    }


    /**
     * Hook called after the object has been stored and before the commit. Empty by default.
     */
    public void executeGuiPostStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, Sh_CustomerMapping bean, Sh_CustomerMappingForm formObject) throws Exception
    {
    }
}
