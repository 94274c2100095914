/*
 * Prepares an existing router template for editing. It checks the session, resolves the requested
 * datasource and loads the template by a composite key. The element type group, OS version group,
 * name, parser and CLI template are merged with non-empty form values. The two group fields are
 * then resolved through list-of-values lookups, which supply the stored value, a display label and
 * the choices. The label and choices are published as request attributes, so the page can render
 * selectors. The bean goes on the request and session under "RouterTemplate", and the connection
 * is closed in every case.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.RouterTemplate;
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

public class UpdateFormRouterTemplateAction extends Action implements RouterTemplateConstants {
    public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                  HttpServletResponse response )
            throws IOException, ServletException, ParseException {

        // Requests without a session user go to "nullSession" before anything else runs.
        if ( request.getSession() == null || request.getSession().getAttribute( "user" ) == null ) {
            return mapping.findForward( "nullSession" );
        }

        Connection con = null;
        DataSource ds = null;
        String forward = null;
        
        String _pk_ = request.getParameter("_pk_");

        try {
            RouterTemplateForm tmpActionForm = ( RouterTemplateForm ) form;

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

            // The finally block closes this connection on the success, not-found and SQL error
            // paths alike.
            con = ds.getConnection();
                        
            // Load bean
            if (_pk_ == null || _pk_.equals(""))
            {
              // The fallback key joins three form values with "||". Element type group "G", OS
              // version group "V" and name "N" give "G||V||N". A null part becomes the text "null"
              // in the key.
              _pk_ = tmpActionForm.getElementtypegroupname() + "||" + tmpActionForm.getOsversiongroup() + "||" + tmpActionForm.getName();
            }
            RouterTemplate tmpRequestModelBean = null;
            tmpRequestModelBean = RouterTemplate.findByPrimaryKey( con, _pk_ );
            
            request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(tmpRequestModelBean)));

            // A missing template forwards to "not-found" with the message key for the page.
            if ( tmpRequestModelBean == null ) {
                forward = "not-found";
                request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                request.setAttribute( "ERROR_MESSAGE", "jsp.sql.notfound.error" );
                return mapping.findForward( forward );
            }

            String elementtypegroupname = null;
            String osversiongroup = null;
            String name = null;
            String parser = null;
            String clitemplate = null;

            elementtypegroupname = tmpRequestModelBean.getElementtypegroupname();

            osversiongroup = tmpRequestModelBean.getOsversiongroup();

            name = tmpRequestModelBean.getName();

            parser = tmpRequestModelBean.getParser();

            clitemplate = tmpRequestModelBean.getClitemplate();

            // Each field keeps the stored value unless the form holds a non-null, non-empty one.
            // Exceptions from a form getter are swallowed and leave the stored value.
            try
            {
              elementtypegroupname = 
                   tmpActionForm.getElementtypegroupname() != null && !tmpActionForm.getElementtypegroupname().equals("") 
                   ? 
                   tmpActionForm.getElementtypegroupname() : elementtypegroupname;
            } catch (Exception e)
            {
              // doing nothing
            }

            try
            {
              osversiongroup = 
                   tmpActionForm.getOsversiongroup() != null && !tmpActionForm.getOsversiongroup().equals("") 
                   ? 
                   tmpActionForm.getOsversiongroup() : osversiongroup;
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
              parser = 
                   tmpActionForm.getParser() != null && !tmpActionForm.getParser().equals("") 
                   ? 
                   tmpActionForm.getParser() : parser;
            } catch (Exception e)
            {
              // doing nothing
            }

            try
            {
              clitemplate = 
                   tmpActionForm.getClitemplate() != null && !tmpActionForm.getClitemplate().equals("") 
                   ? 
                   tmpActionForm.getClitemplate() : clitemplate;
            } catch (Exception e)
            {
              // doing nothing
            }

            // The lookup map supplies "value", "label" and "listOfValues". The merged group name
            // is replaced by the map's "value" before it is set on the bean and form, and the
            // label and list become request attributes.
            HashMap elementtypegroupnameMap = RouterTemplate.elementtypegroupnameListOfValuesByPrimaryKey( con, elementtypegroupname );
            elementtypegroupname = (String) elementtypegroupnameMap.get("value");
            String elementtypegroupnameShowValue = (String) elementtypegroupnameMap.get("label");
            request.setAttribute("ElementTypeGroupNameShowValue", elementtypegroupnameShowValue);
            ArrayList elementtypegroupnameListOfValues = (ArrayList) elementtypegroupnameMap.get("listOfValues");
            request.setAttribute("ElementTypeGroupNameListOfValues", elementtypegroupnameListOfValues);
            tmpRequestModelBean.setElementtypegroupname( elementtypegroupname );
            tmpActionForm.setElementtypegroupname( elementtypegroupname );
            // The OS version group follows the same lookup, so both selectors see the resolved
            // value rather than the raw merged one.
            HashMap osversiongroupMap = RouterTemplate.osversiongroupListOfValuesByPrimaryKey( con, osversiongroup );
            osversiongroup = (String) osversiongroupMap.get("value");
            String osversiongroupShowValue = (String) osversiongroupMap.get("label");
            request.setAttribute("OSVersionGroupShowValue", osversiongroupShowValue);
            ArrayList osversiongroupListOfValues = (ArrayList) osversiongroupMap.get("listOfValues");
            request.setAttribute("OSVersionGroupListOfValues", osversiongroupListOfValues);
            tmpRequestModelBean.setOsversiongroup( osversiongroup );
            tmpActionForm.setOsversiongroup( osversiongroup );

            // The remaining fields are copied without lookups. Null values stay null on the form
            // instead of becoming the text "null".
            tmpRequestModelBean.setName( name );
            if ( name != null ) {
                tmpActionForm.setName( "" + name );
            } else {
                tmpActionForm.setName( null );
            }


            tmpRequestModelBean.setParser( parser );
            if ( parser != null ) {
                tmpActionForm.setParser( "" + parser );
            } else {
                tmpActionForm.setParser( null );
            }


            tmpRequestModelBean.setClitemplate( clitemplate );
            if ( clitemplate != null ) {
                tmpActionForm.setClitemplate( "" + clitemplate );
            } else {
                tmpActionForm.setClitemplate( null );
            }


            // Forward control to model bean
            request.setAttribute( "RouterTemplate", tmpRequestModelBean );

            // Also keep the bean in the session
            request.getSession().setAttribute( "RouterTemplate", tmpRequestModelBean );

            forward = "success";
        } catch ( SQLException sqle ) {
            // Only SQLException is mapped to "failure", and the message is reported with newlines
            // replaced by spaces, or as "null" when absent.
            forward = "failure";
            request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
            request.setAttribute( "ERROR_MESSAGE", "jsp.sql.query.error" );
           String message = String.valueOf(sqle.getMessage());
           message = message.replace('\n',' ' );
           request.setAttribute( "EXCEPTION_MESSAGE", message );
        } finally
        {
            try
            {
                // Close errors are deliberately ignored so they cannot override the chosen
                // forward.
                if ( con != null )
                    con.close();
            } catch ( Exception e )
            {
            }
        }

        return mapping.findForward( forward );
	}
}
