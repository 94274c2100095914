/*
 * Struts form bean for a CE router. It extends the network-element form with extra String
 * properties, clears them in reset and adds byte-length checks in validate. Struts calls reset
 * before copying request parameters in through the setters, then calls validate, and a non-empty
 * ActionErrors sends the request back to its input. Both overrides run the superclass version
 * first, so the inherited fields are reset and validated before this class adds its own work.
 */
package com.hp.ov.activator.inventory.SAVPN;


import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import com.hp.ov.activator.inventory.CRModel.NetworkElementForm;

/**
 * Implementing CERouterConstants lets validate name its error keys without a prefix. It also
 * inherits the network-element constants through that interface.
 */
public class CERouterForm extends NetworkElementForm implements CERouterConstants {

	// Additional Info Parameter(s)
		public String RegionCE = null;
		/**
		 * Every extra value is stored as a String, even ones that constants pair with boolean
		 * errors. A field left unsubmitted stays null, because reset clears it first.
		 */
		public String PWPolicyEnabledC = null;
		public String UsernameEnabledC = null;
		public String Backup = null;
		/**
		 * The ___hide companions belong to Backup, SchPolicyName, SkipActivation, Managed and
		 * CE_LoopbackPool. Each has its own accessor pair and is cleared in reset, and validate
		 * applies no length limit to them.
		 */
		public String Backup___hide = null;
		public String BackupC = null;
		public String SchPolicyName = null;
		public String SchPolicyName___hide = null;
		public String SkipActivation = null;
		public String SkipActivation___hide = null;
		public String Managed = null;
		public String Managed___hide = null;
		public String ManagedC = null;
		public String CE_LoopbackPool = null;
		public String CE_LoopbackPool___hide = null;
		public String isDynamic = null;

	// Additional Info Parameters Getters and Setters	
		public String getRegionce(){
			return this.RegionCE;
		}
		/**
		 * JavaBeans derive the property name from the accessor, so this pair exposes "regionce"
		 * rather than the field name "RegionCE". Request parameters bind through that lowercase
		 * name.
		 */
		public void setRegionce( String regionCE ){
			this.RegionCE = regionCE;
		}
		
		public String getPwpolicyenabledc(){
			return this.PWPolicyEnabledC;
		}
		/**
		 * The parameter shadows the field of the same name, so the assignment must keep "this." or
		 * it would only assign the parameter to itself.
		 */
		public void setPwpolicyenabledc( String PWPolicyEnabledC ){
			this.PWPolicyEnabledC = PWPolicyEnabledC;
		}
		
		public String getUsernameenabledc(){
			return this.UsernameEnabledC;
		}
		public void setUsernameenabledc( String UsernameEnabledC ){
			this.UsernameEnabledC = UsernameEnabledC;
		}
		
		public String getBackup(){
			return this.Backup;
		}
		public void setBackup( String backup ){
			this.Backup = backup;
		}
		
		/**
		 * Exposes the JavaBean property "backup___hide", with all three underscores kept in the
		 * name.
		 */
		public String getBackup___hide(){
			return this.Backup___hide;
		}
		public void setBackup___hide( String backup___hide ){
			this.Backup___hide = backup___hide;
		}
		
		public String getBackupc(){
			return this.BackupC;
		}
		public void setBackupc( String backupC ){
			this.BackupC = backupC;
		}
		
		public String getSchpolicyname(){
			return this.SchPolicyName;
		}
		public void setSchpolicyname( String SchPolicyName ){
			this.SchPolicyName = SchPolicyName;
		}
		
		public String getSchpolicyname___hide(){
			return this.SchPolicyName___hide;
		}
		public void setSchpolicyname___hide( String schpolicyname___hide ){
			this.SchPolicyName___hide = schpolicyname___hide;
		}
		
		public String getSkipactivation(){
			return this.SkipActivation;
		}
		public void setSkipactivation( String SkipActivation ){
			this.SkipActivation = SkipActivation;
		}
		
