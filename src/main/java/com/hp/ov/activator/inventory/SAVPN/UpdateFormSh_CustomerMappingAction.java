/*
 * Prepares the edit form for one customer mapping record: it checks for a logged-in user, resolves
 * a data source by name, loads the stored record by key, overlays any non-empty values already on
 * the submitted form, and hands the merged record to the next view. The record is placed in both
 * the request and the session under the same name, with its hash value on the request as a string.
 * Failures pick a forward and set ERROR_ACTION and ERROR_MESSAGE, the latter a resource key. The
 * connection, when one was opened, is closed in the finally block whichever branch ran.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_CustomerMapping;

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

public class UpdateFormSh_CustomerMappingAction extends Action implements Sh_CustomerMappingConstants{

	public ActionForward execute(ActionMapping mapping, 
								 ActionForm form, 
								 HttpServletRequest request, 
								 HttpServletResponse response) 
	throws IOException, ServletException, ParseException {


        // Only a session carrying a "user" attribute is served; otherwise the "nullSession"
        // forward is returned without touching the database.
        if(request.getSession()!= null && request.getSession().getAttribute("user")!=null){
            
          	// Starts as "failure", so a path that never reassigns it, including a caught
          	// SQLException, still returns a failure forward.
          	ActionForward forward = mapping.findForward("failure");
                Connection connection = null;
            	DataSource ds = null;
            
            // An explicit "_pk_" request parameter takes priority over the key held on the form.
            String pk = request.getParameter("_pk_");
         
            try{
            
                // Only SQLException is caught below, so a ClassCastException from this cast would
                // leave execute uncaught.
                Sh_CustomerMappingForm sshcustomermappingform = (Sh_CustomerMappingForm)form;
                
                getResources(request);
                // To get the datasource
                String datasource = request.getParameter("datasource");       
                
                // A missing or empty datasource name stops here, before any connection exists, so
                // the finally block has nothing to close.
                if (datasource == null || datasource.equals("")) {
                    forward = mapping.findForward("failure");
              		// Setting the parameters to show the error message
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
          		request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                }
                else {
                    ds = InventoryTreeServlet.getDatasource(datasource);
                    if (ds != null) {
                    	connection = ds.getConnection();
                
                    	// With no "_pk_" parameter the form's own sh_customerid is the key, e.g. a
                    	// form posted back with sh_customerid "42" reloads record "42".
                    	if((pk == null) || pk.equals(""))
                        	pk = sshcustomermappingform.getSh_customerid();

                    	// The hash attribute below is requested on whatever this lookup returns,
                    	// before the null check.
                    	Object object = Sh_CustomerMapping.findByPrimaryKey(connection,pk);
                    	
                    	// loads the hash value for this object
                    	request.setAttribute("__HASH_CODE",String.valueOf(ActivatorUtils.calculateHashValue(object)));


                    	Sh_CustomerMapping sshcustomermapping = (Sh_CustomerMapping)object;

                    	if(sshcustomermapping != null){
                        
                        String sh_customerid = sshcustomermapping.getSh_customerid();
                        String customerid = sshcustomermapping.getCustomerid();
                        

                        try{    
                            // The form value wins only when non-null and non-empty: stored "A1"
                            // with form "" stays "A1", with form "B7" becomes "B7". An empty form
                            // field therefore cannot clear a stored value, and an exception from
                            // the getter leaves the stored value in place.
                            sh_customerid=!((sshcustomermappingform.getSh_customerid() == null) || (sshcustomermappingform.getSh_customerid().equals("")))?sshcustomermappingform.getSh_customerid():sh_customerid;
                        }catch (Exception e){
                            
                        }
                        try{    
                            customerid=!((sshcustomermappingform.getCustomerid() == null) || (sshcustomermappingform.getCustomerid().equals("")))?sshcustomermappingform.getCustomerid():customerid;
                        }catch (Exception e){
                            
                        }
                        
                        
                        
                        // Entity and form receive the same merged value. The null branch stops
                        // ""+sh_customerid from turning null into the string "null".
                        sshcustomermapping.setSh_customerid(sh_customerid);
                        if(sh_customerid!=null)
                            sshcustomermappingform.setSh_customerid(""+sh_customerid);
                        else
                            sshcustomermappingform.setSh_customerid((String)null);
                        
                        // Same write-back as above: the entity and the form both end with the
                        // merged customerid.
                        sshcustomermapping.setCustomerid(customerid);
                        if(customerid!=null)
                            sshcustomermappingform.setCustomerid(""+customerid);
                        else
                            sshcustomermappingform.setCustomerid((String)null);
                        

                        //No więc możemy to przekazać do następnego JSP'a
                        request.setAttribute("Sh_CustomerMapping",sshcustomermapping);                              
                        // The session copy keeps the merged record available beyond this request;
                        // the request attribute serves the view reached by this forward.
                        request.getSession().setAttribute("Sh_CustomerMapping",sshcustomermapping);
                        forward = mapping.findForward("success");
                    }
                    else{
                        // The object has not been found with this pk
                        forward = mapping.findForward("not-found");
                        // Setting the parameters to show the error message
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        // Reached when the lookup returns null, so the user is sent to "not-found"
                        // rather than "failure".
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    }
                    }
                    else {
                        forward = mapping.findForward("failure");
                        // Setting the parameters to show the error message
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        // A datasource name was given, but no data source was resolved for it.
                        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    }
                }
                }catch(SQLException sqle){
                // Setting the parameters to show the error message
                forward = mapping.findForward("failure");                
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // String.valueOf turns a null message into "null", and newlines become spaces so
                // the message stays on one line.
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n',' '));            
                    
                }
                finally{
                // Errors while closing are swallowed so they cannot replace the forward already
                // chosen.
                try{
                    if(connection != null)
                       	connection.close();
                }catch (Exception e){}
                }
	
		// Returns whichever of success, not-found or failure was assigned last.
		return(forward);
	}
	else
		return mapping.findForward("nullSession");
	
    }
}
