/*
 * Loads one access-link record by key, lays the values submitted in its edit form over it, and
 * hands the merged record to the update page. After the user check and the parent action, a named
 * data source gives a connection. The record is read and hashed, and its fields are merged with
 * the form and written back into both objects. Text fields follow a non-empty-wins rule, the
 * attach flag is parsed from form text, and the last-update date is kept from the record and
 * formatted for display. The result goes into the request and session under "AccessLink", and an
 * opened connection is always closed.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.inventory.CRModel.UpdateFormLinkAction;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.AccessLink;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Update-form action for access links, built on the link action's execute for shared setup.
 */
public class UpdateFormAccessLinkAction extends UpdateFormLinkAction implements AccessLinkConstants {
  /**
   * Returns the forward named "nullSession", "failure", "not-found" or "success"; error paths set
   * ERROR_ACTION and ERROR_MESSAGE for the error page.
   */
  @Override
  public ActionForward execute(ActionMapping accesslinkMapping, ActionForm accesslinkForm, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException {
    // Without a session holding a "user" attribute, the action stops before the parent action or
    // any database work.
    if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null))
      return (accesslinkMapping.findForward("nullSession"));

    // The pattern gives day, month and four-digit year, then 24-hour time with seconds; it is used
    // only for the form copy of the last-update date.
    SimpleDateFormat sf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
    AccessLink theAccessLink = null;
    String pk = null;

