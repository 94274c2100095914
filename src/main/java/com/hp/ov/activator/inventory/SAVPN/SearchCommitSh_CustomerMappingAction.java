/*
 * Runs a paged search over Sh_CustomerMapping records. The sh_customerid and customerid values
 * from a Sh_CustomerMappingForm become filters when they are non-blank. After counting all
 * matches, the action fetches one page of at most ten records, selected by the display tag page
 * parameter, and stores it in the session under the tab_name request parameter, with the count on
 * the request. A named forward reports the result. Both queries use one connection taken from the
 * requested datasource, which is closed in a finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_CustomerMapping;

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

/**
 * Extends Action directly, holds no fields, and keeps all request state in locals of execute.
 */
public class SearchCommitSh_CustomerMappingAction extends Action implements Sh_CustomerMappingConstants {

    /* (non-Javadoc)
     * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    public ActionForward execute(
	    ActionMapping mapping,
	    ActionForm form,
	    HttpServletRequest request,
	    HttpServletResponse response)
	throws IOException, ServletException, ParseException {
    	// getSession() creates a session when none exists, so this check depends on the "user"
    	// attribute; without it the nullSession forward is returned.
    	if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
		    ActionForward actionForward = null;
		    String forward = "failure";
		    // Report any errors we have discovered back to the original form
		    ActionMessages errors = new ActionMessages();
		    // Get database connection
		    Connection inventoryConnection = null;
		    // get the page number parameter passed by display tag
			ParamEncoder sh_CustomerMappingSearchEncoder = new ParamEncoder("elementSearch");
			// Parameter name under which display tag sends the page number for the elementSearch
			// table.
			String pageParameterName = sh_CustomerMappingSearchEncoder.encodeParameterName("p");
			int requestedPageSize = 10;
			int selectedPage = 1;
			if(request.getParameter(pageParameterName)!=null)
			{
				// Only set when a page link was followed; otherwise page 1 is searched.
				selectedPage = Integer.parseInt(request.getParameter(pageParameterName));
			}
		    try
		    {
		        Sh_CustomerMappingForm sh_CustomerMappingForm = (Sh_CustomerMappingForm) form;
		        getResources(request);
				// get from the http request datasource identifier and tab_name,
		        // where the results obtained from searching will be put
				String datasourceId = request.getParameter("datasource");
				// A blank datasource id skips the search and leads to failure with
				// datasource.empty.errorMessage.
				if (datasourceId == null || datasourceId.equals("")){
					forward = "failure";
			        request.setAttribute("ERROR_ACTION", request.getRequestURI());
			        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					actionForward = mapping.findForward(forward);
				}
				else{
		    		String tab_name = request.getParameter("tab_name");
					// A null DataSource from InventoryTreeServlet ends at failure with
					// datasource.not_found_in_session.errorMessage, without opening a connection.
					DataSource inventoryDataSource = InventoryTreeServlet.getDatasource(datasourceId);
					if (inventoryDataSource != null){
						inventoryConnection = inventoryDataSource.getConnection();
						Sh_CustomerMapping sh_CustomerMapping = new Sh_CustomerMapping();
				        // The Sh_CustomerMapping instance serves only as the enclosing object that
				        // the inner SearchBean class needs.
				        Sh_CustomerMapping.SearchBean searchBean = sh_CustomerMapping.new SearchBean();

				        // Sh_CustomerMapping object attributes, if any
			            if(sh_CustomerMappingForm.getSh_customerid()!=null && !(sh_CustomerMappingForm.getSh_customerid()).equals(""))
			            {
			            	// sh_customerid and customerid are the only filters here, each set
			            	// only when the form value is neither null nor empty.
			            	searchBean.setSh_customerid(sh_CustomerMappingForm.getSh_customerid());
			            }
			            if(sh_CustomerMappingForm.getCustomerid()!=null && !(sh_CustomerMappingForm.getCustomerid()).equals(""))
			            {
			            	searchBean.setCustomerid(sh_CustomerMappingForm.getCustomerid());
			            }
			            // get sh_CustomerMapping objects size for request
						int resultSize = Sh_CustomerMapping.searchCount(inventoryConnection, searchBean);
						// The count above covers all matches, while these keys limit the following
						// search call to one page of ten.
						Map optionalValues = new HashMap();
						// Page 5 gives (5-1)*10+1 = 41, so that search asks for up to ten records
						// starting at the forty-first.
						optionalValues.put("starting.index",((selectedPage-1)*requestedPageSize)+ 1);
						optionalValues.put("max.number.results",requestedPageSize);
						optionalValues.put("advanced",true);
						Sh_CustomerMapping[] sh_CustomerMappingArray = Sh_CustomerMapping.search(inventoryConnection, searchBean, optionalValues);
						List sh_CustomerMappingList = new ArrayList();
						// A null or empty array selects the not-found forward with a
						// search.results.empty warning.
						if(sh_CustomerMappingArray != null && sh_CustomerMappingArray.length > 0){
							for(int h=0; h<sh_CustomerMappingArray.length; h++){
								sh_CustomerMappingList.add(sh_CustomerMappingArray[h]);
					        }
							// The list is stored only if tab_name is non-empty and the session
							// holds nothing, or a List, under that name; any other value there
							// leads to the warning branch instead.
							if(tab_name != null && !tab_name.equals("")
									&& (request.getSession().getAttribute(tab_name) == null
									|| request.getSession().getAttribute(tab_name) instanceof List)){
								request.getSession().setAttribute(tab_name, sh_CustomerMappingList);
								// resultSize is the total from searchCount and may exceed the ten
								// records stored in the session.
								request.setAttribute("resultSize", new Integer(resultSize));
				        		forward = "success";
				        	}
				        	else{
				        		errors.add("warning",
				    	                new ActionMessage("search.results.tab_name.empty"));
				        		saveErrors(request, errors);
				        		forward = "failure";
				        	}
						}
						else{
							errors.add("warning",
					                new ActionMessage("search.results.empty"));
			        		saveErrors(request, errors);
			        		forward = "not-found";
						}
					}
					else{
						// The datasource id did not resolve, so the error page gets the not-found
						// message key and no connection exists to close.
						forward = "failure";
				        request.setAttribute("ERROR_ACTION", request.getRequestURI());
				        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
					}
				}
		    }
		    catch (SQLException e) {
			    // SQLExceptions from getConnection or either query end at failure; the message is
			    // passed through String.valueOf and has its newlines replaced by spaces.
			    forward = "failure";
			    request.setAttribute("ERROR_ACTION", request.getRequestURI());
			    request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			    request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
		    }
		    finally{
				// Runs on every path, and failures from close are ignored so the chosen forward
				// stands.
				try{
					if(inventoryConnection!=null){
			        	inventoryConnection.close();
			        }
				} catch (Exception ex) {
			    	// Nothing to do
			    }
			}
		    actionForward = mapping.findForward(forward);
		    return actionForward;
    	} // end session-if.
		else{
			return mapping.findForward("nullSession");
		}
    } //end-execute
} //end-class
