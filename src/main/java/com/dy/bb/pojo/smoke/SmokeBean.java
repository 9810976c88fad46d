package com.dy.bb.pojo.smoke;

/**
 * A cigarette search answer.
 */
public class SmokeBean {
    private Resultyan resultyan;

    public Resultyan getResultyan() { return resultyan; }
}
