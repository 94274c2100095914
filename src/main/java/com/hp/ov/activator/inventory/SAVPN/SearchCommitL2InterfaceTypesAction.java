package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L2InterfaceTypes;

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

public class SearchCommitL2InterfaceTypesAction extends Action implements L2InterfaceTypesConstants {

	/**
	 * Process the input form: runs the inventory search with the given criteria
	 * and directs the user to the appropriate screen
	 * 
	 * @param mapping The mapping we used to select this instance
	 * @param request The servlet request we are processing
	 * @param form The form which may contain user input
	 * @param response The servlet response we are creating
	 * @return The forwarding, which contains the next view to display
	 * 
	 * @throws IOException 
	 * @throws ServletException 
	 * @throws ParseException 
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException {
		if(request.getSession()!=null && request.getSession().getAttribute("user")!=null){
			String forwardName = "failure";
			ActionMessages errors = new ActionMessages();
			Connection connection = null;
			
			// Tables pagination params
			ParamEncoder paramEncoder = new ParamEncoder("elementSearch");
			String displayTag = paramEncoder.encodeParameterName("p");
			int pageSize = 10;
			int pageNumber = 1;
			String pageNumberParam = request.getParameter(displayTag);
			if(pageNumberParam!=null){
				pageNumber = Integer.parseInt(pageNumberParam);
			}
			
			try {
				L2InterfaceTypesForm l2InterfaceTypesForm = (L2InterfaceTypesForm)form;
				getResources(request);
				
				// Getting datasource name from request
				String datasourceName = request.getParameter("datasource");
				if (datasourceName == null || datasourceName.equals("")) {	
					forwardName = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					return(mapping.findForward(forwardName));
				}
				String tabName = request.getParameter("tab_name");
		
				DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);
				if (datasource != null) {
					// Getting connection from datasource
					connection = datasource.getConnection();
				
					L2InterfaceTypes l2InterfaceTypes = new L2InterfaceTypes();
					com.hp.ov.activator.vpn.inventory.L2InterfaceTypes.SearchBean searchBean = l2InterfaceTypes.new SearchBean();
					
					// Copy the non-empty form fields into the search criteria
					if (l2InterfaceTypesForm.getType() != null && !l2InterfaceTypesForm.getType().equals("")) {
						searchBean.setType(l2InterfaceTypesForm.getType());
					}
					
					if (l2InterfaceTypesForm.getDescription() != null && !l2InterfaceTypesForm.getDescription().equals("")) {
						searchBean.setDescription(l2InterfaceTypesForm.getDescription());
					}
					
					int resultSize = L2InterfaceTypes.searchCount(connection, searchBean);
					Map<String, Object> options = new HashMap<String, Object>();
					options.put("starting.index", (pageNumber-1)*pageSize+1);
					options.put("max.number.results", pageSize);
					options.put("advanced", true);
					
					// Exec search
					L2InterfaceTypes[] l2InterfaceTypesArray = L2InterfaceTypes.search(connection, searchBean, options);
					List<L2InterfaceTypes> l2InterfaceTypesList = new ArrayList<L2InterfaceTypes>();
					if(l2InterfaceTypesArray!=null && l2InterfaceTypesArray.length>0){
						for(int i=0; i<l2InterfaceTypesArray.length; i++){
							l2InterfaceTypesList.add(l2InterfaceTypesArray[i]);
						}
						if (tabName!=null && !tabName.equals("")
								&& (request.getSession().getAttribute(tabName) == null
								|| request.getSession().getAttribute(tabName) instanceof List)) {	
							request.getSession().setAttribute(tabName, l2InterfaceTypesList);
							request.setAttribute("resultSize", new Integer(resultSize));
							forwardName="success";
						} else {
							errors.add("warning", new ActionMessage("search.results.tab_name.empty"));
							saveErrors(request, errors);
							forwardName="failure";
						}
					}else{
						// Record that the search found nothing
						errors.add("warning", new ActionMessage("search.results.empty"));
						// Report any errors we have discovered back to the original form
						saveErrors(request, errors);
						forwardName="not-found";
					}
					
				} else {	
					forwardName = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				}
			} catch (SQLException e) {
				forwardName = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
			} finally {
				try {
					if (connection != null) connection.close();
				} catch (Exception e) {
					/* do nothing */
				}
			}
			return mapping.findForward(forwardName);
		}else{
			return(mapping.findForward("nullSession"));
		}
	}
}
