/*
 * Lets a teacher pick one of a class's bound textbooks and then a unit of it, and sends the chosen
 * unit on in the shared WorkDataBean to the next assignment screen. initView wires the two
 * adapters and asks the presenter for the book list. updateBookList picks the book to show, which
 * is the one remembered in preferences per user and class if still present, else the first, and
 * requests its info. updateBookInfo then fills the unit list and sets type_code. Adding, replacing
 * or unbinding a textbook goes through other screens or the presenter and ends by reloading the
 * book list, which runs that chain again.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.ClassWorkCreateContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.BookInfoData;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.BookInfoEntity;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ListBookBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TeacherClassBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDataBean;
import me.mirotix.talk.android.phone.mvp.presenter.teacher.ClassWorkCreatePresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.ClassBooksAdapter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.CreateWorkUnitAdapter;
import me.mirotix.talk.android.phone.mvp.ui.view.AlertDialogUtils;
import me.mirotix.talk.android.phone.mvp.ui.view.FullyLinearLayoutManager;
import me.mirotix.talk.android.phone.utils.ActivityManager;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.UserUtil;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;

/**
 * 模块列表
 */
public class ClassWorkCreateActivity extends BaseMvpActivity<ClassWorkCreateContract.IPresenter> implements ClassWorkCreateContract.IView {
    /**
     * Request codes given to startActivityForResult so onActivityResult can tell which screen
     * returned. ADDBOOK serves the empty-state icon and the search button, ADDLISTBOOK the add
     * entries beside the book strip, REPLACEBOOK the replace header and CREATWORK_CODE_OK the unit
     * screens.
     */
    public static final int ADDBOOK = 170;
    private static final int CREATWORK_CODE_OK = 160;
    private static final int REPLACEBOOK = 180;
    private static final int ADDLISTBOOK = 190;
    /**
     * Stored as the remembered book id to mean that none is remembered, which makes updateBookList
     * fall back to the first book.
     */
    private static final String CONST_STR_0 = "0";
    @BindView(R.id.addtextbook)
    LinearLayout addtextbook;
    @BindView(R.id.rl_book)
    RelativeLayout rl_book;
    @BindView(R.id.rv_book)
    RecyclerView rv_book;
    @BindView(R.id.bookname)
    TextView mTextViewBookname;
    @BindView(R.id.capter_one_image)
    ImageView mImageViewBook;
    @BindView(R.id.iv_book_down)
    ImageView mImageViewBookOut;
    @BindView(R.id.capter_recyclerview)
    ListView mListViewUnit;
    @BindView(R.id.tv_add_book)
    TextView tvAddBook;
    @BindView(R.id.commontextbook)
    LinearLayout commontextbook;
    @BindView(R.id.bindtextbook)
    LinearLayout bindtextbook;
    @BindView(R.id.iv_addtextbook)
    ImageView ivAddtextbook;

    /**
     * Assignment data read from the "data" extra. Unit and book ids are written into it before it
     * is sent on, and a copy returned by a unit screen may replace it.
     */
    private WorkDataBean dataBean;

    private ClassBooksAdapter classBooksAdapter;
    /**
     * Filled by updateBookList. The click handlers treat a position equal to this list's size as
     * the trailing add-textbook item.
     */
    private List<TeacherClassBean.DataEntity.ListEntity.Books> mBookList;
    /**
     * Id of the shown book, kept as a string. It is compared with equals in several handlers, so
     * those paths need it non-null.
     */
    private String mBookId;
    private List<BookInfoEntity> unitList;
    private CreateWorkUnitAdapter unitAdapter;

