/*
 * Nests the NotifyProfile list inside a Data object, so readers go through Data first.
 */
package com.torlanix.data.model.notify;

import java.util.ArrayList;

public class NotifyProfileReturnCode {
    public NotifyProfileData Data;

    public static class NotifyProfileData {
        public ArrayList<NotifyProfile> APPPushProfileList;
    }
}
