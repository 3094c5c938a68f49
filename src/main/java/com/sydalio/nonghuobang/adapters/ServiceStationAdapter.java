/*
 * Shows a list of service areas, one row per area, each with a radio-style check icon, an address
 * and a hidden management bar holding edit and delete actions. The adapter keeps the site list
 * plus a second list of the checked sites, and updates both when a row is tapped, a site is
 * deleted or the list is replaced. A delete asks for confirmation, then sends a request carrying
 * the stored token and user id. On success the site is removed locally and all rows are refreshed.
 * A StationActionListener hears about edits and about the list becoming empty.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.beans.ServiceSiteList;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ServiceStationAdapter extends RecyclerView.Adapter {
    /**
     * Backing list for the rows: row index i maps straight to sites.get(i), and getItemCount reads
     * its size, so it must be non-null once rows are drawn.
     */
    private List<ServiceSiteList> sites;
    /**
     * Holds the same objects as sites whose check flag is set, so removing by object here drops
     * exactly the entry removed from sites.
     */
    private List<ServiceSiteList> checkedSites;
    private Context context;
    /**
     * Optional; each use below checks it for null first.
     */
    StationActionListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // There is only one row type, so every holder this adapter creates is a ContentHolder.
        bindContentHolder((ContentHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createContentHolder(viewGroup, i);
    }

    public ServiceStationAdapter(Context context, List<ServiceSiteList> sites) {
        this.sites = sites;
        this.context = context;
        // Seeded from the sites already flagged as checked; for example, sites A (checked), B and
        // C (checked) give [A, C].
        checkedSites = new ArrayList<>();

        if (sites != null && sites.size() > 0) {
            for (int idx = 0; idx < sites.size(); idx++) {
                if (sites.get(idx).isCheck()) {
                    checkedSites.add(sites.get(idx));
                }
            }
        }
    }


    public ContentHolder createContentHolder(ViewGroup parent, final int i) {
        // attachToRoot is false, so the row takes the parent's layout params without being added
        // to it; RecyclerView attaches it itself.
        final ContentHolder holder = new ContentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_station, parent, false));
        return holder;
    }

    public void bindContentHolder(final ContentHolder holder, final int i) {
        // site and i are captured by the click listeners set below, so each click acts on the site
        // bound here.
        final ServiceSiteList site = sites.get(i);

        holder.tvDetail.setText(site.getStreet() + " " + site.getAddress());

        // Province, city and district are joined with no separator.
        holder.tvAll.setText(site.getProvince() + site.getCity() + site.getDistrict());

        // Colour and icon are set in both branches, so a recycled holder never keeps the previous
        // row's look.
        if (site.isCheck()) {
            holder.tvDetail.setTextColor(context.getResources().getColor(R.color.text_color_1));
            Glide.with(context.getApplicationContext()).load(R.drawable.icon_radio1_s).into(holder.ivCheck);
        } else {
            holder.tvDetail.setTextColor(context.getResources().getColor(R.color.main_tone_4));
            Glide.with(context.getApplicationContext()).load(R.drawable.icon_radio1_n).into(holder.ivCheck);
        }

        // Visibility comes from the model flag, so an opened management bar stays open when the
        // row is rebound.
        holder.llManagement.setVisibility(site.isManagment() ? View.VISIBLE : View.GONE);

        holder.ivManagement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is changed on the model as well as on the view, so the state survives
                // recycling.
                if (site.isManagment()) {
                    site.setManagment(false);
                    holder.llManagement.setVisibility(View.GONE);
                } else {
                    site.setManagment(true);
                    holder.llManagement.setVisibility(View.VISIBLE);
                }
            }
        });

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TextView textView = (TextView) v;
                // Stays disabled until the dialog is cancelled or the request returns, so a second
                // delete cannot start on this row while one is pending.
                textView.setEnabled(false);

                ConfirmDialog dialog = new ConfirmDialog(context, "请确认删除该区域？", "取消", "删除"
                        , "删除服务区域", null);
                dialog.setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onEnsure() {
                        // With one row left, getItemCount() is 1, isLast is true and onAllDeleted
                        // fires after the removal; with three rows, isLast is false.
                        if (getItemCount() == 1)
                            deleteSite(site, i, true, textView);
                        else
                            deleteSite(site, i, false, textView);
                    }

                    @Override
                    public void onCancel() {
                        textView.setEnabled(true);
                    }
                });
                // Not cancelable, so the button comes back only through onCancel or the delete
                // result.
                dialog.setCancelable(false);
                dialog.show();
            }
        });


        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEdit(site, i);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the flag and repaints only this row directly, without notifying the
                // adapter. Several sites can be checked at once, and checkedSites gets the
                // matching add or remove.
                if (site.isCheck()) {
                    site.setCheck(false);
                    holder.tvDetail.setTextColor(context.getResources().getColor(R.color.main_tone_4));
                    Glide.with(context.getApplicationContext()).load(R.drawable.icon_radio1_n).into(holder.ivCheck);

                    checkedSites.remove(site);
                } else {
                    site.setCheck(true);
                    holder.tvDetail.setTextColor(context.getResources().getColor(R.color.text_color_1));
                    Glide.with(context.getApplicationContext()).load(R.drawable.icon_radio1_s).into(holder.ivCheck);

                    checkedSites.add(site);
                }
            }
        });
    }

    /**
     * Returns the adapter's own list rather than a copy, so it reflects later taps and deletes
     * until setSites replaces it.
     */
    public List<ServiceSiteList> getCheckedSites() {
        return checkedSites;
    }


    /**
     * Sends the delete request for one site; deleteView is re-enabled on every outcome.
     */
    private void deleteSite(final ServiceSiteList site, final int pos, final boolean isLast, final TextView deleteView) {
        ClientService service = RetrofitUtil.createApi(ClientService.class, context);
        // The request carries the saved app token, the current user's id and the site's id.
        Call<baseModel> call = service.deleteServiceSite(AppCache.getAppToken(context),
                AppCache.getUser(context).getId(), site.getId());

        APIHttpClient<baseModel> client = new APIHttpClient<>(context, call);
        client.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);

                baseModel model = (baseModel) data;
                // Re-enabled before the status check, so the button returns whether the status is
                // 1, 0 or any other value.
                deleteView.setEnabled(true);

                // Status 1 shows a "deleted" toast and removes the site; status 0 shows the
                // server's message; any other status shows nothing.
                if (model.getStatus() == 1) {
                    ToastHelper.showAutoHide(context, "删除成功");
                    // Removal is by the site itself, followed by a full refresh.
                    sites.remove(site);
                    // Also dropped from checkedSites, so getCheckedSites can no longer return a
                    // deleted site.
                    checkedSites.remove(site);
                    notifyDataSetChanged();

                    // the listener is told only when the last remaining site was removed
                    if (isLast && listener != null) {
                        listener.onAllDeleted();
                    }
                } else if (model.getStatus() == 0) {
                    ToastHelper.showAutoHide(context, "" + model.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError error, int backcode) {
                super.onFailure(error, backcode);

                // On failure only the button is restored; the list stays unchanged.
                deleteView.setEnabled(true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return sites.size();
    }

    /**
     * Clears in place, so a list passed in by the caller is emptied as well.
     */
    public void clearSites() {
        sites.clear();
        notifyDataSetChanged();
    }

    public void addSite(ServiceSiteList site) {
        // A null list is replaced by a new empty one before adding.
        if (sites == null) {
            sites = new ArrayList<>();
        }

        sites.add(site);

        notifyDataSetChanged();
    }

    public void addSites(List<ServiceSiteList> sites) {
        // Appends to the current list. Only appendSite, setSites and the constructor record
        // checked sites in checkedSites; addSite and addSites do not.
        this.sites.addAll(sites);

        notifyDataSetChanged();
    }

    public void appendSite(ServiceSiteList site) {
        if (sites == null) {
            sites = new ArrayList<>();
        }

        sites.add(site);

        // Keeps checkedSites in step with the new site's check flag.
        if (site.isCheck()) {
            checkedSites.add(site);
        }

        notifyDataSetChanged();
    }

    public void setSites(List<ServiceSiteList> sites) {
        if (sites == null) {
            this.sites = new ArrayList<>();
        } else {
            this.sites = sites;
        }

        // Clearing the old list first also empties any list a caller got earlier from
        // getCheckedSites, before a new list takes its place.
        checkedSites.clear();

        checkedSites = new ArrayList<>();
        // Rebuilt from the new list the same way the constructor does it.
        if (this.sites != null && this.sites.size() > 0) {
            for (int idx = 0; idx < this.sites.size(); idx++) {
                if (this.sites.get(idx).isCheck()) {
                    checkedSites.add(this.sites.get(idx));
                }
            }
        }

        notifyDataSetChanged();
    }

    public void replaceSite(int pos, ServiceSiteList site) {
        if (sites != null) {
            // pos must be an existing index, otherwise remove throws IndexOutOfBoundsException;
            // the new site takes the same position.
            sites.remove(pos);
            sites.add(pos, site);

            notifyDataSetChanged();
        }
    }

    public void setListener(StationActionListener listener) {
        this.listener = listener;
    }

    public static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.iv_management)
        ImageView ivManagement;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.tv_all)
        TextView tvAll;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.ll_management)
        LinearLayout llManagement;

        public ContentHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view; each id must exist in
            // item_service_station.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks to the hosting screen. onEdit comes from the edit action with the site and its
     * bound position. onAllDeleted comes after the last remaining site is deleted.
     */
    public interface StationActionListener {
        void onItemClick(ServiceSiteList site, int i);

        void onEdit(ServiceSiteList site, int i);

        void onAllDeleted();
    }
}
