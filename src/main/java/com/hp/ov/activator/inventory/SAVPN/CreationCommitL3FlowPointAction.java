/*
 * Struts action that creates a new L3 flow point record from a submitted form, in the inventory
 * database named by the datasource request parameter. After checking for a session user, it opens
 * a connection with autocommit off and copies the form into an L3FlowPoint bean. Three numeric
 * text fields are parsed into ints along the way, and an empty field becomes 0. executeGuiStorage,
 * the bean's store and executeGuiPostStorage then run on that connection before a single commit.
 * Any failure among them rolls everything back and routes to the error forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L3FlowPoint;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationCommitL3FlowPointAction extends CreationCommitFlowPointAction implements L3FlowPointConstants
{
    /**
     * Results are nullSession, failure, error or success. A ParseException from the numeric fields
     * or a ClassCastException from the form is not caught here and leaves execute. The finally
     * block still closes the connection in that case.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)  throws IOException, ServletException, ParseException, Exception 
    {
		//Auth
		if ( request.getSession() == null ||(request.getSession()!= null &&request.getSession().getAttribute("user")==null ))
			return mapping.findForward("nullSession") ;

        String retVal = "failure";
        Connection con = null;
        DataSource ds = null;
        
        try {
            retVal = "failure";
            
            L3FlowPointForm l3flowpointform = (L3FlowPointForm) form;
            getResources(request);
            
            String datasource = request.getParameter("datasource");
            
            // An absent or empty datasource ends here, before any connection exists.
            if ((datasource == null) || datasource.equals("")) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward("failure");
            } else {
                ds = InventoryTreeServlet.getDatasource(datasource);
                if (ds != null) {
                    con = ds.getConnection();
                    // Autocommit is turned off so the hooks and store share one transaction.
                    con.setAutoCommit(false);
                    
                    L3FlowPoint l3flowpoint = new L3FlowPoint();
                    
                    l3flowpoint.setTerminationpointid(l3flowpointform.getTerminationpointid());
                    l3flowpoint.setAttachmentid(l3flowpointform.getAttachmentid());
                    l3flowpoint.setVrfname(l3flowpointform.getVrfname());
                    l3flowpoint.setPe_interfaceip(l3flowpointform.getPe_interfaceip());
                    l3flowpoint.setPe_interfacesecondaryip(l3flowpointform.getPe_interfacesecondaryip());
                    l3flowpoint.setCe_interfaceip(l3flowpointform.getCe_interfaceip());
                    l3flowpoint.setCe_interfacesecondaryip(l3flowpointform.getCe_interfacesecondaryip());
                    l3flowpoint.setProtocol(l3flowpointform.getProtocol());
                    l3flowpoint.setOspf_id(l3flowpointform.getOspf_id());
                    l3flowpoint.setRip_id(l3flowpointform.getRip_id());
                    // Parsed with the default-locale NumberFormat and truncated by intValue, so
                    // "12.7" stores 12. Parsing reads from the start and stops at the first
                    // unusable character, so "10abc" stores 10. Text with no leading number, such
                    // as "x10", throws ParseException before anything is stored. A null or empty
                    // field stores 0.
                    if((l3flowpointform.getMaximum_prefix()!=null)&&(!l3flowpointform.getMaximum_prefix().equals("")))
                        l3flowpoint.setMaximum_prefix(NumberFormat.getInstance().parse( l3flowpointform.getMaximum_prefix()).intValue());
                    else
                    l3flowpoint.setMaximum_prefix(0);
                    l3flowpoint.setStaticroutes(l3flowpointform.getStaticroutes());
                    l3flowpoint.setSoo_configured(new Boolean(l3flowpointform.getSoo_configured()));
                    l3flowpoint.setRatelimit_in(l3flowpointform.getRatelimit_in());
                    l3flowpoint.setQosprofile_in(l3flowpointform.getQosprofile_in());
                    l3flowpoint.setRatelimit_out(l3flowpointform.getRatelimit_out());
                    l3flowpoint.setQosprofile_out(l3flowpointform.getQosprofile_out());
                    l3flowpoint.setQoschildenabled(new Boolean(l3flowpointform.getQoschildenabled()));
                    l3flowpoint.setMcar(l3flowpointform.getMcar());
                    l3flowpoint.setMcos(l3flowpointform.getMcos());
                    l3flowpoint.setLoopbackid(l3flowpointform.getLoopbackid());
                    l3flowpoint.setMaster(l3flowpointform.getMaster());
                    // Priority follows the same rule as maximum prefix: missing or empty gives 0,
                    // otherwise the leading number is truncated to an int.
                    if((l3flowpointform.getPriority()!=null)&&(!l3flowpointform.getPriority().equals("")))
                        l3flowpoint.setPriority(NumberFormat.getInstance().parse( l3flowpointform.getPriority()).intValue());
                    else
                    l3flowpoint.setPriority(0);
                    // The VRRP group id is parsed the same way, with 0 for a missing or empty
                    // value.
                    if((l3flowpointform.getVrrp_group_id()!=null)&&(!l3flowpointform.getVrrp_group_id().equals("")))
                        l3flowpoint.setVrrp_group_id(NumberFormat.getInstance().parse( l3flowpointform.getVrrp_group_id()).intValue());
                    else
                    l3flowpoint.setVrrp_group_id(0);
                    l3flowpoint.setUsagemode(l3flowpointform.getUsagemode());

                    try {
                        // The pre-storage hook runs inside the open transaction. If it throws, the
                        // error path is taken and store is never called.
                        executeGuiStorage(con, request, response, l3flowpoint, l3flowpointform);
                        
                        l3flowpoint.store(con);
                        
                        
                        executeGuiPostStorage(con, request, response, l3flowpoint, l3flowpointform);
                        
                        // Commit comes only after store and both hooks succeed. TerminationPointId
                        // is set afterwards as text, and a null id gives "null".
                        con.commit();
                        request.setAttribute("TerminationPointId", ""+l3flowpoint.getTerminationpointid());
                        request.setAttribute("___refreshTree", "true");
                        
                        retVal = "success";
                    } catch (Exception e) {
                        // Rollback undoes any writes from the hooks or store. A rollback failure
                        // is ignored so that the original exception still determines the message.
                        if (con != null) {
                            try {
                                con.rollback();
                            } catch (SQLException sqle) {}
                        }
                        
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                        String s = e.getMessage();
                        // A null message is replaced by "null" before newlines are flattened to
                        // spaces.
                        if ( s == null) s = "null";
                        request.setAttribute("EXCEPTION_MESSAGE", s.replace('\n', ' '));
                        retVal = "error";
                    }
                } else {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    retVal = "failure";
                }
            }
        } catch (SQLException se) {
            // Catches an SQLException thrown while getting the connection or switching off
            // autocommit. String.valueOf maps a null message to "null".
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(se.getMessage()).replace('\n', ' '));
            retVal = "error";
        } finally {
            // Closes any opened connection on every way out of the try block and ignores errors
            // from close.
            try {
                if (con != null) {
                    con.close();
                }
            } catch (Exception e) {}
        }
        
        return (mapping.findForward(retVal));
        
    }
    
    /**
     * Hook called before store with the filled bean. Its work joins the same uncommitted
     * transaction.
     */
    public void executeGuiStorage(Connection con, HttpServletRequest request, HttpServletResponse response, L3FlowPoint l3flowpoint, L3FlowPointForm l3flowpointform) throws Exception {
        // The children classes may implement this method
    }
    
    /**
     * Hook called after store and before commit, so its writes succeed or roll back together with
     * the flow point.
     */
    public void executeGuiPostStorage(Connection con, HttpServletRequest request, HttpServletResponse response, L3FlowPoint l3flowpoint, L3FlowPointForm l3flowpointform) throws Exception {
        // The children classes may implement this method
    }
    
}
