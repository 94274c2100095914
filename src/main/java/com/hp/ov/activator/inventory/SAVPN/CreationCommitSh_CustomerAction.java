package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_Customer;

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
public class CreationCommitSh_CustomerAction extends Action implements Sh_CustomerConstants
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
   		// sends the request to the "nullSession" forward, before any database work.
   		if ( (request.getSession() == null) || (request.getSession().getAttribute("user") == null)	){
			return mapping.findForward("nullSession");
		}				
        Connection connection = null;
        // This default is always replaced: each path through the try block below sets "success",
        // "error" or "failure".
        String outcome = "failure";

		try
		{

			// The mapping must supply a Sh_CustomerForm. A ClassCastException is not a
			// SQLException, so it leaves execute without being caught here.
			Sh_CustomerForm formObject = (Sh_CustomerForm)form;


    		/* Load the message resources of the current request */
        	this.getResources(request);

			/* Get the data source from the calling URL */
            String datasourceName = request.getParameter("datasource");
            // This returns before a connection is opened, so the finally block has nothing to
            // close.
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
			    // With auto-commit off, the pre-storage hook, the store and the post-storage hook
			    // are committed or rolled back together.
			    connection.setAutoCommit(false);

		        /* create and set fields on the JavaBeans object */
                Sh_Customer bean = new Sh_Customer();
                bean.setCustomerid(formObject.getCustomerid());
                bean.setCustomername(formObject.getCustomername());
                bean.setMarker(formObject.getMarker());
                bean.setUploadstatus(formObject.getUploadstatus());
                bean.setDbprimarykey(formObject.getDbprimarykey());
            	try
                {
	                // execute any overridden GUI updates here
                    executeGuiStorage(connection, request, response, bean, formObject);

				    // store the object
                    bean.store(connection);

                    // execute any overridden GUI updates here
                    executeGuiPostStorage(connection, request, response, bean, formObject);

                    // The commit runs only after both hooks succeed. The tree-refresh attributes
                    // below are set only after it, and ""+ turns a null id into the text "null".
                    connection.commit();

                    // pass the new primary key on to the tree refresh
                    request.setAttribute("CustomerId", ""+bean.getCustomerid() );
                    // force the refresh of the tree
                    request.setAttribute("___refreshTree", "true");

			        outcome = "success";
                }
                catch (Exception e)
                {
                    if (connection != null)
                    {
                        // A failed rollback is ignored so that the store error, not the rollback
                        // error, is reported.
                        try { connection.rollback(); } catch (SQLException ignored) {}
                    }
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                    String excMsg = e.getMessage();
                    // An exception without a message is reported as the text "null".
                    if (excMsg == null)
                    {
                        excMsg = "null";
                    }
                    // Newlines become spaces so the message stays on one line, e.g. "a\nb" becomes
                    // "a b".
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
            // This catches SQLException from getConnection or setAutoCommit, where nothing has
            // been stored yet. Store and hook failures go to the inner catch.
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
            String excMsg = e.getMessage();
            request.setAttribute("EXCEPTION_MESSAGE", (excMsg == null ? "null" : excMsg).replace('\n', ' '));
            outcome = "error";
        }
		finally
		{
			// This runs on every exit. A close failure is ignored so it cannot replace the chosen
			// forward.
			try { if (connection != null) connection.close(); } catch (Exception ignored) {}
		}

        return mapping.findForward(outcome);
    }


    /**
     * Hook called before the object is stored. Empty by default; a subclass may override it
     * to update related tables within the same transaction.
     */
    public void executeGuiStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, Sh_Customer bean, Sh_CustomerForm formObject) throws Exception
    {
    }


    /**
     * Hook called after the object has been stored and before the commit. Empty by default.
     */
    public void executeGuiPostStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, Sh_Customer bean, Sh_CustomerForm formObject) throws Exception
    {
    }
}
