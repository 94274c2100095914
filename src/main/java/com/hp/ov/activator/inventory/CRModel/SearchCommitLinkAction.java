/*
 * Handles a Struts search for link records. It checks for a logged-in user, turns the non-blank
 * fields of a LinkForm into criteria on a Link.SearchBean, counts all matches and fetches one page
 * of ten from a connection to the datasource named in the request. The page is kept in the session
 * under the tab_name request parameter, and the total count is set on the request as resultSize.
 * Results end in the forward nullSession, failure, not-found or success, with the reason left as
 * request attributes or saved messages.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Link;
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

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.displaytag.util.ParamEncoder;

public class SearchCommitLinkAction extends Action implements LinkConstants
{

    public ActionForward execute(   ActionMapping mapping,
                                    ActionForm form,
                                    HttpServletRequest request,
                                    HttpServletResponse response )
        throws IOException, ServletException, ParseException
    {
        //check the session
        if (request.getSession() == null || request.getSession().getAttribute( "user" ) == null) {
            return (mapping.findForward( "nullSession" ));
        }
        
        // Starts as failure so that the early datasource return forwards there.
        String target = "failure";
        ActionMessages messages = new ActionMessages();
		// Set JDBC objects
		Connection dbConn = null;
		
		// Display tag's encoded name for the page parameter of the elementSearch table, so paging
		// links from that table are recognised.
		String encodedVar = new ParamEncoder("elementSearch").encodeParameterName("p");    
    	int pageSize = 10;
		int startIndex = 1; //this is the default
		
    	if (request.getParameter(encodedVar) != null) {
    		// A 1-based page number; it is used only to compute the starting row below.
    		startIndex = Integer.parseInt(request.getParameter(encodedVar));
    	}
        
		String xsn_datasource = null;
		try {
			LinkForm infForm = (LinkForm)form;
			getResources(request);
			
			xsn_datasource = request.getParameter("datasource");
			if (xsn_datasource == null || xsn_datasource.equals("")) {
                request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                request.setAttribute( "ERROR_MESSAGE", "datasource.empty.errorMessage" );
                
                // Exits before opening a connection; the finally block then has nothing to close.
                return (mapping.findForward( target ));
			}
			// Read here but checked only after the search, when the result page is about to be
			// stored.
			String tab_name = request.getParameter( "tab_name" );
			
            // A null DataSource is reported below as a datasource-not-found error.
            DataSource ds = InventoryTreeServlet.getDatasource(xsn_datasource);     

			String result = null;
			if ( ds != null )
			{
				// Closed in the finally block whatever happens next.
				dbConn = ds.getConnection();					


	            Link container = new Link();
	            // SearchBean is an inner class of Link and needs a Link instance to be created.
	            Link.SearchBean sbean = container.new SearchBean();

	            // A criterion is set only when its field is non-null and non-empty, so blank
	            // fields do not restrict the search.
	            if ( infForm.getLinkid() != null && !infForm.getLinkid().equals( "" ) )
	            {
	                sbean.setLinkid( infForm.getLinkid() );
	            }
	            if ( infForm.getName() != null && !infForm.getName().equals( "" ) )
	            {
	                sbean.setName( infForm.getName() );
	            }
	            if ( infForm.getNe1() != null && !infForm.getNe1().equals( "" ) )
	            {
	                sbean.setNe1( infForm.getNe1() );
	            }
	            if ( infForm.getTp1() != null && !infForm.getTp1().equals( "" ) )
	            {
	                sbean.setTp1( infForm.getTp1() );
	            }
	            if ( infForm.getType() != null && !infForm.getType().equals( "" ) )
	            {
	                sbean.setType( infForm.getType() );
	            }
	            if ( infForm.getNe2() != null && !infForm.getNe2().equals( "" ) )
	            {
	                sbean.setNe2( infForm.getNe2() );
	            }
	            if ( infForm.getTp2() != null && !infForm.getTp2().equals( "" ) )
	            {
	                sbean.setTp2( infForm.getTp2() );
	            }
	            if ( infForm.getNnmi_uuid() != null && !infForm.getNnmi_uuid().equals( "" ) )
	            {
	                sbean.setNnmi_uuid( infForm.getNnmi_uuid() );
	            }
	            if ( infForm.getNnmi_id() != null && !infForm.getNnmi_id().equals( "" ) )
	            {
	                sbean.setNnmi_id( infForm.getNnmi_id() );
	            }
	            if ( infForm.getNnmi_lastupdatedata() != null && !infForm.getNnmi_lastupdatedata().equals( "" ) )
	            {
	                // This criterion takes both the main value and the form's ___ companion value.
	                sbean.setNnmi_lastupdatedata( infForm.getNnmi_lastupdatedata(), infForm.getNnmi_lastupdatedata___() );
	            }
	            
                //a. Get the total size of search result
                int totalCount = Link.searchCount(dbConn, sbean);  

                Map map = new HashMap();            
                map.put("advanced", new Boolean(true));
                // Rows are numbered from 1: page 1 starts at row 1, and page 5 starts at
                // (5-1)*10+1 = 41.
                map.put("starting.index", new Integer (((startIndex -1) * pageSize) + 1));
                map.put("max.number.results", new Integer (pageSize));
                
                //b. Search with paging
                Link[] crLink = Link.search(dbConn,sbean,map);
	
	            // A null or empty page gives not-found without touching the session, so an earlier
	            // list under tab_name remains.
	            if (   (crLink != null)
	                && (crLink.length > 0) )
	            {
	                List<Link> LinkList = new ArrayList();
	                for (int i=0; i<crLink.length; i++) {
	                        LinkList.add( crLink[i] );
	                }
	                
	                // The page is saved only if tab_name is non-blank and its session slot is
	                // empty or holds a List; otherwise the request fails with a tab_name warning.
	                if ((tab_name != null) && (!tab_name.equals(""))
	                        && (request.getSession().getAttribute(tab_name) == null
	                        || request.getSession().getAttribute(tab_name) instanceof List)) { 
	                    // The session gets only this page, while resultSize carries the total from
	                    // the count query.
	                    request.getSession().setAttribute( tab_name, LinkList );
	                    //c. Set the result to the attribute scope                       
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
			// A null message is shown as the text null, and line breaks become spaces.
			request.setAttribute( "EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace( '\n', ' ' ) );
				
			target = "failure";
		} finally {
			// Errors raised by close are swallowed so they cannot change the forward already
			// chosen.
			if ( dbConn != null ) try { dbConn.close(); } catch ( Exception e ) { }
		}
        
        return (mapping.findForward( target ));  
    }

}
