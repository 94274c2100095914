package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_L3AccessFlow;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Copies the submitted Sh_L3AccessFlowForm into a new Sh_L3AccessFlow and stores it in one
 * transaction. The outcome picks the forward: nullSession, failure, error or success.
 */
public class CreationCommitSh_L3AccessFlowAction extends CreationCommitSh_AccessFlowAction implements Sh_L3AccessFlowConstants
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
            // A missing "user" attribute is treated as a timeout, before the form is read or a
            // connection is opened.
            return mapping.findForward("nullSession");
        }

        // Stays "failure" unless a later branch sets it.
        String forward = "failure";
        // The mapping must supply a Sh_L3AccessFlowForm, otherwise this cast throws
        // ClassCastException.
        Sh_L3AccessFlowForm          sh_L3AccessFlowForm = (Sh_L3AccessFlowForm) form;
        getResources(request);
        
        // database stuff
        String preErrorMessage = "";
        Connection connection = null;
        DataSource datasource;
        String datasourceName = null;
        // Now let us see if the datasource is correctly defined
        datasourceName = request.getParameter("datasource");		
		// A missing or empty datasource name fails early with a message key; ERROR_ACTION carries
		// the request URI.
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
            try {
                connection = datasource.getConnection();
                // Auto-commit is off so both hooks and store are committed or rolled back
                // together.
                connection.setAutoCommit(false);
				// The DB connection is opened. Lets make the changes in the database
                Sh_L3AccessFlow sh_L3AccessFlow = new Sh_L3AccessFlow();

sh_L3AccessFlow.setServiceid(sh_L3AccessFlowForm.getServiceid());
sh_L3AccessFlow.setCustomerid(sh_L3AccessFlowForm.getCustomerid());
sh_L3AccessFlow.setServicename(sh_L3AccessFlowForm.getServicename());
sh_L3AccessFlow.setInitiationdate(sh_L3AccessFlowForm.getInitiationdate());
sh_L3AccessFlow.setActivationdate(sh_L3AccessFlowForm.getActivationdate());
sh_L3AccessFlow.setModificationdate(sh_L3AccessFlowForm.getModificationdate());
sh_L3AccessFlow.setState(sh_L3AccessFlowForm.getState());
sh_L3AccessFlow.setType(sh_L3AccessFlowForm.getType());
sh_L3AccessFlow.setContactperson(sh_L3AccessFlowForm.getContactperson());
sh_L3AccessFlow.setComments(sh_L3AccessFlowForm.getComments());
sh_L3AccessFlow.setMarker(sh_L3AccessFlowForm.getMarker());
sh_L3AccessFlow.setUploadstatus(sh_L3AccessFlowForm.getUploadstatus());
sh_L3AccessFlow.setDbprimarykey(sh_L3AccessFlowForm.getDbprimarykey());
sh_L3AccessFlow.setSiteid(sh_L3AccessFlowForm.getSiteid());
sh_L3AccessFlow.setVlanid(sh_L3AccessFlowForm.getVlanid());
sh_L3AccessFlow.setPe_status(sh_L3AccessFlowForm.getPe_status());
sh_L3AccessFlow.setCe_status(sh_L3AccessFlowForm.getCe_status());
sh_L3AccessFlow.setAccessnw_status(sh_L3AccessFlowForm.getAccessnw_status());
sh_L3AccessFlow.setIpnet(sh_L3AccessFlowForm.getIpnet());
sh_L3AccessFlow.setNetmask(sh_L3AccessFlowForm.getNetmask());
sh_L3AccessFlow.setDomain_id(sh_L3AccessFlowForm.getDomain_id());
sh_L3AccessFlow.setMdtdata(sh_L3AccessFlowForm.getMdtdata());
sh_L3AccessFlow.setLoopaddr(sh_L3AccessFlowForm.getLoopaddr());
sh_L3AccessFlow.setRp(sh_L3AccessFlowForm.getRp());
sh_L3AccessFlow.setCe_based_qos(new Boolean(sh_L3AccessFlowForm.getCe_based_qos()));
sh_L3AccessFlow.setAddressfamily(sh_L3AccessFlowForm.getAddressfamily());

                // Every field is set before this point, so executeGuiStorage sees the complete
                // object.
                try {
					// Very important
					executeGuiStorage(connection, request, response, sh_L3AccessFlow, sh_L3AccessFlowForm);                
                    sh_L3AccessFlow.store(connection);
					// Very important
                    executeGuiPostStorage(connection, request, response, sh_L3AccessFlow, sh_L3AccessFlowForm); 
					// commit the transaction 
					connection.commit();
					// Set only after commit, so the page never shows the id of a rolled-back row.
					request.setAttribute("ServiceId",""+sh_L3AccessFlow.getServiceid());
// HERE ONLY REFRESH THE TREE IF THE DB WAS MODIFIED SUCCESSFULLY
request.setAttribute("___refreshTree","true");
					forward = "success";
				} catch (Exception e) {
					//catch any exception that may arise 
					if (connection!=null) try { connection.rollback();} catch (SQLException e1) {}
					// Rollback failures are ignored so these attributes are still set. A null
					// message becomes "null", and newlines become spaces to keep it on one line.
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
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
				forward = "error";
			} finally{
				// Closing the connection is very important
                if (connection!=null) try { connection.close(); } catch (Exception ignore) {}
            }// Main try block
        } else {
            // An unresolved datasource name gives a failure forward without touching the database.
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
	public void executeGuiStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, Sh_L3AccessFlow sh_L3AccessFlow, Sh_L3AccessFlowForm sh_L3AccessFlowForm) throws Exception
	{
		// In this method add the code needed to enforce any kind of consistency required 
		// for adding the instance sh_L3AccessFlow to the database
	}
	/**
	 * Runs after store but before commit on the same connection. Its writes share the transaction,
	 * and an exception undoes the stored row.
	 */
	public void executeGuiPostStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, Sh_L3AccessFlow sh_L3AccessFlow, Sh_L3AccessFlowForm sh_L3AccessFlowForm) throws Exception
	{
		// In this method add the code that would have to be executed (after the insertion of the 
		// sh_L3AccessFlow instance in the database).
	}

}
