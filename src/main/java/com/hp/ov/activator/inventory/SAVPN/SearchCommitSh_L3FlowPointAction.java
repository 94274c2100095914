/*
 * Runs a paged search over Sh_L3FlowPoint records for a logged-in session and stores one page of
 * results in the session. It reads the page number from the displaytag pager parameter and
 * resolves a data source from the "datasource" request parameter. It then copies each non-empty
 * form field into a SearchBean, counts all matches and fetches a ten-row slice. The slice goes
 * into the session under the "tab_name" parameter, and the total count goes into the "resultSize"
 * request attribute, so the view can draw both the rows and the pager. The connection is opened
 * only once a data source is found, and the finally block closes it on every exit from the try,
 * including the early returns.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_L3FlowPoint;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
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

public class SearchCommitSh_L3FlowPointAction extends SearchCommitSh_FlowPointAction implements Sh_L3FlowPointConstants {

	/**
	* Searches Sh_L3FlowPoint entries matching the form, one page at a time,
	* and stores the page in the session under the requested tab name.
	*/
	@Override
	public ActionForward execute( ActionMapping mapping, ActionForm form,
									HttpServletRequest request,	HttpServletResponse response)
	throws IOException, ServletException, ParseException {

		// When there is no "user" attribute, the whole search is skipped and the "nullSession"
		// forward is returned.
		if (request.getSession()!=null && request.getSession().getAttribute("user")!=null){

			String	failure_str	=	"failure";
			ActionForward forward_obj	= null	;
			ActionMessages messages_objs	=	new ActionMessages();
			DataSource dataSource_obj = null;
			Connection connection_obj	=	null;
			
			// take care of pagination
			ParamEncoder encoder_obj = new ParamEncoder("elementSearch") 	;
			// ParamEncoder derives the table-specific page parameter name from the table id
			// "elementSearch", so this id must match the one the result table uses, or the page
			// number is never found.
			String p_str = encoder_obj.encodeParameterName( "p"  ) 	;
			int pageSize_i = 10	;
			int my_page_i = 1 	;
			// With no page parameter the first page is shown; non-numeric text makes parseInt
			// throw NumberFormatException, which is raised outside the try below.
			if(request.getParameter( p_str ) != null){
				String my_page_str = "0"	;
				my_page_str = request.getParameter( p_str )	;
				my_page_i = Integer.parseInt( my_page_str ) ;
			}
			
			//HashMap obj for search
			Map hmap_objs = null ;
			
			// Only SQLException is caught here; a ParseException from the number parsing below, or
			// a ClassCastException from a form of another type, leaves the method.
			try{
				// take care of form class Sh_L3FlowPointForm
				Sh_L3FlowPointForm searchform_obj = (Sh_L3FlowPointForm)form 	;

				//Returns current resources of this module
				getResources(request);

				// getting datasource name
				String	datasource_str = request.getParameter("datasource") ;
				// This return comes before any connection is opened, so the finally block has
				// nothing to close.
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
			// An unknown data source name yields null and falls to the else branch, which reports
			// "datasource.not_found_in_session.errorMessage".
			if( dataSource_obj != null){
				// open the connection for the search
				connection_obj =
					dataSource_obj.getConnection();
			  
				// ONLY the SearchBean needed here!  
				Sh_L3FlowPoint obj = new Sh_L3FlowPoint() ;
				// SearchBean is an inner class, so it needs an enclosing Sh_L3FlowPoint instance;
				// obj serves only that purpose.
				Sh_L3FlowPoint.SearchBean search_obj = obj.new SearchBean( );

				/* Here let's populate search_obj fields */

				if(	searchform_obj.getTerminationpointid() != null &&
					!searchform_obj.getTerminationpointid().equals("")){
					search_obj.setTerminationpointid(searchform_obj.getTerminationpointid());
				}
				if(	searchform_obj.getAttachmentid() != null &&
					!searchform_obj.getAttachmentid().equals("")){
					search_obj.setAttachmentid(searchform_obj.getAttachmentid());
				}

				if(	searchform_obj.getQosprofile_in() != null &&
					!searchform_obj.getQosprofile_in().equals("")){
					search_obj.setQosprofile_in(searchform_obj.getQosprofile_in());
				}

				if(	searchform_obj.getQosprofile_out() != null &&
					!searchform_obj.getQosprofile_out().equals("")){
					search_obj.setQosprofile_out(searchform_obj.getQosprofile_out());
				}

				if(	searchform_obj.getRatelimit_in() != null &&
					!searchform_obj.getRatelimit_in().equals("")){
					search_obj.setRatelimit_in(searchform_obj.getRatelimit_in());
				}

				if(	searchform_obj.getRatelimit_out() != null &&
					!searchform_obj.getRatelimit_out().equals("")){
					search_obj.setRatelimit_out(searchform_obj.getRatelimit_out());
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

				if(	searchform_obj.getProtocol() != null &&
					!searchform_obj.getProtocol().equals("")){
				search_obj.setProtocol(searchform_obj.getProtocol());
				}
		
				// Maximum_prefix takes a pair of values, and the call is made only when the first
				// is non-empty. Each non-empty value is parsed with the default-locale
				// NumberFormat and truncated to an int string: for example "12.7" becomes "12",
				// and "1,000" becomes "1000" under an English locale. An empty second value is
				// passed as it is. Unparseable text throws ParseException out of the method.
				if(	searchform_obj.getMaximum_prefix() != null &&
					!searchform_obj.getMaximum_prefix().equals("")){
				search_obj.setMaximum_prefix(
				(searchform_obj.getMaximum_prefix() != null &&
				!searchform_obj.getMaximum_prefix().equals("")?
				""+NumberFormat.getInstance().parse(searchform_obj.getMaximum_prefix()).intValue()
				:searchform_obj.getMaximum_prefix())
			,
			(searchform_obj.getMaximum_prefix___() != null &&
			!searchform_obj.getMaximum_prefix___().equals("")?
			""+NumberFormat.getInstance().parse(searchform_obj.getMaximum_prefix___()).intValue()
			:searchform_obj.getMaximum_prefix___())
				);
				}

				if(	searchform_obj.getStaticroutes() != null &&
					!searchform_obj.getStaticroutes().equals("")){
				search_obj.setStaticroutes(searchform_obj.getStaticroutes());
				} 

				if(	searchform_obj.getOspf_id() != null &&
					!searchform_obj.getOspf_id().equals("")){
					search_obj.setOspf_id(searchform_obj.getOspf_id());
				}

				if(	searchform_obj.getRip_id() != null &&
					!searchform_obj.getRip_id().equals("")){
					search_obj.setRip_id(searchform_obj.getRip_id());
				}

				if(	searchform_obj.getVrfname() != null &&
					!searchform_obj.getVrfname().equals("")){
				search_obj.setVrfname(searchform_obj.getVrfname());
				} 

		
				if(	searchform_obj.getPe_interfaceip() != null &&
					!searchform_obj.getPe_interfaceip().equals("")){
				search_obj.setPe_interfaceip(searchform_obj.getPe_interfaceip());
				} 

		
				if(	searchform_obj.getCe_interfaceip() != null &&
					!searchform_obj.getCe_interfaceip().equals("")){
				search_obj.setCe_interfaceip(searchform_obj.getCe_interfaceip());
				} 

		
				if(	searchform_obj.getMcar() != null &&
					!searchform_obj.getMcar().equals("")){
					search_obj.setMcar(searchform_obj.getMcar());
				}

				if(	searchform_obj.getMcos() != null &&
					!searchform_obj.getMcos().equals("")){
					search_obj.setMcos(searchform_obj.getMcos());
				}

		
				if(	searchform_obj.getLoopbackid() != null &&
					!searchform_obj.getLoopbackid().equals("")){
					search_obj.setLoopbackid(searchform_obj.getLoopbackid());
				}

				if(	searchform_obj.getSoo_configured() != null &&
					!searchform_obj.getSoo_configured().equals("")){
				search_obj.setSoo_configured(searchform_obj.getSoo_configured());
				} 

				// The total is counted with the same criteria before paging, so "resultSize"
				// reflects every match and not just the ten rows fetched.
				int searchCount_i = Sh_L3FlowPoint.searchCount(connection_obj,search_obj);
				
				// modify hmap for performing the final search 
				hmap_objs = new HashMap ();
				// The starting index is 1-based: page 3 gives (3-1)*10+1 = 21, so with a maximum
				// of 10 this requests rows 21 to 30.
				hmap_objs.put( "starting.index" , new Integer((my_page_i-1)*pageSize_i+1) )	;	
				hmap_objs.put( "max.number.results" , new Integer(pageSize_i) )	;
				hmap_objs.put( "advanced" , true ) ;
				
				Sh_L3FlowPoint[] results_obj  = Sh_L3FlowPoint.search(connection_obj,search_obj,hmap_objs);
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

				// The array is copied into an ArrayList because the session slot is expected to
				// hold a List, the same type isResultAttributeName accepts.
				for( int result_i=0 ; result_i<results_obj.length ; result_i++ ){
					results_objs.add(results_obj[result_i])	;
					}

				
				// The tab name is validated only after the search. The action fails when the name
				// is missing or empty, or when the session already holds a non-List value under
				// that name, so such attributes are never overwritten.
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
				// This is the full match count from searchCount, not the size of the stored page.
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
			// String.valueOf turns a null message into "null", and newlines become spaces so the
			// message fits on one line.
			request.setAttribute( "EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' ') );
			forward_obj = mapping.findForward(failure_str)	;
		  }finally{	//close only the connection
			// Errors from close are swallowed so they cannot replace the forward already chosen.
			try{if(connection_obj!=null) connection_obj.close();}catch(Exception a){}
			}

		// Every path that reaches here has set forward_obj, either to "success" or to "failure".
		return forward_obj	;
	}
		else return mapping.findForward("nullSession");
	}

	/**
	 * Returns true when the named session attribute is absent or is a List. For example, a String
	 * stored under that name gives false.
	 */
	private static boolean isResultAttributeName(HttpServletRequest request, String name) {
		Object current = request.getSession().getAttribute(name);
		return current == null || current instanceof List;
	}
}
