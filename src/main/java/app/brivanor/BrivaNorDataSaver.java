package app.brivanor;

/**
 * The member zone's data saver. The chain steps write the preferences
 * com.torlanix.brivanor.v2.memberzonedatasaver.memberzonedata themselves.
 */
final class BrivaNorDataSaver
{
}
