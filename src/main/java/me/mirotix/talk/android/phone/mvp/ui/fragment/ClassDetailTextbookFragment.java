/*
 * Shows a class's bound textbooks as a horizontal strip, plus the selected book's name, version,
 * grade, cover and unit/lesson tree, and lets the user select, add, replace or unbind books.
 * initView reads the class from the fragment arguments and builds both adapters over lists the
 * fragment owns, and initData asks the presenter for the book list. The view callbacks below
 * (updateBookList, updateBookInfo, showNoneBook, deleteSuccess) refill those lists in place and
 * request further data. The selected book id lives in mBookId and is also stored through
 * PreferencesUtils under the key uid + cid, where "0" means nothing remembered. Adding or
 * replacing opens SelectGradeActivity for a result, after which the list and book details are
 * fetched again.
 */
package me.mirotix.talk.android.phone.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpLazyFragment;
import me.mirotix.talk.android.phone.mvp.contract.ClassDetailTextbookContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ListBookBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TeacherClassBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TextBookInfoBean;
import me.mirotix.talk.android.phone.mvp.presenter.teacher.ClassDetailTextbookPresenter;
import me.mirotix.talk.android.phone.mvp.ui.activity.teacher.SelectGradeActivity;
import me.mirotix.talk.android.phone.mvp.ui.adapter.BookAdapter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.ClassBooksAdapter;
import me.mirotix.talk.android.phone.mvp.ui.view.AlertDialogUtils;
import me.mirotix.talk.android.phone.mvp.ui.view.FullyLinearLayoutManager;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.UserUtil;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;

public class ClassDetailTextbookFragment extends BaseMvpLazyFragment<ClassDetailTextbookContract.IPresenter> implements ClassDetailTextbookContract.IView {
    @BindView(R.id.layout_book_none)
    RelativeLayout mLayoutBookNone;
    @BindView(R.id.layout_book_have)
    RelativeLayout mLayoutBookHave;
    @BindView(R.id.rv_book)
    RecyclerView rv_book;
    @BindView(R.id.elv_books)
    ExpandableListView elv_books;
    @BindView(R.id.tv_bookname)
    TextView mTextViewBookname;
    @BindView(R.id.tv_version)
    TextView mTextViewVersion;
    @BindView(R.id.tv_date)
    TextView mTextViewGrade;
    @BindView(R.id.iv_bookimg)
    ImageView mImageViewBook;
    @BindView(R.id.iv_book_down_bind)
    ImageView mImageViewBookOut;
    private TeacherClassBean.DataEntity.ListEntity mClassInfo;
    /**
     * Shared by reference with ClassBooksAdapter; after initView it is only cleared and refilled,
     * never reassigned, so the adapter keeps seeing the current books.
     */
    private List<TeacherClassBean.DataEntity.ListEntity.Books> mBookList;
    private ClassBooksAdapter classBooksAdapter;
    private String mCid;
    /**
     * Id of the selected book; stays null until an item click, an activity result or
     * updateBookList sets it.
     */
    private String mBookId;
    /**
     * Request codes that let onActivityResult tell an add result from a replace result.
     */
    private static final int ADDLISTBOOK = 168;
    private static final int REPLACEBOOK = 178;
    /**
     * Stored preference value meaning no remembered selection, which makes updateBookList fall
     * back to the first book.
     */
    private static final String NO_BOOK_ID = "0";
    private BookAdapter adapter;
    /**
     * Index-aligned with lessons: lessons.get(i) holds the lessons of units.get(i), and
     * BookAdapter reads both lists by reference.
     */
    private List<TextBookInfoBean.DataBean.ContentsBean> units;
    private List<List<TextBookInfoBean.DataBean.ContentsBean.LessonListBean>> lessons;

    @Override
    protected ClassDetailTextbookPresenter createPresenter() {
        return new ClassDetailTextbookPresenter();
    }

