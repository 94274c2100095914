package com.hp.ov.activator.inventory.SAVPN;


import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Struts form bean for a PERouter. Fields that validate checks without declaring them here
 * (NetworkId, Name, IP and others) come from NetworkElementForm. PERouterConstants supplies the
 * message keys and error property names. Struts calls reset, then the setters, then validate.
 */
public class PERouterForm extends com.hp.ov.activator.inventory.CRModel.NetworkElementForm implements PERouterConstants {
	
	
	
	/**
	 * The fields are public, but Struts fills them through the accessors. The accessor names fix
	 * the bean property names: getRegionpe/setRegionpe give the property regionpe, so a request
	 * parameter named RegionPE would not reach this field.
	 */
	public String RegionPE = null;
	public String PWPolicyEnabledC = null;
	public String UsernameEnabledC = null;
	public String BGPDiscovery = null;
	/**
	 * Each ___hide field pairs with the field declared before it. All of them are cleared in
	 * reset, and none is checked in validate.
	 */
	public String BGPDiscovery___hide = null;
	public String BGPDiscoveryC = null;
	public String Tier = null;
	public String Tier___hide = null;
	public String Backup = null;
	public String Backup___hide = null;
	public String BackupC = null;
	public String SchPolicyName = null;
	public String SchPolicyName___hide = null;
	public String SkipActivation = null;
	public String SkipActivation___hide = null;
	/**
	 * Count is held as a String. Validate bounds only its byte length, so any text of 200 bytes or
	 * fewer passes this method.
	 */
	public String Count = null;
	/**
	 * Starts lower case, unlike the other fields. Its accessors still give the bean property
	 * isdynamic.
	 */
	public String isDynamic = null;

    
	/**
	  * Access method for the Regionpe property.
	  *
	  * @return   the current value of the Regionpe property
	  */
	  public String getRegionpe() {
	    	return RegionPE;
	  }

	  /**
		  * Sets the value of the Regionpe property.
		  *
		  * @param value the new value of the Regionpe property
		  */
	    public void setRegionpe(String value) {
	        RegionPE = value;
	    }

		/**
	  	* Access method for the Pwpolicyenabledc property.
		*
		* @return   the current value of the Pwpolicyenabledc property
		*/
		public String getPwpolicyenabledc() {
		  	return PWPolicyEnabledC;
		}

		/**
		  * Sets the value of the Pwpolicyenabledc property.
		  *
		  * @param value the new value of the Pwpolicyenabledc property
		  */
		  public void setPwpolicyenabledc(String value) {
		      PWPolicyEnabledC = value;
		  }

	/**
	* Access method for the Usernameenabledc property.
	*
	* @return   the current value of the Usernameenabledc property
	*/
	public String getUsernameenabledc() {
		return UsernameEnabledC;
	}
	
	/**
	* Sets the value of the Usernameenabledc property.
	*
	* @param value the new value of the Usernameenabledc property
	*/
	public void setUsernameenabledc(String value) {
		UsernameEnabledC = value;
	}
	
	/**
	  * Access method for the Bgpdiscovery property.
	  *
	  * @return   the current value of the Bgpdiscovery property
	  */
	  public String getBgpdiscovery() {
	    	return BGPDiscovery;
	  }

	  /**
		  * Sets the value of the Bgpdiscovery property.
		  *
		  * @param value the new value of the Bgpdiscovery property
		  */
	    public void setBgpdiscovery(String value) {
	        BGPDiscovery = value;
	    }

	  /**
		  * Access method for the Bgpdiscovery___hide property.
		  *
		  * @return   the current value of the Bgpdiscovery___hide property
		  */
		public String getBgpdiscovery___hide() {
		  	return BGPDiscovery___hide;
		}

	  /**
		 * Sets the value of the Bgpdiscovery___hide property.
		 *
		 * @param value the new value of the Bgpdiscovery___hide property
		 */
		public void setBgpdiscovery___hide(String value) {
		     BGPDiscovery___hide = value;
		}

