package me.mirotix.talk.android.phone.activity;

import butterknife.ButterKnife;

/**
 * Binder of the older screens' base: the base binds no view of its own; each screen's
 * X$$ViewBinder calls it first and then binds its own fields.
 */
public class BaseAppCompatActivity$$ViewBinder<T extends BaseAppCompatActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
    }

    @Override
    public void unbind(T target) {
    }
}
