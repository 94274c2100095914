/*
 * Handles a Struts search request for DL_InterfaceTypeMapping records and picks the result view. A
 * session user must be present. The action reads the displaytag page number and the datasource and
 * tab_name request parameters. It copies the non-blank fields of DL_InterfaceTypeMappingForm into
 * a SearchBean, then on a connection from InventoryTreeServlet runs searchCount for the total and
 * search for one ten-row page. The page is saved in the session under tab_name and the total in
 * the request attribute resultSize. A connection that was opened is closed in the finally block.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.DL_InterfaceTypeMapping;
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
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.displaytag.util.ParamEncoder;

/**
 * Accion para buscar elementos del tipo DL_InterfaceTypeMapping
 */
public class SearchCommitDL_InterfaceTypeMappingAction extends Action implements DL_InterfaceTypeMappingConstants {
  public ActionForward execute(ActionMapping actionMapping,
      ActionForm form,
      HttpServletRequest request,
      HttpServletResponse response) throws IOException, ServletException, ParseException {
    String forward = "failure";
    // Requests whose session has no user attribute skip the search and go to the nullSession
    // forward.
    if (request.getSession()!=null && request.getSession().getAttribute("user")!=null) {
      ActionMessages errors = new ActionMessages();
      Connection _conn = null;
      // Gets the displaytag-encoded name of the page parameter for the elementSearch table, so
      // only the rows of the page on display are fetched.
      String paramId = new ParamEncoder("elementSearch").encodeParameterName("p");
      int mPageSize = 10;
      int mPage = 1;
      if (request.getParameter(paramId)!= null) {
        // The 1-based page defaults to 1 when the parameter is absent; a non-integer value makes
        // Integer.parseInt throw NumberFormatException, which this method does not catch.
        mPage = Integer.parseInt(request.getParameter(paramId));
      }
      String tabName = null;
      try {

        // Extract attributes we will need
        DL_InterfaceTypeMappingForm mForm = (DL_InterfaceTypeMappingForm) form;
        getResources(request);

        String ds_name = null;
        // read from the request the datasource name
        ds_name = request.getParameter("datasource");
        // Returns failure before opening any connection when the datasource parameter is missing
        // or empty, so the finally block closes nothing.
        if (ds_name == null || ds_name.equals("")) {
          forward = "failure";
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
          return actionMapping.findForward(forward);
        }

        tabName = request.getParameter("tab_name");

        // if exists search now
        DataSource ds = InventoryTreeServlet.getDatasource(ds_name);
        if (ds!=null)  {
          _conn = ds.getConnection();

          // criteria to find out
          DL_InterfaceTypeMapping dlinterfacetypemapping = new DL_InterfaceTypeMapping();
          // SearchBean is an inner class of DL_InterfaceTypeMapping, hence the enclosing instance
          // created just above.
          DL_InterfaceTypeMapping.SearchBean searchCriteria = dlinterfacetypemapping.new SearchBean();

          // A criterion is set only when its form value is non-null and non-empty; blank fields
          // leave their setters uncalled.
          if (mForm.getId()!=null && !mForm.getId().equals("")) {
            searchCriteria.setId(mForm.getId());
          }
          if (mForm.getIftype()!=null && !mForm.getIftype().equals("")) {
            searchCriteria.setIftype(mForm.getIftype());
          }
          if (mForm.getVendor()!=null && !mForm.getVendor().equals("")) {
            searchCriteria.setVendor(mForm.getVendor());
          }
          // The _regexp values are passed on as typed; this action neither checks nor compiles
          // them.
          if (mForm.getElementtype_regexp()!=null && !mForm.getElementtype_regexp().equals("")) {
            searchCriteria.setElementtype_regexp(mForm.getElementtype_regexp());
          }
          if (mForm.getOsversion_regexp()!=null && !mForm.getOsversion_regexp().equals("")) {
            searchCriteria.setOsversion_regexp(mForm.getOsversion_regexp());
          }
          if (mForm.getIfdescr_regexp()!=null && !mForm.getIfdescr_regexp().equals("")) {
            searchCriteria.setIfdescr_regexp(mForm.getIfdescr_regexp());
          }
          if (mForm.getHpsatype()!=null && !mForm.getHpsatype().equals("")) {
            searchCriteria.setHpsatype(mForm.getHpsatype());
          }
          if (mForm.getDescription()!=null && !mForm.getDescription().equals("")) {
            searchCriteria.setDescription(mForm.getDescription());
          }

          //we get the max searchCount
          int searchCount = DL_InterfaceTypeMapping.searchCount(_conn, searchCriteria);

          Map parameters = new HashMap();
          // First row of the page, counted from 1: page 4 gives (4-1)*10+1 = 31, so the search
          // returns at most rows 31 to 40.
          int startIndex=(mPage-1)*mPageSize+1;
          parameters.put("starting.index", startIndex);
          parameters.put("max.number.results", mPageSize);
          parameters.put("advanced", true);

          DL_InterfaceTypeMapping[] result = DL_InterfaceTypeMapping.search(_conn, searchCriteria, parameters);

          List myList = new ArrayList();
          if (result!=null && result.length>0) {
            for(int i=0; i<result.length; i++) {
              myList.add(result[i]);
            }
            // Results are not saved when tab_name is blank, or when the session already holds a
            // non-List value under that name; that attribute is kept and the request forwards to
            // failure with a warning.
            if (tabName == null || tabName.equals("")
                || (request.getSession().getAttribute(tabName) != null
                    && !(request.getSession().getAttribute(tabName) instanceof List))) {
              errors.add("warning", new ActionMessage("search.results.tab_name.empty"));
              saveErrors(request, errors);
              forward = "failure";
            }
            else {
              // add user search to the session
              request.getSession().setAttribute(tabName, myList);
              // total number of matching results, used for paging
              request.setAttribute("resultSize",new Integer(searchCount));
              forward = "success";
            }
          }
          else {
            // no results found
            errors.add("warning", new ActionMessage("search.results.empty"));
            saveErrors(request, errors);
            // A null or empty result leads to not-found with a warning, and no session attribute
            // is changed.
            forward = "not-found";
          }
        }
        else {
          forward = "failure";
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
        }
      }
      catch (SQLException e) {
        // SQL errors from the connection, count or search all become failure. String.valueOf turns
        // a null message into the text null, so the newline replacement cannot fail.
        forward = "failure";
        request.setAttribute("ERROR_ACTION",request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
        // replace \n by spaces to make it readable on JSP page
        request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' ') );
      } finally {
        try{
          if(_conn!=null) {
            // Errors while closing are ignored so they do not change the forward already chosen.
            _conn.close();
          }
        }
        catch (Exception sqlEx) {
          // failures while closing the connection are ignored
        }
      }
    }
    else {
      return actionMapping.findForward("nullSession");
    }
    // Returns the forward set on the path taken: success, not-found, or failure.
    return actionMapping.findForward(forward);
  }
}
