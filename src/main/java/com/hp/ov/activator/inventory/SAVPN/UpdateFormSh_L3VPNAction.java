/*
 * Prepares the edit form for one stored L3 VPN service record by loading it by key, letting form
 * input override its stored fields and handing the result to the next view. The request needs a
 * session holding "user" and a "datasource" parameter that InventoryTreeServlet can resolve. The
 * key comes from the "_pk_" parameter or, when that is empty, from the form's service id. Each
 * merged value is written both into the record object and back into the form bean. The record is
 * stored in request and session scope as "Sh_L3VPN", next to a "__HASH_CODE" hash of the record as
 * loaded, and the method returns the "nullSession", "failure", "not-found" or "success" forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_L3VPN;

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
 * Handles the L3 VPN case on top of UpdateFormSh_VPNAction, whose execute runs first on each
 * request that passes the session check.
 */
public class UpdateFormSh_L3VPNAction extends UpdateFormSh_VPNAction implements Sh_L3VPNConstants {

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
        // Without a "user" attribute in the session nothing else runs: no superclass call, no
        // connection, just the "nullSession" forward.
        if (session==null || session.getAttribute("user")==null)
            return actionmapping.findForward("nullSession");

        // Starts as "failure" so that a run leaving the try through the SQLException catch ends on
        // the failure forward.
        String actionForward="failure";
        // Declared outside the try so the finally block can close it on every exit, including the
        // early returns below.
        Connection _connection = null;
        
