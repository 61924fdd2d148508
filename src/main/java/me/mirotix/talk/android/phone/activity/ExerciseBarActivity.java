/*
 * Shows practice textbooks in a paged three-column grid and downloads a book's content before
 * opening its catalog. toStart creates the UI-thread handler, requests the first page and installs
 * the refresh, load-more, tap and long-press listeners, and onSuccess merges each page of request
 * code 35 into list. A tap on a book with no stored BookBean shows the wait popup and runs
 * MyDownloadTask on a new thread. setPro rewrites the popup's progress text, and message 1 on
 * handler leads to startJump, which opens ExerciseCatalogActivity and sets isRef so onResume
 * reloads page 1. The shared pos field ties the chosen item to that later jump.
 */
package me.mirotix.talk.android.phone.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.DFHT.ENGlobalParams;
import com.DFHT.exception.NetException;
import com.DFHT.exception.ParseException;
import com.DFHT.exception.ServerConnException;
import com.DFHT.net.NetworkUtil;
import com.DFHT.utils.UIUtils;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.adapter.ExerciseTextBookAdapter;
import me.mirotix.talk.android.phone.bean.ExerciseDowanloadInfoBean;
import me.mirotix.talk.android.phone.bean.ExerciseTextBookChoseBean;
import me.mirotix.talk.android.phone.db.bean.BookBean;
import me.mirotix.talk.android.phone.db.mdao.MBookDao;
import me.mirotix.talk.android.phone.db.mdao.MUnitDao;
import me.mirotix.talk.android.phone.manager.MyDownloadTask;
import me.mirotix.talk.android.phone.middle.ExerciseTextbookChoseMiddle;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.view.AlertDialogUtils;
import me.mirotix.talk.android.phone.view.SwipeRecyclerView;

public class ExerciseBarActivity extends BaseAppCompatActivity {

