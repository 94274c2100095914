/*
 * Holds the fields of a network edit form as public strings, each paired with a ___hide companion,
 * and checks them when the form is submitted. Struts fills the properties through the accessors,
 * calls reset to clear them between uses and calls validate, whose messages are keyed by property
 * name. StateName is the only required value, and Id, FinalId, Name and StateName are each limited
 * to 200 bytes.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * DL network form
 */
public class DL_NetworkForm
    extends ActionForm
    implements DL_NetworkConstants
{
    /*-------- Field Definitions ---------*/
    public String Id=null;
    /**
     * The ___hide companions have accessors and are cleared in reset, but validate never reads
     * them.
     */
    public String Id___hide=null;
    public String FinalId=null;
    public String FinalId___hide=null;
    public String Name=null;
    public String Name___hide=null;
    public String StateName=null;
    public String StateName___hide=null;
    
    /*-------- Setters/Getters ---------*/
    public String getId()
    {
      return Id;
    }
    public void setId( String id )
    {
       Id=id;
    }
    public String getId___hide()
    {
      return Id___hide;
    }
    public void setId___hide( String id___hide)
    {
       Id___hide=id___hide;
    }
    /**
     * Under JavaBeans naming these accessors define a property called finalid, not FinalId, and
     * the same holds for statename below, so request parameters and tags must use that spelling.
     */
    public String getFinalid()
    {
      return FinalId;
    }
    public void setFinalid( String finalid)
    {
       FinalId=finalid;
    }
    public String getFinalid___hide()
    {
      return FinalId___hide;
    }
    public void setFinalid___hide( String finalid___hide)
    {
       FinalId___hide=finalid___hide;
    }
    public String getName()
    {
      return Name;
    }
    public void setName( String name )
    {
       Name=name;
    }
    public String getName___hide()
    {
      return Name___hide;
    }
    public void setName___hide( String name___hide)
    {
       Name___hide=name___hide;
    }
    public String getStatename()
    {
      return StateName;
    }
    public void setStatename( String statename )
    {
       StateName=statename;
    }
    public String getStatename___hide()
    {
      return StateName___hide;
    }
    public void setStatename___hide( String statename___hide)
    {
       StateName___hide=statename___hide;
    }
    
    /**
     * Reset bean properties to their default state, as needed.
     *
     * @param mapping The mapping used to select this instance
     * @param request The servlet request we are processing
     */
    @Override
    public void reset( ActionMapping mapping,HttpServletRequest request )
    {
        // Every field goes back to null, so values from an earlier request do not carry into the
        // next population of the form.
        super.reset(mapping, request);
        Id=null;
        Id___hide=null;
        FinalId=null;
        FinalId___hide=null;
        Name=null;
        Name___hide=null;
        StateName=null;
        StateName___hide=null;
        
    }
    
    /**
     * The two StateName checks fire independently: an empty string passes the length check but
     * gets the empty message, and a 201-byte value gets only the length message.
     */
    public ActionErrors validate( ActionMapping mapping,HttpServletRequest request )
    {
        ActionErrors errors = new ActionErrors();
        if(this.Id!=null && this.Id.getBytes().length > 200)
        { errors.add("Id", new ActionMessage("id.error.stringlength")); }
        if(this.FinalId!=null && this.FinalId.getBytes().length > 200)
        { errors.add("FinalId", new ActionMessage("finalid.error.stringlength")); }
        if(this.Name!=null && this.Name.getBytes().length > 200)
        { errors.add("Name", new ActionMessage("name.error.stringlength")); }
        if(this.StateName!=null && this.StateName.getBytes().length > 200)
        { errors.add("StateName", new ActionMessage("statename.error.stringlength")); }
        if(this.StateName==null || this.StateName.equals(""))
        { errors.add("StateName", new ActionMessage("statename.error.empty")); }
        
        return errors;
    }
}
