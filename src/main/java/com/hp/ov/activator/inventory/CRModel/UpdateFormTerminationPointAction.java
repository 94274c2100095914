/*
 * Prepares the edit form for one termination point. It checks that a user is in the session, opens
 * a connection from the named datasource, and loads the record by the `_pk_` request parameter or,
 * failing that, by the form's id. For each field a non-empty submitted form value wins over the
 * stored one, and the merged values are written into both the loaded object and the form. The two
 * reference fields are resolved through list-of-values lookups, whose label and option list go
 * into request attributes. The merged object is stored in the request and the session under
 * "TerminationPoint", and the finally block closes the connection on every path.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.TerminationPoint;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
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

/**
 * Struts action that returns one of the forwards "nullSession", "failure", "not-found" or
 * "success", so each must be mapped for this action.
 */
public class UpdateFormTerminationPointAction extends Action
  implements TerminationPointConstants
{
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException, ParseException
  {
    // Without a session carrying a "user" attribute the request stops here, before any database
    // work.
    if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
      return mapping.findForward("nullSession");
    }

    // Starts as failure, so any path that does not reach the end of the successful branch forwards
    // to "failure".
    String target = "failure";
    Connection conn = null;
    TerminationPoint object = null;

    // Read before the try so that a key given in the URL takes priority over the id submitted in
    // the form.
    String pkRequestParam = request.getParameter("_pk_");


    try
    {
      TerminationPointForm terminationPointForm = (TerminationPointForm)form;

      getResources(request);

      String datasourceName = request.getParameter("datasource");

      // An absent or empty datasource name returns at once; conn is still null, so the finally
      // block has nothing to close.
      if ((datasourceName == null) || (datasourceName.equals("")))
      {
        target = "failure";
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
        return mapping.findForward(target);
      }
      


      // A null data source means the name was not resolved, and control falls to the failure
      // branch further down.
      javax.sql.DataSource dataSource = InventoryTreeServlet.getDatasource(datasourceName);
      if (dataSource != null)
      {
        conn = dataSource.getConnection();

        // Example: a request with no `_pk_` but a submitted form id of "TP7" looks up "TP7".
        if ((pkRequestParam == null) || (pkRequestParam.equals("")))
        {
          pkRequestParam = terminationPointForm.getTerminationpointid();
        }
        
      

        object = TerminationPoint.findByPrimaryKey(conn, pkRequestParam);
        
        // The hash is computed before the not-found check, so the "__HASH_CODE" attribute is set
        // on the not-found path as well.
        request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(object)));

        if (object == null)
        {
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          
          request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
          
          // Returning here still runs the finally block, which closes the connection.
          return mapping.findForward("not-found");
        }

        String terminationpointid
                = object.getTerminationpointid();
        String name
                = object.getName();
        String ne_id
                = object.getNe_id();
        String ec_id
                = object.getEc_id();
        String state
                = object.getState();

        // Non-empty values submitted in the form take precedence over the stored ones
        try {
          // Each field is merged in its own try, so an exception while reading one form value
          // keeps that stored value and the other fields are still merged. Example: stored name
          // "A" with form name "" keeps "A", while form name "B" gives "B".
          terminationpointid = (terminationPointForm.getTerminationpointid() == null) || (terminationPointForm.getTerminationpointid().equals("")) ? terminationpointid : terminationPointForm.getTerminationpointid();
        }
        catch (Exception exc) {
        }

        try
        {
          name = (terminationPointForm.getName() == null) || (terminationPointForm.getName().equals("")) ? name : terminationPointForm.getName();
        }
        catch (Exception exc)
        {
        }

        try
        {
          ne_id = (terminationPointForm.getNe_id() == null) || (terminationPointForm.getNe_id().equals("")) ? ne_id : terminationPointForm.getNe_id();
        }
        catch (Exception exc)
        {
        }

        try
        {
          ec_id = (terminationPointForm.getEc_id() == null) || (terminationPointForm.getEc_id().equals("")) ? ec_id : terminationPointForm.getEc_id();
        }
        catch (Exception exc)
        {
        }

        try
        {
          state = (terminationPointForm.getState() == null) || (terminationPointForm.getState().equals("")) ? state : terminationPointForm.getState();
        }
        catch (Exception exc)
        {
        }




        // Writing the merged value back into the form means the page shows it; the "" +
        // concatenation yields the same string, and null is passed through as null.
        object.setTerminationpointid(terminationpointid);
        if(terminationpointid != null)
        terminationPointForm.setTerminationpointid("" + terminationpointid);
        else
          terminationPointForm.setTerminationpointid(null);
        object.setName(name);
        if(name != null)
        terminationPointForm.setName("" + name);
        else
          terminationPointForm.setName(null);
        // The lookup returns a map with "value", "label" and "listOfValues"; its "value" replaces
        // ne_id, so the object and the form hold the resolved value rather than the raw merged
        // text.
        HashMap ne_idHash = TerminationPoint.ne_idListOfValuesByPrimaryKey(conn, ne_id);
        ne_id = (String) ne_idHash.get("value");
        String ne_idShowValue = (String) ne_idHash.get("label");
        ArrayList ne_idListOfValues = (ArrayList) ne_idHash.get("listOfValues");
        object.setNe_id(ne_id);
        terminationPointForm.setNe_id(ne_id);
        // Label and option list are published under these attribute names for the page to render
        // the reference.
        request.setAttribute("NE_IdShowValue", ne_idShowValue);
        request.setAttribute("NE_IdListOfValues", ne_idListOfValues);
        // Same resolution as for ne_id, applied to ec_id.
        HashMap ec_idHash = TerminationPoint.ec_idListOfValuesByPrimaryKey(conn, ec_id);
        ec_id = (String) ec_idHash.get("value");
        String ec_idShowValue = (String) ec_idHash.get("label");
        ArrayList ec_idListOfValues = (ArrayList) ec_idHash.get("listOfValues");
        object.setEc_id(ec_id);
        terminationPointForm.setEc_id(ec_id);
        request.setAttribute("EC_IdShowValue", ec_idShowValue);
        request.setAttribute("EC_IdListOfValues", ec_idListOfValues);
        object.setState(state);
        if(state != null)
        terminationPointForm.setState("" + state);
        else
          terminationPointForm.setState(null);







        // Stored in both scopes so the merged object stays reachable by later requests in the same
        // session.
        request.setAttribute("TerminationPoint", object);
        request.getSession().setAttribute("TerminationPoint", object);
        target = "success";
      }
      else
      {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
        target = "failure";
      }
    } catch (SQLException e) {
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
      request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
      target = "failure";
    } finally {
      // Close errors are ignored so they cannot replace the forward already chosen.
      try {
        if (conn != null) {
          conn.close();
        }
      } catch (Exception exc) {
      }
    }
    return mapping.findForward(target);
  }
}