    @Bind(R.id.exercise_bar_rlv)
    SwipeRecyclerView exerciseBarRlv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.goback)
    ImageView goBack;
    /**
     * One-based page index sent with each request; refresh sets it back to 1 and load-more
     * increments it.
     */
    private int page = 1;
    /**
     * Page size sent to the server, and also the count below which onSuccess stops paging.
     */
    private int size = 12;
    /**
     * The adapter holds this same list, so onSuccess changes it in place, clearing it only for
     * page 1.
     */
    private ArrayList<ExerciseTextBookChoseBean.DataBean> list = new ArrayList<>();
    private ExerciseTextBookAdapter adapter;
    /**
     * Full-screen wait popup, null until showDiag first runs and rebuilt on each download.
     */
    private PopupWindow sucessPop;
    /**
     * Button inside the current popup whose text setPro rewrites; null before showDiag runs.
     */
    private Button downLoadBtn;
    public Handler handler;
    /**
     * Index into list of the book last tapped or confirmed for redownload; startJump reads it when
     * the download ends, so it must still point at that book.
     */
    private int pos;
    private long bookid_new;
    private int count;
    /**
     * Set by startJump so that coming back to this screen reloads the first page.
     */
    private boolean isRef;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercise_bar;
    }

    @Override
    protected void toStart() {
        // Message 1 dismisses the wait popup and opens the catalog for the book at pos; any other
        // message is a failed download, which dismisses the popup and says so. Because it is
        // created here, handleMessage runs on the UI thread.
        handler  = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    startJump();
                } else {
                    sucessPop.dismiss();
                    UIUtils.showToastSafe("下载失败，请重试");
                }
            }
        };
        
        titleTv.setText("练习吧");
        sendRequest();
        exerciseBarRlv.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.login_nopass));
        // Three columns per row, so a full page of 12 fills four rows.
        exerciseBarRlv.getRecyclerView().setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ExerciseTextBookAdapter(this, list);
        exerciseBarRlv.setAdapter(adapter);
        exerciseBarRlv.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // With page back at 1, onSuccess clears list before adding the new results instead
                // of appending.
                page = 1;
                sendRequest();
            }

            @Override
            public void onLoadMore() {
                // page advances before the request goes out, so after page 2 has loaded this asks
                // for page 3.
                page++;
                sendRequest();
            }
        });
        // Long-press offers a redownload: once confirmed, the book's stored rows are deleted and a
        // download starts just as for a first tap.
        adapter.setOnLongClickListener(new ExerciseTextBookAdapter.OnLongClickListener() {
            @Override
            public void onLongClick(View view, final int position) {

                AlertDialogUtils.getInstance().init(ExerciseBarActivity.this, "温馨提示", "是否重新下载该教材？", new AlertDialogUtils.DialogLestener() {
                    @Override
                    public void ok() {
                        pos = position;

                        final MUnitDao dao = new MUnitDao(ExerciseBarActivity.this);
                        final MBookDao dao1 = new MBookDao(ExerciseBarActivity.this);
                        BookBean bookBean = dao1.getUnitByBookId(list.get(position).getBook_id());
                        // A book that was never downloaded has no stored data to delete
                        if (bookBean != null) {
                            // The stored ids form one '#'-separated string; each piece is parsed
                            // as a long to delete that unit's row, e.g. "3#4" deletes units 3 and
                            // 4, and a non-numeric piece throws NumberFormatException.
                            List<String> list_id = Arrays.asList(bookBean.getId().split("#"));
                            for (int i = 0; i < list_id.size(); i++) {
                                dao1.deleteData(list.get(position).getBook_id());
                                dao.deleteData(Long.parseLong(list_id.get(i)));
                            }
                        }
                        // The popup is created on the UI thread, while the download itself runs on
                        // its own thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showDiag();
                                MyDownloadTask downloadTask = new MyDownloadTask(ExerciseBarActivity.this, list.get(position).getBook_id());
                                Thread t1 = new Thread(downloadTask);
                                t1.start();
                            }
                        });

                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });
        // A tap downloads the book first when no BookBean is stored for its id; otherwise it opens
        // the catalog at once.
        adapter.setOnItemClickListener(new ExerciseTextBookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {

                MBookDao dao = new MBookDao(ExerciseBarActivity.this);
                // pos is set before either branch so that startJump, run after the download, opens
                // the same book.
                pos = position;
                if (dao.getUnitByBookId(list.get(position).getBook_id()) == null) {
                    showDiag();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyDownloadTask downloadTask = new MyDownloadTask(ExerciseBarActivity.this, list.get(position).getBook_id());
                            Thread t1 = new Thread(downloadTask);
                            t1.start();
                        }
                    });
                } else {
                    // These extras use the same four keys as startJump, the names
                    // ExerciseCatalogActivity reads back.
                    Intent intent = new Intent(ExerciseBarActivity.this, ExerciseCatalogActivity.class);
                    intent.putExtra("bookid", list.get(pos).getBook_id());
                    intent.putExtra("image", list.get(pos).getImages());
                    intent.putExtra("version", list.get(pos).getVersion());
                    intent.putExtra("name", list.get(pos).getName());
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Runs on message 1 from handler, after showDiag has created sucessPop; it closes the popup
     * and opens the catalog for the item at pos.
     */
    public void startJump()
    {
        sucessPop.dismiss();
        Intent intent = new Intent(ExerciseBarActivity.this, ExerciseCatalogActivity.class);
        intent.putExtra("bookid", list.get(pos).getBook_id());
        intent.putExtra("image", list.get(pos).getImages());
        intent.putExtra("version", list.get(pos).getVersion());
        intent.putExtra("name", list.get(pos).getName());
        // Ensures the grid reloads from page 1 when this screen resumes.
        isRef = true;
        startActivity(intent);
    }

    @Override
    public void onSuccess(Object result, int requestCode) {
        super.onSuccess(result, requestCode);

        // Only results with request code 35 are handled here; any other code reaches only the
        // parent's handling.
        if (requestCode == 35) {
            ExerciseTextBookChoseBean bean = (ExerciseTextBookChoseBean) result;
            Log.i("msg==", JSON.toJSONString(bean));
            if (bean.getStatus() == 1) {
                // For page 1 the old items are dropped and the pull-to-refresh is ended; later
                // pages are appended.
                if (page == 1) {
                    list.clear();
                    exerciseBarRlv.complete();
                }
                list.addAll(bean.getData());
                adapter.notifyDataSetChanged();
                // The load-more indicator is stopped for every successful page, including the
                // first.
                exerciseBarRlv.stopLoadingMore();
                // This compares this page's count with the page size.
                // For example, 10 items on page 1 (fewer than 12) ends paging.
                if (bean.getData().size() < size) {
                    exerciseBarRlv.onNoMore("-- 没有更多数据 --");
                }
            } else {
                // A status other than 1 also ends paging, with the same message.
                exerciseBarRlv.onNoMore("-- 没有更多数据 --");
            }
        }
    }

    @Override
    public void onFailed(int requestCode) {
        super.onFailed(requestCode);
    }

    private void sendRequest() {
        // Sends category "1" with the current page and size, so callers must set page before
        // calling.
        new ExerciseTextbookChoseMiddle(this, this).getExerciseTextbook("1", page, size);
    }


    /**
     * Bound to the back button by the binder; finishing the activity returns to the previous
     * screen.
     */
    @OnClick(R.id.goback)
    void onclick(View v)
    {
        switch (v.getId())
        {
            case R.id.goback:
                finish();
                break;
        }
    }

    /**
     * Builds form data from the book id and stored user id, refuses to go on if the global
     * application context is unset or the network is down, then posts to the download endpoint and
     * parses the reply into ExerciseDowanloadInfoBean.
     */
    private ExerciseDowanloadInfoBean getNetData(long bookid) throws NetException, ParseException, ServerConnException {

        Map<String, String> data = new HashMap<>();
        data.put("bid", "" + bookid);
        data.put("uid", PreferencesUtils.getUid());
        if (ENGlobalParams.applicationContext == null) {
            throw new IllegalArgumentException("参数异常 请在Application中初始化ENGlobalParams.applicationContext");
        }

        if (!NetworkUtil.checkNetwork(ENGlobalParams.applicationContext)) {
            throw new NetException();
        }
        String url = "http://api.practice-host.example/v1_0_1/practice/download";
        // This instance exists only to supply the class that postAndParse parses into.
        Object obj = new ExerciseDowanloadInfoBean();
        return (ExerciseDowanloadInfoBean) NetworkUtil.postAndParse(url, data, obj.getClass(), 30000);
    }

    /**
     * Inflates the wait layout into a popup of -1 by -1, which is MATCH_PARENT in both directions,
     * centres it over the grid, and keeps its button for setPro.
     */
    private void showDiag()
    {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_wait_download,null);
        sucessPop = new PopupWindow(view, -1, -1);
        // A focusable popup takes key input, which is why onKeyDown checks whether it is showing.
        sucessPop.setFocusable(true);
        sucessPop.setBackgroundDrawable(null);
        sucessPop.setAnimationStyle(R.style.popwin_anim_style);
        sucessPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        sucessPop.showAtLocation(exerciseBarRlv,Gravity.CENTER,0,0);
        downLoadBtn = (Button) view.findViewById(R.id.downLoadBtn);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads only after startJump, and clears the flag so that later resumes do not reload
        // again.
        if(isRef)
        {
            page = 1;
            isRef = false;
            sendRequest();
        }
    }

    /**
     * Callable from a background thread because the text change is posted to the UI thread; pro 45
     * shows "正在下载中 45%". showDiag must have run first, since downLoadBtn starts out null.
     */
    public void setPro(final  int pro)
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                downLoadBtn.setText("正在下载中 "+pro+"%");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity only when no wait popup is showing; in both cases the event
        // still goes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(sucessPop == null || !sucessPop.isShowing())
            {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
