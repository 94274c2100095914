/*
 * Runs a paged search over network element records for a logged-in user. The form's non-blank
 * fields become filters on a SearchBean, which Sh_NetworkElement uses first to count all matches
 * and then to fetch one page of ten rows. The page number comes from the display table's paging
 * parameter. The connection opened from the named DataSource is closed in the finally block on
 * every exit from the try. A non-empty page goes into the session under the requested tab name and
 * the total count into the request before the "success" forward. Empty results, bad input and SQL
 * errors go to other forwards with message keys.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_NetworkElement;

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

@SuppressWarnings("serial")
public class SearchCommitSh_NetworkElementAction extends Action implements Sh_NetworkElementConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException {
		
		// Only requests whose session carries a "user" attribute are served; all others go
		// straight to the "nullSession" forward at the end.
		if (request.getSession() != null
				&& request.getSession().getAttribute("user") != null) {
		String failure="failure";
		ActionMessages errors = new ActionMessages();
		Connection m_connection = null;
		// Builds the request parameter name that the display tag library uses to carry the current
		// page of the table with id "elementSearch", so the page clicked in the results table
		// arrives here.
		String paramName=new ParamEncoder("elementSearch").encodeParameterName("p");
	    int itemsPerPage = 10;
	    int pageNumber=1;
	    // With no parameter the first page is shown. A non-numeric value makes parseInt throw
	    // NumberFormatException, and because this runs before the try it never reaches the SQL
	    // error forward.
	    if (request.getParameter(paramName)!=null)
	    	pageNumber=Integer.parseInt(request.getParameter(paramName));
	    
		try
		{
			ActionForward forward;
			
			Sh_NetworkElementForm sh_NetworkElementForm = (Sh_NetworkElementForm)form;
			// The returned message resources are not used in this method.
			getResources(request);
		
			// get the datasource name requested by the user
			String datasourceName = request.getParameter("datasource");
			
			// check if the datasource name is null or empty
			if((datasourceName == null) || (datasourceName.equals(""))) {
				// An empty or missing datasource name returns before any connection is opened, so
				// the finally block below finds nothing to close.
				forward = mapping.findForward(failure);
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");		    
				return forward;
			}
			
			// name of the results tab requested by the user
			String tabName = request.getParameter("tab_name");
			
			// retrieve the DataSource object from InventoryTreeServlet
			DataSource dataSource = InventoryTreeServlet.getDatasource(datasourceName);
			
			// check if the data source object was found
			if(dataSource != null)
			{
				m_connection = dataSource.getConnection();
				Sh_NetworkElement sh_NetworkElement = new Sh_NetworkElement();
				// SearchBean is an inner class, so the Sh_NetworkElement instance is needed only
				// as its enclosing object.
				Sh_NetworkElement.SearchBean searchBean = sh_NetworkElement.new SearchBean();
				
				// filter the data search according to what has been selected by the user
	       	 
				if (sh_NetworkElementForm.getNetworkelementid()!=null && !sh_NetworkElementForm.getNetworkelementid().equals("")){
					// A criterion is copied only when the form value is neither null nor empty, so
					// a blank field leaves that filter unset on the bean. The same rule repeats
					// for every field below.
					searchBean.setNetworkelementid(sh_NetworkElementForm.getNetworkelementid());
	    			}
	
				if (sh_NetworkElementForm.getNetworkid()!=null && !sh_NetworkElementForm.getNetworkid().equals("")){
					searchBean.setNetworkid(sh_NetworkElementForm.getNetworkid());
	    			}
	
				if (sh_NetworkElementForm.getName()!=null && !sh_NetworkElementForm.getName().equals("")){
					searchBean.setName(sh_NetworkElementForm.getName());
	    			}
				
				if (sh_NetworkElementForm.getDescription()!=null && !sh_NetworkElementForm.getDescription().equals("")){
					searchBean.setDescription(sh_NetworkElementForm.getDescription());
	    			}
				
				if (sh_NetworkElementForm.getLocation()!=null && !sh_NetworkElementForm.getLocation().equals("")){
					searchBean.setLocation(sh_NetworkElementForm.getLocation());
	    			}
				
				if (sh_NetworkElementForm.getIp()!=null && !sh_NetworkElementForm.getIp().equals("")){
					searchBean.setIp(sh_NetworkElementForm.getIp());
	    			}
				
				if (sh_NetworkElementForm.getManagement_ip()!=null && !sh_NetworkElementForm.getManagement_ip().equals("")){
					searchBean.setManagement_ip(sh_NetworkElementForm.getManagement_ip());
	    			}
				
				if (sh_NetworkElementForm.getManagementinterface()!=null && !sh_NetworkElementForm.getManagementinterface().equals("")){
					searchBean.setManagementinterface(sh_NetworkElementForm.getManagementinterface());
	    			}
				
				if (sh_NetworkElementForm.getUsernameenabled()!=null && !sh_NetworkElementForm.getUsernameenabled().equals("")){
					searchBean.setUsernameenabled(sh_NetworkElementForm.getUsernameenabled());
	    			}
				
				if (sh_NetworkElementForm.getUsername()!=null && !sh_NetworkElementForm.getUsername().equals("")){
					searchBean.setUsername(sh_NetworkElementForm.getUsername());
	    			}		  
	
				if (sh_NetworkElementForm.getVendor()!=null && !sh_NetworkElementForm.getVendor().equals("")){
					searchBean.setVendor(sh_NetworkElementForm.getVendor());
	    			}		  
				
				if (sh_NetworkElementForm.getOsversion()!=null && !sh_NetworkElementForm.getOsversion().equals("")){
					searchBean.setOsversion(sh_NetworkElementForm.getOsversion());
	    			}		  
				
				if (sh_NetworkElementForm.getElementtype()!=null && !sh_NetworkElementForm.getElementtype().equals("")){
					searchBean.setElementtype(sh_NetworkElementForm.getElementtype());
	    			}		  
				
				if (sh_NetworkElementForm.getSerialnumber()!=null && !sh_NetworkElementForm.getSerialnumber().equals("")){
					searchBean.setSerialnumber(sh_NetworkElementForm.getSerialnumber());
	    			}		  
				
				if (sh_NetworkElementForm.getRole()!=null && !sh_NetworkElementForm.getRole().equals("")){
					searchBean.setRole(sh_NetworkElementForm.getRole());
	    			}		  
				
				if (sh_NetworkElementForm.getState()!=null && !sh_NetworkElementForm.getState().equals("")){
					searchBean.setState(sh_NetworkElementForm.getState());
	    			}		  
				
				if (sh_NetworkElementForm.getLifecyclestate()!=null && !sh_NetworkElementForm.getLifecyclestate().equals("")){
					searchBean.setLifecyclestate(sh_NetworkElementForm.getLifecyclestate());
	    			}		  
				
				if (sh_NetworkElementForm.getBackup()!=null && !sh_NetworkElementForm.getBackup().equals("")){
					searchBean.setBackup(sh_NetworkElementForm.getBackup());
	    			}		  
				
				if (sh_NetworkElementForm.getSchpolicyname()!=null && !sh_NetworkElementForm.getSchpolicyname().equals("")){
					searchBean.setSchpolicyname(sh_NetworkElementForm.getSchpolicyname());
	    			}		  
				
				if (sh_NetworkElementForm.getRocommunity()!=null && !sh_NetworkElementForm.getRocommunity().equals("")){
					searchBean.setRocommunity(sh_NetworkElementForm.getRocommunity());
	    			}		  
				
				if (sh_NetworkElementForm.getRwcommunity()!=null && !sh_NetworkElementForm.getRwcommunity().equals("")){
					searchBean.setRwcommunity(sh_NetworkElementForm.getRwcommunity());
	    			}		  
				
				if (sh_NetworkElementForm.getManaged()!=null && !sh_NetworkElementForm.getManaged().equals("")){
					searchBean.setManaged(sh_NetworkElementForm.getManaged());
	    			}		  
				
				if (sh_NetworkElementForm.getPresent()!=null && !sh_NetworkElementForm.getPresent().equals("")){
					searchBean.setPresent(sh_NetworkElementForm.getPresent());
	    			}		  
				
				if (sh_NetworkElementForm.getMarker()!=null && !sh_NetworkElementForm.getMarker().equals("")){
					searchBean.setMarker(sh_NetworkElementForm.getMarker());
	    			}		  
				
				if (sh_NetworkElementForm.getUploadstatus()!=null && !sh_NetworkElementForm.getUploadstatus().equals("")){
					searchBean.setUploadstatus(sh_NetworkElementForm.getUploadstatus());
	    			}		  
				
				if (sh_NetworkElementForm.getDbprimarykey()!=null && !sh_NetworkElementForm.getDbprimarykey().equals("")){
					searchBean.setDbprimarykey(sh_NetworkElementForm.getDbprimarykey());
	    			}
		    //Number of records
		    int resultSize = Sh_NetworkElement.searchCount(m_connection, searchBean);

		    // These parameters pick one page: a 1-based starting row, a maximum row count, and an
		    // "advanced" flag passed through to the search.
		    Map params = new HashMap(); 
		    // Page 1 starts at row 1 and page 3 at (3 - 1) * 10 + 1 = 21. A page number of 0 would
		    // give -9.
		    params.put("starting.index", (pageNumber - 1) * itemsPerPage + 1); 
		    params.put("max.number.results", itemsPerPage); 
		    params.put("advanced", true);

		    // get the result from the search 
		    Sh_NetworkElement[] sh_NetworkElementTab = Sh_NetworkElement.search(m_connection,searchBean,params); 
		    List results = new ArrayList();
			// A null or empty array means nothing matched on this page, which leads to the
			// "not-found" forward below.
			if (sh_NetworkElementTab != null && sh_NetworkElementTab.length > 0) 
			{
			    //copy the resulting array into a List to share it
				for(int index = 0; index < sh_NetworkElementTab.length; index++)
				{
					// The rows are kept in a List because the tab check below reuses a session
					// slot only when it is empty or already holds a List.
					results.add(sh_NetworkElementTab[index]);
				}
				
				// The session attribute named by the tab is replaced only if it is absent or
				// already a List, so an object of another type under that name is kept. A missing
				// or empty tab name also fails this test.
				if(tabName != null && !tabName.equals("")
						&& (request.getSession().getAttribute(tabName) == null
						|| request.getSession().getAttribute(tabName) instanceof List)){
					// save the result to the session under the requested tab name
					request.getSession().setAttribute(tabName, results);
					// resultSize is the count over all pages from searchCount, not the row count
					// of this page, so the results view can show the total and page links.
					request.setAttribute("resultSize", new Integer(resultSize));
					forward = mapping.findForward("success"); 
				} else {
					// Reached when the tab name is missing or empty, or names a session attribute
					// that is not a List; the rows found are then dropped.
					errors.add("warning",new ActionMessage("search.results.tab_name.empty"));
					saveErrors(request, errors);
					forward = mapping.findForward(failure);
				}
			}else{
				errors.add("warning",new ActionMessage("search.results.empty"));
				saveErrors(request, errors);
				forward = mapping.findForward("not-found");
			}
		}else{
			// A datasource name was given, but InventoryTreeServlet returned no DataSource for it.
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
			forward = mapping.findForward(failure);
		}
		return forward;// Forward control to the appropriate page to display the results
		}
		catch( SQLException e )
		{
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// String.valueOf turns a null message into "null", and newlines become spaces so the
			// message shows on one line.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
			return mapping.findForward(failure);
		}
		finally {
			try
			{
				// Closing here releases the connection on success, on each early return and after
				// an SQL error. A failure while closing is ignored, so it cannot replace the
				// forward already chosen.
				if (m_connection != null) m_connection.close();
			}
			catch (Exception ex){};
		}
		}else {
		return mapping.findForward("nullSession");
		}
	}
}
