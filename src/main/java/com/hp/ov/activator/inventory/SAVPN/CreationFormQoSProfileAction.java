/*
 * Prepares a QoS profile creation form as a Struts action. It builds a QoSProfile bean from the
 * form fields, filling in a layer and address family when they are null. It then uses one
 * connection to load every EXP mapping and the traffic classifiers for the profile's layer. Global
 * classifiers are those with no customer, and customer classifiers are loaded only when a customer
 * id is given; layer 3 lookups are also restricted to the profile's address family. The classifier
 * arrays, the EXP mappings and the bean are placed in the request, the bean also in the session,
 * and the action forwards to success. Session and datasource errors, or an SQLException from any
 * lookup, forward to nullSession or failure as in the other creation actions.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.EXPMapping;
import com.hp.ov.activator.vpn.inventory.QoSProfile;
import com.hp.ov.activator.vpn.inventory.TrafficClassifier;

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

public class CreationFormQoSProfileAction extends Action implements QoSProfileConstants
{
	public ActionForward execute(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws IOException, ServletException, ParseException
	{
        // Without a "user" attribute in the session the nullSession forward is returned before any
        // lookup.
        if (request.getSession() == null ||
                request.getSession().getAttribute("user") == null)
        {
            return mapping.findForward("nullSession");
        }
		String target = "failure";
		Connection con = null;
		try
		{
			QoSProfileForm formBeanQoSProfile = (QoSProfileForm)form;
			if (formBeanQoSProfile == null) formBeanQoSProfile = new QoSProfileForm();
			getResources(request);

			// A null or empty datasource parameter returns failure before a connection is opened.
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
				// All lookups below share this one connection, which is closed in finally after
				// the forward is chosen.
				con = ds.getConnection();
				String formFieldcustomerid = formBeanQoSProfile.getCustomerid();
				String formFieldqosprofilename = formBeanQoSProfile.getQosprofilename();
				String formFieldprefix = formBeanQoSProfile.getPrefix();
				String formFieldlayer = formBeanQoSProfile.getLayer();
				
				String formFieldpeqosprofilename = formBeanQoSProfile.getPeqosprofilename();
				String formFieldprofilename_in = formBeanQoSProfile.getProfilename_in();
				String formFieldprofilename_out = formBeanQoSProfile.getProfilename_out();
				String formFieldcompliant = formBeanQoSProfile.getCompliant();
				String formFielddescription = formBeanQoSProfile.getDescription();
				
				String formFieldaddressfamily = formBeanQoSProfile.getAddressfamily();
				// These prints go to standard output only and do not change the result.
				System.out.println("formFieldAddressFamily" + formBeanQoSProfile.getAddressfamily());
				System.out.println("formBeanQoSProfile.getCustomerid()" + formBeanQoSProfile.getCustomerid());


				QoSProfile beanQoSProfile = new QoSProfile();
				beanQoSProfile.setCustomerid(formFieldcustomerid);
				beanQoSProfile.setQosprofilename(formFieldqosprofilename);
				beanQoSProfile.setPrefix(formFieldprefix);
				beanQoSProfile.setLayer(formFieldlayer);
				beanQoSProfile.setPeqosprofilename(formFieldpeqosprofilename);
				beanQoSProfile.setProfilename_in(formFieldprofilename_in);
				beanQoSProfile.setProfilename_out(formFieldprofilename_out);
				beanQoSProfile.setCompliant(formFieldcompliant);
				beanQoSProfile.setDescription(formFielddescription);
				beanQoSProfile.setAddressfamily(formFieldaddressfamily);
				// Defaults apply only to null. An empty string is kept, so an empty layer fails
				// the "layer 3" test below and takes the other branch with an empty layer value.
				if (beanQoSProfile.getLayer() == null) {								
					beanQoSProfile.setLayer("layer 2"); 
				}
				// A null address family becomes IPv4 before the layer 3 branch calls replace on
				// it.
				if (beanQoSProfile.getAddressfamily() == null) {
					beanQoSProfile.setAddressfamily("IPv4"); 
				}
				
				System.out.println("layer: " + beanQoSProfile.getLayer());
				TrafficClassifier[] beanCustomerClassifiersArray = null;
				TrafficClassifier[] beanGlobalClassifiersArray = null;
				EXPMapping[] beanEXPMappingsArray = null;
				// EXP mappings are loaded for every profile, whatever its layer, and are passed on
				// as returned, without the null-to-empty step used for classifiers.
				beanEXPMappingsArray = EXPMapping.findAll(con);

				// Layer 3 classifiers are filtered by the profile's address family as well
				if ("layer 3".equalsIgnoreCase(beanQoSProfile.getLayer())) {
					// single quotes are doubled so the address family stays inside the SQL literal
					String addressfamily = beanQoSProfile.getAddressfamily().replace("'", "''");
					// The third argument is an extra SQL condition. Global layer 3 classifiers
					// must match the family and have no customer, for example addressfamily =
					// 'IPv6' and customerid is null.
					beanGlobalClassifiersArray = TrafficClassifier.findByLayer(con, beanQoSProfile.getLayer(), "addressfamily = '"+ addressfamily + "' and customerid is null");
					
					// Customer classifiers are looked up only for a non-null, non-empty customer
					// id; otherwise the array stays null here.
					if ((beanQoSProfile.getCustomerid() != null) && (!"".equals(beanQoSProfile.getCustomerid())))
						beanCustomerClassifiersArray = TrafficClassifier.findByCustomeridlayer(con, beanQoSProfile.getCustomerid(), beanQoSProfile.getLayer(), " addressfamily = '"+ addressfamily + "'");
				} else {
					// Other layers, including the layer 2 default, select global classifiers by
					// layer alone, with no address-family condition.
					beanGlobalClassifiersArray = TrafficClassifier.findByLayer(con, beanQoSProfile.getLayer(), "customerid is null");
					if ((beanQoSProfile.getCustomerid() != null) && (!"".equals(beanQoSProfile.getCustomerid())))
						beanCustomerClassifiersArray = TrafficClassifier.findByCustomeridlayer(con, beanQoSProfile.getCustomerid(), beanQoSProfile.getLayer());
				}
				
				
				System.out.println("beanQoSProfile.getAddressfamily()" + beanQoSProfile.getAddressfamily());
				System.out.println("customerClassifiers" + beanCustomerClassifiersArray);
				
				// Both classifier attributes are always arrays: empty when no lookup ran or when
				// the lookup returned null.
				beanCustomerClassifiersArray = beanCustomerClassifiersArray == null ? new TrafficClassifier[0] : beanCustomerClassifiersArray;
				beanGlobalClassifiersArray = beanGlobalClassifiersArray == null ? new TrafficClassifier[0] : beanGlobalClassifiersArray;
				
				request.setAttribute("CUSTOMERCLASSIFIERSARRAY", beanCustomerClassifiersArray);
				request.setAttribute("GLOBALCLASSIFIERSARRAY", beanGlobalClassifiersArray);
				request.setAttribute("EXPMAPPINGSARRAY", beanEXPMappingsArray);
				request.setAttribute("QoSProfile", beanQoSProfile);
				// The bean is also stored in the session, so it stays available under QoSProfile
				// after this request.
				request.getSession().setAttribute("QoSProfile", beanQoSProfile);
				target = "success";
			}
			else
			{
				request.setAttribute ("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				target = "failure";
			}
		}
		catch (SQLException sqle)
		{
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// A null driver message becomes "null"; newlines become spaces.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
			target = "failure";
		}
		finally
		{
			try
			{
				// Close errors are ignored so they cannot replace the forward already chosen.
				if (con != null) con.close();
			}
			catch (Exception ignoreIt)
			{
			}
		}
		return mapping.findForward(target);
	}
}