		public String getSkipactivation___hide(){
			return this.SkipActivation___hide;
		}
		public void setSkipactivation___hide( String skipactivation___hide ){
			this.SkipActivation___hide = skipactivation___hide;
		}

		public String getManaged(){
			return this.Managed;
		}
		public void setManaged( String Managed ){
			this.Managed = Managed;
		}
		
		public String getManaged___hide(){
			return this.Managed___hide;
		}
		public void setManaged___hide( String managed___hide ){
			this.Managed___hide = managed___hide;
		}

		public String getManagedc(){
			return this.ManagedC;
		}
		public void setManagedc( String ManagedC ){
			this.ManagedC = ManagedC;
		}
		
		public String getCe_loopbackpool(){
			return this.CE_LoopbackPool;
		}
		public void setCe_loopbackpool( String ce_loopbackpool ){
			this.CE_LoopbackPool = ce_loopbackpool;
		}
		
		public String getCe_loopbackpool___hide(){
			return this.CE_LoopbackPool___hide;
		}
		public void setCe_loopbackpool___hide( String ce_loopbackpool___hide ){
			this.CE_LoopbackPool___hide = ce_loopbackpool___hide;
		}
	
		/**
		 * Because the getter returns String and is named getIsdynamic, the bean property is
		 * "isdynamic" and not a boolean "dynamic" property.
		 */
		public String getIsdynamic(){
			return this.isDynamic;
		}
		public void setIsdynamic( String IsDynamic ){
			this.isDynamic = IsDynamic;
		}
		
		/**
		 * Clears every extra field so that a form object reused between requests does not carry
		 * over values a later submission leaves out.
		 */
		public void reset(ActionMapping mapping, HttpServletRequest request) {
			// Runs first so the inherited fields are cleared before this class's own fields.
			super.reset(mapping, request);

		// Additional Info Parameter(s)
			this.RegionCE = null;
			this.PWPolicyEnabledC = null;
			this.UsernameEnabledC = null;
			this.Backup = null;
			this.Backup___hide = null;
			this.BackupC = null;
			this.SchPolicyName = null;
			this.SchPolicyName___hide = null;
			this.SkipActivation = null;
			this.SkipActivation___hide = null;
			this.Managed = null;
			this.Managed___hide = null;
			this.ManagedC = null;
			this.CE_LoopbackPool = null;
			this.CE_LoopbackPool___hide = null;
			this.isDynamic = null;
		}

