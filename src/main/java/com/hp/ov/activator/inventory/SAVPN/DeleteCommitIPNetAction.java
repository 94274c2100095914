package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.IPNet;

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
 * Deletes one IPNet row picked in the inventory tree, in its own transaction.
 */
public class DeleteCommitIPNetAction extends Action implements IPNetConstants
{
	/**
	 * Constructor for the action
	 */
	public DeleteCommitIPNetAction()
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
	public void executeGuiDeletion(Connection con, HttpServletRequest request, HttpServletResponse response, IPNet bean, IPNetForm formBean) throws Exception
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
	public void executeGuiPostDeletion(Connection con, HttpServletRequest request, HttpServletResponse response, IPNet bean, IPNetForm formBean) throws Exception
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
			IPNetForm formBeanIPNet = (IPNetForm)form;
			getResources(request);
			String    datasource = request.getParameter("datasource");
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
				// Auto-commit is off so both hooks and the delete take effect together at the
				// commit below, or not at all.
				con.setAutoCommit(false);
                
				// The "_pk_" request parameter wins; the form's IP net address is used only when
				// that parameter is missing or empty.
				if (pk == null || pk.equals("")){
					pk = formBeanIPNet.getIpnetaddr();
				}

				IPNet beanIPNet = IPNet.findByPrimaryKey(con, pk);
                
				if (beanIPNet == null)
				{
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
					// Nothing has changed yet; the finally block still closes the connection.
					return mapping.findForward("not-found");
				}

				// Runs while the row still exists; an exception from either hook also undoes the
				// delete.
				executeGuiDeletion(con, request, response, beanIPNet, formBeanIPNet);
				beanIPNet.delete(con);
				executeGuiPostDeletion(con, request, response, beanIPNet, formBeanIPNet);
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
			request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e.getMessage()).replace('\n', ' '));
			target = "error";
		}
		finally
		{
			try
			{
				if (con != null)
				{
					// Close errors are ignored so they cannot replace the target already chosen.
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
