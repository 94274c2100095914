package com.hp.ov.activator.inventory.CRModel;

import java.text.SimpleDateFormat;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Struts form holding the DL_Link attributes and their validation.
 */
public class DL_LinkForm extends ActionForm implements DL_LinkConstants {

    /** Attribute NNMi_Id */
    public String NNMi_Id= null;
    /**
     * Each attribute has a ___hide companion. Validation never reads these, and reset clears them
     * along with the values.
     */
    public String NNMi_Id___hide = null;

    /** Attribute Name */
    public String Name= null;
    public String Name___hide = null;

    /** Attribute NE1_NNMi_Id */
    public String NE1_NNMi_Id= null;
    public String NE1_NNMi_Id___hide = null;

    /** Attribute TP1_NNMi_Id */
    public String TP1_NNMi_Id= null;
    public String TP1_NNMi_Id___hide = null;

    /** Attribute NE2_NNMi_Id */
    public String NE2_NNMi_Id= null;
    public String NE2_NNMi_Id___hide = null;

    /** Attribute TP2_NNMi_Id */
    public String TP2_NNMi_Id= null;
    public String TP2_NNMi_Id___hide = null;

    /** Attribute Type */
    public String Type= null;
    public String Type___hide = null;
    
    /** Attribute NNMi_UUId */
    public String NNMi_UUId= null;
    public String NNMi_UUId___hide = null;

    /** Attribute NNMi_LastUpdateData */
    public String NNMi_LastUpdateData= null;
    /**
     * This is the second date value, with property nnmi_lastupdatedata___. In search it is the end
     * of the range. It is among the fields reset() clears.
     */
    public String NNMi_LastUpdateData___= null;
    public String NNMi_LastUpdateData___hide = null;

    /** Attribute StateName */
    public String StateName= null;
    public String StateName___hide = null;
    

    /**
     * @return the attribute NNMi_Id
     */
    public String getNnmi_id(){
        // The bean property is nnmi_id, derived from getNnmi_id/setNnmi_id, not the field name
        // NNMi_Id. Request parameters populate the form through this property name. The other
        // attributes follow the same pattern.
        return this.NNMi_Id;
    }
    /**
     * sets the attribute NNMi_Id
     */
    public void setNnmi_id(String NNMi_Id){
        this.NNMi_Id = NNMi_Id;
    }
    /**
     * @return the attribute NNMi_Id___hide 
     */
    public String getNnmi_id___hide(){ return this.NNMi_Id___hide; }
    /**
     * sets the attribute NNMi_Id___hide of your forms
     */
    public void setNnmi_id___hide(String NNMi_Id___hide){ this.NNMi_Id___hide = NNMi_Id___hide; }

    /**
     * @return the attribute Name
     */
    public String getName(){
        return this.Name;
    }
    /**
     * sets the attribute Name
     */
    public void setName(String Name){
        this.Name = Name;
    }
    /**
     * @return the attribute Name___hide 
     */
    public String getName___hide(){ return this.Name___hide; }
    /**
     * sets the attribute Name___hide of your forms
     */
    public void setName___hide(String Name___hide){ this.Name___hide = Name___hide; }

    /**
     * @return the attribute NE1_NNMi_Id
     */
    public String getNe1_nnmi_id(){
        return this.NE1_NNMi_Id;
    }
    /**
     * sets the attribute NE1_NNMi_Id
     */
    public void setNe1_nnmi_id(String NE1_NNMi_Id){
        this.NE1_NNMi_Id = NE1_NNMi_Id;
    }
    /**
     * @return the attribute NE1_NNMi_Id___hide 
     */
    public String getNe1_nnmi_id___hide(){ return this.NE1_NNMi_Id___hide; }
    /**
     * sets the attribute NE1_NNMi_Id___hide of your forms
     */
    public void setNe1_nnmi_id___hide(String NE1_NNMi_Id___hide){ this.NE1_NNMi_Id___hide = NE1_NNMi_Id___hide; }

