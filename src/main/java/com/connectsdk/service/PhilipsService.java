/*
 * Drives a TV over HTTP by turning remote-control actions into key names sent as JSON to the
 * device's input endpoint on port 1925. The key, media, power, volume and TV methods nearly all
 * pass through sendKeyCode(UniversalKeyCode, ...). That method looks up a virtual key code, wraps
 * it in a ServiceCommand and sends it. sendCommand runs a command's HTTP request on a background
 * thread and posts the result or an error to the command's listener. Connecting only changes local
 * state, with no network traffic, and isConnected reads that state. Actions with no mapping do
 * nothing, return null subscriptions or post a not-supported error.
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
import com.connectsdk.service.config.PhilipsServiceConfig;
import com.connectsdk.service.config.ServiceConfig;
import com.connectsdk.service.config.ServiceDescription;
import com.connectsdk.service.philips.PhilipsVirtualKeyCodes;

import java.io.IOException;
import java.net.URI;

import org.json.JSONObject;

public class PhilipsService extends DeviceService implements TVControl, MediaControl, KeyControl, PowerControl, VolumeControl {
	/**
	 * Identifier passed to the discovery filter along with the DNS-SD service type.
	 */
	public static final String ID = "Philips";

	/**
	 * INITIAL means not connected. Only connect moves it to PAIRED, and disconnect,
	 * setServiceDescription and cancelPairing all move it back to INITIAL.
	 */
	private State state = State.INITIAL;

	public enum State {
		INITIAL,
		PAIRED
	}

	public static DiscoveryFilter discoveryFilter() {
		// Matches devices that advertise this DNS-SD service type under the Philips ID.
		return new DiscoveryFilter(ID, "_philipstv_rpc._tcp.local.");
	}

	public PhilipsService(ServiceDescription serviceDescription, ServiceConfig serviceConfig) {
		super(serviceDescription, serviceConfig);
	}

	public PhilipsService(ServiceConfig serviceConfig) {
		super(serviceConfig);
	}

	@Override
	public boolean isConnectable() {
		// Always true, so callers may call connect without any probe of the device.
		return true;
	}

	@Override
	public void connect() {
		// Runs only from INITIAL, so a second connect while PAIRED does nothing and reports
		// nothing again.
		if (state == State.INITIAL) {
			connected = true;
			state = State.PAIRED;

			// A generic config is replaced by a PhilipsServiceConfig with the same service UUID.
			// The old listener is read before the field is overwritten so it can be attached to
			// the new config.
			if (! (this.serviceConfig instanceof PhilipsServiceConfig)) {
				ServiceConfig.ServiceConfigListener listener = this.serviceConfig.getListener() ;
				final PhilipsServiceConfig config = new PhilipsServiceConfig(this.serviceConfig.getServiceUUID());
				this.serviceConfig = config;
				this.serviceConfig.setListener(listener);
			}
			// Reported after the config swap, so whoever handles the connection already sees the
			// Philips config.
			reportConnected(true);
		}

	}

	@Override
	public void disconnect() {
		// Only a PAIRED service notifies on disconnect, so calling this twice delivers one
		// onDisconnect.
		if (state != State.INITIAL) {
			state = State.INITIAL;

			// The callback is posted to the UI thread, with a null error to show a normal
			// disconnect.
			Util.runOnUI(new Runnable() {
				@Override
				public void run() {
					// Checked inside the runnable because it runs later and the listener field is
					// read at that time.
					if (listener != null)
						listener.onDisconnect(PhilipsService.this, null);
				}
			});
		}
	}

	@Override
	public boolean isConnected() {
		return state != State.INITIAL;
	}

	@Override
	public void setServiceDescription(ServiceDescription serviceDescription) {
		super.setServiceDescription(serviceDescription);

		// A new description resets pairing and state, so the next connect repeats the config swap
		// and reportConnected.
		pairingType = PairingType.NONE;
		state = State.INITIAL;
	}

	@Override
	public void cancelPairing() {
		state = State.INITIAL;
	}

	/******************/
	/* KEYCONTROL     */
	/******************/

	@Override
	public CapabilityPriorityLevel getKeyControlCapabilityLevel() {
		// Key control reports HIGH priority, as do media, power, volume and TV control below.
		return CapabilityPriorityLevel.HIGH;
	}

	@Override
	public KeyControl getKeyControl() {
		return this;
	}

	@Override
	public void up(ResponseListener<Object> listener) {
		// Each navigation method passes a UniversalKeyCode, so Java picks the mapping overload
		// rather than the empty KeyCode one.
		sendKeyCode(UniversalKeyCode.KEY_UP, listener);
	}

	@Override
	public void down(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.KEY_DOWN, listener);
	}

	@Override
	public void left(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.KEY_LEFT, listener);
	}

	@Override
	public void right(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.KEY_RIGHT, listener);
	}

	@Override
	public void ok(ResponseListener<Object> listener) {
		// OK is sent as the CONFIRM key.
		sendKeyCode(UniversalKeyCode.CONFIRM, listener);
	}

	@Override
	public void back(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.BACK, listener);
	}

	@Override
	public void home(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.HOME, listener);
	}


	/**
	 * Empty: nothing is sent for a plain KeyCode and the listener is never called.
	 */
	@Override
	public void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener) {
		// not supported
	}

	@Override
	public void sendUniversalKeyCode(UniversalKeyCode uniKeyCode, ResponseListener<Object> listener) {
		// The UniversalKeyCode argument type picks the mapping overload below.
		sendKeyCode(uniKeyCode, listener);
	}

	/**
	 * Maps each supported UniversalKeyCode to a Philips key string and posts {"key": code} to the
	 * device. For example, PLAY becomes PhilipsVirtualKeyCodes.PLAY.getCode() in the body. Any
	 * constant without a case leaves keyCode null.
	 */
	public void sendKeyCode(UniversalKeyCode universalKeyCode, ResponseListener<Object> listener) {
		String keyCode = null;
		// Switching on a null universalKeyCode throws a NullPointerException before any mapping
		// happens.
		switch (universalKeyCode) {
			case BACK:
				keyCode = PhilipsVirtualKeyCodes.BACK.getCode();
				break;
			case HOME:
				keyCode = PhilipsVirtualKeyCodes.HOME.getCode();
				break;
			case CHANNEL_DOWN:
				keyCode = PhilipsVirtualKeyCodes.CHANNEL_DOWN.getCode();
				break;
			case CHANNEL_UP:
				keyCode = PhilipsVirtualKeyCodes.CHANNEL_UP.getCode();
				break;
			case VOLUME_DOWN:
				keyCode = PhilipsVirtualKeyCodes.VOLUME_DOWN.getCode();
				break;
			case VOLUME_UP:
				keyCode = PhilipsVirtualKeyCodes.VOLUME_UP.getCode();
				break;
			case FAST_FORWARD:
				keyCode = PhilipsVirtualKeyCodes.FAST_FORWARD.getCode();
				break;
			case REWIND:
				keyCode = PhilipsVirtualKeyCodes.REWIND.getCode();
				break;
			case MUTE:
				keyCode = PhilipsVirtualKeyCodes.MUTE.getCode();
				break;
			case PLAY:
				keyCode = PhilipsVirtualKeyCodes.PLAY.getCode();
				break;
			case STOP:
				keyCode = PhilipsVirtualKeyCodes.STOP.getCode();
				break;
			case INFO:
				keyCode = PhilipsVirtualKeyCodes.INFO.getCode();
				break;
			case GUIDE:
				keyCode = PhilipsVirtualKeyCodes.GUIDE.getCode();
				break;
			case MENU:
				keyCode = PhilipsVirtualKeyCodes.MENU.getCode();
				break;
			case KEY_DOWN:
				keyCode = PhilipsVirtualKeyCodes.KEY_DOWN.getCode();
				break;
			case KEY_LEFT:
				keyCode = PhilipsVirtualKeyCodes.KEY_LEFT.getCode();
				break;
			case KEY_RIGHT:
				keyCode = PhilipsVirtualKeyCodes.KEY_RIGHT.getCode();
				break;
			case KEY_UP:
				keyCode = PhilipsVirtualKeyCodes.KEY_UP.getCode();
				break;
			case NUM_0:
				keyCode = PhilipsVirtualKeyCodes.NUMBER_0.getCode();
				break;
			case NUM_1:
				keyCode = PhilipsVirtualKeyCodes.NUMBER_1.getCode();
				break;
			case NUM_2:
				keyCode = PhilipsVirtualKeyCodes.NUMBER_2.getCode();
				break;
			case NUM_3:
				keyCode = PhilipsVirtualKeyCodes.NUMBER_3.getCode();
				break;
			case NUM_4:
				keyCode = PhilipsVirtualKeyCodes.NUMBER_4.getCode();
				break;
			case NUM_5:
				keyCode = PhilipsVirtualKeyCodes.NUMBER_5.getCode();
				break;
			case NUM_6:
				keyCode = PhilipsVirtualKeyCodes.NUMBER_6.getCode();
				break;
			case NUM_7:
				keyCode = PhilipsVirtualKeyCodes.NUMBER_7.getCode();
				break;
			case NUM_8:
				keyCode = PhilipsVirtualKeyCodes.NUMBER_8.getCode();
				break;
			case NUM_9:
				keyCode = PhilipsVirtualKeyCodes.NUMBER_9.getCode();
				break;
			case ADJUST:
				keyCode = PhilipsVirtualKeyCodes.ADJUST.getCode();
				break;
			case AMBILIGHTONOFF:
				keyCode = PhilipsVirtualKeyCodes.AMBILIGHTONOFF.getCode();
				break;
			case BLUE:
				keyCode = PhilipsVirtualKeyCodes.BLUE.getCode();
				break;
			case GREEN:
				keyCode = PhilipsVirtualKeyCodes.GREEN.getCode();
				break;
			case RED:
				keyCode = PhilipsVirtualKeyCodes.RED.getCode();
				break;
			case YELLOW:
				keyCode = PhilipsVirtualKeyCodes.YELLOW.getCode();
				break;
			case EXIT:
				keyCode = PhilipsVirtualKeyCodes.EXIT.getCode();
				break;
			case CONFIRM:
				keyCode = PhilipsVirtualKeyCodes.CONFIRM.getCode();
				break;
			case DOT:
				keyCode = PhilipsVirtualKeyCodes.DOT.getCode();
				break;
			case TELE_TEXT:
				keyCode = PhilipsVirtualKeyCodes.TELE_TEXT.getCode();
				break;
			case CH_LIST:
				keyCode = PhilipsVirtualKeyCodes.CH_LIST.getCode();
				break;
			case SUBTITLE:
				keyCode = PhilipsVirtualKeyCodes.SUBTITLE.getCode();
				break;
			case OPTIONS:
				keyCode = PhilipsVirtualKeyCodes.OPTIONS.getCode();
				break;
			case ONLINE:
				keyCode = PhilipsVirtualKeyCodes.ONLINE.getCode();
				break;
			case VIEWMODE:
				keyCode = PhilipsVirtualKeyCodes.VIEWMODE.getCode();
				break;
			case WATCHTV:
				keyCode = PhilipsVirtualKeyCodes.WATCHTV.getCode();
				break;
			case SOURCE:
				keyCode = PhilipsVirtualKeyCodes.SOURCE.getCode();
				break;
			case SEARCH:
				keyCode = PhilipsVirtualKeyCodes.SEARCH.getCode();
				break;
			case PAUSE:
				keyCode = PhilipsVirtualKeyCodes.PAUSE.getCode();
				break;
			case RECORD:
				keyCode = PhilipsVirtualKeyCodes.RECORD.getCode();
				break;
			case POWER:
				keyCode = PhilipsVirtualKeyCodes.POWER.getCode();
				break;
			case SKIP_FORWARD:
				keyCode = PhilipsVirtualKeyCodes.SKIP_FORWARD.getCode();
				break;
			case SKIP_BACKWARD:
				keyCode = PhilipsVirtualKeyCodes.SKIP_BACKWARD.getCode();
				break;
		}
		// An unmapped key ends the call here with no request, and the listener is never told.
		if (keyCode == null)
			return;
		JSONObject params = new JSONObject();
		try {
			params.put("key", keyCode);
			String paramsString = params.toString();
			ServiceCommand<?> command = new ServiceCommand<ResponseListener<Object>>(this, "http://" + getServiceDescription().getIpAddress() + ":1925/1/input/key", paramsString, listener);
			// Any exception while building the JSON or sending the command is caught and ignored,
			// and the listener gets no callback.
			command.send();
		} catch (Exception ex) {
		}
	}

	/******************/
	/* MEDIACONTROL   */
	/******************/

	@Override
	public CapabilityPriorityLevel getMediaControlCapabilityLevel() {
		return CapabilityPriorityLevel.HIGH;
	}

	@Override
	public MediaControl getMediaControl() {
		return this;
	}

	@Override
	public void play(ResponseListener<Object> listener) {
		// Media transport actions reuse the key path and send the matching remote key.
		sendKeyCode(UniversalKeyCode.PLAY, listener);
	}

	@Override
	public void pause(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.PAUSE, listener);
	}

	@Override
	public void stop(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.STOP, listener);
	}

	@Override
	public void rewind(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.REWIND, listener);
	}

	@Override
	public void fastForward(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.FAST_FORWARD, listener);
	}

	@Override
	public void seek(long position, ResponseListener<Object> listener) {
		// Seek has no key equivalent, so it reports not-supported through the listener.
		Util.postError(listener, ServiceCommandError.notSupported());
	}

	/**
	 * Empty: position, duration and play state are not queried, and these listeners are never
	 * called.
	 */
	@Override
	public void getPosition(PositionListener listener) {

	}

	@Override
	public void getDuration(DurationListener listener) {

	}

	@Override
	public void getPlayState(PlayStateListener listener) {

	}

	@Override
	public ServiceSubscription<PlayStateListener> subscribePlayState(PlayStateListener listener) {
		// No subscription is available, so callers get null, as with the other subscribe methods
		// here.
		return null;
	}

	/******************/
	/* POWER CONTROL  */
	/******************/

	@Override
	public CapabilityPriorityLevel getPowerControlCapabilityLevel() {
		return CapabilityPriorityLevel.HIGH;
	}

	@Override
	public PowerControl getPowerControl() {
		return this;
	}

	@Override
	public void powerOff(ResponseListener<Object> listener) {
		// Power off sends the POWER key.
		sendKeyCode(UniversalKeyCode.POWER, listener);
	}

	@Override
	public void powerOn(ResponseListener<Object> listener) {
		// Power on is not attempted and reports not-supported.
		Util.postError(listener, ServiceCommandError.notSupported());
	}

	@Override
	public void sendCommand(final ServiceCommand<?> serviceCommand) {
		// The request runs on a background thread, and results are posted through Util, never
		// returned.
		Util.runInBackground(new Runnable() {
			@Override
			public void run() {
				ServiceCommand command = serviceCommand;
				// The payload is cast to String, which fits the JSON text that sendKeyCode
				// supplies.
				String body = (String) command.getPayload();

				try {
					// The target string must be a valid URI. URI.create throws
					// IllegalArgumentException otherwise, and the IOException handler below does
					// not catch that.
					HttpConnection connection = HttpConnection.newInstance(URI.create(command.getTarget()));

					// Method names are compared without regard to case. A method other than these
					// four leaves the connection's own default in place.
					if (command.getHttpMethod().equalsIgnoreCase("POST")) {
						if (body != null) {
							// The body and its Content-Length header are set only for POST with a
							// non-null body.
							connection.setHeader("Content-Length", String.valueOf(body.length()));
							connection.setPayload(body);
						}

						connection.setMethod(HttpConnection.Method.POST);
					} else if (command.getHttpMethod().equalsIgnoreCase("DELETE")) {
						connection.setMethod(HttpConnection.Method.DELETE);
					} else if (command.getHttpMethod().equalsIgnoreCase("GET")) {
						connection.setMethod(HttpConnection.Method.GET);
					} else if (command.getHttpMethod().equalsIgnoreCase("PUT")) {
						connection.setMethod(HttpConnection.Method.PUT);
					}

					connection.execute();

					int code = connection.getResponseCode();
					// Only 200 counts as success, and its response text goes to the listener. Any
					// other code, such as 404, is converted by ServiceCommandError.getError.
					if (code == 200)
						Util.postSuccess(command.getResponseListener(), connection.getResponseString());
					else {
						ServiceCommandError err = ServiceCommandError.getError(code);
						Util.postError(command.getResponseListener(), err);
					}
				} catch (IOException e) {
					e.printStackTrace();
					// I/O failures are reported with code 0 and the exception message.
					Util.postError(command.getResponseListener(), new ServiceCommandError(0, e.getMessage(), null));
				}
			}
		});
	}

	/**********************/
	/* VOLUME CONTROL     */
	/**********************/

	@Override
	public CapabilityPriorityLevel getVolumeControlCapabilityLevel() {
		// Volume control reports HIGH priority, but only the step and mute keys do anything.
		return CapabilityPriorityLevel.HIGH;
	}

	@Override
	public VolumeControl getVolumeControl() {
		return this;
	}

	@Override
	public void volumeUp(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.VOLUME_UP, listener);
	}

	/**
	 * Not an interface method, so it can only be reached through a PhilipsService reference. It
	 * toggles by sending MUTE, with no set-mute state.
	 */
	public void volumeMute(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.MUTE, listener);
	}

	@Override
	public void volumeDown(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.VOLUME_DOWN, listener);
	}

	/**
	 * Empty: no absolute volume or mute state is sent or read, so these listeners never get a
	 * callback.
	 */
	@Override
	public void setVolume(float volume, ResponseListener<Object> listener) {
		// not supported
	}

	@Override
	public void getVolume(VolumeListener listener) {
		// not supported
	}

	@Override
	public void setMute(boolean isMute, ResponseListener<Object> listener) {
		// not supported
	}

	@Override
	public void getMute(MuteListener listener) {
		// not supported

	}

	/**
	 * Volume and mute changes cannot be subscribed to, so both methods return null.
	 */
	@Override
	public ServiceSubscription<VolumeListener> subscribeVolume(VolumeListener listener) {
		return null;
	}

	@Override
	public ServiceSubscription<MuteListener> subscribeMute(MuteListener listener) {
		return null;
	}

	/******************/
	/* TVCONTROL      */
	/******************/

	@Override
	public TVControl getTVControl() {
		return this;
	}

	@Override
	public CapabilityPriorityLevel getTVControlCapabilityLevel() {
		return CapabilityPriorityLevel.HIGH;
	}

	@Override
	public void channelUp(ResponseListener<Object> listener) {
		// Channel stepping is done with remote keys. There is no direct tuning.
		sendKeyCode(UniversalKeyCode.CHANNEL_UP, listener);
	}

	/**
	 * Empty, like setChannel and getCurrentChannel: the listener is never called.
	 */
	@Override
	public void getChannelList(ChannelListListener listener) {
		// not supported
	}

	@Override
	public void setChannel(ChannelInfo channelInfo, ResponseListener<Object> listener) {
		// not supported
	}

	@Override
	public void channelDown(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.CHANNEL_DOWN, listener);
	}

	@Override
	public void getCurrentChannel(ChannelListener listener) {
		// not supported
	}

	@Override
	public void getProgramInfo(ProgramInfoListener listener) {
		// Program info and program list report not-supported instead of staying silent.
		Util.postError(listener, ServiceCommandError.notSupported());
	}

	@Override
	public void getProgramList(ProgramListListener listener) {
		Util.postError(listener, ServiceCommandError.notSupported());
	}

	@Override
	public ServiceSubscription<TVControl.ChannelListener> subscribeCurrentChannel(ChannelListener listener) {
		// None of the TV subscriptions are available, so each returns null.
		return null;
	}

	@Override
	public ServiceSubscription<ProgramInfoListener> subscribeProgramInfo(ProgramInfoListener listener) {
		return null;
	}

	@Override
	public ServiceSubscription<ProgramListListener> subscribeProgramList(ProgramListListener listener) {
		return null;
	}

	/**
	 * Not an interface method. It sends the INFO key.
	 */
	public void info(ResponseListener<Object> listener) {
		sendKeyCode(UniversalKeyCode.INFO, listener);
	}

	/******************/
	/* TV3D           */
	/******************/

	@Override
	public void set3DEnabled(boolean enabled, ResponseListener<Object> listener) {
		// 3D mode is not handled, and both the setter and the getter report not-supported.
		Util.postError(listener, ServiceCommandError.notSupported());
	}

	@Override
	public void get3DEnabled(State3DModeListener listener) {
		Util.postError(listener, ServiceCommandError.notSupported());
	}

	@Override
	public ServiceSubscription<State3DModeListener> subscribe3DEnabled(State3DModeListener listener) {
		return null;
	}

	/******************/
	/* CAPABILITIES   */
	/******************/

	@Override
	public CapabilityPriorityLevel getPriorityLevel(Class<? extends CapabilityMethods> clazz) {
		// Matching uses exact Class equality, so only these five capability interfaces get a
		// level. For example, VolumeControl.class returns HIGH, and any other class falls through
		// to NOT_SUPPORTED.
		if (clazz.equals(PowerControl.class)) {
			return getPowerControlCapabilityLevel();
		} else if (clazz.equals(KeyControl.class)) {
			return getKeyControlCapabilityLevel();
		} else if (clazz.equals(MediaControl.class)) {
			return getMediaControlCapabilityLevel();
		} else if (clazz.equals(TVControl.class)) {
			return getTVControlCapabilityLevel();
		} else if (clazz.equals(VolumeControl.class)) {
			return getVolumeControlCapabilityLevel();
		} else {
			return CapabilityPriorityLevel.NOT_SUPPORTED;
		}
	}
}
