/*
 * An empty class: no fields, no methods, no data carried.
 */
package com.torlanix.data.model.newlbs;

public class DONETLbsList {
}
