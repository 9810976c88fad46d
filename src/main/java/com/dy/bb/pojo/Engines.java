package com.dy.bb.pojo;

/**
 * A search site the backend enables.
 */
public class Engines {
    private String name;

    public String getName() { return name; }
}
