/*
 * Name/parameter pair with a sync flag. The generic value accessors read and write the parameter
 * field, so getValue returns whatever the three-argument constructor stored as parameter.
 */
package com.nortevik.wms.model;

public class Struct_Config {

    public String name;
    public String parameter;
    public int syncFlag;

    public Struct_Config(){}

    public Struct_Config(String name, String parameter, int syncFlag) {
        this.name = name;
        this.parameter = parameter;
        this.syncFlag = syncFlag;


    }

    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }
    /**
     * Writes the parameter field; no separate value field exists.
     */
    public void setValue(String value) {
        this.parameter = value;
    }

    public String getValue() {
        return parameter;
    }

    public void setSyncFlag(int syncFlag) {
        this.syncFlag = syncFlag;
    }

}
