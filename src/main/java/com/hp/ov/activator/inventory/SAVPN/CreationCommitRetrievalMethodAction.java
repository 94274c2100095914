package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.RetrievalMethod;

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
 * This class commits creation of a RetrievalMethod class.
 * Typical actions include retrieving input data from the request,
 * storage of created objects into permanent repositories, and forwarding to
 * response page.
 */
public class CreationCommitRetrievalMethodAction extends Action implements RetrievalMethodConstants {
    
    /**
     * This public method commits creation of a RetrievalMethod class.
     * First an object of RetrievalMethod class is created.
     * Input parameters available in the request are retrieved via the form
     * bean and stored in object of RetrievalMethod class. Then the object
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
            // Without a session or a "user" attribute, the "nullSession" forward is returned and
            // nothing is stored.
            return mapping.findForward("nullSession");
        }
        
        String        is_lg_datasource  = "";
        RetrievalMethodForm  moform           = null;
        Connection    Conn               = null;
        DataSource    datasource         = null;
    
        // The forward starts as "failure"; every branch below replaces it before returning.
        ActionForward inextPage                =    mapping.findForward("failure");
        RetrievalMethod     loRetrievalMethod             = null;
    
        try {
            // get Form data input
            moform = (RetrievalMethodForm ) form ;
            
            // get text data from bundles
            getResources(request);
            
            // get a DBsource from the managed datasource hash
            is_lg_datasource  = request.getParameter("datasource");
            
            // check for datasource empty string
            if ( is_lg_datasource == null || is_lg_datasource.equals("") ) {
                // A null or empty "datasource" parameter stops here, before a connection is
                // opened, so the finally block has nothing to close.
                inextPage = mapping.findForward("failure");
                request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return inextPage;
            }
            
            // The name is resolved through the inventory tree servlet. A name it does not hold
            // gives null and takes the "failure" branch.
            datasource = InventoryTreeServlet.getDatasource(is_lg_datasource);
    
            // check for null datasource in hash
            if ( datasource != null ) {
                // get a DB connection
                Conn = datasource.getConnection(); 
                // Autocommit is turned off so that both hooks and the store commit or roll back as
                // one unit.
                Conn.setAutoCommit(false);
    
                // create a RetrievalMethod object        
                loRetrievalMethod = new RetrievalMethod();   
    
                // fill the object from the form
                // The name and description are copied unchanged; no check for null or empty values
                // is made here.
                loRetrievalMethod.setRetrievalname(moform.getRetrievalname());
                
                loRetrievalMethod.setDescription(moform.getDescription());

                // Any exception thrown by a hook, the store or the commit is caught below and
                // undoes the whole transaction.
                try {
                    // perform any gui storage necessary
                    executeGuiStorage(Conn, request, response, loRetrievalMethod, moform);

                    // store RetrievalMethod instance object    
                    loRetrievalMethod.store(Conn);

                    // Assuming action succeeded by now:
                    // perform any gui post storage necessary
                    executeGuiPostStorage(Conn, request, response, loRetrievalMethod, moform);

                    // Other connections see the new row only after this commit.
                    Conn.commit();

                    // operation succeeds
                    inextPage = mapping.findForward("success"); // succeeds

                    // The "" + stores the text "null" for a null name rather than a null
                    // attribute. This and the refresh flag are set only on success.
                    request.setAttribute("RetrievalName", "" + loRetrievalMethod.getRetrievalname());
                    request.setAttribute("___refreshTree", "true");

                } catch (Exception e) {
                  if (Conn != null) {
                    // A SQLException from the rollback is dropped so that the original exception
                    // is reported.
                    try { Conn.rollback(); } catch (SQLException ex) { }
                  }
                  inextPage = mapping.findForward("error");
                  request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                  request.setAttribute( "ERROR_MESSAGE", "jsp.sql.store.error" );
                  // A null message becomes the text "null", and newlines become spaces so the
                  // message fits on one line.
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
           // This catches SQL errors from getConnection or setAutoCommit, which run outside the
           // inner try.
           inextPage = mapping.findForward("error");
           request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
           request.setAttribute( "ERROR_MESSAGE", "jsp.sql.store.error" );
           request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(se.getMessage()).replace('\n',' '));
        }
        finally {
            // This runs on every return path. A close error is ignored so it cannot replace the
            // forward.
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
                     RetrievalMethod             Resource,
                     RetrievalMethodForm         moform
                     ) throws Exception {
    // The default does nothing. An override shares the uncommitted connection, runs before store,
    // and aborts the creation with "error" by throwing.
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
                     RetrievalMethod             Resource,
                     RetrievalMethodForm         moform
                 ) throws Exception {
    // The default does nothing. An override runs after store but before commit, so its exception
    // also removes the stored RetrievalMethod.
    return;
}


}
