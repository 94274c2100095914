package com.hp.ov.activator.inventory.SAVPN;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/* extends from the AccessLinkForm for disable the "required" validation on the search method */
public class AccessLinkFormSearch extends AccessLinkForm implements AccessLinkConstants{


    /**
     * Validate the properties that have been set from this HTTP request and return an <code>ActionErrors</code>
     * object that encapsulates any validation errors that have been found. If no errors are found, return <code>null</code> or an <code>ActionErrors</code> object with no recorded error messages.
     *
     * @param mapping  	The mapping used to select this instance
     * @param request 	The servlet request we are processing
     * @return ActionErrors : Any validation errors found
     */

    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

	// A new formatter is built on every call because SimpleDateFormat is not thread-safe, and a
	// form's validate may run on many requests at once. Parsing is lenient by default, so
	// out-of-range parts roll over instead of failing: "32-01-2020 10:00:00" is read as 1
	// February.
	SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

        // Starts from an empty ActionErrors instead of super.validate, so the parent form's checks
        // are skipped and any field may be left blank when searching.
        ActionErrors errors = new ActionErrors();

	if(LinkId != null){
	    // The limit counts bytes in the platform default charset, not characters: with UTF-8, 100
	    // characters of two bytes each (200 bytes) pass, and 101 fail.
	    if( LinkId.getBytes().length > 200 )
		errors.add("LinkId", new ActionMessage("linkid.error.stringlength"));
	}

	if(Name != null){
	    if( Name.getBytes().length > 200 )
		errors.add("Name", new ActionMessage("name.error.stringlength"));
	}

	if(N1 != null){
	    if( N1.getBytes().length > 200 )
		errors.add("N1", new ActionMessage("n1.error.stringlength"));
	}

	if(NE1 != null){
	    if( NE1.getBytes().length > 200 )
		errors.add("NE1", new ActionMessage("ne1.error.stringlength"));
	}

	if(TP1 != null){
	    if( TP1.getBytes().length > 200 )
		errors.add("TP1", new ActionMessage("tp1.error.stringlength"));
	}

	if(N2 != null){
	    if( N2.getBytes().length > 200 )
		errors.add("N2", new ActionMessage("n2.error.stringlength"));
	}

	if(NE2 != null){
	    if( NE2.getBytes().length > 200 )
		errors.add("NE2", new ActionMessage("ne2.error.stringlength"));
	}

	if(TP2 != null){
	    if( TP2.getBytes().length > 200 )
		errors.add("TP2", new ActionMessage("tp2.error.stringlength"));
	}


	if(Type != null){
	    if( Type.getBytes().length > 200 )
		errors.add("Type", new ActionMessage("type.error.stringlength"));
	}

	if(AttachmentId != null){
	    if( AttachmentId.getBytes().length > 200 )
		errors.add("AttachmentId", new ActionMessage("attachmentid.error.stringlength"));
	}

	if(Attach != null){
            // Blank, "true" and "false" in any letter case are accepted; anything else is
            // rejected.
            if( !Attach.equalsIgnoreCase("") && !Attach.equalsIgnoreCase("true") && !Attach.equalsIgnoreCase("false"))
                errors.add("Attach", new ActionMessage("attach.error.notboolean"));
        }

	if(PortMode != null){
	    if( PortMode.getBytes().length > 200 )
		errors.add("PortMode", new ActionMessage("portmode.error.stringlength"));
	}

	if(Network != null){
	    if( Network.getBytes().length > 200 )
		errors.add("Network", new ActionMessage("network.error.stringlength"));
	}

	if(Roles != null){
	    if( Roles.getBytes().length > 200 )
		errors.add("Roles", new ActionMessage("roles.error.stringlength"));
	}

	if(OldType != null){
	    if( OldType.getBytes().length > 200 )
		errors.add("OldType", new ActionMessage("oldtype.error.stringlength"));
	}

	if(NNMi_UUId != null){
            if( NNMi_UUId.getBytes().length > 200 )
                errors.add("NNMi_UUId", new ActionMessage("nnmi_uuid.error.stringlength"));
        }

	if(NNMi_Id != null){
            if( NNMi_Id.getBytes().length > 200 )
                errors.add("NNMi_Id", new ActionMessage("nnmi_id.error.stringlength"));
        }

	if( NNMi_LastUpdateData___ != null)  {
	    // An end value without a start value is rejected. This test runs before trimming, so an
	    // end value of only spaces still counts as given.
	    if( !NNMi_LastUpdateData___.equals("") && (NNMi_LastUpdateData == null || NNMi_LastUpdateData.equals("")))   //only the end value
		errors.add("NNMi_LastUpdateData", new ActionMessage("nnmi_lastupdatedata.error.onlyendvalue"));
	}

	Date initNNMi_LastUpdateData = null;
        Date endNNMi_LastUpdateData = null;

	// datetime fields comparison
	if(NNMi_LastUpdateData != null) {
            if (!NNMi_LastUpdateData.equals("")) {
                try {
                    initNNMi_LastUpdateData = sdf.parse(NNMi_LastUpdateData.trim());
		    // The field is rewritten into the canonical pattern, so "1-2-2020 3:04:05" becomes
		    // "01-02-2020 03:04:05".
		    NNMi_LastUpdateData = sdf.format(initNNMi_LastUpdateData);   // normalize the value to the date format
                }catch (Exception e){
                    // On a parse failure the raw text stays in the field and the start date stays
                    // null, so the range check below is skipped.
                    errors.add("NNMi_LastUpdateData", new ActionMessage("nnmi_lastupdatedata.error.dateformat"));
                }
            }
        }

	if( NNMi_LastUpdateData___ != null ){
            if( !NNMi_LastUpdateData___.equals("") ){
            	try {
                    endNNMi_LastUpdateData = sdf.parse(NNMi_LastUpdateData___.trim());
                    NNMi_LastUpdateData___ = sdf.format(endNNMi_LastUpdateData);   // normalize the value to the date format
            	}catch (Exception e){
                    // The end-value format error is filed under the start property's key, so both
                    // format errors appear at the same place.
                    errors.add("NNMi_LastUpdateData", new ActionMessage("nnmi_lastupdatedata___.error.dateformat"));
                }
            }
	}

	// Runs only when both ends parsed. The end must be strictly later than the start, so equal
	// timestamps are rejected.
	if( initNNMi_LastUpdateData != null && endNNMi_LastUpdateData != null && (endNNMi_LastUpdateData.getTime() <= initNNMi_LastUpdateData.getTime() ) )
            errors.add("NNMi_LastUpdateData", new ActionMessage("nnmi_lastupdatedata.error.datebetween"));



	// Never returns null; an empty ActionErrors means the input passed.
	return errors;

    }
}