    /**
     * @return the attribute TP1_NNMi_Id
     */
    public String getTp1_nnmi_id(){
        return this.TP1_NNMi_Id;
    }
    /**
     * sets the attribute TP1_NNMi_Id
     */
    public void setTp1_nnmi_id(String TP1_NNMi_Id){
        this.TP1_NNMi_Id = TP1_NNMi_Id;
    }
    /**
     * @return the attribute TP1_NNMi_Id___hide 
     */
    public String getTp1_nnmi_id___hide(){ return this.TP1_NNMi_Id___hide; }
    /**
     * sets the attribute TP1_NNMi_Id___hide of your forms
     */
    public void setTp1_nnmi_id___hide(String TP1_NNMi_Id___hide){ this.TP1_NNMi_Id___hide = TP1_NNMi_Id___hide; }

    /**
     * @return the attribute NE2_NNMi_Id
     */
    public String getNe2_nnmi_id(){
        return this.NE2_NNMi_Id;
    }
    /**
     * sets the attribute NE2_NNMi_Id
     */
    public void setNe2_nnmi_id(String NE2_NNMi_Id){
        this.NE2_NNMi_Id = NE2_NNMi_Id;
    }
    /**
     * @return the attribute NE2_NNMi_Id___hide 
     */
    public String getNe2_nnmi_id___hide(){ return this.NE2_NNMi_Id___hide; }
    /**
     * sets the attribute NE2_NNMi_Id___hide of your forms
     */
    public void setNe2_nnmi_id___hide(String NE2_NNMi_Id___hide){ this.NE2_NNMi_Id___hide = NE2_NNMi_Id___hide; }

    /**
     * @return the attribute TP2_NNMi_Id
     */
    public String getTp2_nnmi_id(){
        return this.TP2_NNMi_Id;
    }
    /**
     * sets the attribute TP2_NNMi_Id
     */
    public void setTp2_nnmi_id(String TP2_NNMi_Id){
        this.TP2_NNMi_Id = TP2_NNMi_Id;
    }
    /**
     * @return the attribute TP2_NNMi_Id___hide 
     */
    public String getTp2_nnmi_id___hide(){ return this.TP2_NNMi_Id___hide; }
    /**
     * sets the attribute TP2_NNMi_Id___hide of your forms
     */
    public void setTp2_nnmi_id___hide(String TP2_NNMi_Id___hide){ this.TP2_NNMi_Id___hide = TP2_NNMi_Id___hide; }

    /**
     * @return the attribute Type
     */
    public String getType(){
        return this.Type;
    }
    /**
     * sets the attribute Type
     */
    public void setType(String Type){
        this.Type = Type;
    }
    /**
     * @return the attribute Type___hide 
     */
    public String getType___hide(){ return this.Type___hide; }
    /**
     * sets the attribute Type___hide of your forms
     */
    public void setType___hide(String Type___hide){ this.Type___hide = Type___hide; }

    /**
     * @return the attribute NNMi_UUId
     */
    public String getNnmi_uuid(){
        return this.NNMi_UUId;
    }
    /**
     * sets the attribute NNMi_UUId
     */
    public void setNnmi_uuid(String NNMi_UUId){
        this.NNMi_UUId = NNMi_UUId;
    }
    /**
     * @return the attribute NNMi_UUId___hide 
     */
    public String getNnmi_uuid___hide(){ return this.NNMi_UUId___hide; }
    /**
     * sets the attribute NNMi_UUId___hide of your forms
     */
    public void setNnmi_uuid___hide(String NNMi_UUId___hide){ this.NNMi_UUId___hide = NNMi_UUId___hide; }

    /**
     * @return the attribute NNMi_LastUpdateData
     */
    public String getNnmi_lastupdatedata(){
        return this.NNMi_LastUpdateData;
    }
    /**
     * sets the attribute NNMi_LastUpdateData
     */
    public void setNnmi_lastupdatedata(String NNMi_LastUpdateData){
        this.NNMi_LastUpdateData = NNMi_LastUpdateData;
    }
    /**
     * @return the attribute NNMi_LastUpdateData___
     */
    public String getNnmi_lastupdatedata___(){
        return this.NNMi_LastUpdateData___;
    }
    /**
     * sets the attribute NNMi_LastUpdateData___
     */
    public void setNnmi_lastupdatedata___(String NNMi_LastUpdateData___){
        this.NNMi_LastUpdateData___ = NNMi_LastUpdateData___;
    }
    /**
     * @return the attribute NNMi_LastUpdateData___hide 
     */
    public String getNnmi_lastupdatedata___hide(){ return this.NNMi_LastUpdateData___hide; }
    /**
     * sets the attribute NNMi_LastUpdateData___hide of your forms
     */
    public void setNnmi_lastupdatedata___hide(String NNMi_LastUpdateData___hide){ this.NNMi_LastUpdateData___hide = NNMi_LastUpdateData___hide; }

