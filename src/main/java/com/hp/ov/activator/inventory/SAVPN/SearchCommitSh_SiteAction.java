/*
 * Runs a paged, multi-criteria search for Sh_Site records from the fields of a Sh_SiteForm. The
 * caller's session must hold a user and the request must name a datasource. The form's non-blank
 * fields are copied onto an Sh_Site.SearchBean, the total match count is taken, and then one page
 * of ten rows is fetched. That page goes into the session under the tab_name parameter and the
 * total into the request attribute resultSize. The returned forward name (success, not-found,
 * failure or nullSession) picks the view, and the connection is closed in a finally block once it
 * has been opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_Site;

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

public class SearchCommitSh_SiteAction extends SearchCommitSh_ServiceAction  implements Sh_SiteConstants
{


  /**
   *  search Sh_Site objects (using advanced query)
   *  this search uses multiple search criteria by default
   */
  public ActionForward execute(ActionMapping mapping,
                               ActionForm form,
                               HttpServletRequest request,
                               HttpServletResponse response)
                               throws IOException, ServletException, ParseException
  {
    // Default outcome; each branch below sets its own value, and this one is returned only if no
    // branch changes it.
    String forwardTo = "failure";
    // A request whose session has no user attribute skips all database work and goes to the
    // nullSession forward.
    if( (request.getSession()!=null) && (request.getSession().getAttribute("user")!=null) )
    {


      //load resources bundle
      this.getResources(request);

      //create an error object
      ActionMessages errors = new ActionMessages();

      //connection
      Connection con = null;

      // displaytag builds the paging parameter name from the table id, so "elementSearch" must
      // match the id of the results table in the view, or the page number is never found and page
      // 1 is always used.
      ParamEncoder encoder = new ParamEncoder("elementSearch");
      //Set table id
      String pageParameterName = encoder.encodeParameterName("p");

      // The page size feeds both the starting index and the row limit below, so changing it here
      // keeps the two consistent.
      int resultsPerPage = 10;
      int pageNumber = 1; //results page number
      if(request.getParameter(pageParameterName)!=null)
      {
        // This parse runs before the try block, and only SQLException is caught, so a non-numeric
        // page value such as "abc" throws NumberFormatException out of execute.
        pageNumber = Integer.parseInt(request.getParameter(pageParameterName));
      }

      // Everything from here on runs inside try, so the finally block closes the connection on
      // every path after it is opened, including the early return.
      try
      {
        //create struts form
        Sh_SiteForm  sForm = (Sh_SiteForm)form;

        //****************************************
        //ensure that there is a datasource found in the request
        //****************************************
        String datas = request.getParameter("datasource");
        // A missing or empty datasource returns at once; the finally block still runs, but con is
        // still null so nothing is closed.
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
        // A name that resolves to no DataSource falls through to the failure branch further down.
        if(ds!=null)
        {
          // The only connection this method opens; the search and the count both use it.
          con = ds.getConnection();

          //********************************
          //create a search bean
          //********************************

          //*****************************************************
          //  paging search
          //*****************************************************

          Sh_Site bean=new Sh_Site();
          // SearchBean is an inner class, so it has to be created through an Sh_Site instance with
          // bean.new.
          Sh_Site.SearchBean searchBean = bean.new SearchBean();
          // Each criterion is copied only when it is neither null nor empty, so blank form fields
          // stay unset on the search bean; whitespace-only values are not trimmed and are copied
          // as entered.
          if (sForm.getServiceid()!=null && !sForm.getServiceid().equals("")) {
          		searchBean.setServiceid(sForm.getServiceid());
          	}          	
          	if (sForm.getCustomerid()!=null && !sForm.getCustomerid().equals("")) {
          		searchBean.setCustomerid(sForm.getCustomerid());
          	}          	
          	if (sForm.getServicename()!=null && !sForm.getServicename().equals("")) {
          		searchBean.setServicename(sForm.getServicename());
          	}
          	if (sForm.getInitiationdate()!=null && !sForm.getInitiationdate().equals("")) {
          		searchBean.setInitiationdate(sForm.getInitiationdate());
          	}          	
          	if (sForm.getActivationdate()!=null && !sForm.getActivationdate().equals("")) {
          		searchBean.setActivationdate(sForm.getActivationdate());
          	}          	
          	if (sForm.getModificationdate()!=null && !sForm.getModificationdate().equals("")) {
          		searchBean.setModificationdate(sForm.getModificationdate());
          	}          	
          	if (sForm.getState()!=null && !sForm.getState().equals("")) {
          		searchBean.setState(sForm.getState());
          	}          	
          	if (sForm.getType()!=null && !sForm.getType().equals("")) {
          		searchBean.setType(sForm.getType());
          	}          	
          	if (sForm.getContactperson()!=null && !sForm.getContactperson().equals("")) {
          		searchBean.setContactperson(sForm.getContactperson());
          	}          	
          	if (sForm.getComments()!=null && !sForm.getComments().equals("")) {
          		searchBean.setComments(sForm.getComments());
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
          	if (sForm.getRemoteasn()!=null && !sForm.getRemoteasn().equals("")) {
          		searchBean.setRemoteasn(sForm.getRemoteasn());
          	}          	
          	if (sForm.getOspf_area()!=null && !sForm.getOspf_area().equals("")) {
          		searchBean.setOspf_area(sForm.getOspf_area());
          	}          	
          	if (sForm.getSiteoforigin()!=null && !sForm.getSiteoforigin().equals("")) {
          		searchBean.setSiteoforigin(sForm.getSiteoforigin());
          	}          	
          	if (sForm.getManaged()!=null && !sForm.getManaged().equals("")) {
          		searchBean.setManaged(sForm.getManaged());
          	}          	
          	if (sForm.getMulticast()!=null && !sForm.getMulticast().equals("")) {
          		searchBean.setMulticast(sForm.getMulticast());
          	}          	
          	if (sForm.getPostaladdress()!=null && !sForm.getPostaladdress().equals("")) {
          		searchBean.setPostaladdress(sForm.getPostaladdress());
          	}          	          	          	          	          	          	          	          	          	          	          	        	        	        	        
          //establish the total number of results
          int totalNbOfResults = Sh_Site.searchCount(con,searchBean);

          // The starting index is 1-based: page 3 gives (3-1)*10+1 = 21 with a limit of 10, which
          // covers rows 21 to 30. Page 0 would give -9.
          Map mapParam = new HashMap();
          //set starting index
          mapParam.put("starting.index",new Integer((pageNumber -1) * resultsPerPage+1));
          //set max number of results
          mapParam.put("max.number.results",new Integer(resultsPerPage));

          //use advanced search
          mapParam.put("advanced", Boolean.TRUE);

          //***************search********************************

          //search all objects
          Sh_Site[] objArray = Sh_Site.search(con, searchBean, mapParam);

          //create a list to store the search results
          List searchResults = new ArrayList();


          //store search results in list

          if(objArray!=null && objArray.length>0)
          {
            // The array is copied into a List because the session slot checked below must be empty
            // or already hold a List.
            for(int i=0; i<objArray.length; i++)
            {
              searchResults.add(objArray[i]);
            }

            // Results are stored only when tab_name is non-empty and its session slot is empty or
            // already holds a List, so another kind of object under that name is never
            // overwritten.
            if( (tab_name!=null) && !(tab_name.equals(""))
                    && (request.getSession().getAttribute(tab_name) == null
                    || request.getSession().getAttribute(tab_name) instanceof List))
            {
              // Replaces any earlier result list under this name with the current page only;
              // resultSize carries the total across all pages, which the view needs for paging.
              request.getSession().setAttribute(tab_name,searchResults);
              //set number of results to display
              request.setAttribute("resultSize",new Integer(totalNbOfResults));
              forwardTo = "success";
            }
            else
            {
              //set errors
              forwardTo = "failure";
              // Reached when matches exist but cannot be stored; the page just fetched is
              // discarded.
              errors.add("warning",new ActionMessage("search.results.tab_name.empty"));
              saveErrors(request,errors);
            }
          }

          else
          {
            //no result
            forwardTo = "not-found";
            // With no rows, the session slot under tab_name is left untouched, so a list from an
            // earlier search stays there.
            errors.add("warning",new ActionMessage("search.results.empty"));
            saveErrors(request,errors);
          }
        } //end - if(ds!=null)
        else
        {
          forwardTo = "failure";
          request.setAttribute("ERROR_ACTION",request.getRequestURI());
          // The datasource name was given but did not resolve, which gets a different message key
          // from the empty-name case.
          request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
        }
      } //end try
      catch(SQLException sqle)
      {
        //set errors
        forwardTo = "failure";
        request.setAttribute("ERROR_ACTION",request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
        // String.valueOf turns a null message into "null", and newlines are replaced with spaces
        // so the text stays on one line.
        request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(sqle.getMessage()).replace('\n',' '));
      }
      finally
      {
        try
        {
          // A failure while closing is swallowed, so it cannot replace the forward already chosen.
          if(con!=null) con.close();
        }
        catch(Exception e){}
      }
    }
    else
    {
      // Returns here without reaching the shared return below, since forwardTo was never updated
      // on this path.
      return mapping.findForward("nullSession");
    }
    return  mapping.findForward(forwardTo);
  }
}
