/*
 * Builds the edit page for one VPN service record, after first running the parent service action
 * on the same request and form. It checks the session, resolves the named data source, loads the
 * stored VPN by key, overlays each non-empty form value on the stored one for all sixteen fields,
 * and writes the merged values back into both the record and the form. The merged record is
 * published under "Sh_VPN" in the request and the session. The outcome is a Struts forward name,
 * with error details left in request attributes, and the connection is closed in a finally block
 * once it has been opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_VPN;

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
 * Prepares the update form: loads the stored VPN and merges it with the
 * values submitted in the form.
 */
public class UpdateFormSh_VPNAction extends UpdateFormSh_ServiceAction implements Sh_VPNConstants {
    

	/**
	 * The session check comes before the parent call, so a request without a logged-in user never
	 * reaches the parent action.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
		HttpServletResponse response)
		throws IOException, ServletException, ParseException {

        // if session is null, redirect to session timeout page
        if((request.getSession() == null) || (request.getSession().getAttribute("user") == null) ) {
            return mapping.findForward("nullSession");
        }
        String forward = "success";
		Connection conn = null;
		// The parent action runs first with the same arguments, and its returned forward is
		// discarded, so only this method's forward decides the next page. The call sits outside
		// the try, so an exception it throws propagates before any connection is opened.
		super.execute(mapping, form, request, response);
        // Taken from the request first; when it is blank it falls back to the form's serviceid
        // below, so a post without the "_pk_" parameter still loads the record the form was
        // showing.
        String _pk_ = request.getParameter("_pk_");
		try {
			Sh_VPNForm sh_vpnForm = (Sh_VPNForm) form;
			
            getResources(request);

            String datasourceName = request.getParameter("datasource");
            
            // A missing or empty "datasource" parameter stops the request with a message key; no
            // connection exists yet, so there is nothing to close.
            if ((datasourceName == null) || (datasourceName.equals("")))    {
                forward = "failure";
                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
                return  mapping.findForward(forward);
            } 
            
            // The name is resolved to a data source through the inventory tree servlet; a null
            // result leads to the "failure" branch below.
            DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
                          
            if (ds != null)  {
                conn = ds.getConnection();
                if ((_pk_ == null) || (_pk_.equals("")))
                    _pk_ = sh_vpnForm.getServiceid();
                
                // Loads the stored VPN over the open connection; a null result means no row
                // matched the key.
                Sh_VPN sh_vpn = Sh_VPN.findByPrimaryKey(conn,_pk_);
                // The hash is computed from the VPN exactly as loaded, before any form value is
                // merged into it.
                request.setAttribute("__HASH_CODE",String.valueOf(ActivatorUtils.calculateHashValue(sh_vpn)));
                // Returning from inside the try still runs the finally block, so the connection
                // opened above is closed.
                if (sh_vpn == null)   {
                   request.setAttribute("ERROR_ACTION",request.getRequestURI());
                   request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
                   return  mapping.findForward("not-found");
                }
            
                // The stored values are the defaults, and each block below replaces one of them
                // with the form's value only when that value is non-null and non-empty. For
                // example, a stored servicename "X" with a form servicename of "" stays "X", while
                // a form servicename "Y" gives "Y". An empty form field therefore never clears a
                // stored value.
                String serviceid = sh_vpn.getServiceid();
                String customerid = sh_vpn.getCustomerid();
                String servicename = sh_vpn.getServicename();
                String initiationdate = sh_vpn.getInitiationdate();
                String activationdate = sh_vpn.getActivationdate();
                String modificationdate = sh_vpn.getModificationdate();
                String state = sh_vpn.getState();
                String type = sh_vpn.getType();
                String contactperson = sh_vpn.getContactperson();
                String comments = sh_vpn.getComments();
                String marker = sh_vpn.getMarker();
                String uploadstatus = sh_vpn.getUploadstatus();
                String dbprimarykey = sh_vpn.getDbprimarykey();
                String vpntopologytype = sh_vpn.getVpntopologytype();
                String qosprofile_pe = sh_vpn.getQosprofile_pe();
                String qosprofile_ce = sh_vpn.getQosprofile_ce();
            	// Each getter sits in its own try, so an exception from one field keeps that
            	// field's stored value and leaves the other fields unaffected.
            	try {
            		serviceid = (sh_vpnForm.getServiceid() == null || sh_vpnForm.getServiceid().equals(""))
            		? serviceid :
            			sh_vpnForm.getServiceid();
            	}catch(Exception ex){/* Do nothing, keep the original property value*/}
            	try {
            		customerid = (sh_vpnForm.getCustomerid() == null || sh_vpnForm.getCustomerid().equals(""))
            		? customerid :
            			sh_vpnForm.getCustomerid();
            	}catch(Exception ex){/* Do nothing, keep the original property value*/}
            	try {
            		servicename = (sh_vpnForm.getServicename() == null || sh_vpnForm.getServicename().equals(""))
            		? servicename :
            			sh_vpnForm.getServicename();
            	}catch(Exception ex){/* Do nothing, keep the original property value*/}
            	// The three date fields are handled as plain strings with no parsing, so whatever
            	// non-empty text the form holds replaces the stored text unchanged.
            	try {
            		initiationdate = (sh_vpnForm.getInitiationdate() == null || sh_vpnForm.getInitiationdate().equals(""))
            		? initiationdate :
            			sh_vpnForm.getInitiationdate();
            	}catch(Exception ex){/* Do nothing, keep the original property value*/}
            	try {
            		activationdate = (sh_vpnForm.getActivationdate() == null || sh_vpnForm.getActivationdate().equals(""))
            		? activationdate :
            			sh_vpnForm.getActivationdate();
            	}catch(Exception ex){/* Do nothing, keep the original property value*/}
            	try {
            		modificationdate = (sh_vpnForm.getModificationdate() == null || sh_vpnForm.getModificationdate().equals(""))
            		? modificationdate :
            			sh_vpnForm.getModificationdate();
            	}catch(Exception ex){/* Do nothing, keep the original property value*/}
            	try {
            		state = (sh_vpnForm.getState() == null || sh_vpnForm.getState().equals(""))
            		? state :
            			sh_vpnForm.getState();
            	}catch(Exception ex){/* Do nothing, keep the original property value*/}
            	try {
            		type = (sh_vpnForm.getType() == null || sh_vpnForm.getType().equals(""))
            		? type :
            			sh_vpnForm.getType();
            	}catch(Exception ex){/* Do nothing, keep the original property value*/}
            	try {
            		contactperson = (sh_vpnForm.getContactperson() == null || sh_vpnForm.getContactperson().equals(""))
            		? contactperson :
            			sh_vpnForm.getContactperson();
            	}catch(Exception ex){/* Do nothing, keep the original property value*/}
            	try {
            		comments = (sh_vpnForm.getComments() == null || sh_vpnForm.getComments().equals(""))
            		? comments :
            			sh_vpnForm.getComments();
            	}catch(Exception ex){/* Do nothing, keep the original property value*/}
            	try {
            		marker = (sh_vpnForm.getMarker() == null || sh_vpnForm.getMarker().equals(""))
            		? marker :
            			sh_vpnForm.getMarker();
            	}catch(Exception ex){/* Do nothing, keep the original property value*/}
            	try {
            		uploadstatus = (sh_vpnForm.getUploadstatus() == null || sh_vpnForm.getUploadstatus().equals(""))
            		? uploadstatus :
            			sh_vpnForm.getUploadstatus();
            	}catch(Exception ex){/* Do nothing, keep the original property value*/}
            	try {
            		dbprimarykey = (sh_vpnForm.getDbprimarykey() == null || sh_vpnForm.getDbprimarykey().equals(""))
            		? dbprimarykey :
            			sh_vpnForm.getDbprimarykey();
            	}catch(Exception ex){/* Do nothing, keep the original property value*/}
            	try {
            		vpntopologytype = (sh_vpnForm.getVpntopologytype() == null || sh_vpnForm.getVpntopologytype().equals(""))
            		? vpntopologytype :
            			sh_vpnForm.getVpntopologytype();
            	}catch(Exception ex){/* Do nothing, keep the original property value*/}
            	try {
            		qosprofile_pe = (sh_vpnForm.getQosprofile_pe() == null || sh_vpnForm.getQosprofile_pe().equals(""))
            		? qosprofile_pe :
            			sh_vpnForm.getQosprofile_pe();
            	}catch(Exception ex){/* Do nothing, keep the original property value*/}
            	try {
            		qosprofile_ce = (sh_vpnForm.getQosprofile_ce() == null || sh_vpnForm.getQosprofile_ce().equals(""))
            		? qosprofile_ce :
            			sh_vpnForm.getQosprofile_ce();
            	}catch(Exception ex){/* Do nothing, keep the original property value*/}
                // Each merged value goes to the VPN and the form alike. "" + value gives the same
                // text for a non-null String, and null stays null, so the record and the form hold
                // equal values for every field afterwards.
                sh_vpn.setServiceid(serviceid);
                if(serviceid != null)
                    sh_vpnForm.setServiceid("" + serviceid);
                else
                    sh_vpnForm.setServiceid(null);
                sh_vpn.setCustomerid(customerid);
                if(customerid != null)
                    sh_vpnForm.setCustomerid("" + customerid);
                else
                    sh_vpnForm.setCustomerid(null);
                sh_vpn.setServicename(servicename);
                if(servicename != null)
                    sh_vpnForm.setServicename("" + servicename);
                else
                    sh_vpnForm.setServicename(null);
                sh_vpn.setInitiationdate(initiationdate);
                if(initiationdate != null)
                    sh_vpnForm.setInitiationdate("" + initiationdate);
                else
                    sh_vpnForm.setInitiationdate(null);
                sh_vpn.setActivationdate(activationdate);
                if(activationdate != null)
                    sh_vpnForm.setActivationdate("" + activationdate);
                else
                    sh_vpnForm.setActivationdate(null);
                sh_vpn.setModificationdate(modificationdate);
                if(modificationdate != null)
                    sh_vpnForm.setModificationdate("" + modificationdate);
                else
                    sh_vpnForm.setModificationdate(null);
                sh_vpn.setState(state);
                if(state != null)
                    sh_vpnForm.setState("" + state);
                else
                    sh_vpnForm.setState(null);
                sh_vpn.setType(type);
                if(type != null)
                    sh_vpnForm.setType("" + type);
                else
                    sh_vpnForm.setType(null);
                sh_vpn.setContactperson(contactperson);
                if(contactperson != null)
                    sh_vpnForm.setContactperson("" + contactperson);
                else
                    sh_vpnForm.setContactperson(null);
                sh_vpn.setComments(comments);
                if(comments != null)
                    sh_vpnForm.setComments("" + comments);
                else
                    sh_vpnForm.setComments(null);
                sh_vpn.setMarker(marker);
                if(marker != null)
                    sh_vpnForm.setMarker("" + marker);
                else
                    sh_vpnForm.setMarker(null);
                sh_vpn.setUploadstatus(uploadstatus);
                if(uploadstatus != null)
                    sh_vpnForm.setUploadstatus("" + uploadstatus);
                else
                    sh_vpnForm.setUploadstatus(null);
                sh_vpn.setDbprimarykey(dbprimarykey);
                if(dbprimarykey != null)
                    sh_vpnForm.setDbprimarykey("" + dbprimarykey);
                else
                    sh_vpnForm.setDbprimarykey(null);
                sh_vpn.setVpntopologytype(vpntopologytype);
                if(vpntopologytype != null)
                    sh_vpnForm.setVpntopologytype("" + vpntopologytype);
                else
                    sh_vpnForm.setVpntopologytype(null);
                sh_vpn.setQosprofile_pe(qosprofile_pe);
                if(qosprofile_pe != null)
                    sh_vpnForm.setQosprofile_pe("" + qosprofile_pe);
                else
                    sh_vpnForm.setQosprofile_pe(null);
                sh_vpn.setQosprofile_ce(qosprofile_ce);
                if(qosprofile_ce != null)
                    sh_vpnForm.setQosprofile_ce("" + qosprofile_ce);
                else
                    sh_vpnForm.setQosprofile_ce(null);

                // The merged VPN is exposed to the page through the request and kept in the
                // session under the same key, where later requests of the same session can read
                // it.
                request.setAttribute("Sh_VPN", sh_vpn);
                request.getSession().setAttribute("Sh_VPN", sh_vpn);
            } 
            else    {
                // The data source name was given but did not resolve; no connection was opened, so
                // the finally block has nothing to close.
                forward = "failure";
                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
            }
        } catch(SQLException ex) {
            // An SQL failure, whether from opening the connection or from the lookup, ends as
            // "failure" with the query error key.
            forward = "failure";
            request.setAttribute("ERROR_ACTION",request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
            // String.valueOf turns a null message into the text "null" rather than an empty
            // string; line breaks are replaced by spaces, so the attribute holds one line.
            request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(ex.getMessage()).replace('\n',' '));
		}finally {
			// close connection
			try {
				// Errors from closing are swallowed, so they cannot replace the forward chosen
				// above or an exception that is already propagating.
				if(conn!=null)
					conn.close();
			} catch (Exception ignore) {
			}
		}
		
		// Now that we processed the form, lets return the forward.
		return (mapping.findForward(forward));
	}
}
