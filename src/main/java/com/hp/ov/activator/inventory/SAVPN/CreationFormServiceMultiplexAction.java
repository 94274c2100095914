/*
 * Builds an unsaved ServiceMultiplex from the submitted creation form so the creation page can be
 * shown again with vendor and card type choices. After the login and datasource checks, execute
 * opens one connection and resolves the vendor first. It then passes the resolved vendor into the
 * card type lookup and copies the remaining form fields across. The result is stored in both the
 * request and the session under "ServiceMultiplex", and the method returns "success". Each error
 * path sets ERROR_ACTION and ERROR_MESSAGE and returns "failure"; a request without a "user"
 * session attribute gets "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ServiceMultiplex;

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

public class CreationFormServiceMultiplexAction extends Action implements ServiceMultiplexConstants{
      public ActionForward execute( ActionMapping mapping,      ActionForm      actionForm,
                                    HttpServletRequest request, HttpServletResponse response)
                                    throws IOException,        ServletException,ParseException{
            // The "user" session attribute is the only login check here; without it none of the
            // body runs and the forward is "nullSession".
            if (request.getSession() != null && request.getSession().getAttribute("user") != null){


  // Starts as "failure" so any path that leaves the try without reaching the success assignment,
  // including the SQLException handler, returns the failure forward.
  String fwd                                =  "failure";
  Connection conn                           =  null;
  ServiceMultiplex serviceMultiplex      = null;

  try {
        ServiceMultiplexForm form        = (ServiceMultiplexForm) actionForm;

        // A missing form is replaced by a new one, so the getters below read that form's defaults
        // instead of throwing.
        if (form == null){
               form = new ServiceMultiplexForm();
        }

        getResources(request);

        String dataSourceName = request.getParameter("datasource");

        // An absent or empty "datasource" parameter returns at once; the finally block still runs
        // but finds conn null. The message is a resource key, not display text.
        if (dataSourceName == null || dataSourceName.equals("")) {
                fwd     =  "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE" , "datasource.empty.errorMessage");
                return mapping.findForward(fwd);
        }

        // A null result means no datasource is known under that name, which is reported with its
        // own message key.
        DataSource dataSource = InventoryTreeServlet.getDatasource(dataSourceName);
        if ( dataSource != null )
        {
                    // Whatever happens after this, the finally block closes the connection; an
                    // SQLException from getConnection itself lands in the catch below.
                    conn   = dataSource.getConnection();
                    String servicemultiplexid = form.getServicemultiplexid                 ();
                    String vendor = form.getVendor                 ();
                    String cardtype = form.getCardtype                 ();
                    String existingservicetype = form.getExistingservicetype                 ();
                    String requestedservicetype = form.getRequestedservicetype                 ();


                    serviceMultiplex                     = new ServiceMultiplex();
                    serviceMultiplex.setServicemultiplexid               (servicemultiplexid);
                    // The returned map holds the vendor to keep under "value", the text to show
                    // under "label" and the page's choices under "listOfValues"; the form's vendor
                    // is only the input to this lookup.
                    java.util.HashMap listsHashMapForVendor              = ServiceMultiplex.vendorListOfValues(conn, vendor);
                    String vendorValue                   = (String) listsHashMapForVendor.get("value"       );
                    String VendorShowValue               = (String) listsHashMapForVendor.get("label"       );
		    java.util.ArrayList vendorListOfValues     = (java.util.ArrayList) listsHashMapForVendor.get("listOfValues");
                    serviceMultiplex.setVendor                           (vendorValue);
                    // Writing the resolved vendor back into the form makes the redisplayed page
                    // match the entity.
                    form.setVendor                           (vendorValue);
                    request.setAttribute("VendorShowValue"      ,VendorShowValue)         ;
                    request.setAttribute("VendorListOfValues"      ,vendorListOfValues)         ;
                    // Must come after the vendor lookup because the card type choices are narrowed
                    // by the resolved vendor value, not by the raw form input.
                    java.util.HashMap listsHashMapForCardtype            = ServiceMultiplex.cardtypeListOfValues(conn, cardtype, vendorValue);
                    String cardtypeValue                 = (String) listsHashMapForCardtype.get("value"       );
                    String CardTypeShowValue             = (String) listsHashMapForCardtype.get("label"       );
		    java.util.ArrayList cardtypeListOfValues   = (java.util.ArrayList) listsHashMapForCardtype.get("listOfValues");
                    serviceMultiplex.setCardtype                         (cardtypeValue);
                    form.setCardtype                         (cardtypeValue);
                    request.setAttribute("CardTypeShowValue"      ,CardTypeShowValue)         ;
                    request.setAttribute("CardTypeListOfValues"      ,cardtypeListOfValues)         ;
                    serviceMultiplex.setExistingservicetype              (existingservicetype);
                    serviceMultiplex.setRequestedservicetype             (requestedservicetype);
           request.setAttribute("ServiceMultiplex", serviceMultiplex);
           // Kept in the session as well as the request so a later request can find the same
           // object under the same key; each call replaces the previous one.
           request.getSession().setAttribute("ServiceMultiplex", serviceMultiplex);
           fwd = "success";
        }
        else{
           request.setAttribute("ERROR_ACTION",  request.getRequestURI());
           request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
           fwd     =  "failure";
        }

  }catch (SQLException e)
   {
                    request.setAttribute("ERROR_ACTION",  request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                    // String.valueOf turns a null message into the text "null", and newlines
                    // become spaces so the message stays on one line.
                    request.setAttribute("EXCEPTION_MESSAGE", (String.valueOf(e.getMessage()).replace ('\n',' ')));
                    fwd     =  "failure";
   }
  finally {
                      // Close errors are swallowed so they cannot replace the forward chosen
                      // above.
                      try{ if   ( conn  !=  null ) conn.close(); } catch ( Exception e ) {  }
          }
    return mapping.findForward(fwd);
      } else {
      return mapping.findForward("nullSession");
   }
      }
}
