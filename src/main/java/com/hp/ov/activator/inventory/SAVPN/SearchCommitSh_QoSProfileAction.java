/*
 * Searches QoS profile records a page at a time on behalf of a logged-in user. Each non-blank form
 * field is set as a filter on a SearchBean. Sh_QoSProfile uses it to count all matches, then to
 * fetch ten rows starting at the page taken from the display table's paging parameter. A non-empty
 * page is saved in the session under the requested tab name and the total is set on the request
 * for the "success" view. The connection from the named DataSource is closed in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_QoSProfile;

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
public class SearchCommitSh_QoSProfileAction extends Action implements Sh_QoSProfileConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException {
		
		// The search runs only when the session holds a "user" attribute; otherwise the
		// "nullSession" forward is returned.
		if (request.getSession() != null
				&& request.getSession().getAttribute("user") != null) {
		String failure="failure";
		ActionMessages errors = new ActionMessages();
		Connection m_connection = null;
		// Uses the page parameter name that the display tag library generates for the table with
		// id "elementSearch".
		String paramName=new ParamEncoder("elementSearch").encodeParameterName("p");
	    int itemsPerPage = 10;
	    int pageNumber=1;
	    // Parsing happens before the try, so a non-numeric page value escapes as
	    // NumberFormatException instead of an error forward.
	    if (request.getParameter(paramName)!=null)
	    	pageNumber=Integer.parseInt(request.getParameter(paramName));
	    
		try
		{
			ActionForward forward;
			
			Sh_QoSProfileForm sh_QoSProfileForm = (Sh_QoSProfileForm)form;
			// Nothing is done with the returned resources.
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
				Sh_QoSProfile sh_QoSProfile = new Sh_QoSProfile();
				// The Sh_QoSProfile instance serves only as the enclosing object that the inner
				// SearchBean class requires.
				Sh_QoSProfile.SearchBean searchBean = sh_QoSProfile.new SearchBean();
				
				// filter the data search according to what has been selected by the user
				if (sh_QoSProfileForm.getQosprofilename()!=null && !sh_QoSProfileForm.getQosprofilename().equals("")){
					// Blank or null form fields are skipped, leaving their filters unset; every
					// field below is handled the same way.
					searchBean.setQosprofilename(sh_QoSProfileForm.getQosprofilename());
	    			}
				if (sh_QoSProfileForm.getCustomerid()!=null && !sh_QoSProfileForm.getCustomerid().equals("")){
					searchBean.setCustomerid(sh_QoSProfileForm.getCustomerid());
	    			}
				if (sh_QoSProfileForm.getPrefix()!=null && !sh_QoSProfileForm.getPrefix().equals("")){
					searchBean.setPrefix(sh_QoSProfileForm.getPrefix());
	    			}
				if (sh_QoSProfileForm.getLayer()!=null && !sh_QoSProfileForm.getLayer().equals("")){
					searchBean.setLayer(sh_QoSProfileForm.getLayer());
	    			}
				if (sh_QoSProfileForm.getDescription()!=null && !sh_QoSProfileForm.getDescription().equals("")){
					searchBean.setDescription(sh_QoSProfileForm.getDescription());
	    			}
				if (sh_QoSProfileForm.getPeqosprofilename()!=null && !sh_QoSProfileForm.getPeqosprofilename().equals("")){
					searchBean.setPeqosprofilename(sh_QoSProfileForm.getPeqosprofilename());
	    			}
				if (sh_QoSProfileForm.getProfilename_in()!=null && !sh_QoSProfileForm.getProfilename_in().equals("")){
					searchBean.setProfilename_in(sh_QoSProfileForm.getProfilename_in());
	    			}
				if (sh_QoSProfileForm.getProfilename_out()!=null && !sh_QoSProfileForm.getProfilename_out().equals("")){
					searchBean.setProfilename_out(sh_QoSProfileForm.getProfilename_out());
	    			}
				if (sh_QoSProfileForm.getUploadstatus()!=null && !sh_QoSProfileForm.getUploadstatus().equals("")){
					searchBean.setUploadstatus(sh_QoSProfileForm.getUploadstatus());
	    			}
				if (sh_QoSProfileForm.getDbprimarykey()!=null && !sh_QoSProfileForm.getDbprimarykey().equals("")){
					searchBean.setDbprimarykey(sh_QoSProfileForm.getDbprimarykey());
	    			}
				if (sh_QoSProfileForm.getMarker()!=null && !sh_QoSProfileForm.getMarker().equals("")){
					searchBean.setMarker(sh_QoSProfileForm.getMarker());
	    			}
				if (sh_QoSProfileForm.getCompliant()!=null && !sh_QoSProfileForm.getCompliant().equals("")){
					searchBean.setCompliant(sh_QoSProfileForm.getCompliant());
	    			}
		    //Number of records
		    int resultSize = Sh_QoSProfile.searchCount(m_connection, searchBean);

		    Map params = new HashMap(); 
		    // Page 4, for example, starts at (4 - 1) * 10 + 1 = 31, and at most 10 rows are asked
		    // for.
		    params.put("starting.index", (pageNumber - 1) * itemsPerPage + 1); 
		    params.put("max.number.results", itemsPerPage); 
		    params.put("advanced", true);

		    // get the result from the search 
		    Sh_QoSProfile[] sh_QoSProfileTab = Sh_QoSProfile.search(m_connection,searchBean,params);
		    List results = new ArrayList();
			// An empty page, or a null array, gives the "search.results.empty" warning and the
			// "not-found" forward.
			if (sh_QoSProfileTab != null && sh_QoSProfileTab.length > 0) 
			{
			    //copy the resulting array into a List to share it
				for(int index = 0; index < sh_QoSProfileTab.length; index++)
				{
					// Held as a List because only a List may overwrite an existing session value
					// under the tab name.
					results.add(sh_QoSProfileTab[index]);
				}
				
				// The page is stored only when the tab name is non-empty and its session slot is
				// empty or already a List, so a non-List attribute with that name is never
				// overwritten.
				if(tabName != null && !tabName.equals("")
						&& (request.getSession().getAttribute(tabName) == null
						|| request.getSession().getAttribute(tabName) instanceof List)){
					// save the result to the session under the requested tab name
					request.getSession().setAttribute(tabName, results);
					// The count across every page, not the length of this page, so the view can
					// build its page links.
					request.setAttribute("resultSize", new Integer(resultSize));
					forward = mapping.findForward("success"); 
				} else {
					// The tab name was missing or empty, or names a non-List session attribute;
					// the rows are discarded.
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
			// The named DataSource was not found, so the search never ran.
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
			// String.valueOf guards against a null message, and newlines are replaced so the text
			// stays on one line.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
			return mapping.findForward(failure);
		}
		finally {
			try
			{
				// Releases the connection after success, early returns and SQL errors alike; a
				// failing close is ignored.
				if (m_connection != null) m_connection.close();
			}
			catch (Exception ex){};
		}
		}else {
		return mapping.findForward("nullSession");
		}
	}
}
