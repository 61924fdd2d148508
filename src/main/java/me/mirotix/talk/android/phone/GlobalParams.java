package me.mirotix.talk.android.phone;

/**
 * The older screens' name for the app-wide state: its fields are app.GlobalParams's own, so a
 * value set under either name is read under the other.
 */
public class GlobalParams extends me.mirotix.talk.android.phone.app.GlobalParams {
}
