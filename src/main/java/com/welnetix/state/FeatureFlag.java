/*
 * A mutable on/off flag that starts disabled until setEnabled(true) is called.
 */
package com.welnetix.state;

public class FeatureFlag {

    private boolean enabled;

    public FeatureFlag(){
        this.enabled = false;
    }

    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }

    public boolean getEnabled(){
        return this.enabled;
    }
}
