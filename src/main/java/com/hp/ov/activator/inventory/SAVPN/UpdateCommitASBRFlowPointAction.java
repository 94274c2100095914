/*
 * Commits an edit to one ASBR flow point (termination point) record from a Struts form. The steps
 * are a session check and a datasource lookup through InventoryTreeServlet, then a load by key on
 * a connection with autocommit off and a hash comparison. After that the form fields are copied
 * onto the record and written in one transaction that wraps the update in two empty hook methods.
 * Results are forwarded by name with error keys in request attributes, and finally closes the
 * connection on every path that opened it.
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

public class UpdateCommitASBRFlowPointAction extends Action implements ASBRFlowPointConstants
{
  public ActionForward execute ( ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response )
  throws java.io.IOException, ServletException, ParseException, Exception
  {
    // Without a "user" in the session the action stops at once, before any database work.
    if (request.getSession ()==null || request.getSession().getAttribute("user")==null)
    {
      return mapping.findForward("nullSession");
    }



    // Defaults to "failure"; each completed branch sets its own value before the single final
    // return.
    String resultOfUpdateCommitASBRFlowPointAction = "failure";
    java.sql.Connection con = null;
    javax.sql.DataSource ds = null;
    // When _pk_ is absent or empty, the form's terminationpointid is used as the key.
    String strObjectPrimaryKey    = request.getParameter("_pk_");
    // The hash is parsed with new Integer only after a record is found; a null or non-numeric
    // value then throws NumberFormatException, which the SQLException catch does not cover.
    String strHashCode            = request.getParameter("__HASH_CODE");
    com.hp.ov.activator.vpn.inventory.ASBRFlowPoint objectASBRFlowPoint = null;

    try
    {
      ASBRFlowPointForm formBeanASBRFlowPoint = (ASBRFlowPointForm)form;

      getResources(request);

      String dataSource = request.getParameter("datasource");

      // An empty datasource returns before con is assigned, so the finally block skips close.
      if (dataSource==null || dataSource.equals(""))
      {
        resultOfUpdateCommitASBRFlowPointAction = "failure";

        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

        return mapping.findForward(resultOfUpdateCommitASBRFlowPointAction);
      }

      ds = com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet.getDatasource(dataSource);
      // An unresolved name gives failure with the not_found_in_session message key and opens no
      // connection.
      if (ds == null)
      {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

        resultOfUpdateCommitASBRFlowPointAction = "failure";
      }
      else
      {
        con = ds.getConnection();
        // Turning autocommit off groups the hooks and the update into one commit or rollback.
        con.setAutoCommit (false);
        if((strObjectPrimaryKey==null)||(strObjectPrimaryKey.equals("")))
        {
          strObjectPrimaryKey = formBeanASBRFlowPoint.getTerminationpointid();
        }

        // A null return from the lookup leads to the not-found forward.
        objectASBRFlowPoint = com.hp.ov.activator.vpn.inventory.ASBRFlowPoint.findByPrimaryKey( con, strObjectPrimaryKey );

        int oldObjectHashCode = com.hp.ov.activator.util.ActivatorUtils.calculateHashValue(objectASBRFlowPoint);

        // Both hashes come from the same object and are equal. A submitted value that differs from
        // it, such as 500 against 501, forwards to error with the hashcodeerror key before any
        // field is touched.
        int newObjectHashCode = com.hp.ov.activator.util.ActivatorUtils.calculateHashValue(objectASBRFlowPoint);

        if (objectASBRFlowPoint != null && (new Integer(strHashCode)).intValue()!=oldObjectHashCode)
        {
          if ((new Integer(strHashCode)).intValue()!=newObjectHashCode)
          {
            // found hash code and wrong, cannot commit!
            request.setAttribute ( "ERROR_ACTION", request.getRequestURI() );
            request.setAttribute ( "ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror" );
            resultOfUpdateCommitASBRFlowPointAction = "error";
            return mapping.findForward(resultOfUpdateCommitASBRFlowPointAction);
          }
        }

       // With no record, the hash check above was skipped and the not-found branch runs.
       if (objectASBRFlowPoint != null)
       {
        // The key field terminationpointid is also overwritten from the form, along with the QoS,
        // rate limit, protocol and interface IP values.
        objectASBRFlowPoint.setTerminationpointid(formBeanASBRFlowPoint.getTerminationpointid());
        objectASBRFlowPoint.setAsbrserviceid(formBeanASBRFlowPoint.getAsbrserviceid());
        objectASBRFlowPoint.setVrfname(formBeanASBRFlowPoint.getVrfname());
        objectASBRFlowPoint.setQosprofile_in(formBeanASBRFlowPoint.getQosprofile_in());
        objectASBRFlowPoint.setQosprofile_out(formBeanASBRFlowPoint.getQosprofile_out());
        objectASBRFlowPoint.setRatelimit_in(formBeanASBRFlowPoint.getRatelimit_in());
        objectASBRFlowPoint.setRatelimit_out(formBeanASBRFlowPoint.getRatelimit_out());
        objectASBRFlowPoint.setProtocol(formBeanASBRFlowPoint.getProtocol());
        objectASBRFlowPoint.setPe_interfaceip(formBeanASBRFlowPoint.getPe_interfaceip());
        objectASBRFlowPoint.setCe_interfaceip(formBeanASBRFlowPoint.getCe_interfaceip());

        try
        {
          // Any exception from the hooks, update or commit is caught below and rolled back on the
          // same connection.
          executeGuiUpdate (con, request, response, objectASBRFlowPoint, formBeanASBRFlowPoint );
          objectASBRFlowPoint.update(con);
          executeGuiPostUpdate(con, request, response, objectASBRFlowPoint, formBeanASBRFlowPoint);
          con.commit ();

        }
        catch (Exception e)
        {
          if (con != null)
          {
            try
            {
              // Rollback errors are swallowed so that the first exception's message is the one
              // shown.
              con.rollback ();
            }
            catch (SQLException se)
            {
            }
          }
          request.setAttribute ( "ERROR_ACTION", request.getRequestURI () );
          request.setAttribute ( "ERROR_MESSAGE" , "jsp.sql.store.error" );

          // A null message becomes "null", and newlines are replaced with spaces.
          String strExceptionMessage = e.getMessage();
          if (strExceptionMessage == null)
          {
            strExceptionMessage = "null";
          }
          request.setAttribute ( "EXCEPTION_MESSAGE", strExceptionMessage.replace('\n', ' ') );
          resultOfUpdateCommitASBRFlowPointAction = "error";

          return mapping.findForward ( resultOfUpdateCommitASBRFlowPointAction );
        }
        // Concatenating with "" stores the id as a String; ___refreshTree is set only when the
        // commit succeeded.
        request.setAttribute("TerminationPointId", "" + objectASBRFlowPoint.getTerminationpointid());
        request.setAttribute("___refreshTree", "true");
        resultOfUpdateCommitASBRFlowPointAction = "success";
      }
      else
      {
        // No row matched, so nothing was written.
        request.setAttribute ( "ERROR_ACTION", request.getRequestURI () );
        request.setAttribute ( "ERROR_MESSAGE", "jsp.sql.notfound.error");
        resultOfUpdateCommitASBRFlowPointAction = "not-found";
      }
     }
    }

    catch ( SQLException sqle )
    {
      // Covers SQLExceptions thrown before the inner try, namely from getConnection, setAutoCommit
      // or findByPrimaryKey.
      request.setAttribute ( "ERROR_ACTION", request.getRequestURI () );
      request.setAttribute ( "ERROR_MESSAGE", "jsp.sql.update.error" );
      request.setAttribute ( "EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' ') );
      resultOfUpdateCommitASBRFlowPointAction = "error";
    }

    finally
    {
      try
      {
        // Close failures are ignored so that the chosen forward stands.
        if ( con != null )
        {
          con.close ();
        }
      }
      catch ( Exception ex )
      {
      }
    }
    return mapping.findForward ( resultOfUpdateCommitASBRFlowPointAction );
  }

  /**
   * Empty hook called inside the transaction before update(con).
   */
  public void executeGuiUpdate( java.sql.Connection con, HttpServletRequest request, HttpServletResponse response, com.hp.ov.activator.vpn.inventory.ASBRFlowPoint objectASBRFlowPoint, ASBRFlowPointForm formBeanASBRFlowPoint ) throws Exception
  {

  }

  /**
   * Empty hook called after update(con) and before commit; an exception here rolls the update
   * back.
   */
  public void executeGuiPostUpdate( java.sql.Connection con, HttpServletRequest request, HttpServletResponse response, com.hp.ov.activator.vpn.inventory.ASBRFlowPoint objectASBRFlowPoint, ASBRFlowPointForm formBeanASBRFlowPoint ) throws Exception
  {

  }

}
