package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Struts form bean for NNMiConfiguration. Every field is a String holding the posted text as is,
 * so Port is never parsed as a number here. Each field has a ___hide companion that is stored and
 * reset but never validated.
 */
public class  NNMiConfigurationForm extends ActionForm implements NNMiConfigurationConstants {
	// ----------------------------------------------------------------------------
	// Members
	// ----------------------------------------------------------------------------
	public String Id;
	public String Id___hide;
	public String Protocol;
	public String Protocol___hide;
	public String Hostname;
	public String Hostname___hide;
	public String Port;
	public String Port___hide;
	public String Rediscover_enable ;
    public String Rediscover_enable___hide;
    /**
     * Its accessors are spelled getCustomattributes_enable and setCustomattributes_enable, so the
     * bean property is customattributes_enable, not the field's own casing.
     */
    public String CustomAttributes_enable;
    public String CustomAttributes_enable___hide;
    /**
     * As above, the accessors make the bean property interfacegroup_enable.
     */
    public String InterfaceGroup_enable;
    public String InterfaceGroup_enable___hide;
    public String enable_cl;
    public String enable_cl___hide;
    
	// ----------------------------------------------------------------------------
	// Constructor
	// ----------------------------------------------------------------------------
	/**
	 * Constructor for the bean
	 */
	public NNMiConfigurationForm() {
		// Fields are already null by default. These assignments leave the same state that reset()
		// produces.
		super();
		Id = null;
		Id___hide = null;
		Protocol = null;
		Protocol___hide = null;
		Hostname = null;
		Hostname___hide = null;
		Port = null;
		Port___hide = null;
		Rediscover_enable = null;
        Rediscover_enable___hide = null;
        CustomAttributes_enable = null;
        CustomAttributes_enable___hide = null;
        InterfaceGroup_enable = null;
        InterfaceGroup_enable___hide = null;
        enable_cl  = null;
        enable_cl___hide  = null;
	}

	// Getters and Setters for all the attributes

	/**
	 * trivial get method for getId attribute
	 */
	public String getId() {
		return Id;
	}

	/**
	 * trivial set method for setId attribute
	 */
	public void setId(final String value) {
		this.Id = value;
	}

	/**
	 * trivial get method for getId___hide attribute
	 */
	public String getId___hide() {
		return Id___hide;
	}

	/**
	 * trivial set method for setId___hide attribute
	 */
	public void setId___hide(final String value) {
		this.Id___hide = value;
	}

	/**
	 * trivial get method for getProtocol attribute
	 */
	public String getProtocol() {
		return Protocol;
	}

	/**
	 * trivial set method for setProtocol attribute
	 */
	public void setProtocol(final String value) {
		this.Protocol = value;
	}

	/**
	 * trivial get method for getProtocol___hide attribute
	 */
	public String getProtocol___hide() {
		return Protocol___hide;
	}

	/**
	 * trivial set method for setProtocol___hide attribute
	 */
	public void setProtocol___hide(final String value) {
		this.Protocol___hide = value;
	}

	/**
	 * trivial get method for getHostname attribute
	 */
	public String getHostname() {
		return Hostname;
	}

	/**
	 * trivial set method for setHostname attribute
	 */
	public void setHostname(final String value) {
		this.Hostname = value;
	}

	/**
	 * trivial get method for getHostname___hide attribute
	 */
	public String getHostname___hide() {
		return Hostname___hide;
	}

	/**
	 * trivial set method for setHostname___hide attribute
	 */
	public void setHostname___hide(final String value) {
		this.Hostname___hide = value;
	}

	/**
	 * trivial get method for getPort attribute
	 */
	public String getPort() {
		return Port;
	}

	/**
	 * trivial set method for setPort attribute
	 */
	public void setPort(final String value) {
		this.Port = value;
	}

	/**
	 * trivial get method for getPort___hide attribute
	 */
	public String getPort___hide() {
		return Port___hide;
	}

	/**
	 * trivial set method for setPort___hide attribute
	 */
	public void setPort___hide(final String value) {
		this.Port___hide = value;
	}
	
	/**
     * trivial get method for getRediscover_enable attribute
     */
    public String getRediscover_enable() {
        return Rediscover_enable;
    }

    /**
     * trivial set method for setRediscover_enable attribute
     */
    public void setRediscover_enable(final String value) {
        this.Rediscover_enable = value;
    }

    /**
     * trivial get method for getRediscover_enable___hide attribute
     */
    public String getRediscover_enable___hide() {
        return Rediscover_enable___hide;
    }
    /**
     * trivial set method for setRediscover_enable___hide attribute
     */
    public void setRediscover_enable___hide(final String value) {
        this.Rediscover_enable___hide = value;
    }

