package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_L3FlowPoint;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Copies the submitted Sh_L3FlowPointForm into a new Sh_L3FlowPoint, converting maximum_prefix
 * from text to int, and stores it in one transaction.
 */
public class CreationCommitSh_L3FlowPointAction extends CreationCommitSh_FlowPointAction implements Sh_L3FlowPointConstants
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
            // A missing "user" attribute is treated as a timeout, before any form or database
            // work.
            return mapping.findForward("nullSession");
        }

        String forward = "failure";
        // The mapping must supply a Sh_L3FlowPointForm, otherwise this cast throws
        // ClassCastException.
        Sh_L3FlowPointForm          sh_L3FlowPointForm = (Sh_L3FlowPointForm) form;
        getResources(request);
        
        // database stuff
        String preErrorMessage = "";
        Connection connection = null;
        DataSource datasource;
        String datasourceName = null;
        // Now let us see if the datasource is correctly defined
        datasourceName = request.getParameter("datasource");		
		// A missing or empty datasource name fails early; ERROR_ACTION carries the request URI for
		// the error page.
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
                // Auto-commit is off so both hooks and store are committed or rolled back as one
                // unit.
                connection.setAutoCommit(false);
				// The DB connection is opened. Lets make the changes in the database
                Sh_L3FlowPoint sh_L3FlowPoint = new Sh_L3FlowPoint();

sh_L3FlowPoint.setTerminationpointid(sh_L3FlowPointForm.getTerminationpointid());
sh_L3FlowPoint.setAttachmentid(sh_L3FlowPointForm.getAttachmentid());
sh_L3FlowPoint.setQosprofile_in(sh_L3FlowPointForm.getQosprofile_in());
sh_L3FlowPoint.setQosprofile_out(sh_L3FlowPointForm.getQosprofile_out());
sh_L3FlowPoint.setRatelimit_in(sh_L3FlowPointForm.getRatelimit_in());
sh_L3FlowPoint.setRatelimit_out(sh_L3FlowPointForm.getRatelimit_out());
sh_L3FlowPoint.setMarker(sh_L3FlowPointForm.getMarker());
sh_L3FlowPoint.setUploadstatus(sh_L3FlowPointForm.getUploadstatus());
sh_L3FlowPoint.setDbprimarykey(sh_L3FlowPointForm.getDbprimarykey());
sh_L3FlowPoint.setProtocol(sh_L3FlowPointForm.getProtocol());
// Null or empty text stores 0. Other text goes through the default locale's NumberFormat, which
// reads the leading number and truncates it: "100 routes" gives 100, "7.8" gives 7. Text with no
// leading number throws ParseException. Neither catch below takes it, so it leaves execute after
// the connection is closed.
if ((sh_L3FlowPointForm.getMaximum_prefix() != null) && (!sh_L3FlowPointForm.getMaximum_prefix().equals("")))
{
    sh_L3FlowPoint.setMaximum_prefix((NumberFormat.getInstance()).parse(sh_L3FlowPointForm.getMaximum_prefix()).intValue());
} else {
    sh_L3FlowPoint.setMaximum_prefix(0);
}
		sh_L3FlowPoint.setStaticroutes(sh_L3FlowPointForm.getStaticroutes());
		sh_L3FlowPoint.setOspf_id(sh_L3FlowPointForm.getOspf_id());
		sh_L3FlowPoint.setRip_id(sh_L3FlowPointForm.getRip_id());
		sh_L3FlowPoint.setVrfname(sh_L3FlowPointForm.getVrfname());
		sh_L3FlowPoint.setPe_interfaceip(sh_L3FlowPointForm.getPe_interfaceip());
		sh_L3FlowPoint.setCe_interfaceip(sh_L3FlowPointForm.getCe_interfaceip());
		sh_L3FlowPoint.setMcar(sh_L3FlowPointForm.getMcar());
		sh_L3FlowPoint.setMcos(sh_L3FlowPointForm.getMcos());
		sh_L3FlowPoint.setLoopbackid(sh_L3FlowPointForm.getLoopbackid());
sh_L3FlowPoint.setSoo_configured(new Boolean(sh_L3FlowPointForm.getSoo_configured()));

                // All fields are set before this point, so executeGuiStorage sees the complete
                // object.
                try {
					// Very important
					executeGuiStorage(connection, request, response, sh_L3FlowPoint, sh_L3FlowPointForm);                
                    sh_L3FlowPoint.store(connection);
					// Very important
                    executeGuiPostStorage(connection, request, response, sh_L3FlowPoint, sh_L3FlowPointForm); 
					// commit the transaction 
					connection.commit();
					// Set only after commit, so the page never shows the id of a rolled-back row.
					request.setAttribute("TerminationPointID",""+sh_L3FlowPoint.getTerminationpointid());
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
				// Reached when opening or configuring the connection fails; nothing has been
				// written, so there is no rollback.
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
	 * Runs in the open transaction before store; an exception skips store, rolls back and forwards
	 * to error.
	 */
	public void executeGuiStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, Sh_L3FlowPoint sh_L3FlowPoint, Sh_L3FlowPointForm sh_L3FlowPointForm) throws Exception
	{
		// In this method add the code needed to enforce any kind of consistency required 
		// for adding the instance sh_L3FlowPoint to the database
	}
	/**
	 * Runs after store and before commit on the same connection; an exception here also undoes the
	 * stored row.
	 */
	public void executeGuiPostStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, Sh_L3FlowPoint sh_L3FlowPoint, Sh_L3FlowPointForm sh_L3FlowPointForm) throws Exception
	{
		// In this method add the code that would have to be executed (after the insertion of the 
		// sh_L3FlowPoint instance in the database).
	}

}