    /**
     * @return the attribute StateName
     */
    public String getStatename(){
        return this.StateName;
    }
    /**
     * sets the attribute StateName
     */
    public void setStatename(String StateName){
        this.StateName = StateName;
    }
    /**
     * @return the attribute StateName___hide 
     */
    public String getStatename___hide(){ return this.StateName___hide; }
    /**
     * sets the attribute StateName___hide of your forms
     */
    public void setStatename___hide(String StateName___hide){ this.StateName___hide = StateName___hide; }

        
    /** 
     * implements reset from ActionForm
     */
    @Override
    public void reset(ActionMapping mapping, HttpServletRequest request)  {
        super.reset(mapping, request) ;
    
        // Struts calls reset before populating a form from the request. Any field left out of this
        // list keeps its earlier value when the form instance is reused.
        NNMi_Id= null;
        NNMi_Id___hide= null;
        Name= null;
        Name___hide= null;
        NE1_NNMi_Id= null;
        NE1_NNMi_Id___hide= null;
        TP1_NNMi_Id= null;
        TP1_NNMi_Id___hide= null;
        NE2_NNMi_Id= null;
        NE2_NNMi_Id___hide= null;
        TP2_NNMi_Id= null;
        TP2_NNMi_Id___hide= null;
        Type= null;
        Type___hide= null;
        NNMi_UUId= null;
        NNMi_UUId___hide= null;
        NNMi_LastUpdateData= null;
        NNMi_LastUpdateData___= null;
        NNMi_LastUpdateData___hide= null;
        StateName= null;
        StateName___hide= null;
        
    }

