/*
 * Serves a Struts request that shows one policy mapping record. It checks for a logged-in user,
 * then resolves a named DataSource from the datasource request parameter. It builds a composite
 * key from a traffic class name and a profile name and loads the matching PolicyMapping. The found
 * bean is stored under the PolicyMapping request attribute and the success forward is returned.
 * Each other outcome sets ERROR_ACTION and an ERROR_MESSAGE key and returns failure or not-found.
 * Once a connection is opened, the finally block closes it on every path.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.PolicyMapping;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ViewFormPolicyMappingAction extends Action implements PolicyMappingConstants 
{
    public ActionForward execute(   ActionMapping mapping, ActionForm form,
                                    HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException 
    {
        //Forward users who are not logged in to nullSession
        if (request.getSession() == null || request.getSession().getAttribute("user") == null){
            // A session without a "user" attribute counts as not logged in. The check comes before
            // the form cast and any database work, so such requests never open a connection.
            return mapping.findForward("nullSession");
        }

        // The forward name starts as failure. pk is assigned only after both key parts have been
        // chosen.
        String forward = "failure",
               pk;
        // Declared outside the try so the finally block can reach it. It stays null until the
        // DataSource is found, and the finally block tests for that before closing.
        Connection con = null;

        try 
        {
            final PolicyMappingForm formBeanPolicyMapping = (PolicyMappingForm)form;
             String  formFieldTClassName,
                     formFieldProfileName = null;

            getResources(request);

            //
            // Get datasource from request
            //
            String datasource = request.getParameter("datasource");

            //
            // If datasource is not specified, forward to error page
            //
            if (datasource == null || datasource.equals("")){
                forward = "failure";
                // ERROR_ACTION records which URI failed. ERROR_MESSAGE holds a message key, not
                // display text, for the error view to resolve.
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }
            
            //
            // Look up the DataSource by name
            //
            DataSource ds = InventoryTreeServlet.getDatasource(datasource);

            //
            // If the DataSource is not found, forward to error page
            //
            if (ds != null){
                // A SQLException thrown while opening the connection is handled by the catch
                // below, which turns it into the failure forward.
                con = ds.getConnection();
                
                // A non-empty request attribute takes precedence over the submitted form field. A
                // null or empty attribute falls back to the form bean value.
                formFieldTClassName = (String)request.getAttribute("TClassName");
                if (formFieldTClassName == null || formFieldTClassName.equals("")){
                    formFieldTClassName = formBeanPolicyMapping.getTclassname();
                }
                formFieldProfileName = (String)request.getAttribute("ProfileName");
                if (formFieldProfileName == null || formFieldProfileName.equals("")){
                    formFieldProfileName = formBeanPolicyMapping.getProfilename();
                }
                // The key is the class name, two pipe characters, then the profile name: class
                // "Gold" and profile "P1" give "Gold||P1". A null part is concatenated as the text
                // "null", giving "null||P1".
                pk = formFieldTClassName +"||"+ formFieldProfileName;

                PolicyMapping beanPolicyMapping = PolicyMapping.findByPrimaryKey(con,pk);

                //
                // If PolicyMapping not found, forward to not-found
                //
                if (beanPolicyMapping == null){
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    forward = "not-found";
                    return mapping.findForward(forward);
                }
                
                // From here on the values come from the stored record, not from the request or
                // form. The view therefore shows what the database returned for the key.
                formFieldTClassName = beanPolicyMapping.getTclassname();
                formFieldProfileName = beanPolicyMapping.getProfilename();
                final String formFieldExp = beanPolicyMapping.getExp();
                final String formFieldDscp = beanPolicyMapping.getDscp();
                final String formFieldPercentage = beanPolicyMapping.getPercentage();
                final String formFieldPosition = beanPolicyMapping.getPosition();
                final String formFieldPLP = beanPolicyMapping.getPlp();
                final String formFieldQueueProfileName = beanPolicyMapping.getQueuename();
                final String formFieldCosName = beanPolicyMapping.getCosname();

                // Copying information to the Value Object
                beanPolicyMapping.setTclassname(formFieldTClassName);
                beanPolicyMapping.setProfilename(formFieldProfileName);
                beanPolicyMapping.setExp(formFieldExp);
                beanPolicyMapping.setDscp(formFieldDscp);
                beanPolicyMapping.setPercentage(formFieldPercentage);
                beanPolicyMapping.setPosition(formFieldPosition);
                beanPolicyMapping.setPlp(formFieldPLP);
                beanPolicyMapping.setQueuename(formFieldQueueProfileName);
                beanPolicyMapping.setCosname(formFieldCosName);

                // Set only on the success path, so the not-found and failure forwards never carry
                // a PolicyMapping attribute.
                request.setAttribute("PolicyMapping", beanPolicyMapping);
                forward = "success";
            }               
            else
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                forward = "failure";
                return mapping.findForward(forward);
            }                  
        } 
        catch (SQLException sqle) 
        {
            // Any SQLException from getConnection or the lookup ends here. String.valueOf turns a
            // null message into the text "null", and newlines become spaces, so "a\nb" is stored
            // as "a b".
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
            forward = "failure";
            return mapping.findForward(forward);
        } 
        finally 
        {
            // Runs after every return in the try and catch blocks, so an opened connection is
            // released. An exception from close is swallowed so it cannot replace the forward
            // already chosen.
            try 
            {
                if (con != null) 
                    con.close();
            } 
            catch (Exception ignoreIt) 
            {}
        }
         
        // Reached only by the success path; every other branch returns earlier.
        return mapping.findForward(forward);
    }
}
