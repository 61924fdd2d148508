/*
 * Shows the student micro-lesson home: a two-column grid of categories under a search header, plus
 * a button for choosing a grade. initView asks the presenter for the categories, and the reply
 * arrives in onClassifySuccess, which appends them to classifyList, the same list the grid adapter
 * holds; pull-to-refresh clears that list and asks again. The grade button, or an empty saved
 * grade at start, calls postWeikeGrade, and onGradeSuccess fills nameList and opens the grade
 * dialog. The chosen grade is stored through UserUtil, and both the search header and category
 * clicks read the stored grade id back to pass it to the next screen.
 */
package me.mirotix.talk.android.phone.mvp.ui.fragment.weike;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpFragment;
import me.mirotix.talk.android.phone.mvp.contract.StudentWeikeContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeiKeGradeBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeikeClassifyBean;
import me.mirotix.talk.android.phone.mvp.presenter.weike.StudentWeikePresenter;
import me.mirotix.talk.android.phone.mvp.ui.activity.weike.WeikeContentActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.weike.WeikeSearchActivity;
import me.mirotix.talk.android.phone.mvp.ui.adapter.weike.WeikeClassifyListAdapter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.weike.WeikeGradeAdapter;
import me.mirotix.talk.android.phone.utils.CustomGridLayoutManager;
import me.mirotix.talk.android.phone.utils.CustomLinearLayoutManager;
import me.mirotix.talk.android.phone.utils.UserUtil;
import me.mirotix.talk.android.phone.utils.mydialogfragment.BaseDialog;
import me.mirotix.talk.android.phone.utils.mydialogfragment.CommonDialog;
import me.mirotix.talk.android.phone.utils.mydialogfragment.ViewConvertListener;
import me.mirotix.talk.android.phone.utils.mydialogfragment.ViewHolder;

