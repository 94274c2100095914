/*
 * Runs the paged Sh_L3VPNMembership search for a logged-in session. It reads the page from the
 * displaytag pager parameter, looks up the data source named in the request and copies the
 * non-empty form fields into a SearchBean. It counts all matches, then fetches ten rows for the
 * page and stores them in the session under "tab_name", with the count in the "resultSize" request
 * attribute. Failures forward to "failure" with error attributes, and the connection is closed in
 * the finally block however the try exits.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_L3VPNMembership;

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

public class SearchCommitSh_L3VPNMembershipAction extends SearchCommitSh_VPNMembershipAction implements Sh_L3VPNMembershipConstants {

	/**
	* Searches Sh_L3VPNMembership entries matching the form, one page at a time,
	* and stores the page in the session under the requested tab name.
	*/
	@Override
	public ActionForward execute( ActionMapping mapping, ActionForm form,
									HttpServletRequest request,	HttpServletResponse response)
	throws IOException, ServletException, ParseException {

		// Without a "user" session attribute, the request is sent to "nullSession".
		if (request.getSession()!=null && request.getSession().getAttribute("user")!=null){

			String	failure_str	=	"failure";
			ActionForward forward_obj	= null	;
			ActionMessages messages_objs	=	new ActionMessages();
			DataSource dataSource_obj = null;
			Connection connection_obj	=	null;
			
			// take care of pagination
			ParamEncoder encoder_obj = new ParamEncoder("elementSearch") 	;
			String p_str = encoder_obj.encodeParameterName( "p"  ) 	;
			int pageSize_i = 10	;
			int my_page_i = 1 	;
			// Page 1 is used when the parameter is absent; a non-integer value throws
			// NumberFormatException outside the try.
			if(request.getParameter( p_str ) != null){
				String my_page_str = "0"	;
				my_page_str = request.getParameter( p_str )	;
				my_page_i = Integer.parseInt( my_page_str ) ;
			}
			
			//HashMap obj for search
			Map hmap_objs = null ;
			
			try{
				// take care of form class Sh_L3VPNMembershipForm
				Sh_L3VPNMembershipForm searchform_obj = (Sh_L3VPNMembershipForm)form 	;

				//Returns current resources of this module
				getResources(request);

				// getting datasource name
				String	datasource_str = request.getParameter("datasource") ;
				// Returning here happens before a connection is opened, so there is nothing to
				// close.
				if(datasource_str == null || datasource_str.equals("")	){
					request.setAttribute( "ERROR_ACTION",request.getRequestURI()	);
					request.setAttribute( "ERROR_MESSAGE","datasource.empty.errorMessage"	);
					return mapping.findForward(failure_str)	;
				}
			
			// getting tab_name param
			String tab_name_str = request.getParameter("tab_name")	;
			
			// let's retrieve the corresponding
			// DataSource 
			dataSource_obj = InventoryTreeServlet.getDatasource( datasource_str );		
			if( dataSource_obj != null){
				// open the connection for the search
				connection_obj =
					dataSource_obj.getConnection();
			  
				// ONLY the SearchBean needed here!  
				Sh_L3VPNMembership obj = new Sh_L3VPNMembership() ;
				// The obj instance exists only to enclose the inner SearchBean.
				Sh_L3VPNMembership.SearchBean search_obj = obj.new SearchBean( );

				/* Here let's populate search_obj fields */

				if(	searchform_obj.getVpnid() != null &&
					!searchform_obj.getVpnid().equals("")){
					search_obj.setVpnid(searchform_obj.getVpnid());
				}

				if(	searchform_obj.getSiteid() != null &&
					!searchform_obj.getSiteid().equals("")){
					search_obj.setSiteid(searchform_obj.getSiteid());
				}

				if(	searchform_obj.getSitename() != null &&
					!searchform_obj.getSitename().equals("")){
				search_obj.setSitename(searchform_obj.getSitename());
				} 

		
				if(	searchform_obj.getVpnname() != null &&
					!searchform_obj.getVpnname().equals("")){
					search_obj.setVpnname(searchform_obj.getVpnname());
				}

				if(	searchform_obj.getMarker() != null &&
					!searchform_obj.getMarker().equals("")){
				search_obj.setMarker(searchform_obj.getMarker());
				} 
				if(	searchform_obj.getUploadstatus() != null &&
					!searchform_obj.getUploadstatus().equals("")){
				search_obj.setUploadstatus(searchform_obj.getUploadstatus());
				}
				if(	searchform_obj.getDbprimarykey() != null &&
					!searchform_obj.getDbprimarykey().equals("")){
				search_obj.setDbprimarykey(searchform_obj.getDbprimarykey());
				}

		
				if(	searchform_obj.getJoindate() != null &&
					!searchform_obj.getJoindate().equals("")){
					search_obj.setJoindate(searchform_obj.getJoindate());
				}

		
				if(	searchform_obj.getCustomername() != null &&
					!searchform_obj.getCustomername().equals("")){
				search_obj.setCustomername(searchform_obj.getCustomername());
				} 

				// The count is taken before paging so that "resultSize" holds the full number of
				// matches.
				int searchCount_i = Sh_L3VPNMembership.searchCount(connection_obj,search_obj);
				
				// modify hmap for performing the final search 
				hmap_objs = new HashMap ();
				// The 1-based start row for page 4 is (4-1)*10+1 = 31, with at most 10 rows
				// requested.
				hmap_objs.put( "starting.index" , new Integer((my_page_i-1)*pageSize_i+1) )	;	
				hmap_objs.put( "max.number.results" , new Integer(pageSize_i) )	;
				hmap_objs.put( "advanced" , true ) ;
				
				Sh_L3VPNMembership[] results_obj  = Sh_L3VPNMembership.search(connection_obj,search_obj,hmap_objs);
				ArrayList results_objs = new ArrayList() 	;
	
		
				
				// nothing has been found
				if(results_obj==null || results_obj.length<=0){
					messages_objs.add(
							"warning",
							new ActionMessage( "search.results.empty")
						)	;
					saveErrors( request , messages_objs )	;
					return mapping.findForward("not-found");
					}

				for( int result_i=0 ; result_i<results_obj.length ; result_i++ ){
					results_objs.add(results_obj[result_i])	;
					}

				
				// A missing tab name, or one whose session value is not a List, ends in "failure"
				// without storing the results.
				if(tab_name_str==null || tab_name_str.equals("") || !isResultAttributeName(request, tab_name_str)){
					messages_objs.add(
							"warning",
							new ActionMessage( "search.results.tab_name.empty")
						)	;
					saveErrors( request , messages_objs )	;
					return mapping.findForward(failure_str);
					}
						

				// OK we've successfully found results, now let's
				// move them onto the corresponding session's object
				request.getSession().setAttribute(tab_name_str,results_objs);
				request.setAttribute("resultSize",new Integer(searchCount_i));
				forward_obj = mapping.findForward("success")	;
				}	// datasource was found
				else{	// datasource was not found
					request.setAttribute( "ERROR_ACTION",request.getRequestURI()	);
					request.setAttribute( "ERROR_MESSAGE","datasource.not_found_in_session.errorMessage"	);
					forward_obj = mapping.findForward(failure_str)	;
					}
		
		} catch(SQLException e){
			request.setAttribute( "ERROR_ACTION",request.getRequestURI() );
			request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error" );
			// The SQL message is flattened to one line, and a null message shows as "null".
			request.setAttribute( "EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' ') );
			forward_obj = mapping.findForward(failure_str)	;
		  }finally{	//close only the connection
			// Close errors are discarded so the chosen forward is still returned.
			try{if(connection_obj!=null) connection_obj.close();}catch(Exception a){}
			}

		return forward_obj	;
	}
		else return mapping.findForward("nullSession");
	}

	/**
	 * Returns true only when the session attribute under the name is absent or is a List.
	 */
	private static boolean isResultAttributeName(HttpServletRequest request, String name) {
		Object current = request.getSession().getAttribute(name);
		return current == null || current instanceof List;
	}
}
