/*
 * Struts form bean for one policy mapping row with nine text fields, each paired with a ___hide
 * twin. Struts calls reset, which nulls all eighteen fields, then fills them through the
 * lowercase-named setters, then calls validate; a non-empty ActionErrors stops the submission.
 * validate caps every field at 200 bytes and also requires six of them, leaving Dscp, PLP and
 * queueName optional.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/*
 * Description: ActionForm java class used to insert/update/delete policy mapping data.
 */

public class PolicyMappingForm extends ActionForm implements PolicyMappingConstants {

	/**
	 * Fields are public and keep their own capitals, while the accessors lowercase everything
	 * after get/set, so the bean property for TClassName is tclassname and for queueName is
	 * queuename.
	 */
	public String TClassName = null;
	/**
	 * The ___hide fields are plain extra properties, such as tclassname___hide: they are set, read
	 * and reset like the value fields, but no check in validate looks at them.
	 */
	public String TClassName___hide = null;
public String ProfileName = null;
	public String ProfileName___hide = null;
public String Exp = null;
	public String Exp___hide = null;
public String Dscp = null;
	public String Dscp___hide = null;
public String Percentage = null;
	public String Percentage___hide = null;
public String Position = null;
	public String Position___hide = null;
public String PLP = null;
	public String PLP___hide = null;
public String queueName = null;
	public String queueName___hide = null;
public String CoSName = null;
	public String CoSName___hide = null;

	public String getTclassname() {
		return this.TClassName;
	}

	public void setTclassname(String l_value) {
		this.TClassName = l_value;
	}
	public String getTclassname___hide() {
		return this.TClassName___hide;
	}

	public void setTclassname___hide(String l_value) {
		this.TClassName___hide = l_value;
	}

	public String getProfilename() {
		return this.ProfileName;
	}

	public void setProfilename(String l_value) {
		this.ProfileName = l_value;
	}
	public String getProfilename___hide() {
		return this.ProfileName___hide;
	}

	public void setProfilename___hide(String l_value) {
		this.ProfileName___hide = l_value;
	}

	public String getExp() {
		return this.Exp;
	}

	public void setExp(String l_value) {
		this.Exp = l_value;
	}
	public String getExp___hide() {
		return this.Exp___hide;
	}

	public void setExp___hide(String l_value) {
		this.Exp___hide = l_value;
	}

	public String getDscp() {
		return this.Dscp;
	}

	public void setDscp(String l_value) {
		this.Dscp = l_value;
	}
	public String getDscp___hide() {
		return this.Dscp___hide;
	}

	public void setDscp___hide(String l_value) {
		this.Dscp___hide = l_value;
	}

	public String getPercentage() {
		return this.Percentage;
	}

	public void setPercentage(String l_value) {
		this.Percentage = l_value;
	}
	public String getPercentage___hide() {
		return this.Percentage___hide;
	}

	public void setPercentage___hide(String l_value) {
		this.Percentage___hide = l_value;
	}

	public String getPosition() {
		return this.Position;
	}

	public void setPosition(String l_value) {
		this.Position = l_value;
	}
	public String getPosition___hide() {
		return this.Position___hide;
	}

	public void setPosition___hide(String l_value) {
		this.Position___hide = l_value;
	}

	public String getPlp() {
		return this.PLP;
	}

	public void setPlp(String l_value) {
		this.PLP = l_value;
	}
	public String getPlp___hide() {
		return this.PLP___hide;
	}

	public void setPlp___hide(String l_value) {
		this.PLP___hide = l_value;
	}

	public String getQueuename() {
		return this.queueName;
	}

	public void setQueuename(String l_value) {
		this.queueName = l_value;
	}
	public String getQueuename___hide() {
		return this.queueName___hide;
	}

	public void setQueuename___hide(String l_value) {
		this.queueName___hide = l_value;
	}

	public String getCosname() {
		return this.CoSName;
	}

