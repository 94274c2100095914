/*
 * Prepares the update screen for one scope. It loads the stored row by key, lets non-empty form
 * values override the stored name and contents, and writes the merged values into both the
 * business object and the form. execute requires a logged-in session and a named datasource, and
 * closes any connection it opened in its finally block. The merged object is published as
 * "DL_Scope" in the request and the session before the success forward.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Scope;
import com.hp.ov.activator.util.ActivatorUtils;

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

public class UpdateFormDL_ScopeAction extends Action
        implements DL_ScopeConstants
{
    /**
     * Returns "nullSession", "failure" (empty or unknown datasource, or an SQLException),
     * "not-found" or "success". Error attributes are set on the request for the failure and
     * not-found cases.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException
    {
        if(request.getSession() != null && request.getSession().getAttribute("user") != null)
        {
            String result = "failure";
            Connection connection = null;
            // The key comes from the request first; when it is missing or empty, the form's name
            // is used.
            String _pk_ = request.getParameter("_pk_");
            try
            {
                DL_ScopeForm targetForm = (DL_ScopeForm)form;
                getResources(request);
                String datasource = request.getParameter("datasource");
                if (datasource == null || datasource.equals(""))
                {
                    result = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

                    // Returned before a connection exists, so finally has nothing to close.
                    return mapping.findForward(result);
                }

                DataSource ds = InventoryTreeServlet.getDatasource(datasource);
                if (ds != null)
                {
                    connection = ds.getConnection();
                    if (_pk_ == null || _pk_.equals(""))
                        _pk_ = targetForm.getName();
                    
                    DL_Scope targetBO = null;
            
                    targetBO = DL_Scope.findByPrimaryKey(connection, _pk_);
                    
                    // Computed from the row as loaded, before any form override, and set even when
                    // no row was found.
                    request.setAttribute("__HASH_CODE",String.valueOf(ActivatorUtils.calculateHashValue(targetBO)) );
                    
                    if(targetBO != null)
                    {
                        String previousName = "";
                        // Both the stored value and the fallback start as the database value; the
                        // overlays below only replace it with non-empty form text.
                        String name = previousName = targetBO.getName();

                        String previousContents = "";
                        String contents = previousContents = targetBO.getContents();

                        // An empty or null form name, or an exception from the getter, keeps the
                        // stored name. A non-empty one replaces it, so the key field itself can
                        // change between lookup and display.
                        try{ name = (targetForm.getName() != null && !targetForm.getName().equals("") ? targetForm.getName() : previousName);
                        }catch(Exception e){
                        }

                        try{ contents = (targetForm.getContents() != null && !targetForm.getContents().equals("") ? targetForm.getContents() : previousContents);
                        }catch(Exception e){
                        }

                        targetBO.setName(name);
                        // Null is passed through explicitly because "" + null would become the
                        // text "null".
                        if (name != null)
                            targetForm.setName("" + name);
                        else
                            targetForm.setName(null);

                        targetBO.setContents(contents);
                        // As with name, a null contents reaches the form as null.
                        if (contents != null)
                            targetForm.setContents("" + contents);
                        else
                            targetForm.setContents(null);


                        request.setAttribute("DL_Scope", targetBO);
                        // Kept in the session too, so the object outlives this request.
                        request.getSession().setAttribute("DL_Scope", targetBO);

                        result = "success";
                    }
                    else
                    {
                        result = "failure";
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                        // A missing row takes the "not-found" forward; finally still closes the
                        // connection.
                        return mapping.findForward("not-found");
                    }
                }
                else
                {
                    result = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                }
            }
            catch(SQLException sqlexception)
            {
                result = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // String.valueOf turns a null message into "null", and newlines become spaces.
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlexception.getMessage()).replace('\n', ' '));
            }
            finally
            {
                try
                {
                    // Close errors are swallowed, so they cannot replace the chosen forward.
                    if(connection != null)
                        connection.close();
                }
                catch(Exception e) { }
            }

            return mapping.findForward(result);
        }
        else
        {
            return mapping.findForward("nullSession");
        }
    }
}
