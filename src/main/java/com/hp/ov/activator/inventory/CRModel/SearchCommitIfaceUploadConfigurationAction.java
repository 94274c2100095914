/*
 * Performs a paged search of interface upload configurations for a logged-in user and returns a
 * Struts forward that reports the outcome. The id, demo_mode and message_queue form fields, when
 * non-empty, are copied onto a search bean. A count query then measures the full result, and a
 * page query returns at most ten rows for the requested page. The page is stored as a list in the
 * session under the tab_name parameter, and the total is set on the request. The connection opened
 * from the named datasource is always closed in the finally block, including on early returns.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.common.ifaceupload.IfaceUploadConfiguration;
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
import org.displaytag.tags.TableTagParameters;
import org.displaytag.util.ParamEncoder;

/**
 *  Commit the search of IfaceUploadConfiguration configurations
 */
public class SearchCommitIfaceUploadConfigurationAction extends Action implements IfaceUploadConfigurationConstants {

   /**
    * Make a search of the datatypes 
    */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest req, HttpServletResponse res)
    throws IOException, ServletException, ParseException {
        // No "user" attribute in the session means the nullSession forward, with no database work.
        if ((req.getSession() != null) && (req.getSession().getAttribute("user") != null)) {
            boolean success = true;
            // Kept at "failure" when the datasource lookup returns null, because that branch
            // returns it unchanged.
            String MY_FORWARD = "failure";
			 org.apache.struts.action.ActionMessages errors  = new org.apache.struts.action.ActionMessages();

            Connection   con   	 = null;

            // calculate the current page
            String encId = new ParamEncoder("elementSearch").encodeParameterName(TableTagParameters.PARAMETER_PAGE);
            // Ten rows per page, used both to compute the starting index and as the maximum number
            // of results.
            int pagesize = 10;
            // Page 1 unless the displaytag page parameter for "elementSearch" is present, and that
            // value must be a decimal integer since it is parsed outside the try.
            int currentPage = 1;
            if (req.getParameter(encId) != null)
                currentPage = Integer.parseInt(req.getParameter(encId));



            IfaceUploadConfiguration[] array_result = null;


        try {
                IfaceUploadConfigurationForm f = (IfaceUploadConfigurationForm) form;
                getResources(req);

                // get datasource
                String datasourceName = req.getParameter("datasource");
                // A missing or empty datasource name returns the failure forward at once, and con
                // is still null, so the finally block closes nothing.
                if ((datasourceName == null) || datasourceName.equals("")) {
                    MY_FORWARD = "failure";
                    req.setAttribute("ERROR_ACTION", req.getRequestURI());
                    req.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward(MY_FORWARD);
                }

                // get the tab name if any
                String tabName = req.getParameter("tab_name");

                // Here we must search Elements in the DataBase

                // get the datasource in session

                DataSource dataSource = InventoryTreeServlet.getDatasource(datasourceName);
                if (dataSource != null){

                    // The connection is opened only after the datasource is found, and the finally
                    // block below closes it.
                    con = dataSource.getConnection();

                    // Prepeare the search parameters
                    IfaceUploadConfiguration dataTmp = new  IfaceUploadConfiguration();

                    // A configuration instance is created only because SearchBean, being an inner
                    // class, needs one as its enclosing instance.
                    IfaceUploadConfiguration.SearchBean dataSearchBean = dataTmp.new SearchBean();

                        // Blank or null form values are skipped, so they add no criterion to the
                        // search.
                        if(((f.getId() == null)||(f.getId().equals("")))==false)
                        {
                            dataSearchBean.setId(f.getId());
                        }

                        if(((f.getDemo_mode() == null)||(f.getDemo_mode().equals("")))==false)
                        {
                            dataSearchBean.setDemo_mode(f.getDemo_mode());
                        }

                        if(((f.getMessage_queue() == null)||(f.getMessage_queue().equals("")))==false)
                        {
                            dataSearchBean.setMessage_queue(f.getMessage_queue());
                        }

                    // The total is counted with the same bean before paging, so it covers every
                    // page.
                    int totalResults = IfaceUploadConfiguration.searchCount( con, dataSearchBean);

                    Map<String, Object> options = new HashMap<String, Object>();
                    // For page 4 the starting index is (4 - 1) * 10 + 1 = 31, and at most ten rows
                    // follow.
                    options.put("starting.index",(currentPage - 1)*pagesize + 1);
                    options.put("max.number.results",pagesize);
                    options.put("advanced",true);

                    array_result = IfaceUploadConfiguration.search(con, dataSearchBean,(Map)options);

                    // Put the data into the session
                    ArrayList<IfaceUploadConfiguration> results = new ArrayList<IfaceUploadConfiguration>();
                    // The result array is copied into an ArrayList because only a List is accepted
                    // in the session slot checked below.
                    if((array_result != null) && (array_result.length > 0)) {
                    for(int i=0; i<array_result.length; i++)
                        results.add(array_result[i]);

                    // Storage needs a non-empty tab_name whose session slot is unset or already a
                    // List. Otherwise a warning is saved and the failure forward is returned.
                    if( (tabName != null) && !tabName.equals("")
                            && (req.getSession().getAttribute(tabName) == null
                            || req.getSession().getAttribute(tabName) instanceof List)) {
                            req.getSession().setAttribute(tabName, results);
                            // resultSize is the full match count, for example 23 while this page
                            // shows only rows 21 to 23.
                            req.setAttribute("resultSize",new Integer(totalResults));
                            MY_FORWARD = "success";
                    } else {

                        errors.add("warning",new ActionMessage("search.results.tab_name.empty"));
    				    saveErrors(req, errors);
						MY_FORWARD = "failure";
						return mapping.findForward(MY_FORWARD);
                    }


                    } else {

                        // Put a message in the errors like "No match found"
                        errors.add("warning",new ActionMessage("search.results.empty"));
    					saveErrors(req, errors);
						MY_FORWARD = "not-found";
						return mapping.findForward(MY_FORWARD);
                   
                    }

                } else {
                    // Forward to a jsp page containing an output error message
                    req.setAttribute("ERROR_ACTION", req.getRequestURI());
                    req.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    return mapping.findForward(MY_FORWARD);
                }



            } catch(SQLException e) {
			    // An SQLException clears success, so the failure forward is chosen after the
			    // finally block runs.
			    success = false;
                req.setAttribute("ERROR_ACTION", req.getRequestURI());
                req.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // A null exception message becomes the text "null", and line breaks are replaced
                // by spaces.
                req.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
            } finally {
                // Exceptions from close are swallowed so the forward already chosen is returned.
                try{
                if (con != null)
                    con.close();
                } catch(Exception e){}
            }

            // Only a stored page or a caught SQLException reaches this point, and the flag picks
            // "success" or "failure".
            if (success)
                MY_FORWARD = "success";
            else
                MY_FORWARD = "failure";
            return mapping.findForward(MY_FORWARD);
        }
        else {
            return mapping.findForward("nullSession");
        }
    }

} // end of SearchCommitIfaceUploadConfigurationAction class
