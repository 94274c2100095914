/*
 * Checks the criteria of an access flow search with a lighter rule set than the edit form it
 * extends. validate starts from a fresh ActionErrors instead of calling the parent, so
 * Sh_ServiceForm's checks and the required-SiteId rule do not apply, and every field may be left
 * empty. The only rule kept is the 200-byte limit, applied to each non-empty inherited and local
 * field.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 *	Struts Form Bean class for the Sh_AccessFlow search form
 */

public class Sh_AccessFlowFormSearch extends Sh_AccessFlowForm implements Sh_AccessFlowConstants {

    /**
     * validate the user input on search form bean
     *
     * @param mapping
     *
     * @param request
     *
     * @return ActionErrors
     */

    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

        // A new list is used rather than super.validate, because Sh_AccessFlowForm's validate
        // would add SITEID_EMPTY for a blank SiteId and so reject a search that leaves SiteId
        // open.
        ActionErrors errors = new ActionErrors();

	// validate the byte length of the search fields

	if((this.ServiceId != null) && (!this.ServiceId.equals(""))) {
	    // The outer test skips null and "". Only values over 200 bytes in the default charset,
	    // such as 201 ASCII characters, are reported.
	    if(this.ServiceId.getBytes().length > 200)
		errors.add("ServiceId", new ActionMessage(Sh_AccessFlowConstants.SERVICEID____STRINGLENGTHERROR));
	}

	if((this.CustomerId != null) && (!this.CustomerId.equals(""))) {
	    if(this.CustomerId.getBytes().length > 200)
		errors.add("CustomerId", new ActionMessage(Sh_AccessFlowConstants.CUSTOMERID____STRINGLENGTHERROR));
	}

	if((this.ServiceName != null) && (!this.ServiceName.equals(""))) {
	    if(this.ServiceName.getBytes().length > 200)
		errors.add("ServiceName", new ActionMessage(Sh_AccessFlowConstants.SERVICENAME____STRINGLENGTHERROR));
	}

	if((this.InitiationDate != null) && (!this.InitiationDate.equals(""))) {
	    if(this.InitiationDate.getBytes().length > 200)
		errors.add("InitiationDate", new ActionMessage(Sh_AccessFlowConstants.INITIATIONDATE____STRINGLENGTHERROR));
	}

	if((this.ActivationDate != null) && (!this.ActivationDate.equals(""))) {
	    if(this.ActivationDate.getBytes().length > 200)
		errors.add("ActivationDate", new ActionMessage(Sh_AccessFlowConstants.ACTIVATIONDATE____STRINGLENGTHERROR));
	}

	if((this.ModificationDate != null) && (!this.ModificationDate.equals(""))) {
	    if(this.ModificationDate.getBytes().length > 200)
		errors.add("ModificationDate", new ActionMessage(Sh_AccessFlowConstants.MODIFICATIONDATE____STRINGLENGTHERROR));
	}

	if((this.State != null) && (!this.State.equals(""))) {
	    if(this.State.getBytes().length > 200)
		errors.add("State", new ActionMessage(Sh_AccessFlowConstants.STATE____STRINGLENGTHERROR));
	}

	if((this.Type != null) && (!this.Type.equals(""))) {
	    if(this.Type.getBytes().length > 200)
		errors.add("Type", new ActionMessage(Sh_AccessFlowConstants.TYPE____STRINGLENGTHERROR));
	}

	if((this.ContactPerson != null) && (!this.ContactPerson.equals(""))) {
	    if(this.ContactPerson.getBytes().length > 200)
		errors.add("ContactPerson", new ActionMessage(Sh_AccessFlowConstants.CONTACTPERSON____STRINGLENGTHERROR));
	}

	if((this.Comments != null) && (!this.Comments.equals(""))) {
	    if(this.Comments.getBytes().length > 200)
		errors.add("Comments", new ActionMessage(Sh_AccessFlowConstants.COMMENTS____STRINGLENGTHERROR));
	}

	if((this.Marker != null) && (!this.Marker.equals(""))) {
	    if(this.Marker.getBytes().length > 200)
		errors.add("Marker", new ActionMessage(Sh_AccessFlowConstants.MARKER____STRINGLENGTHERROR));
	}

	if((this.UploadStatus != null) && (!this.UploadStatus.equals(""))) {
	    if(this.UploadStatus.getBytes().length > 200)
		errors.add("UploadStatus", new ActionMessage(Sh_AccessFlowConstants.UPLOADSTATUS____STRINGLENGTHERROR));
	}

	if((this.DBPrimaryKey != null) && (!this.DBPrimaryKey.equals(""))) {
	    if(this.DBPrimaryKey.getBytes().length > 200)
		errors.add("DBPrimaryKey", new ActionMessage(Sh_AccessFlowConstants.DBPRIMARYKEY____STRINGLENGTHERROR));
	}

	// The fields declared in Sh_AccessFlowForm get the same check and are filed under the same
	// property names that form uses, so a page that shows errors by property works with both
	// forms.
	if((this.SiteId != null) && (!this.SiteId.equals(""))) {
	    if(this.SiteId.getBytes().length > 200)
		errors.add(SITEID_FIELD, new ActionMessage(SITEID____STRINGLENGTHERROR));
	}

	if((this.VlanId != null) && (!this.VlanId.equals(""))) {
	    if(this.VlanId.getBytes().length > 200)
		errors.add(VLANID_FIELD, new ActionMessage(VLANID____STRINGLENGTHERROR));
	}

	if((this.PE_Status != null) && (!this.PE_Status.equals(""))) {
	    if(this.PE_Status.getBytes().length > 200)
		errors.add(PE_STATUS_FIELD, new ActionMessage(PE_STATUS____STRINGLENGTHERROR));
	}

	if((this.CE_Status != null) && (!this.CE_Status.equals(""))) {
	    if(this.CE_Status.getBytes().length > 200)
		errors.add(CE_STATUS_FIELD, new ActionMessage(CE_STATUS____STRINGLENGTHERROR));
	}

	if((this.AccessNW_Status != null) && (!this.AccessNW_Status.equals(""))) {
	    if(this.AccessNW_Status.getBytes().length > 200)
		errors.add(ACCESSNW_STATUS_FIELD, new ActionMessage(ACCESSNW_STATUS____STRINGLENGTHERROR));
	}

        // The list is empty, and the search proceeds, when every field is null, empty or at most
        // 200 bytes.
        return errors;

    }
}
