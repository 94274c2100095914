/*
 * Runs a paged search over traffic classifier inventory records and keeps one page of matches in
 * the HTTP session. The execute method first requires a logged-in session and reads the page
 * number. It then resolves the named data source and copies each non-empty form field into a
 * search bean. Next it counts all matches and fetches only the requested page. A non-empty page is
 * stored under the session key named by the tab_name parameter, with the total left in the request
 * as resultSize; every other outcome picks a Struts forward plus a message or error key. The
 * connection is opened only after the data source resolves, and the finally block closes it on
 * every path out of the try.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_TrafficClassifier;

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

public class SearchCommitSh_TrafficClassifierAction extends Action implements Sh_TrafficClassifierConstants {
    /**
     * Allows a session key only when nothing is stored under it yet or it already holds a List, so
     * a new search can replace an earlier result list but never overwrite an attribute of another
     * type; a key holding a String, for example, yields false.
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
        if (request.getSession() != null) {
            // A session without the user attribute counts as not logged in and goes to the
            // nullSession forward before any parameter or database work.
            if (request.getSession().getAttribute("user") == null)
                return mapping.findForward("nullSession");
        } else {
            return mapping.findForward("nullSession");
        }

        // Starts as failure so that any branch that does not set a forward itself still ends on
        // the failure page.
        String forward = "failure";
        ActionMessages messages = new ActionMessages();

        Connection con = null;
	    
        
        // The page number is read from the displaytag paging parameter of the table whose id is
        // elementSearch; ParamEncoder derives that parameter's encoded name.
        ParamEncoder encoder = new ParamEncoder("elementSearch");
        String pageParameter = encoder.encodeParameterName(org.displaytag.tags.TableTagParameters.PARAMETER_PAGE);
        int pageSize = 10;
        int pageNumber = 1;
        if(request.getParameter(pageParameter) != null){
            // A non-numeric page value throws NumberFormatException here, before the try block, so
            // it is not turned into a failure forward.
            pageNumber = Integer.parseInt(request.getParameter(pageParameter));
        }

        try {
            Sh_TrafficClassifierForm sh_TrafficClassifierForm = (Sh_TrafficClassifierForm) form;
            getResources(request);
            
            String datasource = request.getParameter("datasource");
            // A missing or empty data source name ends the request with the failure forward and an
            // error key, before any connection is opened.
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
                        
                        // SearchBean is an inner class and needs an enclosing Sh_TrafficClassifier
                        // instance; the new instance exists only to construct it.
                        Sh_TrafficClassifier.SearchBean sb = (new Sh_TrafficClassifier()).new SearchBean();
			// Each criterion is copied only when the form value is neither null nor empty, so a
			// blank field leaves that criterion unset on the bean.
			if (sh_TrafficClassifierForm.getName() != null && !sh_TrafficClassifierForm.getName().equals(""))
                            sb.setName(sh_TrafficClassifierForm.getName());
			
                        if (sh_TrafficClassifierForm.getCustomerid() != null && !sh_TrafficClassifierForm.getCustomerid().equals(""))
                            sb.setCustomerid(sh_TrafficClassifierForm.getCustomerid());
			
                        if (sh_TrafficClassifierForm.getDscps() != null && !sh_TrafficClassifierForm.getDscps().equals(""))
                            sb.setDscps(sh_TrafficClassifierForm.getDscps());
			
                        if (sh_TrafficClassifierForm.getFilter() != null && !sh_TrafficClassifierForm.getFilter().equals(""))
                            sb.setFilter(sh_TrafficClassifierForm.getFilter());
			
                        if (sh_TrafficClassifierForm.getCoss() != null && !sh_TrafficClassifierForm.getCoss().equals(""))
                            sb.setCoss(sh_TrafficClassifierForm.getCoss());
			
                        if (sh_TrafficClassifierForm.getLayer() != null && !sh_TrafficClassifierForm.getLayer().equals(""))
                            sb.setLayer(sh_TrafficClassifierForm.getLayer());
			
                        if (sh_TrafficClassifierForm.getCompliant() != null && !sh_TrafficClassifierForm.getCompliant().equals(""))
                            sb.setCompliant(sh_TrafficClassifierForm.getCompliant());
			
                        if (sh_TrafficClassifierForm.getMarker() != null && !sh_TrafficClassifierForm.getMarker().equals(""))
                            sb.setMarker(sh_TrafficClassifierForm.getMarker());
			
                        if (sh_TrafficClassifierForm.getUploadstatus() != null && !sh_TrafficClassifierForm.getUploadstatus().equals(""))
                            sb.setUploadstatus(sh_TrafficClassifierForm.getUploadstatus());
			
                        if (sh_TrafficClassifierForm.getDbprimarykey() != null && !sh_TrafficClassifierForm.getDbprimarykey().equals(""))
                            sb.setDbprimarykey(sh_TrafficClassifierForm.getDbprimarykey());
                        
                        // The count uses the same bean before the page is fetched, so resultSize
                        // is the number of all matches, not just the up to ten rows shown.
                        int resultSize = Sh_TrafficClassifier.searchCount(con,sb);
                        
                        Map map =new HashMap();
                        // The starting index is 1-based: page 1 starts at 1, and page 3 starts at
                        // (3 - 1) * 10 + 1 = 21. At most pageSize rows are requested.
                        map.put("starting.index", (pageNumber - 1) * pageSize + 1);
                        map.put("max.number.results", pageSize);
                        map.put("advanced", true);
                                                       
                        Sh_TrafficClassifier[] result = Sh_TrafficClassifier.search(con,sb,map);
                        List updatedList = new ArrayList();
                        int i =0;
                        // A null or empty page goes to not-found with a warning and returns early,
                        // so the tab_name check is skipped and any list already stored under that
                        // key stays in the session.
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
                        // The list is kept only when tab_name is given and isResultListKey allows
                        // the key; otherwise the fetched page is dropped and the failure forward
                        // shows a warning.
                        if( tab_name != null && !tab_name.equals("") && isResultListKey(request, tab_name)){
                            request.getSession().setAttribute(tab_name,updatedList);
                            // resultSize is a request attribute, so it lasts only for the page
                            // rendered from this request, unlike the session-held list.
                            request.setAttribute("resultSize", new Integer(resultSize));
                            forward = "success";
                        }else{
                            forward = "failure";
                            messages.add("warning",new ActionMessage("search.results.tab_name.empty"));
                            saveErrors(request, messages);
                        } 
                        
            }else{
                // An unknown data source name gets its own error key, and control falls through to
                // the final return with the failure forward.
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");         
            }
        } catch (SQLException se) {
            // An SQLException from opening the connection, counting or searching becomes the
            // failure forward. String.valueOf turns a null message into the text null, and
            // newlines become spaces so the message stays on one line.
            forward = "failure";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(se.getMessage()).replace('\n',' '));   
            return mapping.findForward(forward);
        } finally {
            // Runs on every exit, early returns included. Errors from close are swallowed so they
            // cannot replace the forward already being returned.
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
