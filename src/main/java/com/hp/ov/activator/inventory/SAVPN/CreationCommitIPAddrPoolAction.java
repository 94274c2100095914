/*
 * Handles the submit of a create form for an IP address pool. After the user-session and
 * datasource checks, the form fields are copied into a new IPAddrPool bean, and the pre-storage
 * hook runs on a connection with auto-commit off. The bean's ipnetaddress, written as ip/mask, is
 * then split so that the ipnet and mask copied from the form are replaced by values derived from
 * it. The bean is then stored and the post-storage hook runs. All of this is committed together or
 * rolled back on any exception, and the pool name and a refresh flag are left on the request for
 * the tree.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.IPAddrPool;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationCommitIPAddrPoolAction extends Action  implements IPAddrPoolConstants {

    public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response )
            throws IOException, ServletException, ParseException ,Exception {

        // Only a session holding a "user" attribute proceeds; otherwise the nullSession forward is
        // returned.
        if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
            // The return location
            String result =  "failure";
            // Declared outside the try so finally can close it; it is still null when an early
            // return happens.
            Connection con = null;
            try {
                // Create the action form
                IPAddrPoolForm formBeanIPAddrPool = (IPAddrPoolForm) form;
                getResources(request);

                // Check if the datasource is selected
                String datasource = request.getParameter("datasource");
                // Null or empty counts as no datasource selected; the failure forward gets the
                // request URI and a message key.
                if ( datasource == null || datasource.equals("") ) {
                    // No datasource selected
                    result = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward(result);
                }
                // Get the datasource of this session
                DataSource ds = InventoryTreeServlet.getDatasource(datasource);
                // The tree servlet has no DataSource under this name, so the failure forward is
                // returned with a different message key.
                if (ds == null) {
                    // Datasource was not established for this session
                    result = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    return mapping.findForward(result);
                }
                con = ds.getConnection();
                // With auto-commit off, the pre hook, the ipnet and mask rewrite, the store and
                // the post hook commit or roll back as one unit.
                con.setAutoCommit(false);

                // Create transient bean of this class
                IPAddrPool storableIPAddrPool = new IPAddrPool();
                // Copy form values inside bean
                storableIPAddrPool.setName(formBeanIPAddrPool.getName());
                // These two values are overwritten inside the try below by the values split from
                // ipnetaddress.
                storableIPAddrPool.setIpnet(formBeanIPAddrPool.getIpnet());
                storableIPAddrPool.setMask(formBeanIPAddrPool.getMask());
                storableIPAddrPool.setIpnetaddress(formBeanIPAddrPool.getIpnetaddress());
                storableIPAddrPool.setType(formBeanIPAddrPool.getType());
                storableIPAddrPool.setAddressfamily(formBeanIPAddrPool.getAddressfamily());

                if (formBeanIPAddrPool.getIsdynamic() == null) {
                }
                // The form value is wrapped in a Boolean for the bean setter.
                storableIPAddrPool.setIsdynamic(new Boolean(formBeanIPAddrPool.getIsdynamic()));

                // Do the storing
                try {
                    // First calls hook method prior storage
                    executeGuiStorage( con, request, response, storableIPAddrPool, formBeanIPAddrPool );
                    // Read from the bean after the pre-storage hook, so a hook that changes
                    // ipnetaddress changes the split below.
                    String ipNetAddress = storableIPAddrPool.getIpnetaddress();
                    // ipnetaddress has the form ip/mask; sets the ipnet and mask from it
                    StringTokenizer ipNetAddressToken = new StringTokenizer(ipNetAddress,"/");
                    storableIPAddrPool.setIpnet(IPAddrPool.getCondensedIP(ipNetAddressToken.nextToken(),formBeanIPAddrPool.getAddressfamily()));
                    // If the text has no "/", this second nextToken throws NoSuchElementException,
                    // and a null ipnetaddress already fails in the StringTokenizer constructor;
                    // both land in the catch below, which rolls back and returns error.
                    storableIPAddrPool.setMask(ipNetAddressToken.nextToken());
                    // Stores the pool on the shared connection with the derived ipnet and mask.
                    storableIPAddrPool.store(con);
                    // Then, calls hook method post storage
                    executeGuiPostStorage( con, request, response, storableIPAddrPool, formBeanIPAddrPool );
                    // Reached only when the hooks, the split and the store all succeeded.
                    con.commit();

                    // Adds attributes to request, in order to build the tree node id
                    request.setAttribute("Name", ""+storableIPAddrPool.getName() );
                    // Asks the tree to refresh
                    request.setAttribute("___refreshTree", "true");

                    result = "success";
                } catch (Exception exc) {
                    // Catches every exception from the hooks, the split, the store or the commit;
                    // a failing rollback is ignored so the error forward is kept.
                    if (con != null)  try { con.rollback(); } catch (SQLException ignoreIt) {}
                    result = "error";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                    String sMsg = exc.getMessage();
                    // A null message becomes "null" and newlines become spaces, so
                    // EXCEPTION_MESSAGE is one line.
                    if (sMsg == null) sMsg = "null";
                    request.setAttribute("EXCEPTION_MESSAGE", sMsg.replace('\n',' '));
                }
            }
            catch ( SQLException sqle ) {
                // Only SQLExceptions from getConnection or setAutoCommit reach here; other
                // exceptions outside the inner try propagate after finally.
                result = "error";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n',' '));
            } finally {
                // Closes the connection on every path and swallows close errors so they cannot
                // override the result.
                try { if (con != null) con.close(); } catch (Exception ignoreIt) {}
            }
            return mapping.findForward(result);
        }else {
            return mapping.findForward("nullSession");
        }
    }

    /**
     * Runs before the ipnetaddress split and the store, inside the transaction; it is empty here,
     * so a subclass can override it, and throwing aborts the store and rolls back.
     */
    public void executeGuiStorage ( Connection con, HttpServletRequest request, HttpServletResponse response, IPAddrPool bean, IPAddrPoolForm formBean ) throws Exception {}

    /**
     * Runs after the store and before the commit on the same connection; throwing rolls back the
     * new pool.
     */
    public void executeGuiPostStorage ( Connection con, HttpServletRequest request, HttpServletResponse response, IPAddrPool bean, IPAddrPoolForm formBean ) throws Exception {}

}
