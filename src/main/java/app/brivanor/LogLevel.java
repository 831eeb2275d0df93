/*
 * A logging level with a single constant, LevelZero.
 */
package app.brivanor;

public enum LogLevel {
    LevelZero
}
