/*
 * Searches VPN service inventory records page by page and keeps the current page of matches in the
 * HTTP session. The class extends SearchCommitSh_ServiceAction and provides its own execute. That
 * method first checks for a logged-in user and reads the requested page from displaytag's paging
 * parameter. It then resolves the named data source and fills a search bean from every non-empty
 * form field, including the three date fields, the state, the topology type and the PE and CE QoS
 * profiles. After that it counts all matches and fetches a single page. A non-empty page is saved
 * under the session key named by tab_name, and the total goes into the request as resultSize. Each
 * failure path selects a Struts forward and a message or error key, and the finally block closes
 * the connection on every path out of the try.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_VPN;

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

public class SearchCommitSh_VPNAction extends SearchCommitSh_ServiceAction implements Sh_VPNConstants {
	/**
	 * True when the session has no attribute under this name or the attribute is already a List,
	 * so storing the results can only replace an earlier list; a name whose attribute is, say, a
	 * String gives false and the search ends in failure.
	 */
	private static boolean isResultListKey(HttpServletRequest request, String name) {
		Object current = request.getSession().getAttribute(name);
		return current == null || current instanceof List;
	}

	/**
	* Perform inventory search from request parameters.
	* It searches for the objects which match the search parameters from the http request.
	* If successful, it stores the result list in the session under the name given by
	* the tab_name parameter.
	*/
	public ActionForward execute(ActionMapping mapping,
	                             ActionForm form,
	                             HttpServletRequest request,
	                             HttpServletResponse response)
            throws IOException,
                   ServletException,
                   ParseException {
		//check if session is valid
	    if (request.getSession() != null) {
	        // Without a user attribute the request goes to nullSession before any parameter or
	        // database work is done.
	        if (request.getSession().getAttribute("user") == null)
	            return mapping.findForward("nullSession");
	    } else {
	        return mapping.findForward("nullSession");
	    }
	    // Default outcome; branches that set no forward of their own end on failure.
	    String forward = "failure";
	    ActionMessages messages = new ActionMessages();
	
	    Connection con = null;
	    // The page number comes from the displaytag paging parameter of the table with id
	    // elementSearch, and ParamEncoder builds that parameter's encoded name.
	    ParamEncoder encoder = new ParamEncoder("elementSearch");
	    String pageParameter = encoder.encodeParameterName(org.displaytag.tags.TableTagParameters.PARAMETER_PAGE);
	    int pageSize = 10;
	    int pageNumber = 1;
	    if(request.getParameter(pageParameter) != null){
	        // Lies outside the try block, so a non-numeric page value throws NumberFormatException
	        // rather than producing the failure forward.
	        pageNumber = Integer.parseInt(request.getParameter(pageParameter));
	    }
	
	    try {
	        Sh_VPNForm sh_vpnForm = (Sh_VPNForm) form;
	        getResources(request);
	        
            String datasource = request.getParameter("datasource");
            // A blank or absent data source name returns failure with an error key at once, so no
            // connection is opened.
            if (datasource == null || datasource.equals("")){
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");   
                return mapping.findForward(forward);
            }
            
            String tab_name = request.getParameter("tab_name");
            // look up the data source by its name
            DataSource ds = InventoryTreeServlet.getDatasource(datasource);
            if (ds !=null) {
                con = ds.getConnection();
                        
                        // The bean is an inner class of Sh_VPN, so an enclosing Sh_VPN instance is
                        // created just to construct it.
                        Sh_VPN.SearchBean sb = (new Sh_VPN()).new SearchBean();
			// A criterion is set only when its form value is neither null nor empty; a blank field
			// leaves that criterion unset on the bean. The same rule applies to each field below.
			if (sh_vpnForm.getServiceid() != null && !sh_vpnForm.getServiceid().equals(""))
                            sb.setServiceid(sh_vpnForm.getServiceid());
			
                        if (sh_vpnForm.getCustomerid() != null && !sh_vpnForm.getCustomerid().equals(""))
                            sb.setCustomerid(sh_vpnForm.getCustomerid());
			
                        if (sh_vpnForm.getServicename() != null && !sh_vpnForm.getServicename().equals(""))
                            sb.setServicename(sh_vpnForm.getServicename());
			
                        if (sh_vpnForm.getInitiationdate() != null && !sh_vpnForm.getInitiationdate().equals(""))
                            sb.setInitiationdate(sh_vpnForm.getInitiationdate());
			
                        if (sh_vpnForm.getActivationdate() != null && !sh_vpnForm.getActivationdate().equals(""))
                            sb.setActivationdate(sh_vpnForm.getActivationdate());
			
                        if (sh_vpnForm.getModificationdate() != null && !sh_vpnForm.getModificationdate().equals(""))
                            sb.setModificationdate(sh_vpnForm.getModificationdate());
			
                        if (sh_vpnForm.getState() != null && !sh_vpnForm.getState().equals(""))
                            sb.setState(sh_vpnForm.getState());
			
                        if (sh_vpnForm.getType() != null && !sh_vpnForm.getType().equals(""))
                            sb.setType(sh_vpnForm.getType());
			
                        if (sh_vpnForm.getContactperson() != null && !sh_vpnForm.getContactperson().equals(""))
                            sb.setContactperson(sh_vpnForm.getContactperson());
			
                        if (sh_vpnForm.getComments() != null && !sh_vpnForm.getComments().equals(""))
                            sb.setComments(sh_vpnForm.getComments());
			
                        if (sh_vpnForm.getMarker() != null && !sh_vpnForm.getMarker().equals(""))
                            sb.setMarker(sh_vpnForm.getMarker());
			
                        if (sh_vpnForm.getUploadstatus() != null && !sh_vpnForm.getUploadstatus().equals(""))
                            sb.setUploadstatus(sh_vpnForm.getUploadstatus());
			
                        if (sh_vpnForm.getDbprimarykey() != null && !sh_vpnForm.getDbprimarykey().equals(""))
                            sb.setDbprimarykey(sh_vpnForm.getDbprimarykey());
			
                        if (sh_vpnForm.getVpntopologytype() != null && !sh_vpnForm.getVpntopologytype().equals(""))
                            sb.setVpntopologytype(sh_vpnForm.getVpntopologytype());
			
                        if (sh_vpnForm.getQosprofile_pe() != null && !sh_vpnForm.getQosprofile_pe().equals(""))
                            sb.setQosprofile_pe(sh_vpnForm.getQosprofile_pe());
			
                        if (sh_vpnForm.getQosprofile_ce() != null && !sh_vpnForm.getQosprofile_ce().equals(""))
                            sb.setQosprofile_ce(sh_vpnForm.getQosprofile_ce());
                        
                        // Counted with the same bean before the page is fetched, so resultSize
                        // covers every match, not just the up to ten rows on this page.
                        int resultSize = Sh_VPN.searchCount(con,sb);
                        
                        Map map =new HashMap();
                        // The first row is numbered from 1: page 1 starts at 1, and page 4 starts
                        // at (4 - 1) * 10 + 1 = 31. No more than pageSize rows are asked for.
                        map.put("starting.index", (pageNumber - 1) * pageSize + 1);
                        map.put("max.number.results", pageSize);
                        map.put("advanced", true);
                                                       
                        Sh_VPN[] result = Sh_VPN.search(con,sb,map);
                        List updatedList = new ArrayList();
                        int i =0;
                        // An empty or null page returns not-found with a warning before tab_name
                        // is examined, so a list stored earlier under that key is left in place.
                        if(result != null && result.length > 0){
                            for (i=0; i < result.length; i++) {
                                updatedList.add(result[i]);
                            }
                        }else{
                            forward = "not-found";
                            messages.add("warning",new ActionMessage("search.results.empty"));
                            saveErrors(request, messages);
                            return mapping.findForward(forward);
                        }
                        // The page is stored only when tab_name is non-empty and isResultListKey
                        // accepts it; otherwise the rows just fetched are dropped and a warning is
                        // shown with the failure forward.
                        if( tab_name != null && !tab_name.equals("") && isResultListKey(request, tab_name)){
                            request.getSession().setAttribute(tab_name,updatedList);
                            // Kept in the request rather than the session, so the total is visible
                            // only to the page rendered for this search.
                            request.setAttribute("resultSize", new Integer(resultSize));
                            forward = "success";
                        }else{
                            forward = "failure";
                            messages.add("warning",new ActionMessage("search.results.tab_name.empty"));
                            saveErrors(request, messages);
                        } 
                        
            }else{
                // The data source name did not resolve; this records a distinct error key and
                // reaches the final return with failure.
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");         
            }
	    } catch (SQLException se) {
	        // An SQLException from the connection, the count or the search ends in failure.
	        // String.valueOf turns a null message into the text null, and newlines are replaced by
	        // spaces so the message fits on one line.
	        forward = "failure";
	        request.setAttribute("ERROR_ACTION", request.getRequestURI());
	        request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
	        request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(se.getMessage()).replace('\n',' '));   
	       
	        return mapping.findForward(forward);
	    } finally {
	        // Closes the connection on every exit, including the early returns. Any exception from
	        // close is swallowed so it cannot displace the forward being returned.
	        try {
	            if (con != null)
	                con.close();  
	        } catch (Exception e) {
	        }
	    }
	
	    // Here is where we enter the JSP search screen based on findings
	    return mapping.findForward(forward);
	
	}

}
