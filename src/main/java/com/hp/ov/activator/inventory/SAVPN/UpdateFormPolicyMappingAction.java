/*
 * Loads one policy mapping row for an update form and merges it with the values the user
 * submitted. The request must carry a logged-in user and a datasource name. The row key comes from
 * the _pk_ parameter or, failing that, from the form's tclassname and profilename. The loaded
 * bean's hash is stored under __HASH_CODE before any form value is applied. For each field, a
 * non-empty form value overrides the stored one, and the merged value is written to both bean and
 * form. The bean is then exposed in request and session under "PolicyMapping" before forwarding.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.PolicyMapping;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * update form jsp methods for the PolicyMapping bean
 */
public class UpdateFormPolicyMappingAction extends Action implements PolicyMappingConstants
{
	/**
	 * Returns one of the forwards nullSession, failure, not-found or success. Only SQLException is
	 * caught here; any other exception, such as a failed cast of the form, propagates to Struts,
	 * though the finally block still closes any connection already taken.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
		HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException, ParseException
	{
		HttpSession session = request.getSession();
		// getSession() creates a session when none exists, so in practice the missing "user"
		// attribute is what sends a caller to nullSession.
		if (session == null || session.getAttribute("user") == null)
		{
			return mapping.findForward("nullSession");
		}

		String result = "success";
		Connection connection = null;
		// An explicit _pk_ parameter takes precedence over the key fields in the form.
		String primaryKey = request.getParameter("_pk_");

		try
		{
			PolicyMappingForm policyMappingForm = (PolicyMappingForm) form;
			getResources(request);
			PolicyMapping policyMapping = null;

			//If the datasource name is null or is empty, forward to the jsp file with an error message
			String datasourceName = request.getParameter("datasource");
			if(datasourceName == null || datasourceName.equals("") )
			{
				request.setAttribute("ERROR_ACTION", request.getRequestURI() );
				request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
				return mapping.findForward("failure");
			}
			else
			{
				DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
				if(ds != null)
				{
					//get a sql connection from the pool
					connection = ds.getConnection();
					// Composite key example: tclassname "Gold" and profilename "P1" give
					// "Gold||P1". A null getter would be concatenated as the text "null", and the
					// lookup would then simply find no row.
					if((primaryKey == null) || (primaryKey.equals("")))
					{
						// no key given: build it from the form's key fields
						primaryKey =
									policyMappingForm.getTclassname() +
												"||" + 
									policyMappingForm.getProfilename();
					}
					policyMapping = PolicyMapping.findByPrimaryKey(connection, primaryKey);
					// The hash is taken from the bean exactly as read from the database, because
					// the form overlay below has not run yet.
					request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(policyMapping)));
				}
				else
				{
					request.setAttribute("ERROR_ACTION", request.getRequestURI() );
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
					return mapping.findForward("failure");
				}
			}

			//if row is not found, forward to a error page
			if( null == policyMapping )
			{
				//forward to error page with a not found error message here..
				request.setAttribute("ERROR_ACTION", request.getRequestURI() );
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				// This early return and the ones above still pass through the finally block, so
				// the pooled connection is released on these paths too.
				return mapping.findForward("not-found");
			} 

			// These stored values serve as the defaults that the form values below may replace.
			String tclassname = policyMapping.getTclassname();
			String profilename = policyMapping.getProfilename();
			String exp = policyMapping.getExp();
			String dscp = policyMapping.getDscp();
			String percentage = policyMapping.getPercentage();
			String position = policyMapping.getPosition();
			String plp = policyMapping.getPlp();
			String queuename = policyMapping.getQueuename();
			String cosname = policyMapping.getCosname();


			try
			{
				// The same rule applies to every field: the form value wins only if it is non-null
				// and non-empty. For example, a form exp of "" with stored exp "3" keeps "3". Any
				// exception from the getter is ignored, so the stored value survives.
				tclassname = 
				(
					(
						policyMappingForm.getTclassname()
						!= null) 
						&& (!policyMappingForm.getTclassname().equals(""))
				)
				? policyMappingForm.getTclassname() :
				tclassname;
 
			}
			catch (Exception e)
			{
				//do nothing, keep the stored tclassname value
			}

    		try
			{
				profilename = 
				(
					(
						policyMappingForm.getProfilename()
						!= null) 
						&& (!policyMappingForm.getProfilename().equals(""))
				)
				? policyMappingForm.getProfilename() :
				profilename;
 
			}
			catch (Exception e)
			{
				//do nothing, keep the stored profilename value
			}

    		try
			{
				exp = 
				(
					(
						policyMappingForm.getExp()
						!= null) 
						&& (!policyMappingForm.getExp().equals(""))
				)
				? policyMappingForm.getExp() :
				exp;
 
			}
			catch (Exception e)
			{
				//do nothing, keep the stored exp value
			}

    		try
			{
				dscp = 
				(
					(
						policyMappingForm.getDscp()
						!= null) 
						&& (!policyMappingForm.getDscp().equals(""))
				)
				? policyMappingForm.getDscp() :
				dscp;
 
			}
			catch (Exception e)
			{
				//do nothing, keep the stored dscp value
			}

    		try
			{
				percentage = 
				(
					(
						policyMappingForm.getPercentage()
						!= null) 
						&& (!policyMappingForm.getPercentage().equals(""))
				)
				? policyMappingForm.getPercentage() :
				percentage;
 
			}
			catch (Exception e)
			{
				//do nothing, keep the stored percentage value
			}

    		try
			{
				position = 
				(
					(
						policyMappingForm.getPosition()
						!= null) 
						&& (!policyMappingForm.getPosition().equals(""))
				)
				? policyMappingForm.getPosition() :
				position;
 
			}
			catch (Exception e)
			{
				//do nothing, keep the stored position value
			}

    		try
			{
				plp = 
				(
					(
						policyMappingForm.getPlp()
						!= null) 
						&& (!policyMappingForm.getPlp().equals(""))
				)
				? policyMappingForm.getPlp() :
				plp;
 
			}
			catch (Exception e)
			{
				//do nothing, keep the stored plp value
			}

    		try
			{
				queuename = 
				(
					(
						policyMappingForm.getQueuename()
						!= null) 
						&& (!policyMappingForm.getQueuename().equals(""))
				)
				? policyMappingForm.getQueuename() :
				queuename;
 
			}
			catch (Exception e)
			{
				//do nothing, keep the stored queuename value
			}

    		try
			{
				cosname = 
				(
					(
						policyMappingForm.getCosname()
						!= null) 
						&& (!policyMappingForm.getCosname().equals(""))
				)
				? policyMappingForm.getCosname() :
				cosname;
 
			}
			catch (Exception e)
			{
				//do nothing, keep the stored cosname value
			}



			// Every merged value goes to both the bean and the form, so the JSP shows what the
			// bean now holds. A null value is written as null rather than as the text "null".
			policyMapping.setTclassname(tclassname);
			if(tclassname != null)
			{
				policyMappingForm.setTclassname(tclassname + "");
			}
			else
			{
				policyMappingForm.setTclassname(null);
			 }

			policyMapping.setProfilename(profilename);
			if(profilename != null)
			{
				policyMappingForm.setProfilename(profilename + "");
			}
			else
			{
				policyMappingForm.setProfilename(null);
			 }

			policyMapping.setExp(exp);
			if(exp != null)
			{
				policyMappingForm.setExp(exp + "");
			}
			else
			{
				policyMappingForm.setExp(null);
			 }

			policyMapping.setDscp(dscp);
			if(dscp != null)
			{
				policyMappingForm.setDscp(dscp + "");
			}
			else
			{
				policyMappingForm.setDscp(null);
			 }

			policyMapping.setPercentage(percentage);
			if(percentage != null)
			{
				policyMappingForm.setPercentage(percentage + "");
			}
			else
			{
				policyMappingForm.setPercentage(null);
			 }

			policyMapping.setPosition(position);
			if(position != null)
			{
				policyMappingForm.setPosition(position + "");
			}
			else
			{
				policyMappingForm.setPosition(null);
			 }

			policyMapping.setPlp(plp);
			if(plp != null)
			{
				policyMappingForm.setPlp(plp + "");
			}
			else
			{
				policyMappingForm.setPlp(null);
			 }

			policyMapping.setQueuename(queuename);
			if(queuename != null)
			{
				policyMappingForm.setQueuename(queuename + "");
			}
			else
			{
				policyMappingForm.setQueuename(null);
			 }

			policyMapping.setCosname(cosname);
			if(cosname != null)
			{
				policyMappingForm.setCosname(cosname + "");
			}
			else
			{
				policyMappingForm.setCosname(null);
			 }


			//put the fetched PolicyMapping bean in session and request
			request.setAttribute("PolicyMapping", policyMapping);
			// The session copy outlives this request and is replaced the next time this action
			// runs in the same session.
			session.setAttribute("PolicyMapping", policyMapping);
		}
		catch (SQLException e)
		{
			//record the error for the error page
			request.setAttribute("ERROR_ACTION", request.getRequestURI() );
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// String.valueOf turns a null message into "null", and newlines are replaced by spaces
			// so the message stays on one line for the error page.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' ') );

			//forward to error page...
			result = "failure";
		}
		finally
		{
			 //close the resources
			try
			{
				// A failure on close is swallowed so that it cannot replace the forward already
				// chosen.
				if (connection != null)
					connection.close();
			}
			catch (Exception e)
			{
			}
		}

		// result stays "success" unless the SQLException handler set it to "failure".
		return mapping.findForward(result);
	}
}
