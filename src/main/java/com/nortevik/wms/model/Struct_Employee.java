/*
 * Employee record with id, name, contact, department and active flag. It prints as its name.
 */
package com.nortevik.wms.model;

public class Struct_Employee {
    public int cEmployeeId;
    public String name;
    public int cContactId;
    public int active;
    public int cDeptId;

    public Struct_Employee(){}

    public Struct_Employee(int cEmployeeId, String name) {
        this.cEmployeeId = cEmployeeId;
        this.name = name;
    }

    /**
     * Returns only the name, so any list or widget that renders entries with toString shows the
     * employee's name.
     */
    @Override
    public String toString() {
        return name;
    }
}
