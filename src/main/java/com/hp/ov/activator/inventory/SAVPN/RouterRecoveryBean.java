/*
 * Serializable holder for one router recovery: the source network element with its region, network
 * and interface, the services list, and per-row option lists for choosing a target region,
 * network, PE and interface. Region, network and PE options are Integer-keyed maps of [label, id]
 * lists, each seeded by the constructor with a blank entry at key 0. The add...Options methods put
 * entries, and the get...Options methods turn them into LabelValueBean collections by walking keys
 * 0 to size-1. Source and target interface options are two-level maps of RouterInterfaceBean (row
 * key, then interface id), filled by the add methods, marked by the select methods and removed a
 * row at a time. The chosen values sit in the public TargetRegion, TargetNetwork, TargetPE,
 * TargetInterface and SourceInterface strings.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.apache.struts.util.LabelValueBean;

public class RouterRecoveryBean implements Serializable{
	private static final long serialVersionUID = 1L;
	
	/**
	 * All three description getters return this fixed newline string, whatever the bean holds.
	 */
	private static final String desc_SourceInterface = "\n";
	private static final String desc_Services = "\n";
	private static final String desc_TargetInterface = "\n";
	
	protected String SourceNe;
	protected String SourceNeId;
	protected String SourceRegion;
	protected String SourceNetwork;
	
	/**
	 * setServices stores the caller's list reference as is, so later changes to that list show
	 * through getServices.
	 */
	protected ArrayList<String> Services;
	protected String TerminationId;
	
	/**
	 * Set and read only through its own accessors. The constructor leaves it null, unlike the
	 * option maps.
	 */
	protected HashMap<Integer,ArrayList<String>> TargetInterfaceMap;
	
	/**
	 * Each value holds the label at index 0 and the id at index 1. The key-0 seed from initMap
	 * yields an option whose label and value are both "".
	 */
	protected HashMap<Integer,ArrayList<String>> TargetRegionOptions;
	protected HashMap<Integer,ArrayList<String>> TargetNetworkOptions;
	protected HashMap<Integer,ArrayList<String>> TargetPEOptions;
	// row -> (interface id -> interface bean)
	protected HashMap<Integer,HashMap<String,RouterInterfaceBean>> TargetInterfaceOptions;
	/**
	 * Same row, then interface id, then bean shape as TargetInterfaceOptions, for the source side.
	 */
	protected HashMap<Integer,HashMap<String,RouterInterfaceBean>> SourceInterfaceOptions;
	  
	public 	String TargetInterface=null;
	public 	String TargetRegion=null;
	public 	String TargetNetwork=null;
	/**
	 * The only field hashCode reads.
	 */
	public 	String SourceInterface=null;
	public 	String TargetPE=null;
	
	
	protected String label;
	protected String value;
	
	/**
	 * Seeds the three option maps with their blank key-0 entry and starts both interface maps
	 * empty. Services, TargetInterfaceMap and the Source* strings stay null until set.
	 */
	public RouterRecoveryBean() {
		this.TargetRegionOptions = initMap();
		this.TargetNetworkOptions = initMap();
		this.TargetPEOptions = initMap();
		this.SourceInterfaceOptions = new HashMap<Integer,HashMap<String,RouterInterfaceBean>>();
		this.TargetInterfaceOptions = new HashMap<Integer,HashMap<String,RouterInterfaceBean>>();
	}
	
	public void setSourcene(String value){ 
		this.SourceNe = value;
	}

	public String getSourcene(){ 
		return this.SourceNe;
	}	

	public void setSourceneid(String value){ 
		this.SourceNeId = value;
	}

	public String getSourceneid(){ 
		return this.SourceNeId;
	}

	public void setSourceregion(String value){ 
		this.SourceRegion = value;
	}

	public String getSourceregion(){ 
		return this.SourceRegion;
	}

	public void setSourcenetwork(String value){ 
		this.SourceNetwork = value;
	}

	public String getSourcenetwork(){ 
		return this.SourceNetwork;
	}

	public void setSourceinterface(String value){ 
		this.SourceInterface = value;
	}

	public String getSourceinterface(){ 
		return this.SourceInterface;
	}	

	public String getSourceinterfaceDescription(){ 
		return desc_SourceInterface;
	}

	public void setServices(ArrayList<String> value){ 
		this.Services = value;
	}

	public ArrayList<String> getServices(){ 
		return this.Services;
	}

	public String getServicesDescription(){ 
		return desc_Services;
	}
	
	public String getTerminationid(){ 
		return this.TerminationId;
	}
	public void setTerminationid(String value){ 
		this.TerminationId = value;
	}
	
	public String getTargetinterfaceDescription(){ 
		return desc_TargetInterface;
	}

	public void setTargetinterfacemap(HashMap<Integer,ArrayList<String>> value){ 
		this.TargetInterfaceMap = value;
	}
	
	public HashMap<Integer,ArrayList<String>> getTargetinterfacemap(){ 
		return this.TargetInterfaceMap;
	}
	
	/**
	 * Null SourceInterface adds nothing, so every bean without one hashes to 0. equals is not
	 * overridden in this class, so equality stays identity.
	 */
	public int hashCode() {
		int h=0;
		if(this.SourceInterface != null) h+= this.SourceInterface.hashCode();

		return h;
	}

	// map with a single empty entry at key 0
	private HashMap<Integer,ArrayList<String>> initMap(){
		HashMap<Integer,ArrayList<String>> result = new HashMap<Integer,ArrayList<String>>();
		ArrayList<String> list = new ArrayList<String>();
		// Three empty strings are stored, but setHashMapToColletion reads only indexes 0 and 1.
		list.add("");
		list.add("");
		list.add("");
		result.put(0,list);
		
		return result;
	}
	
	/**
	 * Order matters: setHashMapToColletion reads index 0 as the LabelValueBean label and index 1
	 * as its value.
	 */
	private ArrayList<String> addNameId(String name, String id){
		ArrayList<String> result = new ArrayList<String>();
		result.add(name);
		result.add(id);
		
		return result;
	}
	
	// builds label/value pairs from the entries at keys 0..size-1
	private Collection<LabelValueBean> setHashMapToColletion(HashMap<Integer,ArrayList<String>> map) {
		Collection<LabelValueBean> result = new ArrayList<LabelValueBean>();
		ArrayList<String> list;
		
		// This assumes keys 0..size-1. With keys {0, 1, 3}, size is 3, get(2) returns null,
		// list.get(0) throws a NullPointerException, and key 3 is never listed. A null label or id
		// also throws at toString.
		for (int i = 0; i < map.size(); i++) {

			
			list = map.get(i);
			Object labelObj = list.get(0); 
			Object valObj  = list.get(1);
			
			result.add(new LabelValueBean(labelObj.toString(),valObj.toString()));
		}
		return result;
	}
	
	
	public Collection<LabelValueBean> getTargetRegionOptions(){ 
		
		return setHashMapToColletion( this.TargetRegionOptions );
	}
	
	/**
	 * Replaces any entry at key, including the blank seed when key is 0. Keys must run
	 * contiguously from 0 to be listed: adding keys 1 and 2 yields three options, blank, then 1,
	 * then 2.
	 */
	public void addTargetRegionOptions(int key, String label, String id){ 
		this.TargetRegionOptions.put(key,addNameId(label,id));
	}

	
	
	public Collection<LabelValueBean> getTargetNetworkOptions(){ 
		return setHashMapToColletion( this.TargetNetworkOptions );
	}
	
	
	/**
	 * Same key rules as addTargetRegionOptions.
	 */
	public void addTargetNetworkOptions(int key, String label, String id){ 
		this.TargetNetworkOptions.put(key, addNameId(label,id));
	}
	
	
	
	
	public Collection<LabelValueBean> getTargetPEOptions(){ 
		return setHashMapToColletion( this.TargetPEOptions );
	}
	
	
	/**
	 * Same key rules as addTargetRegionOptions.
	 */
	public void addTargetPEOptions(int key, String label, String id){ 
		this.TargetPEOptions.put(key,addNameId(label,id));
	}

	
	
	
	
	
	
	
	
	
	/**
	 * Returns the live map, so the caller's changes act directly on this bean's options.
	 */
	public HashMap<Integer,HashMap<String,RouterInterfaceBean>> getTargetInterfaceOptions(){ 
		return this.TargetInterfaceOptions;
	}
	
    /**
     * The lookup uses the id key stored by addTargetInterfaceOptions.
     * Earlier selections stay set, and an unknown row or id is ignored.
     */
    public void setTargetInterfaceToSelected(int key,String id){ 
    	// verify that exists in map
    	if (this.TargetInterfaceOptions.get(key)!=null && 
    		this.TargetInterfaceOptions.get(key).get(id)!=null) {
        	
        	//set new interface as selected
    		this.TargetInterfaceOptions.get(key).get(id).setSelected(true);
    	}    	
    }
    
    
	/**
	 * Each call builds a new unselected RouterInterfaceBean, so adding an id already present in
	 * the row replaces that bean and drops its earlier selection.
	 */
	public void addTargetInterfaceOptions(int key,String id, String name){
		
		// Creates a map for a row that has no entry yet.
		if (!this.TargetInterfaceOptions.containsKey(key)) {
			this.TargetInterfaceOptions.put(key,new HashMap<String,RouterInterfaceBean>());
		}
		
		RouterInterfaceBean netinf;
		
		netinf = new RouterInterfaceBean();
		
		netinf.setName(name); 
		netinf.setSelected(false);
		
		// Covers a row whose entry is present but holds no map.
		if (this.TargetInterfaceOptions.get(key) == null) {
			this.TargetInterfaceOptions.put(key,new HashMap<String,RouterInterfaceBean>());
		}
		
		this.TargetInterfaceOptions.get(key).put(id,netinf);
		
	}
	
	/**
	 * Drops the whole row of interface options. A row key that is not present leaves the map
	 * unchanged.
	 */
	public void delRowTargetInterfaceOptions(int tr_key) {
		this.TargetInterfaceOptions.remove(Integer.valueOf(tr_key)); 
	}
	
	public HashMap<Integer,HashMap<String,RouterInterfaceBean>> getSourceInterfaceOptions(){ 
		return this.SourceInterfaceOptions;
	}
	
	
    /**
     * Marks the bean only when both the row and the id exist, and never clears other selections in
     * the row. Calls with two different ids therefore leave both beans selected.
     */
    public void setSourceInterfaceToSelected(int key,String id){ 
    	// verify that exists in map
    	if (this.SourceInterfaceOptions.get(key)!=null && 
    		this.SourceInterfaceOptions.get(key).get(id)!=null) {
        	
        	//set new interface as selected
    		this.SourceInterfaceOptions.get(key).get(id).setSelected(true);
    	}    	
    }
    
	/**
	 * Same rules as addTargetInterfaceOptions: a repeated id replaces its bean and resets its
	 * selection.
	 */
	public void addSourceInterfaceOptions(int key,String id, String name){

		if (!this.SourceInterfaceOptions.containsKey(key)) {
			this.SourceInterfaceOptions.put(key,new HashMap<String,RouterInterfaceBean>());
		}
		
		RouterInterfaceBean netinf;
		
		netinf = new RouterInterfaceBean();
		
		netinf.setName(name); 
		netinf.setSelected(false);
		
		if (this.SourceInterfaceOptions.get(key) == null) {
			this.SourceInterfaceOptions.put(key,new HashMap<String,RouterInterfaceBean>());
		}
		
		this.SourceInterfaceOptions.get(key).put(id,netinf);
	}
	
	/**
	 * Drops the whole row of source interface options. A missing row key is a no-op.
	 */
	public void delRowSourceInterfaceOptions(int tr_key) {
		this.SourceInterfaceOptions.remove(Integer.valueOf(tr_key)); 
	}
	
	
	
	
	public String getTargetInterface(){
		return this.TargetInterface;
	}
	
	public void setTargetInterface(String value){
			this.TargetInterface=value;
	}
	
	public String getTargetRegion(){
		return this.TargetRegion;
	}
	
	public void setTargetRegion(String value){
			this.TargetRegion=value;
	}
	
	
	public String getTargetNetwork(){
		return this.TargetNetwork;
	}
	
	public void setTargetNetwork(String value){
			this.TargetNetwork=value;
	}
	
	public String getTargetPE(){
		return this.TargetPE;
	}
	
	public void setTargetPE(String value){
			this.TargetPE=value;
	}
	
	/**
	 * This pair and getSourceinterface/setSourceinterface read and write the same SourceInterface
	 * field, so either property name sets the value hashCode uses.
	 */
	public String getSourceInterface(){
		return this.SourceInterface;
	}
	
	public void setSourceInterface(String value){
			this.SourceInterface=value;
	}
}
