/*
 * Declares an empty public class; it has no fields or methods.
 */
package com.zenromex.customer;

public class DataBindingTriggerClass {
}
