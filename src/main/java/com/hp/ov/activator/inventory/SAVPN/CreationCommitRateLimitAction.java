package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.RateLimit;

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
 * This class commits creation of a RateLimit class.
 * Typical actions include retrieving input data from the request,
 * storage of created objects into permanent repositories, and forwarding to
 * response page.
 */
public class CreationCommitRateLimitAction extends Action implements RateLimitConstants {
    
    /**
     * This public method commits creation of a RateLimit class.
     * First an object of RateLimit class is created.
     * Input parameters available in the request are retrieved via the form
     * bean and stored in object of RateLimit class. Then the object
     * is stored into permanent repository.
     * If creation succeeds, creation of object is signaled to the
     * framework, forwarding control to response page. If creation fails,
     * an error message is returned.
     * @param mapping    ActionMapping instance.
     * @param form       ActionForm instance.
     * @param request    HttpServletRequest instance.
     * @param response   HttpServletResponse instance.
     * @exception IOException .
     * @exception ServletException .
     * @exception ParseException .
     * @exception Exception .
     * @return ActionForward .
     */
     public ActionForward execute (ActionMapping           mapping,
                                   ActionForm              form,
                                   HttpServletRequest      request,
                                   HttpServletResponse     response)
       throws  IOException, ServletException, ParseException, Exception {
    
        // Extract attributes we will need
        
        if (request.getSession()==null || request.getSession().getAttribute("user")==null ) {
            // Without a session or a "user" attribute, nothing is read or stored, and the
            // "nullSession" forward is returned.
            return mapping.findForward("nullSession");
        }
        
        String        is_lg_datasource  = "";
        RateLimitForm  moform           = null;
        Connection    Conn               = null;
        DataSource    datasource         = null;
    
        // This starts as "failure", and every later branch sets its own forward before returning.
        ActionForward inextPage                =    mapping.findForward("failure");
        RateLimit     loRateLimit             = null;
    
        try {
            // get Form data input
            moform = (RateLimitForm ) form ;
            
            // get text data from bundles
            getResources(request);
            
            // get a DBsource from the managed datasource hash
            is_lg_datasource  = request.getParameter("datasource");
            
            // check for datasource empty string
            if ( is_lg_datasource == null || is_lg_datasource.equals("") ) {
                // A missing or empty "datasource" parameter ends the request before any connection
                // is opened, so the finally block has nothing to close.
                inextPage = mapping.findForward("failure");
                request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return inextPage;
            }
            
            // The name is looked up among the datasources held by the inventory tree servlet. An
            // unknown name gives null and takes the "failure" branch below.
            datasource = InventoryTreeServlet.getDatasource(is_lg_datasource);
    
            // check for null datasource in hash
            if ( datasource != null ) {
                // get a DB connection
                Conn = datasource.getConnection(); 
                // With autocommit off, the pre-storage hook, the store and the post-storage hook
                // form one transaction that is committed or rolled back as a whole.
                Conn.setAutoCommit(false);
    
                // create a RateLimit object        
                loRateLimit = new RateLimit();   
    
                // fill the object from the form
                loRateLimit.setRatelimitname(moform.getRatelimitname());

                loRateLimit.setDescription(moform.getDescription());

                if (moform.getBurstmaximum() != null && !moform.getBurstmaximum().equals("")) {
                    // The value is parsed with the default locale's number format, which reads
                    // only the leading number. In an English locale "1,500" gives 1500, and
                    // "12.7kb" gives 12.7, which longValue truncates to 12. Text with no leading
                    // number throws ParseException. No catch here handles it, so it leaves
                    // execute, and the finally block still closes the connection.
                    loRateLimit.setBurstmaximum(NumberFormat.getInstance().parse(moform.getBurstmaximum()).longValue());
                }
                else {
                    // An absent or empty field is stored as 0 rather than left unset.
                    loRateLimit.setBurstmaximum(0L);
                }

                if (moform.getBurstnormal() != null && !moform.getBurstnormal().equals("")) {
                    // This uses the same parsing and zero default as the burst maximum.
                    loRateLimit.setBurstnormal(NumberFormat.getInstance().parse(moform.getBurstnormal()).longValue());
                }
                else {
                    loRateLimit.setBurstnormal(0L);
                }

                if (moform.getAveragebw() != null && !moform.getAveragebw().equals("")) {
                    // This uses the same parsing and zero default as the burst maximum.
                    loRateLimit.setAveragebw(NumberFormat.getInstance().parse(moform.getAveragebw()).longValue());
                }
                else {
                    loRateLimit.setAveragebw(0L);
                }

                loRateLimit.setCompliant(moform.getCompliant());
                // Any exception from the hooks, the store or the commit is caught below and rolls
                // back everything done on this connection.
                try {
                    // perform any gui storage necessary
                    executeGuiStorage(Conn, request, response, loRateLimit, moform);

                    // store RateLimit instance object    
                    loRateLimit.store(Conn);

                    // Assuming action succeeded by now:
                    // perform any gui post storage necessary
                    executeGuiPostStorage(Conn, request, response, loRateLimit, moform);

                    Conn.commit();

                    // operation succeeds
                    inextPage = mapping.findForward("success"); // succeeds

                    // The "" + turns a null name into the text "null" instead of a null attribute.
                    request.setAttribute("RateLimitName", "" + loRateLimit.getRatelimitname());
                    // This is set only after a successful commit.
                    request.setAttribute("___refreshTree", "true");

                } catch (Exception e) {
                  if (Conn != null) {
                    // A failing rollback is ignored so that the original error is the one
                    // reported.
                    try { Conn.rollback(); } catch (SQLException ex) { }
                  }
                  inextPage = mapping.findForward("error");
                  request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                  request.setAttribute( "ERROR_MESSAGE", "jsp.sql.store.error" );
                  // A null message is shown as the text "null". Newlines become spaces so the
                  // message stays on one line, e.g. "a\nb" becomes "a b".
                  String message = e.getMessage();
                  if (message == null) message = "null";
                  request.setAttribute("EXCEPTION_MESSAGE",message.replace('\n',' '));
                }

            } else {
                // datasource is null in hash
                inextPage = mapping.findForward("failure");
                request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            }
    
        } catch(SQLException se) {
           // This is reached for SQL errors from getConnection or setAutoCommit, which lie outside
           // the inner catch.
           inextPage = mapping.findForward("error");
           request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
           request.setAttribute( "ERROR_MESSAGE", "jsp.sql.store.error" );
           request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(se.getMessage()).replace('\n',' '));
        }
        finally {
            // This runs on every exit, including an escaping ParseException. A failure to close is
            // ignored so it cannot replace the chosen forward.
            try { if (Conn != null)  Conn.close(); } catch (Exception ee) { }
        }
    
