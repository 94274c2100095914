/*
 * Loads one L3 VPN membership record, lets non-empty form values override its stored fields and
 * passes the merged record to the next view. The request needs a session holding "user" and a
 * "datasource" parameter that InventoryTreeServlet can resolve. The record key comes from "_pk_"
 * or is built from the form's vpnid and siteid. Merged values go both into the record object and
 * back into the form bean. The record is stored in request and session scope as
 * "Sh_L3VPNMembership", next to a "__HASH_CODE" hash of the record as loaded, and the forward is
 * "nullSession", "failure", "not-found" or "success".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_L3VPNMembership;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Membership handler built on UpdateFormSh_VPNMembershipAction, whose execute runs first on each
 * request that passes the session check.
 */
public class UpdateFormSh_L3VPNMembershipAction extends UpdateFormSh_VPNMembershipAction implements Sh_L3VPNMembershipConstants {

    /**
     *
     * @param actionmapping The ActionMapping used to select this instance
     * @param actionform The optional ActionForm bean for this request (if any)
     * @param httprequest The HTTP request we are processing
     * @param httpresponse The HTTP response we are creating
     * @return An ActionForward instance describing where and how control should be forwarded
     * @exception IOException if an input/output error occurs
     * @exception ServletException if a servlet exception occurs
     * @exception ParseException
     */
    @Override
    public ActionForward execute(ActionMapping actionmapping, ActionForm actionform, HttpServletRequest httprequest, HttpServletResponse httpresponse) throws IOException, ServletException, ParseException {
   
        HttpSession session = httprequest.getSession();
        // No "user" in the session means an immediate "nullSession" forward, before the superclass
        // runs or any connection is opened.
        if (session==null || session.getAttribute("user")==null) 
            return actionmapping.findForward("nullSession");

        // Default forward for a run that leaves the try through the SQLException catch.
        String actionForward="failure";
        // Declared outside the try so the finally block can close it on every exit, including the
        // early returns.
        Connection _connection = null;
        
        // The superclass result is discarded; only the forward chosen by this method is returned.
        super.execute(actionmapping,actionform,httprequest,httpresponse);
        Sh_L3VPNMembershipForm sh_L3VPNMembershipForm = null;
        // Read before the try; a missing or empty value is replaced by a key built from the form.
        String primaryKeyValue = httprequest.getParameter("_pk_");
try{
            sh_L3VPNMembershipForm = (Sh_L3VPNMembershipForm) actionform;
            
            getResources(httprequest);
            String _datasourceName = httprequest.getParameter("datasource") ;
            // A missing or empty datasource name fails with a message key before any connection
            // exists.
            if (_datasourceName == null || _datasourceName.equals(""))
            {
                actionForward = "failure";
            
                httprequest.setAttribute("ERROR_ACTION", httprequest.getRequestURI()); 
                httprequest.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");         
                    return (actionmapping.findForward(actionForward));
            }
            
            
            // Names that InventoryTreeServlet cannot resolve come back null and fail with a
            // separate message key.
            DataSource _datasource = InventoryTreeServlet.getDatasource(_datasourceName);
            if (_datasource!=null)
                _connection = _datasource.getConnection();
            else
            {
                actionForward = "failure";
                httprequest.setAttribute("ERROR_ACTION", httprequest.getRequestURI());
                httprequest.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");         
                return (actionmapping.findForward(actionForward));
            }
            
            // Composite key: vpnid and siteid joined by "||"
            if (primaryKeyValue==null||primaryKeyValue.equals(""))
               primaryKeyValue = sh_L3VPNMembershipForm.getVpnid() + "||" + sh_L3VPNMembershipForm.getSiteid() ;
            // Example: form vpnid "V1" and siteid "S7" give the key "V1||S7"; string concatenation
            // renders a null part as the text "null", giving "V1||null".
            Sh_L3VPNMembership sh_L3VPNMembership = Sh_L3VPNMembership.findByPrimaryKey(_connection, primaryKeyValue);
            // The hash is computed from the record before merging, and before the null check that
            // follows.
            int hash =ActivatorUtils.calculateHashValue(sh_L3VPNMembership);
            httprequest.setAttribute("__HASH_CODE",String.valueOf(hash));
                
            // No matching record gives the "not-found" forward; the connection is still closed in
            // finally.
            if (sh_L3VPNMembership == null) 
            {
                actionForward = "not-found";
                httprequest.setAttribute("ERROR_ACTION", httprequest.getRequestURI());
                httprequest.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return (actionmapping.findForward(actionForward));
            }
                
            // Stored values are the defaults; non-empty form values override them
            String vpnid = sh_L3VPNMembership.getVpnid();
            String siteid = sh_L3VPNMembership.getSiteid();
            String sitename = sh_L3VPNMembership.getSitename();
            String vpnname = sh_L3VPNMembership.getVpnname();
            String marker = sh_L3VPNMembership.getMarker();
            String uploadstatus = sh_L3VPNMembership.getUploadstatus();
            String dbprimarykey = sh_L3VPNMembership.getDbprimarykey();
            String joindate = sh_L3VPNMembership.getJoindate();
            String customername = sh_L3VPNMembership.getCustomername();
                
                
            // Every field here uses the same merge rule: a non-null, non-empty form value replaces
            // the stored one, and any exception from a form getter is swallowed and keeps the
            // stored value. For example, stored joindate "J1" with an empty form joindate stays
            // "J1".
            try 
            {
                // vpnid and siteid can be overridden too, so the merged record may carry key parts
                // that differ from those used in the lookup.
                vpnid = (sh_L3VPNMembershipForm.getVpnid() != null) && (!sh_L3VPNMembershipForm.getVpnid().equals("")) ? sh_L3VPNMembershipForm.getVpnid() : vpnid;
            }
            catch (Exception e){}
            try 
            {
                siteid = (sh_L3VPNMembershipForm.getSiteid() != null) && (!sh_L3VPNMembershipForm.getSiteid().equals("")) ? sh_L3VPNMembershipForm.getSiteid() : siteid;
            }
            catch (Exception e){}
            try 
            {
                sitename = (sh_L3VPNMembershipForm.getSitename() != null) && (!sh_L3VPNMembershipForm.getSitename().equals("")) ? sh_L3VPNMembershipForm.getSitename() : sitename;
            }
            catch (Exception e){}
            try 
            {
                vpnname = (sh_L3VPNMembershipForm.getVpnname() != null) && (!sh_L3VPNMembershipForm.getVpnname().equals("")) ? sh_L3VPNMembershipForm.getVpnname() : vpnname;
            }
            catch (Exception e){}
            try 
            {
                marker = (sh_L3VPNMembershipForm.getMarker() != null) && (!sh_L3VPNMembershipForm.getMarker().equals("")) ? sh_L3VPNMembershipForm.getMarker() : marker;
            }
            catch (Exception e){}
            try 
            {
                uploadstatus = (sh_L3VPNMembershipForm.getUploadstatus() != null) && (!sh_L3VPNMembershipForm.getUploadstatus().equals("")) ? sh_L3VPNMembershipForm.getUploadstatus() : uploadstatus;
            }
            catch (Exception e){}
            try 
            {
                dbprimarykey = (sh_L3VPNMembershipForm.getDbprimarykey() != null) && (!sh_L3VPNMembershipForm.getDbprimarykey().equals("")) ? sh_L3VPNMembershipForm.getDbprimarykey() : dbprimarykey;
            }
            catch (Exception e){}
            try 
            {
                joindate = (sh_L3VPNMembershipForm.getJoindate() != null) && (!sh_L3VPNMembershipForm.getJoindate().equals("")) ? sh_L3VPNMembershipForm.getJoindate() : joindate;
            }
            catch (Exception e){}
            try 
            {
                customername = (sh_L3VPNMembershipForm.getCustomername() != null) && (!sh_L3VPNMembershipForm.getCustomername().equals("")) ? sh_L3VPNMembershipForm.getCustomername() : customername;
            }
            catch (Exception e){}
                
            // Each merged value is set on the record and copied back to the form so both agree;
            // null values are passed through as null.
            sh_L3VPNMembership.setVpnid(vpnid);
            if (vpnid != null)
                sh_L3VPNMembershipForm.setVpnid(vpnid + "");            
            else
                sh_L3VPNMembershipForm.setVpnid(null);

            
            sh_L3VPNMembership.setSiteid(siteid);
            if (siteid != null)
                sh_L3VPNMembershipForm.setSiteid(siteid + "");            
            else
                sh_L3VPNMembershipForm.setSiteid(null);

            
            sh_L3VPNMembership.setSitename(sitename);
            if (sitename != null)
                sh_L3VPNMembershipForm.setSitename(sitename + "");            
            else
                sh_L3VPNMembershipForm.setSitename(null);

            
            sh_L3VPNMembership.setVpnname(vpnname);
            if (vpnname != null)
                sh_L3VPNMembershipForm.setVpnname(vpnname + "");            
            else
                sh_L3VPNMembershipForm.setVpnname(null);

            
            sh_L3VPNMembership.setMarker(marker);
            if (marker != null)
                sh_L3VPNMembershipForm.setMarker(marker + "");            
            else
                sh_L3VPNMembershipForm.setMarker(null);

            
            sh_L3VPNMembership.setUploadstatus(uploadstatus);
            if (uploadstatus != null)
                sh_L3VPNMembershipForm.setUploadstatus(uploadstatus + "");            
            else
                sh_L3VPNMembershipForm.setUploadstatus(null);

            
            sh_L3VPNMembership.setDbprimarykey(dbprimarykey);
            if (dbprimarykey != null)
                sh_L3VPNMembershipForm.setDbprimarykey(dbprimarykey + "");            
            else
                sh_L3VPNMembershipForm.setDbprimarykey(null);

            
            sh_L3VPNMembership.setJoindate(joindate);
            if (joindate != null)
                sh_L3VPNMembershipForm.setJoindate(joindate + "");            
            else
                sh_L3VPNMembershipForm.setJoindate(null);

            
            sh_L3VPNMembership.setCustomername(customername);
            if (customername != null)
                sh_L3VPNMembershipForm.setCustomername(customername + "");            
            else
                sh_L3VPNMembershipForm.setCustomername(null);

            
            // Place the object in the request scope and also in session scope
            httprequest.setAttribute("Sh_L3VPNMembership", sh_L3VPNMembership);
            // The session copy stays available to later requests in the same session under the
            // same name.
            httprequest.getSession().setAttribute("Sh_L3VPNMembership", sh_L3VPNMembership);
            // Reached only when every step above completed without an early return or exception.
            actionForward="success";
        }
                
        catch (SQLException e)
        {
            // A SQLException from inside the try, for example from getConnection, lands here and
            // selects "failure".
            actionForward = "failure";
            httprequest.setAttribute("ERROR_ACTION", httprequest.getRequestURI());
            httprequest.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");         
            // A null message becomes the text "null", and newlines are replaced by spaces.
            httprequest.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
        }
        
        finally
        {
            try
            {
                // Closing errors are ignored so they cannot override the forward already chosen.
                if (_connection != null)
                    _connection.close();
            }
            catch(Exception e){}
        }
        // Returns "success", or "failure" after a caught SQLException.
        return (actionmapping.findForward(actionForward));
    }
}
