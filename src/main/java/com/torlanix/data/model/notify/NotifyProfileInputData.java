/*
 * Wraps a list of NotifyProfile entries in one public field.
 */
package com.torlanix.data.model.notify;

import java.util.ArrayList;

public class NotifyProfileInputData {
    public ArrayList<NotifyProfile> appPushProfileDataEntites;
}