	public void setCosname(String l_value) {
		this.CoSName = l_value;
	}
	public String getCosname___hide() {
		return this.CoSName___hide;
	}

	public void setCosname___hide(String l_value) {
		this.CoSName___hide = l_value;
	}

	/**
	 * Runs before Struts populates the form, so each field left out of a request ends up null, and
	 * validate then reports a required one as empty instead of seeing a value left from an earlier
	 * request.
	 */
	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);

		TClassName = null;
		TClassName___hide = null;
		
		ProfileName = null;
		ProfileName___hide = null;
		
		Exp = null;
		Exp___hide = null;
		
		Dscp = null;
		Dscp___hide = null;
		
		Percentage = null;
		Percentage___hide = null;
		
		Position = null;
		Position___hide = null;
		
		PLP = null;
		PLP___hide = null;
		
		queueName = null;
		queueName___hide = null;
		
		CoSName = null;
		CoSName___hide = null;
		
	}

	/**
	 * Checks run field by field in declaration order, and every error is collected rather than
	 * stopping at the first; a field can collect at most one error because a value over 200 bytes
	 * is never empty.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();

			// getBytes() encodes with the platform default charset, so the cap is on bytes: 200
			// ASCII characters pass, but 101 two-byte characters under UTF-8 make 202 bytes and
			// fail.
			if(TClassName != null && TClassName.getBytes().length > 200) {
    			errors.add("TClassName", new ActionMessage("tclassname.error.stringlength"));
			}
		// Only null and "" count as empty; a value of spaces passes because nothing here trims.
		if(TClassName == null || TClassName.equals("")) {
				errors.add("TClassName", new ActionMessage("tclassname.error.empty"));
		}
		
		
			if(ProfileName != null && ProfileName.getBytes().length > 200) {
    			errors.add("ProfileName", new ActionMessage("profilename.error.stringlength"));
			}
		if(ProfileName == null || ProfileName.equals("")) {
				errors.add("ProfileName", new ActionMessage("profilename.error.empty"));
		}
		
		
			if(Exp != null && Exp.getBytes().length > 200) {
    			errors.add("Exp", new ActionMessage("exp.error.stringlength"));
			}
		if(Exp == null || Exp.equals("")) {
				errors.add("Exp", new ActionMessage("exp.error.empty"));
		}
		
		
			// Dscp has a length check but no empty check, so null or "" passes; PLP and queueName
			// below are treated the same way.
			if(Dscp != null && Dscp.getBytes().length > 200) {
    			errors.add("Dscp", new ActionMessage("dscp.error.stringlength"));
			}
		
		
			if(Percentage != null && Percentage.getBytes().length > 200) {
    			errors.add("Percentage", new ActionMessage("percentage.error.stringlength"));
			}
		if(Percentage == null || Percentage.equals("")) {
				errors.add("Percentage", new ActionMessage("percentage.error.empty"));
		}
		
		
			if(Position != null && Position.getBytes().length > 200) {
    			errors.add("Position", new ActionMessage("position.error.stringlength"));
			}
		if(Position == null || Position.equals("")) {
				errors.add("Position", new ActionMessage("position.error.empty"));
		}
		
		
		
			if(PLP != null && PLP.getBytes().length > 200) {
    			errors.add("PLP", new ActionMessage("plp.error.stringlength"));
			}
		
		
			if(queueName != null && queueName.getBytes().length > 200) {
    			errors.add("queueName", new ActionMessage("queuename.error.stringlength"));
			}
		
		
			if(CoSName != null && CoSName.getBytes().length > 200) {
    			errors.add("CoSName", new ActionMessage("cosname.error.stringlength"));
			}
		if(CoSName == null || CoSName.equals("")) {
				errors.add("CoSName", new ActionMessage("cosname.error.empty"));
		}
		
		

		// Errors are keyed by the field names as written, e.g. "TClassName", not by the lowercase
		// property names.
		return errors;
	}

}
