// Replacement for the Connect SDK (not served here): the members that PhilipsService, PanasonicService,
// their configs and DiscoverDevicesActivity use.
package com.connectsdk.service.capability;

import com.connectsdk.core.ChannelInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceSubscription;

public interface TVControl extends CapabilityMethods {
    /**
     * Every listener here takes an Object result; in the Connect SDK, the channel listeners get a
     * ChannelInfo or a list of them, and the 3D listener gets a Boolean.
     */
    interface ChannelListListener extends ResponseListener<Object> { }

    interface ChannelListener extends ResponseListener<Object> { }

    interface ProgramInfoListener extends ResponseListener<Object> { }

    interface ProgramListListener extends ResponseListener<Object> { }

    interface State3DModeListener extends ResponseListener<Object> { }

    TVControl getTVControl();

    CapabilityPriorityLevel getTVControlCapabilityLevel();

    void channelUp(ResponseListener<Object> listener);

    void channelDown(ResponseListener<Object> listener);

    void setChannel(ChannelInfo channelInfo, ResponseListener<Object> listener);

    void getCurrentChannel(ChannelListener listener);

    ServiceSubscription<ChannelListener> subscribeCurrentChannel(ChannelListener listener);

    void getChannelList(ChannelListListener listener);

    void getProgramInfo(ProgramInfoListener listener);

    ServiceSubscription<ProgramInfoListener> subscribeProgramInfo(ProgramInfoListener listener);

    void getProgramList(ProgramListListener listener);

    ServiceSubscription<ProgramListListener> subscribeProgramList(ProgramListListener listener);

    void get3DEnabled(State3DModeListener listener);

    void set3DEnabled(boolean enabled, ResponseListener<Object> listener);

    ServiceSubscription<State3DModeListener> subscribe3DEnabled(State3DModeListener listener);
}
