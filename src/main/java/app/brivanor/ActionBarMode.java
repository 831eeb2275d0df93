/*
 * Modes a sale page activity can report for its action bar; DontChange is the only one.
 */
package app.brivanor;

public enum ActionBarMode {
    DontChange
}
