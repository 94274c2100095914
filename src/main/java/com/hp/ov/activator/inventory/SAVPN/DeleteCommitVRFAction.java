/*
 * Deletes one VRF record for a Struts request in a single database transaction and returns the
 * forward for the result page. execute needs a session "user" and resolves the datasource named in
 * the request through InventoryTreeServlet. It finds the VRF by "_pk_" or by the form's VRF name
 * and network element id joined with "||". It runs the pre-deletion hook, the delete and the
 * post-deletion hook on one connection, then commits. Errors are reported through request
 * attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.VRF;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DeleteCommitVRFAction extends Action implements VRFConstants
{
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
  {
    HttpSession session = request.getSession();
    // The "user" attribute alone gates the delete; without it "nullSession" is returned and no
    // connection is opened.
    if (session != null && session.getAttribute("user") != null) // if null, the session has expired
    {
      Connection connection = null;
      String actionForward = "failure";
      String pk = request.getParameter("_pk_");

      // A wrong form type fails the cast with ClassCastException, which the catch turns into a
      // rollback and the "error" forward.
      try
      {
        // retrieve the bean
        VRFForm vrfForm = (VRFForm)form;

        // add the resources for this action
        getResources(request);

        // get datasource from request
        String datasource = request.getParameter("datasource");
        DataSource ds = null;

        // Returning here comes before any connection is taken, so the finally block closes
        // nothing.
        if (datasource == null || datasource.equals(""))
        {
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
          actionForward = "failure";

          return mapping.findForward(actionForward);
        }
        else
        {
          ds = InventoryTreeServlet.getDatasource(datasource);
        }

        if (ds != null)
        {
          // get database connection
          connection = ds.getConnection();
          // Auto-commit is off so both hooks and the delete are kept only if the single commit
          // below runs.
          connection.setAutoCommit(false);

          // ---- Retrieve the VRF to be deleted ----
          if (pk == null || pk.equals(""))
          {
            // primary key not in request, must be constructed from the form
            pk = vrfForm.getVrfname() + "||" + vrfForm.getNe_id();
          }

          // Without "_pk_" the key is the VRF name and element id joined by "||", so name "blue"
          // and id "12" give "blue||12".
          VRF vrf = VRF.findByPrimaryKey(connection, pk);
          if (vrf == null)
          {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
            actionForward = "not-found";
            // Nothing has been written on this path; finally still closes the connection.
            return mapping.findForward(actionForward);
          }

          // ----- EXECUTE GUI PRE DELETION ---
          executeGuiDeletion(connection, request, response, vrf, vrfForm);

          // ---- Delete the VRF ----
          vrf.delete(connection);

          // ----- EXECUTE GUI POST DELETION ---
          executeGuiPostDeletion(connection, request, response, vrf, vrfForm);

          // everything worked so commit the data
          connection.commit();

          // set this so the tree is refreshed
          request.setAttribute("___refreshTree", "true");

          // Reached only after a successful commit, so a failed delete never sets "success" or the
          // tree refresh.
          actionForward = "success";
        }
        else
        {
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
          actionForward = "failure";
        }
      }
      catch (Exception e)
      {
        // rollback the transaction
        if (connection != null)
        {
          try
          {
            // Rollback errors are swallowed so the failure is still reported with "error".
            connection.rollback();
          }
          catch (SQLException sqle) {}
        }

        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
        String message = e.getMessage();
        // Newlines become spaces, e.g. "a\nb" becomes "a b"; a null message becomes "".
        request.setAttribute("EXCEPTION_MESSAGE", message == null ? "" : message.replace('\n', ' '));
        actionForward = "error";
      }
      finally
      {
        try
        {
          if (connection != null)
          {
            connection.close();
          }
        }
        catch (Exception e) {}
      }
      return mapping.findForward(actionForward);
    }
    else
    {
      return mapping.findForward("nullSession");
    }
  }

  /**
   * Empty hook run with the found VRF before the delete, in the open transaction; an override that
   * throws rolls everything back.
   */
  public void executeGuiDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response, VRF vrf, VRFForm form) throws Exception
  {
    ;
  }

  /**
   * Empty hook run after the delete but before the commit, so an override can still cancel the
   * delete by throwing.
   */
  public void executeGuiPostDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response, VRF vrf, VRFForm form) throws Exception
  {
    ;
  }
}
