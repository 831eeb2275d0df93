/*
 * A list of actions, each a numeric code with a message; every getter returns its field as it is,
 * null included.
 */
package com.torlanix.data.model.appmain;

import java.util.ArrayList;

public class Announcement {
    public ArrayList<Action> Actions;

    public ArrayList<Action> getActions() {
        return Actions;
    }

    public static class Action {
        public int Code;
        public String Message;

        public int getCode() {
            return Code;
        }

        public String getMessage() {
            return Message;
        }
    }
}
