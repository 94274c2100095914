package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Region;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This class commits creation of a Region class.
 * Typical actions include retrieving input data from the request,
 * storage of created objects into permanent repositories, and forwarding to
 * response page.
 */
public class CreationCommitRegionAction extends com.hp.ov.activator.inventory.CRModel.CreationCommitRegionAction implements RegionConstants {
    
    /**
     * This public method commits creation of a Region class.
     * First an object of Region class is created.
     * Input parameters available in the request are retrieved via the form
     * bean and stored in object of Region class. Then the object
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
     @Override
     public ActionForward execute (ActionMapping           mapping,
                                   ActionForm              form,
                                   HttpServletRequest      request,
                                   HttpServletResponse     response)
       throws  IOException, ServletException, ParseException, Exception {
    
        // Extract attributes we will need
        
        if (request.getSession()==null || request.getSession().getAttribute("user")==null ) {
            // This execute replaces the inherited one entirely. Without a session or a "user"
            // attribute, it returns "nullSession" and touches nothing.
            return mapping.findForward("nullSession");
        }
        
        String        is_lg_datasource  = "";
        RegionForm  moform           = null;
        Connection    Conn               = null;
        DataSource    datasource         = null;
    
        // The forward defaults to "failure"; each branch below sets its own before returning.
        ActionForward inextPage                =    mapping.findForward("failure");
        Region     loRegion             = null;
    
        try {
            // get Form data input
            moform = (RegionForm ) form ;
            
            // get text data from bundles
            getResources(request);
            
            // get a DBsource from the managed datasource hash
            is_lg_datasource  = request.getParameter("datasource");
            
            // check for datasource empty string
            if ( is_lg_datasource == null || is_lg_datasource.equals("") ) {
                // A missing or empty "datasource" parameter returns before any connection exists,
                // so the finally block closes nothing.
                inextPage = mapping.findForward("failure");
                request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return inextPage;
            }
            
            // An unknown datasource name yields null, which leads to the "failure" branch below.
            datasource = InventoryTreeServlet.getDatasource(is_lg_datasource);
    
            // check for null datasource in hash
            if ( datasource != null ) {
                // get a DB connection
                Conn = datasource.getConnection(); 
                // With autocommit off, both hooks and the store share one transaction, so either
                // all their changes are committed or none are.
                Conn.setAutoCommit(false);
    
                // create a Region object        
                loRegion = new Region();   
    
                // fill the object from the form
                // Name and description are copied as given. This action neither checks them for
                // null or emptiness nor parses them.
                loRegion.setName(moform.getName());
                loRegion.setDescription(moform.getDescription());

                // An exception from either hook, the store or the commit is caught below, and the
                // connection is rolled back.
                try {
                    // perform any gui storage necessary
                    executeGuiStorage(Conn, request, response, loRegion, moform);

                    // store Region instance object    
                    loRegion.store(Conn);

                    // Assuming action succeeded by now:
                    // perform any gui post storage necessary
                    executeGuiPostStorage(Conn, request, response, loRegion, moform);

                    Conn.commit();

                    // operation succeeds
                    inextPage = mapping.findForward("success"); // succeeds

                    // The "" + turns a null name into the text "null". The attribute and the tree
                    // refresh flag are set only after the commit.
                    request.setAttribute("Name", "" + loRegion.getName());
                    request.setAttribute("___refreshTree", "true");

                } catch (Exception e) {
                  if (Conn != null) {
                    // A rollback failure is swallowed so that the store error stays the one
                    // reported.
                    try { Conn.rollback(); } catch (SQLException ex) { }
                  }
                  inextPage = mapping.findForward("error");
                  request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                  request.setAttribute( "ERROR_MESSAGE", "jsp.sql.store.error" );
                  // A null message becomes the text "null", and newlines are replaced by spaces,
                  // e.g. "x\ny" becomes "x y".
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
           // This handles SQL errors from getConnection or setAutoCommit, which happen before the
           // inner try.
           inextPage = mapping.findForward("error");
           request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
           request.setAttribute( "ERROR_MESSAGE", "jsp.sql.store.error" );
           request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(se.getMessage()).replace('\n',' '));
        }
        finally {
            // The connection is closed on every exit path, and a close error cannot override the
            // forward already chosen.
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
                     Region             Resource,
                     RegionForm         moform
                     ) throws Exception {
    // The default is a no-op. An override works inside the open transaction before store, and
    // throwing aborts the creation with "error".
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
                     Region             Resource,
                     RegionForm         moform
                 ) throws Exception {
    // The default is a no-op. An override runs after store and before commit, so a failure here
    // also rolls back the new Region.
    return;
}


}