		/**
	  	* Access method for the Bgpdiscoveryc property.
		*
		* @return   the current value of the Bgpdiscoveryc property
		*/
		public String getBgpdiscoveryc() {
		  	return BGPDiscoveryC;
		}

		/**
		  * Sets the value of the Bgpdiscoveryc property.
		  *
		  * @param value the new value of the Bgpdiscoveryc property
		  */
		  public void setBgpdiscoveryc(String value) {
		      BGPDiscoveryC = value;
		  }

		/**
	  	* Access method for the Tier property.
		*
		* @return   the current value of the Tier property
		*/
		public String getTier() {
		  	return Tier;
		}

		/**
		  * Sets the value of the Tier property.
		  *
		  * @param value the new value of the Tier property
		  */
		  public void setTier(String value) {
		      Tier = value;
		  }

	  /**
		  * Access method for the Tier___hide property.
		  *
		  * @return   the current value of the Tier___hide property
		  */
		public String getTier___hide() {
		  	return Tier___hide;
		}

	  /**
		 * Sets the value of the Tier___hide property.
		 *
		 * @param value the new value of the Tier___hide property
		 */
		public void setTier___hide(String value) {
		     Tier___hide = value;
		}

	  /**
		  * Access method for the Backup property.
		  *
		  * @return   the current value of the Backup property
		  */
		public String getBackup() {
		  	return Backup;
		}

	  /**
		 * Sets the value of the Backup property.
		 *
		 * @param value the new value of the Backup property
		 */
		public void setBackup(String value) {
		     Backup = value;
		}

	  /**
		  * Access method for the Backup___hide property.
		  *
		  * @return   the current value of the Backup___hide property
		  */
		public String getBackup___hide() {
		  	return Backup___hide;
		}

	  /**
		 * Sets the value of the Backup___hide property.
		 *
		 * @param value the new value of the Backup___hide property
		 */
		public void setBackup___hide(String value) {
		     Backup___hide = value;
		}

		/**
	  	* Access method for the Backupc property.
		*
		* @return   the current value of the Backupc property
		*/
		public String getBackupc() {
		  	return BackupC;
		}

		/**
		  * Sets the value of the Backupc property.
		  *
		  * @param value the new value of the Backupc property
		  */
		  public void setBackupc(String value) {
		      BackupC = value;
		  }

        /**
         * Access method for the Schpolicyname property.
         *
         * @return   the current value of the Schpolicyname property
         */
        public String getSchpolicyname() {
                return SchPolicyName;
        }

        /**
         * Sets the value of the Schpolicyname property.
         *
         * @param value the new value of the Schpolicyname property
         */
        public void setSchpolicyname(String value) {
                SchPolicyName = value;
        }

	/**
	  * Access method for the Schpolicyname___hide property.
	  *
	  * @return   the current value of the Schpolicyname___hide property
	  */
	public String getSchpolicyname___hide() {
	  	return SchPolicyName___hide;
	}

  /**
	 * Sets the value of the Schpolicyname___hide property.
	 *
	 * @param value the new value of the Schpolicyname___hide property
	 */
	public void setSchpolicyname___hide(String value) {
	     SchPolicyName___hide = value;
	}

	/**
  	* Access method for the Skipactivation property.
	*
	* @return   the current value of the Skipactivation property
	*/
	public String getSkipactivation() {
	  	return SkipActivation;
	}

	/**
	  * Sets the value of the Skipactivation property.
	  *
	  * @param value the new value of the Skipactivation property
	  */
	  public void setSkipactivation(String value) {
	      SkipActivation = value;
	  }

  /**
	  * Access method for the Skipactivation___hide property.
	  *
	  * @return   the current value of the Skipactivation___hide property
	  */
	public String getSkipactivation___hide() {
	  	return SkipActivation___hide;
	}

  /**
	 * Sets the value of the Skipactivation___hide property.
	 *
	 * @param value the new value of the Skipactivation___hide property
	 */
	public void setSkipactivation___hide(String value) {
	     SkipActivation___hide = value;
	}

