/*
 * Contract for joining a class. Grade lists are asked by school id, and class lists by school id
 * and grade code. Both lists arrive as whole reply beans, and the join reply as a plain BaseBean.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ClassesBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.GradeBean;

public interface JoinClassContract {
    interface IView extends IBaseView {
        void gradelist(GradeBean bean);

        void classlist(ClassesBean bean);

        void joinClass(BaseBean bean);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getGradeList(String schoolid);

        void getClasslist(String schoolid, String gradecode);

        /**
         * Joining takes both the class id and the user id as strings.
         */
        void joinclass(String class_id, String user_id);
    }
}
