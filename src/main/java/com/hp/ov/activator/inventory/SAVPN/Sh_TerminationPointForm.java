package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 *  Struts webtier Form
 */
public class Sh_TerminationPointForm extends ActionForm implements Sh_TerminationPointConstants {

    /**
     * Each value field has a ___hide companion, and neither kind is validated beyond what validate
     * below does. The accessors lower-case all but the first letter, so getTerminationpointid maps
     * to the property "terminationpointid", while errors use the field name "TerminationPointID".
     */
    public String TerminationPointID = null;
    public String TerminationPointID___hide = null;

    public String Name = null;
    public String Name___hide = null;

    public String NE_ID = null;
    public String NE_ID___hide = null;

    public String EC_ID = null;
    public String EC_ID___hide = null;

    public String State = null;
    public String State___hide = null;

    public String Marker = null;
    public String Marker___hide = null;

    public String UploadStatus = null;
    public String UploadStatus___hide = null;

    public String DBPrimaryKey = null;
    public String DBPrimaryKey___hide = null;

    /**
     * @return Returns the Terminationpointid.
     */
    public String getTerminationpointid () {
        // The accessors are plain pass-throughs: no trimming, no conversion, and null stays null.
        return TerminationPointID;
    }
    /**
     * @param terminationpointid The TerminationPointID to set.
     */
    public void setTerminationpointid (String terminationpointid) {
        this.TerminationPointID = terminationpointid;
    }
    /**
     * @return Returns the Terminationpointid___hide.
     */
    public String getTerminationpointid___hide () {
        return TerminationPointID___hide;
    }
    /**
     * @param terminationpointid___hide The TerminationPointID___hide to set.
     */
    public void setTerminationpointid___hide (String terminationpointid___hide) {
        this.TerminationPointID___hide = terminationpointid___hide;
    }
    /**
     * @return Returns the Name.
     */
    public String getName () {
        return Name;
    }
    /**
     * @param name The Name to set.
     */
    public void setName (String name) {
        this.Name = name;
    }
    /**
     * @return Returns the Name___hide.
     */
    public String getName___hide () {
        return Name___hide;
    }
    /**
     * @param name___hide The Name___hide to set.
     */
    public void setName___hide (String name___hide) {
        this.Name___hide = name___hide;
    }
    /**
     * @return Returns the Ne_id.
     */
    public String getNe_id () {
        return NE_ID;
    }
    /**
     * @param ne_id The NE_ID to set.
     */
    public void setNe_id (String ne_id) {
        this.NE_ID = ne_id;
    }
    /**
     * @return Returns the Ne_id___hide.
     */
    public String getNe_id___hide () {
        return NE_ID___hide;
    }
    /**
     * @param ne_id___hide The NE_ID___hide to set.
     */
    public void setNe_id___hide (String ne_id___hide) {
        this.NE_ID___hide = ne_id___hide;
    }
    /**
     * @return Returns the Ec_id.
     */
    public String getEc_id () {
        return EC_ID;
    }
    /**
     * @param ec_id The EC_ID to set.
     */
    public void setEc_id (String ec_id) {
        this.EC_ID = ec_id;
    }
    /**
     * @return Returns the Ec_id___hide.
     */
    public String getEc_id___hide () {
        return EC_ID___hide;
    }
    /**
     * @param ec_id___hide The EC_ID___hide to set.
     */
    public void setEc_id___hide (String ec_id___hide) {
        this.EC_ID___hide = ec_id___hide;
    }
    /**
     * @return Returns the State.
     */
    public String getState () {
        return State;
    }
    /**
     * @param state The State to set.
     */
    public void setState (String state) {
        this.State = state;
    }
    /**
     * @return Returns the State___hide.
     */
    public String getState___hide () {
        return State___hide;
    }
    /**
     * @param state___hide The State___hide to set.
     */
    public void setState___hide (String state___hide) {
        this.State___hide = state___hide;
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
        // Runs before Struts repopulates the form. Every field and its ___hide companion is nulled
        // so that a parameter absent from this request cannot keep an earlier value.
        super.reset (mapping,request);
        this.TerminationPointID = null;
        this.TerminationPointID___hide = null;

        this.Name = null;
        this.Name___hide = null;

        this.NE_ID = null;
        this.NE_ID___hide = null;

        this.EC_ID = null;
        this.EC_ID___hide = null;

        this.State = null;
        this.State___hide = null;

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

        // Error keys here are the literals that Sh_TerminationPointConstants also defines as
        // *_FIELD and *____STRINGLENGTHERROR. An empty result means the form passed.
        ActionErrors errors = new ActionErrors ();
        // The limit is 200 bytes in the platform default charset, not characters. For example, 150
        // characters of two bytes each make 300 bytes and are rejected. A null value skips the
        // check.
        if ((this.TerminationPointID != null) && (this.TerminationPointID.getBytes().length > 200) ) {
                errors.add("TerminationPointID", new ActionMessage("terminationpointid.error.stringlength"));
        }
        // TerminationPointID is the only required field. Null and "" fail, but whitespace passes.
        // Because a value over 200 bytes is never empty, "TerminationPointID" gets at most one of
        // the two messages.
        if (this.TerminationPointID == null || this.TerminationPointID.equals("")) {
                errors.add("TerminationPointID", new ActionMessage("terminationpointid.error.empty"));
        }

        // The other fields are optional. Null or empty values pass, and only the byte limit
        // applies.
        if ((this.Name != null) && (this.Name.getBytes().length > 200) ) {
                errors.add("Name", new ActionMessage("name.error.stringlength"));
        }

        if ((this.NE_ID != null) && (this.NE_ID.getBytes().length > 200) ) {
                errors.add("NE_ID", new ActionMessage("ne_id.error.stringlength"));
        }

        if ((this.EC_ID != null) && (this.EC_ID.getBytes().length > 200) ) {
                errors.add("EC_ID", new ActionMessage("ec_id.error.stringlength"));
        }

        if ((this.State != null) && (this.State.getBytes().length > 200) ) {
                errors.add("State", new ActionMessage("state.error.stringlength"));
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

        // Never null. The collection is empty when nothing failed.
        return errors;
    }
}
