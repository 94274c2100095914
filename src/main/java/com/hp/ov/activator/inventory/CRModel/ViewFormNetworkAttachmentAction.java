/*
 * Serves a read-only view of one network attachment, a record identified by a network id and a
 * network element id together. After the session "user" check and datasource lookup, the code
 * builds the two-part key from request attributes or the form and loads the attachment. For each
 * of the two ids it runs a list-of-values query. It copies the returned value into both the entity
 * and the form, and puts the label and choice list on the request. The record is exposed as
 * "NetworkAttachment". Each outcome is a forward name, and the connection is closed in finally.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.NetworkAttachment;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ViewFormNetworkAttachmentAction extends Action
  implements NetworkAttachmentConstants
{
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    // Requests from a session with no "user" attribute receive the "nullSession" forward.
    if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null))
    {
      String forwardName = "failure";

      Connection conn = null;
      NetworkAttachment networkAttachment = null;
      try
      {
        // The mapping is expected to supply a NetworkAttachmentForm. It provides fallback key
        // parts and receives the resolved lookup values.
        NetworkAttachmentForm networkAttachmentForm = (NetworkAttachmentForm)form;
        getResources(request);
        String datasourceName = request.getParameter("datasource");
        // With no datasource name, this returns "failure" before any connection is opened.
        if ((datasourceName == null) || (datasourceName.equals("")))
        {
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
          forwardName = "failure";
          return mapping.findForward(forwardName);
        }
        DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);
        if (datasource != null)
        {
          conn = datasource.getConnection();

          // A "NetworkElementId" request attribute wins over the form's value, and the form's
          // value is used when the attribute is null or "".
          String networkelementid = (String)request.getAttribute("NetworkElementId");
          if ((networkelementid == null) || (networkelementid.equals("")))
          {
            networkelementid = networkAttachmentForm.getNetworkelementid();
          }
          // Each key part falls back to the form independently. For example, a "NetworkId"
          // attribute of "N1" with no element attribute and a form element id of "E7" gives the
          // key "N1||E7". A part that is still null becomes the text "null" in the concatenated
          // key.
          String networkid = (String)request.getAttribute("NetworkId");
          if ((networkid == null) || (networkid.equals("")))
          {
            networkid = networkAttachmentForm.getNetworkid();
          }
          // composite primary key: network id and network element id joined by "||"
          networkAttachment = NetworkAttachment.findByPrimaryKey(conn, networkid + "||" + networkelementid);

          // No attachment under the composite key returns "not-found", and finally still closes
          // the connection.
          if (networkAttachment == null)
          {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");

            forwardName = "not-found";

            return mapping.findForward(forwardName);
          }

          // Both ids are read before either lookup rewrites them, so the network id lookup below
          // uses the stored value rather than anything changed by the first lookup.
          String networkelementidValue = networkAttachment.getNetworkelementid();
          String networkidValue = networkAttachment.getNetworkid();

          // The map carries "value", "label" and "listOfValues". A missing key gives null for that
          // entry.
          HashMap networkelementidHashMap = NetworkAttachment.networkelementidListOfValuesByPrimaryKey(conn, networkelementidValue);

          String showValueNetworkelementid = (String)networkelementidHashMap.get("value");
          String showLabelNetworkelementid = (String)networkelementidHashMap.get("label");
          ArrayList showValuesNetworkelementid = (ArrayList)networkelementidHashMap.get("listOfValues");

          networkAttachment.setNetworkelementid(showValueNetworkelementid);
          // The resolved element id goes into both the entity and the form, so the selected option
          // matches the record shown.
          networkAttachmentForm.setNetworkelementid(showValueNetworkelementid);
          request.setAttribute("NetworkElementIdShowValue", showLabelNetworkelementid);
          request.setAttribute("NetworkElementIdListOfValues", showValuesNetworkelementid);

          // The network id gets the same lookup, keyed by the network id as loaded.
          HashMap networkidHashMap = NetworkAttachment.networkidListOfValuesByPrimaryKey(conn, networkidValue);

          String showValueNetworkid = (String)networkidHashMap.get("value");
          String showLabelNetworkid = (String)networkidHashMap.get("label");
          ArrayList showValuesNetworkid = (ArrayList)networkidHashMap.get("listOfValues");

          networkAttachment.setNetworkid(showValueNetworkid);
          networkAttachmentForm.setNetworkid(showValueNetworkid);
          request.setAttribute("NetworkIdShowValue", showLabelNetworkid);
          request.setAttribute("NetworkIdListOfValues", showValuesNetworkid);

          // The view page reads the attachment from this request attribute.
          request.setAttribute("NetworkAttachment", networkAttachment);

          forwardName = "success";
        }
        else
        {
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
          forwardName = "failure";
        }
      }
      catch (SQLException e)
      {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
        // A null message becomes "null" through String.valueOf, and newlines are replaced with
        // spaces to keep the text on one line.
        request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
        forwardName = "failure";
      }
      finally
      {
        // Any exception thrown while closing is dropped, so cleanup cannot change the forward
        // chosen above.
        try
        {
          if (conn != null)
            conn.close();
        }
        catch (Exception ignore)
        {
        }
      }
      return mapping.findForward(forwardName);
    }

    return mapping.findForward("nullSession");
  }
}
