/*
 * Runs a paged search of Sh_Interface records from a Struts form and picks a named forward from
 * the outcome. execute requires a logged-in session and resolves the datasource named in the
 * request. It then copies every non-empty form field into a Sh_Interface.SearchBean and asks
 * Sh_Interface for the total match count and for one page of ten rows. The page is stored as a
 * List in the session under the attribute named by tab_name, the total goes on the request as
 * resultSize, and the connection is closed in the finally block whatever the outcome.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_Interface;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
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
 * Set the search criteria in the Sh_Interface object
 * call the search and store the result in the session
 *
 */

public class SearchCommitSh_InterfaceAction extends SearchCommitSh_TerminationPointAction implements Sh_InterfaceConstants
{

	/**
	 * Error details for the failure forward travel as the request attributes ERROR_ACTION,
	 * ERROR_MESSAGE and EXCEPTION_MESSAGE, while warnings for failure and not-found go through
	 * saveErrors.
	 */
	@Override
	public ActionForward execute(ActionMapping mapping,
	                              ActionForm form,
	                              HttpServletRequest request,
	                              HttpServletResponse response)
	throws IOException, ServletException, ParseException {
		
		// Only a session holding a user attribute gets past this check; anything else goes
		// straight to the nullSession forward at the end.
		if ((request.getSession()!=null) && (request.getSession().getAttribute("user") != null)){
			String forward = "failure";
			ActionMessages errors = new ActionMessages();
    		Connection connection = null;
    	
    		// The current page comes from the displaytag paging parameter of the table with id
    		// elementSearch, so this id must match the one the results page uses. The parse sits
    		// outside the try, so a non-numeric value ends execute with a NumberFormatException.
    		ParamEncoder paramEncoder = new ParamEncoder("elementSearch");
    		String parameter = paramEncoder.encodeParameterName("p");
    		// Page size; it sets both the starting index and the row limit passed to search.
    		int sizeFile = 10;
    		int currentPage = 1;
    		if(request.getParameter(parameter)!= null)
    			currentPage = Integer.parseInt(request.getParameter(parameter));   		
    		
			Sh_Interface[] dSh_Interface = null;
			
	
			try {
				Sh_InterfaceForm f = (Sh_InterfaceForm)form;
				getResources(request);

				String stringData = request.getParameter("datasource");
				// A missing or blank datasource name returns at once; connection is still null
				// here, so the finally block has nothing to close.
				if (stringData == null || stringData.equals("")){
					forward="failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					return mapping.findForward(forward);
				}
				
				String tabName = request.getParameter("tab_name");
				
				javax.sql.DataSource datasource = InventoryTreeServlet.getDatasource(stringData);
		    	// A name that resolves to no DataSource leads to failure without running any
		    	// query.
		    	if (datasource != null){
	    		
					connection = datasource.getConnection();
		        		
	        		Sh_Interface searchCriteria = new Sh_Interface();
	        		Sh_Interface.SearchBean search = searchCriteria.new SearchBean();
					
				

		
				// Each criterion is set only when the form value is non-null and non-empty, so a
				// blank field leaves that column unconstrained.
				if (f.getTerminationpointid() != null && !f.getTerminationpointid().equals("") )
		            search.setTerminationpointid(f.getTerminationpointid());
				if (f.getName() != null && !f.getName().equals("") )
		            search.setName(f.getName());
				if (f.getNe_id() != null && !f.getNe_id().equals("") )
		            search.setNe_id(f.getNe_id());
				if (f.getEc_id() != null && !f.getEc_id().equals("") )
		            search.setEc_id(f.getEc_id());
				if (f.getState() != null && !f.getState().equals("") )
		            search.setState(f.getState());
				if (f.getMarker() != null && !f.getMarker().equals("") )
		            search.setMarker(f.getMarker());
				if (f.getUploadstatus() != null && !f.getUploadstatus().equals("") )
		            search.setUploadstatus(f.getUploadstatus());
				if (f.getDbprimarykey() != null && !f.getDbprimarykey().equals("") )
		            search.setDbprimarykey(f.getDbprimarykey());
				if (f.getType() != null && !f.getType().equals("") )
		            search.setType(f.getType());
				if (f.getParentif() != null && !f.getParentif().equals("") )
		            search.setParentif(f.getParentif());
				if (f.getIpaddr() != null && !f.getIpaddr().equals("") )
		            search.setIpaddr(f.getIpaddr());
				if (f.getSubtype() != null && !f.getSubtype().equals("") )
		            search.setSubtype(f.getSubtype());
				if (f.getEncapsulation() != null && !f.getEncapsulation().equals("") )
		            search.setEncapsulation(f.getEncapsulation());
				if (f.getIfindex() != null && !f.getIfindex().equals("") )
		            search.setIfindex(f.getIfindex());
				if (f.getActivestate() != null && !f.getActivestate().equals("") )
		            search.setActivestate(f.getActivestate());
				if (f.getUsagestate() != null && !f.getUsagestate().equals("") )
		            search.setUsagestate(f.getUsagestate());
				if (f.getVlanid() != null && !f.getVlanid().equals("") )
		            search.setVlanid(f.getVlanid());
				// Numeric range: both bounds are parsed with the default-locale NumberFormat and
				// truncated to int, so in an English locale "1,024" becomes "1024" and "12.7"
				// becomes "12". The range is set only when the lower bound is filled; an upper
				// bound alone is ignored, and an unparsable value throws ParseException out of
				// execute.
				if (f.getDlci() != null && !f.getDlci().equals("") )
		            search.setDlci(f.getDlci()!=null && !f.getDlci().equals("")?""+NumberFormat.getInstance().parse(f.getDlci()).intValue():f.getDlci(),
		            		f.getDlci___()!=null && !f.getDlci___().equals("")?""+NumberFormat.getInstance().parse(f.getDlci___()).intValue():f.getDlci___());
				if (f.getTimeslots() != null && !f.getTimeslots().equals("") )
		            search.setTimeslots(f.getTimeslots());
				if (f.getSlotsnumber() != null && !f.getSlotsnumber().equals("") )
		            search.setSlotsnumber(f.getSlotsnumber()!=null && !f.getSlotsnumber().equals("")?""+NumberFormat.getInstance().parse(f.getSlotsnumber()).intValue():f.getSlotsnumber(),
		            		f.getSlotsnumber___()!=null && !f.getSlotsnumber___().equals("")?""+NumberFormat.getInstance().parse(f.getSlotsnumber___()).intValue():f.getSlotsnumber___());
				if (f.getBandwidth() != null && !f.getBandwidth().equals("") )
		            search.setBandwidth(f.getBandwidth()!=null && !f.getBandwidth().equals("")?""+NumberFormat.getInstance().parse(f.getBandwidth()).intValue():f.getBandwidth(),
		            		f.getBandwidth___()!=null && !f.getBandwidth___().equals("")?""+NumberFormat.getInstance().parse(f.getBandwidth___()).intValue():f.getBandwidth___());
				if (f.getLmitype() != null && !f.getLmitype().equals("") )
		            search.setLmitype(f.getLmitype());
				if (f.getIntftype() != null && !f.getIntftype().equals("") )
		            search.setIntftype(f.getIntftype());
				if (f.getBundlekey() != null && !f.getBundlekey().equals("") )
		            search.setBundlekey(f.getBundlekey());
				if (f.getBundleid() != null && !f.getBundleid().equals("") )
		            search.setBundleid(f.getBundleid());

	        		
	    			// The total count ignores paging and is reported as resultSize, so the page
	    			// can show how many rows exist beyond the ten fetched.
	    			int resultSize = Sh_Interface.searchCount(connection, search);
	    			
	    			HashMap searchingOptions = new HashMap();
	    			// The starting index is 1-based: for page 3 it is (3-1)*10+1 = 21, so with the
	    			// limit of 10 the query returns rows 21 to 30.
	    			searchingOptions.put("starting.index", new Integer((currentPage-1)*sizeFile+1));
	    			searchingOptions.put("max.number.results", new Integer(sizeFile));
	    			searchingOptions.put("advanced", new Boolean(true));
	    			
	    			dSh_Interface = Sh_Interface.search(connection,search,searchingOptions);

			        
	        		List resList = new ArrayList();
			        // The array is copied into an ArrayList so that the stored value passes the
			        // instanceof List test on later searches for the same tab.
			        if (dSh_Interface!= null && dSh_Interface.length > 0){
	        			for (int i = 0; i < dSh_Interface.length; i++) 
			        			resList.add(dSh_Interface[i]);			
						
						// The tab name must be non-empty, and its session slot must be empty or
						// already hold a List. Otherwise the results are discarded with a warning,
						// so a session attribute of another type is never overwritten.
						if(tabName == null || tabName.equals("")
								|| (request.getSession().getAttribute(tabName) != null
									&& !(request.getSession().getAttribute(tabName) instanceof List))){
							errors.add("warning", new ActionMessage("search.results.tab_name.empty"));
							saveErrors(request, errors);
							forward = "failure";
							}
						else{
							request.getSession().setAttribute(tabName, resList);
							forward = "success";
							request.setAttribute("resultSize", new Integer(resultSize));
							}
					    
			        }
	        	
			        else {
			        	// Reached when no row matches, including when the requested page starts
			        	// past the last match.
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
		    	// String.valueOf turns a null message into the text null, and newlines are
		    	// flattened to spaces.
		    	forward = "failure";
		        request.setAttribute("ERROR_ACTION", request.getRequestURI());
			    request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			    request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
		    }
		    finally {
		    	// Close errors are swallowed so they cannot replace the forward already chosen.
		    	try {
		    		if (connection != null)
		    			connection.close();	
		    	} catch (Exception ignoreIt){}            	
            }        
        	return (mapping.findForward(forward));
    	}//if !null
	
    	// Reached only when the session check above fails.
    	return (mapping.findForward("nullSession"));	
	}
}