public class StudentWeiKeFragment extends BaseMvpFragment<StudentWeikeContract.IPresenter> implements StudentWeikeContract.IView {

    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.rcv_weike)
    RecyclerView mRcvWeike;
    @BindView(R.id.refres_weike)
    SmartRefreshLayout mRefresWeike;
    @BindView(R.id.btn_weike_grade)
    TextView btnWeikeGrade;

    /**
     * The adapter is built on this same list object, so the list is always cleared and filled in
     * place and then followed by notifyDataSetChanged; replacing it would leave the adapter
     * showing the old list.
     */
    private List<WeikeClassifyBean.DataBean> classifyList;
    private int page = 1;
    /**
     * Only pull-to-refresh sets this flag, so finishRefresh stops the refresh animation after a
     * load the user started and does nothing after the first load from initView.
     */
    private boolean isRef;
    private String type = "0";
    private WeikeClassifyListAdapter weikeClassifyListAdapter;
    /**
     * Both are inflated once in initRecHeadFoot: HeadView is the grid's search header, and
     * FootView is reused as the footer of every grade dialog that opens.
     */
    private View HeadView,FootView;
    /**
     * Backs the grade dialog's adapter and is refilled on each grade reply before the dialog
     * opens.
     */
    private List<WeiKeGradeBean.DataBean> nameList;
    private RecyclerView recgarde;
    private CustomLinearLayoutManager customLinearLayoutManager;

    private CustomGridLayoutManager mGridLayoutManager;

    @Override
    protected StudentWeikeContract.IPresenter createPresenter() {
        return new StudentWeikePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_weike;
    }

    @Override
    protected void initView(View view) {
        // initHead may already call postWeikeGrade when no grade name is stored, so the grade
        // dialog can open on the first visit.
        initHead();
        classifyList = new ArrayList<>();
        nameList = new ArrayList<>();
        mPresenter.postWeikeClassify();
        // The grid manager has to exist before initAdapter sets it on mRcvWeike.
        mGridLayoutManager = new CustomGridLayoutManager(getActivity(),2);
        mGridLayoutManager.setScrollEnabled(true);
        // Must run before initAdapter and the findViewById below, which both use HeadView; called
        // later, HeadView would still be null there.
        initRecHeadFoot();
        initAdapter();
        LinearLayout layoutSearch = HeadView.findViewById(R.id.layout_search);
        layoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The grade id is read on each click rather than at setup, so a grade picked in
                // the dialog afterwards is the one passed to search.
                String gradeId = UserUtil.getWeikeGradeId(getContext());
                Intent intent = new Intent(getContext(), WeikeSearchActivity.class);
                intent.putExtra("grade_id",gradeId);
                getActivity().startActivity(intent);
            }
        });
        mRefresWeike.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRef = true;
                // A refresh reloads from the start: the shown list is emptied at once so the new
                // reply is not appended after the old categories.
                page = 1;
                if(classifyList != null || classifyList.size() != 0){
                    classifyList.clear();
                    weikeClassifyListAdapter.notifyDataSetChanged();
                }
                mPresenter.postWeikeClassify();
                hideMyprogressDialog();
                // Clears any no-more-data state on the refresh layout so loading can work again
                // after the refresh.
                mRefresWeike.setNoMoreData(false);

            }
        });
    }

    /**
     * Bound to the grade button; the dialog itself opens only when the grade reply reaches
     * onGradeSuccess.
     */
    @OnClick(R.id.btn_weike_grade)
    public void onViewClicked() {
        mPresenter.postWeikeGrade();
    }

    private void initRecHeadFoot(){
        HeadView = View.inflate(getActivity(),R.layout.item_weike_home_search,null);
        FootView = View.inflate(getActivity(),R.layout.item_weike_home_grade_food,null);
    }

    private void initHead() {
        mTextTitle.setText("微课");
        mTextTitle.setVisibility(View.VISIBLE);
        String gradeName = UserUtil.getWeikeGradeName(getContext());
        // An empty stored name means no grade has been chosen yet, so the button gets the prompt
        // text and the grade list is requested, which ends in the selection dialog.
        if(!gradeName.equals("")){
            btnWeikeGrade.setText(gradeName);
        }else {
            btnWeikeGrade.setText("选择年级");
            mPresenter.postWeikeGrade();
        }

    }

    /**
     * 选择年级页面
     *
     */
    private void showSelectiveGradeDialog() {

        // Builds the grade dialog over nameList, with FootView appended as an extra all-grades
        // choice. Each way out of the dialog (the footer, the close text and a grade row) first
        // removes FootView from this adapter. The same view is added to a new adapter each time
        // the dialog opens, and a view that still has a parent cannot be added to another.
        CommonDialog.newInstance()
                .setLayoutId(R.layout.popup_weike_selectivegrade)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseDialog dialog) {

                        final WeikeGradeAdapter weikeGradeAdapter = new WeikeGradeAdapter(R.layout.item_popup_weikegrade,nameList);
                        customLinearLayoutManager = new CustomLinearLayoutManager(getActivity());
                        customLinearLayoutManager.setScrollEnabled(true);
                        recgarde = holder.getView(R.id.rec_popup_weike_home);
                        TextView selectgraden = holder.getView(R.id.tv_selectgraden);
                        LinearLayout linearLayout = FootView.findViewById(R.id.layout_weike_home_gradefood);

                        LinearLayout layout_item_weike_gradenfoot= FootView.findViewById(R.id.layout_item_weike_gradenfoot);
                        TextView tv_item_gradefoot= FootView.findViewById(R.id.tv_item_gradefoot);
                        // The footer is drawn as selected when the stored name equals the same
                        // literal that the footer's click saves below; any other stored name draws
                        // it unselected.
                        String weikeGradeName = UserUtil.getWeikeGradeName(getContext());
                        if(weikeGradeName.equals("所有年级")){
                            layout_item_weike_gradenfoot.setBackground(getResources().getDrawable(R.drawable.dialog_background_1));
                            tv_item_gradefoot.setTextColor(getResources().getColor(R.color.white));
                        }else {
                            layout_item_weike_gradenfoot.setBackground(getResources().getDrawable(R.drawable.button_selector7));
                            tv_item_gradefoot.setTextColor(getResources().getColor(R.color.black));
                        }
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                weikeGradeAdapter.removeFooterView(FootView);
                                dialog.dismiss();
                                // Saves the fixed label together with an empty id, and later
                                // grade_id extras carry that id as it is.
                                UserUtil.saveWeikeGrade(getContext(),"所有年级","");
                                btnWeikeGrade.setText("所有年级");
                            }
                        });
                        selectgraden.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                weikeGradeAdapter.removeFooterView(FootView);
                                dialog.dismiss();
                            }
                        });
                        weikeGradeAdapter.setIGradenSelect(new WeikeGradeAdapter.IGradenSelect() {
                            @Override
                            public void onClick(String id,String name) {
                                weikeGradeAdapter.removeFooterView(FootView);
                                // Name and id are stored together, so the button text, the footer
                                // highlight check and the grade_id extras agree on the next read.
                                UserUtil.saveWeikeGrade(getContext(),name,id);
                                btnWeikeGrade.setText(name);
                                dialog.dismiss();
                            }
                        });
                        // Added on every dialog show, and paired with the removals in the click
                        // handlers above.
                        weikeGradeAdapter.addFooterView(FootView);
                        recgarde.setLayoutManager(customLinearLayoutManager);
                        recgarde.setAdapter(weikeGradeAdapter);
                    }
                })
                .setOutCancel(false)
                .setMargin(20)
                .show(getFragmentManager());

    }

    @Override
    public void onClassifySuccess(WeikeClassifyBean weikeClassifyBean) {
        // A refresh is finished first, so it also ends on a reply that adds nothing. Only status 1
        // is accepted. On any other status, or on null or empty data, it returns before appending.
        finishRefresh();
        if(weikeClassifyBean.getStatus() != 1)return;
        if(weikeClassifyBean.getData() == null || weikeClassifyBean.getData().size() <=0 ) return;
        // Appends rather than replaces; only the refresh path empties classifyList first, so any
        // reply that comes without that clear adds to the categories already shown.
        classifyList.addAll(weikeClassifyBean.getData());
        weikeClassifyListAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefresh() {
        // The flag is reset here so a later reply that was not started by a refresh does not end a
        // refresh again.
        if(isRef){
            isRef = false;
            mRefresWeike.finishRefresh();
        }
    }

    @Override
    public void onGradeSuccess(WeiKeGradeBean weiKeGradeBean) {
        // Old grades are dropped so repeated clicks on the grade button do not stack duplicate
        // rows in the next dialog.
        if(nameList != null || nameList.size() > 0 ){
            nameList.clear();
        }
        nameList.addAll(weiKeGradeBean.getData());
        // The dialog reads nameList when it builds its adapter, so it is shown only after the list
        // holds the new grades.
        showSelectiveGradeDialog();
    }

    private void initAdapter() {
        weikeClassifyListAdapter = new WeikeClassifyListAdapter(R.layout.item_weike,classifyList);
        weikeClassifyListAdapter.addHeaderView(HeadView);
        weikeClassifyListAdapter.openLoadAnimation(2);
        weikeClassifyListAdapter.isFirstOnly(false);
        weikeClassifyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each click reads the category and the stored grade id at that moment and opens
                // the content screen for them, starting at page 1 with 20 items per page.
                String category_id = classifyList.get(position).getId();
                String gradeId = UserUtil.getWeikeGradeId(getContext());
                String category_name = classifyList.get(position).getName();
                Intent intent = new Intent(getContext(), WeikeContentActivity.class);
                intent.putExtra("grade_id",gradeId);
                intent.putExtra("grade_name",category_name);
                intent.putExtra("category_id",category_id);
                intent.putExtra("page",1);
                intent.putExtra("size",20);
                getActivity().startActivity(intent);
            }
        });

        // Two columns, set up in initView; the search header is one more item of this grid.
        mRcvWeike.setLayoutManager(mGridLayoutManager);
        mRcvWeike.setAdapter(weikeClassifyListAdapter);
    }
}
