/*
 * Turns a submitted rate-limit form into a RateLimit object and stores it under "RateLimit" in
 * both the request and the session. After checking for a session with a "user" attribute and for a
 * non-empty "datasource" parameter that resolves to a DataSource, execute copies the name and
 * description as text and parses the burst maximum, burst normal and average bandwidth fields into
 * longs. Any numeric field that is null, empty or unparseable becomes 0, and the compliant value
 * is always the literal "compliant". The result is the Struts forward "success", "failure" or
 * "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.RateLimit;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Builds a RateLimit from the submitted RateLimitForm
 *
*/
public class CreationFormRateLimitAction extends Action implements RateLimitConstants {
	
    /**
     * Copies the form values into a new RateLimit and stores it
     * in the request and in the session.
     * <BR>Numeric values that are missing or cannot be parsed are taken as 0.
     *
     * @param  request the HttpServletRequest received from the client
     * @param  response the HttpServletResponse
     * @param  mapping the mapping to be used as reference
     * @param  form the form to be created or populated
     * @return the forward to which the output is redirected
     */
    public ActionForward execute(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response)
            throws IOException, ServletException, java.text.ParseException {
        if ((request.getSession()!=null)&&
                (request.getSession().getAttribute("user")!=null)){
            // Stays "failure" unless the object is built and stored in both scopes.
            String error = "failure";
            Connection con = null;
           
            try {
                RateLimitForm ratelimitForm = (RateLimitForm) form;

                if (ratelimitForm == null)
                    ratelimitForm = new RateLimitForm(); 
                this.getResources(request);

                String datasource = request.getParameter("datasource");
                if ((datasource==null)||(datasource.equals(""))){
                    error = "datasource.empty.errorMessage";
                    request.setAttribute("ERROR_ACTION",request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE",error);
                    return mapping.findForward("failure");
                }

                DataSource ds = InventoryTreeServlet.getDatasource(datasource);
                if (ds!=null){
                    con = ds.getConnection();
	

String ratelimitname = ratelimitForm.getRatelimitname();
	String description = ratelimitForm.getDescription();
		// Parsing uses the default locale's NumberFormat, which reads the number at the start of
		// the text: in an English locale "1,500" gives 1500, "12kb" gives 12 and "kb" throws,
		// leaving 0.
		long burstmaximum = 0;
            try{
                if ((ratelimitForm.getBurstmaximum()!=null)&&(!ratelimitForm.getBurstmaximum().equals("")))
		    burstmaximum = NumberFormat.getInstance().parse(ratelimitForm.getBurstmaximum()).longValue();
            } catch (Exception e){
                // Catching Exception covers the ParseException from text with no leading number,
                // so a bad value never aborts the action.
                burstmaximum = 0;
            }
		long burstnormal = 0;
            try{
                if ((ratelimitForm.getBurstnormal()!=null)&&(!ratelimitForm.getBurstnormal().equals("")))
		    burstnormal = NumberFormat.getInstance().parse(ratelimitForm.getBurstnormal()).longValue();
            } catch (Exception e){
                burstnormal = 0;
            }
		// A decimal such as "2.7" is parsed as a double, and longValue truncates it to 2.
		long averagebw = 0;
            try{
                if ((ratelimitForm.getAveragebw()!=null)&&(!ratelimitForm.getAveragebw().equals("")))
		    averagebw = NumberFormat.getInstance().parse(ratelimitForm.getAveragebw()).longValue();
            } catch (Exception e){
                averagebw = 0;
            }
	// The form is not consulted for this field; every object built here gets the value
	// "compliant".
	String compliant = "compliant";

		RateLimit ratelimitObject = new RateLimit();
		ratelimitObject.setRatelimitname(ratelimitname);
		ratelimitObject.setDescription(description);
		ratelimitObject.setBurstmaximum(burstmaximum);
		ratelimitObject.setBurstnormal(burstnormal);
		ratelimitObject.setAveragebw(averagebw);
		ratelimitObject.setCompliant(compliant);

	    request.setAttribute("RateLimit",ratelimitObject);
			// The session copy persists across requests and replaces any RateLimit already held
			// there.
			request.getSession().setAttribute("RateLimit",ratelimitObject);
    
    			  error = "success";

                } else {
                    request.setAttribute("ERROR_ACTION",request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
                    error = "failure";
                }
            } catch (SQLException ex) {
                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
                // A null message becomes "null" and line breaks become spaces.
                request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(ex.getMessage()).replace('\n', ' '));
                error = "failure";
            } finally {
                try {
                    // Closing happens on every exit from the try; close failures are ignored.
                    if (con!=null)
                        con.close();
                } catch (Exception ignored){
                }
            }
            return mapping.findForward(error);
        } else {
            return mapping.findForward("nullSession");
        }
    }
}
