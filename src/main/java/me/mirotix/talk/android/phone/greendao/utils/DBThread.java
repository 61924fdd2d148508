/*
 * Thread that DBQueue can order; compareTo ranks every pair as equal.
 */
package me.mirotix.talk.android.phone.greendao.utils;

public class DBThread extends Thread implements Comparable {

    @Override
    public int compareTo(Object another) {
        return 0;
    }
}
