package app.brivanor;

/**
 * The app's date and time texts.
 */
public class DateFormatter {
}
