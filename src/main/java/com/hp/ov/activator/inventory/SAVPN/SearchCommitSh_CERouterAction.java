/*
 * Runs a paged search over Sh_CERouter inventory records from a submitted Sh_CERouterForm. Each
 * non-blank form field is copied onto a Sh_CERouter search bean, the total number of matches is
 * counted, and then one page of at most ten records is fetched; the page number comes from the
 * display tag paging parameter. The page is stored in the session under the name sent as tab_name,
 * and the total is put on the request. The outcome is reported as a forward name that the action
 * mapping resolves. Both queries share one connection from the datasource named by the datasource
 * parameter, and a finally block closes it.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_CERouter;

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

/**
 * Replaces execute entirely and keeps no instance fields, so all per-request state lives in
 * locals; getResources and saveErrors come from the parent classes.
 */
public class SearchCommitSh_CERouterAction extends SearchCommitSh_NetworkElementAction implements Sh_CERouterConstants {

    /* (non-Javadoc)
     * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    public ActionForward execute(
	    ActionMapping mapping,
	    ActionForm form,
	    HttpServletRequest request,
	    HttpServletResponse response)
	throws IOException, ServletException, ParseException {
    	// getSession() creates a session when none exists, so in practice this branch turns on
    	// whether a "user" attribute is present; without one the request goes to the nullSession
    	// forward.
    	if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
		    ActionForward actionForward = null;
		    // Starts as failure, so any path that does not pick an outcome, including the
		    // datasource checks below, resolves to the failure forward.
		    String forward = "failure";
		    // Report any errors we have discovered back to the original form
		    ActionMessages errors = new ActionMessages();
		    // Get database connection
		    Connection inventoryConnection = null;
		    // get the page number parameter passed by display tag
			ParamEncoder sh_CErouterSearchEncoder = new ParamEncoder("elementSearch");
			// Builds the request parameter name that display tag uses for the page number of the
			// table with id elementSearch, so a page link clicked in the results table is read
			// back here.
			String pageParameterName = sh_CErouterSearchEncoder.encodeParameterName("p");
			// Page size is fixed at ten and is used both to compute the starting row and as the
			// maximum number of rows fetched.
			int requestedPageSize = 10;
			int selectedPage = 1;
			if(request.getParameter(pageParameterName)!=null)
			{
				// The parameter is present only when a page link was followed; otherwise
				// selectedPage stays 1 and the first ten rows are requested.
				selectedPage = Integer.parseInt(request.getParameter(pageParameterName));
			}
		    try
		    {
		        Sh_CERouterForm sh_CERouterForm = (Sh_CERouterForm) form;
		        getResources(request);
				// get from the http request datasource identifier and tab_name,
		        // where the results obtained from searching will be put
				String datasourceId = request.getParameter("datasource");
				// A missing or empty datasource id ends at the failure forward with the
				// datasource.empty.errorMessage key for the error page, and no connection is
				// opened.
				if (datasourceId == null || datasourceId.equals("")){
					forward = "failure";
			        request.setAttribute("ERROR_ACTION", request.getRequestURI());
			        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					actionForward = mapping.findForward(forward);
				}
				else{
		    		String tab_name = request.getParameter("tab_name");
					// The id is resolved to a DataSource through InventoryTreeServlet; a null
					// result leads to the datasource.not_found_in_session.errorMessage failure
					// further down.
					DataSource inventoryDataSource = InventoryTreeServlet.getDatasource(datasourceId);
					if (inventoryDataSource != null){
						inventoryConnection = inventoryDataSource.getConnection();
						Sh_CERouter sh_CERouter = new Sh_CERouter();
				        // SearchBean is a non-static inner class, so the Sh_CERouter instance is
				        // created only to act as its enclosing object.
				        Sh_CERouter.SearchBean searchBean = sh_CERouter.new SearchBean();

				        // Sh_CERouter object attributes, if any
			            if(sh_CERouterForm.getNetworkelementid()!=null && !(sh_CERouterForm.getNetworkelementid()).equals(""))
			            {
			            	// Each filter below follows the same rule: a field that is null or the
			            	// empty string is left unset on the search bean, so only the fields
			            	// the user filled in are handed to the search.
			            	searchBean.setNetworkelementid(sh_CERouterForm.getNetworkelementid());
			            }
			            if(sh_CERouterForm.getNetworkid()!=null && !(sh_CERouterForm.getNetworkid()).equals(""))
			            {
			            	searchBean.setNetworkid(sh_CERouterForm.getNetworkid());
			            }
			            if(sh_CERouterForm.getName()!=null && !(sh_CERouterForm.getName()).equals(""))
			            {
			            	searchBean.setName(sh_CERouterForm.getName());
			            }
			            if(sh_CERouterForm.getDescription()!=null && !(sh_CERouterForm.getDescription()).equals(""))
			            {
			            	searchBean.setDescription(sh_CERouterForm.getDescription());
			            }
			            if(sh_CERouterForm.getLocation()!=null && !(sh_CERouterForm.getLocation()).equals(""))
			            {
			            	searchBean.setLocation(sh_CERouterForm.getLocation());
			            }
			            if(sh_CERouterForm.getIp()!=null && !(sh_CERouterForm.getIp()).equals(""))
			            {
			            	searchBean.setIp(sh_CERouterForm.getIp());
			            }
			            if(sh_CERouterForm.getManagement_ip()!=null && !(sh_CERouterForm.getManagement_ip()).equals(""))
			            {
			            	searchBean.setManagement_ip(sh_CERouterForm.getManagement_ip());
			            }
			            if(sh_CERouterForm.getManagementinterface()!=null && !(sh_CERouterForm.getManagementinterface()).equals(""))
			            {
			            	searchBean.setManagementinterface(sh_CERouterForm.getManagementinterface());
			            }
			            if(sh_CERouterForm.getUsernameenabled()!=null && !(sh_CERouterForm.getUsernameenabled()).equals(""))
			            {
			            	searchBean.setUsernameenabled(sh_CERouterForm.getUsernameenabled());
			            }
			            if(sh_CERouterForm.getUsername()!=null && !(sh_CERouterForm.getUsername()).equals(""))
			            {
			            	searchBean.setUsername(sh_CERouterForm.getUsername());
			            }
			            if(sh_CERouterForm.getVendor()!=null && !(sh_CERouterForm.getVendor()).equals(""))
			            {
			            	searchBean.setVendor(sh_CERouterForm.getVendor());
			            }
			            if(sh_CERouterForm.getOsversion()!=null && !(sh_CERouterForm.getOsversion()).equals(""))
			            {
			            	searchBean.setOsversion(sh_CERouterForm.getOsversion());
			            }
			            if(sh_CERouterForm.getElementtype()!=null && !(sh_CERouterForm.getElementtype()).equals(""))
			            {
			            	searchBean.setElementtype(sh_CERouterForm.getElementtype());
			            }
			            if(sh_CERouterForm.getSerialnumber()!=null && !(sh_CERouterForm.getSerialnumber()).equals(""))
			            {
			            	searchBean.setSerialnumber(sh_CERouterForm.getSerialnumber());
			            }
			            if(sh_CERouterForm.getRole()!=null && !(sh_CERouterForm.getRole()).equals(""))
			            {
			            	searchBean.setRole(sh_CERouterForm.getRole());
			            }
			            if(sh_CERouterForm.getState()!=null && !(sh_CERouterForm.getState()).equals(""))
			            {
			            	searchBean.setState(sh_CERouterForm.getState());
			            }
			            if(sh_CERouterForm.getLifecyclestate()!=null && !(sh_CERouterForm.getLifecyclestate()).equals(""))
			            {
			            	searchBean.setLifecyclestate(sh_CERouterForm.getLifecyclestate());
			            }
			            if(sh_CERouterForm.getBackup()!=null && !(sh_CERouterForm.getBackup()).equals(""))
			            {
			            	searchBean.setBackup(sh_CERouterForm.getBackup());
			            }
			            if(sh_CERouterForm.getSchpolicyname()!=null && !(sh_CERouterForm.getSchpolicyname()).equals(""))
			            {
			            	searchBean.setSchpolicyname(sh_CERouterForm.getSchpolicyname());
			            }
			            if(sh_CERouterForm.getRocommunity()!=null && !(sh_CERouterForm.getRocommunity()).equals(""))
			            {
			            	searchBean.setRocommunity(sh_CERouterForm.getRocommunity());
			            }
			            if(sh_CERouterForm.getRwcommunity()!=null && !(sh_CERouterForm.getRwcommunity()).equals(""))
			            {
			            	searchBean.setRwcommunity(sh_CERouterForm.getRwcommunity());
			            }
			            if(sh_CERouterForm.getManaged()!=null && !(sh_CERouterForm.getManaged()).equals(""))
			            {
			            	searchBean.setManaged(sh_CERouterForm.getManaged());
			            }
			            if(sh_CERouterForm.getPresent()!=null && !(sh_CERouterForm.getPresent()).equals(""))
			            {
			            	searchBean.setPresent(sh_CERouterForm.getPresent());
			            }
			            if(sh_CERouterForm.getMarker()!=null && !(sh_CERouterForm.getMarker()).equals(""))
			            {
			            	searchBean.setMarker(sh_CERouterForm.getMarker());
			            }
			            if(sh_CERouterForm.getUploadstatus()!=null && !(sh_CERouterForm.getUploadstatus()).equals(""))
			            {
			            	searchBean.setUploadstatus(sh_CERouterForm.getUploadstatus());
			            }
			            if(sh_CERouterForm.getDbprimarykey()!=null && !(sh_CERouterForm.getDbprimarykey()).equals(""))
			            {
			            	searchBean.setDbprimarykey(sh_CERouterForm.getDbprimarykey());
			            }
			            // Sh_CERouter specific attributes, if any
			            if(sh_CERouterForm.getCe_loopbackpool()!=null && !(sh_CERouterForm.getCe_loopbackpool()).equals(""))
			            {
			            	searchBean.setCe_loopbackpool(sh_CERouterForm.getCe_loopbackpool());
			            }
			            // get sh_CERouter objects size for request
						int resultSize = Sh_CERouter.searchCount(inventoryConnection, searchBean);
						// The count covers every match before paging, so resultSize can be larger
						// than the number of records on the page; the map below carries the paging
						// keys and the advanced flag into Sh_CERouter.search.
						Map optionalValues = new HashMap();
						// Starting index is 1-based: page 1 gives (1-1)*10+1 = 1, and page 3 gives
						// (3-1)*10+1 = 21, so that page asks for rows 21 to 30.
						optionalValues.put("starting.index",((selectedPage-1)*requestedPageSize)+ 1);
						optionalValues.put("max.number.results",requestedPageSize);
						optionalValues.put("advanced",true);
						Sh_CERouter[] sh_CERouterArray = Sh_CERouter.search(inventoryConnection, searchBean, optionalValues);
						List sh_CERouterList = new ArrayList();
						// A null or zero-length result leads to the not-found forward with a
						// search.results.empty warning.
						if(sh_CERouterArray != null && sh_CERouterArray.length > 0){
							for(int h=0; h<sh_CERouterArray.length; h++){
								sh_CERouterList.add(sh_CERouterArray[h]);
					        }
							// The page is stored only when tab_name is non-empty and the session
							// slot under that name is either unused or already holds a List, so an
							// attribute of any other type is never overwritten.
							if(tab_name != null && !tab_name.equals("")
									&& (request.getSession().getAttribute(tab_name) == null
									|| request.getSession().getAttribute(tab_name) instanceof List)){
								request.getSession().setAttribute(tab_name, sh_CERouterList);
								// resultSize is the full match count from searchCount, not the
								// size of the stored list.
								request.setAttribute("resultSize", new Integer(resultSize));
				        		forward = "success";
				        	}
				        	else{
				        		// Results were found but could not be stored, so the
				        		// search.results.tab_name.empty warning is saved for the view and
				        		// the failure forward is used.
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
						// Reached when the datasource id does not resolve; no connection was
						// opened, so the finally block has nothing to close.
						forward = "failure";
				        request.setAttribute("ERROR_ACTION", request.getRequestURI());
				        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
					}
				}
		    }
		    catch (SQLException e) {
			    // An SQLException from getConnection, the count or the search ends at failure;
			    // String.valueOf turns a null message into the text null, and newlines become
			    // spaces so the message stays on one line.
			    forward = "failure";
			    request.setAttribute("ERROR_ACTION", request.getRequestURI());
			    request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			    request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
		    }
		    finally{
				// Closing runs on every path that opened a connection, and an exception from close
				// is swallowed so it cannot replace the chosen forward.
				try{
					if(inventoryConnection!=null){
			        	inventoryConnection.close();
			        }
				} catch (Exception ex) {
			    	// Nothing to do
			    }
			}
		    // Paths that do not throw end here, where the chosen forward name is looked up in the
		    // action mapping.
		    actionForward = mapping.findForward(forward);
		    return actionForward;
    	} // end session-if.
		else{
			return mapping.findForward("nullSession");
		}
    } //end-execute
} //end-class
