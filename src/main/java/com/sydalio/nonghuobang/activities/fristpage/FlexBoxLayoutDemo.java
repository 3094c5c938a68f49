/*
 * Shows two tag flow layouts fed with the same fourteen labels, each with its own selection list,
 * and writes every selection change into a text view. initView builds the label and selection
 * lists. initData then puts each list pair into a TagAdapter, attaches a listener and gives the
 * adapter to its layout, so the lists must exist before initData runs. The two groups share no
 * lists, and each listener writes only to its own text view.
 */
package com.sydalio.nonghuobang.activities.fristpage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.views.flexboxlayout.FlexTagAdapters.TagAdapter;
import com.sydalio.nonghuobang.views.flexboxlayout.TagCallbacks.OnTagSelectedListener;
import com.sydalio.nonghuobang.views.flexboxlayout.widget.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class FlexBoxLayoutDemo extends BaseActivity {
    /**
     * Labels for the first layout; null until initTags runs.
     */
    private List<String> tags;
    private List<String> secondTags;
    /**
     * Passed to the first adapter as its selection list; it starts empty.
     */
    private List<String> selectedTags;
    private List<String> secondSelectedTags;
    private TextView countText;
    private TextView resultText;
    private TagAdapter tagAdapter;
    private TagAdapter secondTagAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.flexboxdemo;
    }

    @Override
    public void initView(View top) {
        initTags();
        initSecondTags();
    }

    @Override
    public void initData(Context mContext, Bundle savedInstanceState) {

        TagFlowLayout mFlowLayout = (TagFlowLayout) findViewById(R.id.flow_layout);
        countText = (TextView) findViewById(R.id.btn_get_count);
        // tags and selectedTags are created by initTags, which initView calls; before that both
        // fields are still null.
        tagAdapter = new TagAdapter(this, tags, selectedTags);
        tagAdapter.setOnTagSelectedListener(new OnTagSelectedListener<String>() {
            @Override
            public void onTagSelected(List<String> selectedItem) {
                // Example: with two tags chosen, the text shows the count 2, a line break, then
                // the list's toString form, such as [体育, 财经].
                countText.setText("已选择" + selectedItem.size() + "个\n选中的是：" + selectedItem.toString());

            }
        });
        mFlowLayout.setAdapter(tagAdapter);


        TagFlowLayout mFlowLayoutSecond = (TagFlowLayout) findViewById(R.id.flow);
        resultText = (TextView) findViewById(R.id.btn_get);
        // Uses its own label and selection lists, and its listener writes only resultText, so the
        // two groups report independently.
        secondTagAdapter = new TagAdapter(this, secondTags, secondSelectedTags);
        secondTagAdapter.setOnTagSelectedListener(new OnTagSelectedListener<String>() {
            @Override
            public void onTagSelected(List<String> selectedItem) {
                resultText.setText("已选择" + selectedItem.size() + "个\n选中的是：" + selectedItem.toString());
            }
        });
        mFlowLayoutSecond.setAdapter(secondTagAdapter);


    }

    /**
     * Fills the first group's fourteen labels and gives it a new, empty selection list.
     */
    private void initTags() {
        tags = new ArrayList<>();
        tags.add("体育");
        tags.add("财经");
        tags.add("汽车");
        tags.add("社会");
        tags.add("搞笑");
        tags.add("军事");
        tags.add("历史");
        tags.add("教育");
        tags.add("数码");
        tags.add("健康");
        tags.add("旅游");
        tags.add("美食");
        tags.add("游戏");
        tags.add("电影");
        selectedTags = new ArrayList<>();
    }

    /**
     * Same fourteen labels as initTags but in new list objects, so changing one group's lists does
     * not touch the other's.
     */
    private void initSecondTags() {
        secondTags = new ArrayList<>();
        secondTags.add("体育");
        secondTags.add("财经");
        secondTags.add("汽车");
        secondTags.add("社会");
        secondTags.add("搞笑");
        secondTags.add("军事");
        secondTags.add("历史");
        secondTags.add("教育");
        secondTags.add("数码");
        secondTags.add("健康");
        secondTags.add("旅游");
        secondTags.add("美食");
        secondTags.add("游戏");
        secondTags.add("电影");
        secondSelectedTags = new ArrayList<>();
    }


}
