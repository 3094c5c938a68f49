/*
 * Builds a three-page swipeable guide. Every page inflates the same item_splash layout and differs
 * only in its image, and the action button is made visible on the last page. Tapping that button
 * records that the guide has been seen. It then reads the cached login state to pick the next
 * screen: LoginActivity when not logged in or when no user is cached, otherwise LandsActivity or
 * MainActivity depending on the user's isNew flag. The context passed in must be the
 * SplashActivity itself, because the click handler casts it in order to finish the guide.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.LandsActivity;
import com.sydalio.nonghuobang.activities.LoginActivity;
import com.sydalio.nonghuobang.activities.MainActivity;
import com.sydalio.nonghuobang.activities.SplashActivity;
import com.sydalio.nonghuobang.beans.Login;

public class SplashAdapter extends PagerAdapter {
    private Context context;

    public SplashAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Fixed at three, matching the three cases of the switch in instantiateItem; a fourth page
        // would get no image.
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the page key, so reference equality
        // identifies it.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        // Undoes the addView done in instantiateItem so the pager can release pages that scroll
        // out of range.
        container.removeView((View) obj);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fresh view is inflated per page, so visibility changes on one page never carry over to
        // another.
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_splash, container, false);
        ImageView iv = v.findViewById(R.id.splash_iv);
        Button btn = v.findViewById(R.id.splash_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 设置已经引导
                AppCache.setFirst(context, true);
                if (AppCache.isLoggedIn(context)) {
                    if (AppCache.isLoggedIn(context)) {
                        // A logged-in flag with no cached user still falls back to the login
                        // screen.
                        if (AppCache.getUser(context)!=null){
                            Login login = AppCache.getUser(context);
                            // Whether or not a type is set, the choice is the same: a user flagged
                            // new goes to LandsActivity, anyone else to MainActivity.
                            if (login.getType()!=null){
                                if (!login.isNew()) {
                                    Intent intent = new Intent(context, MainActivity.class);
                                    context.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(context, LandsActivity.class);
                                    context.startActivity(intent);
                                }

                            }else {
                                if (!login.isNew()) {
                                    Intent intent = new Intent(context, MainActivity.class);
                                    context.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(context, LandsActivity.class);
                                    context.startActivity(intent);
                                }
                            }

                        }else {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        }

                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                    ((SplashActivity) context).finish();
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    ((SplashActivity) context).finish(); //结束当前的activity的生命周期
                }
            }
        });
        // Position selects the image; the button stays as the layout declares it on pages 0 and 1.
        switch (position) {
            case 0:
                iv.setImageResource(R.drawable.splash_1);
                break;
            case 1:
                iv.setImageResource(R.drawable.splash_2);
                break;
            case 2:
                iv.setImageResource(R.drawable.splash_3);
                btn.setVisibility(View.VISIBLE);
                break;
        }
        // The pager expects the page to be attached to the container before it is returned.
        container.addView(v);
        return v;
    }
}
