/*
 * Fills a sticky-header city picker from one list of City objects, and the first three positions
 * are special rows. Row 0 shows the cached current location, row 1 shows up to six recently
 * located cities read from a local DAO, and row 2 shows hot cities from cached init data. All
 * later rows show plain city names. The list must hold a City at positions 0–2 as well, because
 * headers, ids and tag picks all read getCity3(position). A pick in any row reaches the single
 * OnCitySelectedListener.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.beans.City;
import com.sydalio.nonghuobang.beans.InitData;
import com.sydalio.nonghuobang.beans.NowLoc;
import com.sydalio.nonghuobang.dao.BaseDao;
import com.sydalio.nonghuobang.dao.DaoCache;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.views.flexboxlayout.FlexTagAdapters;
import com.sydalio.nonghuobang.views.flexboxlayout.TagCallbacks;
import com.sydalio.nonghuobang.views.flexboxlayout.widget.TagFlowLayout;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.security.SecureRandom;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class CityAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * 存放城市数据的集合
     */
    private List<City> cities = new ArrayList<>();
    /**
     * Used for the AppCache lookups, the DAO and the tag adapters during binding.
     */
    private Context context;

    public interface OnCitySelectedListener {
        void onCitySelected(City city3, int position);
    }


    /**
     * The history and hot tag callbacks call this directly, so it has to be set before those tags
     * can be tapped.
     */
    private OnCitySelectedListener listener;
    /**
     * Each tag adapter is built on the first bind of its row and kept. Later binds only swap in
     * fresh tags with setTags, and the selection lists below survive across binds.
     */
    private FlexTagAdapters.TagAdapter hotAdapter;
    private FlexTagAdapters.TagAdapter historyAdapter;
    private List<String> hotSelected = new ArrayList<>();
    private List<String> historySelected = new ArrayList<>();

    public CityAdapter3(Context context, List<City> cities) {
        this.context = context;
        // The caller's list is kept by reference, so the add, insert, remove and clear methods
        // below change that same list.
        this.cities = cities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout, which holds both a text view and a tag flow layout.
        // onBindViewHolder shows exactly one of them per position.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
        return new RecyclerView.ViewHolder(view) {

        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextView textView = (TextView) holder.itemView.findViewById(R.id.tv_city);
        TagFlowLayout flowLayout = (TagFlowLayout) holder.itemView.findViewById(R.id.flow_layout);
        // Row 0's City object is used only for its header and id. The text comes from the cached
        // location, or from a hint to use auto-location when none is cached.
        if (position == 0) {
            flowLayout.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            NowLoc nowLoc = AppCache.getLocation(context);
            if (nowLoc != null) {
                textView.setText(nowLoc.getTotalAddressNoProvince(","));
            } else {
                textView.setText("当前位置获取失败，请点击右上角自动定位");
            }
        } else if (position == 1) {
            flowLayout.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            List<String> historyStrings = new ArrayList<>();
            BaseDao baseDao;
            // History is kept per user. Example: for a logged-in user with id 42 the table name is
            // "42DB_CITY_HISTORY_nh". Logged-out use shares the plain name.
            if (AppCache.isLoggedIn(context)) {
                baseDao = new DaoCache<>(context, AppCache.getUser(context).getId() + "DB_CITY_HISTORY_nh", NowLoc.class);
            } else {
                baseDao = new DaoCache<>(context, "DB_CITY_HISTORY_nh", NowLoc.class);
            }
            List<NowLoc> nowLocs = null;
            try {
                // A failed query only prints the stack trace and leaves nowLocs null, so the
                // history row binds with no tags.
                nowLocs = baseDao.queryAll("timestamp", false);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            if (nowLocs != null && nowLocs.size() > 0) {
                // Takes at most the first six records in query order. Example: 9 records give 6
                // tags, and 4 records give 4.
                int size = 6;
                if (nowLocs.size() <= 6) {
                    size = nowLocs.size();
                }
                for (int i = 0; i < size; i++) {
                    historyStrings.add(nowLocs.get(i).getCity());
                }
            }
            if (historyAdapter == null) {
                historyAdapter = new FlexTagAdapters.TagAdapter(context, historyStrings, historySelected);
                historyAdapter.setOnTagSelectedListener(new TagCallbacks.OnTagSelectedListener<String>() {
                    @Override
                    public void onTagSelected(List<String> tags) {
                        if (tags != null && tags.size() > 0) {
                            // Only the first selected tag is used. It overwrites the name of the
                            // placeholder City at this position, and that same mutated object is
                            // passed to the listener.
                            City city = getCity3(position);
                            city.setCityName(tags.get(0));
                            listener.onCitySelected(city, position);
                        }
                    }
                });
            } else {
                historyAdapter.setTags(historyStrings);
            }
            flowLayout.setAdapter(historyAdapter);
        } else if (position == 2) {
            flowLayout.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            InitData initData = AppCache.getInitData(context);
            List<String> hotMothods;
            // Any missing piece of init data falls back to an empty tag list, so the row still
            // binds.
            if (initData != null && initData.getHotCities() != null && initData.getHotCities().size() > 0) {
                hotMothods = initData.getHotCities();
            } else {
                hotMothods = new ArrayList<>();
            }
            if (hotAdapter == null) {
                hotAdapter = new FlexTagAdapters.TagAdapter(context, hotMothods, hotSelected);
                hotAdapter.setOnTagSelectedListener(new TagCallbacks.OnTagSelectedListener<String>() {
                    @Override
                    public void onTagSelected(List<String> tags) {
                        if (tags != null && tags.size() > 0) {
                            City city = getCity3(position);
                            city.setCityName(tags.get(0));
                            listener.onCitySelected(city, position);
                        }
                    }
                });
            } else {
                hotAdapter.setTags(hotMothods);
            }
            flowLayout.setAdapter(hotAdapter);
        } else {
            flowLayout.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            // For ordinary rows the click handler checks for a null listener, unlike the tag
            // callbacks above.
            textView.setText(getCity3(position).getCityName());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCitySelected(getCity3(position), position);
                    }
                }
            });
        }
    }

    /**
     * 判断item 是否是头部的依据
     *
     * @param position item position
     * @return header's id
     */
    @Override
    public long getHeaderId(int position) {
        // The header id is the character code of the first letter, so neighbouring rows with the
        // same letter share one header. Example: 'B' gives 66, and a null letter gives 0.
        String firstLetter = getCity3(position).getFirstLetter();
        return null != firstLetter ? firstLetter.charAt(0) : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_header, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        // The first three positions get fixed labels: current location, previously located cities,
        // and hot cities. Every other header shows the row's first letter.
        if (position == 0) {
            textView.setText("当前位置");
        } else if (position == 1) {
            textView.setText("历史定位过的城市");
        } else if (position == 2) {
            textView.setText("热门城市");
        } else {
            // String.valueOf turns a null letter into the text "null".
            textView.setText(String.valueOf(getCity3(position).getFirstLetter()));
        }
        holder.itemView.setBackgroundColor(Color.parseColor("#30372f"));
    }

    /**
     * This methods creates some random colour hex values
     */
    private int randomColor() {
        SecureRandom rgen = new SecureRandom();
        // Picks a hue from 0 to 358 at full saturation and brightness, with alpha 150.
        return Color.HSVToColor(150, new float[]{
                rgen.nextInt(359), 1, 1
        });
    }

    public void setListener(OnCitySelectedListener listener) {
        this.listener = listener;
    }

    public void addCity(City city) {
        cities.add(city);
        notifyDataSetChanged();
    }

    public void insertCity(int position, City city) {
        // Later entries shift up by one, and each add or remove method here redraws the whole
        // list.
        cities.add(position, city);
        notifyDataSetChanged();
    }

    public void addCityCollection(Collection<? extends City> cityCollection) {
        if (cityCollection != null) {
            cities.addAll(cityCollection);
            notifyDataSetChanged();
        }
    }

    public void setCities(List<City> cities) {
        if (cities != null) {
            // A null argument is ignored and the current list stays. Otherwise the new list is
            // adopted by reference.
            this.cities = cities;
            notifyDataSetChanged();
        }
    }

    public void addCityArray(City... cityArray) {
        addCityCollection(Arrays.asList(cityArray));
    }

    public void clearCities() {
        cities.clear();
        notifyDataSetChanged();
    }

    public void removeCity(String name) {
        // The scan starts at index 3, so the three special rows can never be removed by name. Only
        // the first match is removed, and the list redraws even when nothing matched.
        for (int i = 3; i < cities.size(); i++) {
            if (TextUtils.equals(name, cities.get(i).getCityName())) {
                cities.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public City getCity3(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from City.hashCode, so it is only as distinct as that hash.
        return getCity3(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }
}
