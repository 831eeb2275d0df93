/*
 * Predicate that accepts a notify profile only when its id is 17; its types fit ListUtils.find.
 */
package app.brivanor;

import com.torlanix.data.model.notify.NotifyProfile;

import rx.functions.Func1;

/**
 * Finds the push profile of switch 17.
 */
class NotifyProfilePredicate implements Func1<NotifyProfile, Boolean> {

    NotifyProfilePredicate(MainActivity activity) {
    }

    @Override
    public Boolean call(NotifyProfile profile) {
        return profile.id == 17;
    }
}
