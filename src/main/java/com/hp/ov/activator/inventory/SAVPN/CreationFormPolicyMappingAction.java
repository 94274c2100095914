/*
 * Prepares a policy-mapping creation form as a Struts action. It checks for a logged-in user and
 * resolves the datasource named by the request parameter through InventoryTreeServlet. It then
 * copies the form's text fields into a new PolicyMapping bean and stores that bean under the key
 * PolicyMapping in both the request and the session before forwarding to success. A missing user
 * leads to nullSession. An empty or unknown datasource name, or an SQLException, leads to failure
 * with error attributes set. Any opened connection is closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.PolicyMapping;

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

public class CreationFormPolicyMappingAction extends Action implements PolicyMappingConstants
{
	public ActionForward execute(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws IOException, ServletException, ParseException
	{
        // A request whose session holds no "user" attribute goes to the nullSession forward before
        // any form or database work.
        if (request.getSession() == null ||
                request.getSession().getAttribute("user") == null)
        {
            return mapping.findForward("nullSession");
        }
		// Stays "failure" unless the datasource is found and the bean is built, so every early
		// exit and the exception path forward to failure.
		String target = "failure";
		Connection con = null;
		try
		{
			PolicyMappingForm formBeanPolicyMapping = (PolicyMappingForm)form;
			// Struts may pass no form bean; a fresh form lets the getters below run instead of
			// throwing on null.
			if (formBeanPolicyMapping == null) formBeanPolicyMapping = new PolicyMappingForm();
			getResources(request);

			// The datasource name comes from the request parameter, not the form; a missing or
			// empty name sets the datasource.empty.errorMessage key and returns before any
			// connection exists.
			String datasource = request.getParameter("datasource");
			if (datasource == null || datasource.equals(""))
			{
				target = "failure";
				request.setAttribute ("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(target);
			}

			DataSource ds;
			ds = InventoryTreeServlet.getDatasource(datasource);
			if (ds != null)
			{
				// If opening the connection throws SQLException, the catch below records the
				// driver message and forwards to failure.
				con = ds.getConnection();
				String formFieldtclassname = formBeanPolicyMapping.getTclassname();
				String formFieldprofilename = formBeanPolicyMapping.getProfilename();
				String formFieldexp = formBeanPolicyMapping.getExp();
				String formFielddscp = formBeanPolicyMapping.getDscp();
				String formFieldpercentage = formBeanPolicyMapping.getPercentage();
				String formFieldposition = formBeanPolicyMapping.getPosition();
				String formFieldplp = formBeanPolicyMapping.getPlp();
				String formFieldqueuename = formBeanPolicyMapping.getQueuename();
				String formFieldcosname = formBeanPolicyMapping.getCosname();

				// Fields are copied one to one as strings with no parsing or validation.
				PolicyMapping beanPolicyMapping = new PolicyMapping();
				beanPolicyMapping.setTclassname(formFieldtclassname);
				beanPolicyMapping.setProfilename(formFieldprofilename);
				beanPolicyMapping.setExp(formFieldexp);
				beanPolicyMapping.setDscp(formFielddscp);
				beanPolicyMapping.setPercentage(formFieldpercentage);
				beanPolicyMapping.setPosition(formFieldposition);
				beanPolicyMapping.setPlp(formFieldplp);

				beanPolicyMapping.setQueuename(formFieldqueuename);
				beanPolicyMapping.setCosname(formFieldcosname);
				request.setAttribute("PolicyMapping", beanPolicyMapping);
				// The same bean goes into the session as well as the request, so a later request
				// can still read it under PolicyMapping.
				request.getSession().setAttribute("PolicyMapping", beanPolicyMapping);
				target = "success";
			}
			else
			{
				// An unresolvable name gets a different message key than an empty one, so the
				// error page can tell the two cases apart.
				request.setAttribute ("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				target = "failure";
			}
		}
		catch (SQLException sqle)
		{
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// String.valueOf turns a null message into the text "null", and newlines become spaces
			// so the message stays on one line.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
			target = "failure";
		}
		finally
		{
			try
			{
				// Close errors are swallowed so they cannot replace the forward already chosen.
				if (con != null) con.close();
			}
			catch (Exception ignoreIt)
			{
			}
		}
		return mapping.findForward(target);
	}
}
