/*
 * Handles a Struts search request for interface records. It checks for a logged-in user, copies
 * the non-blank fields of the submitted InterfaceForm into an Interface.SearchBean, and runs a
 * count query and a paged search on a connection from the datasource named in the request. One
 * page of matches is stored in the session under the tab_name request parameter, and the full
 * count goes into the request as resultSize. Each outcome ends in a named forward (nullSession,
 * failure, not-found or success), with error keys left in request attributes or saved as
 * ActionMessages.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Interface;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.displaytag.util.ParamEncoder;

public class SearchCommitInterfaceAction extends SearchCommitTerminationPointAction implements InterfaceConstants
{

    /**
     * Picks a forward from the outcome of the search. Only SQLException is caught here, so any
     * other exception thrown during the search passes to the caller, though the connection is
     * still closed first.
     */
    public ActionForward execute(   ActionMapping mapping,
                                    ActionForm form,
                                    HttpServletRequest request,
                                    HttpServletResponse response )
        throws IOException, ServletException, ParseException
    {
        //check the session
        if (request.getSession() == null || request.getSession().getAttribute( "user" ) == null) {
            // Without a user in the session no search is attempted and no connection is opened.
            return (mapping.findForward( "nullSession" ));
        }
        
        // Starts as failure, so the early return for a missing datasource lands on the failure
        // forward.
        String target = "failure";
        ActionMessages messages = new ActionMessages();
		// Set JDBC objects
		Connection dbConn = null;
		
		// Display tag encodes the page parameter per table id, so the page number sent by the
		// elementSearch table's paging links is read under this encoded name.
		String encodedVar = new ParamEncoder("elementSearch").encodeParameterName("p");    
    	// Ten rows are fetched per request, and the starting index below is computed from this
    	// size.
    	int pageSize = 10;
		int startIndex = 1; //this is the default
		
    	// The parameter holds a 1-based page number; when it is absent the first page is shown.
    	if (request.getParameter(encodedVar) != null) {
    		startIndex = Integer.parseInt(request.getParameter(encodedVar));
    	}
    
		String xsn_datasource = null;
		try {
			InterfaceForm infForm = (InterfaceForm)form;
			getResources(request);

			// The datasource name is read from the request on every call, not from the form.
			xsn_datasource = request.getParameter("datasource");
			if (xsn_datasource == null || xsn_datasource.equals("")) {
                request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                request.setAttribute( "ERROR_MESSAGE", "datasource.empty.errorMessage" );
                
                // Leaves through the finally block with no connection opened, so nothing needs
                // closing.
                return (mapping.findForward( target ));
			}
			// Names the session attribute that will receive the result page; it is checked only
			// after both queries have run.
			String tab_name = request.getParameter( "tab_name" );
			
            // A null result means the name is not known to InventoryTreeServlet, and this is
            // reported as a datasource-not-found error further down.
            DataSource ds = InventoryTreeServlet.getDatasource(xsn_datasource);     
			
			String result = null;
			if ( ds != null )
			{
				// This connection is closed in the finally block on every path, including SQL
				// failures.
				dbConn = ds.getConnection();					


	            Interface container = new Interface();
	            // SearchBean is an inner class of Interface, so creating it needs an enclosing
	            // Interface instance.
	            Interface.SearchBean sbean = container.new SearchBean();

	            // Each criterion is copied only when it is non-null and non-empty, so a blank form
	            // field puts no limit on that column.
	            if ( infForm.getTerminationpointid() != null && !infForm.getTerminationpointid().equals( "" ) )
	            {
	                sbean.setTerminationpointid( infForm.getTerminationpointid() );
	            }
	            if ( infForm.getName() != null && !infForm.getName().equals( "" ) )
	            {
	                sbean.setName( infForm.getName() );
	            }
	            if ( infForm.getNe_id() != null && !infForm.getNe_id().equals( "" ) )
	            {
	                sbean.setNe_id( infForm.getNe_id() );
	            }
	            if ( infForm.getEc_id() != null && !infForm.getEc_id().equals( "" ) )
	            {
	                sbean.setEc_id( infForm.getEc_id() );
	            }
	            if ( infForm.getState() != null && !infForm.getState().equals( "" ) )
	            {
	                sbean.setState( infForm.getState() );
	            }
	            if ( infForm.getType() != null && !infForm.getType().equals( "" ) )
	            {
	                sbean.setType( infForm.getType() );
	            }
	            if ( infForm.getParentif() != null && !infForm.getParentif().equals( "" ) )
	            {
	                sbean.setParentif( infForm.getParentif() );
	            }
	            if ( infForm.getIpaddr() != null && !infForm.getIpaddr().equals( "" ) )
	            {
	                sbean.setIpaddr( infForm.getIpaddr() );
	            }
	            if ( infForm.getSubtype() != null && !infForm.getSubtype().equals( "" ) )
	            {
	                sbean.setSubtype( infForm.getSubtype() );
	            }
	            if ( infForm.getEncapsulation() != null && !infForm.getEncapsulation().equals( "" ) )
	            {
	                sbean.setEncapsulation( infForm.getEncapsulation() );
	            }
	            if ( infForm.getDescription() != null && !infForm.getDescription().equals( "" ) )
	            {
	                sbean.setDescription( infForm.getDescription() );
	            }
	            if ( infForm.getIfindex() != null && !infForm.getIfindex().equals( "" ) )
	            {
	                sbean.setIfindex( infForm.getIfindex() );
	            }
	            if ( infForm.getActivationstate() != null && !infForm.getActivationstate().equals( "" ) )
	            {
	                sbean.setActivationstate( infForm.getActivationstate() );
	            }
	            if ( infForm.getUsagestate() != null && !infForm.getUsagestate().equals( "" ) )
	            {
	                sbean.setUsagestate( infForm.getUsagestate() );
	            }
	            if ( infForm.getVlanid() != null && !infForm.getVlanid().equals( "" ) )
	            {
	                sbean.setVlanid( infForm.getVlanid() );
	            }
	            if ( infForm.getVlanmode() != null && !infForm.getVlanmode().equals( "" ) )
	            {
	                sbean.setVlanmode( infForm.getVlanmode() );
	            }
	            if ( infForm.getDlci() != null && !infForm.getDlci().equals( "" ) )
	            {
	                sbean.setDlci( infForm.getDlci() );
	            }
	            if ( infForm.getTimeslots() != null && !infForm.getTimeslots().equals( "" ) )
	            {
	                sbean.setTimeslots( infForm.getTimeslots() );
	            }
	            if ( infForm.getNumberofslots() != null && !infForm.getNumberofslots().equals( "" ) )
	            {
	                sbean.setNumberofslots( infForm.getNumberofslots() );
	            }
	            if ( infForm.getBandwidth() != null && !infForm.getBandwidth().equals( "" ) )
	            {
	                sbean.setBandwidth( infForm.getBandwidth() );
	            }
	            if ( infForm.getLmitype() != null && !infForm.getLmitype().equals( "" ) )
	            {
	                sbean.setLmitype( infForm.getLmitype() );
	            }
	            if ( infForm.getIntftype() != null && !infForm.getIntftype().equals( "" ) )
	            {
	                sbean.setIntftype( infForm.getIntftype() );
	            }
	            if ( infForm.getBundlekey() != null && !infForm.getBundlekey().equals( "" ) )
	            {
	                sbean.setBundlekey( infForm.getBundlekey() );
	            }
	            if ( infForm.getBundleid() != null && !infForm.getBundleid().equals( "" ) )
	            {
	                sbean.setBundleid( infForm.getBundleid() );
	            }
	            if ( infForm.getNnmi_uuid() != null && !infForm.getNnmi_uuid().equals( "" ) )
	            {
	                sbean.setNnmi_uuid( infForm.getNnmi_uuid() );
	            }
	            if ( infForm.getNnmi_id() != null && !infForm.getNnmi_id().equals( "" ) )
	            {
	                sbean.setNnmi_id( infForm.getNnmi_id() );
	            }
	            if ( infForm.getNnmi_lastupdate() != null && !infForm.getNnmi_lastupdate().equals( "" ) )
	            {
	                // This criterion passes a second value from the form's ___ companion getter
	                // together with the main value.
	                sbean.setNnmi_lastupdate( infForm.getNnmi_lastupdate(), infForm.getNnmi_lastupdate___() );
	            }
	            
	            //a. Get the total size of search result
	            int totalCount = Interface.searchCount(dbConn, sbean);

	            Map map = new HashMap();            
	            // Turns the page number into a 1-based row index: page 1 starts at row 1, and page
	            // 3 starts at (3-1)*10+1 = 21.
	            map.put("starting.index", new Integer ((startIndex-1) * pageSize +1));
	            map.put("max.number.results", new Integer (pageSize));
	            map.put("advanced", new Boolean(true));
	    		
	            //b. Search with paging
	    		Interface[] crInterface = Interface.search(dbConn,sbean,map);   
	
		        List<Interface> interfaceList = new ArrayList();
	            // A null or empty array gives not-found, and the session attribute is left
	            // unchanged, so an earlier list under tab_name stays in place.
	            if (   (crInterface != null)
	                && (crInterface.length > 0) )
	            {
	                for (int i=0; i<crInterface.length; i++) {
	                        interfaceList.add( crInterface[i] );
	                }
	                
	                // The page is stored only when tab_name is given and its session slot is empty
	                // or already holds a List. A value of any other type under that name is never
	                // overwritten; the request fails instead.
	                if ((tab_name != null) && (!tab_name.equals(""))
	                        && (request.getSession().getAttribute(tab_name) == null
	                        || request.getSession().getAttribute(tab_name) instanceof List)) {
	                    request.getSession().setAttribute( tab_name, interfaceList ); // is set the save interface list on the current session
	                    //c. Set the total size of the search result on request scope
	                    request.setAttribute("resultSize", new Integer(totalCount));
	                    
	                    result = "success";
	                }
	                else {
	                    messages.add( "warning", new ActionMessage( "search.results.tab_name.empty" ) );
	                    saveErrors( request, messages );
	                    result = "failure";
	                }
	            }
	            else {
	                messages.add( "warning", new ActionMessage( "search.results.empty" ) );
	                saveErrors( request, messages );
	                result = "not-found";
	            }
	            }
			else {
                request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                request.setAttribute( "ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage" );
                
	            result = "failure";
			}
			
	        // Each branch above sets result, so target ends as success, failure or not-found.
	        target = result; 
				
		} catch ( SQLException e ) {
			request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
			request.setAttribute( "ERROR_MESSAGE", "jsp.sql.query.error" );
			// String.valueOf turns a null message into the text null, and newlines are replaced by
			// spaces so the message stays on one line.
			request.setAttribute( "EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace( '\n', ' ' ) );
				
			target = "failure";
			
		} finally {
			// Errors raised by close are swallowed so they cannot replace the forward already
			// chosen.
			if ( dbConn != null ) try { dbConn.close(); } catch ( Exception e ) { }
		}
        
        return (mapping.findForward( target ));  
    }

}
