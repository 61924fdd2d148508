/*
 * Ties the class-work statistics view to the presenter base and adds no requests or behaviour of
 * its own.
 */
package me.mirotix.talk.android.phone.mvp.presenter.teacher;

import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.ClassWorkStatisticsContract;

public class ClassWorkStatisticsPresenter extends BaseMvpPresenter<ClassWorkStatisticsContract.IView>
        implements ClassWorkStatisticsContract.IPresenter{
}
