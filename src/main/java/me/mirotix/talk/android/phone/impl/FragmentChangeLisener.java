/*
 * Single callback that receives an int fragment position on a check change.
 */
package me.mirotix.talk.android.phone.impl;

public interface FragmentChangeLisener {
    public void onCheckChanged(int fragmentPos);
}
