package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_Identifiers;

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
 * Struts action that copies the submitted Sh_IdentifiersForm into a new Sh_Identifiers and stores
 * it in one transaction. The outcome picks the forward: nullSession, failure, error or success.
 */
public class CreationCommitSh_IdentifiersAction extends Action implements Sh_IdentifiersConstants
{
	// --------------------------------------------------------- Public Methods

    /**
     * Process the specified HTTP request, and create the
     * corresponding HTTP response (or forward to another web
     * component that will create it).
     * Return an ActionForward instance describing where and
     * how control should be forwarded, or null if the response
     * has already been completed.
     *
     * @param   mapping     The ActionMapping used to select this instance.
     * @param   form        The optional ActionForm bean for this request (if any).
     * @param   request     The HTTP request we are processing.
     * @param   response    The HTTP response we are creating.
     *
     * @throws  IOException
     * @throws  ServletException
     * @throws  ParseException
     * @throws  Exception
     */
    public ActionForward execute( ActionMapping     mapping,
                                  ActionForm        form,
                                  HttpServletRequest          request,
                                  HttpServletResponse         response )
        throws IOException, ServletException, ParseException, Exception
    {
        // If no one is logged in this is a timeout
        if ( (request.getSession() == null) || (request.getSession().getAttribute("user") == null) ) {
            // A missing "user" attribute is treated as a timeout. It leaves before the form is
            // read or a connection is opened.
            return mapping.findForward("nullSession");
        }

        // Stays "failure" unless a later branch sets it; every path below returns one of these
        // forward names.
        String forward = "failure";
        // The mapping must supply a Sh_IdentifiersForm, otherwise this cast throws
        // ClassCastException.
        Sh_IdentifiersForm          sh_IdentifiersForm = (Sh_IdentifiersForm) form;
        getResources(request);
        
        // database stuff
        String preErrorMessage = "";
        Connection connection = null;
        DataSource datasource;
        String datasourceName = null;
        // Now let us see if the datasource is correctly defined
        datasourceName = request.getParameter("datasource");		
		// A missing or empty datasource name fails early with a message key. ERROR_ACTION carries
		// the request URI for the error page.
		if ((datasourceName == null) || (datasourceName.equals("")))
        {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
            forward = "failure";
            return (mapping.findForward(forward));
        }

        // We have to get the datasource from the session
        datasource = InventoryTreeServlet.getDatasource(datasourceName);
        // Open the DB connection
        if (datasource != null)
        {
            try
			{
                connection = datasource.getConnection();
                // Auto-commit is off so the pre-storage hook, store and post-storage hook are
                // committed or rolled back together.
                connection.setAutoCommit(false);
				// The DB connection is opened. Lets make the changes in the database
                Sh_Identifiers sh_Identifiers = new Sh_Identifiers();
sh_Identifiers.setMax_serviceid(sh_IdentifiersForm.getMax_serviceid());
sh_Identifiers.setMax_customerid(sh_IdentifiersForm.getMax_customerid());

                try {
					// Very important
					executeGuiStorage(connection, request, response, sh_Identifiers, sh_IdentifiersForm);                
                    sh_Identifiers.store(connection);
					// Very important
                    executeGuiPostStorage(connection, request, response, sh_Identifiers, sh_IdentifiersForm); 
					// commit the transaction 
					connection.commit();
					// Set only after commit, so the page never sees a value from a rolled-back
					// store.
					request.setAttribute("Max_ServiceId",""+sh_Identifiers.getMax_serviceid());
// HERE ONLY REFRESH THE TREE IF THE DB WAS MODIFIED SUCCESSFULLY
request.setAttribute("___refreshTree","true");
					forward = "success";
				} catch (Exception e) {
					//catch any exception that may arise 
					if (connection!=null) try { connection.rollback();} catch (SQLException e1) {}
					// The rollback above ignores its own failure so these attributes are still
					// set. A null message becomes "null", and newlines become spaces to keep it on
					// one line.
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					preErrorMessage = "jsp.sql.store.error";
					request.setAttribute("ERROR_MESSAGE", preErrorMessage);
					String messageText = e.getMessage();
					if (messageText == null) messageText = "null";
					request.setAttribute("EXCEPTION_MESSAGE", messageText.replace('\n',' '));
					forward = "error";
				}
			}catch (SQLException e){
				// Reached when getConnection or setAutoCommit fails; nothing has been written, so
				// there is no rollback.
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				preErrorMessage = "jsp.sql.store.error";
				request.setAttribute("ERROR_MESSAGE", preErrorMessage);
				String messageText = e.getMessage();
				if (messageText == null) messageText = "null";
				request.setAttribute("EXCEPTION_MESSAGE", messageText.replace('\n',' '));
				forward = "error";
			} finally{
				// Closing the connection is very important
                if (connection!=null) try { connection.close(); } catch (Exception ignore) {}
            }// Main try block
        } else {
            // A name the servlet does not resolve gives a failure forward without touching the
            // database.
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
			preErrorMessage = "datasource.not_found_in_session.errorMessage";
            request.setAttribute("ERROR_MESSAGE", preErrorMessage);
			forward = "failure";	
        }// Datasource null

		return (mapping.findForward(forward));
    }


	/**
	 * Runs inside the open transaction before store. An exception here skips store, rolls back and
	 * forwards to error.
	 */
	public void executeGuiStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, Sh_Identifiers sh_Identifiers, Sh_IdentifiersForm sh_IdentifiersForm) throws Exception
	{
		// In this method add the code needed to enforce any kind of consistency required 
		// for adding the instance sh_Identifiers to the database
	}
	/**
	 * Runs after store but before commit on the same connection. Its writes share the transaction,
	 * and an exception undoes the stored row.
	 */
	public void executeGuiPostStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, Sh_Identifiers sh_Identifiers, Sh_IdentifiersForm sh_IdentifiersForm) throws Exception
	{
		// In this method add the code that would have to be executed (after the insertion of the 
		// sh_Identifiers instance in the database).
	}

}
