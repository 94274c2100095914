/*
 * Prepares the edit form for one flow point record: after checking for a logged-in user, it
 * resolves the named data source, loads the stored flow point by termination point id, and merges
 * it field by field with the submitted form. Each of the nine string fields takes the form value
 * when that is non-empty and the stored value otherwise, and the result is written back to both
 * the entity and the form. The merged entity reaches the next view through the request and the
 * session, with its hash value on the request. Failures choose a forward and set ERROR_ACTION and
 * ERROR_MESSAGE to a resource key; the connection is closed in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_FlowPoint;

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

public class UpdateFormSh_FlowPointAction extends Action implements Sh_FlowPointConstants{

	public ActionForward execute(ActionMapping mapping, 
								 ActionForm form, 
								 HttpServletRequest request, 
								 HttpServletResponse response) 
	throws IOException, ServletException, ParseException {


        // Requests without a "user" attribute in the session get "nullSession" and never reach the
        // database.
        if(request.getSession()!= null && request.getSession().getAttribute("user")!=null){
            
          	// Defaults to "failure" so every path that does not reach success or not-found,
          	// including a caught SQLException, returns a failure forward.
          	ActionForward forward = mapping.findForward("failure");
                Connection connection = null;
            	DataSource ds = null;
            
            // The "_pk_" parameter, when present and non-empty, overrides the termination point id
            // on the form as the lookup key.
            String pk = request.getParameter("_pk_");
         
            try{
            
                // A form of another type makes this cast throw ClassCastException, which the
                // SQLException handler below does not catch.
                Sh_FlowPointForm sshflowpointform = (Sh_FlowPointForm)form;
                
                getResources(request);
                // To get the datasource
                String datasource = request.getParameter("datasource");       
                
                // An absent or empty datasource name ends here with no connection opened, so the
                // finally block closes nothing.
                if (datasource == null || datasource.equals("")) {
                    forward = mapping.findForward("failure");
              		// Setting the parameters to show the error message
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
          		request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                }
                else {
                    // A null result means no data source was resolved for the given name and is
                    // reported in the else branch below.
                    ds = InventoryTreeServlet.getDatasource(datasource);
                    if (ds != null) {
                    	connection = ds.getConnection();
                
                    	// Without "_pk_", the form's terminationpointid is the key: a form
                    	// resubmitted with terminationpointid "TP9" reloads flow point "TP9".
                    	if((pk == null) || pk.equals(""))
                        	pk = sshflowpointform.getTerminationpointid();

                    	// The hash below is computed on whatever this returns, before it is known
                    	// whether a record matched.
                    	Object object = Sh_FlowPoint.findByPrimaryKey(connection,pk);
                    	
                    	// loads the hash value for this object
                    	request.setAttribute("__HASH_CODE",String.valueOf(ActivatorUtils.calculateHashValue(object)));


                    	Sh_FlowPoint sshflowpoint = (Sh_FlowPoint)object;

                    	if(sshflowpoint != null){
                        
                        // These locals start as the stored values and are the fallback for each
                        // form field left null or empty in the merge below.
                        String terminationpointid = sshflowpoint.getTerminationpointid();
                        String attachmentid = sshflowpoint.getAttachmentid();
                        String qosprofile_in = sshflowpoint.getQosprofile_in();
                        String qosprofile_out = sshflowpoint.getQosprofile_out();
                        String ratelimit_in = sshflowpoint.getRatelimit_in();
                        String ratelimit_out = sshflowpoint.getRatelimit_out();
                        String marker = sshflowpoint.getMarker();
                        String uploadstatus = sshflowpoint.getUploadstatus();
                        String dbprimarykey = sshflowpoint.getDbprimarykey();
                        

                        try{    
                            // Form value wins only if non-null and non-empty; an exception from
                            // the getter leaves the stored value.
                            terminationpointid=!((sshflowpointform.getTerminationpointid() == null) || (sshflowpointform.getTerminationpointid().equals("")))?sshflowpointform.getTerminationpointid():terminationpointid;
                        }catch (Exception e){
                            
                        }
                        try{    
                            attachmentid=!((sshflowpointform.getAttachmentid() == null) || (sshflowpointform.getAttachmentid().equals("")))?sshflowpointform.getAttachmentid():attachmentid;
                        }catch (Exception e){
                            
                        }
                        try{    
                            qosprofile_in=!((sshflowpointform.getQosprofile_in() == null) || (sshflowpointform.getQosprofile_in().equals("")))?sshflowpointform.getQosprofile_in():qosprofile_in;
                        }catch (Exception e){
                            
                        }
                        try{    
                            qosprofile_out=!((sshflowpointform.getQosprofile_out() == null) || (sshflowpointform.getQosprofile_out().equals("")))?sshflowpointform.getQosprofile_out():qosprofile_out;
                        }catch (Exception e){
                            
                        }
                        try{    
                            // Worked case: stored ratelimit_in "100" with form "" stays "100";
                            // form "200" gives "200". A form value of " " is not equal to "" and
                            // so replaces the stored value.
                            ratelimit_in=!((sshflowpointform.getRatelimit_in() == null) || (sshflowpointform.getRatelimit_in().equals("")))?sshflowpointform.getRatelimit_in():ratelimit_in;
                        }catch (Exception e){
                            
                        }
                        try{    
                            ratelimit_out=!((sshflowpointform.getRatelimit_out() == null) || (sshflowpointform.getRatelimit_out().equals("")))?sshflowpointform.getRatelimit_out():ratelimit_out;
                        }catch (Exception e){
                            
                        }
                        try{    
                            marker=!((sshflowpointform.getMarker() == null) || (sshflowpointform.getMarker().equals("")))?sshflowpointform.getMarker():marker;
                        }catch (Exception e){
                            
                        }
                        try{    
                            uploadstatus=!((sshflowpointform.getUploadstatus() == null) || (sshflowpointform.getUploadstatus().equals("")))?sshflowpointform.getUploadstatus():uploadstatus;
                        }catch (Exception e){
                            
                        }
                        try{    
                            // dbprimarykey follows the same rule, so a non-empty value on the form
                            // replaces the stored one on the entity that is passed on.
                            dbprimarykey=!((sshflowpointform.getDbprimarykey() == null) || (sshflowpointform.getDbprimarykey().equals("")))?sshflowpointform.getDbprimarykey():dbprimarykey;
                        }catch (Exception e){
                            
                        }
                        
                        
                        
                        // Each merged value goes to the entity and then to the form, so a
                        // redisplayed form shows stored values for fields the user left empty; a
                        // null stays null instead of becoming "null".
                        sshflowpoint.setTerminationpointid(terminationpointid);
                        if(terminationpointid!=null)
                            sshflowpointform.setTerminationpointid(""+terminationpointid);
                        else
                            sshflowpointform.setTerminationpointid((String)null);
                        
                        sshflowpoint.setAttachmentid(attachmentid);
                        if(attachmentid!=null)
                            sshflowpointform.setAttachmentid(""+attachmentid);
                        else
                            sshflowpointform.setAttachmentid((String)null);
                        
                        sshflowpoint.setQosprofile_in(qosprofile_in);
                        if(qosprofile_in!=null)
                            sshflowpointform.setQosprofile_in(""+qosprofile_in);
                        else
                            sshflowpointform.setQosprofile_in((String)null);
                        
                        sshflowpoint.setQosprofile_out(qosprofile_out);
                        if(qosprofile_out!=null)
                            sshflowpointform.setQosprofile_out(""+qosprofile_out);
                        else
                            sshflowpointform.setQosprofile_out((String)null);
                        
                        sshflowpoint.setRatelimit_in(ratelimit_in);
                        if(ratelimit_in!=null)
                            sshflowpointform.setRatelimit_in(""+ratelimit_in);
                        else
                            sshflowpointform.setRatelimit_in((String)null);
                        
                        sshflowpoint.setRatelimit_out(ratelimit_out);
                        if(ratelimit_out!=null)
                            sshflowpointform.setRatelimit_out(""+ratelimit_out);
                        else
                            sshflowpointform.setRatelimit_out((String)null);
                        
                        sshflowpoint.setMarker(marker);
                        if(marker!=null)
                            sshflowpointform.setMarker(""+marker);
                        else
                            sshflowpointform.setMarker((String)null);
                        
                        sshflowpoint.setUploadstatus(uploadstatus);
                        if(uploadstatus!=null)
                            sshflowpointform.setUploadstatus(""+uploadstatus);
                        else
                            sshflowpointform.setUploadstatus((String)null);
                        
                        sshflowpoint.setDbprimarykey(dbprimarykey);
                        // Last of the nine fields; after this the entity and the form hold
                        // identical values.
                        if(dbprimarykey!=null)
                            sshflowpointform.setDbprimarykey(""+dbprimarykey);
                        else
                            sshflowpointform.setDbprimarykey((String)null);
                        

                        //No więc możemy to przekazać do następnego JSP'a
                        request.setAttribute("Sh_FlowPoint",sshflowpoint);                              
                        // Same object in request and session: the request attribute serves the
                        // view reached now, the session copy keeps it available afterwards.
                        request.getSession().setAttribute("Sh_FlowPoint",sshflowpoint);
                        // Only reached when the record was found and merged.
                        forward = mapping.findForward("success");
                    }
                    else{
                        // The object has not been found with this pk
                        forward = mapping.findForward("not-found");
                        // Setting the parameters to show the error message
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        // The lookup returned null for the key, so "not-found" is used instead of
                        // "failure".
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    }
                    }
                    else {
                        forward = mapping.findForward("failure");
                        // Setting the parameters to show the error message
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        // The datasource name was non-empty, but no data source was resolved for
                        // it.
                        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    }
                }
                }catch(SQLException sqle){
                // Setting the parameters to show the error message
                forward = mapping.findForward("failure");                
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // String.valueOf gives "null" for a missing message, and newlines are replaced by
                // spaces to keep it on one line.
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n',' '));            
                    
                }
                finally{
                // Close failures are ignored so they cannot override the forward chosen above.
                try{
                    if(connection != null)
                       	connection.close();
                }catch (Exception e){}
                }
	
		// Returns the forward last assigned: success, not-found or failure.
		return(forward);
	}
	else
		return mapping.findForward("nullSession");
	
    }
}
