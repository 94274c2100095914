/*
 * Prepares an edit form for one Sh_IPNet record in a Struts request. After checking that the
 * session holds a user, execute opens a connection from the named data source, loads the record by
 * the _pk_ parameter or by the form's ipnetaddr, and stores a hash of the loaded record. Each
 * non-empty form field then overrides the stored value, and the merged values are written back
 * into both the record and the form. The record is published under Sh_IPNet in request and
 * session, and the finally block closes any connection that was opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_IPNet;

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

public class UpdateFormSh_IPNetAction extends Action implements Sh_IPNetConstants{
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException {

    	// Without a session carrying a user attribute nothing is read, and control goes to the
    	// nullSession forward at the end.
    	if (request.getSession() != null && request.getSession().getAttribute("user") != null)
        {

    	        // Stays failure unless the record is found and merged, so the unknown-data-source
    	        // branch and the SQL error handler both end at the failure forward.
    	        String message = "failure";

        Connection conn = null;

            // Read before the try block; an absent or empty value is replaced by the form's
            // ipnetaddr once a connection is open.
            String pk_param = request.getParameter("_pk_");

        try {
            Sh_IPNetForm update = (Sh_IPNetForm) form;

                this.getResources(request);

                String dataSourceName = request.getParameter("datasource");
                // A missing or empty datasource parameter returns here, before any connection is
                // taken, so the finally block has nothing to close.
                if (dataSourceName == null || dataSourceName.equals("")) {
                    message = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward(message);
                }

                DataSource ds = InventoryTreeServlet.getDatasource(dataSourceName);

                if (ds != null) {
                    conn = ds.getConnection();
                    // With no _pk_ parameter, the form's own ipnetaddr serves as the primary key
                    // for the lookup.
                    if (pk_param == null || pk_param.equals(""))
                        pk_param = update.getIpnetaddr();
                         Sh_IPNet iPNet = Sh_IPNet.findByPrimaryKey(conn, pk_param );
                         // The hash is taken from the record exactly as read, before any form
                         // value is merged, so it reflects the stored state; the attribute is set
                         // even when the lookup returned null.
                         int hashCode = ActivatorUtils.calculateHashValue(iPNet);
                         request.setAttribute("__HASH_CODE", String.valueOf(hashCode));
                         // No row for the key gives the not-found forward, and the finally block
                         // still closes the connection.
                         if (iPNet == null) {
                             request.setAttribute("ERROR_ACTION", request.getRequestURI());
                             request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                             return mapping.findForward("not-found");
                         }

                         // The locals start as the stored values, so any field the form leaves
                         // blank keeps its current value.
                         String ipnetaddr = iPNet.getIpnetaddr();
            String pe1_ipaddr = iPNet.getPe1_ipaddr();
            String ce1_ipaddr = iPNet.getCe1_ipaddr();
            String pe2_ipaddr = iPNet.getPe2_ipaddr();
            String ce2_ipaddr = iPNet.getCe2_ipaddr();
            String netmask = iPNet.getNetmask();
            String hostmask = iPNet.getHostmask();
            String poolname = iPNet.getPoolname();
            String ipnetaddrstr = iPNet.getIpnetaddrstr();
            String marker = iPNet.getMarker();
            String uploadstatus = iPNet.getUploadstatus();
            String dbprimarykey = iPNet.getDbprimarykey();

                         // A form value replaces the stored one only if it is neither null nor
                         // empty, and any exception from a getter is swallowed, which keeps the
                         // stored value. Example: a stored poolname A with an empty form poolname
                         // stays A; a form poolname B makes it B.
                         try { if (update.getIpnetaddr() != null && !update.getIpnetaddr().equals("")) ipnetaddr = update.getIpnetaddr(); }
        catch (Exception e) {}
try { if (update.getPe1_ipaddr() != null && !update.getPe1_ipaddr().equals("")) pe1_ipaddr = update.getPe1_ipaddr(); }
        catch (Exception e) {}
try { if (update.getCe1_ipaddr() != null && !update.getCe1_ipaddr().equals("")) ce1_ipaddr = update.getCe1_ipaddr(); }
        catch (Exception e) {}
try { if (update.getPe2_ipaddr() != null && !update.getPe2_ipaddr().equals("")) pe2_ipaddr = update.getPe2_ipaddr(); }
        catch (Exception e) {}
try { if (update.getCe2_ipaddr() != null && !update.getCe2_ipaddr().equals("")) ce2_ipaddr = update.getCe2_ipaddr(); }
        catch (Exception e) {}
try { if (update.getNetmask() != null && !update.getNetmask().equals("")) netmask = update.getNetmask(); }
        catch (Exception e) {}
try { if (update.getHostmask() != null && !update.getHostmask().equals("")) hostmask = update.getHostmask(); }
        catch (Exception e) {}
try { if (update.getPoolname() != null && !update.getPoolname().equals("")) poolname = update.getPoolname(); }
        catch (Exception e) {}
try { if (update.getIpnetaddrstr() != null && !update.getIpnetaddrstr().equals("")) ipnetaddrstr = update.getIpnetaddrstr(); }
        catch (Exception e) {}
try { if (update.getMarker() != null && !update.getMarker().equals("")) marker = update.getMarker(); }
        catch (Exception e) {}
try { if (update.getUploadstatus() != null && !update.getUploadstatus().equals("")) uploadstatus = update.getUploadstatus(); }
        catch (Exception e) {}
try { if (update.getDbprimarykey() != null && !update.getDbprimarykey().equals("")) dbprimarykey = update.getDbprimarykey(); }
        catch (Exception e) {}

                   
                   // Each merged value is set on the record and copied back into the form, so the
                   // form shows stored values for the fields it left blank; a null merged value
                   // clears the form field.
                   iPNet.setIpnetaddr(ipnetaddr);
        if (ipnetaddr != null)
                      update.setIpnetaddr(""+ipnetaddr);
        else
                      update.setIpnetaddr(null);
                   
                   iPNet.setPe1_ipaddr(pe1_ipaddr);
        if (pe1_ipaddr != null)
                      update.setPe1_ipaddr(""+pe1_ipaddr);
        else
                      update.setPe1_ipaddr(null);
                   
                   iPNet.setCe1_ipaddr(ce1_ipaddr);
        if (ce1_ipaddr != null)
                      update.setCe1_ipaddr(""+ce1_ipaddr);
        else
                      update.setCe1_ipaddr(null);
                   
                   iPNet.setPe2_ipaddr(pe2_ipaddr);
        if (pe2_ipaddr != null)
                      update.setPe2_ipaddr(""+pe2_ipaddr);
        else
                      update.setPe2_ipaddr(null);
                   
                   iPNet.setCe2_ipaddr(ce2_ipaddr);
        if (ce2_ipaddr != null)
                      update.setCe2_ipaddr(""+ce2_ipaddr);
        else
                      update.setCe2_ipaddr(null);
                   
                   iPNet.setNetmask(netmask);
        if (netmask != null)
                      update.setNetmask(""+netmask);
        else
                      update.setNetmask(null);
                   
                   iPNet.setHostmask(hostmask);
        if (hostmask != null)
                      update.setHostmask(""+hostmask);
        else
                      update.setHostmask(null);
                   
                   iPNet.setPoolname(poolname);
        if (poolname != null)
                      update.setPoolname(""+poolname);
        else
                      update.setPoolname(null);
                   
                   iPNet.setIpnetaddrstr(ipnetaddrstr);
        if (ipnetaddrstr != null)
                      update.setIpnetaddrstr(""+ipnetaddrstr);
        else
                      update.setIpnetaddrstr(null);
                   
                   iPNet.setMarker(marker);
        if (marker != null)
                      update.setMarker(""+marker);
        else
                      update.setMarker(null);
                   
                   iPNet.setUploadstatus(uploadstatus);
        if (uploadstatus != null)
                      update.setUploadstatus(""+uploadstatus);
        else
                      update.setUploadstatus(null);
                   
                   iPNet.setDbprimarykey(dbprimarykey);
        if (dbprimarykey != null)
                      update.setDbprimarykey(""+dbprimarykey);
        else
                      update.setDbprimarykey(null);
                  
                         
                         // The merged record goes into both request and session under the same
                         // name, and only this path sets message to success.
                         request.setAttribute("Sh_IPNet", iPNet);
                         request.getSession().setAttribute("Sh_IPNet", iPNet);
                         message = "success";
                } else {
                    // For an unknown data source name the error attributes are set but message
                    // stays failure, so the method falls through to the failure forward.
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                }
        } catch (SQLException sqle) {
            message = "failure";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // String.valueOf turns a null driver message into the text null, and newlines become
            // spaces so the text stays on one line.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
        } finally {
            // Close errors are ignored so they cannot replace the forward chosen above.
            try {
                if (conn != null)
                    conn.close();
            } catch (Exception ignore) {}
        }
            return mapping.findForward(message);

    	}

    	else

    	{

    	return mapping.findForward("nullSession");

    	}

    }
}
