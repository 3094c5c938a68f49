/*
 * Shows a list of contacts in a RecyclerView, one row per Contact with name, phone, a radio-style
 * check icon and delete and modify actions. Rows are inflated from item_contact, and ContentHolder
 * finds their views through ButterKnife. Binding reads each Contact's check flag to choose the
 * icon and records the checked row in selectedPosition. Clicks go to an optional
 * OnContactActionListener, and a row click also moves the check once a checked row has been bound.
 * The list methods keep selectedPosition in step with the list and call notifyDataSetChanged so
 * that every visible row is bound again.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.beans.Contact;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter {

  private Context context;
  /**
   * The list passed to the constructor is held as is, not copied, so the caller and this adapter
   * change the same list.
   */
  private List<Contact> contacts;
  /**
   * May be null; every click handler checks it before calling.
   */
  OnContactActionListener listener;
  /**
   * Set while binding a checked row and by item clicks. Reset to -1 when the checked row is
   * removed or the list is cleared or replaced; shifted down when an earlier row is removed.
   */
  private int selectedPosition = -1;

  public ContactAdapter(Context context, List<Contact> contacts) {
    this.contacts = contacts;
    this.context = context;
  }


  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
    return createHolder(parent, position);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindHolder((ContentHolder) holder, position);
  }

  /**
   * 生成holder
   */
  public ContentHolder createHolder(ViewGroup parent, int position) {

    ContentHolder viewHolder = new ContentHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_contact, parent, false));

    return viewHolder;

  }


  public void bindHolder(ContentHolder holder, final int position) {
    // selectedPosition is only set here for checked rows, so it reflects the rows bound so far; if
    // two contacts are checked, the one bound last wins.
    final Contact contact = contacts.get(position);

    if (contact.isCheck()) {
      holder.ivCheck.setImageResource(R.drawable.icon_radio_s);
      selectedPosition = position;
    } else {
      holder.ivCheck.setImageResource(R.drawable.icon_radio_n);
    }
    // Concatenating with an empty string turns a null name or phone into the text "null" rather
    // than failing.
    holder.tvName.setText("" + contact.getName());
    holder.tvPhone.setText("" + contact.getPhone());


    // The handlers capture the position at bind time; they stay correct because every list change
    // here calls notifyDataSetChanged, which binds each row again with its new position.
    holder.tvDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          if (position >= 0) {
            listener.onDelete(contact, position);
          }
        }
      }
    });
    holder.tvModify.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          if (position >= 0) {
            listener.onModify(contact, position);
          }
        }
      }
    });

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // The check moves only if some row has already been recorded as checked, so with none
        // checked a click just reaches the listener. Example: selectedPosition 2, a click on row 5
        // clears row 2, checks row 5, sets selectedPosition to 5 and rebinds all rows.
        if (selectedPosition != -1) {
          //清除之前的选项
          contacts.get(selectedPosition).setCheck(false);
          //添加新的option
          contacts.get(position).setCheck(true);
          selectedPosition = position;
          notifyDataSetChanged();
        }

        if (listener != null) {
          if (position >= 0) {
            listener.onItemClick(contact, position);
          }
        }
      }
    });
  }


  @Override
  public int getItemCount() {
    return contacts.size();
  }


  /**
   * 清除适配器所有数据
   */
  public void clear() {
    contacts.clear();
    selectedPosition = -1;
    notifyDataSetChanged();
  }


  /**
   * 删除数据
   */
  public void removeAt(int position) {
    // Positions at or past the end are ignored. Example: with selectedPosition 4, removing row 1
    // shifts the checked row up, so selectedPosition becomes 3.
    if (position < contacts.size()) {
      if (selectedPosition == position) {
        selectedPosition = -1;
      } else if (position < selectedPosition) {
        selectedPosition--;
      }
      contacts.remove(position);
      notifyDataSetChanged();
    }
  }

  /**
   * 删除已经选中的选项
   */
  public void removeSelected() {
    // With nothing selected, no row is removed, but the list is still refreshed.
    if (selectedPosition != -1) {
      contacts.remove(selectedPosition);
    }
    selectedPosition = -1;
    notifyDataSetChanged();
  }

  /**
   * 往数组里加一条数据
   *
   * @param contact
   */
  public void addContact(Contact contact) {
    if (contacts == null) {
      contacts = new ArrayList<>();
    }
    contacts.add(contact);
    notifyDataSetChanged();
  }

  /**
   * 往数组里加多条数据
   *
   * @param newContacts
   */
  public void addContacts(List<Contact> newContacts) {
    contacts.addAll(newContacts);
    notifyDataSetChanged();
  }

  /**
   * 设置列表中的数据
   * 用新数据替换原有的列表
   */
  public void setContacts(List<Contact> newContacts) {

    // A null argument becomes an empty list so getItemCount keeps working; otherwise the given
    // list is held directly.
    if (newContacts == null) {
      contacts = new ArrayList<>();
    } else {
      contacts = newContacts;
    }
    selectedPosition = -1;

    notifyDataSetChanged();
  }

  /**
   * Each callback receives the contact and the position captured when its row was last bound.
   */
  public interface OnContactActionListener {
    void onItemClick(Contact contact, int position);

    void onModify(Contact contact, int position);

    void onDelete(Contact contact, int position);
  }

  public void setOnContactActionListener(OnContactActionListener listener) {
    this.listener = listener;
  }

  /**
   * Its five view fields are filled in when ButterKnife.bind runs in the constructor, so they are
   * usable as soon as the holder exists.
   */
  static public class ContentHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_modify)
    TextView tvModify;

    public ContentHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

  }


}
