package com.torlanix.data.model.notify;

public class NotifyProfile {
    public boolean switchValue;
}
