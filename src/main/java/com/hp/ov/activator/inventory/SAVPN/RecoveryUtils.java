/*
 * Decides whether two termination points sit on element components of the same broad kind. Each
 * termination point is resolved to its interface, then to the interface's element component, then
 * to that component's parent. The two parent names are then compared by substring family. Any
 * exception during the lookups is printed, and the answer is false.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.cr.inventory.ElementComponent;
import com.hp.ov.activator.cr.inventory.Interface;

import java.sql.Connection;

public class RecoveryUtils {
	
	/**
	 * Returns true when both parent names contain the same marker among SONET, E1, STM and Serial.
	 * For example, "STM-4 card" and "STM-1 board" give true, while "E1 card" and "Serial card"
	 * give false.
	 */
	public static boolean isSameParentECType(Connection conn, String sourceTpId, String targetTpId) {
		boolean result = false;
		try {
			Interface sourceIf = Interface.findByTerminationpointid(conn, sourceTpId);	
			Interface targetIf = Interface.findByTerminationpointid(conn, targetTpId);

			// A null lookup is only logged; the next call on it throws, and the catch turns that
			// into false.
			if(sourceIf == null){
				System.out.println("WARNING: sourceIf is null for sourceTpId: "+sourceTpId);
			}
			if(targetIf == null){
				System.out.println("WARNING: targetIf is null for sourceTpId: "+targetTpId);
			}

			ElementComponent sourceIfEc = ElementComponent.findByElementcomponentid(conn, sourceIf.getEc_id());
			ElementComponent targetIfEc = ElementComponent.findByElementcomponentid(conn, targetIf.getEc_id());

			if(sourceIfEc == null){
				System.out.println("WARNING: sourceIfEc is null for EC_Id: "+sourceIf.getEc_id());
			}
			if(targetIfEc == null){
				System.out.println("WARNING: sourceIfEc is null for EC_Id: "+targetIf.getEc_id());
			}


			// The types are compared on the parent element components of the interfaces' components.
			ElementComponent sourceIfEcParentEc = ElementComponent.findByElementcomponentid(conn, sourceIfEc.getParentec_id());
			ElementComponent targetIfEcParentEc = ElementComponent.findByElementcomponentid(conn, targetIfEc.getParentec_id());

			if(sourceIfEcParentEc == null){
				System.out.println("WARNING: sourceIfEcParentEc is null for ParentEC_Id: "+sourceIfEc.getParentec_id());
			}
			if(targetIfEcParentEc == null){
				System.out.println("WARNING: targetIfEcParentEc is null for ParentEC_Id: "+targetIfEc.getParentec_id());
			}

			String sourceECType = sourceIfEcParentEc.getName();
			String targetECType = targetIfEcParentEc.getName();

			// The checks are not exclusive: a name containing both "STM" and "E1" matches either
			// family, and a later check never resets a true result.
			if(isSONET(sourceECType) && isSONET(targetECType)){
				result =  true;
			}

			if(isE1(sourceECType) && isE1(targetECType)){
				result =  true;
			}
			if(isSTM(sourceECType) && isSTM(targetECType)){
				result =  true;
			}
			if(isSerial(sourceECType) && isSerial(targetECType)){
				result =  true;
			}

		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Exception inside isSameParentECType() method: "+e);
		}
		return result;
	}

	/**
	 * A case-sensitive substring test, so "sonet" does not match.
	 */
	private static boolean isSONET(String ecType){
		if(ecType.contains("SONET")){
			return true;
		}
		return false;	
	}

	private static boolean isE1(String ecType){
		if(ecType.contains("E1")){
			return true;
		}
		return false;	
	}

	private static boolean isSTM(String ecType){
		if(ecType.contains("STM")){
			return true;
		}
		return false;	
	}
	
	private static boolean isSerial(String ecType){
		if(ecType.contains("Serial")){
			return true;
		}
		return false;	
	}
	

}
