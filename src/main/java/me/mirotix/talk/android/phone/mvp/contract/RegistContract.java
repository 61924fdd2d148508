/*
 * Contract for the first registration step, built from chained lists: areas with no argument,
 * schools by a code, grades by school id, and classes by school id and grade code. Each list
 * reaches the view as its whole reply bean.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.AreaBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ClassesBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.GradeBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.SchoolBean;

public interface RegistContract {
    interface IView extends IBaseView {
        void areafinshed(AreaBean bean);

        void registschoollist(SchoolBean bean);

        void registgradelist(GradeBean bean);

        void registClasslist(ClassesBean bean);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void arealist();

        /**
         * The name registschoollist is used both for this request and for the view's reply method,
         * with different parameter types.
         */
        void registschoollist(String code);

        void registgradelist(String schoolid);

        void registclasslist(String schoolid, String gradecode);
    }
}
