/*
 * Prepares a new MCASTMigrationParam for a creation form. After the session check and the
 * datasource lookup, which opens a connection closed in finally, it reads the id name and turns
 * the maxmigrationjobs text into an int. The bean is then stored as "MCASTMigrationParam" in
 * request and session and the action forwards "success". Error paths set ERROR_ACTION and
 * ERROR_MESSAGE request attributes and forward "failure".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.MCASTMigrationParam;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormMCASTMigrationParamAction extends Action implements MCASTMigrationParamConstants {
	public ActionForward execute(ActionMapping mapping, ActionForm form, 
		HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException {
		
		//Check that the user is in session
		if (request.getSession()==null||request.getSession().getAttribute("user")==null) return mapping.findForward("nullSession");
		
		
		String sLocalForward = "failure";
		
		//Get a DataSource
		DataSource datasource = null;
		Connection connection = null;
		
		try{
			MCASTMigrationParamForm MCASTMigrationParamForm = (MCASTMigrationParamForm) form;
			if(MCASTMigrationParamForm == null)
				MCASTMigrationParamForm = new MCASTMigrationParamForm();
			
			//Load message resources
			getResources(request);
			
			//Get DataSource and connect to the DB
			String sDatasource = request.getParameter("datasource");
			if(sDatasource == null || sDatasource.equals("")){
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				sLocalForward = "failure";
				return mapping.findForward(sLocalForward);
			}
			// An unknown datasource name yields null here and takes the else branch below without
			// opening a connection.
			datasource = InventoryTreeServlet.getDatasource(sDatasource);
			if(datasource != null)
				connection = datasource.getConnection();
			else{
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				sLocalForward = "failure";
				return mapping.findForward(sLocalForward);
			}
			
			String sIdName = MCASTMigrationParamForm.getIdname();
			// Defaults to 20 only when the field is null or empty; text that fails to parse leaves
			// it at 0.
			int nMaxMigrationJobs = 0;
			try{
				// NumberFormat uses the default locale and parses the leading number: in an
				// English locale "35" gives 35, "3.7" gives 3 after intValue, "12abc" gives 12,
				// and "abc" throws ParseException, which is caught below.
				if(MCASTMigrationParamForm.getMaxmigrationjobs()==null || MCASTMigrationParamForm.getMaxmigrationjobs().equals(""))
					nMaxMigrationJobs = 20;
				else
					nMaxMigrationJobs = NumberFormat.getInstance().parse(MCASTMigrationParamForm.getMaxmigrationjobs()).intValue();
			}catch(Exception e){
				//Unparsable value: keep 0
			}
			
			
			
			//Insert values from the form into a MCASTMigrationParam
			MCASTMigrationParam MCASTMigrationParam  = new MCASTMigrationParam();
			MCASTMigrationParam.setIdname(sIdName);
			MCASTMigrationParam.setMaxmigrationjobs(nMaxMigrationJobs);
			
			request.setAttribute("MCASTMigrationParam", MCASTMigrationParam);
			// The request and the session hold the same bean under one key.
			request.getSession().setAttribute("MCASTMigrationParam", MCASTMigrationParam);
			
			sLocalForward = "success";
			
		}catch(SQLException sqle){
			request.setAttribute("ERROR_ACTION",request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
			// A null exception message appears as "null"; line breaks are flattened to spaces.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n',' '));
			
			sLocalForward = "failure";
			
		}finally{
			try{
				if (connection != null) connection.close();

			}catch(Exception e){}
		}
		
		//Forward control to the selected forward
		return (mapping.findForward(sLocalForward));
	}
}
