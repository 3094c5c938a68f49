/*
 * Feeds a ViewPager with picture pages, each an inflated layout whose image Glide loads from the
 * matching URL in pictures. instantiateItem adds the page to the container, records it in views
 * and returns it as the page key, which isViewFromObject compares by identity. destroyItem removes
 * the page and clears its slot. updatePicture reloads the image of a live page through
 * ImageLoaders.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.utils.ImageLoaders;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 图片适配器
 */
public class PictureAdapter extends PagerAdapter {

    private Context context;
    /**
     * Page count reported to the pager, kept apart from pictures. instantiateItem reads
     * pictures.get(position), so pictures must be set and hold at least count entries before
     * paging.
     */
    private int count;
    private List<String> pictures;
    private OnPictureClickListener onPictureClickListener;
    private List<View> views = new ArrayList<>();

    public PictureAdapter(Context context, int count) {
        this.context = context;
        this.count = count;
    }

    public PictureAdapter(Context context, int count, List<String> pictures) {
        this.context = context;
        this.count = count;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_personal_info, container, false);
        ImageView iv_picture = (ImageView) view.findViewById(R.id.iv_picture);
        // Page 0 uses the pic_id_card_z placeholder and every later page uses pic_id_card_f while
        // the image loads.
        if (position == 0) {
            // Appending an empty string turns a null URL into the text null before loading.
            Glide.with(context.getApplicationContext()).load(pictures.get(position) + "").
                    placeholder(R.drawable.pic_id_card_z).into(iv_picture);
        } else {
            Glide.with(context.getApplicationContext()).load(pictures.get(position) + "").
                    placeholder(R.drawable.pic_id_card_f).into(iv_picture);
        }
        iv_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onPictureClickListener) {
                    onPictureClickListener.onPictureClick(position);
                }
            }
        });
        // The pager expects instantiateItem to add the page to the container itself.
        container.addView(view);
        // views holds each live page at its position; destroyed pages are cleared back to null.
        while (views.size() <= position) {
            views.add(null);
        }
        views.set(position, view);
        return view;
    }

    /**
     * 更新指定位置的图片
     *
     * @param position
     * @param url
     */
    public void updatePicture(int position, String url) {

        // Throws if position is beyond every page created so far; skips a page that is not live.
        View view = views.get(position);

        if (view != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_picture);

            ImageLoaders.getDefaultLoader().loadUrl((context.getApplicationContext()), imageView, url);
        }

        notifyDataSetChanged();

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // The identity check keeps a newer page at the same position from being cleared when an
        // older one is removed.
        if (position < views.size() && views.get(position) == object) {
            views.set(position, null);
        }
    }

    public interface OnPictureClickListener {
        void onPictureClick(int position);
    }

    public void setOnPictureClickListener(OnPictureClickListener listener) {
        onPictureClickListener = listener;
    }

}
