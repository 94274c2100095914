/*
 * Handles the commit step of a router recovery request sent from a Struts form. execute checks for
 * a logged-in user and the chosen datasource, then joins the numbered sourceInterfaceN and
 * targetInterfaceN request parameters into '#'-separated strings. It uses a short-lived connection
 * to look up the names of the services that sit on the source interfaces, and stores them in the
 * RouterRecoveryBean kept in the session. It then builds a RouterRecoveryHelper from the router,
 * target PE, joined interface strings, session, datasource and install paths, and starts it before
 * forwarding.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Holds no instance fields; each call works only on locals and the session's RouterRecoveryBean,
 * so one shared Struts action instance can serve concurrent requests.
 */
public class CreationCommitRouterRecoveryAction extends Action implements RouterRecoveryConstants{

    
    /**
     * The session must already hold a RouterRecoveryBean, because it is read, updated and stored
     * back. Forwards "nullSession" without a user, "failure" when the datasource name is missing or
     * unknown or the services cannot be read, and "success" otherwise.
     */
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) 
        throws IOException, ServletException, ParseException, Exception 
        {
            // getSession() with no argument creates a session when none exists, so in practice the
            // missing user attribute is what leads to the nullSession forward.
            if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null))
                return (mapping.findForward("nullSession"));
            String forwardName = "failure";
            RouterRecoveryBean routerRecoveryBean = new RouterRecoveryBean();
            ServletContext servletContext ;
            Connection connection = null;
            HttpSession session=request.getSession();
            RouterRecoveryForm routerRecoveryForm = null;

            // =============== INITIALIZATION =============== //
            // Get values
            routerRecoveryForm = (RouterRecoveryForm) form;            
            
            servletContext = this.getServlet().getServletContext();                
            String selectedInterface = routerRecoveryForm.getSourceinterface();
            String routerID =  routerRecoveryForm.getSourceneid();
            routerRecoveryForm.getTerminationId();
            String interfaceName = routerRecoveryForm.getTargetInterface();
            String targetPE = routerRecoveryForm.getTargetPE();
            String activatorWeb = servletContext.getInitParameter("ACTIVATOR_WEB");
            String activatorActivatorVar = servletContext.getInitParameter("ACTIVATOR_VAR");
            String activatorActivatorEtc = servletContext.getInitParameter("ACTIVATOR_ETC");
            // Concatenating with an empty string turns a missing attribute into the text "null",
            // so only the exact value "true" counts as registered below.
            String theDrivers = "" + session.getAttribute("registered_drivers");
            
            String sourceInterfaces = "";
            String targetInterfaces = "";
            String separator = "#";
            
            routerRecoveryBean = (RouterRecoveryBean) request.getSession().getAttribute("RouterRecoveryBean");                
            routerRecoveryBean.setTargetInterface(interfaceName);

            // ================ GET DATASOURCE =================== //
            // Get datasource name from request
            String datasourceName = request.getParameter("datasource");
            // If no datasource selected, error and exit
            if ((datasourceName == null) || (datasourceName.equals("")))
            {
                forwardName = "failure";
                request.setAttribute("ERROR_ACTION",
                                     request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE",
                                     "datasource.empty.errorMessage");
                return (mapping.findForward(forwardName));
            }
            // Get datasource object from name
            DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);                
            // Store datasource object in session
            request.getSession().setAttribute("datasource", datasource);
            if (datasource == null)
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return (mapping.findForward("failure"));
            }

            // Only the first request in a session that gets this far passes "false" to the helper;
            // the session flag is set to "true" here, so every later request passes "true".
            if (!theDrivers.equals("true")) 
            {
                theDrivers = "false";
                session.setAttribute("registered_drivers", "true");
            }                
            // get routerInterfacesNum
            String routerInterfacesNum = request.getParameter("interfacesnum");  
            int routerInterfacesNumInt  = 1;                
            // Without an interfacesnum parameter exactly one pair is read; a non-numeric value
            // makes Integer.valueOf throw NumberFormatException out of execute.
            if (routerInterfacesNum != null){
                routerInterfacesNumInt = Integer.valueOf(routerInterfacesNum);                    
            }
            String sourceInterface ;
            String targetInterface;
            // Example: interfacesnum=3 with sourceInterface0..2 set to a, b, c gives "a#b#c". The
            // target list is joined the same way, so position i in one string pairs with position
            // i in the other.
            for (int i = 0; i < routerInterfacesNumInt; i++)
            {
                sourceInterface = request.getParameter("sourceInterface"+i);
                targetInterface = request.getParameter("targetInterface"+i);
                if (i == 0){
                    sourceInterfaces = sourceInterface;
                    targetInterfaces = targetInterface;
                }else{
                    sourceInterfaces += separator + sourceInterface;
                    targetInterfaces += separator + targetInterface;
                }                    
            }

            if (datasource != null)
            {
                try{
                    // This connection serves only the service lookup and is closed in finally
                    // before the helper is built; the helper receives the datasource, not this
                    // connection.
                    connection = datasource.getConnection();
                    ArrayList<String> servicesList = getServicesListFromSourceTPList(connection, sourceInterfaces);
                    // The services are set on the bean before the helper starts, so they are
                    // already in place when the success page reads the bean.
                    routerRecoveryBean.setServices(servicesList);
                }catch (Exception e){
                    // An error stops here: no job is started
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                    request.setAttribute("EXCEPTION_MESSAGE", e.getMessage());
                    return (mapping.findForward("failure"));
                }finally{
                    // Close connection if necessary
                    if (connection != null)
                        try{
                            connection.close();
                        }catch (Exception ex){}
                }
            }

            // Create and start the refresh thread
            RouterRecoveryHelper routerRecoveryHelper = new RouterRecoveryHelper(routerID, targetPE, sourceInterfaces,
                                                                      targetInterfaces, session, datasource,
                                                                      activatorActivatorVar, activatorWeb,
                                                                      activatorActivatorEtc, theDrivers);
            // execute does not wait on the helper; it sets the attributes below and forwards as
            // soon as start() returns.
            routerRecoveryHelper.start();
            // Stored in both scopes: the request copy serves the success page, and the session
            // copy serves later requests that read it back.
            request.setAttribute("RouterRecoveryBean", routerRecoveryBean);
            request.getSession().setAttribute("RouterRecoveryBean", routerRecoveryBean);
            request.setAttribute("SourceInterface", selectedInterface);
            request.setAttribute("___refreshTree","true");
            forwardName = "success";
            return (mapping.findForward(forwardName));                
    }
    
    /*
     * get services list from a specific source tp
     */
    private ArrayList<String> getServicesListFromSourceTPList(Connection conn, String sourceTPIdList) throws Exception
    {
        // PreparedStatement
        PreparedStatement ps = null;
        
        // ResultSet
        ResultSet rs = null;
        
        // variable to be returned
        String sql = null;
        // Names are added in query order with no de-duplication, so a service reached through two
        // of the listed interfaces appears twice.
        ArrayList<String> serviceNameList = new ArrayList<String>();
        String separator = "#";
        //check if sourceTPIdList is empty
        if("".equals(sourceTPIdList)){
            // An empty list skips the database entirely. A null list is not checked: contains
            // throws NullPointerException, which the caller's catch turns into the failure
            // forward.
            return serviceNameList;
        }
        //check if sourceTPIdList contains more than one interface id
        if (sourceTPIdList.contains(separator)){
            // '#' has no special meaning in a regular expression, so split cuts at each literal
            // '#'; for example, "a#b" yields a and b.
            String[] sourceTPArray = sourceTPIdList.split(separator);
            String sourceTPId;
            int sourceTPArrayLen = sourceTPArray.length;
            for (int i = 0; i < sourceTPArrayLen; i++){
                sourceTPId = sourceTPArray[i];
                
                try
                {
                    // Matches services whose access flow attaches to a flow point on the given
                    // interface itself or on any interface whose parentif is that id, so
                    // sub-interfaces count too.
                    sql = "select s.servicename"
                        + " from v_service s, v_accessflow af, v_flowpoint fp, cr_interface itf"
                        + " where af.serviceid = fp.attachmentid"
                        + " and af.siteid = s.serviceid"
                        + " and fp.terminationpointid = itf.terminationpointid"
                        + " and (itf.terminationpointid = ? OR itf.parentif = ?)";
                        
                    // Construct the PreparedStatement
                    ps = conn.prepareStatement(sql);
                    // Both placeholders take the same id, one for the direct interface match and
                    // one for the parent match.
                    ps.setString(1, sourceTPId);
                    ps.setString(2, sourceTPId);
                    
                    // Execute query
                    rs = ps.executeQuery();
                  
                    // Result handling
                    while(rs.next())
                    {
                        serviceNameList.add(rs.getString(1));
                    }
                }catch(SQLException e){
                    // Errors are printed and swallowed per id, so the loop goes on and the result
                    // holds whatever the other ids returned; the caller is never told that a
                    // lookup failed.
                    System.out.println("SQLException inside getServicesListFromSourceTPList(): "+e);
                }catch(Exception ex){
                    System.out.println("Exception inside getServicesListFromSourceTPList(): "+ex);
                }finally{
                    try
                    {
                        // If prepareStatement or executeQuery failed on the first id, rs or ps is
                        // still null and close throws, which the empty catch absorbs.
                        rs.close();
                    }catch(Exception ex){}
                    try
                    {
                        ps.close();
                    }catch(Exception ex){}
                }                
            }            
        }else{//sourceTPList contains only one interface id
            
            
                
                // Same query as in the loop, run once with the whole string as the single id.
                try
                {
                    sql = "select s.servicename"
                        + " from v_service s, v_accessflow af, v_flowpoint fp, cr_interface itf"
                        + " where af.serviceid = fp.attachmentid"
                        + " and af.siteid = s.serviceid"
                        + " and fp.terminationpointid = itf.terminationpointid"
                        + " and (itf.terminationpointid = ? OR itf.parentif = ?)";
                        
                    // Construct the PreparedStatement
                    ps = conn.prepareStatement(sql);
                    ps.setString(1, sourceTPIdList);
                    ps.setString(2, sourceTPIdList);
                    
                    // Execute query
                    rs = ps.executeQuery();
                  
                    // Result handling
                    while(rs.next())
                    {
                        serviceNameList.add(rs.getString(1));
                    }
                }catch(SQLException e){
                    System.out.println("SQLException inside getServicesListFromSourceTPList(): "+e);
                }catch(Exception ex){
                    System.out.println("Exception inside getServicesListFromSourceTPList(): "+ex);
                }finally{
                    try
                    {
                        rs.close();
                    }catch(Exception ex){}
                    try
                    {
                        ps.close();
                    }catch(Exception ex){}
                }
            
        }
        
        // Returns an empty list when no service matches or every query failed; it is never null.
        return serviceNameList;
    }
}
