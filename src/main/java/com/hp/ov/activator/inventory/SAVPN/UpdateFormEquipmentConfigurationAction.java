/*
 * Loads one EquipmentConfiguration record for a Struts edit page, but only when the session holds
 * a "user" attribute. The record is looked up by the _pk_ request parameter or, failing that, by a
 * key built from the form, over a connection from the DataSource named by the "datasource"
 * parameter. Each non-empty form field then replaces the stored value, and the merged values are
 * written both onto the record and back into the form. The record is published in request and
 * session under "EquipmentConfiguration", and the action forwards to "success", "failure",
 * "not-found" or "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.EquipmentConfiguration;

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

/**
 * This class is used to get and set session and bean Tuple for EquipmentConfiguration
 */
public class UpdateFormEquipmentConfigurationAction extends Action implements EquipmentConfigurationConstants
{
  /**
   * This function selects the record from database for primary key and sets it as a session and bean tuple of corresponding table.
   * @param mapping ActionMapping object
   * @param form Action Form that will be created using EquipmentConfigurationForm.java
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
    // Held outside the try block so the finally block can close it on every path once it is
    // opened.
    Connection con= null;
    // An explicit _pk_ parameter takes priority over anything the form carries.
    String pk = request.getParameter("_pk_");

    // The cast relies on the mapping binding this action to EquipmentConfigurationForm; any other
    // form type throws ClassCastException before the try block is entered.
    EquipmentConfigurationForm beanEquipmentConfigurationForm = (EquipmentConfigurationForm) form;

    try
    {
      getResources( request );

// Get DataSource named by the request parameter
      String dsName = request.getParameter("datasource");
      // Both a missing and an empty name end here before any connection is opened, so the finally
      // block has nothing to close.
      if (dsName == null || dsName.equals(""))
      {
        target = "failure";
        request.setAttribute("ERROR_ACTION",request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
        return mapping.findForward(target);
      }
      // An unknown name gives null, which the next branch turns into a "failure" forward with its
      // own message key.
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

      // Without a _pk_ parameter the key is built from the form as "equipmentid||timestamp"
      if (pk == null || pk.equals(""))
      {
        // Example: equipmentid "R1" and timestamp "T5" give "R1||T5"; a null field appears as the
        // text "null", because Java string concatenation renders null that way.
        pk = beanEquipmentConfigurationForm.getEquipmentid() + "||" + beanEquipmentConfigurationForm.getTimestamp();
      }

      EquipmentConfiguration beanEquipmentConfiguration = EquipmentConfiguration.findByPrimaryKey(con, pk);
      // The hash is taken before any form values are merged, so it reflects the record as the
      // database holds it.
      request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(beanEquipmentConfiguration)));

      // A key with no matching row leads to "not-found" rather than "failure"; the finally block
      // still closes the connection.
      if (beanEquipmentConfiguration == null)
      {
        request.setAttribute("ERROR_ACTION",request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
        return mapping.findForward("not-found");
      }

      // The stored values act as defaults; each is replaced below only when the form supplies a
      // non-null, non-empty string.
      String c_equipmentid = beanEquipmentConfiguration.getEquipmentid();
      String c_timestamp = beanEquipmentConfiguration.getTimestamp();
      String c_version = beanEquipmentConfiguration.getVersion();
      String c_data = beanEquipmentConfiguration.getData();
      String c_lastaccesstime = beanEquipmentConfiguration.getLastaccesstime();
      String c_memorytype = beanEquipmentConfiguration.getMemorytype();
      String c_createdby = beanEquipmentConfiguration.getCreatedby();
      String c_modifiedby = beanEquipmentConfiguration.getModifiedby();
      String c_dirtyflag = beanEquipmentConfiguration.getDirtyflag();

      // Form values override the stored ones where given

      try
      {
        // Example: stored "R1" with form "" keeps "R1", while form "R2" gives "R2". An exception
        // thrown inside the try keeps the stored value, since the catch does nothing.
        c_equipmentid = (beanEquipmentConfigurationForm.getEquipmentid() != null && !beanEquipmentConfigurationForm.getEquipmentid().equals(""))? (beanEquipmentConfigurationForm.getEquipmentid()): c_equipmentid;

      }
      catch(Exception e)
      {
      }

      try
      {
        // Changing equipmentid or timestamp here changes fields of the record already loaded; the
        // lookup above is not repeated with the new values.
        c_timestamp = (beanEquipmentConfigurationForm.getTimestamp() != null && !beanEquipmentConfigurationForm.getTimestamp().equals(""))? (beanEquipmentConfigurationForm.getTimestamp()): c_timestamp;

      }
      catch(Exception e)
      {
      }

      try
      {
        c_version = (beanEquipmentConfigurationForm.getVersion() != null && !beanEquipmentConfigurationForm.getVersion().equals(""))? (beanEquipmentConfigurationForm.getVersion()): c_version;

      }
      catch(Exception e)
      {
      }

      try
      {
        // Under this rule a blank form field cannot clear a stored value; it falls back to what
        // the database held.
        c_data = (beanEquipmentConfigurationForm.getData() != null && !beanEquipmentConfigurationForm.getData().equals(""))? (beanEquipmentConfigurationForm.getData()): c_data;

      }
      catch(Exception e)
      {
      }

      try
      {
        c_lastaccesstime = (beanEquipmentConfigurationForm.getLastaccesstime() != null && !beanEquipmentConfigurationForm.getLastaccesstime().equals(""))? (beanEquipmentConfigurationForm.getLastaccesstime()): c_lastaccesstime;

      }
      catch(Exception e)
      {
      }

      try
      {
        c_memorytype = (beanEquipmentConfigurationForm.getMemorytype() != null && !beanEquipmentConfigurationForm.getMemorytype().equals(""))? (beanEquipmentConfigurationForm.getMemorytype()): c_memorytype;

      }
      catch(Exception e)
      {
      }

      try
      {
        c_createdby = (beanEquipmentConfigurationForm.getCreatedby() != null && !beanEquipmentConfigurationForm.getCreatedby().equals(""))? (beanEquipmentConfigurationForm.getCreatedby()): c_createdby;

      }
      catch(Exception e)
      {
      }

      try
      {
        c_modifiedby = (beanEquipmentConfigurationForm.getModifiedby() != null && !beanEquipmentConfigurationForm.getModifiedby().equals(""))? (beanEquipmentConfigurationForm.getModifiedby()): c_modifiedby;

      }
      catch(Exception e)
      {
      }

      try
      {
        // The last field follows the same merge rule as the ones above.
        c_dirtyflag = (beanEquipmentConfigurationForm.getDirtyflag() != null && !beanEquipmentConfigurationForm.getDirtyflag().equals(""))? (beanEquipmentConfigurationForm.getDirtyflag()): c_dirtyflag;

      }
      catch(Exception e)
      {
      }


      //SET ATTRIBUTE FOR UPDATION OF RECORDS
      beanEquipmentConfiguration.setEquipmentid(c_equipmentid);

      //FOR STRINGS
      if(c_equipmentid != null)
      beanEquipmentConfigurationForm.setEquipmentid(c_equipmentid + "");
      else
      beanEquipmentConfigurationForm.setEquipmentid(null);

      // Each merged value goes to the record and to the form, so the view shows the merged state;
      // the null branch keeps null rather than the text "null" that concatenation would produce.
      beanEquipmentConfiguration.setTimestamp(c_timestamp);

      //FOR STRINGS
      if(c_timestamp != null)
      beanEquipmentConfigurationForm.setTimestamp(c_timestamp + "");
      else
      beanEquipmentConfigurationForm.setTimestamp(null);

      beanEquipmentConfiguration.setVersion(c_version);

      //FOR STRINGS
      if(c_version != null)
      beanEquipmentConfigurationForm.setVersion(c_version + "");
      else
      beanEquipmentConfigurationForm.setVersion(null);

      beanEquipmentConfiguration.setData(c_data);

      //FOR STRINGS
      if(c_data != null)
      beanEquipmentConfigurationForm.setData(c_data + "");
      else
      beanEquipmentConfigurationForm.setData(null);

      beanEquipmentConfiguration.setLastaccesstime(c_lastaccesstime);

      //FOR STRINGS
      if(c_lastaccesstime != null)
      beanEquipmentConfigurationForm.setLastaccesstime(c_lastaccesstime + "");
      else
      beanEquipmentConfigurationForm.setLastaccesstime(null);

      beanEquipmentConfiguration.setMemorytype(c_memorytype);

      //FOR STRINGS
      if(c_memorytype != null)
      beanEquipmentConfigurationForm.setMemorytype(c_memorytype + "");
      else
      beanEquipmentConfigurationForm.setMemorytype(null);

      beanEquipmentConfiguration.setCreatedby(c_createdby);

      //FOR STRINGS
      if(c_createdby != null)
      beanEquipmentConfigurationForm.setCreatedby(c_createdby + "");
      else
      beanEquipmentConfigurationForm.setCreatedby(null);

      beanEquipmentConfiguration.setModifiedby(c_modifiedby);

      //FOR STRINGS
      if(c_modifiedby != null)
      beanEquipmentConfigurationForm.setModifiedby(c_modifiedby + "");
      else
      beanEquipmentConfigurationForm.setModifiedby(null);

      beanEquipmentConfiguration.setDirtyflag(c_dirtyflag);

      //FOR STRINGS
      if(c_dirtyflag != null)
      beanEquipmentConfigurationForm.setDirtyflag(c_dirtyflag + "");
      else
      beanEquipmentConfigurationForm.setDirtyflag(null);
      // The same object goes into request and session; the session entry replaces any earlier one
      // under this key.
      request.setAttribute("EquipmentConfiguration",beanEquipmentConfiguration);
      request.getSession().setAttribute("EquipmentConfiguration",beanEquipmentConfiguration);
      // Reached only when every step above completes without a SQLException.
      target = "success";
    }
    catch (SQLException sqle)
    {
      // A SQLException from getConnection or the lookup lands here; newlines in the message become
      // spaces, and String.valueOf turns a null message into "null".
      request.setAttribute("ERROR_ACTION",request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
      request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(sqle.getMessage()).replace('\n',' '));
      target = "failure";
    }
    finally
    {
      // Runs on every path after the connection is opened, including the early not-found return;
      // close errors are ignored so they cannot replace the chosen forward.
      try{if (con != null) con.close();}catch (Exception ignore) { }
    }
    // Forwards to "success" or, after a SQLException, to "failure".
    return mapping.findForward(target);
    }
    else
    {
      // Without a "user" attribute nothing is loaded and no connection is opened.
      return mapping.findForward("nullSession");
    }
  }
}
