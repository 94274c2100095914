/*
 * Commits an edit of a network element from a Struts form. It checks the session, resolves a named
 * DataSource and loads the record by primary key. It then compares a submitted hash with the
 * stored record to catch concurrent changes, copies the form fields onto the record, and writes it
 * inside one transaction. Passwords are re-encrypted unless the form sends back an unchanged
 * masked value. The executeGuiUpdate and executeGuiPostUpdate hooks run before and after the row
 * update in that same transaction, and the commit happens only after both return.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.EncryptDecryptCore;
import com.hp.ov.activator.vpn.inventory.NetworkElement;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Replaces the parent action's execute with the SAVPN field set and password handling, and adds
 * two empty hooks that subclasses can override.
 */
public class UpdateCommitNetworkElementAction
    extends com.hp.ov.activator.inventory.CRModel.UpdateCommitNetworkElementAction
  implements NetworkElementConstants
{
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException, ParseException, Exception
  {
    // Without a "user" session attribute the action forwards to nullSession before any database
    // work.
    if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
      return mapping.findForward("nullSession");
    }

    String result = "failure";
    Connection conn = null;
    NetworkElement networkelement = null;

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
    String date = null;

    // A blank or missing _pk_ falls back to the network element id carried by the form.
    String _pk_ = request.getParameter("_pk_");
    // This value goes through Integer.parseInt below, so a missing or non-numeric hash throws
    // NumberFormatException, which no catch here handles; it leaves execute after the finally
    // block closes the connection.
    String _HASH_CODE = request.getParameter("__HASH_CODE");
    try
    {
      NetworkElementForm nef = (NetworkElementForm) form;

      getResources(request);

      String datasource = request.getParameter("datasource");

      if ((datasource == null) || (datasource.equals(""))) {
        result = "failure";
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
        return mapping.findForward(result);
      }

      // The DataSource is looked up by the name given in the request rather than taken from
      // configuration, so an unknown name yields the not-found-in-session error.
      DataSource ds = InventoryTreeServlet.getDatasource(datasource);

      if (ds == null) {
        result = "failure";
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
        return mapping.findForward(result);
      }

      conn = ds.getConnection();
      // Auto-commit is turned off so that the hooks and the row update commit or roll back as one
      // unit.
      conn.setAutoCommit(false);

      if ((_pk_ == null) || (_pk_.equals(""))) {
        _pk_ = nef.getNetworkelementid();
      }

      networkelement = NetworkElement.findByPrimaryKey(conn, _pk_);
      if (networkelement == null)
      {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
        return mapping.findForward("not-found");
      }

      // This hash is taken from the record exactly as loaded, before any null field is replaced.
      int _ALTERNATE_HASH_CODE = com.hp.ov.activator.util.ActivatorUtils.calculateHashValue(networkelement);
      int _ALTERNATE_HASH_CODE_ENUMERATED = 0;

      // Filling these five nullable fields with "" produces a second hash, so a page hash matches
      // whether it was computed with nulls or with empty strings.
      if (networkelement.getNetworkid() == null) networkelement.setNetworkid("");
      if (networkelement.getPwpolicy() == null) networkelement.setPwpolicy("");
      if (networkelement.getVendor() == null) networkelement.setVendor("");
      if (networkelement.getOsversion() == null) networkelement.setOsversion("");
      if (networkelement.getElementtype() == null) networkelement.setElementtype("");

      // The submitted hash may match the record either with or without null fields replaced by ""
      _ALTERNATE_HASH_CODE_ENUMERATED = com.hp.ov.activator.util.ActivatorUtils.calculateHashValue(networkelement);
      // If the submitted hash equals neither value, the stored record is treated as changed since
      // the page was built, and nothing is written.
      if ((Integer.parseInt(_HASH_CODE) != _ALTERNATE_HASH_CODE) && 
        (Integer.parseInt(_HASH_CODE) != _ALTERNATE_HASH_CODE_ENUMERATED))
      {
        result = "error";
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
        return mapping.findForward(result);
      }

      if (networkelement != null)
      {
        
        networkelement.setNetworkid(nef.getNetworkid());
        networkelement.setNetworkelementid(nef.getNetworkelementid());
        networkelement.setName(nef.getName());
        networkelement.setDescription(nef.getDescription());
        networkelement.setRegion(nef.getRegion());      
        networkelement.setRegionne(nef.getRegionne());  
        networkelement.setLocation(nef.getLocation());  
        networkelement.setIp(nef.getIp());
        networkelement.setManagement_ip(nef.getManagement_ip());
        networkelement.setManagementinterface(nef.getManagementinterface());
        // new Boolean(String) is true only for "true" in any letter case, so null or any other
        // text stores false.
        networkelement.setPwpolicyenabled(new Boolean(nef.getPwpolicyenabled()));
        networkelement.setPwpolicyenabledc(nef.getPwpolicyenabledc());
        networkelement.setPwpolicy(nef.getPwpolicy());
        networkelement.setUsernameenabled(new Boolean(nef.getUsernameenabled()));
        networkelement.setUsernameenabledc(nef.getUsernameenabledc());
        networkelement.setUsername(nef.getUsername());
        
        // An all-asterisk entry as long as the current password keeps the stored password
        String originalPassword = EncryptDecryptCore.decrypt(nef.getPasswordcurrent());
        // The current password travels in the form encrypted and is decrypted only to learn its
        // length for the mask check.
        int originalPasswordLength = originalPassword.length();
        String formPassword = nef.getPassword();
        int formPasswordLength = formPassword.length();
        int passwordCountStar = 0;
        // Counts the asterisks in the submitted password, one character at a time.
        for (int i=0;i<formPasswordLength;i++){
          String currentChar = formPassword.substring(i,i+1);
          if (currentChar.equals("*")){
            passwordCountStar++;
          }
        }
        // Example: the stored password decrypts to six characters and the form sends "******", so
        // the existing ciphertext is kept. Sending "*****" or "ab****" instead encrypts that
        // literal text as the new password.
        if (formPasswordLength == passwordCountStar && passwordCountStar == originalPasswordLength){
          networkelement.setPassword(nef.getPasswordcurrent());  
        } else {
          networkelement.setPassword(EncryptDecryptCore.encrypt(nef.getPassword()));
        }
        
        // The enable password follows the same rule: a field made only of asterisks, as long as
        // the current value, keeps the stored ciphertext.
        String originalenablePassword = EncryptDecryptCore.decrypt(nef.getEnablepasswordcurrent());
        int originalenablePasswordLength = originalenablePassword.length();
        String formEnablePassword = nef.getEnablepassword();
        int formEnablePasswordLength = formEnablePassword.length();
        int enablePasswordCountStar = 0;
        for (int i=0;i<formEnablePasswordLength;i++){
          String currentChar = formEnablePassword.substring(i,i+1);
          if (currentChar.equals("*")){
            enablePasswordCountStar++;
          }
        }
        if (formEnablePasswordLength == enablePasswordCountStar && enablePasswordCountStar == originalenablePasswordLength){
          networkelement.setEnablepassword(nef.getEnablepasswordcurrent());  
        } else{
          networkelement.setEnablepassword(EncryptDecryptCore.encrypt(nef.getEnablepassword()));
        }
        
        networkelement.setVendor(nef.getVendor());      
        networkelement.setOsversion(nef.getOsversion());    
        networkelement.setElementtype(nef.getElementtype());  
        networkelement.setSerialnumber(nef.getSerialnumber());
        networkelement.setRole(nef.getRole());
        networkelement.setAdminstate(nef.getAdminstate());  
        networkelement.setLifecyclestate(nef.getLifecyclestate());
        networkelement.setRocommunity(nef.getRocommunity());
        networkelement.setRwcommunity(nef.getRwcommunity());
        networkelement.setNnmi_uuid(nef.getNnmi_uuid());
        networkelement.setNnmi_id(nef.getNnmi_id());

        // An empty nnmi_lastupdate leaves the loaded date in place. Otherwise the text must match
        // dd-MM-yyyy HH:mm:ss, and because SimpleDateFormat is lenient by default, out-of-range
        // fields roll over instead of failing.
        if (!nef.getNnmi_lastupdate().equals("")) {
          try {
            date = nef.getNnmi_lastupdate();
            networkelement.setNnmi_lastupdate(simpleDateFormat.parse(date));
          } catch (Exception e) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "nnmi_lastupdate.error.format");
            // A bad date returns before anything is written, and the uncommitted connection is
            // closed in the finally block.
            return mapping.findForward("failure");
          }
        }
        networkelement.setEffectivepassword(nef.getEffectivepassword());
        networkelement.setEffectiveusernameenabled(new Boolean(nef.getEffectiveusernameenabled()));
        networkelement.setEffectiveusername(nef.getEffectiveusername());
        networkelement.setEffectiveenablepassword(nef.getEffectiveenablepassword());
        
        try
        {
          // The order is: pre-update hook, row update, post-update hook, then commit. An exception
          // at any step skips the commit.
          executeGuiUpdate(conn, request, response, networkelement, nef);
          networkelement.update(conn);
          executeGuiPostUpdate(conn, request, response, networkelement, nef);
          conn.commit();
        } catch (Exception e) {
          if (conn != null) {
            try {
              conn.rollback();
            }
            catch (SQLException se)
            {
            }
          }
          result = "error";
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
          String message = e.getMessage();
          if (message == null) {
            message = "null";
          }
          // Newlines are flattened to spaces so the exception text fits on one line in the error
          // attribute.
          request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n', ' '));
          return mapping.findForward(result);
        }

        // Exposes the possibly edited id to the success view.
        request.setAttribute("NetworkElementId", "" + networkelement.getNetworkelementid());
      }
      else {
        result = "not-found";
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
        return mapping.findForward(result);
      }

      // This flag is set only after a successful commit.
      request.setAttribute("___refreshTree", "true");
      result = "success";
    } catch (SQLException e) {
      result = "error";
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
      request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
    } finally {
      try {
        // Runs on every exit, including the early returns, so the connection is always released.
        // Errors during close are ignored.
        if (conn != null) conn.close();
      }
      catch (Exception e)
      {
      }
    }
    return mapping.findForward(result);
  }
  
  /**
   * Empty hook called before the row update, on the same uncommitted connection; an exception from
   * an override rolls back the whole edit.
   */
  public void executeGuiUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, NetworkElement networkelement, NetworkElementForm networkelementForm)
      throws Exception
  {
  }
  
  /**
   * Empty hook called after the row update and before the commit; an exception from an override
   * still rolls back the update.
   */
  public void executeGuiPostUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, NetworkElement networkelement, NetworkElementForm networkelementForm)
      throws Exception
  {
  }
}
