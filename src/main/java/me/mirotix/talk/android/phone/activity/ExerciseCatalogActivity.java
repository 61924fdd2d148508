/*
 * Shows the catalog of one downloaded textbook. toStart reads name, version, image URL and book id
 * from the launching intent, shows the cover and labels, then loads the stored BookBean and lists
 * its '#'-separated unit names. Tapping a unit opens StudentVideoActivity with that unit's id and
 * a subject flag. getName and getId are called on the BookBean directly, so it must already be
 * stored when this screen opens.
 */
package me.mirotix.talk.android.phone.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.adapter.ExerciseCatalogAdapter;
import me.mirotix.talk.android.phone.db.bean.BookBean;
import me.mirotix.talk.android.phone.db.mdao.MBookDao;
import me.mirotix.talk.android.phone.view.RecyclerViewExt;
import me.mirotix.talk.android.phone.view.RoundAngleImageView;

public class ExerciseCatalogActivity extends BaseAppCompatActivity {

    @Bind(R.id.ryl_catalog)
    RecyclerViewExt ryl_catalog;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.textbook_catalog_img)
    RoundAngleImageView textbookCatalogImg;
    @Bind(R.id.textbook_catalog_name_tv)
    TextView textbookCatalogName;
    @Bind(R.id.textbook_catalog_version_tv)
    TextView textbookCatalogVersionTv;

    private String name, version, img;
    private long bookid;
    private MBookDao dao;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercise_catalog;
    }

    @Override
    protected void toStart() {
        titleTv.setText("练习目录");
        name = getIntent().getStringExtra("name");
        version = getIntent().getStringExtra("version");
        img = getIntent().getStringExtra("image");
        // A missing bookid extra gives 0.
        bookid = getIntent().getLongExtra("bookid", 0);
        // A null or empty URL skips Picasso; otherwise default_book shows while loading and again
        // on error.
        if (!TextUtils.isEmpty(img)) {
            Picasso.with(this)
                    .load(img)
                    .error(R.drawable.default_book)
                    .placeholder(R.drawable.default_book)
                    .into(textbookCatalogImg);
        }
        textbookCatalogName.setText(name);
        textbookCatalogVersionTv.setText(version);
        dao = new MBookDao(this);
        final BookBean bookBean = dao.getUnitByBookId(bookid);
        ryl_catalog.setLayoutManager(new LinearLayoutManager(this));
        // Names and ids are split separately and matched by index, so with names "A#B" and ids
        // "7#9", tapping B opens unit 9.
        List<String> list = Arrays.asList(bookBean.getName().split("#"));
        final List<String> list_id = Arrays.asList(bookBean.getId().split("#"));
        ExerciseCatalogAdapter adapter = new ExerciseCatalogAdapter(this, list);
        ryl_catalog.setAdapter(adapter);
        ryl_catalog.setOnItemClickListener(new RecyclerViewExt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                Intent intent = new Intent(ExerciseCatalogActivity.this, StudentVideoActivity.class);
                // subject is 1 only when version equals "视频配音" exactly; any other version sends 0.
                if (version.equals("视频配音")) {
                    intent.putExtra("subject", 1);
                } else {
                    intent.putExtra("subject", 0);

                }
                // The id at the tapped index is parsed as a long, so a non-numeric piece throws
                // NumberFormatException.
                intent.putExtra("unitid", Long.parseLong(list_id.get(position)));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh, int position) {

            }
        });
    }
}
