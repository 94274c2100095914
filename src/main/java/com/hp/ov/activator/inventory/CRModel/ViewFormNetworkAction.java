/*
 * Serves a read-only view of one network record and prepares its two lookup fields, region and
 * parent network id. After the session "user" check and datasource lookup, the code loads the
 * network by id from a connection opened on the named datasource. For each lookup field it runs a
 * list-of-values query keyed by the stored value. It then writes the returned value into both the
 * entity and the form, and exposes the display label and the full choice list as request
 * attributes. The record goes on the request as "Network". Failures pick the "not-found" or
 * "failure" forward with error attributes, and the connection is closed in finally.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Network;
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

public class ViewFormNetworkAction extends Action
  implements NetworkConstants
{
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    // Without a "user" attribute in the session, the method goes straight to the "nullSession"
    // forward.
    if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null))
    {
      String forwardName = "failure";

      Connection conn = null;
      Network network = null;
      try
      {
        // The cast expects the mapping to supply a NetworkForm. The form serves both as the id
        // fallback and as the holder of the resolved lookup values.
        NetworkForm networkForm = (NetworkForm)form;
        getResources(request);
        String datasourceName = request.getParameter("datasource");
        // A missing or empty datasource name returns "failure" before a connection exists.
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

          // A "NetworkId" request attribute takes priority, and the form's network id is used only
          // when that attribute is null or empty.
          String networkid = (String)request.getAttribute("NetworkId");
          if ((networkid == null) || (networkid.equals("")))
          {
            networkid = networkForm.getNetworkid();
          }
          network = Network.findByPrimaryKey(conn, networkid);

          // An unknown network id returns "not-found", and the finally block still closes the
          // connection.
          if (network == null)
          {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");

            forwardName = "not-found";

            return mapping.findForward(forwardName);
          }

          String networkidValue = network.getNetworkid();
          String nameValue = network.getName();
          String typeValue = network.getType();
          String asnValue = network.getAsn();
          String regionValue = network.getRegion();
          String parentnetworkidValue = network.getParentnetworkid();

          // Region and parent network id are not written back here; each is replaced further down
          // by its lookup result.
          network.setNetworkid(networkidValue);
          network.setName(nameValue);
          network.setType(typeValue);
          network.setAsn(asnValue);

          // The returned map holds "value" (the value to keep), "label" (the text to show) and
          // "listOfValues" (the choices). A key absent from the map yields null for that item.
          HashMap regionHashMap = Network.regionListOfValuesByPrimaryKey(conn, regionValue);

          String showValueRegion = (String)regionHashMap.get("value");
          String showLabelRegion = (String)regionHashMap.get("label");
          ArrayList showValuesRegion = (ArrayList)regionHashMap.get("listOfValues");

          network.setRegion(showValueRegion);
          // Writing the same value to the form and the entity keeps the form's selected region
          // consistent with the record shown.
          networkForm.setRegion(showValueRegion);
          request.setAttribute("RegionShowValue", showLabelRegion);
          request.setAttribute("RegionListOfValues", showValuesRegion);

          // The lookup is keyed by the parent network id read before any setter ran, so the region
          // lookup above cannot affect it.
          HashMap parentnetworkidHashMap = Network.parentnetworkidListOfValuesByPrimaryKey(conn, parentnetworkidValue);

          String showValueParentnetworkid = (String)parentnetworkidHashMap.get("value");
          String showLabelParentnetworkid = (String)parentnetworkidHashMap.get("label");
          ArrayList showValuesParentnetworkid = (ArrayList)parentnetworkidHashMap.get("listOfValues");

          network.setParentnetworkid(showValueParentnetworkid);
          networkForm.setParentnetworkid(showValueParentnetworkid);
          request.setAttribute("ParentNetworkIdShowValue", showLabelParentnetworkid);
          request.setAttribute("ParentNetworkIdListOfValues", showValuesParentnetworkid);

          // The view page reads the network record from this request attribute.
          request.setAttribute("Network", network);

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
        // String.valueOf makes a null message print as "null", and newlines are turned into spaces
        // so the text stays on one line.
        request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
        forwardName = "failure";
      }
      finally
      {
        // Exceptions from close are discarded, so cleanup cannot change the forward chosen above.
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
