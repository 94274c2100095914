/*
 * Saves edits to an existing deactivation mapping posted from a Struts form. execute checks for a
 * session user, resolves the requested data source, loads the record by key and compares the
 * posted hash with one computed from it. It then copies the activation and deactivation names onto
 * the record and runs the two hook methods around the update, all in one transaction. Outcomes go
 * back as request attributes plus a named forward, and the connection is closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.DeactivationMapping;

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

/** Action class used for saving an existing DeactivationMapping
*/

public class UpdateCommitDeactivationMappingAction extends Action implements DeactivationMappingConstants
{

	/**
	 * Forwards used: nullSession, failure for a missing or unknown data source, not-found, error
	 * for a hash mismatch or SQL failure, and success. A missing or non-numeric __HASH_CODE makes
	 * parseInt throw, and that exception is not caught here.
	 */
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
					  HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse)
	        throws IOException, ServletException, ParseException, Exception
	{

		DeactivationMappingForm formBeanDeactivationMapping = null;
		DeactivationMapping beanDeactivationMapping = null;
		String pk = null;
		int hashcodeValue1 = 0;
		int hashcodeValue2 = 0;
		String destination = "failure";
		DataSource dataSource = null; //Datasource object
		Connection con = null;
		if ((httpServletRequest.getSession() != null) && (httpServletRequest.getSession().getAttribute("user") != null))
		{
			try
			{
				formBeanDeactivationMapping = ( DeactivationMappingForm ) actionForm;
				getResources ( httpServletRequest );
				String datasource     = httpServletRequest.getParameter("datasource");
				if (datasource == null || datasource.equals(""))
        {
				  destination = "failure";
          httpServletRequest.setAttribute("ERROR_ACTION", httpServletRequest.getRequestURI());
          httpServletRequest.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
        	return actionMapping.findForward ( destination );
        }
	      dataSource = InventoryTreeServlet.getDatasource(datasource);
	      if (dataSource == null)
	      {
	          httpServletRequest.setAttribute("ERROR_ACTION", httpServletRequest.getRequestURI());
	          httpServletRequest.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
	          return actionMapping.findForward ( "failure" );
	      }

				con = dataSource.getConnection();
				// With auto-commit off, the hooks and the update commit or roll back together.
				con.setAutoCommit( false );

				pk = httpServletRequest.getParameter("_pk_");
				String hashCode = httpServletRequest.getParameter("__HASH_CODE");
				if (pk == null || pk.equals(""))
				{
					// Without a _pk_ parameter, the form's activation name serves as the lookup
					// key.
					pk = formBeanDeactivationMapping.getActivationname();
				}

				beanDeactivationMapping = DeactivationMapping.findByPrimaryKey ( con, pk );
				hashcodeValue1 = ActivatorUtils.calculateHashValue(beanDeactivationMapping);
				hashcodeValue2 = ActivatorUtils.calculateHashValue(beanDeactivationMapping);
				// A null record skips parseInt and goes to not-found. Otherwise the posted
				// __HASH_CODE must equal the hash of the loaded record, or the hashcodeerror
				// branch runs.
				if (beanDeactivationMapping == null || (Integer.parseInt(hashCode) == hashcodeValue1)
					 || (Integer.parseInt(hashCode) == hashcodeValue2))
				{
					if (beanDeactivationMapping != null)
					{
						// The activation name is overwritten as well, so the stored key can differ
						// from the value used for the lookup.
						beanDeactivationMapping.setActivationname(formBeanDeactivationMapping.getActivationname());
						beanDeactivationMapping.setDeactivationname(formBeanDeactivationMapping.getDeactivationname());
						try
						{
							// The order is pre-update hook, update, post-update hook, then commit.
							// The hooks get the same connection, so their database work joins the
							// same transaction. An exception from any step rolls all of it back
							// and puts the message in EXCEPTION_MESSAGE.
							executeGuiUpdate ( con, httpServletRequest, httpServletResponse, beanDeactivationMapping, formBeanDeactivationMapping );
							beanDeactivationMapping.update ( con );
							executeGuiPostUpdate ( con, httpServletRequest, httpServletResponse, beanDeactivationMapping, formBeanDeactivationMapping );
							con.commit();
						}
						catch (Exception e)
						{
							if (con != null) try { con.rollback(); } catch (SQLException e2) { }
							httpServletRequest.setAttribute("ERROR_ACTION", httpServletRequest.getRequestURI());
							httpServletRequest.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");

							String msg = e.getMessage();
							if ( msg == null )
							{
								msg = "null";
							}
							httpServletRequest.setAttribute("EXCEPTION_MESSAGE",msg.replace('\n',' '));
							destination = "error";
	                        return actionMapping.findForward ( destination );	
						}
						// Only the activation name is handed to the success view, along with
						// ___refreshTree.
						httpServletRequest.setAttribute("activationName", "" + beanDeactivationMapping.getActivationname());
						httpServletRequest.setAttribute("___refreshTree", "true");
						destination = "success";
						return actionMapping.findForward ( destination );
					}
					else
					{
						httpServletRequest.setAttribute("ERROR_ACTION", httpServletRequest.getRequestURI());
						httpServletRequest.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
						return actionMapping.findForward ( "not-found" );
					}
				}
				else
				{
					httpServletRequest.setAttribute("ERROR_ACTION", httpServletRequest.getRequestURI());
					httpServletRequest.setAttribute("ERROR_MESSAGE","jsp.sql.updatecommit.hashcodeerror");
					destination = "error";
					return actionMapping.findForward ( destination );					
				}
			}
			catch ( SQLException sqle )
			{
				// SQLExceptions from the connection or the lookup end here and fall through to the
				// final return with error. String.valueOf guards against a null message.
				httpServletRequest.setAttribute("ERROR_ACTION", httpServletRequest.getRequestURI());
				httpServletRequest.setAttribute("ERROR_MESSAGE","jsp.sql.update.error");
				httpServletRequest.setAttribute("EXCEPTION_MESSAGE",String.valueOf(sqle.getMessage()).replace('\n',' '));
				destination = "error";
			}
			finally 
			{
				// Runs after each return inside try, so an open connection is closed on every
				// path; errors from close are ignored.
				try { if (con != null) con.close(); } catch (Exception ignoreIt) { }
			}
		}
		else
		{
			destination = "nullSession";
		}
		return actionMapping.findForward ( destination );
	}

	/**
	 * Use this method to add custom code before updating an instance of DeactivationMapping.
	 * It will be called after attributes are read from the HTML form but before
	 * the actual update in the database.
	 * You may modify DeactivationMapping and DeactivationMappingForm fields here
	*/
	public void executeGuiUpdate(Connection con, HttpServletRequest request, HttpServletResponse response, DeactivationMapping bean, DeactivationMappingForm formBean) throws Exception
	{	
	}

	/**
	 * Use this method to add custom code after updating an instance of DeactivationMapping.
	 * It will be called after the update in the database and before the commit.
	 * Put here any other database related action
	*/
	public void executeGuiPostUpdate(Connection con, HttpServletRequest request, HttpServletResponse response, DeactivationMapping bean, DeactivationMappingForm formBean) throws Exception
	{		
	}
	
}
