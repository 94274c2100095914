package com.hp.ov.activator.inventory.SAVPN;

import java.io.Serializable;

/**
 * One interface that a recovery wizard offers: its name and whether it is selected.
 */
public class RouterInterfaceBean implements Serializable {

    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
