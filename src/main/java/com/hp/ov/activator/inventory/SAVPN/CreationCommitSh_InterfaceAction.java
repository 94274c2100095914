package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_Interface;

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
 * Builds a Sh_Interface from Sh_InterfaceForm, converting dlci, slotsnumber and bandwidth from
 * text to int, and stores it in one transaction.
 */
public class CreationCommitSh_InterfaceAction extends CreationCommitSh_TerminationPointAction implements Sh_InterfaceConstants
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
        // The mapping must supply a Sh_InterfaceForm, otherwise this cast throws
        // ClassCastException.
        Sh_InterfaceForm          sh_InterfaceForm = (Sh_InterfaceForm) form;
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
                Sh_Interface sh_Interface = new Sh_Interface();

sh_Interface.setTerminationpointid(sh_InterfaceForm.getTerminationpointid());
sh_Interface.setName(sh_InterfaceForm.getName());
sh_Interface.setNe_id(sh_InterfaceForm.getNe_id());
sh_Interface.setEc_id(sh_InterfaceForm.getEc_id());
sh_Interface.setState(sh_InterfaceForm.getState());
sh_Interface.setMarker(sh_InterfaceForm.getMarker());
sh_Interface.setUploadstatus(sh_InterfaceForm.getUploadstatus());
sh_Interface.setDbprimarykey(sh_InterfaceForm.getDbprimarykey());
sh_Interface.setType(sh_InterfaceForm.getType());
sh_Interface.setParentif(sh_InterfaceForm.getParentif());
sh_Interface.setIpaddr(sh_InterfaceForm.getIpaddr());
sh_Interface.setSubtype(sh_InterfaceForm.getSubtype());
sh_Interface.setEncapsulation(sh_InterfaceForm.getEncapsulation());
sh_Interface.setIfindex(sh_InterfaceForm.getIfindex());
sh_Interface.setActivestate(sh_InterfaceForm.getActivestate());
sh_Interface.setUsagestate(sh_InterfaceForm.getUsagestate());
sh_Interface.setVlanid(sh_InterfaceForm.getVlanid());
// Null or empty text stores 0. Other text goes through the default locale's NumberFormat, which
// reads the leading number and truncates it: "64abc" gives 64, "2.9" gives 2. Text with no leading
// number throws ParseException. Neither catch below takes it, so it leaves execute after the
// connection is closed.
if ((sh_InterfaceForm.getDlci() != null) && (!sh_InterfaceForm.getDlci().equals("")))
{
    sh_Interface.setDlci((NumberFormat.getInstance()).parse(sh_InterfaceForm.getDlci()).intValue());
} else {
    sh_Interface.setDlci(0);
}
		sh_Interface.setTimeslots(sh_InterfaceForm.getTimeslots());
// Same rule as dlci: empty stores 0, and a fraction is truncated.
if ((sh_InterfaceForm.getSlotsnumber() != null) && (!sh_InterfaceForm.getSlotsnumber().equals("")))
{
    sh_Interface.setSlotsnumber((NumberFormat.getInstance()).parse(sh_InterfaceForm.getSlotsnumber()).intValue());
} else {
    sh_Interface.setSlotsnumber(0);
}
// Same rule as dlci; with an English default locale, "1,024" parses to 1024.
if ((sh_InterfaceForm.getBandwidth() != null) && (!sh_InterfaceForm.getBandwidth().equals("")))
{
    sh_Interface.setBandwidth((NumberFormat.getInstance()).parse(sh_InterfaceForm.getBandwidth()).intValue());
} else {
    sh_Interface.setBandwidth(0);
}
		sh_Interface.setLmitype(sh_InterfaceForm.getLmitype());
		sh_Interface.setIntftype(sh_InterfaceForm.getIntftype());
		sh_Interface.setBundlekey(sh_InterfaceForm.getBundlekey());
		sh_Interface.setBundleid(sh_InterfaceForm.getBundleid());

                // All fields are set before this point, so executeGuiStorage sees the complete
                // object.
                try {
					// Very important
					executeGuiStorage(connection, request, response, sh_Interface, sh_InterfaceForm);                
                    sh_Interface.store(connection);
					// Very important
                    executeGuiPostStorage(connection, request, response, sh_Interface, sh_InterfaceForm); 
					// commit the transaction 
					connection.commit();
					// Set only after commit, so the page never shows the id of a rolled-back row.
					request.setAttribute("TerminationPointID",""+sh_Interface.getTerminationpointid());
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
	public void executeGuiStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, Sh_Interface si, Sh_InterfaceForm sh_InterfaceForm) throws Exception
	{
		// In this method add the code needed to enforce any kind of consistency required 
		// for adding the instance si to the database
	}
	/**
	 * Runs after store and before commit on the same connection; an exception here also undoes the
	 * stored row.
	 */
	public void executeGuiPostStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, Sh_Interface si, Sh_InterfaceForm sh_InterfaceForm) throws Exception
	{
		// In this method add the code that would have to be executed (after the insertion of the 
		// si instance in the database).
	}

}
