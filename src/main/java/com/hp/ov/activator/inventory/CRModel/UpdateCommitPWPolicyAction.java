/*
 * Saves an edited password policy form onto its stored record in one JDBC transaction and returns
 * a Struts forward for the outcome. After the session user and datasource checks, execute loads
 * the policy by key and compares a form-supplied hash with the hash of the loaded record. It then
 * copies the plain fields onto the policy. The password and enable-password fields each get a
 * masking rule: a field made only of '*' characters, as many as the current value yields after
 * EncryptDecryptCore.decrypt, keeps the current value, and any other input is stored through
 * EncryptDecryptCore.encrypt. The pre-update hook, update, post-update hook and commit then run in
 * order, with a rollback if any of them throws, and finally closes the connection on every path
 * that opened one.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.PWPolicy;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.util.EncryptDecryptCore;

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

public class UpdateCommitPWPolicyAction extends Action implements PWPolicyConstants {

    public UpdateCommitPWPolicyAction() {
    }

    public ActionForward execute (ActionMapping mapping,
                                  ActionForm form,
                                  HttpServletRequest request,
                                  HttpServletResponse response) throws IOException, ServletException, ParseException, Exception {

        // Nothing touches the database unless the session carries a "user" attribute; otherwise
        // the "nullSession" forward is returned.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null)
        {
            return (mapping.findForward("nullSession"));
        }
        ActionForward forward = null;
        String forwardString;
        Connection con = null;
        String key = request.getParameter("_pk_");
        String previousHashCode = request.getParameter("__HASH_CODE");
        // The method ends on "failure" only when the datasource name resolves to no DataSource,
        // since that branch falls through instead of returning.
        forwardString= "failure";
        try
        {
            PWPolicyForm thisForm = (PWPolicyForm) form;
            getResources(request);

            String datasource = request.getParameter("datasource");
            // A null or empty datasource parameter returns immediately, before any connection
            // exists.
            if (datasource == null || datasource.equals(""))
            {
                forwardString= "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                forward = mapping.findForward(forwardString);
                return forward;
            }
            DataSource ds = InventoryTreeServlet.getDatasource(datasource);
            if (ds == null)
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                forwardString= "failure";
            }
            else
            {
                con = ds.getConnection();
                // With auto-commit off, the update and any work done by the hooks are committed or
                // rolled back together.
                con.setAutoCommit(false);

                // The "_pk_" request parameter is the key when it is non-empty; otherwise the
                // policy id from the form is used.
                if (key == null || key.equals(""))
                {
                    key = thisForm.getPwpolicyid();
                }

                PWPolicy policy = PWPolicy.findByPrimaryKey(con, key);
                // Both hashes are taken from the same loaded policy, so the edit passes when
                // "__HASH_CODE" parses to that value. An absent or non-numeric "__HASH_CODE" makes
                // parseInt throw NumberFormatException, which is not an SQLException, so it leaves
                // execute after finally closes the connection.
                int thisHashCode = ActivatorUtils.calculateHashValue(policy);
                int thisNewHashCode = ActivatorUtils.calculateHashValue(policy);
                // Reject the update if the record changed since the form was loaded
                if (policy != null && Integer.parseInt(previousHashCode) != thisHashCode && Integer.parseInt(previousHashCode) != thisNewHashCode)
                {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
                    forward = mapping.findForward("error");
                    return forward;
                }
                if (policy != null)
                {
                    // The id is overwritten from the form as well, so the key column takes the
                    // submitted value.
                    policy.setPwpolicyid(thisForm.getPwpolicyid());
                    policy.setName(thisForm.getName());
                    policy.setDescription(thisForm.getDescription());
                    // The form supplies a value that the Boolean constructor parses; with
                    // Boolean(String), only "true" in any letter case gives TRUE, and everything
                    // else, including null, gives FALSE.
                    policy.setUsernameenabled(new Boolean(thisForm.getUsernameenabled()));
                    policy.setUsername(thisForm.getUsername());
                    // A field of only '*' as long as the stored password keeps the stored value
                    String plainTextPassword1;
                    String encPass1 = thisForm.getPasswordcurrent();
                    int encPassLen1;
                    int decPassLen1;
                    // encPassLen1 is the length of the decrypted current value, not of the
                    // encrypted text; it is the length the masked field must match.
                    plainTextPassword1 = EncryptDecryptCore.decrypt(encPass1);
                    encPassLen1 = plainTextPassword1.length();
                    decPassLen1 = 0;
                    String passwordStar1 = thisForm.getPassword();
                    int starPassLen1 = passwordStar1.length();
                    // This loop counts the '*' characters in the submitted field. For example,
                    // "**a*" gives starPassLen1 4 and decPassLen1 3.
                    for (int i = 0; i < starPassLen1; i++) {
                        if (passwordStar1.substring(i,i+1).equals("*")) {
                            decPassLen1 = decPassLen1 + 1;
                        }
                    }
                    // Example: if the current value decrypts to 6 characters and the field is
                    // "******", all three counts are 6 and the stored value is kept as submitted.
                    // If the field is "abc", the star count 0 differs from the length 3, so "abc"
                    // is encrypted and stored.
                    if ((starPassLen1 == decPassLen1) && (decPassLen1 == encPassLen1)) {
                        policy.setPassword(thisForm.getPasswordcurrent());
                    } else if (!(starPassLen1 == decPassLen1)) {
                        policy.setPassword(EncryptDecryptCore.encrypt(thisForm.getPassword()));
                    } else {
                        policy.setPassword(EncryptDecryptCore.encrypt(thisForm.getPassword()));
                    }
                    String plainTextPassword2;
                    String encPass2 = thisForm.getEnablepasswordcurrent();
                    int encPassLen2;
                    int decPassLen2;
                    // The enable password follows the same rule as the password above: the current
                    // value is decrypted only so its length can be compared with the masked field.
                    plainTextPassword2 = EncryptDecryptCore.decrypt(encPass2);
                    encPassLen2 = plainTextPassword2.length();
                    decPassLen2 = 0;
                    String passwordStar2 = thisForm.getEnablepassword();
                    int starPassLen2 = passwordStar2.length();
                    for (int i = 0; i < starPassLen2; i++) {
                        if (passwordStar2.substring(i,i+1).equals("*")) {
                            decPassLen2 = decPassLen2 + 1;
                        }
                    }
                    // The current value is kept only when the field is entirely '*' and its length
                    // equals the decrypted length; any other input is encrypted and stored.
                    if ((starPassLen2 == decPassLen2) && (decPassLen2 == encPassLen2)) {
                        policy.setEnablepassword(thisForm.getEnablepasswordcurrent());
                    } else if (!(starPassLen2 == decPassLen2)) {
                        policy.setEnablepassword(EncryptDecryptCore.encrypt(thisForm.getEnablepassword()));
                    } else {
                        policy.setEnablepassword(EncryptDecryptCore.encrypt(thisForm.getEnablepassword()));
                    }
                    try
                    {
                        // Both hooks, the update and the commit share con, so a throw from any of
                        // them reaches the catch below and the whole change is rolled back,
                        // including the password values set above.
                        this.executeGuiUpdate(con, request, response, policy, thisForm);

                        policy.update(con);

                        this.executeGuiPostUpdate(con, request, response, policy, thisForm);

                        con.commit();
                    }
                    catch (Exception processException)
                    {
                        if (con != null)
                        {
                            try
                            {
                                // A failure during rollback is ignored so that the exception from
                                // the update sequence is the one reported.
                                con.rollback();
                            }
                            catch (SQLException ex)
                            {
                            }
                        }
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                        String exceptionMessage = processException.getMessage();
                        // A message-less exception is shown as the text "null", and newlines
                        // become spaces so the attribute is a single line.
                        if (exceptionMessage == null)
                        {
                            exceptionMessage = "null";
                        }
                        request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage.replace('\n',' '));
                        forward = mapping.findForward("error");
                        return forward;
                    }
                    // This is reached only after commit succeeds; the concatenation renders a null
                    // id as "null".
                    request.setAttribute("PWPolicyId", ""+policy.getPwpolicyid());
                    request.setAttribute("___refreshTree", "true");
                    forwardString= "success";
                }
                else
                {
                    // The key matched no policy, so nothing was changed and the "not-found"
                    // forward is returned.
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    forward = mapping.findForward("not-found");
                    return forward;
                }
            }
        }
        catch (SQLException sqlException)
        {
            // This handler catches SQLExceptions from getConnection, setAutoCommit and
            // findByPrimaryKey; exceptions from the update sequence are handled by the inner catch
            // first.
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
            String sqlMessage = sqlException.getMessage();
            if (sqlMessage == null)
            {
                sqlMessage = "null";
            }
            request.setAttribute("EXCEPTION_MESSAGE", sqlMessage.replace('\n',' '));
            forwardString= "error";
        }
        finally
        {
            try
            {
                // The finally block also runs after each return inside the try, so every opened
                // connection is closed; failures from close are swallowed.
                if (con != null)
                {
                    con.close();
                }
            }
            catch (Exception ignore)
            {
            }
        }
        return mapping.findForward(forwardString);
    }

    /**
     * Called after all form fields, including the resolved password values, are on the policy but
     * before update(con); throwing here skips the update, rolls back and forwards to "error".
     */
    public void executeGuiUpdate(Connection con, HttpServletRequest request,
                                 HttpServletResponse response,
                                 PWPolicy policy,
                                 PWPolicyForm form) throws Exception {
        // Hook run before the update; empty by default
    }

    /**
     * Called after update(con) on the same connection and before commit, so its writes commit or
     * roll back together with the policy.
     */
    public void executeGuiPostUpdate(Connection con, HttpServletRequest request,
                                     HttpServletResponse response,
                                     PWPolicy policy,
                                     PWPolicyForm form) throws Exception {
        // Hook run after the update, before the commit; empty by default
    }
}
