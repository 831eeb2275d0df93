/*
 * Event class with no data, so only its type tells it apart from other events.
 */
package com.torlanix.event.newsidebarevent;

public class SideBarLoginClickEvent {
}
