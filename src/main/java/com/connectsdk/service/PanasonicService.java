/*
 * Controls a Panasonic TV by turning each remote-control request into a key press sent over HTTP.
 * Most navigation, media, volume, channel and power methods call sendKeyCode with a
 * UniversalKeyCode. That method maps the key to a Panasonic key string, wraps it in a SOAP
 * X_SendKey envelope and builds a POST ServiceCommand aimed at port 55000 of the device's IP
 * address. sendCommand performs the HTTP request on a background thread and reports the result to
 * the command's listener. The connected state is only a local flag set by connect and cleared by
 * disconnect.
 */
package com.connectsdk.service;

import com.connectsdk.core.ChannelInfo;
import com.connectsdk.core.Util;
import com.connectsdk.discovery.DiscoveryFilter;
import com.connectsdk.etc.helper.HttpConnection;
import com.connectsdk.service.capability.CapabilityMethods;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.UniversalKeyCode;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommand;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.config.ServiceConfig;
import com.connectsdk.service.config.ServiceDescription;
import com.connectsdk.service.panasonic.PanasonicVirtualKeyCodes;

import java.io.IOException;
import java.net.URI;
import java.util.HashMap;

/**
 * Panasonic TV service, controlled by sending remote key events as SOAP requests.
 */
public class PanasonicService extends DeviceService implements KeyControl, TVControl, PowerControl, MediaControl, VolumeControl {

	/**
	 * Service identifier that discoveryFilter pairs with the Panasonic network-control URN.
	 */
	public static final String ID = "Panasonic";

	/**
	 * Starts disconnected; isConnected reports false until connect runs.
	 */
	public PanasonicService (ServiceDescription serviceDescription, ServiceConfig serviceConfig) {
		super(serviceDescription, serviceConfig);
		connected = false;
	}

	/**
	 * Same initial state as the other constructor, for when only a stored config is available.
	 */
	public PanasonicService (ServiceConfig serviceConfig) {
		super(serviceConfig);
		connected = false;
	}

	/**
	 * Uses the same service URN that sendKeyCode places in the SOAP body namespace and the
	 * SOAPACTION header.
	 */
	public static DiscoveryFilter discoveryFilter() {
        return new DiscoveryFilter(ID, "urn:panasonic-com:service:p00NetworkControl:1");
    }

