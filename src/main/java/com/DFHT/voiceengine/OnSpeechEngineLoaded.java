package com.DFHT.voiceengine;

/**
 * The older framework's name for the engine-loaded callback: the same as the app's
 * voiceengine.OnSpeechEngineLoaded, so a screen implementing it can be passed wherever that one
 * is taken.
 */
public interface OnSpeechEngineLoaded extends me.mirotix.talk.android.phone.voiceengine.OnSpeechEngineLoaded {
}
