/*
 * Empty class with no fields or methods.
 */
package me.mirotix.talk.android.phone.manager;

public class MyDownloadManager {

}
