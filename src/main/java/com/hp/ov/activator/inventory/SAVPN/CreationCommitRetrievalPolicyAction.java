package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.RetrievalPolicy;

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
 * This class commits creation of a RetrievalPolicy class.
 * Typical actions include retrieving input data from the request,
 * storage of created objects into permanent repositories, and forwarding to
 * response page.
 */
public class CreationCommitRetrievalPolicyAction extends Action implements RetrievalPolicyConstants {
    
    /**
     * This public method commits creation of a RetrievalPolicy class.
     * First an object of RetrievalPolicy class is created.
     * Input parameters available in the request are retrieved via the form
     * bean and stored in object of RetrievalPolicy class. Then the object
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
            // no database work is done.
            return mapping.findForward("nullSession");
        }
        
        String        is_lg_datasource  = "";
        RetrievalPolicyForm  moform           = null;
        Connection    Conn               = null;
        DataSource    datasource         = null;
    
        // The forward defaults to "failure"; each branch below assigns its own forward before
        // returning.
        ActionForward inextPage                =    mapping.findForward("failure");
        RetrievalPolicy     loRetrievalPolicy             = null;
    
        try {
            // get Form data input
            moform = (RetrievalPolicyForm ) form ;
            
            // get text data from bundles
            getResources(request);
            
            // get a DBsource from the managed datasource hash
            is_lg_datasource  = request.getParameter("datasource");
            
            // check for datasource empty string
            if ( is_lg_datasource == null || is_lg_datasource.equals("") ) {
                // A missing or empty "datasource" parameter returns here, before a connection is
                // opened, so the finally block closes nothing.
                inextPage = mapping.findForward("failure");
                request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return inextPage;
            }
            
            // A datasource name the inventory tree servlet does not hold gives null and leads to
            // the "failure" branch.
            datasource = InventoryTreeServlet.getDatasource(is_lg_datasource);
    
            // check for null datasource in hash
            if ( datasource != null ) {
                // get a DB connection
                Conn = datasource.getConnection(); 
                // Autocommit is turned off so that both hooks and the store become a single
                // transaction.
                Conn.setAutoCommit(false);
    
                // create a RetrievalPolicy object        
                loRetrievalPolicy = new RetrievalPolicy();   
    
                // fill the object from the form
                loRetrievalPolicy.setRetrievalpolicyname(moform.getRetrievalpolicyname());
                // The three methods are copied exactly as the form holds them. This action checks
                // neither that they are set nor that they differ from one another.
                loRetrievalPolicy.setFirstmethod(moform.getFirstmethod());
                loRetrievalPolicy.setSecondmethod(moform.getSecondmethod());
                loRetrievalPolicy.setThirdmethod(moform.getThirdmethod());

                // An exception from a hook, the store or the commit is caught below, and all work
                // on this connection is rolled back.
                try {
                    // perform any gui storage necessary
                    executeGuiStorage(Conn, request, response, loRetrievalPolicy, moform);

                    // store RetrievalPolicy instance object    
                    loRetrievalPolicy.store(Conn);

                    // Assuming action succeeded by now:
                    // perform any gui post storage necessary
                    executeGuiPostStorage(Conn, request, response, loRetrievalPolicy, moform);

                    // Only after this commit does the new policy become visible outside this
                    // connection.
                    Conn.commit();

                    // operation succeeds
                    inextPage = mapping.findForward("success"); // succeeds

                    // The "" + gives the text "null" for a null name. This attribute and the
                    // refresh flag exist only after a successful commit.
                    request.setAttribute("RetrievalPolicyName", "" + loRetrievalPolicy.getRetrievalpolicyname());
                    request.setAttribute("___refreshTree", "true");

                } catch (Exception e) {
                  if (Conn != null) {
                    // A failed rollback is ignored so that the error that caused it is the one
                    // shown.
                    try { Conn.rollback(); } catch (SQLException ex) { }
                  }
                  inextPage = mapping.findForward("error");
                  request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                  request.setAttribute( "ERROR_MESSAGE", "jsp.sql.store.error" );
                  // A null message becomes the text "null", and newlines become spaces, e.g.
                  // "p\nq" becomes "p q".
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
           // This handles SQL errors from getConnection or setAutoCommit, which precede the inner
           // try.
           inextPage = mapping.findForward("error");
           request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
           request.setAttribute( "ERROR_MESSAGE", "jsp.sql.store.error" );
           request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(se.getMessage()).replace('\n',' '));
        }
        finally {
            // The connection is closed on every exit, and a close failure is ignored so it cannot
            // change the chosen forward.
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
                     RetrievalPolicy             Resource,
                     RetrievalPolicyForm         moform
                     ) throws Exception {
    // The default is empty. An override runs before store inside the open transaction, and
    // throwing rolls back and gives "error".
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
                     RetrievalPolicy             Resource,
                     RetrievalPolicyForm         moform
                 ) throws Exception {
    // The default is empty. An override runs after store but before commit, so its failure also
    // undoes the stored RetrievalPolicy.
    return;
}


}