        return inextPage ;
    }


/**
 * If a descendant requires to perform additional processing on the request
 * attributes prior to storage, this method should be redefined.
 * @param Conn      DB connection instance.
 * @param request   HttpServletRequest instance.
 * @param response  HttpServletResponse instance.
 * @param Resource  Resource instance.
 * @param moform    form-bean instance.
 * @exception Exception .
 */
public void executeGuiStorage(     Connection           Conn,
                     HttpServletRequest   request,
                     HttpServletResponse  response,
                     RateLimit             Resource,
                     RateLimitForm         moform
                     ) throws Exception {
    // The default does nothing. An override runs on the uncommitted connection before store, and
    // throwing rolls back and yields "error".
    return;
}

/**
 * If a descendant requires to perform additional processing on the request
 * attributes after to storage, this method should be redefined.
 * @param Conn      DB connection instance.
 * @param request   HttpServletRequest instance.
 * @param response  HttpServletResponse instance.
 * @param Resource  Resource instance.
 * @param moform    form-bean instance.
 * @exception Exception .
 */
public void executeGuiPostStorage(     Connection           Conn,
                     HttpServletRequest   request,
                     HttpServletResponse  response,
                     RateLimit             Resource,
                     RateLimitForm         moform
                 ) throws Exception {
    // The default does nothing. An override runs after store but before commit, so an exception
    // here also undoes the stored row.
    return;
}


}