        // The superclass handler runs with the same arguments, but the forward it returns is
        // discarded; this method chooses its own.
        super.execute(actionmapping,actionform,httprequest,httpresponse);
        Sh_L3VPNForm sh_L3VPNForm = null;
        // Read before the try; when it is missing or empty it is replaced below by the service id
        // taken from the form.
        String primaryKeyValue = httprequest.getParameter("_pk_");
try{
            // A form of another type throws ClassCastException here, which this method does not
            // catch; the finally block still runs, with the connection still null.
            sh_L3VPNForm = (Sh_L3VPNForm) actionform;
            
            getResources(httprequest);
            String _datasourceName = httprequest.getParameter("datasource") ;
            // A missing or empty datasource parameter ends the request on "failure" with a message
            // key, before any connection is opened.
            if (_datasourceName == null || _datasourceName.equals(""))
            {
                actionForward = "failure";
            
                httprequest.setAttribute("ERROR_ACTION", httprequest.getRequestURI()); 
                httprequest.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return (actionmapping.findForward(actionForward));
            }
            
            
            // The name is resolved through InventoryTreeServlet; a null result means no such data
            // source and is reported with its own message key.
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
            
            // Example: a request with no _pk_ parameter whose form service id is "S100" looks up
            // the record with the key "S100".
            if (primaryKeyValue==null||primaryKeyValue.equals(""))
                primaryKeyValue = sh_L3VPNForm.getServiceid();
            // A null result from the lookup is checked only after the hash step that follows.
            Sh_L3VPN sh_L3VPN = Sh_L3VPN.findByPrimaryKey(_connection, primaryKeyValue);
            // The hash is taken from the record as loaded, before any form values are merged into
            // it, so it reflects the stored state.
            int hash =ActivatorUtils.calculateHashValue(sh_L3VPN);
            httprequest.setAttribute("__HASH_CODE",String.valueOf(hash));
                
            // No record for the key gives the "not-found" forward; the finally block still closes
            // the connection.
            if (sh_L3VPN == null) 
            {
                actionForward = "not-found";
                httprequest.setAttribute("ERROR_ACTION", httprequest.getRequestURI());
                httprequest.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return (actionmapping.findForward(actionForward));
            }
                
            // Stored values are the defaults; non-empty form values override them
            String serviceid = sh_L3VPN.getServiceid();
            String customerid = sh_L3VPN.getCustomerid();
            String servicename = sh_L3VPN.getServicename();
            String initiationdate = sh_L3VPN.getInitiationdate();
            String activationdate = sh_L3VPN.getActivationdate();
            String modificationdate = sh_L3VPN.getModificationdate();
            String state = sh_L3VPN.getState();
            String type = sh_L3VPN.getType();
            String contactperson = sh_L3VPN.getContactperson();
            String comments = sh_L3VPN.getComments();
            String marker = sh_L3VPN.getMarker();
            String uploadstatus = sh_L3VPN.getUploadstatus();
            String dbprimarykey = sh_L3VPN.getDbprimarykey();
            String vpntopologytype = sh_L3VPN.getVpntopologytype();
            String qosprofile_pe = sh_L3VPN.getQosprofile_pe();
            String qosprofile_ce = sh_L3VPN.getQosprofile_ce();
            String parentid = sh_L3VPN.getParentid();
            String multicast = sh_L3VPN.getMulticast();
                
                
            // Every field below follows the same rule: a non-null, non-empty form value wins,
            // otherwise the stored value stays. For example, stored state "A" with form state ""
            // stays "A", and with form state "B" becomes "B". Any exception thrown while reading a
            // form getter is swallowed and leaves the stored value in place.
            try 
            {
                // The service id can be overridden like any other field, so the record object may
                // end up holding a service id that differs from the key it was found by.
                serviceid = (sh_L3VPNForm.getServiceid() != null) && (!sh_L3VPNForm.getServiceid().equals("")) ? sh_L3VPNForm.getServiceid() : serviceid;
            }
            catch (Exception e){}
            try 
            {
                customerid = (sh_L3VPNForm.getCustomerid() != null) && (!sh_L3VPNForm.getCustomerid().equals("")) ? sh_L3VPNForm.getCustomerid() : customerid;
            }
            catch (Exception e){}
            try 
            {
                servicename = (sh_L3VPNForm.getServicename() != null) && (!sh_L3VPNForm.getServicename().equals("")) ? sh_L3VPNForm.getServicename() : servicename;
            }
            catch (Exception e){}
            try 
            {
                initiationdate = (sh_L3VPNForm.getInitiationdate() != null) && (!sh_L3VPNForm.getInitiationdate().equals("")) ? sh_L3VPNForm.getInitiationdate() : initiationdate;
            }
            catch (Exception e){}
            try 
            {
                activationdate = (sh_L3VPNForm.getActivationdate() != null) && (!sh_L3VPNForm.getActivationdate().equals("")) ? sh_L3VPNForm.getActivationdate() : activationdate;
            }
            catch (Exception e){}
            try 
            {
                modificationdate = (sh_L3VPNForm.getModificationdate() != null) && (!sh_L3VPNForm.getModificationdate().equals("")) ? sh_L3VPNForm.getModificationdate() : modificationdate;
            }
            catch (Exception e){}
            try 
            {
                state = (sh_L3VPNForm.getState() != null) && (!sh_L3VPNForm.getState().equals("")) ? sh_L3VPNForm.getState() : state;
            }
            catch (Exception e){}
            try 
            {
                type = (sh_L3VPNForm.getType() != null) && (!sh_L3VPNForm.getType().equals("")) ? sh_L3VPNForm.getType() : type;
            }
            catch (Exception e){}
            try 
            {
                contactperson = (sh_L3VPNForm.getContactperson() != null) && (!sh_L3VPNForm.getContactperson().equals("")) ? sh_L3VPNForm.getContactperson() : contactperson;
            }
            catch (Exception e){}
            try 
            {
                comments = (sh_L3VPNForm.getComments() != null) && (!sh_L3VPNForm.getComments().equals("")) ? sh_L3VPNForm.getComments() : comments;
            }
            catch (Exception e){}
            try 
            {
                marker = (sh_L3VPNForm.getMarker() != null) && (!sh_L3VPNForm.getMarker().equals("")) ? sh_L3VPNForm.getMarker() : marker;
            }
            catch (Exception e){}
            try 
            {
                uploadstatus = (sh_L3VPNForm.getUploadstatus() != null) && (!sh_L3VPNForm.getUploadstatus().equals("")) ? sh_L3VPNForm.getUploadstatus() : uploadstatus;
            }
            catch (Exception e){}
            try 
            {
                // dbprimarykey follows the same override rule as the other fields; nothing here
                // ties it to the lookup key.
                dbprimarykey = (sh_L3VPNForm.getDbprimarykey() != null) && (!sh_L3VPNForm.getDbprimarykey().equals("")) ? sh_L3VPNForm.getDbprimarykey() : dbprimarykey;
            }
            catch (Exception e){}
            try 
            {
                vpntopologytype = (sh_L3VPNForm.getVpntopologytype() != null) && (!sh_L3VPNForm.getVpntopologytype().equals("")) ? sh_L3VPNForm.getVpntopologytype() : vpntopologytype;
            }
            catch (Exception e){}
            try 
            {
                qosprofile_pe = (sh_L3VPNForm.getQosprofile_pe() != null) && (!sh_L3VPNForm.getQosprofile_pe().equals("")) ? sh_L3VPNForm.getQosprofile_pe() : qosprofile_pe;
            }
            catch (Exception e){}
            try 
            {
                qosprofile_ce = (sh_L3VPNForm.getQosprofile_ce() != null) && (!sh_L3VPNForm.getQosprofile_ce().equals("")) ? sh_L3VPNForm.getQosprofile_ce() : qosprofile_ce;
            }
            catch (Exception e){}
            try 
            {
                parentid = (sh_L3VPNForm.getParentid() != null) && (!sh_L3VPNForm.getParentid().equals("")) ? sh_L3VPNForm.getParentid() : parentid;
            }
            catch (Exception e){}
            try 
            {
                multicast = (sh_L3VPNForm.getMulticast() != null) && (!sh_L3VPNForm.getMulticast().equals("")) ? sh_L3VPNForm.getMulticast() : multicast;
            }
            catch (Exception e){}
                
            // From here each merged value is set on the record and mirrored into the form so the
            // next view shows the same data; a null value is set as null on both.
            sh_L3VPN.setServiceid(serviceid);
            if (serviceid != null)
                sh_L3VPNForm.setServiceid(serviceid + "");            
            else
                sh_L3VPNForm.setServiceid(null);

            
            sh_L3VPN.setCustomerid(customerid);
            if (customerid != null)
                sh_L3VPNForm.setCustomerid(customerid + "");            
            else
                sh_L3VPNForm.setCustomerid(null);

            
            sh_L3VPN.setServicename(servicename);
            if (servicename != null)
                sh_L3VPNForm.setServicename(servicename + "");            
            else
                sh_L3VPNForm.setServicename(null);

            
            sh_L3VPN.setInitiationdate(initiationdate);
            if (initiationdate != null)
                sh_L3VPNForm.setInitiationdate(initiationdate + "");            
            else
                sh_L3VPNForm.setInitiationdate(null);

            
            sh_L3VPN.setActivationdate(activationdate);
            if (activationdate != null)
                sh_L3VPNForm.setActivationdate(activationdate + "");            
            else
                sh_L3VPNForm.setActivationdate(null);

            
            sh_L3VPN.setModificationdate(modificationdate);
            if (modificationdate != null)
                sh_L3VPNForm.setModificationdate(modificationdate + "");            
            else
                sh_L3VPNForm.setModificationdate(null);

            
            sh_L3VPN.setState(state);
            if (state != null)
                sh_L3VPNForm.setState(state + "");            
            else
                sh_L3VPNForm.setState(null);

            
            sh_L3VPN.setType(type);
            if (type != null)
                sh_L3VPNForm.setType(type + "");            
            else
                sh_L3VPNForm.setType(null);

            
            sh_L3VPN.setContactperson(contactperson);
            if (contactperson != null)
                sh_L3VPNForm.setContactperson(contactperson + "");            
            else
                sh_L3VPNForm.setContactperson(null);

            
            sh_L3VPN.setComments(comments);
            if (comments != null)
                sh_L3VPNForm.setComments(comments + "");            
            else
                sh_L3VPNForm.setComments(null);

            
            sh_L3VPN.setMarker(marker);
            if (marker != null)
                sh_L3VPNForm.setMarker(marker + "");            
            else
                sh_L3VPNForm.setMarker(null);

            
            sh_L3VPN.setUploadstatus(uploadstatus);
            if (uploadstatus != null)
                sh_L3VPNForm.setUploadstatus(uploadstatus + "");            
            else
                sh_L3VPNForm.setUploadstatus(null);

            
            sh_L3VPN.setDbprimarykey(dbprimarykey);
            if (dbprimarykey != null)
                sh_L3VPNForm.setDbprimarykey(dbprimarykey + "");            
            else
                sh_L3VPNForm.setDbprimarykey(null);

            
            sh_L3VPN.setVpntopologytype(vpntopologytype);
            if (vpntopologytype != null)
                sh_L3VPNForm.setVpntopologytype(vpntopologytype + "");            
            else
                sh_L3VPNForm.setVpntopologytype(null);

            
            sh_L3VPN.setQosprofile_pe(qosprofile_pe);
            if (qosprofile_pe != null)
                sh_L3VPNForm.setQosprofile_pe(qosprofile_pe + "");            
            else
                sh_L3VPNForm.setQosprofile_pe(null);

            
            sh_L3VPN.setQosprofile_ce(qosprofile_ce);
            if (qosprofile_ce != null)
                sh_L3VPNForm.setQosprofile_ce(qosprofile_ce + "");            
            else
                sh_L3VPNForm.setQosprofile_ce(null);

            
            sh_L3VPN.setParentid(parentid);
            if (parentid != null)
                sh_L3VPNForm.setParentid(parentid + "");            
            else
                sh_L3VPNForm.setParentid(null);

            
            sh_L3VPN.setMulticast(multicast);
            if (multicast != null)
                sh_L3VPNForm.setMulticast(multicast + "");            
            else
                sh_L3VPNForm.setMulticast(null);

            
            // Place the object in the request scope and also in session scope
            httprequest.setAttribute("Sh_L3VPN", sh_L3VPN);
            // The session copy outlives this request, so later requests in the same session can
            // read the merged record under the same name.
            httprequest.getSession().setAttribute("Sh_L3VPN", sh_L3VPN);
            // Only a run that reaches this line returns "success".
            actionForward="success";
            
        }
                
        catch (SQLException e)
        {
            // A SQLException raised inside the try, for example by getConnection, ends here and
            // selects the failure forward.
            actionForward = "failure";
            httprequest.setAttribute("ERROR_ACTION", httprequest.getRequestURI());
            httprequest.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // String.valueOf turns a null message into the text "null", and newlines become spaces
            // so the message stays on one line.
            httprequest.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
        }
        
        finally
        {
            try
            {
                // Close errors are swallowed so they cannot replace the forward already chosen.
                if (_connection != null)
                    _connection.close();
            }
            catch(Exception e){}
        }
        // Returns "success", or "failure" after a caught SQLException; the early exits above
        // returned their own forwards.
        return (actionmapping.findForward(actionForward));
    }
}
