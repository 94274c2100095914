/*
 * Holds the submitted values of an access flow record on top of Sh_ServiceForm's service fields,
 * and checks them before an action runs. In the usual Struts cycle, reset clears the fields, the
 * request fills them through the setters, and then validate starts from the parent's error list
 * and adds length and presence errors for this class's fields. Each field has a ___hide companion
 * that is stored and cleared with it but is not consulted by validate.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 *	Struts Form Bean class for Sh_AccessFlow
 */

public class Sh_AccessFlowForm extends Sh_ServiceForm implements Sh_AccessFlowConstants {

//***********************************************************************
//****************** AccessFlow VARIABLES AND FLAGS ***********************
//***********************************************************************
	public String SiteId = null;
	/**
	 * Each ___hide field is an independent string paired with the field before it. reset nulls
	 * both, and nothing in this class reads it.
	 */
	public String SiteId___hide = null;
	public String VlanId = null;
	public String VlanId___hide = null;
	public String PE_Status = null;
	public String PE_Status___hide = null;
	public String CE_Status = null;
	public String CE_Status___hide = null;
	public String AccessNW_Status = null;
	public String AccessNW_Status___hide = null;


	/**
	 * Because the accessors use a lower-cased tail, the bean property is "siteid", not "SiteId",
	 * and JSP or Struts property expressions must use the lower-case form. The public field can
	 * also be assigned directly, bypassing the setter.
	 */
	public String getSiteid() {
		return this.SiteId;
	}

	public void setSiteid(String SiteId) {
		this.SiteId = SiteId;
	}

	public String getSiteid___hide() {
		return this.SiteId___hide;
	}

	public void setSiteid___hide(String SiteId___hide) {
		this.SiteId___hide = SiteId___hide;
	}

	public String getVlanid() {
		return this.VlanId;
	}

	public void setVlanid(String VlanId) {
		this.VlanId = VlanId;
	}

	public String getVlanid___hide() {
		return this.VlanId___hide;
	}

	public void setVlanid___hide(String VlanId___hide) {
		this.VlanId___hide = VlanId___hide;
	}

	public String getPe_status() {
		return this.PE_Status;
	}

	public void setPe_status(String PE_Status) {
		this.PE_Status = PE_Status;
	}

	public String getPe_status___hide() {
		return this.PE_Status___hide;
	}

	public void setPe_status___hide(String PE_Status___hide) {
		this.PE_Status___hide = PE_Status___hide;
	}

	public String getCe_status() {
		return this.CE_Status;
	}

	public void setCe_status(String CE_Status) {
		this.CE_Status = CE_Status;
	}

	public String getCe_status___hide() {
		return this.CE_Status___hide;
	}

	public void setCe_status___hide(String CE_Status___hide) {
		this.CE_Status___hide = CE_Status___hide;
	}

	public String getAccessnw_status() {
		return this.AccessNW_Status;
	}

	public void setAccessnw_status(String AccessNW_Status) {
		this.AccessNW_Status = AccessNW_Status;
	}

	public String getAccessnw_status___hide() {
		return this.AccessNW_Status___hide;
	}

	public void setAccessnw_status___hide(String AccessNW_Status___hide) {
		this.AccessNW_Status___hide = AccessNW_Status___hide;
	}



    /**
     * Resets all properties to their default values.
     *
     * @param mapping
     *
     * @param request
     */

    @Override
    public void reset(ActionMapping mapping, HttpServletRequest request) {
		// The parent's fields are cleared first, and the assignments below clear this class's
		// fields, so no value from an earlier use of the bean survives into the next request.
		super.reset(mapping, request);
        SiteId = null;
        SiteId___hide = null;
        VlanId = null;
        VlanId___hide = null;
        PE_Status = null;
        PE_Status___hide = null;
        CE_Status = null;
        CE_Status___hide = null;
        AccessNW_Status = null;
        AccessNW_Status___hide = null;
    }

    /**
     * Perform validations on the user input for create, update, delete and view actions
     *
     * @param mapping
     *
     * @param request
     *
     * @return ActionErrors
     */

    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

        // Starting from the parent's result keeps its checks. Errors added below are appended to
        // that same object and returned together.
        ActionErrors errors = super.validate(mapping, request);

        // Lengths are counted in bytes of the platform default charset, not in characters. With a
        // UTF-8 default, 101 copies of "é" give 202 bytes and are rejected, even though the string
        // has only 101 characters. A null value skips the check.
        if((this.ServiceId != null) && (this.ServiceId.getBytes().length > 200))
            errors.add("ServiceId", new ActionMessage(Sh_AccessFlowConstants.SERVICEID____STRINGLENGTHERROR));

