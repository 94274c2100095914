/*
 * Prepares an existing password policy for editing. It checks for a logged-in session and looks up
 * the named datasource. It loads the policy by key and merges its fields with any non-empty values
 * already on the submitted form. The merged values are written back to both the bean and the form.
 * The stored password and enable password are kept aside as the "current" values, and the editable
 * fields are replaced by one star per decrypted character. The bean is published under "PWPolicy"
 * on the request and the session, and the connection is closed on every exit path.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.PWPolicy;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.util.EncryptDecryptCore;
import com.hp.ov.activator.util.EncryptDecryptException;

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

public class UpdateFormPWPolicyAction extends Action implements PWPolicyConstants {
    /**
     * Records a decryption failure for the given credential field on the request.
     */
    private void handleDecryptException( HttpServletRequest request, String brokenCredentials ) {
        request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
        request.setAttribute( "ERROR_MESSAGE", "update.password.decrypt" );
        // The field name is appended to any earlier message, so a request where both fields fail
        // ends with "Password, EnablePassword". A null or empty earlier message is replaced by the
        // field name alone.
        String s = ( String ) request.getAttribute( "EXCEPTION_MESSAGE" );
        request.setAttribute( "EXCEPTION_MESSAGE",
                              s == null || s.equals( "" ) ? brokenCredentials : ( s + ", " + brokenCredentials ) );
    }//end handleDecryptException()

    /**
     * Returns one star per character of the decrypted value.
     */
    private String countStars( HttpServletRequest request, PWPolicy p, String field, String s ) throws IOException {
        // decryptedString stays empty when the input is null or cannot be decrypted, so those
        // cases return an empty string rather than stars.
        String decryptedString = "";
        int stringLength = 0;
        String tmpStars = "";

        // A null stored value gets no decrypt attempt; only the error is recorded.
        if ( s == null ) {
            handleDecryptException( request, field );
        } else {
            try {
                decryptedString = EncryptDecryptCore.decrypt( s );
            } catch ( EncryptDecryptException e ) {
                //old style password - keep it generally functioning
                try {
                    // The value is treated as plaintext, encrypted and stored through the bean's
                    // set<field>Current(String) setter found by reflection. With field "Password"
                    // this calls setPasswordCurrent, overwriting what execute stored just before.
                    Class[] tmpArgs = { new String().getClass() };
                    Object o = p;
                    o.getClass().getMethod( "set" + field + "Current", tmpArgs ).invoke( p,
                                                                                          EncryptDecryptCore.encrypt( s ) );
                } catch ( EncryptDecryptException e2 ) {
                    throw new IOException( e2.getMessage() );
                } catch ( Exception e3 ) {
                    // A missing setter or any reflection failure is rethrown as IOException, which
                    // execute does not catch.
                    throw new IOException( e3.getMessage() );
                }
                // The error is recorded only after re-encryption succeeded, and the method then
                // returns an empty string.
                handleDecryptException( request, field );
            } catch ( Exception e ) {
                // Any other failure from decrypt is also rethrown as IOException.
                throw new IOException( e.getMessage() );
            }
        }//endif s==null

        stringLength = decryptedString.length();

        // One star per character: a value that decrypts to "secret" (6 characters) yields
        // "******".
        for ( int i = 0; i < stringLength; i++ ) {
            tmpStars += "*";
        }//endfor i

        return tmpStars;
    }//end countStars()

    public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                  HttpServletResponse response )
            throws IOException, ServletException, ParseException {

        // Without a session user the request goes to "nullSession" before any database work.
        if ( request.getSession() == null || request.getSession().getAttribute( "user" ) == null ) {
            return mapping.findForward( "nullSession" );
        }

        Connection con = null;
        DataSource ds = null;
        String forward = null;
        
        // A non-empty "_pk_" request parameter takes precedence; the form's id is used only when
        // it is absent or empty.
        String _pk_ = request.getParameter("_pk_");

        try {
            PWPolicyForm tmpActionForm = ( PWPolicyForm ) form;

            getResources( request );

            // Get datasource name from parameter
            String datasourceName = request.getParameter( "datasource" );

            // A missing datasource name is reported through ERROR_ACTION and ERROR_MESSAGE and
            // forwarded to "failure".
            if ( datasourceName == null || datasourceName.equals( "" ) ) {
                forward = "failure";
                request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                request.setAttribute( "ERROR_MESSAGE", "datasource.empty.errorMessage" );
                return mapping.findForward( forward );
            }

            // Find datasource by name
            ds = InventoryTreeServlet.getDatasource( datasourceName );

            if ( ds == null ) {
                forward = "failure";
                request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                request.setAttribute( "ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage" );
                return mapping.findForward( forward );
            }

            // Early returns after this point still pass through the finally block, which closes
            // this connection.
            con = ds.getConnection();
                        
            // Load bean
            if (_pk_ == null || _pk_.equals(""))
            {
              _pk_ = tmpActionForm.getPwpolicyid();
            }
            PWPolicy tmpRequestModelBean = null;
            tmpRequestModelBean = PWPolicy.findByPrimaryKey( con, _pk_ );
            
            request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(tmpRequestModelBean)));

            // An unknown key forwards to "not-found" with a message key for the page.
            if ( tmpRequestModelBean == null ) {
                forward = "not-found";
                request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                request.setAttribute( "ERROR_MESSAGE", "jsp.sql.notfound.error" );
                return mapping.findForward( forward );
            }

            String pwpolicyid = null;
            String name = null;
            String description = null;
            boolean usernameenabled = false;
            String username = null;
            String password = null;
            String enablepassword = null;

            pwpolicyid = tmpRequestModelBean.getPwpolicyid();

            name = tmpRequestModelBean.getName();

            description = tmpRequestModelBean.getDescription();

            usernameenabled = tmpRequestModelBean.getUsernameenabled();

            username = tmpRequestModelBean.getUsername();

            // The stored value must be saved as current before countStars runs. countStars may
            // replace it with a re-encrypted value through reflection, and the next line then
            // overwrites the password with stars.
            tmpRequestModelBean.setPasswordCurrent( tmpRequestModelBean.getPassword() );
            tmpRequestModelBean.setPassword( countStars( request, tmpRequestModelBean, "Password",
                                                         tmpRequestModelBean.getPassword() ) );
            password = tmpRequestModelBean.getPassword();

            tmpRequestModelBean.setEnablePasswordCurrent( tmpRequestModelBean.getEnablepassword() );
            tmpRequestModelBean.setEnablepassword( countStars( request, tmpRequestModelBean, "EnablePassword",
                                                               tmpRequestModelBean.getEnablepassword() ) );
            enablepassword = tmpRequestModelBean.getEnablepassword(); 
            
            // Each field follows the same rule: a non-null, non-empty form value wins, otherwise
            // the value loaded from the database is kept. Exceptions from the getter are ignored
            // and leave the loaded value.
            try
            {
              pwpolicyid = 
                   tmpActionForm.getPwpolicyid() != null && !tmpActionForm.getPwpolicyid().equals("") 
                   ? 
                   tmpActionForm.getPwpolicyid() : pwpolicyid;
            } catch (Exception e)
            {
              // doing nothing
            }

            try
            {
              name = 
                   tmpActionForm.getName() != null && !tmpActionForm.getName().equals("") 
                   ? 
                   tmpActionForm.getName() : name;
            } catch (Exception e)
            {
              // doing nothing
            }

            try
            {
              description = 
                   tmpActionForm.getDescription() != null && !tmpActionForm.getDescription().equals("") 
                   ? 
                   tmpActionForm.getDescription() : description;
            } catch (Exception e)
            {
              // doing nothing
            }

            try
            {
              // new Boolean(String) is true only for "true" in any case. Any other non-null text,
              // including "", sets false, while null keeps the stored flag.
              usernameenabled = 
                   tmpActionForm.getUsernameenabled() != null 
                   ? 
                   (new Boolean(tmpActionForm.getUsernameenabled())).booleanValue() : usernameenabled;
            } catch (Exception e)
            {
              // doing nothing
            }

            try
            {
              username = 
                   tmpActionForm.getUsername() != null && !tmpActionForm.getUsername().equals("") 
                   ? 
                   tmpActionForm.getUsername() : username;
            } catch (Exception e)
            {
              // doing nothing
            }

            try
            {
              // An empty form password keeps the star string from countStars, so the form never
              // receives the decrypted password from here.
              password = 
                   tmpActionForm.getPassword() != null && !tmpActionForm.getPassword().equals("") 
                   ? 
                   tmpActionForm.getPassword() : password;
            } catch (Exception e)
            {
              // doing nothing
            }

            try
            {
              enablepassword = 
                   tmpActionForm.getEnablepassword() != null && !tmpActionForm.getEnablepassword().equals("") 
                   ? 
                   tmpActionForm.getEnablepassword() : enablepassword;
            } catch (Exception e)
            {
              // doing nothing
            }

            // Merged values go to the bean and the form alike. A null value sets null on the form
            // instead of the string "null" that concatenation would produce.
            tmpRequestModelBean.setPwpolicyid( pwpolicyid );
            if ( pwpolicyid != null ) {
                tmpActionForm.setPwpolicyid( "" + pwpolicyid );
            } else {
                tmpActionForm.setPwpolicyid( null );
            }


            tmpRequestModelBean.setName( name );
            if ( name != null ) {
                tmpActionForm.setName( "" + name );
            } else {
                tmpActionForm.setName( null );
            }


            tmpRequestModelBean.setDescription( description );
            if ( description != null ) {
                tmpActionForm.setDescription( "" + description );
            } else {
                tmpActionForm.setDescription( null );
            }


            tmpRequestModelBean.setUsernameenabled( usernameenabled );
            // The flag is always rendered as the text "true" or "false" for the form.
            tmpActionForm.setUsernameenabled( "" + usernameenabled );


            tmpRequestModelBean.setUsername( username );
            if ( username != null ) {
                tmpActionForm.setUsername( "" + username );
            } else {
                tmpActionForm.setUsername( null );
            }


            tmpRequestModelBean.setPassword( password );
            if ( password != null ) {
                tmpActionForm.setPassword( "" + password );
            } else {
                tmpActionForm.setPassword( null );
            }


            tmpRequestModelBean.setEnablepassword( enablepassword );
            if ( enablepassword != null ) {
                tmpActionForm.setEnablepassword( "" + enablepassword );
            } else {
                tmpActionForm.setEnablepassword( null );
            }


            // Forward control to model bean
            request.setAttribute( "PWPolicy", tmpRequestModelBean );

            // Also keep the bean in the session
            request.getSession().setAttribute( "PWPolicy", tmpRequestModelBean );

            forward = "success";
        } catch ( SQLException sqle ) {
            // Only SQLException is turned into a "failure" forward; IOException and runtime
            // exceptions propagate to the caller.
            forward = "failure";
            request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
            request.setAttribute( "ERROR_MESSAGE", "jsp.sql.query.error" );
           // String.valueOf turns a null message into "null", and newlines become spaces so the
           // message stays on one line.
           String message = String.valueOf(sqle.getMessage());
           message = message.replace('\n',' ' );
           request.setAttribute( "EXCEPTION_MESSAGE", message );
        } finally
        {
            try
            {
                // Close errors are ignored so they cannot replace the forward already chosen.
                if ( con != null )
                    con.close();
            } catch ( Exception e )
            {
            }
        }

        return mapping.findForward( forward );
	}
}
