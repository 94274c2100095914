/*
 * Commits an edit of a NetworkElement record from a Struts form. It follows the same path as the
 * other commit actions: session check, datasource lookup, load by primary key, a hash comparison
 * against the submitted __HASH_CODE, then a transactional write between two hook methods. Beyond
 * copying fields, it decides for each password whether the form holds a new value to encrypt or
 * the masked display of the stored one. It also parses the nnmi_lastupdate text as a date. Every
 * outcome is a named forward with message keys in request attributes.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.NetworkElement;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.util.EncryptDecryptCore;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateCommitNetworkElementAction extends Action implements NetworkElementConstants
{
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException, ParseException, Exception
  {
    if (request.getSession() == null || request.getSession().getAttribute("user") == null)
    {
      return mapping.findForward("nullSession");
    }

    // Pattern for nnmi_lastupdate: two-digit day, two-digit month and four-digit year, then
    // 24-hour time with seconds, laid out as dd-MM-yyyy HH:mm:ss.
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
    String failure   = "failure";
    Connection cn    = null;
    NetworkElement netele = null;
    String _pk_ = request.getParameter("_pk_");
    String hashcode = request.getParameter("__HASH_CODE");

    try {
      NetworkElementForm networkelementForm = (NetworkElementForm) form;

      getResources(request);

      String gui_datasourceAttr = request.getParameter("datasource");

      // Empty or unknown datasource names end in the failure forward before a connection exists,
      // so finally has nothing to close.
      if (gui_datasourceAttr == null || gui_datasourceAttr.equals(""))
      {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
        return mapping.findForward(failure);
      }

      DataSource gui_datasource = InventoryTreeServlet.getDatasource(gui_datasourceAttr);

      if (gui_datasource == null)
      {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
        return mapping.findForward(failure);
      }

      cn = gui_datasource.getConnection();

      // Auto-commit is off so the hooks and the row update commit or roll back together.
      cn.setAutoCommit(false);

      // fall back to the form's id when no primary key parameter is given
      if (_pk_ == null || _pk_.equals(""))
      {
        _pk_ = networkelementForm.getNetworkelementid();
      }

      netele = NetworkElement.findByPrimaryKey(cn, _pk_);

      int hashcodeBefore = ActivatorUtils.calculateHashValue(netele);

      if (netele != null)
      {
        // Null networkid, pwpolicy, vendor, osversion and elementtype are blanked and the record
        // hashed again. The submitted hash is accepted if it matches either the loaded or the
        // blanked record; any other value ends in the hashcodeerror forward with nothing written.
        if (netele.getNetworkid() == null)
        {
          netele.setNetworkid("");
        }
        if (netele.getPwpolicy() == null)
        {
          netele.setPwpolicy("");
        }
        if (netele.getVendor() == null)
        {
          netele.setVendor("");
        }
        if (netele.getOsversion() == null)
        {
          netele.setOsversion("");
        }
        if (netele.getElementtype() == null)
        {
          netele.setElementtype("");
        }

        int hashcodeAfter  = ActivatorUtils.calculateHashValue(netele);

        if (Integer.parseInt(hashcode) == hashcodeBefore ||
            Integer.parseInt(hashcode) == hashcodeAfter)
        {
          netele.setNetworkelementid(networkelementForm.getNetworkelementid());
          netele.setNetworkid(networkelementForm.getNetworkid());
          netele.setName(networkelementForm.getName());
          netele.setDescription(networkelementForm.getDescription());
          netele.setLocation(networkelementForm.getLocation());
          netele.setIp(networkelementForm.getIp());
          netele.setManagement_ip(networkelementForm.getManagement_ip());
          netele.setManagementinterface(networkelementForm.getManagementinterface());
          netele.setPwpolicyenabled(new Boolean(networkelementForm.getPwpolicyenabled()));
          netele.setPwpolicy(networkelementForm.getPwpolicy());
          netele.setUsernameenabled(new Boolean(networkelementForm.getUsernameenabled()));
          netele.setUsername(networkelementForm.getUsername());
          // A password field made only of asterisks, exactly as many as the decrypted stored
          // password has characters, is read as unchanged, and the stored encrypted value is kept.
          // For example, if the stored password decrypts to abcd (4 characters), the form value
          // **** gives length 4 and 4 asterisks, so the current value is kept. The value *** gives
          // 3 and 3, which fails the length check, so *** itself is encrypted as the new password.
          int decryptPasswordCurrentLength = EncryptDecryptCore.decrypt(networkelementForm.getPasswordcurrent()).length();
          String password = networkelementForm.getPassword();
          int length = password.length();
          int nbAsterix = 0;
          for (int i=0 ; i < length ; i++)
          {
            if (password.substring(i, i+1).equals("*"))
            {
              nbAsterix++;
            }
          }
          // An empty form value also counts as unchanged when the stored password decrypts to an
          // empty string, since all three counts are zero.
          if (length == nbAsterix && nbAsterix == decryptPasswordCurrentLength)
          {
            // Password not modified
            // Set the EncryptedPassword directly as the password is already encrypted
            netele.setPassword(networkelementForm.getPasswordcurrent());
          }
          else
          {
            netele.setPassword(EncryptDecryptCore.encrypt(networkelementForm.getPassword()));
          }
          // Applies the same unchanged-or-new test to the enable password, compared against the
          // decrypted enablepasswordcurrent.
          int decryptEnablePasswordCurrentLength = EncryptDecryptCore.decrypt(networkelementForm.getEnablepasswordcurrent()).length();
          String enablepassword = networkelementForm.getEnablepassword();
          int length_enable = enablepassword.length();
          int nbAsterix_enable = 0;
          for (int i=0 ; i < length_enable ; i++)
          {
            if (enablepassword.substring(i, i+1).equals("*"))
            {
              nbAsterix_enable++;
            }
          }
          if (length_enable == nbAsterix_enable && nbAsterix_enable == decryptEnablePasswordCurrentLength)
          {
            // Enable Password not modified
            // Set the networkelement.enablepasswordCurrent directly as the password is already encrypted
            netele.setEnablepassword(networkelementForm.getEnablepasswordcurrent());
          }
          else
          {
            netele.setEnablepassword(EncryptDecryptCore.encrypt(networkelementForm.getEnablepassword()));
          }
          netele.setEffectiveusernameenabled(new Boolean(networkelementForm.getEffectiveusernameenabled()));
          netele.setEffectiveusername(networkelementForm.getEffectiveusername());
          // The effective username and passwords are copied from the form as they are, without the
          // encryption applied above.
          netele.setEffectivepassword(networkelementForm.getEffectivepassword());
          netele.setEffectiveenablepassword(networkelementForm.getEffectiveenablepassword());
          netele.setVendor(networkelementForm.getVendor());
          netele.setOsversion(networkelementForm.getOsversion());
          netele.setElementtype(networkelementForm.getElementtype());
          netele.setSerialnumber(networkelementForm.getSerialnumber());
          netele.setRole(networkelementForm.getRole());
          netele.setAdminstate(networkelementForm.getAdminstate());
          netele.setLifecyclestate(networkelementForm.getLifecyclestate());
          netele.setRocommunity(networkelementForm.getRocommunity());
          netele.setRwcommunity(networkelementForm.getRwcommunity());
          netele.setNnmi_uuid(networkelementForm.getNnmi_uuid());
          netele.setNnmi_id(networkelementForm.getNnmi_id());
          // An empty nnmi_lastupdate leaves the loaded date in place. A value that does not parse
          // with the pattern above ends in the failure forward. This happens before any hook or
          // update runs, so nothing has been written and the connection is simply closed.
          if (!networkelementForm.getNnmi_lastupdate().equals(""))
          {
            try
            {
              netele.setNnmi_lastupdate(dateFormat.parse(networkelementForm.getNnmi_lastupdate()));
            }
            catch(Exception e)
            {
              request.setAttribute("ERROR_ACTION", request.getRequestURI());
              request.setAttribute("ERROR_MESSAGE", "nnmi_lastupdate.error.format");
              return mapping.findForward("failure");
            }
          }
          netele.setRegion(networkelementForm.getRegion());
          try
          {
            // Runs the pre-update hook, row update and post-update hook, then commits. An
            // exception from any step rolls back and forwards to error, with its message in
            // EXCEPTION_MESSAGE and newlines as spaces.
            executeGuiUpdate(cn, request, response, netele, networkelementForm);
            netele.update(cn);
            executeGuiPostUpdate(cn, request, response, netele, networkelementForm);

            cn.commit();
          }
          catch (Exception ex)
          {
            try
            {
              // Revert changes
              if (cn != null) cn.rollback();
            }
            catch(SQLException e){ }

            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");

            String ex_msg = ex.getMessage();
            ex_msg = ex_msg == null ? "null" : ex_msg;

            request.setAttribute("EXCEPTION_MESSAGE", ex_msg.replace('\n', ' '));
            return mapping.findForward("error");
          }

          request.setAttribute("NetworkElementId", netele.getNetworkelementid() + "");

          // Refresh the Tree if Successful update
          request.setAttribute("___refreshTree", "true");

          return mapping.findForward("success");
        }
        else
        {
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");

          return mapping.findForward("error");
        }
      }
      else {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");

        return mapping.findForward("not-found");
      }
    }
    catch (SQLException ex) {
      // Handles SQLExceptions raised outside the inner try, such as from getConnection or
      // findByPrimaryKey; a null message becomes the text null.
      request.setAttribute("ERROR_ACTION",request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE","jsp.sql.update.error");
      request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(ex.getMessage()).replace('\n',' '));
      return mapping.findForward("error");
    }
    finally
    {
      // Closes the connection on every return path, ignoring close errors.
      try { if (cn != null) cn.close(); } catch(Exception e){}
    }
  }

  /**
   * Empty hook that runs inside the transaction just before the row update.
   */
  public void executeGuiUpdate(Connection cn, HttpServletRequest request, HttpServletResponse response, NetworkElement item, NetworkElementForm form)
      throws Exception
  {
  }

  /**
   * Empty hook that runs after the row update and before commit.
   */
  public void executeGuiPostUpdate(Connection cn, HttpServletRequest request, HttpServletResponse response, NetworkElement item, NetworkElementForm form)
      throws Exception
  {
  }
}
