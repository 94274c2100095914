/*
 * Struts action that rewrites the stored EXP class mappings from one form post. It first turns the
 * numbered request parameters into a list in which position i is both the row index and the
 * primary key, holding null for incomplete rows. In one transaction it then deletes, inserts or
 * updates the stored mapping for each index, and commits or rolls back the whole set.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.EXPMapping;

import java.sql.Connection;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateCommitEXPMappingAction extends Action implements EXPMappingConstants
{
	public ActionForward execute
	(
		ActionMapping mapping,
		ActionForm    form,
		HttpServletRequest  request,
		HttpServletResponse response
	)
	throws java.io.IOException, javax.servlet.ServletException,
		   java.text.ParseException, Exception
	{
		if ( (request.getSession() == null) || (request.getSession().getAttribute("user") == null) )
			return mapping.findForward("nullSession");

		ActionForward actionForward = null;    
		String     forwardName      = "failure";
		Connection connection       = null;
		DataSource datasource       = null;
		
		String classCountS = request.getParameter("classCount");
		int classCount = 0;
		// A missing or non-numeric classCount stays 0 through the caught NumberFormatException, so
		// no rows are read.
		try { classCount = Integer.parseInt(classCountS); }
		catch (NumberFormatException ex){ // not valid number
	                                      }
		// every class row is submitted with its own fields, so the count cannot exceed the parameters sent
		classCount = Math.max(0, Math.min(classCount, request.getParameterMap().size()));
		// After clamping, a classCount of 50 with 20 request parameters reads 20 rows, and -3
		// reads none.
		java.util.List expList = new ArrayList(classCount);
		for (int i = 0; i < classCount; i++) {
	        
			// Row i arrives as classi plus the suffixes exp, dscp, plp and queueName, for example
			// class0, class0exp and class0dscp.
			String exp = request.getParameter("class" + i);
			String type_exp = request.getParameter("class" + i + "exp");
			String type_dscp = request.getParameter("class" + i + "dscp");
			String type_plp = request.getParameter("class" + i + "plp");
			String type_queueName = request.getParameter("class" + i + "queueName");
			// A row missing its class, exp or dscp value gets a null placeholder so that later
			// rows keep index i; plp and queueName may be blank.
			if (isEmpty(type_exp) || isEmpty(exp) || isEmpty(type_dscp)) {
				expList.add(null);
				continue;
			}
	        
			// The row index becomes the key as text: 0, 1, 2 and so on.
			EXPMapping expMapping = new EXPMapping(String.valueOf(i), exp, type_exp, type_dscp, type_plp, type_queueName);
	        
			expList.add(expMapping);
		}
		try
		{
			getResources(request);
			//  Datasource Name
			String dsName = request.getParameter("datasource");
	
			if ( (dsName == null) || dsName.equals("") )
			{
				forwardName = "failure";
				request.setAttribute("ERROR_ACTION",  request.getRequestURI() );
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward("failure");
			}
	
			// Get Datasource
			datasource = InventoryTreeServlet.getDatasource(dsName);
			// if datasource in session is null, it should'nt be proceed
			if (datasource != null)
			{
				connection = datasource.getConnection();
				
				connection.setAutoCommit(false);
				// Only keys 0 to classCount-1 are visited, so stored mappings with higher keys are
				// left as they are.
				for (int i = 0; i < expList.size(); i++) {

					EXPMapping map = (EXPMapping) expList.get(i);

					EXPMapping oldMap = EXPMapping.findByPrimaryKey(connection, String.valueOf(i));
					// A null entry deletes the stored mapping at that key, if there is one.
					if (map == null) {
						if (oldMap != null)
							oldMap.delete(connection);
					} else if (oldMap == null) {
						// For a new key, a stored mapping with the same class name, which must sit
						// under another key, is deleted before the new one is stored.
						EXPMapping sameClassMap = EXPMapping.findByClassname(connection, map.getClassname());
						if (sameClassMap != null) {
							sameClassMap.delete(connection);
							map.store(connection);
						} else {
							map.store(connection);
						}
					} else {
						// An existing key is overwritten with the submitted values.
						map.update(connection);
					}
				}
				connection.commit();
				request.setAttribute("___refreshTree", "true");
				forwardName = "success";
			}
			else
			{
				forwardName = "failure";
				request.setAttribute("ERROR_ACTION",  request.getRequestURI() );
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage" );
			}
		}
		catch (java.sql.SQLException e1)
		{
			// Undoes the rows already applied; a failed rollback is ignored so the SQL error is
			// still reported.
			try{ if (connection != null) connection.rollback(); } catch (Exception e) {}
			request.setAttribute("ERROR_ACTION",  request.getRequestURI() );
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error" );
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e1.getMessage()).replace('\n',' ')); 
			forwardName = "error";
		}
		finally
		{
			try{ if (connection != null) connection.close(); } catch (Exception e) {}
		}

		actionForward = mapping.findForward(forwardName);
		return actionForward;
	}



	/** The following method may be changed by final GUI developer to add additional logic
	 */
	public void executeGuiUpdate
	(
		Connection          conn,
		HttpServletRequest  request,
		HttpServletResponse response,
		EXPMapping   bean,
		EXPMappingForm formbean
	)
	throws Exception
	{
		return;
	}


	/** The following method may be changed by final GUI developer to add additional logic
	 */
	public void executeGuiPostUpdate
	(
		Connection          conn,
		HttpServletRequest  request,
		HttpServletResponse response,
		EXPMapping   bean,
		EXPMappingForm formbean
	)
	throws Exception
	{
		return;
	}
	
	/**
	 * Null, empty and whitespace-only text, such as three spaces, all count as empty.
	 */
	private boolean isEmpty(String text) {
		if (text == null)
			return true;
		if ("".equals(text))
			return true;
		if ("".equals(text.trim()))
			return true;
		return false;
	}
}
