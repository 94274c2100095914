/*
 * Prepares an existing region for editing. It checks for a logged-in session and resolves the
 * datasource named by the request. It loads the region by key, with the key taken from the "_pk_"
 * parameter or else from the form's name. The name and description are merged with the form, where
 * non-empty form values override the stored ones. The result is written to both the bean and the
 * form, and the bean is placed under "Region" on the request and session. The connection is closed
 * on every exit path.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Region;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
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

public class UpdateFormRegionAction extends Action implements RegionConstants {
    public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                  HttpServletResponse response )
            throws IOException, ServletException, ParseException {

        // A missing session user short-circuits to "nullSession" before any database access.
        if ( request.getSession() == null || request.getSession().getAttribute( "user" ) == null ) {
            return mapping.findForward( "nullSession" );
        }

        Connection con = null;
        DataSource ds = null;
        String forward = null;
        
        String _pk_ = request.getParameter("_pk_");

        try {
            RegionForm tmpActionForm = ( RegionForm ) form;

            getResources( request );

            // Get datasource name from parameter
            String datasourceName = request.getParameter( "datasource" );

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

            // Every later return, including the not-found path, goes through the finally block
            // that closes this connection.
            con = ds.getConnection();
                        
            // Load bean
            if (_pk_ == null || _pk_.equals(""))
            {
              // The region's name serves as its key when no "_pk_" parameter is given, for example
              // a form name "North" looks up region "North".
              _pk_ = tmpActionForm.getName();
            }
            Region tmpRequestModelBean = null;
            tmpRequestModelBean = Region.findByPrimaryKey( con, _pk_ );
            
            request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(tmpRequestModelBean)));

            // No matching region forwards to "not-found" with the message key for the page.
            if ( tmpRequestModelBean == null ) {
                forward = "not-found";
                request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                request.setAttribute( "ERROR_MESSAGE", "jsp.sql.notfound.error" );
                return mapping.findForward( forward );
            }

            String name = null;
            String description = null;

            name = tmpRequestModelBean.getName();

            description = tmpRequestModelBean.getDescription();

            // A non-null, non-empty form value replaces the stored one. Otherwise the stored value
            // stays, and getter exceptions are swallowed so the stored value is kept.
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

            // The form gets null rather than the text "null" when the merged value is null.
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


            // Forward control to model bean
            request.setAttribute( "Region", tmpRequestModelBean );

            // Also keep the bean in the session
            request.getSession().setAttribute( "Region", tmpRequestModelBean );

            forward = "success";
        } catch ( SQLException sqle ) {
            // Only SQLException leads to "failure"; other exceptions leave the method after the
            // connection is closed.
            forward = "failure";
            request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
            request.setAttribute( "ERROR_MESSAGE", "jsp.sql.query.error" );
           // A null message becomes "null", and newlines are flattened to spaces so the attribute
           // is a single line.
           String message = String.valueOf(sqle.getMessage());
           message = message.replace('\n',' ' );
           request.setAttribute( "EXCEPTION_MESSAGE", message );
        } finally
        {
            try
            {
                // Errors while closing are ignored so they do not hide the forward chosen above.
                if ( con != null )
                    con.close();
            } catch ( Exception e )
            {
            }
        }

        return mapping.findForward( forward );
	}
}
