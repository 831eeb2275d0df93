/*
 * An empty class: no fields, no methods, no data carried.
 */
package com.torlanix.data.model.activity;

public class ActivityDetail {
}
