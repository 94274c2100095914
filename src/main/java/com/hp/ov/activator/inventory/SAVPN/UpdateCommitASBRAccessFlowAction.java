/*
 * Commits an edit to one ASBR access flow record from a submitted Struts form. The request must
 * carry a logged-in session and a datasource name, which InventoryTreeServlet resolves to a
 * DataSource. The record is then loaded by key on a connection with autocommit off, and the
 * submitted hash is compared with one computed from the loaded record. The form fields are copied
 * onto the record, and the write runs in one transaction between the two hook methods. Each
 * outcome becomes a forward name (nullSession, failure, error, not-found or success) plus
 * ERROR_ACTION, ERROR_MESSAGE and EXCEPTION_MESSAGE request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateCommitASBRAccessFlowAction extends Action implements ASBRAccessFlowConstants
{
  public ActionForward execute ( ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response )
  throws java.io.IOException, ServletException, ParseException, Exception
  {
    // A request without a "user" session attribute returns nullSession before any connection
    // exists, so nothing needs closing.
    if ( request.getSession ()==null || request.getSession().getAttribute("user")==null)
    {
      return mapping.findForward("nullSession");
    }



    // Starts as "failure" and is overwritten by every branch that does not return early; whatever
    // value reaches the last line becomes the forward name.
    String resultOfUpdateCommitASBRAccessFlowAction = "failure";
    java.sql.Connection con = null;
    javax.sql.DataSource ds = null;
    // _pk_ is optional; when it is null or empty, the key is taken later from the form's
    // asbrserviceid.
    String strObjectPrimaryKey    = request.getParameter("_pk_");
    // The hash is parsed with new Integer only when a record is found, so in that case a missing
    // or non-numeric value throws NumberFormatException, which the SQLException catch below does
    // not handle.
    String strHashCode            = request.getParameter("__HASH_CODE");

    com.hp.ov.activator.vpn.inventory.ASBRAccessFlow objectASBRAccessFlow = null;

    try
    {
      ASBRAccessFlowForm formBeanASBRAccessFlow = (ASBRAccessFlowForm)form;

      getResources(request);

      String dataSource = request.getParameter("datasource");

      // Returning here leaves con null, so the finally block has nothing to close.
      if (dataSource==null || dataSource.equals(""))
      {
        resultOfUpdateCommitASBRAccessFlowAction = "failure";

        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

        return mapping.findForward(resultOfUpdateCommitASBRAccessFlowAction);
      }

      ds = com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet.getDatasource(dataSource);
      // An unknown datasource name yields failure with a not-found message, and no connection is
      // opened.
      if (ds == null)
      {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

        resultOfUpdateCommitASBRAccessFlowAction = "failure";
      }
      else
      {
        con = ds.getConnection();
        // Autocommit is off so that the update and anything the hooks write are committed or
        // rolled back together.
        con.setAutoCommit (false);
        if((strObjectPrimaryKey==null)||(strObjectPrimaryKey.equals("")))
        {
          strObjectPrimaryKey = formBeanASBRAccessFlow.getAsbrserviceid();
        }

        // A null result is what the not-found branch further down tests for.
        objectASBRAccessFlow = com.hp.ov.activator.vpn.inventory.ASBRAccessFlow.findByPrimaryKey( con, strObjectPrimaryKey );

        int oldObjectHashCode = com.hp.ov.activator.util.ActivatorUtils.calculateHashValue(objectASBRAccessFlow);

        // Both values are computed from the same loaded object, so they are equal and the nested
        // test fails exactly when the outer one does; for example, a submitted 12345 against a
        // computed 12346 forwards to error with the hashcodeerror key.
        int newObjectHashCode = com.hp.ov.activator.util.ActivatorUtils.calculateHashValue(objectASBRAccessFlow);

        // The null test short-circuits first, so with no record the hash string is never parsed
        // and control reaches the not-found branch.
        if (objectASBRAccessFlow != null && (new Integer(strHashCode)).intValue()!=oldObjectHashCode)
        {
          if ((new Integer(strHashCode)).intValue()!=newObjectHashCode)
          {
            // found hash code and wrong, cannot commit!
            request.setAttribute ( "ERROR_ACTION", request.getRequestURI() );
            request.setAttribute ( "ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror" );
            resultOfUpdateCommitASBRAccessFlowAction = "error";
            return mapping.findForward(resultOfUpdateCommitASBRAccessFlowAction);
          }
        }

       if (objectASBRAccessFlow != null)
       {

        // Every column, including the key field asbrserviceid, is overwritten with whatever the
        // form sent, and update(con) writes those values.
        objectASBRAccessFlow.setAsbrserviceid(formBeanASBRAccessFlow.getAsbrserviceid());
        objectASBRAccessFlow.setConnectionid(formBeanASBRAccessFlow.getConnectionid());
        objectASBRAccessFlow.setVpnid(formBeanASBRAccessFlow.getVpnid());
        objectASBRAccessFlow.setNetworkid1(formBeanASBRAccessFlow.getNetworkid1());
        objectASBRAccessFlow.setNetwork1name(formBeanASBRAccessFlow.getNetwork1name());
        objectASBRAccessFlow.setTopology1(formBeanASBRAccessFlow.getTopology1());
        objectASBRAccessFlow.setNetworkid2(formBeanASBRAccessFlow.getNetworkid2());
        objectASBRAccessFlow.setNetwork2name(formBeanASBRAccessFlow.getNetwork2name());
        objectASBRAccessFlow.setTopology2(formBeanASBRAccessFlow.getTopology2());
        objectASBRAccessFlow.setVlanid(formBeanASBRAccessFlow.getVlanid());
        objectASBRAccessFlow.setIpnet(formBeanASBRAccessFlow.getIpnet());
        objectASBRAccessFlow.setNetmask(formBeanASBRAccessFlow.getNetmask());
        objectASBRAccessFlow.setStatus(formBeanASBRAccessFlow.getStatus());

        try
        {
          // The hooks share the connection and transaction, and an exception from any of these
          // four calls lands in the catch below.
          executeGuiUpdate (con, request, response, objectASBRAccessFlow, formBeanASBRAccessFlow );
          objectASBRAccessFlow.update(con);
          executeGuiPostUpdate(con, request, response, objectASBRAccessFlow, formBeanASBRAccessFlow);
          con.commit ();

        }
        catch (Exception e)
        {
          if (con != null)
          {
            try
            {
              // A failed rollback is ignored so that the original exception is the one reported.
              con.rollback ();
            }
            catch (SQLException se)
            {
            }
          }
          request.setAttribute ( "ERROR_ACTION", request.getRequestURI () );
          request.setAttribute ( "ERROR_MESSAGE" , "jsp.sql.store.error" );

          // A null message is replaced with the literal "null", and newlines are flattened to
          // spaces so the message stays on one line.
          String strExceptionMessage = e.getMessage();
          if (strExceptionMessage == null)
          {
            strExceptionMessage = "null";
          }
          request.setAttribute ( "EXCEPTION_MESSAGE", strExceptionMessage.replace('\n', ' ') );
          resultOfUpdateCommitASBRAccessFlowAction = "error";

          return mapping.findForward ( resultOfUpdateCommitASBRAccessFlowAction );
        }

        // The "" prefix stores the id as a String; ___refreshTree is set only on success.
        request.setAttribute("ASBRServiceId", "" + objectASBRAccessFlow.getAsbrserviceid());
        request.setAttribute("___refreshTree", "true");
        resultOfUpdateCommitASBRAccessFlowAction = "success";
      }
      else
      {
        // No record matched the key, so nothing was changed and no commit or rollback is needed.
        request.setAttribute ( "ERROR_ACTION", request.getRequestURI () );
        request.setAttribute ( "ERROR_MESSAGE", "jsp.sql.notfound.error");
        resultOfUpdateCommitASBRAccessFlowAction = "not-found";
      }
     }
    }


    catch ( SQLException sqle )
    {
      // SQLExceptions from getConnection, setAutoCommit or findByPrimaryKey land here, while
      // failures during the update are handled by the inner catch. String.valueOf turns a null
      // message into "null".
      request.setAttribute ( "ERROR_ACTION", request.getRequestURI () );
      request.setAttribute ( "ERROR_MESSAGE", "jsp.sql.update.error" );
      request.setAttribute ( "EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' ') );
      resultOfUpdateCommitASBRAccessFlowAction = "error";
    }

    finally
    {
      try
      {
        // Close errors are swallowed so that they cannot replace the forward already chosen.
        if ( con != null )
        {
          con.close ();
        }
      }
      catch ( Exception ex ) {}
    }
    return mapping.findForward ( resultOfUpdateCommitASBRAccessFlowAction );
  }
  
  /**
   * Runs inside the transaction before update(con); it is empty here, so it only adds behaviour
   * when overridden.
   */
  public void executeGuiUpdate( java.sql.Connection con, HttpServletRequest request, HttpServletResponse response, com.hp.ov.activator.vpn.inventory.ASBRAccessFlow objectASBRAccessFlow, ASBRAccessFlowForm formBeanASBRAccessFlow ) throws Exception
  {

  }

  /**
   * Runs after update(con) but before commit, so anything it throws still rolls back the update.
   */
  public void executeGuiPostUpdate( java.sql.Connection con, HttpServletRequest request, HttpServletResponse response, com.hp.ov.activator.vpn.inventory.ASBRAccessFlow objectASBRAccessFlow, ASBRAccessFlowForm formBeanASBRAccessFlow ) throws Exception
  {

  }

}
