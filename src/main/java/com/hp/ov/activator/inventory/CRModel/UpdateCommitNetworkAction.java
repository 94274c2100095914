/*
 * Commits an edit of a Network record from a Struts form. It first checks for a logged-in user,
 * then resolves the named datasource through InventoryTreeServlet and loads the record by primary
 * key. The form is applied only when the submitted __HASH_CODE matches the record's hash. Form
 * values are then copied onto the record and written in one transaction, between two hook methods.
 * Each outcome is a named forward, with message keys left in request attributes.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Network;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;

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

public class UpdateCommitNetworkAction extends Action implements NetworkConstants
{
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException, ParseException, Exception
  {
    if (request.getSession() == null || request.getSession().getAttribute("user") == null)
    {
      return mapping.findForward("nullSession");
    }

    String failure  = "failure";
    Connection cn   = null;
    Network net     = null;
    String _pk_     = request.getParameter("_pk_");
    String hashcode = request.getParameter("__HASH_CODE");

    try {
      NetworkForm networkForm = (NetworkForm) form;

      getResources(request);

      String gui_datasourceAttr = request.getParameter("datasource");

      // An empty datasource name, or below it a name with no matching datasource, ends in the
      // failure forward before any connection is opened, so the finally block has nothing to
      // close.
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

      // With auto-commit off, the hooks and net.update commit or roll back as one unit.
      cn.setAutoCommit(false);

      // fall back to the form's id when no primary key parameter is given
      if (_pk_ == null || _pk_.equals(""))
      {
        _pk_ = networkForm.getNetworkid();
      }

      net = Network.findByPrimaryKey(cn, _pk_);

      int hashcodeBefore = ActivatorUtils.calculateHashValue(net);

      if (net != null)
      {
        // A null parent id is blanked and the record hashed again, so the submitted hash may match
        // either the loaded record or its blanked copy. Any other value ends in the hashcodeerror
        // forward without writing.
        if (net.getParentnetworkid() == null)
        {
          net.setParentnetworkid("");
        }

        int hashcodeAfter  = ActivatorUtils.calculateHashValue(net);

        if (Integer.parseInt(hashcode) == hashcodeBefore ||
            Integer.parseInt(hashcode) == hashcodeAfter)
        {
          net.setNetworkid(networkForm.getNetworkid());
          net.setName(networkForm.getName());
          net.setType(networkForm.getType());
          net.setAsn(networkForm.getAsn());
          net.setRegion(networkForm.getRegion());
          net.setParentnetworkid(networkForm.getParentnetworkid());
          try
          {
            // The order is pre-update hook, row update, post-update hook, then commit. An
            // exception from any step rolls back and forwards to error, with its message in
            // EXCEPTION_MESSAGE and newlines turned to spaces.
            executeGuiUpdate(cn, request, response, net, networkForm);
            net.update(cn);
            executeGuiPostUpdate(cn, request, response, net, networkForm);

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

          request.setAttribute("NetworkId", net.getNetworkid() + "");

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
      // Catches SQLExceptions raised outside the inner try, such as from getConnection or
      // findByPrimaryKey; String.valueOf turns a null message into the text null.
      request.setAttribute("ERROR_ACTION",request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE","jsp.sql.update.error");
      request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(ex.getMessage()).replace('\n',' '));
      return mapping.findForward("error");
    }
    finally
    {
      // Closes the connection on every return path and ignores close errors.
      try { if (cn != null) cn.close(); } catch(Exception e){}
    }
  }

  /**
   * Empty hook that runs inside the transaction just before the row update.
   */
  public void executeGuiUpdate(Connection cn, HttpServletRequest request, HttpServletResponse response, Network item, NetworkForm form)
      throws Exception
  {
  }

  /**
   * Empty hook that runs after the row update and before commit.
   */
  public void executeGuiPostUpdate(Connection cn, HttpServletRequest request, HttpServletResponse response, Network item, NetworkForm form)
      throws Exception
  {
  }
}