    @Override
    protected void initView(View view) {
        // The arguments must hold a Serializable "classInfo" entry, or the following lines fail.
        mClassInfo = (TeacherClassBean.DataEntity.ListEntity) getArguments().getSerializable("classInfo");
        mCid = mClassInfo.getCid();
        mBookList = mClassInfo.getBooks();
        // Runs before the null check below; chooseLayout handles a null list itself and shows the
        // empty layout.
        chooseLayout();
        // An empty list is substituted so that the adapter and later clear/addAll calls always
        // have a list to work on.
        if (mBookList==null){
            mBookList=new ArrayList<>();
        }
        classBooksAdapter = new ClassBooksAdapter(mContext, mBookList);
        classBooksAdapter.setOnItemClickLitener(new ClassBooksAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position one past the last book counts as the add entry, e.g. with 3 books,
                // position 3 opens the selection screen in add mode.
                if (position == mBookList.size()) {
                    Intent intent = new Intent(getActivity(), SelectGradeActivity.class);
                    intent.putExtra("classid", mCid);
                    intent.putExtra("type", "add");
                    startActivityForResult(intent, ADDLISTBOOK);
                } else {
                    // Tapping a book fetches its details, marks it selected, remembers it for this
                    // user and class, and redraws the strip.
                    mBookId = mBookList.get(position).getBook_id();
                    mPresenter.getBookInfo(mBookId);
                    updateBookSelect();
                    PreferencesUtils.setBookId(UserUtil.getUid()+mCid, mBookId);
                    classBooksAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onItemLongClick(View view, final int position) {
                // Long-pressing the add entry does nothing; on a book it asks for confirmation
                // before unbinding.
                if (position != mBookList.size())
                    AlertDialogUtils.getInstance().init(getActivity(), "确认解绑教材吗？", "点击“确定”后，已绑定的教材将不做保存。", new AlertDialogUtils.DialogLestener() {
                        @Override
                        public void ok() {
                            mPresenter.deleteBook(mCid, mBookList.get(position).getBook_id());
                            // If the unbound book is the current selection, the stored id is reset
                            // to "0" so the next list load selects the first book.
                            if (mBookId.equals(mBookList.get(position).getBook_id())) {
                                PreferencesUtils.setBookId(UserUtil.getUid()+mCid, NO_BOOK_ID);
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    });
            }
        });
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getActivity());
        // Lays the book strip out horizontally.
        manager.setOrientation(OrientationHelper.HORIZONTAL);
        rv_book.setLayoutManager(manager);
        rv_book.setAdapter(classBooksAdapter);
        // Created empty here and filled in place by updateBookInfo; reassigning them would detach
        // BookAdapter from the data.
        units = new ArrayList<>();
        lessons = new ArrayList<>();

        adapter = new BookAdapter(getActivity(), units, lessons);
        elv_books.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        // First load; the book list response drives layout choice, selection and the detail
        // request.
        mPresenter.getBookList(mCid);
    }

    /**
     * Same add flow as tapping the trailing entry in the strip.
     */
    @OnClick({R.id.ib_addtextbook, R.id.tv_add_book})
    void onClickAddTextBook() {
        Intent intent = new Intent(mContext, SelectGradeActivity.class);
        intent.putExtra("classid", mCid);
        intent.putExtra("type", "add");
        startActivityForResult(intent, ADDLISTBOOK);
    }

    @OnClick(R.id.bt_bookreset)
    void onClickResetTextBook() {
        Intent intent = new Intent(mContext, SelectGradeActivity.class);
        intent.putExtra("classid", mCid);
        // The current selection is passed so the selection screen knows which book is being
        // replaced.
        intent.putExtra("bookid", mBookId);
        intent.putExtra("type", "replace");
        startActivityForResult(intent, REPLACEBOOK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADDLISTBOOK && resultCode == Activity.RESULT_OK) {
            mPresenter.getBookList(mCid);
            // The int extra is turned into a String by concatenation, e.g. 42 becomes "42"; a
            // missing extra gives "-1" here.
            mBookId = data.getIntExtra("bookid", -1) +"";
            PreferencesUtils.setBookId(UserUtil.getUid()+mCid, mBookId);
            mPresenter.getBookInfo(mBookId);
        } else if (requestCode == REPLACEBOOK && resultCode == Activity.RESULT_OK) {
            // Here a missing extra defaults to 0, giving "0", the same value as NO_BOOK_ID.
            mBookId = data.getIntExtra("bookid", 0)+"";
            PreferencesUtils.setBookId(UserUtil.getUid()+mCid, mBookId);
            mPresenter.getBookList(mCid);
            mPresenter.getBookInfo(mBookId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_detail_textbook;
    }

    private void chooseLayout() {
        // Only the first entry is checked; the empty layout shows when the list is null or empty
        // or its first book is null or has no id.
        if (mBookList == null||mBookList.size()==0||mBookList.get(0)==null||mBookList.get(0).getBook_id()==null) {
            mLayoutBookNone.setVisibility(View.VISIBLE);
            mLayoutBookHave.setVisibility(View.GONE);
        } else {
            mLayoutBookNone.setVisibility(View.GONE);
            mLayoutBookHave.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every entry whose id equals mBookId is marked and all others are cleared, so mBookId must be
     * non-null here.
     */
    private void updateBookSelect() {
        for (int i = 0; i < mBookList.size(); i++) {
            if (mBookId.equals(mBookList.get(i).getBook_id())) {
                mBookList.get(i).setIsSselect(true);
            }else {
                mBookList.get(i).setIsSselect(false);
            }
        }
    }

    @Override
    public void showNoneBook() {
        mBookList.clear();
        chooseLayout();
    }

    @Override
    public void updateBookList(ListBookBean listBookBean) {
        // A null response or null data leaves the current list, layout and selection untouched.
        if (listBookBean == null || listBookBean.getData() == null) {
            return;
        }
        mBookList.clear();
        mBookList.addAll(listBookBean.getData());
        chooseLayout();
        // A remembered id is kept if it is still in the list, otherwise the first book is used;
        // e.g. ids ["5","9"] with stored "7" find no match and, at the last index, choose "5".
        // With an empty list the loop does not run and the stored id stays.
        if (!NO_BOOK_ID.equals(PreferencesUtils.getBookId(UserUtil.getUid()+mCid))) {
            mBookId = PreferencesUtils.getBookId(UserUtil.getUid()+mCid);
            for (int i = 0; i < mBookList.size(); i++) {
                if (mBookId.equals(mBookList.get(i).getBook_id())) {
                    mBookId = mBookList.get(i).getBook_id();
                    break;
                } else if (i == mBookList.size() - 1) {
                    mBookId = mBookList.get(0).getBook_id();
                }
            }
            updateBookSelect();
        } else if (mBookList.size() > 0) {
            mBookId = mBookList.get(0).getBook_id();
            mBookList.get(0).setIsSselect(true);
        }
        mPresenter.getBookInfo(mBookId);
        classBooksAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteSuccess() {
        // Reloading after unbinding rebuilds the list, the layout and the selection.
        mPresenter.getBookList(mCid);
    }

    @Override
    public void updateBookInfo(TextBookInfoBean.DataBean dataBean) {
        // A null response keeps the previously shown details.
        if (dataBean == null) {
            return;
        }
        mTextViewBookname.setText(dataBean.getBook_name());
        mTextViewVersion.setText(dataBean.getVersion());
        mTextViewGrade.setText(dataBean.getGrade());
        // The iv_book_down_bind image shows only when status is 0.
        if (dataBean.getStatus() == 0) {
            mImageViewBookOut.setVisibility(View.VISIBLE);
        }else {
            mImageViewBookOut.setVisibility(View.GONE);
        }
        GlideUtils.show(mContext, dataBean.getCover(), mImageViewBook);
        // Units and lessons are rebuilt only when contents are present, otherwise the tree keeps
        // the previous book's units; each unit's lessons are copied into a new list at the same
        // index.
        if (dataBean.getContents() != null) {
            units.clear();
            units.addAll(dataBean.getContents());
            lessons.clear();
            for (int i = 0; i < units.size(); i++) {
                List<TextBookInfoBean.DataBean.ContentsBean.LessonListBean> childList = new ArrayList<>();
                childList.addAll(dataBean.getContents().get(i).getLesson_list());
                lessons.add(childList);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
