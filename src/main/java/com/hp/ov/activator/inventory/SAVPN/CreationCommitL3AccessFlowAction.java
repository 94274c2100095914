/*
 * Struts action that creates a new L3 access flow record from a submitted form, in the inventory
 * database named by the request's datasource parameter. execute turns away requests whose session
 * has no user, then opens a connection with autocommit off and copies the form into an
 * L3AccessFlow bean. On that one connection it runs executeGuiStorage, the bean's store and
 * executeGuiPostStorage, and then commits. If any step in that sequence fails, the transaction is
 * rolled back and the error forward receives message attributes on the request.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L3AccessFlow;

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

public class CreationCommitL3AccessFlowAction extends CreationCommitAccessFlowAction implements L3AccessFlowConstants
{
    /**
     * Ends on one of four forwards: nullSession with no session user, failure for a missing or
     * unknown datasource, error when the database work fails, and success after a commit. Other
     * exceptions raised outside the inner try leave the method uncaught, such as a form of the
     * wrong type.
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

            L3AccessFlowForm l3accessflowform = (L3AccessFlowForm) form;
            getResources(request);

            String datasource = request.getParameter("datasource");

            // A null or empty datasource returns before any connection is opened, so the finally
            // block finds con still null.
            if ((datasource == null) || datasource.equals("")) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward("failure");
            } else {
                ds = InventoryTreeServlet.getDatasource(datasource);
                if (ds != null) {
                    con = ds.getConnection();
                    // With autocommit off, the hooks' writes and the bean's store form one
                    // transaction that is committed or rolled back as a whole.
                    con.setAutoCommit(false);

                    L3AccessFlow l3accessflow = new L3AccessFlow();

                    l3accessflow.setServiceid( l3accessflowform.getServiceid());
                    l3accessflow.setCustomerid( l3accessflowform.getCustomerid());
                    l3accessflow.setCustomer( l3accessflowform.getCustomer());
                    l3accessflow.setServicename( l3accessflowform.getServicename());
                    l3accessflow.setName(  l3accessflowform.getName());
                    l3accessflow.setVpnname(  l3accessflowform.getVpnname());
                    l3accessflow.setInitiationdate(  l3accessflowform.getInitiationdate());
                    l3accessflow.setActivationdate(  l3accessflowform.getActivationdate());
                    l3accessflow.setModificationdate(  l3accessflowform.getModificationdate());
                    l3accessflow.setState(  l3accessflowform.getState());
                    l3accessflow.setType(  l3accessflowform.getType());
                    l3accessflow.setAddressfamily(  l3accessflowform.getAddressfamily());
                    l3accessflow.setContactperson(  l3accessflowform.getContactperson());
                    l3accessflow.setComments(  l3accessflowform.getComments());
                    l3accessflow.setSiteid(  l3accessflowform.getSiteid());
                    l3accessflow.setVlanid(  l3accessflowform.getVlanid());
                    l3accessflow.setPe_status(  l3accessflowform.getPe_status());
                    l3accessflow.setCe_status(  l3accessflowform.getCe_status());
                    l3accessflow.setAccessnw_status(  l3accessflowform.getAccessnw_status());
                    l3accessflow.setAsbr_status(  l3accessflowform.getAsbr_status());
                    l3accessflow.setIpnet(  l3accessflowform.getIpnet());
                    l3accessflow.setNetmask(  l3accessflowform.getNetmask());
                    l3accessflow.setSecondaryipnet(  l3accessflowform.getSecondaryipnet());
                    l3accessflow.setSecondarynetmask(  l3accessflowform.getSecondarynetmask());
                    l3accessflow.setDomain_id(  l3accessflowform.getDomain_id());
                    l3accessflow.setMdtdata(  l3accessflowform.getMdtdata());
                    l3accessflow.setLoopaddr(  l3accessflowform.getLoopaddr());
                    l3accessflow.setRp(  l3accessflowform.getRp());
                    l3accessflow.setCe_based_qos(new Boolean(  l3accessflowform.getCe_based_qos()));

                    try {
                        // The pre-storage hook shares the uncommitted connection, so a subclass
                        // can adjust the bean before it is stored or cancel the save by throwing.
                        executeGuiStorage(con, request, response, l3accessflow, l3accessflowform);

                        l3accessflow.store(con);


                        executeGuiPostStorage(con, request, response, l3accessflow, l3accessflowform);

                        // Commit runs only after both hooks and store succeed, and the ServiceId
                        // and ___refreshTree attributes are set only on this path.
                        con.commit();
                        request.setAttribute("ServiceId", ""+l3accessflow.getServiceid());
                        request.setAttribute("___refreshTree", "true");

                        retVal = "success";
                    } catch (Exception e) {
                        // Rollback discards whatever the hooks or store wrote. A failing rollback
                        // is ignored so that the original exception's message is still reported.
                        if (con != null) {
                            try {
                                con.rollback();
                            } catch (SQLException sqle) {}
                        }

                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                        String s = e.getMessage();
                        // A null message becomes the text "null", and newlines become spaces so
                        // the stored message is a single line.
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
            // Catches an SQLException from opening or configuring the connection. The store
            // sequence reports its own failures through the inner handler.
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(se.getMessage()).replace('\n', ' '));
            retVal = "error";
        } finally {
            // Runs on every exit, including the early return and uncaught exceptions, so an opened
            // connection gets closed. Close errors are ignored so they cannot replace the chosen
            // forward.
            try {
                if (con != null) {
                    con.close();
                }
            } catch (Exception e) {}
        }

        return (mapping.findForward(retVal));

    }

    /**
     * Hook called after the bean is filled and before store, inside the open transaction. Throwing
     * here rolls the save back and yields the error forward.
     */
    public void executeGuiStorage(Connection con, HttpServletRequest request, HttpServletResponse response, L3AccessFlow l3accessflow, L3AccessFlowForm l3accessflowform) throws Exception {
        // The children classes may implement this method
    }

    /**
     * Hook called after store and before commit, so its writes commit or roll back together with
     * the new record.
     */
    public void executeGuiPostStorage(Connection con, HttpServletRequest request, HttpServletResponse response, L3AccessFlow l3accessflow, L3AccessFlowForm l3accessflowform) throws Exception {
        // The children classes may implement this method
    }

}