    String goToPage = "failure";
    Connection conn = null;
    // The parent's forward is discarded; this method alone decides where the request goes.
    super.execute(accesslinkMapping, accesslinkForm, request, response);
    try {
      // A form of any other type throws ClassCastException here, outside what the SQLException
      // handler catches.
      final AccessLinkForm submittedAccessLinkForm = (AccessLinkForm) accesslinkForm;

      getResources(request);

      // A missing or empty data source name returns at once, before any connection is opened.
      String datasource = request.getParameter("datasource");
      if (datasource == null || datasource.equals("")) {
        goToPage = "failure";
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
        return accesslinkMapping.findForward(goToPage);
      }
      DataSource ds = InventoryTreeServlet.getDatasource(datasource);
      if (ds != null) {
        conn = ds.getConnection();

        // "_pk_" takes priority; the form's link id is used only when that parameter is absent or
        // empty.
        pk = request.getParameter("_pk_");
        if (pk == null || pk.equals(""))
          pk = submittedAccessLinkForm.getLinkid();

        
        theAccessLink = AccessLink.findByPrimaryKey(conn, pk);
        // The hash reflects the record as stored, before the merge below, and is computed even if
        // the lookup returned null.
        int hashCode = ActivatorUtils.calculateHashValue(theAccessLink);

        request.setAttribute("__HASH_CODE", String.valueOf(hashCode));

        // Returning here after the connection was opened is covered by the finally block, which
        // closes it.
        if (theAccessLink == null) {
          goToPage = "not-found";
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
          return accesslinkMapping.findForward(goToPage);
        }
      // Stored values are the defaults that the form may override.
      String linkid=theAccessLink.getLinkid();
	String name=theAccessLink.getName();
	String n1=theAccessLink.getN1();
	String ne1=theAccessLink.getNe1();
	String tp1=theAccessLink.getTp1();
	String n2=theAccessLink.getN2();
	String ne2=theAccessLink.getNe2();
	String tp2=theAccessLink.getTp2();
	String type=theAccessLink.getType();
	String attachmentid=theAccessLink.getAttachmentid();
	// attach is a primitive boolean, so unlike the text fields it can never be null.
	boolean attach=theAccessLink.getAttach();
	String portmode=theAccessLink.getPortmode();
	String network=theAccessLink.getNetwork();
	String roles=theAccessLink.getRoles();
	String oldtype=theAccessLink.getOldtype();
	String nnmi_uuid=theAccessLink.getNnmi_uuid();
	String nnmi_id=theAccessLink.getNnmi_id();
	// The date is read as a Date and is never overridden by the form below; the stored value is
	// always the one kept.
	Date nnmi_lastupdatedata=theAccessLink.getNnmi_lastupdatedata_as_date();
// A form value replaces the stored one only when it is neither null nor empty, so an empty field
// cannot clear a stored value. An exception from a getter is swallowed and keeps the stored value.
try{if(submittedAccessLinkForm.getLinkid()!=null && !submittedAccessLinkForm.getLinkid().equals(""))
linkid=submittedAccessLinkForm.getLinkid();
} catch(Exception e){}
try{if(submittedAccessLinkForm.getName()!=null && !submittedAccessLinkForm.getName().equals(""))
name=submittedAccessLinkForm.getName();
} catch(Exception e){}
try{if(submittedAccessLinkForm.getN1()!=null && !submittedAccessLinkForm.getN1().equals(""))
n1=submittedAccessLinkForm.getN1();
} catch(Exception e){}
try{if(submittedAccessLinkForm.getNe1()!=null && !submittedAccessLinkForm.getNe1().equals(""))
ne1=submittedAccessLinkForm.getNe1();
} catch(Exception e){}
try{if(submittedAccessLinkForm.getTp1()!=null && !submittedAccessLinkForm.getTp1().equals(""))
tp1=submittedAccessLinkForm.getTp1();
} catch(Exception e){}
try{if(submittedAccessLinkForm.getN2()!=null && !submittedAccessLinkForm.getN2().equals(""))
n2=submittedAccessLinkForm.getN2();
} catch(Exception e){}
try{if(submittedAccessLinkForm.getNe2()!=null && !submittedAccessLinkForm.getNe2().equals(""))
ne2=submittedAccessLinkForm.getNe2();
} catch(Exception e){}
try{if(submittedAccessLinkForm.getTp2()!=null && !submittedAccessLinkForm.getTp2().equals(""))
tp2=submittedAccessLinkForm.getTp2();
} catch(Exception e){}
try{if(submittedAccessLinkForm.getType()!=null && !submittedAccessLinkForm.getType().equals(""))
type=submittedAccessLinkForm.getType();
} catch(Exception e){}
try{if(submittedAccessLinkForm.getAttachmentid()!=null && !submittedAccessLinkForm.getAttachmentid().equals(""))
attachmentid=submittedAccessLinkForm.getAttachmentid();
} catch(Exception e){}
// Any non-null form text is parsed, including empty text: "true" in any letter case gives true,
// and anything else, such as "yes" or "", gives false. So unlike the text fields, an empty attach
// value does replace the stored flag.
try{if(submittedAccessLinkForm.getAttach()!=null)
attach=new Boolean(submittedAccessLinkForm.getAttach()).booleanValue();
} catch(Exception e){}
try{if(submittedAccessLinkForm.getPortmode()!=null && !submittedAccessLinkForm.getPortmode().equals(""))
portmode=submittedAccessLinkForm.getPortmode();
} catch(Exception e){}
try{if(submittedAccessLinkForm.getNetwork()!=null && !submittedAccessLinkForm.getNetwork().equals(""))
network=submittedAccessLinkForm.getNetwork();
} catch(Exception e){}
try{if(submittedAccessLinkForm.getRoles()!=null && !submittedAccessLinkForm.getRoles().equals(""))
roles=submittedAccessLinkForm.getRoles();
} catch(Exception e){}
try{if(submittedAccessLinkForm.getOldtype()!=null && !submittedAccessLinkForm.getOldtype().equals(""))
oldtype=submittedAccessLinkForm.getOldtype();
} catch(Exception e){}
try{if(submittedAccessLinkForm.getNnmi_uuid()!=null && !submittedAccessLinkForm.getNnmi_uuid().equals(""))
nnmi_uuid=submittedAccessLinkForm.getNnmi_uuid();
} catch(Exception e){}
try{if(submittedAccessLinkForm.getNnmi_id()!=null && !submittedAccessLinkForm.getNnmi_id().equals(""))
nnmi_id=submittedAccessLinkForm.getNnmi_id();
} catch(Exception e){}
// Each merged value goes to both the record and the form, so the page shows what the record now
// holds.
theAccessLink.setLinkid(linkid);
// The null branch keeps null as null; "" + null would produce the text "null".
if(linkid!=null)
submittedAccessLinkForm.setLinkid("" +linkid);
else
submittedAccessLinkForm.setLinkid(null);
theAccessLink.setName(name);
if(name!=null)
submittedAccessLinkForm.setName("" +name);
else
submittedAccessLinkForm.setName(null);
theAccessLink.setN1(n1);
if(n1!=null)
submittedAccessLinkForm.setN1("" +n1);
else
submittedAccessLinkForm.setN1(null);
theAccessLink.setNe1(ne1);
if(ne1!=null)
submittedAccessLinkForm.setNe1("" +ne1);
else
submittedAccessLinkForm.setNe1(null);
theAccessLink.setTp1(tp1);
if(tp1!=null)
submittedAccessLinkForm.setTp1("" +tp1);
else
submittedAccessLinkForm.setTp1(null);
theAccessLink.setN2(n2);
if(n2!=null)
submittedAccessLinkForm.setN2("" +n2);
else
submittedAccessLinkForm.setN2(null);
theAccessLink.setNe2(ne2);
if(ne2!=null)
submittedAccessLinkForm.setNe2("" +ne2);
else
submittedAccessLinkForm.setNe2(null);
theAccessLink.setTp2(tp2);
if(tp2!=null)
submittedAccessLinkForm.setTp2("" +tp2);
else
submittedAccessLinkForm.setTp2(null);
theAccessLink.setType(type);
if(type!=null)
submittedAccessLinkForm.setType("" +type);
else
submittedAccessLinkForm.setType(null);
theAccessLink.setAttachmentid(attachmentid);
if(attachmentid!=null)
submittedAccessLinkForm.setAttachmentid("" +attachmentid);
else
submittedAccessLinkForm.setAttachmentid(null);
// The flag is copied without a null test, so the form always receives "true" or "false".
theAccessLink.setAttach(attach);
submittedAccessLinkForm.setAttach("" +attach);
theAccessLink.setPortmode(portmode);
if(portmode!=null)
submittedAccessLinkForm.setPortmode("" +portmode);
else
submittedAccessLinkForm.setPortmode(null);
theAccessLink.setNetwork(network);
if(network!=null)
submittedAccessLinkForm.setNetwork("" +network);
else
submittedAccessLinkForm.setNetwork(null);
theAccessLink.setRoles(roles);
if(roles!=null)
submittedAccessLinkForm.setRoles("" +roles);
else
submittedAccessLinkForm.setRoles(null);
theAccessLink.setOldtype(oldtype);
if(oldtype!=null)
submittedAccessLinkForm.setOldtype("" +oldtype);
else
submittedAccessLinkForm.setOldtype(null);
theAccessLink.setNnmi_uuid(nnmi_uuid);
if(nnmi_uuid!=null)
submittedAccessLinkForm.setNnmi_uuid("" +nnmi_uuid);
else
submittedAccessLinkForm.setNnmi_uuid(null);
theAccessLink.setNnmi_id(nnmi_id);
if(nnmi_id!=null)
submittedAccessLinkForm.setNnmi_id("" +nnmi_id);
else
submittedAccessLinkForm.setNnmi_id(null);
// The stored date is set back on the record unchanged.
theAccessLink.setNnmi_lastupdatedata(nnmi_lastupdatedata);
// The date is written with sf. A null date becomes empty text rather than null, unlike the other
// fields; form.jsp shows the item's date as the screens write it, empty for none.
submittedAccessLinkForm.setNnmi_lastupdatedata(nnmi_lastupdatedata != null ? sf.format(nnmi_lastupdatedata) : "");

        // Nothing is saved to the database here; the merged record is only published in the
        // request and in the session.
        request.setAttribute("AccessLink", theAccessLink);
        request.getSession().setAttribute("AccessLink", theAccessLink);
        goToPage = "success";
      }
      else {
        // A name that did not resolve to a data source ends here, with no connection opened.
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
        goToPage = "failure";
      }
    }
    catch (SQLException e) {
      // A null message becomes the text "null", and newlines are replaced by spaces to keep it on
      // one line.
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
      request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
      goToPage = "failure";
    }
    finally {
      // Close failures are ignored so that they cannot change the forward already chosen.
      try {
        if(conn != null) {
          conn.close();
        }
      }
      catch(Exception ee) {
      }
    }

    // Reached on success, when the data source is missing and after an SQL error.
    return accesslinkMapping.findForward(goToPage);
  }
}
