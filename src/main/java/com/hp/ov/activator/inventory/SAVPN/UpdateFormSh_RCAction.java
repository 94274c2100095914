/*
 * Prepares an edit form for one Sh_RC record. It first requires a "user" attribute in the session,
 * then resolves the datasource named by the "datasource" request parameter and loads the record by
 * the "_pk_" parameter, or by the form's rcname when that parameter is absent. The form's
 * non-empty fields are merged over the stored values, and the result is written both into the
 * loaded object and back into the form bean. The object is then placed in the request and the
 * session under "Sh_RC", and the action forwards to "success"; every other path sets error
 * attributes and forwards to "nullSession", "not-found" or "failure".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_RC;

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

public class UpdateFormSh_RCAction extends Action implements Sh_RCConstants{
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException, ParseException{

        // With no user in the session the action stops here, before any database work.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
           return mapping.findForward("nullSession");
        }

        // forward target name
        String target = "failure";

        Connection conn = null;
        DataSource datasource = null;
        String ds = null;
        String _pk_ = null;

        // An explicit "_pk_" parameter wins over the form's rcname field.
        _pk_ = request.getParameter("_pk_");

        try {
            Sh_RCForm formBean = (Sh_RCForm) form;
            Sh_RC _o_ = null;
            getResources(request);

            ds = request.getParameter("datasource");
            // This returns before a connection is opened, so the finally block finds conn null and
            // has nothing to close.
            if(ds == null || ds.equals(""))
            {
               target = "failure";
               request.setAttribute("ERROR_ACTION", request.getRequestURI());
               request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
               return mapping.findForward(target);
            }
            // An unknown datasource name gives null here, which falls through to the else branch
            // near the end of the try block.
            datasource =  InventoryTreeServlet.getDatasource(ds);
            if (datasource != null) {

                conn = datasource.getConnection();

                // For example, with no "_pk_" parameter and a form rcname of "RC1", the record is
                // looked up under the key "RC1".
                if ((_pk_ == null) || (_pk_.equals(""))) {
                    _pk_ = formBean.getRcname();
                }

                _o_ = Sh_RC.findByPrimaryKey(conn, _pk_);
                //store the hash code of the loaded record in the request
                request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(_o_)));
                if (_o_ == null) {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return mapping.findForward("not-found");
                }

                // These locals start from the stored values, and each is overwritten below only by
                // a usable form value.
                String __rcname = _o_.getRcname();
                String __l3vpnid = _o_.getL3vpnid();
                String __rtexport = _o_.getRtexport();
                String __rtimport = _o_.getRtimport();
                String __type = _o_.getType();
                String __marker = _o_.getMarker();
                String __uploadstatus = _o_.getUploadstatus();
                String __dbprimarykey = _o_.getDbprimarykey();


                // A form value replaces the stored one only when it is non-null and non-empty, so
                // a field cannot be blanked through this path. For example, stored type "A" with
                // form type "" stays "A", while form type "B" becomes "B". The empty catch keeps
                // the stored value if a getter throws.
                try { 
                    __rcname = (formBean.getRcname() == null || formBean.getRcname().equals("")) ? __rcname : formBean.getRcname();
                } catch (Exception e) {} 

                try { 
                    __l3vpnid = (formBean.getL3vpnid() == null || formBean.getL3vpnid().equals("")) ? __l3vpnid : formBean.getL3vpnid();
                } catch (Exception e) {} 

                try { 
                    __rtexport = (formBean.getRtexport() == null || formBean.getRtexport().equals("")) ? __rtexport : formBean.getRtexport();
                } catch (Exception e) {} 

                try { 
                    __rtimport = (formBean.getRtimport() == null || formBean.getRtimport().equals("")) ? __rtimport : formBean.getRtimport();
                } catch (Exception e) {} 

                try { 
                    __type = (formBean.getType() == null || formBean.getType().equals("")) ? __type : formBean.getType();
                } catch (Exception e) {} 

                try { 
                    __marker = (formBean.getMarker() == null || formBean.getMarker().equals("")) ? __marker : formBean.getMarker();
                } catch (Exception e) {} 

                try { 
                    __uploadstatus = (formBean.getUploadstatus() == null || formBean.getUploadstatus().equals("")) ? __uploadstatus : formBean.getUploadstatus();
                } catch (Exception e) {} 

                try { 
                    __dbprimarykey = (formBean.getDbprimarykey() == null || formBean.getDbprimarykey().equals("")) ? __dbprimarykey : formBean.getDbprimarykey();
                } catch (Exception e) {} 

                // Each merged value goes into both the object and the form so the page shows the
                // merged state. The null branch is needed because "" + null would produce the text
                // "null".
                _o_.setRcname(__rcname);
                if (__rcname != null) {
                   formBean.setRcname("" + __rcname);
                } else {
                   formBean.setRcname(null);
                }

                _o_.setL3vpnid(__l3vpnid);
                if (__l3vpnid != null) {
                   formBean.setL3vpnid("" + __l3vpnid);
                } else {
                   formBean.setL3vpnid(null);
                }

                _o_.setRtexport(__rtexport);
                if (__rtexport != null) {
                   formBean.setRtexport("" + __rtexport);
                } else {
                   formBean.setRtexport(null);
                }

                _o_.setRtimport(__rtimport);
                if (__rtimport != null) {
                   formBean.setRtimport("" + __rtimport);
                } else {
                   formBean.setRtimport(null);
                }

                _o_.setType(__type);
                if (__type != null) {
                   formBean.setType("" + __type);
                } else {
                   formBean.setType(null);
                }

                _o_.setMarker(__marker);
                if (__marker != null) {
                   formBean.setMarker("" + __marker);
                } else {
                   formBean.setMarker(null);
                }

                _o_.setUploadstatus(__uploadstatus);
                if (__uploadstatus != null) {
                   formBean.setUploadstatus("" + __uploadstatus);
                } else {
                   formBean.setUploadstatus(null);
                }

                // The dbprimarykey field is copied like the other fields, so a non-empty form
                // value also replaces the stored key field on the object.
                _o_.setDbprimarykey(__dbprimarykey);
                if (__dbprimarykey != null) {
                   formBean.setDbprimarykey("" + __dbprimarykey);
                } else {
                   formBean.setDbprimarykey(null);
                }


                // The session copy lets the record outlive this request, while the request copy
                // serves the page rendered by this forward.
                request.setAttribute("Sh_RC",_o_);
                request.getSession().setAttribute("Sh_RC",_o_);
                target = "success";

            } else {
                   request.setAttribute("ERROR_ACTION", request.getRequestURI());
                   request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            }

        } catch (SQLException sqle) {
           // Reached when getConnection or findByPrimaryKey throws. String.valueOf turns a null
           // message into "null", and newlines become spaces so the message stays on one line.
           target = "failure";
           request.setAttribute("ERROR_ACTION", request.getRequestURI());
           request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
           request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
        } finally {

            // This closes the connection on every exit after it was opened, including the early
            // "not-found" return. Any failure to close is ignored.
            try{ if (conn != null) conn.close(); } catch (Exception _ignored_) {}

        }

    return mapping.findForward(target);
    }
}
