/*
 * Handles the paged Sh_L3VPN search for a logged-in session. It takes the page number from the
 * displaytag pager parameter and opens a connection from the data source named by the "datasource"
 * parameter. It then fills a SearchBean from the non-empty form fields, counts every match,
 * fetches ten rows for the requested page and stores them in the session under "tab_name". The
 * total goes into the request as "resultSize". SQL errors and missing or unknown data sources
 * forward to "failure" with error attributes set, and the finally block closes the connection on
 * every exit from the try.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_L3VPN;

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

public class SearchCommitSh_L3VPNAction extends SearchCommitSh_VPNAction implements Sh_L3VPNConstants {

	/**
	* Searches Sh_L3VPN entries matching the form, one page at a time,
	* and stores the page in the session under the requested tab name.
	*/
	@Override
	public ActionForward execute( ActionMapping mapping, ActionForm form,
									HttpServletRequest request,	HttpServletResponse response)
	throws IOException, ServletException, ParseException {

		// A session without a "user" attribute goes straight to the "nullSession" forward.
		if (request.getSession()!=null && request.getSession().getAttribute("user")!=null){

			String	failure_str	=	"failure";
			ActionForward forward_obj	= null	;
			ActionMessages messages_objs	=	new ActionMessages();
			DataSource dataSource_obj = null;
			Connection connection_obj	=	null;
			
			// take care of pagination
			ParamEncoder encoder_obj = new ParamEncoder("elementSearch") 	;
			// The encoded name depends on the table id "elementSearch", which must match the
			// result table's id for the pager's page number to be found.
			String p_str = encoder_obj.encodeParameterName( "p"  ) 	;
			int pageSize_i = 10	;
			int my_page_i = 1 	;
			// The default is page 1; text that is not an integer throws NumberFormatException
			// before the try is entered.
			if(request.getParameter( p_str ) != null){
				String my_page_str = "0"	;
				my_page_str = request.getParameter( p_str )	;
				my_page_i = Integer.parseInt( my_page_str ) ;
			}
			
			//HashMap obj for search
			Map hmap_objs = null ;
			
			// Only SQLException is caught, so other exceptions, such as a ClassCastException from
			// a form of the wrong type, propagate.
			try{
				// take care of form class Sh_L3VPNForm
				Sh_L3VPNForm searchform_obj = (Sh_L3VPNForm)form 	;

				//Returns current resources of this module
				getResources(request);

				// getting datasource name
				String	datasource_str = request.getParameter("datasource") ;
				// Returning here happens before a connection exists, so the finally block closes
				// nothing.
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
				Sh_L3VPN obj = new Sh_L3VPN() ;
				// The inner SearchBean class needs an enclosing Sh_L3VPN instance, which is the
				// only reason obj is created.
				Sh_L3VPN.SearchBean search_obj = obj.new SearchBean( );

				/* Here let's populate search_obj fields */

				if(	searchform_obj.getServiceid() != null &&
					!searchform_obj.getServiceid().equals("")){
					search_obj.setServiceid(searchform_obj.getServiceid());
				}

				if(	searchform_obj.getCustomerid() != null &&
					!searchform_obj.getCustomerid().equals("")){
					search_obj.setCustomerid(searchform_obj.getCustomerid());
				}

				if(	searchform_obj.getServicename() != null &&
					!searchform_obj.getServicename().equals("")){
					search_obj.setServicename(searchform_obj.getServicename());
				}

				// The date criteria are passed through as the form's raw text; no date parsing is
				// done here.
				if(	searchform_obj.getInitiationdate() != null &&
					!searchform_obj.getInitiationdate().equals("")){
					search_obj.setInitiationdate(searchform_obj.getInitiationdate());
				}

				if(	searchform_obj.getActivationdate() != null &&
					!searchform_obj.getActivationdate().equals("")){
					search_obj.setActivationdate(searchform_obj.getActivationdate());
				}

				if(	searchform_obj.getModificationdate() != null &&
					!searchform_obj.getModificationdate().equals("")){
					search_obj.setModificationdate(searchform_obj.getModificationdate());
				}

				if(	searchform_obj.getState() != null &&
					!searchform_obj.getState().equals("")){
				search_obj.setState(searchform_obj.getState());
				} 

				if(	searchform_obj.getType() != null &&
					!searchform_obj.getType().equals("")){
				search_obj.setType(searchform_obj.getType());
				} 

				if(	searchform_obj.getContactperson() != null &&
					!searchform_obj.getContactperson().equals("")){
					search_obj.setContactperson(searchform_obj.getContactperson());
				}

				if(	searchform_obj.getComments() != null &&
					!searchform_obj.getComments().equals("")){
					search_obj.setComments(searchform_obj.getComments());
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

				if(	searchform_obj.getVpntopologytype() != null &&
					!searchform_obj.getVpntopologytype().equals("")){
				search_obj.setVpntopologytype(searchform_obj.getVpntopologytype());
				} 

		
				if(	searchform_obj.getQosprofile_pe() != null &&
					!searchform_obj.getQosprofile_pe().equals("")){
					search_obj.setQosprofile_pe(searchform_obj.getQosprofile_pe());
				}

				if(	searchform_obj.getQosprofile_ce() != null &&
					!searchform_obj.getQosprofile_ce().equals("")){
					search_obj.setQosprofile_ce(searchform_obj.getQosprofile_ce());
				}

				if(	searchform_obj.getParentid() != null &&
					!searchform_obj.getParentid().equals("")){
					search_obj.setParentid(searchform_obj.getParentid());
				}

				if(	searchform_obj.getMulticast() != null &&
					!searchform_obj.getMulticast().equals("")){
				search_obj.setMulticast(searchform_obj.getMulticast());
				} 

				// The count uses the same criteria as the paged search that follows, so it covers
				// every match across all pages.
				int searchCount_i = Sh_L3VPN.searchCount(connection_obj,search_obj);
				
				// modify hmap for performing the final search 
				hmap_objs = new HashMap ();
				// Page numbers map to 1-based rows: page 2 gives (2-1)*10+1 = 11, so rows 11 to 20
				// are requested.
				hmap_objs.put( "starting.index" , new Integer((my_page_i-1)*pageSize_i+1) )	;	
				hmap_objs.put( "max.number.results" , new Integer(pageSize_i) )	;
				hmap_objs.put( "advanced" , true ) ;
				
				Sh_L3VPN[] results_obj  = Sh_L3VPN.search(connection_obj,search_obj,hmap_objs);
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

				// The results are copied into a List, the type that isResultAttributeName accepts
				// for an existing session slot.
				for( int result_i=0 ; result_i<results_obj.length ; result_i++ ){
					results_objs.add(results_obj[result_i])	;
					}

				
				// The action fails with "search.results.tab_name.empty" when the tab name is blank
				// or names a session attribute that is not a List, which keeps unrelated session
				// values from being replaced.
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
				// The full count from searchCount lets the pager compute the number of pages,
				// since the session list holds at most ten rows.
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
			// Newlines in the SQL message are replaced with spaces, and a null message becomes the
			// text "null".
			request.setAttribute( "EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' ') );
			forward_obj = mapping.findForward(failure_str)	;
		  }finally{	//close only the connection
			// Failures while closing are ignored so the chosen forward still returns.
			try{if(connection_obj!=null) connection_obj.close();}catch(Exception a){}
			}

		return forward_obj	;
	}
		else return mapping.findForward("nullSession");
	}

	/**
	 * Returns true when the session has nothing under the name or holds a List there, and false
	 * for any other value.
	 */
	private static boolean isResultAttributeName(HttpServletRequest request, String name) {
		Object current = request.getSession().getAttribute(name);
		return current == null || current instanceof List;
	}
}