	  /**
		  * Access method for the Count property.
		  *
		  * @return   the current value of the Count property
		  */
		public String getCount() {
		  	return Count;
		}

	  /**
		 * Sets the value of the Count property.
		 *
		 * @param value the new value of the Count property
		 */
		public void setCount(String value) {
		     Count = value;
		}

	public String getIsdynamic() {
		return isDynamic;
	}

	public void setIsdynamic(String isDynamic) {
		// The parameter has the same name as the field, so this. is what reaches the field.
		// Without it, the assignment would only rewrite the parameter.
		this.isDynamic = isDynamic;
	}
		
		/**
		   * Reset bean properties to their default state, as needed.
		   * This method is called before the properties are repopulated by the controller.
		   *
		   * @param mapping The mapping used to select this instance
		   * @param request The servlet request we are processing
		   */
		  @Override
		  public void reset(ActionMapping mapping, HttpServletRequest request) {
			// The parent clears the inherited fields. Only the fields declared in this class are
			// cleared below.
			super.reset(mapping,request);
			
			// Every field declared in this class is set back to null here. A field added to the
			// class must be added to this list too, or a form reused across requests keeps the
			// previous value when a new request omits that parameter.
			RegionPE = null;
			PWPolicyEnabledC = null;
			UsernameEnabledC = null;
			BGPDiscovery = null;
			BGPDiscovery___hide = null;
			BGPDiscoveryC = null;
			Tier = null;
			Tier___hide = null;
			Backup = null;
			Backup___hide = null;
			BackupC = null;
			SchPolicyName = null;
			SchPolicyName___hide = null;
			SkipActivation = null;
			SkipActivation___hide = null;
			Count = null;
			isDynamic = null;
		  }
		  
