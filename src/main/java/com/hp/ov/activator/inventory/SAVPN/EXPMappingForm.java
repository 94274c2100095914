package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Form generated for the EXPMapping table
 */
public class EXPMappingForm extends ActionForm implements EXPMappingConstants
{
    /**
     * Fields are public and start as null. Struts fills them through the setters below, and the
     * bean property name comes from the accessor name, not the field. For example, getClassname
     * gives the property "classname", not "ClassName", so pages must use the accessor spelling.
     */
    public String ClassName    = null;
    public String ExpValue    = null;
    public String DSCPValue    = null;
    public String PLP    = null;
    public String QueueName    = null;
    /**
     * Each ___hide field has its own accessor pair and property, such as "classname___hide". It
     * shares no state with the value field of the same stem.
     */
    public String ClassName___hide    = null;
    public String ExpValue___hide    = null;
    public String DSCPValue___hide    = null;
    public String PLP___hide    = null;
    public String QueueName___hide    = null;
    /**
     * The number is part of each name, not an array index. Index 3, for example, has class3,
     * class3exp and class3dscp, each with its own accessor pair.
     */
    public String class1    = null;
    public String class2    = null;
    public String class3    = null;
    public String class4    = null;
    public String class5    = null;
    public String class6    = null;
    public String class7    = null;
    public String class0    = null;
    public String class1exp    = null;
    public String class2exp    = null;
    public String class3exp    = null;
    public String class4exp    = null;
    public String class5exp    = null;
    public String class6exp    = null;
    public String class7exp    = null;
    public String class0exp  = null;
    public String class1dscp    = null;
    public String class2dscp    = null;
    public String class3dscp    = null;
    public String class4dscp    = null;
    public String class5dscp    = null;
    public String class6dscp    = null;
    public String class7dscp    = null;
    public String class0dscp  = null;

    /**
     * Position has no ___hide companion. It is the one extra field that EXPMappingFormSearch
     * length-checks.
     */
    public String Position    = null;
    /**
     * getter method for the Position attribute for the EXPMappingForm form.
     */

    public String getPosition()
    {
        return this.Position;
    }
    /**
     * setter method for the Position attribute for the EXPMappingForm form.
     */

    public void setPosition(String Position)
    {
        this.Position = Position;
    }
    /**
     * getter method for the ClassName attribute for the EXPMappingForm form.
     */
    public String getClassname()
    {
        // The property is "classname" because the accessor has a lower-case n. Binding a page
        // field to "ClassName" would not reach this field.
        return this.ClassName;
    }
    /**
     * setter method for the ClassName attribute for the EXPMappingForm form.
     */
    public void setClassname(String ClassName)
    {
        this.ClassName = ClassName;
    }
    /**
     * getter method for the ExpValue attribute for the EXPMappingForm form.
     */
    public String getExpvalue()
    {
        return this.ExpValue;
    }
    /**
     * setter method for the ExpValue attribute for the EXPMappingForm form.
     */
    public void setExpvalue(String ExpValue)
    {
        this.ExpValue = ExpValue;
    }
    /**
     * getter method for the DSCPValue attribute for the EXPMappingForm form.
     */
    public String getDscpvalue()
    {
        return this.DSCPValue;
    }
    /**
     * setter method for the DSCPValue attribute for the EXPMappingForm form.
     */
    public void setDscpvalue(String DSCPValue)
    {
        this.DSCPValue = DSCPValue;
    }
    /**
     * getter method for the class1 attribute for the EXPMappingForm form.
     */
    public String getClass1(){
		// class0 to class7 map one to one onto properties of the same name, so "class1" binds here
		// and "class1exp" binds to the next pair.
		return class1;
	}

	/**
	 * @param class1 the class1 to set
	 */
	public void setClass1(String class1) {
		this.class1 = class1;
	}

	/**
	 * @return the class1exp
	 */
	public String getClass1exp() {
		return class1exp;
	}

	/**
	 * @param class1exp the class1exp to set
	 */
	public void setClass1exp(String class1exp) {
		this.class1exp = class1exp;
	}

	/**
	 * @return the class2
	 */
	public String getClass2() {
		return class2;
	}

	/**
	 * @param class2 the class2 to set
	 */
	public void setClass2(String class2) {
		this.class2 = class2;
	}

