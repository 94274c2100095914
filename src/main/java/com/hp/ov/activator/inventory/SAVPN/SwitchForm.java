/*
 * Holds the Switch-specific request values on top of the fields NetworkElementForm provides, and
 * checks value lengths. Struts calls reset before filling the public fields through their setters
 * from request parameters, then calls validate. validate starts from the parent's ActionErrors and
 * appends one message for each field whose value exceeds 200 bytes. Implementing SwitchConstants
 * lets several checks use the message keys unqualified.
 */
package com.hp.ov.activator.inventory.SAVPN;


import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import com.hp.ov.activator.inventory.CRModel.NetworkElementForm;

/**
 * Most fields checked in validate, such as NetworkId, Name and Password, are inherited. Of the
 * fields declared here, only RegionSwitch, PWPolicyEnabledC, UsernameEnabledC, BackupC and
 * SchPolicyName are checked.
 */
public class SwitchForm extends NetworkElementForm implements SwitchConstants{

	/**
	 * The getters and setters use lowercased names (getRegionswitch for RegionSwitch), so the bean
	 * property is regionswitch. Request parameters and property references must use that lowercase
	 * name.
	 */
	public java.lang.String RegionSwitch = null;
	public java.lang.String PWPolicyEnabledC = null;
	public java.lang.String UsernameEnabledC = null;

	public java.lang.String Backup = null;
	/**
	 * Each ___hide field is its own property beside its value field (backup___hide beside backup),
	 * stored and cleared independently.
	 */
	public java.lang.String Backup___hide = null;
	public java.lang.String BackupC = null;
	public java.lang.String SchPolicyName = null;
	public java.lang.String SchPolicyName___hide = null;
	public java.lang.String SkipActivation = null;
	public java.lang.String SkipActivation___hide = null;
	/**
	 * isDynamic is only stored, read and cleared in this class, and no check here touches it.
	 */
	public java.lang.String isDynamic = null;


	/**
	 * The accessors do no trimming or null handling, so validate sees exactly what the setter
	 * received.
	 */
	public java.lang.String getRegionswitch(){
		return this.RegionSwitch;
	}

	public void setRegionswitch(java.lang.String regionswitch){
		this.RegionSwitch = regionswitch;
	}

	public java.lang.String getPwpolicyenabledc(){
		return this.PWPolicyEnabledC;
	}

	public void setPwpolicyenabledc(java.lang.String pwpolicyenabledc){
		this.PWPolicyEnabledC = pwpolicyenabledc;
	}

	public java.lang.String getUsernameenabledc(){
		return this.UsernameEnabledC;
	}

	public void setUsernameenabledc(java.lang.String usernameenabledc){
		this.UsernameEnabledC = usernameenabledc;
	}

	public java.lang.String getBackup(){
		return this.Backup;
	}

	public void setBackup(java.lang.String backup){
		this.Backup = backup;
	}

	public java.lang.String getBackup___hide(){
		return this.Backup___hide;
	}

	public void setBackup___hide(java.lang.String backup___hide){
		this.Backup___hide = backup___hide;
	}

	public java.lang.String getBackupc(){
		return this.BackupC;
	}

	public void setBackupc(java.lang.String backupc){
		this.BackupC = backupc;
	}

	public java.lang.String getSchpolicyname(){
		return this.SchPolicyName;
	}

	public void setSchpolicyname(java.lang.String schpolicyname){
		this.SchPolicyName = schpolicyname;
	}

	public java.lang.String getSchpolicyname___hide(){
		return this.SchPolicyName___hide;
	}

	public void setSchpolicyname___hide(java.lang.String schpolicyname___hide){
		this.SchPolicyName___hide = schpolicyname___hide;
	}

	public java.lang.String getSkipactivation(){
		return this.SkipActivation;
	}

	public void setSkipactivation(java.lang.String skipactivation){
		this.SkipActivation = skipactivation;
	}

	public java.lang.String getSkipactivation___hide(){
		return this.SkipActivation___hide;
	}

	public void setSkipactivation___hide(java.lang.String skipactivation___hide){
		this.SkipActivation___hide = skipactivation___hide;
	}

	public java.lang.String getIsdynamic(){
		return this.isDynamic;
	}

	public void setIsdynamic(java.lang.String isdynamic){
		this.isDynamic = isdynamic;
	}

