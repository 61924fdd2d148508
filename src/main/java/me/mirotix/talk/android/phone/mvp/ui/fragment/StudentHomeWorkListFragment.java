/*
 * Shows a student's homework list and routes each row to the matching catalog screen. A cid must
 * be supplied through setCid before any list is requested, and pull-to-refresh repeats the same
 * request. Results arrive in onSuccessHomeWork, which refills the shared workList in place. The
 * adapter holds a reference to that same list, so notifyDataSetChanged is enough to redraw it. A
 * tap picks ExamCatalogActivity or TaskCatalogActivity from the list type, type_code, evaluated
 * and status fields. Only TaskCatalogActivity is started for a result (request code 181), and an
 * "ischange" reply of "changed" reloads the list.
 */
package me.mirotix.talk.android.phone.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpLazyFragment;
import me.mirotix.talk.android.phone.mvp.contract.StudentHomeWorkListCantract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeWorkBean;
import me.mirotix.talk.android.phone.mvp.presenter.task.StudentHomeWorkListPresenter;
import me.mirotix.talk.android.phone.mvp.ui.activity.ExamCatalogActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.task.TaskCatalogActivity;
import me.mirotix.talk.android.phone.mvp.ui.adapter.workbarAdapter.StudentHomeWorkListAdapter;
import me.mirotix.talk.android.phone.utils.CustomLinearLayoutManager;

/**
 * 作业列表
 */
public class StudentHomeWorkListFragment extends BaseMvpLazyFragment<StudentHomeWorkListCantract.IPresenter> implements StudentHomeWorkListCantract.IView {
	@BindView(R.id.rec_student_homeworklist)
	RecyclerView recStudentHomeworklist;
	@BindView(R.id.refres_frgment_studenthomeworklist)
	SmartRefreshLayout refresFrgmentStudenthomeworklist;
	private CustomLinearLayoutManager customLinearLayoutManager;
	private StudentHomeWorkListAdapter homeWorkListAdapter;

	/**
	 * Rows shown by the adapter; it must be mutated in place (clear/addAll) because the adapter
	 * was built with this exact reference, and reassigning it would leave the adapter drawing a
	 * stale list.
	 */
	private List<HomeWorkBean.DataBean.ListBean> workList;


