/*
 * Searches VPN flow point membership records one page at a time and keeps the current page in the
 * HTTP session. The execute method requires a logged-in session and reads the page number from
 * displaytag's paging parameter. It resolves the named data source and sets a search criterion for
 * each non-empty form field among vpnid, flowpointid, marker, uploadstatus and dbprimarykey. It
 * then counts all matches and fetches one page. A non-empty page is stored under the session key
 * given by tab_name, with the total in the request as resultSize, and each other outcome chooses a
 * Struts forward and a message or error key. The finally block closes the connection on every path
 * out of the try.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_VPNFPMembership;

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

public class SearchCommitSh_VPNFPMembershipAction extends Action implements Sh_VPNFPMembershipConstants {
    /**
     * Gives true only if the session holds nothing under the name or already holds a List, so
     * results can replace an earlier list but not an attribute of another type.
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
            // A session lacking the user attribute is sent to nullSession before anything else
            // runs.
            if (request.getSession().getAttribute("user") == null)
                return mapping.findForward("nullSession");
        } else {
            return mapping.findForward("nullSession");
        }

        // Stays failure unless a branch sets another forward.
        String forward = "failure";
        ActionMessages messages = new ActionMessages();

        Connection con = null;

        // displaytag names its paging parameter after the table id, here elementSearch, and
        // ParamEncoder produces that encoded name.
        ParamEncoder encoder = new ParamEncoder("elementSearch");
        String pageParameter = encoder.encodeParameterName(org.displaytag.tags.TableTagParameters.PARAMETER_PAGE);
        int pageSize = 10;
        int pageNumber = 1;
        if(request.getParameter(pageParameter) != null){
            // Parsed outside the try block, so a non-numeric page value raises
            // NumberFormatException instead of reaching the failure forward.
            pageNumber = Integer.parseInt(request.getParameter(pageParameter));
        }

        try {
            Sh_VPNFPMembershipForm sh_vpnfpMembershipForm = (Sh_VPNFPMembershipForm) form;
            getResources(request);
            
            String datasource = request.getParameter("datasource");
            // A blank or missing data source name returns failure with an error key before any
            // connection exists.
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
                        
                        // An enclosing Sh_VPNFPMembership instance is needed only to create the
                        // inner SearchBean.
                        Sh_VPNFPMembership.SearchBean sb = (new Sh_VPNFPMembership()).new SearchBean();
			// Only values that are neither null nor empty become criteria; blank fields leave
			// their criterion unset on the bean.
			if (sh_vpnfpMembershipForm.getVpnid() != null && !sh_vpnfpMembershipForm.getVpnid().equals(""))
                            sb.setVpnid(sh_vpnfpMembershipForm.getVpnid());
			
                        if (sh_vpnfpMembershipForm.getFlowpointid() != null && !sh_vpnfpMembershipForm.getFlowpointid().equals(""))
                            sb.setFlowpointid(sh_vpnfpMembershipForm.getFlowpointid());
			
                        if (sh_vpnfpMembershipForm.getMarker() != null && !sh_vpnfpMembershipForm.getMarker().equals(""))
                            sb.setMarker(sh_vpnfpMembershipForm.getMarker());
			
                        if (sh_vpnfpMembershipForm.getUploadstatus() != null && !sh_vpnfpMembershipForm.getUploadstatus().equals(""))
                            sb.setUploadstatus(sh_vpnfpMembershipForm.getUploadstatus());
			
                        if (sh_vpnfpMembershipForm.getDbprimarykey() != null && !sh_vpnfpMembershipForm.getDbprimarykey().equals(""))
                            sb.setDbprimarykey(sh_vpnfpMembershipForm.getDbprimarykey());
                        
                        // The total is counted with the same bean before the page query, so
                        // resultSize counts every match, not just this page.
                        int resultSize = Sh_VPNFPMembership.searchCount(con,sb);
                        
                        Map map =new HashMap();
                        // The 1-based first row is (pageNumber - 1) * pageSize + 1, so page 2
                        // starts at row 11, and at most 10 rows are requested.
                        map.put("starting.index", (pageNumber - 1) * pageSize + 1);
                        map.put("max.number.results", pageSize);
                        map.put("advanced", true);
                                                       
                        Sh_VPNFPMembership[] result = Sh_VPNFPMembership.search(con,sb,map);
                        List updatedList = new ArrayList();
                        int i =0;
                        // No rows means not-found with a warning and an early return, so tab_name
                        // is never checked and any earlier list under it remains in the session.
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
                        // The page is saved only under a non-empty tab_name that isResultListKey
                        // accepts; otherwise it is dropped and failure is shown with a warning.
                        if( tab_name != null && !tab_name.equals("") && isResultListKey(request, tab_name)){
                            request.getSession().setAttribute(tab_name,updatedList);
                            request.setAttribute("resultSize", new Integer(resultSize));
                            forward = "success";
                        }else{
                            forward = "failure";
                            messages.add("warning",new ActionMessage("search.results.tab_name.empty"));
                            saveErrors(request, messages);
                        } 
                        
            }else{
                // An unresolved data source name records its own error key and reaches the final
                // return with failure.
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");         
            }

        } catch (SQLException se) {
            // An SQLException ends in failure. String.valueOf maps a null message to the text
            // null, and newlines become spaces so the message stays on one line.
            forward = "failure";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(se.getMessage()).replace('\n',' '));   
            return mapping.findForward(forward);
        } finally {
            // Always runs, early returns included; exceptions from close are swallowed so they
            // cannot override the forward being returned.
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