    /**
     * trivial get method for getCustomattributes_enable attribute
     */
    public String getCustomattributes_enable() {
        return CustomAttributes_enable;
    }

    /**
     * trivial set method for setCustomattributes_enable attribute
     */
    public void setCustomattributes_enable(final String value) {
        this.CustomAttributes_enable = value;
    }

    /**
     * trivial get method for getCustomattributes_enable___hide attribute
     */
    public String getCustomattributes_enable___hide() {
        return CustomAttributes_enable___hide;
    }
    /**
     * trivial set method for setCustomattributes_enable___hide attribute
     */
    public void setCustomattributes_enable___hide(final String value) {
        this.CustomAttributes_enable___hide = value;
    }
    /**
     * trivial get method for getInterfacegroup_enable attribute
     */
    public String getInterfacegroup_enable() {
        return InterfaceGroup_enable;
    }

    /**
     * trivial set method for setInterfacegroup_enable attribute
     */
    public void setInterfacegroup_enable(final String value) {
        this.InterfaceGroup_enable = value;
    }

    /**
     * trivial get method for getInterfacegroup_enable___hide attribute
     */
    public String getInterfacegroup_enable___hide() {
        return InterfaceGroup_enable___hide;
    }
    /**
     * trivial set method for setInterfacegroup_enable___hide attribute
     */
    public void setInterfacegroup_enable___hide(final String value) {
        this.InterfaceGroup_enable___hide = value;
    }
    
   
    public String getEnable_cl() {
        return enable_cl;
    }

    public void setEnable_cl(String enable_cl) {
        this.enable_cl = enable_cl;
    }

    public String getEnable_cl___hide() {
        return enable_cl___hide;
    }

    public void setEnable_cl___hide(String enable_cl___hide) {
        this.enable_cl___hide = enable_cl___hide;
    }

	// --------------------------------------------------------- Public Methods
	/**
	 * reset all fields (resets back to null)
	 */
	@Override
    public void reset(ActionMapping mapping, HttpServletRequest request) {
		// Struts calls reset() before filling the form from a request. Clearing every field here
		// means a parameter missing from the request leaves null rather than an earlier value,
		// which matters when the form lives in session scope.
		super.reset(mapping, request);
		Id = null;
		Id___hide = null;
		Protocol = null;
		Protocol___hide = null;
		Hostname = null;
		Hostname___hide = null;
		Port = null;
		Port___hide = null;
		Rediscover_enable = null;
        Rediscover_enable___hide = null;
        CustomAttributes_enable = null;
        CustomAttributes_enable___hide = null;
        InterfaceGroup_enable = null;
        InterfaceGroup_enable___hide = null;
        enable_cl  = null;
        enable_cl___hide  = null;
		
	}

	@Override
    public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {

		// An empty ActionErrors tells Struts the input passed. Each message is stored under the
		// field's own name.
		final ActionErrors errors = new ActionErrors();

		/* max length validation */
		if (this.Id != null && this.Id.getBytes().length > 200) {
			// The limit counts bytes in the platform default charset, not characters. Under UTF-8,
			// a 150-character value of two-byte characters is 300 bytes and fails.
			errors.add("Id", new ActionMessage("id.error.stringlength"));
		}
		// This runs even after a length error, but the two never both fire, because a value over
		// 200 bytes is never empty. Only null and "" count as empty, so "   " passes.
		if (this.Id == null || this.Id.equals("")) { // NOT NULL validation
			errors.add("Id", new ActionMessage("id.error.empty"));
		}
		/* max length validation */
		if (this.Protocol != null && this.Protocol.getBytes().length > 200) {
			errors.add("Protocol",
					new ActionMessage("protocol.error.stringlength"));
		}
		if (this.Protocol == null || this.Protocol.equals("")) { // NOT NULL validation
			errors.add("Protocol", new ActionMessage("protocol.error.empty"));
		}
		/* max length validation */
		if (this.Hostname != null && this.Hostname.getBytes().length > 200) {
			errors.add("Hostname",
					new ActionMessage("hostname.error.stringlength"));
		}
    
		if (this.Hostname == null || this.Hostname.equals("")) { // NOT NULL validation
			errors.add("Hostname", new ActionMessage("hostname.error.empty"));
		}
		/* max length validation */
		if (this.Port != null && this.Port.getBytes().length > 200) {
			errors.add("Port", new ActionMessage("port.error.stringlength"));
		}
		if (this.Port == null || this.Port.equals("")) { // NOT NULL validation
			errors.add("Port", new ActionMessage("port.error.empty"));
		}

		// Only Id, Protocol, Hostname and Port are checked. The four enable flags and all ___hide
		// fields pass through unchecked.
		return errors;

	}

}
