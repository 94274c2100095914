package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Network;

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

/**
 * Struts action that runs a paged DL_Network search from the form criteria and keeps one page of
 * results in the session under the requested tab.
 */
public class  SearchCommitDL_NetworkAction extends Action 
implements DL_NetworkConstants
{
	
	/**
	* Execute the search for the bean DL_Network.
	* @param mapping - The ActionMapping used to select this instance.
	* @param form - The ActionForm bean populated with the search criteria.
	* @param request - The HTTP Request we are processing.
	* @param response - The HTTP Response we are processing.
	*/
	public ActionForward execute(ActionMapping mapping,
								ActionForm form,
								HttpServletRequest request,
								HttpServletResponse response)
	
	throws IOException,ServletException, ParseException
	{
		// check if user is still logged on
		HttpSession session = request.getSession();
		// getSession() creates a session when none exists, so a missing "user" attribute is what
		// marks an expired login.
		if ((session == null) || (session.getAttribute("user") == null))
			{
				return (mapping.findForward("nullSession"));
			}
			
		String forwardName = "failure";
		
		//Creating object to contain messages to save 
		ActionMessages messages = new ActionMessages();
		
		Connection connection = null;
		
		boolean isToSaveElementToSession = false;
		
		/**
		 * Current page parameter, encoded by display tag for the "elementSearch" table.
		 */
		ParamEncoder paramEncoder = new ParamEncoder("elementSearch");
		String param = paramEncoder.encodeParameterName("p");
		int pageSize = 10; /* default */
		int currentPage = 1; 
		if(request.getParameter(param) != null){
			// A non-numeric page value throws NumberFormatException here, before the try block, so
			// no connection is open yet and no error attributes are set.
			currentPage = Integer.parseInt(request.getParameter(param));
		}
		
 
		try
		{
			
			DL_NetworkForm searchForm = (DL_NetworkForm)form;
			getResources(request);

			String dataSourceName = request.getParameter("datasource");
			if ((dataSourceName == null) || (dataSourceName.equals("")))
			{
				forwardName = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(forwardName);
			}
	
			String tabName = request.getParameter("tab_name");
			if ((tabName == null) || tabName.equals(""))
				isToSaveElementToSession = false;
			else
			{
				// a tab holds the result list of a previous search, or nothing yet
				Object tabContent = session.getAttribute(tabName);
				// Results may replace only a tab that is empty or already holds a result list, so
				// any other session attribute with the same name is left alone.
				isToSaveElementToSession = (tabContent == null) || (tabContent instanceof List);
			}


			DataSource ds = InventoryTreeServlet.getDatasource(dataSourceName); 

			if (ds != null)
			{
				// The finally block closes this connection whatever forward is chosen.
				connection = ds.getConnection();
			}
			else
			{
				forwardName = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				return mapping.findForward(forwardName);
			}

			DL_Network element = new DL_Network();
			int resultSizeInt = 0;
			DL_Network.SearchBean searchBean = element.new SearchBean();
			
			// Blank form fields are skipped so they add no criterion to the search.
			if (searchForm.getId() != null && !searchForm.getId().equals(""))
			{
				searchBean.setId(searchForm.getId());
			}
			if (searchForm.getFinalid() != null && !searchForm.getFinalid().equals(""))
			{
				searchBean.setFinalid(searchForm.getFinalid());
			}
			if (searchForm.getName() != null && !searchForm.getName().equals(""))
			{
				searchBean.setName(searchForm.getName());
			}
			if (searchForm.getStatename() != null && !searchForm.getStatename().equals(""))
			{
				searchBean.setStatename(searchForm.getStatename());
			}
 
			// The count covers every match, while the search below returns one page only; the
			// total reaches the page as "resultSize" for paging.
			resultSizeInt = DL_Network.searchCount(connection, searchBean);
			Map criteria = new HashMap();
			// The starting index is 1-based: page 1 starts at 1, and page 3 starts at (3-1)*10+1 =
			// 21.
			criteria.put("starting.index",(currentPage-1)*pageSize + 1);
			criteria.put("max.number.results",pageSize);
			criteria.put("advanced", true);
			DL_Network[] searchResult = DL_Network.search(connection, searchBean,criteria);

			List elements = new ArrayList();
			if (searchResult != null && searchResult.length > 0)
			{
				for (int i=0; i < searchResult.length; i++)
				{
					elements.add(searchResult[i]);
				}
				//if a tab is missing we should not change the active tab. 
				if (isToSaveElementToSession){
					session.setAttribute(tabName, elements);
					request.setAttribute("resultSize", new Integer(resultSizeInt));
					forwardName = "success";
				}
				else{
					// Matches were found but there is no usable tab to hold them, so they are
					// dropped and a warning is shown instead.
					messages.add("warning", new ActionMessage("search.results.tab_name.empty"));
					// Report any messages we have discovered back to the requesting JSP
					saveErrors(request, messages);
					forwardName = "failure";
				}
				
			}
			else
			{
				messages.add("warning", new ActionMessage("search.results.empty"));
				// Report any messages we have discovered back to the requesting JSP
				saveErrors(request, messages);
				forwardName = "not-found";
			}					

		}
		catch (SQLException sqle)
		{
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// Newlines are replaced so the database message shows on one line in the error page.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n',' '));
			forwardName = "failure";
		}
		finally
		{
			try
			{
				// An error while closing is ignored so it cannot replace the forward already
				// chosen.
				if (connection != null) 
					connection.close();
			} catch (Exception e){}
		}
		return (mapping.findForward(forwardName));
	}
}
