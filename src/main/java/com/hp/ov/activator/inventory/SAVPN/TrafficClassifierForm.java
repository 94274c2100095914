/*
 * A Struts form bean for a traffic classifier record, carrying eight text values between the
 * request and the actions, each paired with a ___hide value. Struts calls reset to clear every
 * value before populating the bean from request parameters, then calls validate. validate caps
 * each value at 200 bytes and requires Name, Layer and Compliant. TrafficClassifierFormSearch
 * reuses these fields and reset but replaces validate.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class TrafficClassifierForm extends ActionForm implements TrafficClassifierConstants {

	/**
	 * The fields are public and are also exposed through accessors. Struts populates the bean
	 * through the accessors, so request parameters must use the accessor's property name.
	 */
	public String Name = null;
	public String Name___hide = null;

	public String CustomerId = null;
	public String CustomerId___hide = null;

	public String Layer = null;
	public String Layer___hide = null;

	public String DSCPs = null;
	public String DSCPs___hide = null;

	public String Filter = null;
	public String Filter___hide = null;

	public String CoSs = null;
	public String CoSs___hide = null;

	public String Compliant = null;
	public String Compliant___hide = null;

	public String AddressFamily = null;
	public String AddressFamily___hide = null;

	public String getName(){
		return Name;
	}
	public void setName(String Name){
		this.Name = Name;
	}

	public String getName___hide(){
		return Name___hide;
	}
	public void setName___hide(String Name___hide){
		this.Name___hide = Name___hide;
	}

	/**
	 * The accessor names lowercase the rest of the field name, so JavaBeans introspection sees the
	 * property as customerid (and likewise dscps, coss and addressfamily), not CustomerId. JSP
	 * tags and request parameters must use these spellings to reach the field.
	 */
	public String getCustomerid(){
		return CustomerId;
	}
	public void setCustomerid(String CustomerId){
		this.CustomerId = CustomerId;
	}

	public String getCustomerid___hide(){
		return CustomerId___hide;
	}
	public void setCustomerid___hide(String CustomerId___hide){
		this.CustomerId___hide = CustomerId___hide;
	}

	public String getLayer(){
		return Layer;
	}
	public void setLayer(String Layer){
		this.Layer = Layer;
	}

	public String getLayer___hide(){
		return Layer___hide;
	}
	public void setLayer___hide(String Layer___hide){
		this.Layer___hide = Layer___hide;
	}

	public String getDscps(){
		return DSCPs;
	}
	public void setDscps(String DSCPs){
		this.DSCPs = DSCPs;
	}

	public String getDscps___hide(){
		return DSCPs___hide;
	}
	public void setDscps___hide(String DSCPs___hide){
		this.DSCPs___hide = DSCPs___hide;
	}

	public String getFilter(){
		return Filter;
	}
	public void setFilter(String Filter){
		this.Filter = Filter;
	}

	public String getFilter___hide(){
		return Filter___hide;
	}
	public void setFilter___hide(String Filter___hide){
		this.Filter___hide = Filter___hide;
	}

	public String getCoss(){
		return CoSs;
	}
	public void setCoss(String CoSs){
		this.CoSs = CoSs;
	}

	public String getCoss___hide(){
		return CoSs___hide;
	}
	public void setCoss___hide(String CoSs___hide){
		this.CoSs___hide = CoSs___hide;
	}

	public String getCompliant(){
		return Compliant;
	}
	public void setCompliant(String Compliant){
		this.Compliant = Compliant;
	}

	public String getCompliant___hide(){
		return Compliant___hide;
	}
	public void setCompliant___hide(String Compliant___hide){
		this.Compliant___hide = Compliant___hide;
	}

	public String getAddressfamily(){
		return AddressFamily;
	}
	public void setAddressfamily(String AddressFamily){
		this.AddressFamily = AddressFamily;
	}

	public String getAddressfamily___hide(){
		return AddressFamily___hide;
	}
	public void setAddressfamily___hide(String AddressFamily___hide){
		this.AddressFamily___hide = AddressFamily___hide;
	}

	/**
	 * Clearing every value, including the ___hide ones, means a parameter missing from the next
	 * submission leaves null. Without it, a reused bean would keep the value from an earlier
	 * request.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);
		Name = null;

		Name___hide = null;
		CustomerId = null;

		CustomerId___hide = null;
		Layer = null;

		Layer___hide = null;
		DSCPs = null;

		DSCPs___hide = null;
		Filter = null;

		Filter___hide = null;
		CoSs = null;

		CoSs___hide = null;
		Compliant = null;

		Compliant___hide = null;
		AddressFamily = null;

		AddressFamily___hide = null;
	}

	/**
	 * The checks are independent and all run. An empty string has zero bytes and cannot trip the
	 * length check, so a required field reports at most one of its two errors.
	 */
	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();
		// Length is measured in bytes of the platform default charset, not in characters, so
		// multibyte text reaches the 200 limit with fewer characters.
		if (Name != null && Name.getBytes().length > 200)
			errors.add("Name", new ActionMessage(NAME____STRINGLENGTHERROR));
		// A null value or an exactly empty string fails the required check. Whitespace-only input
		// passes, because nothing is trimmed.
		if (Name == null || Name.equals(""))
			errors.add("Name", new ActionMessage(NAME_EMPTY));
		if (CustomerId != null && CustomerId.getBytes().length > 200)
			errors.add("CustomerId", new ActionMessage(CUSTOMERID____STRINGLENGTHERROR));
		if (Layer != null && Layer.getBytes().length > 200)
			errors.add("Layer", new ActionMessage(LAYER____STRINGLENGTHERROR));
		if (Layer == null || Layer.equals(""))
			errors.add("Layer", new ActionMessage(LAYER_EMPTY));
		if (DSCPs != null && DSCPs.getBytes().length > 200)
			errors.add("DSCPs", new ActionMessage(DSCPS____STRINGLENGTHERROR));
		if (Filter != null && Filter.getBytes().length > 200)
			errors.add("Filter", new ActionMessage(FILTER____STRINGLENGTHERROR));
		if (CoSs != null && CoSs.getBytes().length > 200)
			errors.add("CoSs", new ActionMessage(COSS____STRINGLENGTHERROR));
		if (Compliant != null && Compliant.getBytes().length > 200)
			errors.add("Compliant", new ActionMessage(COMPLIANT____STRINGLENGTHERROR));
		if (Compliant == null || Compliant.equals(""))
			errors.add("Compliant", new ActionMessage(COMPLIANT_EMPTY));
		if (AddressFamily != null && AddressFamily.getBytes().length > 200)
			errors.add("AddressFamily", new ActionMessage(ADDRESSFAMILY____STRINGLENGTHERROR));

		return errors;
	}
}
