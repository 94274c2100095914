package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.DelayedActivation;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This class is used to get and set session and bean Tuple for DelayedActivation
 */
public class UpdateFormDelayedActivationAction extends Action implements DelayedActivationConstants
{
  /**
   * This function selects the record from database for primary key and sets it as a session and bean tuple of corresponding table.
   * @param mapping ActionMapping object
   * @param form Action Form that will be created using DelayedActivationForm.java
   * @param request HttpServletRequest objects
   * @param response HttpServletResponse objects
   * @return ActionForward The forwarding action which will give the control to the view.
   */
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException
  {
    //Auto Session Time Out Start
    if(request.getSession() != null && request.getSession().getAttribute("user") != null)
    {
    //Auto Session Time Out Stop
    String target = "failure";
    // Stays null until a connection is obtained, so the finally block closes only a connection
    // that was really opened.
    Connection con= null;
    String pk = request.getParameter("_pk_");
    // Parsing follows the default locale. parse reads only the leading number, so "3x" gives 3,
    // and intValue drops any fraction, so "2.9" gives 2.
    NumberFormat numberFormat = NumberFormat.getInstance();

    // The mapping must supply a DelayedActivationForm. Any other form type throws
    // ClassCastException, which is not caught here.
    DelayedActivationForm beanDelayedActivationForm = (DelayedActivationForm) form;

    try
    {
      getResources( request );

// Get DataSource named by the request parameter
      String dsName = request.getParameter("datasource");
      // Both datasource checks return before a connection is opened, so the finally block has
      // nothing to close.
      if (dsName == null || dsName.equals(""))
      {
        target = "failure";
        request.setAttribute("ERROR_ACTION",request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
        return mapping.findForward(target);
      }
      DataSource ds  = InventoryTreeServlet.getDatasource(dsName);
      if (ds == null)
      {
        target = "failure";
        request.setAttribute("ERROR_ACTION",request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
        return mapping.findForward(target);
      }
// Get connection reference from DataSource object
      con = ds.getConnection();

      // Fall back to the key held in the form when no _pk_ parameter is given
      if (pk == null || pk.equals(""))
      {
        // The form's daname is used as the whole primary key.
        pk = beanDelayedActivationForm.getDaname();
      }

      DelayedActivation beanDelayedActivation = DelayedActivation.findByPrimaryKey(con, pk);
      // The hash is taken from the record as read, before form values are merged below. Moving
      // this after the merge would change what it is computed from.
      request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(beanDelayedActivation)));

      if (beanDelayedActivation == null)
      {
        request.setAttribute("ERROR_ACTION",request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
        return mapping.findForward("not-found");
      }

      // Stored values are the defaults that each form field may override.
      String c_daname = beanDelayedActivation.getDaname();
      int c_numberofretries = beanDelayedActivation.getNumberofretries();
      int c_days = beanDelayedActivation.getDays();
      int c_hours = beanDelayedActivation.getHours();
      int c_minutes = beanDelayedActivation.getMinutes();

      // Form values override the stored ones where given

      try
      {
        // A null or empty form value keeps the stored value, so this path cannot clear a field.
        c_daname = (beanDelayedActivationForm.getDaname() != null && !beanDelayedActivationForm.getDaname().equals(""))? (beanDelayedActivationForm.getDaname()): c_daname;

      }
      catch(Exception e)
      {
      }

      try
      {
        // Text that does not parse throws ParseException, which is swallowed, so the stored count
        // is kept. For example, "5" gives 5 and "abc" keeps the stored value.
        c_numberofretries = (beanDelayedActivationForm.getNumberofretries() != null && !beanDelayedActivationForm.getNumberofretries().equals(""))? (numberFormat.parse(beanDelayedActivationForm.getNumberofretries())).intValue(): c_numberofretries;

      }
      catch(Exception e)
      {
      }

      try
      {
        c_days = (beanDelayedActivationForm.getDays() != null && !beanDelayedActivationForm.getDays().equals(""))? (numberFormat.parse(beanDelayedActivationForm.getDays())).intValue(): c_days;

      }
      catch(Exception e)
      {
      }

      try
      {
        c_hours = (beanDelayedActivationForm.getHours() != null && !beanDelayedActivationForm.getHours().equals(""))? (numberFormat.parse(beanDelayedActivationForm.getHours())).intValue(): c_hours;

      }
      catch(Exception e)
      {
      }

      try
      {
        c_minutes = (beanDelayedActivationForm.getMinutes() != null && !beanDelayedActivationForm.getMinutes().equals(""))? (numberFormat.parse(beanDelayedActivationForm.getMinutes())).intValue(): c_minutes;

      }
      catch(Exception e)
      {
      }


      //SET ATTRIBUTE FOR UPDATION OF RECORDS
      beanDelayedActivation.setDaname(c_daname);

      //FOR STRINGS
      if(c_daname != null)
      beanDelayedActivationForm.setDaname(c_daname + "");
      else
      beanDelayedActivationForm.setDaname(null);

      // The bean and the form get the same merged value, so the view shows the normalised number:
      // "007" is shown as "7".
      beanDelayedActivation.setNumberofretries(c_numberofretries);

      //FOR STRINGS
      beanDelayedActivationForm.setNumberofretries(c_numberofretries + "");

      beanDelayedActivation.setDays(c_days);

      //FOR STRINGS
      beanDelayedActivationForm.setDays(c_days + "");

      beanDelayedActivation.setHours(c_hours);

      //FOR STRINGS
      beanDelayedActivationForm.setHours(c_hours + "");

      beanDelayedActivation.setMinutes(c_minutes);

      //FOR STRINGS
      beanDelayedActivationForm.setMinutes(c_minutes + "");
      // The same object goes to the request and the session, so a later change to one is seen
      // through both.
      request.setAttribute("DelayedActivation",beanDelayedActivation);
      request.getSession().setAttribute("DelayedActivation",beanDelayedActivation);
      target = "success";
    }
    catch (SQLException sqle)
    {
      request.setAttribute("ERROR_ACTION",request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
      // Newlines become spaces so the message stays on one line.
      request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(sqle.getMessage()).replace('\n',' '));
      target = "failure";
    }
    finally
    {
      // Close errors are ignored so they cannot replace the forward already chosen.
      try{if (con != null) con.close();}catch (Exception ignore) { }
    }
    return mapping.findForward(target);
    }
    else
    {
      // There is no logged-in user in the session, so no lookup is attempted.
      return mapping.findForward("nullSession");
    }
  }
}