	@Override
	public void back(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.BACK, listener);
	}

	@Override
	public void channelDown(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.CHANNEL_DOWN, listener);
	}

	@Override
	public void channelUp(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.CHANNEL_UP, listener);
	}

	/**
	 * Does nothing if already connected, so reportConnected fires at most once per
	 * connect/disconnect cycle.
	 */
	@Override
	public void connect() {
		if (!connected) {
			// Replaces the config with a fresh one that keeps only the old UUID and listener, so
			// nothing else from the old config carries over.
			ServiceConfig oldConfig = this.serviceConfig;

			this.serviceConfig = new ServiceConfig(oldConfig.getServiceUUID());
			this.serviceConfig.setListener(oldConfig.getListener());

			connected = true;
			reportConnected(true);
		}
	}

	/**
	 * Clears the flag only; unlike connect, it reports nothing to any listener.
	 */
	@Override
	public void disconnect() {
		if (connected)
			connected = false;
	}

	@Override
	public void down(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.KEY_DOWN, listener);
	}

	@Override
	public void fastForward(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.FAST_FORWARD, listener);
	}

	@Override
	public KeyControl getKeyControl() {
		return this;
	}

	@Override
	public TVControl getTVControl() {
		return this;
	}

	@Override
	public void getChannelList(ChannelListListener listener) {
	}

	@Override
	public void getCurrentChannel(ChannelListener listener) {
	}

	@Override
	public MediaControl getMediaControl() {
		return this;
	}

	@Override
	public PowerControl getPowerControl() {
		return this;
	}

	@Override
	public VolumeControl getVolumeControl() {
		return this;
	}

	@Override
	public CapabilityPriorityLevel getKeyControlCapabilityLevel() {
		return CapabilityPriorityLevel.HIGH;
	}

	public CapabilityPriorityLevel getLauncherCapabilityLevel() {
		return CapabilityPriorityLevel.HIGH;
	}

	@Override
	public CapabilityPriorityLevel getMediaControlCapabilityLevel() {
		return CapabilityPriorityLevel.HIGH;
	}

	@Override
	public CapabilityPriorityLevel getPowerControlCapabilityLevel() {
		return CapabilityPriorityLevel.HIGH;
	}

	@Override
	public CapabilityPriorityLevel getVolumeControlCapabilityLevel() {
		return CapabilityPriorityLevel.HIGH;
	}

	@Override
	public CapabilityPriorityLevel getTVControlCapabilityLevel() {
		return CapabilityPriorityLevel.HIGH;
	}

	/**
	 * Compares the requested class against the five implemented capability interfaces in turn. For
	 * example, VolumeControl.class returns HIGH. Any other class returns NOT_SUPPORTED, including
	 * one that getLauncherCapabilityLevel would rate HIGH, because that method is never consulted
	 * here.
	 */
	@Override
	public CapabilityPriorityLevel getPriorityLevel(
			Class<? extends CapabilityMethods> clazz) {
		if (clazz.equals(PowerControl.class))
			return getPowerControlCapabilityLevel();
		else if (clazz.equals(KeyControl.class))
			return getKeyControlCapabilityLevel();
		else if (clazz.equals(MediaControl.class))
			return getMediaControlCapabilityLevel();
		else if (clazz.equals(TVControl.class))
			return getTVControlCapabilityLevel();
		else if (clazz.equals(VolumeControl.class))
			return getVolumeControlCapabilityLevel();
		else
			return CapabilityPriorityLevel.NOT_SUPPORTED;
	}

	@Override
	public void home(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.HOME, listener);
	}

	/**
	 * Forwards to the UniversalKeyCode overload of sendKeyCode, which is the one that actually
	 * builds and sends a request.
	 */
	@Override
	public void sendUniversalKeyCode(UniversalKeyCode keyCode, ResponseListener<Object> listener) {
		sendKeyCode(keyCode, listener);
	}

	public void info(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.INFO, listener);
	}

	@Override
	public boolean isConnected() {
		return connected;
	}

	@Override
	public void left(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.KEY_LEFT, listener);
	}

	@Override
	public void next(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.SKIP_FORWARD, listener);

	}

	/**
	 * Sends CONFIRM, which sendKeyCode maps to the same Panasonic code as ENTER.
	 */
	@Override
	public void ok(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.CONFIRM, listener);

	}

	@Override
	public void pause(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.PAUSE, listener);

	}

	@Override
	public void play(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.PLAY, listener);
	}

	/**
	 * Sends the POWER key, the only power action that reaches the TV from this class.
	 */
	@Override
	public void powerOff(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.POWER, listener);
	}

	/**
	 * Reports notSupported through Util.postError without contacting the device.
	 */
	@Override
	public void powerOn(ResponseListener<Object> listener) {
		Util.postError(listener, ServiceCommandError.notSupported());
	}

	@Override
	public void previous(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.SKIP_BACKWARD, listener);
	}

	@Override
	public void rewind(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.REWIND, listener);
	}

	@Override
	public void right(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.KEY_RIGHT, listener);
	}

	/**
	 * Reports notSupported; position-based seeking has no key equivalent here.
	 */
	@Override
	public void seek(long position, ResponseListener<Object> listener) {
		Util.postError(listener, ServiceCommandError.notSupported());
	}

	/**
	 * This KeyCode overload sends nothing; every call in this class passes a UniversalKeyCode, so
	 * it reaches the overload at the bottom instead.
	 */
	@Override
	public void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener) {
	}

	/**
	 * Does the network work in Util.runInBackground so the caller's thread never blocks; results
	 * reach the listener only through Util.postSuccess or Util.postError.
	 */
	@Override
	public void sendCommand(final ServiceCommand<?> serviceCommand) {
		Util.runInBackground(new Runnable() {
			@Override
			public void run() {
				ServiceCommand<?> command = serviceCommand;
				// Read once and reused, since the POST branch calls toString on it for both the
				// length header and the body.
				final Object payload = command.getPayload();

				try {
					HttpConnection connection = HttpConnection
							.newInstance(URI.create(command.getTarget()));

					// Matches the HTTP method case-insensitively. A method other than POST,
					// DELETE, GET or PUT leaves the connection at whatever HttpConnection uses by
					// default.
					if (command.getHttpMethod().equalsIgnoreCase(
							"POST")) {
						if (payload != null) {
							// Content-Length is the character count of payload.toString(), set
							// before the command's own headers are copied below.
							connection.setHeader("Content-Length", String
									.valueOf(payload.toString().length()));
							connection.setPayload(payload.toString());
						}

						connection.setMethod(HttpConnection.Method.POST);
					} else if (command.getHttpMethod().equalsIgnoreCase(
							"DELETE")) {
						connection.setMethod(HttpConnection.Method.DELETE);
					} else if (command.getHttpMethod().equalsIgnoreCase(
							"GET")) {
						connection.setMethod(HttpConnection.Method.GET);
					} else if (command.getHttpMethod().equalsIgnoreCase(
							"PUT")) {
						connection.setMethod(HttpConnection.Method.PUT);
					}

					// Copied after the method and payload are set, so a header with the same name
					// here is applied after the Content-Length set above.
					HashMap<String, String> headers = command.getHeaders();
					if (!headers.isEmpty()) {
						for (String key : headers.keySet()) {
							connection.setHeader(key, headers.get(key));
						}
					}

					// Blocks this background thread until the request completes or throws
					// IOException.
					connection.execute();

					// Only status 200 counts as success, and the raw response text goes to the
					// listener. Any other code, such as 500, becomes
					// ServiceCommandError.getError(500).
					if (connection.getResponseCode() == 200) {
						Util.postSuccess(command.getResponseListener(),
								connection.getResponseString());
					} else {
						Util.postError(command.getResponseListener(),
								ServiceCommandError.getError(connection
										.getResponseCode()));
					}
				} catch (IOException e) {
					// An I/O failure produces an error with code 0 and the exception message, so
					// callers can tell it apart from HTTP status errors.
					e.printStackTrace();

					Util.postError(command.getResponseListener(),
							new ServiceCommandError(0, e.getMessage(), null));
				}
			}
		});

	}

	@Override
	public void getPlayState(PlayStateListener listener) {
	}

	@Override
	public ServiceSubscription<PlayStateListener> subscribePlayState(
			PlayStateListener listener) {
		return null;
	}

	@Override
	public void getDuration(DurationListener listener) {
	}

	@Override
	public void getPosition(PositionListener listener) {
	}

	@Override
	public void stop(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.STOP, listener);
	}

	@Override
	public void up(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.KEY_UP, listener);
	}

	@Override
	public void volumeDown(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.VOLUME_DOWN, listener);
	}

	public void volumeMute(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.MUTE, listener);
	}

	@Override
	public void getVolume(VolumeListener listener) {
	}

	@Override
	public ServiceSubscription<VolumeListener> subscribeVolume(
			VolumeListener listener) {
		return null;
	}

	@Override
	public void setVolume(float volume, ResponseListener<Object> listener) {
	}

	@Override
	public void volumeUp(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.VOLUME_UP, listener);
	}

	@Override
	public void getMute(MuteListener listener) {
	}

	@Override
	public void setMute(boolean mute, ResponseListener<Object> listener) {
	}

	@Override
	public void getProgramList(ProgramListListener listener) {
	}

	@Override
	public ServiceSubscription<ProgramListListener> subscribeProgramList(
			ProgramListListener listener) {
		return null;
	}

	@Override
	public void getProgramInfo(ProgramInfoListener listener) {
	}

	@Override
	public ServiceSubscription<ProgramInfoListener> subscribeProgramInfo(
			ProgramInfoListener listener) {
		return null;
	}

	/**
	 * Forces pairing to NONE after the superclass has applied the description, overriding whatever
	 * value super set.
	 */
	@Override
	public void setServiceDescription(ServiceDescription serviceDescription) {
		super.setServiceDescription(serviceDescription);

		pairingType = PairingType.NONE;
	}

	/**
	 * Always connectable; connect needs no pairing step or network call.
	 */
	@Override
	public boolean isConnectable() {
		return true;
	}

	@Override
	public ServiceSubscription<ChannelListener> subscribeCurrentChannel(ChannelListener listener) {
		return null;
	}

	@Override
	public void setChannel(ChannelInfo channelInfo, ResponseListener<Object> listener) {
	}

	@Override 
	public ServiceSubscription<MuteListener> subscribeMute(
			MuteListener listener) {
		return null;
	}

	@Override
	public void get3DEnabled(State3DModeListener listener) {
	}

	@Override
	public ServiceSubscription<State3DModeListener> subscribe3DEnabled(
			State3DModeListener listener) {
		return null;
	}

	@Override
	public void set3DEnabled(boolean enabled, ResponseListener<Object> listener) {
	}

    /**
     * Plain concatenation of three strings in order, used to place the key event between the fixed
     * SOAP prefix and suffix.
     */
    public static String combineStrings(String first, String second, String third) {
        return first + second + third;
    }

    // Maps the key to a Panasonic key event and posts it as an X_SendKey SOAP request; unmapped keys are ignored.
    public void sendKeyCode(UniversalKeyCode keyCode, ResponseListener<Object> listener) {
        // Stays null unless a case below matches; the null check after the switch depends on this.
        String keyEvent = null;

        switch (keyCode) {
        case POWER:
            keyEvent = PanasonicVirtualKeyCodes.POWER.getCode();
            break;
        case NUM_0:
            keyEvent = PanasonicVirtualKeyCodes.NUMBER_0.getCode();
            break;
        case NUM_1:
            keyEvent = PanasonicVirtualKeyCodes.NUMBER_1.getCode();
            break;
        case NUM_2:
            keyEvent = PanasonicVirtualKeyCodes.NUMBER_2.getCode();
            break;
        case NUM_3:
            keyEvent = PanasonicVirtualKeyCodes.NUMBER_3.getCode();
            break;
        case NUM_4:
            keyEvent = PanasonicVirtualKeyCodes.NUMBER_4.getCode();
            break;
        case NUM_5:
            keyEvent = PanasonicVirtualKeyCodes.NUMBER_5.getCode();
            break;
        case NUM_6:
            keyEvent = PanasonicVirtualKeyCodes.NUMBER_6.getCode();
            break;
        case NUM_7:
            keyEvent = PanasonicVirtualKeyCodes.NUMBER_7.getCode();
            break;
        case NUM_8:
            keyEvent = PanasonicVirtualKeyCodes.NUMBER_8.getCode();
            break;
        case NUM_9:
            keyEvent = PanasonicVirtualKeyCodes.NUMBER_9.getCode();
            break;
        case KEY_LEFT:
            keyEvent = PanasonicVirtualKeyCodes.KEY_LEFT.getCode();
            break;
        case KEY_RIGHT:
            keyEvent = PanasonicVirtualKeyCodes.KEY_RIGHT.getCode();
            break;
        case KEY_UP:
            keyEvent = PanasonicVirtualKeyCodes.KEY_UP.getCode();
            break;
        case KEY_DOWN:
            keyEvent = PanasonicVirtualKeyCodes.KEY_DOWN.getCode();
            break;
        case HOME:
            keyEvent = PanasonicVirtualKeyCodes.HOME.getCode();
            break;
        case BACK:
            keyEvent = PanasonicVirtualKeyCodes.BACK.getCode();
            break;
        // Both CONFIRM and ENTER fall through to the same Panasonic ENTER code.
        case CONFIRM:
        case ENTER:
            keyEvent = PanasonicVirtualKeyCodes.ENTER.getCode();
            break;
        case GUIDE:
            keyEvent = PanasonicVirtualKeyCodes.GUIDE.getCode();
            break;
        case EXIT:
            keyEvent = PanasonicVirtualKeyCodes.EXIT.getCode();
            break;
        case SOURCE:
            keyEvent = PanasonicVirtualKeyCodes.SOURCE.getCode();
            break;
        case THREED:
            keyEvent = PanasonicVirtualKeyCodes.THREED.getCode();
            break;
        case PLAY:
            keyEvent = PanasonicVirtualKeyCodes.PLAY.getCode();
            break;
        case PAUSE:
            keyEvent = PanasonicVirtualKeyCodes.PAUSE.getCode();
            break;
        case STOP:
            keyEvent = PanasonicVirtualKeyCodes.STOP.getCode();
            break;
        case FAST_FORWARD:
            keyEvent = PanasonicVirtualKeyCodes.FAST_FORWARD.getCode();
            break;
        case REWIND:
            keyEvent = PanasonicVirtualKeyCodes.REWIND.getCode();
            break;
        case SKIP_FORWARD:
            keyEvent = PanasonicVirtualKeyCodes.SKIP_FORWARD.getCode();
            break;
        case SKIP_BACKWARD:
            keyEvent = PanasonicVirtualKeyCodes.SKIP_BACKWARD.getCode();
            break;
        case RECORD:
            keyEvent = PanasonicVirtualKeyCodes.RECORD.getCode();
            break;
        case VOLUME_UP:
            keyEvent = PanasonicVirtualKeyCodes.VOLUME_UP.getCode();
            break;
        case VOLUME_DOWN:
            keyEvent = PanasonicVirtualKeyCodes.VOLUME_DOWN.getCode();
            break;
        case MUTE:
            keyEvent = PanasonicVirtualKeyCodes.MUTE.getCode();
            break;
        case CHANNEL_UP:
            keyEvent = PanasonicVirtualKeyCodes.CHANNEL_UP.getCode();
            break;
        case CHANNEL_DOWN:
            keyEvent = PanasonicVirtualKeyCodes.CHANNEL_DOWN.getCode();
            break;
        case BLUE:
            keyEvent = PanasonicVirtualKeyCodes.BLUE.getCode();
            break;
        case GREEN:
            keyEvent = PanasonicVirtualKeyCodes.GREEN.getCode();
            break;
        case RED:
            keyEvent = PanasonicVirtualKeyCodes.RED.getCode();
            break;
        case YELLOW:
            keyEvent = PanasonicVirtualKeyCodes.YELLOW.getCode();
            break;
        case HELP:
            keyEvent = PanasonicVirtualKeyCodes.HELP.getCode();
            break;
        case OPTIONS:
            keyEvent = PanasonicVirtualKeyCodes.OPTIONS.getCode();
            break;
        case INFO:
            keyEvent = PanasonicVirtualKeyCodes.INFO.getCode();
            break;
        case LASTVIEW:
            keyEvent = PanasonicVirtualKeyCodes.LASTVIEW.getCode();
            break;
        case MENU:
            keyEvent = PanasonicVirtualKeyCodes.MENU.getCode();
            break;
        case MY_APPS:
            keyEvent = PanasonicVirtualKeyCodes.MY_APPS.getCode();
            break;
        // Keys without a Panasonic mapping leave keyEvent null, so no request is built and the
        // listener is never called.
        default:
            break;
        }

        if (keyEvent != null) {
            // The key string is inserted between the X_KeyEvent tags unchanged; the envelope and
            // body namespace are fixed text.
            String payload = combineStrings("<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:X_SendKey xmlns:u=\"urn:panasonic-com:service:p00NetworkControl:1\"><X_KeyEvent>",
                    keyEvent,
                    "</X_KeyEvent></u:X_SendKey></s:Body></s:Envelope>");

            ServiceCommand command = new ServiceCommand(
                    this,
                    "http://" + getServiceDescription().getIpAddress()
                            + ":55000/nrc/control_0",
                    payload, listener);

            // The SOAPACTION value keeps its surrounding double quotes, and its #X_SendKey suffix
            // names the same action as the body element.
            command.setHeader("SOAPACTION",
                    "\"urn:panasonic-com:service:p00NetworkControl:1#X_SendKey\"");
            command.setHeader("Content-Type", "text/xml; charset=\"utf-8\"");
            // POST is required so that sendCommand attaches the payload and its Content-Length;
            // with any other method the body would be dropped.
            command.setHttpMethod("POST");
            // Hands the command off for sending; the listener given to this method is the one
            // stored on the command and notified with the HTTP outcome.
            command.send();
        }

    }

}