    /** 
     * implements form validation from ActionForm
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

        // HH is the 0 to 23 hour field. Under the default lenient parsing an hour of 24 is
        // accepted and is written back as 00 of the next day. A single-digit day
        // or hour is accepted and written back zero-padded.
        String dateFormat = "dd-MM-yyyy HH:mm:ss";
        // A new instance is created per call, because SimpleDateFormat keeps mutable parse state
        // and must not be shared across concurrent requests.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);

        ActionErrors errors = new ActionErrors();

        // StringMaxLength  
        if(NNMi_Id != null && NNMi_Id.getBytes().length > 200){
            // The limit counts bytes in the platform default charset, not characters. Under UTF-8,
            // 100 two-byte characters already reach 200, so 101 of them fail.
            errors.add(	"NNMi_Id",new ActionMessage(NNMI_ID____STRINGLENGTHERROR));
        }
        // Empty
        if (NNMi_Id == null || NNMi_Id.equals("")){
            // Both null and "" count as empty. A whitespace-only value passes this check.
            errors.add(	"NNMi_Id",new ActionMessage(NNMI_ID_EMPTY));
        }
        // StringMaxLength  
        if(Name != null && Name.getBytes().length > 200){
            // Name, and Type below, have no empty check.
            errors.add(	"Name",new ActionMessage(NAME____STRINGLENGTHERROR));
        }
        // StringMaxLength  
        if(NE1_NNMi_Id != null && NE1_NNMi_Id.getBytes().length > 200){
            errors.add(	"NE1_NNMi_Id",new ActionMessage(NE1_NNMI_ID____STRINGLENGTHERROR));
        }
        // Empty
        if (NE1_NNMi_Id == null || NE1_NNMi_Id.equals("")){
            errors.add(	"NE1_NNMi_Id",new ActionMessage(NE1_NNMI_ID_EMPTY));
        }
        // StringMaxLength  
        if(TP1_NNMi_Id != null && TP1_NNMi_Id.getBytes().length > 200){
            errors.add(	"TP1_NNMi_Id",new ActionMessage(TP1_NNMI_ID____STRINGLENGTHERROR));
        }
        // Empty
        if (TP1_NNMi_Id == null || TP1_NNMi_Id.equals("")){
            errors.add(	"TP1_NNMi_Id",new ActionMessage(TP1_NNMI_ID_EMPTY));
        }
        // StringMaxLength  
        if(NE2_NNMi_Id != null && NE2_NNMi_Id.getBytes().length > 200){
            errors.add(	"NE2_NNMi_Id",new ActionMessage(NE2_NNMI_ID____STRINGLENGTHERROR));
        }
        // Empty
        if (NE2_NNMi_Id == null || NE2_NNMi_Id.equals("")){
            errors.add(	"NE2_NNMi_Id",new ActionMessage(NE2_NNMI_ID_EMPTY));
        }
        // StringMaxLength  
        if(TP2_NNMi_Id != null && TP2_NNMi_Id.getBytes().length > 200){
            errors.add(	"TP2_NNMi_Id",new ActionMessage(TP2_NNMI_ID____STRINGLENGTHERROR));
        }
        // Empty
        if (TP2_NNMi_Id == null || TP2_NNMi_Id.equals("")){
            errors.add(	"TP2_NNMi_Id",new ActionMessage(TP2_NNMI_ID_EMPTY));
        }
        // StringMaxLength  
        if(Type != null && Type.getBytes().length > 200){
            errors.add(	"Type",new ActionMessage(TYPE____STRINGLENGTHERROR));
        }
        // StringMaxLength  
        if(NNMi_UUId != null && NNMi_UUId.getBytes().length > 200){
            errors.add(	"NNMi_UUId",new ActionMessage(NNMI_UUID____STRINGLENGTHERROR));
        }
        // Empty
        if (NNMi_UUId == null || NNMi_UUId.equals("")){
            errors.add(	"NNMi_UUId",new ActionMessage(NNMI_UUID_EMPTY));
        }
        // Empty
        if (NNMi_LastUpdateData == null || NNMi_LastUpdateData.equals("")){
            // The empty check and the format check below exclude each other, so a value gets at
            // most one of the two errors.
            errors.add(	"NNMi_LastUpdateData",new ActionMessage(NNMI_LASTUPDATEDATA_EMPTY));
        }
        // DateFormat  
        if(NNMi_LastUpdateData != null && !NNMi_LastUpdateData.equals("") ){
            try {
                // On success the field is rewritten in canonical dd-MM-yyyy HH:mm:ss form, so
                // validate changes the form's state. parse(String) stops after a valid prefix, so
                // trailing text is dropped rather than rejected. On failure the raw text stays and
                // an error is added.
                NNMi_LastUpdateData = sdf.format(sdf.parse(NNMi_LastUpdateData.trim()));
            }
            catch (Exception e){
                errors.add("NNMi_LastUpdateData", new ActionMessage(NNMI_LASTUPDATEDATA_DATE_FORMAT_ERROR));
            }
        }
        // The second date is optional here; it is checked only when given.
        if(NNMi_LastUpdateData___ != null && !NNMi_LastUpdateData___.equals("") ){
            try {
                NNMi_LastUpdateData___ = sdf.format(sdf.parse(NNMi_LastUpdateData___.trim()));
            }
            catch (Exception e){
                // This error is filed under the NNMi_LastUpdateData property, so it shows with the
                // first date field.
                errors.add("NNMi_LastUpdateData", new ActionMessage(NNMI_LASTUPDATEDATA____DATE_FORMAT_ERROR));
            }
        }
        // StringMaxLength  
        if(StateName != null && StateName.getBytes().length > 200){
            errors.add(	"StateName",new ActionMessage(STATENAME____STRINGLENGTHERROR));
        }
        // Empty
        if (StateName == null || StateName.equals("")){
            errors.add(	"StateName",new ActionMessage(STATENAME_EMPTY));
        }

        // An empty ActionErrors means the form passed validation.
        return errors ;
    }
	
}