        if((this.CustomerId != null) && (this.CustomerId.getBytes().length > 200))
            errors.add("CustomerId", new ActionMessage(Sh_AccessFlowConstants.CUSTOMERID____STRINGLENGTHERROR));

        if((this.ServiceName != null) && (this.ServiceName.getBytes().length > 200))
            errors.add("ServiceName", new ActionMessage(Sh_AccessFlowConstants.SERVICENAME____STRINGLENGTHERROR));

        if((this.InitiationDate != null) && (this.InitiationDate.getBytes().length > 200))
            errors.add("InitiationDate", new ActionMessage(Sh_AccessFlowConstants.INITIATIONDATE____STRINGLENGTHERROR));

        if((this.ActivationDate != null) && (this.ActivationDate.getBytes().length > 200))
            errors.add("ActivationDate", new ActionMessage(Sh_AccessFlowConstants.ACTIVATIONDATE____STRINGLENGTHERROR));

        if((this.ModificationDate != null) && (this.ModificationDate.getBytes().length > 200))
            errors.add("ModificationDate", new ActionMessage(Sh_AccessFlowConstants.MODIFICATIONDATE____STRINGLENGTHERROR));

        if((this.State != null) && (this.State.getBytes().length > 200))
            errors.add("State", new ActionMessage(Sh_AccessFlowConstants.STATE____STRINGLENGTHERROR));

        if((this.Type != null) && (this.Type.getBytes().length > 200))
            errors.add("Type", new ActionMessage(Sh_AccessFlowConstants.TYPE____STRINGLENGTHERROR));

        if((this.ContactPerson != null) && (this.ContactPerson.getBytes().length > 200))
            errors.add("ContactPerson", new ActionMessage(Sh_AccessFlowConstants.CONTACTPERSON____STRINGLENGTHERROR));

        if((this.Comments != null) && (this.Comments.getBytes().length > 200))
            errors.add("Comments", new ActionMessage(Sh_AccessFlowConstants.COMMENTS____STRINGLENGTHERROR));

        if((this.Marker != null) && (this.Marker.getBytes().length > 200))
            errors.add("Marker", new ActionMessage(Sh_AccessFlowConstants.MARKER____STRINGLENGTHERROR));

        if((this.UploadStatus != null) && (this.UploadStatus.getBytes().length > 200))
            errors.add("UploadStatus", new ActionMessage(Sh_AccessFlowConstants.UPLOADSTATUS____STRINGLENGTHERROR));

        if((this.DBPrimaryKey != null) && (this.DBPrimaryKey.getBytes().length > 200))
            errors.add("DBPrimaryKey", new ActionMessage(Sh_AccessFlowConstants.DBPRIMARYKEY____STRINGLENGTHERROR));

        // Fields declared in this class file their errors under the *_FIELD constants. Their
        // values equal the field names, matching the literal property names used above for
        // inherited fields.
        if((this.SiteId != null) && (this.SiteId.getBytes().length > 200))
            errors.add(SITEID_FIELD, new ActionMessage(SITEID____STRINGLENGTHERROR));

        // SiteId is the only field this class requires: null or "" adds SITEID_EMPTY, while a
        // string of spaces passes. A blank SiteId has zero bytes, so it never gets the length
        // error as well.
        if((this.SiteId == null) || (this.SiteId.equals("")))
            errors.add(SITEID_FIELD, new ActionMessage(SITEID_EMPTY));
        if((this.VlanId != null) && (this.VlanId.getBytes().length > 200))
            errors.add(VLANID_FIELD, new ActionMessage(VLANID____STRINGLENGTHERROR));

        if((this.PE_Status != null) && (this.PE_Status.getBytes().length > 200))
            errors.add(PE_STATUS_FIELD, new ActionMessage(PE_STATUS____STRINGLENGTHERROR));

        if((this.CE_Status != null) && (this.CE_Status.getBytes().length > 200))
            errors.add(CE_STATUS_FIELD, new ActionMessage(CE_STATUS____STRINGLENGTHERROR));

        if((this.AccessNW_Status != null) && (this.AccessNW_Status.getBytes().length > 200))
            errors.add(ACCESSNW_STATUS_FIELD, new ActionMessage(ACCESSNW_STATUS____STRINGLENGTHERROR));

        // An empty ActionErrors tells Struts the input passed. Any entry sends the request back to
        // the mapping's input page instead of the action.
        return errors;

    }
}
