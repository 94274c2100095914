/*
 * Loads one interface, keyed by its termination point id, and prepares it for a view form with
 * several dropdowns. It takes over ViewFormTerminationPointAction's entry point completely and
 * never calls the parent's execute. After the session and datasource checks it fetches the record
 * and reads every field into locals. It writes the fields back, except that NE_Id, EC_Id, ParentIf
 * and States each pass through their own lookup. Each lookup supplies the stored value, a display
 * label and an option list, which go to the record, the form and the request. The connection is
 * closed in finally on every path that opened it.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Interface;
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

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Extends the termination point view action but overrides execute entirely, so none of the
 * parent's request handling runs here.
 */
public class ViewFormInterfaceAction extends ViewFormTerminationPointAction implements InterfaceConstants {

    public ViewFormInterfaceAction() {
    }

    @Override
    public ActionForward execute(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response
    ) throws IOException, ServletException {

        // Without a session "user" attribute, no lookup happens and "nullSession" is returned.
        if(request.getSession() != null && request.getSession().getAttribute("user") != null) {
            // Defaults to "failure"; only a fully populated record sets "success".
            String result = "failure";
            Connection con = null;
            try {
                InterfaceForm interfaceForm = (InterfaceForm) form;
                getResources(request);
                Interface interfaceObject = null;

                // An empty or missing datasource parameter returns "failure" before a connection
                // exists.
                String datasource = request.getParameter("datasource");
                if (datasource == null || datasource.equals("")) {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward("failure");
                }
                // When the name does not resolve to a DataSource, the else branch sets the
                // "not_found_in_session" message key.
                DataSource ds = InventoryTreeServlet.getDatasource(datasource);
                if (ds != null) {
                    con = ds.getConnection();

                    // get the primary key
                    String _primaryKey_TerminationPointId;
                    // The key is read from the "TerminationPointId" request attribute when it is
                    // non-empty; otherwise it comes from interfaceForm.getTerminationpointid().
                    Object obj = request.getAttribute("TerminationPointId");
                    if (obj == null || obj.equals(""))
                        _primaryKey_TerminationPointId = interfaceForm.getTerminationpointid();
                    else
                        _primaryKey_TerminationPointId = (String) obj;


                    // get the element
                    interfaceObject = Interface.findByPrimaryKey(con, _primaryKey_TerminationPointId);

                    // i haven't found the element
                    if (null == interfaceObject) {
                        // Returning "not-found" here still runs finally, closing the connection.
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                        return mapping.findForward("not-found");
                    } else {

                        // initialize the primitive data type values getted from database
                        String TerminationPointId = interfaceObject.getTerminationpointid();
                        // All values are captured before any setter runs, so the later lookups use
                        // the values originally read from the database, whatever order the setters
                        // run in.
                        String Name = interfaceObject.getName();
                        // NE_Id, EC_Id, ParentIf and States are used only as lookup keys; the
                        // record gets each lookup's "value" in place of the raw field.
                        String NE_Id = interfaceObject.getNe_id();
                        String EC_Id = interfaceObject.getEc_id();
                        String State = interfaceObject.getState();
                        String Type = interfaceObject.getType();
                        String ParentIf = interfaceObject.getParentif();
                        String IpAddr = interfaceObject.getIpaddr();
                        String SubType = interfaceObject.getSubtype();
                        String Encapsulation = interfaceObject.getEncapsulation();
                        String Description = interfaceObject.getDescription();
                        String IfIndex = interfaceObject.getIfindex();
                        String ActivationState = interfaceObject.getActivationstate();
                        String OriginalActivationState = interfaceObject.getOriginalactivationstate();
                        String UsageState = interfaceObject.getUsagestate();
                        String Vlanid = interfaceObject.getVlanid();
                        String Vlanmode = interfaceObject.getVlanmode();
                        String Dlci = interfaceObject.getDlci();
                        String Timeslots = interfaceObject.getTimeslots();
                        String NumberOfSlots = interfaceObject.getNumberofslots();
                        String Bandwidth = interfaceObject.getBandwidth();
                        String LmiType = interfaceObject.getLmitype();
                        String IntfType = interfaceObject.getIntftype();
                        String BundleKey = interfaceObject.getBundlekey();
                        String BundleId = interfaceObject.getBundleid();
                        String Nnmi_Uuid = interfaceObject.getNnmi_uuid();
                        String Nnmi_Id = interfaceObject.getNnmi_id();
                        // The last update time is read as a Date and later passed back through the
                        // Date form of setNnmi_lastupdate.
                        Date Nnmi_lastupdate = interfaceObject.getNnmi_lastupdate_as_date();
                        String States = interfaceObject.getStates();

                        // reset the primary key
                        interfaceObject.setTerminationpointid(TerminationPointId);

                        // reset the primitive data type values
                        interfaceObject.setName(Name);

                        // prepares the attributes for the front end javascript dropdown lists
                        HashMap ne_idListOfValuesMap = Interface.ne_idListOfValuesByPrimaryKey(con, NE_Id);
                        // Each lookup map holds "value" for the stored key, "label" for the text
                        // shown and "listOfValues" for the dropdown options.
                        String NE_IdValue = (String) ne_idListOfValuesMap.get("value");
                        String NE_IdShowValue = (String) ne_idListOfValuesMap.get("label");
                        ArrayList NE_IdListOfValues = (ArrayList) ne_idListOfValuesMap.get("listOfValues");

                        // reset the properties with the right values for the right size
                        interfaceObject.setNe_id(NE_IdValue);
                        // The form receives the same value as the record, so a form posted back
                        // from the page starts from the stored element.
                        interfaceForm.setNe_id(NE_IdValue);

                        // set the ShowValue and be sure the correct list of values are filled
                        request.setAttribute("NE_IdShowValue", NE_IdShowValue);
                        // Each dropdown's attribute names follow the pattern field plus
                        // "ShowValue" or "ListOfValues"; the page reads them by these exact names.
                        request.setAttribute("NE_IdListOfValues", NE_IdListOfValues);

                        // prepares the attributes for the front end javascript dropdown lists
                        HashMap ec_idListOfValuesMap = Interface.ec_idListOfValuesByPrimaryKey(con, EC_Id);
                        // The same value, label and list pattern is repeated for EC_Id,
                        // independent of the NE_Id result.
                        String EC_IdValue = (String) ec_idListOfValuesMap.get("value");
                        String EC_IdShowValue = (String) ec_idListOfValuesMap.get("label");
                        ArrayList EC_IdListOfValues = (ArrayList) ec_idListOfValuesMap.get("listOfValues");

                        // reset the properties with the right values for the right size
                        interfaceObject.setEc_id(EC_IdValue);
                        interfaceForm.setEc_id(EC_IdValue);

                        // set the ShowValue and be sure the correct list of values are filled
                        request.setAttribute("EC_IdShowValue", EC_IdShowValue);
                        request.setAttribute("EC_IdListOfValues", EC_IdListOfValues);

                        // reset the primitive data type values
                        interfaceObject.setState(State);
                        // State and Type are plain values with no lookup and are written back as
                        // read.
                        interfaceObject.setType(Type);

                        // prepares the attributes for the front end javascript dropdown lists
                        HashMap parentifListOfValuesMap = Interface.parentifListOfValuesByPrimaryKey(con, ParentIf);
                        // ParentIf is resolved through its own lookup, so the page can present a
                        // choice of parent.
                        String ParentIfValue = (String) parentifListOfValuesMap.get("value");
                        String ParentIfShowValue = (String) parentifListOfValuesMap.get("label");
                        ArrayList ParentIfListOfValues = (ArrayList) parentifListOfValuesMap.get("listOfValues");

                        // reset the properties with the right values for the right size
                        interfaceObject.setParentif(ParentIfValue);
                        interfaceForm.setParentif(ParentIfValue);

                        // set the ShowValue and be sure the correct list of values are filled
                        request.setAttribute("ParentIfShowValue", ParentIfShowValue);
                        request.setAttribute("ParentIfListOfValues", ParentIfListOfValues);



                        // reset the primitive data type values
                        interfaceObject.setIpaddr(IpAddr);
                        interfaceObject.setSubtype(SubType);
                        interfaceObject.setEncapsulation(Encapsulation);
                        interfaceObject.setDescription(Description);
                        interfaceObject.setIfindex(IfIndex);
                        interfaceObject.setActivationstate(ActivationState);
                        interfaceObject.setOriginalactivationstate(OriginalActivationState);
                        interfaceObject.setUsagestate(UsageState);
                        interfaceObject.setVlanid(Vlanid);
                        interfaceObject.setVlanmode(Vlanmode);
                        interfaceObject.setDlci(Dlci);
                        interfaceObject.setTimeslots(Timeslots);
                        interfaceObject.setNumberofslots(NumberOfSlots);
                        interfaceObject.setBandwidth(Bandwidth);
                        interfaceObject.setLmitype(LmiType);
                        interfaceObject.setIntftype(IntfType);
                        interfaceObject.setBundlekey(BundleKey);
                        interfaceObject.setBundleid(BundleId);
                        interfaceObject.setNnmi_uuid(Nnmi_Uuid);
                        interfaceObject.setNnmi_id(Nnmi_Id);
                        // Uses the Date captured earlier, not a string form of the timestamp.
                        interfaceObject.setNnmi_lastupdate(Nnmi_lastupdate);

                        // prepares the attributes for the front end javascript dropdown lists
                        HashMap statesListOfValuesMap = Interface.statesListOfValuesByPrimaryKey(con, States);
                        // States is the last lookup; its value replaces the raw States field on
                        // both the record and the form.
                        String StatesValue = (String) statesListOfValuesMap.get("value");
                        String StatesShowValue = (String) statesListOfValuesMap.get("label");
                        ArrayList StatesListOfValues = (ArrayList) statesListOfValuesMap.get("listOfValues");

                        // reset the properties with the right values for the right size
                        interfaceObject.setStates(StatesValue);
                        interfaceForm.setStates(StatesValue);

                        // set the ShowValue and be sure the correct list of values are filled
                        request.setAttribute("StatesShowValue", StatesShowValue);
                        request.setAttribute("StatesListOfValues", StatesListOfValues);


                        // The page reads the fully populated record under the attribute name
                        // "Interface".
                        request.setAttribute("Interface", interfaceObject);
                        result = "success";
                    }
                } else {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    result = "failure";
                }
            } catch (SQLException sqlException) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // String.valueOf turns a null message into "null"; newlines are replaced with
                // spaces to keep one line.
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlException.getMessage()).replace('\n', ' '));
                result = "failure";
            } finally {
                // Exceptions from close are ignored so they cannot change the forward already
                // chosen.
                try {
                    if (con != null) {
                        con.close();
                    }
                } catch (Exception ex) {}
            }

            return mapping.findForward(result);
        }
        // Reached only when the session has no user.
        return mapping.findForward("nullSession");
    }
}
