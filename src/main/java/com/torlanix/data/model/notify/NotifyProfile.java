package com.torlanix.data.model.notify;

/**
 * One profile entry: an integer id and its on or off switch value.
 */
public class NotifyProfile {
    public int id;
    public boolean switchValue;
}
