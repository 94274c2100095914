/*
 * Handles a paged search over Sh_TMNConnection records using the criteria from an
 * Sh_TMNConnectionForm. After checking for a logged-in session and a named datasource, it copies
 * the filled-in form fields onto an Sh_TMNConnection.SearchBean. It counts all matches, fetches
 * one ten-row page starting at the requested page, and places the page in the session under
 * tab_name and the total in the request as resultSize. The forward name it returns (success,
 * not-found, failure or nullSession) selects the view, and errors are passed as request attributes
 * or saved ActionMessages.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_TMNConnection;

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

public class SearchCommitSh_TMNConnectionAction extends Action implements Sh_TMNConnectionConstants
{


  /**
   *  search Sh_TMNConnection objects (using advanced query)
   *  this search uses multiple search criteria by default
   */
  public ActionForward execute(ActionMapping mapping,
                               ActionForm form,
                               HttpServletRequest request,
                               HttpServletResponse response)
                               throws IOException, ServletException, ParseException
  {
    // Starts as failure and is overwritten by each branch that reaches the single return at the
    // end.
    String forwardTo = "failure";
    // Only a session carrying a user attribute may search; any other request is sent to
    // nullSession without opening a connection.
    if( (request.getSession()!=null) && (request.getSession().getAttribute("user")!=null) )
    {


      //load resources bundle
      this.getResources(request);

      //create an error object
      ActionMessages errors = new ActionMessages();

      //connection
      Connection con = null;

      // The paging parameter name comes from displaytag's encoding of the table id
      // "elementSearch", which must match the id of the table that renders the results.
      ParamEncoder encoder = new ParamEncoder("elementSearch");
      //Set table id
      String pageParameterName = encoder.encodeParameterName("p");

      // Ten rows per page; this value sets both the offset arithmetic and the row limit passed to
      // the search.
      int resultsPerPage = 10;
      int pageNumber = 1; //results page number
      if(request.getParameter(pageParameterName)!=null)
      {
        // Parsed outside the try block, so a non-numeric value throws NumberFormatException that
        // no handler here catches; an absent value leaves page 1.
        pageNumber = Integer.parseInt(request.getParameter(pageParameterName));
      }

      // The connection opened inside this block is closed by the finally block, whichever way the
      // block exits.
      try
      {
        //create struts form
        Sh_TMNConnectionForm  sForm = (Sh_TMNConnectionForm)form;

        //****************************************
        //ensure that there is a datasource found in the request
        //****************************************
        String datas = request.getParameter("datasource");
        // An empty or missing datasource returns the failure forward immediately; no connection
        // exists yet to close.
        if( (datas==null) || (datas.equals("")) )
        {
          //set errors
          forwardTo = "failure";
          request.setAttribute("ERROR_ACTION",request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
          return mapping.findForward(forwardTo);
        }

        //****************************************
        //the tab_name parameter where search results can be stored
        //****************************************
        String tab_name = request.getParameter("tab_name");

        //****************************************
        //get databases connections & resources
        //****************************************

        //get the data source
        DataSource ds = InventoryTreeServlet.getDatasource(datas);
        // When the name does not resolve, the failure branch below sets a not-found message
        // instead of searching.
        if(ds!=null)
        {
          // The count and the page search share this single connection.
          con = ds.getConnection();

          //********************************
          //create a search bean
          //********************************

          //*****************************************************
          //  paging search
          //*****************************************************

          Sh_TMNConnection bean=new Sh_TMNConnection();
          // The search bean is an inner class and needs the enclosing Sh_TMNConnection instance to
          // be created.
          Sh_TMNConnection.SearchBean searchBean = bean.new SearchBean();
          // Only non-null, non-empty form values are set on the search bean; blank fields are left
          // unset, and values are not trimmed.
          if (sForm.getConnectionid()!=null && !sForm.getConnectionid().equals("")) {
          		searchBean.setConnectionid(sForm.getConnectionid());
          	}          	
          	if (sForm.getNetworkid1()!=null && !sForm.getNetworkid1().equals("")) {
          		searchBean.setNetworkid1(sForm.getNetworkid1());
          	}          	
          	if (sForm.getNetworkid2()!=null && !sForm.getNetworkid2().equals("")) {
          		searchBean.setNetworkid2(sForm.getNetworkid2());
          	}          	
          	if (sForm.getNe1()!=null && !sForm.getNe1().equals("")) {
          		searchBean.setNe1(sForm.getNe1());
          	}          	
          	if (sForm.getTp1()!=null && !sForm.getTp1().equals("")) {
          		searchBean.setTp1(sForm.getTp1());
          	}          	
          	if (sForm.getNe2()!=null && !sForm.getNe2().equals("")) {
          		searchBean.setNe2(sForm.getNe2());
          	}          	
          	if (sForm.getTp2()!=null && !sForm.getTp2().equals("")) {
          		searchBean.setTp2(sForm.getTp2());
          	}          	
          	if (sForm.getMarker()!=null && !sForm.getMarker().equals("")) {
          		searchBean.setMarker(sForm.getMarker());
          	}          	
          	if (sForm.getUploadstatus()!=null && !sForm.getUploadstatus().equals("")) {
          		searchBean.setUploadstatus(sForm.getUploadstatus());
          	}          	
          	if (sForm.getDbprimarykey()!=null && !sForm.getDbprimarykey().equals("")) {
          		searchBean.setDbprimarykey(sForm.getDbprimarykey());
          	}          	          	          	          	          	          	          	          	
          //establish the total number of results
          int totalNbOfResults = Sh_TMNConnection.searchCount(con,searchBean);

          // Example: page 2 gives a starting index of (2-1)*10+1 = 11 and a limit of 10, so rows
          // 11 to 20 are fetched.
          Map mapParam = new HashMap();
          //set starting index
          mapParam.put("starting.index",new Integer((pageNumber -1) * resultsPerPage+1));
          //set max number of results
          mapParam.put("max.number.results",new Integer(resultsPerPage));

          //use advanced search
          mapParam.put("advanced", Boolean.TRUE);

          //***************search********************************

          //search all objects
          Sh_TMNConnection[] objArray = Sh_TMNConnection.search(con, searchBean, mapParam);

          //create a list to store the search results
          List searchResults = new ArrayList();


          //store search results in list

          if(objArray!=null && objArray.length>0)
          {
            // Copies the page into a List, because the session check below accepts only an empty
            // slot or one that already holds a List.
            for(int i=0; i<objArray.length; i++)
            {
              searchResults.add(objArray[i]);
            }

            // Storing needs a non-empty tab_name whose session value is absent or already a List;
            // otherwise the action fails rather than overwrite an object of another type.
            if( (tab_name!=null) && !(tab_name.equals(""))
                    && (request.getSession().getAttribute(tab_name) == null
                    || request.getSession().getAttribute(tab_name) instanceof List))
            {
              // The session keeps only the current page; resultSize holds the overall match count
              // so the view can work out the number of pages.
              request.getSession().setAttribute(tab_name,searchResults);
              //set number of results to display
              request.setAttribute("resultSize",new Integer(totalNbOfResults));
              forwardTo = "success";
            }
            else
            {
              //set errors
              forwardTo = "failure";
              // The rows found are dropped, and the user sees a warning that the results could not
              // be stored.
              errors.add("warning",new ActionMessage("search.results.tab_name.empty"));
              saveErrors(request,errors);
            }
          }

          else
          {
            //no result
            forwardTo = "not-found";
            // The session slot under tab_name is not cleared here, so results from a previous
            // search remain in it.
            errors.add("warning",new ActionMessage("search.results.empty"));
            saveErrors(request,errors);
          }
        } //end - if(ds!=null)
        else
        {
          forwardTo = "failure";
          request.setAttribute("ERROR_ACTION",request.getRequestURI());
          // Set when a datasource name was supplied but could not be resolved.
          request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
        }
      } //end try
      catch(SQLException sqle)
      {
        //set errors
        forwardTo = "failure";
        request.setAttribute("ERROR_ACTION",request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
        // A null exception message becomes "null", and line breaks are turned into spaces for
        // display.
        request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(sqle.getMessage()).replace('\n',' '));
      }
      finally
      {
        try
        {
          // Errors from close are ignored so that they do not change the forward already chosen.
          if(con!=null) con.close();
        }
        catch(Exception e){}
      }
    }
    else
    {
      // This path returns directly, bypassing the common return at the end.
      return mapping.findForward("nullSession");
    }
    return  mapping.findForward(forwardTo);
  }
}
