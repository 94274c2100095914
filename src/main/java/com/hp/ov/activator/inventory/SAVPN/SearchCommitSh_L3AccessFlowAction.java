/*
 * Runs a paged search of Sh_L3AccessFlow records from the submitted Sh_L3AccessFlowForm and
 * chooses a Struts forward from the result. After checking for a logged-in user and resolving the
 * requested datasource, execute fills a Sh_L3AccessFlow.SearchBean from every non-empty form
 * field. It then gets the total match count and fetches one page of ten records. That page is kept
 * in the session as a List under the tab_name attribute and the total is set on the request as
 * resultSize. Failures are reported through request attributes or saved action messages, and the
 * connection is closed in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_L3AccessFlow;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.displaytag.util.ParamEncoder;

/**
 * Set the search criteria in the Sh_L3AccessFlow object
 * call the search and store the result in the session
 *
 */

public class SearchCommitSh_L3AccessFlowAction extends SearchCommitSh_AccessFlowAction implements Sh_L3AccessFlowConstants
{

	/**
	 * Every variable here is local to the call, so the only state left behind is the List stored
	 * in the session and the attributes set on the request.
	 */
	@Override
	public ActionForward execute(ActionMapping mapping,
	                              ActionForm form,
	                              HttpServletRequest request,
	                              HttpServletResponse response)
	throws IOException, ServletException, ParseException {
		
		// A request whose session lacks a user attribute skips the search and gets the nullSession
		// forward.
		if ((request.getSession()!=null) && (request.getSession().getAttribute("user") != null)){
			String forward = "failure";
			ActionMessages errors = new ActionMessages();
    		Connection connection = null;
    	
    		// The page number is read from the displaytag-encoded parameter p for table
    		// elementSearch and defaults to 1 when absent; a non-numeric value throws
    		// NumberFormatException before the try block.
    		ParamEncoder paramEncoder = new ParamEncoder("elementSearch");
    		String parameter = paramEncoder.encodeParameterName("p");
    		int sizeFile = 10;
    		int currentPage = 1;
    		if(request.getParameter(parameter)!= null)
    			currentPage = Integer.parseInt(request.getParameter(parameter));   		
    		
			Sh_L3AccessFlow[] dSh_L3AccessFlow = null;
			
	
			try {
				Sh_L3AccessFlowForm f = (Sh_L3AccessFlowForm)form;
				getResources(request);

				String stringData = request.getParameter("datasource");
				// Without a datasource name the action returns failure early with
				// datasource.empty.errorMessage.
				if (stringData == null || stringData.equals("")){
					forward="failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					return mapping.findForward(forward);
				}
				
				String tabName = request.getParameter("tab_name");
				
				javax.sql.DataSource datasource = InventoryTreeServlet.getDatasource(stringData);
		    	// An unknown datasource name sets the not_found message and skips the search
		    	// entirely.
		    	if (datasource != null){
	    		
					connection = datasource.getConnection();
		        		
	        		Sh_L3AccessFlow searchCriteria = new Sh_L3AccessFlow();
	        		Sh_L3AccessFlow.SearchBean search = searchCriteria.new SearchBean();
					
				

		
				// Null or empty form fields are skipped so they do not narrow the search; every
				// criterion here, dates and status fields included, is passed through as the raw
				// form string.
				if (f.getServiceid() != null && !f.getServiceid().equals("") )
		            search.setServiceid(f.getServiceid());
				if (f.getCustomerid() != null && !f.getCustomerid().equals("") )
		            search.setCustomerid(f.getCustomerid());
				if (f.getServicename() != null && !f.getServicename().equals("") )
		            search.setServicename(f.getServicename());
				if (f.getInitiationdate() != null && !f.getInitiationdate().equals("") )
		            search.setInitiationdate(f.getInitiationdate());
				if (f.getActivationdate() != null && !f.getActivationdate().equals("") )
		            search.setActivationdate(f.getActivationdate());
				if (f.getModificationdate() != null && !f.getModificationdate().equals("") )
		            search.setModificationdate(f.getModificationdate());
				if (f.getState() != null && !f.getState().equals("") )
		            search.setState(f.getState());
				if (f.getType() != null && !f.getType().equals("") )
		            search.setType(f.getType());
				if (f.getContactperson() != null && !f.getContactperson().equals("") )
		            search.setContactperson(f.getContactperson());
				if (f.getComments() != null && !f.getComments().equals("") )
		            search.setComments(f.getComments());
				if (f.getMarker() != null && !f.getMarker().equals("") )
		            search.setMarker(f.getMarker());
				if (f.getUploadstatus() != null && !f.getUploadstatus().equals("") )
		            search.setUploadstatus(f.getUploadstatus());
				if (f.getDbprimarykey() != null && !f.getDbprimarykey().equals("") )
		            search.setDbprimarykey(f.getDbprimarykey());
				if (f.getSiteid() != null && !f.getSiteid().equals("") )
		            search.setSiteid(f.getSiteid());
				if (f.getVlanid() != null && !f.getVlanid().equals("") )
		            search.setVlanid(f.getVlanid());
				if (f.getPe_status() != null && !f.getPe_status().equals("") )
		            search.setPe_status(f.getPe_status());
				if (f.getCe_status() != null && !f.getCe_status().equals("") )
		            search.setCe_status(f.getCe_status());
				if (f.getAccessnw_status() != null && !f.getAccessnw_status().equals("") )
		            search.setAccessnw_status(f.getAccessnw_status());
				if (f.getIpnet() != null && !f.getIpnet().equals("") )
		            search.setIpnet(f.getIpnet());
				if (f.getNetmask() != null && !f.getNetmask().equals("") )
		            search.setNetmask(f.getNetmask());
				if (f.getDomain_id() != null && !f.getDomain_id().equals("") )
		            search.setDomain_id(f.getDomain_id());
				if (f.getMdtdata() != null && !f.getMdtdata().equals("") )
		            search.setMdtdata(f.getMdtdata());
				if (f.getLoopaddr() != null && !f.getLoopaddr().equals("") )
		            search.setLoopaddr(f.getLoopaddr());
				if (f.getRp() != null && !f.getRp().equals("") )
		            search.setRp(f.getRp());
				if (f.getCe_based_qos() != null && !f.getCe_based_qos().equals("") )
		            search.setCe_based_qos(f.getCe_based_qos());
				if (f.getAddressfamily() != null && !f.getAddressfamily().equals("") )
		            search.setAddressfamily(f.getAddressfamily());

	        		
	    			// This count covers every matching record, not only the current page, and is
	    			// placed on the request as resultSize when the page is stored.
	    			int resultSize = Sh_L3AccessFlow.searchCount(connection, search);
	    			
	    			HashMap searchingOptions = new HashMap();
	    			// For page 2 the starting index is (2-1)*10+1 = 11, and max.number.results
	    			// caps the fetch at 10, giving records 11 to 20.
	    			searchingOptions.put("starting.index", new Integer((currentPage-1)*sizeFile+1));
	    			searchingOptions.put("max.number.results", new Integer(sizeFile));
	    			searchingOptions.put("advanced", new Boolean(true));
	    			
	    			dSh_L3AccessFlow = Sh_L3AccessFlow.search(connection,search,searchingOptions);

			        
	        		List resList = new ArrayList();
			        if (dSh_L3AccessFlow!= null && dSh_L3AccessFlow.length > 0){
	        			// Copying into a List lets later searches on the same tab pass the
	        			// instanceof List check below.
	        			for (int i = 0; i < dSh_L3AccessFlow.length; i++) 
			        			resList.add(dSh_L3AccessFlow[i]);			
						
						// Storing is refused when tab_name is blank or its session attribute
						// currently holds something other than a List. The fetched page is then
						// dropped, and failure is returned with a search.results.tab_name.empty
						// warning.
						if(tabName == null || tabName.equals("")
								|| (request.getSession().getAttribute(tabName) != null
									&& !(request.getSession().getAttribute(tabName) instanceof List))){
							errors.add("warning", new ActionMessage("search.results.tab_name.empty"));
							saveErrors(request, errors);
							forward = "failure";
							}
						else{
							// Replaces whatever List a previous search left under this tab name.
							request.getSession().setAttribute(tabName, resList);
							forward = "success";
							request.setAttribute("resultSize", new Integer(resultSize));
							}
					    
			        }
	        	
			        else {
			        	// No matching records, or a page number beyond the last result, lead to
			        	// not-found with a search.results.empty warning.
			        	errors.add("warning", new ActionMessage("search.results.empty"));
						saveErrors(request, errors);
			        	forward = "not-found";
			        }

		    	}
		    	else {
		    		forward="failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
		    	}
			}
		    catch (SQLException e){
		    	// Only SQLException is caught here; its message is kept for display with line
		    	// breaks flattened to spaces, and a null message shows as the text null.
		    	forward = "failure";
		        request.setAttribute("ERROR_ACTION", request.getRequestURI());
			    request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			    request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
		    }
		    finally {
		    	// The close is attempted whenever a connection was opened, and any exception from
		    	// it is ignored so the chosen forward still applies.
		    	try {
		    		if (connection != null)
		    			connection.close();	
		    	} catch (Exception ignoreIt){}            	
            }        
        	return (mapping.findForward(forward));
    	}//if !null
	
    	return (mapping.findForward("nullSession"));	
	}
}
