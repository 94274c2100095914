package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Wo_Dist;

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
 * This action allows you to update entities to your JNDI datasource which is linked to the OpenView Activator database
 */

public class UpdateFormWo_DistAction extends Action implements Wo_DistConstants {

    /**
     * This method stores the bean (entity) which JavaBean Form is updated in the request in order to save it into the 
     * repository. It also stores the object found in the database with the identifications typed in the form.
     * 
     * @param mapping The ActionMapping used to select this instance
     * @param form The ActionForm describing the form of the bean (entity) that is going to be updated 
     * @param request The HTTP Request we are processing
     * @param response The HTTP Response we are processing 
     */

    public ActionForward execute(ActionMapping mapping, ActionForm form,
                         HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException, ParseException {
        // Only a session that holds a USER attribute gets through; any other request forwards to
        // NULL_SESSION without opening a connection.
        if (request.getSession()!=null && request.getSession().getAttribute(USER)!=null) {        
            Connection con = null;
    	     
                        
    	        // Starts as FAILURE so every path that does not reach the end of the found branch
    	        // forwards to failure.
    	        String result=FAILURE;
    	         // The "_pk_" request parameter takes priority over the key typed in the form.
    	         String _pk_ = request.getParameter("_pk_");
            
    	        try {
    	            Wo_DistForm f = (Wo_DistForm) form;
    	            getResources(request);
    	             String dataSourceParameter = request.getParameter(DATASOURCE);
    	           // A missing or empty datasource name returns at once; con is still null here,
    	           // so the finally block has nothing to close.
    	           if(dataSourceParameter==null || dataSourceParameter.equals(""))
    	           {
    	                request.setAttribute(ERROR_ACTION,request.getRequestURI()); 
    	                request.setAttribute(ERROR_MESSAGE, "datasource.empty.errorMessage");    
    	                return mapping.findForward(FAILURE);
    	            }    
    	            DataSource ds = InventoryTreeServlet.getDatasource(dataSourceParameter);    
    	            if (ds != null) // If it was found
    	            { 
                    // From here on the connection is open; the finally block closes it on every
                    // exit, including the NOT_FOUND return below.
                    con = ds.getConnection(); 
            		    
                            // Fall back to the key typed in the form
                            if (_pk_ == null || _pk_.equals(""))
                            {
                        			    	_pk_ = f.getManual();
                            }
        
                            Wo_Dist wo_dist = Wo_Dist.findByPrimaryKey(con,_pk_); 
        		    // The hash is taken before any form values are merged in, so it reflects the
        		    // record as read from the database.
        		    request.setAttribute("__HASH_CODE",String.valueOf(ActivatorUtils.calculateHashValue(wo_dist)));
            		   

                                if (wo_dist==null)
                                {
            		    request.setAttribute(ERROR_ACTION,request.getRequestURI()); 
                                    request.setAttribute(ERROR_MESSAGE, "jsp.sql.notfound.error");
    		                return mapping.findForward(NOT_FOUND); 
    		                }

    		                // Stored values are the defaults; a form field replaces one only when
    		                // it is non-null and non-empty, so a blank field keeps the stored
    		                // value instead of clearing it.
    		                String manual = wo_dist.getManual();
    		                String email = wo_dist.getEmail();
    		                String webserver = wo_dist.getWebserver();
    		                
    		                try { manual = (f.getManual() == null || f.getManual().equals("")) ? manual : (f.getManual());} catch(Exception e) {}
    		                try { email = (f.getEmail() == null || f.getEmail().equals("")) ? email : (f.getEmail());} catch(Exception e) {}
    		                try { webserver = (f.getWebserver() == null || f.getWebserver().equals("")) ? webserver : (f.getWebserver());} catch(Exception e) {}
    		                // Merged values are copied back into the form so the page shows what
    		                // the entity now holds; a null stays null rather than becoming the
    		                // text "null".
    		                wo_dist.setManual(manual); if(manual !=null) f.setManual(""+manual.toString()); else f.setManual(null);
    		                wo_dist.setEmail(email); if(email !=null) f.setEmail(""+email.toString()); else f.setEmail(null);
    		                wo_dist.setWebserver(webserver); if(webserver !=null) f.setWebserver(""+webserver.toString()); else f.setWebserver(null);

                    request.setAttribute("Wo_Dist", wo_dist);
                    request.getSession().setAttribute("Wo_Dist", wo_dist);

                    result=SUCCESS; 
                } else
                    { // If it wasn't found
                        request.setAttribute(ERROR_ACTION,request.getRequestURI()); 
                        request.setAttribute(ERROR_MESSAGE, "datasource.not_found_in_session.errorMessage");    

                        result=FAILURE;
                    }  // end outside If
    	        } 	catch (SQLException e) { // If an SQLException happens
                        result=FAILURE;
                        request.setAttribute(ERROR_ACTION,request.getRequestURI()); 
                        request.setAttribute(ERROR_MESSAGE, "jsp.sql.query.error");
                        request.setAttribute(EXCEPTION_MESSAGE, String.valueOf(e.getMessage()).replace('\n',' ')); 

                } finally {    
                         if (con != null) // We must ensure that the connection is closed, because it might happen that an unknown error happens and the connection remains open.
                        try {con.close();} catch (Exception e) {} 
                }

            return mapping.findForward(result); 
        } else {
            return mapping.findForward(NULL_SESSION);
        }    
    }
}