	/**
	 * Sent as the page argument; the shown code only ever sets it to 1.
	 */
	private int page = 1;
	/**
	 * Sent as the third argument of postHomeWorkList on every request and never changed here.
	 */
	private int pageindex = 1000;
	/**
	 * List type taken from the "type" argument; 1 selects the first routing branch in the click
	 * handler, and any other value selects the overdue-aware branch.
	 */
	private int homeWorktype;
	/**
	 * Set by pull-to-refresh so onSuccessHomeWork knows to end the refresh animation; nothing
	 * shown sets it back to false.
	 */
	private boolean isRef = false;
	/**
	 * Stays null until setCid is called, and initData skips the request while it is null.
	 */
	private String cid = null;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_student_home_work_list;
	}

	@Override
	protected StudentHomeWorkListCantract.IPresenter createPresenter() {
		return new StudentHomeWorkListPresenter();
	}

	/**
	 * Stores the list type in the arguments bundle so it survives fragment re-creation; initView
	 * reads it back under the same "type" key.
	 */
	public static StudentHomeWorkListFragment newInstance(int type) {
		StudentHomeWorkListFragment studentHomeWorkListFragment = new StudentHomeWorkListFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		studentHomeWorkListFragment.setArguments(bundle);
		return studentHomeWorkListFragment;
	}

	@Override
	protected void initView(View view) {
		// Must be created before initAdapter, which hands this reference to the adapter.
		workList = new ArrayList<>();
		homeWorktype = getArguments().getInt("type");
		initAdapter();
		refresFrgmentStudenthomeworklist.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				isRef = true;
				page = 1;
				// The list is emptied and redrawn before the request, so old rows vanish at once
				// rather than after the response.
				if (workList != null) {
					workList.clear();
					homeWorkListAdapter.notifyDataSetChanged();
				}
				mPresenter.postHomeWorkList(homeWorktype + "", page + "", pageindex + "", cid);
				hideMyprogressDialog();
			}
		});
	}

	private void initAdapter() {
		customLinearLayoutManager = new CustomLinearLayoutManager(getContext());
		customLinearLayoutManager.setScrollEnabled(true);
		// The adapter gets the same list object that onSuccessHomeWork later fills, plus the type,
		// so it can vary each row's display.
		homeWorkListAdapter = new StudentHomeWorkListAdapter(R.layout.item_homework_list, workList, homeWorktype);
		homeWorkListAdapter.openLoadAnimation(2);
		homeWorkListAdapter.isFirstOnly(false);
		homeWorkListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Written on every tap before any routing, even when the tap only shows a toast or
				// the overdue popup.
				GlobalParams.isWorkType = 2;
				if (homeWorktype == 1) {
					// For type 1, evaluated == 0 is checked first; a withdrawn job (job_status 0)
					// only shows a toast. Type codes "3" and "4" then go to ExamCatalogActivity,
					// and any other code goes to TaskCatalogActivity.
					if (workList.get(position).getEvaluated() == 0) {
						if(workList.get(position).getJob_status() == 0){
							//作业状态1表示发布了的作业  0表示已经撤销的作业
							showToast("这个作业已经被撤销了哦!");
						}else if ("3".equals(workList.get(position).getType_code()) || "4".equals(workList.get(position).getType_code())) {
							if (workList.get(position).getJob_status() == 0) {
								showToast("这个作业已经被撤销了哦!");
								return;
							}
							//PS入栈
							Intent in = new Intent(getActivity(), ExamCatalogActivity.class);
							in.putExtra("job_id", workList.get(position).getJob_id() + "");
							in.putExtra("stu_job_id", Long.valueOf(workList.get(position).getStu_job_id()));
							//发送过去一个是否做过的标识
							in.putExtra("isevaluated", false);
							//发送一个是否逾期的状态  逾期过了的状态  true 表示过了 false 没有过
							in.putExtra("expired", false);//逾期肯定没有过
							in.putExtra("model", ExamCatalogActivity.MODEL_WORK);
							startActivity(in);
						} else {//BOX
							// Task screens are started for a result with request code 181 so
							// onActivityResult can reload the list when the catalog reports a
							// change.
							Intent intentOverdue = new Intent(getActivity(), TaskCatalogActivity.class);
							intentOverdue.putExtra("job_id", workList.get(position).getJob_id() + "");//作业id给目录那边判断用的
							intentOverdue.putExtra("stu_job_id", Long.valueOf(workList.get(position).getStu_job_id()));
							intentOverdue.putExtra("isevaluated", true);//true 表示完做的 false 表示逾期了或者是没有逾期但是没有做完的
							intentOverdue.putExtra("isoverdue", true);
							startActivityForResult(intentOverdue, 181);

						}
					} else {
						// Already-evaluated rows of type 1 open the same two screens with the
						// flags flipped, and the withdrawn check is skipped.
						if ("3".equals(workList.get(position).getType_code()) || "4".equals(workList.get(position).getType_code())) {
							//PS入栈
							Intent in = new Intent(getActivity(), ExamCatalogActivity.class);
							in.putExtra("job_id", workList.get(position).getJob_id() + "");
							in.putExtra("stu_job_id", Long.valueOf(workList.get(position).getStu_job_id()));
							in.putExtra("isevaluated", true);
							in.putExtra("expired", false);//逾期肯定没有过
							in.putExtra("model", ExamCatalogActivity.MODEL_WORK);
							startActivity(in);
						} else {
							Intent intentOverdue = new Intent(getActivity(), TaskCatalogActivity.class);
							intentOverdue.putExtra("job_id", workList.get(position).getJob_id() + "");//作业id给目录那边判断用的
							intentOverdue.putExtra("stu_job_id", Long.valueOf(workList.get(position).getStu_job_id()));
							intentOverdue.putExtra("isevaluated", false);//true 表示完做的 false 表示逾期了或者是没有逾期但是没有做完的
							intentOverdue.putExtra("isoverdue", true);
							startActivityForResult(intentOverdue, 181);
						}
					}
				} else {
					// For types other than 1, stu_job_status 0 only opens the overdue popup.
					// Otherwise codes "3"/"4" open ExamCatalogActivity with expired = true, and
					// other codes open TaskCatalogActivity with isoverdue = false.
					if (workList.get(position).getStu_job_status() == 0) {
						//如果为 0 的话就是逾期了
						initWorkOverPop();
					} else {
						//在这里说明是没有逾期的 进来两种状态
						if ("3".equals(workList.get(position).getType_code()) || "4".equals(workList.get(position).getType_code())) {
							//在这里进入到宝箱之后在进入到ps
							if (workList.get(position).getEvaluated() == 0) {
								//没有交过作业
									if (workList.get(position).getJob_status() == 0) {
										// Only unevaluated exam rows are blocked when withdrawn;
										// evaluated ones still open.
										showToast("这个作业已经被撤销了哦!");
										return;
									}
									//PS入栈
									Intent in = new Intent(getActivity(), ExamCatalogActivity.class);
									in.putExtra("job_id", workList.get(position).getJob_id() + "");
									in.putExtra("stu_job_id", Long.valueOf(workList.get(position).getStu_job_id()));
									//发送过去一个是否做过的标识
									in.putExtra("isevaluated", false);
									//发送一个是否逾期的状态  逾期过了的状态  true 表示过了 false 没有过
									in.putExtra("expired", true);
									in.putExtra("model", ExamCatalogActivity.MODEL_WORK);
									startActivity(in);
							} else {
								//交过作业的
								Intent in = new Intent(getActivity(), ExamCatalogActivity.class);
								in.putExtra("job_id", workList.get(position).getJob_id() + "");
								in.putExtra("stu_job_id", Long.valueOf(workList.get(position).getStu_job_id()));
								in.putExtra("isevaluated", true);
								in.putExtra("expired", true);
								in.putExtra("model", ExamCatalogActivity.MODEL_WORK);
								startActivity(in);
							}
						}else{
							//在这里进入宝箱 且没有逾期 且没有作业状态没有做过的或者是做过的都可以进入
							if (workList.get(position).getEvaluated() == 0) {
								// Example: type 2, stu_job_status 1, type_code "1", evaluated 0
								// leads here, sending isevaluated = true and isoverdue = false
								// with request code 181.
								Intent intentOverdue = new Intent(getActivity(), TaskCatalogActivity.class);
								intentOverdue.putExtra("job_id", workList.get(position).getJob_id() + "");//作业id给目录那边判断用的
								intentOverdue.putExtra("stu_job_id", Long.valueOf(workList.get(position).getStu_job_id()));
								intentOverdue.putExtra("isevaluated", true);//true 表示完做的 false 表示逾期了或者是没有逾期但是没有做完的
								intentOverdue.putExtra("isoverdue", false);
								startActivityForResult(intentOverdue, 181);
							}else{
								Intent intentOverdue = new Intent(getActivity(), TaskCatalogActivity.class);
								intentOverdue.putExtra("job_id", workList.get(position).getJob_id() + "");//作业id给目录那边判断用的
								intentOverdue.putExtra("stu_job_id", Long.valueOf(workList.get(position).getStu_job_id()));
								intentOverdue.putExtra("isevaluated", false);//true 表示完做的 false 表示逾期了或者是没有逾期但是没有做完的
								intentOverdue.putExtra("isoverdue", false);
								startActivityForResult(intentOverdue, 181);
							}
						}
					}
				}
			}
		});
		// The layout manager is built in initAdapter with scrolling enabled and attached here
		// together with the adapter.
		recStudentHomeworklist.setLayoutManager(customLinearLayoutManager);
		recStudentHomeworklist.setAdapter(homeWorkListAdapter);
	}

	@Override
	public void onSuccessHomeWork(HomeWorkBean bean) {
		// A null response still ends the refresh animation so the spinner does not stay on screen.
		if (bean == null) {
			refresFrgmentStudenthomeworklist.finishRefresh();
			return;
		}
		// Only status 1 changes the list. Any other status leaves the rows untouched and ends the
		// refresh animation.
		if (bean.getStatus() == 1) {
			if (workList != null || workList.size() > 0) {
				workList.clear();
			}
			// The refresh animation is ended only after a pull-to-refresh; a load started from
			// setCid or from a catalog result leaves it alone.
			if (isRef) {
				refresFrgmentStudenthomeworklist.finishRefresh();
				workList.clear();
			}
			// The whole list is replaced rather than appended, so every successful response shows
			// exactly the rows of that response.
			workList.addAll(bean.getData().getList());//添加新加载的数据
			homeWorkListAdapter.notifyDataSetChanged();
			refresFrgmentStudenthomeworklist.finishLoadMore();
		} else {
			refresFrgmentStudenthomeworklist.finishRefresh();
		}
	}

	@Override
	protected void initData() {
		// No request is sent until a cid exists, so the lazy load before setCid does nothing.
		if (cid != null) {
			mPresenter.postHomeWorkList(homeWorktype + "", page + "", pageindex + "", cid);
		}
	}

	/**
	 * Storing the cid and calling initData at once makes each new cid trigger a fresh request.
	 */
	public void setCid(String cid) {
		this.cid = cid;
		initData();
	}

	private PopupWindow workOverPop;

	private void initWorkOverPop() {
		// A new popup is inflated on every overdue tap; the constructor's final true makes it
		// focusable.
		View contentView = getLayoutInflater().inflate(R.layout.popup_workover, null);
		workOverPop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

		// Dims the host window to half opacity; the dismiss listener below restores full opacity
		// when the popup closes.
		setBackgroundAlpha(0.5f);//设置屏幕透明度
		//设置pop关闭监听，用于改变背景透明度
		workOverPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				setBackgroundAlpha(1f);
			}
		});
		workOverPop.setFocusable(true);
		workOverPop.setBackgroundDrawable(new BitmapDrawable());
		workOverPop.setAnimationStyle(R.style.popwin_anim_style);
		workOverPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// Shown over the fragment's root view, which must already exist when a row is tapped.
		workOverPop.showAtLocation(getView(), Gravity.CENTER_VERTICAL, 0, 0);
	}

	public void setBackgroundAlpha(float f) {
		// Casts mContext to Activity to reach its window, so this throws ClassCastException if
		// mContext is any other kind of Context.
		WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
		lp.alpha = f;
		((Activity) mContext).getWindow().setAttributes(lp);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only results from the task catalog (request code 181) that returned RESULT_OK are
		// examined; cancelled returns are ignored.
		if (requestCode == 181 && resultCode == Activity.RESULT_OK) {
			String isChange = intent.getStringExtra("ischange");//目录那边返回过来的是否刷新当前页面的标识
			if (isChange != null) {
				if (isChange.equals("changed")) {
					// The reload asks for page "1" directly; onSuccessHomeWork then clears and
					// refills the list.
					mPresenter.postHomeWorkList(homeWorktype + "", "1", pageindex + "", cid);
				}
			}
		}
	}
}