    /**
     * Book type from the last loaded book info. Values 2, 3 and 4 send unit clicks to the exam
     * preview, and anything else, including the default 0 before info arrives, sends them to the
     * lesson screen.
     */
    private int type_code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_work_create;
    }

    @Override
    protected ClassWorkCreatePresenter createPresenter() {
        return new ClassWorkCreatePresenter();
    }

    @Override
    protected void initView() {
        ActivityManager.getActivityManager().addActivity(this);
        mImageViewBack.setVisibility(View.VISIBLE);
        mTextViewTitleRight.setVisibility(View.VISIBLE);
        mTextViewTitle.setText("选择模块");

        mTextViewTitleRight.setBackground(getResources().getDrawable(R.mipmap.image_search));

        // Read first because nearly every handler below uses the class id from dataBean.
        dataBean = (WorkDataBean) this.getIntent().getSerializableExtra("data");


        mBookList = new ArrayList<>();
        classBooksAdapter = new ClassBooksAdapter(mContext, mBookList);
        classBooksAdapter.setOnItemClickLitener(new ClassBooksAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Picking a book loads its units, marks it in the strip, stores it as the
                // remembered book and redraws the strip.
                if (position != mBookList.size()) {//最后一个item 为添加教材
                    mBookId = mBookList.get(position).getBook_id();
                    mPresenter.getBookInfo(mBookId);
                    updateBookSelect();
                    //记录默认的book_id
                    PreferencesUtils.setBookId(UserUtil.getUid() + dataBean.getCid(), mBookId);
                    classBooksAdapter.notifyDataSetChanged();

                } else {
                    //跳转教材列表添加教材
                    Intent intent = new Intent(mContext, SelectGradeActivity.class);
                    intent.putExtra("classid", dataBean.getCid());
                    intent.putExtra("type", "add");
                    startActivityForResult(intent, ADDLISTBOOK);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                if (position != mBookList.size()) {//最后一个item 为添加教材
                    AlertDialogUtils.getInstance().init(mContext, "确认解绑教材吗？", "点击“确定”后，已绑定的教材将不做保存。", new AlertDialogUtils.DialogLestener() {
                        @Override
                        public void ok() {
                            mPresenter.deleteBook(dataBean.getCid(), mBookList.get(position).getBook_id());
                            // The remembered id is reset to "0" only when the unbound book is the
                            // one shown, so the reload after deleteSuccess falls back to the first
                            // remaining book.
                            if (mBookId.equals(mBookList.get(position).getBook_id())) {
                                PreferencesUtils.setBookId(UserUtil.getUid() + dataBean.getCid(), CONST_STR_0);
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
            }
        });
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);// 设置 recyclerview 布局方式为横向布局
        rv_book.setLayoutManager(manager);
        rv_book.setAdapter(classBooksAdapter);
        // Shows the add-textbook panel at once when the passed data has no books. updateBookList
        // resets both panels later from the server list.
        if (dataBean.isBooksEmpty()) {
            addtextbook.setVisibility(View.VISIBLE);
            rl_book.setVisibility(View.GONE);
        }

        unitList = new ArrayList<>();
        // The adapter keeps this dataBean instance, which is why a replacement bean must be handed
        // to it again in onActivityResult.
        unitAdapter = new CreateWorkUnitAdapter(this, unitList, dataBean);
        mListViewUnit.setAdapter(unitAdapter);


        mListViewUnit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                // Both branches write the same unit id, unit name and book id into dataBean; only
                // the target screen differs by type_code. Both screens answer under
                // CREATWORK_CODE_OK.
                if (type_code == 3 || type_code == 2 || type_code == 4) {
                    intent = new Intent(mContext, CreateExamPreviewActivity.class);

                    dataBean.setUnitid(unitList.get(position).getUnit_id());
                    dataBean.setUnitname(unitList.get(position).getUnit_name());
                    dataBean.setBook_id(mBookId);
                    intent.putExtra("data", dataBean);
                    intent.putExtra("type_code", type_code);
                } else {
                    intent = new Intent(mContext, CreateWorkLessonActivity.class);
                    dataBean.setUnitid(unitList.get(position).getUnit_id());
                    dataBean.setUnitname(unitList.get(position).getUnit_name());
                    dataBean.setBook_id(mBookId);
                    intent.putExtra("data", dataBean);
                    intent.putExtra("type_code", type_code);
                }

                startActivityForResult(intent, CREATWORK_CODE_OK);
            }
        });

        // Starts the load chain: the list arrives in updateBookList, which requests book info,
        // which arrives in updateBookInfo.
        mPresenter.getBookList(dataBean.getCid());
    }


    @OnClick(R.id.image_back)
    public void OnClickTitleImageBack() {//返回
        // Leaving asks for confirmation because the choices held in dataBean are not saved.
        AlertDialogUtils.getInstance().init(this, "放弃布置作业？", "点击“确定”后，已选择的作业内容将不做保存。", new AlertDialogUtils.DialogLestener() {
            @Override
            public void ok() {
                finish();
            }

            @Override
            public void cancel() {

            }
        });

    }

    @OnClick(R.id.text_right)
    public void onViewClicked() { //教材搜索
        Intent intent = new Intent(this, TextbookSearchActivity.class);
        intent.putExtra("classid", dataBean.getCid());
        this.startActivityForResult(intent, ADDBOOK);
    }


    /**
     * 监听返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key shows the same confirm dialog. Super is skipped for this key, so the
        // default back handling never starts and the screen closes only from the dialog's ok.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialogUtils.getInstance().init(this, "放弃布置作业？", "点击“确定”后，已选择的作业内容将不做保存。", new AlertDialogUtils.DialogLestener() {
                @Override
                public void ok() {
                    finish();
                }

                @Override
                public void cancel() {

                }
            });
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    //跳转教材列表

    @OnClick(R.id.iv_addtextbook)
    public void onClickAddTextbookIV() {//没有教材跳转
        // Empty-state entry; its result is handled under ADDBOOK, which also hides the empty
        // panel.
        Intent intent = new Intent(this, SelectGradeActivity.class);
        intent.putExtra("classid", dataBean.getCid());
        intent.putExtra("type", "add");
        startActivityForResult(intent, ADDBOOK);
    }

    @OnClick(R.id.tv_add_book)
    public void onClickAddTextbookTV() {//有教材列表最后有加教材
        Intent intent = new Intent(this, SelectGradeActivity.class);
        intent.putExtra("classid", dataBean.getCid());
        intent.putExtra("type", "add");
        startActivityForResult(intent, ADDLISTBOOK);
    }

    @OnClick(R.id.bindtextbook)
    public void onClickReplaceTextbook() { //有教材顶部点击换教材
        // Sends the current mBookId with type "replace"; the result is handled under REPLACEBOOK.
        Intent intent = new Intent(this, SelectGradeActivity.class);
        intent.putExtra("classid", dataBean.getCid());
        intent.putExtra("bookid", mBookId);
        intent.putExtra("type", "replace");
        startActivityForResult(intent, REPLACEBOOK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // In each book result the new id comes back as an int extra and is turned into a string
        // with + "", so 42 becomes "42". It is stored as the remembered book so updateBookList,
        // which reads that value, selects it if it is in the list.
        if (requestCode == ADDLISTBOOK && resultCode == Activity.RESULT_OK) {//教材列表添加教材
            //获取bookid 新增的教材 bookid
            mPresenter.getBookList(dataBean.getCid());
            // A missing extra gives "-1" here.
            mBookId = data.getIntExtra("bookid", -1) + "";
            //记录默认的book_id
            PreferencesUtils.setBookId(UserUtil.getUid() + dataBean.getCid(), mBookId);
        } else if (requestCode == REPLACEBOOK && resultCode == Activity.RESULT_OK) { //教材顶部换教材
            // A missing extra gives "0", which equals CONST_STR_0, so the result is stored as no
            // remembered book.
            mBookId = data.getIntExtra("bookid", 0) + "";
            //记录默认的book_id
            PreferencesUtils.setBookId(UserUtil.getUid() + dataBean.getCid(), mBookId);
            mPresenter.getBookList(dataBean.getCid());
            GlobalParams.HOME_CHANGED = true;
            // Units are requested directly for the new id, besides the list reload.
            mPresenter.getBookInfo(mBookId);

        } else if (requestCode == ADDBOOK && resultCode == Activity.RESULT_OK) {//没有教材添加
            addtextbook.setVisibility(View.GONE);
            // Only this branch also writes the new id into dataBean.
            dataBean.setBook_id(data.getIntExtra("bookid", -1) + "");

            //获取bookid 新增的教材 bookid
            mBookId = data.getIntExtra("bookid", -1) + "";
            //记录默认的book_id
            PreferencesUtils.setBookId(UserUtil.getUid() + dataBean.getCid(), mBookId);
            mPresenter.getBookList(dataBean.getCid());
            GlobalParams.HOME_CHANGED = true;
        } else if (requestCode == CREATWORK_CODE_OK && resultCode == Activity.RESULT_OK) {//布置作业完成，需要重置模块列表选择状态
            WorkDataBean workDataBean = (WorkDataBean) data.getSerializableExtra("data");
            // RESET clears the work in the current dataBean. ADDING takes the returned bean whole
            // so earlier selections stay, and it passes that bean to unitAdapter, which would
            // otherwise keep the old instance. Any other status changes nothing.
            if (workDataBean.getSTATUS() == WorkDataBean.RESET) {
                dataBean.restWork();
            } else if (workDataBean.getSTATUS() == WorkDataBean.ADDING) {//作业添加中，不需要重置模文列表的选中状态，只需要知道上一步的选中状态
                dataBean = workDataBean;
                unitAdapter.setDataBean(dataBean);
            }
        }
    }



    /**
     * Sets the select flag on every book whose id equals mBookId and clears it on the rest, so
     * duplicate ids would all be marked. mBookId must be non-null.
     */
    private void updateBookSelect() {
        for (int i = 0; i < mBookList.size(); i++) {
            if (mBookId.equals(mBookList.get(i).getBook_id())) {
                mBookList.get(i).setIsSselect(true);
            } else {
                mBookList.get(i).setIsSselect(false);
            }
        }
    }


    @Override
    public void showNoneBook() {
        // Switches to the empty-state panel.
        addtextbook.setVisibility(View.VISIBLE);
        rl_book.setVisibility(View.GONE);
    }

    @Override
    public void updateBookList(ListBookBean listBookBean) {
        // A null response or null data changes nothing and loads no book info.
        if (listBookBean != null && listBookBean.getData() != null) {
            mBookList.clear();
            mBookList.addAll(listBookBean.getData());
            if (mBookList.size() > 0) {
                addtextbook.setVisibility(View.GONE);
                rl_book.setVisibility(View.VISIBLE);
            } else {
                addtextbook.setVisibility(View.VISIBLE);
                rl_book.setVisibility(View.GONE);
            }
            //判断sharePreference是否有默认book_id
            if (!CONST_STR_0.equals(PreferencesUtils.getBookId(UserUtil.getUid() + dataBean.getCid()))) { //说明记住了默认的book_id

                mBookId = PreferencesUtils.getBookId(UserUtil.getUid() + dataBean.getCid());
                //遍历判断该教材还在不在，不在则默认第一本
                for (int i = 0; i < mBookList.size(); i++) {
                    if (mBookId.equals(mBookList.get(i).getBook_id())) {
                        mBookId = mBookList.get(i).getBook_id();
                        break;
                    }
                    if (i == mBookList.size() - 1) {
                        mBookId = mBookList.get(0).getBook_id();
                    }
                }
                updateBookSelect();
            } else if (mBookList.size() > 0) {
                //默认第一本
                mBookId = mBookList.get(0).getBook_id();
                // With no remembered id, the first book is shown and flagged.
                mBookList.get(0).setIsSselect(true);
            }
            // Runs for every non-null list, even an empty one, where mBookId keeps its earlier
            // value.
            mPresenter.getBookInfo(mBookId);

            classBooksAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void deleteSuccess() {
        // Reloading after an unbind also redoes the book selection.
        mPresenter.getBookList(dataBean.getCid());
    }

    @Override
    public void updateBookInfo(BookInfoData bookInfo) {
        // Null info leaves the previous units and type_code in place, so a unit click before new
        // info arrives uses the old type.
        if (bookInfo != null) {
            unitList.clear();
            unitList.addAll(bookInfo.getUnit_list());
            unitAdapter.notifyDataSetChanged();
            type_code = bookInfo.getType_code();
            mTextViewBookname.setText(bookInfo.getBook_name());
            // Status 0 shows the iv_book_down image, and any other status hides it.
            if (bookInfo.getStatus() == 0) {
                mImageViewBookOut.setVisibility(View.VISIBLE);
            } else {
                mImageViewBookOut.setVisibility(View.GONE);
            }
            GlideUtils.show(mContext, bookInfo.getCover(), mImageViewBook);

        }

    }
}
