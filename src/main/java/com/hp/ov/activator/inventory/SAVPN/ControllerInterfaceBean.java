/*
 * Holds two independent string settings, framing and clock source, through plain getters and
 * setters with no checks or defaults, so both start as null.
 */
package com.hp.ov.activator.inventory.SAVPN;

public class ControllerInterfaceBean {
    
    private String framing;
    private String clockSource;

    public String getFraming() {
        return framing;
    }

    public void setFraming(String framing) {
        this.framing = framing;
    }

    
    public String getClockSource() {
        return clockSource;
    }

    public void setClockSource(String clockSource) {
        this.clockSource = clockSource;
    }
        
}
