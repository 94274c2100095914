/*
 * Loads one link record by its link id for display in a Struts view, after checking that the
 * session carries a "user" attribute. The datasource named by the request parameter is resolved
 * through InventoryTreeServlet, a connection is opened, and the record is fetched. Seven fields
 * (ne1, tp1, type, network, ne2, tp2, roles) then each pass through a list-of-values lookup on the
 * same connection. Each lookup supplies the value to keep, a display label and a choice list.
 * Results reach the view as request attributes and through LinkForm, and the connection is closed
 * in finally on every path that opened it.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Link;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ViewFormLinkAction extends Action implements LinkConstants
{
    /**
     * Forwards "nullSession" without a logged-in user, and "failure" for an empty or unresolvable
     * datasource or an SQLException. It forwards "not-found" when findByPrimaryKey returns null,
     * and "success" otherwise.
     */
    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
    {
        /* Is user session valid? */
        if(request.getSession() != null && request.getSession().getAttribute("user") != null)
        {                            
            // Kept null until getConnection succeeds, so the finally block closes only a
            // connection that was actually opened.
            Connection connection = null;
            DataSource datasource = null;
            Link link_Instance;
    
            String forwardString = "failure";
    
            try
            {
                LinkForm linkForm = (LinkForm) actionForm;
                getResources(request);
                
                String datasourceString = request.getParameter("datasource");    // get datasource string from the request
                
                // Null and "" are both rejected before any datasource lookup. The early return
                // still runs finally, where connection is still null.
                if((datasourceString == null) || datasourceString.equals(""))    // check if datasource is null/empty
                {
                    forwardString = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    
                    return actionMapping.findForward(forwardString);
                }
                else
                    datasource = InventoryTreeServlet.getDatasource(datasourceString);    // look up datasource by name
                    
                // An unknown datasource name yields null. That branch records the error attributes
                // and reaches the shared return with "failure".
                if(datasource != null)
                {    
                    connection = datasource.getConnection();
                    
                    // The request attribute "LinkId" takes precedence; for example, with that
                    // attribute absent and a form linkid of "L7", the record is fetched with "L7".
                    String link_LinkId_String =  (String) request.getAttribute("LinkId");    // get the primary key from request
                    if(link_LinkId_String == null || link_LinkId_String.equals(""))    // get primary key from form
                        link_LinkId_String = linkForm.getLinkid();
                        

                    // A null result sends control to "not-found". The return inside try still
                    // passes through finally, which closes the connection opened above.
                    link_Instance = Link.findByPrimaryKey(connection, link_LinkId_String);
                    
                    if(link_Instance == null)
                    {
                        forwardString = "not-found";
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                        
                        return actionMapping.findForward(forwardString);
                
                    }
                    else
                    {
                        forwardString = "success";
                        // Every field is captured before any setter or lookup runs. Each lookup
                        // below is therefore keyed by the value stored in the record, not by a
                        // value already rewritten.
                        String linkid_temp_String = link_Instance.getLinkid();
                        String name_temp_String = link_Instance.getName();
                        String n1_temp_String = link_Instance.getN1();
                        String ne1_temp_String = link_Instance.getNe1();
                        String tp1_temp_String = link_Instance.getTp1();
                        String old_type_temp_String = link_Instance.getOldtype();
                        String type_temp_String = link_Instance.getType();
                        // attach is a primitive boolean with no lookup, and it is passed back
                        // through setAttach as read.
                        boolean attach_temp_boolean = link_Instance.getAttach();
                        String network_temp_String = link_Instance.getNetwork();
                        String n2_temp_String = link_Instance.getN2();
                        String ne2_temp_String = link_Instance.getNe2();
                        String tp2_temp_String = link_Instance.getTp2();
                        String portmode_temp_String = link_Instance.getPortmode();
                        String roles_temp_String = link_Instance.getRoles();
                        String nnmi_uuid_temp_String = link_Instance.getNnmi_uuid();
                        String nnmi_id_temp_String = link_Instance.getNnmi_id();
                        // The timestamp is read as a java.util.Date and written back with
                        // setNnmi_lastupdatedata at the end of this block.
                        Date nnmi_lastupdatedata_temp_java_util_Date = link_Instance.getNnmi_lastupdatedata_as_date();
                        
                        // Plain fields (linkid, name, n1, oldtype, attach, n2, portmode and the
                        // nnmi fields) are written back as read. They are interleaved with the
                        // lookups in field order, and only the looked-up fields can change.
                        link_Instance.setLinkid(linkid_temp_String);
                        link_Instance.setName(name_temp_String);
                        link_Instance.setN1(n1_temp_String);

                        // The lookup returns a map with "value" (kept on both the instance and the
                        // form), "label" (published as NE1ShowValue) and "listOfValues" (published
                        // as NE1ListOfValues). The tp1, type, network, ne2, tp2 and roles blocks
                        // repeat this pattern under their own attribute names.
                        HashMap ne1_List_of_Values_HashMap = com.hp.ov.activator.cr.inventory.Link.ne1ListOfValuesByPrimaryKey(connection, ne1_temp_String);
                        ne1_temp_String = (String)ne1_List_of_Values_HashMap.get("value");
                        String ne1_label_temp_String = (String)ne1_List_of_Values_HashMap.get("label");
                        ArrayList ne1_list_of_values_temp_ArrayList = (ArrayList)ne1_List_of_Values_HashMap.get("listOfValues");
                        link_Instance.setNe1(ne1_temp_String);
                        // Only the seven looked-up fields are copied into LinkForm; its other
                        // fields keep what Struts populated from the request.
                        linkForm.setNe1(ne1_temp_String);
                        request.setAttribute("NE1ShowValue", ne1_label_temp_String);
                        request.setAttribute("NE1ListOfValues", ne1_list_of_values_temp_ArrayList);

                        // The tp1 lookup receives only the stored tp1 value; the ne1 value chosen
                        // above is not passed to it.
                        HashMap tp1_List_of_Values_HashMap = com.hp.ov.activator.cr.inventory.Link.tp1ListOfValuesByPrimaryKey(connection, tp1_temp_String);
                        tp1_temp_String = (String)tp1_List_of_Values_HashMap.get("value");
                        String tp1_label_temp_String = (String)tp1_List_of_Values_HashMap.get("label");
                        ArrayList tp1_list_of_values_temp_ArrayList = (ArrayList)tp1_List_of_Values_HashMap.get("listOfValues");
                        link_Instance.setTp1(tp1_temp_String);
                        linkForm.setTp1(tp1_temp_String);
                        request.setAttribute("TP1ShowValue", tp1_label_temp_String);
                        request.setAttribute("TP1ListOfValues", tp1_list_of_values_temp_ArrayList);
                        link_Instance.setOldtype(old_type_temp_String);

                        // type is looked up from its own stored value; oldtype is not involved in
                        // the lookup and keeps its stored value.
                        HashMap type_List_of_Values_HashMap = com.hp.ov.activator.cr.inventory.Link.typeListOfValuesByPrimaryKey(connection, type_temp_String);
                        type_temp_String = (String)type_List_of_Values_HashMap.get("value");
                        String type_label_temp_String = (String)type_List_of_Values_HashMap.get("label");
                        ArrayList type_list_of_values_temp_ArrayList = (ArrayList)type_List_of_Values_HashMap.get("listOfValues");
                        link_Instance.setType(type_temp_String);
                        linkForm.setType(type_temp_String);
                        request.setAttribute("TypeShowValue", type_label_temp_String);
                        request.setAttribute("TypeListOfValues", type_list_of_values_temp_ArrayList);
                        link_Instance.setAttach(attach_temp_boolean);

                        // Network lookup on the same open connection. An SQLException from any of
                        // these calls abandons the remaining lookups and ends in "failure".
                        HashMap network_List_of_Values_HashMap = com.hp.ov.activator.cr.inventory.Link.networkListOfValuesByPrimaryKey(connection, network_temp_String);
                        network_temp_String = (String)network_List_of_Values_HashMap.get("value");
                        String network_label_temp_String = (String)network_List_of_Values_HashMap.get("label");
                        ArrayList network_list_of_values_temp_ArrayList = (ArrayList)network_List_of_Values_HashMap.get("listOfValues");
                        link_Instance.setNetwork(network_temp_String);
                        linkForm.setNetwork(network_temp_String);
                        request.setAttribute("NetworkShowValue", network_label_temp_String);
                        request.setAttribute("NetworkListOfValues", network_list_of_values_temp_ArrayList);
                        link_Instance.setN2(n2_temp_String);

                        // The second endpoint's element and termination point (ne2, tp2) are
                        // resolved exactly like ne1 and tp1.
                        HashMap ne2_List_of_Values_HashMap = com.hp.ov.activator.cr.inventory.Link.ne2ListOfValuesByPrimaryKey(connection, ne2_temp_String);
                        ne2_temp_String = (String)ne2_List_of_Values_HashMap.get("value");
                        String ne2_label_temp_String = (String)ne2_List_of_Values_HashMap.get("label");
                        ArrayList ne2_list_of_values_temp_ArrayList = (ArrayList)ne2_List_of_Values_HashMap.get("listOfValues");
                        link_Instance.setNe2(ne2_temp_String);
                        linkForm.setNe2(ne2_temp_String);
                        request.setAttribute("NE2ShowValue", ne2_label_temp_String);
                        request.setAttribute("NE2ListOfValues", ne2_list_of_values_temp_ArrayList);

                        HashMap tp2_List_of_Values_HashMap = com.hp.ov.activator.cr.inventory.Link.tp2ListOfValuesByPrimaryKey(connection, tp2_temp_String);
                        tp2_temp_String = (String)tp2_List_of_Values_HashMap.get("value");
                        String tp2_label_temp_String = (String)tp2_List_of_Values_HashMap.get("label");
                        ArrayList tp2_list_of_values_temp_ArrayList = (ArrayList)tp2_List_of_Values_HashMap.get("listOfValues");
                        link_Instance.setTp2(tp2_temp_String);
                        linkForm.setTp2(tp2_temp_String);
                        request.setAttribute("TP2ShowValue", tp2_label_temp_String);
                        request.setAttribute("TP2ListOfValues", tp2_list_of_values_temp_ArrayList);
                        link_Instance.setPortmode(portmode_temp_String);

                        // roles is one string value here and goes through the same value, label
                        // and list lookup as the other fields.
                        HashMap roles_List_of_Values_HashMap = com.hp.ov.activator.cr.inventory.Link.rolesListOfValuesByPrimaryKey(connection, roles_temp_String);
                        roles_temp_String = (String)roles_List_of_Values_HashMap.get("value");
                        String roles_label_temp_String = (String)roles_List_of_Values_HashMap.get("label");
                        ArrayList roles_list_of_values_temp_ArrayList = (ArrayList)roles_List_of_Values_HashMap.get("listOfValues");
                        link_Instance.setRoles(roles_temp_String);
                        linkForm.setRoles(roles_temp_String);
                        request.setAttribute("RolesShowValue", roles_label_temp_String);
                        request.setAttribute("RolesListOfValues", roles_list_of_values_temp_ArrayList);
                        link_Instance.setNnmi_uuid(nnmi_uuid_temp_String);
                        link_Instance.setNnmi_id(nnmi_id_temp_String);
                        link_Instance.setNnmi_lastupdatedata(nnmi_lastupdatedata_temp_java_util_Date);
                        // Published only after every lookup has replaced its field, so the Link
                        // attribute carries the looked-up values rather than the raw stored ones.
                        request.setAttribute("Link", link_Instance);

                    }
                    
                }
                else
                {
                    forwardString = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                }

            }
            catch (SQLException sqlException)
            {
                // Any SQLException, from getConnection, the find or a lookup, lands here.
                // Attributes already set on the request by earlier lookups remain in place.
                forwardString = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // A null message becomes "null", and newlines are flattened to spaces, so "x\ny"
                // is stored as "x y".
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlException.getMessage()).replace('\n', ' '));
            }
            finally
            {
                try
                {
                    // Close failures are swallowed so they cannot override the forward chosen
                    // above.
                    if (connection!=null)
                        connection.close();    // close db connection
                }
                catch (Exception exception) {
                
                }
            }

            return actionMapping.findForward(forwardString);
        }
        /* User session is invalid */
        else
        {
            // No "user" attribute in the session: the datasource and record are never touched.
            return actionMapping.findForward("nullSession");
        }
    }
}
