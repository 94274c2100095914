/*
 * Serializable view bean that carries the selected values of one PE access network and the option
 * lists for its selection fields. The list getters turn each HashMap of two-element ArrayLists
 * into Struts LabelValueBean options. The access network and aggregation switch lists put the
 * attached device or switch first and drop its duplicate from the map. getAlias maps a field name
 * in any letter case to its canonical spelling, and the Description getters return fixed text for
 * each field.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.struts.util.LabelValueBean;

public class PEAccessNetworkHelperBean implements Serializable {
    
    public static final String ORIGINAL_TABLE = "PEAccessNetwork";
    
    public static final String HISTORY_TABLE  = "PEAccessNetworkHist";

	/**
	 * Fixed description texts, each ending in a newline and returned unchanged by the matching
	 * Description getter; several contain only the newline.
	 */
	private static final String desc_ConnectionID = "\n";
	private static final String desc_NetworkID1 = "\n";
	private static final String desc_NetworkName1 = "Id of the router" + "\n";
	private static final String desc_PE = "Type of interfaces to aggregate" + "\n";
	private static final String desc_NeID1 = "\n";
	private static final String desc_TerminationPoint1 = "\n";
	private static final String desc_AccessNetwork = "\n";
	private static final String desc_AggregationSwitch = "Id of the router" + "\n";
	private static final String desc_TerminationPoint2 = "\n";
	
	//connectionid field
	
	protected String ConnectionID ;
	
	
    protected String Name;
    
	//networkid1 field
	
	protected String NetworkID1 ;
	
	
    //networkname1 field
    
	protected String NetworkName1 ;
	
	
	//pe field
	
	protected String PE ;
	
	
    //neid1 field
    
	protected String NeID1 ;
	
	
	//terminationpoint1 field
	
	protected String TerminationPoint1 ;
	
	 
	
    //accessnetwork field
    
	protected String AccessNetwork ;
	
	
    //aggregationswitch field
    
	protected String AggregationSwitch ;
	
	
	//terminationpoint2 field
	
	protected String TerminationPoint2 ;
	
	 
	/**
	 * Option sources keyed by Integer 0 to size minus one, where each value is an ArrayList with
	 * the label at element 0 and the value at element 1. If an index is missing, get returns null
	 * and the list getter throws NullPointerException.
	 */
	protected HashMap TerminationPoint1List = new HashMap();
	protected HashMap AccessNetworkList = new HashMap();
	protected HashMap AggregationSwitchList = new HashMap();
	protected HashMap TerminationPoint2List = new HashMap();
	/**
	 * AttachPE is only stored and returned; AttachDevice and AttachSwitch name an entry that the
	 * list getters put first and then skip in the map.
	 */
	protected boolean AttachPE; 
	protected String AttachDevice;
	protected String AttachSwitch;
	
	
	public PEAccessNetworkHelperBean () {
	}
	
	/**
	 * Stores the given maps by reference, not as copies, so later changes the caller makes to them
	 * show up in the option lists.
	 */
	public PEAccessNetworkHelperBean (
	String ConnectionID, 
	String NetworkID1, 
	String Name,
	String NetworkName1, 
	String PE, 
	String NeID1, 
	String TerminationPoint1, 
	String AccessNetwork, 
	String AggregationSwitch, 
	String TerminationPoint2, 
	HashMap TerminationPoint1List,
	HashMap AccessNetworkList,
	HashMap AggregationSwitchList,
	HashMap TerminationPoint2List,
	boolean AttachPE,
	String AttachDevice,
	String AttachSwitch ) {
		
		this.ConnectionID = ConnectionID;
		this.NetworkID1 = NetworkID1;
		
		this.Name = Name;
		
		this.NetworkName1 = NetworkName1;
		this.PE = PE;
		this.NeID1 = NeID1;
		this.TerminationPoint1 = TerminationPoint1;
		this.AccessNetwork = AccessNetwork;
		this.AggregationSwitch = AggregationSwitch;
		this.TerminationPoint2 = TerminationPoint2;
		
		this.TerminationPoint1List = TerminationPoint1List;
		this.AccessNetworkList = AccessNetworkList;
		this.AggregationSwitchList = AggregationSwitchList;
		this.TerminationPoint2List = TerminationPoint2List;
		
		this.AttachPE = AttachPE;
		this.AttachDevice = AttachDevice;
		this.AttachSwitch = AttachSwitch;

	}


    /**
     * Case-insensitive lookup that returns the canonical spelling: pe or Pe gives PE, and
     * terminationpoint2 gives TerminationPoint2. It returns null for a null or unknown name, and
     * it also accepts __count and __uniqueid, which have no field in this bean.
     */
    public static String getAlias(String fieldName) {

		if (fieldName == null) {
			return null;
		}

		//connectionid
		   
	    if (fieldName.equalsIgnoreCase("ConnectionID")) {
	        return "ConnectionID";
	    } 
	    
	    //networkid1
	     
	    if (fieldName.equalsIgnoreCase("NetworkID1")) {
			return "NetworkID1";
	    }
	    
	    
	    //networkname1
	    
	    if (fieldName.equalsIgnoreCase("NetworkName1")) {
	        return "NetworkName1";
	    } 
	    
	    //pe
	     
	    if (fieldName.equalsIgnoreCase("PE")) {
			return "PE";
	    }
	    
	    
	    //neid1
	    
	    if (fieldName.equalsIgnoreCase("NeID1")) {
	        return "NeID1";
	    } 
	    
	    //terminationpoint1
	     
	    if (fieldName.equalsIgnoreCase("TerminationPoint1")) {
			return "TerminationPoint1";
	    }
	    
	    
	    //accessnetwork
	    
	    if (fieldName.equalsIgnoreCase("AccessNetwork")) {
	        return "AccessNetwork";
	    } 
	    
	    //aggregationswitch
	     
	    if (fieldName.equalsIgnoreCase("AggregationSwitch")) {
			return "AggregationSwitch";
	    }
	    
	    
	    //terminationpoint2
	    
	    if (fieldName.equalsIgnoreCase("TerminationPoint2")) {
	        return "TerminationPoint2";
	    } 
	    
	    //__count
	     
	    if (fieldName.equalsIgnoreCase("__count")) {
			return "__count";
	    }
	    
	    
	    //__uniqueid
	    
	    if (fieldName.equalsIgnoreCase("__uniqueid")) {
	        return "__uniqueid";
	    }
	    
	    return null;
    }
    
	/**
	 * Calls get with an int index that is boxed to Integer, so the map keys must be consecutive
	 * Integers from 0 (Long or String keys miss). The options keep index order.
	 */
	public ArrayList getTerminationpoint1list() {
		ArrayList options = new ArrayList();
		for(int i=0;i<this.TerminationPoint1List.size();i++) {
			ArrayList list = (ArrayList)this.TerminationPoint1List.get(i);
			options.add(new LabelValueBean(list.get(0).toString(),list.get(1).toString()));
		}
		return options;
	}
	
	public void setTerminationpoint1list(HashMap terminationpoint1list) {
		TerminationPoint1List = terminationpoint1list;
	}
	
	public ArrayList getAccessnetworklist() {
		ArrayList options = new ArrayList();
		// The attached device goes first, with AccessNetwork as its value rather than a value from
		// the map; a single space counts as no device. Example: AttachDevice sw1, AccessNetwork 42
		// and map {0:[SW1,7],1:[sw2,8]} give sw1/42 then sw2/8, because SW1 matches sw1 ignoring
		// case.
		if (AttachDevice != null && !AttachDevice.equals(" ")) {
			options.add(new LabelValueBean(AttachDevice,AccessNetwork));
		}
		
		for(int i=0;i<this.AccessNetworkList.size();i++) {
			ArrayList list = (ArrayList)this.AccessNetworkList.get(i);
			// With AttachDevice null nothing is skipped; with a single space, only a map entry
			// labelled with a space is skipped.
			if (this.AttachDevice == null || !this.AttachDevice.equalsIgnoreCase(list.get(0).toString())) {
				options.add(new LabelValueBean(list.get(0).toString(),list.get(1).toString()));
			}
		}
		return options;
	}
	
	public void setAccessnetworklist(HashMap accessnetworklist) {
		AccessNetworkList = accessnetworklist;
	}
	
	public ArrayList getAggregationswitchlist() {
		ArrayList options = new ArrayList();
		// Replaces a null AttachSwitch with a single space and stores it, so getAttachswitch
		// afterwards returns the space; this lets the loop compare labels without a null check.
		if (this.AttachSwitch == null) {
			this.AttachSwitch = " ";
		}
		
		// A switch other than the space placeholder goes first, with AggregationSwitch as its
		// value, and the loop drops the map entry with the same label ignoring case.
		if (this.AttachSwitch != null) {
			if (!this.AttachSwitch.equals(" "))
				options.add(new LabelValueBean(this.AttachSwitch,AggregationSwitch));
		}
		
		for(int i=0;i<this.AggregationSwitchList.size();i++) {
			ArrayList list = (ArrayList)this.AggregationSwitchList.get(i);
			if (!this.AttachSwitch.equalsIgnoreCase(list.get(0).toString())) {
				options.add(new LabelValueBean(list.get(0).toString(),list.get(1).toString()));
			}
		}
		return options;
	}
	
	public void setAggregationswitchlist(HashMap aggregationswitchlist) {
		AggregationSwitchList = aggregationswitchlist;
	}

	/**
	 * Same index walk as getTerminationpoint1list, with nothing prepended and nothing skipped.
	 */
	public ArrayList getTerminationpoint2list() {
		ArrayList options = new ArrayList();
		for(int i=0;i<this.TerminationPoint2List.size();i++) {
			ArrayList list = (ArrayList)this.TerminationPoint2List.get(i);
			options.add(new LabelValueBean(list.get(0).toString(),list.get(1).toString()));
		}
		return options;
	}
	
	public void setTerminationpoint2list(HashMap terminationpoint2list) {
		TerminationPoint2List = terminationpoint2list;
	}
	
	
	public void setAttachpe(boolean attachpe) {
		this.AttachPE = attachpe;
	}
	
	public boolean getAttachpe() {
		return this.AttachPE;
	}
	
	public void setAttachdevice(String attachdevice) {
		this.AttachDevice = attachdevice;
	}
	
	public String getAttachdevice() {
		return this.AttachDevice;
	}
	
	public void setAttachswitch(String attachswitch) {
		this.AttachSwitch = attachswitch;
	}
	
	public String getAttachswitch() {
		return this.AttachSwitch;
	}
	
	
	  
	
    public void setConnectionid(String connectionid) {
        ConnectionID = connectionid;
    }
	    
    
    public String getConnectionid() {
        return ConnectionID;
    }
    
    
    
    public void setName(String name) {
        Name = name;
    }
    
    /**
     * Always returns AccessTrunk; the Name stored by setName is not read here.
     */
    public String getName() {
        return "AccessTrunk";
    }
    
    public String getConnectionidDescription() {
        return desc_ConnectionID;
    }
    

	
    public void setNetworkid1(String networkid1) {
        NetworkID1 = networkid1;
    }
	    
    
    public String getNetworkid1() {
        return NetworkID1;
    }
    
    
    
    public String getNetworkid1Description() {
        return desc_NetworkID1;
    }


    
    public void setNetworkname1(String networkname1) {
        NetworkName1 = networkname1;
    }
    
    public String getNetworkname1() {
        return NetworkName1;
    }
    
    public String getNetworkname1Description() {
        return desc_NetworkName1;
    }
    
    public void setPe(String PE) {
        this.PE = PE;
    }
	    
    
    public String getPe() {
        return PE;
    }
    
    public String getPeDescription() {
        return desc_PE;
    }
    

	
    public void setNeid1(String neid1) {
        NeID1 = neid1;
    }
	    
    
    public String getNeid1() {
        return NeID1;
    }
    
    
    
    public String getNeid1Description() {
        return desc_NeID1;
    }


    
    public void setTerminationpoint1(String terminationpoint1) {
        TerminationPoint1 = terminationpoint1;
    }
    
    public String getTerminationpoint1() {
        return TerminationPoint1;
    }
    
    public String getTerminationpoint1Description() {
        return desc_TerminationPoint1;
    }
    
    public void setAccessnetwork(String accessnetwork) {
        AccessNetwork = accessnetwork;
    }
	    
    
    public String getAccessnetwork() {
        return AccessNetwork;
    }
    
    public String getAccessnetworkDescription() {
        return desc_AccessNetwork;
    }
    

	
    public void setAggregationswitch(String aggregationswitch) {
        AggregationSwitch = aggregationswitch;
    }
	    
    
    public String getAggregationswitch() {
        return AggregationSwitch;
    }
    
    
    
    public String getAggregationswitchDescription() {
        return desc_AggregationSwitch;
    }


    
    public void setTerminationpoint2(String terminationpoint2) {
        TerminationPoint2 = terminationpoint2;
    }
    
    public String getTerminationpoint2() {
        return TerminationPoint2;
    }
    
    public String getTerminationpoint2Description() {
        return desc_TerminationPoint2;
    }
    

	/**
	 * Returns an empty string and includes none of the fields.
	 */
	public String toString() {
	
		return "";
	}
	

	/**
	 * Uses only ConnectionID, giving 0 when it is null, so beans with the same ConnectionID share
	 * a hash whatever their other fields. The class does not override equals, so equality stays by
	 * identity.
	 */
	public int hashCode() {
	    int hashCode = 0;
		
        if (ConnectionID != null) {
        	hashCode = hashCode + ConnectionID.hashCode();
        }
		
		return hashCode;
	}

}
