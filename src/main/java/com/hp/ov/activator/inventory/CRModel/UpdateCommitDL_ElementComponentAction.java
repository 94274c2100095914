/*
 * Writes an edited DL_ElementComponent form back to its database row in one Struts request. After
 * the session and DataSource checks, it opens a connection with auto-commit off and reloads the
 * row by primary key. It then requires the row's hash to equal the submitted __HASH_CODE. Plain
 * fields are copied from the form; capacity goes through NumberFormat and nnmi_lastupdate through
 * a day-month-year date parser. The row is then written between two empty hooks inside a single
 * transaction. The outcome is returned as a named forward, with details left in request
 * attributes.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_ElementComponent;
import com.hp.ov.activator.util.ActivatorUtils;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateCommitDL_ElementComponentAction extends Action implements DL_ElementComponentConstants
{

    /**
     * Only SQLException is caught around the whole body. A malformed __HASH_CODE or a capacity
     * that NumberFormat cannot parse at all throws out of execute instead of producing a forward.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
        HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException, ParseException, Exception
    {
        HttpSession session = request.getSession();
        // Without a user attribute in the session, the request ends in nullSession with no
        // database access.
        if ((session != null) && (session.getAttribute("user") != null))
        {
            // The parser is created for each request, so no SimpleDateFormat instance is shared
            // between threads. It expects day, month and a four-digit year separated by dashes.
            SimpleDateFormat inv_ht_dateFormat =
                new SimpleDateFormat("dd-MM-yyyy");
            String back = "failure";

            Connection connection = null;
            // _pk_ chooses the row; when it is missing or empty, the form's ec_id is used.
            String requestedKey = request.getParameter("_pk_");
            String hash = request.getParameter("__HASH_CODE");
            try
            {
                DL_ElementComponentForm dL_ElementComponentForm =
                    (DL_ElementComponentForm) form;
                getResources(request);
                /* look up the requested datasource */
                String DataSourceName = request.getParameter("datasource");
                DataSource dataSource = null;
                // An empty datasource name and an unknown one both return failure before a
                // connection exists, with different ERROR_MESSAGE values.
                if ((DataSourceName == null) || (DataSourceName.equals("")))
                {
                    String ErrorMessage = "datasource.empty.errorMessage";
                    request.setAttribute("ERROR_ACTION",
                        request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", ErrorMessage);
                    back = "failure";
                    return mapping.findForward(back);
                }
                else
                {
                    dataSource =
                        InventoryTreeServlet.getDatasource(DataSourceName);
                    if (dataSource == null)
                    {
                        String ErrorMessage = "datasource.not_found_in_session.errorMessage";
                        request.setAttribute("ERROR_ACTION",
                            request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", ErrorMessage);
                        back = "failure";
                        return mapping.findForward(back);
                    }
                }
                connection = dataSource.getConnection();

                // Auto-commit is off so the update and both hooks form one transaction.
                connection.setAutoCommit(false);

                if ((requestedKey == null) || (requestedKey.equals(""))) requestedKey =
                    dL_ElementComponentForm.getEc_id();
                DL_ElementComponent dL_ElementComponent =
                    DL_ElementComponent.findByPrimaryKey(connection,
                        requestedKey);

                int hashcode1 = ActivatorUtils.calculateHashValue(dL_ElementComponent);

                int hashcode2 = 0;
                hashcode2 = ActivatorUtils.calculateHashValue(dL_ElementComponent);
                // The row is only changed when the submitted hash matches its current hash. A
                // submitted 100 against a row now hashing to 101 gives error with hashcodeerror
                // and no write. A null or non-numeric parameter makes Integer.parseInt throw.
                if ((Integer.parseInt(hash) != hashcode1) && (Integer.parseInt(hash) != hashcode2))
                {
                    back = "error";
                    request.setAttribute("ERROR_ACTION",
                        request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE",
                        "jsp.sql.updatecommit.hashcodeerror");
                    return mapping.findForward(back);
                }
                // If findByPrimaryKey returned null, the request ends in not-found instead.
                if (dL_ElementComponent != null)
                {
                    // ec_id is also taken from the form, so the written id may differ from the
                    // requestedKey used for the lookup.
                    dL_ElementComponent.setEc_id(dL_ElementComponentForm.getEc_id());
                    dL_ElementComponent.setNnmi_id(dL_ElementComponentForm.getNnmi_id());
                    dL_ElementComponent.setNe_nnmi_id(dL_ElementComponentForm.getNe_nnmi_id());
                    dL_ElementComponent.setParentec_id(dL_ElementComponentForm.getParentec_id());
                    dL_ElementComponent.setName(dL_ElementComponentForm.getName());
                    dL_ElementComponent.setDescription(dL_ElementComponentForm.getDescription());
                    dL_ElementComponent.setState(dL_ElementComponentForm.getState());
                    dL_ElementComponent.setEctype(dL_ElementComponentForm.getEctype());
                    dL_ElementComponent.setType(dL_ElementComponentForm.getType());
                    dL_ElementComponent.setComponentnumber(dL_ElementComponentForm.getComponentnumber());
                    // NumberFormat parses from the start of the text in the default locale and
                    // intValue drops any fraction. In an English locale, 1,024 gives 1024, 2.9
                    // gives 2, and abc throws ParseException, which is not caught here. A missing
                    // or empty capacity stores 0.
                    if ((dL_ElementComponentForm.getCapacity() != null) &&
                        (!dL_ElementComponentForm.getCapacity().equals("")))
                        dL_ElementComponent.setCapacity(NumberFormat.getInstance().parse(dL_ElementComponentForm.getCapacity()).intValue());
                    else
                        dL_ElementComponent.setCapacity(0);
                    dL_ElementComponent.setNnmi_uuid(dL_ElementComponentForm.getNnmi_uuid());
                    // An empty date leaves the row's existing nnmi_lastupdate as it was.
                    // SimpleDateFormat is lenient by default, so a day of 32 rolls into the next
                    // month rather than failing.
                    if (!dL_ElementComponentForm.getNnmi_lastupdate().equals(""))
                    {
                        try
                        {
                            dL_ElementComponent.setNnmi_lastupdate(inv_ht_dateFormat.parse(dL_ElementComponentForm.getNnmi_lastupdate()));
                        }
                        catch (Exception ex)
                        {
                            // A date that cannot be parsed returns failure with
                            // nnmi_lastupdate.error.format. Nothing has been written yet, so no
                            // rollback is needed, and the finally block still closes the
                            // connection.
                            back = "failure";
                            request.setAttribute("ERROR_ACTION",
                                request.getRequestURI());
                            request.setAttribute("ERROR_MESSAGE",
                                "nnmi_lastupdate.error.format");
                            return mapping.findForward(back);
                        }
                    }
                    dL_ElementComponent.setStatename(dL_ElementComponentForm.getStatename());
                    try
                    {
                        // Commit is reached only after the pre-hook, the write and the post-hook
                        // have all succeeded in that order.
                        executeGuiUpdate(connection, request, response,
                            dL_ElementComponent, dL_ElementComponentForm);
                        dL_ElementComponent.update(connection);
                        executeGuiPostUpdate(connection, request, response,
                            dL_ElementComponent, dL_ElementComponentForm);
                        connection.commit();
                    }
                    catch (Exception ex)
                    {
                        // Any exception in that sequence rolls back, and a failing rollback is
                        // swallowed so that jsp.sql.store.error is still reported.
                        if (connection != null)
                        {
                            try
                            {
                                connection.rollback();
                            }
                            catch (SQLException ex1)
                            {
                            }
                        }
                        back = "error";
                        request.setAttribute("ERROR_ACTION",
                            request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE",
                            "jsp.sql.store.error");
                        // EXCEPTION_MESSAGE holds the exception text on one line, with newlines
                        // replaced by spaces and a null message shown as null.
                        String message = ex.getMessage();
                        if (message == null) message = "null";
                        message = message.replace('\n', ' ');
                        request.setAttribute("EXCEPTION_MESSAGE", message);
                        return mapping.findForward(back);
                    }
                    // Success leaves the saved ec_id and a tree refresh flag on the request, then
                    // falls through to the finally block and the final return.
                    back = "success";
                    request.setAttribute("EC_Id",
                        "" + dL_ElementComponent.getEc_id());
                    request.setAttribute("___refreshTree", "true");
                }
                else
                {
                    back = "not-found";
                    request.setAttribute("ERROR_ACTION",
                        request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE",
                        "jsp.sql.notfound.error");
                    return mapping.findForward(back);
                }
            }
            catch (SQLException ex)
            {
                // SQLExceptions from opening the connection or finding the row arrive here before
                // any write. Control continues to the final findForward with back set to error.
                back = "error";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
                String message = ex.getMessage();
                if (message == null) message = "null";
                message = message.replace('\n', ' ');
                request.setAttribute("EXCEPTION_MESSAGE", message);
            }
            finally
            {
                try
                {
                    // Runs on every exit from the try, including the early returns, and ignores
                    // exceptions from close.
                    if (connection != null) connection.close();
                }
                catch (Exception ex2)
                {
                }
            }
            return mapping.findForward(back);
        }
        else
        {
            String back = "nullSession";
            return mapping.findForward(back);
        }
    }

    /**
     * Empty hook called with the form values already applied and before the database write.
     * Throwing here rolls back and ends in the error forward.
     */
    public void executeGuiUpdate(Connection conn,
        HttpServletRequest request, HttpServletResponse response,
        DL_ElementComponent dL_ElementComponent, DL_ElementComponentForm dL_ElementComponentForm)
        throws Exception
    {
        return;
    }

    /**
     * Empty hook called after the write but before commit. An exception here still rolls the
     * update back.
     */
    public void executeGuiPostUpdate(Connection conn,
        HttpServletRequest request, HttpServletResponse response,
        DL_ElementComponent dL_ElementComponent, DL_ElementComponentForm dL_ElementComponentForm)
        throws Exception
    {
        return;
    }
}
