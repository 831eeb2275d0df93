package com.torlanix.event;

/**
 * Asks the dialog that is shown to close.
 */
public class TorlanixDialogFragmentDismissEvent {
}
