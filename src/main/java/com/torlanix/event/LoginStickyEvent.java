package com.torlanix.event;

import android.os.Bundle;

/**
 * Posted sticky after a login; its params tell where the login was opened from.
 */
public class LoginStickyEvent {

    private final Bundle params;

    public LoginStickyEvent(Bundle params) {
        this.params = params;
    }

    public Bundle getParams() {
        return params;
    }
}
