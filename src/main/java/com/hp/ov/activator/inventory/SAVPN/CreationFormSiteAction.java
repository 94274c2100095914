/*
 * Prepares a Site bean from the submitted site creation form for display on the next page, after
 * first letting CreationFormServiceAction process the same request. execute checks for a logged-in
 * user and runs the parent's execute. It then resolves the named datasource, opens a connection,
 * copies twenty-four form values onto a new Site and stores it under the key Site in both request
 * and session scope. Results are the forwards success, failure or nullSession, and ERROR_ACTION
 * and ERROR_MESSAGE are set on failure.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Site;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormSiteAction extends CreationFormServiceAction
        implements SiteConstants {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest
            request,HttpServletResponse response)

            throws IOException, ServletException, ParseException {

            // The user check guards both the parent call and the work below; without a user
            // attribute neither runs.
            if(request.getSession() != null && request.getSession().getAttribute("user") != null) {
            // The parent's ActionForward is not used; only what it leaves in the request, session
            // or form carries over. It runs before the datasource checks, so it also runs when
            // this action then fails. Anything it stored under the key Site is replaced below on
            // success.
            super.execute(mapping, form, request,response);
            String returnValue = null;
            Connection conn = null;
            DataSource datasource = null;
            Site obj = null;

            try {

                  //
                  // Extract attributes we will need
                  //

                  SiteForm myForm = (SiteForm)form;

                    if (myForm == null) {
                    myForm = new SiteForm();
                    }

                    getResources(request);
                    // An absent or empty datasource parameter goes straight to the
                    // datasource.empty failure without any lookup.
                    String datasourceName = request.getParameter("datasource");
                    if (datasourceName != null && !datasourceName.equals("")) {
                    datasource = InventoryTreeServlet.getDatasource(datasourceName);

                    if (datasource != null) {
                    // An SQLException here skips the bean building and ends in the catch block
                    // with the failure forward.
                    conn = datasource.getConnection();

                    //
                    //  retrieve the properties from the form
                    //
                    SiteForm currentForm = myForm;

                    String serviceid	=	currentForm.getServiceid();
                    String customer	=	currentForm.getCustomer();
                    String contactperson	=	currentForm.getContactperson();
                    String sitename	=	currentForm.getSitename();
                    String servicename	=	currentForm.getServicename();
                    String vpnname	=	currentForm.getVpnname();
                    String region	=	currentForm.getRegion();
                    // The three date fields stay as the form's strings. No parsing happens here,
                    // so a malformed date reaches the bean unchanged.
                    String initiationdate	=	currentForm.getInitiationdate();
                    String activationdate	=	currentForm.getActivationdate();
                    String modificationdate	=	currentForm.getModificationdate();
                    String state	=	currentForm.getState();
                    String type	=	currentForm.getType();
                    String siteoforigin	=	currentForm.getSiteoforigin();
                    // The Boolean(String) constructor yields true only for the text true in any
                    // letter case. Null, empty, or values such as yes or 1 all give false.
                    // managedstr is copied separately and is not derived from this flag.
                    boolean managed	=	new Boolean(currentForm.getManaged()).booleanValue();
                    String managedstr	=	currentForm.getManagedstr();
                    String multicast	=	currentForm.getMulticast();
                    String protocol	=	currentForm.getProtocol();
                    String remoteasn	=	currentForm.getRemoteasn();
                    String ospf_area	=	currentForm.getOspf_area();
                    String staticroutes	=	currentForm.getStaticroutes();
                    String comments	=	currentForm.getComments();
                    String l3flowpointid	=	currentForm.getL3flowpointid();
                    String customerid	=	currentForm.getCustomerid();
                    String postaladdress	=	currentForm.getPostaladdress();

                    obj = new Site();

                    obj.setServiceid(serviceid);
                    obj.setCustomer(customer);
                    obj.setContactperson(contactperson);
                    obj.setSitename(sitename);
                    obj.setServicename(servicename);
                    obj.setVpnname(vpnname);
                    obj.setRegion(region);
                    obj.setInitiationdate(initiationdate);
                    obj.setActivationdate(activationdate);
                    obj.setModificationdate(modificationdate);
                    obj.setState(state);
                    obj.setType(type);
                    obj.setSiteoforigin(siteoforigin);
                    obj.setManaged(managed);
                    obj.setManagedstr(managedstr);
                    obj.setMulticast(multicast);
                    obj.setProtocol(protocol);
                    obj.setRemoteasn(remoteasn);
                    obj.setOspf_area(ospf_area);
                    obj.setStaticroutes(staticroutes);
                    obj.setComments(comments);
                    obj.setL3flowpointid(l3flowpointid);
                    obj.setCustomerid(customerid);
                    obj.setPostaladdress(postaladdress);

                    // Both scopes hold the same instance, so the session copy remains for later
                    // requests until it is replaced.
                    request.setAttribute("Site", obj);
                    request.getSession().setAttribute("Site", obj);

                    returnValue = "success";

                    } else {

                    //
                    // ERROR condition
                    // datasource does not exists in session context
                    //

                    request.setAttribute("ERROR_ACTION",request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
                    returnValue = "failure";
                    }
              }  else {

                      //
                    // ERROR  condition
                    // emtpty edataSource

                    request.setAttribute("ERROR_ACTION",request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
                    returnValue = "failure";
                    }
                    } catch (SQLException sqlEx) {
                     request.setAttribute("ERROR_ACTION",request.getRequestURI());
                     request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
                     // Line breaks in the driver message are turned into spaces, and a null
                     // message becomes the text null.
                     request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlEx.getMessage()).replace('\n', ' '));
                     returnValue = "failure";
                    } finally {
                    try {
                    if (conn != null) {
                    // The connection is closed on every exit from the try when it was opened. A
                    // failure to close is ignored so it cannot change the forward.
                    conn.close();
                    }
                  } catch (Exception e) {
                    //
                    // Ignore errors on connection close
                    //
                  }
                }

            return mapping.findForward(returnValue);
            } else {
                return mapping.findForward("nullSession");
            }
     }
}