		/**
		 * Adds a 200-byte maximum per field to whatever the superclass reported. Null fields are
		 * skipped and an empty string passes. Backup, SkipActivation, isDynamic and the ___hide
		 * fields get no check here. The ActionErrors returned by super.validate must be non-null,
		 * because add is called on it directly whenever a check fails.
		 */
		public ActionErrors validate(ActionMapping mapping, HttpServletRequest request){
			
			ActionErrors actionerrors = super.validate(mapping, request);
	
			// getBytes() uses the platform default charset, so the limit counts bytes, not
			// characters. Under UTF-8, 100 two-byte characters make 200 bytes and pass, while 101
			// make 202 and add an error. Exactly 200 bytes passes because the test is strictly
			// greater than.
			if ( this.NetworkId != null && this.NetworkId.getBytes().length > 200){
				actionerrors.add("NetworkId", new ActionMessage(CERouterConstants.NETWORKID____STRINGLENGTHERROR));
			}
	
			if (this.NetworkElementId != null && this.NetworkElementId.getBytes().length > 200){
				actionerrors.add("NetworkElementId", new ActionMessage(CERouterConstants.NETWORKELEMENTID____STRINGLENGTHERROR));
			}
	
			if (this.Name != null && this.Name.getBytes().length > 200){
				actionerrors.add("Name", new ActionMessage(CERouterConstants.NAME____STRINGLENGTHERROR));
			}
	
			if (this.Description != null && this.Description.getBytes().length > 200){
				actionerrors.add("Description", new ActionMessage(CERouterConstants.DESCRIPTION____STRINGLENGTHERROR));
			}
	
			if (this.Region != null && this.Region.getBytes().length > 200){
				actionerrors.add("Region", new ActionMessage(CERouterConstants.REGION____STRINGLENGTHERROR));
			}
	
			// The unqualified key resolves to the same interface constant as the
			// CERouterConstants.-qualified ones, through the implemented interface.
			if (this.RegionCE != null && this.RegionCE.getBytes().length > 200){
				actionerrors.add("RegionCE", new ActionMessage(REGIONCE____STRINGLENGTHERROR));
			}
	
			if (this.Location != null && this.Location.getBytes().length > 200){
				actionerrors.add("Location", new ActionMessage(CERouterConstants.LOCATION____STRINGLENGTHERROR));
			}
	
			if (this.IP != null && this.IP.getBytes().length > 200){
				actionerrors.add("IP", new ActionMessage(CERouterConstants.IP____STRINGLENGTHERROR));
			}
	
			if (this.Management_IP != null && this.Management_IP.getBytes().length > 200){
				actionerrors.add("Management_IP", new ActionMessage(CERouterConstants.MANAGEMENT_IP____STRINGLENGTHERROR));
			}
	
			if (this.ManagementInterface != null && this.ManagementInterface.getBytes().length > 200){
				actionerrors.add("ManagementInterface", new ActionMessage(CERouterConstants.MANAGEMENTINTERFACE____STRINGLENGTHERROR));
			}
	
			if (this.PWPolicyEnabledC != null && this.PWPolicyEnabledC.getBytes().length > 200){
				actionerrors.add("PWPolicyEnabledC", new ActionMessage(PWPOLICYENABLEDC____STRINGLENGTHERROR));
			}
	
			if (this.PWPolicy != null && this.PWPolicy.getBytes().length > 200){
				actionerrors.add("PWPolicy", new ActionMessage(CERouterConstants.PWPOLICY____STRINGLENGTHERROR));
			}
	
			if (this.UsernameEnabledC != null && this.UsernameEnabledC.getBytes().length > 200){
				actionerrors.add("UsernameEnabledC", new ActionMessage(USERNAMEENABLEDC____STRINGLENGTHERROR));
			}
	
			if (this.Username != null && this.Username.getBytes().length > 200){
				actionerrors.add("Username", new ActionMessage(CERouterConstants.USERNAME____STRINGLENGTHERROR));
			}
	
			if (this.Password != null && this.Password.getBytes().length > 200){
				actionerrors.add("Password", new ActionMessage(CERouterConstants.PASSWORD____STRINGLENGTHERROR));
			}
	
			if (this.EnablePassword != null && this.EnablePassword.getBytes().length > 200){
				actionerrors.add("EnablePassword", new ActionMessage(CERouterConstants.ENABLEPASSWORD____STRINGLENGTHERROR));
			}
	
			if (this.Vendor != null && this.Vendor.getBytes().length > 200){
				actionerrors.add("Vendor", new ActionMessage(CERouterConstants.VENDOR____STRINGLENGTHERROR));
			}
	
			if (this.OSVersion != null && this.OSVersion.getBytes().length > 200){
				actionerrors.add("OSVersion", new ActionMessage(CERouterConstants.OSVERSION____STRINGLENGTHERROR));
			}
	
			if (this.ElementType != null && this.ElementType.getBytes().length > 200){
				actionerrors.add("ElementType", new ActionMessage(CERouterConstants.ELEMENTTYPE____STRINGLENGTHERROR));
			}
	
			if (this.SerialNumber != null && this.SerialNumber.getBytes().length > 200){
				actionerrors.add("SerialNumber", new ActionMessage(CERouterConstants.SERIALNUMBER____STRINGLENGTHERROR));
			}
	
			if (this.Role != null && this.Role.getBytes().length > 200){
				actionerrors.add("Role", new ActionMessage(CERouterConstants.ROLE____STRINGLENGTHERROR));
			}
	
			if (this.AdminState != null && this.AdminState.getBytes().length > 200){
				actionerrors.add("AdminState", new ActionMessage(CERouterConstants.ADMINSTATE____STRINGLENGTHERROR));
			}
	
			if (this.LifeCycleState != null && this.LifeCycleState.getBytes().length > 200){
				actionerrors.add("LifeCycleState", new ActionMessage(CERouterConstants.LIFECYCLESTATE____STRINGLENGTHERROR));
			}
	
			// BackupC is length-checked here while its sibling Backup is not.
			if (this.BackupC != null && this.BackupC.getBytes().length > 200){
				actionerrors.add("BackupC", new ActionMessage(BACKUPC____STRINGLENGTHERROR));
			}
	
			if (this.SchPolicyName != null && this.SchPolicyName.getBytes().length > 200){
				actionerrors.add("SchPolicyName", new ActionMessage(SCHPOLICYNAME____STRINGLENGTHERROR));
			}
	
			if (this.ROCommunity != null && this.ROCommunity.getBytes().length > 200){
				actionerrors.add("ROCommunity", new ActionMessage(CERouterConstants.ROCOMMUNITY____STRINGLENGTHERROR));
			}
	
			if (this.RWCommunity != null && this.RWCommunity.getBytes().length > 200){
				actionerrors.add("RWCommunity", new ActionMessage(CERouterConstants.RWCOMMUNITY____STRINGLENGTHERROR));
			}
	
			if (this.Managed != null && this.Managed.getBytes().length > 200){
				actionerrors.add("Managed", new ActionMessage(MANAGED____STRINGLENGTHERROR));
			}
	
			if (this.ManagedC != null && this.ManagedC.getBytes().length > 200){
				actionerrors.add("ManagedC", new ActionMessage(MANAGEDC____STRINGLENGTHERROR));
			}
	
			if (this.CE_LoopbackPool != null && this.CE_LoopbackPool.getBytes().length > 200){
				actionerrors.add("CE_LoopbackPool", new ActionMessage(CE_LOOPBACKPOOL____STRINGLENGTHERROR));
			}
	
			// The NNMi identifier fields are inherited and checked with the same 200-byte rule.
			// NNMi_LastUpdate gets no check in this method.
			if (this.NNMi_UUId != null && this.NNMi_UUId.getBytes().length > 200){
				actionerrors.add("NNMi_UUId", new ActionMessage(CERouterConstants.NNMI_UUID____STRINGLENGTHERROR));
			}
	
			if (this.NNMi_Id != null && this.NNMi_Id.getBytes().length > 200){
				actionerrors.add("NNMi_Id", new ActionMessage(CERouterConstants.NNMI_ID____STRINGLENGTHERROR));
			}
	
			if (this.EffectivePassword != null && this.EffectivePassword.getBytes().length > 200){
				actionerrors.add("EffectivePassword", new ActionMessage(CERouterConstants.EFFECTIVEPASSWORD____STRINGLENGTHERROR));
			}
	
			if (this.EffectiveUsername != null && this.EffectiveUsername.getBytes().length > 200){
				actionerrors.add("EffectiveUsername", new ActionMessage(CERouterConstants.EFFECTIVEUSERNAME____STRINGLENGTHERROR));
			}
	
			if (this.EffectiveEnablePassword != null && this.EffectiveEnablePassword.getBytes().length > 200){
				actionerrors.add("EffectiveEnablePassword", new ActionMessage(CERouterConstants.EFFECTIVEENABLEPASSWORD____STRINGLENGTHERROR));
			}
	
			// Errors from the superclass and from these checks come back in one collection, keyed
			// by field name. Several checks can add messages in a single pass, since none of them
			// returns early.
			return actionerrors;
		}
}
