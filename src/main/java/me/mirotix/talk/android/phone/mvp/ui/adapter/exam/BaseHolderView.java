/*
 * Declares an empty class with no fields, constructors of its own or methods.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.exam;

public class BaseHolderView {
}
