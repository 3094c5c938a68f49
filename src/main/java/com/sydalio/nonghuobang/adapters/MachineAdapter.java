/*
 * Adapter for a RecyclerView that lists EquipmentList machines; each row has a quantity editor, a
 * selection radio, a collapsible management bar, and delete and edit actions. Rows are inflated in
 * createContentHolder and filled in bindContentHolder, whose click and text listeners write
 * quantity and selection changes straight back into the shared machines list. checkedMachines
 * collects selected machines: it is filled from isCheck in the constructor, setMachines and
 * addMachineTrackingCheck, changed by row taps, and pruned on deletion. buildIdJsons turns each
 * machine's id and number into a JSON string, and deleteMachine asks the server to delete before
 * the row is removed and reports to the listener when the deleted row was the last one.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.beans.EquipmentList;
import com.sydalio.nonghuobang.beans.Ids;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MachineAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is kept by reference, not copied, so quantity edits, deletions and
     * clearMachines change the caller's list too.
     */
    private List<EquipmentList> machines;
    private Context context;
    /**
     * Optional callback for edit and emptied events, set through setListener; each use checks it
     * for null first.
     */
    OnMachineActionListener listener;
    /**
     * Array built by the last buildIdJsons call; when machines is null, that call returns this
     * field unchanged, which is null if no array was built yet.
     */
    private String[] idJsonArray;
    /**
     * Selected machines in the order they were selected; getCheckedMachines hands out this list
     * itself.
     */
    private List<EquipmentList> checkedMachines;
    /**
     * The minus handler sets plusing and tests minusing, while the plus handler sets minusing and
     * tests plusing; each handler resets its flag before returning.
     */
    private boolean minusing=false,plusing=false;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row type, so viewType is passed along but does not change the layout.
        return createContentHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createContentHolder, so the cast holds.
        bindContentHolder((ContentHolder) holder, position);
    }

    /**
     * Machines already marked isCheck are collected at once, so getCheckedMachines reports a
     * preselection before any tap; a null or empty list leaves checkedMachines empty.
     */
    public MachineAdapter(Context context, List<EquipmentList> machines) {
        this.machines = machines;
        this.context = context;
        checkedMachines = new ArrayList<>();
        if (machines != null && machines.size() > 0) {
            for (int i = 0; i < machines.size(); i++) {
                if (machines.get(i).isCheck()) {
                    checkedMachines.add(machines.get(i));
                }
            }
        }
    }

    public ContentHolder createContentHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the layout params from item_machine,
        // while RecyclerView attaches the row itself.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_machine, parent, false);
        return new ContentHolder(convertView);
    }

    /**
     * The fields are package-visible because the generated ContentHolder_ViewBinding assigns them
     * directly.
     */
    public static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.iv_management)
        ImageView ivManagement;
        @BindView(R.id.iv_machine)
        ImageView ivMachine;
        @BindView(R.id.tv_machine_type)
        TextView tvMachineType;
        @BindView(R.id.tv_machine_name)
        TextView tvMachineName;
        @BindView(R.id.iv_minus)
        ImageView ivMinus;
        @BindView(R.id.edit_number)
        EditText editNumber;
        @BindView(R.id.iv_plus)
        ImageView ivPlus;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.ll_management)
        LinearLayout llManagement;

        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Listeners attached here capture the bound position and machine; only the text watcher reads
     * the holder's live adapter position instead.
     */
    public void bindContentHolder(final ContentHolder holder, final int position) {
        final EquipmentList machine = machines.get(position);
        holder.tvMachineName.setText(machine.getDetailedCategory());
        holder.tvMachineType.setText(machine.getBrand());
        // Each bind copies the current number into oldnumber, so oldnumber holds the count as it
        // was at the most recent bind.
        machines.get(position).setOldnumber(machines.get(position).getNumber());
        final String number ;
        // A count of 0 is shown as "1" while the model keeps 0 until edited; for example 3 shows
        // "3" and 0 shows "1".
        if(machine.getNumber()!=0){
            number = ""+machine.getNumber();
        }else {
            number = "1";
        }
        holder.editNumber.setText(number);
        holder.editNumber.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {
               // Typing "0" is replaced with "1", so the field does not stay at 0; the setText
               // call re-enters the watcher with "1", which stops there.
               if (holder.editNumber.getText().toString().equals("0")){
                   holder.editNumber.setText("1");
               }
           }

           @Override
           public void afterTextChanged(Editable s) {
               int pos = holder.getAdapterPosition();
               // Writing only while the field has focus keeps setText calls from binding and from
               // the plus and minus buttons from writing here, since those update the model
               // themselves; NO_POSITION and empty text are skipped.
               if (holder.editNumber.hasFocus() && pos != RecyclerView.NO_POSITION && s.length() > 0) {
                   machines.get(pos).setNumber(Integer.parseInt(s.toString()));
               }
           }


       });
        // The URL is ServerUrls.imageUrl() followed by getImg(); the application context ties the
        // Glide request to the app instead of an activity.
        Glide.with(context.getApplicationContext())
                .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl()+machine.getImg())
                .placeholder(R.drawable.pic_preload_s)
                .into(holder.ivMachine);

        holder.ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView view = (ImageView) v;
                // The button stays disabled only while this synchronous handler runs.
                view.setEnabled(false);
                plusing=true;
                // Decrements only when the text is non-empty and not "1", so this button does not
                // take the count below 1; for example "3" becomes 2 in the model and in the field.
                if(!minusing&& holder.editNumber.getText().length() > 0 && !holder.editNumber.getText().toString().equals("1")){
                    int temp = Integer.parseInt(holder.editNumber.getText().toString());
                    int hj = 1;
                    int ji = temp - hj;
                    machines.get(position).setNumber(ji);
                    holder.editNumber.setText("" + ji);
                }
                view.setEnabled(true);
                plusing = false;
            }
        });

        holder.ivPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView view = (ImageView) v;
                view.setEnabled(false);
                minusing = true;
                if(!plusing){
                    String text = holder.editNumber.getText().toString();
                    // Empty text counts as 0, so the first tap gives 1; "4" becomes 5 in the model
                    // and in the field.
                    int temp = text.isEmpty() ? 0 : Integer.parseInt(text);
                    int hj = 1;
                    int ji = temp+hj;
                    machines.get(position).setNumber(ji);
                    holder.editNumber.setText(""+ji);
                }
                view.setEnabled(true);
                minusing = false;
            }
        });

        // The radio image is chosen from isCheck on every bind, so a recycled row shows the state
        // of its new machine.
        if (machine.isCheck()) {
            Glide.with(context.getApplicationContext())
                    .load(R.drawable.icon_radio1_s)
                    .into(holder.ivCheck);
        } else {
            Glide.with(context.getApplicationContext())
                    .load(R.drawable.icon_radio1_n)
                    .into(holder.ivCheck);
        }

        // The expanded state is kept on the model, so it survives recycling; the tap handler below
        // flips the model and the visibility together.
        holder.llManagement.setVisibility(machine.isManagment() ? View.VISIBLE : View.GONE);
        holder.ivManagement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (machine.isManagment()) {
                    machine.setManagment(false);
                    holder.llManagement.setVisibility(View.GONE);
                } else {
                    machine.setManagment(true);
                    holder.llManagement.setVisibility(View.VISIBLE);
                }
            }
        });

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TextView view = (TextView) v;
                // The button is disabled until the dialog is cancelled or the server replies, so
                // it cannot be pressed again while a delete is pending.
                view.setEnabled(false);
                ConfirmDialog dialog =
                        new ConfirmDialog(context, "请确认删除该农机？",
                                "取消", "删除", "删除农机", null);
                dialog.setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onEnsure() {

                        // The row count is read when the user confirms: if one row remains, a
                        // successful delete will call onEmptied.
                        if(getItemCount() == 1){
                            deleteMachine(machine, position, true, view);
                        }else {
                            deleteMachine(machine, position,false, view);
                        }
                    }

                    @Override
                    public void onCancel() {
                        view.setEnabled(true);
                    }
                });
                // Not cancelable, so the dialog ends only through onEnsure or onCancel, and both
                // paths lead to the button being enabled again.
                dialog.setCancelable(false);
                dialog.show();
            }
        });
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the position captured at bind, which a later change to the list
                    // without a rebind could make stale.
                    listener.onEdit(machine, position);
                }
            }
        });
