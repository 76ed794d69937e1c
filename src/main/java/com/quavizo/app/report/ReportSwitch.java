/*
 * Lazily created singleton holding a reporting permission flag, false until setAllowed overwrites
 * it; double-checked locking on the volatile instance field keeps creation to one object.
 */
package com.quavizo.app.report;

public class ReportSwitch {
    private static volatile ReportSwitch instance = null;
    private boolean allowed = false;
    private boolean initialized = false;

    private ReportSwitch() {

    }

    public static ReportSwitch getInstance() {
        if (instance == null) {
            synchronized (ReportSwitch.class) {
                if (instance == null) {
                    instance = new ReportSwitch();
                }
            }
        }
        return instance;
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }


}
