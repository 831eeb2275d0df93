package app.brivanor;

/**
 * A VIP member's status type, as the server names it.
 */
enum StatusType
{
    Normal("Normal");

    final String value;

    StatusType(final String value)
    {
        this.value = value;
    }
}