	/**
	 * @return the class2exp
	 */
	public String getClass2exp() {
		return class2exp;
	}

	/**
	 * @param class2exp the class2exp to set
	 */
	public void setClass2exp(String class2exp) {
		this.class2exp = class2exp;
	}

	/**
	 * @return the class3
	 */
	public String getClass3() {
		return class3;
	}

	/**
	 * @param class3 the class3 to set
	 */
	public void setClass3(String class3) {
		this.class3 = class3;
	}

	/**
	 * @return the class3exp
	 */
	public String getClass3exp() {
		return class3exp;
	}

	/**
	 * @param class3exp the class3exp to set
	 */
	public void setClass3exp(String class3exp) {
		this.class3exp = class3exp;
	}

	/**
	 * @return the class4
	 */
	public String getClass4() {
		return class4;
	}

	/**
	 * @param class4 the class4 to set
	 */
	public void setClass4(String class4) {
		this.class4 = class4;
	}

	/**
	 * @return the class4exp
	 */
	public String getClass4exp() {
		return class4exp;
	}

	/**
	 * @param class4exp the class4exp to set
	 */
	public void setClass4exp(String class4exp) {
		this.class4exp = class4exp;
	}

	/**
	 * @return the class0
	 */
	public String getClass0() {
		return class0;
	}

	/**
	 * @param class0 the class0 to set
	 */
	public void setClass0(String class0) {
		this.class0 = class0;
	}

	/**
	 * @return the class0exp
	 */
	public String getClass0exp() {
		return class0exp;
	}

	/**
	 * @param class0exp the class0exp to set
	 */
	public void setClass0exp(String class0exp) {
		this.class0exp = class0exp;
	}

	/**
	 * @return the class1dscp
	 */
	public String getClass1dscp() {
		return class1dscp;
	}

	/**
	 * @param class1dscp the class1dscp to set
	 */
	public void setClass1dscp(String class1dscp) {
		this.class1dscp = class1dscp;
	}

	/**
	 * @return the class2dscp
	 */
	public String getClass2dscp() {
		return class2dscp;
	}

	/**
	 * @param class2dscp the class2dscp to set
	 */
	public void setClass2dscp(String class2dscp) {
		this.class2dscp = class2dscp;
	}

	/**
	 * @return the class3dscp
	 */
	public String getClass3dscp() {
		return class3dscp;
	}

	/**
	 * @param class3dscp the class3dscp to set
	 */
	public void setClass3dscp(String class3dscp) {
		this.class3dscp = class3dscp;
	}

	/**
	 * @return the class4dscp
	 */
	public String getClass4dscp() {
		return class4dscp;
	}

	/**
	 * @param class4dscp the class4dscp to set
	 */
	public void setClass4dscp(String class4dscp) {
		this.class4dscp = class4dscp;
	}

	/**
	 * @return the class0dscp
	 */
	public String getClass0dscp() {
		return class0dscp;
	}

	/**
	 * @param class0dscp the class0dscp to set
	 */
	public void setClass0dscp(String class0dscp) {
		this.class0dscp = class0dscp;
	}

	/**
	 * @return the PLP
	 */
	public String getPlp() {
		// PLP is exposed as the property "plp", following the accessor name.
		return PLP;
	}

	/**
	 * @param plp the PLP to set
	 */
	public void setPlp(String plp) {
		PLP = plp;
	}

	/**
	 * QueueName is exposed as the property "queuename".
	 */
	public String getQueuename() {
		return QueueName;
	}

	public void setQueuename(String queuename) {
		QueueName = queuename;
	}

