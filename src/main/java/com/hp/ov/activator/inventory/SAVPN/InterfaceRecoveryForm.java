package com.hp.ov.activator.inventory.SAVPN;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * This form organizes the fields for the tab/search forms.
 * <p>
 * Each field has a set<field> and a get<field> method.
 */
public class InterfaceRecoveryForm 
    extends ActionForm 
    implements InterfaceRecoveryConstants {
    
	/**
	 * ActionForm is Serializable. Keeping this value fixed lets serialized forms load again after
	 * compatible changes to the class.
	 */
	private static final long serialVersionUID = 1L;

	public InterfaceRecoveryForm() {
        super();
    }// InterfaceRecoveryForm
    
    
    /** 
     * The SourceInterface field.
     */
    public String SourceInterface = null;
    /** 
	 * The SourceInterface hide field.
	 */
    public String SourceInterface___hide = null;
    
    
    /** 
     * The NeId field.
     */
    public String NeId = null;
    /** 
	 * The NeId hide field.
	 */
    public String NeId___hide = null;
    
    /** 
     * The TerminationId field.
     */
    public String TerminationId = null;
    /** 
	 * The TerminationId hide field.
	 */
    public String TerminationId___hide = null;
    
    /** 
     * The ServicesList
     */
    public ArrayList ServicesList = new ArrayList();
    

    
    /** 
     * The TargetRegion
     */
    public String TargetRegion = null;
    
    /** 
     * The TargetNetwork
     */
    public String TargetNetwork = null;
    
    /** 
     * The TargetPE
     */
    public String TargetPE = null;
    
    /** 
     * The TargetInterface
     */
    public String TargetInterface = null;
    
    /**
     * Property names come from the accessors: sourceinterface, sourceinterface___hide, neId,
     * neId___hide, terminationId, servicesList, targetRegion, targetNetwork, targetPE and
     * targetInterface. Request parameters must use these spellings.
     */
    public String getSourceinterface(){
        return SourceInterface;
    }
    
    public void setSourceinterface(java.lang.String s){
        SourceInterface = s;
    }

    public String getSourceinterface___hide(){
        return SourceInterface___hide;
    }
    
    public void setSourceinterface___hide(java.lang.String s){
        SourceInterface___hide = s;
    }

    public String getNeId(){
        return NeId;
    }
    
    public void setNeId(java.lang.String s){
        NeId = s;
    }
    
    public String getNeId___hide(){
        return NeId___hide;
    }
    
    public void setNeId___hide(java.lang.String s){
        NeId___hide = s;
    }

    public String getTerminationId(){
        return TerminationId;
    }
    
    public void setTerminationId(java.lang.String s){
        TerminationId = s;
    }
    
    public String getTerminationId___hide(){
        return TerminationId___hide;
    }
    
    public void setTerminationId___hide(java.lang.String s){
        TerminationId___hide = s;
    }
    
    public ArrayList getServicesList(){
        return ServicesList;
    }
    /**
     * Stores the reference it is given. null is accepted, after which getServicesList returns null
     * instead of the initial empty list.
     */
    public void setServicesList(ArrayList aList){
        ServicesList = aList;
    }    
    
    public String getTargetRegion(){
        return TargetRegion;
    }
    
    public void setTargetRegion(java.lang.String s){
        TargetRegion = s;
    }
    
    public String getTargetNetwork(){
        return TargetNetwork;
    }
    
    public void setTargetNetwork(java.lang.String s){
        TargetNetwork = s;
    }
    
    public String getTargetPE(){
        return TargetPE;
    }
    
    public void setTargetPE(java.lang.String s){
        TargetPE = s;
    }
    
    public String getTargetInterface(){
        return TargetInterface;
    }
    
    public void setTargetInterface(java.lang.String s){
        TargetInterface = s;
    }

    /** 
	 * Reset this ActionForm. 
	 * <p>
	 * This is called automatically just before the form bean is populated with 
	 * the data submitted in the request.
	 */
	@Override
    public void reset(ActionMapping mapping, HttpServletRequest request) {
		
		// No fields are cleared here. A form kept in session scope carries earlier values into the
		// next request for any property that request does not supply.
		super.reset(mapping, request);

	}// reset
	
	/**
	 * Validate the properties that have been set from this HTTP request. 
	 * No checks are done here, so the returned ActionErrors object is always empty.
	 * 
	 * @param mapping The mapping used to select this instance
	 * @param request The servlet request we are processing  
	 */
	@Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		
		// Always empty, so validation of this form never sends Struts back to the input page.
		return new ActionErrors();
	}// validate
    
}// InterfaceRecoveryForm
