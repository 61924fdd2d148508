/*
 * Drives the micro-lesson screens as student 102 against a test HTTP server whose JSON state each
 * test can read and change through server.state(). The home tab is hosted in a bare
 * FragmentActivity by home(), while the content, search, result and play screens are started as
 * activities with extras. Tests wait on the looper with idleUntil until the lists or the refresh
 * layout reach the expected state. Several tests change the server's series or categories, or stop
 * the server, before an action to steer what the next request returns. The grade choice persists
 * through UserUtil, and the search history through DBSearchHistoryManager.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.weike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.JobTestSupport;
import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableWeikeSearchHistoryBean;
import me.mirotix.talk.android.phone.mvp.model.local.db.DBSearchHistoryManager;
import me.mirotix.talk.android.phone.mvp.ui.fragment.weike.StudentWeiKeFragment;
import me.mirotix.talk.android.phone.mvp.ui.fragment.weike.WeikeCourseContentFragment;
import me.mirotix.talk.android.phone.mvp.ui.fragment.weike.WeikeCourseIntroduceFragment;
import me.mirotix.talk.android.phone.mvp.ui.view.SearchEditText;
import me.mirotix.talk.android.phone.utils.UserUtil;
import me.mirotix.talk.android.phone.utils.mydialogfragment.CommonDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The micro-lesson jobs, student 102 signed in, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WeikeJobTest extends JobTestSupport {
    @Before
    public void signInStudent() {
        store(seedUser("102"));
    }

    @Test
    public void homeListsTheCategoriesAndOpensOneOrTheSearchWithTheStoredGrade() throws Exception {
        // Storing grade 七年级 with id 7 before the fragment exists means the tab starts with that
        // grade: its name is on the grade button and its id 7 goes into both intents below.
        UserUtil.saveWeikeGrade(RuntimeEnvironment.getApplication(), "七年级", "7");
        FragmentActivity host = home();
        RecyclerView list = host.findViewById(R.id.rcv_weike);
        idleUntil(() -> list.getAdapter().getItemCount() == 3); // search header + 2 categories
        assertEquals("七年级", text(host, R.id.btn_weike_grade));
        // Row 2 is the second category, since row 0 is the search header; its title goes out as
        // grade_name and its id as category_id.
        rowAt(list, 2).performClick();
        Intent content = next(host);
        assertEquals(WeikeContentActivity.class.getName(), content.getComponent().getClassName());
        assertEquals("2", content.getStringExtra("category_id"));
        assertEquals("语法精讲", content.getStringExtra("grade_name"));
        assertEquals("7", content.getStringExtra("grade_id"));
        // The search entry sits inside the header row, so it is clicked through its layout_search
        // child rather than through the row itself.
        rowAt(list, 0).findViewById(R.id.layout_search).performClick();
        assertEquals("7", next(host).getStringExtra("grade_id"));
    }

    @Test
    public void aPullOnAnEmptiedCategoryListEndsTheRefreshAndShowsNoRows() throws Exception {
        FragmentActivity host = homeWithTheGradesCategories();
        RecyclerView list = host.findViewById(R.id.rcv_weike);
        SmartRefreshLayout refresh = host.findViewById(R.id.refres_weike);
        // Clearing the live categories array changes what the next request returns, without
        // restarting the server.
        server.state().root.getJSONObject("weike").getJSONArray("categories").clear();
        // autoRefresh returns true when the layout starts a refresh; the wait then needs both the
        // header-only list and the layout back at RefreshState.None, so an empty answer must still
        // end the pull.
        assertTrue(refresh.autoRefresh());
        idleUntil(() -> list.getAdapter().getItemCount() == 1 && refresh.getState() == RefreshState.None); // search header only
    }

    @Test
    public void aPullThatCannotReachTheServerEndsTheRefresh() throws Exception {
        SmartRefreshLayout refresh = homeWithTheGradesCategories().findViewById(R.id.refres_weike);
        // With the server stopped the request fails, and the wait passes only if the failure path
        // also finishes the refresh.
        server.stop();
        assertTrue(refresh.autoRefresh());
        idleUntil(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void withoutAGradeThePickerOpensAndKeepsTheChoice() throws Exception {
        FragmentActivity host = home();
        // With no grade stored, the picker dialog opens by itself once the tab loads.
        idleUntil(() -> picker(host) != null);
        RecyclerView groups = picker(host).getView().findViewById(R.id.rec_popup_weike_home);
        // Row 0 of the picker is a group that holds its grades in a nested RecyclerView of its
        // own.
        RecyclerView grades = rowAt(groups, 0).findViewById(R.id.rec_item_popup_weikegrade_gtrade);
        rowAt(grades, 1).performClick(); // 初中 / 八年级
        // The choice is saved at once and shown on the button, and the picker then closes, which
        // picker() reports as null.
        assertEquals("8", UserUtil.getWeikeGradeId(host));
        assertEquals("八年级", text(host, R.id.btn_weike_grade));
        idleUntil(() -> picker(host) == null);

        click(host.findViewById(R.id.btn_weike_grade));
        idleUntil(() -> picker(host) != null);
        groups = picker(host).getView().findViewById(R.id.rec_popup_weike_home);
        rowAt(groups, 2).findViewById(R.id.layout_weike_home_gradefood).performClick(); // footer: all grades
        // All grades is stored as an empty id with the name 所有年级; the content and search tests
        // below start with grade_id "" in the same way.
        assertEquals("", UserUtil.getWeikeGradeId(host));
        assertEquals("所有年级", UserUtil.getWeikeGradeName(host));
    }

    @Test
    public void contentPagesToItsEndThenTheHotListStillPages() throws Exception {
        // Raising 503's heat to 999 puts it first in the hot order below; size 1 makes every page
        // hold a single series, so the two series take two pages, and a third page finds nothing.
        series("503").put("heat", 999);
        WeikeContentActivity screen = start(WeikeContentActivity.class,
                "grade_id", "", "grade_name", "语法精讲", "category_id", "2", "page", 1, "size", 1);
        RecyclerView list = screen.findViewById(R.id.rcv_weikecontent);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refres_weikecontent);
        idleUntil(() -> list.getAdapter().getItemCount() == 3); // header, one row, footer
        // The title is the grade_name extra with 微课 appended.
        assertEquals("语法精讲微课", text(screen, R.id.text_title));
        assertEquals("一般现在时", title(list, 1));
        refresh.autoLoadMore();
        idleUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("现在进行时", title(list, 2));
        // autoLoadMore returns false while the previous load is still settling, so it is retried
        // until the layout accepts one; the answer for page 3 is empty, and the footer then
        // reports no more data.
        idleUntil(refresh::autoLoadMore);
        idleUntil(() -> footerText(refresh).equals("没有更多数据了"));

        click(screen.findViewById(R.id.btn_weikecontent_hot));
        // The hot button restarts the list from a single page in heat order, so 现在进行时 (503, heat
        // 999) leads, and paging still adds the second series.
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("现在进行时", title(list, 1)); // hottest first
        idleUntil(refresh::autoLoadMore);
        idleUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("一般现在时", title(list, 2));
        rowAt(list, 2).performClick();
        // In the hot order, position 2 is 一般现在时, whose series id is 502.
        assertEquals("502", next(screen).getStringExtra("series_id"));
    }

    @Test
    public void aLoadMoreThatCannotReachTheServerEndsAndTheNextOneAsksForTheSamePage() throws Exception {
        WeikeContentActivity screen = start(WeikeContentActivity.class,
                "grade_id", "", "grade_name", "语法精讲", "category_id", "2", "page", 1, "size", 1);
        RecyclerView list = screen.findViewById(R.id.rcv_weikecontent);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refres_weikecontent);
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        System.setProperty("app.baseUrl", "http://127.0.0.1:1/");
        refresh.autoLoadMore();
        idleUntil(() -> refresh.getState() == RefreshState.None);
        System.setProperty("app.baseUrl", server.getBaseUrl());
        idleUntil(refresh::autoLoadMore);
        // The count reaching 4 with 现在进行时 at row 2 shows that the failed load did not advance the
        // page: the retry asks for page 2 again, not for page 3, which would be empty.
        idleUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("现在进行时", title(list, 2));
    }

    @Test
    public void aSearchOpensItsResultsAndIsKeptFirstInAHistoryOfTen() throws Exception {
        // Ten stored keywords, k0 first, fill the history to its limit before the screen opens.
        List<TableWeikeSearchHistoryBean> old = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            old.add(new TableWeikeSearchHistoryBean("k" + i));
        }
        DBSearchHistoryManager.SaveWeikeSearchHistory(old);
        WeikeSearchActivity search = start(WeikeSearchActivity.class, "grade_id", "");
        RecyclerView history = search.findViewById(R.id.rec_textbooksearch);
        // Checked without a wait: the history is shown from the local database as the screen
        // starts.
        assertEquals(10, history.getAdapter().getItemCount());
        SearchEditText field = search.findViewById(R.id.search_textbook);
        // The spaces around the keyword are trimmed, since the history row checked below reads 时态.
        field.getEditText().setText(" 时态 ");
        click(field.getIv_searchRight());
        idleUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent result = next(search);
        // status 1 marks a search with hits, and the two results travel in the Intent as a
        // serializable list.
        assertEquals(1, result.getIntExtra("status", 0));
        assertEquals(2, ((List<?>) result.getSerializableExtra("weikeSearchBeanList")).size());
        idleUntil(() -> "时态".equals(((TextView) rowAt(history, 0).findViewById(R.id.tv_keyword_searchhistory)).getText().toString()));
        List<TableWeikeSearchHistoryBean> kept = DBSearchHistoryManager.getWeikeSearchHistory();
        assertEquals(10, kept.size());
        // The new keyword goes first and the list stays at ten, so k9, the last stored one, is
        // dropped and k8 ends at position 9.
        assertEquals("k8", kept.get(9).getKeyword());

        rowAt(history, 1).performClick(); // k0: no hits
        idleUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
        // A keyword without hits starts the next screen with status 0, the same case the results
        // test below opens to check its empty layout.
        assertEquals(0, next(search).getIntExtra("status", 1));

        // Clearing asks first; only the dialog's positive button empties both the list and the
        // database.
        click(search.findViewById(R.id.iv_trash_textbooksearch));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> history.getAdapter().getItemCount() == 0);
        assertTrue(DBSearchHistoryManager.getWeikeSearchHistory().isEmpty());
    }

    @Test
    public void resultsOfAGradeSearchOpenTheSeriesOrShowNone() throws Exception {
        // With grade 8, the search for 语法 yields only 现在进行时.
        WeikeSearchActivity search = start(WeikeSearchActivity.class, "grade_id", "8");
        SearchEditText field = search.findViewById(R.id.search_textbook);
        field.getEditText().setText("语法");
        click(field.getIv_searchRight());
        idleUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
        WeikeSearchResultActivity result = start(WeikeSearchResultActivity.class, next(search));
        RecyclerView rows = result.findViewById(R.id.rcv_weikesearchresult);
        assertEquals(2, rows.getAdapter().getItemCount()); // 现在进行时 and the footer
        assertEquals("现在进行时", title(rows, 0));
        rowAt(rows, 0).performClick();
        assertEquals("503", next(result).getStringExtra("series_id"));

        // Started with status 0 alone and no results list, the screen shows its empty layout and
        // hides the list.
        WeikeSearchResultActivity none = start(WeikeSearchResultActivity.class, "status", 0);
        assertEquals(View.VISIBLE, none.findViewById(R.id.layout_none_weikesearchresult).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.rcv_weikesearchresult).getVisibility());
    }

    @Test
    public void aSeriesShowsItsTabsAndPlaysTheLessonTapped() throws Exception {
        List<DataSource> played = new ArrayList<>();
        // Every data source the player is given is recorded, and each is reported as 60000 ms long
        // with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            played.add(ds);
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
        WeikePlayActivity play = start(WeikePlayActivity.class, "series_id", "501");
        ViewPager pager = play.findViewById(R.id.vp_info_weikeplay);
        idleUntil(() -> pager.getAdapter() != null && fragment(play, WeikeCourseContentFragment.class) != null);
        assertEquals("课程介绍", pager.getAdapter().getPageTitle(0));
        assertEquals("课程内容", pager.getAdapter().getPageTitle(1));
        assertEquals(121, series("501").getIntValue("heat"));
        // The first lesson starts by itself from the server's media path; the last recorded source
        // is the one now playing.
        assertEquals(DataSource.toDataSource(server.getBaseUrl() + "media/CC5011.mp4"), played.get(played.size() - 1));
        RecyclerView intro = fragment(play, WeikeCourseIntroduceFragment.class).getView().findViewById(R.id.rcv_weikeplay_introduce);
        assertEquals("适合零基础", ((TextView) rowAt(intro, 0).findViewById(R.id.tv_item_context_weikeplay_first)).getText().toString());

        RecyclerView lessons = fragment(play, WeikeCourseContentFragment.class).getView().findViewById(R.id.rec_content);
        rowAt(lessons, 2).findViewById(R.id.ll_item_weikeplay_content).performClick(); // N 到 Z
        // Tapping the second lesson switches the source, and that row's detail text turns green
        // while row 1 keeps another colour.
        assertEquals(DataSource.toDataSource(server.getBaseUrl() + "media/CC5012.mp4"), played.get(played.size() - 1));
        TextView second = rowAt(lessons, 2).findViewById(R.id.tv_item_content_detail);
        TextView first = rowAt(lessons, 1).findViewById(R.id.tv_item_content_detail);
        assertEquals(play.getResources().getColor(R.color.green), second.getCurrentTextColor());
        assertFalse(first.getCurrentTextColor() == second.getCurrentTextColor());
    }

    /**
     * setup() takes the bare host to resumed, and commitNow adds the tab synchronously, so its
     * views can be found as soon as home returns.
     */
    private static FragmentActivity home() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StudentWeiKeFragment()).commitNow();
        return host;
    }

    /** The tab with grade 七年级 stored, once its search header and two categories are listed. */
    private FragmentActivity homeWithTheGradesCategories() throws Exception {
        UserUtil.saveWeikeGrade(RuntimeEnvironment.getApplication(), "七年级", "7");
        FragmentActivity host = home();
        RecyclerView list = host.findViewById(R.id.rcv_weike);
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        return host;
    }

    private static CommonDialog picker(FragmentActivity host) {
        return fragment(host, CommonDialog.class);
    }

    /**
     * Returns the first fragment of the type whose view exists, so a dismissed dialog, or one not
     * yet shown, reads as null.
     */
    private static <T extends Fragment> T fragment(FragmentActivity host, Class<T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Returns the series object held in the server's state itself, so put on it changes what later
     * requests see; gives null when no id matches.
     */
    private JSONObject series(String id) {
        for (Object x : server.state().root.getJSONObject("weike").getJSONArray("series")) {
            if (id.equals(((JSONObject) x).getString("id"))) {
                return (JSONObject) x;
            }
        }
        return null;
    }

    /**
     * The footer's first child is taken to be its label, which reads 没有更多数据了 once paging has
     * ended.
     */
    private static String footerText(SmartRefreshLayout refresh) {
        return ((TextView) ((ViewGroup) refresh.getRefreshFooter().getView()).getChildAt(0)).getText().toString();
    }

    /**
     * Reads the title TextView of the row at that adapter position.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) rowAt(list, position).findViewById(R.id.tv_item_weikecontent_title)).getText().toString();
    }
}
