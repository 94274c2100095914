/*
 * Handles a Struts search for element type mappings: after checking for a logged-in user, it
 * copies the non-empty id, device model, element type group and element type fields into a search
 * bean. It counts all matches, then fetches one page of ten from the datasource named in the
 * request. The page goes into the session as a List under the tab_name parameter and the total
 * count goes into resultSize. The connection is closed in the finally block on every path that
 * opened it.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.DL_ElementTypeMapping;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This class is an action which extends org.apache.struts.action.Action
 * in order to provide a search action for  DL_ElementTypeMapping 
 * objects. 
 */
public class SearchCommitDL_ElementTypeMappingAction extends org.apache.struts.action.Action
 implements DL_ElementTypeMappingConstants
{
	/**
	 * Execute method that searches the choosen database for
	 * the objects that match the criteria specified by the parameters.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException,java.text.ParseException
	{
		ActionForward myForward;
		HttpSession hs = request.getSession();
		
		// Without a user attribute in the session, nothing is parsed or queried.
		if( (hs == null) || (hs.getAttribute("user") == null)){
			return mapping.findForward("nullSession");
		}
		

		org.apache.struts.action.ActionMessages saveMessages = new org.apache.struts.action.ActionMessages();		
		Connection conn = null;
		
		
		//Pagination handling
		String paramName = new org.displaytag.util.ParamEncoder("elementSearch").encodeParameterName(org.displaytag.tags.TableTagParameters.PARAMETER_PAGE);
		int pageSize = 10, pageNumber = 1;
		
		if (request.getParameter(paramName) != null)
		{
			// A non-numeric page parameter throws NumberFormatException here, outside the try
			// block; an absent one keeps page 1.
			pageNumber = Integer.parseInt(request.getParameter(paramName));
		}
		try
		{
			DL_ElementTypeMappingForm sForm = (DL_ElementTypeMappingForm)form;
			getResources(request);
			
			
			String ds = request.getParameter("datasource");
			// Returns before any connection exists when the datasource parameter is null or empty.
			if((ds == null) || (ds.equals("")))
			{
				myForward = mapping.findForward("failure");
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
	
				return myForward;
			}
			String tab_name = request.getParameter("tab_name");
			javax.sql.DataSource dataSource = com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet.getDatasource(ds);

			
			if (dataSource != null)
			{ 
				conn = dataSource.getConnection();	
						    
				DL_ElementTypeMapping searchParams = new DL_ElementTypeMapping();
				DL_ElementTypeMapping.SearchBean searchBean = searchParams.new SearchBean();
				
				// Each field is copied unchanged and only when neither null nor empty, so a form
				// with every field blank sets no criteria.
				if (sForm.getId()!=null && !sForm.getId().equals(""))
				{
                                searchBean.setId(sForm.getId());
                        	}



				
				




				if (sForm.getDevicemodel()!=null && !sForm.getDevicemodel().equals(""))
				{
                                searchBean.setDevicemodel(sForm.getDevicemodel());
                        	}



				
				




				if (sForm.getElementtypegroup()!=null && !sForm.getElementtypegroup().equals(""))
				{
                                searchBean.setElementtypegroup(sForm.getElementtypegroup());
                        	}



				
				




				if (sForm.getElementtype()!=null && !sForm.getElementtype().equals(""))
				{
                                searchBean.setElementtype(sForm.getElementtype());
                        	}



				
				



				
				//Calculate total number of search results for searchBean
				int searchCount = DL_ElementTypeMapping.searchCount(conn, searchBean);

				java.util.Map params = new java.util.HashMap();
				// For page 4 the 1-based starting index is (4 - 1) * 10 + 1 = 31, with at most 10
				// rows requested.
				params.put("starting.index",new Integer((pageNumber - 1) * pageSize + 1));
				params.put("max.number.results",new Integer(pageSize));
				params.put("advanced",true);
				
				DL_ElementTypeMapping[] result = DL_ElementTypeMapping.search(conn, searchBean, params);
				List arrayResult = new ArrayList();
				
			    // No rows (null or empty array) gives the not-found forward and a
			    // search.results.empty warning.
			    if ((result != null) && (result.length > 0))
				{
					for(int i=0 ; i<result.length;i++)
					{
						arrayResult.add(result[i]);
					}	
					// Stores the page only under a non-empty tab_name whose current session value
					// is absent or a List; any other value stays untouched and the request fails
					// with a warning.
					if ((tab_name != null) && (!tab_name.equals("")) && isResultListKey(request.getSession(), tab_name))
					{	
						request.getSession().setAttribute(tab_name,arrayResult);
						// resultSize is the full match count from searchCount, not the length of
						// the stored page.
						request.setAttribute("resultSize", new Integer(searchCount));
						myForward = mapping.findForward("success");	
					}
					else
					{
						saveMessages.add("warning",new org.apache.struts.action.ActionMessage("search.results.tab_name.empty"));
						this.saveErrors(request,saveMessages);
						myForward = mapping.findForward("failure");
					}
				}
				else
				{
					saveMessages.add("warning",new org.apache.struts.action.ActionMessage("search.results.empty"));
					this.saveErrors(request,saveMessages);
					myForward = mapping.findForward("not-found");
				}
			}
			else
			{
				myForward = mapping.findForward("failure");
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
			}
		}
		catch (SQLException sqle)
		{
			// SQL errors from opening the connection, counting or searching end here, with
			// newlines in the message replaced by spaces.
			myForward = mapping.findForward("failure");
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error" );
			request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(sqle.getMessage()).replace('\n', ' '));
			return myForward;
		}
		finally
		{
			try 
			{
				// Runs after the early return in the catch as well; exceptions thrown by close are
				// ignored.
				if (conn != null) 	conn.close();

			} 
			catch (Exception e) 
			{
			
			}
		}
		
		return myForward;
	}

	private static boolean isResultListKey(HttpSession session, String name)
	{
		// Absent or List-typed attributes count as a usable result slot; anything else does not.
		Object current = session.getAttribute(name);
		return (current == null) || (current instanceof List);
	}
}
