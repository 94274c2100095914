package com.hp.ov.activator.vpn.backup;

import java.sql.Timestamp;

/** One stored configuration of a router that a backup clean-up may remove: the element and its times. */
public class ConfigLine {
	private String equipmentID;
	private Timestamp timestamp;
	private Timestamp configTime;

	public void setEquipmentID(String equipmentID) { this.equipmentID = equipmentID; }
	public String getEquipmentID() { return equipmentID; }

	public void setTimestamp(Timestamp timestamp) { this.timestamp = timestamp; }

	public void setConfigTime(Timestamp configTime) { this.configTime = configTime; }
	public Timestamp getConfigTime() { return configTime; }
}
