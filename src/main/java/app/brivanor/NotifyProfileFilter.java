/*
 * Predicate that accepts a notify profile only when its id is 18; its types fit ListUtils.find.
 */
package app.brivanor;

import com.torlanix.data.model.notify.NotifyProfile;

import rx.functions.Func1;

/**
 * Finds the push profile of switch 18.
 */
class NotifyProfileFilter implements Func1<NotifyProfile, Boolean> {

    NotifyProfileFilter(MainActivity activity) {
    }

    @Override
    public Boolean call(NotifyProfile profile) {
        return profile.id == 18;
    }
}
