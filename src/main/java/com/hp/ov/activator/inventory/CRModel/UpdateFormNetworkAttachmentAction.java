/*
 * Prepares the network attachment edit form by merging submitted form values with the stored
 * attachment row. It follows the same flow as the network form: a session-user check, a datasource
 * lookup by name, and a record fetch by "_pk_" or, failing that, a key built from the form. Both
 * key fields are then merged and resolved through list-of-values lookups. The result is stored
 * under "NetworkAttachment" in request and session, and the connection is closed in finally.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.NetworkAttachment;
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
 * Stateless Struts action; every value it produces goes into request attributes, the session or
 * the form bean.
 */
public class UpdateFormNetworkAttachmentAction extends Action implements NetworkAttachmentConstants
{

   /**
    * Forwards to "nullSession", "failure", "not-found" or "success"; "success" is reached only
    * after both lookups finish without a SQLException.
    */
   public ActionForward execute ( ActionMapping actionMapping,
                                   ActionForm actionForm,
                                   HttpServletRequest request,
                                   HttpServletResponse response)
      throws IOException, ServletException, ParseException
   {

      String s_forward = "failure";
      Connection connection = null;

      // The user check guards everything, including the datasource lookup.
      if (request.getSession() != null && request.getSession().getAttribute("user") != null)
      {

         String s_datasource = null;

         NetworkAttachment sqlNetworkAttachment = null;
         NetworkAttachmentForm networkAttachmentForm = (NetworkAttachmentForm)actionForm;

         getResources(request);

         // Only an empty or missing "_pk_" makes the form fields supply the key.
         String primaryKey = request.getParameter("_pk_");

         try 
         {

            s_datasource = (request.getParameter("datasource") != null ? request.getParameter("datasource") : null );

            DataSource datasource =null;
            if (s_datasource == null || s_datasource.equals(""))
            {
                s_forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                // The finally block runs with a null connection here, so it closes nothing.
                return (actionMapping.findForward(s_forward));

            }
            else
            {
                datasource =InventoryTreeServlet.getDatasource(s_datasource); 
            }

            if (datasource != null)
            {
               connection = datasource.getConnection ();
               
               // Example: form networkid "N1" with networkelementid "E7" gives "N1||E7"; a null
               // part is concatenated as the text "null".
               if (primaryKey == null || primaryKey.equals("")) 
               {
                   // composite key: networkid||networkelementid
                   primaryKey = networkAttachmentForm.getNetworkid()+"||"+networkAttachmentForm.getNetworkelementid();
               }

               // A null result is handled below by the "not-found" forward.
               sqlNetworkAttachment = NetworkAttachment.findByPrimaryKey(connection, primaryKey);

               // Hashes the row as fetched, before the form values overwrite any field.
               int hashCode = ActivatorUtils.calculateHashValue(sqlNetworkAttachment);
               request.setAttribute("__HASH_CODE", String.valueOf(hashCode));

               if (sqlNetworkAttachment == null)
               {
                  request.setAttribute("ERROR_ACTION", request.getRequestURI());
                  request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                  return (actionMapping.findForward("not-found"));
               }

               String networkelementidIM = sqlNetworkAttachment.getNetworkelementid();
               String networkidIM = sqlNetworkAttachment.getNetworkid();
               
               String networkelementidLU = networkAttachmentForm.getNetworkelementid();
               String networkidLU = networkAttachmentForm.getNetworkid();

               String networkelementid = null;
               String networkid = null;

               try
               {
                   // A non-empty form value wins, otherwise the stored one is kept; for example,
                   // form "" over stored "E7" keeps "E7".
                   networkelementid =  (networkelementidLU != null  && !networkelementidLU.equals("")? networkelementidLU : networkelementidIM);
               }
               catch (Exception e) { networkelementid = networkelementidIM ; }
               try
               {
                   networkid =  (networkidLU != null  && !networkidLU.equals("")? networkidLU : networkidIM);
               }
               catch (Exception e) { networkid = networkidIM ; }
               
               // The lookup's "value" becomes the element id on both the record and the form. Its
               // "label" and "listOfValues" go to the page for display and selection.
               HashMap networkelementidListOfValuesHash = NetworkAttachment.networkelementidListOfValuesByPrimaryKey(connection, networkelementid);
               String networkelementidCode = (String) networkelementidListOfValuesHash.get("value");   
               String networkelementidValue = (String) networkelementidListOfValuesHash.get("label"); 
               ArrayList networkelementidListOfValues = (ArrayList) networkelementidListOfValuesHash.get("listOfValues");

               sqlNetworkAttachment.setNetworkelementid(networkelementidCode);
               networkAttachmentForm.setNetworkelementid (networkelementidCode);
               request.setAttribute("NetworkElementIdShowValue", networkelementidValue);
               request.setAttribute("NetworkElementIdListOfValues",  networkelementidListOfValues);
               

               // The same lookup pattern for the network id; because both key fields are replaced
               // by lookup codes, the record may end up with a key that differs from the one used
               // to fetch it.
               HashMap networkidListOfValuesHash = NetworkAttachment.networkidListOfValuesByPrimaryKey(connection, networkid);
               String networkidCode = (String) networkidListOfValuesHash.get("value");   
               String networkidValue = (String) networkidListOfValuesHash.get("label"); 
               ArrayList networkidListOfValues = (ArrayList) networkidListOfValuesHash.get("listOfValues");

               sqlNetworkAttachment.setNetworkid(networkidCode);
               networkAttachmentForm.setNetworkid (networkidCode);
               request.setAttribute("NetworkIdShowValue", networkidValue);
               request.setAttribute("NetworkIdListOfValues",  networkidListOfValues);
               
               request.setAttribute("NetworkAttachment", sqlNetworkAttachment);
               // The session copy keeps the prepared attachment available to later requests in the
               // same session.
               request.getSession().setAttribute("NetworkAttachment", sqlNetworkAttachment);
               
               s_forward = "success";
            }
            else
            {
                    // The name was given but resolved to no datasource.
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");   
                    s_forward = "failure";
            }
         }
         catch (SQLException sqlException)
         {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql".concat(".query.error"));
            // Newlines in the driver message become spaces; a null message stays null.
            String sqlExceptionMessage = sqlException.getMessage() != null ? sqlException.getMessage().replace('\n',' ') : null;
            request.setAttribute("EXCEPTION_MESSAGE", sqlExceptionMessage);
            s_forward = "failure";
         }
         finally
         {
            // Any close error is ignored so the chosen forward stands.
            try
            {
               if (connection  != null)        
                  connection.close();
            }
            catch (Exception e)
            {
            }
         }
      } 
      else
      {
         // Returns before the try, so no connection is ever opened on this path.
         s_forward ="nullSession";
         return (actionMapping.findForward(s_forward));
      }
      return (actionMapping.findForward(s_forward));
   }

}
