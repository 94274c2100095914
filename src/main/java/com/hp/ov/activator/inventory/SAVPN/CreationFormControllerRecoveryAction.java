/*
 * Builds the model for a controller recovery creation page as a Struts action. It loads the source
 * element component with its router, region and network, and can run the SAVPN_RouterUpload
 * workflow to fetch the router's configuration text. A vendor-specific regular expression (Huawei,
 * classic Cisco, Cisco XR or Juniper) then collects framing and clock settings from that text, per
 * E1 channel for SONET/STM controllers or once per controller otherwise, and these become source
 * options on a ControllerRecoveryBean. Target regions, networks, PE routers and eligible target
 * controllers are listed according to the selections already in the form. execute creates the
 * per-E1 maps and fills the static E1 table before any parser runs, then stores the bean in both
 * request and session.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.cr.inventory.ElementComponent;
import com.hp.ov.activator.cr.inventory.Location;
import com.hp.ov.activator.cr.inventory.NetworkElement;
import com.hp.ov.activator.mwfm.WFManager;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Network;
import com.hp.ov.activator.vpn.inventory.PERouter;
import com.hp.ov.activator.vpn.inventory.Region;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormControllerRecoveryAction extends Action implements ControllerRecoveryConstants {

    /**
     * Bounds the loops that turn the framing and clock maps into bean options. Only keys 0 through
     * 63 are checked, so an E1 number of 64 or more parsed from a configuration is stored in a map
     * but never reaches the bean.
     */
    private static int MAX_E1_NUMBER = 64;
    /**
     * Static, so one map is shared by every instance and request. The Cisco parsers look up
     * four-part slash-separated paths in it and use the value as the E1 number that keys the
     * framing and clock maps; execute fills it before any parser runs.
     */
    private static HashMap<String, String> e1CorrespondenceMap = new HashMap<String, String>();
 
    /**
     * Runs at the start of every execute, and each call puts the same 63 pairs again, so the map
     * does not change after the first call. Values run from 1 to 63 in key order: the last part
     * cycles 1 to 3, then the third part advances, then the second. For example "1/2/1/1" maps to
     * 22 and "1/3/7/3" to 63. A path outside the table, such as one whose first part is not 1, has
     * no entry.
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
     * Returns true if the controller is SONET/STM
     */
    private boolean isSONETController(Connection con, ElementComponent component){
    	// Judges by the parent element component, not the component itself. The component counts
    	// as SONET/STM only when its parent's name contains the exact, case-sensitive text SONET.
    	// Any failure in the lookup or the name check is printed and answered with false, so the
    	// parsers then take their non-SONET path.
    	boolean isSonetController = false;
    	try{
    		//Get the port of the router
    		ElementComponent port = ElementComponent.findByElementcomponentid(con, component.getParentec_id());
    		//Return true if the port is a SONET/STM interface
    		if(port.getName().contains("SONET")){
    			isSonetController = true;
    		}
    	}catch(Exception e){
    		System.out.println("Exception inside isSONETController " + e);
    		e.printStackTrace();
    	}
    	return isSonetController;
    }
    
    /**
     * This method parses a juniper configuration to get the frame-format
     * and clock values
     */
    private void parseJuniperConf(Connection con, String configuration, ElementComponent component,
    		ControllerRecoveryBean beanControllerRecovery, HashMap <Integer, String> framingsMap, HashMap <Integer, String> clockingsMap){
    	try{
    		// These are indexes of capturing groups in the pattern below. 1 is a whole interface
    		// name ending in three slash-separated numbers with an optional :n suffix, 3 is that
    		// suffix number, 4 the clocking value and 5 the framing value; group 2 only wraps the
    		// suffix.
    		int txt_e1Path = 1;
        	int link_e1Path = 3;
        	int clockFormat = 4;
        	int frameFormat = 5;
        	// Framing is matched only as g704, g704-no-crc4 or unframed, and clocking only as
        	// internal or external, so any other value is never stored. Without DOTALL each .*
        	// stops at a line end, so every match stays within one line.
        	String pattern = "(.*-\\d+/\\d+/\\d+(:(\\d+))?)|clocking " +
    		"(internal|external)|framing (g704|g704-no-crc4|unframed)";
        	Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(configuration);
            // A SONET controller collects settings per E1 channel into the two maps, keyed by E1
            // number. Any other controller yields at most one option, named after the component
            // itself.
            if(isSONETController(con, component)){
        		//Get the channel name "3/4/0" for example, note that "cau4-" is the fisrt part of the text "cau4-3/4/0:1"
            	String channelName = component.getName().replace("cau4-","").replaceAll("\\s+","");
            	String e1Path = "";
        		String e1Number = "";
        		// An interface line opens an E1 section only when it contains the channel name, is
        		// not the cau4 parent and is an e1- interface with a :n suffix. For example
        		// "e1-3/4/0:5" under channel "3/4/0" sets e1Number to 5. Any other interface line
        		// clears e1Path, so the framing and clocking lines after it are ignored until a
        		// matching e1 interface appears.
        		while (m.find()) {
        			if(m.group(txt_e1Path) != null){
        				String e1 = m.group(txt_e1Path);
        				if(e1.contains(channelName) && !e1.contains("cau4-") && e1.contains("e1-")){
        					e1Path = m.group(txt_e1Path);
        					if(m.group(link_e1Path) != null){
        						e1Number = m.group(link_e1Path);
        					}else{
        						e1Path = "";	
        					}
        				}else{
        					e1Path = "";
        				}
        			}
        			// Values are stored under the current e1Number, and a later value for the same
        			// number replaces the earlier one. The interface match itself has neither
        			// group set, so it stores nothing.
        			if(!"".equals(e1Path)){
        				if(m.group(frameFormat) != null){
        					String frameFormatValue = m.group(frameFormat);
            				int lineNumber = 0;
            				try{
            					// e1Number holds only digits here, so parseInt fails only on a
            					// number beyond int range, and that one entry is then dropped.
            					lineNumber = Integer.parseInt(e1Number);
            					//Add this to the frames HashMap
            					framingsMap.put(lineNumber,frameFormatValue);
            				}catch(Exception e){
            				}	
        				}else if (m.group(clockFormat) != null){
        					String clockFormatValue = m.group(clockFormat);
        					int lineNumber = 0;
            				try{
            					lineNumber = Integer.parseInt(e1Number);
            					clockingsMap.put(lineNumber,clockFormatValue);
            				}catch(Exception e){
            				}	
        				}
        			}
        		}
        		// Only numbers that received both a framing and a clock value become options, in
        		// ascending order. For example framings {5: g704} with clocks {5: internal, 7:
        		// external} give a single option "5" with g704 and internal.
        		for(int i = 0; i < MAX_E1_NUMBER; i++){
        			String frameFormatForI = framingsMap.get(i);
        			String clockForI = clockingsMap.get(i);
        			if(frameFormatForI != null && clockForI != null){
        				beanControllerRecovery.addSourceControllerOptions(String.valueOf(i), frameFormatForI, clockForI);
        			}
        		}
        	}else{//If it is is not SONET
        		String source = component.getName();
        		int txt_path = 1;
            	String path = "";
        		String frame = "";
        		String clock = "";
        		boolean found = false;
        		// The first interface whose captured name, with whitespace removed, equals the
        		// component name opens the section. Framing and clocking lines after it overwrite
        		// frame and clock, so the last of each wins. The next interface line closes the
        		// section and adds one option only if both values were seen; if no interface line
        		// follows, nothing is added.
        		while (m.find() && !found) {
        			if("".equals(path)){
        				if(m.group(txt_path) != null){
                			String value = m.group(txt_path).replaceAll("\\s+","");
                			if(source.equals(value)){
                				path = value;
                			}
                		}
        			}else{
        				//The next interface ends the controller section
        				if(m.group(txt_path) != null){
        					found = true;
        					if(!"".equals(frame) && !"".equals(path) && !"".equals(clock)){
        						beanControllerRecovery.addSourceControllerOptions(path, frame, clock);
        					}
                		}
        				if(m.group(frameFormat) != null){
        					frame = m.group(frameFormat);
        				}else if (m.group(clockFormat) != null){
        					clock = m.group(clockFormat);
        				}
        			}
        		}
        	}
    	}catch(Exception e){
    		System.out.println("Exception inside parseJuniperConf " + e);
    		e.printStackTrace();
    	}
    }
    
    /**
     * This method parses a Cisco XR configuration to get the frame-format
     * and clock values
     */
    private void parseCiscoXRConf(Connection con, String configuration, ElementComponent component,
    		ControllerRecoveryBean beanControllerRecovery, HashMap <Integer, String> framingsMap, HashMap <Integer, String> clockingsMap){
    	try{
    		// Group indexes for the pattern below: 1 is the controller name, 2 the clock source
    		// value, 3 the framing value and 4 the ! that ends a block.
    		int txt_e1Path = 1;
        	int clockFormat = 2;
        	int frameFormat = 3;
        	int lastLine = 4;
        	// Only crc4 or no-crc4 framing and line or internal clock sources are matched; other
        	// values are skipped.
        	String pattern = "controller (.*)|clock source (line|internal)|framing " +
    		"(crc4|no-crc4)|(!)";
        	Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(configuration);
            if(isSONETController(con, component)){
        		//Get the channel name "2/2/5" for example, note that "SONET" is the fisrt part of the text "SONET2/2/5"
            	String channelName = component.getName().replace("SONET","").replaceAll("\\s+","");
            	String e1Path = "";
        		String e1Number = "";
        		while (m.find()) {
        			// A controller line counts only when e1Path is empty, it contains the channel
        			// name and it does not itself contain SONET. Once an E1 block is open, further
        			// controller lines are ignored until a ! closes it.
        			if("".equals(e1Path)){
        				if(m.group(txt_e1Path) != null){
        					String e1 = m.group(txt_e1Path);
        					if(e1.contains(channelName) && !e1.contains("SONET")){
        						e1Path = m.group(txt_e1Path);
        						// e1Number is the controller path with "E1", all whitespace and
        						// the channel prefix removed. For example channel "2/2/5" and
        						// controller "E1 2/2/5/1/1/1/1" give "1/1/1/1", which the
        						// correspondence map turns into 1.
        						e1Number = e1Path.replace("E1","");
        						e1Number = e1Number.replaceAll("\\s+","");
        						e1Number = e1Number.replace(channelName + "/", "");
        					}
        				}	
        			}else{
        				//The e1 is defined, note that the e1 only is allowed into the
        				//map if the framing or clocking parameters are defined
        				if(m.group(lastLine) != null){
        					// Clearing both values here means settings after the ! are ignored
        					// until another matching controller line appears. The ! match has no
        					// framing or clock group, so it stores nothing itself.
        					e1Path = "";
        					e1Number = "";
        				}
        				if(m.group(frameFormat) != null){
                			// An e1Number that is missing from the correspondence map gives null,
                			// parseInt throws and the value is dropped. A second value for the
                			// same E1 replaces the first.
                			String e1Num = e1CorrespondenceMap.get(e1Number);
                			String frameFormatValue = m.group(frameFormat);
            				int lineNumber = 0;
            				try{
            					lineNumber = Integer.parseInt(e1Num);
            					//Add this to the frames HashMap
            					framingsMap.put(lineNumber,frameFormatValue);
            				}catch(Exception e){
            				}	
                		}else if (m.group(clockFormat) != null){
                			String e1Num = e1CorrespondenceMap.get(e1Number);
        					String clockFormatValue = m.group(clockFormat);
        					int lineNumber = 0;
            				try{
            					lineNumber = Integer.parseInt(e1Num);
            					clockingsMap.put(lineNumber,clockFormatValue);
            				}catch(Exception e){
            				}	
                		}
        			}
        		}
        		// Merges the maps the same way as the Juniper parser, but here keys can only be 1
        		// to 63, because they come from the correspondence map.
        		for(int i = 0; i < MAX_E1_NUMBER; i++){
        			String frameFormatForI = framingsMap.get(i);
        			String clockForI = clockingsMap.get(i);
        			if(frameFormatForI != null && clockForI != null){
        				beanControllerRecovery.addSourceControllerOptions(String.valueOf(i), frameFormatForI, clockForI);
        			}
        		}
        	}else{//If it is is not SONET
        		String source = component.getName();
        		String path = "";
        		String frame = "";
        		String clock = "";
        		boolean found = false;
        		
        		// The controller name must equal the component name exactly, with no whitespace
        		// removed. Settings are collected up to the first !, which closes the block and
        		// adds one option only when both framing and clock were seen.
        		while (m.find() && !found) {
        			if("".equals(path)){
        				if(m.group(txt_e1Path) != null){
	        				String value = m.group(txt_e1Path);
	        				if(source.equals(value)){
	            				//The controller was picked
	        					path = m.group(txt_e1Path);
	            			}	
                		}
        			}else{
        				//The controller was found
            			if(m.group(lastLine) != null){
            				found = true;
            				if(!"".equals(frame) && !"".equals(path) && !"".equals(clock)){
                				beanControllerRecovery.addSourceControllerOptions(path, frame, clock);
                			}
            			}
            			if(m.group(frameFormat) != null){
            				frame = m.group(frameFormat);
            			}else if (m.group(clockFormat) != null){
            				clock = m.group(clockFormat);
            			}
            		}
        		}
        	}
    	}catch(Exception e){
    		System.out.println("Exception inside parseCiscoXRConf " + e);
    		e.printStackTrace();
    	}
    }
    
    /**
     * This method parses a Huawei configuration to get the frame-format
     * and clock values
     */
    private void parseHuaweiConf(Connection con, String configuration, ElementComponent component,
    		ControllerRecoveryBean beanControllerRecovery, HashMap <Integer, String> framingsMap, HashMap <Integer, String> clockingsMap){
    	try{
    		// Group indexes for the pattern below. 1 is the controller name, 2 and 3 the E1 number
    		// and value of a per-E1 frame-format line, 4 and 5 the same for a per-E1 clock line, 6
    		// and 7 controller-wide frame-format and clock, and 8 the # that ends the block. Since
    		// find returns the leftmost match, a line such as "e1 3 set frame-format x" is read at
    		// the e1 position as per-E1 rather than as a bare frame-format.
    		int controller = 1;
        	int e1Frame = 2;
        	int e1Frame2 = 3;
        	int e1Clock = 4;
        	int e1Clock2 = 5;
        	int globalFraming = 6;
        	int globalClocking = 7;
        	int lastLine = 8;
        	String pattern = "controller (.*)|e1 (\\d+) set frame-format (.*)|e1 (\\d+) set clock (.*)|" +
        	"frame-format (.*)|clock (.*)|(#)";
        	Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(configuration);
    		String source = component.getName();
    		String path = "";
    		String frame = "";
    		String clock = "";
    		boolean found = false;
    		// This is a database lookup done once, before scanning, and it decides which groups
    		// are read inside the block.
    		boolean isSonetController = isSONETController(con, component);
    		
    		// Both kinds of controller find their block by exact controller name. Per-E1 values
    		// are therefore read only inside the component's own block, up to its #.
    		while (m.find() && !found) {
    			if("".equals(path)){
    				if(m.group(controller) != null){
        				String e1 = m.group(controller);
        				if(source.equals(e1)){
            				//The controller was picked
        					path = m.group(controller);
            			}	
            		}
    			}else{
    				//The controller was found
        			if(m.group(lastLine) != null){
        				//end of controller
        				found = true;
        				// At the #, a SONET controller emits one option per E1 number 0 to 63 that
        				// has both values, keyed by the number written in the configuration. Any
        				// other controller emits a single option named after the controller when
        				// both controller-wide values were seen. If no # follows the block,
        				// nothing is added.
        				if(isSonetController){
        					for(int i = 0; i < MAX_E1_NUMBER; i++){
                    			String frameFormatForI = framingsMap.get(i);
                    			String clockForI = clockingsMap.get(i);
                    			if(frameFormatForI != null && clockForI != null){
                    				beanControllerRecovery.addSourceControllerOptions(String.valueOf(i), frameFormatForI, clockForI);
                    			}
                    		}
        				}else{
        					//It is <= STM1
        					if(!"".equals(frame) && !"".equals(path) && !"".equals(clock)){
                				beanControllerRecovery.addSourceControllerOptions(path, frame, clock);
                			}
        				}
        			}
        			if(isSonetController){
        				if(m.group(e1Frame) != null){
                			String e1Num = m.group(e1Frame);
                			if(m.group(e1Frame2) != null){
            					String frameFormatValue = m.group(e1Frame2);
                				int lineNumber = 0;
                				try{
                					// E1 numbers are taken straight from the configuration with no
                					// correspondence lookup; only a number beyond int range is
                					// dropped.
                					lineNumber = Integer.parseInt(e1Num);
                					//Add this to the frames HashMap
                					framingsMap.put(lineNumber,frameFormatValue);
                				}catch(Exception e){
                				}	
            				}
                		}else if (m.group(e1Clock) != null){
                			String e1Num = m.group(e1Clock);
                			if(m.group(e1Clock2) != null){
                				String clockFormatValue = m.group(e1Clock2);
            					int lineNumber = 0;
                				try{
                					lineNumber = Integer.parseInt(e1Num);
                					clockingsMap.put(lineNumber,clockFormatValue);
                				}catch(Exception e){
                				}	
                			}
                		}
        			}else{//If it is is not SONET
        				if(m.group(globalFraming) != null){
        					frame = m.group(globalFraming);
        				}else if (m.group(globalClocking) != null){
        					clock = m.group(globalClocking);
        				}
        			}
        		}
    		}
    	}catch(Exception e){
    		System.out.println("Exception inside parseHuaweiConf " + e);
    		e.printStackTrace();
    	}
    }
    
    /**
     * This method parses a Cisco configuration to get the frame-format
     * and clock values on the current controller
     */
    private void parseCiscoConf(Connection con, String configuration, ElementComponent component,
    		ControllerRecoveryBean beanControllerRecovery, HashMap <Integer, String> framingsMap, HashMap <Integer, String> clockingsMap){
    	try{
    		// Indexes follow the order of the capturing groups in the pattern below. 1 is the
    		// controller name; 2 and 3 the au-4 and tug-3 numbers; 4, 5 and 6 the tug-2, E1 number
    		// and value of a per-E1 framing line; 7, 8 and 9 the same for a per-E1 clock source
    		// line; 10 and 11 controller-wide framing and clock source; 12 the ! ending the block.
    		int source_cont = 1;
        	int au4 		= 2;
        	int tug3 		= 3;
        	int line		= 4;
        	int e1Frame 	= 5;
        	int e1frame_line= 6;
        	int e1Clock 	= 7;
        	int e1Clock_line= 8;
        	int clockFormat = 9;
        	int globalFraming = 10;
        	int globalClocking = 11;
        	int lastLine = 12;
        	String pattern = "controller (.*)|au\\-4 (\\d+) tug\\-3 (\\d+)|tug\\-2 (\\d+) e1 (\\d+) framing (.*)|" +
        		"tug\\-2 (\\d+) e1 (\\d+) clock source (.*)|framing (.*)|clock source (.*)|(!)";
        	Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(configuration);
    		String source = component.getName();
    		String path = "";
    		String frame = "";
    		String clock = "";
    		boolean found = false;
    		boolean isSONETController = isSONETController(con, component);
    		// These hold the numbers from the last au-4/tug-3 line seen and apply to every later
    		// tug-2 line until the next au-4 line replaces them. Before any au-4 line they are
    		// empty, so the path built from them is not in the map.
    		String au4Number = "";
    		String tug3Number = "";
    		
    		while (m.find() && !found) {
    			if("".equals(path)){
    				if(m.group(source_cont) != null){
        				String e1 = m.group(source_cont);
        				if(source.equals(e1)){
            				//The controller was picked
        					path = m.group(source_cont);
            			}	
            		}
    			}else{
    				//The controller was found
        			if(m.group(lastLine) != null){
        				//end of controller
        				found = true;
        				// The closing step is the same as in the Huawei parser, but the E1 numbers
        				// come from the correspondence map, so only 1 to 63 can occur.
        				if(isSONETController){
        					for(int i = 0; i < MAX_E1_NUMBER; i++){
                    			String frameFormatForI = framingsMap.get(i);
                    			String clockForI = clockingsMap.get(i);
                    			if(frameFormatForI != null && clockForI != null){
                    				beanControllerRecovery.addSourceControllerOptions(String.valueOf(i), frameFormatForI, clockForI);
                    			}
                    		}
        				}else{
        					//It is <= STM1
        					if(!"".equals(frame) && !"".equals(path) && !"".equals(clock)){
                				beanControllerRecovery.addSourceControllerOptions(path, frame, clock);
                			}
        				}
        			}
        			if(isSONETController){
        				if(m.group(au4) != null && m.group(tug3) != null){
                			au4Number = m.group(au4);
                			tug3Number = m.group(tug3);
                		}else if (m.group(e1Frame) != null){
                			String tug2Number = m.group(line);
                			String e1Number = m.group(e1Frame);
                			// For example "au-4 1 tug-3 2" followed by "tug-2 1 e1 1 framing crc4"
                			// builds the path "1/2/1/1", which the map turns into 22, so
                			// framingsMap gets 22 -> crc4.
                			String e1Path = au4Number+"/"+tug3Number+"/"+tug2Number+"/"+e1Number;
                			//An E1 path missing from the correspondence map drops only this entry
                			String e1Num = e1CorrespondenceMap.get(e1Path);
                			if(m.group(e1frame_line) != null){
            					String frameFormatValue = m.group(e1frame_line);
                				try{
                					//Add this to the frames HashMap
                					framingsMap.put(Integer.parseInt(e1Num),frameFormatValue);
                				}catch(Exception e){
                				}	
            				}
                		}else if (m.group(e1Clock_line) != null){
                			String tug2Number = m.group(e1Clock);
                			String e1Number = m.group(e1Clock_line);
                			String e1Path = au4Number+"/"+tug3Number+"/"+tug2Number+"/"+e1Number;
                			// As with framing lines, a path missing from the map makes parseInt
                			// throw inside the inner try, and only this entry is dropped.
                			String e1Num = e1CorrespondenceMap.get(e1Path);
            				if(m.group(clockFormat) != null){
                				String clockFormatValue = m.group(clockFormat);
                				try{
                					clockingsMap.put(Integer.parseInt(e1Num),clockFormatValue);
                				}catch(Exception e){
                				}	
                			}
                		}
        			}else{//If it is is not SONET
        				// Per-E1 tug-2 lines set only groups 4 to 9, so a non-SONET controller
        				// ignores them and keeps the last controller-wide framing and clock source
        				// seen before the !.
        				if(m.group(globalFraming) != null){
        					frame = m.group(globalFraming);
        				}else if (m.group(globalClocking) != null){
        					clock = m.group(globalClocking);
        				}
        			}
        		}
    		}
    	}catch(Exception e){
    		System.out.println("Exception inside parseCiscoConf " + e);
    		e.printStackTrace();
    	}
    }
    
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm actionform, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException, ParseException
    {
        HttpSession session = request.getSession();
        // A request whose session has no user attribute is sent to the nullSession forward before
        // any parameter is read.
        if (session == null || session.getAttribute("user") == null)
        {
            return mapping.findForward("nullSession");
        }

        // failure = default forward, used in case of any Exception
        String targetPage = "failure";
        String datasourceName = null;
        String sourceECId = null;
        Connection con = null;
        ControllerRecoveryBean beanControllerRecovery = null;

        // Filling the static table here, before any parser can run, is what gives the Cisco
        // parsers their path-to-number lookup.
        try {
        	//Initialize the E1CorrespondenceMap
        	initializeE1CorrespondenceMap();
        	//Get the target and destination Form info from the actionForm
        	String targetRegion = null;
        	String targetNetworkid = null;
        	String targetPE = null;
        	String targetEC = null;
        	
            // If is refresh from clean - keep the old selected value of PE and ECs
            ControllerRecoveryForm creationForm = (ControllerRecoveryForm) actionform;
            // With no form, the target selections stay null, so the page is built with only the
            // source side and the region list.
            if (creationForm == null) {
                creationForm = new ControllerRecoveryForm();
            } else {
            	//If not is the first forward to the jsp, keep the target info to
            	//reload it into the page
            	targetRegion = creationForm.getTargetRegion();
            	targetNetworkid = creationForm.getTargetNetwork();
            	targetPE = creationForm.getTargetPE();
            	targetEC = creationForm.getTargetEC();
            }
            //Reading the parameters of the request
            sourceECId = request.getParameter("elementcomponentid");
            datasourceName = request.getParameter("datasource");
            
            // The bean and both maps belong to this request; the parsers write into them.
            beanControllerRecovery = new ControllerRecoveryBean();
            //This HashMaps will keep the controllers information
            HashMap <Integer, String> framingsMap  = new HashMap <Integer, String> (); //frame-format
    		HashMap <Integer, String> clockingsMap = new HashMap <Integer, String> (); //clock
            //Set the elementComponentId in the "source" tab of the form                
            beanControllerRecovery.setElementComponentId(sourceECId);

            // An empty or unknown datasource name returns the failure forward, with the request
            // URI and an error message key, before any connection is opened.
            if (datasourceName == null || datasourceName.equals(""))
        	{
            	targetPage = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(targetPage);
        	}
        	else
        	{
        		DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
            	if (ds == null)
            	{
            		targetPage = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    return mapping.findForward(targetPage);
            	}
            	// From here on, every exit, including the returns below, passes through the
            	// finally block that closes this connection.
            	con = ds.getConnection();
            	//get source element component
                ElementComponent sourceECPtr = ElementComponent.findByElementcomponentid(con, sourceECId);
                if (sourceECPtr != null)
                {
                	//Element Component info
                	beanControllerRecovery.setElementComponentName(sourceECPtr.getName());
                  //Network Element info
                    NetworkElement sourceNEptr = NetworkElement.findByNetworkelementid(con, sourceECPtr.getNe_id());
                    // Without a network element, the source router, region and network stay unset,
                    // but the page is still built.
                    if (sourceNEptr != null)
                    {
                    	beanControllerRecovery.setSourcene(sourceNEptr.getName());
                    	//Region info
                        Location location = Location.findByName(con, sourceNEptr.getLocation());
                        beanControllerRecovery.setSourceregion(location.getRegion());
                        //Network info
                        Network network = Network.findByNetworkid(con, sourceNEptr.getNetworkid());
                        beanControllerRecovery.setSourcenetwork(network.getName());
                    }
                   beanControllerRecovery.setSourceneid(sourceECPtr.getNe_id());
                   // Only the exact value "true" runs the router upload workflow and the parsing.
                   // Any other value, or none, leaves the source controller options empty.
                   String refreshControllers = request.getParameter("loadControllers");
                   //The source router is refresed only the first time that
                   //the wizard page is loaded
                   if("true".equals(refreshControllers)){
                	   
                	   //Call wf to get the current controllers
                       HashMap inputParams = new HashMap ();
                       inputParams.put("neId", sourceECPtr.getNe_id());
                       WFManager WF = (WFManager)request.getSession().getAttribute("mwfm_session");
                       // Blocks until the SAVPN_RouterUpload job ends. Its output must hold
                       // return_code as a Long, because casting and unboxing a missing value
                       // throws, and that sends the request to the failure forward.
                       HashMap outputMap = WF.startAndWaitForJob("SAVPN_RouterUpload", inputParams);
                       long wfStatus = (Long)outputMap.get("return_code");
                       String fullConfig = (String)outputMap.get("configuration");
                       System.out.println("SAVPN_RouterUpload ret_code: " + wfStatus);
                       
                       // A non-zero code skips parsing, so the page shows no source options.
                       // Vendor strings are compared exactly, so a vendor other than Huawei, Cisco
                       // or Juniper is not parsed. Cisco routers whose OS version is exactly
                       // CiscoXR use the XR syntax, and all other Cisco routers use the classic
                       // one.
                       if(wfStatus == 0){
                    	   //Call the respective script to read the configuration text
                    	   if("Huawei".equals(sourceNEptr.getVendor())){
                               parseHuaweiConf(con, fullConfig, sourceECPtr, beanControllerRecovery, framingsMap, clockingsMap);
                    	   }
                    	   if("Cisco".equals(sourceNEptr.getVendor())){
                    		   if("CiscoXR".equals(sourceNEptr.getOsversion())){
                		    	   parseCiscoXRConf(con, fullConfig, sourceECPtr, beanControllerRecovery, framingsMap, clockingsMap);
                    		   }else{
                    			   parseCiscoConf(con, fullConfig, sourceECPtr, beanControllerRecovery, framingsMap, clockingsMap);
                    		   }
                    	   }
                    	   if("Juniper".equals(sourceNEptr.getVendor())){
                    		   parseJuniperConf(con, fullConfig, sourceECPtr, beanControllerRecovery, framingsMap, clockingsMap);
                    	   }
                       }
                   }
                   //Get the target regions
                    Region[] regions = Region.findAll(con);
                    if(regions != null) {
                        for(int i=0; i< regions.length; i++) {
                        	beanControllerRecovery.addTargetRegionOptions(i+1, 
                        			regions[i].getName(), regions[i].getName());
                        }
                    }
                    //Get the target networks according to the selected region
                    if(targetRegion != null && !targetRegion.equals("")) {
                    	beanControllerRecovery.setTargetRegion(targetRegion);
                    	Network[] networks = Network.findByRegion(con, targetRegion, " type = 'Network'");
                    	if(networks != null) {
                    		for(int i=0; i< networks.length; i++) {
                    			beanControllerRecovery.addTargetNetworkOptions(i+1, 
                    					networks[i].getName(), networks[i].getNetworkid());
                    		}
                    	}
                    	//Get the PERouters of the selected network
                  	    if(targetNetworkid != null && !targetNetworkid.equals("")) {
                  	    	beanControllerRecovery.setTargetNetwork(targetNetworkid);
                        	PERouter[] peRouters = PERouter.findByNetworkid(con, targetNetworkid);
                        	if(peRouters != null) {
                        		int index = 0;
                        		for(int i=0; i< peRouters.length; i++) {
                        			beanControllerRecovery.addTargetPEOptions(index+1, peRouters[i].getName(), peRouters[i].getNetworkelementid());
                        			index++;
                        		}
                        	}
            				/* Get the target ECs according to the selected PE.
            				 *  Disable the ECs that has a TerminationPoint attached
            				 * */
                        	if("".equals(targetPE)){
                                // An empty PE selection returns success with the network and PE
                                // lists but no target controllers. A null targetPE instead falls
                                // to the else branch, which skips the controller list but still
                                // stores targetEC.
                                request.getSession().setAttribute("refreshTreeRimid",
                                		request.getParameter("refreshTreeRimid"));
                        		//Set the bean info
        						request.setAttribute("ControllerRecoveryBean", 
        								beanControllerRecovery);
        						// On every success path the bean goes to the request, for the page
        						// rendered now, and to the session, where a later request can read
        						// it. refreshTreeRimid is copied from the request into the session
        						// alongside it.
        						request.getSession().setAttribute("ControllerRecoveryBean", 
        								beanControllerRecovery);
        						targetPage = "success";
        						return mapping.findForward(targetPage);
        					}else{
        						if(targetPE != null) {
        							beanControllerRecovery.setTargetPE(targetPE);
        							// A target controller is offered only when its type is
        							// Controller, its parent is of the same kind as the source's
        							// parent, it is not the source itself and it has no
        							// termination point. ecIndex counts only accepted controllers,
        							// so the numbering runs 1, 2, 3 without gaps.
        							ElementComponent[] targetECs = ElementComponent.findByNe_id(con,targetPE);
                                	if(targetECs != null){
                                		int ecIndex = 1;
                                		for(int i=0; i< targetECs.length; i++){
                                			//The target controller should be the same type than the source EC
                                			//and the target should not have a termination point attached to it
                                			if("Controller".equals(targetECs[i].getEctype()) && 
                                					isSameParentECType(con, sourceECPtr.getElementcomponentid(), targetECs[i].getElementcomponentid())
                                					//Do not consider the element which is the same than source
                                					&& !sourceECPtr.getElementcomponentid().equals(targetECs[i].getElementcomponentid())
                                					&& !isChannelized(con, targetPE, targetECs[i].getElementcomponentid())){
                                				//Put the info into the bean
                                				beanControllerRecovery.addTargetECOptions(ecIndex, targetECs[i].getName(), 
                                						targetECs[i].getElementcomponentid());
                                				ecIndex++;
                                			}
                                		}
                                	}
        						}
        						beanControllerRecovery.setTargetEC(targetEC);
        						//Set the bean info
        						request.getSession().setAttribute("refreshTreeRimid",
                                		request.getParameter("refreshTreeRimid"));
        						request.setAttribute("ControllerRecoveryBean", beanControllerRecovery);
        						request.getSession().setAttribute("ControllerRecoveryBean", beanControllerRecovery);
        						targetPage = "success";
        						return mapping.findForward(targetPage);
        					}
                  	    }//targetNetworkId
                        request.getSession().setAttribute("refreshTreeRimid",
                        		request.getParameter("refreshTreeRimid"));
                	    request.setAttribute("ControllerRecoveryBean", beanControllerRecovery);
                        request.getSession().setAttribute("ControllerRecoveryBean", beanControllerRecovery);
                        targetPage = "success";
                        return mapping.findForward(targetPage);
                    }else{//Target region
                        request.getSession().setAttribute("refreshTreeRimid",
                        		request.getParameter("refreshTreeRimid"));
                	    request.setAttribute("ControllerRecoveryBean", beanControllerRecovery);
                        request.getSession().setAttribute("ControllerRecoveryBean", beanControllerRecovery);
                        targetPage = "success";
                        return mapping.findForward(targetPage);
                    }//targetRegion
                }else{ //sourceECPtr==null
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                    request.setAttribute("EXCEPTION_MESSAGE", "No source interface for elementComponentId: " + sourceECId);
                    targetPage = "failure";
                    return mapping.findForward(targetPage);
                }
            }//datasource
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // String.valueOf turns a null message into the text null, and newlines become spaces
            // so the message stays on one line.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
            targetPage = "failure";
	    }
        catch (Exception e)
        {
            // Any other failure lands here with the same error key, for example a missing workflow
            // output or a null lookup result used above.
            e.printStackTrace();
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            request.setAttribute("EXCEPTION_MESSAGE", e.getMessage());
            targetPage = "failure";
        }
        finally {
	        // A failure while closing is ignored, so it cannot replace the forward chosen above.
	        try {if (con != null){con.close();}} catch (Exception e) {}
	        con = null;
        }

        // Every path inside the try returns, so this line runs only after one of the catch blocks
        // and targetPage is failure.
        return mapping.findForward(targetPage);
    }
    
    //This method returns true if the ec are the same type, example OC3 doesnt match- E1, etc..
    private boolean isSameParentECType(Connection con, String ec1, String ec2){
    	// Compares the parents' names, not the components'. Both parents must contain the same one
    	// of SONET, E1, STM or Serial, case-sensitively; for example "SONET0/1/0" and "SONET0/2/0"
    	// match, while "SONET0/1/0" and "Serial1/0" do not. A failed lookup or a null name is
    	// printed and gives false, which excludes that target.
    	boolean isTheSameType = false;
    	try{
    		ElementComponent source = ElementComponent.findByElementcomponentid(con, ec1);
        	ElementComponent target = ElementComponent.findByElementcomponentid(con, ec2);
        	//get the parents for comparing
        	ElementComponent sourceParent = ElementComponent.findByElementcomponentid(con, source.getParentec_id());
    		ElementComponent targetParent = ElementComponent.findByElementcomponentid(con, target.getParentec_id());
        	String srcParentName = sourceParent.getName();
        	String targetParentName = targetParent.getName();
    		//Check if both parents are SONET
        	if(isSONET(srcParentName) && isSONET(targetParentName)){
        		isTheSameType = true;
        	}
        	//Check if both parents are E1
        	if(isE1(srcParentName) && isE1(targetParentName)){
        		isTheSameType = true;
        	}
        	//Check if both parents are STM
        	if(isSTM(srcParentName) && isSTM(targetParentName)){
        		isTheSameType = true;
        	}
        	//Check if both parents are Serial
        	if(isSerial(srcParentName) && isSerial(targetParentName)){
        		isTheSameType = true;
        	}
    	}catch(Exception e){
    		System.out.println("Exception inside isSameParentECType(): " + e);
    	}
    	return isTheSameType;
    }
    
  //This method returns true if the EC has a termination point attached
    private boolean isChannelized(Connection con, String ne_id, String ec){
    	// The answer is true when at least one termination point row exists for this router and
    	// element component. SQL and other errors are printed and return false, which lets the
    	// target controller through the filter.
    	boolean isChannelized = false;
    	PreparedStatement psSQL = null;
		ResultSet rs = null;
		try{
			String sql_findAll = "SELECT TERMINATIONPOINTID FROM CR_TERMINATIONPOINT WHERE NE_ID = ? AND EC_ID = ?";
			psSQL = con.prepareStatement(sql_findAll);
	        psSQL.setString(1,ne_id);
	        psSQL.setString(2,ec);
	        rs = psSQL.executeQuery();
	        while (rs.next()) {
	        	isChannelized = true;
	        }
		}catch(SQLException sqle){
			System.out.println("SQLException inside isChannelized(): " + sqle);
		}catch(Exception e){
			System.out.println("Exception inside isChannelized(): " + e);
		}finally {
    	    // rs or psSQL is still null when preparing or executing failed; the exception from
    	    // closing null is swallowed here.
    	    try {rs.close();}         catch (Exception e) {}
    	    try {psSQL.close();} catch (Exception e) {}
    	}
    	return isChannelized;
    }
    
    //This method returns true if the name contains SONET
    private boolean isSONET(String compName){
    	// This is a case-sensitive substring test, and so are the three tests below it. A null
    	// name throws, and the catch in isSameParentECType turns that into false.
    	if(compName.contains("SONET")){
    		return true;
    	}
    	return false;
    }
  
    //This method returns true if the name contains E1
    private boolean isE1(String compName){
    	// E1 matches anywhere in the name, so one name can satisfy more than one of these tests;
    	// isSameParentECType needs only one shared keyword.
    	if(compName.contains("E1")){
    		return true;
    	}
    	return false;
    }
    
    //This method returns true if the name contains STM
    private boolean isSTM(String compName){
    	if(compName.contains("STM")){
    		return true;
    	}
    	return false;
    }
    
    //This method returns true if the name contains Serial
    private boolean isSerial(String compName){
    	if(compName.contains("Serial")){
    		return true;
    	}
    	return false;
    }

}
