package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * NetworkElementDataloadDataFormSearch.java
 * It is the same content as the NetworkElementDataloadDataForm.java, but without null checkings
 * This is due to any field in the search page could be empty
 */
public class NetworkElementDataloadDataFormSearch extends NetworkElementDataloadDataForm implements NetworkElementDataloadDataConstants {

	/**
	 * This override keeps the 200-byte limits but drops the mandatory checks, so search fields may
	 * be left blank. A null field produces no error.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		
		ActionErrors errors = new ActionErrors();

				// NE_Id

				if( (NE_Id != null) && (NE_Id.getBytes().length > 200) ) {
					errors.add("NE_Id", new ActionMessage(NE_ID____STRINGLENGTHERROR));
				}

				// StateName

				if( (StateName != null) && (StateName.getBytes().length > 200) ) {
					errors.add("StateName", new ActionMessage(STATENAME____STRINGLENGTHERROR));
				}

		return errors;
	}
}
