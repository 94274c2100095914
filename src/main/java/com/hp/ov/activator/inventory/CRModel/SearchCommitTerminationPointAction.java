/*
 * Runs a paged TerminationPoint search for a Struts form submission. It checks the session for a
 * user and resolves the data source named in the request. It then copies any non-empty termination
 * point id, name, ne_id, ec_id and state from the form into a search bean. That bean drives a
 * total count and then a fetch of one ten-row page, which is stored in the session under the
 * tab_name key while the total goes into the request as resultSize. The forward returned is
 * success, not-found or failure, and any connection opened is closed in finally.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.TerminationPoint;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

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
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.displaytag.util.ParamEncoder;

public class SearchCommitTerminationPointAction extends Action implements TerminationPointConstants
{

   /* (non-Javadoc)
    * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
    */
   public ActionForward execute( ActionMapping mapping, ActionForm actionform, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException
   {
      //The session doesn't exist
      if( request.getSession() == null || request.getSession().getAttribute("user") == null)
         return mapping.findForward("nullSession");
      String forward = "failure";
      ActionMessages messages = new ActionMessages();
      Connection connection = null;

      //## Initialize pagination variables ##
      //Compute current page
      String paramId = new ParamEncoder("elementSearch").encodeParameterName("p");
      // Pages are numbered from 1, which is also the default when the request carries no page
      // parameter; pageSize is fixed at 10.
      int pageNumber = 1;
      int pageSize = 10;
      //Obtain current page number
      if( request.getParameter( paramId ) != null){
         // parseInt sits outside the try, so a non-numeric page value throws NumberFormatException
         // out of execute.
         pageNumber = Integer.parseInt(request.getParameter(paramId));
      }

      TerminationPoint[] searchResults = null;
      try
      {
         // The cast requires the mapping to supply a TerminationPointForm; any other form type
         // throws ClassCastException, which the SQLException handler does not catch.
         TerminationPointForm searchForm = (TerminationPointForm)actionform;
         getResources(request);

         String datasourceName = request.getParameter("datasource");
         if(datasourceName == null || datasourceName.equals("")){
            forward = "failure";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
            return mapping.findForward(forward);
         }
         String tab_name = request.getParameter("tab_name");

         // A name with no matching data source gives failure with its own message key, leaving
         // connection null for the finally block.
         DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);
         if (datasource != null){
            connection = datasource.getConnection();
         } else {
            forward = "failure";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            return mapping.findForward(forward);
         }

         //Create search bean...
         TerminationPoint bean       = new TerminationPoint();
         TerminationPoint.SearchBean search_bean = bean.new SearchBean();

         if(searchForm.getTerminationpointid() != null && !searchForm.getTerminationpointid().equals(""))
            search_bean.setTerminationpointid(searchForm.getTerminationpointid());

         if(searchForm.getName() != null && !searchForm.getName().equals(""))
            search_bean.setName(searchForm.getName());

         if(searchForm.getNe_id() != null && !searchForm.getNe_id().equals(""))
            search_bean.setNe_id(searchForm.getNe_id());

         if(searchForm.getEc_id() != null && !searchForm.getEc_id().equals(""))
            search_bean.setEc_id(searchForm.getEc_id());

         if(searchForm.getState() != null && !searchForm.getState().equals(""))
            search_bean.setState(searchForm.getState());

         // The count is taken with the full criteria and no paging parameters, before the paged
         // search, so it can report matches beyond the current page.
         int results = TerminationPoint.searchCount(connection, search_bean);

         //Add pagination restrictions ADVANCED = true;
         Map parameters = new HashMap();
         // For page 4, (4 - 1) * 10 + 1 = 31, so the search asks for up to 10 rows starting at row
         // 31.
         parameters.put("starting.index", ( pageNumber - 1 ) * pageSize + 1);
         parameters.put("max.number.results", pageSize);
         parameters.put("advanced", true);

         searchResults = TerminationPoint.search(connection, search_bean , parameters);

         List resultList = new ArrayList();

         // No rows on this page, whatever the total count, leads to not-found with the
         // search.results.empty warning.
         if( searchResults != null && searchResults.length > 0)
         {
            for(int i = 0; i < searchResults.length; i++){
               resultList.add(searchResults[i]);
            }
            // A blank tab_name, or one whose session value is some non-List object, blocks the
            // save and yields failure with a warning, so other session data under that key is
            // never overwritten.
            if(tab_name != null && !tab_name.equals("")
                    && (request.getSession().getAttribute(tab_name) == null
                    || request.getSession().getAttribute(tab_name) instanceof List)){
               HttpSession session = request.getSession();
               session.setAttribute(tab_name, resultList);
               request.setAttribute("resultSize", new Integer(results));
               forward = "success";
            } else {
               messages.add("warning", new ActionMessage("search.results.tab_name.empty"));
               this.saveErrors(request, messages);
               forward = "failure";
            }
         }
         else
         {
            messages.add("warning", new ActionMessage("search.results.empty"));
            this.saveErrors(request, messages);
            forward = "not-found";

         }
      } catch ( SQLException e){
         //Set error message
         request.setAttribute("ERROR_ACTION", request.getRequestURI());
         request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
         request.setAttribute("EXCEPTION_MESSAGE", ( String.valueOf(e.getMessage()).replace('\n', ' ') ) );
         forward = "failure";
      } finally {
         // Close errors are swallowed so the chosen forward is still returned.
         try{ if(connection != null)connection.close(); } catch ( Exception e ) { }
      }
      return mapping.findForward(forward);

   }

}
