package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Site;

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
 * Class <code>CreationCommitSiteAction</code> is responsible of reading all the information
 * from <code>SiteForm</code> placed in the session by user and pass it to a <code>Site</code> object
 * This object in turn is stored in the database.
 */
public class CreationCommitSiteAction extends CreationCommitServiceAction implements SiteConstants {

    /**
     * This method is called automatically by Struts. In this method, CreationCommitSiteAction reads
     * the http parameter: 'datasource' with the value where the site has to be stored.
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
        // getSession() creates a session when none exists, so it is the missing "user" attribute
        // that normally leads to "nullSession". This check runs before any database work.
        if( null == request.getSession()
                || null == request.getSession().getAttribute("user") ) {
            return mapping.findForward("nullSession");
        }
        // Every path below overwrites this. "failure" marks bad input or an unknown datasource;
        // "error" marks a storage or SQL exception.
        String              destinationPage               = "failure";
        Connection          connection                    = null;
        try {
            SiteForm        siteForm             = (SiteForm) actionForm;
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

            DataSource dataSource = InventoryTreeServlet.getDatasource(dataSourceName);
            if (null != dataSource) {
        		connection = dataSource.getConnection();
        		// Auto-commit is off so that both hooks and store() form one transaction. It is
        		// committed only after all three succeed and rolled back otherwise.
        		connection.setAutoCommit(false);
				// Container of the fields in the request
        		Site site  = new Site();
        		
            // Set all the values obtained from the request to the 'site' entity.
            site.setServiceid                  ( siteForm.getServiceid()                );
            site.setCustomer                  ( siteForm.getCustomer()                );
            site.setContactperson           ( siteForm.getContactperson()            );
            site.setSitename                  ( siteForm.getSitename()                );
            site.setServicename                  ( siteForm.getServicename()                );
            site.setVpnname                  ( siteForm.getVpnname()                );
            site.setRegion                  ( siteForm.getRegion()                );
            site.setInitiationdate            ( siteForm.getInitiationdate()          );
            site.setActivationdate            ( siteForm.getActivationdate()          );
            site.setModificationdate            ( siteForm.getModificationdate()          );
            site.setState            ( siteForm.getState()          );
            site.setType             ( siteForm.getType()            );
            site.setSiteoforigin ( siteForm.getSiteoforigin()  );
            // When the form value is a String, only "true" in any letter case gives TRUE; null or
            // any other text gives FALSE.
            site.setManaged                   ( new Boolean(siteForm.getManaged()) );
            site.setManagedstr                  ( siteForm.getManagedstr()                );
            site.setMulticast ( siteForm.getMulticast()  );
            site.setProtocol                   ( siteForm.getProtocol() );
            site.setRemoteasn                   ( siteForm.getRemoteasn() );
            site.setOspf_area                  ( siteForm.getOspf_area() );
            site.setStaticroutes                   ( siteForm.getStaticroutes() );
            site.setComments                   ( siteForm.getComments() );
            site.setL3flowpointid                   ( siteForm.getL3flowpointid() );
            site.setCustomerid                   ( siteForm.getCustomerid() );
            site.setPostaladdress                   ( siteForm.getPostaladdress() );

            try {
                // Preparation before the storage. By default, this method is empty. This
                // empty method is for the customization proposes.
                this.executeGuiStorage(connection, request, response, site, siteForm);
                // Store the object in the database.
                site.store(connection);
                // Post storage operations. By default, this method is empty. This
                // empty method is for the customization proposes.
                this.executeGuiPostStorage(connection, request, response, site, siteForm);
                // The commit comes after the post-storage hook, so an exception there also undoes
                // the stored site.
                connection.commit();
                destinationPage = "success";
                // Concatenating with "" gives the success page a string; a null id becomes the
                // text "null".
                request.setAttribute("ServiceId", site.getServiceid() + "");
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
                // getMessage() may be null, so the literal "null" is used instead. Newlines become
                // spaces to keep the message on one line.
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
            // Reached only for SQLExceptions from getConnection() or setAutoCommit(); storage
            // errors are caught by the inner handler, and other exceptions leave execute.
            destinationPage = "error";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
        }
        finally {
            try {
                // Runs on every path, including the early returns, and swallows close errors so
                // they never replace the chosen forward.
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
	public void executeGuiStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, Site inventorydata, SiteForm actionForm) throws Exception{	
	
	}
	
	/**
	 * Runs after store() but before commit, so its writes on this connection commit or roll back
	 * together with the site.
	 */
	public void executeGuiPostStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, Site inventorydata, SiteForm actionForm) throws Exception{	
	
	}

}
