/*
 * Validates DL_Link search input, reusing DL_LinkForm's fields but dropping its required-field
 * checks. Text attributes are only checked against the 200-byte limit. NNMi_LastUpdateData and
 * NNMi_LastUpdateData___ are treated as the start and end of a date range. An end without a start,
 * an unparseable bound, or an end not later than the start each add an error. Like the parent,
 * validate rewrites parsed dates in canonical form, so it changes the form's state as a side
 * effect.
 */
package com.hp.ov.activator.inventory.CRModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Search variant of the DL_Link form; fields may be empty and the date can be given as a range.
 */
public class DL_LinkFormSearch extends DL_LinkForm implements DL_LinkConstants {

    /** 
     * implements form validation from ActionForm 
     */    
    @Override
    public ActionErrors validate(ActionMapping mapping , HttpServletRequest request) {

        String dateFormat = "dd-MM-yyyy HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);

        ActionErrors errors = new ActionErrors();

        // StringMaxLength
        if(NNMi_Id != null && NNMi_Id.getBytes().length > 200){
            // Only the byte-length limit applies here; none of the empty checks from DL_LinkForm
            // are repeated.
            errors.add(	"NNMi_Id",new ActionMessage(NNMI_ID____STRINGLENGTHERROR));
        }
        // StringMaxLength
        if(Name != null && Name.getBytes().length > 200){
            errors.add(	"Name",new ActionMessage(NAME____STRINGLENGTHERROR));
        }
        // StringMaxLength
        if(NE1_NNMi_Id != null && NE1_NNMi_Id.getBytes().length > 200){
            errors.add(	"NE1_NNMi_Id",new ActionMessage(NE1_NNMI_ID____STRINGLENGTHERROR));
        }
        // StringMaxLength
        if(TP1_NNMi_Id != null && TP1_NNMi_Id.getBytes().length > 200){
            errors.add(	"TP1_NNMi_Id",new ActionMessage(TP1_NNMI_ID____STRINGLENGTHERROR));
        }
        // StringMaxLength
        if(NE2_NNMi_Id != null && NE2_NNMi_Id.getBytes().length > 200){
            errors.add(	"NE2_NNMi_Id",new ActionMessage(NE2_NNMI_ID____STRINGLENGTHERROR));
        }
        // StringMaxLength
        if(TP2_NNMi_Id != null && TP2_NNMi_Id.getBytes().length > 200){
            errors.add(	"TP2_NNMi_Id",new ActionMessage(TP2_NNMI_ID____STRINGLENGTHERROR));
        }
        // StringMaxLength
        if(Type != null && Type.getBytes().length > 200){
            errors.add(	"Type",new ActionMessage(TYPE____STRINGLENGTHERROR));
        }
        // StringMaxLength
        if(NNMi_UUId != null && NNMi_UUId.getBytes().length > 200){
            errors.add(	"NNMi_UUId",new ActionMessage(NNMI_UUID____STRINGLENGTHERROR));
        }
        // ONLY END VALUE
        if((NNMi_LastUpdateData___ != null && !NNMi_LastUpdateData___.equals("")) && (NNMi_LastUpdateData == null || NNMi_LastUpdateData.equals(""))){
            // Example: a blank start with a filled end reports this error; the end is still parsed
            // below, but with dateAux1 null the range check is skipped.
            errors.add(	"NNMi_LastUpdateData",new ActionMessage(NNMI_LASTUPDATEDATA_ONLY_END_VALUE_ERROR));
        }	
            
        // Both stay null when their bound is blank or fails to parse, which keeps the range
        // comparison from running on a half-read range.
        Date dateAux1 = null;
        Date dateAux2 = null;
        // DateBetween
        if(NNMi_LastUpdateData != null && !NNMi_LastUpdateData.equals("") ){
            try {
                dateAux1 = sdf.parse(NNMi_LastUpdateData.trim());
                NNMi_LastUpdateData = sdf.format(dateAux1);
            }
            catch (Exception e){
                errors.add("NNMi_LastUpdateData", new ActionMessage(NNMI_LASTUPDATEDATA_DATE_FORMAT_ERROR));
            }
        }
        if(NNMi_LastUpdateData___ != null && !NNMi_LastUpdateData___.equals("") ){
            try {
                dateAux2 = sdf.parse(NNMi_LastUpdateData___.trim());
                NNMi_LastUpdateData___ = sdf.format(dateAux2);
            }
            catch (Exception e){
                // The end-bound error is filed under the NNMi_LastUpdateData property too, so all
                // date errors show against one field.
                errors.add("NNMi_LastUpdateData", new ActionMessage(NNMI_LASTUPDATEDATA____DATE_FORMAT_ERROR));
            }
        }
        // The <= makes equal bounds an error: an end whose getTime() equals the start's fails, and
        // one 1000 ms later passes.
        if(null != dateAux1 && null != dateAux2 && dateAux2.getTime() <= dateAux1.getTime()){
            errors.add("NNMi_LastUpdateData", new ActionMessage(NNMI_LASTUPDATEDATA_DATE_BETWEEN_ERROR));
        }

        // StringMaxLength
        if(StateName != null && StateName.getBytes().length > 200){
            errors.add(	"StateName",new ActionMessage(STATENAME____STRINGLENGTHERROR));
        }


        return errors ;
    }

}