    /**
     * getter method for the ClassName___hide attribute for the EXPMappingForm form.
     */
    public String getClassname___hide()
    {
        return this.ClassName___hide;
    }
    /**
     * setter method for the ClassName___hide attribute for the EXPMappingForm form.
     */
    public void setClassname___hide(String ClassName___hide)
    {
        this.ClassName___hide = ClassName___hide;
    }
    /**
     * getter method for the ExpValue___hide attribute for the EXPMappingForm form.
     */
    public String getExpvalue___hide()
    {
        return this.ExpValue___hide;
    }
    /**
     * setter method for the ExpValue___hide attribute for the EXPMappingForm form.
     */
    public void setExpvalue___hide(String ExpValue___hide)
    {
        this.ExpValue___hide = ExpValue___hide;
    }
    /**
     * getter method for the DSCPValue___hide attribute for the EXPMappingForm form.
     */
    public String getDscpvalue___hide()
    {
        return this.DSCPValue___hide;
    }
    /**
     * setter method for the DSCPValue___hide attribute for the EXPMappingForm form.
     */
    public void setDscpvalue___hide(String DSCPValue___hide)
    {
        this.DSCPValue___hide = DSCPValue___hide;
    }
    /**
     * getter method for the PLP___hide attribute for the EXPMappingForm form.
     */
    public String getPlp___hide()
    {
        return this.PLP___hide;
    }
    /**
     * setter method for the PLP___hide attribute for the EXPMappingForm form.
     */
    public void setPlp___hide(String PLP___hide)
    {
        this.PLP___hide = PLP___hide;
    }
    /**
     * getter method for the QueueName___hide attribute for the EXPMappingForm form.
     */
    public String getQueuename___hide()
    {
        return this.QueueName___hide;
    }
    /**
     * setter method for the QueueName___hide attribute for the EXPMappingForm form.
     */
    public void setQueuename___hide(String QueueName___hide)
    {
        this.QueueName___hide = QueueName___hide;
    }
    /**
     * reset the fields of this form to default values.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request)
    {
        // Struts calls reset before copying request parameters into the form. A field nulled here
        // that the request does not send stays null instead of keeping a value from an earlier
        // request.
        super.reset(mapping, request);

        this.ClassName = null;
        this.ExpValue = null;
        this.DSCPValue = null;
        this.Position = null;
        this.PLP = null;
        this.QueueName = null;
        this.ClassName___hide = null;
        this.ExpValue___hide = null;
        this.DSCPValue___hide = null;
        this.PLP___hide = null;
        this.QueueName___hide = null;
        this.class1 = null;
        this.class2 = null;
        this.class3 = null;
        this.class4 = null;
        this.class0 = null;
        this.class1exp = null;
        this.class2exp = null;
        this.class3exp = null;
        this.class4exp = null;
        this.class0exp = null;
        this.class1dscp = null;
        this.class2dscp = null;
        this.class3dscp = null;
        this.class4dscp = null;
        this.class0dscp = null;
        this.class5 = null;
        this.class6 = null;
        this.class7 = null;
        this.class5exp = null;
        this.class6exp = null;
        this.class7exp = null;
        this.class5dscp = null;
        this.class6dscp = null;
        this.class7dscp = null;
    }
    /**
     * Validate the form properties for correct values.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
    {
        // An empty ActionErrors counts as passing, and this method adds nothing.
        // EXPMappingFormSearch replaces it with length checks.
        return new ActionErrors();
    }

	/**
	 * Indexes 5 to 7 follow the same pattern as 0 to 4 above, giving properties such as
	 * "class5exp" and "class7dscp".
	 */
	public String getClass5() {
		return class5;
	}

	public void setClass5(String class5) {
		this.class5 = class5;
	}

	public String getClass5dscp() {
		return class5dscp;
	}

	public void setClass5dscp(String class5dscp) {
		this.class5dscp = class5dscp;
	}

	public String getClass5exp() {
		return class5exp;
	}

	public void setClass5exp(String class5exp) {
		this.class5exp = class5exp;
	}

	public String getClass6() {
		return class6;
	}

	public void setClass6(String class6) {
		this.class6 = class6;
	}

	public String getClass6dscp() {
		return class6dscp;
	}

	public void setClass6dscp(String class6dscp) {
		this.class6dscp = class6dscp;
	}

	public String getClass6exp() {
		return class6exp;
	}

	public void setClass6exp(String class6exp) {
		this.class6exp = class6exp;
	}

	public String getClass7() {
		return class7;
	}

	public void setClass7(String class7) {
		this.class7 = class7;
	}

	public String getClass7dscp() {
		return class7dscp;
	}

	public void setClass7dscp(String class7dscp) {
		this.class7dscp = class7dscp;
	}

	public String getClass7exp() {
		return class7exp;
	}

	public void setClass7exp(String class7exp) {
		this.class7exp = class7exp;
	}
}
