package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.TrafficClassifier;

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
 * Class <code>CreationCommitTrafficClassifierAction</code> is responsible of reading all the information
 * from <code>TrafficClassifierForm</code> placed in the session by user and pass it to a <code>TrafficClassifier</code> object
 * This object in turn is stored in the database.
 */
public class CreationCommitTrafficClassifierAction extends Action implements TrafficClassifierConstants {

    /**
     * This method is called automatically by Struts. In this method, CreationCommitTrafficClassifierAction reads
     * the http parameter: 'datasource' with the value where the trafficClassifier has to be stored.
     * Then, this action, gets the information of all the fields that are in the bean and stores them in the table linked with it.   
     *
     * @param mapping   The ActionMapping used to select this instance
     * @param actionForm   The ActionForm bean for this request
     * @param request   The HTTP request we are processing
     * @param response   The HTTP response we are creating
     */
    public ActionForward execute(ActionMapping mapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException, Exception  {
        // getSession() creates a session when none exists, so the missing "user" attribute is what
        // normally leads to "nullSession".
        if( null == request.getSession()
                || null == request.getSession().getAttribute("user") ) {
            return mapping.findForward("nullSession");
        }
        // "failure" marks a missing or unknown datasource; "error" marks a storage or SQL
        // exception.
        String              destinationPage               = "failure";
        Connection          connection      = null;
        try {
            TrafficClassifierForm        trafficClassifierForm             = (TrafficClassifierForm) actionForm;
            this.getResources(request);
            String      dataSourceName          = request.getParameter("datasource");
            // Returning here happens before any connection is opened, so the finally block has
            // nothing to close.
            if (null == dataSourceName || dataSourceName.equals("")) {
                destinationPage   = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(destinationPage);
            }
            
            DataSource dataSource =  InventoryTreeServlet.getDatasource(dataSourceName);
            if (null != dataSource) {
        		connection = dataSource.getConnection();
        		// Auto-commit is off so that both hooks and store() commit together or roll back
        		// together.
        		connection.setAutoCommit(false);
				// Container of the fields in the request
        		TrafficClassifier trafficClassifier   = new TrafficClassifier();
        		
            // Set all the values obtained from the request to the 'trafficClassifier' entity.
            trafficClassifier.setName                  ( trafficClassifierForm.getName()                );
            trafficClassifier.setCustomerid                  ( trafficClassifierForm.getCustomerid()                );
            trafficClassifier.setLayer                  ( trafficClassifierForm.getLayer()                );
            trafficClassifier.setDscps                  ( trafficClassifierForm.getDscps()                );
            trafficClassifier.setFilter                  ( trafficClassifierForm.getFilter()                );
            trafficClassifier.setCoss                  ( trafficClassifierForm.getCoss()                );
            trafficClassifier.setCompliant                  ( trafficClassifierForm.getCompliant()                );
            trafficClassifier.setAddressfamily                  ( trafficClassifierForm.getAddressfamily()                );

            try {
                // Preparation before the storage. By default, this method is empty. This
                // empty method is for the customization proposes.
                this.executeGuiStorage(connection, request, response, trafficClassifier, trafficClassifierForm);
                // Store the object in the database.
                trafficClassifier.store(connection);
                // Post storage operations. By default, this method is empty. This
                // empty method is for the customization proposes.
                this.executeGuiPostStorage(connection, request, response, trafficClassifier, trafficClassifierForm);
                // The commit comes after the post-storage hook, so an exception there also undoes
                // the stored classifier.
                connection.commit();
                destinationPage = "success";
                // The name identifies the new entry on the success page; a null name becomes the
                // text "null".
                request.setAttribute("Name", trafficClassifier.getName() + "");
                request.setAttribute("___refreshTree", "true");
            }
            catch(Exception e) {
                if( connection != null ) {
                    try {
                        // A failed rollback is ignored so that the original exception is what gets
                        // reported.
                        connection.rollback();
                    }
                    catch(SQLException se) {
                        
                    }
                }
                destinationPage = "error";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                // getMessage() may be null, so the literal "null" is used. Newlines become spaces
                // to keep the message on one line.
                String errorMsg = e.getMessage();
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
            // Reached only for SQLExceptions from getConnection() or setAutoCommit(); other
            // exceptions leave execute.
            destinationPage = "error";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
        }
        finally {
            try {
                // Runs on every path, including early returns, and swallows close errors so they
                // never replace the chosen forward.
                if(null != connection)
                    connection.close();
            }
            catch(Exception e) { }
        }

        return mapping.findForward(destinationPage);
    }
    
	/**
	 * Runs inside the open transaction before store(). An exception thrown here rolls back and
	 * sends the request to "error".
	 */
	public void executeGuiStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, TrafficClassifier inventorydata, TrafficClassifierForm actionForm) throws Exception{	
	
	}
	
	/**
	 * Runs after store() but before commit, so its writes on this connection share the
	 * classifier's transaction.
	 */
	public void executeGuiPostStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, TrafficClassifier inventorydata, TrafficClassifierForm actionForm) throws Exception{	
	
	}

}
