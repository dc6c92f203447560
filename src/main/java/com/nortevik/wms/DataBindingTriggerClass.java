/*
 * Declares an empty public class with no fields or methods.
 */
package com.nortevik.wms;

public class DataBindingTriggerClass {}
