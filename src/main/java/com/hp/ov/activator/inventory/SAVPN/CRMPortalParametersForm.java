/*
 * Holds the two CRMPortalParameters inputs, IDName and ReuseSitesDefault, each with a ___hide
 * companion, for a Struts form. reset clears all four fields before population. validate then
 * requires IDName and caps it at 200 bytes; ReuseSitesDefault is not checked here.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Form bean for the CRMPortalParameters creation page.
 */

public class CRMPortalParametersForm extends ActionForm implements CRMPortalParametersConstants{
    
	public String IDName = null;
	public String IDName___hide = null; 
        
	public String ReuseSitesDefault = null;
	public String ReuseSitesDefault___hide = null; 
        
    
    /**
     * These accessor names make the JavaBeans property idname, not IDName. Request parameters and
     * tags that go through bean properties must use the lowercase names, while the public fields
     * can still be read directly, as the subclass does.
     */
    public String getIdname(){
    	return IDName;
    }
    public void setIdname(String _IDName){
    	this.IDName = _IDName;
    }
    public String getIdname___hide(){
    	return this.IDName___hide;
    }
    public void setIdname___hide( String _IDName___hide){
    	this.IDName___hide = _IDName___hide;
    }
	
    public String getReusesitesdefault(){
    	return ReuseSitesDefault;
    }
    public void setReusesitesdefault(String _ReuseSitesDefault){
    	this.ReuseSitesDefault = _ReuseSitesDefault;
    }
    public String getReusesitesdefault___hide(){
    	return this.ReuseSitesDefault___hide;
    }
    public void setReusesitesdefault___hide( String _ReuseSitesDefault___hide){
    	this.ReuseSitesDefault___hide = _ReuseSitesDefault___hide;
    }
    
	/**
	 * Reset all bean properties to their default state. This method is called
	 * before the properties are populated.
	 * 
	 * @param mapping The mapping used to select this instance.
	 * @param request The servlet request we are processing.
	 */
    public void reset(ActionMapping mapping, HttpServletRequest request) {        
    	// Clearing to null matters because Struts can reuse one form instance across requests.
    	// Without it, a field missing from the next submission would keep its old value.
    	super.reset(mapping, request);
    	this.IDName = null;
		this.IDName___hide = null;

        this.ReuseSitesDefault = null;
        this.ReuseSitesDefault___hide = null;

    }

    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = new ActionErrors();
		if (this.IDName != null && this.IDName.getBytes().length > 200)
			errors.add(this.IDNAME_FIELD, new ActionMessage(this.IDNAME____STRINGLENGTHERROR));
		// This check is independent of the length test. A null or empty name adds only the empty
		// error, while a 201-byte name adds only the length error.
		if (this.IDName == null || this.IDName.equals(""))
			errors.add(this.IDNAME_FIELD, new ActionMessage(this.IDNAME_EMPTY));

        return errors;

    }
}
