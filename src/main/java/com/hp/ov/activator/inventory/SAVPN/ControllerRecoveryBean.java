/*
 * Holds the state of a controller-recovery screen: the source element and interface identifiers,
 * the chosen target region, network, PE, EC and interface, and numbered option lists shown as
 * choices. Region, network, PE and EC options are maps from a row index to a name/id list; each
 * starts with a blank entry at index 0 and is read back as LabelValueBean collections in index
 * order. Interface options are nested maps (row, then interface name, then RouterInterfaceBean),
 * filled by the add methods and then marked with the setXToSelected methods. Controller options
 * are stored under their controller name after their clock-source and framing words are
 * normalised. getE1FromInterfaceName works out an E1 number from an interface name, with rules
 * that depend on the vendor.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.apache.struts.util.LabelValueBean;

public class ControllerRecoveryBean implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Each of these three description constants is a single newline, and the matching *Description
     * getter returns it unchanged.
     */
    private static final String f_SourceInterface_desc = "\n";
    private static final String f_Services_desc = "\n";
    private static final String f_TargetInterface_desc = "\n";
    protected String SourceNe;
    protected String SourceNeId;
    protected String SourceRegion;
    protected String SourceNetwork;
    protected String ElementComponentId;
    protected String ElementComponentName;
    protected String SourceEcId;
    protected String TargetEcId;
    
    protected int numberOfInterfaces;
    protected ArrayList<String> Services;
    protected String TerminationId;
    /**
     * Only its own setter and getter touch this map; nothing else in the class reads or fills it.
     */
    protected HashMap<Integer, ArrayList<String>> TargetInterfaceMap;
    /**
     * Keys in these option maps must run without gaps from 0 to size-1, because
     * setHashMapToColletion looks up each of those indices and calls get on the result; a missing
     * index gives a null list and a NullPointerException.
     */
    protected HashMap<Integer, ArrayList<String>> TargetRegionOptions;
    protected HashMap<Integer, ArrayList<String>> TargetNetworkOptions;
    protected HashMap<Integer, ArrayList<String>> TargetPEOptions;
    protected HashMap<Integer, ArrayList<String>> TargetECOptions;
    /**
     * Row index maps to interface name, which maps to the bean holding the card name and selected
     * flag.
     */
    protected HashMap<Integer, HashMap<String, RouterInterfaceBean>> TargetInterfaceOptions;
    protected HashMap<Integer, HashMap<String, RouterInterfaceBean>> SourceInterfaceOptions;
    /**
     * Keyed by controller name, so adding the same name twice keeps only the later settings.
     */
    protected HashMap<String, ControllerInterfaceBean> SourceControllerOptions;
    /**
     * Static, so all instances share one table; getE1FromInterfaceName refills it on every call
     * with the same keys and values.
     */
    private static HashMap<String,String> e1CorrespondenceMap=new HashMap<String,String>();
      
    /**
     * The target and source selections start as null until a setter is called.
     */
    protected String TargetInterface=null;  
    protected String TargetRegion=null;
    protected String TargetNetwork=null;
    protected String SourceInterface=null;
    protected String TargetPE=null;
    protected String TargetEC=null;

    protected String label;
    protected String value;
    
    public void setSourcene( String v )
    {
    	SourceNe=v;
    }

    public String getSourcene()
    {
    	return SourceNe;
    }

    public void setSourceneid( String v )
    {
    	SourceNeId=v;
    }

    public String getSourceneid()
    {
        return SourceNeId;
    }

    public void setSourceregion(String v)
    {
    	SourceRegion=v;
    }

    public String getSourceregion()
    {
        return SourceRegion;
    }
    
    
    
    public void setSourcenetwork(String v)
    {
    	SourceNetwork=v;
    }

    public String getSourcenetwork()
    {
        return SourceNetwork;
    }
    
    public void setElementComponentId(String v)
    {
    		ElementComponentId=v;
    }

    public String getElementComponentId()
    {
        return ElementComponentId;
    }

    public void setElementComponentName(String v)
    {
    	ElementComponentName=v;
    }

    public String getElementComponentName()
    {
        return ElementComponentName;
    }
    
    public void setSourceecid( String v )
    {
        SourceEcId=v;
    }

    public String getSourceecid(  )
    {
        return SourceEcId;
    }
    
    public void setTargetecid( String v )
    {
        TargetEcId=v;
    }

    public String getTargetecid(  )
    {
        return TargetEcId;
    } 
                                          
    public void setNumberofinterfaces( int v )
    {
        numberOfInterfaces=v;
    }

    public int getNumberofinterfaces(  )
    {
        return numberOfInterfaces;
    }
    
    public void setSourceinterface( String v )
    {
        SourceInterface=v;
    }

    public String getSourceinterface(  )
    {
        return SourceInterface;
    }

    public String getSourceinterfaceDescription( )
    {
        return f_SourceInterface_desc;
    }

    public void setServices( ArrayList<String> v )
    {
        Services=v;
    }

    public ArrayList<String> getServices(  )
    {
        return Services;
    }
    

    public String getServicesDescription( )
    {
        return f_Services_desc;
    }
    
    public String getTerminationid()
    {
        return TerminationId;
    }
    
    public void setTerminationid( String v )
    {
        TerminationId=v;
    }  
    
    public String getTargetinterfaceDescription( )
    {
        return f_TargetInterface_desc;
    }
    
    public void setTargetinterfacemap( HashMap<Integer, ArrayList<String>> v )
    {
        TargetInterfaceMap=v;
    }

    public HashMap<Integer, ArrayList<String>> getTargetinterfacemap()
    {    	
        return TargetInterfaceMap;
    }
    
    /**
     * Only SourceInterface feeds the hash, and a null source interface gives 0; all other fields
     * are ignored.
     */
    @Override
	public int hashCode() {
		int hash = 0;

		if (SourceInterface != null)
			hash += SourceInterface.hashCode();
		
		return hash;
	}
    

    /**
     * Index 0 holds three empty strings, so each option list opens with a blank choice;
     * setHashMapToColletion reads only the first two, giving a LabelValueBean with empty label and
     * value.
     */
    private HashMap<Integer, ArrayList<String>> initMap() {
		HashMap<Integer, ArrayList<String>> map = new HashMap<Integer, ArrayList<String>>();
		ArrayList<String> list = new ArrayList<String>();

		list.add("");
		list.add("");
		list.add("");
		map.put(0, list);
		
		return map;
	}
    
    /**
     * Name comes first and id second, matching the label-then-value order that
     * setHashMapToColletion reads.
     */
    private ArrayList<String> addNameId(String name, String id) {
		ArrayList<String> list = new ArrayList<String>();

		list.add(name);
		list.add(id);
		
		return list;
	}
    
    /**
     * Walks indices 0 to size-1 rather than iterating the map, so output order follows the index.
     * For example, {0:["","",""], 1:["North","7"]} yields ("","") then ("North","7").
     */
    private Collection<LabelValueBean> setHashMapToColletion(HashMap<Integer, ArrayList<String>> ht) {
		Collection<LabelValueBean> result = new ArrayList<LabelValueBean>();
		
		for (int i = 0; i < ht.size(); i++) {
			ArrayList<String> list = ht.get(i);
			result.add(new LabelValueBean((list.get(0)).toString(), (list.get(1)).toString()));
		}	
		return result;
	}
   
    /**
     * The four option maps each get their blank row 0, while the interface and controller maps
     * start empty.
     */
    public ControllerRecoveryBean()
		{
			TargetRegionOptions = initMap();
			TargetNetworkOptions = initMap();
			TargetPEOptions =  initMap();
			TargetECOptions = initMap();
			SourceInterfaceOptions = new HashMap<Integer, HashMap<String, RouterInterfaceBean>>();
			TargetInterfaceOptions = new HashMap<Integer, HashMap<String, RouterInterfaceBean>>();
			SourceControllerOptions= new HashMap<String, ControllerInterfaceBean>();
		}
		
    public Collection<LabelValueBean> getTargetRegionOptions() {
			return setHashMapToColletion(TargetRegionOptions);
		}
    
    public void addTargetRegionOptions(int i, String name, String id) {
			// Putting at an index already used replaces that entry; index 0 replaces the blank
			// first choice.
			TargetRegionOptions.put(i, addNameId(name, id));
		}
    
    public Collection<LabelValueBean> getTargetNetworkOptions() {
		return setHashMapToColletion(TargetNetworkOptions);
    }
    
    public void addTargetNetworkOptions(int i, String name, String id) {
    	TargetNetworkOptions.put(i, addNameId(name, id));
    }
    
    public Collection<LabelValueBean> getTargetPEOptions() {
    	return setHashMapToColletion(TargetPEOptions);
    }
    
	public void addTargetPEOptions(int i, String name, String id) {
    	TargetPEOptions.put(i,addNameId(name, id));
	}
    
	public Collection<LabelValueBean> getTargetECOptions() {
		return setHashMapToColletion(TargetECOptions);
	}
    
	public void addTargetECOptions(int i, String name, String id) {
	   	TargetECOptions.put(i,addNameId(name, id));
	}
			    
    /**
     * Returns the field itself, so changes made by the caller show up in this bean.
     */
    public HashMap<Integer, HashMap<String, RouterInterfaceBean>> getTargetInterfaceOptions() {
			return TargetInterfaceOptions;
		}
	
	
	    
    public void setTargetInterfaceToSelected(int row, String ifName) {
			
			// Does nothing if the row or interface is absent, and it only ever sets the flag to
			// true, never clears it.
			if (TargetInterfaceOptions.get(row)!=null && TargetInterfaceOptions.get(row).get(ifName)!=null)
				TargetInterfaceOptions.get(row).get(ifName).setSelected(true);
	}
	
    /**
     * ifName is the map key and interfaceCard becomes the bean's name; repeating an ifName in the
     * same row replaces the earlier bean and resets its selected flag to false.
     */
    public void addTargetInterfaceOptions(int row, String ifName, String interfaceCard) {
	
			// Creates a map for a row index that has no entry yet.
			if (!TargetInterfaceOptions.containsKey(row))
				TargetInterfaceOptions.put(row, new HashMap<String, RouterInterfaceBean>());
			
			RouterInterfaceBean rib = new RouterInterfaceBean();
			rib.setName(interfaceCard);
			rib.setSelected(false); 
	
			// Covers a row index whose entry is present but holds no map.
			if (TargetInterfaceOptions.get(row) ==null)
				TargetInterfaceOptions.put(row, new HashMap<String, RouterInterfaceBean>());
			TargetInterfaceOptions.get(row).put(ifName, rib);
		}
    
    	public void delRowTargetInterfaceOptions(int row) {
	
		// Removes the whole row; a row that is not there leaves the map unchanged.
		TargetInterfaceOptions.remove(Integer.valueOf(row));
	}

		public HashMap<Integer, HashMap<String, RouterInterfaceBean>> getSourceInterfaceOptions() {
			return SourceInterfaceOptions;
		}
		
		public void setSourceInterfaceToSelected(int row, String ifName) {
			
			if (SourceInterfaceOptions.get(row)!=null && SourceInterfaceOptions.get(row).get(ifName)!=null)
				SourceInterfaceOptions.get(row).get(ifName).setSelected(true);
		}

		/**
		 * Works like addTargetInterfaceOptions but on the source map, with the same
		 * replace-on-repeat behaviour.
		 */
		public void addSourceInterfaceOptions(int row, String ifName, String interfaceCard) {

			if (!SourceInterfaceOptions.containsKey(row))
				SourceInterfaceOptions.put(row, new HashMap<String, RouterInterfaceBean>());

			RouterInterfaceBean rib = new RouterInterfaceBean();

			rib.setName(interfaceCard);
			rib.setSelected(false);
			
			if (SourceInterfaceOptions.get(row) == null)
				SourceInterfaceOptions.put(row, new HashMap<String, RouterInterfaceBean>());
			SourceInterfaceOptions.get(row).put(ifName, rib);
		}
		
		public void delRowSourceInterfaceOptions(int row) {

			SourceInterfaceOptions.remove(Integer.valueOf(row));
		}

		public HashMap<String, ControllerInterfaceBean> getSourceControllerOptions() {
			return SourceControllerOptions;
		}

		/**
		 * Clock source master becomes internal, and slave or external becomes line. Framing g704
		 * becomes crc4, and g704-no-crc4 or unframed becomes no-crc4. Any other value, including
		 * null, is stored as given. No mapped result matches a later test, so at most one rewrite
		 * applies to each argument.
		 */
		public void addSourceControllerOptions(String controllerName, String framing, String clockSource) {

			ControllerInterfaceBean cib = new ControllerInterfaceBean();			

			if("master".equals(clockSource)){
				clockSource="internal";
			}
			if("slave".equals(clockSource)){
				clockSource="line";
			}
			if("external".equals(clockSource)){
				clockSource="line";
			}
			
			//framing
			if("g704".equals(framing)){
				framing="crc4";
			}
			if("g704-no-crc4".equals(framing)){
				framing="no-crc4";
			}
			if("unframed".equals(framing)){
				framing="no-crc4";
			}
			
			cib.setFraming(framing);
			cib.setClockSource(clockSource);
			SourceControllerOptions.put(controllerName, cib);
		}
	    
    /**
     *
     * @return            TargetRegion
     */
    public String getTargetRegion()
    {
    	return TargetRegion;
    }
    
    public void setTargetRegion(String  targetRegion)
    {
    		TargetRegion=targetRegion;
    }
    
    public String getTargetNetwork()
    {
    	return TargetNetwork;
    }
    
    public void setTargetNetwork(String targetNetwork)
    {
    		TargetNetwork=targetNetwork;
    }
    
    public String getTargetPE()
    {
    	return TargetPE;
    }
    
    public void setTargetPE(String targetPE)
    {
    		TargetPE=targetPE;
    }
    
    
    public String getTargetEC()
    {
    	return TargetEC;
    }
    
    public void setTargetEC(String targetEC)
    {
    		TargetEC=targetEC;
    }
    
    public String getTargetInterface()
    {
    	return TargetInterface;
    }
    
    public void setTargetInterface(String targetInterface)
    {
    		TargetInterface=targetInterface;
    }
    
    public String getSourceInterface()
    {
    	return SourceInterface;
    }
    
    public void setSourceInterface(String sourceInterface)
    {
    		SourceInterface=sourceInterface;
    }
     
    
    /**
     * Keys have the form 1/x/y/z with x from 1 to 3, y from 1 to 7 and z from 1 to 3, and they map
     * to 1 through 63 in order. The value equals (x-1)*21 + (y-1)*3 + z; for example, 1/2/3/1
     * gives 21+6+1 = 28.
     */
    private void initializeE1CorrespondenceMap(){
		e1CorrespondenceMap.put("1/1/1/1","1");
		e1CorrespondenceMap.put("1/1/1/2","2");
		e1CorrespondenceMap.put("1/1/1/3","3");
		e1CorrespondenceMap.put("1/1/2/1","4");
		e1CorrespondenceMap.put("1/1/2/2","5");
		e1CorrespondenceMap.put("1/1/2/3","6");
		e1CorrespondenceMap.put("1/1/3/1","7");
		e1CorrespondenceMap.put("1/1/3/2","8");
		e1CorrespondenceMap.put("1/1/3/3","9");
		e1CorrespondenceMap.put("1/1/4/1","10");
		e1CorrespondenceMap.put("1/1/4/2","11");
		e1CorrespondenceMap.put("1/1/4/3","12");
		e1CorrespondenceMap.put("1/1/5/1","13");
		e1CorrespondenceMap.put("1/1/5/2","14");
		e1CorrespondenceMap.put("1/1/5/3","15");		
		e1CorrespondenceMap.put("1/1/6/1","16");
		e1CorrespondenceMap.put("1/1/6/2","17");
		e1CorrespondenceMap.put("1/1/6/3","18");		
		e1CorrespondenceMap.put("1/1/7/1","19");
		e1CorrespondenceMap.put("1/1/7/2","20");
		e1CorrespondenceMap.put("1/1/7/3","21");
		e1CorrespondenceMap.put("1/2/1/1","22");
		e1CorrespondenceMap.put("1/2/1/2","23");
		e1CorrespondenceMap.put("1/2/1/3","24");
		e1CorrespondenceMap.put("1/2/2/1","25");
		e1CorrespondenceMap.put("1/2/2/2","26");
		e1CorrespondenceMap.put("1/2/2/3","27");
		e1CorrespondenceMap.put("1/2/3/1","28");
		e1CorrespondenceMap.put("1/2/3/2","29");
		e1CorrespondenceMap.put("1/2/3/3","30");
		e1CorrespondenceMap.put("1/2/4/1","31");
		e1CorrespondenceMap.put("1/2/4/2","32");
		e1CorrespondenceMap.put("1/2/4/3","33");
		e1CorrespondenceMap.put("1/2/5/1","34");
		e1CorrespondenceMap.put("1/2/5/2","35");
		e1CorrespondenceMap.put("1/2/5/3","36");		
		e1CorrespondenceMap.put("1/2/6/1","37");
		e1CorrespondenceMap.put("1/2/6/2","38");
		e1CorrespondenceMap.put("1/2/6/3","39");		
		e1CorrespondenceMap.put("1/2/7/1","40");
		e1CorrespondenceMap.put("1/2/7/2","41");
		e1CorrespondenceMap.put("1/2/7/3","42");
		e1CorrespondenceMap.put("1/3/1/1","43");
		e1CorrespondenceMap.put("1/3/1/2","44");
		e1CorrespondenceMap.put("1/3/1/3","45");
		e1CorrespondenceMap.put("1/3/2/1","46");
		e1CorrespondenceMap.put("1/3/2/2","47");
		e1CorrespondenceMap.put("1/3/2/3","48");
		e1CorrespondenceMap.put("1/3/3/1","49");
		e1CorrespondenceMap.put("1/3/3/2","50");
		e1CorrespondenceMap.put("1/3/3/3","51");
		e1CorrespondenceMap.put("1/3/4/1","52");
		e1CorrespondenceMap.put("1/3/4/2","53");
		e1CorrespondenceMap.put("1/3/4/3","54");
		e1CorrespondenceMap.put("1/3/5/1","55");
		e1CorrespondenceMap.put("1/3/5/2","56");
		e1CorrespondenceMap.put("1/3/5/3","57");		
		e1CorrespondenceMap.put("1/3/6/1","58");
		e1CorrespondenceMap.put("1/3/6/2","59");
		e1CorrespondenceMap.put("1/3/6/3","60");		
		e1CorrespondenceMap.put("1/3/7/1","61");
		e1CorrespondenceMap.put("1/3/7/2","62");
		e1CorrespondenceMap.put("1/3/7/3","63");
    }
    
	/**
	 * For Huawei, and for Cisco when hasNe is false, the result is the text between the last '/'
	 * and the last ':', so "Serial1/0/2:0" gives "2". For Juniper it is the second ':'-separated
	 * part, or "0" when there is no colon. For Cisco with hasNe it looks up a table key. Any other
	 * vendor yields the empty string.
	 */
	public String getE1FromInterfaceName(String interfaceName, String vendor, String platform, boolean hasNe) {
		initializeE1CorrespondenceMap();

		String e1Number = "";

		// Both positions are -1 when the character is missing; a substring call that then has its
		// end before its start throws StringIndexOutOfBoundsException.
		int lastColons = interfaceName.lastIndexOf(':');
		int lastSlash = interfaceName.lastIndexOf('/');

		if ("Huawei".equals(vendor)) {
			e1Number = interfaceName.substring(lastSlash + 1, lastColons);
		} else if ("Juniper".equals(vendor)) {
			if (interfaceName.contains(":")) {
				// Only s[1] is kept, so "e1-1/0/0:5:9" gives "5".
				String[] s = interfaceName.split(":");
				if (s != null)
					e1Number = s[1];
			}else{
				return "0";
			}
		} else if ("Cisco".equals(vendor)) {
			String e1Key = "";

			if (hasNe) {
				int lastDot = interfaceName.lastIndexOf('.');

				if ("CiscoXR".equals(platform)) {
					// Takes exactly the seven characters before the last colon, the length of a
					// key like "1/1/2/3"; "Serial0/0/1/1/1/2/3:0" gives key "1/1/2/3" and result
					// "6".
					e1Key = interfaceName.substring(lastColons - 7, lastColons);
				} else {
					// Other Cisco platforms take the text from just after the last '.' up to the
					// last colon, so "Serial0/0/0.1/1/2/3:0" also gives key "1/1/2/3".
					e1Key = interfaceName.substring(lastDot + 1, lastColons);
				}

				// A key that is not in the table makes the result null rather than an empty
				// string.
				e1Number = e1CorrespondenceMap.get(e1Key);
			} else {
				e1Number = interfaceName.substring(lastSlash + 1, lastColons);
			}
		}
		return e1Number;
	}


}
