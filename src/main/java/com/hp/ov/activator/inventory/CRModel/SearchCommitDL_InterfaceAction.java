/*
 * Handles a Struts search request for DL_Interface records. It replaces the inherited execute
 * without calling it. It checks for a logged-in session user and reads the displaytag page number
 * and the datasource and tab_name parameters. It copies every non-blank field of DL_InterfaceForm
 * into a DL_Interface SearchBean. On a connection from InventoryTreeServlet it calls searchCount
 * for the total matches and search for one ten-row page. The page is kept in the session under
 * tab_name and the total in the request attribute resultSize. The forward name chosen on each path
 * is success, not-found, failure or nullSession. The connection, once opened, is closed in the
 * finally block.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Interface;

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

/**
 * Accion para buscar elementos del tipo DL_Interface
 */
public class SearchCommitDL_InterfaceAction extends SearchCommitDL_TerminationPointAction implements DL_InterfaceConstants {
  public ActionForward execute(ActionMapping actionMapping,
      ActionForm form,
      HttpServletRequest request,
      HttpServletResponse response) throws IOException, ServletException, ParseException{
    String forward = "failure";
    // Without a user attribute in the session nothing is searched and the nullSession forward is
    // returned.
    if (request.getSession()!=null && request.getSession().getAttribute("user")!=null) {
      ActionMessages errors = new ActionMessages();
      Connection _conn = null;
      // Produces the displaytag-encoded name of the page parameter for the table whose id is
      // elementSearch; reading it lets the action fetch only the page being viewed.
      String paramId = new ParamEncoder("elementSearch").encodeParameterName("p");
      int mPageSize = 10;
      int mPage = 1;
      if (request.getParameter(paramId)!= null) {
        // The page number is 1-based and stays 1 when the parameter is absent; a non-integer value
        // makes Integer.parseInt throw NumberFormatException, which is not caught in this method.
        mPage = Integer.parseInt(request.getParameter(paramId));
      }
      String tabName = null;
      try {

        // Extract attributes we will need
        DL_InterfaceForm mForm = (DL_InterfaceForm) form;
        getResources(request);

        String ds_name = null;
        // read from the request the datasource name
        ds_name = request.getParameter("datasource");
        // An absent or empty datasource name returns failure at once; no connection exists yet, so
        // the finally block has nothing to close.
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
          DL_Interface dlinterface = new DL_Interface();
          // The qualified new is needed because SearchBean is an inner class of DL_Interface and
          // must be tied to an instance.
          DL_Interface.SearchBean searchCriteria = dlinterface.new SearchBean();

          // Every criterion below follows one rule: it is set only when the form value is non-null
          // and not the empty string, so blank form fields call no setter on the SearchBean.
          if (mForm.getNnmi_id()!=null && !mForm.getNnmi_id().equals("")) {
            searchCriteria.setNnmi_id(mForm.getNnmi_id());
          }
          if (mForm.getName()!=null && !mForm.getName().equals("")) {
            searchCriteria.setName(mForm.getName());
          }
          if (mForm.getNe_nnmi_id()!=null && !mForm.getNe_nnmi_id().equals("")) {
            searchCriteria.setNe_nnmi_id(mForm.getNe_nnmi_id());
          }
          if (mForm.getEc_nnmi_id()!=null && !mForm.getEc_nnmi_id().equals("")) {
            searchCriteria.setEc_nnmi_id(mForm.getEc_nnmi_id());
          }
          if (mForm.getState()!=null && !mForm.getState().equals("")) {
            searchCriteria.setState(mForm.getState());
          }
          if (mForm.getStatename()!=null && !mForm.getStatename().equals("")) {
            searchCriteria.setStatename(mForm.getStatename());
          }
          if (mForm.getType()!=null && !mForm.getType().equals("")) {
            searchCriteria.setType(mForm.getType());
          }
          if (mForm.getParentif()!=null && !mForm.getParentif().equals("")) {
            searchCriteria.setParentif(mForm.getParentif());
          }
          if (mForm.getIpaddr()!=null && !mForm.getIpaddr().equals("")) {
            searchCriteria.setIpaddr(mForm.getIpaddr());
          }
          if (mForm.getSubtype()!=null && !mForm.getSubtype().equals("")) {
            searchCriteria.setSubtype(mForm.getSubtype());
          }
          if (mForm.getEncapsulation()!=null && !mForm.getEncapsulation().equals("")) {
            searchCriteria.setEncapsulation(mForm.getEncapsulation());
          }
          if (mForm.getDescription()!=null && !mForm.getDescription().equals("")) {
            searchCriteria.setDescription(mForm.getDescription());
          }

          // These criteria are copied as the form returns them; no conversion or range check is
          // done here.
          if (mForm.getIfindex()!=null && !mForm.getIfindex().equals("")) {
            searchCriteria.setIfindex(mForm.getIfindex());
          }
          if (mForm.getActivationstate()!=null && !mForm.getActivationstate().equals("")) {
            searchCriteria.setActivationstate(mForm.getActivationstate());
          }
          if (mForm.getUsagestate()!=null && !mForm.getUsagestate().equals("")) {
            searchCriteria.setUsagestate(mForm.getUsagestate());
          }
          if (mForm.getVlanid()!=null && !mForm.getVlanid().equals("")) {
            searchCriteria.setVlanid(mForm.getVlanid());
          }
          if (mForm.getVlanmode()!=null && !mForm.getVlanmode().equals("")) {
            searchCriteria.setVlanmode(mForm.getVlanmode());
          }
          if (mForm.getDlci()!=null && !mForm.getDlci().equals("")) {
            searchCriteria.setDlci(mForm.getDlci());
          }
          if (mForm.getTimeslots()!=null && !mForm.getTimeslots().equals("")) {
            searchCriteria.setTimeslots(mForm.getTimeslots());
          }
          if (mForm.getNumberofslots()!=null && !mForm.getNumberofslots().equals("")) {
            searchCriteria.setNumberofslots(mForm.getNumberofslots());
          }

          if (mForm.getBandwidth()!=null && !mForm.getBandwidth().equals("")) {
            searchCriteria.setBandwidth(mForm.getBandwidth());
          }
          if (mForm.getLmitype()!=null && !mForm.getLmitype().equals("")) {
            searchCriteria.setLmitype(mForm.getLmitype());
          }
          if (mForm.getIntftype()!=null && !mForm.getIntftype().equals("")) {
            searchCriteria.setIntftype(mForm.getIntftype());
          }

          if (mForm.getBundlekey()!=null && !mForm.getBundlekey().equals("")) {
            searchCriteria.setBundlekey(mForm.getBundlekey());
          }
          if (mForm.getBundleid()!=null && !mForm.getBundleid().equals("")) {
            searchCriteria.setBundleid(mForm.getBundleid());
          }
          if (mForm.getNnmi_uuid()!=null && !mForm.getNnmi_uuid().equals("")) {
            searchCriteria.setNnmi_uuid(mForm.getNnmi_uuid());
          }
          if (mForm.getNnmi_lastupdate()!=null && !mForm.getNnmi_lastupdate().equals("")) {
            // Unlike the other criteria, this setter takes two values: the last-update value and
            // the form's Nnmi_lastupdate___ field, which is passed only when the first is
            // non-blank.
            searchCriteria.setNnmi_lastupdate(mForm.getNnmi_lastupdate(), mForm.getNnmi_lastupdate___());
          }

          //we get the max searchCount
          int searchCount = DL_Interface.searchCount(_conn, searchCriteria);

          Map parameters = new HashMap();
          // Index of the first row of the page, counted from 1: page 2 gives (2-1)*10+1 = 11, and
          // with max.number.results 10 the search returns rows 11 to 20.
          int startIndex=(mPage-1)*mPageSize+1;
          parameters.put("starting.index", startIndex);
          parameters.put("max.number.results", mPageSize);
          parameters.put("advanced", true);

          DL_Interface[] result = DL_Interface.search(_conn, searchCriteria, parameters);

          List myList = new ArrayList();
          if (result!=null && result.length>0) {
            for(int i=0; i<result.length; i++) {
              myList.add(result[i]);
            }
            // Storing is refused when tab_name is null or empty, or when the session already holds
            // a value under that name that is not a List. A non-List attribute is therefore never
            // replaced, and the request ends in failure with a warning.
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
            // A null or zero-length result array forwards to not-found with a warning, and the
            // session list kept under tab_name is left untouched.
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
        // Any SQLException from getting the connection, counting or searching is reported as
        // failure. String.valueOf turns a null message into the text null before the newline
        // replacement, so that call cannot hit null.
        forward = "failure";
        request.setAttribute("ERROR_ACTION",request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
        // replace \n by spaces to make it readable on JSP page
        request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' ') );
      } finally {
        try{
          if(_conn!=null) {
            // An exception thrown while closing is caught and dropped, so it cannot replace the
            // forward chosen above.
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
    // Returns the forward set on the path taken: success, not-found, or failure for a missing
    // datasource or a SQL error.
    return actionMapping.findForward(forward);
  }
}
