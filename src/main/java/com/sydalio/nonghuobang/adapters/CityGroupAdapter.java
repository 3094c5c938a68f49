/*
 * Feeds a sticky-header RecyclerView of cities. Rows 0 and 1 are tag flows: recently located
 * cities read from a local DAO, and hot cities taken from cached init data. Every later row is a
 * single city name, grouped under headers keyed by its first letter. The row count is the list
 * size, and removeCity skips indexes 0 and 1, so the list passed in must hold an entry at each of
 * those indexes for the two tag rows. Taps on a tag or a name reach OnCityClickListener with the
 * City at the tapped position.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.support.v7.widget.RecyclerView;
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
import com.sydalio.nonghuobang.views.flexboxlayout.FlexTagAdapters.TagAdapter;
import com.sydalio.nonghuobang.views.flexboxlayout.TagCallbacks.OnTagSelectedListener;
import com.sydalio.nonghuobang.views.flexboxlayout.widget.TagFlowLayout;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.security.SecureRandom;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class CityGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
  private List<City> cities = new ArrayList<>();

  private OnCityClickListener onCityClickListener;
  private Context context;
  private TagAdapter hotAdapter;
  private TagAdapter historyAdapter;
  /**
   * Selection lists handed to the two TagAdapters. They live as long as this adapter, so a
   * selection survives rebinding.
   */
  private List<String> hotSelected = new ArrayList<>();
  private List<String> historySelected = new ArrayList<>();

  public CityGroupAdapter(Context context, List<City> cities) {
    this.context = context;
    this.cities = cities;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fast_city, parent, false);
    return new RecyclerView.ViewHolder(view) {
    };
  }

  // Position 0 shows the location history tags, position 1 the hot city tags, the rest plain cities
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    TextView textView = (TextView) holder.itemView.findViewById(R.id.tv_city);
    TagFlowLayout tagFlowLayout = (TagFlowLayout) holder.itemView.findViewById(R.id.flow_layout);
    if (position == 0) {
      tagFlowLayout.setVisibility(View.VISIBLE);
      textView.setVisibility(View.GONE);
      final List<String> list = new ArrayList<>();
      BaseDao mConversationDao;
      if (AppCache.isLoggedIn(context)) {
        // When a user is logged in, the history table name is prefixed with that user's id, so
        // each account reads its own history. Otherwise one shared table name is used.
        mConversationDao = new DaoCache<>(context, AppCache.getUser(context).getId() + "DB_CITY_HISTORY_nh", NowLoc.class);
      } else {
        mConversationDao = new DaoCache<>(context, "DB_CITY_HISTORY_nh", NowLoc.class);
      }
      List<NowLoc> citys = null;
      try {
        // The rows come back ordered on the timestamp column. Only the first six are shown, so
        // this order decides which cities appear.
        citys = mConversationDao.queryAll("timestamp", false);
      } catch (SQLException e) {
        e.printStackTrace();
      }
      if (citys != null && citys.size() > 0) {
        // Caps the history tags at six. For example, ten stored entries give six tags and four
        // entries give four.
        int size = 6;
        if (citys.size() <= 6) {
          size = citys.size();
        }
        for (int i = 0; i < size; i++) {
          list.add(citys.get(i).getCity());
        }
      }

      // The TagAdapter is built only on the first bind. Later binds just swap its tags, so the
      // listener and historySelected stay attached.
      if (historyAdapter == null) {
        historyAdapter = new TagAdapter(context, list, historySelected);
        historyAdapter.setOnTagSelectedListener(new OnTagSelectedListener<String>() {
          @Override
          public void onTagSelected(List<String> list) {
            if (list != null && list.size() > 0) {
              // Writes the tapped tag text into the cityName of the City stored at this position,
              // then passes that same object to the listener.
              City city = getCity2(position);
              city.setCityName(list.get(0));
              onCityClickListener.onCityClick(city, position);
            }
          }
        });
      } else {
        historyAdapter.setTags(list);
      }
      tagFlowLayout.setAdapter(historyAdapter);
    } else if (position == 1) {
      tagFlowLayout.setVisibility(View.VISIBLE);
      textView.setVisibility(View.GONE);

      InitData initData = AppCache.getInitData(context);
      List<String> list = null;
      // If init data is missing or has no hot cities, an empty tag list is used, so the row still
      // binds.
      if (initData != null && initData.getHotCities() != null && initData.getHotCities().size() > 0) {
        list = initData.getHotCities();
      } else {
        list = new ArrayList<>();
      }
      // Same reuse pattern as the history row: create once, then only refresh the tags.
      if (hotAdapter == null) {
        hotAdapter = new TagAdapter(context, list, hotSelected);
        hotAdapter.setOnTagSelectedListener(new OnTagSelectedListener<String>() {
          @Override
          public void onTagSelected(List<String> list) {
            if (list != null && list.size() > 0) {
              City city = getCity2(position);
              city.setCityName(list.get(0));
              onCityClickListener.onCityClick(city, position);
            }
          }
        });
      } else {
        hotAdapter.setTags(list);
      }
      tagFlowLayout.setAdapter(hotAdapter);
    } else {
      tagFlowLayout.setVisibility(View.GONE);
      textView.setVisibility(View.VISIBLE);
      // Plain rows set a fresh click listener on each bind, so a recycled view always reports its
      // current position.
      textView.setText(getCity2(position).getCityName());
      textView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (onCityClickListener != null) {
            onCityClickListener.onCityClick(getCity2(position), position);
          }
        }
      });
    }

  }

  private int randomColor() {
    SecureRandom rnd = new SecureRandom();
    float h2 = rnd.nextInt(359);
    float s = 1;
    float l = 1;
    return Color.HSVToColor(150, new float[]{h2, s, l});
  }

  @Override
  public long getHeaderId(int position) {
    String firstLetter = getCity2(position).getFirstLetter();
    if (firstLetter != null) {
      return firstLetter.charAt(0);
    } else {
      return 0;
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_fast, parent, false);
    return new RecyclerView.ViewHolder(view) {
    };
  }

  @Override
  public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    TextView textView = (TextView) holder.itemView;
    // The header binds with the position of its group's first row. Positions 0 and 1 get fixed
    // titles, and every other header shows the city's first letter.
    if (position == 0) {
      textView.setText("历史定位过的城市");
    } else if (position == 1) {
      textView.setText("热门城市");
    } else {
      textView.setText(String.valueOf(getCity2(position).getFirstLetter()));
    }
    // The background is reset to white on every header bind.
    holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
  }

  @Override
  public int getItemCount() {
    return cities.size();
  }

  public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
    this.onCityClickListener = onCityClickListener;
  }

  /**
   * Each mutator calls notifyDataSetChanged, which redraws every row and header instead of
   * animating a single change.
   */
  public void addCity(City city) {
    cities.add(city);
    notifyDataSetChanged();
  }

  public void insertCity(int index, City city) {
    cities.add(index, city);
    notifyDataSetChanged();
  }

  public void addCities(Collection<? extends City> collection) {
    if (collection != null) {
      cities.addAll(collection);
      notifyDataSetChanged();
    }
  }

  public void setCities(List<City> list) {
    if (list != null) {
      // Replaces the list reference, so later add and remove calls change the caller's list. A
      // null list is ignored.
      cities = list;
      notifyDataSetChanged();
    }
  }

  public void appendCities(City... cities) {
    addCities(Arrays.asList(cities));
  }

  public void clearCities() {
    cities.clear();
    notifyDataSetChanged();
  }

  public void removeCity(String city) {
    // The search starts at index 2 so the two tag rows are never removed. Only the first matching
    // name goes, and the refresh runs even if nothing matched.
    for (int i = 2; i < cities.size(); i++) {
      if (TextUtils.equals(city, cities.get(i).getCityName())) {
        cities.remove(i);
        break;
      }
    }
    notifyDataSetChanged();
  }

  public City getCity2(int position) {
    return cities.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Item ids come from City.hashCode, so they depend on how City defines it.
    return getCity2(position).hashCode();
  }

  public interface OnCityClickListener {
    void onCityClick(City city, int position);
  }
}
