package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.WorkorderURL;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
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

public class UpdateFormWorkorderURLAction extends Action implements WorkorderURLConstants {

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
    	            WorkorderURLForm f = (WorkorderURLForm) form;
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
                        			    	// Without "_pk_" the distribution id typed in the form
                        			    	// is used as the key.
                        			    	_pk_ = f.getWodistributionid();
                            }
        
                            WorkorderURL workorderurl = WorkorderURL.findByPrimaryKey(con,_pk_); 
        		    // The hash is taken before any form values are merged in, so it reflects the
        		    // record as read from the database.
        		    request.setAttribute("__HASH_CODE",String.valueOf(ActivatorUtils.calculateHashValue(workorderurl)));
            		   

                                if (workorderurl==null)
                                {
            		    request.setAttribute(ERROR_ACTION,request.getRequestURI()); 
                                    request.setAttribute(ERROR_MESSAGE, "jsp.sql.notfound.error");
    		                return mapping.findForward(NOT_FOUND); 
    		                }

    		                // Stored values are the defaults; a form field replaces one only when
    		                // it is non-null and non-empty.
    		                long wodistributionid = workorderurl.getWodistributionid();
    		                String webserver = workorderurl.getWebserver();
    		                String email = workorderurl.getEmail();
    		                String location = workorderurl.getLocation();
    		                String region = workorderurl.getRegion();
    		                
    		                // The id is parsed with the default-locale NumberFormat, which reads a
    		                // leading number and truncates it to long: "12.9" gives 12 and, in an
    		                // English locale, "1,234" gives 1234. Text that does not start with a
    		                // number throws, and the stored id is kept.
    		                try { wodistributionid = (f.getWodistributionid() == null || f.getWodistributionid().equals("")) ? wodistributionid : (NumberFormat.getInstance().parse(f.getWodistributionid()).longValue());} catch(Exception e) {}
    		                
    		                try { webserver = (f.getWebserver() == null || f.getWebserver().equals("")) ? webserver : (f.getWebserver());} catch(Exception e) {}
    		                try { email = (f.getEmail() == null || f.getEmail().equals("")) ? email : (f.getEmail());} catch(Exception e) {}
    		                try { location = (f.getLocation() == null || f.getLocation().equals("")) ? location : (f.getLocation());} catch(Exception e) {}
    		                try { region = (f.getRegion() == null || f.getRegion().equals("")) ? region : (f.getRegion());} catch(Exception e) {}
    		                // The id is a primitive, so it is always written back to the form as
    		                // its decimal text and never as null.
    		                workorderurl.setWodistributionid(wodistributionid); f.setWodistributionid(""+wodistributionid);
    		                // A null string stays null in the form rather than becoming the text
    		                // "null".
    		                workorderurl.setWebserver(webserver); if(webserver !=null) f.setWebserver(""+webserver.toString()); else f.setWebserver(null);
    		                workorderurl.setEmail(email); if(email !=null) f.setEmail(""+email.toString()); else f.setEmail(null);
    		                workorderurl.setLocation(location); if(location !=null) f.setLocation(""+location.toString()); else f.setLocation(null);
    		                workorderurl.setRegion(region); if(region !=null) f.setRegion(""+region.toString()); else f.setRegion(null);

                    request.setAttribute("WorkorderURL", workorderurl);
                    request.getSession().setAttribute("WorkorderURL", workorderurl);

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
                        // Newlines are replaced so the message fits on one line of the error page.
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
