/*
 * Handles a Struts search for element components: it checks that the session holds a user, copies
 * each non-empty field of the submitted form into a search bean, counts all matches, then fetches
 * one page of ten from the datasource named by the request. The page is stored as a List in the
 * session under the tab_name parameter, and the total count goes into the resultSize request
 * attribute. The returned forward name (success, failure, not-found or nullSession) picks the next
 * view. A JDBC connection is opened only after the datasource is found, and the finally block
 * closes it.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.nnmi.dl.inventory.DL_ElementComponent;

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
 * in order to provide a search action for  DL_ElementComponent 
 * objects. 
 */
public class SearchCommitDL_ElementComponentAction extends org.apache.struts.action.Action
 implements DL_ElementComponentConstants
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
		
		// A session without a user attribute stops here, before any page parsing or database work.
		if( (hs == null) || (hs.getAttribute("user") == null)){
			return mapping.findForward("nullSession");
		}
		

		org.apache.struts.action.ActionMessages saveMessages = new org.apache.struts.action.ActionMessages();		
		Connection conn = null;
		
		//Pagination handling
		String paramName = new org.displaytag.util.ParamEncoder("elementSearch").encodeParameterName(org.displaytag.tags.TableTagParameters.PARAMETER_PAGE);
		int pageSize = 10, pageNumber = 1;
		
		// The page number defaults to 1 and is taken from the displaytag page parameter encoded
		// for the elementSearch table when present; a non-numeric value makes parseInt throw
		// NumberFormatException, which is outside the try and leaves execute.
		if (request.getParameter(paramName) != null)
		{
			pageNumber = Integer.parseInt(request.getParameter(paramName));
		}
		try
		{
			// The cast expects Struts to have bound a DL_ElementComponentForm; any other form type
			// throws ClassCastException, which the SQLException handler does not catch.
			DL_ElementComponentForm sForm = (DL_ElementComponentForm)form;
			getResources(request);
			
			
			String ds = request.getParameter("datasource");
			// Returns at once on a null or empty datasource; no connection is open yet, so the
			// finally block has nothing to close.
			if((ds == null) || (ds.equals("")))
			{
				myForward = mapping.findForward("failure");
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
	
				return myForward;
			}
			String tab_name = request.getParameter("tab_name");
			// A null result means the name is unknown and leads to the failure forward with the
			// not-found-in-session message further down.
			javax.sql.DataSource dataSource = com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet.getDatasource(ds);

			
			if (dataSource != null)
			{ 
				conn = dataSource.getConnection();	
						    
				DL_ElementComponent searchParams = new DL_ElementComponent();
				DL_ElementComponent.SearchBean searchBean = searchParams.new SearchBean();
				// Each criterion is set only when its form field is neither null nor empty, so
				// blank fields leave that criterion unset in the bean.
				if (sForm.getEc_id()!=null && !sForm.getEc_id().equals(""))
				{
					searchBean.setEc_id(sForm.getEc_id());
                        	}

				if (sForm.getNnmi_id()!=null && !sForm.getNnmi_id().equals(""))
				{
                                searchBean.setNnmi_id(sForm.getNnmi_id());
                        	}



				
				




				if (sForm.getNe_nnmi_id()!=null && !sForm.getNe_nnmi_id().equals(""))
				{
                                searchBean.setNe_nnmi_id(sForm.getNe_nnmi_id());
                        	}



				
				




				if (sForm.getParentec_id()!=null && !sForm.getParentec_id().equals(""))
				{
                                searchBean.setParentec_id(sForm.getParentec_id());
                        	}



				
				




				if (sForm.getName()!=null && !sForm.getName().equals(""))
				{
                                searchBean.setName(sForm.getName());
                        	}



				
				




				if (sForm.getDescription()!=null && !sForm.getDescription().equals(""))
				{
                                searchBean.setDescription(sForm.getDescription());
                        	}



				
				




				if (sForm.getState()!=null && !sForm.getState().equals(""))
				{
                                searchBean.setState(sForm.getState());
                        	}



				
				




				if (sForm.getEctype()!=null && !sForm.getEctype().equals(""))
				{
                                searchBean.setEctype(sForm.getEctype());
                        	}



				
				




				if (sForm.getType()!=null && !sForm.getType().equals(""))
				{
                                searchBean.setType(sForm.getType());
                        	}



				
				




				if (sForm.getComponentnumber()!=null && !sForm.getComponentnumber().equals(""))
				{
                                searchBean.setComponentnumber(sForm.getComponentnumber());
                        	}



				
				




				if (sForm.getCapacity()!=null && !sForm.getCapacity().equals(""))
				{
                                // Both capacity values are parsed with the default-locale
                                // NumberFormat and truncated by intValue, so "1,234.7" in an
                                // English locale becomes "1234". A second value that is null or
                                // empty is passed unchanged, and unparseable text throws
                                // ParseException out of execute.
                                searchBean.setCapacity((sForm.getCapacity()!=null && !sForm.getCapacity().equals("")) ? "" + java.text.NumberFormat.getInstance().parse(sForm.getCapacity()).intValue() : sForm.getCapacity(),(sForm.getCapacity___()!=null && !sForm.getCapacity___().equals("")) ? "" + java.text.NumberFormat.getInstance().parse(sForm.getCapacity___()).intValue() : sForm.getCapacity___());
                        	}



				
				




				if (sForm.getNnmi_uuid()!=null && !sForm.getNnmi_uuid().equals(""))
				{
                                searchBean.setNnmi_uuid(sForm.getNnmi_uuid());
                        	}



				
				




				if ((sForm.getNnmi_lastupdate()!=null && !sForm.getNnmi_lastupdate().equals("")))
				{
                                // Unlike capacity, the two last-update values go to the bean
                                // exactly as entered, with no number parsing.
                                searchBean.setNnmi_lastupdate(sForm.getNnmi_lastupdate(),sForm.getNnmi_lastupdate___());
                        	}



				
				




				if (sForm.getStatename()!=null && !sForm.getStatename().equals(""))
				{
                                searchBean.setStatename(sForm.getStatename());
                        	}

				//Calculate total number of search results for searchBean
				int searchCount = DL_ElementComponent.searchCount(conn, searchBean);

				java.util.Map params = new java.util.HashMap();
				// The starting index is 1-based: page 3 gives (3 - 1) * 10 + 1 = 21, and at most
				// 10 rows are requested, while searchCount above counted every match.
				params.put("starting.index",new Integer((pageNumber - 1) * pageSize + 1));
				params.put("max.number.results",new Integer(pageSize));
				params.put("advanced",true);
				
				DL_ElementComponent[] result = DL_ElementComponent.search(conn, searchBean, params);
				List arrayResult = new ArrayList();
				
			    // A null or empty array goes to not-found with a search.results.empty warning,
			    // whether or not tab_name was given.
			    if ((result != null) && (result.length > 0))
				{
					for(int i=0 ; i<result.length;i++)
					{
						arrayResult.add(result[i]);
					}	
					// The page is stored only when tab_name is non-empty and the session slot
					// under it is empty or already a List; otherwise a
					// search.results.tab_name.empty warning is saved and failure is returned.
					if ((tab_name != null) && (!tab_name.equals("")) && isResultListKey(request.getSession(), tab_name))
					{	
						request.getSession().setAttribute(tab_name,arrayResult);
						// resultSize holds the total match count, not the at most ten items stored
						// in the session.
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
			// Any SQLException from getConnection, searchCount or search lands here. Newlines in
			// its message become spaces, and a null message becomes the text "null" through
			// String.valueOf.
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
				// The close also runs after the early return in the catch block; any exception
				// while closing is swallowed, so the chosen forward is still returned.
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
		// True when the attribute is absent or already a List. A key holding a String gives false,
		// so that attribute is never overwritten.
		Object current = session.getAttribute(name);
		return (current == null) || (current instanceof List);
	}
}
