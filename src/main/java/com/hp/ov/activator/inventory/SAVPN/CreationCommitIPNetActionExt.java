/*
 * Handles the submitted IPNet creation form. It checks for a logged-in user and resolves the data
 * source named by the request. It then copies five form fields into an IPNetExt bean, which
 * generates and stores the network on one connection with auto-commit off. The two hook methods
 * run just before and just after that storage in the same transaction, so their database work is
 * committed or rolled back with it. The result reaches the view as request attributes plus a
 * forward name: "success", "error", "failure" or "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.IPNetExt;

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
 * Extensible creation commit action for IPNet; subclasses may override the storage hooks.
 */
public class CreationCommitIPNetActionExt extends Action implements IPNetConstants
{
    
    /**
     * Chooses one forward name and sets the request attributes the target page reads; only a
     * SQLException from opening the connection is caught outside the storage block.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException,java.text.ParseException,Exception
    {
        
        // A session without a "user" attribute stops the request before any database access.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
            return (mapping.findForward("nullSession"));
        } //if
        
        // Stays "failure" only when the data source lookup returns null; the other paths overwrite
        // it.
        String target = "failure";
        Connection con = null;
        
        try
        {
            
            // reference to current form
            IPNetForm formBeanIPNet = (IPNetForm) form;
            getResources(request);
            
            //retrieve & setup datasource
            String datasource=request.getParameter("datasource");
            // Returns before any connection is opened, so the finally block has nothing to close
            // on this path.
            if (datasource == null || datasource.equals("")){
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return (mapping.findForward("failure"));
            }
            javax.sql.DataSource ds = InventoryTreeServlet.getDatasource(datasource);
            
            
            if (ds != null) {
                con = ds.getConnection();
                // Auto-commit is off so that the hooks and the generated network succeed or fail
                // as one unit.
                con.setAutoCommit(false);
                
                // bind form to bean and store bean
                IPNetExt beanIPNet = new IPNetExt();
                
                beanIPNet.setPoolname(formBeanIPNet.getPoolname());
                beanIPNet.setParentipnetaddr(formBeanIPNet.getParentipnetaddr());
                beanIPNet.setStartaddress(formBeanIPNet.getStartaddress());
                beanIPNet.setNumberofentries(formBeanIPNet.getNumberofentries());
                beanIPNet.setAddressfamily(formBeanIPNet.getAddressfamily());
                
                try
                {
                    executeGuiStorage(con, request, response, beanIPNet, formBeanIPNet);
                    // The address returned here is exposed to the success page as the IPNetAddr
                    // attribute.
                    String ipNetAddr = beanIPNet.generateAndStoreIPNet(con);
                    executeGuiPostStorage(con, request, response, beanIPNet , formBeanIPNet);
                    // Commit comes only after the post-storage hook, so an exception from either
                    // hook, the storage call or the commit itself goes to the rollback below.
                    con.commit();
                    request.setAttribute("IPNetAddr", "" + ipNetAddr);
                    request.setAttribute("___refreshTree", "true");
                    target = "success";
                } //try
                catch (Exception e)
                {
                    e.printStackTrace();
                    if (con != null) {
                        try {
                            // A failed rollback is swallowed so that the original exception's
                            // message is still reported.
                            con.rollback();
                        } catch (SQLException ignored) {
                            
                        }
                    } //if
                    
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                    String message = e.getMessage();
                    // An exception without a message is reported as the text "null"; newlines are
                    // flattened to spaces so the message fits on one line.
                    if (message == null) message = "null";
                    request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n', ' '));
                    target = "error";
                } //catch
            } //if
            else
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                target="failure";
            } //else
        } //try
        catch (SQLException sqle)
        {
            // Reached when getConnection or setAutoCommit fails; String.valueOf turns a null
            // message into "null".
            sqle.printStackTrace();
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
            target = "error";
        } //catch
        finally
        {
            try
            {
                // Close errors are ignored so the chosen forward is still returned.
                if (con != null)
                    con.close();
            }
            catch(Exception e)
            {
            }
        }
        
        return (mapping.findForward(target));
    } //execute
    
    /**
     * Runs on the open transaction before the bean is stored; an exception thrown here rolls back
     * and forwards to "error".
     */
    public void executeGuiStorage(Connection con,HttpServletRequest request, HttpServletResponse response, IPNetExt bean , IPNetForm formBean)
            throws Exception
    {
        //Non-Implemented
    } //executeGuiStorage
    
    /**
     * Runs after storage but before commit, so its writes and the new network are committed
     * together.
     */
    public void executeGuiPostStorage(Connection con, HttpServletRequest request, HttpServletResponse response, IPNetExt bean , IPNetForm formBean)
            throws Exception
    {
        //Non-Implemented
    } //executeGuiPostStorage
    
    
} //CreationCommitIPNetActionExt
