package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ISP;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Deletes one ISP row picked in the inventory tree, in its own transaction.
 */
public class DeleteCommitISPAction extends Action implements ISPConstants
{
	/**
	 * Constructor for the action
	 */
	public DeleteCommitISPAction()
	{
	}

	/**
	 * This method should be overwritten in order to
	 * execute any additional GUI code required
	 * before the delete takes place.
	 * @param con the connection to the datasource
	 * @param request the request from the web application
	 * @param response the response from the web application
	 * @param bean the bean to be deleted from the database
	 * @param formBean the bean containing all GUI parameters
	 */
	public void executeGuiDeletion(Connection con, HttpServletRequest request, HttpServletResponse response, ISP bean, ISPForm formBean) throws Exception
	{
	}

	/**
	 * This method should be overwritten in order to
	 * execute any additional GUI code required
	 * after the delete has taken place.
	 * @param con the connection to the datasource
	 * @param request the request from the web application
	 * @param response the response from the web application
	 * @param bean the bean deleted from the database
	 * @param formBean the bean containing all GUI parameters
	 */
	public void executeGuiPostDeletion(Connection con, HttpServletRequest request, HttpServletResponse response, ISP bean, ISPForm formBean) throws Exception
	{
	}

	/**
	 * Commit the delete of the id received in the Tree
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
	{
		// Without a "user" session attribute nothing is read or deleted.
		if(request.getSession() == null || request.getSession().getAttribute("user") == null){
			return mapping.findForward("nullSession");
		}

		String            target = "failure";
		Connection        con = null;
		String    pk = request.getParameter("_pk_");

		try
		{
			ISPForm formBeanISP = (ISPForm)form;
			getResources(request);
			String    datasource = request.getParameter("datasource");
			// A missing or empty datasource name fails before any connection is opened.
			if (datasource == null || datasource.equals(""))
			{
				target = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
				return mapping.findForward(target);
			}

			DataSource        ds = InventoryTreeServlet.getDatasource(datasource);
    
			if(ds != null)
			{
				con = ds.getConnection();
				// Auto-commit is off so both hooks and the delete are committed together below, or
				// rolled back together.
				con.setAutoCommit(false);
                
				// The "_pk_" request parameter wins; the form's idname is used only when that
				// parameter is missing or empty.
				if (pk == null || pk.equals("")){
					pk = formBeanISP.getIdname();
				}

				ISP beanISP = ISP.findByPrimaryKey(con, pk);
                
				if (beanISP == null)
				{
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
					// Nothing has changed yet; the finally block still closes the connection.
					return mapping.findForward("not-found");
				}

				// Runs while the row still exists; an exception from either hook also undoes the
				// delete.
				executeGuiDeletion(con, request, response, beanISP, formBeanISP);
				beanISP.delete(con);
				executeGuiPostDeletion(con, request, response, beanISP, formBeanISP);
				con.commit();
				// Set only after a successful commit, so the tree reloads.
				request.setAttribute("___refreshTree", "true");
				target = "success";
			}
			else
			{
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
				target = "failure";
			}

		}
		catch(Exception e)
		{
			if (con != null)
			{
				try
				{
					// A failed rollback is ignored so the error forward is still reached.
					con.rollback();
				}
				catch(SQLException rollbackex)
				{
				}
			}
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE","jsp.sql.delete.error");
			// Line breaks become spaces so the exception text stays on one line.
			request.setAttribute("EXCEPTION_MESSAGE",(e.getMessage() != null ? e.getMessage() : e.toString()).replace('\n', ' '));
			target = "error";
		}
		finally
		{
			try
			{
				if (con != null)
				{
					// Close errors are ignored so they cannot replace the chosen target.
					con.close();
				}
			}
			catch(Exception ignoreIt)
			{
			}
		}
		return mapping.findForward(target);
	}
}
