package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 *  Struts webtier Form
 */
public class Sh_TMNConnectionForm extends ActionForm implements Sh_TMNConnectionConstants {

    /**
     * Each value field has a ___hide companion. Both are public and also reached through accessors
     * that lower-case all but the first letter, so getConnectionid maps to the Struts property
     * "connectionid", while validate reports errors under the field name "ConnectionID".
     */
    public String ConnectionID = null;
    public String ConnectionID___hide = null;

    public String NetworkID1 = null;
    public String NetworkID1___hide = null;

    public String NetworkID2 = null;
    public String NetworkID2___hide = null;

    public String NE1 = null;
    public String NE1___hide = null;

    public String TP1 = null;
    public String TP1___hide = null;

    public String NE2 = null;
    public String NE2___hide = null;

    public String TP2 = null;
    public String TP2___hide = null;

    public String Marker = null;
    public String Marker___hide = null;

    public String UploadStatus = null;
    public String UploadStatus___hide = null;

    public String DBPrimaryKey = null;
    public String DBPrimaryKey___hide = null;

    /**
     * @return Returns the Connectionid.
     */
    public String getConnectionid () {
        // The accessors pass values through unchanged: no trimming or conversion, so an empty
        // string stays empty and a null stays null.
        return ConnectionID;
    }
    /**
     * @param connectionid The ConnectionID to set.
     */
    public void setConnectionid (String connectionid) {
        this.ConnectionID = connectionid;
    }
    /**
     * @return Returns the Connectionid___hide.
     */
    public String getConnectionid___hide () {
        return ConnectionID___hide;
    }
    /**
     * @param connectionid___hide The ConnectionID___hide to set.
     */
    public void setConnectionid___hide (String connectionid___hide) {
        this.ConnectionID___hide = connectionid___hide;
    }
    /**
     * @return Returns the Networkid1.
     */
    public String getNetworkid1 () {
        return NetworkID1;
    }
    /**
     * @param networkid1 The NetworkID1 to set.
     */
    public void setNetworkid1 (String networkid1) {
        this.NetworkID1 = networkid1;
    }
    /**
     * @return Returns the Networkid1___hide.
     */
    public String getNetworkid1___hide () {
        return NetworkID1___hide;
    }
    /**
     * @param networkid1___hide The NetworkID1___hide to set.
     */
    public void setNetworkid1___hide (String networkid1___hide) {
        this.NetworkID1___hide = networkid1___hide;
    }
    /**
     * @return Returns the Networkid2.
     */
    public String getNetworkid2 () {
        return NetworkID2;
    }
    /**
     * @param networkid2 The NetworkID2 to set.
     */
    public void setNetworkid2 (String networkid2) {
        this.NetworkID2 = networkid2;
    }
    /**
     * @return Returns the Networkid2___hide.
     */
    public String getNetworkid2___hide () {
        return NetworkID2___hide;
    }
    /**
     * @param networkid2___hide The NetworkID2___hide to set.
     */
    public void setNetworkid2___hide (String networkid2___hide) {
        this.NetworkID2___hide = networkid2___hide;
    }
    /**
     * @return Returns the Ne1.
     */
    public String getNe1 () {
        return NE1;
    }
    /**
     * @param ne1 The NE1 to set.
     */
    public void setNe1 (String ne1) {
        this.NE1 = ne1;
    }
    /**
     * @return Returns the Ne1___hide.
     */
    public String getNe1___hide () {
        return NE1___hide;
    }
    /**
     * @param ne1___hide The NE1___hide to set.
     */
    public void setNe1___hide (String ne1___hide) {
        this.NE1___hide = ne1___hide;
    }
    /**
     * @return Returns the Tp1.
     */
    public String getTp1 () {
        return TP1;
    }
    /**
     * @param tp1 The TP1 to set.
     */
    public void setTp1 (String tp1) {
        this.TP1 = tp1;
    }
    /**
     * @return Returns the Tp1___hide.
     */
    public String getTp1___hide () {
        return TP1___hide;
    }
    /**
     * @param tp1___hide The TP1___hide to set.
     */
    public void setTp1___hide (String tp1___hide) {
        this.TP1___hide = tp1___hide;
    }
    /**
     * @return Returns the Ne2.
     */
    public String getNe2 () {
        return NE2;
    }
    /**
     * @param ne2 The NE2 to set.
     */
    public void setNe2 (String ne2) {
        this.NE2 = ne2;
    }
    /**
     * @return Returns the Ne2___hide.
     */
    public String getNe2___hide () {
        return NE2___hide;
    }
    /**
     * @param ne2___hide The NE2___hide to set.
     */
    public void setNe2___hide (String ne2___hide) {
        this.NE2___hide = ne2___hide;
    }
    /**
     * @return Returns the Tp2.
     */
    public String getTp2 () {
        return TP2;
    }
    /**
     * @param tp2 The TP2 to set.
     */
    public void setTp2 (String tp2) {
        this.TP2 = tp2;
    }
    /**
     * @return Returns the Tp2___hide.
     */
    public String getTp2___hide () {
        return TP2___hide;
    }
    /**
     * @param tp2___hide The TP2___hide to set.
     */
    public void setTp2___hide (String tp2___hide) {
        this.TP2___hide = tp2___hide;
    }
    /**
     * @return Returns the Marker.
     */
    public String getMarker () {
        return Marker;
    }
    /**
     * @param marker The Marker to set.
     */
    public void setMarker (String marker) {
        this.Marker = marker;
    }
    /**
     * @return Returns the Marker___hide.
     */
    public String getMarker___hide () {
        return Marker___hide;
    }
    /**
     * @param marker___hide The Marker___hide to set.
     */
    public void setMarker___hide (String marker___hide) {
        this.Marker___hide = marker___hide;
    }
    /**
     * @return Returns the Uploadstatus.
     */
    public String getUploadstatus () {
        return UploadStatus;
    }
    /**
     * @param uploadstatus The UploadStatus to set.
     */
    public void setUploadstatus (String uploadstatus) {
        this.UploadStatus = uploadstatus;
    }
    /**
     * @return Returns the Uploadstatus___hide.
     */
    public String getUploadstatus___hide () {
        return UploadStatus___hide;
    }
    /**
     * @param uploadstatus___hide The UploadStatus___hide to set.
     */
    public void setUploadstatus___hide (String uploadstatus___hide) {
        this.UploadStatus___hide = uploadstatus___hide;
    }
    /**
     * @return Returns the Dbprimarykey.
     */
    public String getDbprimarykey () {
        return DBPrimaryKey;
    }
    /**
     * @param dbprimarykey The DBPrimaryKey to set.
     */
    public void setDbprimarykey (String dbprimarykey) {
        this.DBPrimaryKey = dbprimarykey;
    }
    /**
     * @return Returns the Dbprimarykey___hide.
     */
    public String getDbprimarykey___hide () {
        return DBPrimaryKey___hide;
    }
    /**
     * @param dbprimarykey___hide The DBPrimaryKey___hide to set.
     */
    public void setDbprimarykey___hide (String dbprimarykey___hide) {
        this.DBPrimaryKey___hide = dbprimarykey___hide;
    }
    /**
     * Reset all bean properties to their default state.  This method is
     * called before the properties are repopulated by the controller.
     *
     * @param mapping The mapping used to select this instance
     * @param request The servlet request we are processing
     */
    public void reset (ActionMapping mapping, HttpServletRequest request) {
        // Struts calls this before populating the form. Every field and its ___hide companion is
        // nulled so that a request omitting a parameter leaves it null instead of keeping a value
        // from an earlier request. validate treats null as absent.
        super.reset (mapping,request);
        this.ConnectionID = null;
        this.ConnectionID___hide = null;

        this.NetworkID1 = null;
        this.NetworkID1___hide = null;

        this.NetworkID2 = null;
        this.NetworkID2___hide = null;

        this.NE1 = null;
        this.NE1___hide = null;

        this.TP1 = null;
        this.TP1___hide = null;

        this.NE2 = null;
        this.NE2___hide = null;

        this.TP2 = null;
        this.TP2___hide = null;

        this.Marker = null;
        this.Marker___hide = null;

        this.UploadStatus = null;
        this.UploadStatus___hide = null;

        this.DBPrimaryKey = null;
        this.DBPrimaryKey___hide = null;

    }
    /**
     * Validate the properties that have been set from this HTTP request, and
     * return an <code>ActionErrors</code> object that encapsulates any
     * validation errors that have been found.
     *
     * @param mapping The mapping used to select this instance
     * @param request The servlet request we are processing
     * @return the validation errors, empty if none were found
     */
    public ActionErrors validate (ActionMapping mapping, HttpServletRequest request) {

        // Errors are keyed by field name, for example "ConnectionID", not by the lower-case
        // property name. An empty ActionErrors means the form passed.
        ActionErrors errors = new ActionErrors ();
        // The limit is 200 bytes in the platform default charset, not 200 characters. For example,
        // 120 characters that each encode to two bytes make 240 bytes and are rejected. A null
        // value skips the check.
        if ((this.ConnectionID != null) && (this.ConnectionID.getBytes().length > 200) ) {
                errors.add("ConnectionID", new ActionMessage("connectionid.error.stringlength"));
        }
        // ConnectionID is the only required field here. Null and "" are rejected, but a single
        // space passes. This check cannot fire together with the length check, because a string
        // over 200 bytes is never empty, so "ConnectionID" gets at most one message.
        if (this.ConnectionID == null || this.ConnectionID.equals("")) {
                errors.add("ConnectionID", new ActionMessage("connectionid.error.empty"));
        }

        // The remaining fields are optional: null or empty values pass, and only the 200-byte
        // limit applies.
        if ((this.NetworkID1 != null) && (this.NetworkID1.getBytes().length > 200) ) {
                errors.add("NetworkID1", new ActionMessage("networkid1.error.stringlength"));
        }

        if ((this.NetworkID2 != null) && (this.NetworkID2.getBytes().length > 200) ) {
                errors.add("NetworkID2", new ActionMessage("networkid2.error.stringlength"));
        }

        if ((this.NE1 != null) && (this.NE1.getBytes().length > 200) ) {
                errors.add("NE1", new ActionMessage("ne1.error.stringlength"));
        }

        if ((this.TP1 != null) && (this.TP1.getBytes().length > 200) ) {
                errors.add("TP1", new ActionMessage("tp1.error.stringlength"));
        }

        if ((this.NE2 != null) && (this.NE2.getBytes().length > 200) ) {
                errors.add("NE2", new ActionMessage("ne2.error.stringlength"));
        }

        if ((this.TP2 != null) && (this.TP2.getBytes().length > 200) ) {
                errors.add("TP2", new ActionMessage("tp2.error.stringlength"));
        }

        if ((this.Marker != null) && (this.Marker.getBytes().length > 200) ) {
                errors.add("Marker", new ActionMessage("marker.error.stringlength"));
        }

        if ((this.UploadStatus != null) && (this.UploadStatus.getBytes().length > 200) ) {
                errors.add("UploadStatus", new ActionMessage("uploadstatus.error.stringlength"));
        }

        if ((this.DBPrimaryKey != null) && (this.DBPrimaryKey.getBytes().length > 200) ) {
                errors.add("DBPrimaryKey", new ActionMessage("dbprimarykey.error.stringlength"));
        }

        // Never null. The caller gets an empty collection when nothing failed.
        return errors;
    }
}
