/*
 * Prepares an L2 interface type for an edit form, keyed by its type. It handles the request the
 * same way as the flow point action but extends Action directly and calls no parent handling. Once
 * the session holds a user, it resolves the datasource named in the request and loads the record
 * by "_pk_" or the form's type. It merges the two fields, preferring non-empty form values, then
 * publishes the record as "L2InterfaceTypes" in the request and the session. The connection is
 * closed in the finally block on every path after it is opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.L2InterfaceTypes;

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

public class UpdateFormL2InterfaceTypesAction
extends Action
implements L2InterfaceTypesConstants
{

    public ActionForward execute( ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response )
                       throws IOException, ServletException, ParseException
    {
        // Requests whose session lacks a "user" attribute skip all loading and get the
        // "nullSession" forward.
        if( request.getSession() != null &&
            request.getSession().getAttribute( "user" ) != null )
        {
            // Every path that does not set "success" ends on the failure forward, including the
            // datasource and SQL error branches.
            String forward = "failure";
                Connection con = null;

            L2InterfaceTypes obj = null;
            String pk = request.getParameter( "_pk_" );

            try
            {
                L2InterfaceTypesForm frm = ( L2InterfaceTypesForm ) form;
                /////////////////////////////////////////////
                //            Obtain parameter
                /////////////////////////////////////////////
                getResources( request );
                                String ds = request.getParameter("datasource");
                                // An empty or missing datasource name fails before a connection
                                // exists.
                                if (ds == null || ds.equals("")) {
                                        forward = "failure";
                                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                                        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                                        return(mapping.findForward(forward));
                                }
                                DataSource datasource = InventoryTreeServlet.getDatasource(ds);
                                if (datasource != null) {
                                con = datasource.getConnection();

                 // if no pk has been passed as a parameter
                if( pk == null || pk.equals( "" ) )
                {
                    //... then let's see if there's one in the form
                    pk = frm.getType();
                }
                                // With no "_pk_" parameter, the form's type serves as the key; a
                                // miss yields null and the not-found forward below.
                                obj = L2InterfaceTypes.findByPrimaryKey( con, pk);
                                //    store the hash value of the loaded object
                                request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(obj)));


                // The finally block still runs and closes the connection on this early return.
                if( obj == null )
                {
                                        request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                                        request.setAttribute( "ERROR_MESSAGE", "jsp.sql.notfound.error" );
                                        return( mapping.findForward( "not-found" ) );
                }

                String type = obj.getType();
                String description = obj.getDescription();

try {
   // A non-empty form value wins over the stored one: stored "eth" with form "" stays "eth", while
   // form "vlan" becomes "vlan". An exception while reading keeps the stored value.
   type = ((frm.getType() == null) || (frm.getType().equals("")))?type:frm.getType();
} catch (Exception e) {}
try {
   description = ((frm.getDescription() == null) || (frm.getDescription().equals("")))?description:frm.getDescription();
} catch (Exception e) {}

                // Both record and form get the merged value; a null is set as null instead of the
                // text "null".
                obj.setType( type );
                if (type != null) {
                    frm.setType( "" + type);
                } else {
                    frm.setType( null );
                }
                obj.setDescription( description );
                if (description != null) {
                    frm.setDescription( "" + description);
                } else {
                    frm.setDescription( null );
                }

                // Kept in both request and session scope under the same key.
                request.setAttribute( "L2InterfaceTypes", obj );
                                request.getSession().setAttribute( "L2InterfaceTypes", obj );
                forward = "success";



                                } else {
                                        // The datasource name did not resolve, so no connection
                                        // was opened.
                                        request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                                        request.setAttribute( "ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage" );
                                        forward = "failure";
                                }
            }
            catch( SQLException e )
            {
                request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                request.setAttribute( "ERROR_MESSAGE", "jsp.sql.query.error" );
                                              // A null exception message becomes "null", and
                                              // newlines are flattened to spaces.
                                              request.setAttribute( "EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace( '\n', ' ' ) );

                forward = "failure";
            }
            finally
            {
                                        // Failures while closing are ignored so they do not change
                                        // the forward.
                                        try {
                                                if( con != null )
                                                        con.close();
                                        } catch( Exception e ) {}
                    }
            return( mapping.findForward( forward ) );
        }
        else
        {
            return( mapping.findForward( "nullSession" ) );
        }
    }
}
