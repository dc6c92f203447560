/*
 * Holds one module's name, security string, icon id, target class and Bundle, plus sync modules,
 * badge and ordering data, all as public fields set directly or through the six-argument
 * constructor.
 */
package com.nortevik.wms.model;

import android.os.Bundle;

import java.util.List;

public class Struct_Module {
    public String nameModule;
    public String security;
    public int iconModule;
    public int confirmPendingTransactions;
    public Class activityTo;
    public Bundle bundle;
    public List<String> syncModules = null;
    public boolean active;
    public int hasBadge;

    public Struct_Module() {
    }

    /**
     * Leaves syncModules null, active false, and hasBadge, id and sortId at 0.
     */
    public Struct_Module(String nameModule, String security, int iconModule, int confirmPendingTransactions, Class activityTo, Bundle bundle) {
        this.nameModule = nameModule;
        this.security = security;
        this.iconModule = iconModule;
        this.confirmPendingTransactions = confirmPendingTransactions;
        this.activityTo = activityTo;
        this.bundle = bundle;
    }

    /** Module id and its place in the user's order (negative: not placed). */
    public int id;
    public int sortId;
}
