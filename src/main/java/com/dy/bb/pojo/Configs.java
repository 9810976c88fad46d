package com.dy.bb.pojo;

/**
 * A backend configuration entry (key, value).
 */
public class Configs {
    private String cKey;
    private String cValue;

    @Override
    public String toString() {
        return "Configs{cKey=" + cKey + ", cValue=" + cValue + "}";
    }
}
