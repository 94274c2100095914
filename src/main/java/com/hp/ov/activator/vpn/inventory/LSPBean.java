package com.hp.ov.activator.vpn.inventory;

import java.io.Serializable;

/**
 * What the LSP workflow is told of one LSP to change: its head network element and id
 * (neid1, neid2) and its bandwidths (bw1, bw2).
 */
public class LSPBean implements Serializable {
	private String neid1;
	private String neid2;
	private String bw1;
	private String bw2;

	public void setNeid1(String neid1) { this.neid1 = neid1; }

	public void setNeid2(String neid2) { this.neid2 = neid2; }

	public void setBw1(String bw1) { this.bw1 = bw1; }

	public void setBw2(String bw2) { this.bw2 = bw2; }
}
