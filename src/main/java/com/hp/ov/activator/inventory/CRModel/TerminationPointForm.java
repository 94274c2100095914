/*
 * Holds the TerminationPoint fields of a Struts form as strings, each paired with a ___hide
 * companion, and checks them on the server. Struts fills the fields through the bean properties
 * below, clears them in reset before each population, then calls validate. An empty ActionErrors
 * lets the request through; otherwise each entry is keyed by a field name constant and carries a
 * message key from TerminationPointConstants.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class TerminationPointForm extends ActionForm implements TerminationPointConstants {

    /**
     * The fields are public but bound through the getter and setter pairs below; JavaBeans naming
     * makes the property names terminationpointid, name, ne_id, ec_id and state, so those request
     * parameter names are the ones that reach these fields.
     */
    public String TerminationPointId = null;
    public String TerminationPointId___hide = null;

    public String Name = null;
    public String Name___hide = null;

    public String NE_Id = null;
    public String NE_Id___hide = null;

    public String EC_Id = null;
    public String EC_Id___hide = null;

    public String State = null;
    public String State___hide = null;

    public String getTerminationpointid() {
        return (TerminationPointId);
    }

    public void setTerminationpointid(String _terminationpointid) {
        this.TerminationPointId = _terminationpointid;
    }

    public String getTerminationpointid___hide() {
        return (TerminationPointId___hide);
    }

    public void setTerminationpointid___hide(String _terminationpointid___hide) {
        this.TerminationPointId___hide = _terminationpointid___hide;
    }

    public String getName() {
        return (Name);
    }

    public void setName(String _name) {
        this.Name = _name;
    }

    public String getName___hide() {
        return (Name___hide);
    }

    public void setName___hide(String _name___hide) {
        this.Name___hide = _name___hide;
    }

    public String getNe_id() {
        return (NE_Id);
    }

    public void setNe_id(String _ne_id) {
        this.NE_Id = _ne_id;
    }

    public String getNe_id___hide() {
        return (NE_Id___hide);
    }

    public void setNe_id___hide(String _ne_id___hide) {
        this.NE_Id___hide = _ne_id___hide;
    }

    public String getEc_id() {
        return (EC_Id);
    }

    public void setEc_id(String _ec_id) {
        this.EC_Id = _ec_id;
    }

    public String getEc_id___hide() {
        return (EC_Id___hide);
    }

    public void setEc_id___hide(String _ec_id___hide) {
        this.EC_Id___hide = _ec_id___hide;
    }

    public String getState() {
        return (State);
    }

    public void setState(String _state) {
        this.State = _state;
    }

    public String getState___hide() {
        return (State___hide);
    }

    public void setState___hide(String _state___hide) {
        this.State___hide = _state___hide;
    }


    /**
	 * ********** Standard Struts methods for form validation
	 *
	 */
    @Override
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        // Clearing every field stops a value from an earlier request surviving when the form
        // instance is reused and the new request omits that parameter.
        super.reset(mapping, request);

        TerminationPointId = null;
        TerminationPointId___hide = null;

        Name = null;
        Name___hide = null;

        NE_Id = null;
        NE_Id___hide = null;

        EC_Id = null;
        EC_Id___hide = null;

        State = null;
        State___hide = null;
    }

    /**
	 * Server side validations
	 *
	 */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        // If there are no problems the errors collection will be returned empty
        ActionErrors em_errors = new ActionErrors();

        //Check for illegal input
        if (TerminationPointId != null && TerminationPointId.getBytes().length > 200)
            em_errors.add(TERMINATIONPOINTID_FIELD, new ActionMessage(TERMINATIONPOINTID____STRINGLENGTHERROR));
        // getBytes uses the platform default charset, so the limit is 200 bytes, not 200
        // characters; under UTF-8, 120 two-byte characters make 240 bytes and fail.
        if (Name != null && Name.getBytes().length > 200)
            em_errors.add(NAME_FIELD, new ActionMessage(NAME____STRINGLENGTHERROR));

        // Name is required: null or "" adds NAME_EMPTY, while a value over the limit gets only the
        // length error, since it cannot also be empty.
        if (Name == null || Name.equals(""))
            em_errors.add(NAME_FIELD, new ActionMessage(NAME_EMPTY));

        if (NE_Id != null && NE_Id.getBytes().length > 200)
            em_errors.add(NE_ID_FIELD, new ActionMessage(NE_ID____STRINGLENGTHERROR));

        // NE_Id is required too; TerminationPointId, EC_Id and State are only length-checked and
        // may be left out.
        if (NE_Id == null || NE_Id.equals(""))
            em_errors.add(NE_ID_FIELD, new ActionMessage(NE_ID_EMPTY));

        if (EC_Id != null && EC_Id.getBytes().length > 200)
            em_errors.add(EC_ID_FIELD, new ActionMessage(EC_ID____STRINGLENGTHERROR));
        if (State != null && State.getBytes().length > 200)
            em_errors.add(STATE_FIELD, new ActionMessage(STATE____STRINGLENGTHERROR));

        return em_errors;
    }
}
