/*
 * Holds an immutable pair of string id and name, set once at construction and Serializable for
 * passing between screens.
 */
package com.melrolia.islands.models;

import java.io.Serializable;

/**
 * 编号和名称。
 */
public class KeyValueModel implements Serializable {

    private String id;
    private String name;

    public KeyValueModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
