package app.brivanor;

import com.torlanix.data.model.apiresponse.ReturnCode;

/**
 * Ends the push-profile chain; a failure is logged.
 */
class GuidSubscriber extends ErrorLoggingSubscriber<ReturnCode> {

    GuidSubscriber(MainActivity activity) {
    }
}
