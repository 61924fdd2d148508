/*
 * Engine kinds that VoiceEngineUtils.start switches on, one case each.
 */
package me.mirotix.talk.android.phone.voiceengine;

public enum EngineType {
    TYPE_SK,

    TYPE_NULL,

    TYPE_DSY
}
