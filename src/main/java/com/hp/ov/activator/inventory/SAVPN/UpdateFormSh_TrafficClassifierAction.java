/*
 * Builds the edit page for one traffic classifier record: it checks the session, resolves a named
 * data source, loads the stored record by key, overlays each non-empty value the submitted form
 * carries, and writes the merged values back into both the record and the form. The merged record
 * is published to the request and the session. The outcome is reported as a Struts forward name
 * ("success", "failure", "not-found" or "nullSession"), with error details left in request
 * attributes. The JDBC connection is opened only after a data source is found, and the finally
 * block closes it on every path that opened it.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_TrafficClassifier;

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

/**
 * Prepares the update form: loads the stored traffic classifier and merges
 * it with the values submitted in the form.
 * @see org.apache.struts.action.Action
 */
public class UpdateFormSh_TrafficClassifierAction extends Action implements Sh_TrafficClassifierConstants {
    

	/**
	 * Control runs top to bottom with early returns; forward starts as "success" and only the data
	 * source and SQL error branches change it to "failure", so reaching the end without an error
	 * shows the page.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
		HttpServletResponse response)
		throws IOException, ServletException, ParseException {

        // if session is null, redirect to session timeout page
        if((request.getSession() == null) || (request.getSession().getAttribute("user") == null) ) {
            // A missing session, or one without a "user" attribute, ends here before any parameter
            // is read or any connection is opened.
            return mapping.findForward("nullSession");
        }
        String forward = "success";
		Connection conn = null;
        // Taken from the request first; when it is blank it is replaced below by the form's name,
        // so a post without the "_pk_" parameter still finds the record the form was showing.
        String _pk_ = request.getParameter("_pk_");
		try {
			Sh_TrafficClassifierForm sh_trafficclassifierForm = (Sh_TrafficClassifierForm) form;
			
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
            // result is handled in the else branch below as "failure".
            DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
                          
            if (ds != null)  {
                conn = ds.getConnection();
                if ((_pk_ == null) || (_pk_.equals("")))
                    _pk_ = sh_trafficclassifierForm.getName();
                
                // Loads the stored record over the open connection; a null result means no row
                // matched the key.
                Sh_TrafficClassifier sh_trafficclassifier = Sh_TrafficClassifier.findByPrimaryKey(conn,_pk_);
                // The hash is computed from the record exactly as loaded, before any form value is
                // merged into it.
                request.setAttribute("__HASH_CODE",String.valueOf(ActivatorUtils.calculateHashValue(sh_trafficclassifier)));
                // Returning from inside the try still runs the finally block, so the connection
                // opened above is closed.
                if (sh_trafficclassifier == null)   {
                   request.setAttribute("ERROR_ACTION",request.getRequestURI());
                   request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
                   return  mapping.findForward("not-found");
                }
            
                // The stored values are the defaults, and each block below replaces one of them
                // with the form's value only when that value is non-null and non-empty. For
                // example, a stored coss of "A" with a form coss of "" stays "A", while a form
                // coss of "B" gives "B". An empty field on the form therefore never clears a
                // stored value.
                String name = sh_trafficclassifier.getName();
                String customerid = sh_trafficclassifier.getCustomerid();
                String dscps = sh_trafficclassifier.getDscps();
                String filter = sh_trafficclassifier.getFilter();
                String coss = sh_trafficclassifier.getCoss();
                String layer = sh_trafficclassifier.getLayer();
                String compliant = sh_trafficclassifier.getCompliant();
                String marker = sh_trafficclassifier.getMarker();
                String uploadstatus = sh_trafficclassifier.getUploadstatus();
                String dbprimarykey = sh_trafficclassifier.getDbprimarykey();
            	// Each getter sits in its own try, so an exception from one field keeps that
            	// field's stored value and leaves the other fields unaffected.
            	try {
            		name = (sh_trafficclassifierForm.getName() == null || sh_trafficclassifierForm.getName().equals(""))
            		? name :
            			sh_trafficclassifierForm.getName();
            	}catch(Exception ex){/* Do nothing, keep the original property value*/}
            	try {
            		customerid = (sh_trafficclassifierForm.getCustomerid() == null || sh_trafficclassifierForm.getCustomerid().equals(""))
            		? customerid :
            			sh_trafficclassifierForm.getCustomerid();
            	}catch(Exception ex){/* Do nothing, keep the original property value*/}
            	try {
            		dscps = (sh_trafficclassifierForm.getDscps() == null || sh_trafficclassifierForm.getDscps().equals(""))
            		? dscps :
            			sh_trafficclassifierForm.getDscps();
            	}catch(Exception ex){/* Do nothing, keep the original property value*/}
            	try {
            		filter = (sh_trafficclassifierForm.getFilter() == null || sh_trafficclassifierForm.getFilter().equals(""))
            		? filter :
            			sh_trafficclassifierForm.getFilter();
            	}catch(Exception ex){/* Do nothing, keep the original property value*/}
            	try {
            		coss = (sh_trafficclassifierForm.getCoss() == null || sh_trafficclassifierForm.getCoss().equals(""))
            		? coss :
            			sh_trafficclassifierForm.getCoss();
            	}catch(Exception ex){/* Do nothing, keep the original property value*/}
            	try {
            		layer = (sh_trafficclassifierForm.getLayer() == null || sh_trafficclassifierForm.getLayer().equals(""))
            		? layer :
            			sh_trafficclassifierForm.getLayer();
            	}catch(Exception ex){/* Do nothing, keep the original property value*/}
            	try {
            		compliant = (sh_trafficclassifierForm.getCompliant() == null || sh_trafficclassifierForm.getCompliant().equals(""))
            		? compliant :
            			sh_trafficclassifierForm.getCompliant();
            	}catch(Exception ex){/* Do nothing, keep the original property value*/}
            	try {
            		marker = (sh_trafficclassifierForm.getMarker() == null || sh_trafficclassifierForm.getMarker().equals(""))
            		? marker :
            			sh_trafficclassifierForm.getMarker();
            	}catch(Exception ex){/* Do nothing, keep the original property value*/}
            	try {
            		uploadstatus = (sh_trafficclassifierForm.getUploadstatus() == null || sh_trafficclassifierForm.getUploadstatus().equals(""))
            		? uploadstatus :
            			sh_trafficclassifierForm.getUploadstatus();
            	}catch(Exception ex){/* Do nothing, keep the original property value*/}
            	try {
            		dbprimarykey = (sh_trafficclassifierForm.getDbprimarykey() == null || sh_trafficclassifierForm.getDbprimarykey().equals(""))
            		? dbprimarykey :
            			sh_trafficclassifierForm.getDbprimarykey();
            	}catch(Exception ex){/* Do nothing, keep the original property value*/}
                // Each merged value goes to the record and the form alike. "" + value yields the
                // same text for a non-null String, and null is passed through as null, so the
                // record and the form end up holding equal values for every field.
                sh_trafficclassifier.setName(name);
                if(name != null)
                    sh_trafficclassifierForm.setName("" + name);
                else
                    sh_trafficclassifierForm.setName(null);
                sh_trafficclassifier.setCustomerid(customerid);
                if(customerid != null)
                    sh_trafficclassifierForm.setCustomerid("" + customerid);
                else
                    sh_trafficclassifierForm.setCustomerid(null);
                sh_trafficclassifier.setDscps(dscps);
                if(dscps != null)
                    sh_trafficclassifierForm.setDscps("" + dscps);
                else
                    sh_trafficclassifierForm.setDscps(null);
                sh_trafficclassifier.setFilter(filter);
                if(filter != null)
                    sh_trafficclassifierForm.setFilter("" + filter);
                else
                    sh_trafficclassifierForm.setFilter(null);
                sh_trafficclassifier.setCoss(coss);
                if(coss != null)
                    sh_trafficclassifierForm.setCoss("" + coss);
                else
                    sh_trafficclassifierForm.setCoss(null);
                sh_trafficclassifier.setLayer(layer);
                if(layer != null)
                    sh_trafficclassifierForm.setLayer("" + layer);
                else
                    sh_trafficclassifierForm.setLayer(null);
                sh_trafficclassifier.setCompliant(compliant);
                if(compliant != null)
                    sh_trafficclassifierForm.setCompliant("" + compliant);
                else
                    sh_trafficclassifierForm.setCompliant(null);
                sh_trafficclassifier.setMarker(marker);
                if(marker != null)
                    sh_trafficclassifierForm.setMarker("" + marker);
                else
                    sh_trafficclassifierForm.setMarker(null);
                sh_trafficclassifier.setUploadstatus(uploadstatus);
                if(uploadstatus != null)
                    sh_trafficclassifierForm.setUploadstatus("" + uploadstatus);
                else
                    sh_trafficclassifierForm.setUploadstatus(null);
                sh_trafficclassifier.setDbprimarykey(dbprimarykey);
                if(dbprimarykey != null)
                    sh_trafficclassifierForm.setDbprimarykey("" + dbprimarykey);
                else
                    sh_trafficclassifierForm.setDbprimarykey(null);

                // The merged record is exposed to the page through the request and kept in the
                // session under the same key, where later requests of the same session can read
                // it.
                request.setAttribute("Sh_TrafficClassifier", sh_trafficclassifier);
                request.getSession().setAttribute("Sh_TrafficClassifier", sh_trafficclassifier);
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
            // A null message becomes an empty string, and line breaks become spaces, so the
            // attribute holds a single line of text.
            request.setAttribute("EXCEPTION_MESSAGE",(ex.getMessage() == null ? "" : ex.getMessage()).replace('\n',' '));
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
