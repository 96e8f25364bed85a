package com.crittercism.app;

/**
 * Stand-in for the Crittercism crash-report service's settings (com.crittercism.app), which no
 * registry serves. It only keeps the version name the app reports under.
 */
public class CrittercismConfig {

    private String customVersionName;

    public void setCustomVersionName(String customVersionName) {
        this.customVersionName = customVersionName;
    }

    public String getCustomVersionName() {
        return customVersionName;
    }
}
