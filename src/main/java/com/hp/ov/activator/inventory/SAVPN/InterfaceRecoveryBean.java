package com.hp.ov.activator.inventory.SAVPN;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.apache.struts.util.LabelValueBean;

/**
 * This bean holds the fields for tab/search representation.
 * <p>
 * Each field has a set<field> and a get<field> method.
 */
public class InterfaceRecoveryBean 
	implements Serializable {

    /**
     * The description getters return these constants, and each is a single newline.
     */
    private static final String desc_SourceInterface="\n";
    private static final String desc_Services="\n";
    private static final String desc_TargetInterface="\n";

    protected String TerminationId;
    
    protected String NeId;
    
    protected String SourceInterface;
    
    /**
     * setTargetinterfacemap stores this map by reference, not a copy, as setServices does for
     * Services.
     */
    protected HashMap TargetInterfaceMap;
    
    protected Collection TargetRegionOptions;
    
    protected Collection TargetNetworkOptions;
    
    protected Collection TargetPEOptions;
    
    protected Collection TargetInterfaceOptions;
    
    protected ArrayList Services;
    
	/**
	 * Struts reads these public fields through their accessors as the properties targetInterface,
	 * targetRegion, targetNetwork and targetPE.
	 */
	public String TargetInterface = null;
	public String TargetRegion = null;
	public String TargetNetwork = null;
	public String TargetPE = null;

	protected String label;
	protected String value;
	
	/** 
	 * The SourceInterface property.
	 */
    public void setSourceinterface(String sourceinterface) {
        this.SourceInterface = sourceinterface;
    }// setSourceinterface
    
    /**
     * The property name taken from these accessors is sourceinterface.
     */
    public String getSourceinterface() {
        return SourceInterface;
    }// getSourceinterface

    public String getSourceinterfaceDescription() {
        return desc_SourceInterface;
    }// getSourceinterfaceDescription
	
    /** 
     * The Services property.
     */
    public void setServices(ArrayList services) {
        this.Services = services;
    }// setServices
    
    public ArrayList getServices() {
        return Services;
    }// getServices

    public String getServicesDescription() {
        return desc_Services;
    }// getServicesDescription
	

    public String getNeid() {
		return NeId;
	}

	public void setNeid(String neid) {
		NeId = neid;
	}

    public String getTerminationid() {
		return TerminationId;
	}

	public void setTerminationid(String terminationid) {
		TerminationId = terminationid;
	}


	/** 
	 * The TargetInterface property.
	 */
    public String getTargetinterfaceDescription() {
        return desc_TargetInterface;
    }// getTargetinterfaceDescription
    
    public void setTargetinterfacemap(HashMap TargetInterfaceMap) {
        this.TargetInterfaceMap = TargetInterfaceMap;
    }// setTargetinterfacemap
    
    public HashMap getTargetinterfacemap() {
        return TargetInterfaceMap;
    }// getTargetinterfacemap

	/**
	 * Hash code for this object. 
	 */
	@Override
    public int hashCode() {
        // The hash depends only on SourceInterface, and a null value hashes to 0. Do not change
        // SourceInterface while the bean is in a hashed collection. equals is inherited from
        // Object, so two beans are equal only when they are the same instance.
        int result = 0;
        if (SourceInterface != null) result += SourceInterface.hashCode();
        return result;
    }// hashCode

    /**
     * The getter for TargetRegionOptions
     * @return TargetRegionOptions
     */
	public Collection getTargetRegionOptions() {
		return TargetRegionOptions;
	}

	/**
	 * The setter for TargetRegionOptions
	 * @param TargetRegionOptions
	 */
	public void setTargetRegionOptions(HashMap TargetRegionOptions) {
		
		// This replaces any earlier list. The map needs Integer keys 0 to size()-1, each mapped to
		// a list with the label at index 0 and the value at index 1. For example, {0=[A, a], 1=[B,
		// b]} gives two LabelValueBeans in key order. A missing key, a shorter list or a null
		// entry throws, and a null map throws at size().
		this.TargetRegionOptions = new ArrayList();
		for(int i=0;i<TargetRegionOptions.size();i++){
			ArrayList list = (ArrayList) TargetRegionOptions.get(i);
			this.TargetRegionOptions.add(new LabelValueBean(list.get(0).toString(), list.get(1).toString()));
		}
	}

    /**
     * The getter for TargetNetworkOptions
     * @return TargetNetworkOptions
     */
	public Collection getTargetNetworkOptions() {
		return TargetNetworkOptions;
	}

	/**
	 * The setter for TargetNetworkOptions
	 * @param TargetNetworkOptions
	 */
	public void setTargetNetworkOptions(HashMap TargetNetworkOptions) {
		
		// Same input rules as setTargetRegionOptions.
		this.TargetNetworkOptions = new ArrayList();
		for(int i=0;i<TargetNetworkOptions.size();i++){
			ArrayList list = (ArrayList) TargetNetworkOptions.get(i);
			this.TargetNetworkOptions.add(new LabelValueBean(list.get(0).toString(), list.get(1).toString()));
		}
	}
	
	/**
     * The getter for TargetPEOptions
     * @return TargetPEOptions
     */
	public Collection getTargetPEOptions() {
		return TargetPEOptions;
	}

	/**
	 * The setter for TargetPEOptions
	 * @param TargetPEOptions
	 */
	public void setTargetPEOptions(HashMap TargetPEOptions) {
		
		// Same input rules as setTargetRegionOptions.
		this.TargetPEOptions = new ArrayList();
		for(int i=0;i<TargetPEOptions.size();i++){
			ArrayList list = (ArrayList) TargetPEOptions.get(i);
			this.TargetPEOptions.add(new LabelValueBean(list.get(0).toString(), list.get(1).toString()));
		}
	}
	
	/**
     * The getter for TargetInterfaceOptions
     * @return TargetInterfaceOptions
     */
	public Collection getTargetInterfaceOptions() {
		return TargetInterfaceOptions;
	}

	/**
	 * The setter for TargetInterfaceOptions
	 * @param TargetInterfaceOptions
	 */
	public void setTargetInterfaceOptions(HashMap TargetInterfaceOptions) {
		
		// Same input rules as setTargetRegionOptions.
		this.TargetInterfaceOptions = new ArrayList();
		for(int i=0;i<TargetInterfaceOptions.size();i++){
			ArrayList list = (ArrayList) TargetInterfaceOptions.get(i);
			this.TargetInterfaceOptions.add(new LabelValueBean(list.get(0).toString(), list.get(1).toString()));
		}
	}


/**
 * The getter for TargetInterface.
 * @return TargetInterface
 */
public String getTargetInterface() {
    return TargetInterface;
}// getTargetInterface

/**
 * The setter for TargetInterface.
 * @param TargetInterface
 */
public void setTargetInterface(String TargetInterface) {
    this.TargetInterface = TargetInterface;
}// setTargetInterface


/**
 * The getter for TargetRegion.
 * @return TargetRegion
 */
public String getTargetRegion() {
    return TargetRegion;
}// getTargetRegion

/**
 * The setter for TargetRegion.
 * @param TargetRegion
 */
public void setTargetRegion(String TargetRegion) {
    this.TargetRegion = TargetRegion;
}// setTargetRegion

/**
 * The getter for TargetNetwork.
 * @return TargetNetwork
 */
public String getTargetNetwork() {
    return TargetNetwork;
}// getTargetNetwork

/**
 * The setter for TargetNetwork.
 * @param TargetNetwork
 */
public void setTargetNetwork(String TargetNetwork) {
    this.TargetNetwork = TargetNetwork;
}// setTargetNetwork

/**
 * The getter for TargetPE.
 * @return TargetPE
 */
public String getTargetPE() {
    return TargetPE;
}// getTargetPE

/**
 * The setter for TargetPE.
 * @param TargetPE
 */
public void setTargetPE(String TargetPE) {
    this.TargetPE = TargetPE;
}// setTargetPE


}// InterfaceRecoveryBean
