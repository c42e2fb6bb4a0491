// Replacement for the Connect SDK (not served here): the members that PhilipsService, PanasonicService,
// their configs and DiscoverDevicesActivity use.
package com.connectsdk.service.capability;

import com.connectsdk.core.Util;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;

public interface MediaControl extends CapabilityMethods {
    /**
     * The three listeners take an Object result in this stub; in the Connect SDK, play state
     * arrives as a PlayStateStatus and duration and position as a Long.
     */
    interface PlayStateListener extends ResponseListener<Object> { }

    interface DurationListener extends ResponseListener<Object> { }

    interface PositionListener extends ResponseListener<Object> { }

    MediaControl getMediaControl();

    CapabilityPriorityLevel getMediaControlCapabilityLevel();

    void play(ResponseListener<Object> listener);

    void pause(ResponseListener<Object> listener);

    void stop(ResponseListener<Object> listener);

    void rewind(ResponseListener<Object> listener);

    void fastForward(ResponseListener<Object> listener);

    /** Not every service can skip: by default the listener hears "not supported". */
    default void next(ResponseListener<Object> listener) {
        Util.postError(listener, ServiceCommandError.notSupported());
    }

    default void previous(ResponseListener<Object> listener) {
        Util.postError(listener, ServiceCommandError.notSupported());
    }

    void seek(long position, ResponseListener<Object> listener);

    void getDuration(DurationListener listener);

    void getPosition(PositionListener listener);

    void getPlayState(PlayStateListener listener);

    ServiceSubscription<PlayStateListener> subscribePlayState(PlayStateListener listener);
}
