/*
 * Creates one CRM portal parameters record from a submitted form inside a single transaction.
 * `execute` checks for a logged-in user, resolves the datasource named by the request, copies the
 * id name and the reuse-sites default onto a new bean, then runs the pre-storage hook, stores the
 * bean, runs the post-storage hook and commits. Failures roll back and pass the error key and
 * message to the forwarded page through request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.CRMPortalParameters;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationCommitCRMPortalParametersAction extends Action implements CRMPortalParametersConstants
{
	public ActionForward execute(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) 
			throws IOException,ServletException, ParseException, Exception
	{
		// session check
		if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null))
		{	
			// ======= USER'S INPUT PARAMATERS START===========
		  String forward = "failure";
			DataSource datasource = null;
			Connection connection = null;

			try
			{
				CRMPortalParametersForm creationForm = (CRMPortalParametersForm)form;
			
				getResources(request);

				String dataSourceName = request.getParameter("datasource");
				
				if ((dataSourceName == null) || (dataSourceName.equals("")))
				{
					forward = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					return mapping.findForward(forward);
				}
				datasource = InventoryTreeServlet.getDatasource(dataSourceName);

				if (datasource != null)
				{
					connection = datasource.getConnection();
					// Auto-commit is off so that the store and any hook writes become visible only
					// at the commit below.
					connection.setAutoCommit(false);

					// CRMPortalParameters to create
					CRMPortalParameters portalParameters = new CRMPortalParameters();

					portalParameters.setIdname( creationForm.getIdname() );

					// An absent value defaults to true; otherwise only "true", ignoring case,
					// gives true, so "yes" gives false.
					portalParameters.setReusesitesdefault( creationForm.getReusesitesdefault() == null ? true : new Boolean( creationForm.getReusesitesdefault() ).booleanValue() );
					// ======= USER'S INPUT PARAMATERS END ===========

					// ======= GUI - EXECUTE LOGIC START ===========
					try
					{
						// The pre-storage hook shares the connection; an exception from it skips
						// the store and rolls back.
						this.executeGuiStorage(connection,request,response,portalParameters,creationForm);

						portalParameters.store(connection);	
						
						this.executeGuiPostStorage(connection,request,response,portalParameters,creationForm);
						// The forward is set before the commit, and a failing commit turns it into
						// "error" in the catch below.
						forward = "success";

						connection.commit();

						// The result page receives the stored id name and a flag to refresh the
						// inventory tree.
						request.setAttribute("IDName", "" + portalParameters.getIdname() );
						request.setAttribute("___refreshTree", "true");
					}
					catch(Exception e)		
					{
						String err="";
						// A rollback failure is ignored so that the first exception's message is
						// what gets reported.
						try{ if( connection != null) connection.rollback();}catch(SQLException ex){}
						request.setAttribute("ERROR_ACTION", request.getRequestURI());
						forward = "error";
						request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
						err = e.getMessage();
						if(err==null) err = "null";
						// A null message is reported as "null", with newlines replaced by spaces.
						request.setAttribute("EXCEPTION_MESSAGE", err.replace('\n',' '));
					}
					// ======= GUI - EXECUTE LOGIC END ===========
				}
				else
				{
					// datasource is null
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					forward = "failure";
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				}
			}
			catch(SQLException e)
			{
				// Handles SQL errors from getConnection or setAutoCommit, which lie outside the
				// inner try.
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				forward = "error";
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
			}
			finally
			{
				// Closes the connection on every exit, including the early return for an empty
				// datasource name.
				try { if(connection != null) connection.close(); } catch ( Exception e) {}
			}
			return mapping.findForward(forward);
		}
		else
		{
			return mapping.findForward("nullSession");
		}
			
	}	
	/**
	 * No-op extension point run before store, inside the transaction.
	 */
	public void executeGuiStorage(Connection connection,HttpServletRequest request,HttpServletResponse response,CRMPortalParameters  portalParameters,CRMPortalParametersForm creationForm) throws Exception
	{
	}

	/**
	 * No-op extension point run after store and before commit.
	 */
	public void executeGuiPostStorage(Connection connection,HttpServletRequest request,HttpServletResponse response,CRMPortalParameters  portalParameters,CRMPortalParametersForm creationForm) throws Exception
	{	
	}
}
