/*
 * Prepares the network edit form by merging what the user submitted with the network row already
 * stored. After checking for a logged-in user, it opens a connection from the named datasource and
 * loads the row by the "_pk_" parameter, or by the form's networkid when that parameter is empty.
 * It then merges each field, preferring the form value. Region and parent network are also
 * resolved through list-of-values lookups, and their option lists go to the page. The merged
 * record is placed in both request and session, and the connection is closed in finally on every
 * path that opened it.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Network;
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
 * Struts action for the network edit form; it keeps no fields, so all state lives in the request,
 * the session and the form bean.
 */
public class UpdateFormNetworkAction extends Action implements NetworkConstants
{

   /**
    * Returns one of the forwards "nullSession", "failure", "not-found" or "success"; only
    * "success" leaves a populated "Network" attribute behind.
    */
   public ActionForward execute ( ActionMapping actionMapping,
                                   ActionForm actionForm,
                                   HttpServletRequest request,
                                   HttpServletResponse response)
      throws IOException, ServletException, ParseException
   {

      String s_forward = "failure";
      Connection connection = null;

      // Without a "user" session attribute, nothing touches the datasource and the result is
      // "nullSession".
      if (request.getSession() != null && request.getSession().getAttribute("user") != null)
      {

         String s_datasource = null;

         Network sqlNetwork = null;
         NetworkForm networkForm = (NetworkForm)actionForm;

         getResources(request);

         // A non-empty "_pk_" parameter wins over the form's networkid as the lookup key.
         String primaryKey = request.getParameter("_pk_");

         try 
         {

            s_datasource = (request.getParameter("datasource") != null ? request.getParameter("datasource") : null );

            DataSource datasource =null;
            if (s_datasource == null || s_datasource.equals(""))
            {
                // Returning here still runs the finally block, but connection is still null, so
                // nothing is closed.
                s_forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return (actionMapping.findForward(s_forward));

            }
            else
            {
                // An unknown name yields null rather than an exception, which the else branch at
                // the end reports as a datasource-not-found error.
                datasource =InventoryTreeServlet.getDatasource(s_datasource); 
            }

            if (datasource != null)
            {
               connection = datasource.getConnection ();
               
               if (primaryKey == null || primaryKey.equals("")) 
               {
                   primaryKey = networkForm.getNetworkid();
               }

               sqlNetwork = Network.findByPrimaryKey(connection, primaryKey);

               // The hash reflects the row as loaded, before any form value is merged into it.
               int hashCode = ActivatorUtils.calculateHashValue(sqlNetwork);
               request.setAttribute("__HASH_CODE", String.valueOf(hashCode));

               // This check follows the hash, so "__HASH_CODE" is set even when the row is
               // missing.
               if (sqlNetwork == null)
               {
                  request.setAttribute("ERROR_ACTION", request.getRequestURI());
                  request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                  return (actionMapping.findForward("not-found"));
               }

               String networkidIM = sqlNetwork.getNetworkid();
               String nameIM = sqlNetwork.getName();
               String typeIM = sqlNetwork.getType();
               String asnIM = sqlNetwork.getAsn();
               String regionIM = sqlNetwork.getRegion();
               String parentnetworkidIM = sqlNetwork.getParentnetworkid();
               
               String networkidLU = networkForm.getNetworkid();
               String nameLU = networkForm.getName();
               String typeLU = networkForm.getType();
               String asnLU = networkForm.getAsn();
               String regionLU = networkForm.getRegion();
               String parentnetworkidLU = networkForm.getParentnetworkid();

               String networkid = null;
               String name = null;
               String type = null;
               String asn = null;
               String region = null;
               String parentnetworkid = null;

               try
               {
                   // Merge rule used for every field: a non-null, non-empty form value wins,
                   // otherwise the stored value is kept. For example, form name "core" over stored
                   // "edge" gives "core", while form name "" gives "edge".
                   networkid =  (networkidLU != null  && !networkidLU.equals("")? networkidLU : networkidIM);
               }
               catch (Exception e) { networkid = networkidIM ; }
               try
               {
                   name = (nameLU != null  && !nameLU.equals("")? nameLU : nameIM);
               }
               catch (Exception e) { name = nameIM ; }
               try
               {
                   type = (typeLU != null  && !typeLU.equals("")? typeLU : typeIM);
               }
               catch (Exception e) { type = typeIM ; }
               try
               {
                   asn = (asnLU != null  && !asnLU.equals("")? asnLU : asnIM);
               }
               catch (Exception e) { asn = asnIM ; }
               try
               {
                   region = (regionLU != null  && !regionLU.equals("")? regionLU : regionIM);
               }
               catch (Exception e) { region = regionIM ; }
               try
               {
                   parentnetworkid = (parentnetworkidLU != null  && !parentnetworkidLU.equals("")? parentnetworkidLU : parentnetworkidIM);
               }
               catch (Exception e) { parentnetworkid = parentnetworkidIM ; }
               
               // Each merged value is written to both the record and the form bean, so the page
               // and the session copy agree; ""+value yields the same text, and null stays null.
               sqlNetwork.setNetworkid(networkid);
               if (networkid != null) 
                  networkForm.setNetworkid(""+networkid);
               else
                  networkForm.setNetworkid(null);
                  
               sqlNetwork.setName(name);
               if (name != null) 
                  networkForm.setName(""+name);
               else
                  networkForm.setName(null);
                  
               sqlNetwork.setType(type);
               if (type != null) 
                  networkForm.setType(""+type);
               else
                  networkForm.setType(null);
                  
               sqlNetwork.setAsn(asn);
               if (asn != null) 
                  networkForm.setAsn(""+asn);
               else
                  networkForm.setAsn(null);
               
               // Region is not taken directly: the lookup on the merged region returns a map whose
               // "value" entry becomes the stored code, whose "label" is the display text and
               // whose "listOfValues" feeds the selection list.
               HashMap regionListOfValuesHash = Network.regionListOfValues(connection, region);
               String regionCode = (String) regionListOfValuesHash.get("value");   
               String regionValue = (String) regionListOfValuesHash.get("label"); 
               ArrayList regionListOfValues = (ArrayList) regionListOfValuesHash.get("listOfValues");

               sqlNetwork.setRegion(regionCode);
               networkForm.setRegion (regionCode);
               // The display label and option list are request attributes only; the record carries
               // just the code.
               request.setAttribute("RegionShowValue", regionValue);
               request.setAttribute("RegionListOfValues",  regionListOfValues);
       
               // Same pattern for the parent network, using the lookup keyed by primary key; its
               // "value" replaces the merged parentnetworkid on both the record and the form.
               HashMap parentnetworkidListOfValuesHash = Network.parentnetworkidListOfValuesByPrimaryKey(connection, parentnetworkid);
               String parentnetworkidCode = (String) parentnetworkidListOfValuesHash.get("value");   
               String parentnetworkidValue = (String) parentnetworkidListOfValuesHash.get("label"); 
               ArrayList parentnetworkidListOfValues = (ArrayList) parentnetworkidListOfValuesHash.get("listOfValues");

               sqlNetwork.setParentnetworkid(parentnetworkidCode);
               networkForm.setParentnetworkid (parentnetworkidCode);
               request.setAttribute("ParentNetworkIdShowValue", parentnetworkidValue);
               request.setAttribute("ParentNetworkIdListOfValues",  parentnetworkidListOfValues);
               
                
               request.setAttribute("Network", sqlNetwork);
               // The session copy outlives this request, so a later request in the same session
               // can read the prepared record.
               request.getSession().setAttribute("Network", sqlNetwork);
               
               s_forward = "success";
            }
            else
            {
                    // A datasource name was supplied but did not resolve, which is distinct from
                    // the empty-name case above.
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");   
                    s_forward = "failure";
            }
         }
         catch (SQLException sqlException)
         {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql".concat(".query.error"));
            // The driver message is flattened to one line by replacing newlines with spaces; a
            // null message stays null.
            String sqlExceptionMessage = sqlException.getMessage() != null ? sqlException.getMessage().replace('\n',' ') : null;
            request.setAttribute("EXCEPTION_MESSAGE", sqlExceptionMessage);
            s_forward = "failure";
         }
         finally
         {
            // Close failures are swallowed so they cannot override the forward already chosen.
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
         // Returns at once; the outer try and its connection handling are never entered.
         s_forward ="nullSession";
         return (actionMapping.findForward(s_forward));
      }
      return (actionMapping.findForward(s_forward));
   }

}
