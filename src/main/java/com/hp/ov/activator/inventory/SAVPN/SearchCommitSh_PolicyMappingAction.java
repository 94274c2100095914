/*
 * Searches policy mapping records page by page for a logged-in user and hands the page to the
 * results view. Non-blank form fields become filters on a SearchBean. Sh_PolicyMapping counts all
 * matches with it, then returns the ten rows of the page named by the display table's paging
 * parameter. The rows go into the session under the tab name, with the total in the request. The
 * connection taken from the chosen DataSource is closed in the finally block whatever the outcome
 * of the try.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_PolicyMapping;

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
public class SearchCommitSh_PolicyMappingAction extends Action implements Sh_PolicyMappingConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException {
		
		// Without a "user" attribute in the session nothing is searched and the "nullSession"
		// forward is returned.
		if (request.getSession() != null
				&& request.getSession().getAttribute("user") != null) {
		String failure="failure";
		ActionMessages errors = new ActionMessages();
		Connection m_connection = null;
		// Same paging parameter name as the display table with id "elementSearch" produces, so its
		// page links drive this search.
		String paramName=new ParamEncoder("elementSearch").encodeParameterName("p");
	    int itemsPerPage = 10;
	    int pageNumber=1;
	    // A non-numeric page value throws NumberFormatException here, before the try, so no error
	    // forward is chosen for it.
	    if (request.getParameter(paramName)!=null)
	    	pageNumber=Integer.parseInt(request.getParameter(paramName));
	    
		try
		{
			ActionForward forward;
			
			Sh_PolicyMappingForm sh_PolicyMappingForm = (Sh_PolicyMappingForm)form;
			// The result of this call is discarded.
			getResources(request);
		
			// get the datasource name requested by the user
			String datasourceName = request.getParameter("datasource");
			
			// check if the datasource name is null or empty
			if((datasourceName == null) || (datasourceName.equals(""))) {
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
				Sh_PolicyMapping sh_PolicyMapping = new Sh_PolicyMapping();
				// An Sh_PolicyMapping object exists here only because SearchBean is an inner class
				// that needs an enclosing instance.
				Sh_PolicyMapping.SearchBean searchBean = sh_PolicyMapping.new SearchBean();
				
				// filter the data search according to what has been selected by the user
				if (sh_PolicyMappingForm.getTclassname()!=null && !sh_PolicyMappingForm.getTclassname().equals("")){
					// Null or empty form values are skipped, so that criterion stays unset; each
					// field below follows the same rule.
					searchBean.setTclassname(sh_PolicyMappingForm.getTclassname());
	    			}
				if (sh_PolicyMappingForm.getProfilename()!=null && !sh_PolicyMappingForm.getProfilename().equals("")){
					searchBean.setProfilename(sh_PolicyMappingForm.getProfilename());
	    			}
				if (sh_PolicyMappingForm.getExp()!=null && !sh_PolicyMappingForm.getExp().equals("")){
					searchBean.setExp(sh_PolicyMappingForm.getExp());
	    			}
				if (sh_PolicyMappingForm.getDscp()!=null && !sh_PolicyMappingForm.getDscp().equals("")){
					searchBean.setDscp(sh_PolicyMappingForm.getDscp());
	    			}
				if (sh_PolicyMappingForm.getPercentage()!=null && !sh_PolicyMappingForm.getPercentage().equals("")){
					searchBean.setPercentage(sh_PolicyMappingForm.getPercentage());
	    			}
				if (sh_PolicyMappingForm.getPosition()!=null && !sh_PolicyMappingForm.getPosition().equals("")){
					searchBean.setPosition(sh_PolicyMappingForm.getPosition());
	    			}
				if (sh_PolicyMappingForm.getPlp()!=null && !sh_PolicyMappingForm.getPlp().equals("")){
					searchBean.setPlp(sh_PolicyMappingForm.getPlp());
	    			}
				if (sh_PolicyMappingForm.getQueuename()!=null && !sh_PolicyMappingForm.getQueuename().equals("")){
					searchBean.setQueuename(sh_PolicyMappingForm.getQueuename());
	    			}
				if (sh_PolicyMappingForm.getCosname()!=null && !sh_PolicyMappingForm.getCosname().equals("")){
					searchBean.setCosname(sh_PolicyMappingForm.getCosname());
	    			}
				if (sh_PolicyMappingForm.getMarker()!=null && !sh_PolicyMappingForm.getMarker().equals("")){
					searchBean.setMarker(sh_PolicyMappingForm.getMarker());
	    			}
				if (sh_PolicyMappingForm.getUploadstatus()!=null && !sh_PolicyMappingForm.getUploadstatus().equals("")){
					searchBean.setUploadstatus(sh_PolicyMappingForm.getUploadstatus());
	    			}
				if (sh_PolicyMappingForm.getDbprimarykey()!=null && !sh_PolicyMappingForm.getDbprimarykey().equals("")){
					searchBean.setDbprimarykey(sh_PolicyMappingForm.getDbprimarykey());
	    			}
		    //Number of records
		    int resultSize = Sh_PolicyMapping.searchCount(m_connection, searchBean);

		    Map params = new HashMap(); 
		    // The starting row is 1-based: page 2 gives (2 - 1) * 10 + 1 = 11, so rows 11 to 20
		    // are requested.
		    params.put("starting.index", (pageNumber - 1) * itemsPerPage + 1); 
		    params.put("max.number.results", itemsPerPage); 
		    params.put("advanced", true);

		    // get the result from the search 
		    Sh_PolicyMapping[] sh_PolicyMappingTab = Sh_PolicyMapping.search(m_connection,searchBean,params);
		    List results = new ArrayList();
			// No rows on the requested page lead to a "search.results.empty" warning and the
			// "not-found" forward.
			if (sh_PolicyMappingTab != null && sh_PolicyMappingTab.length > 0) 
			{
			    //copy the resulting array into a List to share it
				for(int index = 0; index < sh_PolicyMappingTab.length; index++)
				{
					// Copied into a List, because the session slot is reused only when it holds a
					// List.
					results.add(sh_PolicyMappingTab[index]);
				}
				
				// Stores the page only if the tab name is non-empty and its session slot is empty
				// or already a List, so an attribute of another type under that name is left
				// untouched.
				if(tabName != null && !tabName.equals("")
						&& (request.getSession().getAttribute(tabName) == null
						|| request.getSession().getAttribute(tabName) instanceof List)){
					// save the result to the session under the requested tab name
					request.getSession().setAttribute(tabName, results);
					// The total from searchCount, across all pages, lets the view work out how
					// many pages exist.
					request.setAttribute("resultSize", new Integer(resultSize));
					forward = mapping.findForward("success"); 
				} else {
					// Tab name missing, empty or clashing with a non-List session attribute; the
					// found rows are not kept.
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
			// No DataSource is registered under the given name, so no connection was opened.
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
			// A null message becomes the text "null", and line breaks are flattened to spaces.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
			return mapping.findForward(failure);
		}
		finally {
			try
			{
				// Runs after every return inside the try, including the SQL error path; exceptions
				// from close are swallowed so the chosen forward stands.
				if (m_connection != null) m_connection.close();
			}
			catch (Exception ex){};
		}
		}else {
		return mapping.findForward("nullSession");
		}
	}
}
