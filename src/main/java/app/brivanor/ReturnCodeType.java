package app.brivanor;

/**
 * Return codes of the member zone's VIP info: API0001 answers the data, API0003 answers it with a
 * message to show.
 */
enum ReturnCodeType
{
    API0001,
    API0003
}
