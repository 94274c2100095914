/*
 * Prepares the update screen for one network element. It loads the stored row by key, lets any
 * non-empty value in the submitted form replace the stored one, and copies the merged values back
 * into both the business object and the form. execute requires a logged-in session and a named
 * datasource, and closes any connection it opened in its finally block. The two stored passwords
 * are replaced by star strings of the same length through countStars, while their raw values are
 * kept in separate "Current" properties. Decryption problems are reported through
 * handleDecryptException as request attributes, and the merged object is published under one key
 * in the request and the session before the success forward.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_NetworkElement;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.util.EncryptDecryptCore;
import com.hp.ov.activator.util.EncryptDecryptException;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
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

public class UpdateFormDL_NetworkElementAction extends Action
        implements DL_NetworkElementConstants
{
    /**
     * Picks one of the forwards "nullSession", "failure", "not-found" or "success". "failure"
     * covers a missing datasource name, an unknown datasource and any SQLException, and each sets
     * ERROR_ACTION and ERROR_MESSAGE on the request. An IOException from countStars is not caught
     * here; it leaves the method once finally has closed the connection.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException
    {
        // Without a session holding a "user" attribute nothing is loaded, and the "nullSession"
        // forward is returned.
        if(request.getSession() != null && request.getSession().getAttribute("user") != null)
        {
            String result = "failure";
            Connection connection = null;
            // Used only to render the element's last-update date for the form: two-digit day and
            // month, four-digit year, then 24-hour time.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            // The request parameter takes precedence; the form's nnmi_id is only used below when
            // this is null or empty.
            String _pk_ = request.getParameter("_pk_");
            try
            {
                DL_NetworkElementForm targetForm = (DL_NetworkElementForm)form;
                getResources(request);
                String datasource = request.getParameter("datasource");
                // This return happens before any connection is opened, so the finally block has
                // nothing to close.
                if (datasource == null || datasource.equals(""))
                {
                    result = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

                    return mapping.findForward(result);
                }

                // A null result means the name is unknown, and leads to the failure branch further
                // down without touching the database.
                DataSource ds = InventoryTreeServlet.getDatasource(datasource);
                if (ds != null)
                {
                    connection = ds.getConnection();
                    if (_pk_ == null || _pk_.equals(""))
                        _pk_ = targetForm.getNnmi_id();
                    
                    DL_NetworkElement targetBO = null;
            
                    // A null result means no row has this key, and is handled by the not-found
                    // branch.
                    targetBO = DL_NetworkElement.findByPrimaryKey(connection, _pk_);
                    
                    // Computed from the object as loaded, before any form value or star mask is
                    // applied, so it reflects the stored row. It is set even when the lookup
                    // returned null.
                    request.setAttribute("__HASH_CODE",String.valueOf(ActivatorUtils.calculateHashValue(targetBO)) );
                    
                    if(targetBO != null)
                    {
                        // Each field gets a previous/current pair, both set from the stored value.
                        // The empty-string initialisers are overwritten at once, and the pair lets
                        // the overlay below fall back to the stored value.
                        String previousNnmi_id = "";
                        String nnmi_id = previousNnmi_id = targetBO.getNnmi_id();

                        String previousNetwork = "";
                        String network = previousNetwork = targetBO.getNetwork();

                        String previousName = "";
                        String name = previousName = targetBO.getName();

                        String previousDescription = "";
                        String description = previousDescription = targetBO.getDescription();

                        String previousLocation = "";
                        String location = previousLocation = targetBO.getLocation();

                        String previousIp = "";
                        String ip = previousIp = targetBO.getIp();

                        String previousManagement_ip = "";
                        String management_ip = previousManagement_ip = targetBO.getManagement_ip();

                        String previousManagementinterface = "";
                        String managementinterface = previousManagementinterface = targetBO.getManagementinterface();

                        // The boolean pairs need no initialiser because the chained assignment
                        // gives both a value.
                        boolean previousPwpolicyenabled;
                        boolean pwpolicyenabled = previousPwpolicyenabled = targetBO.getPwpolicyenabled();

                        String previousPwpolicy = "";
                        String pwpolicy = previousPwpolicy = targetBO.getPwpolicy();

                        boolean previousUsernameenabled;
                        boolean usernameenabled = previousUsernameenabled = targetBO.getUsernameenabled();

                        String previousUsername = "";
                        String username = previousUsername = targetBO.getUsername();
                               

                        // Order matters here. The raw stored password must be copied to
                        // PasswordCurrent before setPassword replaces it with stars, because
                        // afterwards getPassword returns only the mask.
                        targetBO.setPasswordCurrent(targetBO.getPassword());
                        // countStars returns one star per decrypted character, or an empty string
                        // when the value is null or cannot be decrypted.
                        targetBO.setPassword(countStars(request, targetBO,"Password", targetBO.getPassword()));
                        String previousPassword = "";
                        // From here on, the stored password used as fallback is the star mask, not
                        // the raw value.
                        String password = previousPassword = targetBO.getPassword();
                        
                        // Same order as for the password. The field name "EnablePassword" must
                        // match setEnablePasswordCurrent exactly, since countStars builds that
                        // setter name by reflection.
                        targetBO.setEnablePasswordCurrent(targetBO.getEnablepassword());
                        targetBO.setEnablepassword(countStars(request, targetBO,"EnablePassword", targetBO.getEnablepassword()));
                        String previousEnablepassword ="";
                        String enablepassword = previousEnablepassword = targetBO.getEnablepassword();

                        String previousVendor = "";
                        String vendor = previousVendor = targetBO.getVendor();

                        String previousOsversiongroup = "";
                        String osversiongroup = previousOsversiongroup = targetBO.getOsversiongroup();

                        String previousOsversion = "";
                        String osversion = previousOsversion = targetBO.getOsversion();

                        String previousElementtypegroup = "";
                        String elementtypegroup = previousElementtypegroup = targetBO.getElementtypegroup();

                        String previousElementtype = "";
                        String elementtype = previousElementtype = targetBO.getElementtype();

                        String previousSerialnumber = "";
                        String serialnumber = previousSerialnumber = targetBO.getSerialnumber();

                        String previousRole = "";
                        String role = previousRole = targetBO.getRole();

                        String previousAdminstate = "";
                        String adminstate = previousAdminstate = targetBO.getAdminstate();

                        String previousLifecyclestate = "";
                        String lifecyclestate = previousLifecyclestate = targetBO.getLifecyclestate();

                        String previousRocommunity = "";
                        String rocommunity = previousRocommunity = targetBO.getRocommunity();

                        String previousRwcommunity = "";
                        String rwcommunity = previousRwcommunity = targetBO.getRwcommunity();

                        String previousNnmi_uuid = "";
                        String nnmi_uuid = previousNnmi_uuid = targetBO.getNnmi_uuid();

                        // The last-update date has no overlay step and is never taken from the
                        // submitted form.
                        Date nnmi_lastupdate_as_date = targetBO.getNnmi_lastupdate_as_date();

                        String previousStatename = "";
                        String statename = previousStatename = targetBO.getStatename();

                        // A form value wins only when it is non-null and non-empty. Otherwise, or
                        // if the getter throws, the stored value stays; for example, a blank name
                        // in the form keeps the stored name.
                        try{ nnmi_id = (targetForm.getNnmi_id() != null && !targetForm.getNnmi_id().equals("") ? targetForm.getNnmi_id() : previousNnmi_id);
                        }catch(Exception e){
                        }

                        try{ network = (targetForm.getNetwork() != null && !targetForm.getNetwork().equals("") ? targetForm.getNetwork() : previousNetwork);
                        }catch(Exception e){
                        }

                        try{ name = (targetForm.getName() != null && !targetForm.getName().equals("") ? targetForm.getName() : previousName);
                        }catch(Exception e){
                        }

                        try{ description = (targetForm.getDescription() != null && !targetForm.getDescription().equals("") ? targetForm.getDescription() : previousDescription);
                        }catch(Exception e){
                        }

                        try{ location = (targetForm.getLocation() != null && !targetForm.getLocation().equals("") ? targetForm.getLocation() : previousLocation);
                        }catch(Exception e){
                        }

                        try{ ip = (targetForm.getIp() != null && !targetForm.getIp().equals("") ? targetForm.getIp() : previousIp);
                        }catch(Exception e){
                        }

                        try{ management_ip = (targetForm.getManagement_ip() != null && !targetForm.getManagement_ip().equals("") ? targetForm.getManagement_ip() : previousManagement_ip);
                        }catch(Exception e){
                        }

                        try{ managementinterface = (targetForm.getManagementinterface() != null && !targetForm.getManagementinterface().equals("") ? targetForm.getManagementinterface() : previousManagementinterface);
                        }catch(Exception e){
                        }

                        // Unlike the string fields, an empty form value is not treated as absent:
                        // new Boolean("") and any text other than "true" in any letter case give
                        // false. Only a null form value keeps the stored flag; for example, "TRUE"
                        // gives true and "yes" gives false.
                        try{ pwpolicyenabled = (targetForm.getPwpolicyenabled() != null ? new Boolean(targetForm.getPwpolicyenabled()).booleanValue() : previousPwpolicyenabled);
                        }catch(Exception e){
                        }

                        try{ pwpolicy = (targetForm.getPwpolicy() != null && !targetForm.getPwpolicy().equals("") ? targetForm.getPwpolicy() : previousPwpolicy);
                        }catch(Exception e){
                        }

                        try{ usernameenabled = (targetForm.getUsernameenabled() != null ? new Boolean(targetForm.getUsernameenabled()).booleanValue() : previousUsernameenabled);
                        }catch(Exception e){
                        }

                        try{ username = (targetForm.getUsername() != null && !targetForm.getUsername().equals("") ? targetForm.getUsername() : previousUsername);
                        }catch(Exception e){
                        }

                        // A blank submitted password leaves the star mask in place, so the form
                        // shows the mask rather than the raw stored value.
                        try{ password = (targetForm.getPassword() != null && !targetForm.getPassword().equals("") ? targetForm.getPassword() : previousPassword);
                        }catch(Exception e){
                        }

                        try{ enablepassword = (targetForm.getEnablepassword() != null && !targetForm.getEnablepassword().equals("") ? targetForm.getEnablepassword() : previousEnablepassword);
                        }catch(Exception e){
                        }
                        
                        try{ vendor = (targetForm.getVendor() != null && !targetForm.getVendor().equals("") ? targetForm.getVendor() : previousVendor);
                        }catch(Exception e){
                        }

                        try{ osversiongroup = (targetForm.getOsversiongroup() != null && !targetForm.getOsversiongroup().equals("") ? targetForm.getOsversiongroup() : previousOsversiongroup);
                        }catch(Exception e){
                        }

                        try{ osversion = (targetForm.getOsversion() != null && !targetForm.getOsversion().equals("") ? targetForm.getOsversion() : previousOsversion);
                        }catch(Exception e){
                        }

                        try{ elementtypegroup = (targetForm.getElementtypegroup() != null && !targetForm.getElementtypegroup().equals("") ? targetForm.getElementtypegroup() : previousElementtypegroup);
                        }catch(Exception e){
                        }

                        try{ elementtype = (targetForm.getElementtype() != null && !targetForm.getElementtype().equals("") ? targetForm.getElementtype() : previousElementtype);
                        }catch(Exception e){
                        }

                        try{ serialnumber = (targetForm.getSerialnumber() != null && !targetForm.getSerialnumber().equals("") ? targetForm.getSerialnumber() : previousSerialnumber);
                        }catch(Exception e){
                        }

                        try{ role = (targetForm.getRole() != null && !targetForm.getRole().equals("") ? targetForm.getRole() : previousRole);
                        }catch(Exception e){
                        }

                        try{ adminstate = (targetForm.getAdminstate() != null && !targetForm.getAdminstate().equals("") ? targetForm.getAdminstate() : previousAdminstate);
                        }catch(Exception e){
                        }

                        try{ lifecyclestate = (targetForm.getLifecyclestate() != null && !targetForm.getLifecyclestate().equals("") ? targetForm.getLifecyclestate() : previousLifecyclestate);
                        }catch(Exception e){
                        }

                        try{ rocommunity = (targetForm.getRocommunity() != null && !targetForm.getRocommunity().equals("") ? targetForm.getRocommunity() : previousRocommunity);
                        }catch(Exception e){
                        }

                        try{ rwcommunity = (targetForm.getRwcommunity() != null && !targetForm.getRwcommunity().equals("") ? targetForm.getRwcommunity() : previousRwcommunity);
                        }catch(Exception e){
                        }

                        try{ nnmi_uuid = (targetForm.getNnmi_uuid() != null && !targetForm.getNnmi_uuid().equals("") ? targetForm.getNnmi_uuid() : previousNnmi_uuid);
                        }catch(Exception e){
                        }

                        try{ statename = (targetForm.getStatename() != null && !targetForm.getStatename().equals("") ? targetForm.getStatename() : previousStatename);
                        }catch(Exception e){
                        }

                        // The key field is overlaid like the others, so the object can carry an
                        // nnmi_id different from the _pk_ used to load it.
                        targetBO.setNnmi_id(nnmi_id);
                        // The "" + value concatenation yields a String with the same characters.
                        // The explicit null branch keeps null from becoming the text "null".
                        if (nnmi_id != null)
                            targetForm.setNnmi_id("" + nnmi_id);
                        else
                            targetForm.setNnmi_id(null);
                        // Resolves the chosen network against its list of values. The returned map
                        // carries the value to store under "value", its display text under "label"
                        // and the selectable entries under "listOfValues".
                        HashMap networkHashMap = DL_NetworkElement.networkListOfValues(connection, network);
                        String networkRealValue = (String)networkHashMap.get("value");
                        String networkShowValue = (String)networkHashMap.get("label");
                        ArrayList networkListOfValues = (ArrayList)networkHashMap.get("listOfValues");
                        // The resolved value, not the raw form text, goes into both the object and
                        // the form, while the label and the list are exposed to the page as
                        // request attributes.
                        targetBO.setNetwork(networkRealValue);
                        targetForm.setNetwork(networkRealValue);
                        request.setAttribute("NetworkShowValue", networkShowValue);
                        request.setAttribute("NetworkListOfValues", networkListOfValues);

                        targetBO.setName(name);
                        if (name != null)
                            targetForm.setName("" + name);
                        else
                            targetForm.setName(null);

                        targetBO.setDescription(description);
                        if (description != null)
                            targetForm.setDescription("" + description);
                        else
                            targetForm.setDescription(null);

                        targetBO.setLocation(location);
                        if (location != null)
                            targetForm.setLocation("" + location);
                        else
                            targetForm.setLocation(null);

                        targetBO.setIp(ip);
                        if (ip != null)
                            targetForm.setIp("" + ip);
                        else
                            targetForm.setIp(null);

                        targetBO.setManagement_ip(management_ip);
                        if (management_ip != null)
                            targetForm.setManagement_ip("" + management_ip);
                        else
                            targetForm.setManagement_ip(null);

                        targetBO.setManagementinterface(managementinterface);
                        if (managementinterface != null)
                            targetForm.setManagementinterface("" + managementinterface);
                        else
                            targetForm.setManagementinterface(null);

                        // A boolean always has a value, so no null branch is needed; the form
                        // receives "true" or "false".
                        targetBO.setPwpolicyenabled(pwpolicyenabled);
                        targetForm.setPwpolicyenabled("" + pwpolicyenabled);

                        targetBO.setPwpolicy(pwpolicy);
                        if (pwpolicy != null)
                            targetForm.setPwpolicy("" + pwpolicy);
                        else
                            targetForm.setPwpolicy(null);

                        targetBO.setUsernameenabled(usernameenabled);
                        targetForm.setUsernameenabled("" + usernameenabled);

                        targetBO.setUsername(username);
                        if (username != null)
                            targetForm.setUsername("" + username);
                        else
                            targetForm.setUsername(null);

                        // password holds either new text typed in the form or the star mask, never
                        // the decrypted text. The raw stored value survives only in
                        // PasswordCurrent.
                        targetBO.setPassword(password);
                        if (password != null)
                            targetForm.setPassword("" + password);
                        else
                            targetForm.setPassword(null);

                        // As with the password, the enable password is either new form text or its
                        // star mask.
                        targetBO.setEnablepassword(enablepassword);
                        if (enablepassword != null)
                            targetForm.setEnablepassword("" + enablepassword);
                        else
                            targetForm.setEnablepassword(null);

                        targetBO.setVendor(vendor);
                        if (vendor != null)
                            targetForm.setVendor("" + vendor);
                        else
                            targetForm.setVendor(null);

                        targetBO.setOsversiongroup(osversiongroup);
                        if (osversiongroup != null)
                            targetForm.setOsversiongroup("" + osversiongroup);
                        else
                            targetForm.setOsversiongroup(null);

                        targetBO.setOsversion(osversion);
                        if (osversion != null)
                            targetForm.setOsversion("" + osversion);
                        else
                            targetForm.setOsversion(null);

                        targetBO.setElementtypegroup(elementtypegroup);
                        if (elementtypegroup != null)
                            targetForm.setElementtypegroup("" + elementtypegroup);
                        else
                            targetForm.setElementtypegroup(null);

                        targetBO.setElementtype(elementtype);
                        if (elementtype != null)
                            targetForm.setElementtype("" + elementtype);
                        else
                            targetForm.setElementtype(null);

                        targetBO.setSerialnumber(serialnumber);
                        if (serialnumber != null)
                            targetForm.setSerialnumber("" + serialnumber);
                        else
                            targetForm.setSerialnumber(null);

                        targetBO.setRole(role);
                        if (role != null)
                            targetForm.setRole("" + role);
                        else
                            targetForm.setRole(null);

                        targetBO.setAdminstate(adminstate);
                        if (adminstate != null)
                            targetForm.setAdminstate("" + adminstate);
                        else
                            targetForm.setAdminstate(null);

                        targetBO.setLifecyclestate(lifecyclestate);
                        if (lifecyclestate != null)
                            targetForm.setLifecyclestate("" + lifecyclestate);
                        else
                            targetForm.setLifecyclestate(null);

                        targetBO.setRocommunity(rocommunity);
                        if (rocommunity != null)
                            targetForm.setRocommunity("" + rocommunity);
                        else
                            targetForm.setRocommunity(null);

                        targetBO.setRwcommunity(rwcommunity);
                        if (rwcommunity != null)
                            targetForm.setRwcommunity("" + rwcommunity);
                        else
                            targetForm.setRwcommunity(null);

                        targetBO.setNnmi_uuid(nnmi_uuid);
                        if (nnmi_uuid != null)
                            targetForm.setNnmi_uuid("" + nnmi_uuid);
                        else
                            targetForm.setNnmi_uuid(null);

                        // The date goes back unchanged from the loaded object, since it was never
                        // overlaid.
                        targetBO.setNnmi_lastupdate(nnmi_lastupdate_as_date);
                        // A null date reaches the form as an empty string. A non-null date is
                        // rendered with the pattern built above; form.jsp shows the item's date as
                        // the screens write it, empty for none.
                        targetForm.setNnmi_lastupdate(nnmi_lastupdate_as_date != null ? sdf.format(nnmi_lastupdate_as_date) : "");

                        targetBO.setStatename(statename);
                        if (statename != null)
                            targetForm.setStatename("" + statename);
                        else
                            targetForm.setStatename(null);


                        // Stored under the same key in the request and the session, so the merged
                        // object also outlives this request.
                        request.setAttribute("DL_NetworkElement", targetBO);
                        request.getSession().setAttribute("DL_NetworkElement", targetBO);

                        result = "success";
                    }
                    else
                    {
                        // A missing row returns the "not-found" forward directly instead of
                        // result; finally still closes the open connection.
                        result = "failure";
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                        return mapping.findForward("not-found");
                    }
                }
                else
                {
                    // Unknown datasource: result stays "failure", and the forward happens after
                    // finally.
                    result = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                }
            }
            catch(SQLException sqlexception)
            {
                // SQL errors from opening the connection or from the queries end here.
                // String.valueOf turns a null message into the text "null", and newlines are
                // flattened to spaces so the message stays on one line.
                result = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlexception.getMessage()).replace('\n', ' '));
            }
            finally
            {
                // Errors while closing are ignored, so they cannot replace the forward already
                // chosen or an exception already in flight.
                try
                {
                    if(connection != null)
                        connection.close();
                }
                catch(Exception e) { }
            }

            return mapping.findForward(result);
        }
        else
        {
            return mapping.findForward("nullSession");
        }
    }

    /**
     * Records a failed password field on the request. The error key is fixed, while field names
     * accumulate in EXCEPTION_MESSAGE so that one request can report several fields.
     */
    private void handleDecryptException(HttpServletRequest request, String field) {
	request.setAttribute("ERROR_ACTION", request.getRequestURI());
	request.setAttribute("ERROR_MESSAGE", "update.password.decrypt");
	String exMesage = (String) request.getAttribute("EXCEPTION_MESSAGE");
	// Example: if both passwords fail, the first call stores "Password" and the second makes it
	// "Password, EnablePassword".
	exMesage = (exMesage != null && !exMesage.equals("")) ? exMesage + ", " + field : field;
	request.setAttribute("EXCEPTION_MESSAGE", exMesage);
    }

    // Returns one '*' per character of the decrypted value; if decryption fails,
    // the "<fieldName>Current" property is set to the encrypted form of the raw value.
    private String countStars(HttpServletRequest request, DL_NetworkElement targetBO, String fieldName, String objValue)
		    throws IOException {
	// clearObject stays empty on a null value or a failed decryption, so those cases return an
	// empty mask.
	String clearObject = "";
	int objValueLen = 0;
	String passwordStars = "";
	// A null value is reported like a decryption failure, but countStars itself sets no Current
	// property in this case.
	if (objValue == null) {
	    handleDecryptException(request, fieldName);
	} else {
	try {
	    // A value that decrypts normally only determines the mask length below; the clear text is
	    // not stored anywhere.
	    clearObject = EncryptDecryptCore.decrypt(objValue);
	} catch (EncryptDecryptException ede) {
	    try {
		// Builds the setter name from fieldName; for example, "Password" gives
		// setPasswordCurrent(String). On decryption failure the raw value is encrypted and stored
		// there, replacing what the caller set just before.
		Class[] paramTypes = {new String().getClass()};
		(targetBO.getClass()).getMethod("set" + fieldName + "Current", paramTypes).invoke(targetBO,
				EncryptDecryptCore.encrypt(objValue));
	    } catch (EncryptDecryptException e) {
		// Failures of that encryption or of the reflective call are rethrown as IOException,
		// carrying only the message.
		throw new IOException(e.getMessage());
	    } catch (Exception e) {
		throw new IOException(e.getMessage());
	    }
	// Reached only after the Current property was updated; the field name is then appended to the
	// error message.
	handleDecryptException(request, fieldName);
	} catch(Exception e) {
		// Any other exception from decrypt is also turned into an IOException, which execute does
		// not catch.
		throw new IOException(e.getMessage());
	  }
	}
	// Example: a value that decrypts to "secret" gives six stars; only the length of the clear
	// text is kept.
	objValueLen = clearObject.length();
	for (int i = 0; i < objValueLen; i++) {
	    passwordStars += "*";
	}
	return passwordStars;
    }
}
