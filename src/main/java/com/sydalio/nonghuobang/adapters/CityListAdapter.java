/*
 * Abstract RecyclerView base that owns a list of City objects and leaves view creation and binding
 * to subclasses. Every change to the list is followed by a full notifyDataSetChanged. Stable ids
 * are enabled, and each id is derived from the City at that position.
 */
package com.sydalio.nonghuobang.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.sydalio.nonghuobang.beans.City;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class CityListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private List<City> cities = new ArrayList<>();

    public CityListAdapter() {
        super();
        // With stable ids on, RecyclerView matches rows across the full refreshes using getItemId.
        this.setHasStableIds(true);
    }

    public void addCity(City city) {
        cities.add(city);
        notifyDataSetChanged();
    }

    public void insertCity(int position, City city) {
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
            // A null argument is ignored. Otherwise the list is taken by reference, so later
            // mutations here also change the caller's list.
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
        // Scans from index 0 and removes only the first name match. TextUtils.equals also matches
        // a null name against a City with a null name.
        for (int i = 0; i < cities.size(); i++) {
            if (TextUtils.equals(name, cities.get(i).getCityName())) {
                cities.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public City getCity(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getCity(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }
}
