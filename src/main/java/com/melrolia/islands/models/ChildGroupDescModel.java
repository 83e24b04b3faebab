/*
 * Holds a single title string, fixed at construction.
 */
package com.melrolia.islands.models;

/**
 * 群详情里的子频道标签。
 */
public class ChildGroupDescModel {

    private String title;

    public ChildGroupDescModel(int iconRes, String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