//        快捷下单选择农机
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row toggles isCheck, swaps the radio image and keeps checkedMachines
                // in step by adding or removing this machine.
                if (machine.isCheck()) {
                    machine.setCheck(false);
                    //圆点
                    Glide.with(context.getApplicationContext())
                            .load(R.drawable.icon_radio1_n)
                            .into(holder.ivCheck);
                    checkedMachines.remove(machine);
                } else {
                    machine.setCheck(true);
                    //圆点
                    Glide.with(context.getApplicationContext())
                            .load(R.drawable.icon_radio1_s)
                            .into(holder.ivCheck);
                    checkedMachines.add(machine);
                }
            }
        });
    }
//    获取选择的农机
    public List<EquipmentList> getCheckedMachines() {
        // Returns the live list, not a copy, so the caller sees later selections, deletions and
        // the emptying done by setMachines.
        return checkedMachines;
    }

    /**
     * Builds one JSON string per machine in list order from an Ids carrying its id and number, so
     * three machines give an array of length 3; each call replaces idJsonArray.
     */
    public String[] buildIdJsons() {
        if (machines != null) {
            idJsonArray = new String[machines.size()];
            for (int i=0;i<machines.size();i++) {
                Ids ids = new Ids();
                ids.setNumber(machines.get(i).getNumber());
                ids.setId(machines.get(i).getId());
                Gson gson = new Gson();
                String json = gson.toJson(ids);
                idJsonArray[i]=json;
            }
        }
        return idJsonArray;
    }

    private void deleteMachine(final EquipmentList machine, final int position,final boolean isLast, final TextView view) {
        // The request carries the cached app token, the current user's id and the machine's id.
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, context)
                .deleteEquipment(AppCache.getAppToken(context),
                        AppCache.getUser(context).getId(), machine.getId());
        new APIHttpClient<baseModel>(context, call).doRequest(
                new APIHttpResponseHandler() {
                    @Override
                    public void onSYouSuccess(Object o) {
                        super.onSYouSuccess(o);
                        baseModel response = (baseModel) o;

                        // The button is enabled again on every reply before the status is checked;
                        // on failure the handler below does the same.
                        view.setEnabled(true);
                        // Status 1 removes the machine; status 0 shows the server's message; any
                        // other status only enables the button again.
                        if (response.getStatus() == 1) {
                            ToastHelper.showAutoHide(context, "删除成功");
                            // Removal is by object rather than by the captured position, so it
                            // targets this machine even if rows have moved since bind.
                            machines.remove(machine);
                            checkedMachines.remove(machine);
                            // A full refresh rebinds every row, so each listener captures its new
                            // position.
                            notifyDataSetChanged();
                            if (isLast && listener != null) {
                                listener.onEmptied();
                            }
                        } else if (response.getStatus() == 0) {
                            ToastHelper.showAutoHide(context, "" + response.getMsg());
                        }

                    }

                    @Override
                    public void onFailure(ResultError result, int statusCode) {
                        super.onFailure(result, statusCode);
                        view.setEnabled(true);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // Requires machines to be non-null; the constructor stores whatever list it is given.
        return machines.size();
    }

    public void clearMachines() {
        // Empties the shared list in place, so the caller's list is emptied as well.
        machines.clear();
        notifyDataSetChanged();
    }

    /**
     * A null list is replaced by a new one; unlike addMachineTrackingCheck, this does not add a
     * checked machine to checkedMachines.
     */
    public void addMachine(EquipmentList machine) {
        if (machines == null) {
            machines = new ArrayList<>();
        }
        machines.add(machine);
        notifyDataSetChanged();
    }

    public void addMachines(List<EquipmentList> list) {

        // Requires machines to be non-null and appends without updating checkedMachines.
        machines.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Adds the machine and, if it is already marked isCheck, also adds it to the selection.
     */
    public void addMachineTrackingCheck(EquipmentList machine) {
        if (machines == null) {
            machines = new ArrayList<>();
        }
        machines.add(machine);
        if (machine.isCheck()) {
            checkedMachines.add(machine);
        }
        notifyDataSetChanged();
    }


    public void setMachines(List<EquipmentList> machines) {
        // A null argument becomes an empty list, so getItemCount keeps working.
        if (machines == null) {
            this.machines = new ArrayList<>();
        } else {
            this.machines = machines;
        }
        // The old selection list is emptied before being replaced, so any list returned earlier by
        // getCheckedMachines becomes empty.
        checkedMachines.clear();
        checkedMachines = new ArrayList<>();
        // The selection is rebuilt from isCheck on the new list, for example two checked machines
        // out of five give a selection of two.
        if (this.machines != null && this.machines.size() > 0) {
            for (int i = 0; i < this.machines.size(); i++) {
                if (this.machines.get(i).isCheck()) {
                    checkedMachines.add(this.machines.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    public void replaceMachine(int position, EquipmentList machine) {
        if (machines != null) {
            // Removing and inserting at the same index keeps the row's place; an index out of
            // range throws IndexOutOfBoundsException, and a null list makes this a no-op.
            machines.remove(position);
            machines.add(position, machine);
            notifyDataSetChanged();
        }
    }

    public void setListener(OnMachineActionListener listener) {
        this.listener = listener;
    }

    /**
     * onEmptied follows a successful delete of the last row, and onEdit follows a tap on a row's
     * edit action.
     */
    public interface OnMachineActionListener {
        void onEmptied();

        void onItemUpdated(EquipmentList machine, int position);

        void onEdit(EquipmentList machine, int position);
    }

}
