/*
 * Event class with no members, so it carries no count itself.
 */
package com.torlanix.event;

public class ShoppingCartCountEvent {
}
