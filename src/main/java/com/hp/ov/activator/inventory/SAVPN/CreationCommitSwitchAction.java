/*
 * Handles the Struts submit that creates one switch record in the inventory. It checks for a
 * logged-in user, looks up the data source named by the 'datasource' parameter and opens a
 * connection with auto-commit off. It then copies the form fields into a new Switch, encrypts both
 * passwords and parses the NNMi last-update text. The pre-storage hook, the store and the
 * post-storage hook run in one transaction that is committed on success or rolled back on any
 * exception. The outcome is reported through request attributes and a forward named 'success',
 * 'failure', 'error' or 'nullSession'.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.EncryptDecryptCore;
import com.hp.ov.activator.vpn.inventory.Switch;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Class <code>CreationCommitSwitchAction</code> is responsible of reading all the information
 * from <code>SwitchForm</code> placed in the session by user and pass it to a <code>Switch</code> object
 * This object in turn is stored in the database.
 */
public class CreationCommitSwitchAction extends com.hp.ov.activator.inventory.CRModel.CreationCommitNetworkElementAction implements SwitchConstants {

    /**
     * This method is called automatically by Struts. In this method, CreationCommitSwitchAction reads
     * the http parameter: 'datasource' with the value where the switch has to be stored.
     * Then, this action, gets the information of all the fields that are in the bean and stores them in the table linked with it.   
     *
     * @param mapping   The ActionMapping used to select this instance
     * @param actionForm   The ActionForm bean for this request
     * @param request   The HTTP request we are processing
     * @param response   The HTTP response we are creating
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException, Exception  {
        // A session without a 'user' attribute is sent to 'nullSession' before any form or
        // database work is done.
        if( null == request.getSession()
                || null == request.getSession().getAttribute("user") ) {
            return mapping.findForward("nullSession");
        }         
        // A new formatter is built for each request because SimpleDateFormat keeps mutable state
        // and must not be shared between concurrent requests.
        SimpleDateFormat  dateFormatter               = new  SimpleDateFormat(  "dd-MM-yyyy HH:mm:ss");
        String                      destinationPage             = "failure";
        Connection                  connection      = null;

        try {
            SwitchForm      switchForm      = (SwitchForm) actionForm;
            this.getResources(request);
            String      dataSourceName          = request.getParameter("datasource");
            // A missing or empty name stops the action before any connection is opened, so the
            // finally block has nothing to close.
            if (null == dataSourceName || dataSourceName.equals("")) {
                destinationPage   = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(destinationPage);
            }
            
            // A name that resolves to no DataSource falls through to the else branch, which
            // reports 'failure' with a different message key.
            DataSource dataSource =  InventoryTreeServlet.getDatasource(dataSourceName);
            if (null != dataSource) {
        		connection = dataSource.getConnection();
        		// With auto-commit off, the hooks and the store only become permanent at the
        		// commit call further down.
        		connection.setAutoCommit(false);
				// Container of the fields in the request
        		Switch sw   = new Switch();
        		
            // Set all the values obtained from the request to the 'switch' entity.
            sw.setNetworkid                  ( switchForm.getNetworkid()                );
            sw.setNetworkelementid                  ( switchForm.getNetworkelementid()                );
            sw.setName                  ( switchForm.getName()                );
            sw.setDescription                  ( switchForm.getDescription()                );
            sw.setRegion                  ( switchForm.getRegion()                );
            sw.setRegionswitch                  ( switchForm.getRegionswitch()                );
            sw.setLocation                  ( switchForm.getLocation()                );
            sw.setIp                  ( switchForm.getIp()                );
            sw.setManagement_ip                  ( switchForm.getManagement_ip()                );
            sw.setManagementinterface                  ( switchForm.getManagementinterface()                );
            sw.setPwpolicyenabled                   ( new Boolean(switchForm.getPwpolicyenabled()) );
            sw.setPwpolicyenabledc                  ( switchForm.getPwpolicyenabledc()                );
            sw.setPwpolicy                  ( switchForm.getPwpolicy()                );
            sw.setUsernameenabled                   ( new Boolean(switchForm.getUsernameenabled()) );
            sw.setUsernameenabledc                  ( switchForm.getUsernameenabledc()                );
            sw.setUsername                  ( switchForm.getUsername()                );
            sw.setPassword                  ( switchForm.getPassword()                );
            // This replaces the plain value set on the line above, so the Switch carries the
            // output of EncryptDecryptCore.encrypt. The enable password is handled the same way.
            sw.setPassword                  ( EncryptDecryptCore.encrypt( switchForm.getPassword() )                );
            sw.setEnablepassword                  ( switchForm.getEnablepassword()                );
            sw.setEnablepassword                  ( EncryptDecryptCore.encrypt( switchForm.getEnablepassword() )                );
            sw.setVendor                  ( switchForm.getVendor()                );
            sw.setOsversion                  ( switchForm.getOsversion()                );
            sw.setElementtype                  ( switchForm.getElementtype()                );
            sw.setSerialnumber                  ( switchForm.getSerialnumber()                );
            sw.setRole                  ( switchForm.getRole()                );
            sw.setAdminstate                  ( switchForm.getAdminstate()                );
            sw.setLifecyclestate                  ( switchForm.getLifecyclestate()                );
            sw.setBackup                   ( new Boolean(switchForm.getBackup()) );
            sw.setBackupc                  ( switchForm.getBackupc()                );
            sw.setSchpolicyname                  ( switchForm.getSchpolicyname()                );
            sw.setSkipactivation                   ( new Boolean(switchForm.getSkipactivation()) );
            sw.setRocommunity                  ( switchForm.getRocommunity()                );
            sw.setRwcommunity                  ( switchForm.getRwcommunity()                );
            sw.setNnmi_uuid                  ( switchForm.getNnmi_uuid()                );
            sw.setNnmi_id                  ( switchForm.getNnmi_id()                );
            // Only non-empty text is parsed. It must match the pattern dd-MM-yyyy HH:mm:ss.
            if (!switchForm.getNnmi_lastupdate().equals("")) {
                try {
                    // The formatter is lenient by default, so out-of-range fields can roll over
                    // into a later date instead of raising an error.
                    sw.setNnmi_lastupdate(dateFormatter.parse(switchForm.getNnmi_lastupdate()));
                }
                catch(Exception e) {
                    //Error
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "nnmi_lastupdate.error.format");
                    // This early return happens before anything is stored, so no rollback is
                    // needed; the finally block still closes the connection.
                    return mapping.findForward("failure");
                }
            } 
            else {
                // An empty form value is passed on as an empty string instead of being parsed.
                sw.setNnmi_lastupdate("");
            }
            sw.setEffectivepassword                  ( switchForm.getEffectivepassword()                );
            sw.setEffectiveusernameenabled                   ( new Boolean(switchForm.getEffectiveusernameenabled()) );
            sw.setEffectiveusername                  ( switchForm.getEffectiveusername()                );
            sw.setEffectiveenablepassword                  ( switchForm.getEffectiveenablepassword()                );
            sw.setIsdynamic                   ( new Boolean(switchForm.getIsdynamic()) );

        // Any exception from either hook, from store or from commit is caught here and rolls back
        // the whole unit.
        try {
                // Preparation before the storage. By default, this method is empty. This
                // empty method is for the customization proposes.
                this.executeGuiStorage(connection, request, response, sw, switchForm);
                // Store the object in the database.
                sw.store(connection);
                // Post storage operations. By default, this method is empty. This
                // empty method is for the customization proposes.
                this.executeGuiPostStorage(connection, request, response, sw, switchForm);
                // The commit comes after the post-storage hook, so rows that a hook writes on the
                // same connection are committed or rolled back with the switch.
                connection.commit();
                destinationPage = "success";
                // Appending "" turns the id into a string; a null id becomes the text "null".
                request.setAttribute("NetworkElementId", sw.getNetworkelementid() + "");
                request.setAttribute("___refreshTree", "true");
            }
            catch(Exception e) {
                if( connection != null ) {
                    try {
                        // A failed rollback is ignored so that the error forward and its
                        // attributes are still set.
                        connection.rollback();
                    }
                    catch(SQLException se) {
                        
                    }
                }
                destinationPage = "error";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                String errorMsg = e.getMessage();
                // A null message is reported as "null". Newlines are replaced by spaces, so "a\nb"
                // becomes "a b".
                if(null == errorMsg)
                    errorMsg = "null";
               	request.setAttribute("EXCEPTION_MESSAGE", errorMsg.replace('\n', ' '));       
            }
        }
            else {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                destinationPage = "failure";
            }
        }
        catch(SQLException e) {
            // This catches SQLExceptions raised outside the inner try, for example from
            // getConnection or setAutoCommit. String.valueOf turns a null message into "null", as
            // the inner handler does.
            destinationPage = "error";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
        }
        finally {
            try {
                // This also runs after the early returns above; errors from close are ignored so
                // they cannot replace the chosen forward.
                if(null != connection)
                    connection.close();
            }
            catch(Exception e) { }
        }

        // When the data source lookup fails, destinationPage is still 'failure' here.
        return mapping.findForward(destinationPage);
    }
    
	/**
	 * This runs inside the open transaction before store and does nothing by default. A subclass
	 * can override it to adjust the Switch or write related rows, and any exception it throws
	 * rolls back the transaction.
	 */
	public void executeGuiStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, Switch inventorydata, SwitchForm actionForm) throws Exception{	
	
	}
	
	/**
	 * This runs after store but before commit and does nothing by default. An exception thrown
	 * here rolls back the switch row as well.
	 */
	public void executeGuiPostStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, Switch inventorydata, SwitchForm actionForm) throws Exception{	
	
	}

}
