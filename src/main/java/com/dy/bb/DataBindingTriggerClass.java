/*
 * Declares an empty public class with no fields or methods.
 */
package com.dy.bb;

public class DataBindingTriggerClass {
}
