/*
 * Builds a ViewPager adapter over the url array from the intent. Each page is a new ImageView
 * loaded through GlideUtils, added to the pager's container when needed and removed again when the
 * pager discards it.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;

/**
 * Full-screen viewer of a quiz's pictures (extra "url", a String[]): one page a picture; a tap
 * closes it.
 */
public class PagerActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pager;
    }

    @Override
    protected void initView() {
        final String[] urls = getIntent().getStringArrayExtra("url");
        ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A missing extra gives zero pages instead of a null dereference.
                return urls == null ? 0 : urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page key returned by instantiateItem is the view itself, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new ImageView is made for each page; no view is reused.
                ImageView image = new ImageView(PagerActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideUtils.show(mContext, urls[position], image, R.mipmap.shude);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The pager expects instantiateItem itself to add the view to the container.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pairs with the addView above, so discarded pages leave the container.
                container.removeView((View) object);
            }
        });
    }
}
