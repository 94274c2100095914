/*
 * Saves edits to one LSPParameters inventory record from a Struts form. execute checks the session
 * and opens a non-autocommit connection from the named datasource. It loads the record by the _pk_
 * parameter or by the form's idname, and refuses the save if the submitted hash code does not
 * match the stored record. Otherwise it copies the form's flags onto the bean and runs the two
 * hooks and the update in one transaction. Each outcome maps to a forward name, with error keys
 * and messages left as request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.LSPParameters;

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

public class UpdateCommitLSPParametersAction extends Action implements LSPParametersConstants{

  public ActionForward execute(ActionMapping mapping, ActionForm form,
                               HttpServletRequest request, HttpServletResponse response)
                        throws IOException, ServletException, ParseException, Exception {

      if (request.getSession()==null || request.getSession().getAttribute("user")==null) {
      return mapping.findForward("nullSession");
      }
    Connection conn = null;
    LSPParameters bean = null;
    
    // The hash code sent by the edit page is compared below with a hash of the record as it is
    // stored now.
    String key = request.getParameter("_pk_");
    String hc = request.getParameter("__HASH_CODE");
    String redirect= "failure";
    
    try {
      LSPParametersForm f = (LSPParametersForm) form;
      getResources(request);
      
      String dsName = request.getParameter("datasource");
      if (dsName == null || dsName.equals("")) {          String forwardString = "failure";
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
          return mapping.findForward(forwardString);
      }
      DataSource ds = InventoryTreeServlet.getDatasource(dsName);
      if (ds != null) {
        conn = ds.getConnection();
        conn.setAutoCommit(false);
      } else {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
        return mapping.findForward("failure");
      }

      // Falls back to the idname in the form when the page sent no key.
      if (key==null || key.equals("")) key=f.getIdname();
      bean = LSPParameters.findByPrimaryKey(conn, key);
      // Both values come from the same bean, so the check below passes exactly when hc equals that
      // one hash. Any other value means the stored record differs and the save is refused.
      int oldhc1=ActivatorUtils.calculateHashValue(bean);
      int oldhc2=ActivatorUtils.calculateHashValue(bean);

      // A missing or non-numeric hc makes Integer.parseInt throw NumberFormatException, which the
      // SQLException handler below does not catch.
      if (bean != null && Integer.parseInt(hc)!=oldhc1 && Integer.parseInt(hc)!=oldhc2) {
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
          return mapping.findForward("error");
      }

      if (bean != null) {
          bean.setIdname(f.getIdname());
          // Each form flag is boxed into the Boolean that the bean setters take.
          bean.setLspenabled(new Boolean(f.getLspenabled()));
          bean.setLsptierenabled(new Boolean(f.getLsptierenabled()));
          bean.setMulticastlspenabled(new Boolean(f.getMulticastlspenabled()));
          bean.setAggregatelspenabled(new Boolean(f.getAggregatelspenabled()));
          bean.setAggregatelsptierenabled(new Boolean(f.getAggregatelsptierenabled()));
        // Both hooks, the update and the commit share one transaction. Any exception among them
        // rolls back and forwards to error with the store message.
        try {
            executeGuiUpdate(conn,request,response,bean,f);
            bean.update(conn);
            executeGuiPostUpdate(conn,request,response,bean,f);
          conn.commit();
        } catch (Exception e) {
          if (conn!=null) try { conn.rollback(); } catch (SQLException ignore) {}
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
          String exmessage = e.getMessage();
          if (exmessage == null)
            exmessage="null";
          request.setAttribute("EXCEPTION_MESSAGE", exmessage.replace('\n', ' '));
          return mapping.findForward("error");
        }
        // The saved id is handed on as IDName, along with the tree refresh flag.
        request.setAttribute("IDName", ""+bean.getIdname());
        request.setAttribute("___refreshTree", "true");
        redirect="success";
      } else {
          // A key with no matching record goes to not-found.
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
          return mapping.findForward("not-found");
      }
    } catch (SQLException e) {
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
      request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
      redirect="error";
    } finally {
      // Runs on every return from the try block, including the early ones; errors from close are
      // ignored.
      try { if (conn != null) conn.close(); } catch (Exception e) {}
    }
    return mapping.findForward(redirect);

  }


  /**
   * Empty hook called inside the transaction just before the update, with the bean already holding
   * the form values.
   */
  public void executeGuiUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, LSPParameters bean, LSPParametersForm f) throws Exception {
  }

  /**
   * Empty hook called after the update and before the commit, so an exception here still rolls the
   * update back.
   */
  public void executeGuiPostUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, LSPParameters bean, LSPParametersForm f) throws Exception {
  }
}
