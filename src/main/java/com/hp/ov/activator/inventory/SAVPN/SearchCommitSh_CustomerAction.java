/*
 * Runs a paged search over Sh_Customer records. The non-blank fields of a Sh_CustomerForm become
 * filters on a Sh_Customer search bean, the total match count is taken, and one page of at most
 * ten records, chosen by the display tag page parameter, is fetched. The page goes into the
 * session under the tab_name request parameter and the count onto the request, and the outcome is
 * returned as a named forward. The connection from the datasource named in the request serves both
 * queries and is closed before returning.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_Customer;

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
 * Extends the Struts Action directly and keeps no fields; all state for a request lives in the
 * locals of execute.
 */
public class SearchCommitSh_CustomerAction extends Action implements Sh_CustomerConstants {

    /* (non-Javadoc)
     * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    public ActionForward execute(
	    ActionMapping mapping,
	    ActionForm form,
	    HttpServletRequest request,
	    HttpServletResponse response)
	throws IOException, ServletException, ParseException {
    	// Because getSession() creates a session if none exists, the check turns on the "user"
    	// attribute; requests without it are sent to nullSession.
    	if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
		    ActionForward actionForward = null;
		    String forward = "failure";
		    // Report any errors we have discovered back to the original form
		    ActionMessages errors = new ActionMessages();
		    // Get database connection
		    Connection inventoryConnection = null;
		    // get the page number parameter passed by display tag
			ParamEncoder sh_CustomerSearchEncoder = new ParamEncoder("elementSearch");
			// Reads the page number under the name display tag gives its page parameter for the
			// table id elementSearch.
			String pageParameterName = sh_CustomerSearchEncoder.encodeParameterName("p");
			int requestedPageSize = 10;
			int selectedPage = 1;
			if(request.getParameter(pageParameterName)!=null)
			{
				// The parameter is absent on the first search, so selectedPage then defaults to 1.
				selectedPage = Integer.parseInt(request.getParameter(pageParameterName));
			}
		    try
		    {
		        Sh_CustomerForm sh_CustomerForm = (Sh_CustomerForm) form;
		        getResources(request);
				// get from the http request datasource identifier and tab_name,
		        // where the results obtained from searching will be put
				String datasourceId = request.getParameter("datasource");
				// With no datasource id, no connection is opened and the failure forward carries
				// datasource.empty.errorMessage.
				if (datasourceId == null || datasourceId.equals("")){
					forward = "failure";
			        request.setAttribute("ERROR_ACTION", request.getRequestURI());
			        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					actionForward = mapping.findForward(forward);
				}
				else{
		    		String tab_name = request.getParameter("tab_name");
					DataSource inventoryDataSource = InventoryTreeServlet.getDatasource(datasourceId);
					if (inventoryDataSource != null){
						inventoryConnection = inventoryDataSource.getConnection();
						Sh_Customer sh_Customer = new Sh_Customer();
				        // A Sh_Customer instance is built only because SearchBean is an inner
				        // class that needs an enclosing object.
				        Sh_Customer.SearchBean searchBean = sh_Customer.new SearchBean();

				        // Sh_Customer object attributes, if any
			            if(sh_CustomerForm.getCustomerid()!=null && !(sh_CustomerForm.getCustomerid()).equals(""))
			            {
			            	// Null or empty form fields are never set on the search bean, so only
			            	// the filled fields restrict the search.
			            	searchBean.setCustomerid(sh_CustomerForm.getCustomerid());
			            }
			            if(sh_CustomerForm.getCustomername()!=null && !(sh_CustomerForm.getCustomername()).equals(""))
			            {
			            	searchBean.setCustomername(sh_CustomerForm.getCustomername());
			            }
			            if(sh_CustomerForm.getMarker()!=null && !(sh_CustomerForm.getMarker()).equals(""))
			            {
			            	searchBean.setMarker(sh_CustomerForm.getMarker());
			            }
			            if(sh_CustomerForm.getUploadstatus()!=null && !(sh_CustomerForm.getUploadstatus()).equals(""))
			            {
			            	searchBean.setUploadstatus(sh_CustomerForm.getUploadstatus());
			            }
			            if(sh_CustomerForm.getDbprimarykey()!=null && !(sh_CustomerForm.getDbprimarykey()).equals(""))
			            {
			            	searchBean.setDbprimarykey(sh_CustomerForm.getDbprimarykey());
			            }
			            // get sh_Customer objects size for request
						int resultSize = Sh_Customer.searchCount(inventoryConnection, searchBean);
						// searchCount covers all matches; the paging keys in this map limit only
						// the search call that follows.
						Map optionalValues = new HashMap();
						// For page 2 the starting index is (2-1)*10+1 = 11, so the search asks for
						// at most ten records beginning at the eleventh.
						optionalValues.put("starting.index",((selectedPage-1)*requestedPageSize)+ 1);
						optionalValues.put("max.number.results",requestedPageSize);
						optionalValues.put("advanced",true);
						Sh_Customer[] sh_CustomerArray = Sh_Customer.search(inventoryConnection, searchBean, optionalValues);
						List sh_CustomerList = new ArrayList();
						// A null or empty array leads to the not-found forward with a
						// search.results.empty warning.
						if(sh_CustomerArray != null && sh_CustomerArray.length > 0){
							for(int h=0; h<sh_CustomerArray.length; h++){
								sh_CustomerList.add(sh_CustomerArray[h]);
					        }
							// The session attribute is written only when tab_name is given and its
							// current value is absent or a List, so a value of another type under
							// that name is left alone.
							if(tab_name != null && !tab_name.equals("")
									&& (request.getSession().getAttribute(tab_name) == null
									|| request.getSession().getAttribute(tab_name) instanceof List)){
								request.getSession().setAttribute(tab_name, sh_CustomerList);
								request.setAttribute("resultSize", new Integer(resultSize));
				        		forward = "success";
				        	}
				        	else{
				        		// Matches exist but there is nowhere to store them, so a warning
				        		// is saved and the failure forward is chosen.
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
						forward = "failure";
				        request.setAttribute("ERROR_ACTION", request.getRequestURI());
				        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
					}
				}
		    }
		    catch (SQLException e) {
			    // Any SQLException, from getConnection or either query, ends at failure, with its
			    // message flattened to one line for the error page.
			    forward = "failure";
			    request.setAttribute("ERROR_ACTION", request.getRequestURI());
			    request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			    request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
		    }
		    finally{
				// Errors while closing are ignored so they cannot change the forward already
				// chosen.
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
