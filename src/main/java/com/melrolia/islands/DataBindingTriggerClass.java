/*
 * Empty class with only a public no-argument constructor and no members.
 */
package com.melrolia.islands;

public class DataBindingTriggerClass {

    public DataBindingTriggerClass(){}
}
