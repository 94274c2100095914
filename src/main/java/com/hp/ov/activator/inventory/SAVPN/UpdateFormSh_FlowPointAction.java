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

/**
 * Struts action that prepares the update form for one Sh_FlowPoint. It loads the stored row by
 * terminationpointid, overlays any non-empty form values on its nine fields, and forwards with the
 * merged object.
 */
public class UpdateFormSh_FlowPointAction extends Action implements Sh_FlowPointConstants{

	public ActionForward execute(ActionMapping mapping, 
								 ActionForm form, 
								 HttpServletRequest request, 
								 HttpServletResponse response) 
	throws IOException, ServletException, ParseException {


        // getSession() creates a session when none exists, so entry really depends on the "user"
        // attribute. Without it the request goes to "nullSession".
        if(request.getSession()!= null && request.getSession().getAttribute("user")!=null){
            
          	// Default outcome. Every branch below overwrites it.
          	ActionForward forward = mapping.findForward("failure");
                Connection connection = null;
            	DataSource ds = null;
            
            String pk = request.getParameter("_pk_");
         
            try{
            
                Sh_FlowPointForm sshflowpointform = (Sh_FlowPointForm)form;
                
                getResources(request);
                // To get the datasource
                String datasource = request.getParameter("datasource");       
                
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
                
                    	// The _pk_ request parameter wins. The form's terminationpointid is the
                    	// fallback key; dbprimarykey is never used for the lookup.
                    	if((pk == null) || pk.equals(""))
                        	pk = sshflowpointform.getTerminationpointid();

                    	// The hash below is taken from the object as loaded, before form values
                    	// are merged in. Moving it after the merge would hash the edited values
                    	// instead.
                    	Object object = Sh_FlowPoint.findByPrimaryKey(connection,pk);
                    	
                    	// loads the hash value for this object
                    	request.setAttribute("__HASH_CODE",String.valueOf(ActivatorUtils.calculateHashValue(object)));


                    	Sh_FlowPoint sshflowpoint = (Sh_FlowPoint)object;

                    	if(sshflowpoint != null){
                        
                        // Snapshot of the stored values. Each one survives unless the matching
                        // form field is non-empty.
                        String arg0 = sshflowpoint.getTerminationpointid();
                        String arg1 = sshflowpoint.getAttachmentid();
                        String arg2 = sshflowpoint.getQosprofile_in();
                        String arg3 = sshflowpoint.getQosprofile_out();
                        String arg4 = sshflowpoint.getRatelimit_in();
                        String arg5 = sshflowpoint.getRatelimit_out();
                        String arg6 = sshflowpoint.getMarker();
                        String arg7 = sshflowpoint.getUploadstatus();
                        String arg8 = sshflowpoint.getDbprimarykey();
                        

                        try{    
                            // A form value replaces the stored one only when it is non-null and
                            // non-empty, so a blank field cannot clear a column. Stored "in-10"
                            // with form "" stays "in-10"; form "in-20" gives "in-20". Any
                            // exception from a getter keeps the stored value. The same rule
                            // repeats for each field below.
                            arg0=!((sshflowpointform.getTerminationpointid() == null) || (sshflowpointform.getTerminationpointid().equals("")))?sshflowpointform.getTerminationpointid():arg0;
                        }catch (Exception e){
                            
                        }
                        try{    
                            arg1=!((sshflowpointform.getAttachmentid() == null) || (sshflowpointform.getAttachmentid().equals("")))?sshflowpointform.getAttachmentid():arg1;
                        }catch (Exception e){
                            
                        }
                        try{    
                            arg2=!((sshflowpointform.getQosprofile_in() == null) || (sshflowpointform.getQosprofile_in().equals("")))?sshflowpointform.getQosprofile_in():arg2;
                        }catch (Exception e){
                            
                        }
                        try{    
                            arg3=!((sshflowpointform.getQosprofile_out() == null) || (sshflowpointform.getQosprofile_out().equals("")))?sshflowpointform.getQosprofile_out():arg3;
                        }catch (Exception e){
                            
                        }
                        try{    
                            arg4=!((sshflowpointform.getRatelimit_in() == null) || (sshflowpointform.getRatelimit_in().equals("")))?sshflowpointform.getRatelimit_in():arg4;
                        }catch (Exception e){
                            
                        }
                        try{    
                            arg5=!((sshflowpointform.getRatelimit_out() == null) || (sshflowpointform.getRatelimit_out().equals("")))?sshflowpointform.getRatelimit_out():arg5;
                        }catch (Exception e){
                            
                        }
                        try{    
                            arg6=!((sshflowpointform.getMarker() == null) || (sshflowpointform.getMarker().equals("")))?sshflowpointform.getMarker():arg6;
                        }catch (Exception e){
                            
                        }
                        try{    
                            arg7=!((sshflowpointform.getUploadstatus() == null) || (sshflowpointform.getUploadstatus().equals("")))?sshflowpointform.getUploadstatus():arg7;
                        }catch (Exception e){
                            
                        }
                        try{    
                            // dbprimarykey is merged like any other field, so a non-empty form
                            // value replaces the stored one.
                            arg8=!((sshflowpointform.getDbprimarykey() == null) || (sshflowpointform.getDbprimarykey().equals("")))?sshflowpointform.getDbprimarykey():arg8;
                        }catch (Exception e){
                            
                        }
                        
                        
                        
                        // Entity and form receive the same merged value for each field. The null
                        // branches stop ""+argN from turning null into the string "null".
                        sshflowpoint.setTerminationpointid(arg0);
                        if(arg0!=null)
                            sshflowpointform.setTerminationpointid(""+arg0);
                        else
                            sshflowpointform.setTerminationpointid((String)null);
                        
                        sshflowpoint.setAttachmentid(arg1);
                        if(arg1!=null)
                            sshflowpointform.setAttachmentid(""+arg1);
                        else
                            sshflowpointform.setAttachmentid((String)null);
                        
                        sshflowpoint.setQosprofile_in(arg2);
                        if(arg2!=null)
                            sshflowpointform.setQosprofile_in(""+arg2);
                        else
                            sshflowpointform.setQosprofile_in((String)null);
                        
                        sshflowpoint.setQosprofile_out(arg3);
                        if(arg3!=null)
                            sshflowpointform.setQosprofile_out(""+arg3);
                        else
                            sshflowpointform.setQosprofile_out((String)null);
                        
                        sshflowpoint.setRatelimit_in(arg4);
                        if(arg4!=null)
                            sshflowpointform.setRatelimit_in(""+arg4);
                        else
                            sshflowpointform.setRatelimit_in((String)null);
                        
                        sshflowpoint.setRatelimit_out(arg5);
                        if(arg5!=null)
                            sshflowpointform.setRatelimit_out(""+arg5);
                        else
                            sshflowpointform.setRatelimit_out((String)null);
                        
                        sshflowpoint.setMarker(arg6);
                        if(arg6!=null)
                            sshflowpointform.setMarker(""+arg6);
                        else
                            sshflowpointform.setMarker((String)null);
                        
                        sshflowpoint.setUploadstatus(arg7);
                        if(arg7!=null)
                            sshflowpointform.setUploadstatus(""+arg7);
                        else
                            sshflowpointform.setUploadstatus((String)null);
                        
                        sshflowpoint.setDbprimarykey(arg8);
                        if(arg8!=null)
                            sshflowpointform.setDbprimarykey(""+arg8);
                        else
                            sshflowpointform.setDbprimarykey((String)null);
                        

                        //No więc możemy to przekazać do następnego JSP'a
                        request.setAttribute("Sh_FlowPoint",sshflowpoint);                              
                        // Also kept in the session under the same key, so it outlives this
                        // request.
                        request.getSession().setAttribute("Sh_FlowPoint",sshflowpoint);
                        forward = mapping.findForward("success");
                    }
                    else{
                        // The object has not been found with this pk
                        forward = mapping.findForward("not-found");
                        // Setting the parameters to show the error message
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        // The datasource resolved, but no row matched the key, including a null
                        // key.
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    }
                    }
                    else {
                        forward = mapping.findForward("failure");
                        // Setting the parameters to show the error message
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        // The datasource name was given but did not resolve to a DataSource.
                        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    }
                }
                }catch(SQLException sqle){
                // Setting the parameters to show the error message
                forward = mapping.findForward("failure");                
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // Newlines become spaces so the message stays on one line.
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n',' '));            
                    
                }
                finally{
                // Runs on every path, including not-found and exceptions other than SQLException.
                // A failing close is ignored so it cannot replace the chosen forward.
                try{
                    if(connection != null)
                       	connection.close();
                }catch (Exception e){}
                }
	
		return(forward);
	}
	else
		return mapping.findForward("nullSession");
	
    }
}
