package app.brivanor;

/**
 * Sends the app's screens and events to analytics (through the analytics stand-in in stubs/).
 */
public class AnalyticsTracker {
}
