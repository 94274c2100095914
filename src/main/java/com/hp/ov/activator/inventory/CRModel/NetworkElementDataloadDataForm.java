/*
 * Struts form bean holding the NE_Id and StateName strings plus a ___hide companion for each.
 * reset sets all four back to null. validate checks only the two values, adding a length error
 * above 200 bytes and an empty error for null or "", keyed by field name; an empty ActionErrors
 * means both passed.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * NetworkElementDataloadDataForm.java
 */
public class NetworkElementDataloadDataForm extends ActionForm implements NetworkElementDataloadDataConstants {

	// NE_Id
	public String NE_Id = null;
	public String NE_Id___hide = null;
	// StateName
	public String StateName = null;
	public String StateName___hide = null;

	// NE_Id
	public String getNe_id() {
		return this.NE_Id;
	}
	/**
	 * The accessor names define the bean property, so the property is ne_id, not NE_Id.
	 */
	public void setNe_id( String NE_Id ) {
		this.NE_Id = NE_Id;
	}
	public String getNe_id___hide() {
		return this.NE_Id___hide;
	}
	public void setNe_id___hide( String NE_Id___hide ) {
		this.NE_Id___hide = NE_Id___hide;
	}
	// StateName
	public String getStatename() {
		return this.StateName;
	}
	public void setStatename( String StateName ) {
		this.StateName = StateName;
	}
	public String getStatename___hide() {
		return this.StateName___hide;
	}
	public void setStatename___hide( String StateName___hide ) {
		this.StateName___hide = StateName___hide;
	}

	public void reset(ActionMapping mapping, HttpServletRequest request) {

		super.reset(mapping, request);

		// NE_Id
		NE_Id = null;
		NE_Id___hide = null;
		// StateName
		StateName = null;
		StateName___hide = null;
	}
  
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		
		ActionErrors errors = new ActionErrors();


				// NE_Id

				if( (NE_Id != null) && (NE_Id.getBytes().length > 200) ) {
					// getBytes uses the platform default charset, so the limit counts bytes: under
					// UTF-8, 150 two-byte characters make 300 bytes and fail.
					errors.add("NE_Id", new ActionMessage(NE_ID____STRINGLENGTHERROR));
				}

				// NE_Id is mandatory
				if( (NE_Id == null) || NE_Id.equals("") ) {
					// No value can trip both checks, since anything over 200 bytes is non-empty;
					// whitespace-only text counts as present.
					errors.add("NE_Id", new ActionMessage(NE_ID_EMPTY));
				}


				// StateName

				if( (StateName != null) && (StateName.getBytes().length > 200) ) {
					errors.add("StateName", new ActionMessage(STATENAME____STRINGLENGTHERROR));
				}

				// StateName is mandatory
				if( (StateName == null) || StateName.equals("") ) {
					errors.add("StateName", new ActionMessage(STATENAME_EMPTY));
				}

		return errors;
	}
}
