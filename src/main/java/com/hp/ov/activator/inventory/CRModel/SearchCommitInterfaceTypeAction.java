/*
 * Handles a Struts search for interface type records. After a logged-in user check, the non-blank
 * fields of an InterfaceTypeForm become criteria on an InterfaceType.SearchBean. A count query and
 * a ten-row paged search then run on a connection from the datasource named in the request. The
 * page of results is stored in the session under tab_name, and the total count goes into the
 * request as resultSize. Each outcome ends in the forward nullSession, failure, not-found or
 * success.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.InterfaceType;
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

public class SearchCommitInterfaceTypeAction extends Action implements InterfaceTypeConstants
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
        
        // Defaults to failure, so the early return for a missing datasource forwards there.
        String target = "failure";
        ActionMessages messages = new ActionMessages();
		// Set JDBC objects
		Connection dbConn = null;
		
		String encodedVar = new ParamEncoder("elementSearch").encodeParameterName("p");    
    	int pageSize = 10;
		int startIndex = 1; //this is the default
		
    	if (request.getParameter(encodedVar) != null) {
    		// Page number p becomes starting.index (p-1)*10+1 below, so page 2 starts at row 11.
    		startIndex = Integer.parseInt(request.getParameter(encodedVar));
    	}
    	
		String xsn_datasource = null;
		
		try {
			InterfaceTypeForm infForm = (InterfaceTypeForm)form;
			getResources(request);
			
			xsn_datasource = request.getParameter("datasource");
			if (xsn_datasource == null || xsn_datasource.equals("")) {
                request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                request.setAttribute( "ERROR_MESSAGE", "datasource.empty.errorMessage" );
                
                // Returns before any connection is opened; the finally block finds dbConn still
                // null.
                return (mapping.findForward( target ));
			}
			String tab_name = request.getParameter( "tab_name" );
			
            // A null DataSource means the name is unknown to InventoryTreeServlet and leads to the
            // datasource-not-found error.
            DataSource ds = InventoryTreeServlet.getDatasource(xsn_datasource); 
			                                        
			String result = null;
			if ( ds != null )
			{
				dbConn = ds.getConnection();					


	            InterfaceType container = new InterfaceType();
	            // SearchBean is an inner class, so it is created through an InterfaceType
	            // instance.
	            InterfaceType.SearchBean sbean = container.new SearchBean();

	            // Only non-null, non-empty fields become criteria; the form offers four of them.
	            if ( infForm.getInterfacetypename() != null && !infForm.getInterfacetypename().equals( "" ) )
	            {
	                sbean.setInterfacetypename( infForm.getInterfacetypename() );
	            }
	            if ( infForm.getGenerictype() != null && !infForm.getGenerictype().equals( "" ) )
	            {
	                sbean.setGenerictype( infForm.getGenerictype() );
	            }
	            if ( infForm.getDescription() != null && !infForm.getDescription().equals( "" ) )
	            {
	                sbean.setDescription( infForm.getDescription() );
	            }
	            if ( infForm.getVendor() != null && !infForm.getVendor().equals( "" ) )
	            {
	                sbean.setVendor( infForm.getVendor() );
	            }

                //a. Get the total size of search result
                int totalCount = InterfaceType.searchCount(dbConn, sbean);  

                Map map = new HashMap();            
                map.put("advanced", new Boolean(true));
                // For example, with startIndex 1 the search starts at row 1, and with startIndex 4
                // it starts at row 31.
                map.put("starting.index", new Integer (((startIndex -1) * pageSize) + 1));
                map.put("max.number.results", new Integer (pageSize));
                
                //b. Search with paging
                InterfaceType[] interfaceType_list = InterfaceType.search(dbConn,sbean,map);
	
	            // A null or empty page gives not-found and leaves any earlier list under tab_name
	            // in the session.
	            if (   (interfaceType_list != null)
	                && (interfaceType_list.length > 0) )
	            {
	                List<InterfaceType> interfaceTypeList = new ArrayList();
	                for (int i=0; i<interfaceType_list.length; i++) {
	                	interfaceTypeList.add( interfaceType_list[i] );
	                }
	                
	                // Stores the page only when tab_name is given and the slot is empty or already
	                // holds a List; a value of another type there causes failure.
	                if ((tab_name != null) && (!tab_name.equals(""))
	                        && (request.getSession().getAttribute(tab_name) == null
	                        || request.getSession().getAttribute(tab_name) instanceof List)) { 
	                    request.getSession().setAttribute( tab_name, interfaceTypeList );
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
	        
	        // Every branch above assigns result, so target is success, failure or not-found.
	        target = result; 

		} catch ( SQLException e ) {
            request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
            request.setAttribute( "ERROR_MESSAGE", "jsp.sql.query.error" );
            // A null message becomes the text null, and newlines are replaced by spaces.
            request.setAttribute( "EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace( '\n', ' ' ) );
            
            target = "failure";
            
		} finally {
			// Close errors are ignored so that they do not change the forward.
			if ( dbConn != null ) try { dbConn.close(); } catch ( Exception e ) { }
		}
        
        return (mapping.findForward( target ));  
    }

}
