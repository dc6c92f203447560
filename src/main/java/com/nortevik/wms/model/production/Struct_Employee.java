/*
 * Holds an employee's numeric id and name as public fields.
 */
package com.nortevik.wms.model.production;

public class Struct_Employee {
    public int  employeeId;
    public String  employeeName;
}