		  /**
		   * Validate the properties that have been set from this HTTP request,
		   * and return an <code>ActionErrors</code> object that encapsulates any
		   * validation errors that have been found.  If no errors are found, return
		   * <code>null</code> or an <code>ActionErrors</code> object with no
		   * recorded error messages.
		   *
		   * @param mapping The mapping used to select this instance
		   * @param request The servlet request we are processing
		   */
		 @Override
		 public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {				
				
				// Errors from the parent come first, and this method appends to the same object.
				// errors.add is called with no null check, so the parent must return a non-null
				// ActionErrors.
				ActionErrors errors = super.validate(mapping,request);								
				
				// Validate Constraints for attributes:
				// Mode STRINGLENGTH ***************************************************	

				//NetworkId
				if ((NetworkId != null) && (NetworkId.getBytes().length > 200)) {
					// The limit is 200 bytes from getBytes() in the platform default charset, not
					// 200 characters. Under UTF-8, 100 two-byte characters (200 bytes) pass and
					// 101 (202 bytes) fail, while 201 ASCII characters fail. A null value skips
					// the check, and an empty string passes.
					errors.add("NetworkId", new ActionMessage(PERouterConstants.NETWORKID____STRINGLENGTHERROR));
				}
				//NetworkElementId
				if ((NetworkElementId != null) && (NetworkElementId.getBytes().length > 200)) {
					// Each failing field adds one message under its own property key. No check
					// stops the others, so one request can collect several errors, one per field,
					// in this order.
					errors.add("NetworkElementId", new ActionMessage(PERouterConstants.NETWORKELEMENTID____STRINGLENGTHERROR));
				}
				//Name
				if ((Name != null) && (Name.getBytes().length > 200)) {
					errors.add("Name", new ActionMessage(PERouterConstants.NAME____STRINGLENGTHERROR));
				}
				//Description
				if ((Description != null) && (Description.getBytes().length > 200)) {
					errors.add("Description", new ActionMessage(PERouterConstants.DESCRIPTION____STRINGLENGTHERROR));
				}
				//Region
				if ((Region != null) && (Region.getBytes().length > 200)) {
					errors.add("Region", new ActionMessage(PERouterConstants.REGION____STRINGLENGTHERROR));
				}
				//RegionPE
				if ((RegionPE != null) && (RegionPE.getBytes().length > 200)) {
					// Fields declared in this class use the *_FIELD constants as the error key,
					// while inherited fields use literal names. Either way, the key is what the
					// page must use to show the error next to that field.
					errors.add(REGIONPE_FIELD, new ActionMessage(REGIONPE____STRINGLENGTHERROR));
				}
				//Location
				if ((Location != null) && (Location.getBytes().length > 200)) {
					errors.add("Location", new ActionMessage(PERouterConstants.LOCATION____STRINGLENGTHERROR));
				}
				//IP
				if ((IP != null) && (IP.getBytes().length > 200)) {
					errors.add("IP", new ActionMessage(PERouterConstants.IP____STRINGLENGTHERROR));
				}
				//Management_IP
				if ((Management_IP != null) && (Management_IP.getBytes().length > 200)) {
					errors.add("Management_IP", new ActionMessage(PERouterConstants.MANAGEMENT_IP____STRINGLENGTHERROR));
				}
				//ManagementInterface
				if ((ManagementInterface != null) && (ManagementInterface.getBytes().length > 200)) {
					errors.add("ManagementInterface", new ActionMessage(PERouterConstants.MANAGEMENTINTERFACE____STRINGLENGTHERROR));
				}
				//PWPolicyEnabledC
				if ((PWPolicyEnabledC != null) && (PWPolicyEnabledC.getBytes().length > 200)) {
					errors.add(PWPOLICYENABLEDC_FIELD, new ActionMessage(PWPOLICYENABLEDC____STRINGLENGTHERROR));
				}
				//PWPolicy
				if ((PWPolicy != null) && (PWPolicy.getBytes().length > 200)) {
					errors.add("PWPolicy", new ActionMessage(PERouterConstants.PWPOLICY____STRINGLENGTHERROR));
				}
				//UsernameEnabledC
				if ((UsernameEnabledC != null) && (UsernameEnabledC.getBytes().length > 200)) {
					errors.add(USERNAMEENABLEDC_FIELD, new ActionMessage(USERNAMEENABLEDC____STRINGLENGTHERROR));
				}
				//Username
				if ((Username != null) && (Username.getBytes().length > 200)) {
					errors.add("Username", new ActionMessage(PERouterConstants.USERNAME____STRINGLENGTHERROR));
				}
				//Password
				if ((Password != null) && (Password.getBytes().length > 200)) {
					// The credential fields get the same byte bound. The message carries only the
					// key, not the value.
					errors.add("Password", new ActionMessage(PERouterConstants.PASSWORD____STRINGLENGTHERROR));
				}
				//EnablePassword
				if ((EnablePassword != null) && (EnablePassword.getBytes().length > 200)) {
					errors.add("EnablePassword", new ActionMessage(PERouterConstants.ENABLEPASSWORD____STRINGLENGTHERROR));
				}
				//Vendor
				if ((Vendor != null) && (Vendor.getBytes().length > 200)) {
					errors.add("Vendor", new ActionMessage(PERouterConstants.VENDOR____STRINGLENGTHERROR));
				}
				//OSVersion
				if ((OSVersion != null) && (OSVersion.getBytes().length > 200)) {
					errors.add("OSVersion", new ActionMessage(PERouterConstants.OSVERSION____STRINGLENGTHERROR));
				}
				//ElementType
				if ((ElementType != null) && (ElementType.getBytes().length > 200)) {
					errors.add("ElementType", new ActionMessage(PERouterConstants.ELEMENTTYPE____STRINGLENGTHERROR));
				}
				//BGPDiscoveryC
				if ((BGPDiscoveryC != null) && (BGPDiscoveryC.getBytes().length > 200)) {
					errors.add(BGPDISCOVERYC_FIELD, new ActionMessage(BGPDISCOVERYC____STRINGLENGTHERROR));
				}
				//Tier
				if ((Tier != null) && (Tier.getBytes().length > 200)) {
					// Only the length of Tier is checked here. Any text within 200 bytes is
					// accepted.
					errors.add(TIER_FIELD, new ActionMessage(TIER____STRINGLENGTHERROR));
				}
				//SerialNumber
				if ((SerialNumber != null) && (SerialNumber.getBytes().length > 200)) {
					errors.add("SerialNumber", new ActionMessage(PERouterConstants.SERIALNUMBER____STRINGLENGTHERROR));
				}
				//Role
				if ((Role != null) && (Role.getBytes().length > 200)) {
					errors.add("Role", new ActionMessage(PERouterConstants.ROLE____STRINGLENGTHERROR));
				}
				//AdminState
				if ((AdminState != null) && (AdminState.getBytes().length > 200)) {
					errors.add("AdminState", new ActionMessage(PERouterConstants.ADMINSTATE____STRINGLENGTHERROR));
				}
				//LifeCycleState
				if ((LifeCycleState != null) && (LifeCycleState.getBytes().length > 200)) {
					errors.add("LifeCycleState", new ActionMessage(PERouterConstants.LIFECYCLESTATE____STRINGLENGTHERROR));
				}
				//BackupC
				if ((BackupC != null) && (BackupC.getBytes().length > 200)) {
					errors.add(BACKUPC_FIELD, new ActionMessage(BACKUPC____STRINGLENGTHERROR));
				}
				//SchPolicyName
				if ((SchPolicyName != null) && (SchPolicyName.getBytes().length > 200)) {
					// Only the length is checked here. Whether the value belongs to the
					// SchPolicyName list of values is not decided in this method.
					errors.add(SCHPOLICYNAME_FIELD, new ActionMessage(SCHPOLICYNAME____STRINGLENGTHERROR));
				}
				//ROCommunity
				if ((ROCommunity != null) && (ROCommunity.getBytes().length > 200)) {
					errors.add("ROCommunity", new ActionMessage(PERouterConstants.ROCOMMUNITY____STRINGLENGTHERROR));
				}
				//RWCommunity
				if ((RWCommunity != null) && (RWCommunity.getBytes().length > 200)) {
					errors.add("RWCommunity", new ActionMessage(PERouterConstants.RWCOMMUNITY____STRINGLENGTHERROR));
				}
				//NNMi_UUId
				if ((NNMi_UUId != null) && (NNMi_UUId.getBytes().length > 200)) {
					errors.add("NNMi_UUId", new ActionMessage(PERouterConstants.NNMI_UUID____STRINGLENGTHERROR));
				}
				//NNMi_Id
				if ((NNMi_Id != null) && (NNMi_Id.getBytes().length > 200)) {
					errors.add("NNMi_Id", new ActionMessage(PERouterConstants.NNMI_ID____STRINGLENGTHERROR));
				}
				//Count
				if ((Count != null) && (Count.getBytes().length > 200)) {
					// Count gets only the length bound. The __count number-format and range keys
					// are not raised by this method.
					errors.add(COUNT_FIELD, new ActionMessage(COUNT____STRINGLENGTHERROR));
				}
				//EffectivePassword
				if ((EffectivePassword != null) && (EffectivePassword.getBytes().length > 200)) {
					errors.add("EffectivePassword", new ActionMessage(PERouterConstants.EFFECTIVEPASSWORD____STRINGLENGTHERROR));
				}
				//EffectiveUsername
				if ((EffectiveUsername != null) && (EffectiveUsername.getBytes().length > 200)) {
					errors.add("EffectiveUsername", new ActionMessage(PERouterConstants.EFFECTIVEUSERNAME____STRINGLENGTHERROR));
				}
				//EffectiveEnablePassword
				if ((EffectiveEnablePassword != null) && (EffectiveEnablePassword.getBytes().length > 200)) {
					errors.add("EffectiveEnablePassword", new ActionMessage(PERouterConstants.EFFECTIVEENABLEPASSWORD____STRINGLENGTHERROR));
				}
				
			// This returns the parent's object, possibly with nothing added. Struts treats an
			// empty ActionErrors the same as no errors and goes on to the action.
			return errors;
		} 
	}