	/**
	 * The parent reset runs first so inherited fields are cleared too; then every field this class
	 * declares is set to null. A new field without a line here keeps its earlier value whenever
	 * the form instance is reused.
	 */
	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);
		this.RegionSwitch = null;
		this.PWPolicyEnabledC = null;
		this.UsernameEnabledC = null;
		this.Backup = null;
		this.Backup___hide = null;
		this.BackupC = null;
		this.SchPolicyName = null;
		this.SchPolicyName___hide = null;
		this.SkipActivation = null;
		this.SkipActivation___hide = null;
		this.isDynamic = null;
	}

	/**
	 * Adds to the parent's errors instead of replacing them, so NetworkElementForm's messages are
	 * kept. Every field is checked even after an earlier failure, each failing field adding one
	 * message under its field name.
	 */
	@Override
	public ActionErrors validate(ActionMapping mapping,
					HttpServletRequest request){
		ActionErrors errors = super.validate( mapping, request);


		// Length is counted in bytes of the platform default charset, not in characters. For
		// example, 150 characters of 2 bytes each is 300 bytes and fails, while exactly 200 bytes
		// passes because the test is >200. Null is skipped and an empty string counts as 0 bytes,
		// so neither ever fails.
		if(this.NetworkId!=null && this.NetworkId.getBytes().length>200){
			errors.add("NetworkId", new ActionMessage(SwitchConstants.NETWORKID____STRINGLENGTHERROR));
		}

		if(this.NetworkElementId!=null && this.NetworkElementId.getBytes().length>200){
			errors.add("NetworkElementId", new ActionMessage(SwitchConstants.NETWORKELEMENTID____STRINGLENGTHERROR));
		}

		if(this.Name!=null && this.Name.getBytes().length>200){
			errors.add("Name", new ActionMessage(SwitchConstants.NAME____STRINGLENGTHERROR));
		}

		if(this.Description!=null && this.Description.getBytes().length>200){
			errors.add("Description", new ActionMessage(SwitchConstants.DESCRIPTION____STRINGLENGTHERROR));
		}

		if(this.Region!=null && this.Region.getBytes().length>200){
			errors.add("Region", new ActionMessage(SwitchConstants.REGION____STRINGLENGTHERROR));
		}

		// The error property is the literal RegionSwitch, which equals REGIONSWITCH_FIELD.
		if(this.RegionSwitch!=null && this.RegionSwitch.getBytes().length>200){
			errors.add("RegionSwitch", new ActionMessage(REGIONSWITCH____STRINGLENGTHERROR));
		}

		if(this.Location!=null && this.Location.getBytes().length>200){
			errors.add("Location", new ActionMessage(SwitchConstants.LOCATION____STRINGLENGTHERROR));
		}

		if(this.IP!=null && this.IP.getBytes().length>200){
			errors.add("IP", new ActionMessage(SwitchConstants.IP____STRINGLENGTHERROR));
		}

		if(this.Management_IP!=null && this.Management_IP.getBytes().length>200){
			errors.add("Management_IP", new ActionMessage(SwitchConstants.MANAGEMENT_IP____STRINGLENGTHERROR));
		}

		if(this.ManagementInterface!=null && this.ManagementInterface.getBytes().length>200){
			errors.add("ManagementInterface", new ActionMessage(SwitchConstants.MANAGEMENTINTERFACE____STRINGLENGTHERROR));
		}

		if(this.PWPolicyEnabledC!=null && this.PWPolicyEnabledC.getBytes().length>200){
			errors.add("PWPolicyEnabledC", new ActionMessage(PWPOLICYENABLEDC____STRINGLENGTHERROR));
		}

		if(this.PWPolicy!=null && this.PWPolicy.getBytes().length>200){
			errors.add("PWPolicy", new ActionMessage(SwitchConstants.PWPOLICY____STRINGLENGTHERROR));
		}

		if(this.UsernameEnabledC!=null && this.UsernameEnabledC.getBytes().length>200){
			errors.add("UsernameEnabledC", new ActionMessage(USERNAMEENABLEDC____STRINGLENGTHERROR));
		}

		if(this.Username!=null && this.Username.getBytes().length>200){
			errors.add("Username", new ActionMessage(SwitchConstants.USERNAME____STRINGLENGTHERROR));
		}

		if(this.Password!=null && this.Password.getBytes().length>200){
			errors.add("Password", new ActionMessage(SwitchConstants.PASSWORD____STRINGLENGTHERROR));
		}

		if(this.EnablePassword!=null && this.EnablePassword.getBytes().length>200){
			errors.add("EnablePassword", new ActionMessage(SwitchConstants.ENABLEPASSWORD____STRINGLENGTHERROR));
		}

		if(this.Vendor!=null && this.Vendor.getBytes().length>200){
			errors.add("Vendor", new ActionMessage(SwitchConstants.VENDOR____STRINGLENGTHERROR));
		}

		if(this.OSVersion!=null && this.OSVersion.getBytes().length>200){
			errors.add("OSVersion", new ActionMessage(SwitchConstants.OSVERSION____STRINGLENGTHERROR));
		}

		if(this.ElementType!=null && this.ElementType.getBytes().length>200){
			errors.add("ElementType", new ActionMessage(SwitchConstants.ELEMENTTYPE____STRINGLENGTHERROR));
		}

		if(this.SerialNumber!=null && this.SerialNumber.getBytes().length>200){
			errors.add("SerialNumber", new ActionMessage(SwitchConstants.SERIALNUMBER____STRINGLENGTHERROR));
		}

		if(this.Role!=null && this.Role.getBytes().length>200){
			errors.add("Role", new ActionMessage(SwitchConstants.ROLE____STRINGLENGTHERROR));
		}

		if(this.AdminState!=null && this.AdminState.getBytes().length>200){
			errors.add("AdminState", new ActionMessage(SwitchConstants.ADMINSTATE____STRINGLENGTHERROR));
		}

		if(this.LifeCycleState!=null && this.LifeCycleState.getBytes().length>200){
			errors.add("LifeCycleState", new ActionMessage(SwitchConstants.LIFECYCLESTATE____STRINGLENGTHERROR));
		}

		// Backup itself has no length check here; only its C-suffixed companion does.
		if(this.BackupC!=null && this.BackupC.getBytes().length>200){
			errors.add("BackupC", new ActionMessage(BACKUPC____STRINGLENGTHERROR));
		}

		if(this.SchPolicyName!=null && this.SchPolicyName.getBytes().length>200){
			errors.add("SchPolicyName", new ActionMessage(SCHPOLICYNAME____STRINGLENGTHERROR));
		}

		if(this.ROCommunity!=null && this.ROCommunity.getBytes().length>200){
			errors.add("ROCommunity", new ActionMessage(SwitchConstants.ROCOMMUNITY____STRINGLENGTHERROR));
		}

		if(this.RWCommunity!=null && this.RWCommunity.getBytes().length>200){
			errors.add("RWCommunity", new ActionMessage(SwitchConstants.RWCOMMUNITY____STRINGLENGTHERROR));
		}

		if(this.NNMi_UUId!=null && this.NNMi_UUId.getBytes().length>200){
			errors.add("NNMi_UUId", new ActionMessage(SwitchConstants.NNMI_UUID____STRINGLENGTHERROR));
		}

		if(this.NNMi_Id!=null && this.NNMi_Id.getBytes().length>200){
			errors.add("NNMi_Id", new ActionMessage(SwitchConstants.NNMI_ID____STRINGLENGTHERROR));
		}

		// The inherited Effective* values get the same 200-byte limit as their unprefixed
		// counterparts.
		if(this.EffectivePassword!=null && this.EffectivePassword.getBytes().length>200){
			errors.add("EffectivePassword", new ActionMessage(SwitchConstants.EFFECTIVEPASSWORD____STRINGLENGTHERROR));
		}

		if(this.EffectiveUsername!=null && this.EffectiveUsername.getBytes().length>200){
			errors.add("EffectiveUsername", new ActionMessage(SwitchConstants.EFFECTIVEUSERNAME____STRINGLENGTHERROR));
		}

		if(this.EffectiveEnablePassword!=null && this.EffectiveEnablePassword.getBytes().length>200){
			errors.add("EffectiveEnablePassword", new ActionMessage(SwitchConstants.EFFECTIVEENABLEPASSWORD____STRINGLENGTHERROR));
		}


		// An empty collection means every check passed, and Struts treats a non-empty one as a
		// failed validation.
		return errors;
	}


}
