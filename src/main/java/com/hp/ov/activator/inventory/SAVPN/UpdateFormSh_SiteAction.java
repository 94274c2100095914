/*
 * Handles a Struts request to show a Sh_Site record for editing. It first runs the inherited
 * Sh_Service flow with the same form and request, then repeats that flow for the site: it opens
 * the named DataSource, loads the site by "_pk_" or the form's service id, and records a hash of
 * the stored site. It overlays non-empty form values and writes the merged values into both the
 * bean and the form. Because the parent runs first, the request and session also carry the
 * parent's attributes. This method's own forward decides where the request goes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_Site;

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

/**
 * Reuses the parent only through super.execute. All site fields, including the extra ones such as
 * remoteasn, ospf_area, managed and postaladdress, are merged in this class.
 */
public class UpdateFormSh_SiteAction extends UpdateFormSh_ServiceAction implements Sh_SiteConstants {
    /**
     * The forward returned here follows the same rules as the parent's, but it is chosen only from
     * the site lookup. The parent's forward is discarded.
     */
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm         form,
                                 HttpServletRequest  request,
                                 HttpServletResponse response)
        throws IOException, ServletException, ParseException {

        // Checked before super.execute, so a request without a logged-in user gets nullSession
        // without running any parent work.
        if ((request.getSession() == null)
                ||
            (request.getSession().getAttribute("user") == null)){
            return mapping.findForward("nullSession");
        }

        String forward = "success";
        Connection connection = null;
        Sh_Site  sh_site = null;

        // Runs the whole service flow with the same mapping, form and request, and ignores its
        // returned forward. Its side effects stay: the "Sh_Service" request and session
        // attributes, any ERROR_ACTION or ERROR_MESSAGE it set, and its __HASH_CODE, which this
        // method overwrites only if it reaches its own hash step. The parent opens and closes its
        // own connection, so the two lookups use separate connections one after the other. Any
        // exception the parent does not catch ends this method here.
        super.execute(mapping, form, request, response);

         // Read after the parent has run, from the same parameter the parent used.
         String primaryKey = request.getParameter("_pk_");

        try
        {
            // cast form
            Sh_SiteForm sh_siteForm = (Sh_SiteForm) form;

            getResources(request);

            String datasourceName = request.getParameter("datasource");

            // look up the datasource by name
            if (datasourceName == null || datasourceName.equals("")) {
                // The parent has already failed on the same empty parameter and set the same error
                // attributes. This return makes the site forward "failure" as well.
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }

            // Looks up the same name the parent used. A null result leads to the "failure" branch
            // below.
            DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
            if (ds != null) {
                connection = ds.getConnection();

            // fall back to the form's key when no key parameter is given
            if (primaryKey == null || primaryKey.equals(""))
                primaryKey = sh_siteForm.getServiceid();

           // A null result means no site matched the key and is handled just below.
           sh_site = Sh_Site.findByPrimaryKey(connection, primaryKey);

            // hash of the current record, for the update
            request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(sh_site)));

            if (sh_site == null) {
                // The parent may have found a service for this key and set the success-path
                // attributes. This forward still goes to not-found.
                forward = "not-found";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return mapping.findForward(forward);
            }

            // start with the stored values
                        String serviceid = sh_site.getServiceid();
                        String customerid = sh_site.getCustomerid();
                        String servicename = sh_site.getServicename();
                        String initiationdate = sh_site.getInitiationdate();
                        String activationdate = sh_site.getActivationdate();
                        String modificationdate = sh_site.getModificationdate();
                        String state = sh_site.getState();
                        String type = sh_site.getType();
                        String contactperson = sh_site.getContactperson();
                        String comments = sh_site.getComments();
                        String marker = sh_site.getMarker();
                        String uploadstatus = sh_site.getUploadstatus();
                        String dbprimarykey = sh_site.getDbprimarykey();
                        String remoteasn = sh_site.getRemoteasn();
                        String ospf_area = sh_site.getOspf_area();
                        String siteoforigin = sh_site.getSiteoforigin();
                        // Held as a primitive boolean, unlike the other fields, so it can never be
                        // null and gets its own merge rule below.
                        boolean managed = sh_site.getManaged();
                        String multicast = sh_site.getMulticast();
                        String postaladdress = sh_site.getPostaladdress();
            

            // get new values ...
            try {if (sh_siteForm.getServiceid() != null && !sh_siteForm.getServiceid().equals(""))
                serviceid = sh_siteForm.getServiceid();}catch(Exception e){}
            try {if (sh_siteForm.getCustomerid() != null && !sh_siteForm.getCustomerid().equals(""))
                customerid = sh_siteForm.getCustomerid();}catch(Exception e){}
            try {if (sh_siteForm.getServicename() != null && !sh_siteForm.getServicename().equals(""))
                servicename = sh_siteForm.getServicename();}catch(Exception e){}
            try {if (sh_siteForm.getInitiationdate() != null && !sh_siteForm.getInitiationdate().equals(""))
                initiationdate = sh_siteForm.getInitiationdate();}catch(Exception e){}
            try {if (sh_siteForm.getActivationdate() != null && !sh_siteForm.getActivationdate().equals(""))
                activationdate = sh_siteForm.getActivationdate();}catch(Exception e){}
            try {if (sh_siteForm.getModificationdate() != null && !sh_siteForm.getModificationdate().equals(""))
                modificationdate = sh_siteForm.getModificationdate();}catch(Exception e){}
            try {if (sh_siteForm.getState() != null && !sh_siteForm.getState().equals(""))
                state = sh_siteForm.getState();}catch(Exception e){}
            try {if (sh_siteForm.getType() != null && !sh_siteForm.getType().equals(""))
                type = sh_siteForm.getType();}catch(Exception e){}
            try {if (sh_siteForm.getContactperson() != null && !sh_siteForm.getContactperson().equals(""))
                contactperson = sh_siteForm.getContactperson();}catch(Exception e){}
            try {if (sh_siteForm.getComments() != null && !sh_siteForm.getComments().equals(""))
                comments = sh_siteForm.getComments();}catch(Exception e){}
            try {if (sh_siteForm.getMarker() != null && !sh_siteForm.getMarker().equals(""))
                marker = sh_siteForm.getMarker();}catch(Exception e){}
            try {if (sh_siteForm.getUploadstatus() != null && !sh_siteForm.getUploadstatus().equals(""))
                uploadstatus = sh_siteForm.getUploadstatus();}catch(Exception e){}
            try {if (sh_siteForm.getDbprimarykey() != null && !sh_siteForm.getDbprimarykey().equals(""))
                dbprimarykey = sh_siteForm.getDbprimarykey();}catch(Exception e){}
            try {if (sh_siteForm.getRemoteasn() != null && !sh_siteForm.getRemoteasn().equals(""))
                remoteasn = sh_siteForm.getRemoteasn();}catch(Exception e){}
            try {if (sh_siteForm.getOspf_area() != null && !sh_siteForm.getOspf_area().equals(""))
                ospf_area = sh_siteForm.getOspf_area();}catch(Exception e){}
            try {if (sh_siteForm.getSiteoforigin() != null && !sh_siteForm.getSiteoforigin().equals(""))
                siteoforigin = sh_siteForm.getSiteoforigin();}catch(Exception e){}
            // Any non-null form value replaces the stored flag, even an empty one. new
            // Boolean(String) gives true only for "true" in any letter case. For example, "TRUE"
            // gives true, while "yes" or "" gives false even if the stored flag was true.
            try {if (sh_siteForm.getManaged() != null)
                managed = new Boolean(sh_siteForm.getManaged()).booleanValue();}catch(Exception e){}
            try {if (sh_siteForm.getMulticast() != null && !sh_siteForm.getMulticast().equals(""))
                multicast = sh_siteForm.getMulticast();}catch(Exception e){}
            try {if (sh_siteForm.getPostaladdress() != null && !sh_siteForm.getPostaladdress().equals(""))
                postaladdress = sh_siteForm.getPostaladdress();}catch(Exception e){}
            
           // set values from _jsp_ into the bean
            sh_site.setServiceid(serviceid);
            // set the bean to be shown in _jsp_
            if (serviceid == null)
                sh_siteForm.setServiceid(null);
            else
                sh_siteForm.setServiceid("" + serviceid);
            sh_site.setCustomerid(customerid);
            // set the bean to be shown in _jsp_
            if (customerid == null)
                sh_siteForm.setCustomerid(null);
            else
                sh_siteForm.setCustomerid("" + customerid);
            sh_site.setServicename(servicename);
            // set the bean to be shown in _jsp_
            if (servicename == null)
                sh_siteForm.setServicename(null);
            else
                sh_siteForm.setServicename("" + servicename);
            sh_site.setInitiationdate(initiationdate);
            // set the bean to be shown in _jsp_
            if (initiationdate == null)
                sh_siteForm.setInitiationdate(null);
            else
                sh_siteForm.setInitiationdate("" + initiationdate);
            sh_site.setActivationdate(activationdate);
            // set the bean to be shown in _jsp_
            if (activationdate == null)
                sh_siteForm.setActivationdate(null);
            else
                sh_siteForm.setActivationdate("" + activationdate);
            sh_site.setModificationdate(modificationdate);
            // set the bean to be shown in _jsp_
            if (modificationdate == null)
                sh_siteForm.setModificationdate(null);
            else
                sh_siteForm.setModificationdate("" + modificationdate);
            sh_site.setState(state);
            // set the bean to be shown in _jsp_
            if (state == null)
                sh_siteForm.setState(null);
            else
                sh_siteForm.setState("" + state);
            sh_site.setType(type);
            // set the bean to be shown in _jsp_
            if (type == null)
                sh_siteForm.setType(null);
            else
                sh_siteForm.setType("" + type);
            sh_site.setContactperson(contactperson);
            // set the bean to be shown in _jsp_
            if (contactperson == null)
                sh_siteForm.setContactperson(null);
            else
                sh_siteForm.setContactperson("" + contactperson);
            sh_site.setComments(comments);
            // set the bean to be shown in _jsp_
            if (comments == null)
                sh_siteForm.setComments(null);
            else
                sh_siteForm.setComments("" + comments);
            sh_site.setMarker(marker);
            // set the bean to be shown in _jsp_
            if (marker == null)
                sh_siteForm.setMarker(null);
            else
                sh_siteForm.setMarker("" + marker);
            sh_site.setUploadstatus(uploadstatus);
            // set the bean to be shown in _jsp_
            if (uploadstatus == null)
                sh_siteForm.setUploadstatus(null);
            else
                sh_siteForm.setUploadstatus("" + uploadstatus);
            sh_site.setDbprimarykey(dbprimarykey);
            // set the bean to be shown in _jsp_
            if (dbprimarykey == null)
                sh_siteForm.setDbprimarykey(null);
            else
                sh_siteForm.setDbprimarykey("" + dbprimarykey);
            sh_site.setRemoteasn(remoteasn);
            // set the bean to be shown in _jsp_
            if (remoteasn == null)
                sh_siteForm.setRemoteasn(null);
            else
                sh_siteForm.setRemoteasn("" + remoteasn);
            sh_site.setOspf_area(ospf_area);
            // set the bean to be shown in _jsp_
            if (ospf_area == null)
                sh_siteForm.setOspf_area(null);
            else
                sh_siteForm.setOspf_area("" + ospf_area);
            sh_site.setSiteoforigin(siteoforigin);
            // set the bean to be shown in _jsp_
            if (siteoforigin == null)
                sh_siteForm.setSiteoforigin(null);
            else
                sh_siteForm.setSiteoforigin("" + siteoforigin);
            sh_site.setManaged(managed);
            // set the bean to be shown in _jsp_
            sh_siteForm.setManaged("" + managed);
            sh_site.setMulticast(multicast);
            // set the bean to be shown in _jsp_
            if (multicast == null)
                sh_siteForm.setMulticast(null);
            else
                sh_siteForm.setMulticast("" + multicast);
            sh_site.setPostaladdress(postaladdress);
            // set the bean to be shown in _jsp_
            if (postaladdress == null)
                sh_siteForm.setPostaladdress(null);
            else
                sh_siteForm.setPostaladdress("" + postaladdress);
            

            // expose the bean in request and session scope
            request.setAttribute("Sh_Site", sh_site);
            request.getSession().setAttribute("Sh_Site", sh_site);
            } else {
                // Reached when the named datasource is not found. The parent has normally reached
                // the same branch and set the same message key.
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            }
        }
        catch (SQLException sqle) {
            // Covers SQLExceptions from this method's own getConnection and lookup. Error
            // attributes from this catch overwrite any the parent left.
            forward = "failure";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n',' '));
        }
        finally {
            // Closes only the connection opened here. The parent closed its own in its finally
            // block. Errors from close are ignored.
            try { if (connection != null) { connection.close(); } } catch (Exception e) {}
        }

        // Every path that does not return early ends here, with a forward chosen only by the site
        // lookup.
        return (mapping.findForward(forward));
    }
}
