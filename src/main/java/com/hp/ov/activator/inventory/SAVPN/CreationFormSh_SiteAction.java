package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_Site;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Extends the service action and runs its execute first, so a site request also builds and stores
 * an "Sh_Service" bean before the "Sh_Site" one.
 */
public class CreationFormSh_SiteAction extends CreationFormSh_ServiceAction implements Sh_SiteConstants{
    //===========================================================================
    // Public methods
    //===========================================================================

    /**
     ******************************************************************
     * Process the specified HTTP request, and create the corresponding HTTP
     * response (or forward to another web component that will create it). Return
     * an <code>ActionForward</code> instance describing where and how control
     * should be forwarded, or <code>null</code> if the response has already
     * been completed.
     * <br><br>
     * @param mapping  The ActionMapping used to select this instance.
     * @param form  The ActionForm bean for this request, if any.
     * @param request  The HttpServletRequest we are processing.
     * @param response  The HttpServletResponse we are creating.
     * <br><br>
     * @exception IOException if an input/output error occurs
     * @exception ServletException if a servlet exception occurs
     * @return ActionForward
     ******************************************************************
     */

    @Override
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
        throws IOException, ServletException, java.text.ParseException{

        // Checked here as well so a session without "user" reaches "nullSession" without running
        // the parent.
        if ((request.getSession() == null)||(request.getSession().getAttribute("user")==null)) {
            return mapping.findForward("nullSession");
        }

        // The parent's forward is discarded. It opens and closes its own connection, and any
        // ERROR_ attributes it sets stay on the request even when this method then succeeds. The
        // form must also cast to Sh_ServiceForm, because the parent casts it.
        super.execute(mapping,form,request,response);

        // Remains "failure" unless the data source branch below completes.
        String forward = "failure";
        Connection con = null;

        try {
            Sh_SiteForm behaviorForm = (Sh_SiteForm) form;
            // A null form is replaced by an empty one; the parent makes its own separate empty
            // form.
            if (behaviorForm == null){
                behaviorForm = new Sh_SiteForm();
            }

            getResources(request);

            // Get a connection from the data source named in the request
            String dataSourceName = request.getParameter("datasource");

            // An absent or empty "datasource" parameter returns failure here, though the parent
            // has already run.
            if (dataSourceName == null || dataSourceName.equals("")){
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward("failure");
            }

            DataSource dataSource = InventoryTreeServlet.getDatasource(dataSourceName);

            // An unresolved name is reported with a message key distinct from the empty-name case.
            if (dataSource != null)
            {
                // Opened only to confirm the data source; no query runs, and a SQLException goes
                // to the catch below.
                con = dataSource.getConnection();

            //----- Extract the fields of the form in Java beans ------------------

            String serviceid = behaviorForm.getServiceid();
            String customerid = behaviorForm.getCustomerid();
            String servicename = behaviorForm.getServicename();
            String initiationdate = behaviorForm.getInitiationdate();
            String activationdate = behaviorForm.getActivationdate();
            String modificationdate =behaviorForm.getModificationdate();
            String state = behaviorForm.getState();
            String type = behaviorForm.getType();
            String contactperson = behaviorForm.getContactperson();
            String comments = behaviorForm.getComments();
            String marker = behaviorForm.getMarker();
            String uploadstatus = behaviorForm.getUploadstatus();
            String dbprimarykey =behaviorForm.getDbprimarykey();

            String remoteasn = behaviorForm.getRemoteasn();
            String ospf_area = behaviorForm.getOspf_area();
            String siteoforigin = behaviorForm.getSiteoforigin();
            // new Boolean(String) yields true only for "true" in any letter case: "TRUE" gives
            // true, while "yes" or null give false.
            boolean managed = new Boolean(behaviorForm.getManaged()).booleanValue();
            String multicast = behaviorForm.getMulticast();
            String postaladdress = behaviorForm.getPostaladdress();

            //creating bean and storing form fields into it
            Sh_Site b = new Sh_Site();
            b.setServiceid(serviceid);
            b.setCustomerid(customerid);
            b.setServicename(servicename);
            b.setInitiationdate(initiationdate);
            b.setActivationdate(activationdate);
            b.setModificationdate(modificationdate);
            b.setState(state);
            b.setType(type);
            b.setContactperson(contactperson);
            b.setComments(comments);
            b.setMarker(marker);
            b.setUploadstatus(uploadstatus);
            b.setDbprimarykey(dbprimarykey);
            b.setRemoteasn(remoteasn);
            b.setOspf_area(ospf_area);
            b.setSiteoforigin(siteoforigin);
            b.setManaged(managed);
            b.setMulticast(multicast);
            b.setPostaladdress(postaladdress);

            // put bean into request and session
            request.setAttribute("Sh_Site", b);
            // The session copy persists until the next site bean replaces it.
            request.getSession().setAttribute("Sh_Site", b);

            forward = "success";
           }
           else
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                forward = "failure";

            }

        }catch (SQLException e) {
            // Only SQLException is caught; other exceptions, such as a failed form cast, propagate
            // from execute.
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
            forward = "failure";
        }
        finally{
            // Close the connection
            try{
                // Close errors are ignored so the chosen forward is kept.
                if (con!=null) con.close();
            }catch(Exception sqle){}

        }
        return (mapping.findForward(forward));
    }


}
