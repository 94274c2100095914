/*
 * Runs the inherited region action first and then builds its own Region object from the submitted
 * form, storing it under "Region" in both the request and the session. The parent's execute is
 * called only for a session holding a "user" attribute, and its returned forward is discarded; the
 * forward actually returned comes from the checks here. A non-empty "datasource" parameter that
 * resolves to a DataSource is required before the name and description are copied. The outcome is
 * the Struts forward "success", "failure" or "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Region;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Builds a Region from the submitted RegionForm
 *
*/
public class CreationFormRegionAction extends com.hp.ov.activator.inventory.CRModel.CreationFormRegionAction implements RegionConstants {
	
    /**
     * Runs the inherited action, then copies the form values into a new Region
     * and stores it in the request and in the session.
     *
     * @param  request the HttpServletRequest received from the client
     * @param  response the HttpServletResponse
     * @param  mapping the mapping to be used as reference
     * @param  form the form to be created or populated
     * @return the forward to which the output is redirected
     */
    @Override
    public ActionForward execute(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response)
            throws IOException, ServletException, java.text.ParseException {
        if ((request.getSession()!=null)&&
                (request.getSession().getAttribute("user")!=null)){
            // This call sits outside the try, so any exception it throws leaves the method before
            // the form is read.
            super.execute(mapping,form,request,response);
            String error = "failure";
            Connection con = null;
	       
            try {
                RegionForm regionForm = (RegionForm) form;

                // A null form is swapped for an empty one, giving a Region built from an empty
                // form's getter values.
                if (regionForm == null)
                    regionForm = new RegionForm(); 
                this.getResources(request);

                String datasource = request.getParameter("datasource");
                // The finally block still runs on this return, with no connection yet to close.
                if ((datasource==null)||(datasource.equals(""))){
                    error = "datasource.empty.errorMessage";
                    request.setAttribute("ERROR_ACTION",request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE",error);
                    return mapping.findForward("failure");
                }

            DataSource ds = InventoryTreeServlet.getDatasource(datasource);
                if (ds!=null){
                    // A SQLException from getConnection bypasses the copying and ends at the catch
                    // with "failure".
                    con = ds.getConnection();
                    String name = regionForm.getName();
                    String description = regionForm.getDescription();
                    Region regionObject = new Region();
                    regionObject.setName(name);
                    regionObject.setDescription(description);
                    request.setAttribute("Region",regionObject);
                    // Placing the Region in the session keeps it after this request and replaces
                    // any Region stored there before.
                    request.getSession().setAttribute("Region",regionObject);
                    error = "success";
                } else {
                    request.setAttribute("ERROR_ACTION",request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
                    error = "failure";
                }
            } catch (SQLException ex) {
                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
                // String.valueOf makes a null message the text "null"; newlines are replaced so
                // the value is one line.
                request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(ex.getMessage()).replace('\n', ' '));
                error = "failure";
            } finally {
                try {
                    if (con!=null)
                        con.close();
                } catch (Exception ignored){
                }
            }
            return mapping.findForward(error);
        } else {
            return mapping.findForward("nullSession");
        }
    }
}
