/*
 * Loads one QoS profile for display, together with its related mapping lists. After the login
 * check and DataSource resolution it looks up the QoSProfile by name, taken from the
 * QoSProfileName request attribute or the form bean. It stores the profile as the QoSProfile
 * request attribute. It then fetches the PolicyMapping rows whose profile name matches the loaded
 * profile, plus the EXPMapping rows returned by findAll, and puts both arrays in the request under
 * POLICYMAPPINGSARRAY and EXPMAPPINGSARRAY. All three lookups share one connection, which the
 * finally block closes. Errors set ERROR_ACTION and an ERROR_MESSAGE key and pick failure or
 * not-found.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.EXPMapping;
import com.hp.ov.activator.vpn.inventory.PolicyMapping;
import com.hp.ov.activator.vpn.inventory.QoSProfile;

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

public class ViewFormQoSProfileAction extends Action implements QoSProfileConstants {
	public ActionForward execute(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException
	{
		if (request.getSession() == null || request.getSession().getAttribute("user") == null){
			// A missing session, or a session without "user", sends the request to nullSession
			// before any lookup.
			return mapping.findForward("nullSession");
		}

		String forward = "failure";
		Connection con = null;

		try  {  	   
			QoSProfileForm formBeanQoSProfile = (QoSProfileForm)form;

			String  formFieldCustomerId, 
			  formFieldQoSProfileName,
			  formFieldPrefix, 
			  formFieldLayer,
			  formFieldPEQoSProfileName,
			  formFieldProfilename_in,
			  formFieldProfilename_out,
			  formFieldCompliant,
			  formFieldDescription,
			  formFieldAddressFamily;



			getResources(request);

			//
			// Get datasource from request
			//
			final String datasource = request.getParameter("datasource");

			//
			// If datasource is not specified, forward to error page
			//
			if (datasource == null || datasource.equals("")){
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(forward);
			}

			//
			// Look up the DataSource by name
			//
			final DataSource ds = InventoryTreeServlet.getDatasource(datasource);      	

			//
			// If the DataSource is not found, forward to error page
			//
			if (ds == null)
			{
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				forward = "failure";
				return mapping.findForward(forward);
			}

			// This single connection is reused for the profile lookup and both array lookups
			// below, so it must stay open until the finally block.
			con = ds.getConnection();
			final String pk;

			// The QoSProfileName request attribute wins when non-empty; otherwise the form's
			// qosprofilename is used as the key.
			formFieldQoSProfileName = (String)request.getAttribute("QoSProfileName");
			if ((formFieldQoSProfileName == null) || formFieldQoSProfileName.equals("")){
				formFieldQoSProfileName = formBeanQoSProfile.getQosprofilename();
        	   }
			pk = formFieldQoSProfileName;

			QoSProfile beanQoSProfile = QoSProfile.findByPrimaryKey(con, pk);

			//
			// If QoSProfile not found, forward to not-found
			//
			if (beanQoSProfile == null){
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				forward = "not-found";
				return mapping.findForward(forward);
            }

			formFieldCustomerId = beanQoSProfile.getCustomerid();  
			// The name is reread from the stored record and later drives the policy mapping
			// lookup. Related rows are therefore matched on the stored value rather than the
			// request value.
			formFieldQoSProfileName = beanQoSProfile.getQosprofilename();
			formFieldPrefix = beanQoSProfile.getPrefix(); 
			formFieldLayer = beanQoSProfile.getLayer();
			formFieldPEQoSProfileName = beanQoSProfile.getPeqosprofilename();
			formFieldProfilename_in = beanQoSProfile.getProfilename_in();
			formFieldProfilename_out = beanQoSProfile.getProfilename_out();
			formFieldCompliant = beanQoSProfile.getCompliant();
			formFieldDescription = beanQoSProfile.getDescription();
			formFieldAddressFamily = beanQoSProfile.getAddressfamily();

			beanQoSProfile.setCustomerid(formFieldCustomerId);
			beanQoSProfile.setQosprofilename(formFieldQoSProfileName);
			beanQoSProfile.setPrefix(formFieldPrefix);
			beanQoSProfile.setLayer(formFieldLayer);
			beanQoSProfile.setPeqosprofilename(formFieldPEQoSProfileName);
			beanQoSProfile.setProfilename_in(formFieldProfilename_in);
			beanQoSProfile.setProfilename_out(formFieldProfilename_out);
			beanQoSProfile.setCompliant(formFieldCompliant);
			beanQoSProfile.setDescription(formFieldDescription);
			beanQoSProfile.setAddressfamily(formFieldAddressFamily);
			// Set before the array lookups. If one of them throws SQLException, the request still
			// carries the profile even though the failure forward is taken.
			request.setAttribute("QoSProfile", beanQoSProfile);

			PolicyMapping[] policyMappingsArray;
			EXPMapping[] expMappingsArray;

			// Policy mappings are matched on the profile's name. A null result is replaced by an
			// empty array, so on success POLICYMAPPINGSARRAY is never null.
			policyMappingsArray = PolicyMapping.findByProfilename(con, beanQoSProfile.getQosprofilename());
			if(policyMappingsArray==null)
			{
				policyMappingsArray = new PolicyMapping[0];
			}

			// Not filtered by profile: findAll receives only the connection. A null result
			// likewise becomes an empty array.
			expMappingsArray = EXPMapping.findAll(con);
			if(expMappingsArray==null)
			{
				expMappingsArray = new EXPMapping[0];
			}
        	   
			request.setAttribute("POLICYMAPPINGSARRAY", policyMappingsArray );
			request.setAttribute("EXPMAPPINGSARRAY", expMappingsArray );

			forward = "success"; 

		} 
		catch (SQLException sqle) 
		{
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// A null message is stored as "null"; newlines are turned into spaces.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
			forward = "failure";
			return mapping.findForward(forward);
		}
		finally 
		{
			// Runs after every return in try and catch. An error from close is ignored so the
			// chosen forward is still returned.
			try 
			{
				if (con != null)
					con.close();
			}
			catch (Exception ignoreIt)
			{}
		}

		// Only the success path reaches here.
		return mapping.findForward(forward);
	}
}
