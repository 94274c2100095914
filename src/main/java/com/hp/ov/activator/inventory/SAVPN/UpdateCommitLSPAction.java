/*
 * Commits a bandwidth change for one or several LSPs. A change either goes straight into the
 * inventory or is handed to the LSP_ProccessInvDrivenRequest workflow, and the code waits for that
 * workflow to finish. execute checks the session and opens a non-autocommit connection from the
 * named datasource. It then fills one parameter map, through either the aggregated branch (many
 * LSPs, filtered by isModifiedLSP) or the single-LSP branch. The invoked flag records whether the
 * workflow can be skipped, and results reach the page through request attributes and a forward
 * name.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.WFManager;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ISP;
import com.hp.ov.activator.vpn.inventory.LSP;
import com.hp.ov.activator.vpn.inventory.LSPBean;
import com.hp.ov.activator.vpn.inventory.LSPProfile;
import com.hp.ov.activator.vpn.inventory.Network;
import com.hp.ov.activator.vpn.inventory.NetworkElement;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateCommitLSPAction extends Action implements LSPConstants{
  public ActionForward execute(ActionMapping mapping, ActionForm form,
                               HttpServletRequest request, HttpServletResponse response)
                        throws IOException, ServletException, ParseException, Exception {

      // Requests with no session, or with no user attribute in it, go to the nullSession forward
      // before any database work.
      if (request.getSession()==null || request.getSession().getAttribute("user")==null) {
      return mapping.findForward("nullSession");
      }
    Connection conn = null;
    
    // Stays failure when the datasource lookup returns null, because none of the branches below
    // run then.
    String redirect= "failure";
    
    try {
      HttpSession session = request.getSession();
      LSPForm f = (LSPForm) form;
      getResources(request);
      
      String dsName = request.getParameter("datasource");
      // An absent or blank datasource parameter ends the request here, leaving an error message
      // key for the failure page.
      if (dsName == null || dsName.equals("")) {          String forwardString = "failure";
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
          return mapping.findForward(forwardString);
      }
      DataSource ds = InventoryTreeServlet.getDatasource(dsName);
      if (ds != null) {
         conn = ds.getConnection();
          conn.setAutoCommit(false);
         // The ISP bean and a true inv_action flag go into the workflow map whichever branch fills
         // the rest of it.
         ISP ispbean = ISP.findByPrimaryKey(conn,"ISPID");
         Boolean checked = true;
         HashMap inParams = new HashMap();
         inParams.put("isp_obj",ispbean);
         inParams.put("inv_action",checked);
         // A missing ismultiple parameter becomes a string that never equals true, so only the
         // exact value true selects the aggregated branch.
         String strMultiple = request.getParameter("ismultiple")==null ?
                              "ismultiple" : request.getParameter("ismultiple");
         boolean bMultiple = false;
         boolean invoked = false;
         if ("true".equals(strMultiple))
             bMultiple = true;
         if(bMultiple){
             // Each request parameter whose name contains bandwidth stands for one LSP. For
             // bandwidthLSP7=10M the id is LSP7, and the entry LSP7,10M is queued only when 10M
             // differs from the stored bandwidth.
             Iterator it = request.getParameterMap().entrySet().iterator();
          Vector aggregatedlsps = new Vector();
          while(it.hasNext()){
                Map.Entry entry = (Map.Entry)it.next();
                String k = (String)entry.getKey();
              if(k.contains("bandwidth")){
                  String lspid = k.replace("bandwidth","");
                  String keybandwidth= "bandwidth"+lspid;
                  String paramBw =  request.getParameter(keybandwidth)==null ? "empty"
                      : request.getParameter(keybandwidth);
                  boolean isModified = isModifiedLSP(conn, lspid, paramBw);
                  if(isModified)
                      aggregatedlsps.addElement(lspid + "," + paramBw);
              }
          }
          // When no LSP changed, invoked is set so the workflow is skipped, and the forward stays
          // failure.
          if(aggregatedlsps.size() < 1)
              invoked = true;
          else {
              inParams.put("aggregatedlsps", aggregatedlsps);
              inParams.put("aggregatedmodify", "true");
              inParams.put("mode", "Aggregated");
          }
         }else{
          // Single-LSP branch: the bean pairs the head PE with the LSP id, and the form bandwidth
          // with the requested allocation mode, which defaults to auto.
          LSPBean lspb = new LSPBean();
          ArrayList lspbean_array = new ArrayList();
          String paramBw =  request.getParameter("bwAllocation")==null ?
                                "auto" : request.getParameter("bwAllocation");
          
          // Passed to the workflow as key when it runs.
          String key1 = "2";
          
          lspb.setNeid1(f.getHeadpe());
          lspb.setNeid2(f.getLspid());
          lspb.setBw1(f.getBandwidth());
          lspb.setBw2(paramBw);
          lspbean_array.add(lspb);
          //check if need to go through workflow...
          boolean goToWF = true;
          NetworkElement ne = NetworkElement.findByPrimaryKey(conn, f.getHeadpe());
          Network network = Network.findByPrimaryKey(conn, ne.getNetworkid());
          LSP lsp = LSP.findByLspid(conn, f.getLspid());
          // When the form bandwidth equals the stored one, no workflow runs. The profile's
          // bandwidth allocation is rewritten and committed only if it differs from the requested
          // mode.
          if(lsp.getBandwidth().equals(f.getBandwidth())){
              //means that on the Head NE the LSP bw will not change. since the operator
              //will not select any other NE
              goToWF = false;
              LSPProfile lspProfile = LSPProfile.findByLspprofilename(conn,
                        lsp.getLspprofilename());
               String bwAllocation= lspProfile.getBwallocation();
               if(!bwAllocation.equals(paramBw)){
                   //if paramBw is different from bwAllocation than regardless of
                   //whether paramBw has automatic or manual value bw allocation should change
                   //and workflow should not run.
                    lspProfile.setBwallocation(paramBw);
                    lspProfile.update(conn);
                    // This is the only commit in execute; autocommit was switched off above.
                    conn.commit();
                   
                   request.setAttribute("___refreshTree", "true");
                   redirect="success";
               }else{
                   //if paramBw and bwAllocation are the same value it does not matter  
                    //if paramBw has automatic or manual value bw allocation should not change         
                   //and workflow should not run.
                   request.setAttribute("___refreshTree", "true");
                   redirect="success";
               }
          }
          // The bean list is wrapped in another list under lspbean_array, together with the region
          // of the head PE's network.
          if(goToWF){
               inParams.put("key", key1);
              ArrayList obj = new ArrayList();
              obj.add(lspbean_array);
              inParams.put("lspbean_array", obj);
              inParams.put("region",network.getRegion());
          } else {
              request.setAttribute("___refreshTree", "true");
              redirect="success";
              invoked = true;
          }
         }
         
          // Runs the workflow for either branch and blocks until it ends. The WFManager comes from
          // the session attribute mwfm_session.
          if(!invoked){
              WFManager wfm = (WFManager) session.getAttribute("mwfm_session");
              HashMap outParams = wfm.startAndWaitForJob("LSP_ProccessInvDrivenRequest",inParams);
              // The return_code output is cast to Long, and zero counts as success.
              long returnCode = ((Long) outParams.get("return_code")).longValue();
              System.out.println("LSP_ProccessInvDrivenRequest workflow return " + returnCode);
              String jobId =  String.valueOf(outParams.get("activation_identifier"));
              String errorInfo =  String.valueOf(outParams.get("error_info"));
              if (returnCode == 0L) {
                  request.setAttribute("___refreshTree", "true");
                  if(bMultiple){
                      request.setAttribute("Aggregated", "modify");
                      request.setAttribute("ismultiple", "true");
                  }
                  redirect="success";
              } else {
               request.setAttribute("___refreshTree", "true");
               request.setAttribute("activation_failed", "true");
               request.setAttribute("profile_action", "create");
               request.setAttribute("activation_identifier", jobId);
               request.setAttribute("error_info", errorInfo);
              
               if (bMultiple){
                   request.setAttribute("Aggregated", "modify");
                   request.setAttribute("ismultiple", "true");
                  }
               redirect="success";
             }
              
          }
         }      
         
    } catch (SQLException e) {
      // Only SQLException is handled here. Any other exception leaves execute once the finally
      // block has closed the connection.
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
      request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
      redirect="error";
    } finally {
      try { if (conn != null) conn.close(); } catch (Exception e) {}
    }
    return mapping.findForward(redirect);

  }

  /**
   * Returns true when the requested bandwidth differs from the LSP's stored bandwidth. Any
   * exception during the lookup or comparison yields false, which leaves that LSP out of the
   * aggregated list.
   */
  private boolean isModifiedLSP(Connection conn, String lspid, 
                                String paramBw)
                                {
      try {
        boolean isModified = false;
        LSP lsp = LSP.findByLspid(conn, lspid);
        String active_bw = lsp.getBandwidth();
        if(!paramBw.equals(active_bw) ){
            isModified = true;
        }
        
        return isModified;
      } catch (Exception e) {
        return false;
      }
  }


  /**
   * Empty hook; execute in this class does not call it or executeGuiPostUpdate.
   */
  public void executeGuiUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, LSP bean, LSPForm f) throws Exception {
  }

  public void executeGuiPostUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, LSP bean, LSPForm f) throws Exception {
  }
}
