/*
 * Holds a group type filled by deserialization; typeId is a String, so compare it with equals.
 */
package com.melrolia.islands.models;

/**
 * 群类型。
 */
public class GroupTypeModel {

    private String typeId;
    private String typeName;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
